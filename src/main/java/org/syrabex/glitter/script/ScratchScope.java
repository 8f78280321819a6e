package org.syrabex.glitter.script;

/**
 * A scratch scope is a place for scratch variables. Scopes form a chain from each child up to its root.
 */
public class ScratchScope {
    /**
     * Null only for a root, so every chain of parents ends at exactly one root.
     */
    private final ScratchScope parentMaybeNull_;

    /**
     * Private, so scopes exist only through createRoot and getChild.
     */
    private ScratchScope(final ScratchScope parent) {
        parentMaybeNull_ = parent;
    }

    /**
     * Checks if this scope is the given scope or one of its descendants.
     */
    public boolean isChildOf(final ScratchScope ancestor) {
        // A scope counts as a child of itself.
        if (ancestor == this) {
            return true;
        }
        if (parentMaybeNull_ != null) {
            // Walks up one parent per call, so the cost grows with the scope's depth.
            return parentMaybeNull_.isChildOf(ancestor);
        }
        return false;
    }

    public static final ScratchScope createRoot() {
        return new ScratchScope(null);
    }

    public ScratchScope getChild() {
        return new ScratchScope(this);
    }
}
