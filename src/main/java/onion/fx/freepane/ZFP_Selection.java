/*
 * Declares a single operation that clears all current selection.
 */
package onion.fx.freepane;

interface ZFP_Selection
{
    void clearAllSelectionFX();
}
