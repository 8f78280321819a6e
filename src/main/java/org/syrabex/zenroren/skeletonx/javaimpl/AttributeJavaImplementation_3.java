/*
 * Mirrors an attribute node: setLinks ties it to a parent and to a global peer of type
 * AttributeJavaImplementation_2. From the peer's four typed child lists, it lazily creates its own
 * matching children. buildPrimary creates and builds each group in turn, in the order int, string,
 * double, boolean. finishPrimary hands this node's four parameter sets and four argument sets to
 * the parent before finishing the children. setLinks must run before both passes, since the build
 * reads globalPeer_ and the finish reads parent_.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;

public final class AttributeJavaImplementation_3 {
    public String fULL_NAME_ = "[Dual indirection]Attributes:Attribute";
    public ZenrorenDesignMainJavaBuilder base_;
    public boolean doOutput_;
    public AttributeJavaImplementation_3 thisHack_;
    public int myRecordIndex_;
    public AttributesJavaImplementation_3 parent_;
    public AttributeJavaImplementation_2 globalPeer_;
    /**
     * Argument sets 4 to 7 are anchored, in that order, on the parent's methodCallLink1_ by
     * finishElementSet.
     */
    public ArgumentSet methodCallLink4_;
    public ArgumentSet methodCallLink5_;
    public ArgumentSet methodCallLink6_;
    public ArgumentSet methodCallLink7_;
    /**
     * Parameter sets 0 to 3 are anchored, in that order, on the parent's parameters0_ by
     * finishElementSet.
     */
    public BParameters parameters0_;
    public BParameters parameters1_;
    public BParameters parameters2_;
    public BParameters parameters3_;
    /**
     * Each local child array is null, and its count -1, until the matching buildLocalChildren
     * method runs; after that the count equals the array length.
     */
    public IntTypeJavaImplementation_3[] intType37LocalChildren_;
    public int intType37LocalChildCount_;
    public StringTypeJavaImplementation_3[] stringType38LocalChildren_;
    public int stringType38LocalChildCount_;
    public DoubleTypeJavaImplementation_3[] doubleType39LocalChildren_;
    public int doubleType39LocalChildCount_;
    public BooleanTypeJavaImplementation_3[] booleanType40LocalChildren_;
    public int booleanType40LocalChildCount_;

    public AttributeJavaImplementation_3(final ZenrorenDesignMainJavaBuilder base, final boolean doOutput, int myRecordIndex) {
        myRecordIndex_ = myRecordIndex;
        base_ = base;
        doOutput_ = doOutput;
        thisHack_ = this;
        // -1 marks the local children as not yet built
        this.intType37LocalChildCount_ = -1;
        this.stringType38LocalChildCount_ = -1;
        this.doubleType39LocalChildCount_ = -1;
        this.booleanType40LocalChildCount_ = -1;
        // Argument and parameter sets are allocated up front, so finishElementSet can hand them to
        // the parent even when nothing was added to them.
        this.methodCallLink4_ = new ArgumentSet();
        this.methodCallLink5_ = new ArgumentSet();
        this.methodCallLink6_ = new ArgumentSet();
        this.methodCallLink7_ = new ArgumentSet();
        this.parameters0_ = new BParameters();
        this.parameters1_ = new BParameters();
        this.parameters2_ = new BParameters();
        this.parameters3_ = new BParameters();
    }

    public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
        return base_;
    }

    public final void setup() {
    }

    public final void doSearches() {
    }

    /**
     * Each group is created from the peer just before it is built, so int children are built
     * before the string children exist; this order differs from the peer, which builds string
     * children first. Children receive packageAccessBase, the same object as packageAccess.
     */
    public final void buildPrimary(final BPackage packageAccessBase) {
        final BPackage packageAccess = packageAccessBase;
        doSearches();
        buildElementSet(packageAccess);
        // On a second call the count is no longer negative, so the children made the first time
        // are reused and built again rather than recreated.
        final int intLcr = buildLocalChildrenIntType37();
        doSearches();
        // For all intLcr, do intType37
        for (int intLcrs = 0; intLcrs < intLcr; ++intLcrs) {
            final IntTypeJavaImplementation_3 intBlockLcrs = this.intType37LocalChildren_[intLcrs];
            intBlockLcrs.buildPrimary(packageAccessBase);
        }
        final int stringLcr = buildLocalChildrenStringType38();
        doSearches();
        // For all stringLcr, do stringType38
        for (int stringLcrs = 0; stringLcrs < stringLcr; ++stringLcrs) {
            final StringTypeJavaImplementation_3 stringBlockLcrs = this.stringType38LocalChildren_[stringLcrs];
            stringBlockLcrs.buildPrimary(packageAccessBase);
        }
        final int doubleLcr = buildLocalChildrenDoubleType39();
        doSearches();
        // For all doubleLcr, do doubleType39
        for (int doubleLcrs = 0; doubleLcrs < doubleLcr; ++doubleLcrs) {
            final DoubleTypeJavaImplementation_3 doubleBlockLcrs = this.doubleType39LocalChildren_[doubleLcrs];
            doubleBlockLcrs.buildPrimary(packageAccessBase);
        }
        final int booleanLcr = buildLocalChildrenBooleanType40();
        doSearches();
        // For all booleanLcr, do booleanType40
        for (int booleanLcrs = 0; booleanLcrs < booleanLcr; ++booleanLcrs) {
            final BooleanTypeJavaImplementation_3 booleanBlockLcrs = this.booleanType40LocalChildren_[booleanLcrs];
            booleanBlockLcrs.buildPrimary(packageAccessBase);
        }
        doSearches();
        doSearches();
    }

    /**
     * Reads the counts directly instead of calling the buildLocalChildren methods. If buildPrimary
     * has not run, every count is still -1 and each loop runs zero times, so no child is finished.
     */
    public final void finishPrimary() {
        finishElementSet();
        // Children
        final int lcr2 = this.intType37LocalChildCount_;
        for (int lcr2i0 = 0; lcr2i0 < lcr2; ++lcr2i0) {
            final IntTypeJavaImplementation_3 block = this.intType37LocalChildren_[lcr2i0];
            block.finishPrimary();
        }
        // Children
        final int stringLcr2 = this.stringType38LocalChildCount_;
        for (int stringLcr2i0 = 0; stringLcr2i0 < stringLcr2; ++stringLcr2i0) {
            final StringTypeJavaImplementation_3 stringBlock = this.stringType38LocalChildren_[stringLcr2i0];
            stringBlock.finishPrimary();
        }
        // Children
        final int doubleLcr2 = this.doubleType39LocalChildCount_;
        for (int doubleLcr2i0 = 0; doubleLcr2i0 < doubleLcr2; ++doubleLcr2i0) {
            final DoubleTypeJavaImplementation_3 doubleBlock = this.doubleType39LocalChildren_[doubleLcr2i0];
            doubleBlock.finishPrimary();
        }
        // Children
        final int booleanLcr2 = this.booleanType40LocalChildCount_;
        for (int booleanLcr2i0 = 0; booleanLcr2i0 < booleanLcr2; ++booleanLcr2i0) {
            final BooleanTypeJavaImplementation_3 booleanBlock = this.booleanType40LocalChildren_[booleanLcr2i0];
            booleanBlock.finishPrimary();
        }
    }

    public final void buildElementSet(final BPackage packageAccess) {
    }

    /**
     * parent_ is read without a check, so setLinks must have run first or this throws
     * NullPointerException.
     */
    public final void finishElementSet() {
        BParameters localTarget;
        localTarget = this.parent_.parameters0_;
        localTarget.setAnchor(this.parameters0_);
        localTarget.setAnchor(this.parameters1_);
        localTarget.setAnchor(this.parameters2_);
        localTarget.setAnchor(this.parameters3_);
        ArgumentSet localTarget1;
        localTarget1 = this.parent_.methodCallLink1_;
        localTarget1.anchor(this.methodCallLink4_);
        localTarget1.anchor(this.methodCallLink5_);
        localTarget1.anchor(this.methodCallLink6_);
        localTarget1.anchor(this.methodCallLink7_);
    }

    /**
     * Both links are only stored here: globalPeer_ is read when children are first built, and
     * parent_ when finishElementSet runs.
     */
    public final void setLinks(final AttributesJavaImplementation_3 parent, final AttributeJavaImplementation_2 globalPeer) {
        this.parent_ = parent;
        this.globalPeer_ = globalPeer;
    }

    /**
     * Builds the int children once. While the count is negative, it sizes the array to the peer's
     * int child count and creates one child per peer child, linking local child i to this node and
     * to peer child i; with 2 peer children, local[0] pairs with peer[0] and local[1] with
     * peer[1]. Later calls return the cached count, so children the peer gains afterwards are
     * never mirrored.
     */
    public final int buildLocalChildrenIntType37() {
        if (this.intType37LocalChildCount_ < 0) {
            final int baseChildCountLCRNormal = this.globalPeer_.intType30ChildCount_;
            final IntTypeJavaImplementation_2[] baseChildren = this.globalPeer_.intType30Children_;
            // If the peer's count setter never ran, its count is 0 and its array null; the array
            // here then gets length 0 and the loop never reads the peer's array.
            this.intType37LocalChildren_ = new IntTypeJavaImplementation_3[baseChildCountLCRNormal];
            this.intType37LocalChildCount_ = baseChildCountLCRNormal;
            for (int intType37i0 = 0; intType37i0 < baseChildCountLCRNormal; ++intType37i0) {
                // Every local child gets record index 0 and shares this node's base and output
                // flag.
                final IntTypeJavaImplementation_3 blockLCR = new IntTypeJavaImplementation_3(this.base_, this.doOutput_, 0);
                this.intType37LocalChildren_[intType37i0] = blockLCR;
                blockLCR.setLinks(this, baseChildren[intType37i0]);
            }
        }
        return this.intType37LocalChildCount_;
    }

    /**
     * Returns null until buildLocalChildrenIntType37 has run.
     */
    public final IntTypeJavaImplementation_3[] getIntTypeBuiltLocalRefChildren37() {
        return this.intType37LocalChildren_;
    }

    /**
     * Same lazy, run-once build as buildLocalChildrenIntType37, mirroring the peer's string
     * children.
     */
    public final int buildLocalChildrenStringType38() {
        if (this.stringType38LocalChildCount_ < 0) {
            final int baseChildCountLCRNormal = this.globalPeer_.stringType27ChildCount_;
            final StringTypeJavaImplementation_2[] baseChildren = this.globalPeer_.stringType27Children_;
            this.stringType38LocalChildren_ = new StringTypeJavaImplementation_3[baseChildCountLCRNormal];
            this.stringType38LocalChildCount_ = baseChildCountLCRNormal;
            for (int stringType38i0 = 0; stringType38i0 < baseChildCountLCRNormal; ++stringType38i0) {
                final StringTypeJavaImplementation_3 blockLCR = new StringTypeJavaImplementation_3(this.base_, this.doOutput_, 0);
                this.stringType38LocalChildren_[stringType38i0] = blockLCR;
                blockLCR.setLinks(this, baseChildren[stringType38i0]);
            }
        }
        return this.stringType38LocalChildCount_;
    }

    /**
     * Returns null until buildLocalChildrenStringType38 has run.
     */
    public final StringTypeJavaImplementation_3[] getStringTypeBuiltLocalRefChildren38() {
        return this.stringType38LocalChildren_;
    }

    /**
     * Same lazy, run-once build, mirroring the peer's double children.
     */
    public final int buildLocalChildrenDoubleType39() {
        if (this.doubleType39LocalChildCount_ < 0) {
            final int baseChildCountLCRNormal = this.globalPeer_.doubleType28ChildCount_;
            final DoubleTypeJavaImplementation_2[] baseChildren = this.globalPeer_.doubleType28Children_;
            this.doubleType39LocalChildren_ = new DoubleTypeJavaImplementation_3[baseChildCountLCRNormal];
            this.doubleType39LocalChildCount_ = baseChildCountLCRNormal;
            for (int doubleType39i0 = 0; doubleType39i0 < baseChildCountLCRNormal; ++doubleType39i0) {
                final DoubleTypeJavaImplementation_3 blockLCR = new DoubleTypeJavaImplementation_3(this.base_, this.doOutput_, 0);
                this.doubleType39LocalChildren_[doubleType39i0] = blockLCR;
                blockLCR.setLinks(this, baseChildren[doubleType39i0]);
            }
        }
        return this.doubleType39LocalChildCount_;
    }

    /**
     * Returns null until buildLocalChildrenDoubleType39 has run.
     */
    public final DoubleTypeJavaImplementation_3[] getDoubleTypeBuiltLocalRefChildren39() {
        return this.doubleType39LocalChildren_;
    }

    /**
     * Same lazy, run-once build, mirroring the peer's boolean children; these are built last in
     * buildPrimary.
     */
    public final int buildLocalChildrenBooleanType40() {
        if (this.booleanType40LocalChildCount_ < 0) {
            final int baseChildCountLCRNormal = this.globalPeer_.booleanType29ChildCount_;
            final BooleanTypeJavaImplementation_2[] baseChildren = this.globalPeer_.booleanType29Children_;
            this.booleanType40LocalChildren_ = new BooleanTypeJavaImplementation_3[baseChildCountLCRNormal];
            this.booleanType40LocalChildCount_ = baseChildCountLCRNormal;
            for (int booleanType40i0 = 0; booleanType40i0 < baseChildCountLCRNormal; ++booleanType40i0) {
                final BooleanTypeJavaImplementation_3 blockLCR = new BooleanTypeJavaImplementation_3(this.base_, this.doOutput_, 0);
                this.booleanType40LocalChildren_[booleanType40i0] = blockLCR;
                blockLCR.setLinks(this, baseChildren[booleanType40i0]);
            }
        }
        return this.booleanType40LocalChildCount_;
    }

    /**
     * Returns null until buildLocalChildrenBooleanType40 has run.
     */
    public final BooleanTypeJavaImplementation_3[] getBooleanTypeBuiltLocalRefChildren40() {
        return this.booleanType40LocalChildren_;
    }
}
