/*
 * Builds a tagged-union record inside the runtime's object model. A CodeBlockXGroup owns a
 * three-field GRuntimeObject: field 0 holds the variant's name, field 1 an integer tag and field 2
 * the variant's payload. The constructor binds that object into a GRuntimeValue the caller
 * supplies, so the wrapper writes into a larger tree that the caller already holds. A caller first
 * picks a variant with one of the setAs methods, which writes name and tag and returns a nested
 * wrapper bound to field 2. That wrapper then fills its own numbered fields with plain values or
 * child groups, either storing an already built wrapper's object through a set method or building
 * a fresh one in place through a create method, so trees of nested blocks are built top down.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Field 1 holds -1 until a setAs method runs, and any later setAs call overwrites name, tag and
 * payload together, so the group reflects only the last variant chosen.
 */
public final class CodeBlockXGroup {

    /**
     * Binds this wrapper's object into value, so value and every later write through this wrapper
     * reach the same object. The field initializer below has already run when this body executes,
     * because Java runs instance initializers before the constructor body, so value_ is never null
     * here.
     */
    public CodeBlockXGroup(GRuntimeValue value) {
        value.setAsRuntimeObjectNoNotify(value_, true, null);
        // Tag -1 lies outside the 0 to 25 range the setAs methods write, so a group that was
        // created but never given a variant can be told apart from every real one. Fields 0 and 2
        // are left as the runtime object created them.
        value_.getField(1).setAsIntNoNotify(-1);
    }

    /**
     * Three fields: 0 is the variant name, 1 the numeric tag, 2 the payload object of the chosen
     * variant. It is created once per wrapper, before the constructor body runs.
     */
    private final GRuntimeObject value_ = new GRuntimeObject(3,"CodeBlockX");

    /**
     * Exposes the backing object so that a parent can store this group in one of its own fields or
     * array elements, as the set methods of the nested classes do.
     */
    public final GRuntimeObject getBaseValueX(){ return value_; }

    /**
     * Each setAs method takes the same three steps: write the name, write the tag, then build the
     * variant wrapper on field 2. Tags do not follow declaration order: CBBlock gets 11 while the
     * next method, CBContinousBlock, gets 7. Across the 26 methods each tag from 0 to 25 is used
     * exactly once, so a new variant needs an unused number, and a name and its tag must change
     * together.
     */
    public final CBBlockClass setAsCBBlockClass() {
        value_.getField(0).setAsStringNoNotify("CBBlock");
        value_.getField(1).setAsIntNoNotify(11);
        // Building the wrapper points field 2 at a brand new payload object, so a second setAs
        // call on the same group starts its payload from scratch rather than reusing the earlier
        // variant's fields.
        CBBlockClass result = new CBBlockClass(value_.getField(2));
        return result;
    }

    /**
     * After this call field 0 reads CBContinousBlock, field 1 reads 7, and field 2 holds a
     * two-field payload: one integer plus one record.
     */
    public final CBContinousBlockClass setAsCBContinousBlockClass() {
        value_.getField(0).setAsStringNoNotify("CBContinousBlock");
        value_.getField(1).setAsIntNoNotify(7);
        CBContinousBlockClass result = new CBContinousBlockClass(value_.getField(2));
        return result;
    }

    public final CBRequestBroadcastAndWaitClass setAsCBRequestBroadcastAndWaitClass() {
        value_.getField(0).setAsStringNoNotify("CBRequestBroadcastAndWait");
        value_.getField(1).setAsIntNoNotify(18);
        CBRequestBroadcastAndWaitClass result = new CBRequestBroadcastAndWaitClass(value_.getField(2));
        return result;
    }

    public final CBRequestBroadcastSceneSetupAndWaitClass setAsCBRequestBroadcastSceneSetupAndWaitClass() {
        value_.getField(0).setAsStringNoNotify("CBRequestBroadcastSceneSetupAndWait");
        value_.getField(1).setAsIntNoNotify(17);
        CBRequestBroadcastSceneSetupAndWaitClass result = new CBRequestBroadcastSceneSetupAndWaitClass(value_.getField(2));
        return result;
    }

    /**
     * Tag 0 is a real variant here, so code that tests for an unset group must compare with -1,
     * not with 0.
     */
    public final CBForeverContinousClass setAsCBForeverContinousClass() {
        value_.getField(0).setAsStringNoNotify("CBForeverContinous");
        value_.getField(1).setAsIntNoNotify(0);
        CBForeverContinousClass result = new CBForeverContinousClass(value_.getField(2));
        return result;
    }

    /**
     * Variants with zero-field payloads, such as this one, still get a payload object in field 2.
     * Their wrappers have nothing further to fill in.
     */
    public final CBDeleteThisCloneGeneralClass setAsCBDeleteThisCloneGeneralClass() {
        value_.getField(0).setAsStringNoNotify("CBDeleteThisCloneGeneral");
        value_.getField(1).setAsIntNoNotify(5);
        CBDeleteThisCloneGeneralClass result = new CBDeleteThisCloneGeneralClass(value_.getField(2));
        return result;
    }

    public final CBCallLocalProcedureClass setAsCBCallLocalProcedureClass() {
        value_.getField(0).setAsStringNoNotify("CBCallLocalProcedure");
        value_.getField(1).setAsIntNoNotify(20);
        CBCallLocalProcedureClass result = new CBCallLocalProcedureClass(value_.getField(2));
        return result;
    }

    public final CBForeverClass setAsCBForeverClass() {
        value_.getField(0).setAsStringNoNotify("CBForever");
        value_.getField(1).setAsIntNoNotify(1);
        CBForeverClass result = new CBForeverClass(value_.getField(2));
        return result;
    }

    public final CBStopAllObjectScriptsClass setAsCBStopAllObjectScriptsClass() {
        value_.getField(0).setAsStringNoNotify("CBStopAllObjectScripts");
        value_.getField(1).setAsIntNoNotify(3);
        CBStopAllObjectScriptsClass result = new CBStopAllObjectScriptsClass(value_.getField(2));
        return result;
    }

    public final CBGoSceneClass setAsCBGoSceneClass() {
        value_.getField(0).setAsStringNoNotify("CBGoScene");
        value_.getField(1).setAsIntNoNotify(13);
        CBGoSceneClass result = new CBGoSceneClass(value_.getField(2));
        return result;
    }

    public final CBStopEveryScriptsClass setAsCBStopEveryScriptsClass() {
        value_.getField(0).setAsStringNoNotify("CBStopEveryScripts");
        value_.getField(1).setAsIntNoNotify(16);
        CBStopEveryScriptsClass result = new CBStopEveryScriptsClass(value_.getField(2));
        return result;
    }

    public final CBStopThisScriptClass setAsCBStopThisScriptClass() {
        value_.getField(0).setAsStringNoNotify("CBStopThisScript");
        value_.getField(1).setAsIntNoNotify(23);
        CBStopThisScriptClass result = new CBStopThisScriptClass(value_.getField(2));
        return result;
    }

    public final CBIfNormalClass setAsCBIfNormalClass() {
        value_.getField(0).setAsStringNoNotify("CBIfNormal");
        value_.getField(1).setAsIntNoNotify(12);
        CBIfNormalClass result = new CBIfNormalClass(value_.getField(2));
        return result;
    }

    public final CBIfNormalWithPreCodeClass setAsCBIfNormalWithPreCodeClass() {
        value_.getField(0).setAsStringNoNotify("CBIfNormalWithPreCode");
        value_.getField(1).setAsIntNoNotify(8);
        CBIfNormalWithPreCodeClass result = new CBIfNormalWithPreCodeClass(value_.getField(2));
        return result;
    }

    public final CBIfElseNormalClass setAsCBIfElseNormalClass() {
        value_.getField(0).setAsStringNoNotify("CBIfElseNormal");
        value_.getField(1).setAsIntNoNotify(6);
        CBIfElseNormalClass result = new CBIfElseNormalClass(value_.getField(2));
        return result;
    }

    public final CBRepeatCountClass setAsCBRepeatCountClass() {
        value_.getField(0).setAsStringNoNotify("CBRepeatCount");
        value_.getField(1).setAsIntNoNotify(24);
        CBRepeatCountClass result = new CBRepeatCountClass(value_.getField(2));
        return result;
    }

    public final CBRepeatCountContinousClass setAsCBRepeatCountContinousClass() {
        value_.getField(0).setAsStringNoNotify("CBRepeatCountContinous");
        value_.getField(1).setAsIntNoNotify(2);
        CBRepeatCountContinousClass result = new CBRepeatCountContinousClass(value_.getField(2));
        return result;
    }

    public final CBWaitTimeClass setAsCBWaitTimeClass() {
        value_.getField(0).setAsStringNoNotify("CBWaitTime");
        value_.getField(1).setAsIntNoNotify(22);
        CBWaitTimeClass result = new CBWaitTimeClass(value_.getField(2));
        return result;
    }

    public final CBYieldClass setAsCBYieldClass() {
        value_.getField(0).setAsStringNoNotify("CBYield");
        value_.getField(1).setAsIntNoNotify(10);
        CBYieldClass result = new CBYieldClass(value_.getField(2));
        return result;
    }

    public final CBEmptyClass setAsCBEmptyClass() {
        value_.getField(0).setAsStringNoNotify("CBEmpty");
        value_.getField(1).setAsIntNoNotify(4);
        CBEmptyClass result = new CBEmptyClass(value_.getField(2));
        return result;
    }

    public final CBWaitUntilClass setAsCBWaitUntilClass() {
        value_.getField(0).setAsStringNoNotify("CBWaitUntil");
        value_.getField(1).setAsIntNoNotify(9);
        CBWaitUntilClass result = new CBWaitUntilClass(value_.getField(2));
        return result;
    }

    public final CBWaitWhileClass setAsCBWaitWhileClass() {
        value_.getField(0).setAsStringNoNotify("CBWaitWhile");
        value_.getField(1).setAsIntNoNotify(14);
        CBWaitWhileClass result = new CBWaitWhileClass(value_.getField(2));
        return result;
    }

    public final CBWhileContinousClass setAsCBWhileContinousClass() {
        value_.getField(0).setAsStringNoNotify("CBWhileContinous");
        value_.getField(1).setAsIntNoNotify(21);
        CBWhileContinousClass result = new CBWhileContinousClass(value_.getField(2));
        return result;
    }

    public final CBGlideToClass setAsCBGlideToClass() {
        value_.getField(0).setAsStringNoNotify("CBGlideTo");
        value_.getField(1).setAsIntNoNotify(19);
        CBGlideToClass result = new CBGlideToClass(value_.getField(2));
        return result;
    }

    /**
     * Tag 25 is the highest value any setAs method writes.
     */
    public final CBPlaySoundIndexClass setAsCBPlaySoundIndexClass() {
        value_.getField(0).setAsStringNoNotify("CBPlaySoundIndex");
        value_.getField(1).setAsIntNoNotify(25);
        CBPlaySoundIndexClass result = new CBPlaySoundIndexClass(value_.getField(2));
        return result;
    }

    public final CBWhileLoopClass setAsCBWhileLoopClass() {
        value_.getField(0).setAsStringNoNotify("CBWhileLoop");
        value_.getField(1).setAsIntNoNotify(15);
        CBWhileLoopClass result = new CBWhileLoopClass(value_.getField(2));
        return result;
    }

    /**
     * Payload for tag 11. Its single field holds an array of child groups, each element a
     * GRuntimeValue that points at one CodeBlockXGroup object. The array can be filled all at once
     * from built groups, all at once with fresh empty groups, or one group at a time.
     */
    public static final class CBBlockClass {

        /**
         * In the shown code this constructor is called only by setAsCBBlockClass, which passes
         * field 2 of the owning group. The same holds for every nested wrapper and its matching
         * setAs method.
         */
        public CBBlockClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBBlock");

        /**
         * Wraps each group's backing object in a new GRuntimeValue and stores the resulting array
         * in field 0, replacing what was there. For three groups the field ends up holding an
         * array of three values in the same order. A null array or a null element throws
         * NullPointerException inside the loop, before field 0 is touched.
         */
        public final void setBlockCommandsGroups(CodeBlockXGroup[] values) {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for(int i=0;i<groupCount;i++) {
                CodeBlockXGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(0);
            result.setAsArray(runtimeValues);
        }

        /**
         * Builds groupCount empty groups whose backing values become the array elements, stores
         * the array, and returns the wrappers so the caller can pick each group's variant
         * afterwards. Every returned group starts at tag -1. With 0, both arrays are empty and
         * field 0 becomes an empty array. A negative count throws NegativeArraySizeException at
         * the first allocation, before field 0 changes.
         */
        public final CodeBlockXGroup[] createBlockCommandsGroups(int groupCount) {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            CodeBlockXGroup[] groupValues = new CodeBlockXGroup[groupCount];
            for(int i=0;i<groupCount;i++){
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                // Constructing the group binds its object into v. The array stored below therefore
                // already reaches each group, and writes made later through the returned wrappers
                // land in this block.
                groupValues[i] = new CodeBlockXGroup(v);
            }
            GRuntimeValue result = value_.getField(0);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        /**
         * Appends one new element to field 0 and returns a group bound to it, starting at tag -1.
         * Unlike the two methods above, it does not rebuild the array.
         */
        public final CodeBlockXGroup addBlockCommandsGroup() {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(0).addElement(v);
            return new CodeBlockXGroup(v);
        }
    }

    /**
     * Payload for tag 7: field 0 holds an integer index, field 1 a SimpleCodeMultiRecord.
     */
    public static final class CBContinousBlockClass {

        public CBContinousBlockClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(2,"CBContinousBlock");

        /**
         * Sets only the plain-valued field and returns this so that calls can be chained. Field 1
         * is filled by the record methods below.
         */
        public final CBContinousBlockClass setAllAttributes(int indexValue) {
            value_.getField(0).setAsIntNoNotify(indexValue);
            return this;
        }

        /**
         * Stores an already built record's backing object in field 1. Calling createMyCodeRecord
         * afterwards hands that same field to a new record.
         */
        public final void setMyCodeRecord(SimpleCodeMultiRecord value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * The record is built with its no-argument constructor and only then given field 1 through
         * setup. Every record type in this file uses this two-step pattern, whereas groups take
         * their field in the constructor.
         */
        public final SimpleCodeMultiRecord createMyCodeRecord() {
            SimpleCodeMultiRecord result = new SimpleCodeMultiRecord();
            result.setup(value_.getField(1));
            return result;
        }
    }

    /**
     * Payload for tag 18: one integer field, written by setAllAttributes.
     */
    public static final class CBRequestBroadcastAndWaitClass {

        public CBRequestBroadcastAndWaitClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBRequestBroadcastAndWait");

        public final CBRequestBroadcastAndWaitClass setAllAttributes(int messageIndexValue) {
            value_.getField(0).setAsIntNoNotify(messageIndexValue);
            return this;
        }
    }

    /**
     * Payload for tag 17, with the same single-integer shape as tags 18, 13 and 25.
     */
    public static final class CBRequestBroadcastSceneSetupAndWaitClass {

        public CBRequestBroadcastSceneSetupAndWaitClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBRequestBroadcastSceneSetupAndWait");

        public final CBRequestBroadcastSceneSetupAndWaitClass setAllAttributes(int sceneIndexValue) {
            value_.getField(0).setAsIntNoNotify(sceneIndexValue);
            return this;
        }
    }

    /**
     * Payload for tag 0: one field holding a SimpleCodeMultiRecord at index 0, whereas the tag 7
     * payload keeps its record at index 1.
     */
    public static final class CBForeverContinousClass {

        public CBForeverContinousClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBForeverContinous");

        public final void setMyCodeRecord(SimpleCodeMultiRecord value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final SimpleCodeMultiRecord createMyCodeRecord() {
            SimpleCodeMultiRecord result = new SimpleCodeMultiRecord();
            result.setup(value_.getField(0));
            return result;
        }
    }

    /**
     * Tag 5 payload with zero fields, so choosing the variant is its whole content. Tags 3, 16,
     * 23, 10 and 4 use the same empty shape.
     */
    public static final class CBDeleteThisCloneGeneralClass {

        public CBDeleteThisCloneGeneralClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(0,"CBDeleteThisCloneGeneral");
    }

    /**
     * Payload for tag 20 with four fields: 0 an index, 1 a procedure record, 2 an argument values
     * record, 3 a boolean flag.
     */
    public static final class CBCallLocalProcedureClass {

        public CBCallLocalProcedureClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(4,"CBCallLocalProcedure");

        /**
         * Writes fields 0 and 3 only. The two record fields between them are filled separately, so
         * one call of this plus a set or create call for each record covers all four fields.
         */
        public final CBCallLocalProcedureClass setAllAttributes(int indexValue,boolean isTurboValue) {
            value_.getField(0).setAsIntNoNotify(indexValue);
            value_.getField(3).setAsBooleanNoNotify(isTurboValue);
            return this;
        }

        public final void setProcedureRecord(ProcedureBlockRecord value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * Gives field 1 to a new ProcedureBlockRecord through setup, following the same two-step
         * pattern as the other record create methods.
         */
        public final ProcedureBlockRecord createProcedureRecord() {
            ProcedureBlockRecord result = new ProcedureBlockRecord();
            result.setup(value_.getField(1));
            return result;
        }

        public final void setValuesRecord(ArgumentValuesRecord value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * Same pattern as createProcedureRecord, using field 2 and an ArgumentValuesRecord.
         */
        public final ArgumentValuesRecord createValuesRecord() {
            ArgumentValuesRecord result = new ArgumentValuesRecord();
            result.setup(value_.getField(2));
            return result;
        }
    }

    /**
     * Payload for tag 1: field 0 holds a nested group, field 1 a boolean flag.
     */
    public static final class CBForeverClass {

        public CBForeverClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(2,"CBForever");

        /**
         * Only the flag at field 1 is set here. The nested group comes from the two methods below.
         */
        public final CBForeverClass setAllAttributes(boolean isStrongValue) {
            value_.getField(1).setAsBooleanNoNotify(isStrongValue);
            return this;
        }

        public final void setSubBlockGroup(CodeBlockXGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * Builds a fresh group in field 0, starting at tag -1, and returns it so the caller can
         * pick its variant. This is how trees nest, since that group can itself become another
         * CBForever or any other variant.
         */
        public final CodeBlockXGroup createSubBlockGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(0));
            return result;
        }
    }

    public static final class CBStopAllObjectScriptsClass {

        public CBStopAllObjectScriptsClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(0,"CBStopAllObjectScripts");
    }

    /**
     * Payload for tag 13: one integer field.
     */
    public static final class CBGoSceneClass {

        public CBGoSceneClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBGoScene");

        public final CBGoSceneClass setAllAttributes(int sceneIndexValue) {
            value_.getField(0).setAsIntNoNotify(sceneIndexValue);
            return this;
        }
    }

    public static final class CBStopEveryScriptsClass {

        public CBStopEveryScriptsClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(0,"CBStopEveryScripts");
    }

    public static final class CBStopThisScriptClass {

        public CBStopThisScriptClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(0,"CBStopThisScript");
    }

    /**
     * Payload for tag 12: field 0 holds an HExpressionGroup, field 1 the group kept for the true
     * branch.
     */
    public static final class CBIfNormalClass {

        public CBIfNormalClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(2,"CBIfNormal");

        public final void setConditionalGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionalGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }

        public final void setTrueCodeGroup(CodeBlockXGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * Calling this after setTrueCodeGroup replaces the stored group, because the
         * CodeBlockXGroup constructor binds its own new object into field 1.
         */
        public final CodeBlockXGroup createTrueCodeGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(1));
            return result;
        }
    }

    /**
     * Payload for tag 8. Fields 0 and 1 have the same meaning as in the tag 12 payload, and field
     * 2 adds a pre-code record, so the shared method names address the same indexes in both
     * classes.
     */
    public static final class CBIfNormalWithPreCodeClass {

        public CBIfNormalWithPreCodeClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(3,"CBIfNormalWithPreCode");

        public final void setPreBlockRecord(SimpleCodeMultiRecord value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final SimpleCodeMultiRecord createPreBlockRecord() {
            SimpleCodeMultiRecord result = new SimpleCodeMultiRecord();
            result.setup(value_.getField(2));
            return result;
        }

        public final void setConditionalGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionalGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }

        public final void setTrueCodeGroup(CodeBlockXGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final CodeBlockXGroup createTrueCodeGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(1));
            return result;
        }
    }

    /**
     * Payload for tag 6: field 0 holds the condition, field 1 the true group, field 2 the false
     * group.
     */
    public static final class CBIfElseNormalClass {

        public CBIfElseNormalClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(3,"CBIfElseNormal");

        public final void setConditionalGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionalGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }

        public final void setTrueCodeGroup(CodeBlockXGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final CodeBlockXGroup createTrueCodeGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(1));
            return result;
        }

        public final void setFalseCodeGroup(CodeBlockXGroup value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * As with the true branch, a fresh group here starts at tag -1 and must be given a variant
         * by the caller.
         */
        public final CodeBlockXGroup createFalseCodeGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(2));
            return result;
        }
    }

    /**
     * Payload for tag 24: field 0 holds an index, field 1 a count expression group, field 2 a
     * nested block group, field 3 a boolean flag.
     */
    public static final class CBRepeatCountClass {

        public CBRepeatCountClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(4,"CBRepeatCount");

        /**
         * Writes fields 0 and 3. The two group fields between them are filled by the methods
         * below.
         */
        public final CBRepeatCountClass setAllAttributes(int indexValue,boolean isStrongValue) {
            value_.getField(0).setAsIntNoNotify(indexValue);
            value_.getField(3).setAsBooleanNoNotify(isStrongValue);
            return this;
        }

        public final void setCountGroup(HExpressionGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createCountGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(1));
            return result;
        }

        public final void setSubBlockGroup(CodeBlockXGroup value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final CodeBlockXGroup createSubBlockGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(2));
            return result;
        }
    }

    /**
     * Payload for tag 2. It has the same indexes as tag 24, but field 2 holds a
     * SimpleCodeMultiRecord instead of a CodeBlockXGroup. Switching between the two variants
     * therefore needs a new setAs call, which builds a fresh payload.
     */
    public static final class CBRepeatCountContinousClass {

        public CBRepeatCountContinousClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(4,"CBRepeatCountContinous");

        public final CBRepeatCountContinousClass setAllAttributes(int indexValue,boolean isStrongValue) {
            value_.getField(0).setAsIntNoNotify(indexValue);
            value_.getField(3).setAsBooleanNoNotify(isStrongValue);
            return this;
        }

        public final void setSubBlockRecord(SimpleCodeMultiRecord value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final SimpleCodeMultiRecord createSubBlockRecord() {
            SimpleCodeMultiRecord result = new SimpleCodeMultiRecord();
            result.setup(value_.getField(2));
            return result;
        }

        public final void setCountGroup(HExpressionGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createCountGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(1));
            return result;
        }
    }

    /**
     * Payload for tag 22: one expression group in field 0.
     */
    public static final class CBWaitTimeClass {

        public CBWaitTimeClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBWaitTime");

        public final void setTimeGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createTimeGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }
    }

    /**
     * Tag 10 payload with zero fields.
     */
    public static final class CBYieldClass {

        public CBYieldClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(0,"CBYield");
    }

    /**
     * Tag 4 payload with zero fields.
     */
    public static final class CBEmptyClass {

        public CBEmptyClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(0,"CBEmpty");
    }

    /**
     * Payload for tag 9: one expression group in field 0. The tag 14 payload below has the
     * identical layout, and only the name and tag written by their setAs methods tell them apart.
     */
    public static final class CBWaitUntilClass {

        public CBWaitUntilClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBWaitUntil");

        public final void setConditionGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }
    }

    /**
     * Payload for tag 14, laid out exactly like the tag 9 payload.
     */
    public static final class CBWaitWhileClass {

        public CBWaitWhileClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBWaitWhile");

        public final void setConditionGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }
    }

    /**
     * Payload for tag 21. It has the layout of the tag 2 payload, with a conditional expression
     * group in field 1 where tag 2 keeps its count.
     */
    public static final class CBWhileContinousClass {

        public CBWhileContinousClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(4,"CBWhileContinous");

        /**
         * Writes fields 0 and 3, matching the other four-field payloads.
         */
        public final CBWhileContinousClass setAllAttributes(int indexValue,boolean isStrongValue) {
            value_.getField(0).setAsIntNoNotify(indexValue);
            value_.getField(3).setAsBooleanNoNotify(isStrongValue);
            return this;
        }

        public final void setSubBlockRecord(SimpleCodeMultiRecord value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final SimpleCodeMultiRecord createSubBlockRecord() {
            SimpleCodeMultiRecord result = new SimpleCodeMultiRecord();
            result.setup(value_.getField(2));
            return result;
        }

        public final void setConditionalGroup(HExpressionGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionalGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(1));
            return result;
        }
    }

    /**
     * Payload for tag 19: three expression groups, at fields 0, 1 and 2.
     */
    public static final class CBGlideToClass {

        public CBGlideToClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(3,"CBGlideTo");

        public final void setXValueGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createXValueGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }

        public final void setYValueGroup(HExpressionGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createYValueGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(1));
            return result;
        }

        public final void setTimeValueGroup(HExpressionGroup value) {
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createTimeValueGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(2));
            return result;
        }
    }

    /**
     * Payload for tag 25: one integer field.
     */
    public static final class CBPlaySoundIndexClass {

        public CBPlaySoundIndexClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(1,"CBPlaySoundIndex");

        public final CBPlaySoundIndexClass setAllAttributes(int soundIndexValue) {
            value_.getField(0).setAsIntNoNotify(soundIndexValue);
            return this;
        }
    }

    /**
     * Payload for tag 15: field 0 holds a condition group, field 1 a nested block group, field 2 a
     * boolean flag.
     */
    public static final class CBWhileLoopClass {

        public CBWhileLoopClass(GRuntimeValue value) {
            value.setAsRuntimeObjectNoNotify(value_, true, null);
        }

        private final GRuntimeObject value_ = new GRuntimeObject(3,"CBWhileLoop");

        /**
         * Writes field 2. In the four-field payloads the same flag sits at field 3, so indexes
         * must be checked per class when editing.
         */
        public final CBWhileLoopClass setAllAttributes(boolean isStrongValue) {
            value_.getField(2).setAsBooleanNoNotify(isStrongValue);
            return this;
        }

        public final void setConditionalGroup(HExpressionGroup value) {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public final HExpressionGroup createConditionalGroup() {
            HExpressionGroup result = new HExpressionGroup(value_.getField(0));
            return result;
        }

        public final void setSubBlockGroup(CodeBlockXGroup value) {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        /**
         * Builds a fresh group in field 1 starting at tag -1, in the same way as the other
         * nested-group create methods.
         */
        public final CodeBlockXGroup createSubBlockGroup() {
            CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(1));
            return result;
        }
    }
}
