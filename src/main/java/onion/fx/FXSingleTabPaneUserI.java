/*
 * Callback that receives the selected tab and its stored data whenever the selection changes.
 */
package onion.fx;

public interface FXSingleTabPaneUserI<Type>
{
    public void tabChanged(FXSingleItemTabPane.FXSinlgeTab<Type> tabComponent, Type data);
}
