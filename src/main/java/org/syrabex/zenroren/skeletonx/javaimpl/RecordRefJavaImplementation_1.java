/*
 * Generates two public instance methods for one record reference inside a group class and adds
 * them to the parent's group class. set<RefName>Record takes a value of the referenced record's
 * class. Its body chains the parent's value variable through getField(memberIndex) to
 * setAsRuntimeObjectNoNotify. create<RefName>Record builds a new record-class instance around
 * getField(memberIndex) and returns it. Calls must run in the order setParent, setup,
 * buildPrimary, finishPrimary. buildPrimary creates and registers the empty methods, and
 * finishPrimary fills in their types, parameters and bodies using the record resolved by setup and
 * a variable the parent owns.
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

final public class RecordRefJavaImplementation_1 implements DesignBuilderTargetBase.RecordRefTargetInterface21 {
	public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass:RecordRef";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public RecordRefJavaImplementation_1 thisHack_;
	public int myRecordIndex_;
	public GroupClassJavaImplementation parent_;
	/**
	 * Created empty here and filled in finishElementSet with value chained to the referenced
	 * record's base value method; it then becomes the argument list of the
	 * setAsRuntimeObjectNoNotify call through anchor.
	 */
	public ArgumentSet methodCallLink0_;
	public ParameterVariable value0ParameterVariable_;
	/**
	 * Declared by buildElementSet and named and initialised only in finishElementSet, where it
	 * becomes the create method's return value.
	 */
	public LocalVariableDeclaration resultLocalVariable1_;
	public BMethod setRecordBonesMethod_0_;
	public BCodeBlock setRecordMethodCodeBlock_0_;
	public BMethod createRecordBonesMethod_1_;
	public BCodeBlock createRecordMethodCodeBlock_1_;
	/**
	 * Emitted as the int literal passed to getField in both generated method bodies.
	 */
	public int memberIndexValue_;
	public String refNameValue_;
	/**
	 * Null until setup resolves it from recordRecordIndex_; finishElementSet dereferences it, so
	 * setup must run before finishPrimary.
	 */
	public RecordJavaImplementation recordValue_;
	public int recordRecordIndex_;

	public RecordRefJavaImplementation_1(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex, int memberIndexValue, String refNameValue, int recordRecordIndex) {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;
		this.memberIndexValue_ = memberIndexValue;
		this.refNameValue_ = refNameValue;
		this.recordRecordIndex_ = recordRecordIndex;
		this.methodCallLink0_ = new ArgumentSet();
	}

	public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
		return base_;
	}

	public final void setup() {
		// Resolves the referenced record from the index given to the constructor, so its class and
		// method references are available to finishElementSet.
		this.recordValue_ = base_.getDirectRecordBlock2(this.recordRecordIndex_);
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

	public final void buildElementSet(BPackage packageAccess) {
		String name = "value";
		this.value0ParameterVariable_ = new ParameterVariable(name);
		this.resultLocalVariable1_ = new LocalVariableDeclaration();
		// set<RefName>Record
		SimpleStringBuffer buffer = new SimpleStringBuffer();
		buffer.append("set");
		// Following the pattern in the comment above, a ref name of owner yields setOwnerRecord
		// here and createOwnerRecord below.
		buffer.appendCapitalised(this.refNameValue_);
		buffer.append("Record");
		String nameStoreMethod = buffer.toString();
		BMethod method = new BMethod(nameStoreMethod);
		this.setRecordBonesMethod_0_ = method;
		// Dereferences parent_, so setParent must be called before buildPrimary; the method body
		// stays empty until finishElementSet runs.
		this.parent_.groupClassBonesClass_.addInstanceMethod(method);
		this.setRecordMethodCodeBlock_0_ = this.setRecordBonesMethod_0_.getCodeBlock();
		this.setRecordBonesMethod_0_.setPublic();
		// create<RefName>Record
		SimpleStringBuffer buffer_1 = new SimpleStringBuffer();
		buffer_1.append("create");
		buffer_1.appendCapitalised(this.refNameValue_);
		buffer_1.append("Record");
		String nameStoreMethod_1 = buffer_1.toString();
		BMethod method_1 = new BMethod(nameStoreMethod_1);
		this.createRecordBonesMethod_1_ = method_1;
		this.parent_.groupClassBonesClass_.addInstanceMethod(method_1);
		this.createRecordMethodCodeBlock_1_ = this.createRecordBonesMethod_1_.getCodeBlock();
		this.createRecordBonesMethod_1_.setPublic();
	}

	public final void finishElementSet() {
		// Fills the shared argument list first: the value parameter chained to the referenced
		// record's base value method call.
		BExpression argumentValue = this.methodCallLink0_.addNewArgument();
		argumentValue.variable(this.value0ParameterVariable_);
		argumentValue.chain();
		argumentValue.methodCall(this.recordValue_.getBaseValueGlobalMethodReference_);
		// The setter returns void and takes the single value parameter, typed as the referenced
		// record's class.
		TypeSettable methodResultType = this.setRecordBonesMethod_0_.getReturnTypeSettable();
		methodResultType.setVoidResultType();
		BParameters parameters = this.setRecordBonesMethod_0_.getParameters();
		parameters.addParameter(this.value0ParameterVariable_);
		TypeSettable type = this.value0ParameterVariable_.getTypeSettable();
		type.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		// Setter body is one statement on the parent's value variable; with memberIndex 2 the
		// chain reads getField(2) followed by setAsRuntimeObjectNoNotify with the argument list
		// built above.
		BExpression expression = this.setRecordMethodCodeBlock_0_.expression();
		expression.variable(this.parent_.value_BonesVariable1_);
		expression.chain();
		ArgumentSet call_1 = expression.externalMethodCall("getField");
		BExpression argumentValue_1 = call_1.addNewArgument();
		argumentValue_1.primitiveInt(this.memberIndexValue_);
		expression.chain();
		ArgumentSet call_2 = expression.externalMethodCall("setAsRuntimeObjectNoNotify");
		// Uses the argument list filled at the start of this method as this call's arguments
		// instead of adding new ones.
		call_2.anchor(this.methodCallLink0_);
		TypeSettable methodResultType_1 = this.createRecordBonesMethod_1_.getReturnTypeSettable();
		methodResultType_1.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		// The create method gets no parameters; its return type, local variable and constructor
		// all use the referenced record's class.
		this.createRecordBonesMethod_1_.getParameters();
		LocalVariableDeclaration variable = this.resultLocalVariable1_;
		this.createRecordMethodCodeBlock_1_.addDeclareVariable(variable);
		TypeSettable variableType = variable.getTypeSettable();
		variableType.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		String nameStore = "result";
		// The local is initialised with a constructor call whose single argument reads the same
		// getField(memberIndex) value that the setter writes.
		variable.setName(nameStore);
		BExpression value = variable.createValue();
		BConstructorCall constructorCall = value.constructorCall();
		TypeSettable constructorType = constructorCall.getTypeSettable();
		constructorType.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		ArgumentSet constructorArguments = constructorCall.getArgumentSet();
		BExpression argumentValue_2 = constructorArguments.addNewArgument();
		argumentValue_2.variable(this.parent_.value_BonesVariable1_);
		argumentValue_2.chain();
		ArgumentSet call_3 = argumentValue_2.externalMethodCall("getField");
		BExpression argumentValue_3 = call_3.addNewArgument();
		argumentValue_3.primitiveInt(this.memberIndexValue_);
		// Returns the local declared above, so the create body is a declaration followed by a
		// return.
		BExpression result = this.createRecordMethodCodeBlock_1_.returnNormal();
		result.variable(this.resultLocalVariable1_);
	}

	public final void setParent(GroupClassJavaImplementation parent) {
		this.parent_ = parent;
	}

	/**
	 * Null until buildPrimary has run.
	 */
	public final BMethod getSetRecordBonesVariable0() {
		return this.setRecordBonesMethod_0_;
	}

	public final BMethod getCreateRecordBonesVariable1() {
		return this.createRecordBonesMethod_1_;
	}

	public final int getMemberIndexIntValue() {
		return this.memberIndexValue_;
	}

	public final String getRefNameStringValue() {
		return this.refNameValue_;
	}

	public final int getRecordRecordIndex() {
		return this.recordRecordIndex_;
	}

	public final RecordJavaImplementation getRecordRecordValue() {
		return this.recordValue_;
	}
}
