/*
 * Base for expressions that live in macro (compile-time) space. A method call on one first
 * finalizes it with createMacroExpressionFinal, then asks the result type's macro handler to
 * resolve the method.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractMacroExpression extends AbstractGeneralExpression implements MacroExpressionI {

    @Override
    public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
        // A subclass whose createMacroExpressionFinal throws therefore cannot take method calls;
        // the error surfaces here.
        expressionResultType.useAsInstanceMethodMacro(createMacroExpressionFinal(), methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment);
    }

}
