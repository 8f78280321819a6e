/*
 * Models one attribute node in a tree of design elements. The node holds a member index and an
 * attribute name, four code blocks, four parameter sets and four typed child lists (string,
 * double, boolean, int). The builder wires the tree in steps: setParent links this node upward,
 * each set...ChildCount call allocates a list, and each set...Child call fetches an existing child
 * from base_ by block index, points it back here and stores it. buildPrimary then walks the
 * children group by group. finishPrimary first merges this node's parameters and code into the
 * element two levels up, and only then finishes the children in the same group order.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class AttributeJavaImplementation implements 
    DesignBuilderTargetBase.AttributeTargetInterface6 
{
    /**
     * A colon-separated path string; no method in this class reads it.
     */
    public String fULL_NAME_  = "ROOT:DesignBuilder:Design:Attributes:Attribute";
    
    /**
     * Builder passed to the constructor. Every set...Child method uses it to look up child
     * instances by block index, and getBuilderBase returns it.
     */
    public ZenrorenDesignMainJavaBuilder base_;
    /**
     * Stored by the constructor; no method in this class reads it.
     */
    public boolean doOutput_;
    /**
     * Always equals this after construction; it is the value handed to each child's setParent.
     */
    public AttributeJavaImplementation thisHack_;
    /**
     * Stays null until setParent is called. finishElementSet dereferences parent_.parent_, so both
     * links must exist before finishPrimary runs, or it throws NullPointerException.
     */
    public AttributesJavaImplementation parent_;

    /**
     * The constructor creates these as empty blocks. finishElementSet passes all four, in order 0
     * to 3, to the grandparent's linkedCode0_.
     */
    public org.syrabex.bones.base.BCodeBlock linkedCode0_;
    public org.syrabex.bones.base.BCodeBlock linkedCode1_;
    public org.syrabex.bones.base.BCodeBlock linkedCode2_;
    public org.syrabex.bones.base.BCodeBlock linkedCode3_;

    /**
     * The constructor creates these as empty sets. finishElementSet anchors each one on the
     * grandparent's parameters0_.
     */
    public org.syrabex.bones.base.BParameters parameters0_;
    public org.syrabex.bones.base.BParameters parameters1_;
    public org.syrabex.bones.base.BParameters parameters2_;
    public org.syrabex.bones.base.BParameters parameters3_;

    /**
     * Each child array is paired with a count. An array stays null until its set...ChildCount
     * call, and the loops read only the count. If the count call never happens, the count stays 0
     * and the null array is never touched. Any slot below the count that set...Child never filled
     * stays null, and buildPrimary or finishPrimary then throws on it.
     */
    public StringTypeJavaImplementation stringType7Children_ [];
    public int                          stringType7ChildCount_;
    public DoubleTypeJavaImplementation doubleType8Children_ [];
    public int                          doubleType8ChildCount_;
    public BooleanTypeJavaImplementation booleanType9Children_ [];
    public int                          booleanType9ChildCount_;
    public IntTypeJavaImplementation intType10Children_ [];
    public int                       intType10ChildCount_;
    
    

    /**
     * Both values are fixed by the constructor and returned unchanged by the two getters.
     */
    public int memberIndexValue_;
    public String attributeNameValue_;

    public AttributeJavaImplementation(ZenrorenDesignMainJavaBuilder base, 
        boolean doOutput, int myRecordIndex, int memberIndexValue, String attributeNameValue)
    {

        myRecordIndex_ = myRecordIndex;

        base_ = base;

        doOutput_ = doOutput;
        thisHack_ = this;
        

        memberIndexValue_ = memberIndexValue;
        attributeNameValue_ = attributeNameValue;
            
        
        // Every block and parameter set is created up front, so finishElementSet never meets a
        // null field of this node's own.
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
     * Empty body, but buildPrimary calls it seven times per build, so any body added here would
     * run before, between and after every child group.
     */
    public final void doSearches()
    {
    }
    
    /**
     * Runs this node's build step and then each child's buildPrimary, group by group in the order
     * string, double, boolean, int, all with the same package.
     */
    public final void buildPrimary(BPackage packageAccessBase)
    {
        BPackage packageAccess;
        packageAccess = packageAccessBase;
        
        doSearches();
        // Has an empty body, so the build phase produces nothing of this node's own; all of its
        // merging happens in finishElementSet.
        buildElementSet(packageAccess);
        doSearches();

        StringTypeJavaImplementation [] buildLinkChildren;;
        int linkedChildCount, linkedChildIndex;

        buildLinkChildren = stringType7Children_;
        linkedChildCount = stringType7ChildCount_;
        for (linkedChildIndex=0;linkedChildIndex<linkedChildCount;linkedChildIndex++)
        {
            StringTypeJavaImplementation buildLinkChild;
    
            buildLinkChild = buildLinkChildren[linkedChildIndex];
            buildLinkChild.buildPrimary(packageAccess);
        }
                
        doSearches();

        DoubleTypeJavaImplementation [] doubleBuildLinkChildren;;
        int doubleLinkedChildCount, doubleLinkedChildIndex;

        doubleBuildLinkChildren = doubleType8Children_;
        doubleLinkedChildCount = doubleType8ChildCount_;
        for (doubleLinkedChildIndex=0;doubleLinkedChildIndex<doubleLinkedChildCount;doubleLinkedChildIndex++)
        {
            DoubleTypeJavaImplementation doubleBuildLinkChild;
    
            doubleBuildLinkChild = doubleBuildLinkChildren[doubleLinkedChildIndex];
            doubleBuildLinkChild.buildPrimary(packageAccess);
        }
                
        doSearches();

        BooleanTypeJavaImplementation [] booleanBuildLinkChildren;;
        int booleanLinkedChildCount, booleanLinkedChildIndex;

        booleanBuildLinkChildren = booleanType9Children_;
        booleanLinkedChildCount = booleanType9ChildCount_;
        for (booleanLinkedChildIndex=0;booleanLinkedChildIndex<booleanLinkedChildCount;booleanLinkedChildIndex++)
        {
            BooleanTypeJavaImplementation booleanBuildLinkChild;
    
            booleanBuildLinkChild = booleanBuildLinkChildren[booleanLinkedChildIndex];
            booleanBuildLinkChild.buildPrimary(packageAccess);
        }
                
        doSearches();

        IntTypeJavaImplementation [] intBuildLinkChildren;;
        int intLinkedChildCount, intLinkedChildIndex;

        intBuildLinkChildren = intType10Children_;
        intLinkedChildCount = intType10ChildCount_;
        for (intLinkedChildIndex=0;intLinkedChildIndex<intLinkedChildCount;intLinkedChildIndex++)
        {
            IntTypeJavaImplementation intBuildLinkChild;
    
            intBuildLinkChild = intBuildLinkChildren[intLinkedChildIndex];
            intBuildLinkChild.buildPrimary(packageAccess);
        }
                
        // Two trailing calls, so with N children the searches still run exactly seven times.
        doSearches();
        doSearches();
        
        
    }
    
    /**
     * Runs finishElementSet before any child's finishPrimary. This node's blocks and parameters
     * therefore reach the grandparent before any child is finished, and the children follow in the
     * same group order as buildPrimary.
     */
    public final void finishPrimary()
    {

        finishElementSet();

        StringTypeJavaImplementation [] finishLinkChildren;;
        int linkedChildCountB, linkedChildIndexB;

        finishLinkChildren = stringType7Children_;
        linkedChildCountB = stringType7ChildCount_;
        for (linkedChildIndexB=0;linkedChildIndexB<linkedChildCountB;linkedChildIndexB++)
        {
            StringTypeJavaImplementation finishLinkChild;
    
            finishLinkChild = finishLinkChildren[linkedChildIndexB];
            finishLinkChild.finishPrimary();
        }
        
        DoubleTypeJavaImplementation [] doubleFinishLinkChildren;;
        int doubleLinkedChildCountB, doubleLinkedChildIndexB;

        doubleFinishLinkChildren = doubleType8Children_;
        doubleLinkedChildCountB = doubleType8ChildCount_;
        for (doubleLinkedChildIndexB=0;doubleLinkedChildIndexB<doubleLinkedChildCountB;doubleLinkedChildIndexB++)
        {
            DoubleTypeJavaImplementation doubleFinishLinkChild;
    
            doubleFinishLinkChild = doubleFinishLinkChildren[doubleLinkedChildIndexB];
            doubleFinishLinkChild.finishPrimary();
        }
        
        BooleanTypeJavaImplementation [] booleanFinishLinkChildren;;
        int booleanLinkedChildCountB, booleanLinkedChildIndexB;

        booleanFinishLinkChildren = booleanType9Children_;
        booleanLinkedChildCountB = booleanType9ChildCount_;
        for (booleanLinkedChildIndexB=0;booleanLinkedChildIndexB<booleanLinkedChildCountB;booleanLinkedChildIndexB++)
        {
            BooleanTypeJavaImplementation booleanFinishLinkChild;
    
            booleanFinishLinkChild = booleanFinishLinkChildren[booleanLinkedChildIndexB];
            booleanFinishLinkChild.finishPrimary();
        }
        
        IntTypeJavaImplementation [] intFinishLinkChildren;;
        int intLinkedChildCountB, intLinkedChildIndexB;

        intFinishLinkChildren = intType10Children_;
        intLinkedChildCountB = intType10ChildCount_;
        for (intLinkedChildIndexB=0;intLinkedChildIndexB<intLinkedChildCountB;intLinkedChildIndexB++)
        {
            IntTypeJavaImplementation intFinishLinkChild;
    
            intFinishLinkChild = intFinishLinkChildren[intLinkedChildIndexB];
            intFinishLinkChild.finishPrimary();
        }
        
    }

    public final void buildElementSet(final BPackage packageAccess)
    {
    }
    
    /**
     * Example: if attribute A sits in list L inside element D, then A's parameters0_ to
     * parameters3_ are each anchored on D.parameters0_. A's four code blocks then go, in order,
     * into D.linkedCode0_ through insertCode.
     */
    public final void finishElementSet()
    {
        // Anchor own parameters and insert own code blocks into the enclosing design element
        final org.syrabex.bones.base.BParameters localTarget = (((parent_).parent_).parameters0_);

        localTarget.setAnchor(parameters0_);

        localTarget.setAnchor(parameters1_);

        localTarget.setAnchor(parameters2_);

        localTarget.setAnchor(parameters3_);

        org.syrabex.bones.base.BCodeBlock localCode;
        localCode = ((parent_).parent_).linkedCode0_;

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
    public final void setParent(AttributesJavaImplementation parent)
    {
        parent_ = parent;
    }
    
    
	/**
	 * Replaces any earlier array, so calling it again drops children already set. A negative count
	 * throws NegativeArraySizeException, and 0 makes both loops skip this group.
	 */
	public final void setStringTypeChildCount(int count) {
		stringType7Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.StringTypeJavaImplementation[count];
		stringType7ChildCount_ = count;
	}


    /**
     * Requires setStringTypeChildCount first and 0 <= childNumber < count. The child's parent is
     * reset before the store, so an out-of-range childNumber throws only after the child already
     * points here. Reusing a childNumber overwrites the earlier entry.
     */
    public final void setStringTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.StringTypeJavaImplementation childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectStringTypeBlock7(blockIndex);
        }
		// Each child receives this node as its parent.
		childImpl.setParent(thisHack_);
		stringType7Children_[childNumber] = childImpl;
	}


	/**
	 * Same rules as the string count: it reallocates the array, a negative count throws, and 0
	 * skips the double loops.
	 */
	public final void setDoubleTypeChildCount(int count) {
		doubleType8Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.DoubleTypeJavaImplementation[count];
		doubleType8ChildCount_ = count;
	}


    /**
     * Fetches the double child by block index, repoints it here, and stores it at childNumber,
     * which must be below the count set earlier.
     */
    public final void setDoubleTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.DoubleTypeJavaImplementation childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectDoubleTypeBlock8(blockIndex);
        }
		childImpl.setParent(thisHack_);
		doubleType8Children_[childNumber] = childImpl;
	}


	/**
	 * Same rules as the other count setters, for the boolean group.
	 */
	public final void setBooleanTypeChildCount(int count) {
		booleanType9Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.BooleanTypeJavaImplementation[count];
		booleanType9ChildCount_ = count;
	}


    /**
     * Same fetch, repoint and store sequence, for the boolean group.
     */
    public final void setBooleanTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.BooleanTypeJavaImplementation childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectBooleanTypeBlock9(blockIndex);
        }
		childImpl.setParent(thisHack_);
		booleanType9Children_[childNumber] = childImpl;
	}


	/**
	 * Same rules as the other count setters, for the int group.
	 */
	public final void setIntTypeChildCount(int count) {
		intType10Children_ = new org.syrabex.zenroren.skeletonx.javaimpl.IntTypeJavaImplementation[count];
		intType10ChildCount_ = count;
	}


    /**
     * Same fetch, repoint and store sequence, for the int group.
     */
    public final void setIntTypeChild(int childNumber, int blockIndex) {
		org.syrabex.zenroren.skeletonx.javaimpl.IntTypeJavaImplementation childImpl;
		{
            final ZenrorenDesignMainJavaBuilder builder;
			builder = base_;
			childImpl = builder.getDirectIntTypeBlock10(blockIndex);
        }
		childImpl.setParent(thisHack_);
		intType10Children_[childNumber] = childImpl;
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
