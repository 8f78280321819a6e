/*
 * Immutable holder for one int index, set at construction.
 */
package org.syrabex.glitter.project.support;

public final class PGSpriteIndex {
    private final int index_;


    public PGSpriteIndex(int index) { index_ = index; }


    public final int getIndex() { return index_; }
}
