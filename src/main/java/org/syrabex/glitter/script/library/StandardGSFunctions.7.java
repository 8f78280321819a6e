package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI.AppAccess;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class StandardGSFunctions {

	/**
	 * Does not write to a command set. It adds the evaluated time to the shared blueprint data
	 * instead, unlike the statements built on AbstractSimpleStatement.
	 */
	private static final class WaitTimeCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		
		private final CompiledAppExpressionI time_;
		
		private WaitTimeCall(CompiledAppExpressionI time) {
			super("waitTime");
			this.time_ = time;
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// The time is evaluated each time the statement runs, so it can depend on values
			// computed earlier.
			BPItemI time = time_.calculateBlueprintValue(data, algorithmCallback);
			data.addWaitTime(time);
		}
		
	}

	/**
	 * Same pattern as WaitTimeCall, but the evaluated condition goes to addWaitUntil.
	 */
	private static final class WaitUntilCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		
		private final CompiledAppExpressionI conditional_;
		
		private WaitUntilCall(CompiledAppExpressionI conditional) {
			super("waitUntil");
			this.conditional_ = conditional;
		}
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BPItemI time = conditional_.calculateBlueprintValue(data, algorithmCallback);
			data.addWaitUntil(time);
		}
		
	}
	
	/**
	 * The name passed to super matches the script name returned by GO_TO.
	 */
	private static final class GoToCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		
		private final CompiledAppExpressionI x_, y_;

		private GoToCall(CompiledAppExpressionI x, CompiledAppExpressionI y) {
			super("goXY");
			this.x_ = x;
			this.y_ = y;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// x is evaluated before y, so any effects of the two expressions happen in that order.
			BPItemI x = x_.calculateBlueprintValue(environment, callback);
			BPItemI y = y_.calculateBlueprintValue(environment, callback);
			// The general app target is selected on every run, with no source mark, before the
			// move is added.
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToXY(x, y);
		}
		
	}
	
	private static final class PointToCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		
		private final CompiledAppExpressionI x_, y_;

		private PointToCall(CompiledAppExpressionI x, CompiledAppExpressionI y) {
			super("pointXY");
			this.x_ = x;
			this.y_ = y;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI x = x_.calculateBlueprintValue(environment, callback);
			BPItemI y = y_.calculateBlueprintValue(environment, callback);
			// Same flow as GoToCall, but it adds a point-to command instead of a move.
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToXY(x, y);
		}
		
	}
	
	
	/**
	 * Base for functions that can only be used in the app space. Subclasses cannot change the
	 * space because queryExecutionSpace is final.
	 */
	abstract static class AbstractAppGSFunction implements GSFunctionI {
		
		@Override
		public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsApp();
		}

	}
	
	/**
	 * Base for functions allowed in the general space rather than only the app space.
	 */
	private abstract static class AbstractMultiSpcaeGSFunction implements GSFunctionI {
		
		@Override
		public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsGeneral();
		}

	}

	/**
	 * Interface for handling factory and creation of expression targets
	 * for two argument influenced functions (e.g. atan2, pow)
	 *
	 */
	private interface TwoArgMathHandlerI {

		public AppExpressionI createExpression(
				CompiledAppExpressionI firstValue,
				CompiledAppExpressionI secondValue,
				CompileObjectMark atMark);
		
	}

	
	/**
	 * Turns one evaluated argument into a command on the command set. Each single-argument
	 * function differs only in this step.
	 */
	private interface SingleArgFunctionFactory {
		
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value);
		
	}
	
	/**
	 * Shared base for print and lprint. It runs in the general space, so it can be used at root
	 * level as well as inside an app.
	 */
	private static abstract class AbstractPrintBase extends AbstractMultiSpcaeGSFunction {
		
		/**
		 * Picks the script name and is passed on to PrintAppCall, so one flag selects both.
		 */
		protected abstract boolean isCommandLinePrint();
		
		@Override
		public final String getFunctionName() {
			return isCommandLinePrint() ? "lprint" : "print";
		}
		
		@Override
		public final void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// Only below root level is each argument compiled into the print call. A root-level
			// print never builds a PrintAppCall.
			if (!environment.isRootLevel()) {
				AppAccess[] values = arguments.requestAllUnnamedScratch(environment);
				CompiledAppExpressionI[] compiledValues = new CompiledAppExpressionI[values.length];
				// Each index is handled on its own, so the loop order only changes the order
				// errors are reported in: the last argument is reported first.
				for (int i = values.length - 1; i >= 0; --i) {
					try {
						AppExpressionI val = values[i].getResult();
						// If an argument has no result or fails to compile, its slot in
						// compiledValues stays null. The call is still built with that array
						// length.
						if (val != null) {
							compiledValues[i] = val.createAppExpressionFinal();
						}
					} catch (ParsingException e) {
						// A compile failure is reported against that argument's own error output,
						// and the rest of the arguments are still compiled.
						e.updateError(values[i].getError());
					}
				}
				target.setAppSpace(new PrintAppCall(compiledValues, isCommandLinePrint()), StandardGTypes.VOID_TYPE, functionError);
			} else {
				// At root level printing is handled by the debug function
				DEBUG.buildUsage(target, arguments, functionError, useMacroVersionIfAvailable, environment);
			}
		}
		
	}
	
	public static final GSFunctionI PRINT_SCRATCH = new AbstractPrintBase() {
		@Override
		protected boolean isCommandLinePrint() {
			return false;
		}
	};
	public static final GSFunctionI LPRINT_SCRATCH = new AbstractPrintBase() {
		@Override
		protected boolean isCommandLinePrint() {
			return true;
		}
	};

	public static final GSFunctionI WAIT_TIME = new AbstractAppGSFunction() {

		@Override
		public String getFunctionName() {
			return "waitTime";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// The outer catch covers failure to get the argument and is reported against the whole
			// call. The inner catch covers failure to compile it and is reported against the
			// argument.
			try {
				AppAccess timeInSeconds = arguments.requestAppArgument("time", 0, environment);
				try {
					// There is no null check on the argument here, unlike SingleArgAppGSFunction.
					target.setAppSpace(new WaitTimeCall(timeInSeconds.getResult().createAppExpressionFinal()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException pe) {
					pe.updateError(timeInSeconds.getError());
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}
		
	};
	
	public static final GSFunctionI WAIT_UNTIL = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "waitUntil";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				// Same two-level error handling as WAIT_TIME, with the argument named
				// "conditional".
				AppAccess conditional = arguments.requestAppArgument("conditional", 0, environment);
				try {
					target.setAppSpace(new WaitUntilCall(conditional.getResult().createAppExpressionFinal()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException pe) {
					pe.updateError(conditional.getError());
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}
	};
	
	public static final GSFunctionI SET_PEN_SIZE = new SingleArgAppGSFunction("setPenSize", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSize(value);
		}		
	});
	public static final GSFunctionI CHANGE_PEN_SIZE = new SingleArgAppGSFunction("changePenSize", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSize(value);
		}		
	});
	public static final GSFunctionI SET_PEN_BRIGHTNESS = new SingleArgAppGSFunction("setPenBright", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenBrightness(value);
		}		
	});
	public static final GSFunctionI CHANGE_PEN_BRIGHTNESS = new SingleArgAppGSFunction("changePenBright", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenBrightness(value);
		}		
	});
	/**
	 * The script name says "Fade", but the command added is the pen transparency setter.
	 */
	public static final GSFunctionI SET_PEN_FADE = new SingleArgAppGSFunction("setPenFade", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenTransparency(value);
		}		
	});
	public static final GSFunctionI CHANGE_PEN_FADE = new SingleArgAppGSFunction("changePenFade", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenTransparency(value);
		}		
	});
	public static final GSFunctionI SET_GHOST_VALUE = new SingleArgAppGSFunction("setGhost", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetGhostEffect(value);
		}		
	});
	public static final GSFunctionI CHANGE_GHOST_VALUE = new SingleArgAppGSFunction("changeGhost", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeGhostEffect(value);
		}		
	});
	
	/**
	 * Evaluates its one argument and passes the value to the factory. The factory decides which
	 * command is added.
	 */
	private static final class SingleArgCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {

		private final CompiledAppExpressionI value_;
		private final SingleArgFunctionFactory functionFactory_;

		private SingleArgCall(String name, CompiledAppExpressionI value, SingleArgFunctionFactory functionFactory) {
			super(name);
			this.value_ = value;
			this.functionFactory_ = functionFactory;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI value = value_.calculateBlueprintValue(environment, callback);
			functionFactory_.executeToBlueprint(commandSet, value);
		}

	}
		
	/**
	 * Shared builder for functions that take one app-space argument at position 0. The argument
	 * name and return type are set per function.
	 */
	private static final class SingleArgAppGSFunction extends AbstractAppGSFunction {

		private final String functionName_;
		private final String argumentName_;
		private final SingleArgFunctionFactory functionFactory_;
		private final GTypeI returnType_;

		public SingleArgAppGSFunction(String functionName, String argumentName, GTypeI returnType, SingleArgFunctionFactory functionFactory) {
			this.functionName_ = functionName;
			this.argumentName_ = argumentName;
			this.returnType_ = returnType;
			this.functionFactory_ = functionFactory;
		}

		@Override
		public String getFunctionName() {
			return functionName_;
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				AppAccess value = arguments.requestAppArgument(argumentName_, 0, environment);
				// A null argument access means nothing is built and no error is reported here.
				if (value != null) {
					CompiledAppExpressionI valueFinal = null;
					try {
						valueFinal = value.getResult().createAppExpressionFinal();
					} catch (ParsingException pe) {
						pe.updateError(value.getError());
					}
					// The app is set only when compiling succeeded. After a failure the target is
					// left untouched and the error stays on the argument.
					if (valueFinal != null) {
						target.setAppSpace(new SingleArgCall(functionName_, valueFinal, functionFactory_), returnType_, functionError);
					}
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}

	}
	
	/**
	 * Lambda form of SingleArgFunctionFactory. It behaves the same as the anonymous classes above.
	 */
	public static final GSFunctionI CHANGE_PEN_SATURATION = new SingleArgAppGSFunction("changePenSaturation", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSaturation(argumentValue);
	});
	public static final GSFunctionI SET_PEN_SATURATION = new SingleArgAppGSFunction("setPenSaturation", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSaturationTo(argumentValue);
	});
	public static final GSFunctionI CHANGE_PEN_SHADE = new SingleArgAppGSFunction("changePenShade", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenShade(argumentValue);
	});
	public static final GSFunctionI SET_PEN_SHADE = new SingleArgAppGSFunction("setPenShade", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenShade(argumentValue);
	});
	/**
	 * The script name uses the spelling "setPenColor", while the command method is
	 * addSetPenColour.
	 */
	public static final GSFunctionI SET_PEN_COLOUR = new SingleArgAppGSFunction("setPenColor", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenColour(argumentValue);
	});
	public static final GSFunctionI CHANGE_PEN_HUE_S2 = new SingleArgAppGSFunction("changePenHueS2", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHueS2(argumentValue);
	});
	public static final GSFunctionI SET_PEN_HUE = new SingleArgAppGSFunction("setPenHue", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueTo(argumentValue);
	});
	public static final GSFunctionI SET_PEN_HUE_S2 = new SingleArgAppGSFunction("setPenHueS2", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueToS2(argumentValue);
	});
	public static final GSFunctionI CHANGE_PEN_HUE = new SingleArgAppGSFunction("changePenHue", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHue(argumentValue);
	});
	
	/**
	 * Builds an app-space function with two numeric arguments that returns a double. The handler
	 * only chooses which expression is created.
	 */
	private static final GSFunctionI createSimpleTwoArgMaths(final String functionName, final String firstArgName, final String secondArgName, final TwoArgMathHandlerI handler) {
		return new AbstractAppGSFunction() {
			@Override
			public String getFunctionName() {
				return functionName;
			}

			@Override
			public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
					ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
				try {
					// Both arguments are requested by name, with positions 0 and 1.
					AppAccess x = arguments.requestAppArgument(firstArgName, 0, environment);
					AppAccess y = arguments.requestAppArgument(secondArgName, 1, environment);
					if (x != null && y != null) {
						CompiledAppExpressionI xFinal = null;
						CompiledAppExpressionI yFinal = null;
						// Each argument is compiled in its own try, so errors in both are reported
						// in a single pass.
						try {
							xFinal = x.getResult().createAppExpressionFinal();
						} catch (ParsingException e) {
							e.updateError(x.getError());
						}
						try {
							yFinal = y.getResult().createAppExpressionFinal();
						} catch (ParsingException e) {
							e.updateError(y.getError());
						}
						if (xFinal != null && yFinal != null) {
							// The handler receives a mark created from the call's error output
							// along with the two compiled arguments.
							target.setAppSpace(handler.createExpression(xFinal, yFinal, functionError.createParseMark()), StandardGTypes.DOUBLE_TYPE, functionError);
						}
					}
				} catch (ParsingException pe) {
					pe.updateError(functionError);
				}
			}
		};
	}
	
	/**
	 * Arguments keep the generic names "first" and "second", in that order.
	 */
	public static final GSFunctionI ATAN2 = createSimpleTwoArgMaths("atan2", "first", "second", new TwoArgMathHandlerI() {
		@Override
		public AppExpressionI createExpression(CompiledAppExpressionI firstValue, CompiledAppExpressionI secondValue, CompileObjectMark atMark) {
			return new ATan2Call(firstValue, secondValue, atMark);
		}
	});

	public static final GSFunctionI POWER = createSimpleTwoArgMaths("pow", "first", "second", new TwoArgMathHandlerI() {
		@Override
		public AppExpressionI createExpression(CompiledAppExpressionI firstValue, CompiledAppExpressionI secondValue, CompileObjectMark atMark) {
			return new PowerCall(firstValue, secondValue, atMark);
		}
	});

	
	/**
	 * Shared builder for functions taking x at position 0 and y at position 1. It produces a void
	 * statement from createApp.
	 */
	private static abstract class AbstractCoordFunction extends AbstractAppGSFunction implements GSFunctionI {
		
		@Override
		public final void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				AppAccess x = arguments.requestAppArgument("x", 0, environment);
				AppAccess y = arguments.requestAppArgument("y", 1, environment);
				if (x != null && y != null) {
					CompiledAppExpressionI xFinal = null;
					CompiledAppExpressionI yFinal = null;
					try {
						xFinal = x.getResult().createAppExpressionFinal();
					} catch (ParsingException e) {
						e.updateError(x.getError());
					}
					try {
						yFinal = y.getResult().createAppExpressionFinal();
					} catch (ParsingException e) {
						e.updateError(y.getError());
					}
					// createApp is called only when both coordinates compiled. A failure in either
					// means no statement is set.
					if (xFinal != null && yFinal != null) {
						target.setAppSpace(createApp(xFinal, yFinal), StandardGTypes.VOID_TYPE, functionError);
					}
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}

		/**
		 * Receives coordinates that have already compiled successfully. Neither argument is null.
		 */
		public abstract AppExpressionI createApp(CompiledAppExpressionI x, CompiledAppExpressionI y);
		
	}
	
	public static final GSFunctionI GO_TO = new AbstractCoordFunction() {
		@Override
		public String getFunctionName() {
			return "goXY";
		}
		
		@Override
		public AppExpressionI createApp(CompiledAppExpressionI x, CompiledAppExpressionI y) {
			return new GoToCall(x, y);
		}
	};

	public static final GSFunctionI POINT_TO = new AbstractCoordFunction() {
		@Override
		public String getFunctionName() {
			return "pointXY";
		}
		
		@Override
		public AppExpressionI createApp(CompiledAppExpressionI x, CompiledAppExpressionI y) {
			return new PointToCall(x, y);
		}
	};
}
