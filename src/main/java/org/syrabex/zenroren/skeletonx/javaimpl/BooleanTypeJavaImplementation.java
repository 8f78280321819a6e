/*
 * Adds a boolean parameter to the parent attribute's parameter list and emits the statement that
 * stores it into that attribute's field on the target object. buildElementSet creates the
 * parameter, named from the attribute name. finishElementSet adds the parameter to parameters3_
 * and writes the store into the parent's linkedCode2_. setParent must come first, and buildPrimary
 * before finishPrimary, or value0ParameterVariable_ is still null.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class BooleanTypeJavaImplementation implements DesignBuilderTargetBase.BooleanTypeTargetInterface9
{
	public String fULL_NAME_ = "ROOT:DesignBuilder:Design:Attributes:Attribute:BooleanType";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public int myRecordIndex_;
	public BooleanTypeJavaImplementation thisHack_;

	// attribute links
    public AttributeJavaImplementation parent_;

	// Bones variables

	public ParameterVariable value0ParameterVariable_;

	public BooleanTypeJavaImplementation(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex)
    {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;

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

		doSearches();

		return;
	}

	public final void finishPrimary()
	{
		finishElementSet();

		return;
	}

	public final void buildElementSet(BPackage packageAccess)
	{
		SimpleStringBuffer buffer = new SimpleStringBuffer();
		// For an attribute name whose decapitalised form is active, the parameter is named
		// activeValue.
		buffer.appendDecapitalised(parent_.attributeNameValue_);
		buffer.append("Value");
		String name = buffer.toString();
		value0ParameterVariable_ = new ParameterVariable(name);

		return;
	}

	public final void finishElementSet()
	{
		// The parameter goes into the parent attribute's parameters3_ and is typed boolean.
		parent_.parameters3_.addParameter(value0ParameterVariable_);
        TypeSettable type = value0ParameterVariable_.getTypeSettable();
		type.setBooleanResultType();
        BExpression expression = parent_.linkedCode2_.expression();
		// Generates t.getField(i).setAsBooleanNoNotify(activeValue), with t the target local three
		// parent links up and i the parent's memberIndexValue_, so member index 4 gives
		// t.getField(4).
		expression.variable(parent_.parent_.parent_.targetLocalVariable55_);
		expression.chain();
        ArgumentSet call = expression.externalMethodCall("getField");
        BExpression argumentValue = call.addNewArgument();
		argumentValue.primitiveInt(parent_.memberIndexValue_);
		expression.chain();
        ArgumentSet call_1 = expression.externalMethodCall("setAsBooleanNoNotify");
        BExpression argumentValue_1 = call_1.addNewArgument();
		argumentValue_1.variable(value0ParameterVariable_);

		return;
	}

	// <linked elements>
	public final void setParent(AttributeJavaImplementation parent)
	{
		parent_ = parent;
		return;
	}

	// </linked elements>

}
