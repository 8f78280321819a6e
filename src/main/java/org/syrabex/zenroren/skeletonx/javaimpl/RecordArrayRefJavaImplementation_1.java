/*
 * Generates, through the Bones code model, three public instance methods on the parent group class
 * that read and write an array-of-records member of the parent's runtime value. The set...Records
 * method wraps each supplied record's base value in a GRuntimeValue and stores the array in that
 * field. The create...Records method allocates fresh runtime values together with matching record
 * wrappers, and add...Record appends a single one. The phases must run in order: setParent
 * supplies the target class, setup resolves the record implementation, buildPrimary creates the
 * method shells and variable objects, and finishPrimary fills in signatures and bodies. The
 * variable objects are the state shared between the two build phases, so each must exist before it
 * is typed or referenced.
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

public final class RecordArrayRefJavaImplementation_1
    implements
        DesignBuilderTargetBase.RecordArrayRefTargetInterface22
{
    public String fULL_NAME_="ROOT:DesignBuilder:Group:GroupClass:RecordArrayRef";
    public ZenrorenDesignMainJavaBuilder base_;
    public boolean doOutput_;
    public RecordArrayRefJavaImplementation_1 thisHack_;
    public int myRecordIndex_;

    public GroupClassJavaImplementation parent_;
    /**
     * forBlock0_ becomes the loop of the set method and forBlock1_ the loop of the create method;
     * both are created in the constructor and filled in finishElementSet.
     */
    public ForBlock forBlock0_;
    public ForBlock forBlock1_;
    /**
     * Variable objects of the generated code: suffixes 2 to 7 belong to the set method, 8 to 12 to
     * the create method and 13 to the add method. They are instantiated in buildElementSet and
     * given names, types and initial values in finishElementSet.
     */
    public ParameterVariable values0ParameterVariable_;
    public LocalVariableDeclaration recordCountLocalVariable2_;
    public LocalVariableDeclaration runtimeValuesLocalVariable3_;
    public LocalVariableDeclaration vLocalVariable4_;
    public LocalVariableDeclaration rvLocalVariable5_;
    public LocalVariableDeclaration iLocalVariable6_;
    public LocalVariableDeclaration resultLocalVariable7_;
    public ParameterVariable recordCount1ParameterVariable_;
    public LocalVariableDeclaration runtimeValuesLocalVariable8_;
    public LocalVariableDeclaration recordValuesLocalVariable9_;
    public LocalVariableDeclaration vLocalVariable10_;
    public LocalVariableDeclaration iLocalVariable11_;
    public LocalVariableDeclaration resultLocalVariable12_;
    public LocalVariableDeclaration vLocalVariable13_;
    /**
     * Method shells and their code blocks, created and registered with the parent class in
     * buildElementSet; finishElementSet appends statements to these blocks.
     */
    public BMethod setRecordsBonesMethod_0_;
    public BCodeBlock setRecordsMethodCodeBlock_0_;
    public BMethod createRecordsBonesMethod_1_;
    public BCodeBlock createRecordsMethodCodeBlock_1_;
    public BMethod addRecordBonesMethod_2_;
    public BCodeBlock addRecordMethodCodeBlock_2_;
    /**
     * Field index passed to getField in every generated method, selecting which field of the
     * parent's value holds the record array.
     */
    public int memberIndexValue_;
    /**
     * Middle part of each generated method name.
     */
    public String refNameValue_;
    /**
     * Null until setup runs; finishElementSet dereferences it for the record class and base-value
     * method references.
     */
    public RecordJavaImplementation recordValue_;
    /**
     * Index handed to getDirectRecordBlock2 in setup to look up the record implementation.
     */
    public int recordRecordIndex_;

    public RecordArrayRefJavaImplementation_1(
        ZenrorenDesignMainJavaBuilder base,
        boolean doOutput,
        int myRecordIndex,
        int memberIndexValue,
        String refNameValue,
        int recordRecordIndex
    ) {
        myRecordIndex_=myRecordIndex;
        base_=base;
        doOutput_=doOutput;
        thisHack_=this;
        memberIndexValue_=memberIndexValue;
        refNameValue_=refNameValue;
        recordRecordIndex_=recordRecordIndex;
        forBlock0_=new ForBlock();
        forBlock1_=new ForBlock();
    }

    public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
        return base_;
    }

    public final void setup() {
        // Must run before finishElementSet, which reads recordClassGlobalClassReference_ and
        // getBaseValueGlobalMethodReference_ from this record.
        recordValue_=base_.getDirectRecordBlock2(recordRecordIndex_);
    }

    public final void doSearches() {
    }

    /**
     * Only creates the method shells and variable objects; bodies are added later by
     * finishPrimary, so other builders can look up these methods before their bodies exist.
     */
    public final void buildPrimary(BPackage packageAccessBase) {
        BPackage packageAccess0=packageAccessBase;
        doSearches();
        buildElementSet(packageAccess0);
        doSearches();
        doSearches();
    }

    public final void finishPrimary() {
        finishElementSet();
    }

    /**
     * Creates every variable object up front so that declarations and later references in
     * finishElementSet point to the same instances. Requires parent_ to be set, because each
     * method is added to parent_.groupClassBonesClass_; calling this before setParent throws
     * NullPointerException.
     */
    public final void buildElementSet(BPackage packageAccess) {
        {
            // Only the two parameters are named at creation; the local variables get their names
            // in finishElementSet.
            String obj="values";
            values0ParameterVariable_=new ParameterVariable(obj);
        }
        {
            recordCountLocalVariable2_=new LocalVariableDeclaration();
        }
        {
            runtimeValuesLocalVariable3_=new LocalVariableDeclaration();
        }
        {
            vLocalVariable4_=new LocalVariableDeclaration();
        }
        {
            rvLocalVariable5_=new LocalVariableDeclaration();
        }
        {
            iLocalVariable6_=new LocalVariableDeclaration();
        }
        {
            resultLocalVariable7_=new LocalVariableDeclaration();
        }
        {
            String obj="recordCount";
            recordCount1ParameterVariable_=new ParameterVariable(obj);
        }
        {
            runtimeValuesLocalVariable8_=new LocalVariableDeclaration();
        }
        {
            recordValuesLocalVariable9_=new LocalVariableDeclaration();
        }
        {
            vLocalVariable10_=new LocalVariableDeclaration();
        }
        {
            iLocalVariable11_=new LocalVariableDeclaration();
        }
        {
            resultLocalVariable12_=new LocalVariableDeclaration();
        }
        {
            vLocalVariable13_=new LocalVariableDeclaration();
        }
        {
            // The name is "set", then refNameValue_ passed through appendCapitalised, then
            // "Records"; with refNameValue_ "item" the call is appendCapitalised("item") between
            // those two literals.
            SimpleStringBuffer name=new SimpleStringBuffer();
            name.append("set");
            name.appendCapitalised(refNameValue_);
            name.append("Records");
            String str=name.toString();
            BMethod method=new BMethod(str);
            setRecordsBonesMethod_0_=method;
            parent_.groupClassBonesClass_.addInstanceMethod(setRecordsBonesMethod_0_);
        }
        // The code block is kept in a field so finishElementSet can append statements without
        // going through the method again.
        setRecordsMethodCodeBlock_0_=setRecordsBonesMethod_0_.getCodeBlock();
        setRecordsBonesMethod_0_.setPublic();
        {
            SimpleStringBuffer name=new SimpleStringBuffer();
            name.append("create");
            name.appendCapitalised(refNameValue_);
            name.append("Records");
            String str=name.toString();
            BMethod method=new BMethod(str);
            createRecordsBonesMethod_1_=method;
            parent_.groupClassBonesClass_.addInstanceMethod(createRecordsBonesMethod_1_);
        }
        createRecordsMethodCodeBlock_1_=createRecordsBonesMethod_1_.getCodeBlock();
        createRecordsBonesMethod_1_.setPublic();
        {
            SimpleStringBuffer name=new SimpleStringBuffer();
            name.append("add");
            name.appendCapitalised(refNameValue_);
            name.append("Record");
            String str=name.toString();
            BMethod method=new BMethod(str);
            addRecordBonesMethod_2_=method;
            parent_.groupClassBonesClass_.addInstanceMethod(addRecordBonesMethod_2_);
        }
        addRecordMethodCodeBlock_2_=addRecordBonesMethod_2_.getCodeBlock();
        addRecordBonesMethod_2_.setPublic();
    }

    /**
     * Emits the body of the set method: void, with one parameter values of the record class array
     * type, converting each record into a GRuntimeValue and storing the resulting array into the
     * parent's field.
     */
    public final void finishElementSet() {
        TypeSettable result=setRecordsBonesMethod_0_.getReturnTypeSettable();
        result.setVoidResultType();
        BParameters parameters=setRecordsBonesMethod_0_.getParameters();
        parameters.addParameter(values0ParameterVariable_);
        TypeSettable settable=values0ParameterVariable_.getTypeSettable();
        settable.setResultType(recordValue_.recordClassGlobalClassReference_);
        settable.setArrayDimensions(1);
        LocalVariableDeclaration declaration1=recordCountLocalVariable2_;
        setRecordsMethodCodeBlock_0_.addDeclareVariable(declaration1);
        TypeSettable settable1=declaration1.getTypeSettable();
        settable1.setIntResultType();
        {
            String str="recordCount";
            declaration1.setName(str);
        }
        declaration1.setIsFinal();
        // Emits final int recordCount = values.length. In the generated code a null values array
        // throws NullPointerException here. An empty array gives a zero-length runtimeValues,
        // skips the loop, and still sets the field to an empty array.
        BExpression expression=declaration1.createValue();
        expression.variable(values0ParameterVariable_);
        expression.chain();
        expression.externalVariable("length");
        LocalVariableDeclaration declaration2=runtimeValuesLocalVariable3_;
        setRecordsMethodCodeBlock_0_.addDeclareVariable(declaration2);
        TypeSettable settable2=declaration2.getTypeSettable();
        settable2.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        settable2.setArrayDimensions(1);
        {
            String str="runtimeValues";
            declaration2.setName(str);
        }
        BExpression expression2=declaration2.createValue();
        // Emits new GRuntimeValue[recordCount], so the runtime array always has the same length as
        // the input.
        BArrayConstructor constructor=expression2.arrayConstructorCall();
        TypeSettable settable3=constructor.getTypeSettable();
        settable3.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        BExpression expression3=new BExpression();
        constructor.addDimension(expression3);
        expression3.variable(recordCountLocalVariable2_);
        // Loop condition i < recordCount. The condition refers to iLocalVariable6_ as an object,
        // which is why it can be used here before its name, type and starting value of 0 are set
        // below.
        ForBlock block=forBlock0_;
        setRecordsMethodCodeBlock_0_.addForBlock(block);
        BExpression expression4=block.getTerminateConditional();
        BExpression expression5=new BExpression();
        BExpression expression6=new BExpression();
        expression5.variable(iLocalVariable6_);
        expression6.variable(recordCountLocalVariable2_);
        expression4.binary(expression5,"<",expression6);
        // loop step "i++" built from two post-unary "+"
        BExpression expression7=block.getLoopConditional();
        BExpression expression8=new BExpression();
        BExpression expression9=new BExpression();
        expression9.variable(iLocalVariable6_);
        expression8.postUnary(expression9,"+");
        expression7.postUnary(expression8,"+");
        LocalVariableDeclaration declaration3=iLocalVariable6_;
        {
            String str="i";
            declaration3.setName(str);
        }
        block.addInitialVariable(declaration3);
        TypeSettable settable4=declaration3.getTypeSettable();
        settable4.setIntResultType();
        BExpression expression10=declaration3.createValue();
        expression10.primitiveInt(0);
        // Loop body: v = values[i]; rv = new GRuntimeValue(); rv.setAsRuntimeObjectNoNotify(v's
        // base value); runtimeValues[i] = rv. For a values array of length 2, slots 0 and 1 are
        // filled in that order.
        BCodeBlock block2=block.getMainCode();
        LocalVariableDeclaration declaration4=vLocalVariable4_;
        block2.addDeclareVariable(declaration4);
        TypeSettable settable5=declaration4.getTypeSettable();
        settable5.setResultType(recordValue_.recordClassGlobalClassReference_);
        {
            String str="v";
            declaration4.setName(str);
        }
        BExpression expression11=declaration4.createValue();
        expression11.variable(values0ParameterVariable_);
        BExpression expression12=new BExpression();
        expression12.variable(iLocalVariable6_);
        expression11.addArrayIndex(expression12);
        LocalVariableDeclaration declaration5=rvLocalVariable5_;
        block2.addDeclareVariable(declaration5);
        TypeSettable settable6=declaration5.getTypeSettable();
        settable6.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        {
            String str="rv";
            declaration5.setName(str);
        }
        BExpression expression13=declaration5.createValue();
        BConstructorCall call=expression13.constructorCall();
        TypeSettable settable7=call.getTypeSettable();
        settable7.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        // The argument set is left empty, so the generated constructor call takes no arguments.
        ArgumentSet set=call.getArgumentSet();
        BExpression expression14=block2.expression();
        expression14.variable(rvLocalVariable5_);
        expression14.chain();
        ArgumentSet set2=expression14.externalMethodCall("setAsRuntimeObjectNoNotify");
        BExpression arg=set2.addNewArgument();
        arg.variable(vLocalVariable4_);
        arg.chain();
        arg.methodCall(recordValue_.getBaseValueGlobalMethodReference_);
        BExpression expression15=block2.expression();
        BExpression expression16=new BExpression();
        BExpression expression17=new BExpression();
        expression16.variable(runtimeValuesLocalVariable3_);
        BExpression expression18=new BExpression();
        expression18.variable(iLocalVariable6_);
        expression16.addArrayIndex(expression18);
        expression17.variable(rvLocalVariable5_);
        expression15.binary(expression16,"=",expression17);
        // result is declared in the method block, not the loop body, so it follows the loop and
        // runs once.
        LocalVariableDeclaration declaration6=resultLocalVariable7_;
        setRecordsMethodCodeBlock_0_.addDeclareVariable(declaration6);
        TypeSettable settable8=declaration6.getTypeSettable();
        settable8.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        {
            String str="result";
            declaration6.setName(str);
        }
        BExpression expression19=declaration6.createValue();
        expression19.variable(parent_.value_BonesVariable1_);
        expression19.chain();
        ArgumentSet set3=expression19.externalMethodCall("getField");
        BExpression arg2=set3.addNewArgument();
        arg2.primitiveInt(memberIndexValue_);
        // Emits result.setAsArray(runtimeValues), handing the converted array to the member field
        // selected by memberIndexValue_.
        BExpression expression20=setRecordsMethodCodeBlock_0_.expression();
        expression20.variable(resultLocalVariable7_);
        expression20.chain();
        ArgumentSet set4=expression20.externalMethodCall("setAsArray");
        BExpression arg3=set4.addNewArgument();
        arg3.variable(runtimeValuesLocalVariable3_);
        // The create method returns an array of the record class and takes int recordCount as its
        // only parameter.
        TypeSettable settable9=createRecordsBonesMethod_1_.getReturnTypeSettable();
        settable9.setResultType(recordValue_.recordClassGlobalClassReference_);
        settable9.setArrayDimensions(1);
        BParameters parameters2=createRecordsBonesMethod_1_.getParameters();
        parameters2.addParameter(recordCount1ParameterVariable_);
        TypeSettable settable10=recordCount1ParameterVariable_.getTypeSettable();
        settable10.setIntResultType();
        LocalVariableDeclaration declaration7=runtimeValuesLocalVariable8_;
        createRecordsMethodCodeBlock_1_.addDeclareVariable(declaration7);
        TypeSettable settable11=declaration7.getTypeSettable();
        settable11.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        settable11.setArrayDimensions(1);
        {
            String str="runtimeValues";
            declaration7.setName(str);
        }
        // Two parallel arrays, both sized recordCount. A negative count makes the generated code
        // throw NegativeArraySizeException; a count of 0 yields empty arrays and no loop
        // iterations.
        BExpression expression21=declaration7.createValue();
        BArrayConstructor constructor2=expression21.arrayConstructorCall();
        TypeSettable settable12=constructor2.getTypeSettable();
        settable12.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        BExpression expression22=new BExpression();
        constructor2.addDimension(expression22);
        expression22.variable(recordCount1ParameterVariable_);
        LocalVariableDeclaration declaration8=recordValuesLocalVariable9_;
        createRecordsMethodCodeBlock_1_.addDeclareVariable(declaration8);
        TypeSettable settable13=declaration8.getTypeSettable();
        settable13.setResultType(recordValue_.recordClassGlobalClassReference_);
        settable13.setArrayDimensions(1);
        {
            String str="recordValues";
            declaration8.setName(str);
        }
        BExpression expression23=declaration8.createValue();
        BArrayConstructor constructor3=expression23.arrayConstructorCall();
        TypeSettable settable14=constructor3.getTypeSettable();
        settable14.setResultType(recordValue_.recordClassGlobalClassReference_);
        BExpression expression24=new BExpression();
        constructor3.addDimension(expression24);
        expression24.variable(recordCount1ParameterVariable_);
        ForBlock block3=forBlock1_;
        createRecordsMethodCodeBlock_1_.addForBlock(block3);
        BExpression expression25=block3.getTerminateConditional();
        BExpression expression26=new BExpression();
        BExpression expression27=new BExpression();
        expression26.variable(iLocalVariable11_);
        expression27.variable(recordCount1ParameterVariable_);
        expression25.binary(expression26,"<",expression27);
        // loop step "i++" built from two post-unary "+"
        BExpression expression28=block3.getLoopConditional();
        BExpression expression29=new BExpression();
        BExpression expression30=new BExpression();
        expression30.variable(iLocalVariable11_);
        expression29.postUnary(expression30,"+");
        expression28.postUnary(expression29,"+");
        LocalVariableDeclaration declaration9=iLocalVariable11_;
        {
            String str="i";
            declaration9.setName(str);
        }
        block3.addInitialVariable(declaration9);
        TypeSettable settable15=declaration9.getTypeSettable();
        settable15.setIntResultType();
        BExpression expression31=declaration9.createValue();
        expression31.primitiveInt(0);
        // Loop body: v = new GRuntimeValue(); runtimeValues[i] = v; recordValues[i] = new
        // record(v). Each record wraps the same object stored in its runtime slot. With
        // recordCount 3, indexes 0 to 2 each get one fresh value shared by both arrays.
        BCodeBlock block4=block3.getMainCode();
        LocalVariableDeclaration declaration10=vLocalVariable10_;
        block4.addDeclareVariable(declaration10);
        TypeSettable settable16=declaration10.getTypeSettable();
        settable16.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        {
            String str="v";
            declaration10.setName(str);
        }
        BExpression expression32=declaration10.createValue();
        BConstructorCall call2=expression32.constructorCall();
        TypeSettable settable17=call2.getTypeSettable();
        settable17.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        // Empty argument set, so the no-argument GRuntimeValue constructor is emitted.
        ArgumentSet set5=call2.getArgumentSet();
        BExpression expression33=block4.expression();
        BExpression expression34=new BExpression();
        BExpression expression35=new BExpression();
        expression34.variable(runtimeValuesLocalVariable8_);
        BExpression expression36=new BExpression();
        expression36.variable(iLocalVariable11_);
        expression34.addArrayIndex(expression36);
        expression35.variable(vLocalVariable10_);
        expression33.binary(expression34,"=",expression35);
        BExpression expression37=block4.expression();
        BExpression expression38=new BExpression();
        BExpression expression39=new BExpression();
        expression38.variable(recordValuesLocalVariable9_);
        BExpression expression40=new BExpression();
        expression40.variable(iLocalVariable11_);
        expression38.addArrayIndex(expression40);
        BConstructorCall call3=expression39.constructorCall();
        TypeSettable settable18=call3.getTypeSettable();
        settable18.setResultType(recordValue_.recordClassGlobalClassReference_);
        ArgumentSet set6=call3.getArgumentSet();
        BExpression arg4=set6.addNewArgument();
        arg4.variable(vLocalVariable10_);
        expression37.binary(expression38,"=",expression39);
        // After the loop, the field is set to the runtime array and then recordValues is returned,
        // so callers receive wrappers over exactly the values now stored in the field.
        LocalVariableDeclaration declaration11=resultLocalVariable12_;
        createRecordsMethodCodeBlock_1_.addDeclareVariable(declaration11);
        TypeSettable settable19=declaration11.getTypeSettable();
        settable19.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        {
            String str="result";
            declaration11.setName(str);
        }
        BExpression expression41=declaration11.createValue();
        expression41.variable(parent_.value_BonesVariable1_);
        expression41.chain();
        ArgumentSet set7=expression41.externalMethodCall("getField");
        BExpression arg5=set7.addNewArgument();
        arg5.primitiveInt(memberIndexValue_);
        BExpression expression42=createRecordsMethodCodeBlock_1_.expression();
        expression42.variable(resultLocalVariable12_);
        expression42.chain();
        ArgumentSet set8=expression42.externalMethodCall("setAsArray");
        BExpression arg6=set8.addNewArgument();
        arg6.variable(runtimeValuesLocalVariable8_);
        BExpression expression43=createRecordsMethodCodeBlock_1_.returnNormal();
        expression43.variable(recordValuesLocalVariable9_);
        // The add method has no parameters. The parameters object is fetched but nothing is added
        // to it.
        TypeSettable settable20=addRecordBonesMethod_2_.getReturnTypeSettable();
        settable20.setResultType(recordValue_.recordClassGlobalClassReference_);
        BParameters parameters3=addRecordBonesMethod_2_.getParameters();
        LocalVariableDeclaration declaration12=vLocalVariable13_;
        addRecordMethodCodeBlock_2_.addDeclareVariable(declaration12);
        TypeSettable settable21=declaration12.getTypeSettable();
        settable21.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        {
            String str="v";
            declaration12.setName(str);
        }
        // Emits v = new GRuntimeValue() as the value for the appended element.
        BExpression expression44=declaration12.createValue();
        BConstructorCall call4=expression44.constructorCall();
        TypeSettable settable22=call4.getTypeSettable();
        settable22.setExternalType("org","ffd2","solar","language","GRuntimeValue");
        ArgumentSet set9=call4.getArgumentSet();
        // Builds one chained statement: the parent value's getField(memberIndex) followed by
        // addElement(v).
        BExpression expression45=addRecordMethodCodeBlock_2_.expression();
        expression45.variable(parent_.value_BonesVariable1_);
        expression45.chain();
        ArgumentSet set10=expression45.externalMethodCall("getField");
        BExpression arg7=set10.addNewArgument();
        arg7.primitiveInt(memberIndexValue_);
        // The second chain continues the same expression onto the result of getField rather than
        // starting a new statement.
        expression45.chain();
        ArgumentSet set11=expression45.externalMethodCall("addElement");
        BExpression arg8=set11.addNewArgument();
        arg8.variable(vLocalVariable13_);
        // Returns a new record wrapping v, so the caller's record and the appended element share
        // one runtime value.
        BExpression expression46=addRecordMethodCodeBlock_2_.returnNormal();
        BConstructorCall call5=expression46.constructorCall();
        TypeSettable settable23=call5.getTypeSettable();
        settable23.setResultType(recordValue_.recordClassGlobalClassReference_);
        ArgumentSet set12=call5.getArgumentSet();
        BExpression arg9=set12.addNewArgument();
        arg9.variable(vLocalVariable13_);
    }

    /**
     * Must be called before buildElementSet, which adds the generated methods to this parent's
     * class, and before finishElementSet, which reads the parent's value variable.
     */
    public final void setParent(GroupClassJavaImplementation parent) {
        parent_=parent;
    }

    /**
     * These getters return null until buildElementSet has created the method shells.
     */
    public final BMethod getSetRecordsBonesVariable0() {
        return setRecordsBonesMethod_0_;
    }

    public final BMethod getCreateRecordsBonesVariable1() {
        return createRecordsBonesMethod_1_;
    }

    public final BMethod getAddRecordBonesVariable2() {
        return addRecordBonesMethod_2_;
    }

    public final int getMemberIndexIntValue() {
        return memberIndexValue_;
    }

    public final String getRefNameStringValue() {
        return refNameValue_;
    }

    public final int getRecordRecordIndex() {
        return recordRecordIndex_;
    }

    /**
     * Null until setup has run.
     */
    public final RecordJavaImplementation getRecordRecordValue() {
        return recordValue_;
    }

}
