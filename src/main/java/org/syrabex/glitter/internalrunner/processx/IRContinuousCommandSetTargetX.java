/*
 * Turns blueprint command callbacks into run-time statements appended to one
 * ProcessContinuousBlock. Each callback converts its BPItemI arguments into typed access objects
 * through a shared IRExpressionBuilder, then calls the matching add method on the block. Bodies of
 * if, if-else and repeat get their own fresh block, which is filled by a child instance of this
 * class and then folded into a single statement of the parent block. Variable and list commands go
 * through two inner connection objects that share this instance's block and builders. C64-specific
 * targeting is refused by telling the environment and handing back a null target.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.blueprint.BPAppImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64ImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.blueprint.IRBlueprintEnvironment;
import org.syrabex.glitter.internalrunner.blueprint.IRExpressionBuilder;
import org.syrabex.glitter.internalrunner.process.access.FixedIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.library.DirectViaIndirectGeneralAccess;
import org.syrabex.glitter.internalrunner.process.library.NormalVariableAccess;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Serves as both the general immediate target and the app target, so setAsGeneralAppTarget can
 * return the same instance and every command lands in the same block.
 */
public final class IRContinuousCommandSetTargetX implements BPImmediateCommandSetTargetI, BPAppImmediateCommandSetTargetI
{
    /**
     * Every statement this instance emits is appended here; nested bodies never write to it
     * directly, they get their own block and child instance.
     */
    private final ProcessContinuousBlock                   processBlock_;
    /**
     * Built once per instance from the container index and environment, so every argument in this
     * block is resolved in the same object's scope.
     */
    private final IRExpressionBuilder                      expression_;
    private final IRBlueprintEnvironment                   environment_;
    /**
     * Identifies the object whose code is being compiled; createVariableAcces compares it with a
     * variable's own container to pick a direct or an indirect access path.
     */
    private final ObjectIndex                              containerIndex_;
    /**
     * Returned for stage, sprite and scene variable targets alike; it differs from the local
     * connection only in which setter statement addSetVariableValue emits.
     */
    private final GeneralVariableConnection                generalVariableConnection_;
    private final LocalVariableConnection                  localVariableConnection_;

    public IRContinuousCommandSetTargetX(ProcessContinuousBlock processBlock, IRBlueprintEnvironment environment, ObjectIndex containerIndex)
    {
        // The connections receive this instance before expression_ is assigned, which works only
        // because their constructors just store references and build nothing.
        this.processBlock_ = processBlock;
        this.environment_ = environment;
        this.containerIndex_ = containerIndex;
        this.generalVariableConnection_ = new GeneralVariableConnection(this, processBlock);
        this.localVariableConnection_ = new LocalVariableConnection(this, processBlock);
        expression_ = new IRExpressionBuilder(containerIndex, environment);
    }

    @Override
    public BPC64ImmediateCommandSetTargetI setAsC64Target(CompileObjectMark parseMark)
    {
        // The environment is notified first so the C64 usage is recorded, and then the shared
        // NULL_TARGET is returned in place of a working C64 target for this runner.
        this.environment_.notifyC64Usage(parseMark);
        return BPC64ImmediateCommandSetTargetI.NULL_TARGET;
    }

    @Override
    public BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(CompileObjectMark parseMark)
    {
        return this;
    }

    public ProcessContinuousBlock getProcessBlock() 
    {
        return processBlock_;
    }

    @Override
    public void addError(String message, CompileObjectMark parseMark) 
    {
        // Errors are not thrown here; they become a print statement in the generated block, whose
        // text is "ERROR:" plus the message, a slash and the simple form of the parse mark, so the
        // report appears when the block runs.
        addPrint(new BPItemI[] {new BPItemI.StringExp("ERROR:"+message+"/"+parseMark.toSimpleString())});
    }

    /**
     * When the variable belongs to this target's container, a plain NormalVariableAccess is
     * enough; otherwise the same access is wrapped so it is applied to the variable's owning
     * container instead of the running one.
     */
    public ProcessGeneralAccess createVariableAcces(VariableIndex variableIndex)
    {
        if (containerIndex_.isMatches(variableIndex.getContainerIndex()))
        {
            return new NormalVariableAccess(variableIndex);
        }
        else
            return new DirectViaIndirectGeneralAccess(variableIndex.getContainerIndex(), new NormalVariableAccess(variableIndex));
    }

    public ProcessGeneralAccess createStageVariableAccess(VariableIndex variableIndex)
    {
        // Unlike createVariableAcces, this skips the container comparison and always takes the
        // indirect path through the variable's own container.
        return new DirectViaIndirectGeneralAccess(variableIndex.getContainerIndex(), new NormalVariableAccess(variableIndex));
    }

    private ProcessBooleanAccess buildBoolean(BPItemI item)
    {
        return expression_.buildBooleanAccess(item);
    }

    @Override
    public void addPlaySound(SoundIndex sound, CompileObjectMark parseMark)
    {
        processBlock_.addPlaySound(sound, parseMark);
    }

    @Override
    public void addPlaySoundString(BPItemI nameValue, CompileObjectMark parseMark)
    {
        // The sound name is built as a string access, so the sound is picked by name when the
        // statement runs instead of by a fixed SoundIndex.
        processBlock_.addPlaySoundByName(buildString(nameValue), parseMark);
    }

    private ProcessIntAccess buildInt(BPItemI item)
    {
        return expression_.buildIntAccess(item);
    }

    private ProcessStringAccess buildString(BPItemI item)
    {
        return expression_.buildStringAccess(item);
    }

    private ProcessDoubleAccess buildDouble(BPItemI item)
    {
        return expression_.buildDoubleAccess(item);
    }

    private ProcessGeneralAccess buildGeneral(BPItemI item)
    {
        return expression_.buildGeneralAccess(item);
    }

    private ProcessGeneralAccess [] buildGenerals(BPItemI [] items)
    {
        // The loop runs from the last item to the first, but slot i always receives the access for
        // items[i], so the result order matches the input; only the order of builder calls is
        // reversed. An empty array gives an empty result.
        ProcessGeneralAccess [] result = new ProcessGeneralAccess[items.length];
        for (int i = result.length - 1; i >= 0; --i)
        {
            result[i] = expression_.buildGeneralAccess(items[i]);
        }
        return result;
    }

    @Override
    public void addSaySimple(final BPItemI textValue)
    {
        processBlock_.addSaySimple(expression_.buildStringAccess(textValue));
    }

    @Override
    public void addThinkSimple(final BPItemI textValue)
    {
        processBlock_.addThinkSimple(expression_.buildStringAccess(textValue));
    }

    @Override
    public void addMoveForward(final BPItemI distanceValue)
    {
        processBlock_.addMoveForward(expression_.buildDoubleAccess(distanceValue));
    }

    @Override
    public void addSetHeading(final BPItemI angleValueIndex)
    {
        processBlock_.addSetHeading(expression_.buildDoubleAccess(angleValueIndex));
    }

    @Override
    public void addSetAngle(final BPItemI angleValueIndex)
    {
        processBlock_.addSetAngle(expression_.buildDoubleAccess(angleValueIndex));
    }

    @Override
    public void addSetSize(final BPItemI sizeValueIndex)
    {
        // The size value goes to the 100-scaled setter, so the number from the blueprint is handed
        // on as-is and any scaling is left to the block.
        processBlock_.addSet100ScaledSize(expression_.buildDoubleAccess(sizeValueIndex));
    }

    @Override
    public void addAddToSize(BPItemI sizeValueIndex)
    {
        processBlock_.addIncrease100ScaledSize(expression_.buildDoubleAccess(sizeValueIndex));
    }

    @Override
    public void addGoToXY(final BPItemI xValueIndex, final BPItemI yValueIndex)
    {
        // Both coordinates are built before addGoTo is called, x first and then y, following
        // Java's left-to-right argument evaluation.
        processBlock_.addGoTo(expression_.buildDoubleAccess(xValueIndex), expression_.buildDoubleAccess(yValueIndex));
    }

    @Override
    public void addPointToXY(final BPItemI xValue, final BPItemI yValue)
    {
        processBlock_.addPointToXY(expression_.buildDoubleAccess(xValue), expression_.buildDoubleAccess(yValue));
    }

    @Override
    public void addSetPenSize(final BPItemI sizeValue)
    {
        processBlock_.addSetPenSize(expression_.buildDoubleAccess(sizeValue));
    }

    @Override
    public void addSetPenSaturationTo(final BPItemI value)
    {
        processBlock_.addSetPenSaturation(expression_.buildDoubleAccess(value));
    }

    @Override
    public void addChangePenSaturation(final BPItemI adjust)
    {
        processBlock_.addChangePenSaturation(expression_.buildDoubleAccess(adjust));
    }

    @Override
    public void addChangePenSize(final BPItemI adjustValue)
    {
        processBlock_.addChangePenSize(expression_.buildDoubleAccess(adjustValue));
    }

    @Override
    public void addChangePenHueS2(final BPItemI adjustValue)
    {
        processBlock_.addChangePenHueS2(expression_.buildDoubleAccess(adjustValue));
    }

    @Override
    public void addSetPenHueToS2(BPItemI hueValue)
    {
        processBlock_.addSetPenHueS2(expression_.buildDoubleAccess(hueValue));
    }

    @Override
    public void addSetPenHueTo(BPItemI hueValue)
    {
        processBlock_.addSetPenHue(expression_.buildDoubleAccess(hueValue));
    }

    @Override
    public void addSetPenTransparency(BPItemI value)
    {
        processBlock_.addSetPenTransparency(expression_.buildDoubleAccess(value));
    }

    @Override
    public void addHostAsync(final BPItemI portValueArgument, BPItemI maxConnectionsArgument)
    {
        // Port and maximum connection count are both built as int accesses, so either may be an
        // expression worked out when the statement runs.
        processBlock_.addHostAsync(expression_.buildIntAccess(portValueArgument), expression_.buildIntAccess(maxConnectionsArgument));
    }

    @Override
    public void addConnectAsync(BPItemI portValueArgument)
    {
        processBlock_.addConnectAsync(expression_.buildIntAccess(portValueArgument));
    }

    @Override
    public void addChangePenTransparency(BPItemI adjust)
    {
        processBlock_.addChangePenTransparency(expression_.buildDoubleAccess(adjust));
    }

    @Override
    public void addChangePenHue(BPItemI adjustValue)
    {
        processBlock_.addChangePenHue(expression_.buildDoubleAccess(adjustValue));
    }

    @Override
    public void addSetPenShade(BPItemI shadeValue)
    {
        processBlock_.addSetPenShade(expression_.buildDoubleAccess(shadeValue));
    }

    @Override
    public void addChangePenBrightness(BPItemI adjustValue)
    {
        processBlock_.addChangePenBrightness(expression_.buildDoubleAccess(adjustValue));
    }

    @Override
    public void addSetPenBrightness(BPItemI value)
    {
        processBlock_.addSetPenBrightness(expression_.buildDoubleAccess(value));
    }

    @Override
    public void addChangePenShade(BPItemI adjustValue)
    {
        processBlock_.addChangePenShade(expression_.buildDoubleAccess(adjustValue));
    }

    @Override
    public void addSetPenColour(BPItemI colourValue)
    {
        // The colour is built as a general access rather than a number, leaving the block to
        // interpret whatever value type the expression yields.
        processBlock_.addSetPenColour(expression_.buildGeneralAccess(colourValue));
    }

    @Override
    public void addGoToSprite(BaseSpriteIndexType sprite)
    {
        processBlock_.addGoToSprite(sprite);
    }

    @Override
    public void addPointToSprite(BaseSpriteIndexType sprite)
    {
        processBlock_.addPointToSprite(sprite);
    }

    @Override
    public void addSpriteTurn(boolean isTurnRight, BPItemI angleValueArgument)
    {
        // The angle is built once, before the branch, so both directions share the same access;
        // the flag only chooses between the turn-right and turn-left statements.
        final ProcessDoubleAccess angleAccess = expression_.buildDoubleAccess(angleValueArgument);
        if (isTurnRight)
            processBlock_.addTurnRight(angleAccess);
        else
            processBlock_.addTurnLeft(angleAccess);
    }

    @Override
    public void addDisplayUpdate(CompileObjectMark parseMark)
    {
        // The parse mark is not passed on; the display-update statement carries no source
        // position.
        processBlock_.addDisplayUpdate();
    }

    @Override
    public void addLayerStep(BPItemI layerCountValue, boolean isForward)
    {
        // As with turning, the count is built once and the flag only chooses the direction of the
        // layer step.
        final ProcessIntAccess layerCountAccess = expression_.buildIntAccess(layerCountValue);
        if (isForward)
            processBlock_.addLayerForward(layerCountAccess);
        else
            processBlock_.addLayerBackward(layerCountAccess);
    }

    @Override
    public void addNextBackdrop()
    {
        processBlock_.addGoNextBackdrop();
    }

    @Override
    public void addDumpAllVars()
    {
        processBlock_.addDumpAllVars();
    }

    @Override
    public void addDumpStageVars()
    {
        processBlock_.addDumpStageVars();
    }

    @Override
    public void addDumpMyVars()
    {
        processBlock_.addDumpMyVars();
    }

    @Override
    public void addNextCostume()
    {
        processBlock_.addGoNextCostume();
    }

    @Override
    public void addSetLeftRightRotate()
    {
        processBlock_.addSetLeftRightRotationStyle();
    }

    @Override
    public void addSetNormalRotate()
    {
        processBlock_.addSetNormalRotationStyle();
    }

    @Override
    public void addToFront()
    {
        processBlock_.addToFront();
    }

    @Override
    public void addToBack()
    {
        processBlock_.addToBack();
    }

    @Override
    public void addStampCostume()
    {
        processBlock_.addStampCurrentCostume();
    }

    @Override
    public void addClearGraphics()
    {
        processBlock_.addClearGraphics();
    }

    @Override
    public void addSetPenDown()
    {
        processBlock_.addPenDown();
    }

    @Override
    public void addSetPenUp()
    {
        processBlock_.addPenUp();
    }

    @Override
    public void addSetNoRotate()
    {
        processBlock_.addSetNoRotationStyle();
    }

    @Override
    public void addCheckEdgeBounce()
    {
        processBlock_.addCheckEdgeBounce();
    }

    @Override
    public void addGoToRandom()
    {
        processBlock_.addGoToRandom();
    }

    @Override
    public void addPointToRandom()
    {
        processBlock_.addPointToRandom();
    }

    @Override
    public void addGoToMouse()
    {
        processBlock_.addGoToMouse();
    }

    @Override
    public void addShowSprite()
    {
        processBlock_.addShowSprite();
    }

    @Override
    public void addStopOtherScripts()
    {
        processBlock_.addStopOtherScripts();
    }

    @Override
    public void addHideSprite()
    {
        processBlock_.addHideSprite();
    }

    @Override
    public void addResetTimer()
    {
        processBlock_.addResetTimer();
    }

    @Override
    public void addPointToMouse()
    {
        processBlock_.addPointToMouse();
    }

    @Override
    public void addClearEffects()
    {
        processBlock_.addClearEffects();
    }

    @Override
    public void addSelfClone()
    {
        processBlock_.addCloneMe();
    }

    @Override
    public void addPrint(final BPItemI values[])
    {
        // All values are built into one array, so a single print statement outputs them together
        // in their given order; addError also relies on this path.
        processBlock_.addPrint(buildGenerals(values));
    }

    @Override
    public void addLPrint(final BPItemI values[])
    {
        processBlock_.addLPrint(buildGenerals(values));
    }

    @Override
    public void addTrack(final BPTrack mark, final BPItemI value)
    {
        // The BPTrack is unpacked into its mark index, its label (which may be null), the built
        // value, its value type and its parse mark, and the block stores them as one mark
        // statement.
        processBlock_.addMark(mark.getMarkIndex(), mark.getLabelOrNull(), buildGeneral(value), mark.getValueType(), mark.getParseMark());
    }

    private final IRContinuousCommandSetTargetX createSub(final ProcessContinuousBlock subBlock)
    {
        // The child shares this instance's environment and container index, so variable access
        // inside nested bodies is decided exactly as in the enclosing block.
        return new IRContinuousCommandSetTargetX(subBlock, environment_, containerIndex_);
    }

    @Override
    public void addIfBlock(final BPItemI conditionalValue, final BPContinuousBlockSet trueCommands)
    {
        // The condition is built before the body block, because Java evaluates the arguments left
        // to right.
        processBlock_.addIf(buildBoolean(conditionalValue), createSubBlock(trueCommands));
    }

    @Override
    public void addIfElseBlock(final BPItemI conditionalValue, final BPContinuousBlockSet trueCommands, final BPContinuousBlockSet falseCommands)
    {
        // Order of work is condition, then the true body, then the false body; each body gets its
        // own fresh block and child target.
        processBlock_.addIfElse(buildBoolean(conditionalValue), createSubBlock(trueCommands), createSubBlock(falseCommands));
    }

    private final ProcessStatementXContinuous createSubBlock(final BPContinuousBlockSet subCommands)
    {
        // A new, empty block collects the nested commands, keeping them out of the parent block
        // until they are folded into one statement.
        final ProcessContinuousBlock subBlock = new ProcessContinuousBlock();
        // instruct has to run before formContinuousStatement, or the statement would be formed
        // from an empty block.
        subCommands.instruct(createSub(subBlock));
        return subBlock.formContinuousStatement();
    }

    @Override
    public void addRepeatCountBlock(final BPItemI loopCountValue, final BPContinuousBlockSet continousBlock)
    {
        // The loop count is built as an int access, so a repeat count can be an expression
        // evaluated when the loop starts.
        processBlock_.addRepeatCount(buildInt(loopCountValue), createSubBlock(continousBlock));
    }

    @Override
    public void addBroadcast(final MessageIndex messageIDIndex)
    {
        processBlock_.addBroadcastMessage(messageIDIndex);
    }

    @Override
    public void addBroadcastByName(final BPItemI messageNameValue, final CompileObjectMark parseMark)
    {
        // Unlike addBroadcast, which takes a fixed MessageIndex, the message here is named by a
        // string expression and is found by name when the statement runs.
        ProcessStringAccess messageName = buildString(messageNameValue);
        processBlock_.addBroadcastMessageByName(messageName, parseMark);
    }

    @Override
    public void addNetBroadcast(MessageIndex messageIDIndex)
    {
        processBlock_.addNetBroadcastMessage(messageIDIndex);
    }

    @Override
    public void addStartAdvertise()
    {
        // With no port argument, the default advertise port is wrapped in a FixedIntAccess, so
        // this statement takes the same kind of argument as the overload that accepts an
        // expression.
        processBlock_.addStartAdvertise(new FixedIntAccess(GlitterConstants.DEFAULT_HOST_ADVERTISE_PORT, null));
    }

    @Override
    public void addStopAdvertise()
    {
        processBlock_.addStopAdvertise();
    }

    @Override
    public void addStartHostDiscover()
    {
        // Discovery falls back to the same default port constant as advertising, so a host and a
        // discoverer that both use the defaults work on one port.
        processBlock_.addStartHostDiscover(new FixedIntAccess(GlitterConstants.DEFAULT_HOST_ADVERTISE_PORT, null));
    }

    @Override
    public void addStopHostDiscover()
    {
        processBlock_.addStopHostDiscover();
    }

    @Override
    public void addStartAdvertise(BPItemI advertPortValue)
    {
        processBlock_.addStartAdvertise(buildInt(advertPortValue));
    }

    @Override
    public void addStartHostDiscover(BPItemI advertPortValue)
    {
        processBlock_.addStartHostDiscover(buildInt(advertPortValue));
    }

    @Override
    public void addSetNetID(BPItemI netIDValue)
    {
        processBlock_.addSetNetID(buildString(netIDValue));
    }

    @Override
    public void addJoinFoundHost(BPItemI hostIndexValue)
    {
        processBlock_.addJoinFoundHost(buildInt(hostIndexValue));
    }

    @Override
    public void addClearFoundHosts()
    {
        processBlock_.addClearFoundHosts();
    }

    @Override
    public void addSetSceneIndex(SceneIndex sceneIndex)
    {
        processBlock_.addSetSceneIndex(sceneIndex);
    }

    @Override
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid)
    {
        processBlock_.addSetSceneObjectUID(uid);
    }

    @Override
    public void addCloneSprite(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark)
    {
        // The parse mark is dropped; only the sprite index reaches the clone statement.
        processBlock_.addCloneSprite(spriteIndex);
    }

    @Override
    public void addConstructNewSprite(
        BaseSpriteIndexType spriteIndex,
        BPItemI[] constructorArgs,
        CompileObjectMark parseMark)
    {
        // Constructor arguments are built in input order, slot for slot, so their positions still
        // match the constructor's parameters.
        final ProcessGeneralAccess[] constructorArgsBuilt = buildGenerals(constructorArgs);

        processBlock_.addConstructNewSprite(spriteIndex, constructorArgsBuilt, parseMark);
    }

    /**
     * Handles variable commands for local variables. Its list and arithmetic methods match
     * GeneralVariableConnection's; only addSetVariableValue emits a different statement.
     */
    private final static class LocalVariableConnection implements BPImmediateVariableCommandTargetI
    {
        private final IRContinuousCommandSetTargetX parent_;
        private final ProcessContinuousBlock        processBlock_;

        public LocalVariableConnection(IRContinuousCommandSetTargetX parent, ProcessContinuousBlock processBlock)
        {
            this.parent_ = parent;
            this.processBlock_ = processBlock;
        }

        @Override
        public void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex, CompileObjectMark opParseMark)
        {
            // Plain assignment goes through the local file-variable setter, which is the one place
            // this class differs from the general connection.
            processBlock_.addLocalFileVariableSetter(variableName, variableIndex, parent_.buildGeneral(value));
        }

        @Override
        public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible)
        {
            processBlock_.addFileVariableSetIsVisible(variableIndex, isVisible);
        }

        @Override
        public void addSetListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, final int arrayIndexStart, final boolean boundsChecked, CompileObjectMark valueMark)
        {
            // The index is built as an int and sent on together with arrayIndexStart and the
            // bounds flag, so the block converts from the script's numbering and decides whether
            // to check bounds.
            processBlock_.addSetArrayValue(
                parent_.createVariableAcces(variableIndex),
                parent_.buildInt(indexValue),
                arrayIndexStart,
                boundsChecked,
                parent_.buildGeneral(assignedValue),
                valueMark);
        }

        @Override
        public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark)
        {
            processBlock_.addAppendToArray(
                parent_.createVariableAcces(variableIndex),
                parent_.buildGeneral(assignedValue),
                opParseMark);
        }

        @Override
        public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark)
        {
            processBlock_.addVariableAdjustAddDouble(
                parent_.createVariableAcces(variableIndex),
                parent_.buildDouble(valueItem), opParseMark);
        }

        @Override
        public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark)
        {
            // Subtraction has no statement of its own: the value is negated and then added, so
            // subtracting 5 becomes adding -5 through the same adjust statement.
            processBlock_.addVariableAdjustAddDouble(
                parent_.createVariableAcces(variableIndex),
                parent_.buildDouble(valueItem).toNegatedDouble(), opParseMark);
        }

        @Override
        public void addInsertListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, final int arrayStart, final boolean boundsChecked, CompileObjectMark valueMark)
        {
            processBlock_.addInsertAtArray(
                parent_.createVariableAcces(variableIndex),
                parent_.buildInt(indexValue),
                arrayStart,
                boundsChecked,
                parent_.buildGeneral(assignedValue),
                valueMark);
        }

        @Override
        public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, int arrayStart, final boolean boundsChecked, CompileObjectMark valueMark)
        {
            processBlock_.addDeleteAtArray(
                parent_.createVariableAcces(variableIndex),
                parent_.buildInt(indexValue),
                arrayStart,
                boundsChecked,
                valueMark);
        }

        @Override
        public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark)
        {
            processBlock_.addRemoveAllElementsArray(parent_.createVariableAcces(variableIndex), opParseMark);
        }

        @Override
        public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark)
        {
            processBlock_.addDeleteLastElementArray(parent_.createVariableAcces(variableIndex), opParseMark);
        }
    }

    /**
     * Handles stage, sprite and scene variables. Which container a variable lives in is not set by
     * this object but by createVariableAcces, going by each VariableIndex.
     */
    private final static class GeneralVariableConnection implements BPImmediateVariableCommandTargetI
    {
        private final IRContinuousCommandSetTargetX parent_;
        private final ProcessContinuousBlock        processBlock_;

        public GeneralVariableConnection(IRContinuousCommandSetTargetX parent, ProcessContinuousBlock processBlock)
        {
            this.parent_ = parent;
            this.processBlock_ = processBlock;
        }

        @Override
        public void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex, CompileObjectMark opParseMark)
        {
            // Plain assignment uses the general file-variable setter, passing both the name and
            // the index along with the built value.
            processBlock_.addFileVariableSetter(variableName, variableIndex, parent_.buildGeneral(value));
        }

        @Override
        public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible)
        {
            processBlock_.addFileVariableSetIsVisible(variableIndex, isVisible);
        }

        @Override
        public void addSetListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, final int arrayIndexStart, final boolean boundsChecked, CompileObjectMark valueMark)
        {
            processBlock_.addSetArrayValue(
                parent_.createVariableAcces(variableIndex),
                parent_.buildInt(indexValue),
                arrayIndexStart,
                boundsChecked,
                parent_.buildGeneral(assignedValue),
                valueMark);
        }

        @Override
        public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark)
        {
            processBlock_.addAppendToArray(
                parent_.createVariableAcces(variableIndex),
                parent_.buildGeneral(assignedValue),
                opParseMark);
        }

        @Override
        public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark)
        {
            processBlock_.addVariableAdjustAddDouble(
                parent_.createVariableAcces(variableIndex),
                parent_.buildDouble(valueItem), opParseMark);
        }

        @Override
        public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark)
        {
            // As in the local connection, subtraction becomes an add of the negated double.
            processBlock_.addVariableAdjustAddDouble(
                parent_.createVariableAcces(variableIndex),
                parent_.buildDouble(valueItem).toNegatedDouble(), opParseMark);
        }

        @Override
        public void addInsertListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, final int arrayStart, final boolean boundsChecked, CompileObjectMark valueMark)
        {
            processBlock_.addInsertAtArray(
                parent_.createVariableAcces(variableIndex),
                parent_.buildInt(indexValue),
                arrayStart,
                boundsChecked,
                parent_.buildGeneral(assignedValue),
                valueMark);
        }

        @Override
        public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, int arrayStart, final boolean boundsChecked, CompileObjectMark valueMark)
        {
            processBlock_.addDeleteAtArray(
                parent_.createVariableAcces(variableIndex),
                parent_.buildInt(indexValue),
                arrayStart,
                boundsChecked,
                valueMark);
        }

        @Override
        public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark)
        {
            processBlock_.addRemoveAllElementsArray(parent_.createVariableAcces(variableIndex), opParseMark);
        }

        @Override
        public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark)
        {
            processBlock_.addDeleteLastElementArray(parent_.createVariableAcces(variableIndex), opParseMark);
        }
    }

    @Override
    public void addSetCostumeByIndex(BPItemI valueItem, int startCostumeIndex, CompileObjectMark valueMark)
    {
        // The value is built at run time and startCostumeIndex is passed along, so the block turns
        // the script's numbering into its own.
        processBlock_.addSetCostumeIndex(buildInt(valueItem), startCostumeIndex, valueMark);
    }

    @Override
    public void addSetCostumeByDirectIndex(int costumeIndex, int startCostumeIndex)
    {
        // For a constant index the offset is worked out here: costume 3 with a start of 1 is sent
        // as 2, so the block needs no start value.
        processBlock_.addSetCostumeIndex(costumeIndex - startCostumeIndex);
    }

    @Override
    public void addSetCostumeByName(BPItemI valueItem, CompileObjectMark valueMark)
    {
        processBlock_.addSetCostumeByName(buildString(valueItem), valueMark);
    }

    @Override
    public void addSetBackdropByDirectIndex(int costumeIndex, int startCostumeIndex)
    {
        // Same offset rule as for costumes: backdrop 5 with a start of 1 is sent as 4.
        processBlock_.addSetBackdropIndex(costumeIndex - startCostumeIndex);
    }

    @Override
    public void addSetBackdropByName(BPItemI valueItem, CompileObjectMark valueMark)
    {
        processBlock_.addSetBackdropByName(buildString(valueItem), valueMark);
    }

    @Override
    public void addSetBackdropByIndex(BPItemI valueItem, int startCostumeIndex, CompileObjectMark valueMark)
    {
        // The run-time variant passes the start index on instead of subtracting it, since the
        // value is only known when the statement runs.
        processBlock_.addSetBackdropIndex(buildInt(valueItem), startCostumeIndex, valueMark);
    }

    @Override
    public void addSetColourEffect(BPItemI valueItem)
    {
        processBlock_.addSetColourEffect(buildDouble(valueItem));
    }

    @Override
    public void addChangeColourEffect(BPItemI valueItem)
    {
        processBlock_.addAdjustColourEffect(buildDouble(valueItem));
    }

    /**
     * No statement is added and valueItem is never built, so whatever expression it holds is never
     * evaluated; fisheye, whirl, pixelate and mosaic all behave this way, unlike colour,
     * brightness and ghost.
     */
    @Override
    public void addChangeFisheyeEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addSetFisheyeEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addSetWhirlEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addChangeWhirlEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addSetPixelateEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addChangePixelateEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addSetMosaicEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addChangeMosaicEffect(BPItemI valueItem)
    {
        // Effect is ignored.
    }

    @Override
    public void addChangeBrightnessEffect(BPItemI valueItem)
    {
        // Change maps to an adjust statement and set maps to a set statement, the same pairing
        // used for colour and ghost.
        processBlock_.addAdjustBrightnessEffect(buildDouble(valueItem));

    }

    @Override
    public void addSetBrightnessEffect(BPItemI valueItem)
    {
        processBlock_.addSetBrightnessEffect(buildDouble(valueItem));
    }

    @Override
    public void addChangeGhostEffect(BPItemI valueItem)
    {
        processBlock_.addAdjustGhost(buildDouble(valueItem));
    }

    @Override
    public void addSetGhostEffect(BPItemI valueItem)
    {
        processBlock_.addSetGhost(buildDouble(valueItem));
    }

    @Override
    public void addSetSpriteX(BPItemI valueItem)
    {
        processBlock_.addSetX(buildDouble(valueItem));
    }

    @Override
    public void addSetSpriteY(BPItemI valueItem)
    {
        processBlock_.addSetY(buildDouble(valueItem));
    }

    @Override
    public void addAddSpriteY(BPItemI valueItem)
    {
        processBlock_.addAddToY(buildDouble(valueItem));
    }

    @Override
    public void addAddSpriteX(BPItemI valueItem)
    {
        processBlock_.addAddToX(buildDouble(valueItem));
    }

    @Override
    public void addAddToSpriteHeading(BPItemI valueItem)
    {
        // Adding to the heading is emitted as a right turn by the value, and subtracting from it
        // as a left turn, so heading changes reuse the turn statements.
        processBlock_.addTurnRight(buildDouble(valueItem));
    }

    @Override
    public void addSubtractSpriteHeading(BPItemI valueItem)
    {
        processBlock_.addTurnLeft(buildDouble(valueItem));
    }

    @Override
    public void addAddToCostumeIndex(BPItemI valueItem)
    {
        processBlock_.addAddToCostumeIndex(buildInt(valueItem));
    }

    @Override
    public void addSubtractCostumeIndex(BPItemI valueItem)
    {
        // Subtracting from the costume index negates the int and reuses the add statement:
        // subtracting 2 adds -2.
        processBlock_.addAddToCostumeIndex(buildInt(valueItem).toNegatedInt());
    }


    @Override
    public void addSubtractSpriteX(BPItemI valueItem)
    {
        // X and Y subtraction negate the value and reuse the add statements, while size
        // subtraction below uses its own decrease statement instead of negating.
        processBlock_.addAddToX(buildDouble(valueItem).toNegatedDouble());
    }

    @Override
    public void addSubtractSpriteY(BPItemI valueItem)
    {
        processBlock_.addAddToY(buildDouble(valueItem).toNegatedDouble());
    }

    @Override
    public void addSubtractSize(BPItemI sizeValue)
    {
        processBlock_.addDecrease100ScaledSize(buildDouble(sizeValue));
    }

    @Override
    public BPImmediateVariableCommandTargetI getLocalVariableTarget()
    {
        // Local variable commands get the connection whose plain setter emits the local
        // file-variable statement.
        return localVariableConnection_;
    }

    @Override
    public BPImmediateVariableCommandTargetI getStageVariableTarget(ObjectIndex stageIndex)
    {
        // The stage index argument is ignored; the same general connection handles every non-local
        // target, and each variable's container is read from its own VariableIndex.
        return generalVariableConnection_;
    }

    @Override
    public BPImmediateVariableCommandTargetI getSpriteVariableTarget(BaseSpriteIndexType spriteINdex)
    {
        // The sprite index is likewise unused; access still goes through createVariableAcces for
        // each variable.
        return generalVariableConnection_;
    }

    @Override
    public BPImmediateVariableCommandTargetI getSceneStageVariableTarget(SceneIndex stageIndex)
    {
        // Scene targets call Markers.newSceneStuff and then return the same general connection as
        // the stage and sprite targets.
        Markers.newSceneStuff();
        return generalVariableConnection_;
    }

    @Override
    public BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(GlobalSceneSpriteIndex spriteINdex)
    {
        Markers.newSceneStuff();
        return generalVariableConnection_;
    }

    @Override
    public void addSelfCloneAsSceneObject(BPSceneSprite details, GlobalSceneSpriteIndex globalObjectID)
    {
        Markers.newSceneStuff();
        throw Debug.finishMeMarker();
    }

    @Override
    public void addSetupSceneSpriteEvents(BPSceneSprite details, GlobalSceneSpriteIndex globalSceneObjectUID)
    {
        Markers.newSceneStuff();
        throw Debug.finishMeMarker();
    }

    @Override
    public void addGoScene(SceneIndex sceneIndex)
    {
        // The scene index is passed straight through; the block decides how the change of scene
        // happens.
        processBlock_.addGoScene(sceneIndex);
    }
}
