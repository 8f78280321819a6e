/*
 * Builds the command list for one script's blueprint in a BCommandSet and records which object
 * owns the script: a stage, sprite, scene sprite, scene stage or C64 stage. Commands that run
 * without waiting go into one continuous block. That block is created lazily by
 * getCurrentImmedateCommandSet and kept in currentImmediateSet_. Every add method except addError,
 * addTrack and the if forms with continuous branches first calls finishContinous, so later
 * immediate commands open a fresh block after it. Static factories choose the owner variant and
 * whether action inputs are attached, and createNewCommandSet shares them with a nested command
 * set.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectEnvironmentI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GeneralObjectUser;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GeneralCommonErrorOutput;

public class ExecuteBlueprintGeneralData {
    /**
     * Receives every command that does not go into a continuous block, and creates each continuous
     * block through addContinousBlock.
     */
    private final BCommandSet commandSet_;
    /**
     * Environment that calculateStringValue evaluates macro expressions against; the same instance
     * is passed on to nested sets.
     */
    private final GRuntimeEnvironmentI environment_;
    /**
     * Owner variant; it is fixed by the factory and copied unchanged by createNewCommandSet.
     */
    private final EType type_;
    /**
     * The continuous block currently open, or null when the next immediate command must start a
     * new one; it is cleared by finishContinous.
     */
    private BPImmediateCommandSetTargetI currentImmediateSet_;
    /**
     * Null when built by createStage, createC64Stage or createSprite, and set by every
     * ForActionBlock factory; nested sets inherit it.
     */
    private final ExecuteActionInputs actionInputs_;
    /**
     * Project-level environment that allocates track marks and receives errors from newError;
     * every nested set shares it.
     */
    private final ExecuteBlueprintProjectEnvironmentI executeEnvironment_;
    private final boolean isStrong_;
    private final GeneralCommonErrorOutput errorOutput_;
    /**
     * Holders are popped before an evaluation and pushed back after it, so sequential calls keep
     * reusing one holder; the pool grows only when a call starts while another still holds its
     * holder.
     */
    private final SimpleVector<GRuntimeValue> stringStore_ = new SimpleVector<>();
    private final GRuntimeValue intStore_ = new GRuntimeValue();

    /**
     * Private, so instances come only from the static factories, which all pass isStrong false,
     * and from createNewCommandSet, which passes the caller's value.
     */
    private ExecuteBlueprintGeneralData(EType type, BCommandSet commandSet, GRuntimeEnvironmentI environment, ExecuteActionInputs actionInputs, ExecuteBlueprintProjectEnvironmentI executeEnvironment, boolean isStrong, GeneralCommonErrorOutput errorOutput) {
        type_ = type;
        environment_ = environment;
        commandSet_ = commandSet;
        actionInputs_ = actionInputs;
        executeEnvironment_ = executeEnvironment;
        isStrong_ = isStrong;
        errorOutput_ = errorOutput;
    }

    // Reuses pooled value holders to avoid allocating one per evaluation
    public String calculateStringValue(CompiledMacroExpressionI expression) {
        GRuntimeValue store;
        // The pool is empty on the first call, and also while every pooled holder is in use by an
        // unfinished call.
        if (stringStore_.isEmpty()) {
            store = new GRuntimeValue();
        } else {
            store = stringStore_.pop();
        }

        // The expression writes its result into the holder in place.
        expression.calculateMacroValueInto(environment_, store);

        // The string is read before the holder goes back to the pool, because the next call may
        // overwrite the holder. If calculateMacroValueInto throws, the holder is simply not
        // returned and a later call allocates a new one.
        String result = store.getStringValue();

        stringStore_.add(store);

        return result;
    }

    public ExecuteBlueprintProjectEnvironmentI getProjectData() {
        return executeEnvironment_;
    }

    public ExecuteActionInputs getActionInputs() {
        return actionInputs_;
    }

    /**
     * Only forgets the open block, which stays in commandSet_. For example, addError, addWaitTime,
     * addError gives a continuous block, then the wait, then a second continuous block.
     */
    private final void finishContinous() {
        if (currentImmediateSet_ != null) {
            currentImmediateSet_ = null;
        }
    }

    /**
     * Double dispatch: the owner variant calls the setter on user that matches its kind and passes
     * its own index.
     */
    public void queryObjectType(GeneralObjectUser user) {
        type_.queryObjectType(user);
    }

    /**
     * Dispatches the same way as queryObjectType, but the ObjectTypeUserX stage and sprite setters
     * also receive the details objects, and a setter may halt the call.
     */
    public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
        type_.queryObjectTypeX(user);
    }

    /**
     * A wait must not join the open continuous block, so that block is closed first and the wait
     * is appended to commandSet_ after it.
     */
    public void addWaitUntil(BPItemI conditionalValue) {
        finishContinous();
        commandSet_.addWaitUntil(conditionalValue);
    }

    public void addWaitWhile(BPItemI conditionalValue) {
        finishContinous();
        commandSet_.addWaitWhile(conditionalValue);
    }

    public void addWaitTime(BPItemI timeValue) {
        finishContinous();
        commandSet_.addWaitTime(timeValue);
    }

    /**
     * setAsGeneralAppYieldingTarget marks the command set as yielding at parseMark, and the sound
     * command is added to the object it returns.
     */
    public void addPlaySoundAndWaitString(BPItemI nameValue, CompileObjectMark parseMark) {
        finishContinous();

        commandSet_.setAsGeneralAppYieldingTarget(parseMark).addPlaySoundStringAndWait(nameValue, parseMark);
    }

    public void addPlaySoundAndWait(SoundIndex soundIndex, CompileObjectMark parseMark) {
        finishContinous();

        commandSet_.setAsGeneralAppYieldingTarget(parseMark).addPlaySoundAndWait(soundIndex, parseMark);
    }

    public void addGlideToXY(BPItemI xValue, BPItemI yValue, BPItemI timeValue) {
        finishContinous();
        commandSet_.addGlideToXY(xValue, yValue, timeValue);
    }

    public void addGlideToSprite(BaseSpriteIndexType spriteIndex, BPItemI timeValue) {
        finishContinous();
        commandSet_.addGlideToSprite(spriteIndex, timeValue);
    }

    public void addGlideToRandom(BPItemI timeValue) {
        finishContinous();
        commandSet_.addGlideToRandom(timeValue);
    }

    public void addGlideToMouse(BPItemI timeValue) {
        finishContinous();
        commandSet_.addGlideToMouse(timeValue);
    }

    public void addYield() {
        finishContinous();
        commandSet_.addYield();
    }

    /**
     * The index form goes straight to commandSet_, whereas the name form below first marks the set
     * as a yielding target.
     */
    public void addBroadcastAndWait(MessageIndex messageIDIndex) {
        finishContinous();
        commandSet_.addBroadcastAndWait(messageIDIndex);
    }

    public void addBroadcastAndWaitWithName(BPItemI messageNameValue, CompileObjectMark parseMark) {
        finishContinous();
        commandSet_.setAsGeneralAppYieldingTarget(parseMark).addBroadcastAndWaitWithName(messageNameValue, parseMark);
    }

    /**
     * Turbo mode, arguments and variable set are passed through as given, with no checks here.
     */
    public void addCallLocalBlock(LocalFunctionIndex index, boolean isTurbo, BPItemI[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark) {
        finishContinous();
        commandSet_.addCallLocalBlock(index, isTurbo, runnerArgs, variableSetIndex, opParseMark);
    }

    public void addSayNormal(BPItemI textValue, BPItemI durationValue) {
        finishContinous();
        commandSet_.addSayNormal(textValue, durationValue);
    }

    public void addThinkNormal(BPItemI textValue, BPItemI durationValue) {
        finishContinous();
        commandSet_.addThinkNormal(textValue, durationValue);
    }

    public void addAskNormal(BPItemI textValue) {
        finishContinous();
        commandSet_.addAskNormal(textValue);
    }

    /**
     * An error joins the current continuous block, opening one if none is open, and leaves it open
     * so that following immediate commands share it.
     */
    public void addError(String message, CompileObjectMark parseMark) {
        getCurrentImmedateCommandSet().addError(message, parseMark);
    }

    /**
     * The project environment allocates the mark, and the current continuous block records it with
     * the tracked value; the caller gets the same BPTrack back.
     */
    public BPTrack addTrack(String label, BPItemI value, BPTypeI valueType, CompileObjectMark parseMark) {
        BPTrack track = executeEnvironment_.allocateTrackingMark(label, value, valueType, parseMark);
        getCurrentImmedateCommandSet().addTrack(track, value);

        return track;
    }

    public void addSimplePause(CompileObjectMark parseMark) {
        finishContinous();
        commandSet_.addSimplePause(parseMark);
    }

    public void addSimpleBreak(CompileObjectMark parseMark) {
        finishContinous();
        commandSet_.addSimpleBreak(parseMark);
    }

    public void addStopThisScript() {
        finishContinous();
        commandSet_.addStopThisScript();
    }

    public void addStopAllObjectScripts() {
        finishContinous();
        commandSet_.addStopAllObjectScripts();
    }

    public void addStopAllScripts() {
        finishContinous();
        commandSet_.addStopAllScripts();
    }

    public void addDeleteClone() {
        finishContinous();
        commandSet_.addDeleteClone();
    }

    public void addIfBlock(BPItemI conditionalValue, BCommandSet trueCommands) { // A continuous true branch stays in the current immediate set
        // A null result means the branch cannot be a continuous block; then the open block is
        // closed and the whole if goes to commandSet_.
        BPContinuousBlockSet continousBlock = trueCommands.getAsContinousBlockQuiet();

        if (continousBlock != null) {
            getCurrentImmedateCommandSet().addIfBlock(conditionalValue, continousBlock);
        } else {
            finishContinous();
            commandSet_.addIfBlock(conditionalValue, trueCommands);
        }
    }

    public void addPromiseWithThenAndFailBlock(BPItemI expressionValue, BCommandSet thenCommands, BCommandSet failCommands) {
        finishContinous();
        commandSet_.addPromiseWithThenAndFailBlock(expressionValue, thenCommands, failCommands);
    }

    public void addPromiseWithThenBlock(BPItemI expressionValue, BCommandSet thenCommands) {
        finishContinous();
        commandSet_.addPromiseWithThenBlock(expressionValue, thenCommands);
    }

    public void addPromiseWithFailBlock(BPItemI expressionValue, BCommandSet failCommands) {
        finishContinous();
        commandSet_.addPromiseWithFailBlock(expressionValue, failCommands);
    }

    /**
     * Both branches must be continuous for the if-else to stay in the open block; if only one is,
     * both branches are still passed whole to commandSet_.
     */
    public void addIfElseBlock(BPItemI conditionalValue, BCommandSet trueCommands, BCommandSet falseCommands) {
        BPContinuousBlockSet trueContinousBlock = trueCommands.getAsContinousBlockQuiet();
        BPContinuousBlockSet falseContinousBlock = falseCommands.getAsContinousBlockQuiet();

        if (trueContinousBlock != null && falseContinousBlock != null) {
            getCurrentImmedateCommandSet().addIfElseBlock(conditionalValue, trueContinousBlock, falseContinousBlock);
        } else {
            finishContinous();
            commandSet_.addIfElseBlock(conditionalValue, trueCommands, falseCommands);
        }
    }

    /**
     * isStrongThread is chosen per loop by the caller and does not depend on this object's
     * isStrong_.
     */
    public void addForeverBlock(BCommandSet commands, boolean isStrongThread) {
        finishContinous();
        commandSet_.addForeverBlock(commands, isStrongThread);
    }

    /**
     * A scene change also marks the command set as a yielding target at parseMark before it is
     * added.
     */
    public void addGoScene(SceneIndex sceneIndex, CompileObjectMark parseMark) {
        finishContinous();

        commandSet_.setAsGeneralAppYieldingTarget(parseMark).addGoScene(sceneIndex, parseMark);
    }

    public void addRepeatCountBlock(BPItemI loopCountValue, BCommandSet commands, boolean isStrongThread, CompileObjectMark parseMark) {
        finishContinous();
        commandSet_.addRepeatCountBlock(loopCountValue, commands, isStrongThread, parseMark);
    }

    public void addWhileLoopBlock(BPItemI conditionalValue, BCommandSet commands, boolean isStrongThread) {
        finishContinous();
        commandSet_.addWhileLoopBlock(conditionalValue, commands, isStrongThread);
    }

    /**
     * Appends a continuous block to commandSet_ only when none is open, then reuses it until
     * finishContinous; so addError, addTrack and an addIfBlock with a continuous branch, called in
     * a row, all land in one block.
     */
    public BPImmediateCommandSetTargetI getCurrentImmedateCommandSet() {
        if (currentImmediateSet_ == null) {
            currentImmediateSet_ = commandSet_.addContinousBlock();
        }

        return currentImmediateSet_;
    }

    public GRuntimeEnvironmentI getEnvironment() {
        return environment_;
    }

    /**
     * Owner variant behind queryObjectType and queryObjectTypeX; each implementation keeps only
     * the data its setters need.
     */
    private interface EType {
        boolean isStage();

        void queryObjectType(GeneralObjectUser user);

        void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException;
    }

    /**
     * Callback for queryObjectTypeX: the owner variant calls the method matching its kind; the
     * stage and sprite methods also receive the details objects.
     */
    public interface ObjectTypeUserX {
        void setIsC64Stage() throws AlgorithmHaltedException;

        void setIsStage(GStageDetailsI details) throws AlgorithmHaltedException;

        void setIsSprite(GSpriteDetailsI details, BaseSpriteIndexType spriteIndex) throws AlgorithmHaltedException;

        void setIsSceneSprite(GlobalSceneSpriteIndex spriteIndex) throws AlgorithmHaltedException;

        void setIsSceneStage(SceneIndex sceneIndex) throws AlgorithmHaltedException;
    }

    private static final EType DEPRECATED_TYPE = new EType() {
        @Override
        public boolean isStage() {
            return true;
        }

        @Override
        public void queryObjectType(GeneralObjectUser user) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
            throw Debug.finishMeMarker();
        }
    };

    /**
     * Carries no details or index, so one shared instance serves both C64 factories.
     */
    private static final EType C64_STAGE_TYPE = new EType() {
        @Override
        public boolean isStage() {
            return true;
        }

        @Override
        public void queryObjectType(GeneralObjectUser user) {
            user.setIsC64Stage();
        }

        @Override
        public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
            user.setIsC64Stage();
        }
    };

    /**
     * Keeps the stage details, which only the ObjectTypeUserX form passes on;
     * GeneralObjectUser.setIsStage takes no argument.
     */
    private static final class StageType implements EType {
        private final GStageDetailsI details_;

        public StageType(GStageDetailsI details) {
            details_ = details;
        }

        @Override
        public boolean isStage() {
            return true;
        }

        @Override
        public void queryObjectType(GeneralObjectUser user) {
            user.setIsStage();
        }

        @Override
        public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
            user.setIsStage(details_);
        }
    }

    /**
     * Keeps both details and index; the GeneralObjectUser form passes only the index.
     */
    private static final class SpriteType  implements EType {
        private final GSpriteDetailsI details_;
        private final BaseSpriteIndexType spriteIndex_;

        public SpriteType(GSpriteDetailsI details, BaseSpriteIndexType spriteIndex) {
            details_ = details;
            spriteIndex_ = spriteIndex;
        }

        @Override
        public boolean isStage() {
            return false;
        }

        @Override
        public void queryObjectType(GeneralObjectUser user) {
            user.setIsSprite(spriteIndex_);
        }

        @Override
        public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
            user.setIsSprite(details_, spriteIndex_);
        }
    }

    /**
     * Both query forms pass the same global scene sprite index.
     */
    private static final class SceneSpriteType implements EType {
        private final GlobalSceneSpriteIndex spriteIndex_;
        public SceneSpriteType(GlobalSceneSpriteIndex spriteIndex) {
            spriteIndex_ = spriteIndex;
        }

        @Override
        public boolean isStage() {
            return false;
        }

        @Override
        public void queryObjectType(GeneralObjectUser user) {
            user.setIsSceneSprite(spriteIndex_);
        }

        @Override
        public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
            user.setIsSceneSprite(spriteIndex_);
        }
    }

    /**
     * Identified only by its scene index, which both query forms pass on.
     */
    private static final class SceneStageType implements EType {
        private final SceneIndex sceneIndex_;
        public SceneStageType(SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        @Override
        public boolean isStage() {
            return false;
        }

        @Override
        public void queryObjectType(GeneralObjectUser user) {
            user.setIsSceneStage(sceneIndex_);
        }

        @Override
        public void queryObjectTypeX(ObjectTypeUserX user) throws AlgorithmHaltedException {
            user.setIsSceneStage(sceneIndex_);
        }
    }

    /**
     * rootData becomes the project environment that getProjectData returns; action inputs stay
     * null.
     */
    public static final ExecuteBlueprintGeneralData createStage(GStageDetailsI stageDetails, BCommandSet commandSet, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(new StageType(stageDetails), commandSet, environment, null, rootData, false, errorOutput);
    }

    public static final ExecuteBlueprintGeneralData createC64Stage(BCommandSet commandSet, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(C64_STAGE_TYPE, commandSet, environment, null, rootData, false, errorOutput);
    }

    /**
     * Reuses the shared C64 owner and additionally attaches the action inputs.
     */
    public static final ExecuteBlueprintGeneralData createC64StageForActionBlock(BCommandSet commandSet, ExecuteActionInputs actionInputs, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(C64_STAGE_TYPE, commandSet, environment, actionInputs, rootData, false, errorOutput);
    }

    public static final ExecuteBlueprintGeneralData createStageForActionBlock(GStageDetailsI stageDetails, BCommandSet commandSet, ExecuteActionInputs actionInputs, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(new StageType(stageDetails), commandSet, environment, actionInputs, rootData, false, errorOutput);
    }

    public static final ExecuteBlueprintGeneralData createSprite(GSpriteDetailsI spriteDetails, BaseSpriteIndexType spriteIndex, BCommandSet commandSet, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(new SpriteType(spriteDetails, spriteIndex), commandSet, environment, null, rootData, false, errorOutput);
    }

    public static final ExecuteBlueprintGeneralData createSpriteForActionBlock(GSpriteDetailsI spriteDetails, BaseSpriteIndexType spriteIndex, BCommandSet commandSet, ExecuteActionInputs actionInputs, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(new SpriteType(spriteDetails, spriteIndex), commandSet, environment, actionInputs, rootData, false, errorOutput);
    }

    public static final ExecuteBlueprintGeneralData createSceneSpriteForActionBlock(GlobalSceneSpriteIndex spriteIndex, BCommandSet commandSet, ExecuteActionInputs actionInputs, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(new SceneSpriteType(spriteIndex), commandSet, environment, actionInputs, rootData, false, errorOutput);
    }

    public static final ExecuteBlueprintGeneralData createSceneStageForActionBlock(SceneIndex sceneIndex, BCommandSet commandSet, ExecuteActionInputs actionInputs, GRuntimeEnvironmentI environment, ExecuteBlueprintProjectData rootData, GeneralCommonErrorOutput errorOutput) {
        return new ExecuteBlueprintGeneralData(new SceneStageType(sceneIndex), commandSet, environment, actionInputs, rootData, false, errorOutput);
    }

    /**
     * The child starts with no open continuous block, so its commands never land in this object's
     * block; owner, environment, inputs, project data and error output are shared.
     */
    public ExecuteBlueprintGeneralData createNewCommandSet(BCommandSet newCommands, boolean isStrong) {
        return new ExecuteBlueprintGeneralData(type_, newCommands, environment_, actionInputs_, executeEnvironment_, isStrong, errorOutput_);
    }

    /**
     * Unlike addError, which records the error as a command in the continuous block, this hands
     * the exception straight to the project environment.
     */
    public void newError(ParsingException e, CompileObjectMark parseMark) {
        executeEnvironment_.newError(e, parseMark);
    }
}
