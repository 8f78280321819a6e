/*
 * Macro-side counterpart of the compiled app base. Objects that are already compiled macro
 * expressions route both instance-variable and instance-method access to the result type's macro
 * handlers, passing themselves as the compiled value. Whether a member exists and how it is
 * emitted is decided by the GTypeI implementation.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractGeneralCompiledMacroExpression extends AbstractNormalExpression implements CompiledMacroExpressionI, GeneralExpressionI {

    @Override
    public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI environment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        // Unlike the compiled app base, variables are not rejected here; the type receives the
        // name and usageError and decides whether the name resolves.
        expressionResultType.useAsInstanceVariableMacro(this, resultUser, variableName, usageError, useMacroVersionIfAvailable, executionEnvironment);
    }

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
        expressionResultType.useAsInstanceMethodMacro(this, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment);
    }

}
