package org.syrabex.glitter.script.library;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.binfunc.AbstractBinary;
import org.syrabex.glitter.script.binfunc.BinAddition;
import org.syrabex.glitter.script.binfunc.BinEquals;
import org.syrabex.glitter.script.binfunc.BinGreaterThan;
import org.syrabex.glitter.script.binfunc.BinGreaterThanEquals;
import org.syrabex.glitter.script.binfunc.BinLessThan;
import org.syrabex.glitter.script.binfunc.BinLessThanEquals;
import org.syrabex.glitter.script.binfunc.BinNotEquals;
import org.syrabex.glitter.script.binfunc.BinSimpleNumber;
import org.syrabex.glitter.script.binfunc.FunctionHandler;
import org.syrabex.glitter.script.binfunc.ScratchNotFunctionExpression;
import org.syrabex.glitter.script.binfunc.SimpleNumberBinaryHandlerI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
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

/**
 * Factories and shared instances for the script's binary operators. Each one pairs a compile-time
 * blueprint builder with a run-time evaluator for the same operator symbol.
 */
public class StandardGSFunctions {

  /* <</ Math Functions />> ---------------------------------------------------------------- */

  public static final GSFunctionI createSubtraction(
      final CompileObjectMark parseMark,
      final BPTypeI resultType)
  {
    // The FunctionHandler builds the blueprint item from exactly two operands (args[0] is left,
    // args[1] is right). The SimpleNumberBinaryHandlerI computes the same result directly into a
    // runtime value.
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        return StandardBPExpressions.createSubtract(args[0], args[1], resultType);
      }
    }, new SimpleNumberBinaryHandlerI() {
      // The target starts as a copy of left and then has right taken away, so neither operand is
      // changed. For example, 7 - 2 copies 7 into target and leaves 5.
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        left.copyTo(target, parseMark);
        target.minusValueFrom(right);
      }
    }, "-");
  }

  /**
   * Unlike the other arithmetic factories, this one takes no result type. The blueprint side
   * always uses the double modulo builder.
   */
  public static final GSFunctionI createMod(final CompileObjectMark parseMark)
  {
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        return StandardBPExpressions.createModDouble(args[0], args[1], parseMark);
      }
    }, new SimpleNumberBinaryHandlerI() {
      // Left is copied into target first, so the modulo works on the copy and left keeps its
      // value.
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        left.copyTo(target, parseMark);
        GlitterUtils.scratchModGRuntime(target, right, true);
      }
    }, "%");
  }

  public static final GSFunctionI createMultiplication(
      final CompileObjectMark parseMark,
      final BPTypeI resultType)
  {
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        return StandardBPExpressions.createMultiply(args[0], args[1], resultType);
      }
    }, new SimpleNumberBinaryHandlerI() {
      // Same copy-then-apply order as subtraction. For example, 3 * 4 copies 3 into target and
      // leaves 12.
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        left.copyTo(target, parseMark);
        target.multiplyValueFrom(right);
      }
    }, "*");
  }

  public static final GSFunctionI createDivision(
      final CompileObjectMark parseMark,
      final BPTypeI resultType)
  {
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        return StandardBPExpressions.createDivide(args[0], args[1], resultType, parseMark);
      }
    }, new SimpleNumberBinaryHandlerI() {
      // Division goes through doubleDivideValueFrom whatever the declared result type is.
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        left.copyTo(target, parseMark);
        Debug.finishMeMarker();
        target.doubleDivideValueFrom(right);
      }
    }, "/");
  }

  /* <</ Boolean Expression Functions />> ---------------------------------------------------------------- */

  private static enum BooleanOperations {
    AND {
      public String getGlitterSymbol() { return "&&"; }

      // Short-circuit AND. The right operand is evaluated only when left is true, and it
      // overwrites target. When left is false, target keeps left's false value, which is the
      // result.
      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target)
      {
        left.calculateMacroValueInto(environment, target);
        boolean leftValue = target.getBooleanValue();
        if (leftValue)
          right.calculateMacroValueInto(environment, target);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem) {
        return StandardBPExpressions.createAndOperation(leftItem, rightItem);
      }
    },
    OR {
      public String getGlitterSymbol() { return "||"; }

      // Short-circuit OR. The right operand runs only when left is false. A true left value stays
      // in target as the result.
      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target)
      {
        left.calculateMacroValueInto(environment, target);
        boolean leftValue = target.getBooleanValue();
        if (!leftValue)
          right.calculateMacroValueInto(environment, target);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem) {
        return StandardBPExpressions.createOrOperation(leftItem, rightItem);
      }
    };

    public abstract String getGlitterSymbol();
    public abstract void calculateValue(CompiledMacroExpressionI left, CompiledMacroExpressionI right,
        GRuntimeEnvironmentI environment, GRuntimeValue target);
    public abstract BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem);
  }

  /**
   * Bitwise operators on int operands. Unlike BooleanOperations, both sides are always evaluated.
   */
  private static enum ByteBinaryOperations {
    AND {
      public String getGlitterSymbol() { return "&"; }

      // Both operands are read into locals through calculateMacroValue before target is written.
      // This means target can be reused without clobbering an operand. For example, 6 & 3 gives 2.
      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target, final CompileObjectMark parseMark)
      {
        long leftValue = left.calculateMacroValue(environment).getIntValue();
        long rightValue = right.calculateMacroValue(environment).getIntValue();
        target.setAsInt(leftValue & rightValue, parseMark);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
          final CompileObjectMark parseMark)
      {
        return StandardBPExpressions.createBitAndOperation(leftItem, rightItem, parseMark);
      }
    },
    OR {
      public String getGlitterSymbol() { return "|"; }

      // For example, 6 | 3 gives 7.
      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target, final CompileObjectMark parseMark)
      {
        long leftValue = left.calculateMacroValue(environment).getIntValue();
        long rightValue = right.calculateMacroValue(environment).getIntValue();
        target.setAsInt(leftValue | rightValue, parseMark);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
          final CompileObjectMark parseMark)
      {
        return StandardBPExpressions.createBitOrOperation(leftItem, rightItem, parseMark);
      }
    },
    XOR {
      public String getGlitterSymbol() { return "^"; }

      // For example, 6 ^ 3 gives 5.
      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target, final CompileObjectMark parseMark)
      {
        long leftValue = left.calculateMacroValue(environment).getIntValue();
        long rightValue = right.calculateMacroValue(environment).getIntValue();
        target.setAsInt(leftValue ^ rightValue, parseMark);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
          final CompileObjectMark parseMark)
      {
        return StandardBPExpressions.createBitXOrOperation(leftItem, rightItem, parseMark);
      }
    };

    public abstract void calculateValue(CompiledMacroExpressionI left, CompiledMacroExpressionI right,
        GRuntimeEnvironmentI environment, GRuntimeValue target, CompileObjectMark parseMark);
    public abstract String getGlitterSymbol();
    public abstract BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
        final CompileObjectMark parseMark);
  }

  /**
   * Script function for && and ||. It holds only its final operation, so a single instance can be
   * shared, as BINARY_OPERATIONS does.
   */
  public static final class BooleanFunction extends AbstractBinary implements GSFunctionI {
    private final BooleanOperations operation_;

    public BooleanFunction(final BooleanOperations operation) {
      operation_ = operation;
    }

    /**
     * Marked general, which matches this function having both an app build and a macro build.
     */
    public void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
      spaceUser.setIsGeneral();
    }

    public String getFunctionName() {
      return operation_.getGlitterSymbol();
    }

    /**
     * Builds the app-space form. Both operand types are checked against boolean before anything is
     * compiled.
     */
    protected void buildApp(final ExpressionTargetI target,
        final AppExpressionI leftResult, final GTypeI leftType, final AppExpressionI rightResult, final GTypeI rightType,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      // In app space both operands report errors against the whole function, not against their own
      // positions.
      ErrorOutput leftError = functionError;
      ErrorOutput rightError = functionError;

      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, rightType, rightError, environment);

      // The nesting fixes the order: if the left operand fails to compile, the right one is never
      // compiled. The inner catch covers both the right operand and setAppSpace, so a failure from
      // either is tagged with rightError.
      try {
        CompiledAppExpressionI leftCompiled = leftResult.createAppExpressionFinal();
        try {
          CompiledAppExpressionI rightCompiled = rightResult.createAppExpressionFinal();
          target.setAppSpace(new ScratchBoolean(operation_, leftCompiled, rightCompiled),
              StandardGTypes.BOOLEAN_TYPE, functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }

    /**
     * Macro-space form. Unlike buildApp, each operand reports errors against its own error target.
     */
    protected void buildMacro(final ExpressionTargetI target,
        final MacroExpressionI leftResult, final GTypeI leftType, final ErrorTarget leftError,
        final MacroExpressionI rightResult, final GTypeI rightType, final ErrorTarget rightError,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, rightType, rightError, environment);

      try {
        CompiledMacroExpressionI leftCompiled = leftResult.createMacroExpressionFinal();
        try {
          CompiledMacroExpressionI rightCompiled = rightResult.createMacroExpressionFinal();
          target.setMacroSpace(new MacroBoolean(operation_, leftCompiled, rightCompiled), StandardGTypes.BOOLEAN_TYPE,
              functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }
  }

  /**
   * Script function for &, | and ^. Both operands must be int, and the result is int.
   */
  public static final class ByteBinaryFunction extends AbstractBinary implements GSFunctionI {
    private final ByteBinaryOperations operation_;

    public ByteBinaryFunction(final ByteBinaryOperations operation) {
      operation_ = operation;
    }

    public void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
      spaceUser.setIsGeneral();
    }

    public String getFunctionName() {
      return operation_.getGlitterSymbol();
    }

    protected void buildApp(final ExpressionTargetI target,
        final AppExpressionI leftResult, final GTypeI leftType, final AppExpressionI rightResult, final GTypeI rightType,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      ErrorOutput leftError = functionError;
      ErrorOutput rightError = functionError;

      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, rightType, rightError, environment);

      try {
        CompiledAppExpressionI leftCompiled = leftResult.createAppExpressionFinal();
        try {
          CompiledAppExpressionI rightCompiled = rightResult.createAppExpressionFinal();
          // The parse mark is taken once here, at build time, and stored, so later evaluation
          // reports against this operator's position.
          target.setAppSpace(new ScratchBinaryByte(operation_, leftCompiled, rightCompiled,
              functionError.createParseMark()), StandardGTypes.INT_TYPE, functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }

    protected void buildMacro(final ExpressionTargetI target,
        final MacroExpressionI leftResult, final GTypeI leftType, final ErrorTarget leftError,
        final MacroExpressionI rightResult, final GTypeI rightType, final ErrorTarget rightError,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, rightType, rightError, environment);

      try {
        CompiledMacroExpressionI leftCompiled = leftResult.createMacroExpressionFinal();
        try {
          CompiledMacroExpressionI rightCompiled = rightResult.createMacroExpressionFinal();
          target.setMacroSpace(new MacroBinaryByte(operation_, leftCompiled, rightCompiled,
              functionError.createParseMark()), StandardGTypes.INT_TYPE, functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }
  }

  /**
   * Compiled macro form of && or ||. It is already final, so createMacroExpressionFinal returns
   * itself.
   */
  private static final class MacroBoolean extends AbstractGeneralExpression
      implements MacroExpressionI, CompiledMacroExpressionI
  {
    private final CompiledMacroExpressionI left_;
    private final CompiledMacroExpressionI right_;
    private final BooleanOperations operation_;

    public MacroBoolean(final BooleanOperations operation, final CompiledMacroExpressionI left,
        final CompiledMacroExpressionI right)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
    }

    /**
     * Evaluation is delegated to the operation, which handles short-circuiting and writes the
     * result into target.
     */
    public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
      operation_.calculateValue(left_, right_, environment, target);
    }

    public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
      return this;
    }
  }

  /**
   * Compiled macro form of a bitwise operator. It carries the parse mark used when setting the int
   * result.
   */
  private static final class MacroBinaryByte extends AbstractGeneralExpression
      implements MacroExpressionI, CompiledMacroExpressionI
  {
    private final CompiledMacroExpressionI left_;
    private final CompiledMacroExpressionI right_;
    private final ByteBinaryOperations operation_;
    private final CompileObjectMark parseMark_;

    public MacroBinaryByte(final ByteBinaryOperations operation, final CompiledMacroExpressionI left,
        final CompiledMacroExpressionI right, final CompileObjectMark parseMark)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
      parseMark_ = parseMark;
    }

    public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
      operation_.calculateValue(left_, right_, environment, target, parseMark_);
    }

    public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
      return this;
    }
  }

  /**
   * App-space form of a bitwise operator. It turns its operands into a blueprint item instead of
   * computing a value.
   */
  private static final class ScratchBinaryByte extends AbstractAppExpression
      implements AppExpressionI, CompiledAppExpressionI
  {
    private final CompiledAppExpressionI left_;
    private final CompiledAppExpressionI right_;
    private final ByteBinaryOperations operation_;
    private final CompileObjectMark parseMark_;

    public ScratchBinaryByte(final ByteBinaryOperations operation, final CompiledAppExpressionI left,
        final CompiledAppExpressionI right, final CompileObjectMark parseMark)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
      parseMark_ = parseMark;
    }

    /**
     * Negation wraps this expression rather than rewriting the operator.
     */
    public AppExpressionI getNotted(final GSExecutionEnvironmentI environment) throws ParsingException {
      return new ScratchNotFunctionExpression(this);
    }

    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      return this;
    }

    /**
     * The left operand's blueprint is built before the right one's, so any callback effects happen
     * in that order.
     */
    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment,
        final AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      BPItemI leftItem = left_.calculateBlueprintValue(environment, callback);
      BPItemI rightItem = right_.calculateBlueprintValue(environment, callback);

      return operation_.createBlueprintValue(leftItem, rightItem, parseMark_);
    }
  }

  /**
   * App-space form of && or ||.
   */
  private static final class ScratchBoolean extends AbstractAppExpression
      implements AppExpressionI, CompiledAppExpressionI
  {
    private final CompiledAppExpressionI left_;
    private final CompiledAppExpressionI right_;
    private final BooleanOperations operation_;

    public ScratchBoolean(final BooleanOperations operation, final CompiledAppExpressionI left,
        final CompiledAppExpressionI right)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
    }

    public AppExpressionI getNotted(final GSExecutionEnvironmentI environment) throws ParsingException {
      return new ScratchNotFunctionExpression(this);
    }

    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      return this;
    }

    /**
     * Both operand blueprints are always built here. This differs from the macro path, which skips
     * the right operand when the left one decides the result.
     */
    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment,
        final AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      BPItemI leftItem = left_.calculateBlueprintValue(environment, callback);
      BPItemI rightItem = right_.calculateBlueprintValue(environment, callback);

      return operation_.createBlueprintValue(leftItem, rightItem);
    }
  }

  /**
   * Shared operator instances. Subtraction, multiplication, division and modulo are not listed
   * here; they come from the factory methods, which need a parse mark.
   */
  public static final GSFunctionI[] BINARY_OPERATIONS = new GSFunctionI[] {
      BinAddition.INSTANCE, BinEquals.INSTANCE, new BooleanFunction(BooleanOperations.AND),
      new BooleanFunction(BooleanOperations.OR), new ByteBinaryFunction(ByteBinaryOperations.AND),
      new ByteBinaryFunction(ByteBinaryOperations.OR), new ByteBinaryFunction(ByteBinaryOperations.XOR),
      BinNotEquals.INSTANCE, BinLessThan.INSTANCE, BinGreaterThan.INSTANCE, BinGreaterThanEquals.INSTANCE,
      BinLessThanEquals.INSTANCE
  };

  private CompiledAppExpressionI value_;

  /**
   * An expression with a fixed blueprint result, ignoring the environment. It can only be used as
   * an expression, never as a statement.
   */
  private static final class SimpleExpression extends AbstractAppExpression
      implements AppExpressionI, CompiledAppExpressionI
  {
    private final String functionName_;
    private final BPItemI result_;

    private SimpleExpression(final String functionName, final BPItemI result) {
      functionName_ = functionName;
      result_ = result;
    }

    /**
     * Using it as a statement is a compile error named after the function.
     */
    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      throw GlitterCompileErrors.createFunctionCannotBeAStatement(functionName_);
    }

    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      return this;
    }

    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment,
        final AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      return result_;
    }
  }

  /**
   * Base for functions that can only appear as statements. Using one as an expression throws a
   * compile error.
   */
  private static abstract class AbstractSimpleStatement extends AbstractAppExpression
      implements AppExpressionI, CompiledAppStatementI
  {
    private final String glitterFunctionName_;

    protected AbstractSimpleStatement(final String glitterFunctionName) {
      glitterFunctionName_ = glitterFunctionName;
    }

    public abstract void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet,
        final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback)
        throws AlgorithmHaltedException;

    public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      return this;
    }

    /**
     * Routes to the current immediate command set, so subclasses only implement the three-argument
     * form.
     */
    public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException
    {
      executeToBlueprint(data.getCurrentImmedateCommandSet(), data, algorithmCallback);
    }

    public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
    }
  }

  /**
   * Same statement-only rules as AbstractSimpleStatement, but without routing through the
   * immediate command set.
   */
  private static abstract class SimpleNonImmediateStatement extends AbstractGeneralExpression
      implements AppExpressionI, CompiledAppStatementI
  {
    private final String glitterFunctionName_;

    protected SimpleNonImmediateStatement(final String glitterFunctionName) {
      glitterFunctionName_ = glitterFunctionName;
    }

    public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      return this;
    }

    public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
    }
  }

  /**
   * The "say" statement. It adds a simple say command holding the text's blueprint item.
   */
  private static final class CompiledSaySimple extends AbstractSimpleStatement
      implements CompiledAppStatementI
  {
    private final CompiledAppExpressionI text_;

    private CompiledSaySimple(final CompiledAppExpressionI text) {
      super("say");
      text_ = text;
    }

    public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet,
        final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback)
        throws AlgorithmHaltedException
    {
      // The text is evaluated before the command set is targeted. It uses NULL_MARK, so no source
      // position is attached to the app target.
      BPItemI textValue = text_.calculateBlueprintValue(environment, callback);
      commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSaySimple(textValue);
    }
  }

}
