package onion.fx;

/**This callback is given the selection state when a select button is
 * selected.
 *
 * @param <A>
 */
public interface FXSelectionAction<A> 
    {
    /**
     * Through FXSelectButtonSet, programmatic selections always pass false for selectedByGUIUser.
     */
    void selected(A newValue, boolean selectedByGUIUser);
    void noSelection();
    }
