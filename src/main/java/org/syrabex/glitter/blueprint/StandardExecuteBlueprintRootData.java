/*
 * Holds the compile-time root state for one sprite or stage file. The createSprite and createStage
 * factories pick an EType strategy, and createChild and createActionBlockChild use it to build
 * child data that shares this root's runtime environment, project data and error output. The
 * allocate methods give out sequential per-kind event indices. The form*Result methods read those
 * counts, the structure set and any registered constructor at the moment they are called, so every
 * allocation and registerConstructor call must come first. Project-wide lookups and registrations
 * go straight to the project data.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.blueprint.c64.BPC64Stage;
import org.syrabex.glitter.blueprint.general.MarkBasedErrorTarget;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetMessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.ErrorTextFormer;
import org.syrabex.solar.language.GeneralCommonErrorOutput;

/**
 * Mutable and unsynchronized: the event counters and constructorOrNull_ change through method
 * calls, so one instance is built up by a single compile pass before its result is formed.
 */
public final class StandardExecuteBlueprintRootData implements
		ExecuteBlueprintRootEnvironmentI {

	private final ObjectIndex fileIndex_;
	private final GRuntimeEnvironmentI environment_;
	/**
	 * Sprite or stage strategy set once by the factory; it decides which
	 * ExecuteBlueprintGeneralData factory children come from and which ContextUser callback fires.
	 */
	private final EType type_;

	private final ExecuteBlueprintProjectData projectData_;

	private final BPStructureSet primaryStructures_;

	/**
	 * Each counter is both the next index to hand out and the total allocated so far for its event
	 * kind; for example, after allocateFlagEvent has returned 0, 1 and 2, flagEventCount_ is 3.
	 */
	private int serverLostEventCount_ = 0;
	private int clientFoundEventCount_ = 0;
	private int clientLostEventCount_ = 0;

	private int flagEventCount_ = 0;
	private int messageEventCount_ = 0;

	private int keyEventCount_ = 0;
	private int timerEventCount_ = 0;
	private int loudnessEventCount_ = 0;
	private int clickedEventCount_ = 0;
	private int clonedEventCount_ = 0;

	private int sceneStartEventCount_ = 0;
	private int sceneSetupEventCount_ = 0;
	private int sceneRootInitiateEventCount_ = 0;

	private int serverStartedEventCount_ = 0;
	private int serverFailedEventCount_ = 0;
	private int clientStartedEventCount_ = 0;
	private int clientFailedEventCount_ = 0;

	private int backdropChangedEventCount_ = 0;

	private final GeneralCommonErrorOutput errorOutput_;
	
	private final ExecuteBlueprintAppProjectSpecificData appSpecificProjectData_;

	/**
	 * Stays null unless registerConstructor is called, and a later call replaces an earlier one;
	 * only formSpriteResult passes it on, and it may pass null.
	 */
	private BPConstructorDef constructorOrNull_;

	/**
	 * Private, so instances come only from createSprite or createStage, which supply the strategy,
	 * file index, structure set and named error output together.
	 */
	private StandardExecuteBlueprintRootData(EType type, ObjectIndex fileIndex,
			BPStructureSet primaryStructures,
			GRuntimeEnvironmentI environment,
			ExecuteBlueprintProjectData projectData,
			ExecuteBlueprintAppProjectSpecificData appSpecificProjectData,
			GeneralCommonErrorOutput errorOutput) {
		type_ = type;

		fileIndex_ = fileIndex;

		primaryStructures_ = primaryStructures;

		environment_ = environment;
		projectData_ = projectData;

		appSpecificProjectData_ = appSpecificProjectData;

		errorOutput_ = errorOutput;
	}

	/**
	 * Builds a new target on each call, tied to the given mark, that reports into this file's base
	 * error tracker with the default text former.
	 */
	public ErrorTarget createError(CompileObjectMark parseMark) {
		return new MarkBasedErrorTarget(parseMark,
				ErrorTextFormer.DEFAULT_INSTANCE,
				errorOutput_.getBaseErrorTracker());
	}

	@Override
	public void querySpecifics(SpecificExecutionRootUserI user)
			throws AlgorithmHaltedException {
		// Double dispatch: the caller learns that this root is the standard kind by receiving this
		// instance through setIsStandard.
		user.setIsStandard(this);
	}

	/**
	 * Backdrops are resolved at project level, so the same name gives the same index from any
	 * sprite or stage root; a ParsingException from the project data passes through.
	 */
	public CostumeIndex getBackdropIndex(String backdropName)
			throws ParsingException {
		return projectData_.getBackdropIndex(backdropName);
	}

	/**
	 * Net indices are allocated by the shared project data, not per file, so the same related
	 * index can be reached from any root.
	 */
	@Override
	public NetVariableIndex allocatedNetVariableIndex(VariableIndex relatedIndex) {
		return projectData_.allocatedNetVariableIndex(relatedIndex);
	}

	@Override
	public NetMessageIndex allocatedNetMessageIndex(MessageIndex relatedIndex) {
		return projectData_.allocatedNetMessageIndex(relatedIndex);
	}

	/**
	 * Counts only the timer events allocated so far; the value is final only once all allocation
	 * for this file is done.
	 */
	public int getNumberOfTimerEvents() {
		return timerEventCount_;
	}

	/**
	 * Copies the current counts as ints, so later allocations do not reach the returned object.
	 * The argument order follows BPEventInfo's constructor and not the field order here (key and
	 * backdrop come right after flag), so any change must be checked against that constructor.
	 */
	public BPEventInfo generateEventInfo() {
		return new BPEventInfo(flagEventCount_, keyEventCount_,
				backdropChangedEventCount_, timerEventCount_,
				loudnessEventCount_, messageEventCount_, clickedEventCount_,
				clonedEventCount_, serverLostEventCount_, clientFoundEventCount_,
				clientLostEventCount_,
				serverStartedEventCount_, serverFailedEventCount_,
				clientStartedEventCount_, clientFailedEventCount_,
				sceneStartEventCount_,
				sceneSetupEventCount_,
				sceneRootInitiateEventCount_);
	}

	public ExecuteBlueprintProjectData getProjectData() {
		return projectData_;
	}

	/**
	 * Post-increment returns the current count and then bumps it, so indices per kind start at 0
	 * and have no gaps; the other allocate methods below follow the same pattern.
	 */
	public EventIndex allocateSceneSetupEvent() {
		return new EventIndex(sceneSetupEventCount_++);
	}

	public EventIndex allocateSceneRootInitiateEvent() {
		return new EventIndex(sceneRootInitiateEventCount_++);
	}

	@Override
	public EventIndex allocateFlagEvent() {
		return new EventIndex(flagEventCount_++);
	}

	@Override
	public EventIndex allocateMessageEvent() {
		return new EventIndex(messageEventCount_++);
	}

	public EventIndex allocateServerLostEvent() {
		return new EventIndex(serverLostEventCount_++);
	}

	public EventIndex allocateClientFoundEvent() {
		return new EventIndex(clientFoundEventCount_++);
	}

	public EventIndex allocateClientLostEvent() {
		return new EventIndex(clientLostEventCount_++);
	}

	public EventIndex allocateServerStartedEvent() {
		return new EventIndex(serverStartedEventCount_++);
	}

	public EventIndex allocateServerFailedEvent() {
		return new EventIndex(serverFailedEventCount_++);
	}

	public EventIndex allocateClientStartedEvent() {
		return new EventIndex(clientStartedEventCount_++);
	}

	public EventIndex allocateClientFailedEvent() {
		return new EventIndex(clientFailedEventCount_++);
	}

	public EventIndex allocateKeyEvent() {
		return new EventIndex(keyEventCount_++);
	}

	public EventIndex allocateBackdropChangedEvent() {
		return new EventIndex(backdropChangedEventCount_++);
	}

	public EventIndex allocateTimerEvent() {
		return new EventIndex(timerEventCount_++);
	}

	public EventIndex allocateLoudnessEvent() {
		return new EventIndex(loudnessEventCount_++);
	}

	public EventIndex allocateClickedEvent() {
		return new EventIndex(clickedEventCount_++);
	}

	public EventIndex allocateClonedEvent() {
		return new EventIndex(clonedEventCount_++);
	}

	/**
	 * Despite the Index suffix, this allocates from the scene start counter exactly like the other
	 * event allocators.
	 */
	public EventIndex allocateSceneStartIndex() {
		return new EventIndex(sceneStartEventCount_++);
	}

	/**
	 * The file index is taken from the sprite index's related object index, which keeps the assert
	 * in formSpriteResult true. The error output is labelled from the sprite name through
	 * GlitterConstants, so errors can be traced to this sprite.
	 */
	public final static StandardExecuteBlueprintRootData createSprite(
			String spriteName, GSpriteDetailsI details,
			BaseSpriteIndexType spriteIndex, int functionCount,
			int eventBlockCount, BPVariableSet variables,
			GRuntimeEnvironmentI environment,
			ExecuteBlueprintProjectData projectData,
			ExecuteBlueprintAppProjectSpecificData appSpecificProjectData) {
		return new StandardExecuteBlueprintRootData(new SpriteType(details,
				spriteIndex), spriteIndex.getRelatedObjectIndex(),
				new BPStructureSet(functionCount, eventBlockCount, variables),
				environment, projectData, appSpecificProjectData, projectData
						.createErrorOutput(GlitterConstants
								.createSpriteNameForErrorOutput(spriteName)));
	}

	/**
	 * Unlike a sprite, the stage receives its file index directly and labels its error output with
	 * the fixed name "Stage".
	 */
	public final static StandardExecuteBlueprintRootData createStage(
			GStageDetailsI details, ObjectIndex fileIndex, int functionCount,
			int eventBlockCount, BPVariableSet variables,
			GRuntimeEnvironmentI environment,
			ExecuteBlueprintProjectData projectData,
			ExecuteBlueprintAppProjectSpecificData appSpecificProjectData) {
		return new StandardExecuteBlueprintRootData(new StageType(details),
				fileIndex, new BPStructureSet(functionCount, eventBlockCount,
						variables), environment, projectData,
				appSpecificProjectData, projectData.createErrorOutput("Stage"));
	}

	@Override
	public BPStructureSet getPrimaryStructureSet() {
		return primaryStructures_;
	}

	/**
	 * Stage strategy: builds children from the stage details alone, since a stage carries no
	 * sprite index.
	 */
	private static final class StageType implements EType {

		private final GStageDetailsI details_;

		public StageType(GStageDetailsI details) {
			details_ = details;
		}

		@Override
		public ExecuteBlueprintGeneralData createChild(int localVariableCount,
				VariableSpaceIndex variableSpaceID, BCommandSet commandSet,
				GRuntimeEnvironmentI environment,
				StandardExecuteBlueprintRootData parent) {
			// The environment creates a block sized for localVariableCount in the given variable
			// space. The parent supplies project data and error output, so errors in child code
			// land in the same output as the root.
			ExecuteBlueprintGeneralData result = ExecuteBlueprintGeneralData
					.createStage(details_, commandSet, environment
							.createBlock(localVariableCount, variableSpaceID),
							parent.getProjectData(), parent.getErrorOutput());
			return result;
		}

		@Override
		public ExecuteBlueprintGeneralData createActionBlockChild(
				int localVariableCount, VariableSpaceIndex variableSpaceID,
				BCommandSet commandSet, ExecuteActionInputs actionInputs,
				GRuntimeEnvironmentI environment,
				StandardExecuteBlueprintRootData parent) {
			// Same as createChild, but action inputs are handed to the action-block variant of the
			// stage factory.
			ExecuteBlueprintGeneralData result = ExecuteBlueprintGeneralData
					.createStageForActionBlock(details_, commandSet,
							actionInputs, environment.createBlock(
									localVariableCount, variableSpaceID),
							parent.getProjectData(), parent.getErrorOutput());
			return result;
		}

		@Override
		public void querySpecificContext(ContextUser user)
				throws AlgorithmHaltedException {
			user.contextIsStage(details_);
		}

	}

	/**
	 * Sprite strategy: keeps the sprite index as well as the details so that every child knows
	 * which sprite it belongs to.
	 */
	private static final class SpriteType implements EType {
		private final GSpriteDetailsI details_;
		private final BaseSpriteIndexType spriteIndex_;

		public SpriteType(GSpriteDetailsI details,
				BaseSpriteIndexType spriteIndex) {
			details_ = details;
			spriteIndex_ = spriteIndex;
		}

		@Override
		public ExecuteBlueprintGeneralData createChild(int localVariableCount,
				VariableSpaceIndex variableSpaceID, BCommandSet commandSet,
				GRuntimeEnvironmentI environment,
				StandardExecuteBlueprintRootData parent) {
			ExecuteBlueprintGeneralData result = ExecuteBlueprintGeneralData
					.createSprite(details_, spriteIndex_, commandSet,
							environment.createBlock(localVariableCount,
									variableSpaceID), parent.getProjectData(),
							parent.getErrorOutput());
			return result;
		}

		@Override
		public ExecuteBlueprintGeneralData createActionBlockChild(
				int localVariableCount, VariableSpaceIndex variableSpaceID,
				BCommandSet commandSet, ExecuteActionInputs actionInputs,
				GRuntimeEnvironmentI environment,
				StandardExecuteBlueprintRootData parent) {
			ExecuteBlueprintGeneralData result = ExecuteBlueprintGeneralData
					.createSpriteForActionBlock(details_, spriteIndex_,
							commandSet, actionInputs, environment
									.createBlock(localVariableCount,
											variableSpaceID),
							parent.getProjectData(), parent.getErrorOutput());
			return result;
		}

		@Override
		public void querySpecificContext(ContextUser user)
				throws AlgorithmHaltedException {
			user.contextIsSprite(details_);
		}

	}

	/**
	 * Strategy that separates sprite and stage behaviour; the root always passes its own
	 * environment and itself as parent.
	 */
	private static interface EType {

		public ExecuteBlueprintGeneralData createChild(int localVariableCount,
				VariableSpaceIndex variableSpaceID, BCommandSet commandSet,
				GRuntimeEnvironmentI environment,
				StandardExecuteBlueprintRootData parent);

		public ExecuteBlueprintGeneralData createActionBlockChild(
				int localVariableCount, VariableSpaceIndex variableSpaceID,
				BCommandSet commandSet, ExecuteActionInputs actionInputs,
				GRuntimeEnvironmentI environment,
				StandardExecuteBlueprintRootData parent);

		public void querySpecificContext(ContextUser user)
				throws AlgorithmHaltedException;
	}

	/**
	 * Callback for querySpecificContext; with the two strategies here, each query calls exactly
	 * one of these methods, matching the file's kind.
	 */
	public static interface ContextUser {

		public void contextIsSprite(GSpriteDetailsI details)
				throws AlgorithmHaltedException;

		public void contextIsStage(GStageDetailsI details)
				throws AlgorithmHaltedException;

	}

	/**
	 * Reads event counts and structures at call time; the registered constructor is not part of a
	 * stage result.
	 */
	public BPStage formStageResult(CostumeIndex currentCostumeIndexValue,
			BPCostume[] costumeBuilds) {
		return new BPStage(fileIndex_, currentCostumeIndexValue, costumeBuilds,
				BPStructureSet.formAllVariables(primaryStructures_),
				BPStructureSet.formAllFunctions(primaryStructures_),
				generateEventInfo(),
				BPStructureSet.formAllEventBlocks(primaryStructures_));
	}

	public GeneralCommonErrorOutput getErrorOutput() {
		return errorOutput_;
	}

	/**
	 * Same data as formStageResult without costume information, for the C64 stage form.
	 */
	public BPC64Stage formC64StageResult() {
		return new BPC64Stage(fileIndex_,
				BPStructureSet.formAllVariables(primaryStructures_),
				BPStructureSet.formAllFunctions(primaryStructures_),
				generateEventInfo(),
				BPStructureSet.formAllEventBlocks(primaryStructures_));
	}

	@Override
	public void registerConstructor(BPParameter[] blueprintParameters,
			BCommandSet commandSet, VariableSetIndex variableSetIndex,
			boolean isTurbo) {
		// Overwrites any previous definition, so only the last registered constructor reaches
		// formSpriteResult.
		constructorOrNull_ = new BPConstructorDef(blueprintParameters,
				commandSet, variableSetIndex, isTurbo);
	}

	public BPSprite formSpriteResult(BaseSpriteIndexType spriteIndex,
			String spriteTypeName, double initialXValue,
			double initialYValue, double initialScaleValue,
			double initialClockAngleValue, BPRotationStyle initialRotationStyle,
			boolean isDraggableValue, int indexInLibraryValue,
			boolean initialIsVisibleValue, int currentCostumeIndexValue,
			String objectNameValue, LibraryType libraryIndex,
			BPCostume[] costumeBuilds, BPSound[] spriteUsedSounds) {

		// Reference comparison, checked only when assertions are enabled; it guards against
		// forming a result with a sprite index that belongs to another file.
		assert spriteIndex.getRelatedObjectIndex() == fileIndex_;

		// Combines the sprite's initial settings given by the caller with this root's variables,
		// functions, event counts, event blocks and constructor.
		return new BPSprite(fileIndex_, spriteIndex, spriteTypeName,
				initialXValue, initialYValue, initialScaleValue,
				initialClockAngleValue, initialRotationStyle,
				isDraggableValue, indexInLibraryValue, initialIsVisibleValue,
				currentCostumeIndexValue, objectNameValue, libraryIndex,
				costumeBuilds, BPStructureSet.formAllVariables(primaryStructures_),
				BPStructureSet.formAllFunctions(primaryStructures_),
				generateEventInfo(),
				BPStructureSet.formAllEventBlocks(primaryStructures_),
				constructorOrNull_, spriteUsedSounds);
	}

	/**
	 * Hands the query to the strategy, which calls contextIsSprite or contextIsStage with its
	 * details.
	 */
	public void querySpecificContext(ContextUser user)
			throws AlgorithmHaltedException {
		type_.querySpecificContext(user);
	}

	@Override
	public GRuntimeEnvironmentI getRuntimeEnvironment() {
		return environment_;
	}

	@Override
	public ExecuteBlueprintGeneralData createChild(int localVariableCount,
			VariableSpaceIndex variableSpaceID, BCommandSet commandSet) {
		// Passing this lets the strategy read the project data and error output back from the root
		// instead of holding its own copies.
		ExecuteBlueprintGeneralData result = type_.createChild(
				localVariableCount, variableSpaceID, commandSet, environment_,
				this);
		return result;
	}

	public ExecuteBlueprintGeneralData createActionBlockChild(
			int localVariableCount, VariableSpaceIndex variableSpaceID,
			BCommandSet commandSet, ExecuteActionInputs actionInputs) {
		// Same delegation as createChild, adding the action inputs for action-block children.
		ExecuteBlueprintGeneralData result = type_.createActionBlockChild(
				localVariableCount, variableSpaceID, commandSet, actionInputs,
				environment_, this);
		return result;
	}

	@Override
	public void registerGlobalMessageName(MessageIndex messageIndex,
			String baseID, String scratchGivenName) {
		// Message names are registered on the project data, so a name registered from one file is
		// shared by every file.
		projectData_
				.registerMessageName(messageIndex, baseID, scratchGivenName);
	}

	@Override
	public BPTrack allocateTrackingMark(String label, BPItemI value,
			BPTypeI valueType, CompileObjectMark parseMark) {
		// Tracking marks are allocated by the project data, so they come from one project-wide
		// source rather than from this file.
		return projectData_.allocateTrackingMark(label, value, valueType,
				parseMark);
	}

	public BPSceneSprite getSceneSpriteDetails(
			GlobalSceneSpriteIndex globalSceneObjectIndex) {
		// Scene sprite details come from the app-specific project data rather than from the
		// general project data used elsewhere in this class.
		return appSpecificProjectData_.getSceneSpriteDetails(globalSceneObjectIndex);
	}

}
