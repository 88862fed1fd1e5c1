/* Stand-in for EMF Refactor's IController, which no registry serves. */
package org.eclipse.emf.refactor.refactoring.interfaces;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;

public interface IController {

	Refactoring getParent();

	void setParent(Refactoring emfRefactoring);

	IDataManagement getDataManagementObject();

	RefactoringProcessor getLtkRefactoringProcessor();

	void setSelection(List<EObject> selection);

}
