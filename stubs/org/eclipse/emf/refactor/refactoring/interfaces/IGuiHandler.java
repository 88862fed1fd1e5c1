/* Stand-in for EMF Refactor's IGuiHandler, which no registry serves. */
package org.eclipse.emf.refactor.refactoring.interfaces;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;

public interface IGuiHandler {

	Refactoring getParent();

	void setParent(Refactoring refactoring);

	RefactoringWizard show();

	boolean showInMenu(List<EObject> selection);

}
