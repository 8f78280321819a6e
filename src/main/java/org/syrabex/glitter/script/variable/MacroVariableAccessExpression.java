/*
 * Wraps a macro variable as an expression that can be read, assigned or used as the base of a
 * member, method or array access. Member, method and array accesses are handed to the variable's
 * type along with the variable access, so the type decides what expression to build. Reads fetch
 * the stored runtime value through the access object, and blueprint reads wrap it as a delayed
 * item. Assignment and op-assignment return targets that accept only macro-space values; they
 * type-check the value, wrap it in an assignment expression on the same variable access and pass
 * it to the caller's target. The nested AssignVariableExpression writes the value into the
 * variable's storage when run as an expression or as a stage, sprite or blueprint statement.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.BPItemCreator;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractMacroExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

public final class MacroVariableAccessExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI, MacroExpressionI, CompiledMacroExpressionI {
  /**
   * Static type of the variable, used to resolve member, method and array accesses, to check
   * assigned values and to give the blueprint type.
   */
  private final GTypeI type_;
  /**
   * Storage handle for the variable; the assignment expressions built below receive this same
   * object, so reads and writes reach the same value.
   */
  private final GeneralMacroValueAccessI variableAccess_;
  /**
   * Source mark passed to copyTo and to blueprint item creation.
   */
  private final CompileObjectMark opParseMark_;

  public MacroVariableAccessExpression(GTypeI type, GeneralMacroValueAccessI variableAccess, CompileObjectMark opParseMark) {
    super();
    type_ = type;
    variableAccess_ = variableAccess;
    opParseMark_ = opParseMark;
  }

  @Override
  public void useAsInstanceVariableAccess(
      String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable,
      GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
    // The type resolves the member on this variable and delivers the resulting expression to
    // resultUser.
    type_.useAsInstanceVariableMacro(variableAccess_, resultUser, variableName, usageError, true, executionEnvironment);
  }

  @Override
  public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable,
      GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
    // Without a type no method can be resolved, so a system error is raised instead of failing on
    // the null type.
    if (type_ != null) {
      Debug.println("DOING INSTANCE METHOD ON VARIABLE:", type_, "  for function:", functionName);
      type_.useAsInstanceMethodMacro(variableAccess_, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment);
    }
    else {
      throw ParsingException.createSystemError("No type available?");
    }
  }

  @Override
  public ExpressionTargetI useArrayReferenceTargetMacro(ExpressionTargetI target, GSExecutionEnvironmentI environment) throws ParsingException {
    // Indexing is resolved by the type, which returns the target that receives the element
    // expression.
    return type_.useAsArrayReferenceTargetMacro(variableAccess_, target, environment);
  }

  @Override
  public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
    // A bare variable read does nothing on its own, so it is rejected as a statement.
    throw GlitterCompileErrors.createExpressionCannotBeAStatement();
  }

  @Override
  public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
    // Returns the result of getCopy on the stored value; AssignVariableExpression instead returns
    // the stored value itself.
    return variableAccess_.getMacroValue(environment).getCopy();
  }

  @Override
  public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
    // Fills a target supplied by the caller, passing this expression's parse mark to copyTo.
    variableAccess_.getMacroValue(environment).copyTo(target, opParseMark_);
  }

  @Override
  public ExpressionTargetI useAsAssignmentTargetForMacro(final ExpressionTargetI resultUser, final boolean messy, final GSExecutionEnvironmentI environment) throws ParsingException {
    return new AbstractGeneralExpressionTarget() {
      @Override
      public void setMacroSpace(MacroExpressionI valueResult, GTypeI valueType, ErrorTarget expressionError) {
        // Type errors are reported on expressionError, but the assignment expression below is
        // still built and passed on.
        GlitterCompileErrors.checkInvalidTypes(type_, valueType, messy, expressionError, environment);
        try {
          // The right-hand value is finalized into a compiled macro expression and paired with
          // this variable's access.
          resultUser.setMacroSpace(new AssignVariableExpression(valueResult.createMacroExpressionFinal(), variableAccess_), valueType, expressionError);
        }
        catch (ParsingException e) {
          // setMacroSpace declares no checked exception, so a parse failure is recorded on the
          // error target instead of being thrown.
          e.updateError(expressionError);
        }
      }

      @Override
      public void setAppSpace(AppExpressionI valueResult, GTypeI type, ErrorTarget expressionError) {
        // A macro variable can take only macro-space values; an app-space value only produces an
        // error and nothing is assigned.
        GlitterCompileErrors.setRequiresMarcoSpaceValueForAssignment(expressionError);
      }

    };
  }

  @Override
  public ExpressionTargetI useAsOpAssignmentTargetForMacro(final OpAssignmentHandler handler, final ExpressionTargetI resultUser, final GSExecutionEnvironmentI environment) throws ParsingException {
    return new AbstractGeneralExpressionTarget() {
      @Override
      public void setMacroSpace(MacroExpressionI valueResult, GTypeI valueType, ErrorTarget expressionError) {
        // Same check as plain assignment, but without the messy flag.
        GlitterCompileErrors.checkInvalidTypes(type_, valueType, expressionError, environment);
        try {
          // The op-assign expression gets the current execution object index, the operator
          // handler, a parse mark taken from the error target, the finalized right-hand value and
          // the variable access.
          resultUser.setMacroSpace(new OpAssignmentHandler.OpAssignMacroExpression(environment.getExecutionObjectIndex(), handler, expressionError.createParseMark(), valueResult.createMacroExpressionFinal(), variableAccess_), valueType, expressionError);
        }
        catch (ParsingException e) {
          e.updateError(expressionError);
        }
      }

      @Override
      public void setAppSpace(AppExpressionI macroExpressionI, GTypeI type, ErrorTarget expressionError) {
        GlitterCompileErrors.setRequiresMarcoSpaceValueForAssignment(expressionError);
      }

    };
  }

  @Override
  public CompiledMacroExpressionI createMacroExpressionFinal() {
    // Already in compiled form, so the expression serves as its own compiled version, as it does
    // for the app form below.
    return this;
  }

  @Override
  public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
    // At blueprint time the current macro value is read from the blueprint data's runtime
    // environment; no copy is taken here.
    GRuntimeValue macroValue = variableAccess_.getMacroValue(environment.getEnvironment());
    return BPItemCreator.createDelayedBPItem(macroValue, type_.toBlueprint(), opParseMark_);
  }

  @Override
  public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
    return this;
  }

  /**
   * Assignment of a compiled macro value to a variable, usable both as an expression whose result
   * is the assigned value and as a statement.
   */
  static final class AssignVariableExpression extends AbstractMacroExpression implements MacroExpressionI, CompiledMacroStatementI, CompiledMacroExpressionI {
    private final CompiledMacroExpressionI valueExpression_;
    private final GeneralMacroValueAccessI variableAccess_;

    public AssignVariableExpression(CompiledMacroExpressionI valueExpression, GeneralMacroValueAccessI variableAccess) {
      super();
      valueExpression_ = valueExpression;
      variableAccess_ = variableAccess;
    }

    @Override
    public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
      return this;
    }

    @Override
    public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
      // The value is computed directly into the variable's stored value, and that stored value is
      // returned, so the result is the variable after assignment.
      GRuntimeValue localVariableRef = variableAccess_.getMacroValue(environment);
      valueExpression_.calculateMacroValueInto(environment, localVariableRef);
      return localVariableRef;
    }

    public void executeGeneral(GRuntimeEnvironmentI environment) {
      // Used as a statement, the assignment runs for its side effect and the result is discarded;
      // every execute method below routes here.
      this.calculateMacroValue(environment);
    }

    @Override
    public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) {
      executeGeneral(environment);
    }

    @Override
    public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
      executeGeneral(environment);
    }

    @Override
    public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) {
      executeGeneral(environment);
    }

    @Override
    public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
      GRuntimeValue localVariableRef = variableAccess_.getMacroValue(environment);
      valueExpression_.calculateMacroValueInto(environment, localVariableRef);
      // After the variable is updated, its new value is copied into the caller's target with no
      // parse mark.
      localVariableRef.copyTo(target, null);
    }

    @Override
    public CompiledMacroExpressionI createMacroExpressionFinal() {
      return this;
    }

    @Override
    public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
      this.executeGeneral(data.getRuntimeEnvironment());
    }
  }
}
