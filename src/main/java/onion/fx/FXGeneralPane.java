/*
 * Pane that can create new elements placed inside it; FXFlowLayout implements it.
 */
package onion.fx;

public interface FXGeneralPane {

	FXElement newElement();

}
