/*
 * Holds the attribute nodes under one design node and forwards both passes to them. The count
 * setter allocates the child array, and the child setter fetches each attribute from base_ by
 * block index and links it back here. buildPrimary and finishPrimary then visit every child in
 * array order, while this node's own build and finish steps do nothing.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BPackage;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class AttributesJavaImplementation implements DesignBuilderTargetBase.AttributesTargetInterface5 {
    public String fULL_NAME_ = "ROOT:DesignBuilder:Design:Attributes";
    public ZenrorenDesignMainJavaBuilder base_;
    public boolean doOutput_;
    public AttributesJavaImplementation thisHack_;
    public int myRecordIndex_;
    public DesignJavaImplementation parent_;
    public AttributeJavaImplementation[] attribute6Children_;
    public int attribute6ChildCount_;

    public AttributesJavaImplementation(final ZenrorenDesignMainJavaBuilder base, final boolean doOutput, final int myRecordIndex) {
        myRecordIndex_ = myRecordIndex;
        base_ = base;
        doOutput_ = doOutput;
        thisHack_ = this;
    }

    public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
        return base_;
    }

    public final void setup() {
    }

    public final void doSearches() {
    }

    public final void buildPrimary(BPackage packageAccessBase ) {
        final BPackage packageAccess = packageAccessBase;
        doSearches();
        buildElementSet(packageAccess);
        doSearches();
        // Children
        final AttributeJavaImplementation[] buildLinkChildren = attribute6Children_;
        final int buildLinkChildCountB = attribute6ChildCount_;
        for (int buildLinkChildIndexB = 0; buildLinkChildIndexB < buildLinkChildCountB; ++buildLinkChildIndexB) {
            final AttributeJavaImplementation buildLinkChild = buildLinkChildren[buildLinkChildIndexB];
            buildLinkChild.buildPrimary(packageAccess);
        }
        doSearches();
        doSearches();
    }

    /**
     * finishElementSet is empty here, so finishing only reaches the children, in array order.
     */
    public final void finishPrimary() {
        finishElementSet();
        // Children
        final AttributeJavaImplementation[] finishLinkChildren = attribute6Children_;
        final int finishLinkChildCountB = attribute6ChildCount_;
        for (int finishLinkChildIndexB = 0; finishLinkChildIndexB < finishLinkChildCountB; ++finishLinkChildIndexB) {
            final AttributeJavaImplementation finishLinkChild = finishLinkChildren[finishLinkChildIndexB];
            finishLinkChild.finishPrimary();
        }
    }

    public final void buildElementSet(final BPackage packageAccess) {
    }

    public final void finishElementSet() {
    }

    public final void setParent(final DesignJavaImplementation parent) {
        parent_ = parent;
    }
    /**
     * Replaces any earlier array, dropping children already set; a negative count throws
     * NegativeArraySizeException.
     */
    @Override
    public final void setAttributeChildCount(final int count) {
        this.attribute6Children_ = new AttributeJavaImplementation[count];
        this.attribute6ChildCount_ = count;
    }
    /**
     * childNumber must lie in 0 to count minus 1 after setAttributeChildCount has run, and a
     * repeated childNumber replaces the earlier child.
     */
    @Override
    public final void setAttributeChild(final int childNumber, final int blockIndex) {
        final AttributeJavaImplementation childImpl = base_.getDirectAttributeBlock6(blockIndex);
        childImpl.setParent(this);
        this.attribute6Children_[childNumber] = childImpl;
    }
}
