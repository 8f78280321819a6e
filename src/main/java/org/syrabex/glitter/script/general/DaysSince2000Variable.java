/*
 * Exposes an int script variable whose read evaluates the standard days-since-2000 blueprint
 * expression. It has only a read form, supplied by one shared SimpleBPExpression that both access
 * methods return.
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

public final class DaysSince2000Variable
    extends AbstractAppVariable
    implements GeneralVariableI
{
    private DaysSince2000Variable() 
    {
        super(StandardGTypes.INT_TYPE);
    }

    /**
     * Always uses app space with the int type; the macro flag and the macro scope are not
     * consulted.
     */
    @Override
    public void createAccessExpression(
    		ExpressionTargetI target, 
    		ErrorOutput usageError, 
    		boolean useMacroVersionIfAvailable, 
    		MacroExScopeMark variableUserMacroScope, 
    		GSExecutionEnvironmentI environment) 
    {
        target.setAppSpace(
                ACCESS,
                StandardGTypes.INT_TYPE,
                usageError);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
        return ACCESS;
    }

    public static final DaysSince2000Variable INSTANCE = new DaysSince2000Variable();
    /**
     * Built once and reused, so every read of the variable yields the same expression object.
     */
    private static final SimpleBPExpression ACCESS = new SimpleBPExpression(StandardBPExpressions.DAYS_SINCE_2000);
}
