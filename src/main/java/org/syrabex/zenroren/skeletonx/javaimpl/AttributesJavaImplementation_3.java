/*
 * Generates a public factory method named create...RecordX on the record access class two parent
 * links up, and builds one local attribute child for each attribute of its global peer. It gets no
 * child slots from the design builder; buildLocalChildrenAttribute36 creates them on demand by
 * copying globalPeer_'s children one for one. setLinks must be called first, and the peer's
 * children must already be set, because buildElementSet and the copying both read through parent_
 * and globalPeer_. finishPrimary completes the method, whose body wraps one field of the peer's
 * value in the referenced record class.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BConstructorCall;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.LocalVariableDeclaration;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class AttributesJavaImplementation_3
{
	public String fULL_NAME_ = "[Dual indirection]$record:Attributes";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public int myRecordIndex_;
	public AttributesJavaImplementation_3 thisHack_;

	// attribute links
    public RecordRefJavaImplementation_2 parent_;
    /**
     * Peer for the referenced record; its parent's value variable and its attribute children are
     * read here.
     */
    public AttributesJavaImplementation_2 globalPeer_;

	// Bones variables

	public LocalVariableDeclaration resultLocalVariable29_;
	public ArgumentSet methodCallLink1_;
	public BParameters parameters0_;
	public BMethod createRecordXBonesMethod_0_;
	public BCodeBlock createRecordXMethodCodeBlock_0_;

	// LCRs
    public AttributeJavaImplementation_3[] attribute36LocalChildren_;
    public int attribute36LocalChildCount_;

	public AttributesJavaImplementation_3(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex)
    {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;

		// -1 until the local children have been built
		attribute36LocalChildCount_ = -1;
		// Becomes the anchor of the generated constructor call's argument list in
		// finishElementSet.
		methodCallLink1_ = new ArgumentSet();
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
		// Builds the local children on the first call; the count it returns drives the loop below.
		int childCount = buildLocalChildrenAttribute36();
		doSearches();

		{
			for (int lcrs = 0; lcrs < childCount; lcrs++)
            {
                AttributeJavaImplementation_3 blockLCRs = attribute36LocalChildren_[lcrs];
				blockLCRs.buildPrimary(packageAccess);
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
            AttributeJavaImplementation_3 block;
            // If buildPrimary never ran the count is still -1, and this loop runs no times.
            int baseChildCount = attribute36LocalChildCount_;
			for (int lcr2 = 0; lcr2 < baseChildCount; lcr2++)
            {
				block = attribute36LocalChildren_[lcr2];
				block.finishPrimary();
			}
		}

		return;
	}

	public final void buildElementSet(BPackage packageAccess)
	{
		resultLocalVariable29_ = new LocalVariableDeclaration();
		SimpleStringBuffer buffer = new SimpleStringBuffer();
		buffer.append("create");
		// For a capitalised refNameValue_ of Address, the method name is createAddressRecordX.
		buffer.appendCapitalised(parent_.refNameValue_);
		buffer.append("RecordX");
		String nameStoreMethod = buffer.toString();
		BMethod method = new BMethod(nameStoreMethod);
		createRecordXBonesMethod_0_ = method;
		// parent_.parent_ is the record whose access class receives the method, so both links must
		// be set.
		parent_.parent_.recordAccessBonesClass_.addInstanceMethod(method);
		createRecordXMethodCodeBlock_0_ = createRecordXBonesMethod_0_.getCodeBlock();

		// accessibilities
		createRecordXBonesMethod_0_.setPublic();

		return;
	}

	public final void finishElementSet()
	{
        TypeSettable methodResultType = createRecordXBonesMethod_0_.getReturnTypeSettable();
		methodResultType.setResultType(parent_.recordValue_.recordClassGlobalClassReference_);
        BParameters parameters = createRecordXBonesMethod_0_.getParameters();
		parameters.setAnchor(parameters0_);
        LocalVariableDeclaration variable = resultLocalVariable29_;
		createRecordXMethodCodeBlock_0_.addDeclareVariable(variable);
        TypeSettable variableType = variable.getTypeSettable();
		variableType.setResultType(parent_.recordValue_.recordClassGlobalClassReference_);
        String nameStore = "result";
		variable.setName(nameStore);
        BExpression value = variable.createValue();
        // Generated body: result = new R(v.getField(i)); return result; with R the
        // recordClassGlobalClassReference_, v the peer parent's value variable and i the
        // memberIndexValue_, so index 2 gives v.getField(2).
        BConstructorCall constructorCall = value.constructorCall();
        TypeSettable constructorType = constructorCall.getTypeSettable();
		constructorType.setResultType(parent_.recordValue_.recordClassGlobalClassReference_);
        ArgumentSet constructorArguments = constructorCall.getArgumentSet();
        BExpression argumentValue = constructorArguments.addNewArgument();
		argumentValue.variable(globalPeer_.parent_.value_BonesVariable0_);
		argumentValue.chain();
        ArgumentSet call = argumentValue.externalMethodCall("getField");
        BExpression argumentValue_1 = call.addNewArgument();
		argumentValue_1.primitiveInt(parent_.memberIndexValue_);
		// The argument set is then anchored to methodCallLink1_, which is created in the
		// constructor.
		constructorArguments.anchor(methodCallLink1_);
        BExpression result = createRecordXMethodCodeBlock_0_.returnNormal();
		result.variable(resultLocalVariable29_);

		return;
	}

	// <linked elements>
	public final void setLinks(RecordRefJavaImplementation_2 parent, AttributesJavaImplementation_2 globalPeer)
	{
		parent_ = parent;
		globalPeer_ = globalPeer;
		return;
	}

	public final BMethod getCreateRecordXBonesVariable0()
	{
		return createRecordXBonesMethod_0_;
	}

	// </linked elements>

	public final int buildLocalChildrenAttribute36()
	{
		// Only the first call builds; later calls return the cached count, so repeated
		// buildPrimary calls do not create a second set of children.
		if (attribute36LocalChildCount_ < 0)
		{
			// Reads the peer's count and array; if the peer's count was never set it is 0, and an
			// empty array results.
			int baseChildCountLCRNormal = globalPeer_.attribute26ChildCount_;
            AttributeJavaImplementation_2 [] baseChildren = globalPeer_.attribute26Children_;
            AttributeJavaImplementation_3 blockLCR;
			attribute36LocalChildren_ = new AttributeJavaImplementation_3[baseChildCountLCRNormal];
			attribute36LocalChildCount_ = baseChildCountLCRNormal;

			for (int lcr = 0; lcr < baseChildCountLCRNormal; lcr++)
            {
				// Each local child gets record index 0 and is linked to this object and to the
				// peer child at the same index, so local and global children match by position.
				blockLCR = new AttributeJavaImplementation_3(base_, doOutput_, 0);
				attribute36LocalChildren_[lcr] = blockLCR;
				blockLCR.setLinks(this, baseChildren[lcr]);
			}
		}

		return attribute36LocalChildCount_;
	}

	/**
	 * Returns null before buildLocalChildrenAttribute36 has run.
	 */
	public final AttributeJavaImplementation_3[] getAttributeBuiltLocalRefChildren36()
	{
		return attribute36LocalChildren_;
	}
}
