/*
 * Resolves the show and hide method calls on scratch variables into visibility expressions. The
 * boolean result tells the caller whether the name was handled, so other method names can be
 * resolved elsewhere. doShow checks that no arguments were given, then builds a macro-space
 * expression at root level or an app-space expression otherwise, both typed void.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.exp.ScratchVariableMacroShowMethodExpression;
import org.syrabex.glitter.script.variable.exp.ScratchVariableScratchShowMethodExpression;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class SharedScratchVariableStuff 
{
  public final static boolean baseUseAsInstanceMethodAccess(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
    // Names are matched exactly and case-sensitively: show sets visible to true, hide to false;
    // any other name returns false with no expression produced.
    if (functionName.equals("show")) {
      doShow(callerObjectIndex, variableAccess, methodCallTarget, true, arguments, functionError, executionEnvironment);
      return true;
    }
    if (functionName.equals("hide")) {
      doShow(callerObjectIndex, variableAccess, methodCallTarget, false, arguments, functionError, executionEnvironment);
    return true;
    }
    return false;
  }

  public final static void doShow(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, ExpressionTargetI methodCallTarget, boolean isVisible, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, GSExecutionEnvironmentI environment) {
    // An argument error is recorded, but the expression is still built and delivered.
    arguments.checkNoArguments(functionError);
    // At root level the visibility change is made in macro space; inside nested code it becomes an
    // app-space expression.
    if (environment.isRootLevel()) {
      methodCallTarget.setMacroSpace(new ScratchVariableMacroShowMethodExpression(callerObjectIndex, isVisible, variableAccess), StandardGTypes.VOID_TYPE, functionError);
    } else {
      methodCallTarget.setAppSpace(new ScratchVariableScratchShowMethodExpression(callerObjectIndex, isVisible, variableAccess), StandardGTypes.VOID_TYPE, functionError);
    }
  }
}
