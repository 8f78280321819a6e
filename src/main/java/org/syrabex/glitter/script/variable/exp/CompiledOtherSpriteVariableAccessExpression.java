/*
 * Holds a caller object index together with a file variable access as a compiled app expression,
 * in a final class marked deprecated. The constructor is private, so instances can only be made
 * from code inside this class. Both fields are set once there and never change afterwards.
 */
package org.syrabex.glitter.script.variable.exp;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;

/** A compiled access to an other sprite variable. */
@Deprecated
public final class CompiledOtherSpriteVariableAccessExpression
    implements CompiledAppExpressionI {
  /**
   * The access for the variable this expression refers to, paired with the caller index below.
   */
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;
  private CompiledOtherSpriteVariableAccessExpression(
      ObjectIndex callerObjectIndex,
      FileVariableAccessI variableAccess) {
    callerObjectIndex_ = callerObjectIndex;
    variableAccess_ = variableAccess;
  }

  /** {@inheritDoc} */
  @Override
  public BPItemI calculateBlueprintValue(
      ExecuteBlueprintGeneralData environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    throw Debug.finishMeMarker();
  }
}
