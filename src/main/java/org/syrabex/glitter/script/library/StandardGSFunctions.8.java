package org.syrabex.glitter.script.library;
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
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.explibrary.AppStringCharAtOperation;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class StandardGSFunctions {
	/**
	 * Compiled node for a key-press test. It is usable only as an expression; placing it as a
	 * statement raises a compile error.
	 */
	private static final class KeyPressedCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{

		private KeyPressedCall(CompiledAppExpressionI key) {
			super();
			this.key_ = key;
		}

		private final CompiledAppExpressionI key_;

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("keyPressed");
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			// Already in compiled form, since this class is its own compiled expression, so
			// finalising returns the same instance.
			return this;
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			// The key is evaluated on every blueprint calculation and wrapped in a fresh
			// KeyPressed node.
			final BPItemI keyValue = this.key_.calculateBlueprintValue(environment, callback);
			return new StandardBPExpressions.KeyPressed(keyValue);
		}
	}

	/**
	 * Holds no state, so the single shared INSTANCE serves every call site.
	 */
	private static final class IsMousePressedCall extends AbstractAppExpression implements AppExpressionI,
	CompiledAppExpressionI {

		public static final IsMousePressedCall INSTANCE = new IsMousePressedCall();

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("isMousePressed");
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			// Every evaluation yields the same shared blueprint constant.
			return StandardBPExpressions.IS_MOUSE_PRESSED;
		}
	
	}

	private static final class GlideToCall extends SimpleNonImmediateStatement implements AppExpressionI , CompiledAppStatementI {

		private GlideToCall(CompiledAppExpressionI x,
				CompiledAppExpressionI y, CompiledAppExpressionI time) {
			super("glideTo");
			this.x_ = x;
			this.y_ = y;
			this.time_ = time;
		}
		
		private final CompiledAppExpressionI x_;
		private final CompiledAppExpressionI y_;
		private final CompiledAppExpressionI time_;
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// The blueprint values are computed in x, y, time order before the glide command is
			// added. Any side effects of those expressions happen in that order.
			final BPItemI xValue = this.x_.calculateBlueprintValue(data, algorithmCallback);
			final BPItemI yValue = this.y_.calculateBlueprintValue(data, algorithmCallback);
			final BPItemI timeValue = this.time_.calculateBlueprintValue(data, algorithmCallback);
			data.addGlideToXY(xValue, yValue, timeValue);
		}

	}

	private static final class GlideToSpriteCall extends SimpleNonImmediateStatement implements AppExpressionI , CompiledAppStatementI {

		private GlideToSpriteCall(SpriteAccessExpressionI targetSprite,
				CompiledAppExpressionI time) {
			super("glideToSprite");
			this.targetSpriteExpression_ = targetSprite;
			this.time_ = time;
		}
		
		private final CompiledAppExpressionI time_;
		private final SpriteAccessExpressionI targetSpriteExpression_;
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			final BPItemI timeValue = this.time_.calculateBlueprintValue(data, algorithmCallback);
			// Only the time is evaluated here. Building the glide command itself is left to the
			// sprite access expression, which receives the data to add it to.
			this.targetSpriteExpression_.createGlideToCommand(timeValue, data);
		}

	}

	
	private static final class GlideToRandomCall extends SimpleNonImmediateStatement implements AppExpressionI , CompiledAppStatementI {

		private GlideToRandomCall(CompiledAppExpressionI time) {
			super("glideToRandom");
			this.time_ = time;
		}
		
		private final CompiledAppExpressionI time_;
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			final BPItemI timeValue = this.time_.calculateBlueprintValue(data, algorithmCallback);
			data.addGlideToRandom(timeValue);
		}

	}

	private static final class GlideToMouseCall extends SimpleNonImmediateStatement implements AppExpressionI , CompiledAppStatementI {

		private GlideToMouseCall(CompiledAppExpressionI time) {
			super("glideToMouse");
			this.time_ = time;
		}
		
		private final CompiledAppExpressionI time_;
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			final BPItemI timeValue = this.time_.calculateBlueprintValue(data, algorithmCallback);
			data.addGlideToMouse(timeValue);
		}

	}

	/**
	 * Base for every function in this class. queryExecutionSpace is final, so each of them always
	 * marks the execution space as app.
	 */
	static abstract class AbstractAppGSFunction implements GSFunctionI{

		@Override
		public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsApp();
		}
		
	}
	
	public static final GSFunctionI GLIDE_TO_X_Y = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "glideTo";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			
			// Errors raised while requesting the arguments are caught by the outer handler and
			// reported against the call as a whole. Errors from finalising one argument are
			// reported against that argument's own error output instead.
			try{
				final FunctionArgumentValueAccessI.AppAccess x = arguments.requestAppArgument("x", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess y = arguments.requestAppArgument("y", 1, environment);
				final FunctionArgumentValueAccessI.AppAccess time = arguments.requestAppArgument("time", 2, environment);

				if (x != null && y != null && time != null ){
					CompiledAppExpressionI xFinal = null;
					CompiledAppExpressionI yFinal = null;
					CompiledAppExpressionI timeFinal = null;
					// Each argument is finalised in its own try, so a failure in x still lets y
					// and time be checked and reported. The statement is built only when all three
					// succeed; any single failure leaves the target unset.
					try{
						xFinal = x.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(x.getError());
					}					
					try{
						yFinal = y.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(y.getError());
					}					
					try{
						timeFinal = time.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(time.getError());
					}					
					if (xFinal != null && yFinal != null && timeFinal != null){
						target.setAppSpace(
								new GlideToCall(xFinal, yFinal, timeFinal),
								StandardGTypes.VOID_TYPE, functionError);
					}
				}
				
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		
		}
	};

	public static final GSFunctionI GLIDE_TO_SPRITE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "glideToSprite";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.MacroAccess sprite = arguments.requestMacroArgumentQuiet("sprite", 0, true, functionError, environment);
				final FunctionArgumentValueAccessI.AppAccess time = arguments.requestAppArgument("time", 1, environment);

				// Time is finalised before the sprite is converted, so an error in time is still
				// reported when the sprite conversion also fails. The call is only built when both
				// succeed.
				if (sprite != null && time != null ){
					CompiledAppExpressionI timeFinal = null;
					try{
						timeFinal = time.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(time.getError());
					}					
					try{
						// Sprite conversion errors go to the sprite argument's error output, not
						// to the function's.
						final SpriteAccessExpressionI spriteExpression = sprite.getResult().convertToSpriteAccessExpressionMacro(sprite.getError().createParseMark());
						if (timeFinal != null){
							target.setAppSpace(
									new GlideToSpriteCall(spriteExpression, timeFinal),
									StandardGTypes.VOID_TYPE, functionError);
						}
					}
					catch(ParsingException e){
						e.updateError(sprite.getError());
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	/**
	 * Shared argument handling for glides that take only a time. buildUsage is final; subclasses
	 * supply just finish, which is called only with a successfully finalised time.
	 */
	private static abstract class AbstractSimpleGlideTo extends AbstractAppGSFunction implements GSFunctionI{

		public final void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess time = arguments.requestAppArgument("time", 0, environment);

				if (time != null ){
					CompiledAppExpressionI timeFinal = null;
					try{
						timeFinal = time.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(time.getError());
					}					
					if (timeFinal != null){
						// Not reached when time failed to finalise; the error has already been
						// reported on the time argument.
						this.finish(timeFinal, target, functionError);
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
		
		abstract void finish(CompiledAppExpressionI time,
				ExpressionTargetI target, 
				ErrorOutput error);
	}
	
	public static final GSFunctionI GLIDE_TO_RANDOM = new AbstractSimpleGlideTo() {
		@Override
		public String getFunctionName() {
			return "glideToRandom";
		}

		@Override
		void finish(CompiledAppExpressionI time,
				ExpressionTargetI target, 
				ErrorOutput error){
			target.setAppSpace(new GlideToRandomCall(time), StandardGTypes.VOID_TYPE, error);
		}

	};

	public static final GSFunctionI GLIDE_TO_MOUSE = new AbstractSimpleGlideTo() {
		@Override
		public String getFunctionName() {
			return "glideToMouse";
		}

		void finish(CompiledAppExpressionI time,
				ExpressionTargetI target, 
				ErrorOutput error){
			target.setAppSpace(new GlideToMouseCall(time), StandardGTypes.VOID_TYPE, error);

		}

	};

	public static final GSFunctionI RANDOM_INT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "randomInt";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess from = arguments.requestAppArgument("from", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess to = arguments.requestAppArgument("to", 1, environment);
				// Both bounds are checked against the int type. The call is built only when both
				// checks produce a compiled result.
				final CompiledAppExpressionI fromResult = from.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
				final CompiledAppExpressionI toResult = to.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
				if (fromResult != null && toResult != null){
					target.setAppSpace(new RandomIntCall(fromResult, toResult), StandardGTypes.INT_TYPE, functionError);
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	public static final GSFunctionI RANDOM_FLOAT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "random";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess from = arguments.requestAppArgument("from", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess to = arguments.requestAppArgument("to", 1, environment);
				// Same as randomInt but with double bounds, and the call is typed as double.
				final CompiledAppExpressionI fromResult = from.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
				final CompiledAppExpressionI toResult = to.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
				if (fromResult != null && toResult != null){
					target.setAppSpace(new RandomDoubleCall(fromResult, toResult), StandardGTypes.DOUBLE_TYPE, functionError);
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	/**
	 * Builds a key-press function under the given name. Both instances share the same call node
	 * and differ only in the type they declare to the caller.
	 */
	private static final GSFunctionI createKeyPressed(final String name, final GTypeI returnType){
		return new AbstractAppGSFunction() {
			@Override
			public String getFunctionName() {
				return name;
			}

			@Override
			public void buildUsage(ExpressionTargetI target,
					FunctionArgumentValueAccessI arguments,
					ErrorOutput functionError,
					boolean useMacroVersionIfAvailable,
					GSExecutionEnvironmentI environment) {

				try{
					final FunctionArgumentValueAccessI.AppAccess key = arguments.requestAppArgument("key", 0, environment);
					try{
						// Errors finalising the key are reported against the key argument's own
						// error output. Errors requesting it are reported against the call.
						final CompiledAppExpressionI keyResult = key.getResult().createAppExpressionFinal();
						target.setAppSpace(
								new KeyPressedCall(keyResult), returnType, functionError);
					}
					catch (ParsingException e) {
						e.updateError(key.getError());
					}
				}
				catch(ParsingException e){
					e.updateError(functionError);
				}
			}
		};
	}
	/**
	 * Declared as boolean for ordinary scripts.
	 */
	public static final GSFunctionI KEY_PRESSED = createKeyPressed("keyPressed", StandardGTypes.BOOLEAN_TYPE);
	/**
	 * Declared as the dynamic scratch type, so it can be used where scratch values are expected.
	 */
	public static final GSFunctionI SCRATCH_KEY_PRESSED = createKeyPressed("sKeyPressed", StandardGTypes.SCRATCH_DYNAMIC);

	public static final GSFunctionI IS_MOUSE_PRESSED = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "isMousePressed";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			// The shared stateless instance is installed for every use of the function.
			target.setAppSpace(IsMousePressedCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};

	public static final GSFunctionI IS_SHOWN = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "isShown";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			// Extra arguments are reported, but the call is still installed regardless.
			arguments.checkNoArguments(functionError);
			target.setAppSpace(IsShownCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};

	public static final GSFunctionI TOUCHING_MOUSE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingMouse";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			target.setAppSpace(TouchingMouseCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};
	public static final GSFunctionI DISTANCE_TO_MOUSE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "mouseDistance";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			target.setAppSpace(DistanceToMouseCall.INSTANCE, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	
	private static final GSFunctionI PLAY_SOUND_AND_WAIT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "playAndWait";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			try{
				final FunctionArgumentValueAccessI.AppAccess name = arguments.requestAppArgument("name", 0, environment);
				// The name must check as a string; when no compiled result comes back, nothing is
				// built and the target stays unset.
				final CompiledAppExpressionI nameResult = name.getCompiledCheckTypeQuiet(StandardGTypes.STRING_TYPE, environment);
				if (nameResult != null ){
					target.setAppSpace(new SimpleNonImmediateStatement("playAndWait") {
						
						@Override
						public void executeToBlueprint(ExecuteBlueprintGeneralData data,
								AlgorithmCallback algorithmCallback)
								throws AlgorithmHaltedException {
							// The name is evaluated each time the statement runs, not once at
							// build time.
							final BPItemI nameValue = nameResult.calculateBlueprintValue(data, algorithmCallback);
							// Adds a play command that waits, in contrast to play below, which
							// adds one that does not.
							data.addPlayAndWait(nameValue);
						}
					}, StandardGTypes.VOID_TYPE, functionError);

				}
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	private static final GSFunctionI PLAY_SOUND = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "play";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			try{
				final FunctionArgumentValueAccessI.AppAccess name = arguments.requestAppArgument("name", 0, environment);
				final CompiledAppExpressionI nameResult = name.getCompiledCheckTypeQuiet(StandardGTypes.STRING_TYPE, environment);
				if (nameResult != null ){
					target.setAppSpace(new SimpleNonImmediateStatement("play") {
						
						@Override
						public void executeToBlueprint(ExecuteBlueprintGeneralData data,
								AlgorithmCallback algorithmCallback)
								throws AlgorithmHaltedException {
							final BPItemI nameValue = nameResult.calculateBlueprintValue(data, algorithmCallback);
							// Adds play without waiting.
							data.addAddPlay(nameValue);
						}
					}, StandardGTypes.VOID_TYPE, functionError);

				}
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI STRING_LENGTH = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "length";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			try{
				final FunctionArgumentValueAccessI.AppAccess text = arguments.requestAppArgument("text", 0, environment);
				final CompiledAppExpressionI compiledText = text.getCompiledCheckTypeQuiet(StandardGTypes.STRING_TYPE, environment);
				if (compiledText != null){
					// Maps a string input to an int result.
					target.setAppSpace(new SimpleFixedTypeAppOperation(StandardGTypes.STRING_TYPE, StandardGTypes.INT_TYPE, "stringLength") {
						
						@Override
						protected BPItemI convert(BPItemI string) {
							// Wraps the evaluated string in a StringLength node.
							return new StandardBPExpressions.StringLength(string);
						}
						
						

						@Override
						public CompiledAppExpressionI createAppExpressionFinal()
								throws ParsingException {
							// The text child is finalised first, then wrapped, so the final form
							// carries the compiled child rather than the build-time one.
							final CompiledAppExpressionI child = compiledText.createAppExpressionFinal();
							return this.createAppExpressionKnown(child);
						}
					}, StandardGTypes.INT_TYPE, functionError);
				}
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI SCRATCH_STRING_CHAR_AT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "sCharAt";
		}

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess valueArgument = arguments.requestAppArgument("text", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess indexArgument = arguments.requestAppArgument("index", 1, environment);
				// The third argument is optional. When it is absent, a null start value is passed
				// through to the operation rather than an error being raised.
				final FunctionArgumentValueAccessI.MacroAccess startParameterMaybeNull = arguments.requestMacroArgumentQuiet("first", 2, false, functionError, environment);
				// The macro argument is finalised only when it was supplied; otherwise the start
				// stays null.
				final CompiledMacroExpressionI startFinalMaybeNull = startParameterMaybeNull != null ?
						startParameterMaybeNull.createMacroExpressionFinalQuiet() : null;
						// The index is finalised before the text, so errors in the index are
						// reported first. Both use the correcting type check, and the result is
						// typed as the dynamic scratch type rather than a plain string.
						final CompiledAppExpressionI indexFinal = indexArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE, environment);
						final CompiledAppExpressionI valueFinal = valueArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, environment);
						myTarget.setAppSpace(new AppStringCharAtOperation(valueFinal, startFinalMaybeNull, indexFinal), StandardGTypes.SCRATCH_DYNAMIC, functionError);
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI DISTANCE_TO_SPRITE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "sDistance";
		}

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.MacroAccess valueArgument = arguments.requestMacroArgumentQuiet("sprite", 0, true, functionError, environment);
				final SpriteAccessExpressionI spriteQueryFinal = valueArgument.getResult().convertToSpriteAccessExpressionMacro(valueArgument.getError().createParseMark());
				// The distance expression is wrapped in a query that first checks whether the
				// target sprite exists. The inner expression is installed into the query, and the
				// query, not the inner expression, is what the call site receives.
				final SpriteExistsOrNullQuery existOrNull = new SpriteExistsOrNullQuery(spriteQueryFinal.drillToCompiledResult(), StandardGTypes.DOUBLE_TYPE, functionError);
				existOrNull.setAppSpace(new SimpleOnSpriteAccessNumber(functionError) {

					@Override
					protected BPItemI convertSprite(BPItemI sprite,
							ExecuteBlueprintGeneralData data) {
						// Distance is measured from the sprite running the script to the target
						// sprite.
						return new StandardBPExpressions.DistanceToSprite(data.getCurrentSprite(), sprite);
					}

					@Override
					protected SpriteAccessExpressionI createSpriteAccess(
							ParseMarkI function) {
						return spriteQueryFinal;
					}
				}, StandardGTypes.DOUBLE_TYPE, functionError);
				myTarget.setAppSpace(existOrNull, StandardGTypes.DOUBLE_TYPE, functionError);
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI GO_TO_SPRITE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "goToSprite";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.MacroAccess sprite = arguments.requestMacroArgumentQuiet("sprite", 0, true, functionError, environment);

				if (sprite != null  ){
					try{
						// The sprite is converted once while the function is built. Running the
						// statement only asks that conversion to add a go-to command.
						final SpriteAccessExpressionI spriteExpression = sprite.getResult().convertToSpriteAccessExpressionMacro(sprite.getError().createParseMark());
						target.setAppSpace(new SimpleNonImmediateStatement("goToSprite"){

							@Override
							public void executeToBlueprint(
									ExecuteBlueprintGeneralData data,
									AlgorithmCallback algorithmCallback)
											throws AlgorithmHaltedException {
								spriteExpression.createGoTo(data);
							}

						}, StandardGTypes.VOID_TYPE, functionError);
					}
					catch(ParsingException e){
						e.updateError(sprite.getError());
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	public static final GSFunctionI POINT_TO_SPRITE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "pointToSprite";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.MacroAccess sprite = arguments.requestMacroArgumentQuiet("sprite", 0, true, functionError, environment);

				if (sprite != null  ){
					try{
						// Converted once at build time; each run only adds a direction command
						// toward the sprite.
						final SpriteAccessExpressionI spriteExpression = sprite.getResult().convertToSpriteAccessExpressionMacro(sprite.getError().createParseMark());
						target.setAppSpace(new SimpleNonImmediateStatement("pointToSprite"){

							@Override
							public void executeToBlueprint(
									ExecuteBlueprintGeneralData data,
									AlgorithmCallback algorithmCallback)
											throws AlgorithmHaltedException {
								spriteExpression.createDirectionCommand(data);
							}

						}, StandardGTypes.VOID_TYPE, functionError);
					}
					catch(ParsingException e){
						e.updateError(sprite.getError());
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI TOUCHING_SPRITE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingSprite";
		}

		// One type is shared by the existence query, the inner expression and the call site, so
		// all three agree.
		private final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.MacroAccess sprite = arguments.requestMacroArgumentQuiet("sprite", 0, true, functionError, environment);

				if (sprite != null ){
					try{
						final SpriteAccessExpressionI spriteQuery = sprite.getResult().convertToSpriteAccessExpressionMacro(sprite.getError().createParseMark());
						// The query and the inner expression are both given RETURN_TYPE, so what
						// the existence check yields and what the touching test yields agree.
						final SpriteExistsOrNullQuery existOrNull = new SpriteExistsOrNullQuery(spriteQuery.drillToCompiledResult(), RETURN_TYPE, functionError);
						existOrNull.setAppSpace(new SimpleBooleanSpriteAccessExpression(sprite.getError()) {
							
							@Override
							protected SpriteAccessExpressionI createSpriteAccess(
									ParseMarkI function) {
								// Returns the single conversion made from the argument, whatever
								// mark is passed in.
								return spriteQuery;
							}
							
							@Override
							protected BPItemI convertSprite(BPItemI sprite,
									ExecuteBlueprintGeneralData data) {
								// Touching is tested between the sprite running the script and the
								// target sprite.
								return new StandardBPExpressions.IsTouchingSprite(data.getCurrentSprite(), sprite);
							}
						}, RETURN_TYPE, functionError);

						myTarget.setAppSpace(existOrNull, RETURN_TYPE, functionError);
					}
					catch(ParsingException e){
						e.updateError(sprite.getError());
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI TOUCHING_POINT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingPoint";
		}

		private final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess xArgument = arguments.requestAppArgument("x", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess yArgument = arguments.requestAppArgument("y", 1, environment);

				// Both coordinates are checked as doubles, and the call is built only when both
				// compile.
				final CompiledAppExpressionI xResult = xArgument.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
				final CompiledAppExpressionI yResult = yArgument.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
						if (xResult != null && yResult != null){
							// The parse mark is taken from the function's error output while
							// building, so later errors from this call point at the call site.
							myTarget.setAppSpace(new TouchingPointCall(xResult, yResult, functionError.createParseMark()), RETURN_TYPE, functionError);
						}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI TOUCHING_COLOUR = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingColor";
		}

		private final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess myColour = arguments.requestAppArgument("mine", 0, environment);

				if (myColour != null ){

					final CompiledAppExpressionI myColourCompiled = myColour.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
					// The parse mark is captured at build time so later errors refer to this call.
					final TouchingColourCall touching = new TouchingColourCall(myColourCompiled, functionError.createParseMark());
					myTarget.setAppSpace(touching, RETURN_TYPE, functionError);
				}
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI COLOUR_TOUCHING_COLOUR = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "colorTouchingColor";
		}

		private final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess myColour = arguments.requestAppArgument("mine", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess otherColour = arguments.requestAppArgument("other", 1, environment);

				if (myColour != null && otherColour != null){

					final CompiledAppExpressionI myColourCompiled = myColour.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
					final CompiledAppExpressionI OtherColourCompiled = otherColour.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
					// The mark is captured while building, so errors found later point at this
					// call.
					final ColourTouchingColourCall colourTouchingColour = new ColourTouchingColourCall(myColourCompiled, OtherColourCompiled, functionError.createParseMark());
					myTarget.setAppSpace(colourTouchingColour, RETURN_TYPE, functionError);
				}
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI TOUCHING_EDGE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingEdge";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GSExecutionEnvironmentI environment) {
			// Extra arguments are reported; the shared instance is still installed.
			arguments.checkNoArguments(functionError);
			target.setAppSpace(TouchingEdgeCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};

}
