/*
 * Applies an operator-assignment such as an add-and-assign to a file variable in app space, usable
 * both as a statement and as an expression. Both paths first turn the right-hand expression into a
 * blueprint item and then let the operator handler build the update for the variable. As a
 * statement the handler emits an adjust command through the blueprint data; as an expression the
 * handler returns a blueprint item for the adjusted value. The caller's object index and the
 * operator's parse mark are passed to the handler in both cases.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public final class ScratchOpAssignVariableExpression extends AbstractGeneralExpression implements CompiledAppExpressionI, AppExpressionI, CompiledAppStatementI 
{
  private CompiledAppExpressionI value_;
  private final FileVariableAccessI variableAccess_;
  private final OpAssignmentHandler handler_;
  private final GTypeI givenType_;
  private final ObjectIndex callerIndex_;
  private final CompileObjectMark opParseMark_;

  public ScratchOpAssignVariableExpression(ObjectIndex callerIndex, OpAssignmentHandler handler, GTypeI givenType, FileVariableAccessI variableAccess, CompiledAppExpressionI value, CompileObjectMark opParseMark) {
    callerIndex_ = callerIndex;
    handler_ = handler;
    givenType_ = givenType;
    variableAccess_ = variableAccess;
    value_ = value;
    opParseMark_ = opParseMark;
  }

  @Override
  public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
    return this;
  }

  @Override
  public CompiledAppExpressionI createAppExpressionFinal() {
    // Unlike plain assignment, the result can be used as a value, so the expression is its own
    // compiled form.
    return this;
  }

  @Override
  public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
    BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
    // Statement path: the handler receives the blueprint data and emits the adjust command from
    // the value item.
    handler_.createBPAdjustCommand(data, callerIndex_, valueItem, variableAccess_, opParseMark_);
  }

  @Override
  public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
    BPItemI valueItem = value_.calculateBlueprintValue(environment, callback);
    // Expression path: the handler builds and returns an item for the adjusted variable instead of
    // emitting a command.
    return handler_.createBPAdjust(callerIndex_, valueItem, variableAccess_, environment, opParseMark_);
  }
}
