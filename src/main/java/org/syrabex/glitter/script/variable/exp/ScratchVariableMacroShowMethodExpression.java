/*
 * Shows or hides a variable while macro code runs. The constructor fixes the caller object, the
 * target visibility and the variable access. convertToMacroStatement returns the object itself,
 * while asking for it as a value-producing macro expression is a compile error. Each execution
 * entry point (stage, C64 stage, sprite or blueprint root) drops its extra details and callback
 * and goes through executeGeneral, which passes the fixed visibility to the variable access.
 */
package org.syrabex.glitter.script.variable.exp;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

/** A macro statement to show or hide a variable. */
public final class ScratchVariableMacroShowMethodExpression extends AbstractGeneralExpression
    implements MacroExpressionI, CompiledMacroStatementI {
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;
  /**
   * True requests showing, false hiding; the same value is passed on every execution.
   */
  private final boolean isVisible_;

  /**
   * Creates a new expression.
   */
  public ScratchVariableMacroShowMethodExpression(
      ObjectIndex callerObjectIndex,
      boolean isVisible,
      FileVariableAccessI variableAccess) {
    callerObjectIndex_ = callerObjectIndex;
    isVisible_ = isVisible;
    variableAccess_ = variableAccess;
  }

  /** {@inheritDoc} */
  @Override
  public CompiledMacroExpressionI createMacroExpressionFinal()
      throws ParsingException {
    throw GlitterCompileErrors.createExpressionMustBeAStatement();
  }

  /** {@inheritDoc} */
  @Override
  public CompiledMacroStatementI convertToMacroStatement()
      throws ParsingException {
    return this;
  }

  /**
   * Shared body of all four entry points, so a change here changes the behaviour for each of them
   * at once.
   */
  public void executeGeneral(GRuntimeEnvironmentI environment)
      throws AlgorithmHaltedException {
    variableAccess_.updateVisible(callerObjectIndex_, isVisible_, environment);
  }

  /** {@inheritDoc} */
  @Override
  public void executeGeneralStage(
      GStageDetailsI stageDetails,
      GRuntimeEnvironmentI environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    // Stage details and callback play no part; only the runtime environment reaches the variable
    // access.
    executeGeneral(environment);
  }

  /** {@inheritDoc} */
  @Override
  public void executeC64Stage(
      GRuntimeEnvironmentI environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    executeGeneral(environment);
  }

  /** {@inheritDoc} */
  @Override
  public void executeGeneralSprite(
      GSpriteDetailsI details,
      GRuntimeEnvironmentI environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    executeGeneral(environment);
  }

  @Override
  public void executeToBlueprint(
      ExecuteBlueprintRootEnvironmentI data,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    // The blueprint root supplies its runtime environment, so a blueprint run updates visibility
    // through the same path as a direct run.
    executeGeneral(data.getRuntimeEnvironment());
  }
}
