/*
 * Models one attribute node in a builder tree: it holds a member index and an attribute name fixed
 * at construction, plus eight code blocks and eight parameter sets it creates for itself. The
 * paired count and child setters fill four typed child arrays (string, double, boolean, int),
 * fetching each child from base_ by block index and linking it back to this node. buildPrimary
 * runs this node's own step, then builds the children group by group in that type order.
 * finishPrimary first hands this node's blocks and parameters to the parent, then finishes the
 * children in the same order. The setters and setParent must run before both passes.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class AttributeJavaImplementation_2 implements DesignBuilderTargetBase.AttributeTargetInterface26 {
    public String fULL_NAME_ = "ROOT:DesignBuilder:Record:Attributes:Attribute";
    public ZenrorenDesignMainJavaBuilder base_;
    public boolean doOutput_;
    public AttributeJavaImplementation_2 thisHack_;
    public int myRecordIndex_;
    public AttributesJavaImplementation_2 parent_;
    /**
     * Blocks 0 to 3 are inserted into the parent's linkedCode0_, and blocks 4 to 7 into the
     * parent's linkedCode1_, by finishElementSet.
     */
    public BCodeBlock linkedCode0_;
    public BCodeBlock linkedCode1_;
    public BCodeBlock linkedCode2_;
    public BCodeBlock linkedCode3_;
    public BCodeBlock linkedCode4_;
    public BCodeBlock linkedCode5_;
    public BCodeBlock linkedCode6_;
    public BCodeBlock linkedCode7_;
    /**
     * Sets 0 to 3 are anchored on the parent's parameters0_, and sets 4 to 7 on the parent's
     * parameters1_, by finishElementSet.
     */
    public BParameters parameters0_;
    public BParameters parameters1_;
    public BParameters parameters2_;
    public BParameters parameters3_;
    public BParameters parameters4_;
    public BParameters parameters5_;
    public BParameters parameters6_;
    public BParameters parameters7_;
    /**
     * Each child array and its count are assigned together by the matching count setter. The
     * count, not the array length, bounds the build and finish loops, and a slot stays null until
     * the matching child setter fills it.
     */
    public StringTypeJavaImplementation_2[] stringType27Children_;
    public int stringType27ChildCount_;
    public DoubleTypeJavaImplementation_2[] doubleType28Children_;
    public int doubleType28ChildCount_;
    public BooleanTypeJavaImplementation_2[] booleanType29Children_;
    public int booleanType29ChildCount_;
    public IntTypeJavaImplementation_2[] intType30Children_;
    public int intType30ChildCount_;
    /**
     * Member index and attribute name are fixed at construction and are only read back through the
     * two getters at the end.
     */
    public int memberIndexValue_;
    public String attributeNameValue_;

    /**
     * No child arrays are made here, so every array stays null and every count stays 0 until a
     * count setter runs. With a count of 0 the loops never index the array, so an attribute
     * without children builds and finishes without error.
     */
    public AttributeJavaImplementation_2(final ZenrorenDesignMainJavaBuilder base, final boolean doOutput, int myRecordIndex, final int memberIndexParameter, final String attributeNameParameter) {
        myRecordIndex_ = myRecordIndex;
        base_ = base;
        doOutput_ = doOutput;
        thisHack_ = this;
        memberIndexValue_ = memberIndexParameter;
        attributeNameValue_ = attributeNameParameter;
        // All eight blocks and eight parameter sets are allocated up front, so finishElementSet
        // can pass them to the parent without null checks, even if nothing was added to them.
        this.linkedCode0_ = new BCodeBlock();
        this.linkedCode1_ = new BCodeBlock();
        this.linkedCode2_ = new BCodeBlock();
        this.linkedCode3_ = new BCodeBlock();
        this.linkedCode4_ = new BCodeBlock();
        this.linkedCode5_ = new BCodeBlock();
        this.linkedCode6_ = new BCodeBlock();
        this.linkedCode7_ = new BCodeBlock();
        this.parameters0_ = new BParameters();
        this.parameters1_ = new BParameters();
        this.parameters2_ = new BParameters();
        this.parameters3_ = new BParameters();
        this.parameters4_ = new BParameters();
        this.parameters5_ = new BParameters();
        this.parameters6_ = new BParameters();
        this.parameters7_ = new BParameters();
    }

    public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
        return base_;
    }

    public final void setup() {
    }

    public final void doSearches() {
    }

    /**
     * Runs this node's own build step before any child, then visits the children by type: all
     * string children first, then double, boolean and int. Each child receives the same package,
     * and the doSearches calls between groups are empty in this class.
     */
    public final void buildPrimary(BPackage packageAccessBase ) {
        final BPackage packageAccess = packageAccessBase;
        doSearches();
        buildElementSet(packageAccess);
        doSearches();
        // Children
        final StringTypeJavaImplementation_2[] buildLinkChildren = stringType27Children_;
        final int buildLinkChildCountB = stringType27ChildCount_;
        for (int buildLinkChildIndexB = 0; buildLinkChildIndexB < buildLinkChildCountB; ++buildLinkChildIndexB) {
            final StringTypeJavaImplementation_2 buildLinkChild = buildLinkChildren[buildLinkChildIndexB];
            buildLinkChild.buildPrimary(packageAccess);
        }
        doSearches();
        // Children
        final DoubleTypeJavaImplementation_2[] buildLinkDoubleChildren = doubleType28Children_;
        final int buildLinkDoubleChildCountB = doubleType28ChildCount_;
        for (int buildLinkDoubleChildIndexB = 0; buildLinkDoubleChildIndexB < buildLinkDoubleChildCountB; ++buildLinkDoubleChildIndexB) {
            final DoubleTypeJavaImplementation_2 buildLinkDoubleChild = buildLinkDoubleChildren[buildLinkDoubleChildIndexB];
            buildLinkDoubleChild.buildPrimary(packageAccess);
        }
        doSearches();
        // Children
        final BooleanTypeJavaImplementation_2[] buildLinkBooleanChildren = booleanType29Children_;
        final int buildLinkBooleanChildCountB = booleanType29ChildCount_;
        for (int buildLinkBooleanChildIndexB = 0; buildLinkBooleanChildIndexB < buildLinkBooleanChildCountB; ++buildLinkBooleanChildIndexB) {
            final BooleanTypeJavaImplementation_2 buildLinkBooleanChild = buildLinkBooleanChildren[buildLinkBooleanChildIndexB];
            buildLinkBooleanChild.buildPrimary(packageAccess);
        }
        doSearches();
        // Children
        final IntTypeJavaImplementation_2[] buildLinkIntChildren = intType30Children_;
        final int buildLinkIntChildCountB = intType30ChildCount_;
        for (int buildLinkIntChildIndexB = 0; buildLinkIntChildIndexB < buildLinkIntChildCountB; ++buildLinkIntChildIndexB) {
            final IntTypeJavaImplementation_2 buildLinkIntChild = buildLinkIntChildren[buildLinkIntChildIndexB];
            buildLinkIntChild.buildPrimary(packageAccess);
        }
        doSearches();
        doSearches();
    }

    /**
     * Calls finishElementSet first, so this node's blocks and parameters reach the parent before
     * any child is finished. Children are then finished in the same string, double, boolean, int
     * order as buildPrimary.
     */
    public final void finishPrimary() {
        finishElementSet();
        // Children
        final StringTypeJavaImplementation_2[] finishLinkChildren = stringType27Children_;
        final int finishLinkChildCountB = stringType27ChildCount_;
        for (int finishLinkChildIndexB = 0; finishLinkChildIndexB < finishLinkChildCountB; ++finishLinkChildIndexB) {
            final StringTypeJavaImplementation_2 finishLinkChild = finishLinkChildren[finishLinkChildIndexB];
            finishLinkChild.finishPrimary();
        }
        // Children
        final DoubleTypeJavaImplementation_2[] finishLinkDoubleChildren = doubleType28Children_;
        final int finishLinkDoubleChildCountB = doubleType28ChildCount_;
        for (int finishLinkDoubleChildIndexB = 0; finishLinkDoubleChildIndexB < finishLinkDoubleChildCountB; ++finishLinkDoubleChildIndexB) {
            final DoubleTypeJavaImplementation_2 finishLinkDoubleChild = finishLinkDoubleChildren[finishLinkDoubleChildIndexB];
            finishLinkDoubleChild.finishPrimary();
        }
        // Children
        final BooleanTypeJavaImplementation_2[] finishLinkBooleanChildren = booleanType29Children_;
        final int finishLinkBooleanChildCountB = booleanType29ChildCount_;
        for (int finishLinkBooleanChildIndexB = 0; finishLinkBooleanChildIndexB < finishLinkBooleanChildCountB; ++finishLinkBooleanChildIndexB) {
            final BooleanTypeJavaImplementation_2 finishLinkBooleanChild = finishLinkBooleanChildren[finishLinkBooleanChildIndexB];
            finishLinkBooleanChild.finishPrimary();
        }
        // Children
        final IntTypeJavaImplementation_2[] finishLinkIntChildren = intType30Children_;
        final int finishLinkIntChildCountB = intType30ChildCount_;
        for (int finishLinkIntChildIndexB = 0; finishLinkIntChildIndexB < finishLinkIntChildCountB; ++finishLinkIntChildIndexB) {
            final IntTypeJavaImplementation_2 finishLinkIntChild = finishLinkIntChildren[finishLinkIntChildIndexB];
            finishLinkIntChild.finishPrimary();
        }
    }

    public final void buildElementSet(final BPackage packageAccess) {
    }

    /**
     * Reads parent_ without a check, so setParent must have run or this throws
     * NullPointerException. Anchors and inserts go in index order: 0 to 3 into the parent's first
     * slot, then 4 to 7 into its second.
     */
    public final void finishElementSet() {
        final BParameters localTarget = this.parent_.parameters0_;
        localTarget.setAnchor(this.parameters0_);
        localTarget.setAnchor(this.parameters1_);
        localTarget.setAnchor(this.parameters2_);
        localTarget.setAnchor(this.parameters3_);
        final BParameters localTarget1 = this.parent_.parameters1_;
        localTarget1.setAnchor(this.parameters4_);
        localTarget1.setAnchor(this.parameters5_);
        localTarget1.setAnchor(this.parameters6_);
        localTarget1.setAnchor(this.parameters7_);
        final BCodeBlock localCode = this.parent_.linkedCode0_;
        localCode.insertCode(this.linkedCode0_);
        localCode.insertCode(this.linkedCode1_);
        localCode.insertCode(this.linkedCode2_);
        localCode.insertCode(this.linkedCode3_);
        final BCodeBlock localCode1 = this.parent_.linkedCode1_;
        localCode1.insertCode(this.linkedCode4_);
        localCode1.insertCode(this.linkedCode5_);
        localCode1.insertCode(this.linkedCode6_);
        localCode1.insertCode(this.linkedCode7_);
    }

    /**
     * Only stores the reference; the parent is read later, by finishElementSet.
     */
    public final void setParent(final AttributesJavaImplementation_2 parent) {
        parent_ = parent;
    }
    /**
     * Allocates a fresh array of the given size and records the count, dropping any children set
     * before. A negative count throws NegativeArraySizeException.
     */
    @Override
    public final void setStringTypeChildCount(final int count) {
        this.stringType27Children_ = new StringTypeJavaImplementation_2[count];
        this.stringType27ChildCount_ = count;
    }
    /**
     * Fetches the child from base_ by block index, links it back to this node, then stores it at
     * childNumber. childNumber must lie in 0 to count minus 1 after setStringTypeChildCount has
     * run, and a repeated childNumber replaces the earlier child.
     */
    @Override
    public final void setStringTypeChild(final int childNumber, final int blockIndex) {
        final StringTypeJavaImplementation_2 childImpl = base_.getDirectStringTypeBlock27(blockIndex);
        childImpl.setParent(this);
        this.stringType27Children_[childNumber] = childImpl;
    }
    /**
     * Same contract as setStringTypeChildCount, applied to the double children.
     */
    @Override
    public final void setDoubleTypeChildCount(final int count) {
        this.doubleType28Children_ = new DoubleTypeJavaImplementation_2[count];
        this.doubleType28ChildCount_ = count;
    }
    /**
     * Same contract as setStringTypeChild, using base_'s double-type block lookup.
     */
    @Override
    public final void setDoubleTypeChild(final int childNumber, final int blockIndex) {
        final DoubleTypeJavaImplementation_2 childImpl = base_.getDirectDoubleTypeBlock28(blockIndex);
        childImpl.setParent(this);
        this.doubleType28Children_[childNumber] = childImpl;
    }
    /**
     * Same contract as setStringTypeChildCount, applied to the boolean children.
     */
    @Override
    public final void setBooleanTypeChildCount(final int count) {
        this.booleanType29Children_ = new BooleanTypeJavaImplementation_2[count];
        this.booleanType29ChildCount_ = count;
    }
    /**
     * Same contract as setStringTypeChild, using base_'s boolean-type block lookup.
     */
    @Override
    public final void setBooleanTypeChild(final int childNumber, final int blockIndex) {
        final BooleanTypeJavaImplementation_2 childImpl = base_.getDirectBooleanTypeBlock29(blockIndex);
        childImpl.setParent(this);
        this.booleanType29Children_[childNumber] = childImpl;
    }
    /**
     * Same contract as setStringTypeChildCount, applied to the int children, which are built and
     * finished last.
     */
    @Override
    public final void setIntTypeChildCount(final int count) {
        this.intType30Children_ = new IntTypeJavaImplementation_2[count];
        this.intType30ChildCount_ = count;
    }
    /**
     * Same contract as setStringTypeChild, using base_'s int-type block lookup.
     */
    @Override
    public final void setIntTypeChild(final int childNumber, final int blockIndex) {
        final IntTypeJavaImplementation_2 childImpl = base_.getDirectIntTypeBlock30(blockIndex);
        childImpl.setParent(this);
        this.intType30Children_[childNumber] = childImpl;
    }
    public final int getMemberIndexIntValue() {
        return memberIndexValue_;
    }
    public final String getAttributeNameStringValue() {
        return attributeNameValue_;
    }
}
