package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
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
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractMacroExpression;
import org.syrabex.glitter.script.lang.expression.AbstractSpriteMacroStatement;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class StandardGSFunctions {


	/**
	 * Stateless, so one shared INSTANCE serves every use of stamp.
	 */
	public static final class StampCostumeExpression extends AbstractSimpleStatement implements
			AppExpressionI, CompiledAppStatementI {
		public static final StampCostumeExpression INSTANCE = new StampCostumeExpression();
		private StampCostumeExpression() {
			super("stamp");
		}
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStampCostume();
		}
	}

	public static final class NoRotateExpression extends AbstractSimpleStatement implements
			AppExpressionI, CompiledAppStatementI {
		public static final NoRotateExpression INSTANCE = new NoRotateExpression();
		private NoRotateExpression() {
			super("makeNoRotate");
		}
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNoRotate();
		}
	}

	public static final class CheckEdgeExpression extends AbstractSimpleStatement implements
			AppExpressionI, CompiledAppStatementI {
		public static final 
			CheckEdgeExpression INSTANCE = new CheckEdgeExpression();
		/**
		 * This constructor is public, unlike the other singletons', so instances besides INSTANCE
		 * can be created.
		 */
		public CheckEdgeExpression() {
			super("checkEdgeBounce");
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addCheckEdgeBounce();
		}
	}

	/**
	 * Base for script statements that cannot be used where a value is expected. Subclasses
	 * implement the ExecuteBlueprintGeneralData form of executeToBlueprint. Using one as an
	 * expression raises a compile error naming glitterFunctionName_.
	 */
	private static abstract class SimpleNonImmediateStatement extends AbstractGeneralExpression
			implements AppExpressionI, CompiledAppStatementI {
		
		private final String glitterFunctionName_;
		
		protected SimpleNonImmediateStatement(String glitterFunctionName) {
			glitterFunctionName_ = glitterFunctionName;
		}
		
		@Override
		public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			// The statement is already in compiled form, so it serves as its own compiled
			// statement.
			return this;
		}

		@Override
		public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
		}

	}

	/**
	 * Each call pairs the script function name with its blueprint expression. The GSFunctionI
	 * constants below reuse these shared instances instead of creating new ones per use.
	 */
	private static final SimpleCall GET_VOLUME_CALL =
			new SimpleCall("getVolume", StandardBPExpressions.GET_VOLUME);
	private static final SimpleCall GET_CURRENT_YEAR_CALL =
			new SimpleCall("currentYear", StandardBPExpressions.CURRENT_YEAR);
	private static final SimpleCall GET_CURRENT_HOUR_CALL =
			new SimpleCall("currentHour", StandardBPExpressions.CURRENT_HOUR);
	private static final SimpleCall GET_CURRENT_MINUTE_CALL =
			new SimpleCall("currentMinute", StandardBPExpressions.CURRENT_MINUTE);
	private static final SimpleCall GET_CURRENT_SECOND_CALL =
			new SimpleCall("currentSecond", StandardBPExpressions.CURRENT_SECOND);

	
	private static final class ChangeSizeCall extends AbstractSimpleStatement implements AppExpressionI,
			CompiledAppStatementI {

		private final CompiledAppExpressionI size_;
		private ChangeSizeCall(CompiledAppExpressionI size) {
			super("changeSize");
			size_ = size;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			// The size expression is evaluated to a blueprint value first, so the value passed to
			// the command is already calculated. The amount is added to the current size rather
			// than replacing it.
			final BPItemI sizeValue =
					size_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK)
					.addAddToSize(sizeValue);
		}

	}

	/**
	 * Functions built on this base always compile into app space. The final override stops
	 * subclasses from choosing another space.
	 */
	abstract static class
		AbstractAppGSFunction implements GSFunctionI {
		@Override
		public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsApp();
		}
	}

	/**
	 * These functions report general space, which lets buildUsage pick the macro or app form per
	 * call.
	 */
	private static abstract class AbstractMultiSpcaeGSFunction implements GSFunctionI {
		@Override
		public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsGeneral();
		}
	}
	
	public static final GSFunctionI GET_CURRENT_YEAR =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentYear";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// currentYear, currentHour, currentMinute and currentSecond are typed as int.
			// getVolume is typed as double.
			target.setAppSpace(GET_CURRENT_YEAR_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};

	public static final GSFunctionI GET_CURRENT_SECOND =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentSecond";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_SECOND_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public static final GSFunctionI GET_CURRENT_MINUTE =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentMinute";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_MINUTE_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public static final GSFunctionI GET_CURRENT_HOUR =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentHour";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_HOUR_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};

	public static final GSFunctionI GET_VOLUME =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "getVolume";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_VOLUME_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};

	public static final GSFunctionI CLONE_SELF =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "clone";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// The self-clone is registered with the compile environment at the call's parse
			// position before the statement is emitted. This happens on every use of clone.
			environment
					.registerSelfClone(functionError.createParseMark());
			target.setAppSpace(CLONE_CALL, StandardGTypes.VOID_TYPE, functionError);
		}
	};

	/**
	 * This field is declared after CLONE_SELF but is read only inside CLONE_SELF's buildUsage.
	 * That method runs after class initialisation has finished, so the forward reference resolves.
	 * Reading it from a field initialiser above this line would see null.
	 */
	private static final AbstractSimpleStatement CLONE_CALL =
			new AbstractSimpleStatement("clone") {
			@Override
			public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
					ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
					throws AlgorithmHaltedException {
				commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK)
					.addSelfClone();
			}
	};

	public static final GSFunctionI CHANGE_SIZE =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "changeSize";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// The two catch blocks report to different places. A failure to fetch argument "value"
			// at index 0 is reported against the whole call through functionError. A failure to
			// turn a fetched argument into an app expression is reported against that argument's
			// own error location.
			try {
				final FunctionArgumentValueAccessI.AppAccess size =
						arguments.requestAppArgument("value", 0, environment);
				try {
					// createAppExpressionFinal throws when the argument cannot yield a value. One
					// example is a statement-only function such as those built on
					// SimpleNonImmediateStatement.
					target.setAppSpace(
							new ChangeSizeCall(
									size.getResult().createAppExpressionFinal()),
							StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) {
					e.updateError(size.getError());
				}
			} catch (ParsingException e) {
				e.updateError(functionError);
			}
		}
	};


	public static final AppExpressionI TO_FRONT_EXPRESSION =
			new AbstractSimpleStatement("toFront") {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addToFront();
		}};

	public static final AppExpressionI TO_BACK_EXPRESSION =
			new AbstractSimpleStatement("toBack") {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addToBack();
		}
	};

	/**
	 * The stage variant is deliberately empty, so this statement may appear at stage root level.
	 * The C64 variant only logs and dumps the stack.
	 */
	private static final AbstractRootLevelStatement
			ROOT_LEVEL_NORMAL_ROTATE_EXPRESSION =
				new AbstractRootLevelStatement() {

			@Override
			public void executeGeneralStage(GStageDetailsI stageDetails,
					GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
					throws AlgorithmHaltedException {
				/** nothing to do */
			}

			@Override
			public void executeGeneralSprite(GSpriteDetailsI details,
					GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
					throws AlgorithmHaltedException {
				details.setNormalRotation();
			}

			@Override
			public void executeC64Stage(GRuntimeEnvironmentI environment,
					AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
				environment.debugMessage("Unexpected c64 usage in root level");
				Thread.dumpStack();
			}};

	public static final AppExpressionI NORMAL_ROTATE_EXPRESSION =
			new AbstractSimpleStatement("makeNormalRotate") {
			@Override
			public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
					ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
					throws AlgorithmHaltedException {
				commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNormalRotate();
			}
	};

	/**
	 * Root-level statements valid only for sprites. The stage and C64 paths print a debug message
	 * and a stack trace and then return normally, so misuse does not halt execution. Subclasses
	 * supply only executeGeneralSprite.
	 */
	private static abstract class AbstractSpriteDetailsOnlyRootLevelStatement
			extends AbstractRootLevelStatement
			implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
		@Override
		public final void executeGeneralStage(GStageDetailsI stageDetails,
				GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			environment.debugMessage("Unexpected stage usage in sprite");
			Thread.dumpStack();
		}
		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			environment.debugMessage("Unexpected c64 usage in sprite");
			Thread.dumpStack();
		}
	}

	/**
	 * Mirror of the sprite-only base. The sprite path is final and only logs, and it writes to
	 * Debug rather than to the environment's debug output.
	 */
	private static abstract class AbstractStageDetailsOnlyRootLevelStatement
			extends AbstractRootLevelStatement
			implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
		@Override
		public final void executeGeneralSprite(GSpriteDetailsI spriteDetails,
				GRuntimeEnvironmentI surroundingEnvironment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			Debug.println("Unexpected....");
			Thread.dumpStack();
		}

		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			environment.debugMessage("Unexpected c64 usage in stage");
			Thread.dumpStack();
		}
	}

	abstract static class AbstractRootLevelStatement
			extends AbstractMacroExpression
			implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {

		/**
		 * A private constructor means only classes nested in StandardGSFunctions can extend this
		 * base.
		 */
		private AbstractRootLevelStatement() {
			/** nothing */
		}

		/**
		 * algorithmCallback is captured by the anonymous query. Every variant receives the same
		 * callback that this method was given.
		 */
		@Override
		public void executeToBlueprint(
				ExecuteBlueprintRootEnvironmentI data,
				final AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// dispatch to the stage, sprite or C64 variant of this statement
			data.querySpecifics(new ExecuteBlueprintRootEnvironmentI.SpecificsQueryI() {
				@Override
				public void stage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment)
						throws AlgorithmHaltedException {
					executeGeneralStage(stageDetails, environment, algorithmCallback);
				}

				@Override
				public void sprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment)
						throws AlgorithmHaltedException {
					executeGeneralSprite(spriteDetails, environment, algorithmCallback);
				}

				@Override
				public void c64(GRuntimeEnvironmentI environment) throws AlgorithmHaltedException {
					executeC64Stage(environment, algorithmCallback);
				}
			});
		}

		/**
		 * Root-level statements never produce a value, so requesting one is a compile error.
		 */
		@Override
		public final CompiledMacroExpressionI createMacroExpressionFinal()
				throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}

		@Override
		public final CompiledMacroStatementI convertToMacroStatement()
				throws ParsingException {
			return this;
		}

		/**
		 * These statements exist only in macro space. Any attempt to use them as runtime app code
		 * is rejected.
		 */
		@Override
		public final AppExpressionI convertToAppExpression(
				CompileObjectMark parseMark) throws ParsingException {
			throw GlitterCompileErrors.createRequiresMacroSpace();
		}

	}

	public static final AbstractSpriteDetailsOnlyRootLevelStatement
			ROOT_LEVEL_LEFT_RIGHT_ROTATE_EXPRESSIION =
			new AbstractSpriteDetailsOnlyRootLevelStatement() {
				@Override
				public void executeGeneralSprite(GSpriteDetailsI spriteDetails,
						GRuntimeEnvironmentI environment,
						AlgorithmCallback algorithmCallback)
						throws AlgorithmHaltedException {
					spriteDetails.setLeftRightRotation();
				}};

	public static final AbstractSpriteDetailsOnlyRootLevelStatement
			ROOT_LEVEL_NO_ROTATE_EXPRESSIION =
			new AbstractSpriteDetailsOnlyRootLevelStatement() {
				@Override
				public void executeGeneralSprite(GSpriteDetailsI spriteDetails,
						GRuntimeEnvironmentI environment,
						AlgorithmCallback algorithmCallback)
						throws AlgorithmHaltedException {
					spriteDetails.setNoRotation();
				}};


	/**
	 * Stateless statement. INSTANCE is shared across all uses.
	 */
	public static final class StopAllScriptsExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopAllScriptsExpression INSTANCE = new StopAllScriptsExpression();
		private StopAllScriptsExpression() {
			super("stopAll");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addStopAllScripts();
		}
	}

	public static final class StopObjectScriptsExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopObjectScriptsExpression INSTANCE = new StopObjectScriptsExpression();
		private StopObjectScriptsExpression() {
			super("stopObject");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addStopAllObjectScripts();
		}
	}

	public static final class StopOtherScriptsExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopOtherScriptsExpression INSTANCE = new StopOtherScriptsExpression();
		private StopOtherScriptsExpression() {
			super("stopOthers");
		}

		/**
		 * Unlike stop, stopAll and stopObject, which call data directly, this command goes through
		 * the current immediate command set, as the simple app statements do.
		 */
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data
				.getCurrentImmedateCommandSet()
				.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK)
				.addStopOtherScripts();
		}
	}

	public static final class StopThisScriptExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopThisScriptExpression INSTANCE = new StopThisScriptExpression();
		private StopThisScriptExpression() {
			super("stop");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addStopThisScript();
		}
	}

	/**
	 * This is macro-time setup: it sets the sprite's initial visibility rather than emitting a
	 * runtime show command.
	 */
	public static final class ShowSpriteMacroExpression
			extends AbstractSpriteMacroStatement
			implements MacroExpressionI, CompiledMacroStatementI {
		public static final ShowSpriteMacroExpression INSTANCE =
				new ShowSpriteMacroExpression();
		private ShowSpriteMacroExpression() {
			/** nothing */
		}

		@Override
		public void executeGeneralSprite(GSpriteDetailsI details,
				GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			details.setInitialVisible(true);
		}
	}


	public static final GSFunctionI CHECK_EDGE_BOUNCE =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "checkEdgeBounce";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// buildUsage declares no ParsingException, so this check reports through
			// functionError. The target is set whether or not arguments were passed.
			arguments.checkNoArguments(functionError);
			target.setAppSpace(CheckEdgeExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};

	public static final GSFunctionI SET_NO_ROTATE =
			new AbstractMultiSpcaeGSFunction() {
		@Override
		public String getFunctionName() {
			return "makeNoRotate";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			// The macro form is used when the caller asks for it or when compiling at root level.
			// Every other case becomes a runtime app command. At root level on a stage, the
			// sprite-only macro logs a message and dumps the stack rather than failing the
			// compile.
			if (useMacroVersionIfAvailable || environment.isRootLevel()) {
				target.setMacroSpace(ROOT_LEVEL_NO_ROTATE_EXPRESSIION, StandardGTypes.VOID_TYPE, functionError);
			} else {
				target.setAppSpace(NoRotateExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
			}
		}
	};

	public static final GSFunctionI SET_NORMAL_ROTATE =
			new AbstractMultiSpcaeGSFunction() {
		@Override
		public String getFunctionName() {
			return "makeNormalRotate";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			// Same choice as makeNoRotate. The difference is that the root-level normal-rotate
			// statement silently does nothing on a stage instead of logging.
			if (useMacroVersionIfAvailable || environment.isRootLevel()) {
				target.setMacroSpace(ROOT_LEVEL_NORMAL_ROTATE_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
			} else {
				target.setAppSpace(NORMAL_ROTATE_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
			}
		}
	};
	
	public static final GSFunctionI STAMP_COSTUME =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "stamp";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			target.setAppSpace(StampCostumeExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};


}
