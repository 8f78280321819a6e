/*
 * Defines the script function touchingColor, which takes one argument called rgb at position 0. It
 * always produces a BOOLEAN_TYPE call in app space, even when the argument is a macro. An int
 * colour leads to TouchingColourIntValueCall. In macro space, a string colour leads to
 * TouchingColourStringValueCall instead, while in app space only the int call is built.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class TouchingColorGSFunction extends StandardGSFunctions.AbstractAppGSFunction
{
    @Override
    public String getFunctionName()
    {
        return "touchingColor";
    }
    /**
     * Result type shared by both call nodes.
     */
    final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;


    @Override
    public void buildUsage( final ExpressionTargetI myTarget, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment )
    {
        arguments.requestArgument("rgb",0,
                new AbstractGeneralExpressionTarget()
                {
                    @Override
                    public void setMacroSpace( final MacroExpressionI result, final GTypeI type, final ErrorTarget expressionError )
                    {
                        try
                        {
                            // The macro is converted to app form before anything else, so the
                            // resulting call is built with setAppSpace just like the app path.
                            final CompiledAppExpressionI colourExpression = result.convertToAppExpression(expressionError.createParseMark()).createAppExpressionFinal();
                            // The int test runs first, so a type that can supply INT_TYPE takes
                            // the int call even if it could also supply a string.
                            if (type.isCanSupply(StandardGTypes.INT_TYPE))
                            {
                                myTarget.setAppSpace(new StandardGSFunctions.TouchingColourIntValueCall(colourExpression,expressionError.createParseMark()), RETURN_TYPE, expressionError);
                            }
                            else
                            {
                                // Anything that cannot supply an int is checked against
                                // STRING_TYPE before the string call is built.
                                GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError, environment);
                                myTarget.setAppSpace(new StandardGSFunctions.TouchingColourStringValueCall(colourExpression,expressionError.createParseMark()),RETURN_TYPE,expressionError);
                            }
                        }
                        catch ( final ParsingException e )
                        {
                            // A failed conversion or compile is recorded on expressionError, and
                            // myTarget receives nothing.
                            e.updateError( expressionError );
                        }
                    }
            
                    @Override
                    public void setAppSpace( final AppExpressionI result, final GTypeI type, final ErrorTarget expressionError )
                    {
                        // App-space arguments are checked only against INT_TYPE, so this path
                        // builds only the int call.
                        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, type, expressionError, environment);
                        try
                        {
                            final CompiledAppExpressionI colourExpression = result.createAppExpressionFinal();
                            // Here myTarget reports on expressionError rather than on
                            // functionError.
                            myTarget.setAppSpace( new StandardGSFunctions.TouchingColourIntValueCall(colourExpression, expressionError.createParseMark()), RETURN_TYPE, expressionError );
                        }
                        catch ( final ParsingException e )
                        {
                            e.updateError( expressionError );
                        }
                    }
                    
                },useMacroVersionIfAvailable,environment);
    }
    

}
