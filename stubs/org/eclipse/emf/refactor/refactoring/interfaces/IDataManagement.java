/* Stand-in for EMF Refactor's IDataManagement, which no registry serves. */
package org.eclipse.emf.refactor.refactoring.interfaces;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;

public interface IDataManagement {

	Port getInPortByName(String name);

	void preselect(List<EObject> selection);

}
