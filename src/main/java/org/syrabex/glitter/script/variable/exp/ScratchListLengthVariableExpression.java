/*
 * Gives scripts a function named length that yields an int, and once compiled it builds a
 * blueprint value holding a list's length. buildUsage registers this same object in the app space
 * with the int type, and queryExecutionSpace marks the call as app-only. createAppExpressionFinal
 * then returns the object itself, so one instance serves as function, source expression and
 * compiled expression. Asking for it as a statement fails with a compile error, since it only
 * produces a value.
 */
package org.syrabex.glitter.script.variable.exp;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

/** An expression to get the length of a list. */
public final class ScratchListLengthVariableExpression
    extends AbstractAppExpression
    implements
    GSFunctionI,
    AppExpressionI,
    CompiledAppExpressionI {
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;

  /**
   * Creates a new expression.
   */
  public ScratchListLengthVariableExpression(
      ObjectIndex callerObjectIndex,
      FileVariableAccessI variableAccess) {
    callerObjectIndex_ = callerObjectIndex;
    variableAccess_ = variableAccess;
  }

  /** {@inheritDoc} */
  @Override
  public CompiledAppStatementI convertToCompiledScratchStatement()
      throws ParsingException {
    throw GlitterCompileErrors.createExpressionCannotBeAStatement();
  }

  /** {@inheritDoc} */
  @Override
  public CompiledAppExpressionI createAppExpressionFinal()
      throws ParsingException {
    // No further compile step is needed, because the two fields already hold everything
    // calculateBlueprintValue uses.
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public BPItemI calculateBlueprintValue(
      ExecuteBlueprintGeneralData environment,
      AlgorithmCallback algorithmCallback)
      throws AlgorithmHaltedException {
    // The callback is not used; the file variable access builds the length value of the list as
    // seen from the caller object.
    return variableAccess_.createGetListLengthBP(callerObjectIndex_, environment);
  }

  /**
   * {@inheritDoc}
   * 
   * @return {@inheritDoc}
   */
  @Override
  public String getFunctionName() {
    return "length";
  }

  /** {@inheritDoc} */
  @Override
  public void buildUsage(
      ExpressionTargetI target,
      FunctionArgumentValueAccessI arguments,
      ErrorOutput functionError,
      boolean useMacroVersionIfAvailable,
      GSExecutionEnvironmentI environment) {
    // Arguments, macro preference and environment are all ignored, and the result type is the int
    // constant whatever list the call names.
    target.setAppSpace(this, StandardGTypes.INT_TYPE, functionError);
  }

  /** {@inheritDoc} */
  @Override
  public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
    spaceUser.setIsApp();
  }
}
