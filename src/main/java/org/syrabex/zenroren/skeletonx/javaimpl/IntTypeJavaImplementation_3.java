package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Int attribute reached through a global peer. It implements no target interface. It adds an int
 * parameter and passes it as an argument of the parent's linked method call.
 */
public final class IntTypeJavaImplementation_3 {
  /**
   *  The full descriptor for this block.
   */
  public String fULL_NAME_ = "[Dual indirection]Attribute:IntType";
  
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
  public IntTypeJavaImplementation_3 thisHack_;
  
  // Own refs
  
  /**
   *  The parent Attribute block implementation that owns this object.
   */
  public AttributeJavaImplementation_3 parent_;
  
  /**
   *  The global peer block implementation.
   */
  public IntTypeJavaImplementation_2 globalPeer_;
  
  public int myRecordIndex_;
  
  // "output" methods
  public ParameterVariable value0ParameterVariable_  ; 
  
  /**
   *  Creates a new object of this type. Setup must be called afterwards.
   */
   public IntTypeJavaImplementation_3(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex) {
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
    // The name is taken from the global peer's parent, not this object's parent. setLinks must
    // therefore run before buildPrimary, with a peer whose parent is already set.
    value2.appendDecapitalised(this.globalPeer_.parent_.attributeNameValue_ ) ; 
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
    // The parent's parameter list must already exist when finishPrimary runs.
    value0 = this.parent_.parameters0_ ; 
    value0.addParameter(this.value0ParameterVariable_) ; 
    TypeSettable sRC_o0;
    sRC_o0 = this.value0ParameterVariable_.getTypeSettable() ; 
    sRC_o0.setIntResultType() ; 
    
    // The value is passed as an argument of the parent's linked method call
    ArgumentSet value1;
    // Argument order in methodCallLink7_ follows the order in which attribute children run
    // finishElementSet.
    value1 = this.parent_.methodCallLink7_ ; 
    BExpression value2;
    value2 = value1.addNewArgument() ; 
    value2.variable(this.value0ParameterVariable_) ; 
  }
  
  //  "Setup" method for attributes and unordered child elements
  
  /**
   *  Sets the parent java java object that implements the processing for this
   *  object.
   */
   public final void setLinks(AttributeJavaImplementation_3 parent, IntTypeJavaImplementation_2 globalPeer) {
    // Both links are set together. buildElementSet needs globalPeer_, and finishElementSet needs
    // parent_.
    this.parent_ = parent;
    this.globalPeer_ = globalPeer;
  }
}
