/*
 * Stand-in for EMF Refactor's DataManagementAdapter, which no registry serves: the in-ports of a
 * refactoring, found by their names.
 */
package org.eclipse.emf.refactor.refactoring.runtime;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.interfaces.IDataManagement;

public abstract class DataManagementAdapter implements IDataManagement {

	protected List<Port> inPorts = new ArrayList<Port>();

	@Override
	public Port getInPortByName(final String name) {
		for (Port port : this.inPorts) {
			if (port.getName().equals(name)) {
				return port;
			}
		}
		return null;
	}

}
