/*
 * Models a byte-valued expression as a tagged union held in a three-field runtime object: field 0
 * holds the case name, field 1 an int tag and field 2 the object for the chosen case. A group is
 * created inside a parent value, then one setAs method picks the case and returns a wrapper for
 * that case's object, whose own fields are filled next. Binary cases hold two nested byte groups,
 * Complement holds one, PeekAddress holds a UShortExpressionGroup and FromBoolean a
 * BooleanExpressionGroup. The leaf cases hold an int or a variable or parameter record, so trees
 * are built top-down by repeated create calls.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ByteExpressionGroup
{
    /**
     * The runtime object attached to the parent at construction; it is final, so every setAs call
     * rewrites the same three fields.
     */
    private final GRuntimeObject value_;
    
    public ByteExpressionGroup(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(3, "ByteExpression");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        // Tag -1 marks a group on which no setAs method has run yet, because each of the twelve
        // cases writes its own distinct tag from 0 to 11. A reader can therefore tell an unfilled
        // group from any case; fields 0 and 2 are left untouched here.
        value_.getField(1).setAsIntNoNotify(-1);
    }
    
    /**
     * Each setAs method follows the same three steps: write the case name to field 0, write its
     * tag to field 1, then build the case object into field 2 and return its wrapper. Calling a
     * second setAs method on the same group rewrites all three fields with the new case.
     */
    public AddClass setAsAddClass()
    {
        value_.getField(0).setAsStringNoNotify("Add");
        value_.getField(1).setAsIntNoNotify(0);
        AddClass result = new AddClass(value_.getField(2));
        return result;
    }
    
    /**
     * For example, after setAsSubtractClass, field 0 reads "Subtract" and field 1 reads 10. Field
     * 2 holds a fresh two-field "Subtract" object whose operands stay empty until createLeftGroup
     * and createRightGroup, or the matching setters, are called.
     */
    public SubtractClass setAsSubtractClass()
    {
        value_.getField(0).setAsStringNoNotify("Subtract");
        value_.getField(1).setAsIntNoNotify(10);
        SubtractClass result = new SubtractClass(value_.getField(2));
        return result;
    }
    
    public BitAndClass setAsBitAndClass()
    {
        value_.getField(0).setAsStringNoNotify("BitAnd");
        value_.getField(1).setAsIntNoNotify(7);
        BitAndClass result = new BitAndClass(value_.getField(2));
        return result;
    }
    
    public BitOrClass setAsBitOrClass()
    {
        value_.getField(0).setAsStringNoNotify("BitOr");
        value_.getField(1).setAsIntNoNotify(3);
        BitOrClass result = new BitOrClass(value_.getField(2));
        return result;
    }
    
    public BitXOrClass setAsBitXOrClass()
    {
        value_.getField(0).setAsStringNoNotify("BitXOr");
        value_.getField(1).setAsIntNoNotify(4);
        BitXOrClass result = new BitXOrClass(value_.getField(2));
        return result;
    }
    
    public ComplementClass setAsComplementClass()
    {
        value_.getField(0).setAsStringNoNotify("Complement");
        value_.getField(1).setAsIntNoNotify(11);
        ComplementClass result = new ComplementClass(value_.getField(2));
        return result;
    }
    
    /**
     * Leaf case: the returned ValueClass still needs setAllAttributes to store the constant.
     */
    public ValueClass setAsValueClass()
    {
        value_.getField(0).setAsStringNoNotify("Value");
        value_.getField(1).setAsIntNoNotify(9);
        ValueClass result = new ValueClass(value_.getField(2));
        return result;
    }
    
    /**
     * The returned wrapper's single field takes a UShortExpressionGroup rather than a byte group,
     * so this case links the byte tree to the ushort expression tree.
     */
    public PeekAddressClass setAsPeekAddressClass()
    {
        value_.getField(0).setAsStringNoNotify("PeekAddress");
        value_.getField(1).setAsIntNoNotify(6);
        PeekAddressClass result = new PeekAddressClass(value_.getField(2));
        return result;
    }
    
    public GetByteVarClass setAsGetByteVarClass()
    {
        value_.getField(0).setAsStringNoNotify("GetByteVar");
        value_.getField(1).setAsIntNoNotify(8);
        GetByteVarClass result = new GetByteVarClass(value_.getField(2));
        return result;
    }
    
    public GetLocalParamClass setAsGetLocalParamClass()
    {
        value_.getField(0).setAsStringNoNotify("GetLocalParam");
        value_.getField(1).setAsIntNoNotify(2);
        GetLocalParamClass result = new GetLocalParamClass(value_.getField(2));
        return result;
    }
    
    public MultiplyBytesClass setAsMultiplyBytesClass()
    {
        value_.getField(0).setAsStringNoNotify("MultiplyBytes");
        value_.getField(1).setAsIntNoNotify(1);
        MultiplyBytesClass result = new MultiplyBytesClass(value_.getField(2));
        return result;
    }
    
    /**
     * Links to a BooleanExpressionGroup; it is the only case here that crosses into the boolean
     * expression tree.
     */
    public FromBooleanClass setAsFromBooleanClass()
    {
        value_.getField(0).setAsStringNoNotify("FromBoolean");
        value_.getField(1).setAsIntNoNotify(5);
        FromBooleanClass result = new FromBooleanClass(value_.getField(2));
        return result;
    }
    
    
    /**
     * Returned to setters such as AddClass.setLeftGroup and ExpressionGroup.ByteClass.setExpGroup,
     * which store this object in their own fields.
     */
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    /**
     * Wraps the two-field "Add" object: field 0 is the left operand group and field 1 the right.
     * Each operand can be filled in two ways: pass a group already built elsewhere to a set
     * method, or call a create method that builds an empty group directly inside the field.
     */
    public static final class AddClass
    {
        private final GRuntimeObject value_;
        
        public AddClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(2, "Add");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        /**
         * Stores the object of a group built elsewhere; that group's own case must still be chosen
         * for the operand to be complete. A null argument fails with a NullPointerException on
         * getBaseValueX.
         */
        public void setLeftGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        /**
         * Builds an empty group with tag -1 inside field 0 and returns it, so the caller can pick
         * the left operand's case next.
         */
        public ByteExpressionGroup createLeftGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
        
        public void setRightGroup(ByteExpressionGroup newValue)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createRightGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
        
    }
    
    /**
     * Laid out exactly like AddClass, with the left operand in field 0 and the right in field 1;
     * only the runtime type name "Subtract" differs.
     */
    public static final class SubtractClass
    {
        private final GRuntimeObject value_;
        
        public SubtractClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(2, "Subtract");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setLeftGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createLeftGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
        
        public void setRightGroup(ByteExpressionGroup newValue)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createRightGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
        
    }
    
    /**
     * Same left and right layout as AddClass, under the type name "BitAnd".
     */
    public static final class BitAndClass
    {
        private final GRuntimeObject value_;
        
        public BitAndClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(2, "BitAnd");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setLeftGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createLeftGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
        
        public void setRightGroup(ByteExpressionGroup newValue)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createRightGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
        
    }
    
    /**
     * Same left and right layout as AddClass, under the type name "BitOr".
     */
    public static final class BitOrClass
    {
        private final GRuntimeObject value_;
        
        public BitOrClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(2, "BitOr");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setLeftGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createLeftGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
        
        public void setRightGroup(ByteExpressionGroup newValue)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createRightGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
        
    }
    
    /**
     * Same left and right layout as AddClass, under the type name "BitXOr".
     */
    public static final class BitXOrClass
    {
        private final GRuntimeObject value_;
        
        public BitXOrClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(2, "BitXOr");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setLeftGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createLeftGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
        
        public void setRightGroup(ByteExpressionGroup newValue)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createRightGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
        
    }
    
    /**
     * Unary case: a one-field "Complement" object whose field 0 holds the single operand group.
     */
    public static final class ComplementClass
    {
        private final GRuntimeObject value_;
        
        public ComplementClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "Complement");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setBaseGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        /**
         * Builds the operand group in place with tag -1; its case must then be chosen through a
         * setAs call on the returned group.
         */
        public ByteExpressionGroup createBaseGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
    }
    
    /**
     * Leaf case holding a constant int in field 0; it has no nested group to build.
     */
    public static final class ValueClass
    {
        private final GRuntimeObject value_;
        
        public ValueClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "Value");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        /**
         * Stores the constant as given, with no byte-range check here, so a value such as 300 is
         * written unchanged. Returns this for chaining after setAsValueClass.
         */
        public ValueClass setAllAttributes(int directValue)
        {
            {
                int value = directValue;
                value_.getField(0).setAsIntNoNotify(value);
            }
            return this;
        }
        
    }
    
    /**
     * One-field "PeekAddress" object whose field 0 holds a UShortExpressionGroup.
     */
    public static final class PeekAddressClass
    {
        private final GRuntimeObject value_;
        
        public PeekAddressClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "PeekAddress");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setAddressGroup(UShortExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        /**
         * Builds a new UShortExpressionGroup directly inside field 0 and returns it for filling.
         */
        public UShortExpressionGroup createAddressGroup()
        {
            UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
            return result;
        }
        
    }
    
    /**
     * Leaf case whose field 0 holds a ByteVariableRecord.
     */
    public static final class GetByteVarClass
    {
        private final GRuntimeObject value_;
        
        public GetByteVarClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "GetByteVar");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        /**
         * Links the object of a record built elsewhere, whereas createVariableRecord builds a new
         * record through the one-argument constructor, leaving its name and initial value unset.
         */
        public void setVariableRecord(ByteVariableRecord newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteVariableRecord createVariableRecord()
        {
            ByteVariableRecord result = new ByteVariableRecord(value_.getField(0));
            return result;
        }
        
    }
    
    /**
     * Leaf case whose field 0 holds a ParameterRecord.
     */
    public static final class GetLocalParamClass
    {
        private final GRuntimeObject value_;
        
        public GetLocalParamClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "GetLocalParam");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setPRecord(ParameterRecord newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        /**
         * Builds a ParameterRecord inside field 0 through its one-argument constructor and returns
         * it.
         */
        public ParameterRecord createPRecord()
        {
            ParameterRecord result = new ParameterRecord(value_.getField(0));
            return result;
        }
        
    }
    
    /**
     * Same two-operand layout as AddClass, under the type name "MultiplyBytes".
     */
    public static final class MultiplyBytesClass
    {
        private final GRuntimeObject value_;
        
        public MultiplyBytesClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(2, "MultiplyBytes");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setLeftGroup(ByteExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createLeftGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
        
        public void setRightGroup(ByteExpressionGroup newValue)
        {
            value_.getField(1).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public ByteExpressionGroup createRightGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(1));
            return result;
        }
        
    }
    
    /**
     * One-field "FromBoolean" object whose field 0 holds a BooleanExpressionGroup instead of a
     * byte group.
     */
    public static final class FromBooleanClass
    {
        private final GRuntimeObject value_;
        
        public FromBooleanClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "FromBoolean");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setBaseGroup(BooleanExpressionGroup newValue)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(newValue.getBaseValueX());
        }
        
        public BooleanExpressionGroup createBaseGroup()
        {
            BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));
            return result;
        }
        
    }
    
}
