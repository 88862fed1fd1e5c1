/*
 * An EMF object of the talvotia model with a settable name and a list of links.
 */
package talvotia;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Page extends EObject {

	String getName();

	void setName(String name);

	EList<Link> getLinks();

}
