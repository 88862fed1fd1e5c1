/*
 * Loads the talvotia metamodel from the talvotia.ecore classpath resource once, when the class
 * initialises, and registers a new instance of this factory as that package's factory. Creating a
 * Page or Link class through the package's factory then yields an object that implements the
 * matching interface. Those objects are dynamic EMF objects that read and write their features by
 * name through the reflective eGet and eSet. Any other class falls back to EMF's default creation.
 */
package talvotia;

import java.io.IOException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Creates the objects of the talvotia model, whose package is read from talvotia.ecore.
 */
public class TalvotiaFactory extends EFactoryImpl {

	/**
	 * Set when the class loads, so a missing or unreadable ecore file makes the class's
	 * initialisation fail: a missing file gives a null resource URL, and a failed load is rethrown
	 * as IllegalStateException.
	 */
	public static final EPackage PACKAGE = loadPackage();

	private static EPackage loadPackage() {
		Resource resource = new XMIResourceImpl(URI.createURI(TalvotiaFactory.class
				.getResource("/talvotia.ecore").toString()));
		try {
			resource.load(null);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// The first root object of the file is taken as the package, so the ecore file must hold
		// the EPackage first.
		EPackage ePackage = (EPackage) resource.getContents().get(0);
		ePackage.setEFactoryInstance(new TalvotiaFactory());
		return ePackage;
	}

	@Override
	protected EObject basicCreate(final EClass eClass) {
		switch (eClass.getName()) {
		case "Page":
			return new PageImpl(eClass);
		case "Link":
			return new LinkImpl(eClass);
		default:
			return super.basicCreate(eClass);
		}
	}

	private static final class PageImpl extends DynamicEObjectImpl implements Page {

		private PageImpl(final EClass eClass) {
			super(eClass);
		}

		@Override
		public String getName() {
			return (String) eGet(eClass().getEStructuralFeature("name"));
		}

		@Override
		public void setName(final String name) {
			eSet(eClass().getEStructuralFeature("name"), name);
		}

		@Override
		@SuppressWarnings("unchecked")
		public EList<Link> getLinks() {
			return (EList<Link>) eGet(eClass().getEStructuralFeature("links"));
		}

	}

	private static final class LinkImpl extends DynamicEObjectImpl implements Link {

		private LinkImpl(final EClass eClass) {
			super(eClass);
		}

		@Override
		public Page getTarget() {
			return (Page) eGet(eClass().getEStructuralFeature("target"));
		}

	}

}
