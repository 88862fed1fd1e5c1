/*
 * Tests the refactorings listed in plugin.xml through the same Start entry points the command-line
 * host uses: listing them, opening a wizard on one selected page, checking conditions and
 * finishing. Each test builds its model in memory under one Site object and adds every page to the
 * site's pages feature, so that other pages are reachable from the one selected, as the rename
 * test's name clash needs.
 */
package talvotia.refactorings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.Start;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import talvotia.Link;
import talvotia.Page;
import talvotia.TalvotiaFactory;

public class RefactoringsTest {

	/**
	 * A fresh root for each test, since JUnit creates a new instance for every test method.
	 */
	private final EObject site = create("Site");

	@Test
	public void offersBothRefactoringsForASelectionWithAPage() throws Exception {
		Page page = page("Home");
		List<Refactoring> refactorings = Start.refactorings();
		// Start reads plugin.xml relative to the working directory, so the test must run from the
		// folder that holds it, and that file must list exactly two refactorings.
		assertEquals(2, refactorings.size());
		for (Refactoring refactoring : refactorings) {
			// Both are offered when the selection holds a page, even next to the site, and neither
			// for an empty selection or one with only the site.
			assertTrue(refactoring.getGuiHandler().showInMenu(List.of(this.site, page)));
			assertFalse(refactoring.getGuiHandler().showInMenu(List.of()));
			assertFalse(refactoring.getGuiHandler().showInMenu(List.of(this.site)));
		}
	}

	@Test
	public void removeMultipleLinksKeepsTheFirstLinkToEachTarget() throws Exception {
		Page a = page("A");
		Page b = page("B");
		// Home links to A, B, A, A, so A is a target three times; keeping the first link to each
		// target leaves the targets [A, B] in that order.
		Page home = page("Home", a, b, a, a);
		RefactoringWizard wizard = open("removemultiplelinks", home);
		// The initial conditions are checked before finishing, as Start does before it opens the
		// dialog; the monitor is null.
		assertTrue(wizard.getRefactoring().checkInitialConditions(null).isOK());
		assertTrue(wizard.performFinish());
		assertEquals(List.of(a, b), home.getLinks().stream().map(Link::getTarget).toList());
	}

	@Test
	public void removeMultipleLinksRefusesAPageWithDistinctTargets() throws Exception {
		Page a = page("A");
		// Home's two links go to A and B, so no target repeats and the initial check must end with
		// this fatal message.
		RefactoringStatus status = open("removemultiplelinks", page("Home", a, page("B")))
				.getRefactoring().checkInitialConditions(null);
		assertEquals("This page does not have multiple links to other pages!",
				status.getMessageMatchingSeverity(RefactoringStatus.FATAL));
	}

	@Test
	public void renamePageTakesTheTypedNameThatNoOtherPageHas() throws Exception {
		Page home = page("Home");
		// Made only so its name clashes with the name typed below.
		page("About");
		RefactoringWizard wizard = open("renamepage", home);
		type(wizard, "About");
		// A taken name makes finish fail, sets the error message on the current page and leaves
		// the page's name as it was.
		assertFalse(wizard.performFinish());
		assertEquals("There is already a page named 'About'!",
				wizard.getPages()[0].getErrorMessage());
		assertEquals("Home", home.getName());
		// Retyping the page's own name passes the final check, so only other pages count as a
		// clash.
		type(wizard, "Home");
		assertTrue(wizard.getRefactoring().checkFinalConditions(null).isOK());
		// A free name lets finish perform the change, which renames the selected page.
		type(wizard, "Welcome");
		assertTrue(wizard.performFinish());
		assertEquals("Welcome", home.getName());
	}

	// The wizard of the refactoring with this id, opened on the page as the start opens it.
	private static RefactoringWizard open(final String id, final Page page) throws Exception {
		// Each call reads plugin.xml again, so every wizard gets new handler and controller
		// objects.
		for (Refactoring refactoring : Start.refactorings()) {
			if (refactoring.getId().equals("talvotia.refactorings." + id)) {
				RefactoringWizard wizard = Start.choose(refactoring, List.of(page));
				// create() builds the dialog's shell and the wizard's pages without opening the
				// dialog, so nothing blocks; the dialog also becomes the wizard's container, which
				// performFinish needs to show an error on the current page.
				new WizardDialog(null, wizard).create();
				return wizard;
			}
		}
		// An unknown id fails the test with that id as the message.
		throw new AssertionError(id);
	}

	/**
	 * Assumes the first wizard page's control is a composite whose second child is the text field
	 * for the new name.
	 */
	private static void type(final RefactoringWizard wizard, final String text) {
		((Text) ((Composite) wizard.getPages()[0].getControl()).getChildren()[1]).setText(text);
	}

	@SuppressWarnings("unchecked")
	private Page page(final String name, final Page... targets) {
		Page page = (Page) create("Page");
		page.setName(name);
		for (Page target : targets) {
			EObject link = create("Link");
			// The Link interface has no setter, so the target is set through the reflective eSet.
			link.eSet(link.eClass().getEStructuralFeature("target"), target);
			page.getLinks().add((Link) link);
		}
		((List<EObject>) this.site.eGet(this.site.eClass().getEStructuralFeature("pages"))).add(page);
		return page;
	}

	private static EObject create(final String className) {
		// Goes through the package's registered factory, so Page and Link come back as objects
		// that implement those interfaces.
		return TalvotiaFactory.PACKAGE.getEFactoryInstance().create(
				(EClass) TalvotiaFactory.PACKAGE.getEClassifier(className));
	}

}
