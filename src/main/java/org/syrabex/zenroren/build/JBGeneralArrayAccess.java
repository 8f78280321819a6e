/*
 * Array element expression that can be read as a general, int, double, boolean or string
 * expression. Each read evaluates the base array expression and the index expression again,
 * narrows the long index to int and fetches that component. Every typed read except the string
 * read goes through getComponentExpandArrayIfNeeded, and the string read uses getComponent.
 * getValueAccess builds a new runtime value and fills it through getValueInto.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public class JBGeneralArrayAccess implements JBGeneralExpressionI, JBIntExpressionI, JBDoubleExpressionI, JBBooleanExpressionI, JBStringExpressionI
{
    private final JBGeneralExpressionI baseAccess_;
    private final JBIntExpressionI indexAccess_;

    public JBGeneralArrayAccess( final JBGeneralExpressionI baseAccess, final JBIntExpressionI indexAccess )
    {
        baseAccess_ = baseAccess;
        indexAccess_ = indexAccess;
        return;
    }


    @Override
    public boolean isValueAvailable( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // Returns true only when both the array and the index report available; because &&
        // short-circuits, the index is not checked when the base is unavailable.
        if ( baseAccess_.isValueAvailable( environment, variables ) && indexAccess_.isValueAvailable( environment, variables ) )
        {
            return true;
        }
        return false;
    }


    @Override
    public JBBooleanExpressionI getNotted()
    {
        // Negation uses the default wrapper around this expression's boolean read.
        return JBBooleanExpressionI.createDefaultNot( this );
    }


    @Override
    public void getValueInto( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables, final GRuntimeValue target )
    {
        final GRuntimeValue base = baseAccess_.getValueAccess( environment, variables );
        // The long index is cast to int when used, so values outside the int range wrap instead of
        // failing; for example, an index of 4294967296 becomes 0.
        final long index = indexAccess_.getIntValue( environment, variables );
        //TODO if base value is _UndefinedValue then raise error value, or try to get the component which will raise the exceptional value
        base.getComponentExpandArrayIfNeeded( (int)index ).copyToNoNotify( target,null );
    }

    @Override
    public GRuntimeValue getValueAccess( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // A new value is created for each call, and the element is copied into it.
        final GRuntimeValue result = new GRuntimeValue();
        getValueInto( environment, variables, result );
        return result;
    }


    @Override
    public String getStringValue( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // Here and in the boolean, double and int reads, the index is evaluated before the base,
        // whereas getValueInto evaluates the base first; this order matters if either expression
        // has side effects.
        final long index = indexAccess_.getIntValue( environment, variables );
        final GRuntimeValue base = baseAccess_.getValueAccess( environment, variables );
        return base.getComponent( (int)index ).getStringValue();
    }

    @Override
    public boolean getBooleanValue( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        final long index = indexAccess_.getIntValue( environment, variables );
        final GRuntimeValue base = baseAccess_.getValueAccess( environment, variables );
        return base.getComponentExpandArrayIfNeeded( (int)index ).getBooleanValue();
    }


    @Override
    public double getDoubleValue( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        final long index = indexAccess_.getIntValue( environment, variables );
        final GRuntimeValue base = baseAccess_.getValueAccess( environment, variables );
        return base.getComponentExpandArrayIfNeeded( (int)index ).getDoubleValue();
    }


    @Override
    public long getIntValue( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        final long index = indexAccess_.getIntValue( environment, variables );
        final GRuntimeValue base = baseAccess_.getValueAccess( environment, variables );
        return base.getComponentExpandArrayIfNeeded( (int)index ).getIntValue();
    }


    @Override
    public JBDoubleExpressionI toDoubleExpression()
    {
        // This object already implements JBDoubleExpressionI, so it returns itself and no
        // conversion wrapper is needed.
        return this;
    }

}
