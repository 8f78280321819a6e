/*
 * Adds two public methods for one group reference to the class generated by the parent
 * GroupClassJavaImplementation. set<Ref>Group stores a group object's base value into a field of
 * the parent's value, and create<Ref>Group constructs a new group object on that field and returns
 * it. buildElementSet creates and registers the method shells, and finishElementSet fills in their
 * types and bodies. setParent must come before buildElementSet. setup and the referenced group's
 * buildElementSet must come before finishElementSet, because each of these reads fields that those
 * earlier steps assign.
 */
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
 * Per group reference (within a group class) implementation.<br/>
 * 
 * Has reference to the parent {@link GroupClassJavaImplementation}
 * and the referenced {@link GroupJavaImplementation}.
 */
public final class GroupRefJavaImplementation_1
  extends Object
  implements DesignBuilderTargetBase.GroupRefTargetInterface23 {
  // Qualified name of the builder element.
  public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass:GroupRef";
  public ZenrorenDesignMainJavaBuilder base_;
  public boolean doOutput_;
  public GroupRefJavaImplementation_1 thisHack_;
  public int myRecordIndex_;
  public GroupClassJavaImplementation parent_;
  // Arguments anchored into the generated setAsRuntimeObjectNoNotify call.
  public ArgumentSet methodCallLink0_;
  /**
   * Shells created by buildElementSet and completed by finishElementSet; all are null before the
   * build phase.
   */
  public ParameterVariable value0ParameterVariable_;
  public LocalVariableDeclaration resultLocalVariable14_;
  public BMethod setGroupBonesMethod_0_;
  public BCodeBlock setGroupMethodCodeBlock_0_;
  public BMethod createGroupBonesMethod_1_;
  public BCodeBlock createGroupMethodCodeBlock_1_;
  public int memberIndexValue_;
  public String refNameValue_;
  public GroupJavaImplementation groupValue_;
  public int groupRecordIndex_;

  public GroupRefJavaImplementation_1(
    ZenrorenDesignMainJavaBuilder base,
    boolean doOutput,
    int myRecordIndex,
    int memberIndexValue,
    String refNameValue,
    int groupRecordIndex) {
    //
    // Store creation parameters.
    //
    myRecordIndex_ = myRecordIndex;
    base_ = base;
    doOutput_ = doOutput;
    thisHack_ = this;
    //
    // Initialise local built-in refs.
    //
    memberIndexValue_ = memberIndexValue;
    refNameValue_ = refNameValue;
    groupRecordIndex_ = groupRecordIndex;
    // Created at construction so that finishElementSet can fill it with the value argument before
    // anchoring it.
    methodCallLink0_ = new ArgumentSet();
  }

  public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
    return base_;
  }

  public final void setup() {
    // finishElementSet reads the group's class and getBaseValueX references through groupValue_,
    // so this must run first.
    groupValue_ = base_.getDirectGroupBlock3(groupRecordIndex_);
  }

  public final void doSearches() {
  }

  public final void buildPrimary(BPackage packageAccessBase) {
    BPackage packageAccess = packageAccessBase;
    doSearches();
    buildElementSet(packageAccess);
    doSearches();
    doSearches();
  }

  public final void finishPrimary() {
    finishElementSet();
  }

  /**
   * For reference name main this yields setMainGroup and createMainGroup. Both are added to
   * parent_.groupClassBonesClass_, so setParent and the parent's own build must already have
   * happened.
   */
  public final void buildElementSet(BPackage packageAccess) {
    String name = "value";
    value0ParameterVariable_ = new ParameterVariable(name);
    resultLocalVariable14_ = new LocalVariableDeclaration();
    SimpleStringBuffer buffer = new SimpleStringBuffer();
    buffer.append("set");
    buffer.appendCapitalised(refNameValue_);
    buffer.append("Group");
    String nameStoreMethod = buffer.toString();
    BMethod method = new BMethod(nameStoreMethod);
    setGroupBonesMethod_0_ = method;
    parent_.groupClassBonesClass_.addInstanceMethod(method);
    setGroupMethodCodeBlock_0_ = setGroupBonesMethod_0_.getCodeBlock();
    setGroupBonesMethod_0_.setPublic();
    SimpleStringBuffer buffer_1 = new SimpleStringBuffer();
    buffer_1.append("create");
    buffer_1.appendCapitalised(refNameValue_);
    buffer_1.append("Group");
    String nameStoreMethod_1 = buffer_1.toString();
    BMethod createMethod = new BMethod(nameStoreMethod_1);
    createGroupBonesMethod_1_ = createMethod;
    parent_.groupClassBonesClass_.addInstanceMethod(createMethod);
    createGroupMethodCodeBlock_1_ = createGroupBonesMethod_1_.getCodeBlock();
    createGroupBonesMethod_1_.setPublic();
  }

  public final void finishElementSet() {
    // The single argument of the stored call becomes value.getBaseValueX(), with the method taken
    // from the referenced group's getBaseValueGlobalMethodReference_.
    BExpression argumentValue = methodCallLink0_.addNewArgument();
    argumentValue.variable(value0ParameterVariable_);
    argumentValue.chain();
    argumentValue.methodCall(groupValue_.getBaseValueGlobalMethodReference_);
    TypeSettable methodResultType = setGroupBonesMethod_0_.getReturnTypeSettable();
    methodResultType.setVoidResultType();
    BParameters parameters = setGroupBonesMethod_0_.getParameters();
    parameters.addParameter(value0ParameterVariable_);
    TypeSettable type = value0ParameterVariable_.getTypeSettable();
    // The value parameter is typed as the referenced group's generated class.
    type.setResultType(groupValue_.groupClassGlobalClassReference_);
    // Body of set<Ref>Group:
    // parentValue.getField(memberIndex).setAsRuntimeObjectNoNotify(value.getBaseValueX()); with
    // member index 2 the call reads getField(2).
    BExpression expression = setGroupMethodCodeBlock_0_.expression();
    expression.variable(parent_.value_BonesVariable1_);
    expression.chain();
    ArgumentSet getFieldCall = expression.externalMethodCall("getField");
    BExpression indexArgument = getFieldCall.addNewArgument();
    indexArgument.primitiveInt(memberIndexValue_);
    expression.chain();
    ArgumentSet setRuntimeCall = expression.externalMethodCall("setAsRuntimeObjectNoNotify");
    setRuntimeCall.anchor(methodCallLink0_);
    // create<Ref>Group takes no parameters and returns the referenced group's generated class.
    TypeSettable methodResultTypeCreate = createGroupBonesMethod_1_.getReturnTypeSettable();
    methodResultTypeCreate.setResultType(groupValue_.groupClassGlobalClassReference_);
    createGroupBonesMethod_1_.getParameters();
    LocalVariableDeclaration variable = resultLocalVariable14_;
    // Body: declare result = new GroupClass(parentValue.getField(memberIndex)), then return
    // result. The single argument fills the target parameter of the constructor that
    // GroupJavaImplementation generates, and that constructor then calls
    // setAsRuntimeObjectNoNotify on it.
    createGroupMethodCodeBlock_1_.addDeclareVariable(variable);
    TypeSettable variableType = variable.getTypeSettable();
    variableType.setResultType(groupValue_.groupClassGlobalClassReference_);
    String nameStore = "result";
    variable.setName(nameStore);
    BExpression value = variable.createValue();
    BConstructorCall constructorCall = value.constructorCall();
    TypeSettable constructorType = constructorCall.getTypeSettable();
    constructorType.setResultType(groupValue_.groupClassGlobalClassReference_);
    ArgumentSet constructorArguments = constructorCall.getArgumentSet();
    BExpression parentArgument = constructorArguments.addNewArgument();
    parentArgument.variable(parent_.value_BonesVariable1_);
    parentArgument.chain();
    ArgumentSet createGetFieldCall = parentArgument.externalMethodCall("getField");
    BExpression createIndexArgument = createGetFieldCall.addNewArgument();
    createIndexArgument.primitiveInt(memberIndexValue_);
    BExpression result = createGroupMethodCodeBlock_1_.returnNormal();
    result.variable(resultLocalVariable14_);
  }

  public final void setParent(GroupClassJavaImplementation parent) {
    parent_ = parent;
  }

  public final BMethod getSetGroupBonesVariable0() {
    return setGroupBonesMethod_0_;
  }

  public final BMethod getCreateGroupBonesVariable1() {
    return createGroupBonesMethod_1_;
  }

  public final int getMemberIndexIntValue() {
    return memberIndexValue_;
  }

  public final String getRefNameStringValue() {
    return refNameValue_;
  }

  public final int getGroupRecordIndex() {
    return groupRecordIndex_;
  }

  public final GroupJavaImplementation getGroupRecordValue() {
    return groupValue_;
  }
}
