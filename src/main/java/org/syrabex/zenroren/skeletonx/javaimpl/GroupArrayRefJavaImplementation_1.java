/*
 * Generates, through the bones code model, three public instance methods on the parent group
 * class: one sets an array of groups, one creates an array of groups and one appends a single
 * group. Each stores its data as GRuntimeValue objects in field memberIndexValue_ of the parent's
 * value variable. Work runs in two passes that share state through fields. buildElementSet, via
 * buildPrimary, creates the variable objects and registers empty method shells on
 * parent_.groupClassBonesClass_. finishElementSet, via finishPrimary, then fills in return types,
 * parameters and bodies. setParent must come before the first pass and setup before the second,
 * because those passes read parent_ and groupValue_.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BArrayConstructor;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BConstructorCall;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.ForBlock;
import org.syrabex.bones.base.LocalVariableDeclaration;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Keeps the construction inputs and every bones object the two passes need, so the shells made in
 * buildElementSet can be completed later by finishElementSet.
 */
public final class GroupArrayRefJavaImplementation_1
implements DesignBuilderTargetBase.GroupArrayRefTargetInterface24  {
  public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass:GroupArrayRef";
  /**
   * Builder that setup queries to resolve groupValue_ from groupRecordIndex_.
   */
  public ZenrorenDesignMainJavaBuilder base_;
  public boolean doOutput_;
  public GroupArrayRefJavaImplementation_1 thisHack_;
  public int myRecordIndex_;
  /**
   * Set by setParent and read by both passes. groupClassBonesClass_ receives the three methods,
   * and value_BonesVariable1_ is the expression whose field each generated method reads.
   */
  public GroupClassJavaImplementation parent_;
  /**
   * Body block of the loop in the set method. It is created in the constructor, attached to
   * forBlock0_'s main code in finishElementSet, and only then filled with the per-element
   * conversion statements.
   */
  public BCodeBlock linkedCode0_;
  /**
   * Tail of the loop body in the create method. It is inserted after the runtimeValues[i]
   * assignment and holds the groupValues[i] assignment.
   */
  public BCodeBlock linkedCode1_;
  /**
   * Loop of the set method; forBlock1_ below is the loop of the create method.
   */
  public ForBlock forBlock0_;
  public ForBlock forBlock1_;
  /**
   * The "values" array parameter of the set method, typed in finishElementSet as a one-dimensional
   * array of the group class.
   */
  public ParameterVariable values0ParameterVariable_;
  /**
   * Declarations 15 to 20 belong to the set method, 21 to 25 to the create method, and 26 to the
   * add method. Each is created in buildElementSet and named and typed in finishElementSet.
   */
  public LocalVariableDeclaration groupCountLocalVariable15_;
  public LocalVariableDeclaration runtimeValuesLocalVariable16_;
  public LocalVariableDeclaration vLocalVariable17_;
  public LocalVariableDeclaration rvLocalVariable18_;
  public LocalVariableDeclaration iLocalVariable19_;
  public LocalVariableDeclaration resultLocalVariable20_;
  /**
   * The int "groupCount" parameter of the create method. It sizes both arrays and bounds its loop.
   */
  public ParameterVariable groupCount1ParameterVariable_;
  public LocalVariableDeclaration runtimeValuesLocalVariable21_;
  public LocalVariableDeclaration groupValuesLocalVariable22_;
  public LocalVariableDeclaration vLocalVariable23_;
  public LocalVariableDeclaration iLocalVariable24_;
  public LocalVariableDeclaration resultLocalVariable25_;
  public LocalVariableDeclaration vLocalVariable26_;
  /**
   * Each method is paired with the code block taken from it right after creation, so
   * finishElementSet can add statements without fetching the block again.
   */
  public BMethod setGroupsBonesMethod_0_;
  public BCodeBlock setGroupsMethodCodeBlock_0_;
  public BMethod createGroupsBonesMethod_1_;
  public BCodeBlock createGroupsMethodCodeBlock_1_;
  public BMethod addGroupBonesMethod_2_;
  public BCodeBlock addGroupMethodCodeBlock_2_;
  /**
   * Emitted as an int literal argument to getField in all three generated methods, so it selects
   * which field of the parent's runtime value holds the group array.
   */
  public int memberIndexValue_;
  /**
   * Inserted, capitalised, into all three generated method names.
   */
  public String refNameValue_;
  /**
   * Resolved by setup and null until then. It supplies the group class reference used for types
   * and constructors, and the base-value method called in the set loop.
   */
  public GroupJavaImplementation groupValue_;
  /**
   * Key passed to base_.getDirectGroupBlock3 in setup.
   */
  public int groupRecordIndex_;
  
  /**
   * Stores the inputs and creates the two loops and the two linked code blocks immediately. The
   * variable and method objects wait for buildElementSet, and parent_ and groupValue_ stay null
   * until setParent and setup run.
   */
  public GroupArrayRefJavaImplementation_1(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex, int memberIndexValue, String refNameValue, int groupRecordIndex) {
    myRecordIndex_ = myRecordIndex;
    base_ = base;
    doOutput_ = doOutput;
    thisHack_ = this;
    memberIndexValue_ = memberIndexValue;
    refNameValue_ = refNameValue;
    groupRecordIndex_ = groupRecordIndex;
    linkedCode0_ = new BCodeBlock();
    linkedCode1_ = new BCodeBlock();
    forBlock0_ = new ForBlock();
    forBlock1_ = new ForBlock();
  }
  
  public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
      return this.base_;
  }
  
  public final void setup() {
    // Must run before finishElementSet, which dereferences groupValue_ for every group-typed
    // declaration.
    groupValue_ = base_.getDirectGroupBlock3(groupRecordIndex_);
  }

  public final void doSearches() {
  }

  /**
   * doSearches has an empty body here, so buildElementSet is the only call with an effect.
   */
  public final void buildPrimary(BPackage packageAccess_base) {
    BPackage packageAccess_ = packageAccess_base;
    doSearches();
    buildElementSet(packageAccess_);
    doSearches();
    doSearches();
  }

  /**
   * Second pass. It needs the objects made by buildElementSet and the groupValue_ resolved by
   * setup.
   */
  public final void finishPrimary() {
    finishElementSet();
  }

 /**
  * Run this once per instance. Each call replaces the declaration fields with new objects and
  * passes three new methods to addInstanceMethod. Needs parent_ already set.
  */
 public final void buildElementSet(BPackage packageAccess_) {
  // Parameters receive their names at construction, while local declarations are only named later,
  // through setName in finishElementSet.
  String doSingleField0_ = "values";
  values0ParameterVariable_ = new ParameterVariable(doSingleField0_);
  groupCountLocalVariable15_ = new LocalVariableDeclaration();
  runtimeValuesLocalVariable16_ = new LocalVariableDeclaration();
  vLocalVariable17_ = new LocalVariableDeclaration();
  rvLocalVariable18_ = new LocalVariableDeclaration();
  iLocalVariable19_ = new LocalVariableDeclaration();
  resultLocalVariable20_ = new LocalVariableDeclaration();
  String doSingleField1_ = "groupCount";
  groupCount1ParameterVariable_ = new ParameterVariable(doSingleField1_);
  runtimeValuesLocalVariable21_ = new LocalVariableDeclaration();
  groupValuesLocalVariable22_ = new LocalVariableDeclaration();
  vLocalVariable23_ = new LocalVariableDeclaration();
  iLocalVariable24_ = new LocalVariableDeclaration();
  resultLocalVariable25_ = new LocalVariableDeclaration();
  vLocalVariable26_ = new LocalVariableDeclaration();
  // Builds "set", then the capitalised refNameValue_, then "Groups". For a ref name of "item" that
  // is "set", the capitalised "item", and "Groups".
  SimpleStringBuffer stringBufferX = new SimpleStringBuffer();
  stringBufferX.append("set");
  stringBufferX.appendCapitalised(refNameValue_);
  stringBufferX.append("Groups");
  String stringDataX = stringBufferX.toString();
  BMethod doMainBuild = new BMethod(stringDataX);
  setGroupsBonesMethod_0_ = doMainBuild;
  // The method is registered while it is still empty; its return type, parameters and body are
  // added in finishElementSet.
  parent_.groupClassBonesClass_.addInstanceMethod(setGroupsBonesMethod_0_);
  setGroupsMethodCodeBlock_0_ = setGroupsBonesMethod_0_.getCodeBlock();
  setGroupsBonesMethod_0_.setPublic();
  // The create name follows the same pattern with the "create" prefix and the plural "Groups".
  SimpleStringBuffer stringBufferX0 = new SimpleStringBuffer();
  stringBufferX0.append("create");
  stringBufferX0.appendCapitalised(refNameValue_);
  stringBufferX0.append("Groups");
  String stringDataX0 = stringBufferX0.toString();
  BMethod doMainBuild0 = new BMethod(stringDataX0);
  createGroupsBonesMethod_1_ = doMainBuild0;
  parent_.groupClassBonesClass_.addInstanceMethod(createGroupsBonesMethod_1_);
  createGroupsMethodCodeBlock_1_ = createGroupsBonesMethod_1_.getCodeBlock();
  createGroupsBonesMethod_1_.setPublic();
  // The add method name ends in the singular "Group", because it appends one element.
  SimpleStringBuffer stringBufferX1 = new SimpleStringBuffer();
  stringBufferX1.append("add");
  stringBufferX1.appendCapitalised(refNameValue_);
  stringBufferX1.append("Group");
  String stringDataX1 = stringBufferX1.toString();
  BMethod doMainBuild1 = new BMethod(stringDataX1);
  addGroupBonesMethod_2_ = doMainBuild1;
  parent_.groupClassBonesClass_.addInstanceMethod(addGroupBonesMethod_2_);
  addGroupMethodCodeBlock_2_ = addGroupBonesMethod_2_.getCodeBlock();
  addGroupBonesMethod_2_.setPublic();
 }

 /**
  * Fills in all three methods. The set method becomes: int groupCount = values.length; build a
  * GRuntimeValue array of that size; convert each values[i] inside the loop; fetch
  * getField(memberIndexValue_) from the parent value as result; call
  * result.setAsArray(runtimeValues). Statements appear in the order they are added to each block,
  * so the loop follows the declarations and the result code follows the loop.
  */
 public final void finishElementSet() {
  // The set method returns void and takes the single array parameter values.
  TypeSettable bonesTypeSettable_ = setGroupsBonesMethod_0_.getReturnTypeSettable();
  bonesTypeSettable_.setVoidResultType();
  BParameters bonesParameters = setGroupsBonesMethod_0_.getParameters();
  bonesParameters.addParameter(values0ParameterVariable_);
  TypeSettable bonesTypeSettable_0 = values0ParameterVariable_.getTypeSettable();
  bonesTypeSettable_0.setResultType(groupValue_.groupClassGlobalClassReference_);
  bonesTypeSettable_0.setArrayDimensions(1);
  // groupCount is initialised from values.length. chain followed by externalVariable forms the
  // member access.
  LocalVariableDeclaration bonesVariableDeclaration = groupCountLocalVariable15_;
  setGroupsMethodCodeBlock_0_.addDeclareVariable(bonesVariableDeclaration);
  TypeSettable bonesTypeSettable_1 = bonesVariableDeclaration.getTypeSettable();
  bonesTypeSettable_1.setIntResultType();
  String bonesStringField = "groupCount";
  bonesVariableDeclaration.setName(bonesStringField);
  BExpression bonesExpression0 = bonesVariableDeclaration.createValue();
  bonesExpression0.variable(values0ParameterVariable_);
  bonesExpression0.chain();
  bonesExpression0.externalVariable("length");
  // runtimeValues is a new GRuntimeValue array whose one dimension is groupCount. For three values
  // it has three slots, one per loop pass.
  LocalVariableDeclaration bonesVariableDeclaration0 = runtimeValuesLocalVariable16_;
  setGroupsMethodCodeBlock_0_.addDeclareVariable(bonesVariableDeclaration0);
  TypeSettable bonesTypeSettable_2 = bonesVariableDeclaration0.getTypeSettable();
  bonesTypeSettable_2.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  bonesTypeSettable_2.setArrayDimensions(1);
  String bonesStringField0 = "runtimeValues";
  bonesVariableDeclaration0.setName(bonesStringField0);
  BExpression bonesExpression1 = bonesVariableDeclaration0.createValue();
  BArrayConstructor bonesExpression1_0 = bonesExpression1.arrayConstructorCall();
  TypeSettable bonesTypeSettable_3 = bonesExpression1_0.getTypeSettable();
  bonesTypeSettable_3.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  BExpression bonesArrayDimensionExpression = new BExpression();
  bonesExpression1_0.addDimension(bonesArrayDimensionExpression);
  bonesArrayDimensionExpression.variable(groupCountLocalVariable15_);
  // The loop is added after the two declarations, so it can use groupCount and runtimeValues. It
  // stops when i < groupCount fails, which means i runs from 0 to groupCount minus 1.
  ForBlock bonesForBlock = forBlock0_;
  setGroupsMethodCodeBlock_0_.addForBlock(bonesForBlock);
  BExpression bonesExpression2 = bonesForBlock.getTerminateConditional();
  BExpression bonesExpression2_0 = new BExpression();
  BExpression bonesExpression2_1 = new BExpression();
  bonesExpression2_0.variable(iLocalVariable19_);
  bonesExpression2_1.variable(groupCountLocalVariable15_);
  bonesExpression2.binary(bonesExpression2_0, "<", bonesExpression2_1);
  // The step expression is built by wrapping i in two nested post-unary "+" operators.
  BExpression bonesExpression3 = bonesForBlock.getLoopConditional();
  BExpression bonesExpression3_0 = new BExpression();
  BExpression bonesExpression3_0_0 = new BExpression();
  bonesExpression3_0_0.variable(iLocalVariable19_);
  bonesExpression3_0.postUnary(bonesExpression3_0_0, "+");
  bonesExpression3.postUnary(bonesExpression3_0, "+");
  // The conditions above already refer to this same declaration object; it gets its name, int type
  // and initial value 0 only here, as the loop's initial variable.
  LocalVariableDeclaration bonesVariableDeclaration1 = iLocalVariable19_;
  String bonesStringField1 = "i";
  bonesVariableDeclaration1.setName(bonesStringField1);
  bonesForBlock.addInitialVariable(bonesVariableDeclaration1);
  TypeSettable bonesTypeSettable_4 = bonesVariableDeclaration1.getTypeSettable();
  bonesTypeSettable_4.setIntResultType();
  BExpression bonesExpression4 = bonesVariableDeclaration1.createValue();
  bonesExpression4.primitiveInt(0);
  // The loop body is linkedCode0_, which receives its statements further down.
  BCodeBlock bonesCodeBlock = bonesForBlock.getMainCode();
  bonesCodeBlock.insertCode(linkedCode0_);
  // result is declared after the loop, so it is fetched once every element has been converted. Its
  // value is the parent value's getField call with memberIndexValue_ as the literal argument.
  LocalVariableDeclaration bonesVariableDeclaration2 = resultLocalVariable20_;
  setGroupsMethodCodeBlock_0_.addDeclareVariable(bonesVariableDeclaration2);
  TypeSettable bonesTypeSettable_5 = bonesVariableDeclaration2.getTypeSettable();
  bonesTypeSettable_5.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  String bonesStringField2 = "result";
  bonesVariableDeclaration2.setName(bonesStringField2);
  BExpression bonesExpression5 = bonesVariableDeclaration2.createValue();
  bonesExpression5.variable(parent_.value_BonesVariable1_);
  bonesExpression5.chain();
  ArgumentSet bonesArgumentSet = bonesExpression5.externalMethodCall("getField");
  BExpression bonesCallArgument = bonesArgumentSet.addNewArgument();
  bonesCallArgument.primitiveInt(memberIndexValue_);
  // A statement of the form result.setAsArray(runtimeValues) stores the whole converted array into
  // that field.
  BExpression bonesExpression6 = setGroupsMethodCodeBlock_0_.expression();
  bonesExpression6.variable(resultLocalVariable20_);
  bonesExpression6.chain();
  ArgumentSet bonesArgumentSet0 = bonesExpression6.externalMethodCall("setAsArray");
  BExpression bonesCallArgument0 = bonesArgumentSet0.addNewArgument();
  bonesCallArgument0.variable(runtimeValuesLocalVariable16_);
  // The per-element body. v is values[i], typed as the group class. rv is a new GRuntimeValue. rv
  // takes v's base value through setAsRuntimeObjectNoNotify, and the body then stores rv into
  // runtimeValues[i].
  BCodeBlock bonesCodeBlock0 = linkedCode0_;
  LocalVariableDeclaration bonesVariableDeclaration3 = vLocalVariable17_;
  bonesCodeBlock0.addDeclareVariable(bonesVariableDeclaration3);
  TypeSettable bonesTypeSettable_6 = bonesVariableDeclaration3.getTypeSettable();
  bonesTypeSettable_6.setResultType(groupValue_.groupClassGlobalClassReference_);
  String bonesStringField3 = "v";
  bonesVariableDeclaration3.setName(bonesStringField3);
  BExpression bonesExpression7 = bonesVariableDeclaration3.createValue();
  bonesExpression7.variable(values0ParameterVariable_);
  BExpression bonesArrayIndexExpression = new BExpression();
  bonesArrayIndexExpression.variable(iLocalVariable19_);
  bonesExpression7.addArrayIndex(bonesArrayIndexExpression);
  LocalVariableDeclaration bonesVariableDeclaration4 = rvLocalVariable18_;
  bonesCodeBlock0.addDeclareVariable(bonesVariableDeclaration4);
  TypeSettable bonesTypeSettable_7 = bonesVariableDeclaration4.getTypeSettable();
  bonesTypeSettable_7.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  String bonesStringField4 = "rv";
  bonesVariableDeclaration4.setName(bonesStringField4);
  BExpression bonesExpression8 = bonesVariableDeclaration4.createValue();
  BConstructorCall bonesExpression8_0 = bonesExpression8.constructorCall();
  TypeSettable bonesTypeSettable_8 = bonesExpression8_0.getTypeSettable();
  bonesTypeSettable_8.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  // No arguments are added, so GRuntimeValue is constructed with an empty argument list.
  bonesExpression8_0.getArgumentSet();
  BExpression bonesExpression9 = bonesCodeBlock0.expression();
  bonesExpression9.variable(rvLocalVariable18_);
  bonesExpression9.chain();
  ArgumentSet bonesArgumentSet2 = bonesExpression9.externalMethodCall("setAsRuntimeObjectNoNotify");
  BExpression bonesCallArgument1 = bonesArgumentSet2.addNewArgument();
  bonesCallArgument1.variable(vLocalVariable17_);
  bonesCallArgument1.chain();
  // The argument chains the group's base-value method call onto v.
  bonesCallArgument1.methodCall(groupValue_.getBaseValueGlobalMethodReference_);
  BExpression bonesExpression10 = bonesCodeBlock0.expression();
  BExpression bonesExpression10_0 = new BExpression();
  BExpression bonesExpression10_1 = new BExpression();
  bonesExpression10_0.variable(runtimeValuesLocalVariable16_);
  BExpression bonesArrayIndexExpression0 = new BExpression();
  bonesArrayIndexExpression0.variable(iLocalVariable19_);
  bonesExpression10_0.addArrayIndex(bonesArrayIndexExpression0);
  bonesExpression10_1.variable(rvLocalVariable18_);
  // Assignments are emitted as a binary "=" between an indexed target and a value.
  bonesExpression10.binary(bonesExpression10_0, "=", bonesExpression10_1);
  // The create method returns an array of the group class and takes the int groupCount.
  TypeSettable bonesTypeSettable_9 = createGroupsBonesMethod_1_.getReturnTypeSettable();
  bonesTypeSettable_9.setResultType(groupValue_.groupClassGlobalClassReference_);
  bonesTypeSettable_9.setArrayDimensions(1);
  BParameters bonesParameters0 = createGroupsBonesMethod_1_.getParameters();
  bonesParameters0.addParameter(groupCount1ParameterVariable_);
  TypeSettable bonesTypeSettable_10 = groupCount1ParameterVariable_.getTypeSettable();
  bonesTypeSettable_10.setIntResultType();
  // runtimeValues and groupValues are both sized by groupCount. With groupCount 0 the loop body
  // never runs, and empty arrays are stored and returned.
  LocalVariableDeclaration bonesVariableDeclaration5 = runtimeValuesLocalVariable21_;
  createGroupsMethodCodeBlock_1_.addDeclareVariable(bonesVariableDeclaration5);
  TypeSettable bonesTypeSettable_11 = bonesVariableDeclaration5.getTypeSettable();
  bonesTypeSettable_11.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  bonesTypeSettable_11.setArrayDimensions(1);
  String bonesStringField5 = "runtimeValues";
  bonesVariableDeclaration5.setName(bonesStringField5);
  BExpression bonesExpression11 = bonesVariableDeclaration5.createValue();
  BArrayConstructor bonesExpression11_0 = bonesExpression11.arrayConstructorCall();
  TypeSettable bonesTypeSettable_12 = bonesExpression11_0.getTypeSettable();
  bonesTypeSettable_12.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  BExpression bonesArrayDimensionExpression0 = new BExpression();
  bonesExpression11_0.addDimension(bonesArrayDimensionExpression0);
  bonesArrayDimensionExpression0.variable(groupCount1ParameterVariable_);
  LocalVariableDeclaration bonesVariableDeclaration6 = groupValuesLocalVariable22_;
  createGroupsMethodCodeBlock_1_.addDeclareVariable(bonesVariableDeclaration6);
  TypeSettable bonesTypeSettable_13 = bonesVariableDeclaration6.getTypeSettable();
  bonesTypeSettable_13.setResultType(groupValue_.groupClassGlobalClassReference_);
  bonesTypeSettable_13.setArrayDimensions(1);
  String bonesStringField6 = "groupValues";
  bonesVariableDeclaration6.setName(bonesStringField6);
  BExpression bonesExpression12 = bonesVariableDeclaration6.createValue();
  BArrayConstructor bonesExpression12_0 = bonesExpression12.arrayConstructorCall();
  TypeSettable bonesTypeSettable_14 = bonesExpression12_0.getTypeSettable();
  bonesTypeSettable_14.setResultType(groupValue_.groupClassGlobalClassReference_);
  BExpression bonesArrayDimensionExpression1 = new BExpression();
  bonesExpression12_0.addDimension(bonesArrayDimensionExpression1);
  bonesArrayDimensionExpression1.variable(groupCount1ParameterVariable_);
  // The second loop declares its own i (iLocalVariable24_), separate from the set method's
  // counter, and likewise runs while i < groupCount.
  ForBlock bonesForBlock0 = forBlock1_;
  createGroupsMethodCodeBlock_1_.addForBlock(bonesForBlock0);
  BExpression bonesExpression13 = bonesForBlock0.getTerminateConditional();
  BExpression bonesExpression13_0 = new BExpression();
  BExpression bonesExpression13_1 = new BExpression();
  bonesExpression13_0.variable(iLocalVariable24_);
  bonesExpression13_1.variable(groupCount1ParameterVariable_);
  bonesExpression13.binary(bonesExpression13_0, "<", bonesExpression13_1);
  BExpression bonesExpression14 = bonesForBlock0.getLoopConditional();
  BExpression bonesExpression14_0 = new BExpression();
  BExpression bonesExpression14_0_0 = new BExpression();
  bonesExpression14_0_0.variable(iLocalVariable24_);
  bonesExpression14_0.postUnary(bonesExpression14_0_0, "+");
  bonesExpression14.postUnary(bonesExpression14_0, "+");
  LocalVariableDeclaration bonesVariableDeclaration7 = iLocalVariable24_;
  String bonesStringField7 = "i";
  bonesVariableDeclaration7.setName(bonesStringField7);
  bonesForBlock0.addInitialVariable(bonesVariableDeclaration7);
  TypeSettable bonesTypeSettable_15 = bonesVariableDeclaration7.getTypeSettable();
  bonesTypeSettable_15.setIntResultType();
  BExpression bonesExpression15 = bonesVariableDeclaration7.createValue();
  bonesExpression15.primitiveInt(0);
  // The loop body declares a fresh GRuntimeValue v with no constructor arguments and stores it at
  // runtimeValues[i].
  BCodeBlock bonesCodeBlock1 = bonesForBlock0.getMainCode();
  LocalVariableDeclaration bonesVariableDeclaration8 = vLocalVariable23_;
  bonesCodeBlock1.addDeclareVariable(bonesVariableDeclaration8);
  TypeSettable bonesTypeSettable_16 = bonesVariableDeclaration8.getTypeSettable();
  bonesTypeSettable_16.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  String bonesStringField8 = "v";
  bonesVariableDeclaration8.setName(bonesStringField8);
  BExpression bonesExpression16 = bonesVariableDeclaration8.createValue();
  BConstructorCall bonesExpression16_0 = bonesExpression16.constructorCall();
  TypeSettable bonesTypeSettable_17 = bonesExpression16_0.getTypeSettable();
  bonesTypeSettable_17.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  bonesExpression16_0.getArgumentSet();
  BExpression bonesExpression17 = bonesCodeBlock1.expression();
  BExpression bonesExpression17_0 = new BExpression();
  BExpression bonesExpression17_1 = new BExpression();
  bonesExpression17_0.variable(runtimeValuesLocalVariable21_);
  BExpression bonesArrayIndexExpression1 = new BExpression();
  bonesArrayIndexExpression1.variable(iLocalVariable24_);
  bonesExpression17_0.addArrayIndex(bonesArrayIndexExpression1);
  bonesExpression17_1.variable(vLocalVariable23_);
  bonesExpression17.binary(bonesExpression17_0, "=", bonesExpression17_1);
  // linkedCode1_ goes after the runtimeValues[i] assignment, so each group object is built only
  // after its value is in place.
  bonesCodeBlock1.insertCode(linkedCode1_);
  // As in the set method, result holds the parent value's getField(memberIndexValue_) and receives
  // runtimeValues through setAsArray once the loop ends.
  LocalVariableDeclaration bonesVariableDeclaration9 = resultLocalVariable25_;
  createGroupsMethodCodeBlock_1_.addDeclareVariable(bonesVariableDeclaration9);
  TypeSettable bonesTypeSettable_18 = bonesVariableDeclaration9.getTypeSettable();
  bonesTypeSettable_18.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  String bonesStringField9 = "result";
  bonesVariableDeclaration9.setName(bonesStringField9);
  BExpression bonesExpression18 = bonesVariableDeclaration9.createValue();
  bonesExpression18.variable(parent_.value_BonesVariable1_);
  bonesExpression18.chain();
  ArgumentSet bonesArgumentSet4 = bonesExpression18.externalMethodCall("getField");
  BExpression bonesCallArgument2 = bonesArgumentSet4.addNewArgument();
  bonesCallArgument2.primitiveInt(memberIndexValue_);
  BExpression bonesExpression19 = createGroupsMethodCodeBlock_1_.expression();
  bonesExpression19.variable(resultLocalVariable25_);
  bonesExpression19.chain();
  ArgumentSet bonesArgumentSet5 = bonesExpression19.externalMethodCall("setAsArray");
  BExpression bonesCallArgument3 = bonesArgumentSet5.addNewArgument();
  bonesCallArgument3.variable(runtimeValuesLocalVariable21_);
  // The return is added last, so it closes the method and hands back groupValues.
  BExpression bonesExpression20 = createGroupsMethodCodeBlock_1_.returnNormal();
  bonesExpression20.variable(groupValuesLocalVariable22_);
  // groupValues[i] is assigned a new group object constructed from v. Element i of the returned
  // array therefore matches element i of the array stored in the field: for groupCount 2, both
  // arrays hold two entries built from the same two GRuntimeValue objects.
  BExpression bonesExpression21 = linkedCode1_.expression();
  BExpression bonesExpression21_0 = new BExpression();
  BExpression bonesExpression21_1 = new BExpression();
  bonesExpression21_0.variable(groupValuesLocalVariable22_);
  BExpression bonesArrayIndexExpression2 = new BExpression();
  bonesArrayIndexExpression2.variable(iLocalVariable24_);
  bonesExpression21_0.addArrayIndex(bonesArrayIndexExpression2);
  BConstructorCall bonesExpression21_1_0 = bonesExpression21_1.constructorCall();
  TypeSettable bonesTypeSettable_19 = bonesExpression21_1_0.getTypeSettable();
  bonesTypeSettable_19.setResultType(groupValue_.groupClassGlobalClassReference_);
  ArgumentSet bonesArgumentSet6 = bonesExpression21_1_0.getArgumentSet();
  BExpression bonesCallArgument4 = bonesArgumentSet6.addNewArgument();
  bonesCallArgument4.variable(vLocalVariable23_);
  bonesExpression21.binary(bonesExpression21_0, "=", bonesExpression21_1);
  // The add method returns one group object. getParameters is called, but nothing is added, so the
  // method takes no arguments.
  TypeSettable bonesTypeSettable_20 = addGroupBonesMethod_2_.getReturnTypeSettable();
  bonesTypeSettable_20.setResultType(groupValue_.groupClassGlobalClassReference_);
  addGroupBonesMethod_2_.getParameters();
  // The body starts by declaring a fresh GRuntimeValue v with an empty constructor call.
  LocalVariableDeclaration bonesVariableDeclaration10 = vLocalVariable26_;
  addGroupMethodCodeBlock_2_.addDeclareVariable(bonesVariableDeclaration10);
  TypeSettable bonesTypeSettable_21 = bonesVariableDeclaration10.getTypeSettable();
  bonesTypeSettable_21.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  String bonesStringField10 = "v";
  bonesVariableDeclaration10.setName(bonesStringField10);
  BExpression bonesExpression22 = bonesVariableDeclaration10.createValue();
  BConstructorCall bonesExpression22_0 = bonesExpression22.constructorCall();
  TypeSettable bonesTypeSettable_22 = bonesExpression22_0.getTypeSettable();
  bonesTypeSettable_22.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
  bonesExpression22_0.getArgumentSet();
  // A single chained statement: the parent value's getField(memberIndexValue_), then
  // addElement(v). The new value becomes the last element of the stored array.
  BExpression bonesExpression23 = addGroupMethodCodeBlock_2_.expression();
  bonesExpression23.variable(parent_.value_BonesVariable1_);
  bonesExpression23.chain();
  ArgumentSet bonesArgumentSet8 = bonesExpression23.externalMethodCall("getField");
  BExpression bonesCallArgument5 = bonesArgumentSet8.addNewArgument();
  bonesCallArgument5.primitiveInt(memberIndexValue_);
  bonesExpression23.chain();
  ArgumentSet bonesArgumentSet9 = bonesExpression23.externalMethodCall("addElement");
  BExpression bonesCallArgument6 = bonesArgumentSet9.addNewArgument();
  bonesCallArgument6.variable(vLocalVariable26_);
  // The method returns a new group object constructed from v, so the caller gets a wrapper around
  // the element just appended.
  BExpression bonesExpression24 = addGroupMethodCodeBlock_2_.returnNormal();
  BConstructorCall bonesExpression24_0 = bonesExpression24.constructorCall();
  TypeSettable bonesTypeSettable_23 = bonesExpression24_0.getTypeSettable();
  bonesTypeSettable_23.setResultType(groupValue_.groupClassGlobalClassReference_);
  ArgumentSet bonesArgumentSet10 = bonesExpression24_0.getArgumentSet();
  BExpression bonesCallArgument7 = bonesArgumentSet10.addNewArgument();
  bonesCallArgument7.variable(vLocalVariable26_);
 }

  /**
   * Must be called before buildElementSet, which adds methods to parent_.groupClassBonesClass_.
   */
  public final void setParent(GroupClassJavaImplementation parent) {
      parent_ = parent;
    }
  
  /**
   * These three getters return the method shells, which stay null until buildElementSet runs.
   */
  public final BMethod getSetGroupsBonesVariable0() {
    return setGroupsBonesMethod_0_;
  }

  public final  BMethod getCreateGroupsBonesVariable1() {
    return createGroupsBonesMethod_1_;
  }

  public final  BMethod getAddGroupBonesVariable2() {
    return addGroupBonesMethod_2_;
  }

  
  /**
   * These getters return the values passed to the constructor.
   */
  public final int getMemberIndexIntValue() {
      return memberIndexValue_;
  }
  
  public final String getRefNameStringValue() {
      return refNameValue_;
  }
  
  public final int getGroupRecordIndex() {
      return groupRecordIndex_;
  }
  
  /**
   * Returns null until setup has run.
   */
  public final GroupJavaImplementation getGroupRecordValue() {
      return groupValue_;
  }
}
