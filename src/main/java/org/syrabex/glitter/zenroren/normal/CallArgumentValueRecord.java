/*
 * Pairs a parameter with the expression passed for it: field 0 of a two-field "CallArgumentValue"
 * runtime object holds a ParameterRecord and field 1 an ExpressionGroup. Each field takes either
 * an object built elsewhere through a set method or a new one built in place through a create
 * method.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class CallArgumentValueRecord
{
    private final GRuntimeObject value_;
    
    public CallArgumentValueRecord(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(2, "CallArgumentValue");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
    }
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    public void setRelatedParameterRecord(ParameterRecord init)
    {
        value_.getField(0).setAsRuntimeObjectNoNotify(init.getBaseValueX());
    }
    
    public ParameterRecord createRelatedParameterRecord()
    {
        ParameterRecord result = new ParameterRecord(value_.getField(0));
        return result;
    }
    
    /**
     * Passes name and ofsByteIndex straight to the three-argument ParameterRecord constructor,
     * building the parameter in field 0 in one step.
     */
    public ParameterRecord createRelatedParameterRecordX(String name, int ofsByteIndex)
    {
        ParameterRecord result = new ParameterRecord(value_.getField(0), name, ofsByteIndex);
        return result;
    }
    
    public void setValueGroup(ExpressionGroup init)
    {
        value_.getField(1).setAsRuntimeObjectNoNotify(init.getBaseValueX());
    }
    
    public ExpressionGroup createValueGroup()
    {
        ExpressionGroup result = new ExpressionGroup(value_.getField(1));
        return result;
    }
    
}
