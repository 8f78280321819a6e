/*
 * Emits an app-side request to show or hide a variable when a script is compiled to a blueprint.
 * convertToCompiledScratchStatement returns the object itself, so the source expression and the
 * compiled statement are one instance. executeToBlueprint asks the file variable access to record
 * the visibility fixed at construction for the caller object. Using it where a value is required
 * is a compile error.
 */
package org.syrabex.glitter.script.variable.exp;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

/** An app statement to show or hide a variable. */
public final class ScratchVariableScratchShowMethodExpression extends AbstractGeneralExpression
    implements AppExpressionI, CompiledAppStatementI {
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;
  private final boolean isVisible_;

  /**
   * Creates a new expression.
   */
  public ScratchVariableScratchShowMethodExpression(
      ObjectIndex callerObjectIndex,
      boolean isVisible,
      FileVariableAccessI variableAccess) {
    callerObjectIndex_ = callerObjectIndex;
    isVisible_ = isVisible;
    variableAccess_ = variableAccess;
  }

  /** {@inheritDoc} */
  @Override
  public CompiledAppStatementI convertToCompiledScratchStatement()
      throws ParsingException {
    return this;
  }

  @Override
  public void executeToBlueprint(
      ExecuteBlueprintGeneralData data,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    // The blueprint data and the fixed visibility go to the access, which does the work; the
    // callback is not used and nothing is returned.
    variableAccess_.createVariableSetVisible(
        callerObjectIndex_,
        data,
        isVisible_);
  }

  /** {@inheritDoc} */
  @Override
  public CompiledAppExpressionI createAppExpressionFinal()
      throws ParsingException {
    // Show and hide produce no value, so this may only appear as a statement.
    throw GlitterCompileErrors.createExpressionMustBeAStatement();
  }
}
