/*
 * Generates, on the parent record's access class, a constructor taking a target runtime value and
 * a public setAllAttributes method, then runs the same two phases through the attribute children.
 * buildPrimary creates the empty constructor, method and variables and builds each child;
 * finishPrimary fills in their signatures and bodies and then finishes each child. setParent and
 * the child slots must be set before buildPrimary, and finishPrimary must follow it, because
 * finishElementSet reads every object that buildElementSet creates. The parent supplies the member
 * count, the record name and the value variable that the constructor assigns.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BConstructor;
import org.syrabex.bones.base.BConstructorCall;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.LocalVariableDeclaration;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class AttributesJavaImplementation_2 implements DesignBuilderTargetBase.AttributesTargetInterface25
{
	public String fULL_NAME_ = "ROOT:DesignBuilder:Record:Attributes";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public int myRecordIndex_;
	public AttributesJavaImplementation_2 thisHack_;

	// attribute links
    public RecordJavaImplementation parent_;

	// Bones variables

	public BCodeBlock linkedCode0_;
	/**
	 * linkedCode0_ and parameters0_ are anchored into the constructor, and linkedCode1_ and
	 * parameters1_ into setAllAttributes; all four exist from construction, before either target
	 * is created.
	 */
	public BCodeBlock linkedCode1_;
	public BParameters parameters0_;
	public BParameters parameters1_;
	/**
	 * Created in buildElementSet but only named, typed and placed in the constructor body in
	 * finishElementSet.
	 */
	public LocalVariableDeclaration objectValueLocalVariable27_;
	public ParameterVariable target0ParameterVariable_;
	public BConstructor bonesConstructor_0_;
	public BCodeBlock constructorCodeBlock_0_;
	public BMethod setAllAttributesBonesMethod_1_;
	public BCodeBlock setAllAttributesMethodCodeBlock_1_;

	// LCRs
    public AttributeJavaImplementation_2[] attribute26Children_;
    public int attribute26ChildCount_;

	public AttributesJavaImplementation_2(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex)
    {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;

		linkedCode0_ = new BCodeBlock();
		linkedCode1_ = new BCodeBlock();
		parameters0_ = new BParameters();
		parameters1_ = new BParameters();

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
            AttributeJavaImplementation_2 [] buildLinkChildren = attribute26Children_;
            int linkedChildCount = attribute26ChildCount_;
			for (int linkedChildIndex = 0; linkedChildIndex < linkedChildCount; linkedChildIndex++)
            {
                // Children are built after this object's own elements, so their buildPrimary runs
                // with the constructor and method already created.
                AttributeJavaImplementation_2 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}

		doSearches();

		doSearches();

		return;
	}

	public final void finishPrimary()
	{
		// This object's constructor and method are completed before any child's finishPrimary
		// runs.
		finishElementSet();

		{
            AttributeJavaImplementation_2 [] finishLinkChildren = attribute26Children_;
            int linkedChildCountB = attribute26ChildCount_;
			for (int linkedChildIndexB = 0; linkedChildIndexB < linkedChildCountB; linkedChildIndexB++)
            {
                AttributeJavaImplementation_2 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}

		return;
	}

	public final void buildElementSet(BPackage packageAccess)
	{
		objectValueLocalVariable27_ = new LocalVariableDeclaration();
		String name = "target";
		target0ParameterVariable_ = new ParameterVariable(name);
		// The constructor and the method both go on the parent's recordAccessBonesClass_, which
		// must already exist when buildPrimary runs.
		bonesConstructor_0_ = parent_.recordAccessBonesClass_.addConstructor();
		constructorCodeBlock_0_ = bonesConstructor_0_.getCodeBlock();
		String nameStoreMethod = "setAllAttributes";
		BMethod method = new BMethod(nameStoreMethod);
		setAllAttributesBonesMethod_1_ = method;
		parent_.recordAccessBonesClass_.addInstanceMethod(method);
		setAllAttributesMethodCodeBlock_1_ = setAllAttributesBonesMethod_1_.getCodeBlock();

		// accessibilities
		setAllAttributesBonesMethod_1_.setPublic();

		return;
	}

	public final void finishElementSet()
	{
        BParameters parameters = bonesConstructor_0_.getParameters();
		// The constructor's explicit parameter is the single target variable, typed GRuntimeValue;
		// parameters0_ is then set as the anchor of the same list.
		parameters.addParameter(target0ParameterVariable_);
        TypeSettable type = target0ParameterVariable_.getTypeSettable();
		type.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
		parameters.setAnchor(parameters0_);
        LocalVariableDeclaration variable = objectValueLocalVariable27_;
		constructorCodeBlock_0_.addDeclareVariable(variable);
        TypeSettable variableType = variable.getTypeSettable();
		variableType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
        String nameStore = "objectValue";
		variable.setName(nameStore);
        BExpression value = variable.createValue();
        BExpression left = new BExpression();
        BExpression right = new BExpression();
		left.variable(parent_.value_BonesVariable0_);
        BConstructorCall constructorCall = right.constructorCall();
        TypeSettable constructorType = constructorCall.getTypeSettable();
		constructorType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
        ArgumentSet constructorArguments = constructorCall.getArgumentSet();
        BExpression argumentValue = constructorArguments.addNewArgument();
		argumentValue.primitiveInt(parent_.memberCountValue_);
        BExpression argumentValue_1 = constructorArguments.addNewArgument();
		argumentValue_1.primitiveString(parent_.recordNameValue_);
		// The local's initializer is an assignment: with member count 3 and record name Point it
		// reads roughly objectValue = v = new GRuntimeObject(3, "Point"), where v is the parent's
		// value_BonesVariable0_.
		value.binary(left, "=", right);
        // Emits target.setAsRuntimeObjectNoNotify(v, true, null) as the next statement, passing
        // the newly built object to the target.
        BExpression expression = constructorCodeBlock_0_.expression();
		expression.variable(target0ParameterVariable_);
		expression.chain();
        ArgumentSet call = expression.externalMethodCall("setAsRuntimeObjectNoNotify");
        BExpression argumentValue_2 = call.addNewArgument();
		argumentValue_2.variable(parent_.value_BonesVariable0_);
        BExpression argumentValue_3 = call.addNewArgument();
		argumentValue_3.primitiveBoolean(true);
        BExpression argumentValue_4 = call.addNewArgument();
		argumentValue_4.setNull();
		// Linked code is inserted only after the assignment and the call have been added to the
		// block.
		constructorCodeBlock_0_.insertCode(linkedCode0_);
        TypeSettable methodResultType = setAllAttributesBonesMethod_1_.getReturnTypeSettable();
		methodResultType.setResultType(parent_.recordAccessBonesClass_);
        BParameters parameters_1 = setAllAttributesBonesMethod_1_.getParameters();
		parameters_1.setAnchor(parameters1_);
		setAllAttributesMethodCodeBlock_1_.insertCode(linkedCode1_);
        BExpression result = setAllAttributesMethodCodeBlock_1_.returnNormal();
		// setAllAttributes returns this, typed as the record access class, so generated calls can
		// be chained.
		result.setThis();

		return;
	}

	// <linked elements>
	public final void setParent(RecordJavaImplementation parent)
	{
		parent_ = parent;
		return;
	}

	public final BConstructor getConstructorBonesVariable0()
	{
		return bonesConstructor_0_;
	}

	public final BMethod getSetAllAttributesBonesVariable1()
	{
		return setAllAttributesBonesMethod_1_;
	}

	// </linked elements>

	@Override
	public final void setAttributeChildCount(int count)
	{
        // Replaces any earlier array; a negative count throws NegativeArraySizeException.
        attribute26Children_ = new AttributeJavaImplementation_2[count];
		attribute26ChildCount_ = count;
		return;
	}

	@Override
	public final void setAttributeChild(int childNumber, int blockIndex)
	{
        // The child is fetched by blockIndex from base_, back-linked to this object, then stored
        // at slot childNumber, which must be below the count.
        AttributeJavaImplementation_2 childImpl = base_.getDirectAttributeBlock26(blockIndex);
		childImpl.setParent(this);
        attribute26Children_[childNumber] = childImpl;
		return;
	}
}
