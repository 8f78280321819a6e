/*
 * Exposes an object's costume list, or a stage's backdrop list, as a "frames" variable whose
 * members are looked up by each costume's variable name. Reading a member gives a CostumeRefCall,
 * which acts as that costume's int index and offers methods to switch to it, switch relative to
 * it, or read its fixed size and edge offsets. Calling a member directly gives a SetCostumeCall.
 * The switch methods pass through checkValidSwitchEnvironment, which stops one object from
 * switching another object's costume. At blueprint time the stage flag decides whether backdrop or
 * costume commands are emitted.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.BPIntAddition;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.GCostumeBuild;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public final class FramesVariable extends AbstractGeneralExpression implements AppExpressionI, GeneralVariableI, GeneralExpressionI {
	/**
	 * Identifies the object that owns these costumes; checkValidSwitchEnvironment compares it with
	 * the executing object.
	 */
	private final ObjectIndex containingObjectIndex_;
	/**
	 * Array order defines the costume indices; a name's position here is the index that gets
	 * emitted.
	 */
	private final GCostumeBuild[] costumes_;
	/**
	 * When true, switches emit backdrop commands and the ownership check is skipped.
	 */
	private final boolean isStage_;
	
	public FramesVariable(ObjectIndex containingObjectIndex, GCostumeBuild[] costumes, boolean isStage) {
		containingObjectIndex_ = containingObjectIndex;
		costumes_ = costumes;
		isStage_ = isStage;
	}

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

	@Override
	public final void queryExSpace(GSExecutionSpaceStateUser user) {
		user.setIsApp();
	}

	@Override
	public void informBeingUsedAsAppVariableBeforeBuildPass() {}

	@Override
	public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {}

	@Override
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {}

	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
		// Only prints the current call stack to standard error; nothing is assigned.
		Thread.dumpStack();
	}

	@Override
	public void createAccessExpression(ExpressionTargetI target,
			ErrorOutput usageError, boolean useMacroVersionIfAvailable,
			MacroExScopeMark variableUserMacroScope,
			GSExecutionEnvironmentI environment) {
		// Registers the frames variable itself as a FRAMES-typed app expression, so member access
		// and member calls are sent to the two use-as methods below.
		target.setAppSpace(this, StandardGTypes.FRAMES_TYPE, usageError);
	}

	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
			throws ParsingException {
		// The frames collection has no value of its own; only its named members can be used.
		throw GlitterCompileErrors.createEffectVariableCannotBeDirectlyAccessed();
	}

	@Override
	public GeneralExpressionI createGeneralAccessExpression(
			MacroExScopeMark variableUserMacroScope, ErrorOutput usageError,
			GSExecutionEnvironmentI environment) throws ParsingException {
		return this;
	}
	
	/**
	 * Statement that switches to a costume whose index is worked out at run time as a fixed base
	 * index plus an int expression.
	 */
	private static final class SetCostumeIndexedCall extends AbstractAppExpression implements AppExpressionI, CompiledAppStatementI {
		private final int costumeIndex_;
		private final String variableName_;
		private final boolean isStage_;
		/**
		 * Compiled int expression added to the base index; it is checked against INT type when the
		 * call is built.
		 */
		private final CompiledAppExpressionI indexValue_;
		/**
		 * Parse position tied to the emitted commands, so blueprint errors can point back to the
		 * call.
		 */
		private final CompileObjectMark parseMark_;
		
		private SetCostumeIndexedCall(int costumeIndex, CompiledAppExpressionI indexValue, String variableName, boolean isStage, CompileObjectMark parseMark) {
			costumeIndex_ = costumeIndex;
			indexValue_ = indexValue;
			variableName_ = variableName;
			isStage_ = isStage;
			parseMark_ = parseMark;
		}

		@Override
		public final CompiledAppStatementI convertToCompiledScratchStatement()
				throws ParsingException {
			return this;
		}

		@Override
		public void executeToBlueprint(
				ExecuteBlueprintGeneralData undertakingData,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			BPItemI adjustment;
			// Evaluates the offset expression in the current blueprint context before the addition
			// is built.
			adjustment = indexValue_.calculateBlueprintValue(undertakingData, algorithmCallback);
			// Final index is base plus offset; for example, costume index 2 with offset 3 gives
			// index 5.
			BPIntAddition index = new BPIntAddition(adjustment, costumeIndex_);
			// Stage selects the backdrop command, and anything else selects the costume command;
			// both are added to the current immediate command set.
			if (isStage_) {
				undertakingData.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addSetBackdropByIndex(index, 0, parseMark_);
			} else {
				undertakingData.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addSetCostumeByIndex(index, 0, parseMark_);
			}
		}

		@Override
		public final CompiledAppExpressionI createAppExpressionFinal()
				throws ParsingException {
			// A switch has no result, so using it as a value is a compile error that names the
			// member as frames.<name>.
			throw GlitterCompileErrors.createFunctionCannotBeAnExpression("frames." + variableName_);
		}
	}
	
	/**
	 * Statement that switches to one costume whose index is fixed at compile time.
	 */
	private static final class SetCostumeCall extends AbstractAppExpression implements AppExpressionI, CompiledAppStatementI {
		private final int costumeIndex_;
		private final String variableName_;
		private final boolean isStage_;
		
		private SetCostumeCall(int costumeIndex, String variableName, boolean isStage) {
			costumeIndex_ = costumeIndex;
			variableName_ = variableName;
			isStage_ = isStage;
		}

		@Override
		public final CompiledAppStatementI convertToCompiledScratchStatement()
				throws ParsingException {
			return this;
		}

		@Override
		public void executeToBlueprint(
				ExecuteBlueprintGeneralData undertakingData,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			if (isStage_) {
				// The index is known, so the direct-index command is used; no parse mark is
				// attached, unlike the indexed variant.
				undertakingData.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBackdropByDirectIndex(costumeIndex_, 0);
			} else {
				undertakingData.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetCostumeByDirectIndex(costumeIndex_, 0);
			}
		}

		@Override
		public final CompiledAppExpressionI createAppExpressionFinal()
				throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAnExpression("frames." + variableName_);
		}
	}
	
	/**
	 * Value of one named costume: as an expression it evaluates to the costume's index, and it
	 * also provides the member methods handled below.
	 */
	private static final class CostumeRefCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
		private final int costumeIndex_;
		private final String variableName_;
		/**
		 * Gives access to the stage flag and the ownership check of the frames variable that
		 * created this reference.
		 */
		private final FramesVariable parent_;
		/**
		 * Source of the image size and edge offsets, which are read at compile time and baked in
		 * as constants.
		 */
		private final GCostumeBuild build_;
		
		private CostumeRefCall(int costumeIndex, GCostumeBuild build, String variableName, FramesVariable parent) {
			costumeIndex_ = costumeIndex;
			build_ = build;
			variableName_ = variableName;
			parent_ = parent;
		}
		
		@Override
		public void useAsInstanceMethodAccess(
				ExpressionTargetI methodCallTarget, String functionName,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment)
				throws ParsingException {
			// switch and go take either one int argument, which switches relative to this costume,
			// or no arguments, which switches straight to it.
			if (functionName.equals("switch") || functionName.equals("go")) {
				// Exactly one unnamed argument means a relative switch; any other count goes
				// through checkNoArguments.
				if (arguments.getUnnamedArgumentCount() == 1) {
					FunctionArgumentValueAccessI.AppAccess[] args = arguments.requestAllUnnamedScratch(environment);
					// Checks the argument against INT type, possibly converting it, before it is
					// used as the offset.
					CompiledAppExpressionI index = args[0].getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE, environment);
					// Records an error if another object's costume is being switched; the call is
					// still built.
					parent_.checkValidSwitchEnvironment(functionError, environment);
					methodCallTarget.setAppSpace(new SetCostumeIndexedCall(costumeIndex_, index, variableName_, parent_.isStage_, functionError.createParseMark()), StandardGTypes.VOID_TYPE, functionError);
				} else {
					// Reports any arguments given, then falls back to a plain switch to this
					// costume.
					arguments.checkNoArguments(functionError);
					parent_.checkValidSwitchEnvironment(functionError, environment);
					methodCallTarget.setAppSpace(new SetCostumeCall(costumeIndex_, variableName_, parent_.isStage_), StandardGTypes.VOID_TYPE, functionError);
				}
			} else if (functionName.equals("offset")) {
				// offset requires exactly one argument, unlike switch and go, where no arguments
				// is also allowed.
				FunctionArgumentValueAccessI.AppAccess[] args = arguments.requestAllUnnamedScratch(environment);
				if (args.length == 1) {
					CompiledAppExpressionI index = args[0].getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE, environment);
					parent_.checkValidSwitchEnvironment(functionError, environment);
					methodCallTarget.setAppSpace(new SetCostumeIndexedCall(costumeIndex_, index, variableName_, parent_.isStage_, functionError.createParseMark()), StandardGTypes.VOID_TYPE, functionError);
				} else {
					// With the wrong argument count, an error is recorded and the target still
					// receives a plain switch with no offset.
					GlitterCompileErrors.setExpectingExactlyArguments(1, functionError);
					parent_.checkValidSwitchEnvironment(functionError, environment);
					methodCallTarget.setAppSpace(new SetCostumeCall(costumeIndex_, variableName_, parent_.isStage_), StandardGTypes.VOID_TYPE, functionError);
				}
			} else if (functionName.equals("index")) {
				arguments.checkNoArguments(functionError);
				// Gives the costume's position in the array as an int constant, e.g. 1 for the
				// second costume.
				methodCallTarget.setAppSpace(new FixedIntVariable(costumeIndex_), StandardGTypes.INT_TYPE, functionError);
			} else if (functionName.equals("width")) {
				arguments.checkNoArguments(functionError);
				// Reads the image width now and embeds it as a double constant; later changes to
				// the build are not seen.
				methodCallTarget.setAppSpace(new FixedDoubleVariable(build_.getImageWidth()), StandardGTypes.DOUBLE_TYPE, functionError);
			} else if (functionName.equals("height")) {
				arguments.checkNoArguments(functionError);
				methodCallTarget.setAppSpace(new FixedDoubleVariable(build_.getImageHeight()), StandardGTypes.DOUBLE_TYPE, functionError);
			} else if (functionName.equals("top")) {
				arguments.checkNoArguments(functionError);
				methodCallTarget.setAppSpace(new FixedDoubleVariable(build_.getTopOffset()), StandardGTypes.DOUBLE_TYPE, functionError);
			} else if (functionName.equals("bottom")) {
				arguments.checkNoArguments(functionError);
				methodCallTarget.setAppSpace(new FixedDoubleVariable(build_.getBottomOffset()), StandardGTypes.DOUBLE_TYPE, functionError);
			} else if (functionName.equals("left")) {
				arguments.checkNoArguments(functionError);
				methodCallTarget.setAppSpace(new FixedDoubleVariable(build_.getLeftOffset()), StandardGTypes.DOUBLE_TYPE, functionError);
			} else if (functionName.equals("right")) {
				arguments.checkNoArguments(functionError);
				methodCallTarget.setAppSpace(new FixedDoubleVariable(build_.getRightOffset()), StandardGTypes.DOUBLE_TYPE, functionError);
			} else {
				// Any other method name is a compile error and nothing is set on the target.
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}
		}
		
		@Override
		public final CompiledAppStatementI convertToCompiledScratchStatement()
				throws ParsingException {
			// A costume reference is only a value, so it cannot stand alone as a statement.
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public final CompiledAppExpressionI createAppExpressionFinal()
				throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(
				ExecuteBlueprintGeneralData undertakingData,
				AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// Evaluates to the costume's array index, the same number the index method gives.
			return new BPItemI.IntExp(costumeIndex_);
		}
	}

	@Override
	public void useAsInstanceVariableAccess(String variableName,
			ExpressionTargetI resultUser,
			ExpressionCompileEnvironmentI compileEnvironment,
			ErrorOutput usageError, GTypeI expressionResultType,
			boolean useMacroVersionIfAvailable,
			GSExecutionEnvironmentI executionEnvironment)
			throws ParsingException {
		boolean variableFound = false;
		// Linear search by variable name; if two costumes share a name, the first one wins.
		for (int i = 0, length = costumes_.length; i < length; ++i) {
			GCostumeBuild build = costumes_[i];
			if (variableName.equals(build.getVariableName())) {
				// For example, with costumes named idle and run, frames.run gives a reference
				// holding index 1, typed INT.
				resultUser.setAppSpace(new CostumeRefCall(i, build, variableName, this), StandardGTypes.INT_TYPE, usageError);
				variableFound = true;
				break;
			}
		}
		if (!variableFound) {
			// A name that matches no costume ends the compile of this access with an error.
			throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
		}
	}
	
	/**
	 * Records the violation through usageError and does not throw, so callers go on building the
	 * switch call.
	 */
	private void checkValidSwitchEnvironment(ErrorOutput usageError, GSExecutionEnvironmentI environment) {
		// Unless on the stage, only the owning object may switch its costume
		if ( ! isStage_ && ! environment.getExecutionObjectIndex().isMatches(containingObjectIndex_)) {
			GlitterCompileErrors.setOtherObjectCostumeCannotBeSwitched(usageError);
		}
	}

	@Override
	public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget,
			String functionName, FunctionArgumentValueAccessI arguments,
			ErrorOutput functionError, boolean useMacroVersionIfAvailable,
			GTypeI expressionResultType, GSExecutionEnvironmentI environment)
			throws ParsingException {
		boolean functionFound = false;
		// Calling a costume name directly, e.g. frames.run(), is a plain switch to that costume,
		// found by the same first-match search.
		for (int i = 0, length = costumes_.length; i < length; ++i) {
			if (functionName.equals(costumes_[i].getVariableName())) {
				// A direct call accepts no arguments; any given are reported through
				// functionError.
				arguments.checkNoArguments(functionError);
				checkValidSwitchEnvironment(functionError, environment);
				// Builds a void statement carrying the matched index and this variable's stage
				// flag.
				methodCallTarget.setAppSpace(new SetCostumeCall(i, functionName, isStage_), StandardGTypes.VOID_TYPE, functionError);
				functionFound = true;
				break;
			}
		}
		if (!functionFound) {
			// No costume has this name, so the call is rejected as an unknown method.
			throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
		}
	}
}
