/*
 * Defines the script function touching, which takes one argument called sprite at position 0 and
 * produces a BOOLEAN_TYPE call in app space. A macro argument that can supply SPRITE_TYPE becomes
 * a sprite access expression wrapped in TouchingSpriteCall. Any other macro argument, and every
 * app argument, is treated as a sprite name string and wrapped in TouchingSpriteByNameCall. Both
 * methods of the anonymous target pass their node to myTarget.setAppSpace.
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
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class TouchingGSFunction extends StandardGSFunctions.AbstractAppGSFunction
{

    @Override
    public String getFunctionName()
    {
        return "touching";
    }
    
    /**
     * Result type shared by the direct and by-name calls.
     */
    final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

    @Override
    public void buildUsage( final ExpressionTargetI myTarget, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment )
    {
        arguments.requestArgument("sprite",0,
        new AbstractGeneralExpressionTarget()
        {
            @Override
            public void setMacroSpace( final MacroExpressionI result, final GTypeI type, final ErrorTarget expressionError )
            {
                // A sprite-typed argument is recognised only in macro space; the app path below
                // has no such test.
                if (type.isCanSupply(StandardGTypes.SPRITE_TYPE))
                {
                    try
                    {
                        // The macro is turned into a sprite access expression, and
                        // TouchingSpriteCall is given no parse mark of its own.
                        final SpriteAccessExpressionI spriteExpression = result.convertToSpriteAccessExpressionMacro(expressionError.createParseMark());
                        // This direct call reports on expressionError, while the by-name calls
                        // below report on functionError.
                        myTarget.setAppSpace( new StandardGSFunctions.TouchingSpriteCall(spriteExpression), RETURN_TYPE, expressionError );    
                    }
                    catch ( final ParsingException e )
                    {
                        e.updateError( expressionError );
                    }
                }
                else
                {
                    GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError, environment);
                    try
                    {
                        // The name is converted to app form and compiled, so the by-name call is
                        // built in app space even for a macro argument.
                        final CompiledAppExpressionI spriteExpression = result.convertToAppExpression( expressionError.createParseMark() ).createAppExpressionFinal();
                        myTarget.setAppSpace( new StandardGSFunctions.TouchingSpriteByNameCall(spriteExpression,expressionError.createParseMark()), RETURN_TYPE, functionError );
                    }
                    catch ( final ParsingException e )
                    {
                        e.updateError( expressionError );
                    }
                }
            }
    
            @Override
            public void setAppSpace( final AppExpressionI result, final GTypeI type, final ErrorTarget expressionError )
            {
                // In app space the argument is always checked against STRING_TYPE, so an app value
                // of sprite type goes through this name check too.
                GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, expressionError, environment);
                try
                {
                    final CompiledAppExpressionI spriteExpression = result.createAppExpressionFinal();
                    myTarget.setAppSpace( new StandardGSFunctions.TouchingSpriteByNameCall(spriteExpression,expressionError.createParseMark()), RETURN_TYPE, functionError );
                }
                catch ( final ParsingException e )
                {
                    // A failed compile is recorded on expressionError, and myTarget receives
                    // nothing.
                    e.updateError( expressionError );
                }
            }
            
        },useMacroVersionIfAvailable,environment);
    }

    
}
