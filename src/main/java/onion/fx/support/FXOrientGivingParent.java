package onion.fx.support;

/**
 * This is a listener for the orientation dependent. The listener is either the parent group or the code that is managing it
 * (for example the floating group manager).
 * 
 *
 */
public interface FXOrientGivingParent
{
    /**
     * The node passes itself, so one listener can serve many dependents.
     */
    public void requestUpdate(FXOrientDependentNode node);
}
