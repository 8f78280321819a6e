/*
 * Models one attribute node in a tree of design elements. The node carries a member index and an
 * attribute name, four code blocks, four parameter sets and four typed child lists. The builder
 * wires the tree in steps: setParent links this node upward, each set...ChildCount call allocates
 * a list, and each set...Child call fetches an existing child from base_ by block index, points it
 * back here and stores it. buildPrimary walks the children in the order string, double, boolean,
 * int. finishPrimary first hands this node's parameters and code to its direct parent, then
 * finishes the children in that same order.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class AttributeJavaImplementation_1 implements 
    DesignBuilderTargetBase.AttributeTargetInterface16 
{
    /**
     * A colon-separated path string; no method in this class reads it.
     */
    public String fULL_NAME_  = "ROOT:DesignBuilder:Group:GroupClass:Attributes:Attribute";
    
    /**
     * Builder passed to the constructor. Each set...Child method uses it to look up child
     * instances by block index, and getBuilderBase returns it.
     */
    public ZenrorenDesignMainJavaBuilder base_;
    /**
     * Stored by the constructor; no method in this class reads it.
     */
    public boolean doOutput_;
    /**
     * Always equals this after construction; it is passed to each child's setParent.
     */
    public AttributeJavaImplementation_1 thisHack_;
    /**
     * Stays null until setParent is called. finishElementSet dereferences it, so calling
     * finishPrimary without a parent throws NullPointerException.
     */
    public AttributesJavaImplementation_1 parent_;

    /**
     * Created empty by the constructor. finishElementSet passes all four, in order 0 to 3, to the
     * parent's linkedCode0_.
     */
    public org.syrabex.bones.base.BCodeBlock linkedCode0_;
    public org.syrabex.bones.base.BCodeBlock linkedCode1_;
    public org.syrabex.bones.base.BCodeBlock linkedCode2_;
    public org.syrabex.bones.base.BCodeBlock linkedCode3_;

    /**
     * Created empty by the constructor. finishElementSet anchors each one on the parent's
     * parameters0_.
     */
    public org.syrabex.bones.base.BParameters parameters0_;
    public org.syrabex.bones.base.BParameters parameters1_;
    public org.syrabex.bones.base.BParameters parameters2_;
    public org.syrabex.bones.base.BParameters parameters3_;

    /**
     * Each array is paired with a count, and the loops read only the count. If the count call
     * never happens, the count stays 0 and the null array is never indexed. A slot below the count
     * that set...Child never filled stays null and makes buildPrimary or finishPrimary throw.
     */
    public StringTypeJavaImplementation_1 stringType17Children_ [];
    public int                          stringType17ChildCount_;
    public DoubleTypeJavaImplementation_1 doubleType18Children_ [];
    public int                          doubleType18ChildCount_;
    public BooleanTypeJavaImplementation_1 booleanType19Children_ [];
    public int                          booleanType19ChildCount_;
    public IntTypeJavaImplementation_1 intType20Children_ [];
    public int                       intType20ChildCount_;
    
    

    /**
     * Both values are fixed by the constructor and returned unchanged by the getters.
     */
    public int memberIndexValue_;
    public String attributeNameValue_;

    public AttributeJavaImplementation_1(ZenrorenDesignMainJavaBuilder base, 
        boolean doOutput, int myRecordIndex, int memberIndexValue, String attributeNameValue)
    {

        myRecordIndex_ = myRecordIndex;

        base_ = base;

        doOutput_ = doOutput;
        thisHack_ = this;
        

        memberIndexValue_ = memberIndexValue;
        attributeNameValue_ = attributeNameValue;
            
        
        // Every block and parameter set exists from construction, so finishElementSet never reads
        // a null field of this node's own.
        linkedCode0_ = new BCodeBlock();
        linkedCode1_ = new BCodeBlock();
        linkedCode2_ = new BCodeBlock();
        linkedCode3_ = new BCodeBlock();
        parameters0_ = new BParameters();
        parameters1_ = new BParameters();
        parameters2_ = new BParameters();
        parameters3_ = new BParameters();
        
    }
    
    public final ZenrorenDesignMainJavaBuilder getBuilderBase()
    {
        return base_;
    }

    /**
     * Empty body, and nothing in this class calls it.
     */
    public final void setup()
    {
    }
    
    /**
     * Empty body, but buildPrimary calls it seven times, so any body added here would run around
     * every child group.
     */
    public final void doSearches()
    {
    }
    
    /**
     * Runs this node's build step and then each child's buildPrimary, group by group, all with the
     * same package.
     */
    public final void buildPrimary(BPackage packageAccessBase)
    {
        BPackage packageAccess;
        packageAccess = packageAccessBase;
        
        doSearches();
        // Has an empty body, so the build phase adds nothing of this node's own; merging happens
        // only in finishElementSet.
        buildElementSet(packageAccess);
        doSearches();

        StringTypeJavaImplementation_1 [] buildLinkChildren;;
        int linkedChildCount, linkedChildIndex;

        buildLinkChildren = stringType17Children_;
        linkedChildCount = stringType17ChildCount_;
        for (linkedChildIndex=0;linkedChildIndex<linkedChildCount;linkedChildIndex++)
        {
            StringTypeJavaImplementation_1 buildLinkChild;
    
            buildLinkChild = buildLinkChildren[linkedChildIndex];
            buildLinkChild.buildPrimary(packageAccess);
        }
                
        doSearches();

        DoubleTypeJavaImplementation_1 [] doubleBuildLinkChildren;;
        int doubleLinkedChildCount, doubleLinkedChildIndex;

        doubleBuildLinkChildren = doubleType18Children_;
        doubleLinkedChildCount = doubleType18ChildCount_;
        for (doubleLinkedChildIndex=0;doubleLinkedChildIndex<doubleLinkedChildCount;doubleLinkedChildIndex++)
        {
            DoubleTypeJavaImplementation_1 doubleBuildLinkChild;
    
            doubleBuildLinkChild = doubleBuildLinkChildren[doubleLinkedChildIndex];
            doubleBuildLinkChild.buildPrimary(packageAccess);
        }
                
        doSearches();

        BooleanTypeJavaImplementation_1 [] booleanBuildLinkChildren;;
        int booleanLinkedChildCount, booleanLinkedChildIndex;

        booleanBuildLinkChildren = booleanType19Children_;
        booleanLinkedChildCount = booleanType19ChildCount_;
        for (booleanLinkedChildIndex=0;booleanLinkedChildIndex<booleanLinkedChildCount;booleanLinkedChildIndex++)
        {
            BooleanTypeJavaImplementation_1 booleanBuildLinkChild;
    
            booleanBuildLinkChild = booleanBuildLinkChildren[booleanLinkedChildIndex];
            booleanBuildLinkChild.buildPrimary(packageAccess);
        }
                
        doSearches();

        IntTypeJavaImplementation_1 [] intBuildLinkChildren;;
        int intLinkedChildCount, intLinkedChildIndex;

        intBuildLinkChildren = intType20Children_;
        intLinkedChildCount = intType20ChildCount_;
        for (intLinkedChildIndex=0;intLinkedChildIndex<intLinkedChildCount;intLinkedChildIndex++)
        {
            IntTypeJavaImplementation_1 intBuildLinkChild;
    
            intBuildLinkChild = intBuildLinkChildren[intLinkedChildIndex];
            intBuildLinkChild.buildPrimary(packageAccess);
        }
                
        // Two trailing calls bring the total to seven searches per build, whatever the child
        // counts are.
        doSearches();
        doSearches();
        
        
    }
    
    /**
     * finishElementSet runs before any child's finishPrimary, so this node's blocks reach its
     * parent before any child is finished.
     */
    public final void finishPrimary()
    {

        finishElementSet();

        StringTypeJavaImplementation_1 [] finishLinkChildren;;
        int linkedChildCountB, linkedChildIndexB;

        finishLinkChildren = stringType17Children_;
        linkedChildCountB = stringType17ChildCount_;
        for (linkedChildIndexB=0;linkedChildIndexB<linkedChildCountB;linkedChildIndexB++)
        {
            StringTypeJavaImplementation_1 finishLinkChild;
    
            finishLinkChild = finishLinkChildren[linkedChildIndexB];
            finishLinkChild.finishPrimary();
        }
        
        DoubleTypeJavaImplementation_1 [] doubleFinishLinkChildren;;
        int doubleLinkedChildCountB, doubleLinkedChildIndexB;

        doubleFinishLinkChildren = doubleType18Children_;
        doubleLinkedChildCountB = doubleType18ChildCount_;
        for (doubleLinkedChildIndexB=0;doubleLinkedChildIndexB<doubleLinkedChildCountB;doubleLinkedChildIndexB++)
        {
            DoubleTypeJavaImplementation_1 doubleFinishLinkChild;
    
            doubleFinishLinkChild = doubleFinishLinkChildren[doubleLinkedChildIndexB];
            doubleFinishLinkChild.finishPrimary();
        }
        
        BooleanTypeJavaImplementation_1 [] booleanFinishLinkChildren;;
        int booleanLinkedChildCountB, booleanLinkedChildIndexB;

        booleanFinishLinkChildren = booleanType19Children_;
        booleanLinkedChildCountB = booleanType19ChildCount_;
        for (booleanLinkedChildIndexB=0;booleanLinkedChildIndexB<booleanLinkedChildCountB;booleanLinkedChildIndexB++)
        {
            BooleanTypeJavaImplementation_1 booleanFinishLinkChild;
    
            booleanFinishLinkChild = booleanFinishLinkChildren[booleanLinkedChildIndexB];
            booleanFinishLinkChild.finishPrimary();
        }
        
        IntTypeJavaImplementation_1 [] intFinishLinkChildren;;
        int intLinkedChildCountB, intLinkedChildIndexB;

        intFinishLinkChildren = intType20Children_;
        intLinkedChildCountB = intType20ChildCount_;
        for (intLinkedChildIndexB=0;intLinkedChildIndexB<intLinkedChildCountB;intLinkedChildIndexB++)
        {
            IntTypeJavaImplementation_1 intFinishLinkChild;
    
            intFinishLinkChild = intFinishLinkChildren[intLinkedChildIndexB];
            intFinishLinkChild.finishPrimary();
        }
        
    }

    public final void buildElementSet(final BPackage packageAccess)
    {
    }
    
    /**
     * Example: if attribute A sits in list L, then A's parameters0_ to parameters3_ are each
     * anchored on L.parameters0_. A's code blocks 0 to 3 then go, in that order, into
     * L.linkedCode0_ through insertCode.
     */
    public final void finishElementSet()
    {
        // Anchor own parameters and insert own code blocks into the parent element
        final org.syrabex.bones.base.BParameters localTarget = ((parent_).parameters0_);

        localTarget.setAnchor(parameters0_);

        localTarget.setAnchor(parameters1_);

        localTarget.setAnchor(parameters2_);

        localTarget.setAnchor(parameters3_);

        org.syrabex.bones.base.BCodeBlock localCode;
        localCode = (parent_).linkedCode0_;

        localCode.insertCode(linkedCode0_);
        localCode.insertCode(linkedCode1_);
        localCode.insertCode(linkedCode2_);
        localCode.insertCode(linkedCode3_);
    }
    
    
    
    /**
     * Record index set by the constructor; no method in this class reads it.
     */
    public int myRecordIndex_;
    
    
    /**
     * Must be called before finishPrimary, because finishElementSet reaches through this link.
     */
    public final void setParent(AttributesJavaImplementation_1 parent)
    {
        parent_ = parent;
    }
    
    
	/**
	 * Replaces any earlier array and drops children already set. A negative count throws
	 * NegativeArraySizeException, and 0 makes both loops skip this group.
	 */
	public final void setStringTypeChildCount(int count) {
		stringType17Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.StringTypeJavaImplementation_1[count];
		stringType17ChildCount_ = count;
	}


    /**
     * Needs setStringTypeChildCount first and 0 <= childNumber < count. The child is repointed
     * before the store, so an out-of-range index throws only after the child already names this
     * node as its parent. A repeated childNumber overwrites the earlier entry.
     */
    public final void setStringTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.StringTypeJavaImplementation_1 childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectStringTypeBlock17(blockIndex);
        }
		// Each child receives this node as its parent.
		childImpl.setParent(thisHack_);
		stringType17Children_[childNumber] = childImpl;
	}


	/**
	 * Same rules as the string count setter, for the double group.
	 */
	public final void setDoubleTypeChildCount(int count) {
		doubleType18Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.DoubleTypeJavaImplementation_1[count];
		doubleType18ChildCount_ = count;
	}


    /**
     * Fetches the double child by block index, repoints it here, and stores it at childNumber
     * below the count.
     */
    public final void setDoubleTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.DoubleTypeJavaImplementation_1 childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectDoubleTypeBlock18(blockIndex);
        }
		childImpl.setParent(thisHack_);
		doubleType18Children_[childNumber] = childImpl;
	}


	/**
	 * Same rules as the other count setters, for the boolean group.
	 */
	public final void setBooleanTypeChildCount(int count) {
		booleanType19Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.BooleanTypeJavaImplementation_1[count];
		booleanType19ChildCount_ = count;
	}


    /**
     * Same fetch, repoint and store sequence, for the boolean group.
     */
    public final void setBooleanTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.BooleanTypeJavaImplementation_1 childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectBooleanTypeBlock19(blockIndex);
        }
		childImpl.setParent(thisHack_);
		booleanType19Children_[childNumber] = childImpl;
	}


	/**
	 * Same rules as the other count setters, for the int group.
	 */
	public final void setIntTypeChildCount(int count) {
		intType20Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.IntTypeJavaImplementation_1[count];
		intType20ChildCount_ = count;
	}


    /**
     * Same fetch, repoint and store sequence, for the int group.
     */
    public final void setIntTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.IntTypeJavaImplementation_1 childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectIntTypeBlock20(blockIndex);
        }
		childImpl.setParent(thisHack_);
		intType20Children_[childNumber] = childImpl;
	}


    /**
     * Returns the constructor's value unchanged.
     */
    public final int getMemberIndexIntValue(){
		return memberIndexValue_;
	}


    /**
     * Returns the constructor's name, which may be null if null was passed in.
     */
    public final String getAttributeNameStringValue(){
		return attributeNameValue_;
	}


}
