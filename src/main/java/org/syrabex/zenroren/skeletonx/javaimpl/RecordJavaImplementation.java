/*
 * Generates, through the bones code model, one Java class per design record and hands the same
 * package to the record's child generators. The constructor only stores the record name and member
 * count. buildPrimary creates the class shell: the class itself, an empty constructor, the value_
 * field and parameter objects, and an empty getBaseValueX method. It then runs buildPrimary on
 * each child list. finishPrimary later sets types and writes the bodies before finishing the
 * children in the same order. The class and accessor method are kept in public fields that
 * RecordRefJavaImplementation reads, so this record's buildPrimary has to run before those refs
 * finish.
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

public final class RecordJavaImplementation 
    implements DesignBuilderTargetBase.RecordTargetInterface2
{
    public String fULL_NAME_ = "ROOT:DesignBuilder:Record";

    public ZenrorenDesignMainJavaBuilder base_;
    public boolean doOutput_;
    public RecordJavaImplementation thisHack_;
    
    public int myRecordIndex_;
    
    /**
     * Set to the generated class in buildElementSet. RecordRefJavaImplementation reads it directly
     * as the type of its set parameter, its local result variable and its constructor call. A
     * value replaced through setRecordClassGlobalClassReference redirects those types, but not the
     * class that value_ is added to.
     */
    public BClass recordClassGlobalClassReference_;
    /**
     * Points at the generated getBaseValueX method once buildElementSet has run, and is null
     * before that. RecordRefJavaImplementation chains a call to it on its value parameter.
     */
    public BMethod getBaseValueGlobalMethodReference_;

    /**
     * Only records values; nothing is generated until buildPrimary. recordNameValue_ and
     * memberCountValue_ later feed the class name and the arguments of the generated
     * GRuntimeObject constructor call.
     */
    public RecordJavaImplementation (ZenrorenDesignMainJavaBuilder base, 
                                  boolean doOutput,
                                  int myRecordIndex,
                                  String recordNameValue,
                                  int memberCountValue)
    {
        myRecordIndex_ = myRecordIndex;
        base_ = base;
        doOutput_ = doOutput;
        thisHack_ = this;
        
        recordNameValue_ = recordNameValue;
        memberCountValue_ = memberCountValue;
    }    

    
    public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
        return base_;
    }

    
    public final void setup() {
    }

    
    public final void doSearches() {
    }

    
    /**
     * Builds this record's class first, then each child list in the fixed order: attributes,
     * record refs, record array refs, group refs, group array refs. A list whose count setter was
     * never called has a null array and zero count, so its loop is skipped. A count set without
     * filling every slot makes the loop call buildPrimary on a null entry.
     */
    public final void buildPrimary(BPackage rootPackage) {
        BPackage packageAccess = rootPackage;
        
        doSearches();

        buildElementSet(packageAccess);
        
        doSearches();
        AttributesJavaImplementation_2[] buildLinkChildren = attributes25Children_;
        int linkedChildCount = attributes25ChildCount_;
        for (int linkedChildIndex = 0; linkedChildIndex < linkedChildCount; ++linkedChildIndex) {
            AttributesJavaImplementation_2 buildLinkChild = buildLinkChildren[linkedChildIndex];
            buildLinkChild.buildPrimary (packageAccess);
        }
        doSearches();
        RecordRefJavaImplementation_2[] buildLinkChildren_1 = recordRef31Children_;
        int linkedChildCount_1 = recordRef31ChildCount_;
        for (int linkedChildIndex_1 = 0; linkedChildIndex_1 < linkedChildCount_1; ++linkedChildIndex_1) {
            RecordRefJavaImplementation_2 buildLinkChild_1 = buildLinkChildren_1[linkedChildIndex_1];
            buildLinkChild_1.buildPrimary (packageAccess);
        }
        doSearches();
        RecordArrayRefJavaImplementation_2[] buildLinkChildren_2 = recordArrayRef32Children_;
        int linkedChildCount_2 = recordArrayRef32ChildCount_;
        for (int linkedChildIndex_2 = 0; linkedChildIndex_2 < linkedChildCount_2; ++linkedChildIndex_2) {
            RecordArrayRefJavaImplementation_2 buildLinkChild_2 = buildLinkChildren_2[linkedChildIndex_2];
            buildLinkChild_2.buildPrimary (packageAccess);
        }
        doSearches();
        GroupRefJavaImplementation_2[] buildLinkChildren_3 = groupRef33Children_;
        int linkedChildCount_3 = groupRef33ChildCount_;
        for (int linkedChildIndex_3 = 0; linkedChildIndex_3 < linkedChildCount_3; ++linkedChildIndex_3) {
            GroupRefJavaImplementation_2 buildLinkChild_3 = buildLinkChildren_3[linkedChildIndex_3];
            buildLinkChild_3.buildPrimary (packageAccess);
        }
        doSearches();
        GroupArrayRefJavaImplementation_2[] buildLinkChildren_4 = groupArrayRef34Children_;
        int linkedChildCount_4 = groupArrayRef34ChildCount_;
        for (int linkedChildIndex_4 = 0; linkedChildIndex_4 < linkedChildCount_4; ++linkedChildIndex_4) {
            GroupArrayRefJavaImplementation_2 buildLinkChild_4 = buildLinkChildren_4[linkedChildIndex_4];
            buildLinkChild_4.buildPrimary (packageAccess);
        }
        doSearches();
        doSearches();
    }    
    

    
    /**
     * Must follow buildPrimary, because finishElementSet uses the class, constructor, code blocks
     * and variables created there. Children are finished in the same order they were built.
     */
    public final void finishPrimary() {

        finishElementSet();
        AttributesJavaImplementation_2[] finishLinkChildren = attributes25Children_;
        int linkedChildCountB = attributes25ChildCount_;
        for (int linkedChildIndexB = 0; linkedChildIndexB < linkedChildCountB; ++linkedChildIndexB) {
            AttributesJavaImplementation_2 finishLinkChild = finishLinkChildren[linkedChildIndexB];
            finishLinkChild.finishPrimary ();
        }
        RecordRefJavaImplementation_2[] finishLinkChildren_1 = recordRef31Children_;
        int linkedChildCountB_1 = recordRef31ChildCount_;
        for (int linkedChildIndexB_1 = 0; linkedChildIndexB_1 < linkedChildCountB_1; ++linkedChildIndexB_1) {
            RecordRefJavaImplementation_2 finishLinkChild_1 = finishLinkChildren_1[linkedChildIndexB_1];
            finishLinkChild_1.finishPrimary ();
        }
        RecordArrayRefJavaImplementation_2[] finishLinkChildren_2 = recordArrayRef32Children_;
        int linkedChildCountB_2 = recordArrayRef32ChildCount_;
        for (int linkedChildIndexB_2 = 0; linkedChildIndexB_2 < linkedChildCountB_2; ++linkedChildIndexB_2) {
            RecordArrayRefJavaImplementation_2 finishLinkChild_2 = finishLinkChildren_2[linkedChildIndexB_2];
            finishLinkChild_2.finishPrimary ();
        }
        GroupRefJavaImplementation_2[] finishLinkChildren_3 = groupRef33Children_;
        int linkedChildCountB_3 = groupRef33ChildCount_;
        for (int linkedChildIndexB_3 = 0; linkedChildIndexB_3 < linkedChildCountB_3; ++linkedChildIndexB_3) {
            GroupRefJavaImplementation_2 finishLinkChild_3 = finishLinkChildren_3[linkedChildIndexB_3];
            finishLinkChild_3.finishPrimary ();
        }
        GroupArrayRefJavaImplementation_2[] finishLinkChildren_4 = groupArrayRef34Children_;
        int linkedChildCountB_4 = groupArrayRef34ChildCount_;
        for (int linkedChildIndexB_4 = 0; linkedChildIndexB_4 < linkedChildCountB_4; ++linkedChildIndexB_4) {
            GroupArrayRefJavaImplementation_2 finishLinkChild_4 = finishLinkChildren_4[linkedChildIndexB_4];
            finishLinkChild_4.finishPrimary ();
        }        
    }

    
    /**
     * Creates only the skeleton. The class is named from appendCapitalised(recordNameValue_)
     * followed by the suffix Record and is added to rootPackage. The target parameter and value_
     * field exist but are not yet attached, and the constructor and the public getBaseValueX
     * method are empty. Types and bodies wait for finishElementSet, so the class and method
     * references that other generators read are already set by then.
     */
    public final void buildElementSet(BPackage rootPackage) {

        SimpleStringBuffer nameBuilder = new SimpleStringBuffer();
        nameBuilder.appendCapitalised(recordNameValue_);
        nameBuilder.append("Record");
        String nameStoreForClass = nameBuilder.toString();
        BClass classLocal = new BClass (nameStoreForClass, true);
        rootPackage.addType(classLocal);
        // Both fields point at the same class here; only recordClassGlobalClassReference_ has a
        // setter that can change it later.
        recordAccessBonesClass_ = classLocal;
        
        recordClassGlobalClassReference_ = classLocal;
        
        String nameStoreForParameter = "target";
        // Created now but added to the constructor's parameter list only in finishElementSet.
        target0ParameterVariable_ = new ParameterVariable(nameStoreForParameter);
        
        String nameStoreForInstance = "value_";
        value_BonesVariable0_ = new InstanceVariable(nameStoreForInstance);
        value_BonesVariable0_.setFinal();
        value_BonesVariable0_.setPrivate();
        
        bonesConstructor_1_ = recordAccessBonesClass_.addConstructor();
        constructorCodeBlock_1_ = bonesConstructor_1_.getCodeBlock();
        
        String nameStoreForMethod = "getBaseValueX";
        getBaseValueXBonesMethod_2_ = new BMethod(nameStoreForMethod);
        recordAccessBonesClass_.addInstanceMethod(getBaseValueXBonesMethod_2_);
        getBaseValueXMethodCodeBlock_2_ = getBaseValueXBonesMethod_2_.getCodeBlock();
        getBaseValueXBonesMethod_2_.setPublic();
        getBaseValueGlobalMethodReference_ = getBaseValueXBonesMethod_2_;
    }
    
    
    /**
     * Completes the generated class. It gets a private final GRuntimeObject field value_ and a
     * constructor taking a GRuntimeValue named target. The constructor assigns value_ = new
     * GRuntimeObject(memberCount, recordName) and then calls
     * target.setAsRuntimeObjectNoNotify(value_, true, null). getBaseValueX returns value_. For
     * example, memberCountValue_ 3 and recordNameValue_ point produce a constructor call with the
     * integer 3 and the string point.
     */
    public final void finishElementSet() {
            TypeSettable typeSettable = value_BonesVariable0_.getTypeSettable();
            
            {recordAccessBonesClass_.addInstanceVariable(value_BonesVariable0_);}
            {
                
                
                typeSettable.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
            };
            BParameters parameters = bonesConstructor_1_.getParameters();
            
            {parameters.addParameter(target0ParameterVariable_);}
            {
                
                TypeSettable type = target0ParameterVariable_.getTypeSettable();
                type.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
            };
            // First constructor statement. The assignment to value_ has to come before the call
            // built below, because that call passes value_ as its first argument.
            BExpression expression = constructorCodeBlock_1_.expression();
            BExpression left = new BExpression();
            BExpression right = new BExpression();
            {
                
                left.variable(value_BonesVariable0_);
            };
            {
                BConstructorCall constructorCall = right.constructorCall();
                TypeSettable constructorType = constructorCall.getTypeSettable();
                constructorType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
                ArgumentSet constructorArguments = constructorCall.getArgumentSet();
                {
                    BExpression argumentValue = constructorArguments.addNewArgument();
                    // Member count goes in as the first argument and the record name as the
                    // second, matching the argument order of the generated GRuntimeObject
                    // constructor call.
                    argumentValue.primitiveInt(memberCountValue_);
                }
                {
                    BExpression argumentValue = constructorArguments.addNewArgument();
                    argumentValue.primitiveString(recordNameValue_);
                }
            };
            expression.binary(left, "=", right);
            // Second constructor statement, chained on the target parameter, so the runtime value
            // given to the generated constructor is bound to the GRuntimeObject just created. The
            // true and null arguments are emitted as literals.
            BExpression expression_1 = constructorCodeBlock_1_.expression();
            {
                BExpression base_Expression = expression_1;
                base_Expression.variable(target0ParameterVariable_);
                base_Expression.chain();
                ArgumentSet call = base_Expression.externalMethodCall("setAsRuntimeObjectNoNotify");
                {
                    BExpression argumentValue = call.addNewArgument();
                    argumentValue.variable(value_BonesVariable0_);
                }
                {
                    BExpression argumentValue = call.addNewArgument();
                    argumentValue.primitiveBoolean(true);
                }
                {
                    BExpression argumentValue = call.addNewArgument();
                    argumentValue.setNull();
                }
            };
            {
                
                TypeSettable methodResultType = getBaseValueXBonesMethod_2_.getReturnTypeSettable();
                methodResultType.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
            };
            getBaseValueXBonesMethod_2_.getParameters();
            // getBaseValueX gets a single return of the field, so callers such as the RecordRef
            // set methods can reach the underlying GRuntimeObject.
            BExpression result = getBaseValueXMethodCodeBlock_2_.returnNormal();
            result.variable(value_BonesVariable0_);
    }
    

    
    /**
     * Affects only RecordRef generators that read the field after this call, because they read it
     * during their own finishElementSet.
     */
    public final void setRecordClassGlobalClassReference (BClass value) {
        this.recordClassGlobalClassReference_ = value;
    }
    public final BMethod getGetBaseValueGlobalMethodReference () {
        return this.getBaseValueGlobalMethodReference_;
    }
    /**
     * Replaces the method that RecordRef set methods chain on their value parameter. It only has
     * an effect if called before those refs run finishElementSet.
     */
    public final void setGetBaseValueGlobalMethodReference (BMethod value) {
        this.getBaseValueGlobalMethodReference_ = value;
    }

    public final void setParent(DesignBuilderJavaImplementation parent) {
        parent_ = parent;
    }

    
    /**
     * These getters return objects created by buildElementSet, so they return null before
     * buildPrimary has run.
     */
    public final InstanceVariable getValue_BonesVariable0 () {
        return value_BonesVariable0_;
    }
    
    public final BConstructor getConstructorBonesVariable1 () {
        return bonesConstructor_1_;
    }
    
    public final BMethod getGetBaseValueXBonesVariable2 () {
        return getBaseValueXBonesMethod_2_;
    }
    
    public DesignBuilderJavaImplementation parent_;
    /**
     * The class that finishElementSet adds the value_ field to. It stays fixed after
     * buildElementSet even if the global class reference is replaced.
     */
    public BClass recordAccessBonesClass_;
    public ParameterVariable target0ParameterVariable_;
    public InstanceVariable value_BonesVariable0_;
    public BConstructor bonesConstructor_1_;
    public BCodeBlock constructorCodeBlock_1_;
    public BMethod getBaseValueXBonesMethod_2_;
    public BCodeBlock getBaseValueXMethodCodeBlock_2_;

    // *** Children
    
    // ** Attributes Children
    public AttributesJavaImplementation_2 attributes25Children_[];
    public int attributes25ChildCount_;

    /**
     * Allocates a fresh array, dropping any children set before. Every slot from 0 to count-1 must
     * then be filled through setAttributesChild before buildPrimary, or the loop there meets a
     * null entry.
     */
    public final void setAttributesChildCount(final int count) {
        attributes25Children_ = new AttributesJavaImplementation_2[count];
        attributes25ChildCount_ = count;
    }
    
    /**
     * Looks the child up in the shared builder by id and makes this record its parent before
     * storing it. childNumber must lie within the count given to the last setAttributesChildCount
     * call, or the array store throws ArrayIndexOutOfBoundsException.
     */
    public final void setAttributesChild(final int childNumber, final int childId) {
        {
            AttributesJavaImplementation_2 childImpl = base_.getDirectAttributesBlock25(childId);
            childImpl.setParent(this );
            attributes25Children_[childNumber] = childImpl;
        }
    }

        
    // ** RecordRef Child Set
    public RecordRefJavaImplementation_2 recordRef31Children_[];
    public int recordRef31ChildCount_;

    /**
     * Same sizing rule as setAttributesChildCount: a fresh array, with every slot to be filled
     * before buildPrimary.
     */
    public final void setRecordRefChildCount(final int count) {
        recordRef31Children_ = new RecordRefJavaImplementation_2[count];
        recordRef31ChildCount_ = count;
    }
    
    /**
     * Same rule as setAttributesChild: childNumber must be below the last count given, and the
     * child is parented to this record.
     */
    public final void setRecordRefChild(final int childNumber, final int childId) {
        {
            RecordRefJavaImplementation_2 childImpl = base_.getDirectRecordRefBlock31(childId);
            childImpl.setParent(this );
            recordRef31Children_[childNumber] = childImpl;
        }
    }

        
    // ** RecordArrayRef Child Set
    public RecordArrayRefJavaImplementation_2 recordArrayRef32Children_[];
    public int recordArrayRef32ChildCount_;

    /**
     * Same sizing rule as setAttributesChildCount, for the record array reference children.
     */
    public final void setRecordArrayRefChildCount(final int count) {
        recordArrayRef32Children_ = new RecordArrayRefJavaImplementation_2[count];
        recordArrayRef32ChildCount_ = count;
    }
    
    public final void setRecordArrayRefChild(final int childNumber, final int childId) {
        {
            RecordArrayRefJavaImplementation_2 childImpl = base_.getDirectRecordArrayRefBlock32(childId);
            childImpl.setParent(this );
            recordArrayRef32Children_[childNumber] = childImpl;
        }
    }

        
    // ** GroupRef Child Set
    public GroupRefJavaImplementation_2 groupRef33Children_[];
    public int groupRef33ChildCount_;

    /**
     * Same sizing rule as setAttributesChildCount, for the group reference children.
     */
    public final void setGroupRefChildCount(final int count) {
        groupRef33Children_ = new GroupRefJavaImplementation_2[count];
        groupRef33ChildCount_ = count;
    }
    
    public final void setGroupRefChild(final int childNumber, final int childId) {
        {
            GroupRefJavaImplementation_2 childImpl = base_.getDirectGroupRefBlock33(childId);
            childImpl.setParent(this );
            groupRef33Children_[childNumber] = childImpl;
        }
    }

        
    // ** GroupArrayRef Child Set
    public GroupArrayRefJavaImplementation_2 groupArrayRef34Children_[];
    public int groupArrayRef34ChildCount_;

    /**
     * Same sizing rule as setAttributesChildCount, for the group array reference children.
     */
    public final void setGroupArrayRefChildCount(final int count) {
        groupArrayRef34Children_ = new GroupArrayRefJavaImplementation_2[count];
        groupArrayRef34ChildCount_ = count;
    }
    
    public final void setGroupArrayRefChild(final int childNumber, final int childId) {
        {
            GroupArrayRefJavaImplementation_2 childImpl = base_.getDirectGroupArrayRefBlock34(childId);
            childImpl.setParent(this );
            groupArrayRef34Children_[childNumber] = childImpl;
        }
    }

        
    // *** Elements
    
    // ** RecordNameBonesValue
    public String recordNameValue_;
    public final String getRecordNameStringValue () {
        return recordNameValue_;
    }
    
    // ** MemberCountBonesValue
    public int memberCountValue_;
    public final int getMemberCountIntValue () {
        return memberCountValue_;
    }
    
}
