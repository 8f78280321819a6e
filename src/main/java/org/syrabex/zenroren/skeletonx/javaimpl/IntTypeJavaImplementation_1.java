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

public final class IntTypeJavaImplementation_1 implements DesignBuilderTargetBase.IntTypeTargetInterface20 {
  /**
   *  The full descriptor for this block.
   */
  public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass:Attributes:Attribute:IntType";
  
  /**
   *  A reference back to the DesignBuilder real target.
   */
  public ZenrorenDesignMainJavaBuilder base_;
  
  /**
   *  Whether output thread is turned on or off.
   */
  public boolean doOutput_;
  
  /**
   *  A private type safe clone of this object.
   */
  public IntTypeJavaImplementation_1 thisHack_;
  
  // Own refs
  
  /**
   *  The parent Attribute block implementation that owns this object.
   */
  public AttributeJavaImplementation_1 parent_;
  
  public int myRecordIndex_;
  
  // "output" methods
  public ParameterVariable value0ParameterVariable_  ; 
  
  /**
   *  Creates a new object of this type. Setup must be called afterwards.
   */
   public IntTypeJavaImplementation_1(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex) {
    this.myRecordIndex_ = myRecordIndex;
    this.base_ = base;
    this.doOutput_ = doOutput;
    this.thisHack_ = this;
  }
  
  /**
   *  Returns the reference to the main builder object.
   *  
   *  @return The main builder object.
   */
   public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
    return this.base_;
  }
  
  /**
   *  Called after all sections are confirmed valid and whose links can be read
   *  statically.
   */
   public final void setup() {
  }
  
  /**
   *  Do reference searches.
   */
   public final void doSearches() {
  }
  
  /**
   *  Build the primary critical code section.
   *  
   *  @param packageAccessBase The top level package to use for package external to
   *     metiew.
   */
   public final void buildPrimary(BPackage packageAccessBase) {
    BPackage packageAccess = packageAccessBase;
    // Next, do "primary" element search
    doSearches();
    // Build any new elements
    buildElementSet(packageAccess);
    // Do searches byfore linking
    doSearches();
    // Finally, do "secondary" element search
    doSearches();
  }
  
  /**
   *  Set links to built elements, and then finish setup of new elements.
   */
   public final void finishPrimary() {
    finishElementSet();
  }
  
  /**
   *  Build any new elements.
   *  
   *  @param packageAccess The top level package to use for package external to
   *     metiew.
   */
   public final void buildElementSet(BPackage packageAccess) {
    SimpleStringBuffer  value2;
    value2 = new SimpleStringBuffer() ; 
    // The attribute name decapitalised plus "Value". For example, "Size" gives "sizeValue".
    value2.appendDecapitalised(this.parent_.attributeNameValue_ ) ; 
    value2.append( "Value" ) ; 
    String value3;
    value3 = value2.toString() ; 
    this.value0ParameterVariable_ = new ParameterVariable( value3 ) ; 
  }
  
  /**
   *  Fill out the attributes of all new objects, and perform initial configuration
   *  of any objects if possible.
   */
   public final void finishElementSet() {
    // Per element type processing
    BParameters value0;
    // parameters0_ and linkedCode0_ of the parent must already exist, which means the parent's
    // elements must be built before this runs.
    value0 = this.parent_.parameters0_ ; 
    value0.addParameter(this.value0ParameterVariable_) ; 
    TypeSettable sRC_o0;
    sRC_o0 = this.value0ParameterVariable_.getTypeSettable() ; 
    sRC_o0.setIntResultType() ; 
    BCodeBlock value1;
    value1 = this.parent_.linkedCode0_ ; 
    BExpression value2;
    value2 = value1.expression() ; 
    // The written object is value_BonesVariable1_ of the owner three levels up.
    value2.variable(this.parent_.parent_.parent_.value_BonesVariable1_) ; 
    value2.chain() ; 
    ArgumentSet value3;
    value3 = value2.externalMethodCall( "getField" ) ; 
    BExpression value4;
    value4 = value3.addNewArgument() ; 
    // The parent attribute's member index selects the field that this parameter writes.
    value4.primitiveInt( this.parent_.memberIndexValue_ ) ; 
    value2.chain() ; 
    ArgumentSet value5;
    value5 = value2.externalMethodCall( "setAsIntNoNotify" ) ; 
    BExpression value6;
    value6 = value5.addNewArgument() ; 
    value6.variable(this.value0ParameterVariable_) ; 
  }
  
  //  "Setup" method for attributes and unordered child elements
  
  /**
   *  Sets the parent java java object that implements the processing for this
   *  object.
   */
   public final void setParent(AttributeJavaImplementation_1 parent) {
    this.parent_ = parent;
  }
}
