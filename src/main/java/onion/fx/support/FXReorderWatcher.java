package onion.fx.support;

/**
 * This listener is notified when the order of the (user) items in a FXReorderManager reorder pane has been changed by the user.
 * 
 *
 */
public interface FXReorderWatcher
{
    /**
     * @param permutation passes the array of integers in the internal user array order in which the components are currently stored
     */
    public void reorderPerformedFX(int[] permutation);
}
