/*
 * Models a typed expression as a tagged union over three cases, Byte, Boolean and Short, held in a
 * three-field runtime object: field 0 the case name, field 1 the tag and field 2 the case object.
 * Each case wraps a one-field object holding the root of the matching expression tree, a
 * ByteExpressionGroup, BooleanExpressionGroup or UShortExpressionGroup. Picking a case and then
 * building its group connects a value slot, such as field 1 of CallArgumentValueRecord, to a whole
 * tree.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ExpressionGroup
{
    private final GRuntimeObject value_;
    
    public ExpressionGroup(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(3, "Expression");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        // Tag -1 marks a group whose case is not chosen yet. The cases use 0 for Byte, 1 for
        // Boolean and 2 for Short, so the tag alone tells which wrapper type field 2 holds.
        value_.getField(1).setAsIntNoNotify(-1);
    }
    
    public BooleanClass setAsBooleanClass()
    {
        value_.getField(0).setAsStringNoNotify("Boolean");
        value_.getField(1).setAsIntNoNotify(1);
        BooleanClass result = new BooleanClass(value_.getField(2));
        return result;
    }
    
    public ByteClass setAsByteClass()
    {
        value_.getField(0).setAsStringNoNotify("Byte");
        value_.getField(1).setAsIntNoNotify(0);
        ByteClass result = new ByteClass(value_.getField(2));
        return result;
    }
    
    public ShortClass setAsShortClass()
    {
        value_.getField(0).setAsStringNoNotify("Short");
        value_.getField(1).setAsIntNoNotify(2);
        ShortClass result = new ShortClass(value_.getField(2));
        return result;
    }
    
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    public static final class BooleanClass
    {
        private final GRuntimeObject value_;
        
        public BooleanClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "Boolean");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setExpGroup(BooleanExpressionGroup init)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(init.getBaseValueX());
        }
        
        /**
         * Builds a new BooleanExpressionGroup inside field 0 and returns it; setExpGroup instead
         * links a group built elsewhere.
         */
        public BooleanExpressionGroup createExpGroup()
        {
            BooleanExpressionGroup result = new BooleanExpressionGroup(value_.getField(0));
            return result;
        }
        
    }
    
    public static final class ByteClass
    {
        private final GRuntimeObject value_;
        
        public ByteClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "Byte");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setExpGroup(ByteExpressionGroup init)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(init.getBaseValueX());
        }
        
        public ByteExpressionGroup createExpGroup()
        {
            ByteExpressionGroup result = new ByteExpressionGroup(value_.getField(0));
            return result;
        }
        
    }
    
    /**
     * Although the case is named "Short", field 0 takes a UShortExpressionGroup, the same group
     * type that PeekAddress uses for its address.
     */
    public static final class ShortClass
    {
        private final GRuntimeObject value_;
        
        public ShortClass(GRuntimeValue parent)
        {
            value_ = new GRuntimeObject(1, "Short");
            parent.setAsRuntimeObjectNoNotify(value_, true, null);
            
        }
        
        public void setExpGroup(UShortExpressionGroup init)
        {
            value_.getField(0).setAsRuntimeObjectNoNotify(init.getBaseValueX());
        }
        
        public UShortExpressionGroup createExpGroup()
        {
            UShortExpressionGroup result = new UShortExpressionGroup(value_.getField(0));
            return result;
        }
        
    }
    
}
