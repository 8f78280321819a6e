package org.syrabex.glitter.script.library;

import java.util.HashMap;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

public class StandardGSFunctions
{
	/**
	 * Collects the compiled string parts of a debug call. Arguments are kept in the order they are
	 * delivered.
	 */
	private static final class DebugBuilder extends AbstractGeneralExpressionTarget implements ExpressionTargetI
	{
		private final SimpleVector<CompiledMacroExpressionI> values_;

		private DebugBuilder()
		{
			super();

			values_ = new SimpleVector<CompiledMacroExpressionI>();
		}

		@Override
		public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError)
		{
			// Only arguments that can supply a string are kept. Others report a wrong-type error
			// and are dropped, so getValues can hold fewer parts than there were arguments.
			if (type.isCanSupply(StandardGTypes.STRING_TYPE))
			{
				try
				{
					final CompiledMacroExpressionI compiled;

					compiled = result.createMacroExpressionFinal();

					values_.addElement(compiled);
				}
				catch (ParsingException e)
				{
					e.updateError(expressionError);
				}
			}
			else
			{
				expressionError.valueWrongType(StandardGTypes.STRING_TYPE.getNormalTypeName());
			}
		}

		/**
		 * Returns a new array sized to the current count. It is empty when no argument was
		 * accepted.
		 */
		public CompiledMacroExpressionI[] getValues()
		{
			final int count;
			final CompiledMacroExpressionI[] result;

			count = values_.size();

			result = new CompiledMacroExpressionI[count];
			return values_.copyInto(result);
		}

		/**
		 * Debug arguments must be macro-space values; any app-space argument is rejected with an
		 * error.
		 */
		@Override
		public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError)
		{
			GlitterCompileErrors.setExpressionRequiresMarcoSpace(expressionError);
		}

	}

	/**
	 * One compiled debug call that behaves as a macro statement and as a macro expression. Every
	 * execution path prints the same message.
	 */
	private static final class DebugCall extends AbstractGeneralExpression implements MacroExpressionI, CompiledMacroStatementI, CompiledMacroExpressionI
	{
		private final CompiledMacroExpressionI[] text_;

		public DebugCall(CompiledMacroExpressionI[] text)
		{
			super();

			text_ = text;
		}

		@Override
		public CompiledMacroStatementI convertToMacroStatement() throws ParsingException
		{
			return this;
		}

		/**
		 * Joins all parts in argument order with no separator and sends the result as one debug
		 * message. With no parts the message is empty.
		 */
		public void executeGeneral(final GRuntimeEnvironmentI environment)
		{
			final SimpleStringBuffer sb;

			sb = new SimpleStringBuffer();

			for (CompiledMacroExpressionI t : text_)
			{
				final GRuntimeValue textValue;

				textValue = t.calculateMacroValue(environment);

				sb.append(textValue.getStringValue());
			}

			environment.debugMessage(sb.toString());
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
		{
			executeGeneral(data.getRuntimeEnvironment());
		}

		@Override
		public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
		{
			executeGeneral(environment);
		}

		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
		{
			executeGeneral(environment);
		}

		@Override
		public void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
		{
			executeGeneral(environment);
		}

		/**
		 * Used as an expression, it prints on every evaluation and always yields void.
		 */
		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment)
		{
			executeGeneral(environment);

			return new GRuntimeValue().setAsVoid();
		}

		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target)
		{
			executeGeneral(environment);

			target.setAsVoid();
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal()
		{
			return this;
		}

	}
	/**
	 * Built-in "debug": takes any number of unnamed string arguments and runs in general space.
	 */
	public static final GSFunctionI DEBUG = new GSFunctionI()
	{
		@Override
		public String getFunctionName()
		{
			return "debug";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			final DebugBuilder builder;

			builder = new DebugBuilder();

			// All arguments must be requested before getValues is read, because the builder only
			// fills its list while arguments are delivered.
			arguments.requestAllUnnamed(builder, true, environment);

			// The call is typed VOID, so its value cannot feed another expression.
			target.setMacroSpace(new DebugCall(builder.getValues()), StandardGTypes.VOID_TYPE, functionError);
		}

		@Override
		public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser)
		{
			spaceUser.setIsGeneral();
		}
	};

	/**
	 * Base for functions that only run in app space.
	 */
	abstract static class AbstractAppGSFunction implements GSFunctionI
	{

		/**
		 * Final, so no subclass can report a different execution space.
		 */
		@Override
		public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser)
		{
			spaceUser.setIsApp();
		}

	}

	/**
	 * App expression whose value is fixed when it is built: every evaluation returns the same
	 * item.
	 */
	private static final class SimpleExpression extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI
	{
		private final String functionName_;
		private final BPItemI result_;

		private SimpleExpression(String functionName, BPItemI result)
		{
			super();

			functionName_ = functionName;
			result_ = result;
		}

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
		{
			throw GlitterCompileErrors.createFunctionCannotBeAStatement(functionName_);
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
		{
			return this;
		}

		/**
		 * The environment and callback are not used; the stored item is returned unchanged.
		 */
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			return result_;
		}

	}

	/**
	 * Public and mutable. getNormalFunctionQuiet reads whatever entries it holds.
	 */
	public static final HashMap<String, GSFunctionI> NORMAL_FUNCTIONS_MAP = new HashMap<String, GSFunctionI>();

	/**
	 * Picks the narrowest type that both operands can supply, trying UBYTE, then INT, then DOUBLE.
	 * Two UBYTE operands give UBYTE; operands that fit only INT give INT.
	 */
	private static final BPTypeI getResultBPType(final GTypeI leftType, final GTypeI rightType, final String symbol, final GSExecutionEnvironmentI environment) throws ParsingException
	{
		if (leftType.isCanSupply(StandardGTypes.UBYTE_TYPE) && rightType.isCanSupply(StandardGTypes.UBYTE_TYPE))
		{
			return StandardBPTypes.UBYTE_TYPE;
		}
		else if (leftType.isCanSupply(StandardGTypes.INT_TYPE) && rightType.isCanSupply(StandardGTypes.INT_TYPE))
		{
			return StandardBPTypes.INT_TYPE;
		}
		else if (leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE) && rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE))
		{
			return StandardBPTypes.DOUBLE_TYPE;
		}
		else if (environment.isSloppy())
		{
			return StandardBPTypes.DOUBLE_TYPE;
		}
		else
		{
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(symbol);
		}
	}

	public static final GSFunctionI getBinaryOperationQuiet(final GTypeI leftType, final GTypeI rightType, final String symbol, final GSExecutionEnvironmentI environment, final CompileObjectMark parseMark) throws ParsingException
	{
		{
			// Scans from the last entry to the first, so when two entries share a symbol the later
			// one wins. A match is returned before any type check, so fixed operators accept any
			// operand types here.
			for (int i = BINARY_OPERATIONS.length - 1; i >= 0; i--)
			{
				GSFunctionI f = BINARY_OPERATIONS[i];

				if (symbol.equals(f.getFunctionName()))
				{
					return f;
				}
			}
		}

		{
			final BPTypeI resultType;

			// Runs before the symbol is tested, so operands that fail the type rules throw even
			// when the symbol matches none of the branches below.
			resultType = getResultBPType(leftType, rightType, symbol, environment);

			if (symbol.equals("/"))
			{
				return createDivision(parseMark, resultType);
			}
			else if (symbol.equals("%"))
			{
				return createMod(parseMark);
			}
			else if (symbol.equals("-"))
			{
				return createSubtraction(parseMark, resultType);
			}
			else if (symbol.equals("*"))
			{
				return createMultiplication(parseMark, resultType);
			}

		}

		// Only reached for symbols found neither in the table nor among "/", "%", "-" and "*",
		// with operand types that passed the check.
		return null;
	}

	/**
	 * Returns null for a name with no entry.
	 */
	public static final GSFunctionI getNormalFunctionQuiet(String name)
	{
		return NORMAL_FUNCTIONS_MAP.get(name);
	}

	public static final GSFunctionI C64_JOY_UP_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyUp";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				// Reached only after the no-argument check passes. On failure the catch below
				// records the error, and nothing is passed to the target.
				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyUp(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_JOY_DOWN_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyDown";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyDown(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_JOY_LEFT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyLeft";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyLeft(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_JOY_RIGHT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyRight";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyRight(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_JOY_FIRE_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyFire";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyFire(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_POKE_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "poke";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				final FunctionArgumentValueAccessI.AppAccess address;
				final FunctionArgumentValueAccessI.AppAccess value;

				// Allows at most two arguments. Address is position 0 and value is position 1.
				arguments.checkArgumentsAtMostCount(2);

				address = arguments.requestAppArgument("address", 0, environment);
				value = arguments.requestAppArgument("value", 1, environment);

				// The address is coerced to USHORT and the value to UBYTE before the call is
				// built. The call is typed VOID.
				target.setAppSpace(
						new C64PokeCall(
								address.getCompiledCheckTypeAndCorrect(StandardGTypes.USHORT_TYPE, environment),
								value.getCompiledCheckTypeAndCorrect(StandardGTypes.UBYTE_TYPE, environment),
								functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_HALT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "halt";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(
						new C64HaltCall(functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_START_LOGGING_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "startLogging";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(
						new C64StartLoggingCall(functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_STOP_LOGGING_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "stopLogging";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(
						new C64StopLoggingCall(functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	public static final GSFunctionI C64_DEBUG_PRINT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "rPrint";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				final FunctionArgumentValueAccessI.MacroAccess text;

				// At most one argument is allowed.
				arguments.checkArgumentsAtMostCount(1);

				text = arguments.requestMacroArgumentQuiet("text", 0, true, functionError, environment);

				// When the quiet request gives null, no expression is passed to the target.
				if (text != null)
				{
					target.setAppSpace(
							new C64DebugPrintCall(
									text.getResult().createMacroExpressionFinal(),
									functionError.createParseMark()),
							StandardGTypes.VOID_TYPE,
							functionError);
				}
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * Built-in "peek": reads one byte, with the address coerced to USHORT and the result typed
	 * UBYTE.
	 */
	public static final GSFunctionI C64_PEEK_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "peek";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				final FunctionArgumentValueAccessI.AppAccess address;

				arguments.checkArgumentsAtMostCount(1);

				address = arguments.requestAppArgument("address", 0, environment);

				target.setAppSpace(
						new C64PeekCall(
								address.getCompiledCheckTypeAndCorrect(StandardGTypes.USHORT_TYPE, environment),
								functionError.createParseMark()),
						StandardGTypes.UBYTE_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * Statement that adds a C64 poke block to the command set.
	 */
	private static final class C64PokeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;
		private final CompiledAppExpressionI address_;
		private final CompiledAppExpressionI value_;

		private C64PokeCall(CompiledAppExpressionI address, CompiledAppExpressionI value, CompileObjectMark valueMark)
		{
			super("poke");

			address_ = address;
			value_ = value;
			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			final BPItemI addressItem;
			final BPItemI valueItem;

			// The address is evaluated before the value, so any side effects of the address happen
			// first.
			addressItem = address_.calculateBlueprintValue(environment, callback);
			valueItem = value_.calculateBlueprintValue(environment, callback);

			// The command set is switched to the C64 target before the block is added, using the
			// same mark for both steps.
			commandSet.setAsC64Target(valueMark_).addPokeBlock(addressItem, valueItem, valueMark_);
		}

	}

	/**
	 * Expression form of peek. It cannot stand alone as a statement.
	 */
	private static final class C64PeekCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI
	{
		private final CompileObjectMark valueMark_;
		private final CompiledAppExpressionI address_;

		private C64PeekCall(CompiledAppExpressionI address, CompileObjectMark valueMark)
		{
			super();

			address_ = address;
			valueMark_ = valueMark;
		}

		/**
		 * A statement would discard the peeked value, so this form is refused.
		 */
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
		{
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("peek");
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
		{
			return this;
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			final BPItemI addressItem;

			addressItem = address_.calculateBlueprintValue(environment, callback);

			return StandardBPExpressions.createC64Peek(addressItem, valueMark_);
		}

	}

	/**
	 * Statement that adds a C64 debug halt block.
	 */
	private static final class C64HaltCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;

		private C64HaltCall(CompileObjectMark valueMark)
		{
			super("halt");

			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			commandSet.setAsC64Target(valueMark_).addDebugHaltBlock(valueMark_);
		}

	}

	/**
	 * Statement that adds a start-logging command for the C64 target.
	 */
	private static final class C64StartLoggingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;

		private C64StartLoggingCall(CompileObjectMark valueMark)
		{
			super("startLogging");

			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			commandSet.setAsC64Target(valueMark_).addStartLogging(valueMark_);
		}

	}

	/**
	 * Statement that adds a stop-logging command for the C64 target.
	 */
	private static final class C64StopLoggingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;

		private C64StopLoggingCall(CompileObjectMark valueMark)
		{
			super("stopLogging");

			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			commandSet.setAsC64Target(valueMark_).addStopLogging(valueMark_);
		}

	}

	/**
	 * Statement that adds a debug text block for the C64 target.
	 */
	private static final class C64DebugPrintCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;
		private final CompiledMacroExpressionI text_;

		private C64DebugPrintCall(CompiledMacroExpressionI text, CompileObjectMark valueMark)
		{
			super("rPrint");

			text_ = text;
			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			final GRuntimeValue macroValue;

			// The text is evaluated while the blueprint is being built, so the added string is
			// fixed at that point.
			macroValue = text_.getMacroValue(environment.getEnvironment());

			commandSet.setAsC64Target(valueMark_).addDebug(macroValue.getStringValue(), valueMark_);
		}

	}

}
