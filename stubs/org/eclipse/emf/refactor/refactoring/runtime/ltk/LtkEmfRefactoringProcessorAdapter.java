/*
 * Stand-in for EMF Refactor's LtkEmfRefactoringProcessorAdapter, which no registry serves: an LTK
 * refactoring processor over the selection, whose change runs the refactoring on the model.
 */
package org.eclipse.emf.refactor.refactoring.runtime.ltk;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

public abstract class LtkEmfRefactoringProcessorAdapter extends
		RefactoringProcessor {

	private final Refactoring refactoring;
	private final List<EObject> selection;
	private final Runnable applying;
	protected final EObject root;

	protected LtkEmfRefactoringProcessorAdapter(final Refactoring refactoring,
			final List<EObject> selection, final Runnable applying) {
		this.refactoring = refactoring;
		this.selection = selection;
		this.applying = applying;
		this.root = EcoreUtil.getRootContainer(selection.get(0));
	}

	public RefactoringStatus checkInitialConditions() {
		return new RefactoringStatus();
	}

	public RefactoringStatus checkFinalConditions() {
		return new RefactoringStatus();
	}

	@Override
	public RefactoringStatus checkInitialConditions(final IProgressMonitor pm) {
		return this.checkInitialConditions();
	}

	@Override
	public RefactoringStatus checkFinalConditions(final IProgressMonitor pm,
			final CheckConditionsContext context) {
		return this.checkFinalConditions();
	}

	@Override
	public Change createChange(final IProgressMonitor pm) {
		return new Change() {
			@Override
			public String getName() {
				return getProcessorName();
			}

			@Override
			public void initializeValidationData(final IProgressMonitor monitor) {
			}

			@Override
			public RefactoringStatus isValid(final IProgressMonitor monitor) {
				return new RefactoringStatus();
			}

			@Override
			public Change perform(final IProgressMonitor monitor) {
				LtkEmfRefactoringProcessorAdapter.this.applying.run();
				return null;
			}

			@Override
			public Object getModifiedElement() {
				return LtkEmfRefactoringProcessorAdapter.this.root;
			}
		};
	}

	@Override
	public Object[] getElements() {
		return this.selection.toArray();
	}

	@Override
	public String getIdentifier() {
		return this.refactoring.getId();
	}

	@Override
	public String getProcessorName() {
		return this.refactoring.getName();
	}

	@Override
	public boolean isApplicable() {
		return true;
	}

	@Override
	public RefactoringParticipant[] loadParticipants(
			final RefactoringStatus status,
			final SharableParticipants sharedParticipants) {
		return new RefactoringParticipant[0];
	}

}
