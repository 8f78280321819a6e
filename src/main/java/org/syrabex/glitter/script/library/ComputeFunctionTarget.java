/*
 * Adapts a one-argument numeric compute function into the expression being built. It receives the
 * compiled argument, checks it against DOUBLE_TYPE, and hands the target a call node whose result
 * is also DOUBLE_TYPE. The argument may arrive in macro space or app space, and the call node is
 * built in that same space: ComputeCallMacro for macro space and ComputeCallScratch for app space.
 * Each node carries function.function_ from the shared ComputeFunction together with the compiled
 * argument.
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

class ComputeFunctionTarget extends AbstractGeneralExpressionTarget
{


    ComputeFunctionTarget( final StandardGSFunctions.ComputeFunction function, final GSExecutionEnvironmentI environment, final ExpressionTargetI target,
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
    final StandardGSFunctions.ComputeFunction function;
    private final GSExecutionEnvironmentI environment;
    private final ExpressionTargetI target;
    private final ErrorOutput functionError;

    @Override
    public void setMacroSpace( final MacroExpressionI valueArg, final GTypeI type, final ErrorTarget expressionError )
    {
        // The argument must be a double, and the result type DOUBLE_TYPE is fixed separately in
        // the call below.
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE,type,expressionError,environment);
        try
        {
            // If compiling the argument throws, the catch records the error on expressionError and
            // the target is never given a node.
            final CompiledMacroExpressionI compiledValue = valueArg.createMacroExpressionFinal();
            target.setMacroSpace(
                    new StandardGSFunctions.ComputeCallMacro( function.function_, compiledValue, functionError.createParseMark() ),
                    StandardGTypes.DOUBLE_TYPE, functionError );
        }
        catch ( final ParsingException e )
        {
            e.updateError( expressionError );
        }
    }

    @Override
    public void setAppSpace( final AppExpressionI valueArg, final GTypeI type, final ErrorTarget expressionError )
    {
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE,type,expressionError,environment);
        try
        {
            final CompiledAppExpressionI compiledValue = valueArg.createAppExpressionFinal();
            // Unlike the macro path, this node's parse mark comes from expressionError, while
            // errors raised by the target still go to functionError.
            target.setAppSpace(
                    new StandardGSFunctions.ComputeCallScratch( function.function_, compiledValue, expressionError.createParseMark() ),
                    StandardGTypes.DOUBLE_TYPE, functionError );
        }
        catch ( final ParsingException e )
        {
            e.updateError( expressionError );
        }

    }
    
}
