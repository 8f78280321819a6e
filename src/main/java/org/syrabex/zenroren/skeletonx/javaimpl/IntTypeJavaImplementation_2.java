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

/**
 * Int attribute of a record. It feeds two generated methods of the parent attribute: one through
 * parameters0_ and linkedCode0_, the other through parameters4_ and linkedCode4_. Each gets its
 * own int parameter and its own setAsIntNoNotify statement.
 */
public final class IntTypeJavaImplementation_2 implements DesignBuilderTargetBase.IntTypeTargetInterface30 {
  /**
   *  The full descriptor for this block.
   */
  public String fULL_NAME_ = "ROOT:DesignBuilder:Record:Attributes:Attribute:IntType";
  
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
  public IntTypeJavaImplementation_2 thisHack_;
  
  // Own refs
  
  /**
   *  The parent Attribute block implementation that owns this object.
   */
  public AttributeJavaImplementation_2 parent_;
  
  public int myRecordIndex_;
  
  // "output" methods
  public ParameterVariable value0ParameterVariable_  ; 
  
  /**
   * A separate variable from value0ParameterVariable_, even though its name is identical. Each is
   * added to a different parameter list.
   */
  public ParameterVariable value1ParameterVariable_  ; 
  
  /**
   *  Creates a new object of this type. Setup must be called afterwards.
   */
   public IntTypeJavaImplementation_2(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex) {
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
    {
      SimpleStringBuffer  value2;
      value2 = new SimpleStringBuffer() ; 
      value2.appendDecapitalised(this.parent_.attributeNameValue_ ) ; 
      value2.append( "Value" ) ; 
      String value3;
      value3 = value2.toString() ; 
      this.value0ParameterVariable_ = new ParameterVariable( value3 ) ; 
    }
    {
      // Same naming rule as the block above. For example, "Width" gives "widthValue" for both
      // parameters, one per method.
      SimpleStringBuffer  value4;
      value4 = new SimpleStringBuffer() ; 
      value4.appendDecapitalised(this.parent_.attributeNameValue_ ) ; 
      value4.append( "Value" ) ; 
      String value5;
      value5 = value4.toString() ; 
      this.value1ParameterVariable_ = new ParameterVariable( value5 ) ; 
    }
  }
  
  /**
   *  Fill out the attributes of all new objects, and perform initial configuration
   *  of any objects if possible.
   */
   public final void finishElementSet() {
    // Per element type processing
    {
      BParameters loc_param_0;
      loc_param_0 = this.parent_.parameters0_ ; 
      loc_param_0.addParameter(this.value0ParameterVariable_) ; 
      TypeSettable sRC_o0;
      sRC_o0 = this.value0ParameterVariable_.getTypeSettable() ; 
      sRC_o0.setIntResultType() ; 
    }
    {
      BParameters loc_param_10;
      // The second method's parameter list. The parameter must be value1, because value0 already
      // belongs to parameters0_.
      loc_param_10 = this.parent_.parameters4_ ; 
      loc_param_10.addParameter(this.value1ParameterVariable_) ; 
      TypeSettable sRC_o11;
      sRC_o11 = this.value1ParameterVariable_.getTypeSettable() ; 
      sRC_o11.setIntResultType() ; 
    }
    {
      BCodeBlock loc_codeblock_4;
      loc_codeblock_4 = this.parent_.linkedCode0_ ; 
      BExpression loc_exp_5;
      loc_exp_5 = loc_codeblock_4.expression() ; 
      // First method: writes through the objectValue local of the owner two levels up.
      loc_exp_5.variable(this.parent_.parent_.objectValueLocalVariable27_) ; 
      loc_exp_5.chain() ; 
      ArgumentSet loc_ams_6;
      loc_ams_6 = loc_exp_5.externalMethodCall( "getField" ) ; 
      BExpression loc_exp_7;
      loc_exp_7 = loc_ams_6.addNewArgument() ; 
      loc_exp_7.primitiveInt( this.parent_.memberIndexValue_ ) ; 
      loc_exp_5.chain() ; 
      ArgumentSet loc_ams_8;
      loc_ams_8 = loc_exp_5.externalMethodCall( "setAsIntNoNotify" ) ; 
      BExpression loc_exp_9;
      loc_exp_9 = loc_ams_8.addNewArgument() ; 
      loc_exp_9.variable(this.value0ParameterVariable_) ; 
    }
    {
      BCodeBlock loc_codeblock_14;
      loc_codeblock_14 = this.parent_.linkedCode4_ ; 
      BExpression loc_exp_15;
      loc_exp_15 = loc_codeblock_14.expression() ; 
      // Second method: writes through value_BonesVariable0_ of the owner three levels up, at the
      // same member index as the first.
      loc_exp_15.variable(this.parent_.parent_.parent_.value_BonesVariable0_) ; 
      loc_exp_15.chain() ; 
      ArgumentSet loc_ams_16;
      loc_ams_16 = loc_exp_15.externalMethodCall( "getField" ) ; 
      BExpression loc_exp_17;
      loc_exp_17 = loc_ams_16.addNewArgument() ; 
      loc_exp_17.primitiveInt( this.parent_.memberIndexValue_ ) ; 
      loc_exp_15.chain() ; 
      ArgumentSet loc_ams_18;
      loc_ams_18 = loc_exp_15.externalMethodCall( "setAsIntNoNotify" ) ; 
      BExpression loc_exp_19;
      loc_exp_19 = loc_ams_18.addNewArgument() ; 
      loc_exp_19.variable(this.value1ParameterVariable_) ; 
    }
  }
  
  //  "Setup" method for attributes and unordered child elements
  
  /**
   *  Sets the parent java java object that implements the processing for this
   *  object.
   */
   public final void setParent(AttributeJavaImplementation_2 parent) {
    this.parent_ = parent;
  }
}
