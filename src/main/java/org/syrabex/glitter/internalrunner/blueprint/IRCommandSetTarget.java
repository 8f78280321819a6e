/*
 * Turns blueprint command callbacks into operations appended to a runtime ProcessBlock. Each add
 * method converts its BPItemI arguments into typed access objects through the shared
 * IRExpressionBuilder, then calls the matching ProcessBlock adder. Control structures (if,
 * if-else, forever, repeat, while) get a child ProcessBlock and a new target bound to it, and the
 * command set instructs that child target, so nesting in the blueprint becomes nesting of blocks.
 * Variable and list commands pass through two nested connection classes, which call back into the
 * owning target to build expressions and variable accesses. Requests for a C64 target are reported
 * to the environment and answered with null targets.
 */
package org.syrabex.glitter.internalrunner.blueprint;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPAppImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPAppYieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64ImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64YieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPCommand;
import org.syrabex.glitter.blueprint.BPCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetSourceI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.process.ProcessBlock;
import org.syrabex.glitter.internalrunner.process.access.FixedIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.library.DirectViaIndirectGeneralAccess;
import org.syrabex.glitter.internalrunner.process.library.NormalVariableAccess;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Serves as both the immediate and the yielding general app target: every general app request
 * returns this same instance, so commands from either mode are appended to one block.
 */
@Deprecated
public final class IRCommandSetTarget implements BPCommandSetTargetI, BPImmediateCommandSetTargetI,
		BPAppImmediateCommandSetTargetI, BPAppYieldingCommandSetTargetI {
	/**
	 * Block that receives every command sent to this target; nested bodies go to child blocks
	 * owned by sub-targets, never to this one directly.
	 */
	private final ProcessBlock processBlock_;
	/**
	 * Converts BPItemI values into typed accesses; it is built with the same container index and
	 * environment as this target, so expressions resolve variables from the same object's point of
	 * view.
	 */
	private final IRExpressionBuilder expression_;
	private final IRBlueprintEnvironment environment_;
	/**
	 * Object whose scripts are being compiled; createVariableAcces compares each variable's owner
	 * with it to decide between direct and indirect access.
	 */
	private final ObjectIndex containerIndex_;
	/**
	 * Used for stage and sprite variable commands; it appends to the same processBlock_ as this
	 * target.
	 */
	private final GeneralVariableConnection generalVariableConnection_;
	/**
	 * Used for local variable commands; it also appends to processBlock_ and differs from the
	 * general connection only in how plain assignment is emitted.
	 */
	private final LocalVariableConnection localVariableConnection_;

	public IRCommandSetTarget(ProcessBlock processBlock, IRBlueprintEnvironment environment,
			ObjectIndex containerIndex) {
		processBlock_ = processBlock;
		environment_ = environment;
		containerIndex_ = containerIndex;
		// Both connections receive this before expression_ is assigned; they only store the
		// reference and call back later, when construction has finished.
		generalVariableConnection_ = new GeneralVariableConnection(this, processBlock);
		localVariableConnection_ = new LocalVariableConnection(this, processBlock);
		expression_ = new IRExpressionBuilder(containerIndex, environment);
	}

	/**
	 * Returning this means the caller keeps appending to the current block rather than to a
	 * separate app-only block.
	 */
	public BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(CompileObjectMark parseMark) {
		return this;
	}

	/**
	 * The C64 usage is recorded against the parse mark so the environment can report it; commands
	 * sent to the returned null target never reach processBlock_.
	 */
	public BPC64ImmediateCommandSetTargetI setAsC64Target(CompileObjectMark parseMark) {
		environment_.notifyC64Usage(parseMark);
		return BPC64ImmediateCommandSetTargetI.NULL_TARGET;
	}

	public BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget(CompileObjectMark parseMark) {
		return this;
	}

	/**
	 * Same handling as setAsC64Target, for the yielding form.
	 */
	public BPC64YieldingCommandSetTargetI setAsC64YieldingTarget(CompileObjectMark parseMark) {
		environment_.notifyC64Usage(parseMark);
		return BPC64YieldingCommandSetTargetI.NULL_TARGET;
	}

	public ProcessBlock getProcessBlock() {
		return processBlock_;
	}

	/**
	 * Errors become a print command instead of an exception, so compilation continues and the
	 * message appears at run time. Example: message "bad index" gives the printed string
	 * "ERROR:bad index/" followed by the mark's simple string.
	 */
	public void addError(String message, CompileObjectMark parseMark) {
		this.addPrint(new BPItemI[] { new BPItemI.StringExp("ERROR:" + message + "/" + parseMark.toSimpleString()) });
	}

	public void addBroadcastAndWaitWithName(BPItemI messageNameValue, CompileObjectMark parseMark) {
		this.buildString(messageNameValue);
		Thread.dumpStack();
	}

	/**
	 * The source instructs this target directly, so its commands are appended inline to the
	 * current block; no child block is created.
	 */
	public void addContinousBlock(BPImmediateCommandSetSourceI source) {
		source.instruct(this);
	}

	/**
	 * Appends the source's commands first and then the following command, both into the current
	 * block, keeping that order.
	 */
	public void addContinousBlock(BPImmediateCommandSetSourceI source, BPCommand following) {
		source.instruct(this);
		following.instruct(this);
	}

	/**
	 * If the variable belongs to the object being compiled, a plain NormalVariableAccess is
	 * returned. Otherwise the same access is wrapped in DirectViaIndirectGeneralAccess with the
	 * owning container's index, so the runtime resolves it through that other object. Example: a
	 * sprite script reading a stage variable gets the wrapped form.
	 */
	public ProcessGeneralAccess createVariableAcces(VariableIndex variableIndex) {
		if (containerIndex_.isMatches(variableIndex.getContainerIndex()) == true)
			return new NormalVariableAccess(variableIndex);
		else
			return new DirectViaIndirectGeneralAccess(variableIndex.getContainerIndex(), new NormalVariableAccess(
					variableIndex));
	}

	/**
	 * Unlike createVariableAcces, this always wraps the access with the variable's container
	 * index, even when that container is the one being compiled.
	 */
	public ProcessGeneralAccess createStageVariableAccess(VariableIndex variableIndex) {
		return new DirectViaIndirectGeneralAccess(variableIndex.getContainerIndex(), new NormalVariableAccess(
				variableIndex));
	}

	/**
	 * The private build helpers are thin wrappers over expression_; the nested variable
	 * connections reach them through their parent_ reference.
	 */
	private ProcessBooleanAccess buildBoolean(BPItemI item) {
		return expression_.buildBooleanAccess(item);
	}

	private ProcessIntAccess buildInt(BPItemI item) {
		return expression_.buildIntAccess(item);
	}

	private ProcessStringAccess buildString(BPItemI item) {
		return expression_.buildStringAccess(item);
	}

	private ProcessDoubleAccess buildDouble(BPItemI item) {
		return expression_.buildDoubleAccess(item);
	}

	private ProcessGeneralAccess buildGeneral(BPItemI item) {
		return expression_.buildGeneralAccess(item);
	}

	/**
	 * Fills the result from the last index down to zero; each slot i still holds the access for
	 * items[i], so argument order is preserved. An empty input yields an empty array.
	 */
	private ProcessGeneralAccess[] buildGenerals(BPItemI[] items) {
		ProcessGeneralAccess[] result = new ProcessGeneralAccess[items.length];
		for (int i = result.length - 1; i >= 0; --i) {
			result[i] = expression_.buildGeneralAccess(items[i]);
		}
		return result;
	}

	/**
	 * Text arguments are built as string accesses; the say and think variants below follow the
	 * same pattern, adding a double access for the duration where one is given.
	 */
	public void addSaySimple(BPItemI textValue) {
		processBlock_.addSaySimple(expression_.buildStringAccess(textValue));

	}

	public void addThinkSimple(BPItemI textValue) {
		processBlock_.addThinkSimple(expression_.buildStringAccess(textValue));

	}

	public void addSayNormal(BPItemI textValue, BPItemI durationValue) {
		processBlock_.addSay(expression_.buildStringAccess(textValue), expression_.buildDoubleAccess(durationValue));

	}

	/**
	 * Ask takes only the question text; no duration access is built.
	 */
	public void addAskNormal(BPItemI textValue) {
		processBlock_.addAsk(expression_.buildStringAccess(textValue));

	}

	public void addThinkNormal(BPItemI textValue, BPItemI durationValue) {
		processBlock_.addThink(expression_.buildStringAccess(textValue), expression_.buildDoubleAccess(durationValue));

	}

	/**
	 * Distances, times, angles and sizes in the motion commands are all built as double accesses.
	 */
	public void addMoveForward(BPItemI distanceValue) {
		processBlock_.addMoveForward(expression_.buildDoubleAccess(distanceValue));
	}

	public void addWaitTime(BPItemI timeValueIndex) {
		processBlock_.addWaitTime(expression_.buildDoubleAccess(timeValueIndex));
	}

	/**
	 * Wait-until and wait-while take a boolean access that the runtime evaluates as the condition
	 * of the wait.
	 */
	public void addWaitUntil(BPItemI conditionalValue) {
		processBlock_.addWaitUntil(expression_.buildBooleanAccess(conditionalValue));
	}

	public void addWaitWhile(BPItemI conditionalValue) {
		processBlock_.addWaitWhile(expression_.buildBooleanAccess(conditionalValue));
	}

	public void addSetHeading(BPItemI angleValueIndex) {
		processBlock_.addSetHeading(expression_.buildDoubleAccess(angleValueIndex));
	}

	/**
	 * The size value goes to the 100-scaled setter; addAddToSize and addSubtractSize use the
	 * matching increase and decrease adders.
	 */
	public void addSetSize(BPItemI sizeValueIndex) {
		processBlock_.addSet100ScaledSize(expression_.buildDoubleAccess(sizeValueIndex));
	}

	public void addAddToSize(BPItemI sizeValueIndex) {
		processBlock_.addIncrease100ScaledSize(expression_.buildDoubleAccess(sizeValueIndex));
	}

	/**
	 * The x and y accesses are built in argument order and passed in that order to addGoTo.
	 */
	public void addGoToXY(BPItemI xValueIndex, BPItemI yValueIndex) {
		processBlock_.addGoTo(expression_.buildDoubleAccess(xValueIndex), expression_.buildDoubleAccess(yValueIndex));
	}

	public void addPointToXY(BPItemI xValue, BPItemI yValue) {
		processBlock_.addPointToXY(expression_.buildDoubleAccess(xValue), expression_.buildDoubleAccess(yValue));

	}

	public void addGlideToXY(BPItemI xValueIndex, BPItemI yValueIndex, BPItemI timeValueIndex) {
		processBlock_.addGlideTo(expression_.buildDoubleAccess(xValueIndex), expression_.buildDoubleAccess(yValueIndex),
				expression_.buildDoubleAccess(timeValueIndex));
	}

	/**
	 * Gliding to a random point is handled by the interface's default helper, which receives this
	 * target and the duration item.
	 */
	public void addGlideToRandom(BPItemI timeValue) {
		BPAppYieldingCommandSetTargetI.doDefaultGlideToRandom(this, timeValue);
	}

	public void addGlideToMouse(BPItemI timeValue) {
		BPAppYieldingCommandSetTargetI.doDefaultGlideToMouse(this, timeValue);
	}

	/**
	 * No parse mark is available in this signature, so NULL_MARK is handed to the default helper.
	 */
	public void addGlideToSprite(BaseSpriteIndexType spriteIndex, BPItemI timeValue) {
		BPAppYieldingCommandSetTargetI.doDefaultGlideToSprite(this, spriteIndex, timeValue, CompileObjectMark.NULL_MARK);

	}

	/**
	 * Pen size, saturation, hue, shade, brightness and transparency values are all built as double
	 * accesses; each set variant has a matching change variant that passes an adjustment instead.
	 */
	public void addSetPenSize(BPItemI sizeValue) {
		processBlock_.addSetPenSize(expression_.buildDoubleAccess(sizeValue));
	}

	public void addSetPenSaturationTo(BPItemI value) {
		processBlock_.addSetPenSaturation(expression_.buildDoubleAccess(value));

	}

	public void addChangePenSaturation(BPItemI adjust) {
		processBlock_.addChangePenSaturation(expression_.buildDoubleAccess(adjust));

	}

	public void addPromiseWithFailBlock(BPItemI expressionValue, BCommandSet failCommands) {
		Thread.dumpStack();
	}

	public void addPromiseWithThenBlock(BPItemI expressionValue, BCommandSet thenCommands) {
		Thread.dumpStack();
	}

	public void addPromiseWithThenAndFailBlock(BPItemI expressionValue, BCommandSet thenCommands,
			BCommandSet failCommands) {
		Thread.dumpStack();
	}

	public void addChangePenSize(BPItemI adjustValue) {
		processBlock_.addChangePenSize(expression_.buildDoubleAccess(adjustValue));
	}

	/**
	 * The S2 hue variants use separate ProcessBlock adders from the plain hue ones.
	 */
	public void addChangePenHueS2(BPItemI adjustValue) {
		processBlock_.addChangePenHueS2(expression_.buildDoubleAccess(adjustValue));
	}

	public void addSetPenHueToS2(BPItemI hueValue) {
		processBlock_.addSetPenHueS2(expression_.buildDoubleAccess(hueValue));
	}

	public void addSetPenHueTo(BPItemI hueValue) {
		processBlock_.addSetPenHue(expression_.buildDoubleAccess(hueValue));
	}

	public void addSetPenTransparency(BPItemI value) {
		processBlock_.addSetPenTransparency(expression_.buildDoubleAccess(value));
	}

	/**
	 * Port and maximum connection count are built as int accesses, not doubles.
	 */
	public void addHostAsync(BPItemI portValueArgument, BPItemI maxConnectionsArgument) {
		processBlock_.addHostAsync(expression_.buildIntAccess(portValueArgument),
				expression_.buildIntAccess(maxConnectionsArgument));

	}

	/**
	 * Only the port is given for connecting; it is also built as an int access.
	 */
	public void addConnectAsync(BPItemI portValueArgument) {
		processBlock_.addConnectAsync(expression_.buildIntAccess(portValueArgument));
	}

	public void addChangePenTransparency(BPItemI adjust) {
		processBlock_.addChangePenTransparency(expression_.buildDoubleAccess(adjust));
	}

	public void addChangePenHue(BPItemI adjustValue) {
		processBlock_.addChangePenHue(expression_.buildDoubleAccess(adjustValue));
	}

	public void addSetPenShade(BPItemI shadeValue) {
		processBlock_.addSetPenShade(expression_.buildDoubleAccess(shadeValue));

	}

	public void addChangePenBrightness(BPItemI adjustValue) {
		processBlock_.addChangePenBrightness(expression_.buildDoubleAccess(adjustValue));
	}

	public void addSetPenBrightness(BPItemI value) {
		processBlock_.addSetPenBrightness(expression_.buildDoubleAccess(value));
	}

	public void addChangePenShade(BPItemI adjustValue) {
		processBlock_.addChangePenShade(expression_.buildDoubleAccess(adjustValue));
	}

	/**
	 * Colour is built as a general access rather than a double, since the value handed to
	 * addSetPenColour is not limited to a number.
	 */
	public void addSetPenColour(BPItemI colourValue) {
		processBlock_.addSetPenColour(expression_.buildGeneralAccess(colourValue));
	}

	/**
	 * Sprite targets are passed as indexes without building any expression.
	 */
	public void addGoToSprite(BaseSpriteIndexType sprite) {
		processBlock_.addGoToSprite(sprite);
	}

	public void addPointToSprite(BaseSpriteIndexType sprite) {
		processBlock_.addPointToSprite(sprite);
	}

	/**
	 * The angle is built once before the branch; the flag only chooses between turning right and
	 * turning left with that same access.
	 */
	public void addSpriteTurn(boolean isTurnRight, BPItemI angleValueArgument) {
		ProcessDoubleAccess angleAccess = expression_.buildDoubleAccess(angleValueArgument);
		if (isTurnRight)
			processBlock_.addTurnRight(angleAccess);
		else
			processBlock_.addTurnLeft(angleAccess);
	}

	public void addDisplayUpdate(CompileObjectMark parseMark) {
		processBlock_.addDisplayUpdate();
	}

	/**
	 * The step count is an int access; isForward selects between the forward and backward layer
	 * adders.
	 */
	public void addLayerStep(BPItemI layerCountValue, boolean isForward) {
		ProcessIntAccess layerCountAccess = expression_.buildIntAccess(layerCountValue);
		if (isForward)
			processBlock_.addLayerForward(layerCountAccess);
		else
			processBlock_.addLayerBackward(layerCountAccess);
	}

	public void addNextBackdrop() {
		processBlock_.addGoNextBackdrop();
	}

	public void addDumpAllVars() {
		processBlock_.addDumpVars();
	}

	public void addDumpStageVars() {
		processBlock_.addDumpStageVars();
	}

	public void addDumpMyVars() {
		processBlock_.addDumpStageVars();
	}

	public void addNextCostume() {
		processBlock_.addGoNextCostume();
	}

	/**
	 * The rotation style commands take no arguments and map one-to-one onto ProcessBlock adders.
	 */
	public void addSetLeftRightRotate() {
		processBlock_.addSetLeftRightRotationStyle();
	}

	public void addSetNormalRotate() {
		processBlock_.addSetNormalRotationStyle();
	}

	public void addToFront() {
		processBlock_.addToFront();
	}

	public void addToBack() {
		processBlock_.addToBack();
	}

	public void addStampCostume() {
		processBlock_.addStampCurrentCostume();
	}

	public void addClearGraphics() {
		processBlock_.addClearGraphics();
	}

	public void addSetPenDown() {
		processBlock_.addPenDown();
	}

	public void addSetPenUp() {
		processBlock_.addPenUp();
	}

	public void addSetNoRotate() {
		processBlock_.addSetNoRotationStyle();
	}

	public void addCheckEdgeBounce() {
		processBlock_.addCheckEdgeBounce();
	}

	public void addGoToRandom() {
		processBlock_.addGoToRandom();
	}

	public void addPointToRandom() {
		processBlock_.addPointToRandom();
	}

	public void addGoToMouse() {
		processBlock_.addGoToMouse();
	}

	public void addShowSprite() {
		processBlock_.addShowSprite();
	}

	/**
	 * The stop commands differ in scope; addStopAllScripts maps to the project-wide stop.
	 */
	public void addStopThisScript() {
		processBlock_.addStopThisScript();
	}

	public void addStopAllObjectScripts() {
		processBlock_.addStopAllObjectScripts();
	}

	public void addStopOtherScripts() {
		processBlock_.addStopOtherScripts();
	}

	public void addStopAllScripts() {
		processBlock_.addStopAllProjectScripts();
	}

	public void addHideSprite() {
		processBlock_.addHideSprite();
	}

	public void addResetTimer() {
		processBlock_.addResetTimer();
	}

	public void addPointToMouse() {
		processBlock_.addPointToMouse();
	}

	public void addYield() {
		processBlock_.addYield();
	}

	/**
	 * The parse mark is passed on so the runtime can associate the pause with its source location.
	 */
	public void addSimplePause(CompileObjectMark parseMark) {
		processBlock_.addSimplePause(parseMark);
	}

	/**
	 * As with pause, the break keeps its parse mark for the runtime.
	 */
	public void addSimpleBreak(CompileObjectMark parseMark) {
		processBlock_.addSimpleBreak(parseMark);
	}

	public void addClearEffects() {
		processBlock_.addClearEffects();
	}

	public void addDeleteClone() {
		processBlock_.addDeleteClone();
	}

	public void addSelfClone() {
		processBlock_.addCloneMe();
	}

	public void addSelfCloneAsSceneObject(BPSceneSprite details, GlobalSceneSpriteIndex globalObjectID) {
		Markers.newSceneStuff();
	}

	public void addSetupSceneSpriteEvents(BPSceneSprite details, GlobalSceneSpriteIndex globalSceneObjectUID) {
		Markers.newSceneStuff();
	}

	/**
	 * Every value is built as a general access, in the given order.
	 */
	public void addPrint(BPItemI[] values) {
		processBlock_.addPrint(buildGenerals(values));
	}

	/**
	 * Same argument handling as addPrint, sent to the LPrint adder.
	 */
	public void addLPrint(BPItemI[] values) {
		processBlock_.addLPrint(buildGenerals(values));
	}

	/**
	 * The mark index, the label, the value type and the parse mark all come from the BPTrack; only
	 * the tracked value itself is built as an expression. getLabelOrNull means the label passed on
	 * may be null.
	 */
	public void addTrack(BPTrack mark, BPItemI value) {
		processBlock_.addMark(mark.getMarkIndex(), mark.getLabelOrNull(), buildGeneral(value), mark.getValueType(),
				mark.getParseMark());
	}

	/**
	 * A child target shares the environment and container index, so variable access choices and
	 * expression building inside a nested body match those of the parent.
	 */
	private final IRCommandSetTarget createSub(ProcessBlock subBlock) {
		return new IRCommandSetTarget(subBlock, environment_, containerIndex_);
	}

	/**
	 * addIf appends the if command and returns its body block; the condition is built before the
	 * body, and the body's commands go into that returned block through a sub-target.
	 */
	public void addIfBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands) {
		ProcessBlock ifBlock = processBlock_.addIf(buildBoolean(conditionalValue));
		trueCommands.instruct(createSub(ifBlock));
	}

	public void addIfElseBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands,
			BPContinuousBlockSet falseCommands) {
		// Both branches are filled into fresh blocks before the if-else is appended, so the order
		// is true body, false body, then condition, and the whole if-else lands in processBlock_
		// as one command.
		ProcessBlock trueStatements = new ProcessBlock();
		ProcessBlock falseStatements = new ProcessBlock();
		trueCommands.instruct(createSub(trueStatements));
		falseCommands.instruct(createSub(falseStatements));
		processBlock_.addIfElse(buildBoolean(conditionalValue), trueStatements, falseStatements);
	}

	/**
	 * Same as the continuous-block overload, for a BCommandSet body.
	 */
	public void addIfBlock(BPItemI conditionalValue, BCommandSet trueCommands) {
		ProcessBlock ifBlock = processBlock_.addIf(buildBoolean(conditionalValue));
		trueCommands.instruct(createSub(ifBlock));
	}

	/**
	 * Same ordering as the continuous-block if-else: both bodies are compiled into fresh blocks
	 * before the condition is built.
	 */
	public void addIfElseBlock(BPItemI conditionalValue, BCommandSet trueCommands, BCommandSet falseCommands) {
		ProcessBlock trueStatements = new ProcessBlock();
		ProcessBlock falseStatements = new ProcessBlock();
		trueCommands.instruct(createSub(trueStatements));
		falseCommands.instruct(createSub(falseStatements));
		processBlock_.addIfElse(buildBoolean(conditionalValue), trueStatements, falseStatements);
	}

	/**
	 * The target for the forever body is built with the constructor directly; it gets the same
	 * environment and container index that createSub would use.
	 */
	public void addForeverBlock(BCommandSet commands, boolean isStrong) {
		ProcessBlock statements = processBlock_.addForever();
		commands.instruct(new IRCommandSetTarget(statements, environment_, containerIndex_));
	}

	public void addForeverBlockContinuous(BPContinuousBlockSet commands, boolean isStrong) {
		ProcessBlock statements = processBlock_.addForever();
		commands.instruct(new IRCommandSetTarget(statements, environment_, containerIndex_));
	}

	/**
	 * The loop count is built as an int access; addRepeatCount returns the body block that the
	 * sub-target fills.
	 */
	public void addRepeatCountBlock(BPItemI loopCountValue, BPContinuousBlockSet continousBlock) {
		ProcessBlock statements = processBlock_.addRepeatCount(buildInt(loopCountValue));
		continousBlock.instruct(createSub(statements));
	}

	public void addRepeatCountBlockContinuous(BPItemI loopCountValue, BPContinuousBlockSet continousBlock,
			boolean isStrong, CompileObjectMark parseMark) {
		ProcessBlock statements = processBlock_.addRepeatCount(buildInt(loopCountValue));
		continousBlock.instruct(createSub(statements));
	}

	/**
	 * addWhile appends the loop with its boolean condition and returns the body block for the
	 * sub-target.
	 */
	public void addWhileLoopBlockContinuous(BPItemI conditionalValue, BPContinuousBlockSet continousBlock,
			boolean isStrong) {
		ProcessBlock statements = processBlock_.addWhile(buildBoolean(conditionalValue));
		continousBlock.instruct(createSub(statements));
	}

	public void addRepeatCountBlock(BPItemI countValue, BCommandSet commands, boolean isStrong,
			CompileObjectMark parseMark) {
		ProcessBlock statements = processBlock_.addRepeatCount(buildInt(countValue));
		commands.instruct(createSub(statements));
	}

	public void addWhileLoopBlock(BPItemI conditionalValue, BCommandSet commands, boolean isStrong) {
		ProcessBlock statements = processBlock_.addWhile(buildBoolean(conditionalValue));
		commands.instruct(createSub(statements));
	}

	/**
	 * Broadcast-and-wait uses the adder that waits for completion; addBroadcast below only sends
	 * the message.
	 */
	public void addBroadcastAndWait(MessageIndex messageIDIndex) {
		processBlock_.addBroadcastMessageAndWaitComplete(messageIDIndex);
	}

	public void addBroadcast(MessageIndex messageIDIndex) {
		processBlock_.addBroadcastMessage(messageIDIndex);
	}

	/**
	 * Network broadcast has its own adder, separate from local broadcasts.
	 */
	public void addNetBroadcast(MessageIndex messageIDIndex) {
		processBlock_.addNetBroadcastMessage(messageIDIndex);
	}

	/**
	 * Without an argument, advertising uses a fixed int access holding the default advertise port
	 * constant; the overload that takes a value builds the port as an int expression instead.
	 */
	public void addStartAdvertise() {
		processBlock_.addStartAdvertise(new FixedIntAccess(GlitterConstants.DEFAULT_HOST_ADVERTISE_PORT, null));
	}

	public void addStopAdvertise() {
		processBlock_.addStopAdvertise();
	}

	/**
	 * Host discovery defaults to the same port constant as advertising.
	 */
	public void addStartHostDiscover() {
		processBlock_.addStartHostDiscover(new FixedIntAccess(GlitterConstants.DEFAULT_HOST_ADVERTISE_PORT, null));
	}

	public void addStopHostDiscover() {
		processBlock_.addStopHostDiscover();
	}

	public void addStartAdvertise(BPItemI advertPortValue) {
		processBlock_.addStartAdvertise(buildInt(advertPortValue));
	}

	public void addStartHostDiscover(BPItemI advertPortValue) {
		processBlock_.addStartHostDiscover(buildInt(advertPortValue));
	}

	/**
	 * The net ID is built as a string access.
	 */
	public void addSetNetID(BPItemI netIDValue) {
		processBlock_.addSetNetID(buildString(netIDValue));
	}

	/**
	 * The host to join is chosen by an int index expression.
	 */
	public void addJoinFoundHost(BPItemI hostIndexValue) {
		processBlock_.addJoinFoundHost(buildInt(hostIndexValue));
	}

	public void addClearFoundHosts() {
		processBlock_.addClearFoundHosts();
	}

	/**
	 * Both addGoScene overloads go through addGoSceneS2Style, so changing scenes always appends
	 * the scene-root initiate broadcast.
	 */
	public void addGoScene(SceneIndex sceneIndex) {
		this.addGoSceneS2Style(sceneIndex);
	}

	private final void addGoSceneS2Style(SceneIndex sceneIndex) {
		processBlock_.addBroadcastSceneRootIntiate(sceneIndex);
	}

	/**
	 * Scene index and scene object UID are stored as plain index values; no expression is built.
	 */
	public void addSetSceneIndex(SceneIndex sceneIndex) {
		processBlock_.addSetSceneIndex(sceneIndex);
	}

	public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid) {
		processBlock_.addSetSceneObjectUID(uid);
	}

	public void addCloneSprite(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
		processBlock_.addCloneSprite(spriteIndex);
	}

	/**
	 * The call uses the local function's lookup index, the turbo flag, and the environment's
	 * default maximum turbo cycle count as the cycle limit; the arguments are built as general
	 * accesses in order and passed with the variable set index and the parse mark.
	 */
	public void addCallLocalBlock(LocalFunctionIndex index, boolean isTurbo, BPItemI[] runnerArgs,
			VariableSetIndex variableSetIndex, CompileObjectMark opParseMark) {
		processBlock_.addBlockCall(index.getLookupIndex(), isTurbo, environment_.getDefaultMaxTurboBlockCycles(),
				buildGenerals(runnerArgs), variableSetIndex, opParseMark);
	}

	/**
	 * Handles local variable commands; it keeps the parent so it can reuse the parent's expression
	 * building and createVariableAcces for list operations.
	 */
	private final static class LocalVariableConnection implements BPImmediateVariableCommandTargetI {
		private final IRCommandSetTarget parent_;
		private final ProcessBlock processBlock_;

		public LocalVariableConnection(IRCommandSetTarget parent, ProcessBlock processBlock) {
			parent_ = parent;
			processBlock_ = processBlock;
		}

		/**
		 * Assignment goes to the local setter, which gets the variable index and the built value
		 * but not the variable name.
		 */
		public void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex,
				CompileObjectMark opParseMark) {
			processBlock_.addLocalFileVariableSetter(variableIndex, parent_.buildGeneral(value));

		}

		public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible) {
			processBlock_.addFileVariableSetIsVisible(variableIndex, isVisible);
		}

		/**
		 * The element index is built as an int access; arrayIndexStart and boundsChecked are
		 * passed unchanged, so the runtime decides how the start offset and checking apply.
		 */
		public void addSetListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue,
				int arrayIndexStart, boolean boundsChecked, CompileObjectMark valueMark) {
			processBlock_.addSetArrayValue(parent_.createVariableAcces(variableIndex), parent_.buildInt(indexValue),
					arrayIndexStart, boundsChecked, parent_.buildGeneral(assignedValue), valueMark);

		}

		/**
		 * Appends the built value to the list found through the parent's variable access.
		 */
		public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark) {
			processBlock_.addAppendToArray(parent_.createVariableAcces(variableIndex),
					parent_.buildGeneral(assignedValue), opParseMark);

		}

		public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
			processBlock_.addVariableAdjustAddDouble(parent_.createVariableAcces(variableIndex), parent_.buildDouble(valueItem), opParseMark);

		}

		/**
		 * Subtraction is emitted as an addition of the negated value. Example: subtracting 3 adds
		 * -3 through the same adder used for addition.
		 */
		public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
			processBlock_.addVariableAdjustAddDouble(parent_.createVariableAcces(variableIndex), parent_.buildDouble(valueItem).toNegatedDouble(), opParseMark);
		}

		/**
		 * Insert takes the same index, start and bounds arguments as set, plus the value to
		 * insert.
		 */
		public void addInsertListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue,
				int arrayStart, boolean boundsChecked, CompileObjectMark valueMark) {
			processBlock_.addInsertAtArray(parent_.createVariableAcces(variableIndex), parent_.buildInt(indexValue),
					arrayStart, boundsChecked, parent_.buildGeneral(assignedValue), valueMark);
		}

		/**
		 * Delete needs no value; only the index expression, start offset and bounds flag are
		 * passed.
		 */
		public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, int arrayStart, boolean boundsChecked,
				CompileObjectMark valueMark) {
			processBlock_.addDeleteAtArray(parent_.createVariableAcces(variableIndex), parent_.buildInt(indexValue), arrayStart, boundsChecked, valueMark);
		}

		public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark) {
			processBlock_.addRemoveAllElementsArray(parent_.createVariableAcces(variableIndex), opParseMark);

		}

		public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark) {
			processBlock_.addDeleteLastElementArray(parent_.createVariableAcces(variableIndex), opParseMark);

		}
	}

	/**
	 * Handles stage and sprite variable commands; it differs from LocalVariableConnection only in
	 * assignment, which passes the variable name as well as the index.
	 */
	private final static class GeneralVariableConnection implements BPImmediateVariableCommandTargetI {
		private final IRCommandSetTarget parent_;
		private final ProcessBlock processBlock_;

		public GeneralVariableConnection(IRCommandSetTarget parent, ProcessBlock processBlock) {
			parent_ = parent;
			processBlock_ = processBlock;
		}

		/**
		 * Assignment uses the general file setter, which receives the variable name together with
		 * its index and the built value.
		 */
		public void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex,
				CompileObjectMark opParseMark) {
			processBlock_.addFileVariableSetter(variableName, variableIndex, parent_.buildGeneral(value));

		}

		public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible) {
			processBlock_.addFileVariableSetIsVisible(variableIndex, isVisible);
		}

		/**
		 * List element writes resolve the list through the parent's createVariableAcces, so lists
		 * owned by another object are reached through the indirect wrapper.
		 */
		public void addSetListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue,
				int arrayIndexStart, boolean boundsChecked, CompileObjectMark valueMark) {
			processBlock_.addSetArrayValue(parent_.createVariableAcces(variableIndex), parent_.buildInt(indexValue),
					arrayIndexStart, boundsChecked, parent_.buildGeneral(assignedValue), valueMark);

		}

		public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark) {
			processBlock_.addAppendToArray(parent_.createVariableAcces(variableIndex),
					parent_.buildGeneral(assignedValue), opParseMark);

		}

		public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
			processBlock_.addVariableAdjustAddDouble(parent_.createVariableAcces(variableIndex), parent_.buildDouble(valueItem), opParseMark);

		}

		/**
		 * As in the local connection, subtracting a value adds its negation.
		 */
		public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
			processBlock_.addVariableAdjustAddDouble(parent_.createVariableAcces(variableIndex), parent_.buildDouble(valueItem).toNegatedDouble(), opParseMark);
		}

		public void addInsertListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue,
				int arrayStart, boolean boundsChecked, CompileObjectMark valueMark) {
			processBlock_.addInsertAtArray(parent_.createVariableAcces(variableIndex), parent_.buildInt(indexValue),
					arrayStart, boundsChecked, parent_.buildGeneral(assignedValue), valueMark);
		}

		public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, int arrayStart, boolean boundsChecked,
				CompileObjectMark valueMark) {
			processBlock_.addDeleteAtArray(parent_.createVariableAcces(variableIndex), parent_.buildInt(indexValue), arrayStart, boundsChecked, valueMark);
		}

		public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark) {
			processBlock_.addRemoveAllElementsArray(parent_.createVariableAcces(variableIndex), opParseMark);

		}

		public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark) {
			processBlock_.addDeleteLastElementArray(parent_.createVariableAcces(variableIndex), opParseMark);

		}
	}

	/**
	 * The start index is passed to the runtime along with the index expression, because the offset
	 * can only be applied once the value is known.
	 */
	public void addSetCostumeByIndex(BPItemI valueItem, int startCostumeIndex, CompileObjectMark valueMark) {
		processBlock_.addSetCostumeIndex(buildInt(valueItem), startCostumeIndex, valueMark);
	}

	/**
	 * With a constant index the start offset is subtracted at compile time. Example: costume 3
	 * with start 1 becomes index 2.
	 */
	public void addSetCostumeByDirectIndex(int costumeIndex, int startCostumeIndex) {
		processBlock_.addSetCostumeIndex(costumeIndex - startCostumeIndex);
	}

	public void addSetCostumeByName(BPItemI valueItem, CompileObjectMark valueMark) {
		processBlock_.addSetCostumeByName(buildString(valueItem), valueMark);
	}

	/**
	 * Same compile-time offset as the costume version. Example: backdrop 1 with start 1 becomes
	 * index 0.
	 */
	public void addSetBackdropByDirectIndex(int costumeIndex, int startCostumeIndex) {
		processBlock_.addSetBackdropIndex(costumeIndex - startCostumeIndex);
	}

	public void addSetBackdropByName(BPItemI valueItem, CompileObjectMark valueMark) {
		processBlock_.addSetBackdropByName(buildString(valueItem), valueMark);
	}

	/**
	 * Like the costume form, the start index goes to the runtime because the index value is only
	 * known there.
	 */
	public void addSetBackdropByIndex(BPItemI valueItem, int startCostumeIndex, CompileObjectMark valueMark) {
		processBlock_.addSetBackdropIndex(buildInt(valueItem), startCostumeIndex, valueMark);
	}

	/**
	 * The colour effect is set or adjusted with a double access.
	 */
	public void addSetColourEffect(BPItemI valueItem) {
		processBlock_.addSetColourEffect(buildDouble(valueItem));
	}

	public void addChangeColourEffect(BPItemI valueItem) {
		processBlock_.addAdjustColourEffect(buildDouble(valueItem));
	}

	public void addChangeFisheyeEffect(BPItemI valueItem) {
	}

	public void addSetFisheyeEffect(BPItemI valueItem) {
	}

	public void addSetWhirlEffect(BPItemI valueItem) {
	}

	public void addChangeWhirlEffect(BPItemI valueItem) {
	}

	public void addSetPixelateEffect(BPItemI valueItem) {
	}

	public void addChangePixelateEffect(BPItemI valueItem) {
	}

	public void addSetMosaicEffect(BPItemI valueItem) {
	}

	public void addChangeMosaicEffect(BPItemI valueItem) {
	}

	/**
	 * Brightness and ghost effects each have separate set and adjust adders, both taking double
	 * accesses.
	 */
	public void addChangeBrightnessEffect(BPItemI valueItem) {
		processBlock_.addAdjustBrightnessEffect(buildDouble(valueItem));
	}

	public void addSetBrightnessEffect(BPItemI valueItem) {
		processBlock_.addSetBrightnessEffect(buildDouble(valueItem));
	}

	public void addChangeGhostEffect(BPItemI valueItem) {
		processBlock_.addAdjustGhost(buildDouble(valueItem));
	}

	public void addSetGhostEffect(BPItemI valueItem) {
		processBlock_.addSetGhost(buildDouble(valueItem));

	}

	/**
	 * The set commands for x and y replace the coordinate; the add commands further down change it
	 * by the built amount.
	 */
	public void addSetSpriteX(BPItemI valueItem) {
		processBlock_.addSetX(buildDouble(valueItem));
	}

	public void addSetSpriteY(BPItemI valueItem) {
		processBlock_.addSetY(buildDouble(valueItem));

	}

	public void addAddSpriteY(BPItemI valueItem) {
		processBlock_.addAddToY(buildDouble(valueItem));

	}

	public void addAddSpriteX(BPItemI valueItem) {
		processBlock_.addAddToX(buildDouble(valueItem));
	}

	/**
	 * Adding to the heading is emitted as a right turn, and subtracting from it as a left turn, by
	 * the same amount.
	 */
	public void addAddToSpriteHeading(BPItemI valueItem) {
		processBlock_.addTurnRight(buildDouble(valueItem));
	}

	public void addSubtractSpriteHeading(BPItemI valueItem) {
		processBlock_.addTurnLeft(buildDouble(valueItem));
	}

	public void addAddToCostumeIndex(BPItemI valueItem) {
		processBlock_.addAddToCostumeIndex(buildInt(valueItem));
	}

	/**
	 * Lowering the costume index adds the negated int. Example: subtracting 2 adds -2.
	 */
	public void addSubtractCostumeIndex(BPItemI valueItem) {
		processBlock_.addAddToCostumeIndex(buildInt(valueItem).toNegatedInt());
	}

	/**
	 * Subtracting from x or y adds the negated double through the same adders used for addition.
	 */
	public void addSubtractSpriteX(BPItemI valueItem) {
		processBlock_.addAddToX(buildDouble(valueItem).toNegatedDouble());
	}

	public void addSubtractSpriteY(BPItemI valueItem) {
		processBlock_.addAddToY(buildDouble(valueItem).toNegatedDouble());
	}

	public void addSubtractSize(BPItemI sizeValue) {
		processBlock_.addDecrease100ScaledSize(buildDouble(sizeValue));
	}

	/**
	 * The local target is always the single local connection created in the constructor.
	 */
	public BPImmediateVariableCommandTargetI getLocalVariableTarget() {
		return localVariableConnection_;
	}

	/**
	 * The stage index argument does not select a different target: stage and sprite variable
	 * commands both go to the one general connection, and so to processBlock_.
	 */
	public BPImmediateVariableCommandTargetI getStageVariableTarget(ObjectIndex stageIndex) {
		return generalVariableConnection_;
	}

	public BPImmediateVariableCommandTargetI getSpriteVariableTarget(BaseSpriteIndexType spriteINdex) {
		return generalVariableConnection_;
	}

	public BPImmediateVariableCommandTargetI getSceneStageVariableTarget(SceneIndex stageIndex) {
		return null;
	}

	public BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(GlobalSceneSpriteIndex spriteINdex) {
		return null;
	}

	public void addConstructNewSprite(BaseSpriteIndexType spriteIndex, BPItemI[] constructorArgs,
			CompileObjectMark parseMark) {
		Thread.dumpStack();
	}

	public void addSetAngle(BPItemI angleValueIndex) {
		Thread.dumpStack();
	}

	public void addPlaySoundAndWait(SoundIndex sound, CompileObjectMark parseMark) {
		Thread.dumpStack();
	}

	public void addPlaySoundStringAndWait(BPItemI nameValue, CompileObjectMark parseMark) {
		Thread.dumpStack();
	}

	public void addPlaySound(SoundIndex sound, CompileObjectMark parseMark) {
		Thread.dumpStack();
	}

	public void addPlaySoundString(BPItemI nameValue, CompileObjectMark parseMark) {
		Thread.dumpStack();
	}

	/**
	 * The parse mark is not used here; the scene change is the same as in the single-argument
	 * overload.
	 */
	public void addGoScene(SceneIndex sceneIndex, CompileObjectMark parseMark) {
		this.addGoSceneS2Style(sceneIndex);
	}

	public void addBroadcastByName(BPItemI messageNameValue, CompileObjectMark parseMark) {
		Thread.dumpStack();
	}
}
