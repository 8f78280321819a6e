/*
 * Provides one script variable of double type whose reads compile to a single shared expression
 * wrapping the TIMER_VALUE blueprint expression. Both access paths, the one that fills an
 * expression target and the one that returns a general expression, hand out the same ACCESS
 * object, so nothing is built per use.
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
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class TimerVariable extends AbstractAppVariable implements GeneralVariableI {
    /**
     * This is the only instance, because the constructor is private; every reference goes through
     * this field.
     */
    public static final TimerVariable INSTANCE = new TimerVariable();

    private static final SimpleBPExpression ACCESS = new SimpleBPExpression(StandardBPExpressions.TIMER_VALUE);

    private TimerVariable() {
        super(StandardGTypes.DOUBLE_TYPE);
    }

    @Override
    public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
        // Pushes the shared expression into the target's app space, tagged as double. The macro
        // flag, scope and environment are not consulted.
        target.setAppSpace(ACCESS, StandardGTypes.DOUBLE_TYPE, usageError);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark currentScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
        return ACCESS;
    }

}
