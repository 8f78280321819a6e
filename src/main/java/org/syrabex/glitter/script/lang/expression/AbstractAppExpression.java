/*
 * Base for expressions that exist as app (runtime) expressions. A method call on one first
 * finalizes it with createAppExpressionFinal, then lets the result type resolve the method against
 * that compiled form.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractAppExpression extends AbstractGeneralExpression implements AppExpressionI {

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
        // If finalizing throws, the ParsingException propagates before the type is asked anything.
        expressionResultType.useAsInstanceMethodApp(createAppExpressionFinal(), methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment);
    }

}
