/*
 * Reads a variable's value when an app script is turned into a blueprint. The constructor fixes
 * which object is asking, how the variable is reached and what type the value has.
 * calculateBlueprintValue hands all three to the file variable access, which builds the value, and
 * ignores both the environment's callback and any other state.
 */
package org.syrabex.glitter.script.variable.exp;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

/** A compiled expression that reads a variable value. */
public final class CompiledScratchVariableAccessExpression implements CompiledAppExpressionI {
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;
  /**
   * Passed through unchanged, so the access builds a value of the type chosen at compile time
   * rather than one it works out itself.
   */
  private final BPTypeI variableType_;

  public CompiledScratchVariableAccessExpression(
      ObjectIndex callerObjectIndex,
      FileVariableAccessI variableAccess,
      BPTypeI variableType) {
    callerObjectIndex_ = callerObjectIndex;
    variableAccess_ = variableAccess;
    variableType_ = variableType;
  }

  /** {@inheritDoc} */
  @Override
  public BPItemI calculateBlueprintValue(
      ExecuteBlueprintGeneralData environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    return variableAccess_.createGetVariableValueBP(callerObjectIndex_, environment, variableType_);
  }
}
