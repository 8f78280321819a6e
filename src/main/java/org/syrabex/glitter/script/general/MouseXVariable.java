/*
 * Exposes the mouse X position as a read-only int variable backed by one shared blueprint
 * expression. App-space access and general access both hand out the same ACCESS object, so no new
 * expression is built per use, and the private constructor leaves INSTANCE as the only object.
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

public final class MouseXVariable extends AbstractAppVariable implements GeneralVariableI
{
    public static final MouseXVariable INSTANCE = new MouseXVariable();
    /**
     * Initialised after INSTANCE, so the constructor must never read it; only the access methods,
     * which run after class initialisation has finished, may use it.
     */
    private static final SimpleBPExpression ACCESS = new SimpleBPExpression(StandardBPExpressions.MOUSE_X);
  
    private MouseXVariable() 
    {
        super(StandardGTypes.INT_TYPE);
    }
    
    @Override
    public void createAccessExpression(ExpressionTargetI target,ErrorOutput usageError,boolean useMacroVersionIfAvailable,MacroExScopeMark variableUserMacroScope,GSExecutionEnvironmentI environment)
    {
        target.setAppSpace(ACCESS,StandardGTypes.INT_TYPE,usageError);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope,ErrorOutput usageError,GSExecutionEnvironmentI environment) throws ParsingException
    {
        return ACCESS;
    }
}
