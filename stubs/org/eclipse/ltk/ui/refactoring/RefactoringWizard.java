/*
 * Stand-in for LTK UI's RefactoringWizard, whose real one needs a running Eclipse: a JFace wizard
 * of the refactoring's input pages. Finish checks the final conditions: a fatal error is shown on
 * the page and the wizard stays open, else the change is performed.
 */
package org.eclipse.ltk.ui.refactoring;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public abstract class RefactoringWizard extends Wizard {

	private final Refactoring refactoring;

	public RefactoringWizard(final Refactoring refactoring) {
		this.refactoring = refactoring;
		setWindowTitle(refactoring.getName());
	}

	public Refactoring getRefactoring() {
		return this.refactoring;
	}

	protected abstract void addUserInputPages();

	@Override
	public void addPages() {
		addUserInputPages();
	}

	@Override
	public boolean performFinish() {
		try {
			RefactoringStatus status = this.refactoring
					.checkFinalConditions(new NullProgressMonitor());
			if (status.hasFatalError()) {
				((WizardPage) getContainer().getCurrentPage()).setErrorMessage(status
						.getMessageMatchingSeverity(RefactoringStatus.FATAL));
				return false;
			}
			this.refactoring.createChange(new NullProgressMonitor()).perform(
					new NullProgressMonitor());
			return true;
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}

}
