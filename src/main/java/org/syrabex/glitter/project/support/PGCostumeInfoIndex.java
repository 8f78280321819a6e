/*
 * Immutable holder for a single int index, fixed when constructed.
 */
package org.syrabex.glitter.project.support;

public final class PGCostumeInfoIndex {
    private final int index_;


    public PGCostumeInfoIndex(int index) { index_ = index; }


    public final int getIndex() { return index_; }
}
