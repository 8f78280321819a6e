package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Reference to something that can generate inline build code
 * and can describe its execution space.
 * Any function called from normal function call syntax counts.
 */
public interface GSFunctionI {
  /**
   * Name used when looking up callable functions.
   */
  String getFunctionName();
  /**
   * Writes the call's code into target, reading arguments through the given access.
   */
  void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
      ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment);
  /**
   * Reports the function's execution space to stateUser.
   */
  void queryExecutionSpace(GSExecutionSpaceStateUser stateUser);
}
