/*
 * Declares a boolean parameter for an attribute reached through two links. The parameter's name
 * comes from the attribute of a global peer of type BooleanTypeJavaImplementation_2, while its
 * parameter list and call come from parent_. buildElementSet creates the variable, named from the
 * peer's attribute name followed by "Value". finishElementSet adds it to parent_.parameters3_ as a
 * boolean and appends it as an argument to the parent's existing call, methodCallLink4_. setLinks
 * must be called before buildPrimary.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class BooleanTypeJavaImplementation_3 {
   public String fULL_NAME_ = "[Dual indirection]Attribute:BooleanType";
   public ZenrorenDesignMainJavaBuilder base_;
   public boolean doOutput_;
   public BooleanTypeJavaImplementation_3 thisHack_;
   public int myRecordIndex_;
   public AttributeJavaImplementation_3 parent_;
   public ParameterVariable value0ParameterVariable_;
   /**
    * Used only to obtain the attribute name, through globalPeer_.parent_.
    */
   public BooleanTypeJavaImplementation_2 globalPeer_;
public BooleanTypeJavaImplementation_3(ZenrorenDesignMainJavaBuilder original__,boolean doOutput__,int myRecordIndex__){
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

/**
 * Needs both globalPeer_ and the peer's own parent to be set, or a NullPointerException is thrown.
 */
public final void buildElementSet(BPackage packageAccess){
   SimpleStringBuffer localStringBuffer0;
   String string0;
   localStringBuffer0 = new SimpleStringBuffer();
   localStringBuffer0.appendDecapitalised(globalPeer_.parent_.attributeNameValue_);
   localStringBuffer0.append("Value");
   string0 = localStringBuffer0.toString();
   value0ParameterVariable_ = new ParameterVariable(string0);
}

public final void finishElementSet(){
   BParameters parameters3;
   TypeSettable typeSettable0;
   ArgumentSet methodCallLink0;
   BExpression argument2;
   parameters3 = parent_.parameters3_;
   parameters3.addParameter(value0ParameterVariable_);
   typeSettable0 = value0ParameterVariable_.getTypeSettable();
   typeSettable0.setBooleanResultType();
   // No new expression chain is built here; the variable is added as the next argument of the call
   // the parent has already created.
   methodCallLink0 = parent_.methodCallLink4_;
   argument2 = methodCallLink0.addNewArgument();
   argument2.variable(value0ParameterVariable_);
}

/**
 * Sets both links at once, and the build phases need both of them.
 */
public final void setLinks(AttributeJavaImplementation_3 arraycopyProxyViewpointparentObject,BooleanTypeJavaImplementation_2 globalPeerObject){
   globalPeer_ = globalPeerObject;
   parent_ = arraycopyProxyViewpointparentObject;
}

}
