/*
 * Holds a parsed expression node and turns it into a runnable form. resolutionPass resolves the
 * node against a compile environment. Each finish method runs a fresh buildPass into a new target,
 * so one parsed node can be built several times. The app and scene variants convert the sanitized
 * target result. On ParsingException they write the error into the SimpleErrorOutput given at
 * construction and return null. The dynamic variant returns whatever base expression its target
 * holds.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.script.AppOnlyExpressionTarget;
import org.syrabex.glitter.script.DynamicBuilderExpressionTarget;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.SimpleErrorOutput;

public final class GExpressionCompiling
{
  private final GSExpressionNode expression_;
  private final SimpleErrorOutput simpleError_;
  
  /**
   * Package-private, so instances are created by ExpressionCompiler.compileExpressionQuiet after a
   * parse without errors.
   */
  GExpressionCompiling(GSExpressionNode expression, SimpleErrorOutput simpleError)
  {
    expression_ = expression;
    simpleError_ = simpleError;
  }
  
  public void resolutionPass(ExpressionCompileEnvironmentI environment)
  {
    expression_.resolutionPass(environment);
  }
  
  /**
   * Builds into an app-only target and then converts the sanitized result into its final compiled
   * form; conversion errors become a null return after being recorded.
   */
  public CompiledAppExpressionI finishBuild(GSExecutionEnvironmentI executionEnvironment)
  {
    AppOnlyExpressionTarget target = new AppOnlyExpressionTarget();
    Debug.println("Base exoression:", expression_, "  ", expression_.getClass());
    // The false flag is passed the same way in all three finish methods.
    expression_.buildPass(target, false, executionEnvironment);
    Debug.println("^^^^^^^^^^^RESULT FOUND:", target.isSomeValueReceived());
    AppExpressionI baseScratch = target.getExpressionSanatized();
    try
    {
      return baseScratch.createAppExpressionFinal();
    }
    catch (ParsingException e)
    {
      e.updateError(simpleError_);
      return null;
    }
  }
  
  /**
   * No ParsingException handling here; the result comes straight from the dynamic target and may
   * be null, as the name says.
   */
  public DynamicExpressionI finishBuildDynamicMaybeNull(GSExecutionEnvironmentI executionEnvironment)
  {
    DynamicBuilderExpressionTarget target = new DynamicBuilderExpressionTarget();
    expression_.buildPass(target, false, executionEnvironment);
    return target.getExpressionBase();
  }
  
  /**
   * Same pipeline as finishBuild, except the sanitized result is converted into a scene
   * expression.
   */
  public SceneExpressionI finishBuildForSceneExpression(GSExecutionEnvironmentI executionEnvironment)
  {
    AppOnlyExpressionTarget target = new AppOnlyExpressionTarget();
    expression_.buildPass(target, false, executionEnvironment);
    AppExpressionI baseScratch = target.getExpressionSanatized();
    try
    {
      return baseScratch.createAsSceneExpression();
    }
    catch (ParsingException e)
    {
      e.updateError(simpleError_);
      return null;
    }
  }
}
