/*
 * Declares, for one boolean attribute in a group class, a boolean parameter and the generated code
 * that stores it. buildPrimary runs buildElementSet, which creates a ParameterVariable named from
 * the parent attribute's name followed by "Value". finishPrimary runs finishElementSet, which adds
 * that parameter to the parent's parameters3_ list, types it as boolean, and appends a call chain
 * to the parent's linkedCode2_ block that passes the parameter to setAsBooleanNoNotify. setParent
 * must come before buildPrimary, and buildPrimary before finishPrimary, because each phase reads
 * state set by the step before it.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class BooleanTypeJavaImplementation_1 implements DesignBuilderTargetBase.BooleanTypeTargetInterface19 {
   public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass:Attributes:Attribute:BooleanType";
   public ZenrorenDesignMainJavaBuilder base_;
   public boolean doOutput_;
   public BooleanTypeJavaImplementation_1 thisHack_;
   public int myRecordIndex_;
   public AttributeJavaImplementation_1 parent_;
   public ParameterVariable value0ParameterVariable_;
/**
 * Leaves parent_ null, so setParent has to be called before either build phase runs.
 */
public BooleanTypeJavaImplementation_1(ZenrorenDesignMainJavaBuilder original__,boolean doOutput__,int myRecordIndex__){
   myRecordIndex_ = myRecordIndex__;
   base_ = original__;
   doOutput_ = doOutput__;
   thisHack_ = this ;
}

public final ZenrorenDesignMainJavaBuilder getBuilderBase(){
   return base_;
}

public final void setup(){
               ;
}

public final void doSearches(){
               ;
}

/**
 * The doSearches calls are no-ops in this class, so the only work here is buildElementSet.
 */
public final void buildPrimary(BPackage packageAccessBase) {
   BPackage packageAccess;
   packageAccess = packageAccessBase;
   doSearches();
   buildElementSet(packageAccess);
   doSearches();
   doSearches();
}

public final void finishPrimary() {
   finishElementSet();
}

public final void buildElementSet(BPackage packageAccess){
   SimpleStringBuffer localStringBuffer0;
   String string0;
   localStringBuffer0 = new SimpleStringBuffer();
   // Reads parent_, so an unset parent throws NullPointerException here.
   localStringBuffer0.appendDecapitalised(parent_.attributeNameValue_);
   localStringBuffer0.append("Value");
   string0 = localStringBuffer0.toString();
   value0ParameterVariable_ = new ParameterVariable(string0);
}

public final void finishElementSet(){
   BParameters parameters3;
   TypeSettable typeSettable0;
   BCodeBlock linkedCode;
   BExpression BEexpression6;
   ArgumentSet argumentSet1;
   BExpression BEexpressionLocal0;
   // Registers the parameter with the parent's list before any code refers to it, and also fixes
   // its type as boolean.
   parameters3 = parent_.parameters3_;
   parameters3.addParameter(value0ParameterVariable_);
   typeSettable0 = value0ParameterVariable_.getTypeSettable();
   typeSettable0.setBooleanResultType();
   linkedCode = parent_.linkedCode2_;
   BEexpression6 = linkedCode.expression();
   // The chain starts from a variable held by the attribute's grandparent's parent, three levels
   // up the parent_ links.
   BEexpression6.variable(parent_.parent_.parent_.value_BonesVariable1_);
   BEexpression6.chain();
   // The first call in the chain is getField, with the attribute's member index as an int literal
   // argument.
   argumentSet1 = BEexpression6.externalMethodCall("getField");
   BEexpressionLocal0 = argumentSet1.addNewArgument();
   BEexpressionLocal0.primitiveInt(parent_.memberIndexValue_);
   BEexpression6.chain();
   // argumentSet1 is reassigned to the second call's arguments, so the value argument goes to
   // setAsBooleanNoNotify and not to getField.
   argumentSet1 = BEexpression6.externalMethodCall("setAsBooleanNoNotify");
   BEexpressionLocal0 = argumentSet1.addNewArgument();
   BEexpressionLocal0.variable(value0ParameterVariable_);
}

public final void setParent(AttributeJavaImplementation_1 arraycopyProxyViewpointParentObject){
   parent_ = arraycopyProxyViewpointParentObject;
}

}
