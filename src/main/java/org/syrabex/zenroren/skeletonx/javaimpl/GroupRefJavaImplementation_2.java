package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BConstructorCall;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.LocalVariableDeclaration;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Handles a group reference member of a record. It adds two public instance methods to the parent
 * record's access class: "set<RefName>Group", which takes a group object, and
 * "create<RefName>Group", which returns a new group object. Call order is constructor, setParent,
 * setup, buildPrimary, then finishPrimary.
 */
public final class GroupRefJavaImplementation_2 implements DesignBuilderTargetBase.GroupRefTargetInterface33 {
  /**
   *  The full descriptor for this block.
   */
  public String fULL_NAME_ = "ROOT:DesignBuilder:Record:GroupRef";
  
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
  public GroupRefJavaImplementation_2 thisHack_;
  
  // Own refs
  
  /**
   *  The parent Record child implementation that owns this object.
   */
  public RecordJavaImplementation parent_;
  
  public int myRecordIndex_;
  
  //  Local attribute values
  public int memberIndexValue_ ; 
  
  public String refNameValue_ ; 
  
  /**
   * Index of the group block that setup resolves into groupValue_.
   */
  public int groupRecordIndex_ ; 
  
  // "output" methods
  public ArgumentSet methodCallLink0_  ; 
  
  /**
   * One object with two roles. It is the setter's declared parameter and also the variable used in
   * the argument held by methodCallLink0_.
   */
  public ParameterVariable value0ParameterVariable_  ; 
  
  public LocalVariableDeclaration resultLocalVariable30_  ; 
  
  public BMethod setGroupBonesMethod_0_  ; 
  
  public BCodeBlock setGroupMethodCodeBlock_0_  ; 
  
  public BMethod createGroupBonesMethod_1_  ; 
  
  public BCodeBlock createGroupMethodCodeBlock_1_  ; 
  
  // Linked child refnames, etc.
  public GroupJavaImplementation groupValue_  ; 
  
  /**
   *  Creates a new object of this type. Setup must be called afterwards.
   */
   public GroupRefJavaImplementation_2(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex, int memberIndexValue , String refNameValue , int groupRecordIndex ) {
    this.myRecordIndex_ = myRecordIndex;
    this.base_ = base;
    this.doOutput_ = doOutput;
    this.thisHack_ = this;
    this.memberIndexValue_ = memberIndexValue ; 
    this.refNameValue_ = refNameValue ; 
    this.groupRecordIndex_ = groupRecordIndex ; 
    // Created empty here. finishElementSet adds its single argument and then anchors it as the
    // argument list of the setAsRuntimeObjectNoNotify call.
    this.methodCallLink0_ = new ArgumentSet() ; 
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
    ZenrorenDesignMainJavaBuilder base;
    base = this.base_ ;
    // Must run before finishPrimary. finishElementSet reads three members of groupValue_, so an
    // unresolved group fails there with a NullPointerException.
    this.groupValue_ = this.base_.getDirectGroupBlock3(this.groupRecordIndex_ ); 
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
    // buildElementSet creates the methods and variables that finishPrimary later fills in, so
    // finishPrimary must not run before this.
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
    String value61;
    value61 = "value" ; 
    this.value0ParameterVariable_ = new ParameterVariable( value61 ) ; 
    this.resultLocalVariable30_ = new LocalVariableDeclaration() ; 
    SimpleStringBuffer  value6;
    value6 = new SimpleStringBuffer() ; 
    value6.append( "set" ) ; 
    // The name is "set", then refName passed through appendCapitalised, then "Group". For example,
    // refName "child" gives "setChildGroup".
    value6.appendCapitalised(this.refNameValue_ ) ; 
    value6.append( "Group" ) ; 
    String value7;
    value7 = value6.toString() ; 
    BMethod value8;
    value8 = new BMethod( value7 ) ; 
    this.setGroupBonesMethod_0_= value8 ; 
    // Add to parent Design builder parent
    this.parent_.recordAccessBonesClass_.addInstanceMethod(this.setGroupBonesMethod_0_ ) ; 
    // Get primary code block and set public 
    this.setGroupMethodCodeBlock_0_ = this.setGroupBonesMethod_0_.getCodeBlock() ; 
    BMethod method1;
    method1 = this.setGroupBonesMethod_0_ ; 
    method1.setPublic() ; 
    SimpleStringBuffer  value30;
    value30 = new SimpleStringBuffer() ; 
    value30.append( "create" ) ; 
    // The same naming rule gives "create<RefName>Group", for example "createChildGroup".
    value30.appendCapitalised(this.refNameValue_ ) ; 
    value30.append( "Group" ) ; 
    String value31;
    value31 = value30.toString() ; 
    BMethod value32;
    value32 = new BMethod( value31 ) ; 
    this.createGroupBonesMethod_1_= value32 ; 
    // Add to parent Design builder parent
    this.parent_.recordAccessBonesClass_.addInstanceMethod(this.createGroupBonesMethod_1_ ) ; 
    // Get primary code block and set public 
    this.createGroupMethodCodeBlock_1_ = this.createGroupBonesMethod_1_.getCodeBlock() ; 
    BMethod method50;
    method50 = this.createGroupBonesMethod_1_ ; 
    method50.setPublic() ; 
  }
  
  /**
   *  Fill out the attributes of all new objects, and perform initial configuration
   *  of any objects if possible.
   */
   public final void finishElementSet() {
    // Per element type processing
    //  Use methodCallLink0 handle setup for call value
    ArgumentSet  value0;
    value0 = this.methodCallLink0_ ; 
    BExpression value1;
    // Argument expression: value.<group getBaseValue method>(). The setter stores the group's base
    // value, not the group object itself.
    value1 = value0.addNewArgument() ; 
    value1.variable(this.value0ParameterVariable_) ; 
    value1.chain() ; 
    value1.methodCall(this.groupValue_.getBaseValueGlobalMethodReference_) ; 
    BMethod value2;
    value2 = this.setGroupBonesMethod_0_ ; 
    TypeSettable sRC_o0;
    sRC_o0 = value2.getReturnTypeSettable() ; 
    sRC_o0.setVoidResultType() ; 
    BParameters value3;
    value3 = this.setGroupBonesMethod_0_.getParameters() ; 
    BParameters value4;
    value4= value3 ;
    value4.addParameter(this.value0ParameterVariable_) ; 
    TypeSettable sRC_o1;
    sRC_o1 = this.value0ParameterVariable_.getTypeSettable() ; 
    // The parameter is typed as the group's class, so the generated setter accepts only that group
    // type.
    sRC_o1.setResultType( this.groupValue_.groupClassGlobalClassReference_ ) ; 
    BCodeBlock value5;
    value5 = this.setGroupMethodCodeBlock_0_ ; 
    BExpression value6;
    value6 = value5.expression() ; 
    // Setter body: <record
    // value>.getField(memberIndex).setAsRuntimeObjectNoNotify(value.<getBaseValue>()).
    // memberIndexValue_ selects the field slot.
    value6.variable(this.parent_.value_BonesVariable0_) ; 
    value6.chain() ; 
    ArgumentSet value7;
    value7 = value6.externalMethodCall( "getField" ) ; 
    BExpression value8;
    value8 = value7.addNewArgument() ; 
    value8.primitiveInt( this.memberIndexValue_ ) ; 
    value6.chain() ; 
    ArgumentSet value9;
    value9 = value6.externalMethodCall( "setAsRuntimeObjectNoNotify" ) ; 
    // Links the argument set built at the top of this method into this call, which makes that
    // argument the call's argument.
    value9.anchor(this.methodCallLink0_) ; 
    BMethod value10;
    value10 = this.createGroupBonesMethod_1_ ; 
    TypeSettable sRC_o2;
    sRC_o2 = value10.getReturnTypeSettable() ; 
    sRC_o2.setResultType( this.groupValue_.groupClassGlobalClassReference_ ) ; 
    // The returned parameter list is not used, so the create method has no parameters.
    this.createGroupBonesMethod_1_.getParameters() ; 
    LocalVariableDeclaration value12;
    value12 = this.resultLocalVariable30_ ; 
    BCodeBlock value13;
    value13 = this.createGroupMethodCodeBlock_1_ ; 
    // Body: declare "result" typed as the group class, initialise it with new <GroupClass>(<record
    // value>.getField(memberIndex)), then return it.
    value13.addDeclareVariable(value12) ; 
    TypeSettable sRC_o3;
    sRC_o3 = value12.getTypeSettable() ; 
    sRC_o3.setResultType( this.groupValue_.groupClassGlobalClassReference_ ) ; 
    String value14;
    value14= "result" ; 
    value12.setName(value14) ; 
    BExpression value15;
    value15 = value12.createValue() ; 
    BConstructorCall value16;
    value16 = value15.constructorCall() ; 
    TypeSettable sRC_o4;
    sRC_o4 = value16.getTypeSettable() ; 
    sRC_o4.setResultType( this.groupValue_.groupClassGlobalClassReference_ ) ; 
    ArgumentSet value17;
    value17 = value16.getArgumentSet() ; 
    BExpression value18;
    value18 = value17.addNewArgument() ; 
    value18.variable(this.parent_.value_BonesVariable0_) ; 
    value18.chain() ; 
    ArgumentSet value19;
    value19 = value18.externalMethodCall( "getField" ) ; 
    BExpression value20;
    value20 = value19.addNewArgument() ; 
    // Uses the same field slot as the setter, so the created group wraps the field that
    // set<RefName>Group writes.
    value20.primitiveInt( this.memberIndexValue_ ) ; 
    BExpression value21;
    value21 = value13.returnNormal() ; 
    value21.variable(this.resultLocalVariable30_) ; 
  }
  
  //  "Setup" method for attributes and unordered child elements
  
  /**
   *  Sets the parent java java object that implements the processing for this
   *  object.
   */
   public final void setParent(RecordJavaImplementation parent) {
    this.parent_ = parent;
  }
  
  // Interface calls
  
  /**
   *  Returns the "Group" output. This is the bones builder object used to
   *  directly manipulate the output "set Group" method that the design builder
   *  generated.
   *  
   *  @return The member "setGroup" method.
   */
   public final BMethod getSetGroupBonesVariable0() {
    return this.setGroupBonesMethod_0_;
  }
  
  /**
   *  Returns the "Group" output. This is the bones builder object used to
   *  directly manipulate the output "create Group" method that the design builder
   *  generated.
   *  
   *  @return The member "createGroup" method.
   */
   public final BMethod getCreateGroupBonesVariable1() {
    return this.createGroupBonesMethod_1_;
  }
  
  /**
   *  Get the memberIndex attribute value.
   *  
   *  @return The memberIndex attribute value.
   */
   public final int getMemberIndexIntValue() {
    return this.memberIndexValue_;
  }
  
  /**
   *  Get the refName attribute value.
   *  
   *  @return The refName attribute value.
   */
   public final String getRefNameStringValue() {
    return this.refNameValue_;
  }
  
  /**
   *  Get the group attribute value.
   *  
   *  @return The group attribute value.
   */
   public final int getGroupRecordIndex() {
    return this.groupRecordIndex_;
  }
  
  /**
   *  Returns the child object that defines the parsed metiew "group" refname
   *  section. This interface allows inspection of the data parsed by the metiew
   *  translators.
   *  
   *  @return The child "group" refname interface.
   */
   public final GroupJavaImplementation getGroupRecordValue() {
    return this.groupValue_;
  }
}
