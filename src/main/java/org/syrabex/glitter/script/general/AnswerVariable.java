/*
 * Provides the single string-typed answer variable. Both the target-based access and the general
 * access resolve to one shared expression built from the standard ANSWER blueprint expression, and
 * it exposes no instance variables.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.AbstractAppVariable;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class AnswerVariable
        extends AbstractAppVariable implements GeneralVariableI {
    /**
     * The only instance; the constructor is private.
     */
    public static final AnswerVariable INSTANCE = new AnswerVariable();
    /**
     * Created once and returned by both access methods, so every read shares the same expression
     * object.
     */
    private static final SimpleBPExpression ACCESS = new SimpleBPExpression(StandardBPExpressions.ANSWER);

    private AnswerVariable() {
        super(StandardGTypes.STRING_TYPE);
    }

    @Override
    public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI executionEnvironment) {
        // Ignores the flag, scope and environment; the result is always the shared string-typed
        // expression.
        target.setAppSpace(ACCESS, StandardGTypes.STRING_TYPE, usageError);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        return ACCESS;
    }

    @Override
    public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String name) {
        // Any member name yields the null access, so the answer has no instance variables.
        return GeneralVariableSpaceAccessI.NULL_ACCESS;
    }
}
