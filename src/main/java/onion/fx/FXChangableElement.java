/*
 * Declares creating an element and clearing it; clearing returns the object for chaining.
 */
package onion.fx;

public interface FXChangableElement {

	FXElement createElement();
	FXChangableElement clearElement();

}
