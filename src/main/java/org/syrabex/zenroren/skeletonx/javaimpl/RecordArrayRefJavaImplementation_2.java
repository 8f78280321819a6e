/*
 * Generates three public instance methods on the parent record's access class for one record-array
 * member, built through the bones code model. The set method wraps each given record's base value
 * in a new GRuntimeValue and stores the array in the member's field. The create method makes a
 * requested number of empty records backed by fresh runtime values. The add method appends one new
 * runtime value and returns a record around it. The call order matters: setParent, then
 * buildPrimary to create the method shells and variable objects, then setup to resolve the element
 * record, then finishPrimary to fill in types, parameters and bodies.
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
 * Holds every bones object for the three generated methods in fields, because they are created in
 * buildElementSet and completed in finishElementSet.
 */
public final class RecordArrayRefJavaImplementation_2 implements DesignBuilderTargetBase.RecordArrayRefTargetInterface32 {

	public String fULL_NAME_ = "ROOT:DesignBuilder:Record:RecordArrayRef";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public RecordArrayRefJavaImplementation_2 thisHack_;
	public int myRecordIndex_;
	/**
	 * Owner whose recordAccessBonesClass_ receives the generated methods; it is null until
	 * setParent runs, so buildElementSet dereferences null if called first.
	 */
	public RecordJavaImplementation parent_;
	/**
	 * Loop block of the generated set method; it is created in the constructor so it exists before
	 * finishElementSet attaches it.
	 */
	public ForBlock forBlock0_;
	/**
	 * Loop block of the generated create method.
	 */
	public ForBlock forBlock1_;
	/**
	 * The values array parameter of the generated set method.
	 */
	public ParameterVariable values0ParameterVariable_;
	/**
	 * Locals 31 to 36 belong to the generated set method; their names and types are assigned in
	 * finishElementSet, not when they are created.
	 */
	public LocalVariableDeclaration recordCountLocalVariable31_;
	public LocalVariableDeclaration runtimeValuesLocalVariable32_;
	public LocalVariableDeclaration vLocalVariable33_;
	public LocalVariableDeclaration rvLocalVariable34_;
	public LocalVariableDeclaration iLocalVariable35_;
	public LocalVariableDeclaration resultLocalVariable36_;
	/**
	 * The int parameter of the generated create method, also used as both array sizes and the loop
	 * bound there.
	 */
	public ParameterVariable recordCount1ParameterVariable_;
	/**
	 * Locals 37 to 41 belong to the generated create method.
	 */
	public LocalVariableDeclaration runtimeValuesLocalVariable37_;
	public LocalVariableDeclaration recordValuesLocalVariable38_;
	public LocalVariableDeclaration vLocalVariable39_;
	public LocalVariableDeclaration iLocalVariable40_;
	public LocalVariableDeclaration resultLocalVariable41_;
	/**
	 * The only local of the generated add method.
	 */
	public LocalVariableDeclaration vLocalVariable42_;
	/**
	 * Each generated method is paired with its code block, cached so finishElementSet can append
	 * statements to it.
	 */
	public BMethod setRecordsBonesMethod_0_;
	public BCodeBlock setRecordsMethodCodeBlock_0_;
	public BMethod createRecordsBonesMethod_1_;
	public BCodeBlock createRecordsMethodCodeBlock_1_;
	public BMethod addRecordBonesMethod_2_;
	public BCodeBlock addRecordMethodCodeBlock_2_;
	/**
	 * Field index passed to getField in all three generated bodies, selecting which field of the
	 * record's runtime value holds the array.
	 */
	public int memberIndexValue_;
	/**
	 * Base of the three generated method names.
	 */
	public String refNameValue_;
	/**
	 * Record type of the array elements, resolved in setup from recordRecordIndex_;
	 * finishElementSet reads its class reference, base-value getter and value variable.
	 */
	public RecordJavaImplementation recordValue_;
	public int recordRecordIndex_;

	/**
	 * Only stores arguments and makes the two loop blocks; the methods and variables come later
	 * from buildElementSet, and recordValue_ from setup.
	 */
	public RecordArrayRefJavaImplementation_2(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex, int memberIndexValue, String refNameValue, int recordRecordIndex)
	{
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;
		memberIndexValue_ = memberIndexValue;
		refNameValue_ = refNameValue;
		recordRecordIndex_ = recordRecordIndex;
		forBlock0_ = new ForBlock();
		forBlock1_ = new ForBlock();
	}
	
	public final ZenrorenDesignMainJavaBuilder getBuilderBase()

	{
		return base_;
	}
	/**
	 * Resolves the element record by index through the builder; it must run before
	 * finishElementSet, which dereferences recordValue_ almost immediately.
	 */
	public final void setup()

	{
		recordValue_ = base_.getDirectRecordBlock2(recordRecordIndex_);
	}
	public final void doSearches()
	{
	}
	/**
	 * Delegates to buildElementSet; doSearches has an empty body in this class.
	 */
	public final void buildPrimary(BPackage packageAccessBase)
	{
		BPackage packageAccess = packageAccessBase;
		doSearches();
		buildElementSet(packageAccess);
		doSearches();
		doSearches();
	}
	public final void finishPrimary()
	{
		finishElementSet();
	}
	/**
	 * Creates every parameter and local object up front so finishElementSet can reference any of
	 * them in any order, then creates the three public methods and registers them on the parent's
	 * access class.
	 */
	public final void buildElementSet(BPackage packageAccess)
	{
		String hackName0 = "values";
		// Parameter names are fixed at creation, whereas local names are set later with setName.
		values0ParameterVariable_ = new ParameterVariable(hackName0);
		recordCountLocalVariable31_ = new LocalVariableDeclaration();
		runtimeValuesLocalVariable32_ = new LocalVariableDeclaration();
		vLocalVariable33_ = new LocalVariableDeclaration();
		rvLocalVariable34_ = new LocalVariableDeclaration();
		iLocalVariable35_ = new LocalVariableDeclaration();
		resultLocalVariable36_ = new LocalVariableDeclaration();
		String hackName1 = "recordCount";
		recordCount1ParameterVariable_ = new ParameterVariable(hackName1);
		runtimeValuesLocalVariable37_ = new LocalVariableDeclaration();
		recordValuesLocalVariable38_ = new LocalVariableDeclaration();
		vLocalVariable39_ = new LocalVariableDeclaration();
		iLocalVariable40_ = new LocalVariableDeclaration();
		resultLocalVariable41_ = new LocalVariableDeclaration();
		vLocalVariable42_ = new LocalVariableDeclaration();
		// The name is "set" plus refNameValue_ through appendCapitalised plus "Records"; for a ref
		// name "item" this gives setItemRecords when the first letter is upper-cased.
		SimpleStringBuffer buf = new SimpleStringBuffer();
		buf.append("set");
		buf.appendCapitalised(refNameValue_);
		buf.append("Records");
		String hackName2 = buf.toString();
		BMethod hack2 = new BMethod(hackName2);
		setRecordsBonesMethod_0_ = hack2;
		// The code block fetched next belongs to this registered method, so statements added to it
		// later land in the registered method.
		parent_.recordAccessBonesClass_.addInstanceMethod(setRecordsBonesMethod_0_);
		setRecordsMethodCodeBlock_0_ = setRecordsBonesMethod_0_.getCodeBlock();
		setRecordsBonesMethod_0_.setPublic();
		// Same pattern with the prefix "create", for example createItemRecords.
		SimpleStringBuffer buf2 = new SimpleStringBuffer();
		buf2.append("create");
		buf2.appendCapitalised(refNameValue_);
		buf2.append("Records");
		String hackName3 = buf2.toString();
		BMethod hack3 = new BMethod(hackName3);
		createRecordsBonesMethod_1_ = hack3;
		parent_.recordAccessBonesClass_.addInstanceMethod(createRecordsBonesMethod_1_);
		createRecordsMethodCodeBlock_1_ = createRecordsBonesMethod_1_.getCodeBlock();
		createRecordsBonesMethod_1_.setPublic();
		// Same pattern with "add" and the singular "Record", for example addItemRecord.
		SimpleStringBuffer buf3 = new SimpleStringBuffer();
		buf3.append("add");
		buf3.appendCapitalised(refNameValue_);
		buf3.append("Record");
		String hackName4 = buf3.toString();
		BMethod hack4 = new BMethod(hackName4);
		addRecordBonesMethod_2_ = hack4;
		parent_.recordAccessBonesClass_.addInstanceMethod(addRecordBonesMethod_2_);
		addRecordMethodCodeBlock_2_ = addRecordBonesMethod_2_.getCodeBlock();
		addRecordBonesMethod_2_.setPublic();
	}
	/**
	 * Fills in the three bodies in turn: set, then create, then add; requires buildElementSet and
	 * setup to have run.
	 */
	public final void finishElementSet()
	{
		// Generated set method: it returns void and takes one array of the record class.
		TypeSettable hack5 = setRecordsBonesMethod_0_.getReturnTypeSettable();
		hack5.setVoidResultType();
		BParameters hack6 = setRecordsBonesMethod_0_.getParameters();
		hack6.addParameter(values0ParameterVariable_);
		TypeSettable hack7 = values0ParameterVariable_.getTypeSettable();
		hack7.setResultType(recordValue_.recordClassGlobalClassReference_);
		hack7.setArrayDimensions(1);
		// Generates final int recordCount = values.length, which later bounds the loop and sizes
		// the runtime array.
		LocalVariableDeclaration hack8 = recordCountLocalVariable31_;
		setRecordsMethodCodeBlock_0_.addDeclareVariable(hack8);
		TypeSettable hack9 = hack8.getTypeSettable();
		hack9.setIntResultType();
		String hackName5 = "recordCount";
		hack8.setName(hackName5);
		hack8.setIsFinal();
		BExpression hack10 = hack8.createValue();
		hack10.variable(values0ParameterVariable_);
		hack10.chain();
		hack10.externalVariable("length");
		// Generates a GRuntimeValue array sized by recordCount, one slot per incoming record.
		LocalVariableDeclaration hack11 = runtimeValuesLocalVariable32_;
		setRecordsMethodCodeBlock_0_.addDeclareVariable(hack11);
		TypeSettable hack12 = hack11.getTypeSettable();
		hack12.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		hack12.setArrayDimensions(1);
		String hackName6 = "runtimeValues";
		hack11.setName(hackName6);
		BExpression hack13 = hack11.createValue();
		BArrayConstructor hack14 = hack13.arrayConstructorCall();
		TypeSettable hack15 = hack14.getTypeSettable();
		hack15.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		BExpression hack16 = new BExpression();
		hack14.addDimension(hack16);
		hack16.variable(recordCountLocalVariable31_);
		// The loop runs i from 0 while i < recordCount; the condition can reference i before it is
		// named and added as the initial variable below because its object already exists from
		// buildElementSet.
		ForBlock hack17 = forBlock0_;
		setRecordsMethodCodeBlock_0_.addForBlock(hack17);
		BExpression hack18 = hack17.getTerminateConditional();
		BExpression hack19 = new BExpression();
		BExpression hack20 = new BExpression();
		hack19.variable(iLocalVariable35_);
		hack20.variable(recordCountLocalVariable31_);
		hack18.binary(hack19,"<",hack20);
		// The step expression is i wrapped in two nested post-unary "+" expressions.
		BExpression hack21 = hack17.getLoopConditional();
		BExpression hack22 = new BExpression();
		BExpression hack23 = new BExpression();
		hack23.variable(iLocalVariable35_);
		hack22.postUnary(hack23,"+");
		hack21.postUnary(hack22,"+");
		LocalVariableDeclaration hack24 = iLocalVariable35_;
		String hackName7 = "i";
		hack24.setName(hackName7);
		hack17.addInitialVariable(hack24);
		TypeSettable hack25 = hack24.getTypeSettable();
		hack25.setIntResultType();
		BExpression hack26 = hack24.createValue();
		hack26.primitiveInt(0);
		// Loop body: take v = values[i], create rv as a new GRuntimeValue, load it with v's base
		// value through setAsRuntimeObjectNoNotify, and store rv in runtimeValues[i].
		BCodeBlock hack27 = hack17.getMainCode();
		LocalVariableDeclaration hack28 = vLocalVariable33_;
		hack27.addDeclareVariable(hack28);
		TypeSettable hack29 = hack28.getTypeSettable();
		hack29.setResultType(recordValue_.recordClassGlobalClassReference_);
		String hackName8 = "v";
		hack28.setName(hackName8);
		BExpression hack30 = hack28.createValue();
		hack30.variable(values0ParameterVariable_);
		BExpression hack31 = new BExpression();
		hack31.variable(iLocalVariable35_);
		hack30.addArrayIndex(hack31);
		LocalVariableDeclaration hack32 = rvLocalVariable34_;
		hack27.addDeclareVariable(hack32);
		TypeSettable hack33 = hack32.getTypeSettable();
		hack33.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		String hackName9 = "rv";
		hack32.setName(hackName9);
		BExpression hack34 = hack32.createValue();
		BConstructorCall hack35 = hack34.constructorCall();
		TypeSettable hack36 = hack35.getTypeSettable();
		hack36.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		// No arguments are added, so this generated constructor call is empty.
		hack35.getArgumentSet();
		BExpression hack37 = hack27.expression();
		hack37.variable(rvLocalVariable34_);
		hack37.chain();
		ArgumentSet hack38 = hack37.externalMethodCall("setAsRuntimeObjectNoNotify");
		BExpression hack39 = hack38.addNewArgument();
		hack39.variable(vLocalVariable33_);
		hack39.chain();
		hack39.methodCall(recordValue_.getBaseValueGlobalMethodReference_);
		BExpression hack40 = hack27.expression();
		BExpression hack41 = new BExpression();
		BExpression hack42 = new BExpression();
		hack41.variable(runtimeValuesLocalVariable32_);
		BExpression hack43 = new BExpression();
		hack43.variable(iLocalVariable35_);
		hack41.addArrayIndex(hack43);
		hack42.variable(rvLocalVariable34_);
		hack40.binary(hack41,"=",hack42);
		// Declared after the for block, so the member field is fetched and replaced only once the
		// full array is built; with two records, runtimeValues holds two wrappers and setAsArray
		// receives both in input order.
		LocalVariableDeclaration hack44 = resultLocalVariable36_;
		setRecordsMethodCodeBlock_0_.addDeclareVariable(hack44);
		TypeSettable hack45 = hack44.getTypeSettable();
		hack45.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		String hackName10 = "result";
		hack44.setName(hackName10);
		BExpression hack46 = hack44.createValue();
		hack46.variable(recordValue_.value_BonesVariable0_);
		hack46.chain();
		ArgumentSet hack47 = hack46.externalMethodCall("getField");
		BExpression hack48 = hack47.addNewArgument();
		hack48.primitiveInt(memberIndexValue_);
		BExpression hack49 = setRecordsMethodCodeBlock_0_.expression();
		hack49.variable(resultLocalVariable36_);
		hack49.chain();
		ArgumentSet hack50 = hack49.externalMethodCall("setAsArray");
		BExpression hack51 = hack50.addNewArgument();
		hack51.variable(runtimeValuesLocalVariable32_);
		// Generated create method: it takes an int count and returns an array of the record class.
		TypeSettable hack52 = createRecordsBonesMethod_1_.getReturnTypeSettable();
		hack52.setResultType(recordValue_.recordClassGlobalClassReference_);
		hack52.setArrayDimensions(1);
		BParameters hack53 = createRecordsBonesMethod_1_.getParameters();
		hack53.addParameter(recordCount1ParameterVariable_);
		TypeSettable hack54 = recordCount1ParameterVariable_.getTypeSettable();
		hack54.setIntResultType();
		// Two parallel arrays of the same length: runtime values to store in the field, and
		// records to hand back.
		LocalVariableDeclaration hack55 = runtimeValuesLocalVariable37_;
		createRecordsMethodCodeBlock_1_.addDeclareVariable(hack55);
		TypeSettable hack56 = hack55.getTypeSettable();
		hack56.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		hack56.setArrayDimensions(1);
		String hackName11 = "runtimeValues";
		hack55.setName(hackName11);
		BExpression hack57 = hack55.createValue();
		BArrayConstructor hack58 = hack57.arrayConstructorCall();
		TypeSettable hack59 = hack58.getTypeSettable();
		hack59.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		BExpression hack60 = new BExpression();
		hack58.addDimension(hack60);
		hack60.variable(recordCount1ParameterVariable_);
		LocalVariableDeclaration hack61 = recordValuesLocalVariable38_;
		createRecordsMethodCodeBlock_1_.addDeclareVariable(hack61);
		TypeSettable hack62 = hack61.getTypeSettable();
		hack62.setResultType(recordValue_.recordClassGlobalClassReference_);
		hack62.setArrayDimensions(1);
		String hackName12 = "recordValues";
		hack61.setName(hackName12);
		BExpression hack63 = hack61.createValue();
		BArrayConstructor hack64 = hack63.arrayConstructorCall();
		TypeSettable hack65 = hack64.getTypeSettable();
		hack65.setResultType(recordValue_.recordClassGlobalClassReference_);
		BExpression hack66 = new BExpression();
		hack64.addDimension(hack66);
		hack66.variable(recordCount1ParameterVariable_);
		// Same loop shape as the set method, but bounded by the recordCount parameter and using
		// its own i.
		ForBlock hack67 = forBlock1_;
		createRecordsMethodCodeBlock_1_.addForBlock(hack67);
		BExpression hack68 = hack67.getTerminateConditional();
		BExpression hack69 = new BExpression();
		BExpression hack70 = new BExpression();
		hack69.variable(iLocalVariable40_);
		hack70.variable(recordCount1ParameterVariable_);
		hack68.binary(hack69,"<",hack70);
		BExpression hack71 = hack67.getLoopConditional();
		BExpression hack72 = new BExpression();
		BExpression hack73 = new BExpression();
		hack73.variable(iLocalVariable40_);
		hack72.postUnary(hack73,"+");
		hack71.postUnary(hack72,"+");
		LocalVariableDeclaration hack74 = iLocalVariable40_;
		String hackName13 = "i";
		hack74.setName(hackName13);
		hack67.addInitialVariable(hack74);
		TypeSettable hack75 = hack74.getTypeSettable();
		hack75.setIntResultType();
		BExpression hack76 = hack74.createValue();
		hack76.primitiveInt(0);
		// Loop body: v is a new empty GRuntimeValue, runtimeValues[i] = v, and recordValues[i] = a
		// new record constructed from v, so index i of both arrays refers to the same v.
		BCodeBlock hack77 = hack67.getMainCode();
		LocalVariableDeclaration hack78 = vLocalVariable39_;
		hack77.addDeclareVariable(hack78);
		TypeSettable hack79 = hack78.getTypeSettable();
		hack79.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		String hackName14 = "v";
		hack78.setName(hackName14);
		BExpression hack80 = hack78.createValue();
		BConstructorCall hack81 = hack80.constructorCall();
		TypeSettable hack82 = hack81.getTypeSettable();
		hack82.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		hack81.getArgumentSet();
		BExpression hack83 = hack77.expression();
		BExpression hack84 = new BExpression();
		BExpression hack85 = new BExpression();
		hack84.variable(runtimeValuesLocalVariable37_);
		BExpression hack86 = new BExpression();
		hack86.variable(iLocalVariable40_);
		hack84.addArrayIndex(hack86);
		hack85.variable(vLocalVariable39_);
		hack83.binary(hack84,"=",hack85);
		BExpression hack87 = hack77.expression();
		BExpression hack88 = new BExpression();
		BExpression hack89 = new BExpression();
		hack88.variable(recordValuesLocalVariable38_);
		BExpression hack90 = new BExpression();
		hack90.variable(iLocalVariable40_);
		hack88.addArrayIndex(hack90);
		BConstructorCall hack91 = hack89.constructorCall();
		TypeSettable hack92 = hack91.getTypeSettable();
		hack92.setResultType(recordValue_.recordClassGlobalClassReference_);
		ArgumentSet hack93 = hack91.getArgumentSet();
		BExpression hack94 = hack93.addNewArgument();
		hack94.variable(vLocalVariable39_);
		hack87.binary(hack88,"=",hack89);
		// After the loop the field is set to the runtime array and the record array is returned;
		// for recordCount 3, three empty values are stored and three records come back in the same
		// order.
		LocalVariableDeclaration hack95 = resultLocalVariable41_;
		createRecordsMethodCodeBlock_1_.addDeclareVariable(hack95);
		TypeSettable hack96 = hack95.getTypeSettable();
		hack96.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		String hackName15 = "result";
		hack95.setName(hackName15);
		BExpression hack97 = hack95.createValue();
		hack97.variable(recordValue_.value_BonesVariable0_);
		hack97.chain();
		ArgumentSet hack98 = hack97.externalMethodCall("getField");
		BExpression hack99 = hack98.addNewArgument();
		hack99.primitiveInt(memberIndexValue_);
		BExpression hack100 = createRecordsMethodCodeBlock_1_.expression();
		hack100.variable(resultLocalVariable41_);
		hack100.chain();
		ArgumentSet hack101 = hack100.externalMethodCall("setAsArray");
		BExpression hack102 = hack101.addNewArgument();
		hack102.variable(runtimeValuesLocalVariable37_);
		BExpression hack103 = createRecordsMethodCodeBlock_1_.returnNormal();
		hack103.variable(recordValuesLocalVariable38_);
		// Generated add method: it returns one record; its parameter list is fetched but nothing
		// is added, so the generated method takes no arguments.
		TypeSettable hack104 = addRecordBonesMethod_2_.getReturnTypeSettable();
		hack104.setResultType(recordValue_.recordClassGlobalClassReference_);
		BParameters hack105 = addRecordBonesMethod_2_.getParameters();
		// v is a new empty GRuntimeValue, built like the one in the create loop.
		LocalVariableDeclaration hack106 = vLocalVariable42_;
		addRecordMethodCodeBlock_2_.addDeclareVariable(hack106);
		TypeSettable hack107 = hack106.getTypeSettable();
		hack107.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		String hackName16 = "v";
		hack106.setName(hackName16);
		BExpression hack108 = hack106.createValue();
		BConstructorCall hack109 = hack108.constructorCall();
		TypeSettable hack110 = hack109.getTypeSettable();
		hack110.setExternalType("org","ffd2","solar","language","GRuntimeValue");
		hack109.getArgumentSet();
		// Chains getField(memberIndex).addElement(v) into one statement, appending to the field's
		// existing array instead of replacing it as the set and create methods do.
		BExpression hack111 = addRecordMethodCodeBlock_2_.expression();
		hack111.variable(recordValue_.value_BonesVariable0_);
		hack111.chain();
		ArgumentSet hack112 = hack111.externalMethodCall("getField");
		BExpression hack113 = hack112.addNewArgument();
		hack113.primitiveInt(memberIndexValue_);
		hack111.chain();
		ArgumentSet hack114 = hack111.externalMethodCall("addElement");
		BExpression hack115 = hack114.addNewArgument();
		hack115.variable(vLocalVariable42_);
		// Returns a new record built around the same v that was appended, so the caller's record
		// and the array element share that value.
		BExpression hack116 = addRecordMethodCodeBlock_2_.returnNormal();
		BConstructorCall hack117 = hack116.constructorCall();
		TypeSettable hack118 = hack117.getTypeSettable();
		hack118.setResultType(recordValue_.recordClassGlobalClassReference_);
		ArgumentSet hack119 = hack117.getArgumentSet();
		BExpression hack120 = hack119.addNewArgument();
		hack120.variable(vLocalVariable42_);
	}
	/**
	 * Must be called before buildPrimary, because buildElementSet registers methods on this
	 * parent.
	 */
	public final void setParent(RecordJavaImplementation parent)
	{
		parent_ = parent;
	}
	/**
	 * These three getters return the generated method shells; they are null until buildElementSet
	 * has run.
	 */
	public final BMethod getSetRecordsBonesVariable0()
	{
		return setRecordsBonesMethod_0_;
	}
	public final BMethod getCreateRecordsBonesVariable1()
	{
		return createRecordsBonesMethod_1_;
	}
	public final BMethod getAddRecordBonesVariable2()
	{
		return addRecordBonesMethod_2_;
	}
	public final int getMemberIndexIntValue()
	{
		return memberIndexValue_;
	}
	public final String getRefNameStringValue()
	{
		return refNameValue_;
	}
	public final int getRecordRecordIndex()
	{
		return recordRecordIndex_;
	}
	/**
	 * This getter returns null until setup has resolved the record.
	 */
	public final RecordJavaImplementation getRecordRecordValue()
	{
		return recordValue_;
	}

}
