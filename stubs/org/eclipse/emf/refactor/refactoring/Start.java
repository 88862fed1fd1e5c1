/*
 * Stand-in for the host, Eclipse with EMF Refactor. Arguments: a talvotia model file, a
 * refactoring id and a Page name.
 */
package org.eclipse.emf.refactor.refactoring;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.widgets.Display;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import talvotia.Page;
import talvotia.TalvotiaFactory;

public final class Start {

	public static void main(final String[] args) throws Exception {
		// INPUT DATA
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getPackageRegistry().put(TalvotiaFactory.PACKAGE.getNsURI(),
				TalvotiaFactory.PACKAGE);
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		Resource model = resourceSet.getResource(URI.createFileURI(args[0]), true);
		List<EObject> selection = new ArrayList<EObject>();
		for (Iterator<EObject> i = model.getAllContents(); i.hasNext() && selection.isEmpty();) {
			EObject eObject = i.next();
			if (eObject instanceof Page && args[2].equals(((Page) eObject).getName())) {
				selection.add(eObject);
			}
		}
		if (selection.isEmpty()) {
			stop("There is no page named '" + args[2] + "'.");
		}

		// OFFER
		Refactoring chosen = null;
		for (Refactoring refactoring : refactorings()) {
			if (refactoring.getGuiHandler().showInMenu(selection)) {
				System.out.println("Offered: " + refactoring.getId() + " ("
						+ refactoring.getName() + ")");
				if (refactoring.getId().equals(args[1])) {
					chosen = refactoring;
				}
			}
		}
		if (chosen == null) {
			stop(args[1] + " is not offered for this page.");
		}

		// APPLY
		RefactoringWizard wizard = choose(chosen, selection);
		RefactoringStatus status = wizard.getRefactoring().checkInitialConditions(
				new NullProgressMonitor());
		if (status.hasFatalError()) {
			stop(status.getMessageMatchingSeverity(RefactoringStatus.FATAL));
		}
		if (new WizardDialog(null, wizard).open() == Window.OK) {
			model.save(null);
			System.out.println("Saved " + args[0]);
		} else {
			System.out.println("Cancelled: nothing saved.");
		}
	}

	/** Creates a Refactoring for each entry of plugin.xml, with its GUI handler and controller. */
	public static List<Refactoring> refactorings() throws Exception {
		NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("plugin.xml")).getElementsByTagName("emfrefactoring");
		List<Refactoring> refactorings = new ArrayList<Refactoring>();
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element) entries.item(i);
			refactorings.add(new Refactoring(entry.getAttribute("id"),
					entry.getAttribute("label"),
					(IGuiHandler) create(entry.getAttribute("gui")),
					(IController) create(entry.getAttribute("controller"))));
		}
		return refactorings;
	}

	/** Hands the selection to the refactoring and gives its wizard. */
	public static RefactoringWizard choose(final Refactoring refactoring,
			final List<EObject> selection) {
		Display.getDefault();
		refactoring.getController().setSelection(selection);
		refactoring.getController().getDataManagementObject().preselect(selection);
		return refactoring.getGuiHandler().show();
	}

	private static Object create(final String className) throws Exception {
		return Class.forName(className).getConstructor().newInstance();
	}

	private static void stop(final String message) {
		System.err.println(message);
		System.exit(1);
	}

}
