/*
 * Builds a two-column wizard page with one labelled text field, and copies the field's text into
 * the controller's "newName" input port on every edit, then asks the wizard container to refresh
 * its buttons.
 */
package talvotia.refactorings.renamepage;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the page's new name, which each change of the field puts into the newName port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements
		Listener {

	private final RefactoringController controller;

	private Text newNameWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);

		this.controller = controller;
	}

	@Override
	public void handleEvent(Event event) {
		// Each modification sends the whole current text, not a delta, so the port always holds
		// the latest field value.
		this.controller.getDataManagementObject().getInPortByName("newName")
				.setValue(this.newNameWidget.getText());
		// Refreshing lets the container re-query page and wizard state right after the port
		// changes.
		getWizard().getContainer().updateButtons();
	}

	@Override
	public void createControl(Composite parent) {
		// INITIALIZATION
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		composite.setLayout(gl);

		// newName
		Label newNameLabel = new Label(composite, SWT.NONE);
		newNameLabel.setText("newName");
		this.newNameWidget = new Text(composite, SWT.BORDER);
		this.newNameWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The listener is added only after newNameWidget is assigned, so handleEvent never reads a
		// null field.
		this.newNameWidget.addListener(SWT.Modify, this);

		// Without setControl the wizard has no control to display for this page.
		setControl(composite);
	}

}
