/*
 * Builds statement values as tagged unions inside GRuntimeObject trees, writing every field with
 * the NoNotify setters. A StatementGroup owns a three-field object: field 0 takes the variant
 * name, field 1 an integer code, and field 2 the variant's own object, and one of the setAs
 * methods at the bottom writes all three. Each nested class wraps one variant. Its constructor
 * builds an object with as many fields as the class uses and installs it into the GRuntimeValue it
 * is given, and its set, create and add methods fill those fields with child expression groups,
 * records or nested statement lists. Typical use is top-down: construct a StatementGroup over an
 * empty value, call one setAs method, then use the returned wrapper's create or add methods to
 * grow the children inside its slots.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * The only Java state a StatementGroup holds is value_, so wrappers built over different target
 * values are independent of each other.
 */
public final class StatementGroup
{
    /**
     * The three-field "Statement" object built by the constructor. Every setAs method writes into
     * its fields, and getBaseValueX hands it to parents that link this statement into their own
     * fields or arrays.
     */
    private final GRuntimeObject value_;

    public StatementGroup(GRuntimeValue target)
    {
        // Three fields: index 0 for the variant name string, 1 for the integer code and 2 for the
        // variant object, which are the indices every setAs method below writes.
        value_ = new GRuntimeObject(3, "Statement");
        target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        // The 25 setAs methods write the codes 0 through 24, each exactly once, so -1 marks a
        // statement whose variant was never chosen. Fields 0 and 2 are left as the empty object
        // made them until a setAs call.
        value_.getField(1).setAsIntNoNotify(-1); // 0 is a valid opcode, make sure default value is invalid
    }

    /**
     * Returns the field itself. The list setters such as BlockClass.setBlockStatementsGroups wrap
     * this object in a new GRuntimeValue to reference the statement from their arrays.
     */
    public GRuntimeObject getBaseValueX() {return value_;}

    // --------------------------------------------------------------------------------

    public static final class PokeClass
    {
        /**
         * Two-field Poke object: field 0 holds the address expression and field 1 the byte value
         * expression.
         */
        private final GRuntimeObject value_;

        /**
         * setAsPokeClass passes the statement's field 2 as target, so the empty Poke object
         * becomes the variant object of that statement.
         */
        public PokeClass(GRuntimeValue target)
        {
            value_ = new GRuntimeObject(2, "Poke");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setAddressGroup(UShortExpressionGroup value)
        {
            // Links an expression group built elsewhere through its base object. This writes the
            // same field 0 slot that createAddressGroup hands to a new wrapper.
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public UShortExpressionGroup createAddressGroup()
        {
            // Field 0 is handed to the wrapper's constructor so the address expression is built in
            // this Poke's slot. StatementGroup's own constructor shows the pattern: it installs
            // its object into the value it is given.
            UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
            return result;
        }

        public void setValueGroup(ByteExpressionGroup value)
        {
            // Field 1 is the byte value, kept separate from the address in field 0.
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createValueGroup()
        {
            // Builds the value expression over field 1, leaving the address in field 0 as it was.
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
    }

    public static final class PrintNewLineClass
    {
        /**
         * This variant has no operands. Its object has zero fields, so the class has no set or
         * create methods, and only the name and code 21 written by setAsPrintNewLineClass
         * distinguish it.
         */
        private final GRuntimeObject value_;

        public PrintNewLineClass(GRuntimeValue target)
        {
            value_ = new GRuntimeObject(0, "PrintNewLine");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

    }

    public static final class PrintByteClass
    {
        private final GRuntimeObject value_;

        /**
         * One field, index 0, for the byte expression to print. setAsPrintByteClass tags the
         * variant with code 20.
         */
        public PrintByteClass(GRuntimeValue target)
        {
            value_ = new GRuntimeObject(1, "PrintByte");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setValueGroup(ByteExpressionGroup value)
        {
            // Writes the same field 0 slot that createValueGroup builds into.
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createValueGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
    }

    public static final class PrintUShortClass
    {
        private final GRuntimeObject value_;

        /**
         * Same one-field shape as PrintByteClass, but typed for UShortExpressionGroup.
         * setAsPrintUShortClass tags it with code 5.
         */
        public PrintUShortClass(GRuntimeValue target)
        {
            value_ = new GRuntimeObject(1, "PrintUShort");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setValueGroup(UShortExpressionGroup value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public UShortExpressionGroup createValueGroup()
        {
            UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
            return result;
        }
    }

    public static final class BlockClass
    {
        private final GRuntimeObject value_;

        /**
         * One field, index 0, holding the array of nested statements. setAsBlockClass tags the
         * variant with code 18.
         */
        public BlockClass(GRuntimeValue target)
        {
            value_ = new GRuntimeObject(1, "Block");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        /**
         * Replaces field 0 with a new array built from values in the same order. Each entry is a
         * new GRuntimeValue pointing at a group's base object, so a group passed twice is
         * referenced from two slots. An empty input gives an empty list. A null array or a null
         * element throws NullPointerException before field 0 is written.
         */
        public void setBlockStatementsGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                // A new holder for each element, not one shared holder, so each array slot is its
                // own value.
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(0);
            // The array is set only once, after the loop, so an exception inside the loop leaves
            // field 0 as it was.
            result.setAsArray(runtimeValues);
        }

        /**
         * Builds groupCount empty statements and installs them as field 0's array, replacing
         * earlier contents. For example, a groupCount of 2 gives two values, each holding a
         * Statement whose code reads -1, and returns wrappers for them so the caller can call a
         * setAs method on each. A count of 0 gives an empty list. A negative count throws
         * NegativeArraySizeException at the first allocation, before field 0 is written.
         */
        public StatementGroup[] createBlockStatementsGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                // The StatementGroup constructor writes its empty Statement object into v, which
                // is the same value stored at index i of the array installed below.
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(0);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        /**
         * Appends one new value to field 0 through addElement and returns a statement wrapper over
         * it. Unlike the two array setters above, earlier elements are left in place.
         */
        public StatementGroup addBlockStatementsGroup()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(0).addElement(v);
            return new StatementGroup(v);
        }
    }

    public static final class FunctionCallClass
    {
        /**
         * Three fields: 0 for the function definition record, 1 for an int set by
         * setAllAttributes, and 2 for the argument list.
         */
        private final GRuntimeObject value_;

        public FunctionCallClass(GRuntimeValue target)
        {
            // setAsFunctionCallClass tags this variant with code 9.
            value_ = new GRuntimeObject(3, "FunctionCall");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        /**
         * Writes only field 1, from parentVarStoreSizeValue, and returns this so the call can be
         * chained after setAsFunctionCallClass. Fields 0 and 2 are filled by their own methods.
         */
        public FunctionCallClass setAllAttributes(int parentVarStoreSizeValue)
        {
            value_.getField(1).setAsIntNoNotify(parentVarStoreSizeValue);
            return this;
        }

        public void setFunctionDefRecord(ProcDefRecord value)
        {
            // Links an existing ProcDefRecord through its base object. createFunctionDefRecord
            // builds a new record over this same field 0 instead.
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ProcDefRecord createFunctionDefRecord()
        {
            ProcDefRecord result = new ProcDefRecord(value_.getField(0));
            return result;
        }

        /**
         * Uses the same copy pattern as BlockClass.setBlockStatementsGroups, but writes into field
         * 2 with CallArgumentValueRecord elements. The argument order of values is kept, and a
         * null array or null element throws NullPointerException before field 2 is written.
         */
        public void setParameterValuesRecords(CallArgumentValueRecord[] values)
        {
            int recordCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
            for (int i = 0; i < recordCount; i++)
            {
                CallArgumentValueRecord v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(2);
            result.setAsArray(runtimeValues);
        }

        /**
         * Builds recordCount empty argument records in field 2 and returns them in index order.
         * For example, 3 gives records for indices 0, 1 and 2 of the list. Any earlier argument
         * list is replaced, and a negative count throws NegativeArraySizeException.
         */
        public CallArgumentValueRecord[] createParameterValuesRecords(int recordCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
            CallArgumentValueRecord[] recordValues = new CallArgumentValueRecord[recordCount];
            for (int i = 0; i < recordCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                recordValues[i] = new CallArgumentValueRecord(v);
            }
            GRuntimeValue result = value_.getField(2);
            result.setAsArray(runtimeValues);
            return recordValues;
        }

        /**
         * Appends one argument record to the end of field 2 without touching earlier arguments,
         * and returns a wrapper over the appended value.
         */
        public CallArgumentValueRecord addParameterValuesRecord()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(2).addElement(v);
            return new CallArgumentValueRecord(v);
        }
    }

    public static final class SetByteVariableClass
    {
        /**
         * Two-field object: 0 is the target variable record and 1 is the byte expression assigned
         * to it.
         */
        private final GRuntimeObject value_;

        public SetByteVariableClass(GRuntimeValue target)
        {
            // setAsSetByteVariableClass tags this variant with code 3.
            value_ = new GRuntimeObject(2, "SetByteVariable");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setVariableRecord(ByteVariableRecord value)
        {
            // Links a variable record built elsewhere. createVariableRecord builds over the same
            // field 0.
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteVariableRecord createVariableRecord()
        {
            ByteVariableRecord result = new ByteVariableRecord(value_.getField(0));
            return result;
        }

        public void setValueGroup(ByteExpressionGroup value)
        {
            // The assigned expression lives in field 1, apart from the variable record in field 0,
            // so the two can be set in either order.
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createValueGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }

    }

    public static final class SetBooleanVariableClass
    {
        private final GRuntimeObject value_;

        public SetBooleanVariableClass(GRuntimeValue target)
        {
            // Same two-field layout as SetByteVariableClass, using BooleanVariableRecord and
            // BooleanExpressionGroup. setAsSetBooleanVariableClass tags it with code 10.
            value_ = new GRuntimeObject(2, "SetBooleanVariable");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setVariableRecord(BooleanVariableRecord value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public BooleanVariableRecord createVariableRecord()
        {
            BooleanVariableRecord result = new BooleanVariableRecord(value_.getField(0));
            return result;
        }

        public void setValueGroup(BooleanExpressionGroup value)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public BooleanExpressionGroup createValueGroup()
        {
            BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(1));
            return result;
        }

    }

    public static final class SetShortVariableClass
    {
        private final GRuntimeObject value_;

        public SetShortVariableClass(GRuntimeValue target)
        {
            // Same two-field layout: the variable slot takes a UShortVariableRecord and the value
            // slot a UShortExpressionGroup. setAsSetShortVariableClass tags it with code 17.
            value_ = new GRuntimeObject(2, "SetShortVariable");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setVariableRecord(UShortVariableRecord value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public UShortVariableRecord createVariableRecord()
        {
            UShortVariableRecord result = new UShortVariableRecord(value_.getField(0));
            return result;
        }

        public void setValueGroup(UShortExpressionGroup value)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public UShortExpressionGroup createValueGroup()
        {
            UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(1));
            return result;
        }
    }

    public static final class SetCharClass
    {
        private final GRuntimeObject value_;

        public SetCharClass(GRuntimeValue target)
        {
            // Three byte expressions: field 0 for the x position, field 1 for the y position and
            // field 2 for the value. Each field has its own set and create pair.
            value_ = new GRuntimeObject(3, "SetChar");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setXPosGroup(ByteExpressionGroup value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createXPosGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }

        public void setYPosGroup(ByteExpressionGroup value)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createYPosGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }

        public void setValueGroup(ByteExpressionGroup value)
        {
            // The value is the third field, index 2, after the two position expressions.
            value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createValueGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(2));
            return result;
        }
    }

    public static final class PrintTextClass
    {
        private final GRuntimeObject value_;

        public PrintTextClass(GRuntimeValue target)
        {
            // One field, index 0, holding a TextConstantRecord rather than an expression group.
            // setAsPrintTextClass tags the variant with code 4.
            value_ = new GRuntimeObject(1, "PrintText");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setCRecord(TextConstantRecord value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public TextConstantRecord createCRecord()
        {
            TextConstantRecord result = new TextConstantRecord(value_.getField(0));
            return result;
        }
    }

    public static final class RepeatByteClass
    {
        private final GRuntimeObject value_;

        public RepeatByteClass(GRuntimeValue target)
        {
            // Two fields: 0 for the byte count expression and 1 for the list of statements to
            // repeat.
            value_ = new GRuntimeObject(2, "RepeatByte");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setCountGroup(ByteExpressionGroup value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public ByteExpressionGroup createCountGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }

        /**
         * Replaces only field 1, the statement list, using the same per-element wrapping as
         * BlockClass. The count expression in field 0 is not touched.
         */
        public void setCodeGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
        }

        /**
         * Builds an empty list of groupCount statements in field 1. Each returned StatementGroup
         * reads code -1 until a setAs method is called on it.
         */
        public StatementGroup[] createCodeGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        /**
         * Appends one statement to the end of the list in field 1 and returns its wrapper.
         */
        public StatementGroup addCodeGroup()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(1).addElement(v);
            return new StatementGroup(v);
        }
    }

    public static final class WhileLoopClass
    {
        private final GRuntimeObject value_;

        public WhileLoopClass(GRuntimeValue target)
        {
            // Two fields: 0 for the boolean condition and 1 for the statement list. The list
            // methods mirror those of RepeatByteClass and also work on field 1.
            value_ = new GRuntimeObject(2, "WhileLoop");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setConditionalGroup(BooleanExpressionGroup value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public BooleanExpressionGroup createConditionalGroup()
        {
            BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));
            return result;
        }

        /**
         * Replaces the statement list in field 1. The condition in field 0 is left as it was.
         */
        public void setCodeGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
        }

        public StatementGroup[] createCodeGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        public StatementGroup addCodeGroup()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(1).addElement(v);
            return new StatementGroup(v);
        }
    }

    public static final class ForeverLoopClass
    {
        private final GRuntimeObject value_;

        public ForeverLoopClass(GRuntimeValue target)
        {
            // One field, index 0, for the statement list. Unlike WhileLoopClass there is no
            // condition slot, so the list sits at index 0 rather than 1.
            value_ = new GRuntimeObject(1, "ForeverLoop");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        /**
         * Same wrapping as the other list setters, but into field 0.
         */
        public void setCodeGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(0);
            result.setAsArray(runtimeValues);
        }

        /**
         * Builds groupCount empty statements as field 0's list. Zero gives an empty list.
         */
        public StatementGroup[] createCodeGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(0);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        public StatementGroup addCodeGroup()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(0).addElement(v);
            return new StatementGroup(v);
        }
    }

    public static final class IfSimpleClass
    {
        private final GRuntimeObject value_;

        public IfSimpleClass(GRuntimeValue target)
        {
            // Two fields: 0 for the condition and 1 for the statements of the true branch.
            // setAsIfSimpleClass tags the variant with code 0.
            value_ = new GRuntimeObject(2, "IfSimple");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setConditionalGroup(BooleanExpressionGroup value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public BooleanExpressionGroup createConditionalGroup()
        {
            BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));
            return result;
        }

        /**
         * Replaces the true-branch list in field 1, keeping the input order.
         */
        public void setTrueStatementsGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
        }

        public StatementGroup[] createTrueStatementsGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        public StatementGroup addTrueStatementsGroup()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(1).addElement(v);
            return new StatementGroup(v);
        }
    }

    public static final class IfFullClass
    {
        private final GRuntimeObject value_;

        public IfFullClass(GRuntimeValue target)
        {
            // Three fields: 0 for the condition, 1 for the true branch and 2 for the false branch.
            // The true and false methods differ only in the field index they use.
            value_ = new GRuntimeObject(3, "IfFull");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setConditionalGroup(BooleanExpressionGroup value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public BooleanExpressionGroup createConditionalGroup()
        {
            BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));
            return result;
        }

        /**
         * Replaces only field 1. The false branch in field 2 is untouched, so the two branches can
         * be set in any order.
         */
        public void setTrueStatementsGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
        }

        public StatementGroup[] createTrueStatementsGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(1);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        public StatementGroup addTrueStatementsGroup()
        {
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(1).addElement(v);
            return new StatementGroup(v);
        }

        /**
         * Replaces only field 2, the false branch, with a new array built from values.
         */
        public void setFalseStatementsGroups(StatementGroup[] values)
        {
            int groupCount = values.length;
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                StatementGroup v = values[i];
                GRuntimeValue rv = new GRuntimeValue();
                rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
                runtimeValues[i] = rv;
            }
            GRuntimeValue result = value_.getField(2);
            result.setAsArray(runtimeValues);
        }

        /**
         * Builds groupCount empty statements for the false branch in field 2 and returns their
         * wrappers in index order.
         */
        public StatementGroup[] createFalseStatementsGroups(int groupCount)
        {
            GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
            StatementGroup[] groupValues = new StatementGroup[groupCount];
            for (int i = 0; i < groupCount; i++)
            {
                GRuntimeValue v = new GRuntimeValue();
                runtimeValues[i] = v;
                groupValues[i] = new StatementGroup(v);
            }
            GRuntimeValue result = value_.getField(2);
            result.setAsArray(runtimeValues);
            return groupValues;
        }

        public StatementGroup addFalseStatementsGroup()
        {
            // Appends to the false branch in field 2. Appending to the true branch goes through
            // addTrueStatementsGroup and field 1.
            GRuntimeValue v = new GRuntimeValue();
            value_.getField(2).addElement(v);
            return new StatementGroup(v);
        }
    }

    public static final class HaltClass
    {
        private final GRuntimeObject value_;

        public HaltClass(GRuntimeValue target)
        {
            // One string field, index 0, written only through setAllAttributes. setAsHaltClass
            // tags the variant with code 1.
            value_ = new GRuntimeObject(1, "Halt");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        /**
         * Stores infoTextValue in field 0 and returns this for chaining, as in
         * statement.setAsHaltClass().setAllAttributes(text).
         */
        public HaltClass setAllAttributes(String infoTextValue)
        {
            value_.getField(0).setAsStringNoNotify(infoTextValue);
            return this;
        }
    }

    public static final class StartDebugLoggingClass
    {
        private final GRuntimeObject value_;

        public StartDebugLoggingClass(GRuntimeValue target)
        {
            // Same single string field as HaltClass. setAsStartDebugLoggingClass tags it with code
            // 7.
            value_ = new GRuntimeObject(1, "StartDebugLogging");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public StartDebugLoggingClass setAllAttributes(String infoTextValue)
        {
            value_.getField(0).setAsStringNoNotify(infoTextValue);
            return this;
        }
    }

    public static final class StopDebugLoggingClass
    {
        private final GRuntimeObject value_;

        public StopDebugLoggingClass(GRuntimeValue target)
        {
            // Same single string field as HaltClass. setAsStopDebugLoggingClass tags it with code
            // 15.
            value_ = new GRuntimeObject(1, "StopDebugLogging");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public StopDebugLoggingClass setAllAttributes(String infoTextValue)
        {
            value_.getField(0).setAsStringNoNotify(infoTextValue);
            return this;
        }
    }

    public static final class PauseDebugLoggingClass
    {
        private final GRuntimeObject value_;

        public PauseDebugLoggingClass(GRuntimeValue target)
        {
            // No fields. Like PrintNewLineClass, only its name and code 24 in the parent statement
            // distinguish it.
            value_ = new GRuntimeObject(0, "PauseDebugLogging");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

    }

    public static final class UnpauseDebugLoggingClass
    {
        private final GRuntimeObject value_;

        public UnpauseDebugLoggingClass(GRuntimeValue target)
        {
            // No fields. Only its name and code 13 in the parent statement distinguish it.
            value_ = new GRuntimeObject(0, "UnpauseDebugLogging");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

    }

    public static final class DebugPrintClass
    {
        private final GRuntimeObject value_;

        public DebugPrintClass(GRuntimeValue target)
        {
            value_ = new GRuntimeObject(1, "DebugPrint");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        /**
         * Stores textValue in field 0, the object's only field, and returns this for chaining.
         */
        public DebugPrintClass setAllAttributes(String textValue)
        {
            value_.getField(0).setAsStringNoNotify(textValue);
            return this;
        }
    }

    public static final class StopThisThreadClass
    {
        private final GRuntimeObject value_;

        public StopThisThreadClass(GRuntimeValue target)
        {
            // No fields. Only its name and code 8 in the parent statement distinguish it.
            value_ = new GRuntimeObject(0, "StopThisThread");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

    }

    public static final class BroadcastMessageClass
    {
        private final GRuntimeObject value_;

        public BroadcastMessageClass(GRuntimeValue target)
        {
            // One field, index 0, for a MessageSetRecord. setAsBroadcastMessageClass tags the
            // variant with code 6.
            value_ = new GRuntimeObject(1, "BroadcastMessage");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

        public void setSetRecord(MessageSetRecord value)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
        }

        public MessageSetRecord createSetRecord()
        {
            // Builds the record over field 0, the same slot setSetRecord writes.
            MessageSetRecord result = new MessageSetRecord(value_.getField(0));
            return result;
        }
    }

    public static final class ThreadPassClass
    {
        private final GRuntimeObject value_;

        public ThreadPassClass(GRuntimeValue target)
        {
            // No fields. Only its name and code 16 in the parent statement distinguish it.
            value_ = new GRuntimeObject(0, "ThreadPass");
            target.setAsRuntimeObjectNoNotify(value_, true, null); // create empty
        }

    }

    // --------------------------------------------------------------------------------

    public StatementGroup.PokeClass setAsPokeClass()
    {
        // Each setAs method makes the same three writes: the variant name into field 0, its fixed
        // code into field 1, and then a new variant object into field 2. Calling a second setAs on
        // the same statement writes all three fields again. A wrapper returned by an earlier call
        // keeps its own value_ reference to the object it built.
        value_.getField(0).setAsStringNoNotify("Poke");
        // Code 11. The codes are distinct across the 25 variants, so field 1 alone identifies the
        // variant, and field 0 names the same choice as text.
        value_.getField(1).setAsIntNoNotify(11);
        // The variant object is built last, after the tag. It installs an empty Poke in field 2,
        // whose two slots the caller fills through the returned wrapper.
        StatementGroup.PokeClass result = new StatementGroup.PokeClass(value_.getField(2));
        return result;
    }

    public StatementGroup.PrintNewLineClass setAsPrintNewLineClass()
    {
        value_.getField(0).setAsStringNoNotify("PrintNewLine");
        // Code 21. The returned wrapper has no methods, so a new-line statement is complete after
        // this call.
        value_.getField(1).setAsIntNoNotify(21);
        StatementGroup.PrintNewLineClass result = new StatementGroup.PrintNewLineClass(value_.getField(2));
        return result;
    }

    public StatementGroup.PrintByteClass setAsPrintByteClass()
    {
        value_.getField(0).setAsStringNoNotify("PrintByte");
        // Code 20. PrintUShort uses 5, so the print variants are told apart by code as well as by
        // name.
        value_.getField(1).setAsIntNoNotify(20);
        StatementGroup.PrintByteClass result = new StatementGroup.PrintByteClass(value_.getField(2));
        return result;
    }

    public StatementGroup.PrintUShortClass setAsPrintUShortClass()
    {
        value_.getField(0).setAsStringNoNotify("PrintUShort");
        value_.getField(1).setAsIntNoNotify(5);
        StatementGroup.PrintUShortClass result = new StatementGroup.PrintUShortClass(value_.getField(2));
        return result;
    }

    public StatementGroup.BlockClass setAsBlockClass()
    {
        value_.getField(0).setAsStringNoNotify("Block");
        // Code 18. Nested statements are then supplied through the wrapper's list methods on field
        // 0 of the Block object.
        value_.getField(1).setAsIntNoNotify(18);
        StatementGroup.BlockClass result = new StatementGroup.BlockClass(value_.getField(2));
        return result;
    }

    public StatementGroup.FunctionCallClass setAsFunctionCallClass()
    {
        value_.getField(0).setAsStringNoNotify("FunctionCall");
        value_.getField(1).setAsIntNoNotify(9);
        // The int in the call object's field 1 still has to be written with setAllAttributes on
        // the returned wrapper; this method only builds the empty three-field object.
        StatementGroup.FunctionCallClass result = new StatementGroup.FunctionCallClass(value_.getField(2));
        return result;
    }

    public StatementGroup.SetByteVariableClass setAsSetByteVariableClass()
    {
        value_.getField(0).setAsStringNoNotify("SetByteVariable");
        // Code 3. The Boolean and Short assignment variants use 10 and 17.
        value_.getField(1).setAsIntNoNotify(3);
        StatementGroup.SetByteVariableClass result = new StatementGroup.SetByteVariableClass(value_.getField(2));
        return result;
    }

    public StatementGroup.SetBooleanVariableClass setAsSetBooleanVariableClass()
    {
        value_.getField(0).setAsStringNoNotify("SetBooleanVariable");
        value_.getField(1).setAsIntNoNotify(10);
        StatementGroup.SetBooleanVariableClass result = new StatementGroup.SetBooleanVariableClass(value_.getField(2));
        return result;
    }

    public StatementGroup.SetShortVariableClass setAsSetShortVariableClass()
    {
        value_.getField(0).setAsStringNoNotify("SetShortVariable");
        value_.getField(1).setAsIntNoNotify(17);
        StatementGroup.SetShortVariableClass result = new StatementGroup.SetShortVariableClass(value_.getField(2));
        return result;
    }

    public StatementGroup.SetCharClass setAsSetCharClass()
    {
        value_.getField(0).setAsStringNoNotify("SetChar");
        // Code 19. The returned wrapper holds three byte expression slots for the x position, the
        // y position and the value.
        value_.getField(1).setAsIntNoNotify(19);
        StatementGroup.SetCharClass result = new StatementGroup.SetCharClass(value_.getField(2));
        return result;
    }

    public StatementGroup.PrintTextClass setAsPrintTextClass()
    {
        value_.getField(0).setAsStringNoNotify("PrintText");
        value_.getField(1).setAsIntNoNotify(4);
        StatementGroup.PrintTextClass result = new StatementGroup.PrintTextClass(value_.getField(2));
        return result;
    }

    public StatementGroup.RepeatByteClass setAsRepeatByteClass()
    {
        value_.getField(0).setAsStringNoNotify("RepeatByte");
        // Code 2. The count and the statement list are filled through the returned wrapper.
        value_.getField(1).setAsIntNoNotify(2);
        StatementGroup.RepeatByteClass result = new StatementGroup.RepeatByteClass(value_.getField(2));
        return result;
    }

    public StatementGroup.WhileLoopClass setAsWhileLoopClass()
    {
        value_.getField(0).setAsStringNoNotify("WhileLoop");
        // Code 22. A forever loop uses 12 and has no condition slot.
        value_.getField(1).setAsIntNoNotify(22);
        StatementGroup.WhileLoopClass result = new StatementGroup.WhileLoopClass(value_.getField(2));
        return result;
    }

    public StatementGroup.ForeverLoopClass setAsForeverLoopClass()
    {
        value_.getField(0).setAsStringNoNotify("ForeverLoop");
        value_.getField(1).setAsIntNoNotify(12);
        StatementGroup.ForeverLoopClass result = new StatementGroup.ForeverLoopClass(value_.getField(2));
        return result;
    }

    public StatementGroup.IfSimpleClass setAsIfSimpleClass()
    {
        value_.getField(0).setAsStringNoNotify("IfSimple");
        // IfSimple takes code 0. Because 0 names a real variant, the constructor starts field 1 at
        // -1 so an unset statement cannot pass for an IfSimple.
        value_.getField(1).setAsIntNoNotify(0);
        StatementGroup.IfSimpleClass result = new StatementGroup.IfSimpleClass(value_.getField(2));
        return result;
    }

    public StatementGroup.IfFullClass setAsIfFullClass()
    {
        value_.getField(0).setAsStringNoNotify("IfFull");
        // Code 23. The returned wrapper exposes separate true and false branch lists in fields 1
        // and 2 of the IfFull object.
        value_.getField(1).setAsIntNoNotify(23);
        StatementGroup.IfFullClass result = new StatementGroup.IfFullClass(value_.getField(2));
        return result;
    }

    public StatementGroup.HaltClass setAsHaltClass()
    {
        value_.getField(0).setAsStringNoNotify("Halt");
        // Code 1. The info text is written afterwards through setAllAttributes on the returned
        // wrapper.
        value_.getField(1).setAsIntNoNotify(1);
        StatementGroup.HaltClass result = new StatementGroup.HaltClass(value_.getField(2));
        return result;
    }

    public StatementGroup.StartDebugLoggingClass setAsStartDebugLoggingClass()
    {
        value_.getField(0).setAsStringNoNotify("StartDebugLogging");
        // Code 7. The stop, pause and unpause logging variants use 15, 24 and 13.
        value_.getField(1).setAsIntNoNotify(7);
        StatementGroup.StartDebugLoggingClass result = new StatementGroup.StartDebugLoggingClass(value_.getField(2));
        return result;
    }

    public StatementGroup.StopDebugLoggingClass setAsStopDebugLoggingClass()
    {
        value_.getField(0).setAsStringNoNotify("StopDebugLogging");
        value_.getField(1).setAsIntNoNotify(15);
        StatementGroup.StopDebugLoggingClass result = new StatementGroup.StopDebugLoggingClass(value_.getField(2));
        return result;
    }

    public StatementGroup.PauseDebugLoggingClass setAsPauseDebugLoggingClass()
    {
        value_.getField(0).setAsStringNoNotify("PauseDebugLogging");
        value_.getField(1).setAsIntNoNotify(24);
        StatementGroup.PauseDebugLoggingClass result = new StatementGroup.PauseDebugLoggingClass(value_.getField(2));
        return result;
    }

    public StatementGroup.UnpauseDebugLoggingClass setAsUnpauseDebugLoggingClass()
    {
        value_.getField(0).setAsStringNoNotify("UnpauseDebugLogging");
        value_.getField(1).setAsIntNoNotify(13);
        StatementGroup.UnpauseDebugLoggingClass result = new StatementGroup.UnpauseDebugLoggingClass(value_.getField(2));
        return result;
    }

    public StatementGroup.DebugPrintClass setAsDebugPrintClass()
    {
        value_.getField(0).setAsStringNoNotify("DebugPrint");
        // Code 14. The printed text is written afterwards through setAllAttributes on the returned
        // wrapper.
        value_.getField(1).setAsIntNoNotify(14);
        StatementGroup.DebugPrintClass result = new StatementGroup.DebugPrintClass(value_.getField(2));
        return result;
    }

    public StatementGroup.StopThisThreadClass setAsStopThisThreadClass()
    {
        value_.getField(0).setAsStringNoNotify("StopThisThread");
        value_.getField(1).setAsIntNoNotify(8);
        StatementGroup.StopThisThreadClass result = new StatementGroup.StopThisThreadClass(value_.getField(2));
        return result;
    }

    public StatementGroup.BroadcastMessageClass setAsBroadcastMessageClass()
    {
        value_.getField(0).setAsStringNoNotify("BroadcastMessage");
        // Code 6. The message set record is attached afterwards through the returned wrapper.
        value_.getField(1).setAsIntNoNotify(6);
        StatementGroup.BroadcastMessageClass result = new StatementGroup.BroadcastMessageClass(value_.getField(2));
        return result;
    }

    public StatementGroup.ThreadPassClass setAsThreadPassClass()
    {
        value_.getField(0).setAsStringNoNotify("ThreadPass");
        // Code 16, the last of the 25 variants. Like the other zero-field variants, the wrapper it
        // returns adds nothing beyond the tag.
        value_.getField(1).setAsIntNoNotify(16);
        StatementGroup.ThreadPassClass result = new StatementGroup.ThreadPassClass(value_.getField(2));
        return result;
    }

}
