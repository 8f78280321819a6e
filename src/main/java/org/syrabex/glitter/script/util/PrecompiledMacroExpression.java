/*
 * Presents an already compiled macro expression to the compiler as a macro expression. Final
 * compilation returns the stored object as is. Member access is resolved by the expression's
 * result type, which receives the compiled expression as the receiver of the method call or
 * variable read.
 */
package org.syrabex.glitter.script.util;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractNormalExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class PrecompiledMacroExpression extends AbstractNormalExpression implements MacroExpressionI
{
    /**
     * Never replaced after construction; both member-access paths and createMacroExpressionFinal
     * hand out this same object.
     */
    private final CompiledMacroExpressionI compiled_;
    public PrecompiledMacroExpression(CompiledMacroExpressionI compiled)
    {
        compiled_=compiled;
    }

    @Override
    public CompiledMacroExpressionI createMacroExpressionFinal()
    {
        return compiled_;
    }

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
            FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable,
            GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException
    {
        // Method lookup goes to the macro variant on the result type, which receives compiled_
        // first and then the remaining arguments in the same order.
        expressionResultType.useAsInstanceMethodMacro(compiled_, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment);
        
    }

    @Override
    public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
            ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType,
            boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException
    {
        // Variable access works the same way, except that the compile environment is not passed to
        // the type and the variable name moves after the result user.
        expressionResultType.useAsInstanceVariableMacro(compiled_, resultUser, variableName, usageError, useMacroVersionIfAvailable, executionEnvironment);
    }
}
