/*
 * Generates, through the bones code model, three public instance methods on the parent record's
 * access class that read and write one array-valued field of group entries: set<Ref>Groups,
 * create<Ref>Groups and add<Ref>Group. The constructor stores the member index, reference name and
 * group record index. setup then resolves the group description, setParent supplies the record,
 * buildPrimary creates and registers the empty method shells, and finishPrimary fills in their
 * signatures and bodies. These calls must come in that order, because buildElementSet reads
 * parent_ and finishElementSet reads groupValue_ and the variable holders made in buildElementSet.
 * Each generated method pairs group objects with GRuntimeValue entries held in the record field at
 * memberIndexValue_.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Each instance describes a single member: one member index, one reference name and one group
 * record index.
 */
final
public
class
 GroupArrayRefJavaImplementation_2
    implements
     org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase.GroupArrayRefTargetInterface34
{

public String fULL_NAME_ = "ROOT:DesignBuilder:Record:GroupArrayRef";

/**
 * Builder passed in at construction; used here only to look up the group description in setup and
 * returned by getBuilderBase.
 */
public ZenrorenDesignMainJavaBuilder base_;

    public boolean doOutput_;
    public  GroupArrayRefJavaImplementation_2 thisHack_;
    public
     int
     myRecordIndex_;
  
    /**
     * Record whose access class receives the generated methods and whose value_BonesVariable0_ is
     * the record value the bodies call getField on; null until setParent is called.
     */
    public  RecordJavaImplementation parent_;

      /**
       * Loop bodies built apart from their loops: linkedCode0_ holds the per-element work of
       * set<Ref>Groups and linkedCode1_ the group-object creation of create<Ref>Groups. Both are
       * made in the constructor, so they exist before finishElementSet inserts them.
       */
      public org.syrabex.bones.base.BCodeBlock linkedCode0_;
      public org.syrabex.bones.base.BCodeBlock linkedCode1_;
      /**
       * forBlock0_ is the loop over values in set<Ref>Groups, and forBlock1_ is the loop up to
       * groupCount in create<Ref>Groups.
       */
      public org.syrabex.bones.base.ForBlock forBlock0_;
      public org.syrabex.bones.base.ForBlock forBlock1_;
      /**
       * Holders for the generated variables: values and the names ending 43 to 48 belong to
       * set<Ref>Groups, groupCount1 and 49 to 53 to create<Ref>Groups, and 54 to add<Ref>Group.
       * buildElementSet creates each one anew, and finishElementSet names and types it.
       */
      public org.syrabex.bones.base.ParameterVariable values0ParameterVariable_;
      public org.syrabex.bones.base.LocalVariableDeclaration groupCountLocalVariable43_;
      public org.syrabex.bones.base.LocalVariableDeclaration runtimeValuesLocalVariable44_;
      public org.syrabex.bones.base.LocalVariableDeclaration vLocalVariable45_;
      public org.syrabex.bones.base.LocalVariableDeclaration rvLocalVariable46_;
      public org.syrabex.bones.base.LocalVariableDeclaration iLocalVariable47_;
      public org.syrabex.bones.base.LocalVariableDeclaration resultLocalVariable48_;
      public org.syrabex.bones.base.ParameterVariable groupCount1ParameterVariable_;
      public org.syrabex.bones.base.LocalVariableDeclaration runtimeValuesLocalVariable49_;
      public org.syrabex.bones.base.LocalVariableDeclaration groupValuesLocalVariable50_;
      public org.syrabex.bones.base.LocalVariableDeclaration vLocalVariable51_;
      public org.syrabex.bones.base.LocalVariableDeclaration iLocalVariable52_;
      public org.syrabex.bones.base.LocalVariableDeclaration resultLocalVariable53_;
      public org.syrabex.bones.base.LocalVariableDeclaration vLocalVariable54_;



    /**
     * Method shells and their body blocks, created and registered in buildElementSet and completed
     * in finishElementSet; the getters below return the methods.
     */
    public org.syrabex.bones.base.BMethod setGroupsBonesMethod_0_;
    public org.syrabex.bones.base.BCodeBlock setGroupsMethodCodeBlock_0_;
    public org.syrabex.bones.base.BMethod createGroupsBonesMethod_1_;
    public org.syrabex.bones.base.BCodeBlock createGroupsMethodCodeBlock_1_;
    public org.syrabex.bones.base.BMethod addGroupBonesMethod_2_;
    public org.syrabex.bones.base.BCodeBlock addGroupMethodCodeBlock_2_;


    /**
     * Stores the three member values as given: the VALUE parameters go to memberIndexValue_,
     * refNameValue_ and groupRecordIndex_. No lookup happens here, so groupValue_ stays null until
     * setup and parent_ stays null until setParent.
     */
    public
     GroupArrayRefJavaImplementation_2(
        ZenrorenDesignMainJavaBuilder base, boolean doOutput,
        int myRecordIndex,
        
          int VALUE0MEMBERINDEXINTVALUE,
          
          String VALUE1REFNAMESTRINGVALUE,
          
          int VALUE2GROUPRECORDINDEX)
    {
      super();
      myRecordIndex_ = myRecordIndex;

      base_ = base;
      doOutput_ = doOutput;
      thisHack_ = this;
      memberIndexValue_ = VALUE0MEMBERINDEXINTVALUE;
      refNameValue_ = VALUE1REFNAMESTRINGVALUE;
      groupRecordIndex_ = VALUE2GROUPRECORDINDEX;
linkedCode0_ = new org.syrabex.bones.base.BCodeBlock();
linkedCode1_ = new org.syrabex.bones.base.BCodeBlock();
forBlock0_ = new org.syrabex.bones.base.ForBlock();
forBlock1_ = new org.syrabex.bones.base.ForBlock();

    }

    final public
     ZenrorenDesignMainJavaBuilder
     getBuilderBase()
    {
    return
     base_;
    }

    final public
     void
     doSearches()
    {
    }

    /**
     * Must run before finishPrimary: every type reference to the group class and the getBaseValue
     * call in the generated code come from the object fetched here.
     */
    final public
     void
     setup()
    {

groupValue_ = base_.getDirectGroupBlock3(groupRecordIndex_);

    }

    /**
     * Creates the method shells through buildElementSet. parent_ must already be set, since the
     * shells are added to its access class during this call.
     */
    final
    public
     void
     buildPrimary(
        org.syrabex.bones.base.BPackage packageAccessBase)
    {
      org.syrabex.bones.base.BPackage packageAccess = packageAccessBase;

      // For each search-field (re-) do the required searches
          doSearches();

        // Build the element
          buildElementSet(packageAccess);

          doSearches();

          doSearches();

    }

    /**
     * Second pass, which gives the shells their signatures and bodies. It needs buildPrimary to
     * have run first; otherwise the method and variable fields are still null.
     */
    final
    public
     void
     finishPrimary()
    {
      finishElementSet( );


    }

    /**
     * Creates fresh variable holders. Then, for each of the three methods, it builds a name from
     * refNameValue_, creates the method, adds it to the parent's access class, keeps its code
     * block and makes it public.
     */
    final
    public
     void
     buildElementSet(
        org.syrabex.bones.base.BPackage packageAccess)
    {

      // Create the parameter and local variable holders

values0ParameterVariable_ = new org.syrabex.bones.base.ParameterVariable( ((("values"))));

groupCountLocalVariable43_ = new org.syrabex.bones.base.LocalVariableDeclaration();

runtimeValuesLocalVariable44_ = new org.syrabex.bones.base.LocalVariableDeclaration();

vLocalVariable45_ = new org.syrabex.bones.base.LocalVariableDeclaration();

rvLocalVariable46_ = new org.syrabex.bones.base.LocalVariableDeclaration();

iLocalVariable47_ = new org.syrabex.bones.base.LocalVariableDeclaration();

resultLocalVariable48_ = new org.syrabex.bones.base.LocalVariableDeclaration();

groupCount1ParameterVariable_ = new org.syrabex.bones.base.ParameterVariable( ((("groupCount"))));

runtimeValuesLocalVariable49_ = new org.syrabex.bones.base.LocalVariableDeclaration();

groupValuesLocalVariable50_ = new org.syrabex.bones.base.LocalVariableDeclaration();

vLocalVariable51_ = new org.syrabex.bones.base.LocalVariableDeclaration();

iLocalVariable52_ = new org.syrabex.bones.base.LocalVariableDeclaration();

resultLocalVariable53_ = new org.syrabex.bones.base.LocalVariableDeclaration();

vLocalVariable54_ = new org.syrabex.bones.base.LocalVariableDeclaration();


      {
          
          // **** the set field methods ********* ******
         SimpleStringBuffer string0_ = new SimpleStringBuffer();
         // A reference name "item", capitalised, gives setItemGroups.
         string0_.append("set");
         string0_.appendCapitalised(refNameValue_);
         string0_.append("Groups");

          String str = string0_.toString();
          setGroupsBonesMethod_0_ =new org.syrabex.bones.base.BMethod((str));

          // Registering on parent_.recordAccessBonesClass_ is what places the method in the
          // generated record access class; a null parent_ fails here.
          parent_.recordAccessBonesClass_.addInstanceMethod(setGroupsBonesMethod_0_);
        }
          // Kept in a field so that finishElementSet can append statements to the body later.
          setGroupsMethodCodeBlock_0_ = setGroupsBonesMethod_0_.getCodeBlock();

        setGroupsBonesMethod_0_.setPublic();

      {
          
          // **** the create field methods ********* ******
         SimpleStringBuffer string0_ = new SimpleStringBuffer();
         string0_.append("create");
         string0_.appendCapitalised(refNameValue_);
         string0_.append("Groups");

          String str = string0_.toString();
          createGroupsBonesMethod_1_ =new org.syrabex.bones.base.BMethod((str));

          parent_.recordAccessBonesClass_.addInstanceMethod(createGroupsBonesMethod_1_);
        }
          createGroupsMethodCodeBlock_1_ = createGroupsBonesMethod_1_.getCodeBlock();

        createGroupsBonesMethod_1_.setPublic();

      {
          
          // **** the add one method ********* ******
         SimpleStringBuffer string0_ = new SimpleStringBuffer();
         // Uses the singular "Group" because this method adds one entry: "item" gives
         // addItemGroup.
         string0_.append("add");
         string0_.appendCapitalised(refNameValue_);
         string0_.append("Group");

          String str = string0_.toString();
          addGroupBonesMethod_2_ =new org.syrabex.bones.base.BMethod((str));

          parent_.recordAccessBonesClass_.addInstanceMethod(addGroupBonesMethod_2_);
        }
          addGroupMethodCodeBlock_2_ = addGroupBonesMethod_2_.getCodeBlock();

        addGroupBonesMethod_2_.setPublic();



    }

    /**
     * Writes set<Ref>Groups, then create<Ref>Groups, then add<Ref>Group. decl_, code_, expr_, i_
     * and the others are reused cursors, and each step points one of them at the node it is
     * filling. A step that leaves code_ unchanged therefore keeps adding to the previous block.
     */
    final
    public
     void
     finishElementSet(
        )
    {

      org.syrabex.bones.base.BExpression i_ = null;
      
org.syrabex.bones.base.LocalVariableDeclaration decl_;
org.syrabex.bones.base.BExpression statement_;
org.syrabex.bones.base.BCodeBlock code_;
org.syrabex.bones.base.BExpression expr_;
org.syrabex.bones.base.BArrayConstructor arrayConstructor_;
org.syrabex.bones.base.ForBlock for_;
org.syrabex.bones.base.BConstructorCall con_;

org.syrabex.bones.base.BExpression paramExpr1;

org.syrabex.bones.base.ArgumentSet args;

{

// set<Ref>Groups returns void and takes one parameter, values, typed as a one-dimensional array of
// the group class.
org.syrabex.bones.base.TypeSettable typeSettable = setGroupsBonesMethod_0_.getReturnTypeSettable();
typeSettable.setVoidResultType();
org.syrabex.bones.base.BParameters param = setGroupsBonesMethod_0_.getParameters();
param.addParameter(values0ParameterVariable_);


typeSettable = values0ParameterVariable_.getTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
typeSettable.setArrayDimensions(1);
// First body statement: int groupCount = values.length.
decl_ = (groupCountLocalVariable43_);
code_ = setGroupsMethodCodeBlock_0_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setIntResultType();
decl_.setName(((("groupCount"))));


expr_ = decl_.createValue();

// The initial value is built as values followed by a chained member access to length.
expr_.variable(values0ParameterVariable_);
expr_.chain();
expr_.externalVariable(((("length"))));
decl_ = (runtimeValuesLocalVariable44_);
code_ = setGroupsMethodCodeBlock_0_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
// GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount], which holds one runtime entry per
// group object passed in.
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
typeSettable.setArrayDimensions(1);
decl_.setName(((("runtimeValues"))));


expr_ = decl_.createValue();

arrayConstructor_ = expr_.arrayConstructorCall();

typeSettable = arrayConstructor_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
i_ = new org.syrabex.bones.base.BExpression();

// The dimension expression is attached before it is given its content, here groupCount; the same
// pattern is used for array indexes throughout this method.
arrayConstructor_.addDimension(i_);

i_.variable(groupCountLocalVariable43_);
code_ = setGroupsMethodCodeBlock_0_;
// The loop is added after the two declarations, so it runs after groupCount and runtimeValues
// exist.
for_ = forBlock0_;
code_.addForBlock(for_);

i_ = for_.getTerminateConditional();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

left_.variable(iLocalVariable47_);

right_.variable(groupCountLocalVariable43_);
// Loop condition i < groupCount, so an empty values array runs the body zero times and an empty
// array is stored.
i_.binary(left_, ((("<"))), right_);
      

      }


i_ = for_.getLoopConditional();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

right_.variable(iLocalVariable47_);
// The update applies a postfix '+' to i twice, which forms i++.
left_.postUnary(right_, ((("+"))));
i_.postUnary(left_, ((("+"))));
      

      }
// Loop variable int i = 0, declared as the loop's initial variable rather than in the method body.
decl_ = (iLocalVariable47_);
decl_.setName(((("i"))));
for_.addInitialVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setIntResultType();


i_ = decl_.createValue();

i_.primitiveInt(0);
code_ = for_.getMainCode();
// linkedCode0_ is inserted while still empty; its statements are written further down, after the
// statements that follow the loop.
code_.insertCode(linkedCode0_);
// After the loop: GRuntimeValue result = <record value>.getField(memberIndexValue_), the runtime
// field for this member.
decl_ = (resultLocalVariable48_);
code_ = setGroupsMethodCodeBlock_0_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
decl_.setName(((("result"))));


expr_ = decl_.createValue();

expr_.variable(parent_.value_BonesVariable0_);
expr_.chain();
args = expr_.externalMethodCall(((("getField"))));
paramExpr1 = args.addNewArgument();
paramExpr1.primitiveInt(memberIndexValue_);

// result.setAsArray(runtimeValues) comes after the loop, so it receives the array with all
// groupCount entries filled.
statement_ = setGroupsMethodCodeBlock_0_.expression();
statement_.variable(resultLocalVariable48_);
statement_.chain();
args = statement_.externalMethodCall(((("setAsArray"))));
paramExpr1 = args.addNewArgument();
paramExpr1.variable(runtimeValuesLocalVariable44_);
// Loop body: GroupClass v = values[i].
code_ = linkedCode0_;
decl_ = (vLocalVariable45_);
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
decl_.setName(((("v"))));


expr_ = decl_.createValue();

expr_.variable(values0ParameterVariable_);
i_ = new org.syrabex.bones.base.BExpression();

expr_.addArrayIndex(i_);

i_.variable(iLocalVariable47_);
// GRuntimeValue rv = new GRuntimeValue(), constructed with an empty argument list.
decl_ = (rvLocalVariable46_);
code_ = linkedCode0_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
decl_.setName(((("rv"))));


expr_ = decl_.createValue();

con_ = expr_.constructorCall();
typeSettable = con_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
args = con_.getArgumentSet();


// rv.setAsRuntimeObjectNoNotify(v.<getBaseValue>()), where the called method is the group's
// getBaseValueGlobalMethodReference_.
statement_ = code_.expression();
statement_.variable(rvLocalVariable46_);
statement_.chain();
args = statement_.externalMethodCall(((("setAsRuntimeObjectNoNotify"))));
paramExpr1 = args.addNewArgument();
paramExpr1.variable(vLocalVariable45_);
paramExpr1.chain();
paramExpr1.methodCall(groupValue_.getBaseValueGlobalMethodReference_);

statement_ = code_.expression();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

left_.variable(runtimeValuesLocalVariable44_);
i_ = new org.syrabex.bones.base.BExpression();

left_.addArrayIndex(i_);

i_.variable(iLocalVariable47_);
right_.variable(rvLocalVariable46_);
// runtimeValues[i] = rv closes the body. With a values array of length 3, the body fills indices
// 0, 1 and 2.
statement_.binary(left_, ((("="))), right_);
      

      }

// create<Ref>Groups returns a one-dimensional array of the group class and takes int groupCount.
typeSettable = createGroupsBonesMethod_1_.getReturnTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
typeSettable.setArrayDimensions(1);
param = createGroupsBonesMethod_1_.getParameters();
param.addParameter(groupCount1ParameterVariable_);


typeSettable = groupCount1ParameterVariable_.getTypeSettable();
typeSettable.setIntResultType();
// runtimeValues and groupValues are both sized by the parameter, so a negative groupCount makes
// the generated code throw NegativeArraySizeException before the loop.
decl_ = (runtimeValuesLocalVariable49_);
code_ = createGroupsMethodCodeBlock_1_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
typeSettable.setArrayDimensions(1);
decl_.setName(((("runtimeValues"))));


expr_ = decl_.createValue();

arrayConstructor_ = expr_.arrayConstructorCall();

typeSettable = arrayConstructor_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
i_ = new org.syrabex.bones.base.BExpression();

arrayConstructor_.addDimension(i_);

i_.variable(groupCount1ParameterVariable_);
decl_ = (groupValuesLocalVariable50_);
code_ = createGroupsMethodCodeBlock_1_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
typeSettable.setArrayDimensions(1);
decl_.setName(((("groupValues"))));


expr_ = decl_.createValue();

arrayConstructor_ = expr_.arrayConstructorCall();

typeSettable = arrayConstructor_.getTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
i_ = new org.syrabex.bones.base.BExpression();

arrayConstructor_.addDimension(i_);

i_.variable(groupCount1ParameterVariable_);
// Loop from i = 0 while i < groupCount, built the same way as in set<Ref>Groups.
code_ = createGroupsMethodCodeBlock_1_;
for_ = forBlock1_;
code_.addForBlock(for_);

i_ = for_.getTerminateConditional();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

left_.variable(iLocalVariable52_);

right_.variable(groupCount1ParameterVariable_);
i_.binary(left_, ((("<"))), right_);
      

      }


i_ = for_.getLoopConditional();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

right_.variable(iLocalVariable52_);
left_.postUnary(right_, ((("+"))));
i_.postUnary(left_, ((("+"))));
      

      }
decl_ = (iLocalVariable52_);
decl_.setName(((("i"))));
for_.addInitialVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setIntResultType();


i_ = decl_.createValue();

i_.primitiveInt(0);
// Body: GRuntimeValue v = new GRuntimeValue(); runtimeValues[i] = v.
decl_ = (vLocalVariable51_);
code_ = for_.getMainCode();
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
decl_.setName(((("v"))));


expr_ = decl_.createValue();

con_ = expr_.constructorCall();
typeSettable = con_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
args = con_.getArgumentSet();


statement_ = code_.expression();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

left_.variable(runtimeValuesLocalVariable49_);
i_ = new org.syrabex.bones.base.BExpression();

left_.addArrayIndex(i_);

i_.variable(iLocalVariable52_);
right_.variable(vLocalVariable51_);
statement_.binary(left_, ((("="))), right_);
      

      }
// linkedCode1_ follows the store of v and is filled only after the method's closing statements
// have been added.
code_.insertCode(linkedCode1_);
// After the loop, the field at memberIndexValue_ receives runtimeValues through setAsArray, and
// the method then returns groupValues. For example, groupCount 2 yields two group objects over the
// two fresh runtime entries just stored.
decl_ = (resultLocalVariable53_);
code_ = createGroupsMethodCodeBlock_1_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
decl_.setName(((("result"))));


expr_ = decl_.createValue();

expr_.variable(parent_.value_BonesVariable0_);
expr_.chain();
args = expr_.externalMethodCall(((("getField"))));
paramExpr1 = args.addNewArgument();
paramExpr1.primitiveInt(memberIndexValue_);

statement_ = createGroupsMethodCodeBlock_1_.expression();
statement_.variable(resultLocalVariable53_);
statement_.chain();
args = statement_.externalMethodCall(((("setAsArray"))));
paramExpr1 = args.addNewArgument();
paramExpr1.variable(runtimeValuesLocalVariable49_);
statement_ = createGroupsMethodCodeBlock_1_.returnNormal();
statement_.variable(groupValuesLocalVariable50_);
// Content of linkedCode1_: groupValues[i] = new GroupClass(v), so each returned object is built on
// the same runtime entry that goes into the field.
code_ = linkedCode1_;

statement_ = code_.expression();
{

org.syrabex.bones.base.BExpression left_ = null;
org.syrabex.bones.base.BExpression right_ = null;

left_ = new org.syrabex.bones.base.BExpression();
right_ = new org.syrabex.bones.base.BExpression();

left_.variable(groupValuesLocalVariable50_);
i_ = new org.syrabex.bones.base.BExpression();

left_.addArrayIndex(i_);

i_.variable(iLocalVariable52_);
con_ = right_.constructorCall();
typeSettable = con_.getTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
args = con_.getArgumentSet();
paramExpr1 = args.addNewArgument();
paramExpr1.variable(vLocalVariable51_);
statement_.binary(left_, ((("="))), right_);
      

      }

// add<Ref>Group returns a single group object and takes no parameters.
typeSettable = addGroupBonesMethod_2_.getReturnTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
param = addGroupBonesMethod_2_.getParameters();
// GRuntimeValue v = new GRuntimeValue().
decl_ = (vLocalVariable54_);
code_ = addGroupMethodCodeBlock_2_;
code_.addDeclareVariable(decl_);




typeSettable = decl_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
decl_.setName(((("v"))));


expr_ = decl_.createValue();

con_ = expr_.constructorCall();
typeSettable = con_.getTypeSettable();
typeSettable.setExternalType(((("org"))), ((("ffd2"))), ((("solar"))), ((("language"))), ((("GRuntimeValue"))));
args = con_.getArgumentSet();


// <record value>.getField(memberIndexValue_).addElement(v) appends the new entry to the field,
// with both calls chained in one statement.
statement_ = addGroupMethodCodeBlock_2_.expression();
statement_.variable(parent_.value_BonesVariable0_);
statement_.chain();
args = statement_.externalMethodCall(((("getField"))));
paramExpr1 = args.addNewArgument();
paramExpr1.primitiveInt(memberIndexValue_);
statement_.chain();
args = statement_.externalMethodCall(((("addElement"))));
paramExpr1 = args.addNewArgument();
paramExpr1.variable(vLocalVariable54_);
// Returns new GroupClass(v), a group object over the entry just added.
statement_ = addGroupMethodCodeBlock_2_.returnNormal();
con_ = statement_.constructorCall();
typeSettable = con_.getTypeSettable();
typeSettable.setResultType(groupValue_.groupClassGlobalClassReference_);
args = con_.getArgumentSet();
paramExpr1 = args.addNewArgument();
paramExpr1.variable(vLocalVariable54_);
}

    }

    /**
     * Must be called before buildPrimary, because buildElementSet registers the methods on this
     * parent.
     */
    final
    public
     void
     setParent(RecordJavaImplementation parent)
    {
    parent_ = parent;
    }


    /**
     * These three getters return null until buildPrimary has run.
     */
    final
    public
     org.syrabex.bones.base.BMethod
     getSetGroupsBonesVariable0()
    {
    return
     setGroupsBonesMethod_0_;
    }

    final
    public
     org.syrabex.bones.base.BMethod
     getCreateGroupsBonesVariable1()
    {
    return
     createGroupsBonesMethod_1_;
    }

    final
    public
     org.syrabex.bones.base.BMethod
     getAddGroupBonesVariable2()
    {
    return
     addGroupBonesMethod_2_;
    }

    public    int memberIndexValue_;

    final
    public
     int
     getMemberIndexIntValue()
    {
    return
     memberIndexValue_;
    }

    public    String refNameValue_;

    final
    public
     String
     getRefNameStringValue()
    {
    return
     refNameValue_;
    }

    public    int groupRecordIndex_;

    final
    public
     int
     getGroupRecordIndex()
    {
    return
     groupRecordIndex_;
    }

    /**
     * Group description set by setup and null before it. Its class reference types values,
     * groupValues, v and the return types, and its getBaseValue method reference is called in
     * set<Ref>Groups.
     */
    public    GroupJavaImplementation groupValue_;

    final
    public
     GroupJavaImplementation
     getGroupRecordValue()
    {
    return
     groupValue_;
    }

}
