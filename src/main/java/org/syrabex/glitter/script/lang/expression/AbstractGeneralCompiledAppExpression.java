/*
 * Base for objects that are already compiled app expressions and also serve as general expressions
 * during compilation. A method call passes the object itself to the result type's app-method
 * handler with no finalizing step. Instance-variable access is rejected for every name with an
 * instance-variable-not-found error.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractGeneralCompiledAppExpression extends AbstractNormalExpression implements CompiledAppExpressionI, GeneralExpressionI {

    @Override
    public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI environment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        // Rejects every name regardless of type, macro flag or environment; the error is built
        // from the variable name alone.
        throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
    }

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
        // Passes this directly because the object is its own compiled form.
        expressionResultType.useAsInstanceMethodApp(this, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment);
    }

}
