/*
 * Generates accessor methods for a record reference held inside a record, and adds them to the
 * parent record's access class. set<RefName>Record writes a value through
 * getField(memberIndex).setAsRuntimeObjectNoNotify on the parent's value variable.
 * create<RefName>Record returns a new record-class instance built from getField(memberIndex).
 * Attribute children are also created for the referenced record: one
 * AttributesJavaImplementation_3 for each of its attributes25 children, made on first request.
 * Calls must run in the order setParent, setup, buildPrimary, finishPrimary. buildPrimary builds
 * this object and then its children, and finishPrimary finishes this object before its children.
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

final public class RecordRefJavaImplementation_2 implements DesignBuilderTargetBase.RecordRefTargetInterface31 {
	public String fULL_NAME_ = "ROOT:DesignBuilder:Record:RecordRef";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public RecordRefJavaImplementation_2 thisHack_;
	public int myRecordIndex_;
	public RecordJavaImplementation parent_;
	/**
	 * Created empty here and filled in finishElementSet with value chained to the base value
	 * method; it then becomes the argument list of setAsRuntimeObjectNoNotify through anchor.
	 */
	public ArgumentSet methodCallLink0_;
	public ParameterVariable value0ParameterVariable_;
	public LocalVariableDeclaration resultLocalVariable28_;
	public BMethod setRecordBonesMethod_0_;
	public BCodeBlock setRecordMethodCodeBlock_0_;
	public BMethod createRecordBonesMethod_1_;
	public BCodeBlock createRecordMethodCodeBlock_1_;
	/**
	 * Sized to the referenced record's attributes25 child count; it stays null until
	 * buildLocalChildrenAttributes35 first runs.
	 */
	public AttributesJavaImplementation_3 attributes35LocalChildren_[];
	/**
	 * -1 marks the children as not yet built; once built it holds their count, which may be 0.
	 */
	public int attributes35LocalChildCount_;
	/**
	 * Emitted as the int literal passed to getField in both generated bodies.
	 */
	public int memberIndexValue_;
	public String refNameValue_;
	/**
	 * Null until setup resolves it; both finishElementSet and buildLocalChildrenAttributes35
	 * dereference it.
	 */
	public RecordJavaImplementation recordValue_;
	public int recordRecordIndex_;

	public RecordRefJavaImplementation_2(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex, int memberIndexValue, String refNameValue, int recordRecordIndex) {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;
		this.attributes35LocalChildCount_ = -1;
		this.memberIndexValue_ = memberIndexValue;
		this.refNameValue_ = refNameValue;
		this.recordRecordIndex_ = recordRecordIndex;
		this.methodCallLink0_ = new ArgumentSet();
	}

	public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
		return base_;
	}

	public final void setup() {
		// Must run before buildPrimary, because building the children reads this record's child
		// array and count.
		this.recordValue_ = base_.getDirectRecordBlock2(this.recordRecordIndex_);
	}

	public final void doSearches() {
	}

	public final void buildPrimary(BPackage packageAccessBase) {
		BPackage packageAccess = packageAccessBase;
		doSearches();
		buildElementSet(packageAccess);
		int childCount_attributes35LocalChildren;
		// Children are created only after this object's own methods exist, and each child is built
		// in array order.
		childCount_attributes35LocalChildren = this.buildLocalChildrenAttributes35();
		doSearches();
		for (int lcrs = 0; lcrs < childCount_attributes35LocalChildren; lcrs++) {
			AttributesJavaImplementation_3 attributes35LocalChildren;
			attributes35LocalChildren = this.attributes35LocalChildren_[lcrs];
			attributes35LocalChildren.buildPrimary(packageAccessBase);
		}
		doSearches();
		doSearches();
	}

	public final void finishPrimary() {
		finishElementSet();
		int terminationValue_attributes35LocalChildren;
		// Uses the stored count rather than rebuilding; if buildPrimary never ran, the count is
		// still -1 and no child is finished.
		terminationValue_attributes35LocalChildren = this.attributes35LocalChildCount_;
		for (int lcr2 = 0; lcr2 < terminationValue_attributes35LocalChildren; lcr2++) {
			AttributesJavaImplementation_3 attributes35LocalChildren;
			attributes35LocalChildren = this.attributes35LocalChildren_[lcr2];
			attributes35LocalChildren.finishPrimary();
		}
	}

	public final void buildElementSet(BPackage packageAccess) {
		String name = "value";
		this.value0ParameterVariable_ = new ParameterVariable(name);
		this.resultLocalVariable28_ = new LocalVariableDeclaration();
		// set<RefName>Record
		SimpleStringBuffer buffer = new SimpleStringBuffer();
		buffer.append("set");
		buffer.appendCapitalised(this.refNameValue_);
		buffer.append("Record");
		String nameStoreMethod = buffer.toString();
		BMethod method = new BMethod(nameStoreMethod);
		this.setRecordBonesMethod_0_ = method;
		// Dereferences parent_, so setParent must be called first; both methods are added to the
		// parent record's access class with empty bodies.
		this.parent_.recordAccessBonesClass_.addInstanceMethod(method);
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
		this.parent_.recordAccessBonesClass_.addInstanceMethod(method_1);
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
		// The setter returns void and takes one parameter typed as the referenced record's class.
		TypeSettable methodResultType = this.setRecordBonesMethod_0_.getReturnTypeSettable();
		methodResultType.setVoidResultType();
		BParameters parameters = this.setRecordBonesMethod_0_.getParameters();
		parameters.addParameter(this.value0ParameterVariable_);
		TypeSettable type = this.value0ParameterVariable_.getTypeSettable();
		type.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		// Setter body: the parent's value variable, chained to getField(memberIndex), then chained
		// to setAsRuntimeObjectNoNotify; with memberIndex 4 the chain reads
		// getField(4).setAsRuntimeObjectNoNotify(...).
		BExpression expression = this.setRecordMethodCodeBlock_0_.expression();
		expression.variable(this.parent_.value_BonesVariable0_);
		expression.chain();
		ArgumentSet call_1 = expression.externalMethodCall("getField");
		BExpression argumentValue_1 = call_1.addNewArgument();
		argumentValue_1.primitiveInt(this.memberIndexValue_);
		expression.chain();
		ArgumentSet call_2 = expression.externalMethodCall("setAsRuntimeObjectNoNotify");
		// Uses the argument list filled at the start of this method as this call's arguments.
		call_2.anchor(this.methodCallLink0_);
		TypeSettable methodResultType_1 = this.createRecordBonesMethod_1_.getReturnTypeSettable();
		methodResultType_1.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		// No parameters are added to the create method; its return type, local and constructor
		// share the referenced record's class.
		this.createRecordBonesMethod_1_.getParameters();
		LocalVariableDeclaration variable = this.resultLocalVariable28_;
		this.createRecordMethodCodeBlock_1_.addDeclareVariable(variable);
		TypeSettable variableType = variable.getTypeSettable();
		variableType.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		String nameStore = "result";
		variable.setName(nameStore);
		// Initialises the local named result with a constructor call wrapping the same
		// getField(memberIndex) value the setter writes.
		BExpression value = variable.createValue();
		BConstructorCall constructorCall = value.constructorCall();
		TypeSettable constructorType = constructorCall.getTypeSettable();
		constructorType.setResultType(this.recordValue_.recordClassGlobalClassReference_);
		ArgumentSet constructorArguments = constructorCall.getArgumentSet();
		BExpression argumentValue_2 = constructorArguments.addNewArgument();
		argumentValue_2.variable(this.parent_.value_BonesVariable0_);
		argumentValue_2.chain();
		ArgumentSet call_3 = argumentValue_2.externalMethodCall("getField");
		BExpression argumentValue_3 = call_3.addNewArgument();
		argumentValue_3.primitiveInt(this.memberIndexValue_);
		// The create body declares result and returns it.
		BExpression result = this.createRecordMethodCodeBlock_1_.returnNormal();
		result.variable(this.resultLocalVariable28_);
	}

	public final void setParent(RecordJavaImplementation parent) {
		this.parent_ = parent;
	}

	public final BMethod getSetRecordBonesVariable0() {
		return this.setRecordBonesMethod_0_;
	}

	public final BMethod getCreateRecordBonesVariable1() {
		return this.createRecordBonesMethod_1_;
	}

	public final int buildLocalChildrenAttributes35() {
		// Builds the children only once; any later call returns the cached count. For example, if
		// the referenced record has 3 children, the first call makes 3 new children, links each to
		// its base child at the same index, and returns 3, and a second call returns 3 without
		// creating more.
		if (this.attributes35LocalChildCount_ < 0) {
			int baseChildCountLCRNormal;
			baseChildCountLCRNormal = this.recordValue_.attributes25ChildCount_;
			AttributesJavaImplementation_2 baseChildren[];
			baseChildren = this.recordValue_.attributes25Children_;
			this.attributes35LocalChildren_ = new AttributesJavaImplementation_3[baseChildCountLCRNormal];
			this.attributes35LocalChildCount_ = baseChildCountLCRNormal;
			for (int lcr = 0; lcr < baseChildCountLCRNormal; lcr++) {
				AttributesJavaImplementation_3 blockLCR;
				// Every local child receives record index 0; setLinks then pairs it with this
				// object and the matching base child.
				blockLCR = new AttributesJavaImplementation_3(this.base_, this.doOutput_, 0);
				this.attributes35LocalChildren_[lcr] = blockLCR;
				blockLCR.setLinks(this, baseChildren[lcr]);
			}
		}
		return this.attributes35LocalChildCount_;
	}

	public final AttributesJavaImplementation_3[] getAttributesBuiltLocalRefChildren35() {
		// Null until buildLocalChildrenAttributes35 has run.
		return this.attributes35LocalChildren_;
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
