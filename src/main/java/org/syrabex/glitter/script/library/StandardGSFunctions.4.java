package org.syrabex.glitter.script.library;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractNormalExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.glitter.script.util.CompiledMacroToAppExpression;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class StandardGSFunctions {

	/**
	 * Member access on a sprite whose name is a macro expression. Only `getVariable` and the six
	 * attributes below resolve, and every other name throws a compile error. The macro name is
	 * kept unevaluated so each access can build its own expression from it.
	 */
	static final class FindSpriteMacroCall extends AbstractNormalExpression implements MacroExpressionI {
		private final CompiledMacroExpressionI name_;
		private final CompileObjectMark nameParseMark_;
		
		FindSpriteMacroCall(CompiledMacroExpressionI name, CompileObjectMark nameParseMark) {
			name_ = name;
			nameParseMark_ = nameParseMark;
		}
		
		@Override
		public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
				FunctionArgumentValueAccessI arguments, ErrorOutput errorContext, boolean isStatementInMain,
				GTypeI expectedType, GSExecutionEnvironmentI compileEnvironment) throws ParsingException {
			//finds the sprite and returns an object with the functions on it.
			if(functionName.equals("getVariable")) {
				// The variable name is requested as argument 0 before the count check, so a call
				// with two or more arguments is rejected by the next line.
				FunctionArgumentValueAccessI.AppAccess nameArgument = arguments.requestAppArgument("name", 0, compileEnvironment);
				arguments.checkArgumentsAtMostCount(1);
				// The macro name is wrapped as an app expression so
				// GetGeneralVariableViaSpriteName can take either kind of name. The result is
				// typed SCRATCH_DYNAMIC rather than a fixed type, and nameParseMark_ marks the
				// sprite name in errors.
				methodCallTarget.setAppSpace(new GetGeneralVariableViaSpriteName(new CompiledMacroToAppExpression(name_, nameParseMark_), nameParseMark_, nameArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, compileEnvironment), nameArgument.getError().createParseMark()), StandardGTypes.SCRATCH_DYNAMIC, errorContext);
			}else if(functionName.equals("clone")) {
				Thread.dumpStack();
				//TODO implement cloning...
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}else {
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}
		}
		
		/**
		 * Gives direct sprite access keyed by the macro name. The given parseInfo marks the
		 * access, and nameParseMark_ marks the name.
		 */
		@Override
		public SpriteAccessExpressionI convertToSpriteAccessExpressionMacro(CompileObjectMark parseInfo) throws ParsingException {
			return new SpriteAccessExpressionI.DirectSpriteAccess(SpriteAccessExpressionI.createMacroNameIndex(name_, nameParseMark_), parseInfo);
		}

		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput errorContext, GTypeI expectedType,
				boolean isStatementInMain, GSExecutionEnvironmentI compileExecutionEnvironment) throws ParsingException {
			// One parse mark is taken here and captured by whichever lambda below is chosen. That
			// lambda builds the blueprint expression once the sprite is known.
			CompileObjectMark parseInfo = errorContext.createParseMark();
			if(variableName.equals("spriteX")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("spriteX", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteX(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("spriteY")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("spriteY", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteY(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("costumeIndex")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("costumeIndex", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeIndexOfSprite(sprite, 1, parseInfo), nameParseMark_), StandardGTypes.INT_TYPE, errorContext);
			}else if(variableName.equals("costumeName")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("costumeName", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeNameOfSprite(sprite, parseInfo), nameParseMark_), StandardGTypes.STRING_TYPE, errorContext);
			}else if(variableName.equals("direction")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("direction", name_, (sprite) -> StandardBPExpressions.createGetObjectHeading(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("size")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("size", name_, (sprite) -> StandardBPExpressions.createGetObjectSize(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else {
				// Attribute names are matched with String.equals, so they are case-sensitive. Any
				// name not listed above throws here.
				throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
			}
		}

		/**
		 * This expression can only be used through member access or sprite conversion, never as a
		 * macro value on its own.
		 */
		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionNotDirectAccess();
		}
	}
	/**
	 * Same members as FindSpriteMacroCall, but the sprite name is an app expression. Because of
	 * that, the attribute getters use the `BySpriteName` blueprint expressions instead of the
	 * macro-name ones.
	 */
	static final class FindSpriteAppCall extends AbstractNormalExpression implements AppExpressionI {
		private final CompiledAppExpressionI name_;
		private final CompileObjectMark nameParseMark_;
		
		FindSpriteAppCall(CompiledAppExpressionI name, CompileObjectMark nameParseMark) {
			name_ = name;
			nameParseMark_ = nameParseMark;
		}
		@Override
		public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
				FunctionArgumentValueAccessI arguments, ErrorOutput errorContext, boolean isStatementInMain,
				GTypeI expectedType, GSExecutionEnvironmentI compileEnvironment) throws ParsingException {
			//finds the sprite and returns an object with the functions on it.
			if(functionName.equals("getVariable")) {
				FunctionArgumentValueAccessI.AppAccess nameArgument = arguments.requestAppArgument("name", 0, compileEnvironment);
				arguments.checkArgumentsAtMostCount(1);
				// The variable name argument is checked and corrected to STRING_TYPE. Its own
				// parse mark is kept separately from the sprite name mark so errors point at the
				// right argument.
				methodCallTarget.setAppSpace(new GetGeneralVariableViaSpriteName(name_, nameParseMark_, nameArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, compileEnvironment), nameArgument.getError().createParseMark()), StandardGTypes.SCRATCH_DYNAMIC, errorContext);
			}else if(functionName.equals("clone")) {
				Thread.dumpStack();
				//TODO implement cloning...
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}else {
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}
		}
		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput errorContext, GTypeI expectedType,
				boolean isStatementInMain, GSExecutionEnvironmentI compileExecutionEnvironment) throws ParsingException {
			// One parse mark is taken here and captured by the chosen lambda, so every attribute
			// expression reports this access position.
			CompileObjectMark parseInfo = errorContext.createParseMark();
			if(variableName.equals("spriteX")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("spriteX", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteXBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("spriteY")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("spriteY", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteYBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("costumeIndex")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("costumeIndex", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeIndexOfSpriteBySpriteName(sprite, 1, parseInfo)), StandardGTypes.INT_TYPE, errorContext);
			}else if(variableName.equals("costumeName")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("costumeName", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeNameOfSpriteBySpriteName(sprite, parseInfo)), StandardGTypes.STRING_TYPE, errorContext);
			}else if(variableName.equals("direction")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("direction", name_, (sprite) -> StandardBPExpressions.createGetObjectHeadingBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("size")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("size", name_, (sprite) -> StandardBPExpressions.createGetObjectSizeBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else {
				// Attribute names are matched with String.equals, so they are case-sensitive. Any
				// name not listed above throws here.
				throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
			}
			
		}
		/**
		 * This expression can only be used through member access, never as a value on its own.
		 */
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionNotDirectAccess();
		}
	}
	
	/**
	 * Statement that switches the current sprite's costume by name. The name is evaluated each
	 * time the statement is executed to blueprint, not once at compile time.
	 */
	private static final class SetCostumeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI name_;
		private final CompileObjectMark valueMark_;
		
		private SetCostumeCall(CompiledAppExpressionI name, CompileObjectMark valueMark) {
			super("setCostume");
			name_ = name;
			valueMark_ = valueMark;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI nameValue = name_.calculateBlueprintValue(environment, callback);
			// The target is selected with NULL_MARK, while valueMark_ is attached to the
			// set-costume command so that problems with the name point at the argument.
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetCostumeByName(nameValue, valueMark_);
		}
		
	}
	/**
	 * Statement that switches the backdrop by name. It is evaluated and marked the same way as
	 * SetCostumeCall.
	 */
	private static final class SetBackdropCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI name_;
		private final CompileObjectMark valueMark_;
		
		private SetBackdropCall(CompiledAppExpressionI name, CompileObjectMark valueMark) {
			super("setBackdrop");
			name_ = name;
			valueMark_ = valueMark;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI nameValue = name_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBackdropByName(nameValue, valueMark_);
		}
	}
	/**
	 * Statement that sets the size to an absolute value. ChangeSizeCall is the one that adds to
	 * the current size.
	 */
	private static final class SetSizeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI size_;
		
		private SetSizeCall(CompiledAppExpressionI size) {
			super("setSize");
			size_ = size;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI sizeValue = size_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetSize(sizeValue);
		}
	}
	/**
	 * Expression with a fixed blueprint value. calculateBlueprintValue ignores the environment and
	 * callback and returns the same BPItemI on every call. functionName_ is used only in the error
	 * thrown when the call is written as a statement.
	 */
	private static final class SimpleCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final String functionName_;
		private final BPItemI expression_;
		
		public SimpleCall(String functionName, BPItemI expression) {
			functionName_ = functionName;
			expression_ = expression;
		}
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement(functionName_);
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return expression_;
		}
	}
	/**
	 * Shared single instances. The only fields in SimpleCall are final and set in the constructor,
	 * so one object serves every use of each function.
	 */
	private static final SimpleCall GET_SIZE_CALL = new SimpleCall("getSize", StandardBPExpressions.SPRITE_SIZE);
	private static final SimpleCall GET_ANGLE_CALL = new SimpleCall("getAngle", StandardBPExpressions.SPRITE_ANGLE);
	private static final SimpleCall GET_HEADING_CALL = new SimpleCall("getHeading", StandardBPExpressions.SPRITE_HEADING);
	private static final SimpleCall GET_VOLUME_CALL = new SimpleCall("getVolume", StandardBPExpressions.GET_VOLUME);
	/**
	 * The `current...` calls take no arguments. Their value is whatever the blueprint expression
	 * yields when evaluated.
	 */
	private static final SimpleCall GET_CURRENT_DAY_OF_WEEK_CALL = new SimpleCall("currentDay", StandardBPExpressions.CURRENT_DAY_OF_WEEK);
	private static final SimpleCall GET_CURRENT_DATE_CALL = new SimpleCall("currentDate", StandardBPExpressions.CURRENT_DATE);
	private static final SimpleCall GET_CURRENT_YEAR_CALL = new SimpleCall("currentYear", StandardBPExpressions.CURRENT_YEAR);
	private static final SimpleCall GET_CURRENT_MONTH_CALL = new SimpleCall("currentMonth", StandardBPExpressions.CURRENT_MONTH);
	private static final SimpleCall GET_CURRENT_HOUR_CALL = new SimpleCall("currentHour", StandardBPExpressions.CURRENT_HOUR);
	private static final SimpleCall GET_CURRENT_MINUTE_CALL = new SimpleCall("currentMinute", StandardBPExpressions.CURRENT_MINUTE);
	private static final SimpleCall GET_CURRENT_SECOND_CALL = new SimpleCall("currentSecond", StandardBPExpressions.CURRENT_SECOND);

	/**
	 * Statement that adds the evaluated amount to the current size through addAddToSize, instead
	 * of replacing it the way SetSizeCall does.
	 */
	private static final class ChangeSizeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI size_;
		
		private ChangeSizeCall(CompiledAppExpressionI size) {
			super("changeSize");
			size_ = size;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI sizeValue = size_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToSize(sizeValue);
		}
	}

	/**
	 * Reports whether a key is pressed. The key expression is evaluated on each calculation, so
	 * the key can be computed at run time.
	 */
	private static final class KeyPressedCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final CompiledAppExpressionI key_;
		
		private KeyPressedCall(CompiledAppExpressionI key) {
			key_ = key;
		}
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("keyPressed");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI keyValue = key_.calculateBlueprintValue(environment, callback);
			return new StandardBPExpressions.KeyPressed(keyValue);
		}
	}
	/**
	 * Has no fields, so the single INSTANCE is shared by every use.
	 */
	private static final class IsMousePressedCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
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
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_MOUSE_PRESSED;
		}
	}
	
	/**
	 * Has no fields, so the single INSTANCE is shared by every use.
	 */
	private static final class TouchingMouseCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
		public static final TouchingMouseCall INSTANCE = new TouchingMouseCall();
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingMouse");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_TOUCHING_MOUSE;
		}
	}
	
	/**
	 * Has no fields, so the single INSTANCE is shared by every use.
	 */
	private static final class IsShownCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		public static final IsShownCall INSTANCE = new IsShownCall();
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("isShown");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_SHOWN;
		}
	}
	/**
	 * Touch test against a sprite named by a run-time string expression. It is used where the
	 * target is not available as a SpriteAccessExpressionI.
	 */
	static final class TouchingSpriteByNameCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final CompiledAppExpressionI targetSpriteExpression_;
		private final CompileObjectMark parseInfo_;
		
		TouchingSpriteByNameCall(CompiledAppExpressionI targetSpriteExpression, CompileObjectMark parseInfo) {
			targetSpriteExpression_ = targetSpriteExpression;
			parseInfo_ = parseInfo;
		}
		
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			// The error is reported as `touching`, the same name TouchingSpriteCall uses, because
			// both forms come from one script function.
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touching");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return new StandardBPExpressions.TouchingSpriteByName(targetSpriteExpression_.calculateBlueprintValue(environment, callback), parseInfo_);
		}
	}
	/**
	 * Touch test against an already resolved sprite access. The blueprint value is produced by the
	 * access expression itself rather than by this class.
	 */
	static final class TouchingSpriteCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final SpriteAccessExpressionI targetSpriteExpression_;
		
		TouchingSpriteCall(SpriteAccessExpressionI targetSpriteExpression) {
			targetSpriteExpression_ = targetSpriteExpression;
		}
		
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touching");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// The callback is not passed here, so only the environment is available to
			// createIsTouching.
			return targetSpriteExpression_.createIsTouching(environment);
		}
	}
	/**
	 * Touch test against a point. The parse mark is stored so the resulting TouchingPoint
	 * expression can report errors at the call.
	 */
	private static final class TouchingPointCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final CompiledAppExpressionI xExpression_;
		private final CompiledAppExpressionI yExpression_;
		private final CompileObjectMark parseMark_;
		
		private TouchingPointCall(CompiledAppExpressionI xExpression, CompiledAppExpressionI yExpression, CompileObjectMark parseMark) {
			xExpression_ = xExpression;
			yExpression_ = yExpression;
			parseMark_ = parseMark;
		}		
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingPoint");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// x is evaluated before y. If the callback halts during x, y is never calculated.
			BPItemI xValue = xExpression_.calculateBlueprintValue(environment, callback);
			BPItemI yValue = yExpression_.calculateBlueprintValue(environment, callback);
			return new StandardBPExpressions.TouchingPoint(xValue, yValue, parseMark_);
		}
	}
}
