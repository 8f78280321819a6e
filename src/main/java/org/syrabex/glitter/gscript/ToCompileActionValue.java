/*
 * Ties one action parameter index to an expression being compiled. resolutionPass is passed
 * straight to the compiling expression; finishBuild then builds it as a dynamic expression against
 * the execution environment and wraps that with the index as a direct parameter expression.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.project.GExpressionCompiling;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.trigger.ActionParameterIndex;

final class ToCompileActionValue implements ActionValueCompiling {
  private ActionParameterIndex myIndex_;
  private GExpressionCompiling compiling_;
  public ToCompileActionValue(ActionParameterIndex myIndex, GExpressionCompiling compiling) {
    myIndex_ = myIndex;
    compiling_ = compiling;
  }

  @Override
  public void resolutionPass(CompileEnvironmentI environment) {
    compiling_.resolutionPass(environment);
  }

  @Override
  public CompiledActionParameterExpressionI finishBuild(
      GSExecutionEnvironmentI executionEnvironment) {
    // The built expression is passed on to createDirectExpression as it is, with no null check
    // here.
    DynamicExpressionI finishBuild = compiling_.finishBuildDynamicMaybeNull(executionEnvironment);
    return CompiledActionParameterExpressionI.createDirectExpression(finishBuild, myIndex_);
  }
}
