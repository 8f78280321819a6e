/*
 * Collects the result of an expression build through the ExpressionTargetI callbacks and turns
 * every kind into an AppExpressionI. Macro results go through
 * MacroExpressionI.doSafeConvertToScratchExpressionI. Boolean and integer values become compiled
 * primitives, and dynamic results are wrapped in DynamicToAppExpression. Each callback also
 * records the value's type and error target for the getters to read afterwards.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicToAppExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.solar.language.ErrorTarget;

public class AppOnlyExpressionTarget implements ExpressionTargetI
{
    private AppExpressionI result_;
    private ErrorTarget expressionError_;
    private GTypeI type_;
    /**
     * Set by every callback but not cleared by reset, so it tells whether any value arrived since
     * construction.
     */
    private boolean someValueReceived_ = false;

    public AppOnlyExpressionTarget()
    {
    }



    // Never returns null.
    public AppExpressionI getExpressionSanatized()
    {
        if (result_ != null) return result_;
        // result_ could be null if there was a parsing error.
        return AppExpressionI.createError();
    }



    /**
     * Unlike getExpressionSanatized, this can return null.
     */
    public AppExpressionI getExpressionBase() { return result_; }



    public GTypeI getType()
    {
        return type_;
    }



    public ErrorTarget getError()
    {
        return expressionError_;
    }



    /**
     * Leaves someValueReceived_ as it is.
     */
    public void reset()
    {
        result_ = null;
        expressionError_ = null;
        type_ = null;
    }



    /**
     * Can be false while isSomeValueReceived is true, for example when setAppSpace was given a
     * null result.
     */
    public boolean isFoundResult()
    {
        if (result_ != null) return true;
        return false;
    }




    @Override
    public void setMacroSpace(MacroExpressionI result,
        GTypeI type, ErrorTarget expressionError)
    {
        someValueReceived_ = true;

        type_ = type;
        expressionError_ = expressionError;

        result_ = MacroExpressionI.doSafeConvertToScratchExpressionI(result,
            expressionError);
    }


    @Override
    public void setAppSpace(AppExpressionI result,
        GTypeI type, ErrorTarget expressionError)
    {
        someValueReceived_ = true;

        result_ = result;
        type_ = type;
        expressionError_ = expressionError;
    }



    @Override
    public void setBooleanPrimitive(boolean value, ErrorTarget expressionError)
    {
        someValueReceived_ = true;
        expressionError_ = expressionError; 
        // A boolean primitive always gets StandardGTypes.BOOLEAN_TYPE, whatever type the caller
        // had in mind.
        type_ = StandardGTypes.BOOLEAN_TYPE;

        result_ = CompiledBooleanPrimitive.getPrimitive(value);
    }



    @Override
    public void setIntegerPrimitive(long value, ErrorTarget expressionError)
    {
        someValueReceived_ = true;
        expressionError_ = expressionError; 
        type_ = StandardGTypes.INT_TYPE;

        // expressionError must not be null here, since a parse mark is taken from it;
        // setBooleanPrimitive and setAppSpace do not dereference it.
        result_ = new CompiledIntPrimitive(value, expressionError.createParseMark());
    }


    public boolean isSomeValueReceived() { return someValueReceived_; }




    @Override
    public void setDynamicSpace(DynamicExpressionI result, 
        GTypeI type, ErrorTarget expressionError)
    {
        someValueReceived_ = true;
        expressionError_ = expressionError; 
        type_ = type; 
        
        // Also needs a non-null expressionError for the parse mark.
        result_ = new DynamicToAppExpression(result, expressionError.createParseMark());
    }
}
