/*
 * Sets up a variable from two numbers worked out while macro code runs. The constructor takes
 * compiled macro expressions for x and y plus the variable access. convertToMacroStatement returns
 * the object itself, and asking for it as a value is a compile error. Each execution entry point
 * (stage, C64 stage, sprite and blueprint root) ignores its extra details and callback and calls
 * executeGeneral. executeGeneral evaluates x and then y in the given environment and passes both,
 * as doubles, to the variable access.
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
import org.syrabex.solar.language.GRuntimeValue;

/** A macro statement that sets up a variable from x and y values. */
public final class ScratchVariableSetupMethodExpression
    extends AbstractGeneralExpression
    implements MacroExpressionI, CompiledMacroStatementI {
  /**
   * Evaluated anew on each execution, so the setup uses the runtime values at that moment rather
   * than values fixed when compiled.
   */
  private final CompiledMacroExpressionI xAccess_;
  private final CompiledMacroExpressionI yAccess_;
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;

  /**
   * Creates a new expression.
   */
  public ScratchVariableSetupMethodExpression(
      ObjectIndex callerObjectIndex,
      CompiledMacroExpressionI xAccess,
      CompiledMacroExpressionI yAccess,
      FileVariableAccessI variableAccess) {
    callerObjectIndex_ = callerObjectIndex;
    xAccess_ = xAccess;
    yAccess_ = yAccess;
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
   * Shared body of all four entry points, so a change here affects every one of them.
   */
  public void executeGeneral(GRuntimeEnvironmentI environment)
      throws AlgorithmHaltedException {
    // x is evaluated before y; if either evaluation throws AlgorithmHaltedException, updateSetup
    // is never reached for this execution.
    final GRuntimeValue xValue = xAccess_.calculateMacroValue(environment);
    final GRuntimeValue yValue = yAccess_.calculateMacroValue(environment);
    
    // Whatever form the runtime values take, they reach the variable access only through
    // getDoubleValue, together with the caller index and the same environment used to evaluate
    // them.
    variableAccess_.updateSetup(
        callerObjectIndex_,
        xValue.getDoubleValue(),
        yValue.getDoubleValue(),
        environment);
  }

  /** {@inheritDoc} */
  @Override
  public void executeGeneralStage(
      GStageDetailsI stageDetails,
      GRuntimeEnvironmentI environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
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
    // Blueprint runs reuse the root's runtime environment, so x and y are evaluated there exactly
    // as in a direct run.
    executeGeneral(data.getRuntimeEnvironment());
  }
}
