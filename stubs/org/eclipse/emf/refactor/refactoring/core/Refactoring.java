/*
 * Stand-in for EMF Refactor's Refactoring, which no registry serves: one refactoring as plugin.xml
 * registers it, the parent of its GUI handler and its controller.
 */
package org.eclipse.emf.refactor.refactoring.core;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class Refactoring {

	private final String id;
	private final String name;
	private final IGuiHandler guiHandler;
	private final IController controller;

	public Refactoring(final String id, final String name,
			final IGuiHandler guiHandler, final IController controller) {
		this.id = id;
		this.name = name;
		this.guiHandler = guiHandler;
		this.controller = controller;
		guiHandler.setParent(this);
		controller.setParent(this);
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public IGuiHandler getGuiHandler() {
		return this.guiHandler;
	}

	public IController getController() {
		return this.controller;
	}

}
