/*
 * Lists the ways a compiled expression can be used: as the receiver of an instance method or
 * variable access, as a new-object expression, as a scene change, as a broadcast message, or as a
 * scene expression. Results go to an ExpressionTargetI or a StatementTargetI rather than being
 * returned. Only instance variable access has a default, and that default rejects the use.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public interface GeneralExpressionI
{

    public void useAsInstanceMethodAccess(ExpressionTargetI resultUser, String methodName, FunctionArgumentValueAccessI arguments, ErrorOutput usageError,
            boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI executionEnvironment) throws ParsingException;

    /**
     * Expressions without instance variables need not override this; by default any variable
     * access throws a ParsingException built by GlitterCompileErrors.
     */
    public default void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment,
            ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment)
            throws ParsingException
    {
        throw GlitterCompileErrors.createExpressionHasNoInstanceVariables();
    }

    public void useAsNewObjectExpression(ExpressionTargetI resultUser, FunctionArgumentValueAccessI arguments, GSExecutionEnvironmentI executionEnvironment,
            ErrorOutput usageError) throws ParsingException;

    public void useAsGoScene(StatementTargetI statementTarget) throws ParsingException;

    public void useAsBroadcastMessage(StatementTargetI statementTarget, boolean useMacroVersionIfAvailable) throws ParsingException;

    public SceneExpressionI createAsSceneExpression() throws ParsingException;

    /**
     * An anonymous subclass with an empty body, so every use of this expression behaves exactly as
     * AbstractGeneralExpression defines.
     */
    static public final GeneralExpressionI NO_MEMBER_EXPRESSION = new AbstractGeneralExpression()
    {

    };

}
