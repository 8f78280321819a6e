/*
 * Marker type for selector headings; adds nothing to FXTitledItemI.
 */
package onion.fx;

public interface FXSelectorPane extends FXTitledItemI
    {
    
    }
