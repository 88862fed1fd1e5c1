/*
 * Stand-in for EMF Refactor's AbstractRefactoringWizard, which no registry serves: the wizard of
 * one refactoring, whose LTK refactoring hands each step to the controller's processor.
 */
package org.eclipse.emf.refactor.refactoring.runtime.ltk.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;

public abstract class AbstractRefactoringWizard extends RefactoringWizard {

	protected final IController controller;

	public AbstractRefactoringWizard(final IController controller) {
		super(new Refactoring() {
			@Override
			public String getName() {
				return controller.getParent().getName();
			}

			@Override
			public RefactoringStatus checkInitialConditions(
					final IProgressMonitor pm) throws CoreException {
				return controller.getLtkRefactoringProcessor()
						.checkInitialConditions(pm);
			}

			@Override
			public RefactoringStatus checkFinalConditions(
					final IProgressMonitor pm) throws CoreException {
				return controller.getLtkRefactoringProcessor()
						.checkFinalConditions(pm, null);
			}

			@Override
			public Change createChange(final IProgressMonitor pm)
					throws CoreException {
				return controller.getLtkRefactoringProcessor().createChange(pm);
			}
		});
		this.controller = controller;
	}

}
