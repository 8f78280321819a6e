/*
 * Generates, inside the parent design's class, a pair of public methods that store and create the
 * record held at one member index of the parent's target. The constructor records the member
 * index, reference name and referenced record index. setup resolves that index to its
 * RecordJavaImplementation through the shared builder, and buildPrimary declares the set and
 * create methods on parent_.designBuilderBonesClass_. finishPrimary then fills their signatures
 * and bodies using the record's generated class and getBaseValueX method. setParent must precede
 * buildPrimary, and setup, plus the referenced record's own buildPrimary, must precede
 * finishPrimary.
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

public final class RecordRefJavaImplementation 
    implements DesignBuilderTargetBase.RecordRefTargetInterface11
{
    public String fULL_NAME_ = "ROOT:DesignBuilder:Design:RecordRef";

    public ZenrorenDesignMainJavaBuilder base_;
    public boolean doOutput_;
    public RecordRefJavaImplementation thisHack_;
    
    public int myRecordIndex_;
    

    /**
     * methodCallLink0_ starts as an empty argument set and receives its one argument in
     * finishElementSet.
     */
    public RecordRefJavaImplementation (ZenrorenDesignMainJavaBuilder base, 
                                  boolean doOutput,
                                  int myRecordIndex,
                                  int memberIndexValue,
                                  String refNameValue,
                                  int recordRecordIndex)
    {
        myRecordIndex_ = myRecordIndex;
        base_ = base;
        doOutput_ = doOutput;
        thisHack_ = this;
        
        memberIndexValue_ = memberIndexValue;
        refNameValue_ = refNameValue;
        recordRecordIndex_ = recordRecordIndex;
        methodCallLink0_ = new ArgumentSet();
    }    

    
    public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
        return base_;
    }

    
    /**
     * Resolves the referenced record by recordRecordIndex_. Without this call recordValue_ stays
     * null, and finishElementSet fails when it reads the record's class and method fields.
     */
    public final void setup() {
        recordValue_ = base_.getDirectRecordBlock2(recordRecordIndex_);
    }

    
    public final void doSearches() {
    }

    
    /**
     * Only buildElementSet does work here. parent_ must already be set, since the methods are
     * added to its class.
     */
    public final void buildPrimary(BPackage rootPackage) {
        BPackage packageAccess = rootPackage;
        
        doSearches();
        buildElementSet(packageAccess);
        doSearches();

        doSearches();
    }    
    

    
    public final void finishPrimary() {
        finishElementSet();

    }

    
    /**
     * Declares two empty public methods on the parent's class. Their names are set or create, then
     * the reference name passed through appendCapitalised, then the suffix Record. Signatures and
     * bodies are added in finishElementSet.
     */
    public final void buildElementSet(BPackage rootPackage) {

        String nameStoreForParameter = "value";
        value0ParameterVariable_ = new ParameterVariable(nameStoreForParameter);
        
        // Created here but named result, typed and declared in the create method's body only
        // during finishElementSet.
        resultLocalVariable56_ = new LocalVariableDeclaration();
        
        SimpleStringBuffer nameBuilder = new SimpleStringBuffer();
        nameBuilder.append("set");
        nameBuilder.appendCapitalised(refNameValue_);
        nameBuilder.append("Record");
        String nameStoreForMethod = nameBuilder.toString();
        setRecordBonesMethod_0_ = new BMethod(nameStoreForMethod);
        parent_.designBuilderBonesClass_.addInstanceMethod(setRecordBonesMethod_0_);
        setRecordMethodCodeBlock_0_ = setRecordBonesMethod_0_.getCodeBlock();
        setRecordBonesMethod_0_.setPublic();
        SimpleStringBuffer nameBuilder_1 = new SimpleStringBuffer();
        nameBuilder_1.append("create");
        nameBuilder_1.appendCapitalised(refNameValue_);
        nameBuilder_1.append("Record");
        String nameStoreForMethod_1 = nameBuilder_1.toString();
        createRecordBonesMethod_1_ = new BMethod(nameStoreForMethod_1);
        parent_.designBuilderBonesClass_.addInstanceMethod(createRecordBonesMethod_1_);
        createRecordMethodCodeBlock_1_ = createRecordBonesMethod_1_.getCodeBlock();
        createRecordBonesMethod_1_.setPublic();
        
    }
    /**
     * Argument list for the generated setAsRuntimeObjectNoNotify call. It is filled in
     * finishElementSet and attached to that call through anchor.
     */
    public ArgumentSet methodCallLink0_;
    public ParameterVariable value0ParameterVariable_;
    public LocalVariableDeclaration resultLocalVariable56_;
    
    /**
     * Produces, in effect, a set method taking value of the record's class that runs
     * target.getField(memberIndex).setAsRuntimeObjectNoNotify(value.getBaseValueX()) and returns
     * this. It also produces a create method that returns a new record object built from
     * target.getField(memberIndex). For example, memberIndexValue_ 2 gives getField(2) in both
     * bodies. Because the record's generated constructor binds a new GRuntimeObject to the value
     * it receives, create makes a fresh record for that member, while set binds an existing
     * record's object to it.
     */
    public final void finishElementSet() {
        {
            // Built before the set body so that the chained call below can take this prepared
            // argument set as its own.
            BExpression argumentValue = methodCallLink0_.addNewArgument();
            argumentValue.variable(value0ParameterVariable_);
            argumentValue.chain();
            argumentValue.methodCall(recordValue_.getBaseValueGlobalMethodReference_);
        };
        TypeSettable methodResultType = setRecordBonesMethod_0_.getReturnTypeSettable();
        
        {
            
            // The set method returns the parent's class and ends in return this, so generated set
            // calls can be chained.
            methodResultType.setResultType(parent_.designBuilderBonesClass_);
        };
        BParameters parameters = setRecordBonesMethod_0_.getParameters();
        
        {parameters.addParameter(value0ParameterVariable_);}
        {
            
            TypeSettable type = value0ParameterVariable_.getTypeSettable();
            type.setResultType(recordValue_.recordClassGlobalClassReference_);
        };
        BExpression expression = setRecordMethodCodeBlock_0_.expression();
        {
            BExpression base_Expression = expression;
            base_Expression.variable(parent_.target_BonesVariable0_);
            base_Expression.chain();
            ArgumentSet call_1 = base_Expression.externalMethodCall("getField");
            {
                BExpression argumentValue = call_1.addNewArgument();
                argumentValue.primitiveInt(memberIndexValue_);
            }
        };
        {
            // Continues the same expression as the getField call, so setAsRuntimeObjectNoNotify
            // applies to the field value that getField returns.
            BExpression base_Expression = expression;
            base_Expression.chain();
            ArgumentSet call_2 = base_Expression.externalMethodCall("setAsRuntimeObjectNoNotify");
            call_2.anchor(methodCallLink0_);
        };
        BExpression result = setRecordMethodCodeBlock_0_.returnNormal();
        result.setThis();
        {
            
            TypeSettable methodResultType_1 = createRecordBonesMethod_1_.getReturnTypeSettable();
            methodResultType_1.setResultType(recordValue_.recordClassGlobalClassReference_);
        };
        createRecordBonesMethod_1_.getParameters();
        LocalVariableDeclaration localVariable = resultLocalVariable56_;
        {createRecordMethodCodeBlock_1_.addDeclareVariable(localVariable);}
        {
            
            TypeSettable variableType = localVariable.getTypeSettable();
            variableType.setResultType(recordValue_.recordClassGlobalClassReference_);
            String nameStore = "result";
            localVariable.setName(nameStore);
            BExpression expression_2 = localVariable.createValue();
            {
                // The argument handed to the record's constructor is the field itself, which that
                // generated constructor binds to a newly created GRuntimeObject.
                BConstructorCall constructorCall_3 = expression_2.constructorCall();
                TypeSettable constructorType = constructorCall_3.getTypeSettable();
                constructorType.setResultType(recordValue_.recordClassGlobalClassReference_);
                ArgumentSet constructorArguments = constructorCall_3.getArgumentSet();
                {
                    BExpression argumentValue = constructorArguments.addNewArgument();
                    argumentValue.variable(parent_.target_BonesVariable0_);
                    argumentValue.chain();
                    ArgumentSet call_4 = argumentValue.externalMethodCall("getField");
                    {
                        BExpression argumentValue_5 = call_4.addNewArgument();
                        argumentValue_5.primitiveInt(memberIndexValue_);
                    }
                }
            }
        }
        BExpression result_1 = createRecordMethodCodeBlock_1_.returnNormal();
        result_1.variable(localVariable);
    }
    /**
     * Must be called before buildPrimary, which adds methods to parent_'s class; finishElementSet
     * later reads the parent's target variable too.
     */
    public final void setParent(DesignJavaImplementation parent) {
        parent_ = parent;
    }

    
    public final BMethod getSetRecordBonesVariable0 () {
        return setRecordBonesMethod_0_;
    }
    
    public final BMethod getCreateRecordBonesVariable1 () {
        return createRecordBonesMethod_1_;
    }
    
    // *** Elements
    
    // ** MemberIndexBonesValue
    public int memberIndexValue_;
    public final int getMemberIndexIntValue () {
        return memberIndexValue_;
    }
    
    // ** RefNameBonesValue
    public String refNameValue_;
    public final String getRefNameStringValue () {
        return refNameValue_;
    }
    
    // ** RecordRecordIndexBonesValue
    public int recordRecordIndex_;
    public final int getRecordRecordIndex () {
        return recordRecordIndex_;
    }
    
    // ** RecordRecordBonesValue
    public RecordJavaImplementation recordValue_;
    public final RecordJavaImplementation getRecordRecordValue () {
        return recordValue_;
    }
    
    public DesignJavaImplementation parent_;
    public BMethod setRecordBonesMethod_0_;
    public BCodeBlock setRecordMethodCodeBlock_0_;
    public BMethod createRecordBonesMethod_1_;
    public BCodeBlock createRecordMethodCodeBlock_1_;
    
}
