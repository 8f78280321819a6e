/*
 * Builds a tree of boolean expression nodes as tagged unions stored in GRuntimeObject values, not
 * in plain Java fields. A group owns a three-field object. Field 0 holds the variant name, field 1
 * holds an int code that stays -1 until a variant is picked, and field 2 holds the variant's own
 * object. Each setAs method writes both tags and then constructs one nested wrapper on field 2,
 * and that wrapper puts a fresh object with the variant's name and operand slots into field 2.
 * Operand slots are filled in one of two ways: create methods build a new child group or record in
 * place, and set methods link an object obtained from getBaseValueX. The shown methods write into
 * the runtime objects and never read field values back.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Node wrapper for one boolean expression. Each of the 24 nested classes pairs with exactly one
 * setAs method below and describes the payload object that method places in field 2 of this group.
 */
public final class BooleanExpressionGroup {

    /**
     * Payload for the TrueValue variant: a runtime object with no fields, so its name alone
     * carries the meaning.
     */
    public static final class TrueValueClass {

        private final GRuntimeObject value_;

        public TrueValueClass(final GRuntimeValue target) {

            // The 0 gives the object no fields, and the name matches the string
            // setAsTrueValueClass writes into the owning group's field 0.
            value_ = new GRuntimeObject(0, "TrueValue");

            // The target is the owning group's field 2, so this call is what links the payload
            // into the group.
            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * Payload for FalseValue: a field-less object, built the same way as TrueValueClass but under
     * its own name.
     */
    public static final class FalseValueClass {

        private final GRuntimeObject value_;

        public FalseValueClass(final GRuntimeValue target) {

            // Built with zero fields, so there is nothing to fill after setAsFalseValueClass
            // returns.
            value_ = new GRuntimeObject(0, "FalseValue");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * Payload for And. The object has two operand slots: field 0 holds the left boolean group and
     * field 1 the right one. Both slots start unset until a set or create method runs for each
     * side.
     */
    public static final class AndClass {

        private final GRuntimeObject value_;

        public AndClass(final GRuntimeValue target) {

            // The 2 matches the two slots used below. Index 0 is the left operand and index 1 the
            // right operand.
            value_ = new GRuntimeObject(2, "And");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        /**
         * Links an already built group by storing its runtime object in slot 0. Unlike
         * createLeftGroup, this uses the one-argument store and builds no new node.
         */
        public final void setLeftGroup(final BooleanExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Builds a new group directly in slot 0. The group's constructor installs a fresh
         * three-field object with code -1. The caller must still choose its variant, for example
         * createLeftGroup().setAsTrueValueClass() sets that child's tags to "TrueValue" and 15.
         */
        public final BooleanExpressionGroup createLeftGroup() {

            final BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));

            return result;

        }

        /**
         * Right-hand counterpart of setLeftGroup, storing into slot 1.
         */
        public final void setRightGroup(final BooleanExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Right-hand counterpart of createLeftGroup. The new child in slot 1 reads code -1 until a
         * setAs method is called on it.
         */
        public final BooleanExpressionGroup createRightGroup() {

            final BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for Or. Its layout matches AndClass: two boolean group operands, left in field 0 and
     * right in field 1.
     */
    public static final class OrClass {

        private final GRuntimeObject value_;

        public OrClass(final GRuntimeValue target) {

            // Only the name distinguishes this object from an And payload. The owning group's code
            // 3 and string "Or" distinguish it at the parent level.
            value_ = new GRuntimeObject(2, "Or");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final BooleanExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Same in-place child creation as in AndClass, here under an Or node.
         */
        public final BooleanExpressionGroup createLeftGroup() {

            final BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final BooleanExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final BooleanExpressionGroup createRightGroup() {

            final BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for EqualsByte. Its two operands are ByteExpressionGroup nodes, not boolean groups,
     * so this is where a boolean tree hands off to byte expressions.
     */
    public static final class EqualsByteClass {

        private final GRuntimeObject value_;

        public EqualsByteClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "EqualsByte");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final ByteExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Creates a fresh ByteExpressionGroup in slot 0. That group is filled through its own
         * setAs methods, not through this class.
         */
        public final ByteExpressionGroup createLeftGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));

            return result;

        }

        /**
         * Accepts only a ByteExpressionGroup. The Java types keep both sides of a byte comparison
         * the same kind.
         */
        public final void setRightGroup(final ByteExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createRightGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for NotEqualsByte. It has the same two ByteExpressionGroup slots as EqualsByteClass
     * and differs only in name.
     */
    public static final class NotEqualsByteClass {

        private final GRuntimeObject value_;

        public NotEqualsByteClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "NotEqualsByte");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final ByteExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createLeftGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final ByteExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createRightGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for EqualsShort. Its operands are UShortExpressionGroup nodes in fields 0 and 1.
     */
    public static final class EqualsShortClass {

        private final GRuntimeObject value_;

        public EqualsShortClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "EqualsShort");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final UShortExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Slot 0 gets a new UShortExpressionGroup built in place. The UShort variants below use
         * this same operand type.
         */
        public final UShortExpressionGroup createLeftGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final UShortExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createRightGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for NotEqualsShort. It has the same UShortExpressionGroup operand layout as
     * EqualsShortClass.
     */
    public static final class NotEqualsShortClass {

        private final GRuntimeObject value_;

        public NotEqualsShortClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "NotEqualsShort");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final UShortExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createLeftGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final UShortExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createRightGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for LessThanByte. Operand order matters here, unlike for the equality nodes: field 0
     * is the left side of the comparison and field 1 the right.
     */
    public static final class LessThanByteClass {

        private final GRuntimeObject value_;

        public LessThanByteClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "LessThanByte");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final ByteExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createLeftGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final ByteExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createRightGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for GreaterThanByte. It has the same byte operand layout as LessThanByteClass, so
     * swapping the two operands of one node gives the other comparison's shape.
     */
    public static final class GreaterThanByteClass {

        private final GRuntimeObject value_;

        public GreaterThanByteClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "GreaterThanByte");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final ByteExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createLeftGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final ByteExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createRightGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for LessThanUShort. Its left and right operands are UShortExpressionGroup nodes in
     * fields 0 and 1.
     */
    public static final class LessThanUShortClass {

        private final GRuntimeObject value_;

        public LessThanUShortClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "LessThanUShort");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final UShortExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createLeftGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final UShortExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createRightGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for GreaterThanUShort. Its layout is identical to LessThanUShortClass except for the
     * object name.
     */
    public static final class GreaterThanUShortClass {

        private final GRuntimeObject value_;

        public GreaterThanUShortClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "GreaterThanUShort");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final UShortExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createLeftGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final UShortExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createRightGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for LessThanEqualsByte, with two ByteExpressionGroup operands in left-then-right
     * slot order.
     */
    public static final class LessThanEqualsByteClass {

        private final GRuntimeObject value_;

        public LessThanEqualsByteClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "LessThanEqualsByte");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final ByteExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createLeftGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final ByteExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createRightGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for GreaterThanEqualsByte, with two ByteExpressionGroup operands in left-then-right
     * slot order.
     */
    public static final class GreaterThanEqualsByteClass {

        private final GRuntimeObject value_;

        public GreaterThanEqualsByteClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "GreaterThanEqualsByte");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final ByteExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createLeftGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final ByteExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final ByteExpressionGroup createRightGroup() {

            final ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for LessThanEqualsUShort, with two UShortExpressionGroup operands in left-then-right
     * slot order.
     */
    public static final class LessThanEqualsUShortClass {

        private final GRuntimeObject value_;

        public LessThanEqualsUShortClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "LessThanEqualsUShort");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final UShortExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createLeftGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final UShortExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createRightGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for GreaterThanEqualsUShort, with two UShortExpressionGroup operands in
     * left-then-right slot order.
     */
    public static final class GreaterThanEqualsUShortClass {

        private final GRuntimeObject value_;

        public GreaterThanEqualsUShortClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(2, "GreaterThanEqualsUShort");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        public final void setLeftGroup(final UShortExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createLeftGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));

            return result;

        }

        public final void setRightGroup(final UShortExpressionGroup value) {

            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        public final UShortExpressionGroup createRightGroup() {

            final UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));

            return result;

        }

    }

    /**
     * Payload for GetBooleanVar. It has a single slot that holds a BooleanVariableRecord instead
     * of a subexpression.
     */
    public static final class GetBooleanVarClass {

        private final GRuntimeObject value_;

        public GetBooleanVarClass(final GRuntimeValue target) {

            // One field only, at index 0, for the variable record.
            value_ = new GRuntimeObject(1, "GetBooleanVar");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        /**
         * Links an existing record's runtime object into slot 0.
         */
        public final void setVariableRecord(final BooleanVariableRecord value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Builds a new BooleanVariableRecord on slot 0, so its contents are set through that
         * record.
         */
        public final BooleanVariableRecord createVariableRecord() {

            final BooleanVariableRecord result = new BooleanVariableRecord(value_.getField(0));

            return result;

        }

    }

    /**
     * Payload for NotValue: one operand slot holding the boolean group it applies to.
     */
    public static final class NotValueClass {

        private final GRuntimeObject value_;

        public NotValueClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(1, "NotValue");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        /**
         * Stores the given group's object as the sole operand at index 0.
         */
        public final void setBaseGroup(final BooleanExpressionGroup value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Builds a fresh operand group in slot 0. Nesting this method gives a chain, as in
         * setAsNotValueClass().createBaseGroup().setAsNotValueClass().
         */
        public final BooleanExpressionGroup createBaseGroup() {

            final BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));

            return result;

        }

    }

    /**
     * Payload for GetLocalParam. It has one slot holding a ParameterRecord.
     */
    public static final class GetLocalParamClass {

        private final GRuntimeObject value_;

        public GetLocalParamClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(1, "GetLocalParam");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

        /**
         * Links an existing ParameterRecord's runtime object into slot 0.
         */
        public final void setPRecord(final ParameterRecord value) {

            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());

        }

        /**
         * Builds a new ParameterRecord on slot 0 for the caller to fill.
         */
        public final ParameterRecord createPRecord() {

            final ParameterRecord result = new ParameterRecord(value_.getField(0));

            return result;

        }

    }

    /**
     * Payload for IsJoy2Left: a field-less object, so the node carries no operands.
     */
    public static final class IsJoy2LeftClass {

        private final GRuntimeObject value_;

        public IsJoy2LeftClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(0, "IsJoy2Left");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * Payload for IsJoy2Right: a field-less object like IsJoy2LeftClass.
     */
    public static final class IsJoy2RightClass {

        private final GRuntimeObject value_;

        public IsJoy2RightClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(0, "IsJoy2Right");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * Payload for IsJoy2Up: a field-less object.
     */
    public static final class IsJoy2UpClass {

        private final GRuntimeObject value_;

        public IsJoy2UpClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(0, "IsJoy2Up");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * Payload for IsJoy2Down: a field-less object.
     */
    public static final class IsJoy2DownClass {

        private final GRuntimeObject value_;

        public IsJoy2DownClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(0, "IsJoy2Down");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * Payload for IsJoy2Fire: a field-less object.
     */
    public static final class IsJoy2FireClass {

        private final GRuntimeObject value_;

        public IsJoy2FireClass(final GRuntimeValue target) {

            value_ = new GRuntimeObject(0, "IsJoy2Fire");

            target.setAsRuntimeObjectNoNotify(value_, true, null);

        }

    }

    /**
     * The three-field node object that every setAs method writes into and that getBaseValueX
     * exposes for linking.
     */
    private final GRuntimeObject value_;

    /**
     * Building a group replaces the target's content with a new node. Each create method in the
     * nested classes relies on this to put a blank child into an operand slot.
     */
    public BooleanExpressionGroup(final GRuntimeValue target) {

        value_ = new GRuntimeObject(3, "BooleanExpression");

        target.setAsRuntimeObjectNoNotify(value_, true, null);

        // -1 marks a node whose variant has not been chosen. The setAs methods use the codes 0
        // through 23, each once, so -1 cannot clash with them.
        value_.getField(1).setAsIntNoNotify(-1);

    }

    /**
     * Returns the live object, not a copy made here. The nested set methods pass it into an
     * operand slot of another node.
     */
    public final GRuntimeObject getBaseValueX() {

        return value_;

    }

    /**
     * Each setAs method follows the same three steps: write the variant name to field 0, write its
     * code to field 1, then build the payload on field 2. Here that means "TrueValue", 15, and a
     * field-less object.
     */
    public final TrueValueClass setAsTrueValueClass() {

        value_.getField(0).setAsStringNoNotify("TrueValue");
        value_.getField(1).setAsIntNoNotify(15);

        final TrueValueClass result = new TrueValueClass(value_.getField(2));

        return result;

    }

    /**
     * Marks the node FalseValue with code 22 and gives it a field-less payload.
     */
    public final FalseValueClass setAsFalseValueClass() {

        value_.getField(0).setAsStringNoNotify("FalseValue");
        value_.getField(1).setAsIntNoNotify(22);

        final FalseValueClass result = new FalseValueClass(value_.getField(2));

        return result;

    }

    /**
     * Marks the node And with code 18. The returned wrapper must then receive both operands: for
     * example result.createLeftGroup().setAsTrueValueClass() and
     * result.createRightGroup().setAsFalseValueClass() build a tree of three nodes.
     */
    public final AndClass setAsAndClass() {

        value_.getField(0).setAsStringNoNotify("And");
        value_.getField(1).setAsIntNoNotify(18);

        final AndClass result = new AndClass(value_.getField(2));

        return result;

    }

    /**
     * Or uses code 3. The returned wrapper fills its two operands the same way as And's.
     */
    public final OrClass setAsOrClass() {

        value_.getField(0).setAsStringNoNotify("Or");
        value_.getField(1).setAsIntNoNotify(3);

        final OrClass result = new OrClass(value_.getField(2));

        return result;

    }

    /**
     * EqualsByte gets code 1. Its payload's operands are byte groups, so children are filled
     * through ByteExpressionGroup methods.
     */
    public final EqualsByteClass setAsEqualsByteClass() {

        value_.getField(0).setAsStringNoNotify("EqualsByte");
        value_.getField(1).setAsIntNoNotify(1);

        final EqualsByteClass result = new EqualsByteClass(value_.getField(2));

        return result;

    }

    /**
     * NotEqualsByte gets code 4 and the same byte-operand payload shape as EqualsByte.
     */
    public final NotEqualsByteClass setAsNotEqualsByteClass() {

        value_.getField(0).setAsStringNoNotify("NotEqualsByte");
        value_.getField(1).setAsIntNoNotify(4);

        final NotEqualsByteClass result = new NotEqualsByteClass(value_.getField(2));

        return result;

    }

    /**
     * EqualsShort gets code 16. Its operands are UShortExpressionGroup nodes.
     */
    public final EqualsShortClass setAsEqualsShortClass() {

        value_.getField(0).setAsStringNoNotify("EqualsShort");
        value_.getField(1).setAsIntNoNotify(16);

        final EqualsShortClass result = new EqualsShortClass(value_.getField(2));

        return result;

    }

    /**
     * NotEqualsShort gets code 0. A node that reads 0 has therefore had a variant set, unlike the
     * constructor's -1.
     */
    public final NotEqualsShortClass setAsNotEqualsShortClass() {

        value_.getField(0).setAsStringNoNotify("NotEqualsShort");
        value_.getField(1).setAsIntNoNotify(0);

        final NotEqualsShortClass result = new NotEqualsShortClass(value_.getField(2));

        return result;

    }

    /**
     * LessThanByte gets code 12. Operand order in the returned wrapper is left, then right.
     */
    public final LessThanByteClass setAsLessThanByteClass() {

        value_.getField(0).setAsStringNoNotify("LessThanByte");
        value_.getField(1).setAsIntNoNotify(12);

        final LessThanByteClass result = new LessThanByteClass(value_.getField(2));

        return result;

    }

    /**
     * GreaterThanByte gets code 14.
     */
    public final GreaterThanByteClass setAsGreaterThanByteClass() {

        value_.getField(0).setAsStringNoNotify("GreaterThanByte");
        value_.getField(1).setAsIntNoNotify(14);

        final GreaterThanByteClass result = new GreaterThanByteClass(value_.getField(2));

        return result;

    }

    /**
     * LessThanUShort gets code 7.
     */
    public final LessThanUShortClass setAsLessThanUShortClass() {

        value_.getField(0).setAsStringNoNotify("LessThanUShort");
        value_.getField(1).setAsIntNoNotify(7);

        final LessThanUShortClass result = new LessThanUShortClass(value_.getField(2));

        return result;

    }

    /**
     * GreaterThanUShort gets code 11.
     */
    public final GreaterThanUShortClass setAsGreaterThanUShortClass() {

        value_.getField(0).setAsStringNoNotify("GreaterThanUShort");
        value_.getField(1).setAsIntNoNotify(11);

        final GreaterThanUShortClass result = new GreaterThanUShortClass(value_.getField(2));

        return result;

    }

    /**
     * LessThanEqualsByte gets code 8.
     */
    public final LessThanEqualsByteClass setAsLessThanEqualsByteClass() {

        value_.getField(0).setAsStringNoNotify("LessThanEqualsByte");
        value_.getField(1).setAsIntNoNotify(8);

        final LessThanEqualsByteClass result = new LessThanEqualsByteClass(value_.getField(2));

        return result;

    }

    /**
     * GreaterThanEqualsByte gets code 13.
     */
    public final GreaterThanEqualsByteClass setAsGreaterThanEqualsByteClass() {

        value_.getField(0).setAsStringNoNotify("GreaterThanEqualsByte");
        value_.getField(1).setAsIntNoNotify(13);

        final GreaterThanEqualsByteClass result = new GreaterThanEqualsByteClass(value_.getField(2));

        return result;

    }

    /**
     * LessThanEqualsUShort gets code 20.
     */
    public final LessThanEqualsUShortClass setAsLessThanEqualsUShortClass() {

        value_.getField(0).setAsStringNoNotify("LessThanEqualsUShort");
        value_.getField(1).setAsIntNoNotify(20);

        final LessThanEqualsUShortClass result = new LessThanEqualsUShortClass(value_.getField(2));

        return result;

    }

    /**
     * GreaterThanEqualsUShort gets code 5.
     */
    public final GreaterThanEqualsUShortClass setAsGreaterThanEqualsUShortClass() {

        value_.getField(0).setAsStringNoNotify("GreaterThanEqualsUShort");
        value_.getField(1).setAsIntNoNotify(5);

        final GreaterThanEqualsUShortClass result = new GreaterThanEqualsUShortClass(value_.getField(2));

        return result;

    }

    /**
     * GetBooleanVar gets code 6. The caller must still supply the variable record through the
     * returned wrapper.
     */
    public final GetBooleanVarClass setAsGetBooleanVarClass() {

        value_.getField(0).setAsStringNoNotify("GetBooleanVar");
        value_.getField(1).setAsIntNoNotify(6);

        final GetBooleanVarClass result = new GetBooleanVarClass(value_.getField(2));

        return result;

    }

    /**
     * NotValue gets code 17. The caller must still set the single operand through setBaseGroup or
     * createBaseGroup.
     */
    public final NotValueClass setAsNotValueClass() {

        value_.getField(0).setAsStringNoNotify("NotValue");
        value_.getField(1).setAsIntNoNotify(17);

        final NotValueClass result = new NotValueClass(value_.getField(2));

        return result;

    }

    /**
     * GetLocalParam gets code 2. The caller must still supply the ParameterRecord through the
     * returned wrapper.
     */
    public final GetLocalParamClass setAsGetLocalParamClass() {

        value_.getField(0).setAsStringNoNotify("GetLocalParam");
        value_.getField(1).setAsIntNoNotify(2);

        final GetLocalParamClass result = new GetLocalParamClass(value_.getField(2));

        return result;

    }

    /**
     * IsJoy2Left gets code 19. The node needs nothing further after this call.
     */
    public final IsJoy2LeftClass setAsIsJoy2LeftClass() {

        value_.getField(0).setAsStringNoNotify("IsJoy2Left");
        value_.getField(1).setAsIntNoNotify(19);

        final IsJoy2LeftClass result = new IsJoy2LeftClass(value_.getField(2));

        return result;

    }

    /**
     * IsJoy2Right gets code 10. The node needs nothing further after this call.
     */
    public final IsJoy2RightClass setAsIsJoy2RightClass() {

        value_.getField(0).setAsStringNoNotify("IsJoy2Right");
        value_.getField(1).setAsIntNoNotify(10);

        final IsJoy2RightClass result = new IsJoy2RightClass(value_.getField(2));

        return result;

    }

    /**
     * IsJoy2Up gets code 21. The node needs nothing further after this call.
     */
    public final IsJoy2UpClass setAsIsJoy2UpClass() {

        value_.getField(0).setAsStringNoNotify("IsJoy2Up");
        value_.getField(1).setAsIntNoNotify(21);

        final IsJoy2UpClass result = new IsJoy2UpClass(value_.getField(2));

        return result;

    }

    /**
     * IsJoy2Down gets code 23, the highest code used.
     */
    public final IsJoy2DownClass setAsIsJoy2DownClass() {

        value_.getField(0).setAsStringNoNotify("IsJoy2Down");
        value_.getField(1).setAsIntNoNotify(23);

        final IsJoy2DownClass result = new IsJoy2DownClass(value_.getField(2));

        return result;

    }

    /**
     * IsJoy2Fire gets code 9. Calling another setAs method later rewrites fields 0 and 1 and
     * builds a new payload on field 2. The wrapper returned here keeps pointing at the object it
     * created.
     */
    public final IsJoy2FireClass setAsIsJoy2FireClass() {

        value_.getField(0).setAsStringNoNotify("IsJoy2Fire");
        value_.getField(1).setAsIntNoNotify(9);

        final IsJoy2FireClass result = new IsJoy2FireClass(value_.getField(2));

        return result;

    }

}
