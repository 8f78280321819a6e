/*
 * Defines the script function findSprite, which takes one string argument called name at position
 * 0 and yields a SPRITE_TYPE value. buildUsage registers an anonymous target for that argument.
 * When the argument is delivered, the target checks that it is a string and compiles it. It then
 * passes a FindSpriteMacroCall or a FindSpriteAppCall to the caller's target, in the same space
 * the argument arrived in.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class FindSpriteGSFunction extends StandardGSFunctions.AbstractGeneralGSFunction
{

    @Override
    public String getFunctionName()
    {
        return "findSprite";
    }

    @Override
    public void buildUsage( final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment )
    {
        // The literal true is passed where the touching functions pass useMacroVersionIfAvailable,
        // so the caller's flag does not reach this request.
        arguments.requestArgument( "name", 0, new AbstractGeneralExpressionTarget()
        {
            @Override
            public void setMacroSpace( final MacroExpressionI result, final GTypeI type, final ErrorTarget expressionError )
            {
                GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE,type,expressionError,environment);
                // The static helper compiles the argument using expressionError. The new node
                // takes its parse mark from expressionError, while the target reports on
                // functionError.
                target.setMacroSpace(new StandardGSFunctions.FindSpriteMacroCall(MacroExpressionI.createMacroExpressionFinal(result, expressionError), expressionError.createParseMark()),StandardGTypes.SPRITE_TYPE,functionError);
            }

            @Override
            public void setAppSpace( final AppExpressionI result, final GTypeI type, final ErrorTarget expressionError )
            {
                GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE,type,expressionError,environment);
                target.setAppSpace(new StandardGSFunctions.FindSpriteAppCall(AppExpressionI.createAppExpressionFinal(result, expressionError), expressionError.createParseMark()),StandardGTypes.SPRITE_TYPE,functionError);                        
            }
                   
        }, true,environment);
    }
    

}
