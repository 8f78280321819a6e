package org.syrabex.glitter.walnut.project.base;

public final class PGSceneDetailsIndex {
    // just class to contain an index where the scene details are stored.
    
    private final int index_;
    
    /**
     * Immutable; the index is fixed at construction.
     */
    public PGSceneDetailsIndex( final int index ) {
        this.index_ = index;
    }

    public final int getIndex() {
        return this.index_;
    }
    
}
