/*
 * Adapts an integer-valued compute function. The argument is checked against DOUBLE_TYPE, as in
 * ComputeFunctionTarget, but the call node handed to the target is typed INT_TYPE. Macro-space
 * arguments yield an IntComputeCallMacro and app-space arguments an IntComputeCallScratch, both
 * carrying function.function_ and the compiled argument.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class IntComputeFunctionTarget extends AbstractGeneralExpressionTarget
{

    IntComputeFunctionTarget( final StandardGSFunctions.IntComputeFunction function, final GSExecutionEnvironmentI environment, final ExpressionTargetI target,
            final ErrorOutput functionError )
    {
        this.function = function;
        this.environment = environment;
        this.target = target;
        this.functionError = functionError;

    }

    /**
     * Its function_ is passed into every call node built below.
     */
    final StandardGSFunctions.IntComputeFunction function;
    private final GSExecutionEnvironmentI environment;
    private final ExpressionTargetI target;
    private final ErrorOutput functionError;

    @Override
    public void setMacroSpace( final MacroExpressionI valueArg, final GTypeI type, final ErrorTarget expressionError )
    {
        // The argument is expected as a double even though the node passed on below is typed
        // INT_TYPE.
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE,type,expressionError,environment);
        try
        {
            // If this compile step throws, the catch records the error on expressionError and the
            // target receives no node.
            final CompiledMacroExpressionI compiledValue = valueArg.createMacroExpressionFinal();
            target.setMacroSpace(
                    new StandardGSFunctions.IntComputeCallMacro( function.function_, compiledValue, functionError.createParseMark() ),
                    StandardGTypes.INT_TYPE, functionError );
        }
        catch ( final ParsingException e )
        {
            e.updateError( expressionError );
        }
    }


    @Override
    public void setAppSpace( final AppExpressionI valueArg, final GTypeI type, final ErrorTarget expressionError )
    {
        // This is the same check as the macro path; an app-space argument is compiled with
        // createAppExpressionFinal instead.
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE,type,expressionError,environment);
        try
        {
            final CompiledAppExpressionI compiledValue = valueArg.createAppExpressionFinal();
            target.setAppSpace(
                    new StandardGSFunctions.IntComputeCallScratch( function.function_, compiledValue, functionError.createParseMark() ),
                    StandardGTypes.INT_TYPE, functionError );
        }
        catch ( final ParsingException e )
        {
            e.updateError( expressionError );
        }
    }




}
