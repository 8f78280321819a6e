/*
 * Generates a class inside a bones package whose constructor creates a GRuntimeObject and whose
 * public getObjectValue method returns it, and drives the same generation for five lists of child
 * blocks. The work runs in two passes that must be called in order. buildPrimary creates the
 * class, the target_ field, the constructor and the method, then builds each child list.
 * finishPrimary then types and fills those members and finishes each child list. Children are
 * attached beforehand through the setXChildCount and setXChild pairs, which look blocks up in
 * base_ by index and make this object their parent. Child lists are visited in this order:
 * attributes, record references, record array references, group references, group array
 * references.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class DesignJavaImplementation implements DesignBuilderTargetBase.DesignTargetInterface1
{
public String fULL_NAME_;
public ZenrorenDesignMainJavaBuilder base_;
public boolean doOutput_;
public DesignJavaImplementation thisHack_;
public int myRecordIndex_;
public DesignBuilderJavaImplementation parent_;
/**
 * Exists from construction onwards, so statements can be added to it at any point before
 * finishElementSet inserts it into the generated constructor's code block, after the target
 * declaration.
 */
public org.syrabex.bones.base.BCodeBlock linkedCode0_;
/**
 * Created together with linkedCode0_; finishElementSet passes it to setAnchor on the generated
 * constructor's parameter list.
 */
public org.syrabex.bones.base.BParameters parameters0_;
public org.syrabex.bones.base.BClass designBuilderBonesClass_;
/**
 * Declaration of the constructor's local variable named "target". It is created in buildElementSet
 * but only named, typed and given its value in finishElementSet.
 */
public org.syrabex.bones.base.LocalVariableDeclaration targetLocalVariable55_;
public org.syrabex.bones.base.InstanceVariable target_BonesVariable0_;
public org.syrabex.bones.base.BConstructor bonesConstructor_1_;
public org.syrabex.bones.base.BCodeBlock constructorCodeBlock_1_;
public org.syrabex.bones.base.BMethod getObjectValueBonesMethod_2_;
public org.syrabex.bones.base.BCodeBlock getObjectValueMethodCodeBlock_2_;
/**
 * Each child array is allocated by its setXChildCount method, and the matching count field holds
 * that same length. The build and finish loops read the count, so before any count is set the
 * array stays null and the loops run zero times.
 */
public AttributesJavaImplementation[] attributes5Children_;
public int attributes5ChildCount_;
public RecordRefJavaImplementation[] recordRef11Children_;
public int recordRef11ChildCount_;
public RecordArrayRefJavaImplementation[] recordArrayRef12Children_;
public int recordArrayRef12ChildCount_;
public GroupRefJavaImplementation[] groupRef13Children_;
public int groupRef13ChildCount_;
public GroupArrayRefJavaImplementation[] groupArrayRef14Children_;
public int groupArrayRef14ChildCount_;
public String designNameValue_;
public int rootMemberCountValue_;

public DesignJavaImplementation(final ZenrorenDesignMainJavaBuilder base, final boolean doOutput,
	final int myRecordIndex, final String fv_designNameValue_, final int fv_rootMemberCountValue_)
{
fULL_NAME_="ROOT:DesignBuilder:Design";
doOutput_ = doOutput;	
myRecordIndex_ = myRecordIndex;
base_ = base;
thisHack_ = this;
// Store the design values and create the shared code blocks...
designNameValue_ = fv_designNameValue_;
rootMemberCountValue_ = fv_rootMemberCountValue_;
linkedCode0_ = new org.syrabex.bones.base.BCodeBlock();
parameters0_ = new org.syrabex.bones.base.BParameters();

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
// The design's own class, field, constructor and method are created before any child is built, so
// all of them exist by the time any finishPrimary runs.
buildElementSet(packageAccess);
doSearches();
{
// Build multipled instance; Attributes
AttributesJavaImplementation[] attributeN=attributes5Children_;
int zenrorenTmp_1=attributes5ChildCount_;
// Loops to the stored count, not the array length; with a count of zero, or before
// setAttributesChildCount has been called, nothing runs.
for (int i=0;i<zenrorenTmp_1;i++)
{
AttributesJavaImplementation attributeC=attributeN[i];
attributeC.buildPrimary(packageAccess);
}
}
doSearches();
{
// Build multipled instance; Record Reference
RecordRefJavaImplementation[] recordRefN=recordRef11Children_;
int zenrorenTmp_2=recordRef11ChildCount_;
for (int i=0;i<zenrorenTmp_2;i++)
{
RecordRefJavaImplementation recordRefC=recordRefN[i];
recordRefC.buildPrimary(packageAccess);
}
}
doSearches();
{
// Build multipled instance; Record Array Reference
RecordArrayRefJavaImplementation[] recordArrayRefN=recordArrayRef12Children_;
int zenrorenTmp_3=recordArrayRef12ChildCount_;
for (int i=0;i<zenrorenTmp_3;i++)
{
RecordArrayRefJavaImplementation recordArrayRefC=recordArrayRefN[i];
recordArrayRefC.buildPrimary(packageAccess);
}
}
doSearches();
{
// Build multipled instance; Group Reference
GroupRefJavaImplementation[] groupRefN=groupRef13Children_;
int zenrorenTmp_4=groupRef13ChildCount_;
for (int i=0;i<zenrorenTmp_4;i++)
{
GroupRefJavaImplementation groupRefC=groupRefN[i];
groupRefC.buildPrimary(packageAccess);
}
}
doSearches();
{
// Build multipled instance; Group Array Reference
GroupArrayRefJavaImplementation[] groupArrayRefN=groupArrayRef14Children_;
int zenrorenTmp_5=groupArrayRef14ChildCount_;
for (int i=0;i<zenrorenTmp_5;i++)
{
GroupArrayRefJavaImplementation groupArrayRefC=groupArrayRefN[i];
groupArrayRefC.buildPrimary(packageAccess);
}
}
doSearches();
doSearches();
}

public final void finishPrimary()
{
// finishElementSet dereferences target_BonesVariable0_, bonesConstructor_1_ and
// getObjectValueBonesMethod_2_, which only buildElementSet sets, so calling finishPrimary before
// buildPrimary throws NullPointerException.
finishElementSet();
{
// Finish primary multipled instance; Attributes
AttributesJavaImplementation[] attributeN=attributes5Children_;
int zenrorenTmp_6=attributes5ChildCount_;
for (int i=0;i<zenrorenTmp_6;i++)
{
AttributesJavaImplementation attributeC=attributeN[i];
attributeC.finishPrimary();
}
}
{
// Finish primary muliple instance; Record Reference
RecordRefJavaImplementation[] recordRefN=recordRef11Children_;
int zenrorenTmp_7=recordRef11ChildCount_;
for (int i=0;i<zenrorenTmp_7;i++)
{
RecordRefJavaImplementation recordRefC=recordRefN[i];
recordRefC.finishPrimary();
}
}
{
// Finish primary multiple instance; Record Array Reference
RecordArrayRefJavaImplementation[] recordArrayRefN=recordArrayRef12Children_;
int zenrorenTmp_8=recordArrayRef12ChildCount_;
for (int i=0;i<zenrorenTmp_8;i++)
{
RecordArrayRefJavaImplementation recordArrayRefC=recordArrayRefN[i];
recordArrayRefC.finishPrimary();
}
}
{
// Finish primary multiple instance; Group Reference
GroupRefJavaImplementation[] groupRefN=groupRef13Children_;
int zenrorenTmp_9=groupRef13ChildCount_;
for (int i=0;i<zenrorenTmp_9;i++)
{
GroupRefJavaImplementation groupRefC=groupRefN[i];
groupRefC.finishPrimary();
}
}
{
// Finish primary multiple instance; Group Array Reference
GroupArrayRefJavaImplementation[] groupArrayRefN=groupArrayRef14Children_;
int zenrorenTmp_10=groupArrayRef14ChildCount_;
for (int i=0;i<zenrorenTmp_10;i++)
{
GroupArrayRefJavaImplementation groupArrayRefC=groupArrayRefN[i];
groupArrayRefC.finishPrimary();
}
}
}

public final void buildElementSet(final org.syrabex.bones.base.BPackage packageAccess)
{
org.syrabex.solar.general.SimpleStringBuffer tmpClassNameText=new org.syrabex.solar.general.SimpleStringBuffer();
// With a design name of "order", appendCapitalised gives "Order", and the suffix makes the class
// name "OrderDesignBuilder".
tmpClassNameText.appendCapitalised(designNameValue_);
tmpClassNameText.append("DesignBuilder");
String className=tmpClassNameText.toString();
org.syrabex.bones.base.BClass classLocal=new org.syrabex.bones.base.BClass(className,true);
// The class is registered in the package here; its members are added to it below and in
// finishElementSet.
packageAccess.addType(classLocal);
designBuilderBonesClass_ = classLocal;
targetLocalVariable55_ = new org.syrabex.bones.base.LocalVariableDeclaration();
// Make target_... instance member variable
String target_Name="target_";
// The field is only configured here. It is added to the class and given its type in
// finishElementSet, after the children's build pass.
target_BonesVariable0_ = new org.syrabex.bones.base.InstanceVariable(target_Name);
target_BonesVariable0_.setFinal();
target_BonesVariable0_.setPrivate();
// Create constructor...
bonesConstructor_1_ = designBuilderBonesClass_.addConstructor();
constructorCodeBlock_1_ = bonesConstructor_1_.getCodeBlock();
// Create getObjectValue method...
String getObjectValueMethodName="getObjectValue";
// The method is added to the class now with public access, but its return type and return
// statement are only set in finishElementSet.
org.syrabex.bones.base.BMethod getObjectValueMethod=new org.syrabex.bones.base.BMethod(getObjectValueMethodName);
getObjectValueBonesMethod_2_ = getObjectValueMethod;
designBuilderBonesClass_.addInstanceMethod(getObjectValueMethod);
getObjectValueMethodCodeBlock_2_ = getObjectValueBonesMethod_2_.getCodeBlock();
getObjectValueBonesMethod_2_.setPublic();
}

public final void finishElementSet()
{
// Create Declaration of Variable (Instance Variable) target_...
org.syrabex.bones.base.TypeSettable classLocalFinalVariableType_0 = target_BonesVariable0_.getTypeSettable();
{
// Add instance variable target_...
designBuilderBonesClass_.addInstanceVariable(target_BonesVariable0_);
}
// The type is set after the variable has been added to the class, on the same TypeSettable
// obtained from the variable.
classLocalFinalVariableType_0.setExternalType("org","ffd2","solar","language","GRuntimeObject");
org.syrabex.bones.base.BParameters parameters_0 = bonesConstructor_1_.getParameters();
// Ties the generated constructor's parameter list to the parameters0_ object that has existed
// since construction.
parameters_0.setAnchor(parameters0_);
org.syrabex.bones.base.LocalVariableDeclaration statement187=targetLocalVariable55_;
// The declaration is added to the constructor code before linkedCode0_ is inserted below, and this
// sets it ahead of the linked statements in the call order.
constructorCodeBlock_1_.addDeclareVariable(statement187);
org.syrabex.bones.base.TypeSettable statement187Variable_type=statement187.getTypeSettable();
statement187Variable_type.setExternalType("org","ffd2","solar","language","GRuntimeObject");
String statement187Variable_name="target";
statement187.setName(statement187Variable_name);
org.syrabex.bones.base.BExpression statement187Value_0=statement187.createValue();
// target_ = new GRuntimeObject(rootMemberCount, designName)
{
org.syrabex.bones.base.BExpression varRef=new org.syrabex.bones.base.BExpression();
org.syrabex.bones.base.BExpression value_blot=new org.syrabex.bones.base.BExpression();
varRef.variable(target_BonesVariable0_);
org.syrabex.bones.base.BConstructorCall constructorCallAccess=value_blot.constructorCall();
org.syrabex.bones.base.TypeSettable constructorName=constructorCallAccess.getTypeSettable();
constructorName.setExternalType("org","ffd2","solar","language","GRuntimeObject");
org.syrabex.bones.base.ArgumentSet argumentsAccess=constructorCallAccess.getArgumentSet();
org.syrabex.bones.base.BExpression value_0=argumentsAccess.addNewArgument();
// Arguments are added in this order: the member count as an int literal, then the design name as a
// string literal.
value_0.primitiveInt(rootMemberCountValue_);
org.syrabex.bones.base.BExpression value_1=argumentsAccess.addNewArgument();
value_1.primitiveString(designNameValue_);
// The local's initial value is the assignment itself, so the generated line has the shape
// GRuntimeObject target = target_ = new GRuntimeObject(...), and both the local and the field
// refer to one object. For example, a count of 4 and the name "order" give the arguments (4,
// "order").
statement187Value_0.binary(varRef,"=",value_blot);
}
// Add self constructor stuff...
constructorCodeBlock_1_.insertCode(linkedCode0_);
org.syrabex.bones.base.TypeSettable getObjectValueReturnTypeSettable=getObjectValueBonesMethod_2_.getReturnTypeSettable();
getObjectValueReturnTypeSettable.setExternalType("org","ffd2","solar","language","GRuntimeObject");
org.syrabex.bones.base.BParameters getObjectValueParametersAccess=getObjectValueBonesMethod_2_.getParameters();
// Add getObjectValue stuff...
// Create return statement
{
// The generated getObjectValue returns the target_ field, not the constructor's local "target".
org.syrabex.bones.base.BExpression returnStatement=getObjectValueMethodCodeBlock_2_.returnNormal();
{
returnStatement.variable(target_BonesVariable0_);
}
}
}

public final void setParent(final DesignBuilderJavaImplementation parent)
{
parent_ = parent;
}

/**
 * This getter and the two below it return null until buildElementSet has run.
 */
public final org.syrabex.bones.base.InstanceVariable getTarget_BonesVariable0()
{
return target_BonesVariable0_;
}

public final org.syrabex.bones.base.BConstructor getConstructorBonesVariable1()
{
return bonesConstructor_1_;
}

public final org.syrabex.bones.base.BMethod getGetObjectValueBonesVariable2()
{
return getObjectValueBonesMethod_2_;
}

// ---------------- Static Multipled Blot Design Target Interface BlotMethods --------------------
public final void setAttributesChildCount(final int attributesChildCount)
{
// A second call replaces the array and drops any children stored earlier. A negative count throws
// NegativeArraySizeException.
attributes5Children_=new AttributesJavaImplementation[attributesChildCount];
attributes5ChildCount_=attributesChildCount;
}

public final void setAttributesChild(final int attributesChild,final int attributesBlockIndex)
{
// Looks the block up in base_ by block index, makes this design its parent and stores it at the
// child slot. A slot outside 0 to count-1 throws ArrayIndexOutOfBoundsException, and setting one
// slot twice keeps the later block.
AttributesJavaImplementation attributesChildBlock=base_.getDirectAttributesBlock5(attributesBlockIndex);
attributesChildBlock.setParent(this);
attributes5Children_[attributesChild]=attributesChildBlock;
}
/**
 * The record reference pair follows the same pattern as the attribute pair, and so do the record
 * array, group and group array pairs below. Each count setter must run before its child setter.
 */
public final void setRecordRefChildCount(final int recordRefChildCount)
{
recordRef11Children_=new RecordRefJavaImplementation[recordRefChildCount];
recordRef11ChildCount_=recordRefChildCount;
}

public final void setRecordRefChild(final int recordRefChild,final int recordRefBlockIndex)
{
RecordRefJavaImplementation recordRefChildBlock=base_.getDirectRecordRefBlock11(recordRefBlockIndex);
recordRefChildBlock.setParent(this);
recordRef11Children_[recordRefChild]=recordRefChildBlock;
}
public final void setRecordArrayRefChildCount(final int recordArrayRefChildCount)
{
recordArrayRef12Children_=new RecordArrayRefJavaImplementation[recordArrayRefChildCount];
recordArrayRef12ChildCount_=recordArrayRefChildCount;
}

public final void setRecordArrayRefChild(final int recordArrayRefChild,final int recordArrayRefBlockIndex)
{
RecordArrayRefJavaImplementation recordArrayRefChildBlock=base_.getDirectRecordArrayRefBlock12(recordArrayRefBlockIndex);
recordArrayRefChildBlock.setParent(this);
recordArrayRef12Children_[recordArrayRefChild]=recordArrayRefChildBlock;
}
public final void setGroupRefChildCount(final int groupRefChildCount)
{
groupRef13Children_=new GroupRefJavaImplementation[groupRefChildCount];
groupRef13ChildCount_=groupRefChildCount;
}

public final void setGroupRefChild(final int groupRefChild,final int groupRefBlockIndex)
{
GroupRefJavaImplementation groupRefChildBlock=base_.getDirectGroupRefBlock13(groupRefBlockIndex);
groupRefChildBlock.setParent(this);
groupRef13Children_[groupRefChild]=groupRefChildBlock;
}
public final void setGroupArrayRefChildCount(final int groupArrayRefChildCount)
{
groupArrayRef14Children_=new GroupArrayRefJavaImplementation[groupArrayRefChildCount];
groupArrayRef14ChildCount_=groupArrayRefChildCount;
}

public final void setGroupArrayRefChild(final int groupArrayRefChild,final int groupArrayRefBlockIndex)
{
GroupArrayRefJavaImplementation groupArrayRefChildBlock=base_.getDirectGroupArrayRefBlock14(groupArrayRefBlockIndex);
groupArrayRefChildBlock.setParent(this);
groupArrayRef14Children_[groupArrayRefChild]=groupArrayRefChildBlock;
}
public final String getDesignNameStringValue()
{
return designNameValue_;
}
public final int getRootMemberCountIntValue()
{
return rootMemberCountValue_;
}
}
