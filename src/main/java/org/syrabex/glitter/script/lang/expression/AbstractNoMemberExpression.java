/*
 * Base for expressions that have no members. Instance method and instance variable use both throw
 * invalid-usage errors, and the variable-space lookup returns the shared NULL_ACCESS for any name.
 * The compiled app and macro bases extend AbstractNormalExpression directly rather than this
 * class.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractNoMemberExpression extends AbstractNormalExpression implements GeneralExpressionI {

    /**
     * The name is ignored. Callers get NULL_ACCESS rather than null, so the result can be used
     * without a null check.
     */
    public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
        return GeneralVariableSpaceAccessI.NULL_ACCESS;
    }

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
        throw ParsingException.createInvalidUsage("Expression no instance methods");
    }

    @Override
    public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        throw ParsingException.createInvalidUsage("Expression no instance variables");
    }

}
