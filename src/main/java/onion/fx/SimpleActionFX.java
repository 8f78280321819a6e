package onion.fx;

/**
 * Java Type for a function that neither needs input or returns output.
 * When there are no inputs or outputs then the Swing standard method is to use an empty anonymous class, one instance of which would be created as a constant in the containing class.
 */
public interface SimpleActionFX {

    /**
     * Shared do-nothing instance that callers can pass instead of null where an action is
     * required.
     */
    SimpleActionFX NO_ACTION = new SimpleActionFX() {
        @Override
        public void doActionFX() {
        }
    };

    void doActionFX();
}
