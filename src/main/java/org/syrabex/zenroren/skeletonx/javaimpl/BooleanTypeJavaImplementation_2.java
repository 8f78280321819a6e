/*
 * Declares, for one boolean attribute of a record, two boolean parameters and the generated code
 * that stores each of them. buildElementSet creates two separate ParameterVariable objects with
 * the same name, taken from the parent attribute's name followed by "Value". finishElementSet adds
 * the first to the parent's parameters3_ list and the second to parameters7_, and types both as
 * boolean. It then writes two call chains, one into linkedCode2_ and one into linkedCode6_, each
 * of the form getField(member index) then setAsBooleanNoNotify(parameter). setParent must come
 * before buildPrimary, and buildPrimary before finishPrimary.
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

public final class BooleanTypeJavaImplementation_2 implements DesignBuilderTargetBase.BooleanTypeTargetInterface29 {
   public String fULL_NAME_ = "ROOT:DesignBuilder:Record:Attributes:Attribute:BooleanType";
   public ZenrorenDesignMainJavaBuilder base_;
   public boolean doOutput_;
   public BooleanTypeJavaImplementation_2 thisHack_;
   public int myRecordIndex_;
   public AttributeJavaImplementation_2 parent_;
   public ParameterVariable value0ParameterVariable_;
   public ParameterVariable value1ParameterVariable_;
/**
 * parent_ starts null and is set only by setParent.
 */
public BooleanTypeJavaImplementation_2(ZenrorenDesignMainJavaBuilder original__,boolean doOutput__,int myRecordIndex__){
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
 * doSearches does nothing here, so this phase only builds the two parameter variables.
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
   SimpleStringBuffer localStringBuffer1;
   String string1;
   // Both names come from the same attribute name, so the two variables have equal names but are
   // distinct objects, one per parameter list.
   localStringBuffer0 = new SimpleStringBuffer();
   localStringBuffer0.appendDecapitalised(parent_.attributeNameValue_);
   localStringBuffer0.append("Value");
   string0 = localStringBuffer0.toString();
   value0ParameterVariable_ = new ParameterVariable(string0);
   localStringBuffer1 = new SimpleStringBuffer();
   localStringBuffer1.appendDecapitalised(parent_.attributeNameValue_);
   localStringBuffer1.append("Value");
   string1 = localStringBuffer1.toString();
   value1ParameterVariable_ = new ParameterVariable(string1);
}

public final void finishElementSet(){
   BParameters parameters3;
   TypeSettable typeSettable0;
   BParameters parameters7;
   TypeSettable typeSettable1;
   BCodeBlock linkedCode;
   BExpression BEexpression7;
   ArgumentSet argumentSet1;
   BExpression BEexpressionLocal0;
   BCodeBlock linkedCode1;
   BExpression BEexpression8;
   ArgumentSet argumentSet2;
   BExpression BEexpressionLocal1;
   // The parameters are added and typed before the code blocks use them, with the first going to
   // parameters3_ and the second to parameters7_.
   parameters3 = parent_.parameters3_;
   parameters3.addParameter(value0ParameterVariable_);
   typeSettable0 = value0ParameterVariable_.getTypeSettable();
   typeSettable0.setBooleanResultType();
   parameters7 = parent_.parameters7_;
   parameters7.addParameter(value1ParameterVariable_);
   typeSettable1 = value1ParameterVariable_.getTypeSettable();
   typeSettable1.setBooleanResultType();
   // The first chain goes into linkedCode2_, starts from objectValueLocalVariable27_ two parent_
   // levels up, and passes value0ParameterVariable_.
   linkedCode = parent_.linkedCode2_;
   BEexpression7 = linkedCode.expression();
   BEexpression7.variable(parent_.parent_.objectValueLocalVariable27_);
   BEexpression7.chain();
   // getField receives the attribute's member index as an int literal, which selects the field
   // that setAsBooleanNoNotify then sets.
   argumentSet1 = BEexpression7.externalMethodCall("getField");
   BEexpressionLocal0 = argumentSet1.addNewArgument();
   BEexpressionLocal0.primitiveInt(parent_.memberIndexValue_);
   BEexpression7.chain();
   argumentSet1 = BEexpression7.externalMethodCall("setAsBooleanNoNotify");
   BEexpressionLocal0 = argumentSet1.addNewArgument();
   BEexpressionLocal0.variable(value0ParameterVariable_);
   // The second chain goes into linkedCode6_, starts from value_BonesVariable0_ three parent_
   // levels up, and passes value1ParameterVariable_. It uses the same member index as the first
   // chain.
   linkedCode1 = parent_.linkedCode6_;
   BEexpression8 = linkedCode1.expression();
   BEexpression8.variable(parent_.parent_.parent_.value_BonesVariable0_);
   BEexpression8.chain();
   argumentSet2 = BEexpression8.externalMethodCall("getField");
   BEexpressionLocal1 = argumentSet2.addNewArgument();
   BEexpressionLocal1.primitiveInt(parent_.memberIndexValue_);
   BEexpression8.chain();
   argumentSet2 = BEexpression8.externalMethodCall("setAsBooleanNoNotify");
   BEexpressionLocal1 = argumentSet2.addNewArgument();
   BEexpressionLocal1.variable(value1ParameterVariable_);
}

public final void setParent(AttributeJavaImplementation_2 arraycopyProxyViewpointParentObject){
   parent_ = arraycopyProxyViewpointParentObject;
}

}
