/*
 * Acts as the root environment while a stage's blueprint items execute. It hands out flag and
 * message event indexes from two counters, and creates child execution data for command blocks
 * over the shared runtime environment. It forwards message names and tracking marks to the
 * project-wide data and builds error targets against the stage's error tracker. Once every item
 * has run, formC64StageResult packs the variables, functions and event blocks gathered in the
 * primary structure set, together with the final event counts, into a stage. Because the counts
 * are read at that moment, later allocations would not be counted.
 */
package org.syrabex.glitter.c64.compiled;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventInfo;
import org.syrabex.glitter.blueprint.BPParameter;
import org.syrabex.glitter.blueprint.BPStructureSet;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteActionInputs;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.blueprint.c64.BPC64Stage;
import org.syrabex.glitter.blueprint.general.MarkBasedErrorTarget;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetMessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.ErrorTextFormer;
import org.syrabex.solar.language.GeneralCommonErrorOutput;

/**
 * Implements both the general root environment and the C64 marker interface, so querySpecifics can
 * pass this object on as the C64 variant.
 */
final public class C64ExecuteBlueprintRootData implements ExecuteBlueprintRootEnvironmentI , SpecificExceuteRootC64EnvironmentI {
    private final ObjectIndex fileIndex_;
    private final BPStructureSet primaryStructures_;
    private final GRuntimeEnvironmentI environment_;
    private final ExecuteBlueprintProjectData projectData_;
    private final ExecuteBlueprintC64ProjectSpecificData c64SpecificProjectData_;
    private final GeneralCommonErrorOutput errorOutput_;

    /**
     * Number of flag events handed out so far, which is also the next index allocateFlagEvent
     * returns, so indexes run 0, 1, 2 with no gaps.
     */
    private int flagEventCount_ = 0;
    /**
     * Counted separately from flag events and reported in its own slot of the event info.
     */
    private int messageEventCount_ = 0;

    public C64ExecuteBlueprintRootData(ObjectIndex fileIndex , BPStructureSet primaryStructures , GRuntimeEnvironmentI environment , ExecuteBlueprintProjectData projectData,
            ExecuteBlueprintC64ProjectSpecificData c64SpecificProjectData,GeneralCommonErrorOutput errorOutput ) {
        fileIndex_ = fileIndex;
        primaryStructures_ = primaryStructures;
        environment_ = environment;
        projectData_ = projectData;
        c64SpecificProjectData_ = c64SpecificProjectData;
        errorOutput_ = errorOutput;
    }
    public ExecuteBlueprintProjectData getGeneralRootData() {
        return projectData_;
    }
    /**
     * Every error target pairs the given parse mark with the default text former and this stage's
     * shared tracker, so all errors from the stage collect in one place.
     */
    public ErrorTarget createError(CompileObjectMark parseMark) {
        return new MarkBasedErrorTarget(parseMark, ErrorTextFormer.DEFAULT_INSTANCE , errorOutput_.getBaseErrorTracker());
    }
    @Override
    public BPStructureSet getPrimaryStructureSet() {
        return primaryStructures_;
    }
    /**
     * Call only after the pre-root items, the statements and the post-root items have executed,
     * since the event counts and the gathered structures are read here.
     */
    public BPC64Stage formC64StageResult() {
        return new BPC64Stage(fileIndex_,BPStructureSet.formAllVariables(primaryStructures_),BPStructureSet.formAllFunctions(primaryStructures_),generateEventInfo(),BPStructureSet.formAllEventBlocks(primaryStructures_));
    }
    public BPEventInfo generateEventInfo() {
        // Only the first slot (flag events) and the sixth slot (message events) carry counts;
        // every other slot is zero.
        return new BPEventInfo(flagEventCount_ , 0, 0, 0, 0, messageEventCount_, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }
    @Override
    public NetVariableIndex allocatedNetVariableIndex(VariableIndex relatedIndex) {
        throw Debug.finishMeMarker();
    }

    @Override
    public NetMessageIndex allocatedNetMessageIndex(MessageIndex relatedIndex) {
        Thread.dumpStack();
        return null;
    }

    @Override
    public GRuntimeEnvironmentI getRuntimeEnvironment() {
        return environment_;
    }

    @Override
    public void querySpecifics(SpecificExecutionRootUserI user) throws AlgorithmHaltedException {
        // The user is told it runs under a C64 root and receives this object as that environment.
        user.setIsC64(this);
    }

    @Override
    public ExecuteBlueprintGeneralData createChild(int localVariableCount,VariableSpaceIndex variableSpaceID, BCommandSet commandSet) {
        // Each child gets a fresh block from the runtime environment, sized for its local
        // variables in the given variable space, but shares this root's project data and error
        // output.
        return ExecuteBlueprintGeneralData.createC64Stage(commandSet,environment_.createBlock(localVariableCount,variableSpaceID) , projectData_ , errorOutput_);
    }
    public ExecuteBlueprintGeneralData createActionBlockChild(int localVariableCount, VariableSpaceIndex variableSpaceID,
            BCommandSet commandSet, ExecuteActionInputs actionInputs) {
        // Same as createChild, but the stage data is also given the action inputs of the block.
        return ExecuteBlueprintGeneralData.createC64StageForActionBlock(commandSet,actionInputs,environment_.createBlock(localVariableCount,variableSpaceID) , projectData_ , errorOutput_);
    }
    @Override
    public EventIndex allocateFlagEvent() {
        // Post-increment: after two earlier allocations the count is 2, so this returns index 2
        // and leaves the count at 3.
        return new EventIndex(flagEventCount_++);
    }
    @Override
    public EventIndex allocateMessageEvent() {
        // A separate counter, so a flag event and a message event can both receive index 0.
        return new EventIndex(messageEventCount_++);
    }
    @Override
    public void registerGlobalMessageName(MessageIndex messageIndex, String baseID , String scratchGivenName) {
        // Message names are registered in the project-wide data, not per stage.
        projectData_.registerMessageName(messageIndex, baseID , scratchGivenName);
    }

    @Override
    public BPTrack allocateTrackingMark(String label, BPItemI value , BPTypeI valueType , CompileObjectMark parseMark) {
        // Marks are kept in the project data, where the project build later collects them through
        // getBuiltMarks.
        return projectData_.allocateTrackingMark(label,value,valueType,parseMark);
    }

    @Override
    public void registerConstructor(BPParameter[] blueprintParameters, BCommandSet commandSet,
            VariableSetIndex variableSetIndex , boolean isTurbo) {
        throw Debug.finishMeMarker();
    }

}
