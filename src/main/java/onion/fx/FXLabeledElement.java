/*
 * Declares one text setter whose FXLabeledElement return allows chained calls.
 */
package onion.fx;

@Deprecated
public interface FXLabeledElement { 
	public FXLabeledElement setTextFX(final String newValue); 
}
