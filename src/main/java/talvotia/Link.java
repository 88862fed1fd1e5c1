/*
 * An EMF object of the talvotia model that exposes only the page it targets.
 */
package talvotia;

import org.eclipse.emf.ecore.EObject;

public interface Link extends EObject {

	Page getTarget();

}
