/*
 * Generates, for one double-typed attribute inside a group class, a parameter and the statement
 * that stores its value. The build pass names the parameter from the parent attribute's name. The
 * finish pass adds the parameter to the parent's parameters2_, types it as double and appends a
 * getField(...).setAsDoubleNoNotify(...) call to the parent's linkedCode3_. setParent must be
 * called before buildPrimary, and buildPrimary before finishPrimary.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class DoubleTypeJavaImplementation_1 implements DesignBuilderTargetBase.DoubleTypeTargetInterface18
{
public String fULL_NAME_;
public ZenrorenDesignMainJavaBuilder base_;
public boolean doOutput_;
public DoubleTypeJavaImplementation_1 thisHack_;
public int myRecordIndex_;
public AttributeJavaImplementation_1 parent_;
public org.syrabex.bones.base.ParameterVariable value0ParameterVariable_;

public DoubleTypeJavaImplementation_1(final ZenrorenDesignMainJavaBuilder base, final boolean doOutput,
	final int myRecordIndex)
{
fULL_NAME_="ROOT:DesignBuilder:Group:GroupClass:Attributes:Attribute:DoubleType";
doOutput_ = doOutput;	
myRecordIndex_ = myRecordIndex;
base_ = base;
thisHack_ = this;
}

public final ZenrorenDesignMainJavaBuilder getBuilderBase()
{
return base_;
}

public final void setup()
{
}

public final void doSearches()
{
}

public final void buildPrimary(final org.syrabex.bones.base.BPackage packageAccessBase)
{
org.syrabex.bones.base.BPackage packageAccess=packageAccessBase;
doSearches();
buildElementSet(packageAccess);
doSearches();
doSearches();
}

public final void finishPrimary()
{
finishElementSet();
}

public final void buildElementSet(final org.syrabex.bones.base.BPackage packageAccess)
{
// Parent Values...
String attributeNameValue=parent_.attributeNameValue_;
org.syrabex.solar.general.SimpleStringBuffer tmpParameterNameText=new org.syrabex.solar.general.SimpleStringBuffer();
// For an attribute named "Price", appendDecapitalised followed by the suffix gives "priceValue".
tmpParameterNameText.appendDecapitalised(attributeNameValue);
tmpParameterNameText.append("Value");
String parameterName=tmpParameterNameText.toString();
org.syrabex.bones.base.ParameterVariable parameterVar=new org.syrabex.bones.base.ParameterVariable(parameterName);
value0ParameterVariable_ = parameterVar;
}

public final void finishElementSet()
{
// value0ParameterVariable_ is only set in buildElementSet, so buildPrimary must have run before
// this.
parent_.parameters2_.addParameter(value0ParameterVariable_);
org.syrabex.bones.base.TypeSettable elementVariableType_0 = value0ParameterVariable_.getTypeSettable();
elementVariableType_0.setDoubleResultType();
// value_.getField(memberIndex).setAsDoubleNoNotify(value)
org.syrabex.bones.base.BExpression local_statementBlockExpression=parent_.linkedCode3_.expression();
{
// The chain starts from value_BonesVariable1_ on the object three parent links up, not from a
// targetLocalVariable55_ declaration. With memberIndexValue_ 2 and an attribute named "Price", the
// call reads value_.getField(2).setAsDoubleNoNotify(priceValue).
local_statementBlockExpression.variable(parent_.parent_.parent_.value_BonesVariable1_);
local_statementBlockExpression.chain();
org.syrabex.bones.base.ArgumentSet getFieldCall=local_statementBlockExpression.externalMethodCall("getField");
org.syrabex.bones.base.BExpression value_0=getFieldCall.addNewArgument();
value_0.primitiveInt(parent_.memberIndexValue_);
local_statementBlockExpression.chain();
org.syrabex.bones.base.ArgumentSet setValueCall=local_statementBlockExpression.externalMethodCall("setAsDoubleNoNotify");
org.syrabex.bones.base.BExpression value_1=setValueCall.addNewArgument();
value_1.variable(value0ParameterVariable_);
}
}
public final void setParent(final AttributeJavaImplementation_1 parent)
{
parent_ = parent;
}
}
