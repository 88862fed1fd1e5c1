/*
 * Stand-in for LTK UI's UserInputWizardPage, whose real one needs a running Eclipse: a JFace
 * wizard page titled with its name.
 */
package org.eclipse.ltk.ui.refactoring;

import org.eclipse.jface.wizard.WizardPage;

public abstract class UserInputWizardPage extends WizardPage {

	public UserInputWizardPage(final String name) {
		super(name, name, null);
	}

}
