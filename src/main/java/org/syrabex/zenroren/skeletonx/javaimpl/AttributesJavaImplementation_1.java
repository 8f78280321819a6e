/*
 * Generates, through the bones model, a public instance method named setAllAttributes on the
 * parent group class, and passes the two build phases on to its attribute children. The design
 * builder first calls setParent, then setAttributeChildCount and setAttributeChild for each slot.
 * buildPrimary then creates the method and builds each child, and finishPrimary sets the method's
 * return type, parameters and body before finishing each child. buildPrimary must run before
 * finishPrimary, since the method object only exists after buildElementSet.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class AttributesJavaImplementation_1 implements DesignBuilderTargetBase.AttributesTargetInterface15
{
	public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass:Attributes";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public int myRecordIndex_;
	public AttributesJavaImplementation_1 thisHack_;

	// attribute links
    public GroupClassJavaImplementation parent_;

	// Bones variables

	public BCodeBlock linkedCode0_;
	/**
	 * Both are created in the constructor, so they are non-null before buildPrimary;
	 * finishElementSet anchors parameters0_ as the method's parameters and inserts linkedCode0_
	 * into its body.
	 */
	public BParameters parameters0_;
	public BMethod setAllAttributesBonesMethod_0_;
	public BCodeBlock setAllAttributesMethodCodeBlock_0_;

	// LCRs
    public AttributeJavaImplementation_1[] attribute16Children_;
    /**
     * Stays zero until setAttributeChildCount runs, so the build and finish loops visit no
     * children; once set it equals the array length.
     */
    public int attribute16ChildCount_;

	public AttributesJavaImplementation_1(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex)
    {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;

		linkedCode0_ = new BCodeBlock();
		parameters0_ = new BParameters();

		return;
	}

	public final ZenrorenDesignMainJavaBuilder getBuilderBase()
	{
		return base_;
	}

	public final void setup()
	{
		return;
	}

	public final void doSearches()
	{
		return;
	}

	public final void buildPrimary(BPackage packageAccess)
	{
		doSearches();
		buildElementSet(packageAccess);
		doSearches();

		{
            AttributeJavaImplementation_1 [] buildLinkChildren = attribute16Children_;
            int linkedChildCount = attribute16ChildCount_;
			for (int linkedChildIndex = 0; linkedChildIndex < linkedChildCount; linkedChildIndex++)
            {
                // A slot never filled by setAttributeChild is null here and throws
                // NullPointerException.
                AttributeJavaImplementation_1 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}

		doSearches();

		doSearches();

		return;
	}

	public final void finishPrimary()
	{
		finishElementSet();

		{
            AttributeJavaImplementation_1 [] finishLinkChildren = attribute16Children_;
            int linkedChildCountB = attribute16ChildCount_;
			for (int linkedChildIndexB = 0; linkedChildIndexB < linkedChildCountB; linkedChildIndexB++)
            {
                AttributeJavaImplementation_1 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}

		return;
	}

	public final void buildElementSet(BPackage packageAccess)
	{
		String nameStoreMethod = "setAllAttributes";
		BMethod method = new BMethod(nameStoreMethod);
		setAllAttributesBonesMethod_0_ = method;
		// parent_ must have been set through setParent before buildPrimary, or this throws
		// NullPointerException.
		parent_.groupClassBonesClass_.addInstanceMethod(method);
		setAllAttributesMethodCodeBlock_0_ = setAllAttributesBonesMethod_0_.getCodeBlock();

		// accessibilities
		setAllAttributesBonesMethod_0_.setPublic();

		return;
	}

	public final void finishElementSet()
	{
        TypeSettable methodResultType = setAllAttributesBonesMethod_0_.getReturnTypeSettable();
		// The generated method returns this, typed as the parent's class, so generated calls to
		// setAllAttributes can be chained.
		methodResultType.setResultType(parent_.groupClassBonesClass_);
        BParameters parameters = setAllAttributesBonesMethod_0_.getParameters();
		parameters.setAnchor(parameters0_);
        setAllAttributesMethodCodeBlock_0_.insertCode(linkedCode0_);
        BExpression result = setAllAttributesMethodCodeBlock_0_.returnNormal();
		result.setThis();

		return;
	}

	// <linked elements>
	public final void setParent(GroupClassJavaImplementation parent)
	{
		parent_ = parent;
		return;
	}

	public final BMethod getSetAllAttributesBonesVariable0()
	{
		return setAllAttributesBonesMethod_0_;
	}

	// </linked elements>

	@Override
	public final void setAttributeChildCount(int count)
	{
        // Replaces any earlier array, dropping children already set; a negative count throws
        // NegativeArraySizeException.
        attribute16Children_ = new AttributeJavaImplementation_1[count];
		attribute16ChildCount_ = count;
		return;
	}

	@Override
	public final void setAttributeChild(int childNumber, int blockIndex)
	{
        // childNumber is a 0-based slot below the count; the child is fetched by blockIndex from
        // base_ and back-linked to this object before it is stored.
        AttributeJavaImplementation_1 childImpl = base_.getDirectAttributeBlock16(blockIndex);
		childImpl.setParent(this);
        attribute16Children_[childNumber] = childImpl;
		return;
	}
}
