/*
 * Assigns a value to a file variable in app space and can be used only as a statement. At
 * blueprint execution the right-hand expression is first turned into a blueprint item. The
 * variable access then emits a set-variable item for it into the current immediate command set.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public final class ScratchAssignVariableExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {
  private final CompiledAppExpressionI value_;
  private final FileVariableAccessI variableAccess_;
  private final ObjectIndex callerObjectIndex_;
  private final CompileObjectMark opParseMark_;

  public ScratchAssignVariableExpression(ObjectIndex callerObjectIndex, FileVariableAccessI variableAccess, CompiledAppExpressionI value, CompileObjectMark opParseMar) {
    super();
    callerObjectIndex_= callerObjectIndex;
    variableAccess_= variableAccess;
    value_= value;
    opParseMark_ = opParseMar;
  }

  @Override
  public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
    return this;
  }

  @Override
  public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
    // An assignment here yields no value, so asking for it as an expression is a compile error.
    throw GlitterCompileErrors.createExpressionMustBeAStatement();
  }

  @Override
  public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
    // The value is computed before the set item is created, so any items it produces come first.
    BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
    // The caller's object index and the operator's parse mark go to the variable access along with
    // the value item.
    variableAccess_.createSetVariableItemBP(callerObjectIndex_, valueItem, data.getCurrentImmedateCommandSet(), data.getEnvironment(), opParseMark_);
  }
}
