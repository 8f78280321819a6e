package org.syrabex.glitter.script.library;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.binfunc.BinAddition;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.util.CompiledMacroToAppExpression;
import org.syrabex.glitter.script.util.PrecompiledAppExpression;
import org.syrabex.glitter.script.util.PrecompiledMacroExpression;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Built-in script functions. Each public GSFunctionI constant pairs a script-visible name with a
 * buildUsage that checks arguments and hands the target an expression plus its result type.
 */
public class StandardGSFunctions {
	/**
	 * Shared call objects reused by every getSize and getHeading usage, rather than built per
	 * call.
	 */
	private final static SimpleCall GET_SIZE_CALL = new SimpleCall ("getSize", StandardBPExpressions.SPRITE_SIZE);
	private final static SimpleCall GET_HEADING_CALL = new SimpleCall ("getHeading", StandardBPExpressions.SPRITE_HEADING);
	/**
	 * Statement form of setHeading. It holds the already-finalized angle expression and, at
	 * blueprint time, emits one set-heading command on the general app target.
	 */
	private final static class SetHeadingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI angle_;
		private SetHeadingCall (CompiledAppExpressionI angle) {
			super ("setHeading");
			this.angle_ = angle;
		}
		@Override
		public void executeToBlueprint (BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			// The angle is evaluated before the command is added. If evaluation throws
			// AlgorithmHaltedException, no set-heading command is emitted.
			final BPItemI angleValue = this.angle_.calculateBlueprintValue (environment, callback);
			commandSet.setAsGeneralAppTarget (CompileObjectMark.NULL_MARK).addSetHeading (angleValue);
		}
	}
	/**
	 * Same shape as SetHeadingCall, but the command emitted is a set-angle command.
	 */
	private final static class SetAngleCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI angle_;
		private SetAngleCall (CompiledAppExpressionI angle) {
			super ("setHeading");
			this.angle_ = angle;
		}
		@Override
		public void executeToBlueprint (BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			final BPItemI angleValue = this.angle_.calculateBlueprintValue (environment, callback);
			commandSet.setAsGeneralAppTarget (CompileObjectMark.NULL_MARK).addSetAngle (angleValue);
		}
	}
	/**
	 * Value-only expression with no arguments, so one shared instance serves every call.
	 */
	private final static class GetUserNameCall extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
		public final static GetUserNameCall INSTANCE = new GetUserNameCall ();
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement () throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement ("getUserName");
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal () throws ParsingException {
			return this;
		}
		@Override
		public BPItemI calculateBlueprintValue (ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.GET_USER_NAME;
		}
	}
	/**
	 * Same pattern as GetUserNameCall, yielding the fixed is-clone blueprint value.
	 */
	private final static class IsCloneCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
		public final static IsCloneCall INSTANCE = new IsCloneCall ();
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement () throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement ("isClone");
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal () throws ParsingException {
			return this;
		}
		@Override
		public BPItemI calculateBlueprintValue (ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_CLONE;
		}
	}
	private final static class IsServerCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
		public final static IsServerCall INSTANCE = new IsServerCall ();
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement () throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement ("isServer");
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal () throws ParsingException {
			return this;
		}
		@Override
		public BPItemI calculateBlueprintValue (ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_SERVER;
		}
	}
	private final static class IsClientCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
		public final static IsClientCall INSTANCE = new IsClientCall ();
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement () throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement ("isClient");
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal () throws ParsingException {
			return this;
		}
		@Override
		public BPItemI calculateBlueprintValue (ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_CLIENT;
		}
	}
	/**
	 * Base for functions bound to app space. queryExecutionSpace is final, so subclasses cannot
	 * report another space.
	 */
	abstract static class AbstractAppGSFunction implements GSFunctionI {
		@Override
		public final void queryExecutionSpace (GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsApp ();
		}
	}
	public final static GSFunctionI GET_USER_NAME = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getUserName";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// checkNoArguments does not stop this method, so the target is set even when extra
			// arguments were given.
			arguments.checkNoArguments (functionError);
			target.setAppSpace (GetUserNameCall.INSTANCE, StandardGTypes.STRING_TYPE, functionError);
		}
	};
	/**
	 * Builds a zero-argument app function whose result is the given fixed expression, typed
	 * boolean. The same result object is shared by every usage.
	 */
	private final static GSFunctionI createSimpleIsFunction (final String functionName, final AppExpressionI result) {
		return new AbstractAppGSFunction () {
			@Override
			public String getFunctionName () {
				return functionName;
			}
			@Override
			public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
				arguments.checkNoArguments (functionError);
				target.setAppSpace (result, StandardGTypes.BOOLEAN_TYPE, functionError);
			}
		};
	}
	public final static GSFunctionI IS_CLONE = createSimpleIsFunction ("isClone", IsCloneCall.INSTANCE);
	public final static GSFunctionI IS_CLIENT = createSimpleIsFunction ("isClient", IsClientCall.INSTANCE);
	public final static GSFunctionI IS_SERVER = createSimpleIsFunction ("isServer", IsServerCall.INSTANCE);
	public final static GSFunctionI SET_HEADING = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setHeading";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// Two error levels. The outer catch covers failure to obtain argument 0 and reports
			// against the whole call. The inner catch covers failure to finalize that argument and
			// reports against the argument's own error target.
			try {
				final FunctionArgumentValueAccessI.AppAccess angle = arguments.requestAppArgument ("value", 0, environment);
				try {
					target.setAppSpace (new SetHeadingCall (angle.getResult ().createAppExpressionFinal ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (angle.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	public final static GSFunctionI SET_ANGLE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setAngle";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess angle = arguments.requestAppArgument ("value", 0, environment);
				try {
					target.setAppSpace (new SetAngleCall (angle.getResult ().createAppExpressionFinal ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (angle.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	/**
	 * Evaluates its single argument and looks up a sprite by that value. Like the other value-only
	 * expressions, it cannot be used as a statement.
	 */
	public final static class FindSpriteExpression extends AbstractAppExpression implements CompiledAppExpressionI {
		private final CompiledAppExpressionI who_;
		private FindSpriteExpression (CompiledAppExpressionI who) {
			this.who_ = who;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement () throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement ("findSprite");
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal () throws ParsingException {
			return this;
		}
		@Override
		public BPItemI calculateBlueprintValue (ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
			// The argument is evaluated first, and its blueprint value is passed to the lookup.
			BPItemI whoValue = this.who_.calculateBlueprintValue (environment, callback);
			return StandardBPExpressions.findSprite (whoValue);
		}
	}
	public final static GSFunctionI FIND_SPRITE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "findSprite";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess who = arguments.requestAppArgument ("who", 0, environment);
				try {
					target.setAppSpace (new FindSpriteExpression (who.getResult ().createAppExpressionFinal ()), StandardGTypes.STRING_TYPE, functionError);
				} catch (ParsingException e) {
					e.updateError (who.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	/**
	 * Zero-argument statements that share one instance each and produce no value (void type).
	 */
	public final static GSFunctionI GO_TO_MOUSE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "goMouse";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			target.setAppSpace (GoToMouseExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};	
	public final static GSFunctionI POINT_TO_MOUSE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "pointMouse";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			target.setAppSpace (PointToMouseExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};
	public final static GSFunctionI POINT_TO_RANDOM = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "pointRandom";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			target.setAppSpace (PointToRandomExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};	
	public final static GSFunctionI GO_TO_RANDOM = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "goRandom";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			target.setAppSpace (GoToRandomExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};
	// Joins arguments into one string expression; stays in macro space until an app-space argument appears.
	private final static class JoinBuilder extends AbstractGeneralExpressionTarget {
		private CompiledMacroExpressionI lastCompiledMacro_ = null;
		private CompiledAppExpressionI lastCompiledApp_ = null;
		public JoinBuilder () {
		}
		/**
		 * Pushes the accumulated join to the target, with an app result taking precedence over a
		 * macro one. If neither field was ever set, for example because every argument failed, the
		 * target is left unset.
		 */
		public void transfer (ExpressionTargetI target, ErrorOutput functionError) {
			if (this.lastCompiledApp_ != null) {
				target.setAppSpace (new PrecompiledAppExpression (this.lastCompiledApp_), StandardGTypes.STRING_TYPE, functionError);
			} else if (this.lastCompiledMacro_ != null) {
				target.setMacroSpace (new PrecompiledMacroExpression (this.lastCompiledMacro_), StandardGTypes.STRING_TYPE, functionError);
			}
		}
		@Override
		public void setMacroSpace (MacroExpressionI result, GTypeI argType, ErrorTarget argError) {
			try {
				if (this.lastCompiledApp_ == null) {
					final CompiledMacroExpressionI compiled = result.createMacroExpressionFinal ();
					if (this.lastCompiledMacro_ != null) {
						this.lastCompiledMacro_ = BinAddition.buildJoinMacro (this.lastCompiledMacro_, compiled, argError);
					} else {
						this.lastCompiledMacro_ = compiled;
					}
				} else {
					// Conversion takes this argument's parse mark, so problems in the converted
					// macro are tied to this argument.
					final CompiledAppExpressionI compiled = result.convertToAppExpression (argError.createParseMark ()).createAppExpressionFinal ();
					this.lastCompiledApp_ = BinAddition.buildJoinApp (this.lastCompiledApp_, compiled);
				}
			} catch (ParsingException e) {
				e.updateError (argError);
			}
		}
		@Override
		public void setAppSpace (AppExpressionI result, GTypeI argType, ErrorTarget argError) {
			try {
				if (this.lastCompiledApp_ == null) {
					final CompiledAppExpressionI compiled = result.createAppExpressionFinal ();
					if (this.lastCompiledMacro_ != null) {
						// Example: join("a", "b", x, "c") with x app-only. "a" and "b" first form
						// a macro join. At x that macro is wrapped as an app expression and joined
						// with x. "c" is then converted and appended, giving join(join(macro(a+b),
						// x), c) in app space.
						this.lastCompiledApp_ = BinAddition.buildJoinApp (new CompiledMacroToAppExpression (this.lastCompiledMacro_, argError.createParseMark ()), compiled);
						// Cleared to keep the rule that at most one of the two fields is non-null
						// once an app argument has arrived.
						this.lastCompiledMacro_ = null;
					} else {
						this.lastCompiledApp_ = compiled;
					}
				} else {
					final CompiledAppExpressionI compiled = result.createAppExpressionFinal ();
					this.lastCompiledApp_ = BinAddition.buildJoinApp (this.lastCompiledApp_, compiled);
				}
			} catch (ParsingException e) {
				e.updateError (argError);
			}
		}
	}
	public final static GSFunctionI JOIN_FUNCTION = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "join";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// Only unnamed arguments are counted. With fewer than two, the error is raised and the
			// target is never set.
			final int variableCount = arguments.getUnnamedArgumentCount ();
			if (variableCount < 2) {
				GlitterCompileErrors.setExpectingAtLeastArguments (2, functionError);
			} else {
				final JoinBuilder builder = new JoinBuilder ();
				// The builder receives each unnamed argument through its setMacroSpace or
				// setAppSpace, and that is where the join is assembled.
				arguments.requestAllUnnamed (builder, true, environment);
				builder.transfer (target, functionError);
			}
		}
	};
	public final static GSFunctionI SET_BACKDROP = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setBackdrop";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess size = arguments.requestAppArgument ("name", 0, environment);
				try {
					// Besides the finalized argument, the call keeps a parse mark of the whole
					// function call, taken while building.
					target.setAppSpace (new SetBackdropCall (size.getResult ().createAppExpressionFinal (), functionError.createParseMark ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (size.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	/**
	 * Statement that emits nothing at blueprint time, for functions that have a name but no
	 * effect.
	 */
	private final static class DummyStatementCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final String functionName_;
		private DummyStatementCall (String functionName) {
			super (functionName);
			this.functionName_ = functionName;
		}
		@Override
		public void executeToBlueprint (BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
		}
	}
	/**
	 * Does not inspect its arguments, and reports general space rather than app space. So unlike
	 * AbstractAppGSFunction subclasses, it is not tied to app execution.
	 */
	private final static class DummyFunction implements GSFunctionI {
		private final String functionName_;
		public DummyFunction (String functionName) {
			this.functionName_ = functionName;
		}
		@Override
		public String getFunctionName () {
			return this.functionName_;
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (new DummyStatementCall (this.functionName_), StandardGTypes.VOID_TYPE, functionError);
		}
		@Override
		public void queryExecutionSpace (GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsGeneral ();
		}		
	}
	public final static GSFunctionI SET_COSTUME = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setCostume";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess size = arguments.requestAppArgument ("name", 0, environment);
				try {
					// Same two-level error handling as setHeading. Failures to obtain the argument
					// go to the call, and failures to finalize it go to the argument.
					target.setAppSpace (new SetCostumeCall (size.getResult ().createAppExpressionFinal (), functionError.createParseMark ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (size.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	public final static GSFunctionI SET_SIZE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setSize";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess size = arguments.requestAppArgument ("value", 0, environment);
				try {
					target.setAppSpace (new SetSizeCall (size.getResult ().createAppExpressionFinal ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (size.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	/**
	 * Getter functions that hand over a shared call object typed double. No argument check is made
	 * in these methods.
	 */
	public final static GSFunctionI GET_SIZE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getSize";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_SIZE_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_HEADING = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getHeading";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_HEADING_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_ANGLE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getAngle";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_ANGLE_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_CURRENT_DAY = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "currentDay";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// "currentDay" is the day-of-week call, typed int.
			target.setAppSpace (StandardGSFunctions.GET_CURRENT_DAY_OF_WEEK_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_CURRENT_DATE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "currentDate";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_CURRENT_DATE_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_CURRENT_MONTH = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "currentMonth";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_CURRENT_MONTH_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};	
}
