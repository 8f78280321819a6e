/*
 * Receives the already compiled double argument of a single-double-argument function and turns it
 * into that function's call. The call is handed to the enclosing target typed VOID_TYPE, so it
 * yields no value. Of the four entry points, macro values and given constants use
 * function.createMacro, while app and dynamic values use function.createApp.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.script.lang.expression.DoubleExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicToAppExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.primitive.CompiledDoublePrimitive;
import org.syrabex.solar.language.ErrorOutput;

class DoubleArgExpressionTarget implements DoubleExpressionTargetI
{

    DoubleArgExpressionTarget( final StandardGSFunctions.AbstractSinlgeDoubleArgMacroAndAppGSFunction function, final ExpressionTargetI target,
            final ErrorOutput errorArguments )
    {
        this.function = function;
        this.target = target;
        this.functionError = errorArguments;
    }

    final StandardGSFunctions.AbstractSinlgeDoubleArgMacroAndAppGSFunction function;
    private final ExpressionTargetI target;
    private final ErrorOutput functionError;

    @Override
    public void setMacroSpace( final CompiledMacroExpressionI result )
    {
        target.setMacroSpace(function.createMacro(result),StandardGTypes.VOID_TYPE,functionError);
    }

    @Override
    public void setAppSpace( final CompiledAppExpressionI result )
    {
        target.setAppSpace(function.createApp(result),StandardGTypes.VOID_TYPE,functionError);

    }

    @Override
    public void setDynamicSpace( final DynamicExpressionI result )
    {
        // A dynamic value is wrapped in DynamicToAppExpression so it can go through
        // function.createApp like an app value, marked with functionError's parse mark.
        target.setAppSpace(function.createApp(new DynamicToAppExpression(result,functionError.createParseMark())),StandardGTypes.VOID_TYPE,functionError);        
    }

    @Override
    public void setMacroSpaceGiven( final double value )
    {
        // A known constant, say 2.5, becomes a CompiledDoublePrimitive holding 2.5 and is built as
        // a macro call stamped with functionError's parse mark.
        target.setMacroSpace(function.createMacro(new CompiledDoublePrimitive(value,functionError.createParseMark())),StandardGTypes.VOID_TYPE,functionError);        
    }
    
}
