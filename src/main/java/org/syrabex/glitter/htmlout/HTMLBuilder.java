/*
 * Turns a project blueprint into an HTML export: one renderer document tree, packed image atlases,
 * sound files, and the written files support.js, index.html and the project script. Work runs in
 * two passes. First, buildStageBase and buildSpriteBase create variable sets, procedure slots,
 * costume image registrations and environments for the stage and for each sprite. After images are
 * packed and sounds saved, completeBuild on the stage and then on each sprite translates event,
 * procedure and constructor code. The translation goes through HTMLCodeBlockBuilder, which
 * resolves names via ProcedureEnvironment, ObjectRootEnvironment and then ProjectRootEnvironment.
 * procedureCount_, the item counters and the single document are shared by every part, so a second
 * build call adds to the same document.
 */
package org.syrabex.glitter.htmlout;

import java.io.IOException;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPCircleHitDetail;
import org.syrabex.glitter.blueprint.BPCollisions;
import org.syrabex.glitter.blueprint.BPConstructorDef;
import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPParameter;
import org.syrabex.glitter.blueprint.BPParametersTargetI;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPRootItemTargetI;
import org.syrabex.glitter.blueprint.BPRotationStyle;
import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.blueprint.BPSceneRootItem;
import org.syrabex.glitter.blueprint.BPSceneRootItemTargetI;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.BPSceneToBaseSpriteConnection;
import org.syrabex.glitter.blueprint.BPSound;
import org.syrabex.glitter.blueprint.BPSprite;
import org.syrabex.glitter.blueprint.BPStage;
import org.syrabex.glitter.blueprint.BPTouchPointDetail;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.blueprint.BPVariableTargetI;
import org.syrabex.glitter.exportimage.BinIndex;
import org.syrabex.glitter.exportimage.BinOutputer;
import org.syrabex.glitter.exportimage.CostumeExportInfo;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.exportimage.ImagesPacker;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.renoir.simhtml.ArrayPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.BaseSpriteSceneSetupRenoir;
import org.syrabex.glitter.renoir.simhtml.BooleanPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.CodeBlockXGroup;
import org.syrabex.glitter.renoir.simhtml.ColliderBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.ConstructorBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.CostumeRenoir;
import org.syrabex.glitter.renoir.simhtml.CostumeSetRenoir;
import org.syrabex.glitter.renoir.simhtml.DoublePrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.EventBuilderRenoir;
import org.syrabex.glitter.renoir.simhtml.HTMLMainDocumentRenoir;
import org.syrabex.glitter.renoir.simhtml.LongPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.PBParameterRenoir;
import org.syrabex.glitter.renoir.simhtml.PrimitiveValueGroup;
import org.syrabex.glitter.renoir.simhtml.ProcedureBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.RotateStyleRenoir;
import org.syrabex.glitter.renoir.simhtml.SceneObjectEventsRenoir;
import org.syrabex.glitter.renoir.simhtml.SceneSpriteSetupRenoir;
import org.syrabex.glitter.renoir.simhtml.SceneStageSetupRenoir;
import org.syrabex.glitter.renoir.simhtml.SingleVariableRenoir;
import org.syrabex.glitter.renoir.simhtml.SpriteRenoir;
import org.syrabex.glitter.renoir.simhtml.StageRenoir;
import org.syrabex.glitter.renoir.simhtml.StringPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.VariableSetRenoir;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class HTMLBuilder {

	/**
	 * The one document tree that every stage, sprite, scene, sound and atlas block is added to;
	 * mainDocumentToText prints it as the project script.
	 */
	private final HTMLMainDocumentRenoir mainDocument_;

	/**
	 * Shared by both name checks, so each rename gets a distinct number even when "stage" and
	 * "Stage" alternate.
	 */
	private int sanatizeCount_ = 0;

	/**
	 * Both are shared with every HTMLCodeBlockBuilder and RootItemBuilder, so event block indexes
	 * come from one counter across the stage and all sprites.
	 */
	private final HTMLCodeBlockManager blockManager_;
	private final HTMLItemCounters itemCounter_;
	/**
	 * Set in buildMainDocument once packing finishes.
	 */
	private ImagesPacker.PackResult imagePackResult_;
	/**
	 * The name the project script is written under, and the src used in the script tag of
	 * index.html, so the two always match.
	 */
	private final String projectJSFileName_;

	/**
	 * Runs across the stage and all sprites, so every used procedure in the document gets a
	 * distinct index; the stage is built first and takes the lowest ones.
	 */
	private int procedureCount_ = 0;

	/**
	 * The block manager wraps the same document and counters, so the code blocks it makes belong
	 * to this document.
	 */
	public HTMLBuilder(int numberOfSprites, String projectJSFileName, int maxFrameTimeInMillis, int numberOfMessages, int maxRerunCount, int numberOfScenes) {
		itemCounter_ = new HTMLItemCounters();

		projectJSFileName_ = projectJSFileName;

		mainDocument_ = new HTMLMainDocumentRenoir(numberOfSprites, 0, 0, maxFrameTimeInMillis, numberOfMessages, maxRerunCount, numberOfScenes);
		blockManager_ = new HTMLCodeBlockManager(mainDocument_, itemCounter_);
	}

	/**
	 * Only the exact, case-sensitive texts "stage" and "Stage" are renamed; "STAGE" passes
	 * through. Example: a sprite type "stage" gives the class name "Stage0" (capitalised first),
	 * then the second call in buildSpriteBase gives "stage1", so the two names of one sprite carry
	 * different numbers.
	 */
	private final String sanatizeName(String base) {
		if ( base.equals("stage")) return "stage" + (sanatizeCount_++);
		if ( base.equals("Stage")) return "Stage" + (sanatizeCount_++);

		return base;
	}

	/**
	 * Visitor over the root items (events and procedures) of the stage or of one sprite. Each
	 * callback sets eventLabel_, turns its command set into code with a fresh HTMLCodeBlockBuilder
	 * over the object's environment, and adds the result to target_ or to a per-scene events
	 * block.
	 */
	private static final class RootItemBuilder implements BPRootItemTargetI {
		private final HTMLLocalEnvironment environment_;
		private final HTMLCodeBlockManager blockManager_;
		private final ProcedureBlockRenoir[] procedureStore_;
		private final HTMLItemCounters itemCounter_;
		private final EventBuilderRenoir target_;
		/**
		 * Each callback overwrites this before building, so the label in a generated name is
		 * always that of the item being handled, except for the prebuilt-code doFlag, which sees
		 * the last item's label or "x" if there was none.
		 */
		private String eventLabel_ = "x";
		private final SceneEventsAccess sceneEvents_;

		public RootItemBuilder (EventBuilderRenoir target, HTMLLocalEnvironment environment, HTMLCodeBlockManager blockManager, ProcedureBlockRenoir[] procedureStore, HTMLItemCounters itemCounter, SceneEventsAccess sceneEvents) {
			target_ = target;
			environment_ = environment;
			blockManager_ = blockManager;
			procedureStore_ = procedureStore;
			itemCounter_ = itemCounter;
			sceneEvents_ = sceneEvents;
		}

		/**
		 * Taken from the shared counter, so indexes are unique across the whole document, not just
		 * within this object.
		 */
		private final int allocateEventBlockIndex() {
			return itemCounter_.nextEventBlockCount();
		}

		/**
		 * A new builder per command set; instruct drives it, so code from one event never mixes
		 * into another.
		 */
		public HTMLCodeBlockBuilder toHTML(BCommandSet blockCommands) {
			HTMLCodeBlockBuilder builder = new HTMLCodeBlockBuilder(blockManager_, environment_);
			blockCommands.instruct(builder);
			return builder;
		}

		/**
		 * The variable name holds the decapitalised label and the index. Example: the label "Flag"
		 * with index 4 yields "this." + decapitalised "Flag" + "FlagX4_".
		 */
		private final void doFlag(BCommandSet blockCommands) {
			int index = allocateEventBlockIndex();
			String thisEventXVariable = "this." + StringUtils.decapitalise(eventLabel_) + "FlagX" + index + "_";
			target_.addOnFlagsSubBlock(thisEventXVariable, index, toHTML(blockCommands).getBuiltCodeX());
		}

		/**
		 * Scene start code goes to the events block of that scene, obtained and created on first
		 * use through sceneEvents_, not to target_.
		 */
		private final void doSceneStart(SceneIndex sceneIndex, BCommandSet blockCommands) {
			int index = allocateEventBlockIndex();

			SceneObjectEventsRenoir sceneEvents = sceneEvents_.requestSceneEvents(sceneIndex);
			sceneEvents.addSceneStartCodeSubBlock(index, toHTML(blockCommands).getBuiltCodeX());
		}

		/**
		 * Takes code that is already built; StageBase.completeBuild uses it to add the jump to the
		 * start scene as an extra flag block.
		 */
		private final void doFlag(CodeBlockXGroup blockCommands) {
			int index = allocateEventBlockIndex();
			String thisEventXVariable = "this." + StringUtils.decapitalise(eventLabel_) + "FlagX" + index + "_";
			target_.addOnFlagsSubBlock(thisEventXVariable, index, blockCommands);
		}

		/**
		 * Clicked blocks get an index but no variable name.
		 */
		private final void doClickedDefault(BCommandSet blockCommands) {
			int index = allocateEventBlockIndex();
			target_.addOnClicksSubBlock(index, toHTML(blockCommands).getBuiltCodeX());
		}

		/**
		 * Clone blocks use no index, so the shared counter is not advanced for them.
		 */
		private final void doClonedDefault(BCommandSet blockCommands) {
			target_.addOnClonesSubBlock(toHTML(blockCommands).getBuiltCodeX());
		}

		/**
		 * The message lookup index is passed along so the block can be tied to that message; the
		 * label (set by the caller) also contains it.
		 */
		private final void doMessage(int messageIndex, BCommandSet blockCommands) {
			int index = allocateEventBlockIndex();
			String thisEventXVariable = "this." + StringUtils.decapitalise(eventLabel_) + "MessageX" + index + "_";
			target_.addOnMessagesSubBlock(messageIndex, thisEventXVariable, index, toHTML(blockCommands).getBuiltCodeX());
		}

		private final void doKeyPressed(int keyCode, BCommandSet blockCommands) {
			int index = allocateEventBlockIndex();
			String thisEventXVariable = "this." + StringUtils.decapitalise(eventLabel_) + "EventX" + index + "_";
			target_.addOnKeysSubBlock(keyCode, thisEventXVariable, index, toHTML(blockCommands).getBuiltCodeX());
		}

		@Override
		public void setAsFlagEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			eventLabel_ = "Flag";
			doFlag(blockCommands);
		}

		@Override
		public void setAsOnKeyPressed(EventIndex eventIndex, String keyText, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			eventLabel_ = "KeyPressed";
			// Key text is mapped to a numeric lookup code via GlitterUtils before the key block is
			// added.
			int keyCode = GlitterUtils.getKeyLookupCode(keyText);

			doKeyPressed(keyCode, blockCommands);
		}

		/**
		 * Network events only log this warning through the environment chain, ending as a
		 * "WARNING:" line in the project logger; their command sets are never translated.
		 */
		private final void warnNetFunction() {
			environment_.addWarning("Net functions not valid in HTML export");
		}

		@Override
		public void setAsClientFoundEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsServerLostEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsClientLostEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsServerStartedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsServerFailedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsClientStartedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsClientFailedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
			warnNetFunction();
		}

		@Override
		public void setAsClonedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			eventLabel_ = "Cloned";
			doClonedDefault(blockCommands);
		}

		@Override
		public void setAsClickedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			eventLabel_ = "Clicked";
			doClickedDefault(blockCommands);
		}

		@Override
		public void setAsOnMessage(EventIndex eventIndex, MessageIndex messageIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			eventLabel_ = "Message_" + messageIndex.getLookupIndex();
			doMessage(messageIndex.getLookupIndex(), blockCommands);
		}

		@Override
		public void setAsProcedure(BPFunctionDef block, BCommandSet blockCommands) {
			// The slot is filled in buildStageBase or buildSpriteBase only for blocks where
			// isUsed() was true, at the block's position in getBlockDefs(), so this relies on the
			// lookup index matching that position.
			ProcedureBlockRenoir procedureBlockRenoir = procedureStore_[block.getBlockIndex().getLookupIndex()];

			// Parameters are built before the body so the ProcedureEnvironment below can resolve
			// parameter references to these renoirs.
			ParameterBuilder parameterBuilder = new ParameterBuilder(procedureBlockRenoir, block.getNumberOfParameters());
			block.instructParameters(parameterBuilder);

			HTMLCodeBlockBuilder builder = new HTMLCodeBlockBuilder(blockManager_, new ProcedureEnvironment(parameterBuilder.getBuilt(), environment_));
			blockCommands.instruct(builder);

			procedureBlockRenoir.setCodeXValue(builder.getBuiltCodeX());
		}

		@Override
		public void setAsUnusedProcedure(BPFunctionDef block,
				BCommandSet blockCommands) {
			//Unused procedures are not exported
		}

		/**
		 * Collects one parameter renoir per parameter of a procedure. Every typed add goes through
		 * the same path, so the parameter type is not carried into the output.
		 */
		private static final class ParameterBuilder implements BPParametersTargetI {
			private final ProcedureBlockRenoir procedureBlockRenoir_;
			private final PBParameterRenoir[] builtRenoir_;

			public ParameterBuilder(ProcedureBlockRenoir procedureBlockRenoir, int numberOfParameters) {
				procedureBlockRenoir_ = procedureBlockRenoir;
				// Sized by the declared parameter count; a parameterIndex outside it throws
				// ArrayIndexOutOfBoundsException.
				builtRenoir_ = new PBParameterRenoir[numberOfParameters];
			}

			public PBParameterRenoir[] getBuilt() {
				return builtRenoir_;
			}

			/**
			 * Sub blocks are added in call order, while the array slot follows parameterIndex,
			 * which is what ProcedureEnvironment.getSingleParameter looks up.
			 */
			private final void addParameter(int parameterIndex, String name) {
				PBParameterRenoir parameter = procedureBlockRenoir_.addParametersSubBlock(name);

				builtRenoir_[parameterIndex] = parameter;
			}

			@Override
			public void addBooleanParameter(int parameterIndex, String name) {
				addParameter(parameterIndex, name);
			}

			@Override
			public void addIntParameter(int parameterIndex, String name) {
				addParameter(parameterIndex, name);
			}

			@Override
			public void addDoubleParameter(int parameterIndex, String name) {
				addParameter(parameterIndex, name);
			}

			@Override
			public void addStringParameter(int parameterIndex, String name) {
				addParameter(parameterIndex, name);
			}

			@Override
			public void addByteParameter(int parameterIndex, String name,
					boolean signed, int byteLength) {
				addParameter(parameterIndex, name);
			}

			@Override
			public void addAnyParameter(int parameterIndex, String name) {
				addParameter(parameterIndex, name);
			}

		}

		@Override
		public void setAsOnSceneSetup(EventIndex eventIndex, String sceneVariableName, SceneIndex sceneIndex,
				BCommandSet blockCommands) {
			//Scene setup events are not used in HTML export
		}

		@Override
		public void setAsOnSceneStart(EventIndex eventIndex, String sceneVariableName, SceneIndex sceneIndex,
				BCommandSet blockCommands) {
			// Routed to the per-scene events block, not to the object's main event set.
			eventLabel_ = "SceneStart";
			doSceneStart(sceneIndex, blockCommands);
		}

		@Override
		public void setAsOnTimerGreaterThan(EventIndex eventIndex, double triggerTime, BCommandSet blockCommands,
				BPEventRunStyle runStyle) {
			throw Debug.finishMeMarker();
		}

		@Override
		public void setAsOnLoudnessGreaterThan(EventIndex eventIndex, double triggerLoudness, BCommandSet blockCommands,
				BPEventRunStyle runStyle) {
			throw Debug.finishMeMarker();
		}

		@Override
		public void setAsOnBackdropChanged(EventIndex eventIndex, CostumeIndex backgroundIndex, BCommandSet blockCommands,
				BPEventRunStyle runStyle) {
			throw Debug.finishMeMarker();
		}
	}

	/**
	 * Note the argument order here is left-right first, then normal, while addSpritesSubBlock in
	 * buildSpriteBase takes normal first.
	 */
	public static final RotateStyleRenoir buildRotateRenoir(BPRotationStyle bpStyle) {
		return new RotateStyleRenoir(bpStyle.isLeftRightRotate(), bpStyle.isNormalRotate());
	}

	/**
	 * First pass for the stage: creates its sets, attaches the stage block, fills variables,
	 * reserves procedure slots and registers background images for packing. Costumes and code are
	 * finished later in StageBase.completeBuild.
	 */
	private final StageBase buildStageBase(BPStage s, ImagesExporter imagesExporter,  ProjectRootEnvironment projectEnvironment) {
		BPVariableI[] variables = s.getVariableDefs();

		VariableSetRenoir variableSet = new VariableSetRenoir(variables.length);
		EventBuilderRenoir eventSet = new EventBuilderRenoir(false);
		// Starts from the blueprint's initial background index.
		CostumeSetRenoir backgroundSet = new CostumeSetRenoir(s.getNumberOfBackgrounds(), s.getInitialBackgroundIndex().getIndex());

		StageRenoir stageRenoir = mainDocument_.createStageSubBlock(variableSet, eventSet, backgroundSet);

		// Variables are filled after the stage block is created, into the set it was built with.
		SingleVariableRenoir[] variableLookup = buildVariables(variables, variableSet);

		ProcedureBlockRenoir[] procStore = new ProcedureBlockRenoir[s.getNumberOfProcedures()];

		BPFunctionDef[] blockDefs = s.getBlockDefs();

		// Images are only registered with the exporter now; their atlas positions come later,
		// after packing.
		ImageLink[] backgroundImageInfos = buildImageSet(s.getBackgroundBuilds(), imagesExporter);

		// Walks backwards, so procedure indexes run in reverse. Example: three used blocks with
		// procedureCount_ at 0 give block 2 index 0, block 1 index 1 and block 0 index 2. Unused
		// blocks leave a null slot and take no index.
		for(int i=blockDefs.length-1;i>=0;--i) {
			BPFunctionDef block = blockDefs[i];
			if ( block.isUsed() ) {
				int procIndex = procedureCount_++;
				// Stage procedures are added to the main document, whereas sprite procedures are
				// added to their sprite block.
				procStore[i] = mainDocument_.addProceduresSubBlock(procIndex, block.getBlockID(), block.isTurbo(), 200);
			}
		}

		ObjectRootEnvironment environment = new ObjectRootEnvironment(variableLookup, procStore, projectEnvironment);

		// Must happen before any code that reads stage variables is translated, since
		// ObjectRootEnvironment.getStageVariable goes through this registration.
		projectEnvironment.setStageEnvironment(environment);

		return new StageBase(s, mainDocument_, stageRenoir, variableSet, variableLookup, procStore, backgroundSet, backgroundImageInfos, environment);
	}

	/**
	 * Lazy per-scene cache for a sprite: the first request for a scene creates the events sub
	 * block on that scene's setup, and later requests return the same block. Any scene index that
	 * is requested needs a setup at that slot.
	 */
	private static final class SpriteSceneEventsBuilder implements SceneEventsAccess {
		private final BaseSpriteSceneSetupRenoir[] sceneSetups_;
		private final SceneObjectEventsRenoir[] sceneEvents_;

		public SpriteSceneEventsBuilder(BaseSpriteSceneSetupRenoir[] sceneSetups) {
			sceneSetups_ = sceneSetups;
			// Same length as the setups and indexed by scene lookup index; all slots start null.
			sceneEvents_ = new SceneObjectEventsRenoir[sceneSetups.length];
		}

		@Override
		public SceneObjectEventsRenoir requestSceneEvents(SceneIndex index) {
			int lookup = index.getLookupIndex();
			SceneObjectEventsRenoir events = sceneEvents_[lookup];
			if ( events != null ) return events;
			return sceneEvents_[lookup] = sceneSetups_[lookup].createEventsSubBlock();
		}
	}

	/**
	 * The stage counterpart of SpriteSceneEventsBuilder, working on the stage's per-scene setups
	 * with the same create-once rule.
	 */
	private static final class StageSceneEventsBuilder implements SceneEventsAccess {
		private final SceneStageSetupRenoir[] sceneSetups_;
		private final SceneObjectEventsRenoir[] sceneEvents_;

		public StageSceneEventsBuilder(SceneStageSetupRenoir[] sceneSetups) {
			sceneSetups_ = sceneSetups;
			sceneEvents_ = new SceneObjectEventsRenoir[sceneSetups.length];
		}

		@Override
		public SceneObjectEventsRenoir requestSceneEvents(SceneIndex index) {
			int lookup = index.getLookupIndex();
			SceneObjectEventsRenoir events = sceneEvents_[lookup];
			if ( events != null ) return events;
			return sceneEvents_[lookup] = sceneSetups_[lookup].createEventsSubBlock();
		}
	}

	/**
	 * Holds the stage's first-pass results until packing is done and completeBuild can add
	 * costumes and code.
	 */
	private static final class StageBase {
		private final BPStage blueprint_;
		private final StageRenoir stageRenoir_;
		private final VariableSetRenoir variableSet_;
		private final ObjectRootEnvironment rootEnvironment_;
		private final ProcedureBlockRenoir[] procStore_;
		private final CostumeSetRenoir backgroundSet_;
		private final ImageLink[] backgroundImageInfos_;
		private final HTMLMainDocumentRenoir mainRenoir_;
		private final SingleVariableRenoir[] variableLookup_;

		public StageBase(BPStage blueprint, HTMLMainDocumentRenoir mainRenoir, StageRenoir stageRenoir, VariableSetRenoir variableSet,
				SingleVariableRenoir[] variableLookup, ProcedureBlockRenoir[] procStore, CostumeSetRenoir backgroundSet, ImageLink[] backgroundImageInfos, ObjectRootEnvironment rootEnvironment) {
			blueprint_ = blueprint;
			mainRenoir_ = mainRenoir;
			stageRenoir_ = stageRenoir;
			variableSet_ = variableSet;
			variableLookup_ = variableLookup;
			procStore_ = procStore;
			backgroundSet_ = backgroundSet;
			backgroundImageInfos_ = backgroundImageInfos;
			rootEnvironment_ = rootEnvironment;
		}

		/**
		 * Translates a scene's own events with the stage environment, then records the events
		 * block in the project registry under that scene.
		 */
		private final void buildEvents(SceneIndex sceneIndex, SceneObjectEventsRenoir eventsBlock, BPSceneRootItem[] eventsBP, HTMLCodeBlockManager blockManager, ProjectRootEnvironment rootEnvironment) {
			SceneEventBuilder builder = new SceneEventBuilder(eventsBlock, rootEnvironment_, blockManager);

			for(BPSceneRootItem e: eventsBP) {
				e.instructItemHandler(builder);
			}

			rootEnvironment.setStageEvents(sceneIndex, eventsBlock);
		}

		/**
		 * Second pass for the stage. Order: one scene setup per scene, root events, background
		 * costumes from the pack result, scene events, then the start-scene jump.
		 */
		public void completeBuild(HTMLCodeBlockManager blockManager, HTMLItemCounters itemCounter, ImagesPacker.PackResult packedImages, BPScene[] sceneBP, BPScene initialSceneOrNull, ProjectRootEnvironment rootEnvironment) {
			BPRootItem[] eventDefs = blueprint_.getEventDefs();

			final int sceneCount = sceneBP.length;
			SceneStageSetupRenoir[] sceneSetups = new SceneStageSetupRenoir[sceneCount];
			for(int i=0;i<sceneCount;++i) {
				BPScene s = sceneBP[i];
				SceneIndex index = s.getSceneIndex();
				// Slots are chosen by lookup index, not array position, so lookup indexes must be
				// distinct and within 0 to sceneCount-1 or a slot stays null or the store throws.
				SceneStageSetupRenoir sceneBlock = mainRenoir_.addSceneSetupSubBlock(s.getSceneIndex().getLookupIndex(), s.getInitialBackdropIndex().getIndex());
				sceneSetups[index.getLookupIndex()] = sceneBlock;
			}

			StageSceneEventsBuilder sceneEventsBuilder = new StageSceneEventsBuilder(sceneSetups);

			// Scene start events among the root items and the scenes' own events share one events
			// block per scene, because both go through this builder's cache.
			RootItemBuilder eventBuilder = new RootItemBuilder(stageRenoir_.getEvents(), rootEnvironment_, blockManager, procStore_, itemCounter,
					sceneEventsBuilder);

			for(BPRootItem item: eventDefs) {
				item.instructItemHandler(eventBuilder);
			}

			ImageLink.doAddAllCostumes(backgroundImageInfos_, packedImages, backgroundSet_);

			for(int i=0;i<sceneCount;++i) {
				BPScene s = sceneBP[i];
				SceneIndex index = s.getSceneIndex();
				BPSceneRootItem[] eventsBP = s.getEvents();
				// Scenes with no events of their own skip this step, so no events block is created
				// for them here.
				if ( eventsBP.length > 0 ) {
					buildEvents(index, sceneEventsBuilder.requestSceneEvents(index), eventsBP, blockManager, rootEnvironment);
				}
			}

			// With a start scene, a go-scene command is built with no source position (NULL_MARK)
			// and added as one more flag block, so starting the flag jumps to that scene.
			if ( initialSceneOrNull != null ) {
				HTMLCodeBlockBuilder builder = new HTMLCodeBlockBuilder(blockManager, rootEnvironment_);
				builder.addGoScene(initialSceneOrNull.getSceneIndex(), CompileObjectMark.NULL_MARK);
				eventBuilder.doFlag(builder.getBuiltCodeX());
			}
		}
	}

	/**
	 * Holds a sprite's first-pass results, including its per-scene events cache, until
	 * completeBuild.
	 */
	private static final class SpriteBase {
		private final BPSprite blueprint_;
		private final SpriteRenoir spriteRenoir_;
		private final VariableSetRenoir variableSet_;
		private final ObjectRootEnvironment rootEnvironment_;
		private final ProcedureBlockRenoir[] procStore_;
		private final CostumeSetRenoir costumeSet_;
		private final ImageLink[] costumeLinks_;
		private final SpriteSceneEventsBuilder sceneEvents_;

		public SpriteBase(BPSprite blueprint, SpriteRenoir spriteRenoir, VariableSetRenoir variableSet, ProcedureBlockRenoir[] procStore, CostumeSetRenoir costumeSet, ImageLink[] costumeLinks, ObjectRootEnvironment rootEnvironment, SpriteSceneEventsBuilder sceneEvents) {
			blueprint_ = blueprint;
			spriteRenoir_ = spriteRenoir;
			variableSet_ = variableSet;
			procStore_ = procStore;
			costumeSet_ = costumeSet;
			costumeLinks_ = costumeLinks;
			rootEnvironment_ = rootEnvironment;
			sceneEvents_ = sceneEvents;

			// A constructor block is registered already in the first pass, so getConstructor can
			// find it for code translated later in any completeBuild; without this the assert in
			// ProjectRootEnvironment.getConstructor fires.
			BPConstructorDef c = blueprint.getConstructorDefOrNull();
			if ( c != null ) {
				ConstructorBlockRenoir constructRenoir = spriteRenoir_.createConstructorSubBlock(blueprint_.getSpriteIndex().getValue(), blueprint_.getSpriteTypeName(), c.isTurbo(), 200);
				rootEnvironment.registerConstructorRenoir(blueprint, constructRenoir);
			}
		}

		/**
		 * Parameters are created in the order of getDirectParameterAccess and named by their
		 * strict IDs; the body is built in a ProcedureEnvironment over them, so parameter
		 * references resolve by that same position.
		 */
		private final void completeBuildConstructor(BPConstructorDef construct, HTMLCodeBlockManager blockManager) {
			ConstructorBlockRenoir constructRenoir = spriteRenoir_.createConstructorSubBlock(blueprint_.getSpriteIndex().getValue(), blueprint_.getSpriteTypeName(), construct.isTurbo(), 200);

			BPParameter[] directParameterAccess = construct.getDirectParameterAccess();
			int parameterCount = directParameterAccess.length;
			PBParameterRenoir[] builtParameterRenoir = new PBParameterRenoir[parameterCount];

			for(int i=0;i<parameterCount;++i) {
				builtParameterRenoir[i] = constructRenoir.addParametersSubBlock(directParameterAccess[i].getStrictID());
			}

			HTMLCodeBlockBuilder builder = new HTMLCodeBlockBuilder(blockManager, new ProcedureEnvironment(builtParameterRenoir, rootEnvironment_));
			construct.getCommandSet().instruct(builder);

			CodeBlockXGroup constructorCode = builder.getBuiltCodeX();
			constructRenoir.setCodeXValue(constructorCode);

			spriteRenoir_.setConstructorSubBlock(constructRenoir);
		}

		/**
		 * Order: root events, then the constructor if present, then costumes placed from the pack
		 * result.
		 */
		public void completeBuild(HTMLCodeBlockManager blockManager, HTMLItemCounters itemCounter, ImagesPacker.PackResult packedImages) {

			RootItemBuilder eventBuilder = new RootItemBuilder(spriteRenoir_.getEvents(), rootEnvironment_, blockManager, procStore_, itemCounter,
					sceneEvents_);

			BPRootItem[] eventDefs = blueprint_.getEventDefs();
			for(BPRootItem item: eventDefs) {
				item.instructItemHandler(eventBuilder);
			}

			BPConstructorDef constructOrNull = blueprint_.getConstructorDefOrNull();
			if ( constructOrNull != null ) {
				completeBuildConstructor(constructOrNull, blockManager);
			}

			ImageLink.doAddAllCostumes(costumeLinks_, packedImages, costumeSet_);
		}
	}

	/**
	 * Pairs a costume blueprint with the export info from registering its image, so that after
	 * packing the costume can be placed in its atlas.
	 */
	static final class ImageLink {
		private final BPCostume blueprint_;
		private final CostumeExportInfo exportInfo_;

		public ImageLink(BPCostume blueprint, CostumeExportInfo exportInfo) {
			blueprint_ = blueprint;
			exportInfo_ = exportInfo;
		}

		/**
		 * Adds every link in array order, so costume sub blocks follow the order of the link
		 * array.
		 */
		public final static void doAddAllCostumes(ImageLink[] costumeLinks, ImagesPacker.PackResult packedImages, CostumeSetRenoir costumeSet) {
			for(int i=0;i<costumeLinks.length;++i) {
				ImageLink costume = costumeLinks[i];
				costume.addToCostumeSetRenoir(packedImages, costumeSet);
			}
		}

		public void addToCostumeSetRenoir(ImagesPacker.PackResult packedImages, CostumeSetRenoir costumeSet) {
			// The packing slip for this image gives the atlas (bin) index and the area in that
			// atlas, which are passed with the costume's centre and resolution.
			ImagesPacker.ImagePackingSlip packingSlip = packedImages.getPackingSlip(exportInfo_.getImageIndex());
			int binIndex = packingSlip.getBinIndex().getIndex();

			OVector<EffectiveUnits> centerInImage = blueprint_.getCenterInImage();

			CostumeRenoir costumeBlock =
			costumeSet.addCostumesSubBlock(blueprint_.getCostumeIndexInParent().getIndex(), blueprint_.getCostumeName(),
					centerInImage.getDX(), centerInImage.getDY(), blueprint_.getPixelResoution(),
					binIndex, packingSlip.getAreaX(), packingSlip.getAreaY(), packingSlip.getAreaWidth(), packingSlip.getAreaHeight());

			BPCollisions collisions = blueprint_.getCollisions();

			// A collider block is created only when collisions are present and have elements; the
			// callback then adds every touch point, followed by every circle hit.
			if ( collisions != null ) {
				if ( collisions.isHasElements() ) {
					final ColliderBlockRenoir colliderBlock = costumeBlock.createColliderSubBlock();

					collisions.requestData(new BPCollisions.CollisionsUser() {
						@Override
						public void setCollisionsData(BPTouchPointDetail[] touchPoints, BPCircleHitDetail[] circleHitDetails) {
							for(BPTouchPointDetail tp: touchPoints) {
								colliderBlock.addTouchPointsSubBlock(tp.getXOffsetFromOrigin(), tp.getYOffsetFromOrigin());
							}

							for(BPCircleHitDetail ch: circleHitDetails) {
								colliderBlock.addCircleHitsSubBlock(ch.getXOffsetFromOrigin(), ch.getYOffsetFromOrigin(), ch.getRadius());
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Registers images last to first, but each link keeps its original position. Example: three
	 * costumes are registered as 2, 1, 0, yet imageInfos[0] still holds costume 0.
	 */
	private final ImageLink[] buildImageSet(BPCostume[] imageDefs, ImagesExporter imagesExporter) {
		ImageLink[] imageInfos = new ImageLink[imageDefs.length];
		for(int i=imageDefs.length-1;i>=0;--i) {
			BPCostume costume = imageDefs[i];
			CostumeExportInfo exportInfo = costume.getImage().registerImage(imagesExporter);
			imageInfos[i] = new ImageLink(costume, exportInfo);
		}

		return imageInfos;
	}

	/**
	 * Translates events that belong to one scene. nextIndex_ is local to this builder, starts at 0
	 * and is shared by start and click events, so start, clicked, start get 0, 1, 2; message and
	 * key-pressed events add nothing.
	 */
	private static final class SceneEventBuilder implements BPSceneRootItemTargetI {
		private final SceneObjectEventsRenoir renEvents_;
		private int nextIndex_ = 0;
		private final HTMLLocalEnvironment environment_;
		private final HTMLCodeBlockManager blockManager_;

		public SceneEventBuilder(SceneObjectEventsRenoir renEvents, HTMLLocalEnvironment environment, HTMLCodeBlockManager blockManager) {
			renEvents_ = renEvents;
			environment_ = environment;
			blockManager_ = blockManager;
		}

		public HTMLCodeBlockBuilder toHTML(BCommandSet blockCommands) {
			HTMLCodeBlockBuilder builder = new HTMLCodeBlockBuilder(blockManager_, environment_);
			blockCommands.instruct(builder);
			return builder;
		}

		@Override
		public void setOnSceneStart(BCommandSet blockCommands, BPEventRunStyle runStyle) {
			CodeBlockXGroup code = toHTML(blockCommands).getBuiltCodeX();
			renEvents_.addSceneStartCodeSubBlock(nextIndex_++, code);
		}

		@Override
		public void setAsOnMessage(MessageIndex messageIndex,	BCommandSet blockCommands, BPEventRunStyle runStyle) {
		}

		@Override
		public void setAsKeyPressed(	String keyText,	BCommandSet blockCommands, BPEventRunStyle runStyle) {
		}

		@Override
		public void setAsClicked(BCommandSet blockCommands, BPEventRunStyle runStyle) {
			CodeBlockXGroup code = toHTML(blockCommands).getBuiltCodeX();
			renEvents_.addOnClicksSubBlock(nextIndex_++, code);
		}
	}

	/**
	 * First pass for one sprite: builds its block, variables, procedure slots, costume image
	 * registrations, and a scene setup for every scene with that scene's instances. Root code
	 * waits for SpriteBase.completeBuild, but instance events are translated here.
	 */
	private final SpriteBase buildSpriteBase(BPSprite s, BPScene[] allScenes, ImagesExporter imagesExporter, ProjectRootEnvironment projectEnvironment) {
		BPVariableI[] variables = s.getVariableDefs();

		VariableSetRenoir variableSet = new VariableSetRenoir(variables.length);
		EventBuilderRenoir eventsSet = new EventBuilderRenoir(true);
		CostumeSetRenoir costumeSet = new CostumeSetRenoir(s.getNumberOfCostumes(), s.getInitialCostumeIndex());

		// The class name is capitalised before renaming, while the name passed later is renamed
		// before decapitalising, so each uses its own counter value.
		String spriteClassName = sanatizeName(StringUtils.capitalise(s.getSpriteTypeName()));
		BPRotationStyle rotationStyle = s.getRotationStyle();
		SpriteRenoir spriteRenoir = mainDocument_.addSpritesSubBlock(spriteClassName, s.getSpriteIndex().getValue(), StringUtils.decapitalise(sanatizeName(s.getSpriteTypeName())), s.getSpriteGeneralName(), s.getInitialXPos(), s.getInitialYPos(), s.getInitialClockAngleDirection(), s.getInitialScale(), rotationStyle.isNormalRotate(), rotationStyle.isLeftRightRotate(), s.getInitialIsVisible(), variableSet, eventsSet, costumeSet, allScenes.length);

		SingleVariableRenoir[] variableLookup = buildVariables(variables, variableSet);

		ProcedureBlockRenoir[] procStore = new ProcedureBlockRenoir[s.getNumberOfProcedures()];

		BPFunctionDef[] blockDefs = s.getBlockDefs();

		BPCostume[] costumeDefs = s.getCostumeBuilds();
		ImageLink[] costumeInfos = buildImageSet(costumeDefs, imagesExporter);

		for(int i=blockDefs.length-1;i>=0;--i) {
			BPFunctionDef block = blockDefs[i];
			if ( block.isUsed() ) {
				int procIndex = procedureCount_++;
				// Added to the sprite block and indexed from the shared procedureCount_, as for
				// the stage.
				procStore[i] = spriteRenoir.addProceduresSubBlock(procIndex, block.getBlockID(), block.isTurbo(), 200);
			}
		}

		ObjectRootEnvironment environment = new ObjectRootEnvironment(variableLookup, procStore, projectEnvironment);

		BaseSpriteSceneSetupRenoir[] sceneSetups = new BaseSpriteSceneSetupRenoir[allScenes.length];
		// Walks scenes backwards but stores by lookup index, so sceneSetups is in lookup order
		// whatever order allScenes has.
		for(int sceneNumber=allScenes.length-1;sceneNumber>=0;--sceneNumber) {
			BPScene scene = allScenes[sceneNumber];
			SceneIndex sceneIndex = scene.getSceneIndex();
			final BaseSpriteSceneSetupRenoir sceneSetupRenoir = spriteRenoir.addSceneSetupSubBlock(sceneIndex.getLookupIndex(), s.getSpriteIndex().getValue(), s.getSpriteTypeName(), spriteRenoir);
			sceneSetups[sceneIndex.getLookupIndex()] = sceneSetupRenoir;
			BPSceneToBaseSpriteConnection connection = scene.getBaseSpriteConnection(s.getSpriteIndex());

			// The connection reports how this sprite appears in the scene: not used adds nothing,
			// the base setup adds one instance with isClone false, and each clone adds one with
			// isClone true.
			connection.getSceneSpriteDetails(new BPSceneToBaseSpriteConnection.SceneSpriteUser() {
				@Override
				public void setSpriteNotUsed() {

				}

				private void doAdd(BPSceneSprite sd, boolean isClone) {
					SceneSpriteSetupRenoir spriteSetup = sceneSetupRenoir.addSceneInstancesSubBlock(sd.getSceneObjectUID().getLookupIndex(), sd.getInitialXPos(), sd.getInitialYPos(), sd.getInitialClockAngleDirection(), buildRotateRenoir(sd.getRotateStyle()), sd.getInitialScale(), sd.getInitialIsVisible(), isClone, sd.getCostumeIndex(), spriteRenoir);
					BPSceneRootItem[] events = sd.getEvents();
					// An events block is created only for instances that have events; their code
					// is translated now, during the first pass.
					if ( events.length > 0 ){
						SceneObjectEventsRenoir renEvents = spriteSetup.createEventsSubBlock();
						// A separate environment over the same variable lookup and procedure
						// store, so instance code resolves names as the sprite's own code does.
						ObjectRootEnvironment environment = new ObjectRootEnvironment(variableLookup, procStore, projectEnvironment);
						SceneEventBuilder builder = new SceneEventBuilder(renEvents, environment, blockManager_);
						for(BPSceneRootItem e: events) {
							e.instructItemHandler(builder);
						}
					}
				}

				@Override
				public void setBaseSpriteSetup(BPSceneSprite spriteDetails) {
					doAdd(spriteDetails, false);
				}

				@Override
				public void addCloneSpriteSetup(BPSceneSprite spriteDetails) {
					doAdd(spriteDetails, true);
				}
			});
		}

		// Built from the filled setups so RootItemBuilder can attach scene start events to the
		// matching scene setup.
		SpriteSceneEventsBuilder sceneEvents = new SpriteSceneEventsBuilder(sceneSetups);

		// Registered under the sprite index so getOtherSpriteVariable can reach this sprite's
		// variables.
		projectEnvironment.setSpriteEnvironment(s.getSpriteIndex(), environment);

		return new SpriteBase(s, spriteRenoir, variableSet, procStore, costumeSet, costumeInfos, environment, sceneEvents);
	}

	/**
	 * A string primitive holding "NULL"; used for null values and as the converter's result before
	 * any callback runs.
	 */
	private static final PrimitiveValueGroup NULL_PRIMITIVE = new StringPrimitiveRenoir("NULL");

	/**
	 * Visitor that turns a runtime value into an output primitive: the value calls back exactly
	 * one setIs* method, which stores result_, and buildPrimitive then returns it.
	 */
	private static final class GRuntimeValueConverter implements GRuntimeValue.RuntimeValueUser {
		private PrimitiveValueGroup result_ = NULL_PRIMITIVE;

		public PrimitiveValueGroup getResult() {
			return result_;
		}

		@Override
		public void setIsString(String value) {
			// Text is passed through StringUtils.encodeString before being stored.
			result_ = new StringPrimitiveRenoir(StringUtils.encodeString(value));
		}

		@Override
		public void setIsNull() {
			result_ = NULL_PRIMITIVE;
		}

		@Override
		public void setIsLong(long value) {
			result_ = new LongPrimitiveRenoir(value);
		}

		@Override
		public void setIsDouble(double value) {
			result_ = new DoublePrimitiveRenoir(value);
		}

		@Override
		public void setIsBoolean(boolean value) {
			result_ = new BooleanPrimitiveRenoir(value);
		}

		/**
		 * Arrays recurse through this same converter: each element overwrites result_, then the
		 * finished array replaces it at the end. Example: [1, "a"] becomes an array of a long
		 * primitive 1 and a string primitive.
		 */
		@Override
		public void setIsArray(GRuntimeValue[] valuesFresh) {
			ArrayPrimitiveRenoir result = new ArrayPrimitiveRenoir();

			for(GRuntimeValue v: valuesFresh) {
				result.addValues(buildPrimitive(v));
			}

			result_ = result;
		}

		public PrimitiveValueGroup buildPrimitive(GRuntimeValue v) {
			v.queryValue(this);
			return result_;
		}

		@Override
		public void setIsObject(Object value) {
			// A sprite reference becomes text such as "[SpriteREF:2]" for sprite index 2; any
			// other object uses its toString inside "[ObjectREF:...]".
			if ( value instanceof BaseSpriteIndexType ) {
				result_ = new StringPrimitiveRenoir(StringUtils.encodeString("[SpriteREF:" + ((BaseSpriteIndexType)value).getValue() + "]"));
			} else {
				result_ = new StringPrimitiveRenoir(StringUtils.encodeString("[ObjectREF:" + value + "]"));
			}
		}

		@Override
		public void setIsRuntimeObject(GRuntimeObject value) {
			throw Debug.finishMeMarker();
		}

		@Override
		public void setIsDelayedValue(GDelayedValue value) {
			throw Debug.finishMeMarker();
		}
	}

	/**
	 * A fresh converter per call, so no result_ carries over between values.
	 */
	private static final PrimitiveValueGroup buildPrimitive(GRuntimeValue v) {
		GRuntimeValueConverter converter = new GRuntimeValueConverter();
		return converter.buildPrimitive(v);
	}

	/**
	 * Adds one variable sub block per blueprint variable in array order, but stores each renoir by
	 * the variable's lookup index, which is what getLocalVariable uses. Lists always pass false as
	 * the last flag, while single variables pass whether their type is arithmetic; positions,
	 * visibility, persistence and network index are not used.
	 */
	private static final SingleVariableRenoir[] buildVariables(BPVariableI[] bpVariables, final VariableSetRenoir variableSet) {
		final SingleVariableRenoir[] lookup = new SingleVariableRenoir[bpVariables.length];
		for(int i=0;i<bpVariables.length;++i) {
			BPVariableI v = bpVariables[i];
			v.instruct(new BPVariableTargetI() {

				@Override
				public void setIsList(String variableName, boolean isPersistent,
						NetVariableIndex netVariableOrNull,
						double scratchX, double scratchY, double width, double height,
						GRuntimeValue initialValue,
						boolean isVisible, VariableIndex index, BPTypeI componentType) {
					lookup[index.getLookupIndex()] = variableSet.addVariablesSubBlock(variableName, index.getLookupIndex(), buildPrimitive(initialValue), false);
				}

				@Override
				public void setIsSingle(String variableName, boolean isPersistent,
						NetVariableIndex netVariableOrNull,
						double scratchX, double scratchY,
						GRuntimeValue initialValue,
						boolean isVisible, VariableIndex index, BPTypeI variableType) {
					lookup[index.getLookupIndex()] = variableSet.addVariablesSubBlock(variableName, index.getLookupIndex(), buildPrimitive(initialValue), variableType.isArithmeticType());
				}

			});
		}

		return lookup;
	}

	/**
	 * Runs the whole export: first pass for the stage and each sprite, image packing, sound files,
	 * atlas files and blocks, second pass for the stage and then each sprite, and finally the
	 * three text files.
	 */
	private final void buildMainDocument(BPProject project, FileStoreI targetFolder, HTMLOutputPageTemplate pageTemplate, double displayScale, SimpleLogger logger) throws IOException {
		BPSprite[] allSprites = project.getAllSprites();
		BPScene[] allScenes = project.getAllScenes();
		final int spriteCount = allSprites.length;

		ImagesExporter images = new ImagesExporter(true);
		// Sized by sprite and scene counts; every object environment registers here so code can
		// reach other objects' variables and constructors.
		ProjectRootEnvironment rootEnvironment = new ProjectRootEnvironment(spriteCount, allScenes.length, project, logger);

		SpriteBase[] spriteBases = new SpriteBase[spriteCount];
		// The stage base is built before any sprite, so its environment exists before sprite
		// instance events are translated.
		StageBase stageBase = buildStageBase(project.getStage(), images, rootEnvironment);

		for(int i=0;i<spriteCount;++i) {
			BPSprite s = allSprites[i];
			spriteBases[i] = buildSpriteBase(s, allScenes, images, rootEnvironment);
		}

		logger.log("Finished building sprites base");

		// Packing needs every costume and background registered, which the loops above have done.
		ImagesPacker packer = images.buildPacker(1500, 1500);

		logger.log("Image packer built");

		ImagesPacker.PackResult packResult = packer.doPack(1);

		logger.log("Packing finished");

		imagePackResult_ = packResult;

		BinOutputer packerOutput = new BinOutputer(packResult.getNumberOfBins());

		// Set before the atlas blocks are added below.
		mainDocument_.setNumberOfAtlases(packResult.getNumberOfBins());

		FileStoreI soundFolder = targetFolder.createFolder("sounds");
		soundFolder.ensureDirectoryExists();

		BPSound[] allSounds = project.getAllSounds();
		final int soundCount = allSounds.length;

		mainDocument_.setNumberOfSounds(soundCount);

		for(int i=0;i<soundCount;++i) {
			BPSound sound = allSounds[i];
			GlitterSoundI sample = sound.getSample();
			// Each file name is the sound's variable name plus its position, e.g. "pop" at
			// position 2 gives "pop2" as the base name; the returned name is then prefixed with
			// "sounds/" to match the folder created above.
			String soundFileName = sample.addSaveFile(soundFolder, sound.getVariableName() + i);
			mainDocument_.addSoundsSubBlock(i, "sounds/" + soundFileName);
		}

		packResult.getDetails(packerOutput);
		packerOutput.outputTo(targetFolder, "bin");

		logger.log("Pack results output image files");

		// Called once per written bin, adding an atlas block with its index and file name.
		packerOutput.getBinOutputInfo(new BinOutputer.BinOutputUser() {

			@Override
			public void setOutputDetails(BinIndex binIndex,
					String outputFileName) {
				mainDocument_.addAtlasesSubBlock(binIndex.getIndex(), outputFileName);
			}
		});

		logger.log("Finished image packing");

		// Second passes run only now, because costume blocks need the pack result; the stage goes
		// first, then the sprites in array order.
		stageBase.completeBuild(blockManager_, itemCounter_, packResult, allScenes, project.getStartSceneOrNull(), rootEnvironment);

		logger.log("Stage build done");

		for(int i=0;i<spriteCount;++i) {
			spriteBases[i].completeBuild(blockManager_, itemCounter_, packResult);
			logger.log("Sprite " + i + " build done");
		}

		logger.log("All builds completed");

		boolean useNew = false;

		//Support javascript
		String supportJSText = GlitterUtils.readResourceAsText("/html/supportjs.txt");
		logger.log("Support.js read");

		//Project javascript
		String projectText = mainDocumentToText();
		logger.log("Project.js built");

		logger.log("JS formed");

		// Answers the template's questions for index.html; the script tags load support.js before
		// the project script.
		String indexHTML =  pageTemplate.createFormed(new HTMLOutputPageTemplate.TemplateEnvironment() {
			@Override
			public void addScriptImport(SimpleStringBuffer sb) {
				sb.append("<script type=\"text/javascript\" src=\"support.js\"></script>\n");
				sb.append("<script type=\"text/javascript\" src=\"" + projectJSFileName_ + "\"></script>\n");
			}

			@Override
			public int getViewWidth() {
				return project.getWindowWidth();
			}

			@Override
			public int getViewHeight() {
				return project.getWindowHeight();
			}

			@Override
			public boolean isWithFullScreenOption() {
				return true;
			}

			@Override
			public boolean isWithFlag() {
				return true;
			}

			@Override
			public boolean isWithAuthoFlag() {
				return true;
			}

			@Override
			public String getProjectTitle() {
				return project.getProjectTitle();
			}

			@Override
			public String getProjectAuthor() {
				return project.getProjectAuthor();
			}

			@Override
			public int getDisplayHeight() {
				// Scale times window size, cut to int. Example: scale 1.5 with a 480x360 window
				// gives 720x540; scale 0.7 with width 481 gives 336.7, stored as 336.
				return (int) (displayScale*project.getWindowHeight());
			}

			@Override
			public int getDisplayWidth() {
				return (int) (displayScale*project.getWindowWidth());
			}

			@Override
			public int getDisplayFramesPerSecond() {
				return project.getFramesPerSecond();
			}
		});

		logger.log("About to write HTML files");

		// All three files are written into the target folder itself, next to the sounds folder.
		targetFolder.writeFile("support.js", supportJSText);
		logger.log("support.js written");

		targetFolder.writeFile("index.html", indexHTML);
		logger.log("index.html written");

		targetFolder.writeFile(projectJSFileName_, projectText);
		logger.log("About to write HTML files");
		logger.log("html.js written");

	}

	/**
	 * Environment for procedure and constructor bodies: only parameters are resolved here, by
	 * position; every other lookup and each warning or error is passed to the parent.
	 */
	private static final class ProcedureEnvironment implements HTMLLocalEnvironment {
		private final PBParameterRenoir[] parameterLookup_;
		private final HTMLLocalEnvironment parent_;

		public ProcedureEnvironment(PBParameterRenoir[] parameterLookup, HTMLLocalEnvironment parent) {
			parameterLookup_ = parameterLookup;
			parent_ = parent;
		}

		@Override
		public ConstructorBlockRenoir getConstructor(BaseSpriteIndexType spriteIndex) {
			return parent_.getConstructor(spriteIndex);
		}

		@Override
		public PBParameterRenoir getSingleParameter(LocalParameterIndex parameterIndex) {
			// A lookup index outside the built array throws ArrayIndexOutOfBoundsException.
			return parameterLookup_[parameterIndex.getLookupIndex()];
		}

		@Override
		public SingleVariableRenoir getLocalVariable(VariableIndex index) {
			return parent_.getLocalVariable(index);
		}

		@Override
		public ProcedureBlockRenoir getLocalProcedure(LocalFunctionIndex index) {
			return parent_.getLocalProcedure(index);
		}

		@Override
		public SingleVariableRenoir getStageVariable(VariableIndex index) {
			return parent_.getStageVariable(index);
		}

		@Override
		public SingleVariableRenoir getOtherSpriteVariable(BaseSpriteIndexType spriteIndex, VariableIndex index) {
			return parent_.getOtherSpriteVariable(spriteIndex, index);
		}

		@Override
		public void addWarning(String string) {
			parent_.addWarning(string);
		}

		@Override
		public void addWarning(String message, CompileObjectMark parseMark) {
			parent_.addWarning(message, parseMark);
		}

		@Override
		public void addError(String message, CompileObjectMark parseMark) {
			parent_.addError(message, parseMark);
		}

		@Override
		public void addError(String message) {
			parent_.addError(message);
		}

		@Override
		public void notifyC64Usage(CompileObjectMark parseMark) {
			parent_.notifyC64Usage(parseMark);
		}

		@Override
		public int getWindowWidth() {
			return parent_.getWindowWidth();
		}

		@Override
		public int getWindowHeight() {
			return parent_.getWindowHeight();
		}


	}

	/**
	 * Registry shared by all object environments for one export. Arrays are sized by sprite and
	 * scene counts and indexed by sprite index value and scene lookup index, so those must lie
	 * within 0 to count-1.
	 */
	private static final class ProjectRootEnvironment {
		private final ObjectRootEnvironment[] spriteEnvironments_;
		private ObjectRootEnvironment stageEnvironment_;
		private final SimpleLogger errorLogger_;
		private final ConstructorBlockRenoir[] constructorLookup_;
		private final SceneObjectEventsRenoir[] stageEvents_;
		private final SceneObjectEventsRenoir[][] spriteEvents_;
		private final BPProject baseProject_;

		public ProjectRootEnvironment(int numberOfSprites, int numberOfScenes, BPProject baseProject, SimpleLogger errorLogger) {
			baseProject_ = baseProject;
			errorLogger_ = errorLogger;
			spriteEnvironments_ = new ObjectRootEnvironment[numberOfSprites];
			constructorLookup_  = new ConstructorBlockRenoir[numberOfSprites];
			spriteEvents_ = new SceneObjectEventsRenoir[numberOfSprites][numberOfScenes];
			stageEvents_ = new SceneObjectEventsRenoir[numberOfScenes];
		}

		public int getWindowWidth() {
			return baseProject_.getWindowWidth();
		}

		public int getWindowHeight() {
			return baseProject_.getWindowHeight();
		}

		public int getFramesPerSecond() {
			return baseProject_.getFramesPerSecond();
		}

		public void setStageEvents(SceneIndex index, SceneObjectEventsRenoir events) {
			stageEvents_[index.getLookupIndex()] = events;
		}

		public void setSpriteEvents(BaseSpriteIndexType spriteIndex, SceneIndex sceneIndex, SceneObjectEventsRenoir events) {
			spriteEvents_[spriteIndex.getValue()][sceneIndex.getLookupIndex()] = events;
		}

		public void registerConstructorRenoir(BPSprite blueprint, ConstructorBlockRenoir constructRenoir) {
			constructorLookup_[blueprint.getSpriteIndex().getValue()] = constructRenoir;
		}

		/**
		 * The assert runs only with assertions enabled; otherwise a missing constructor is
		 * returned as null.
		 */
		public ConstructorBlockRenoir getConstructor(BaseSpriteIndexType spriteIndex) {
			ConstructorBlockRenoir result = constructorLookup_[spriteIndex.getValue()];
			assert result != null: "Constructor has not been set up";
			return result;
		}

		public void setSpriteEnvironment(BaseSpriteIndexType spriteIndex, ObjectRootEnvironment environment) {
			spriteEnvironments_[spriteIndex.getValue()] = environment;
		}

		public void setStageEnvironment(ObjectRootEnvironment stageEnvironment) {
			stageEnvironment_ = stageEnvironment;
		}

		public ObjectRootEnvironment getStageRootEnvironment() {
			return stageEnvironment_;
		}

		public ObjectRootEnvironment getSpriteEnvironment(BaseSpriteIndexType spriteIndex) {
			return spriteEnvironments_[spriteIndex.getValue()];
		}

		/**
		 * Messages go to the logger with a "WARNING:" or "ERROR:" prefix; the variants taking a
		 * parse mark do not include it but print the current thread's stack trace to standard
		 * error.
		 */
		public void addWarning(String message) {
			errorLogger_.log("WARNING:" + message);
		}

		public void addWarning(String message, CompileObjectMark parseMark) {
			errorLogger_.log("WARNING:" + message);
			Thread.dumpStack();
		}

		public void addError(String message, CompileObjectMark parseMark) {
			errorLogger_.log("ERROR:" + message);
			Thread.dumpStack();
		}

		public void addError(String message) {
			errorLogger_.log("ERROR:" + message);
			Thread.dumpStack();
		}

		/**
		 * Logs the mark's reference string and prints the current stack trace.
		 */
		public void notifyC64Usage(CompileObjectMark parseMark) {
			errorLogger_.log("C64 Usage:" + parseMark.createRefString());
			Thread.dumpStack();
		}
	}

	/**
	 * Environment for the stage or one sprite: its own variables and procedures come from its
	 * lookups, while stage and other sprites' variables and constructors come through the project
	 * registry.
	 */
	private static final class ObjectRootEnvironment implements HTMLLocalEnvironment {
		private final SingleVariableRenoir[] variableLookup_;
		private final ProcedureBlockRenoir[] procLookup_;
		private final ProjectRootEnvironment projectEnviornment_;

		public ObjectRootEnvironment(SingleVariableRenoir[] variableLookup, ProcedureBlockRenoir[] procLookup, ProjectRootEnvironment projectEnviornment) {
			variableLookup_ = variableLookup;
			procLookup_ = procLookup;
			projectEnviornment_ = projectEnviornment;
		}

		@Override
		public ConstructorBlockRenoir getConstructor(BaseSpriteIndexType spriteIndex) {
			return projectEnviornment_.getConstructor(spriteIndex);
		}

		public void registerConstructorRenoir(BPSprite blueprint, ConstructorBlockRenoir constructRenoir) {
			 projectEnviornment_.registerConstructorRenoir(blueprint, constructRenoir);
		}

		@Override
		public SingleVariableRenoir getLocalVariable(VariableIndex index) {
			return variableLookup_[index.getLookupIndex()];
		}

		/**
		 * Only ProcedureEnvironment supplies parameters; with assertions disabled this returns
		 * null.
		 */
		@Override
		public PBParameterRenoir getSingleParameter(LocalParameterIndex parameterIndex) {
			assert false;
			return null;
		}

		@Override
		public ProcedureBlockRenoir getLocalProcedure(LocalFunctionIndex index) {
			// Null for a procedure that was not used, since its slot was never filled.
			return procLookup_[index.getLookupIndex()];
		}

		@Override
		public SingleVariableRenoir getStageVariable(VariableIndex index) {
			// Requires setStageEnvironment to have run; otherwise getStageRootEnvironment returns
			// null and this call throws NullPointerException.
			return projectEnviornment_.getStageRootEnvironment().getLocalVariable(index);
		}

		@Override
		public SingleVariableRenoir getOtherSpriteVariable(BaseSpriteIndexType spriteIndex, VariableIndex index) {
			// The target sprite must already be registered via setSpriteEnvironment, or the lookup
			// returns null and this call throws.
			return projectEnviornment_.getSpriteEnvironment(spriteIndex).getLocalVariable(index);
		}

		@Override
		public void addWarning(String message) {
			projectEnviornment_.addWarning(message);
		}

		@Override
		public void addWarning(String message, CompileObjectMark parseMark) {
			projectEnviornment_.addWarning(message, parseMark);
		}

		@Override
		public void addError(String message, CompileObjectMark parseMark) {
			projectEnviornment_.addError(message, parseMark);
		}

		@Override
		public void addError(String message) {
			projectEnviornment_.addError(message);
		}

		@Override
		public void notifyC64Usage(CompileObjectMark parseMark) {
			projectEnviornment_.notifyC64Usage(parseMark);
		}

		@Override
		public int getWindowWidth() {
			return projectEnviornment_.getWindowWidth();
		}

		@Override
		public int getWindowHeight() {
			return projectEnviornment_.getWindowHeight();
		}

		public int getFramesPerSecond() {
			return projectEnviornment_.getFramesPerSecond();
		}

	}

	/**
	 * Pretty-prints the whole document tree into one string.
	 */
	private String mainDocumentToText() {
		SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
		mainDocument_.outputTo(pp);
		return pp.toString();
	}

	/**
	 * Uses the bundled basic template and a display scale of 1.0.
	 */
	public void build(BPProject project, FileStoreI targetFolder, SimpleLogger errorLogger) throws IOException {
		HTMLOutputPageTemplate template = new HTMLOutputPageTemplate();
		String basicTemplateText = GlitterUtils.readResourceAsText("/html/basictemplatehtml.txt");
		template.processTemplate(basicTemplateText);

		buildMainDocument(project, targetFolder, template, 1.0, errorLogger);
	}

	/**
	 * Same export with a caller-supplied template, which must already be processed, and a display
	 * scale that multiplies the window size in index.html.
	 */
	public void build(BPProject project, FileStoreI targetFolder, HTMLOutputPageTemplate template, double displayScale, SimpleLogger errorLogger) throws IOException {
		buildMainDocument(project, targetFolder, template, displayScale, errorLogger);
	}

	/**
	 * Lets RootItemBuilder get a scene's events block without knowing whether it belongs to the
	 * stage or to a sprite.
	 */
	private static interface SceneEventsAccess {
		public SceneObjectEventsRenoir requestSceneEvents(SceneIndex index);
	}
}
