/*
 * Generates, through the bones builder API, one Java class per design group. The class has a
 * private final value_ field, a constructor taking a target parameter, and a public getBaseValueX
 * method that returns value_. Work runs in two phases: buildPrimary creates the class, field,
 * constructor and method shells and registers the class in the package, then finishPrimary fills
 * in types, parameters and bodies. Each phase handles this group first and then the
 * GroupClassJavaImplementation children installed by setGroupClassChildCount and
 * setGroupClassChild. The class and getBaseValueX references stored during build are read later by
 * GroupRefJavaImplementation_1, and they stay null until this group's buildPrimary has run.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BClass;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BConstructor;
import org.syrabex.bones.base.BConstructorCall;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.InstanceVariable;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Per group implementation.<br/>
 * 
 * Has reference to the parent {@link DesignBuilderJavaImplementation},
 * and a set of children - {@link GroupClassJavaImplementation}'s.
 */
public final class GroupJavaImplementation
  extends Object
  implements DesignBuilderTargetBase.GroupTargetInterface3 {
  // Qualified name of the builder element.
  public String fULL_NAME_ = "ROOT:DesignBuilder:Group";
  public ZenrorenDesignMainJavaBuilder base_;
  public boolean doOutput_;
  public GroupJavaImplementation thisHack_;
  public int myRecordIndex_;
  /**
   * Generated group class, assigned by buildElementSet. GroupRefJavaImplementation_1 uses it as
   * the parameter, return and constructor type of its set and create methods.
   */
  public BClass groupClassGlobalClassReference_;
  /**
   * Holds the generated getBaseValueX method once buildElementSet has run;
   * GroupRefJavaImplementation_1 emits a call to it on its value parameter.
   */
  public BMethod getBaseValueGlobalMethodReference_;
  public DesignBuilderJavaImplementation parent_;
  public BClass groupAccessBonesClass_;
  public ParameterVariable target0ParameterVariable_;
  public InstanceVariable value_BonesVariable0_;
  public BConstructor bonesConstructor_1_;
  public BCodeBlock constructorCodeBlock_1_;
  public BMethod getBaseValueXBonesMethod_2_;
  public BCodeBlock getBaseValueXMethodCodeBlock_2_;
  /**
   * Null until setGroupClassChildCount runs, but the count stays 0 meanwhile, so the build and
   * finish loops then run zero times.
   */
  public GroupClassJavaImplementation[ ] groupClass4Children_;
  public int groupClass4ChildCount_;
  public String groupNameValue_;
  public int groupClassCountValue_;

  public GroupJavaImplementation(
    ZenrorenDesignMainJavaBuilder base,
    boolean doOutput,
    int myRecordIndex,
    String groupNameValue,
    int groupClassCountValue) {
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
    groupNameValue_ = groupNameValue;
    groupClassCountValue_ = groupClassCountValue;
  }

  public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
    return base_;
  }

  public final void setup() {
  }

  public final void doSearches() {
  }

  /**
   * The group's own shells exist before any child's buildPrimary runs; the doSearches calls are
   * empty here.
   */
  public final void buildPrimary(BPackage packageAccessBase) {
    BPackage packageAccess = packageAccessBase;
    doSearches();
    buildElementSet(packageAccess);
    doSearches();
    GroupClassJavaImplementation[ ] buildLinkChildren = groupClass4Children_;
    int linkedChildCount = groupClass4ChildCount_;
    for (int linkedChildIndex = 0; linkedChildIndex < linkedChildCount; linkedChildIndex++) {
      GroupClassJavaImplementation buildLinkChild = buildLinkChildren[linkedChildIndex];
      buildLinkChild.buildPrimary(packageAccess);
    }
    doSearches();
    doSearches();
  }

  public final void finishPrimary() {
    // Must follow buildPrimary, because finishElementSet dereferences the variable, constructor
    // and method shells that buildElementSet creates.
    finishElementSet();
    GroupClassJavaImplementation[ ] finishLinkChildren = groupClass4Children_;
    int linkedChildCountB = groupClass4ChildCount_;
    for (int linkedChildIndexB = 0; linkedChildIndexB < linkedChildCountB; linkedChildIndexB++) {
      GroupClassJavaImplementation finishLinkChild = finishLinkChildren[linkedChildIndexB];
      finishLinkChild.finishPrimary();
    }
  }

  /**
   * Creates shells only: a class named from the group name through appendCapitalised plus Group
   * (colour gives ColourGroup), registered in the package, along with the target parameter, the
   * private final value_ variable, a constructor and the public getBaseValueX method.
   */
  public final void buildElementSet(BPackage packageAccess) {
    SimpleStringBuffer buffer = new SimpleStringBuffer();
    buffer.appendCapitalised(groupNameValue_);
    buffer.append("Group");
    String nameStoreForClass = buffer.toString();
    BClass classLocal = new BClass(nameStoreForClass, true);
    packageAccess.addType(classLocal);
    groupAccessBonesClass_ = classLocal;
    groupClassGlobalClassReference_ = classLocal;
    String name = "target";
    target0ParameterVariable_ = new ParameterVariable(name);
    String nameStoreForInstance = "value_";
    value_BonesVariable0_ = new InstanceVariable(nameStoreForInstance);
    value_BonesVariable0_.setFinal();
    value_BonesVariable0_.setPrivate();
    // The constructor is attached now, but its parameter list and body stay empty until
    // finishElementSet.
    bonesConstructor_1_ = groupAccessBonesClass_.addConstructor();
    constructorCodeBlock_1_ = bonesConstructor_1_.getCodeBlock();
    String nameStoreMethod = "getBaseValueX";
    BMethod method = new BMethod(nameStoreMethod);
    getBaseValueXBonesMethod_2_ = method;
    groupAccessBonesClass_.addInstanceMethod(method);
    getBaseValueXMethodCodeBlock_2_ = getBaseValueXBonesMethod_2_.getCodeBlock();
    getBaseValueXBonesMethod_2_.setPublic();
    getBaseValueGlobalMethodReference_ = getBaseValueXBonesMethod_2_;
  }

  public final void finishElementSet() {
    // value_ is created in buildElementSet but joins the class only here, typed as the external
    // GRuntimeObject.
    TypeSettable variableType = value_BonesVariable0_.getTypeSettable();
    groupAccessBonesClass_.addInstanceVariable(value_BonesVariable0_);
    variableType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
    // The constructor's single parameter is target, typed as the external GRuntimeValue.
    BParameters parameters = bonesConstructor_1_.getParameters();
    parameters.addParameter(target0ParameterVariable_);
    TypeSettable type = target0ParameterVariable_.getTypeSettable();
    type.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
    // First constructor statement: value_ = new GRuntimeObject(3, groupName), built as a binary =
    // between a variable expression and a constructor call.
    BExpression expression = constructorCodeBlock_1_.expression();
    BExpression left = new BExpression();
    BExpression right = new BExpression();
    left.variable(value_BonesVariable0_);
    BConstructorCall constructorCall = right.constructorCall();
    TypeSettable constructorType = constructorCall.getTypeSettable();
    constructorType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
    ArgumentSet constructorArguments = constructorCall.getArgumentSet();
    BExpression argumentValue = constructorArguments.addNewArgument();
    argumentValue.primitiveInt(3);
    BExpression nameArgument = constructorArguments.addNewArgument();
    nameArgument.primitiveString(groupNameValue_);
    expression.binary(left, "=", right);
    // Second statement: target.setAsRuntimeObjectNoNotify(value_, true, null); it follows the
    // assignment, so value_ is already set when passed.
    BExpression setRuntimeExpression = constructorCodeBlock_1_.expression();
    setRuntimeExpression.variable(target0ParameterVariable_);
    setRuntimeExpression.chain();
    ArgumentSet setRuntimeCall = setRuntimeExpression.externalMethodCall("setAsRuntimeObjectNoNotify");
    BExpression valueArgument = setRuntimeCall.addNewArgument();
    valueArgument.variable(value_BonesVariable0_);
    BExpression notifyArgument = setRuntimeCall.addNewArgument();
    notifyArgument.primitiveBoolean(true);
    BExpression nullArgument = setRuntimeCall.addNewArgument();
    nullArgument.setNull();
    // Third statement: value_.getField(1).setAsIntNoNotify(-1); each chain() separates a call from
    // the expression before it.
    BExpression getFieldExpression = constructorCodeBlock_1_.expression();
    getFieldExpression.variable(value_BonesVariable0_);
    getFieldExpression.chain();
    ArgumentSet getFieldCall = getFieldExpression.externalMethodCall("getField");
    BExpression fieldIndexArgument = getFieldCall.addNewArgument();
    fieldIndexArgument.primitiveInt(1);
    getFieldExpression.chain();
    ArgumentSet setIntCall = getFieldExpression.externalMethodCall("setAsIntNoNotify");
    // The -1 is built as unary minus applied to the literal 1.
    BExpression negativeArgument = setIntCall.addNewArgument();
    BExpression one = new BExpression();
    one.primitiveInt(1);
    negativeArgument.preUnary("-", one);
    // getBaseValueX is declared to return GRuntimeObject, and its body is just return value_.
    TypeSettable methodResultType = getBaseValueXBonesMethod_2_.getReturnTypeSettable();
    methodResultType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
    getBaseValueXBonesMethod_2_.getParameters();
    BExpression result = getBaseValueXMethodCodeBlock_2_.returnNormal();
    result.variable(value_BonesVariable0_);
  }

  /**
   * A value set before buildElementSet is overwritten by it. A value set afterwards replaces the
   * class that GroupRefJavaImplementation_1 reads when it finishes.
   */
  public final void setGroupClassGlobalClassReference(BClass value) {
    groupClassGlobalClassReference_ = value;
  }

  public final BMethod getGetBaseValueGlobalMethodReference() {
    return getBaseValueGlobalMethodReference_;
  }

  public final void setGetBaseValueGlobalMethodReference(BMethod value) {
    getBaseValueGlobalMethodReference_ = value;
  }

  public final void setParent(DesignBuilderJavaImplementation parent) {
    parent_ = parent;
  }

  public final InstanceVariable getValue_BonesVariable0() {
    return value_BonesVariable0_;
  }

  public final BConstructor getConstructorBonesVariable1() {
    return bonesConstructor_1_;
  }

  public final BMethod getGetBaseValueXBonesVariable2() {
    return getBaseValueXBonesMethod_2_;
  }

  @Override
  public final void setGroupClassChildCount(int count) {
    // Calling this again allocates a fresh array and drops any children already set.
    groupClass4Children_ = new GroupClassJavaImplementation[count];
    groupClass4ChildCount_ = count;
  }

  @Override
  public final void setGroupClassChild(int childNumber, int blockIndex) {
    // The child is fetched from the builder by record index and linked back to this group.
    // childNumber must lie between 0 and count-1 of the last setGroupClassChildCount, or the array
    // store throws ArrayIndexOutOfBoundsException.
    GroupClassJavaImplementation childImpl = base_.getDirectGroupClassBlock4(blockIndex);
    {
      childImpl.setParent(this);
      groupClass4Children_[childNumber] = childImpl;
    }
  }

  public final String getGroupNameStringValue() {
    return groupNameValue_;
  }

  public final int getGroupClassCountIntValue() {
    return groupClassCountValue_;
  }
}
