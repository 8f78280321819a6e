/*
 * Turns a blueprint project into a Scratch 2 archive. buildFromBlueprint first records export
 * details for the stage and every sprite, then builds the stage's scripts, costumes and variables,
 * then does the same for each sprite. Each object builds through its own SBExportParent adapter,
 * which hands most requests back to this tool. The tool's shared state is the root JSON, the index
 * lookup tables, the lazily made system variables and lists, and the prebuilt sounds. createFile
 * must run after building, because it writes whatever the root JSON, image exporter and sounds
 * hold at that point.
 */
package org.syrabex.glitter.s2export;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPConstructorDef;
import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPRotationStyle;
import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.blueprint.BPSceneRootItemTargetI;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.BPSceneToBaseSpriteConnection;
import org.syrabex.glitter.blueprint.BPSound;
import org.syrabex.glitter.blueprint.BPSprite;
import org.syrabex.glitter.blueprint.BPSpriteTargetI;
import org.syrabex.glitter.blueprint.BPStage;
import org.syrabex.glitter.blueprint.BPStageTargetI;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.exceptions.NotApplicableInObject;
import org.syrabex.glitter.exportimage.CostumeExportInfo;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.s2builder.S2BBuildEnvironment;
import org.syrabex.glitter.s2builder.S2BCommandSet;
import org.syrabex.glitter.s2builder.S2BCommandSetTarget;
import org.syrabex.glitter.s2builder.S2BCostumeTarget;
import org.syrabex.glitter.s2builder.S2BRootItemBlock;
import org.syrabex.glitter.s2builder.S2EventTargetBuilder;
import org.syrabex.glitter.s2builder.S2EventType;
import org.syrabex.glitter.s2builder.S2FunctionDefDetails;
import org.syrabex.glitter.s2builder.SB2ItemI;
import org.syrabex.glitter.s2builder.SB2TupleBlock;
import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.s2builder.ScriptJSONContainer;
import org.syrabex.glitter.s2general.Scratch2JSONBuilderBaseImpl;
import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.base.S2CommandObjectJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SoundJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

import shell.json.util.JSONPrimitive;
import shell.library.ListJSONArrayStore;

/**
 * One instance exports one project; its fields collect everything that ends up in project.json and
 * in the archive's image and sound entries.
 */
public class Scratch2ExportToolX {

	/**
	 * Root of project.json. Sprites are added to it as children, and every system variable and
	 * constructor list is created against it.
	 */
	private final S2ScratchRootJSONBlock mainJSON_;
	
	/**
	 * Indexed by ObjectIndex.getLookupIndex() and shared by the stage and the sprites.
	 * buildObjectDetails fills it before any parent adapter reads it.
	 */
	private final ExportableObjectDetails[] objectIndexToDetailsLookup_;
	
	/**
	 * Indexed by BaseSpriteIndexType.getValue(). It holds the same SpriteExportObject instances
	 * that objectIndexToDetailsLookup_ holds for sprites.
	 */
	private final SpriteExportObject[] spriteIndexToDetailsLookup_;

	private final ImagesExporter imageExporter_;

	/**
	 * Created at most once, by registerNeedSceneIndex. It stays null, and no scene-index variable
	 * is added, unless some script reads or sets the scene index.
	 */
	private SystemVariable sceneIndexVariableMaybeNull_;

	/**
	 * Created lazily by registerNeedTriggerSource, in the same way as the scene-index variable.
	 */
	private SystemVariable triggerSourceVariableMaybeNull_;
	private SystemVariable globalObjectIDVariableMaybeNull_;

	/**
	 * Counts scripts built through addEventScript, once per call; getScriptCount reads it.
	 */
	private int scriptCount_ = 0;

	/**
	 * Stage backdrops. The parent adapter's getBackdropName resolves a CostumeIndex against this
	 * array, for any object.
	 */
	private final BPCostume[] backgroundBuilds_;

	/**
	 * One slot per base sprite, filled on first request by getSpriteConstructorList.
	 */
	private final SystemList[] spriteConstructorParameterLists_;

	private final BPSound[] allSounds_;

	/**
	 * Parallel to allSounds_. Lookups use SoundIndex.getIndex() as the array position, so a
	 * sound's index must equal its position in allSounds.
	 */
	private final BuiltSound[] builtSounds_;
	
	/**
	 * The array sizes fix the valid ranges of the lookups. Every sound is encoded here, once, so
	 * later JSON and zip writing only copy stored data.
	 */
	public Scratch2ExportToolX(
			int numberOfObjects, 
			int numberOfSprites, 
			BPCostume[] backgroundBuilds, 
			BPSound[] allSounds) {
		
		this.backgroundBuilds_ = backgroundBuilds;
		this.allSounds_ = allSounds;
		
		mainJSON_ = S2ScratchRootJSONBlock.createDefault(Scratch2JSONBuilderBaseImpl.INSTANCE);
		
		objectIndexToDetailsLookup_ = new ExportableObjectDetails[numberOfObjects];
		spriteIndexToDetailsLookup_ = new SpriteExportObject[numberOfSprites];
		
		imageExporter_ = new ImagesExporter(true);
	
		spriteConstructorParameterLists_ = new SystemList[numberOfSprites];
		
		builtSounds_ = new BuiltSound[allSounds.length];
		
		// createFile later writes every entry of builtSounds_ to the archive, whether or not a
		// sprite uses that sound.
		for (int i = allSounds.length-1; i>=0; i--) {
			builtSounds_[i] = new BuiltSound(allSounds[i]);
		}
		
	}

	/**
	 * Sizes the tables from the project's object and base-sprite counts, then runs the full build.
	 * The returned tool is ready for createFile.
	 */
	public static final Scratch2ExportToolX createForBlueprint(BPProject project, S2ExportMessageHandler messageHandler) {
		
		Scratch2ExportToolX result = new Scratch2ExportToolX(
				project.getTotalObjects(), 
				project.getNumberOfBaseSprites(),
				project.getStage().getBackgroundBuilds(),
				project.getAllSounds()
				);

		result.buildFromBlueprint(project, messageHandler);

		return result;
	}

	/**
	 * Builds one root-initiate script per scene and places the scripts diagonally from (1000,100)
	 * in steps of 100; the third scene's script lands at (1200,300). Each script is built right
	 * away through parent.addEventScript and handed to scriptStore.
	 */
	private static final void buildRootInitiates(BPScene[] allScenes, ObjectIndex index, ScriptJSONContainer scriptStore, SBExportParent parent) {
		
		int scratchX = 1000;
		int scratchY = 100;
		
		// A single environment, using the general event handler, serves every scene's commands.
		final S2BBuildEnvironment environment = new S2BBuildEnvironment(index, S2BBuildEnvironment.GENERAL_EVENT_HANDLER, parent);
		
		for (int i = 0; i<allScenes.length; i++) {
			
			BPScene scene = allScenes[i];
			
			SceneIndex sceneIndex = scene.getSceneIndex();
			
			S2BCommandSet commands = new S2BCommandSet();
			S2BCommandSetTarget bpCommandTarget = new S2BCommandSetTarget(commands, environment);
			
			// The scene pushes its root-initiate commands into commands through the target
			// wrapper.
			scene.addSimpleRootInititateCommands(bpCommandTarget);
			
			S2ScriptBaseJSONBlock scriptJSON = parent.addEventScript(new S2EventType.OnRootInitiateSceneEventType(sceneIndex), commands, scratchX, scratchY);
			
			scratchX += 100;
			scratchY += 100;
			
			scriptStore.addScriptJSON(scriptJSON);
			
		}
		
	}
	
	/**
	 * Only wraps each root item, in order; the JSON is built later, when doExportScripts calls
	 * buildJSONX on each block.
	 */
	private static final void buildRootBlocks(ObjectIndex index, BPRootItem[] events, SBExportParent parent, SimpleVector<S2BRootItemBlock> rootBlockStore) {

		int length = events.length;
		for (int i = 0; i < length; i++) {
			BPRootItem event = events[i];
			rootBlockStore.addElement(new S2BRootItemBlock(event, index, parent));
		}
	}
	
	/**
	 * Every scene sprite gets its own builder, and each builder starts at the given coordinates.
	 * Positions advance per builder, not across scene sprites.
	 */
	private static final void buildSceneSpriteSpecificEvents(
			int scratchX, 
			int scratchY,
			BPSceneToBaseSpriteConnection connection, 
			SimpleVector<S2BRootItemBlock> rootBlockStore,
			SBExportParent parent
			) {
		
		BPSceneSprite[] sceneSprites = connection.getRelatedSceneSprites();
		BaseSpriteIndexType index = connection.getBaseSprite().getSpriteIndex();
		
		for (BPSceneSprite sceneSprite : sceneSprites) {
			
			GlobalSceneSpriteIndex sceneSpriteIndex = sceneSprite.getSceneObjectUID();
			
			SceneSpriteGeneralEventBuilder builder = new SceneSpriteGeneralEventBuilder(scratchX, scratchY, index, sceneSpriteIndex, rootBlockStore, parent);

			
			// The scene sprite calls back the builder's setAs/setOn methods, and each call appends
			// one guarded root block to rootBlockStore.
			sceneSprite.getSceneEvents(builder);
			
		}
		
	}

	/**
	 * Writes the event header first, then the command body, into one JSON array. It wraps that
	 * array as a CommandSet and returns a positioned script block. The block is not attached
	 * anywhere; the caller must add it to the stage or sprite JSON.
	 */
	private final S2ScriptBaseJSONBlock addEventScript(S2EventType eventType, S2BCommandSet commands, int xPos, int yPos, SBExportParent parent) {

		increaseScriptCount();

		ListJSONArrayStore jsCommands = new ListJSONArrayStore();

		eventType.addHeader(jsCommands, parent);

		// An empty command set leaves the script with only its header.
		if (!commands.isEmpty()) {
			commands.createAppendToItem().buildJSONX(jsCommands, parent);
		}
		
		CommandSet scriptSupplied = new CommandSet(jsCommands.getAsArray());
		
		return createScriptJSON(
				xPos, 
				yPos, 
				scriptSupplied);
	
	}

	/**
	 * Green-flag script built with the same rules as addEventScript.
	 */
	private final S2ScriptBaseJSONBlock addFlagEvent(int xPos, int yPos, S2BCommandSet commands, SBExportParent parent) {
		return addEventScript(S2EventType.ON_FLAG, commands, xPos, yPos, parent);
	}

	/**
	 * For each scene, adds a setup event holding this sprite's setup commands, then the
	 * scene-sprite events. Setup events start at (400,100) and step by 100. Scene-sprite events
	 * start 400 further right, after the step: for the first scene, the setup is at (400,100) and
	 * its scene-sprite events start at (900,200).
	 */
	private void buildAllScenesEventBlocks(BaseSpriteIndexType index, BPScene[] scenes, SBExportParent parent, SimpleVector<S2BRootItemBlock> rootBlockStore) {

		// The sprite specific events
		
		S2BBuildEnvironment environment = new S2BBuildEnvironment(index.getRelatedObjectIndex(), S2BBuildEnvironment.GENERAL_EVENT_HANDLER, parent);
	
		int length = scenes.length;
		
		int scratchX = 400;
		int scratchY = 100;
		
		for (int i = 0; i<length; i++) {
			
			BPScene scene = scenes[i];
			
			// The connection is used without a check, so each scene must supply one for this
			// sprite.
			BPSceneToBaseSpriteConnection connection = scene.getBaseSpriteConnection(index);
			
			S2EventType.OnSetupSceneEventType eventType = new S2EventType.OnSetupSceneEventType(scene.getSceneIndex());
			
			S2BCommandSet commands = new S2BCommandSet();
			
			connection.addSpriteSetupCommands(new S2BCommandSetTarget(commands, environment));
			
			S2BRootItemBlock event = new S2BRootItemBlock(eventType, commands, scratchX, scratchY);
			
			scratchX += 100;
			scratchY += 100;
			
			rootBlockStore.addElement(event);
			
			buildSceneSpriteSpecificEvents(scratchX + 400, scratchY, connection, rootBlockStore, parent);
			
		}
		
	}

	/**
	 * Builds the per-object adapter that script building talks to. Function details are built once
	 * per call and captured together with this object's messages, details and name. Most methods
	 * delegate to the tool; log calls tag messages with objectName.
	 */
	private final SBExportParent createParent(
			final BPFunctionDef[] functions, 
			final BPMessage[] messages, 
			final ExportableObjectDetails myDetails,
			final String objectName,
			S2ExportMessageHandler messageHandler) {
		
		// getFunctionScratchID and getFunctionDetails index this array by
		// LocalFunctionIndex.getLookupIndex(), so the indexes must come from this object's own
		// functions.
		final S2FunctionDefDetails[] functionAccessNames = buildFunctionDetails(functions);

		final Scratch2ExportToolX me = this;
		
		return new SBExportParent() {

			public void increaseScriptCount() {
				me.increaseScriptCount();
			}

			public S2ScriptBaseJSONBlock createScriptJSON(int xValue, int yValue, CommandSet scriptSupplied) {
				return me.createScriptJSON(xValue, yValue, scriptSupplied);
			}

			public SB2VariableSet getObjectVariables(ObjectIndex objectIndex) {
				return me.getObjectVariables(objectIndex);
			}

			public final S2ScriptBaseJSONBlock addEventScript(S2EventType eventType, S2BCommandSet commands, int xPos, int yPos) {
				// Passing this adapter keeps header and body building in the same object context.
				return me.addEventScript(eventType, commands, xPos, yPos, this);
			}

			public SBExportParent.ExportObjectDetails getObjectDetails(ObjectIndex objectIndex) {
				return me.getObjectDetails(objectIndex);
			}

			public SBExportParent.ExportObjectDetails getSpriteDetails(BaseSpriteIndexType objectIndex) {
				return me.getSpriteDetails(objectIndex);
			}

			public String getSoundAccessName(SoundIndex sound) {
				return me.getSoundAccessName(sound);
			}

			public S2ScratchRootJSONBlock getMainJSON() {
				return me.getMainJSON();
			}

			public S2CommandObjectJSONBlock addNewVarCommand(String targetValue, String commandValue, String parameterValue,
					int colorValue, String labelValue, int modeValue, double sliderMinValue, double sliderMaxValue,
					boolean isDiscreteValue, double xValue, double yValue, boolean visibleValue) {

				return me.addNewVarCommand(targetValue, commandValue, parameterValue,
						colorValue, labelValue, modeValue, sliderMinValue, sliderMaxValue,
						isDiscreteValue, xValue, yValue, visibleValue
						);
			}

			public String getFunctionScratchID(LocalFunctionIndex functionIndex) {

				return functionAccessNames[functionIndex.getLookupIndex()].buildScratchBlockName();
			}

			public S2FunctionDefDetails getFunctionDetails(LocalFunctionIndex functionIndex) {
				return functionAccessNames[functionIndex.getLookupIndex()];
			}

			public BPMessage getMessage(MessageIndex messageIDIndex) {
				// The array comes from project.getGlobalMessages(), so message lookup indexes are
				// project-wide, not per object.
				return messages[messageIDIndex.getLookupIndex()];
			}

			public String getSceneSetupMessageID(SceneIndex sceneIndex) {
				return GlitterUtils.createS2SceneSetupMessageID(sceneIndex);
			}

			public String getSceneStartMessageID(SceneIndex sceneIndex) {
				return GlitterUtils.createS2SceneStartMessageID(sceneIndex);
			}

			public String getSceneRootInititateMessageID(SceneIndex sceneIndex) {
				return GlitterUtils.createS2SceneRootInitiateMessageID(sceneIndex);
			}

			public void registerNeedSceneIndex() {
				me.registerNeedSceneIndex();
			}

			public void registerNeedTriggerSource() {
				me.registerNeedTriggerSource();
			}

			public SB2TupleBlock createReadSceneIndexExpression() {
				return me.createReadSceneIndexExpression();
			}

			public SB2TupleBlock createTriggerSourceIndexExpression() {
				return me.createTriggerSourceIndexExpression();
			}

			public void addSetSceneIndex(SceneIndex value, S2BCommandSet targetSet) {
				me.addSetSceneIndex(value, targetSet);
			}

			public void addSetTriggerSourceIndex(ObjectIndex value, S2BCommandSet targetSet) {
				me.addSetTriggerSourceIndex(value, targetSet);
			}

			public SBExportParent.ExportObjectDetails getMyDetails() {
				return myDetails;
			}

			public void logFunctionNotAvailable(String functionName) {
				messageHandler.logFunctionNotAvailable(functionName, objectName);
			}

			public void addWarning(String message) {
				messageHandler.addWarning(message, objectName);
			}

			public void addError(String message) {
				messageHandler.addError(message, objectName);
			}

			@Override
			public String getBackdropName(CostumeIndex index) {
				// Always resolved against the stage's background list, whatever object asks.
				return BPCostume.getCostumeName(backgroundBuilds_, index.getIndex());
			}

			@Override
			public void addC64CodeError(CompileObjectMark parseMark) {
				// This one passes only the parse mark to the handler, without the object name that
				// the other log calls add.
				messageHandler.logC64CodeError(parseMark);
			}

			@Override
			public void addWarning(String message, CompileObjectMark parseMark) {
				messageHandler.addWarning(message, objectName, parseMark);	
			}

			@Override
			public void addError(String message, CompileObjectMark parseMark) {
				messageHandler.addError(message, objectName, parseMark);
			}


			@Override
			public SystemList getSpriteConstructorParamList(BaseSpriteIndexType spriteIndex) {
				return me.getSpriteConstructorList(spriteIndex);
			}
		};
		
	}

	/**
	 * Each costume pushes itself into the target, in array order.
	 */
	private static final void buildCostumes(BPCostume[] costumeBuilds, S2BCostumeTarget costumeTarget) {
		
		for (BPCostume costume : costumeBuilds) {
			costume.instructExport(costumeTarget);
		}
		
	}

	/**
	 * First pass, which must run before any adapter looks up object details or variables. It
	 * creates the stage details and, for each sprite, its sprite JSON block under mainJSON_ plus a
	 * SpriteExportObject. Sprite blocks are therefore added to the root in getAllSprites order.
	 */
	private final void buildObjectDetails(BPProject project) {

		BPStage stage = project.getStage();

		StageExportObject result = new StageExportObject(
				SB2VariableSet.createFromBluePrint(stage.getVariableDefs())
				);
		
		objectIndexToDetailsLookup_[stage.getObjectIndex().getLookupIndex()] = result;

		BPSprite[] allSprites = project.getAllSprites();

		for (int i = 0; i<allSprites.length; i++ ) {

			final BPSprite sprite = allSprites[i];

			// Placement, scale, rotation and visibility come from the sprite's getters; of the
			// callback arguments, only libraryIndex and spriteBaseName are used.
			sprite.instruct(new BPSpriteTargetI() {

				public void buildSprite(BaseSpriteIndexType spriteIndex, ObjectIndex index, int numberOfFileVariables,
						LibraryType libraryIndex, String spriteBaseName, BPCostume[] costumeBuilds,
						BPVariableI[] variables, BPFunctionDef[] blocks, BPRootItem[] rootItems, BPSound[] usedSounds, BPConstructorDef constructorOrNull) {
					
					S2SpriteJSONBlock spriteJSON = addNewSprite(
							sprite.getInitialXPos(),
							sprite.getInitialYPos(), 
							sprite.getInitialScale(), 
							sprite.getInitialClockAngleDirection(), 
							sprite.getRotationStyle(), 
							sprite.isDraggable(), 
							libraryIndex.getValue(), 
							sprite.getInitialIsVisible(), 
							sprite.getInitialCostumeIndex(), 
							spriteBaseName);
					
					SpriteExportObject result = new SpriteExportObject(
							sprite.getSpriteGeneralName(), 
							SB2VariableSet.createFromBluePrint(sprite.getVariableDefs()), 
							sprite.getLibraryIndex(), 
							spriteJSON,
							mainJSON_);
					
					// Both tables point at the same instance, so state it gathers, such as marker
					// variables, is seen through either lookup.
					spriteIndexToDetailsLookup_[sprite.getSpriteIndex().getValue()] = result;
					objectIndexToDetailsLookup_[sprite.getObjectIndex().getLookupIndex()] = result;

				}
			});
		}

	}

	/**
	 * Each slot depends only on its own definition, so the reverse fill order does not matter.
	 */
	private final S2FunctionDefDetails[] buildFunctionDetails(BPFunctionDef[] functions) {
		
		S2FunctionDefDetails[] result = new S2FunctionDefDetails[functions.length];
		
		for (int i = result.length-1; i >= 0; i--) {
			result[i] = buildFunctionDetails(functions[i]);
		}
		
		return result;
	}
	
	private final S2FunctionDefDetails buildFunctionDetails(BPFunctionDef functionDef) {
		
		// Details are seeded with the block ID, then the definition pushes its parameters in.
		S2FunctionDefDetails details = new S2FunctionDefDetails(functionDef.getBlockID());
		
		functionDef.instructParameters(details);
		
		return details;
		
	}

	/**
	 * Second pass: builds the stage, then each sprite in getAllSprites order. rootBlockStore is
	 * shared and cleared at the start of each object's callback.
	 */
	public void buildFromBlueprint(final BPProject project, final S2ExportMessageHandler messages) {

		buildObjectDetails(project);
	
		BPStage stage = project.getStage();
		
		final BPScene[] scenes = project.getAllScenes();

		final SimpleVector<S2BRootItemBlock> rootBlockStore = new SimpleVector<S2BRootItemBlock>();
		
		stage.instruct(new BPStageTargetI() {

			public void buildStage(ObjectIndex index, BPCostume[] costumeBuilds, CostumeIndex initalBackgroundIndexValue,
					BPVariableI[] variables, BPFunctionDef[] functions, BPRootItem[] events) {

				// Clearing keeps root blocks from the previous object out of this one.
				rootBlockStore.removeAllElements();
				
				ExportableObjectDetails myObjectDetails = objectIndexToDetailsLookup_[index.getLookupIndex()];
				
				final SBExportParent parent = createParent(functions, project.getGlobalMessages(), myObjectDetails, "[STAGE]", messages);
				
				buildRootBlocks(index, events, parent, rootBlockStore);
				
				// If the project names a start scene, a green-flag script at (500,100) jumps to it
				// and goes straight into mainJSON_. The default layout adds nothing.
				project.queryStart(new BPProject.ProjectStartUserI() {
					
					@Override
					public void useDefaultLayout() {

					}
					
					@Override
					public void jumpScene(BPScene start) {
						
						S2BCommandSet commands = new S2BCommandSet();
						
						S2BBuildEnvironment environment = new S2BBuildEnvironment(index, S2BBuildEnvironment.GENERAL_EVENT_HANDLER, parent);
						
						commands.addGoScene(start.getSceneIndex(), environment);
						
						S2ScriptBaseJSONBlock event = addFlagEvent(500, 100, commands, parent);
						
						mainJSON_.addScriptsValue(event);
						
					}
				});
				
				// Stage costumes are registered with the shared image exporter and written into
				// the root JSON.
				buildCostumes(costumeBuilds, S2BCostumeTarget.createForStage(imageExporter_, mainJSON_));
				
				ScriptJSONContainer scriptStore = new ScriptJSONContainer() {
					public void addScriptJSON(S2ScriptBaseJSONBlock block) {
						mainJSON_.addScriptsValue(block);
					}
				};
				
				// Root-initiate scripts bypass rootBlockStore; scriptStore adds them to mainJSON_
				// at once.
				buildRootInitiates(scenes, index, scriptStore, parent);

				// CostumeIndex.getIndex() is used directly as the Scratch backdrop position.
				mainJSON_.setCurrentCostumeIndexValue(initalBackgroundIndexValue.getIndex());
				
				// "Stage" matches the access name StageExportObject reports.
				myObjectDetails.getVariableSet().exportStageVariables("Stage", parent, mainJSON_);
				
				// The stored blocks are copied only now, after every root item has been added, and
				// then built into the stage's scripts.
				S2BRootItemBlock[] s2Events = rootBlockStore.copyInto(new S2BRootItemBlock[rootBlockStore.size()]);
				
				doExportScripts(parent, s2Events, scriptStore);
				
			}
		});
		
		BPSprite[] allSprites = project.getAllSprites();

		for (int i = 0; i<allSprites.length; i++ ) {

			final BPSprite sprite = allSprites[i];

			sprite.instruct(new BPSpriteTargetI() {

				public void buildSprite(BaseSpriteIndexType spriteIndex, ObjectIndex index, int numberOfFileVariables,
						LibraryType libraryIndex, String spriteBaseName, BPCostume[] costumeBuilds, BPVariableI[] variables,
						BPFunctionDef[] blocks, BPRootItem[] rootItems, BPSound[] usedSounds, BPConstructorDef constructorOrNull) {

					// The store still holds the stage's or the previous sprite's blocks at this
					// point.
					rootBlockStore.removeAllElements();
					
					SpriteExportObject objectDetails = spriteIndexToDetailsLookup_[spriteIndex.getValue()];
					
					final SBExportParent parent = createParent(blocks, project.getGlobalMessages(), objectDetails, "Sprite:" + spriteBaseName, messages);

					buildRootBlocks(index, rootItems, parent, rootBlockStore);
					
					S2SpriteJSONBlock spriteJSON = objectDetails.getSpriteJSON();

					// Scene setup and scene-sprite events go after the sprite's own root items, so
					// they are built after them.
					buildAllScenesEventBlocks(spriteIndex, scenes, parent, rootBlockStore);

					// A sprite with a constructor gets two extra root blocks. One defines the
					// constructor at (20,20). The other, at (320,20), is a when-cloned script that
					// calls the constructor with the stored parameters when the list is not empty.
					if (constructorOrNull != null) {
						
						SystemList paramList = getSpriteConstructorList(spriteIndex);
						
						S2EventTargetBuilder targetBuilder = new S2EventTargetBuilder(index, parent);
						
						String constructorFunctionId = targetBuilder.setAsConstructorBlock(constructorOrNull, paramList);

						S2BRootItemBlock constructorBlock = new S2BRootItemBlock(targetBuilder.getType(), targetBuilder.getCommands(), 20, 20);
						rootBlockStore.add(constructorBlock);

						// On clone, call the constructor with the stored parameters if any were supplied
						S2BCommandSet commands = new S2BCommandSet();
						
						int numberOfParams = constructorOrNull.getNumberOfParameters();

						SB2ItemI[] scratchArgs = new SB2ItemI[numberOfParams];
						
						for (int i = 0; i< numberOfParams; i++) {
							// Scratch list items are 1-based, so with two parameters the arguments
							// read item 1 and item 2.
							scratchArgs[i] = paramList.createGetVariableExpression(SB2ItemI.createInt(i + 1));
						}
						
						commands.addLocalBlockCall(constructorFunctionId, scratchArgs);

						S2BCommandSet ifCheck = new S2BCommandSet();
						
						ifCheck.addIfBlock(paramList.createIsNotEmptyCheck(), commands);

						S2BRootItemBlock cloneBlock = new S2BRootItemBlock(S2EventType.ON_CLONED, ifCheck, 320, 20);

						rootBlockStore.add(cloneBlock);
						
					}
					
					// The copy is taken after the constructor blocks are added, so they are built
					// with the rest.
					S2BRootItemBlock[] s2RootItems = rootBlockStore.copyInto(new S2BRootItemBlock[rootBlockStore.size()]);

					ScriptJSONContainer scriptStore = new ScriptJSONContainer() {
						public void addScriptJSON(S2ScriptBaseJSONBlock block) {
							spriteJSON.addScriptsValue(block);
						}
					};
					
					// Exports the sprite's variables, plus the on-clone marker script if a clone
					// marker has already been registered by this point.
					objectDetails.doExportDetails(sprite.getSpriteGeneralName(), parent);
					
					doExportScripts(parent, s2RootItems, scriptStore);
					
					// Costumes go to the sprite's JSON through the shared image exporter; their
					// pixel data is written once, in createFile.
					buildCostumes(costumeBuilds, S2BCostumeTarget.createForSprite(imageExporter_, spriteJSON));

					// Each used sound adds one new sound entry filled from its prebuilt data, so a
					// sound listed twice gives two entries.
					for (BPSound sound : usedSounds) {

						SoundIndex soundIndex = sound.getSoundIndex();
						
						BuiltSound bs = builtSounds_[soundIndex.getIndex()];

						S2SoundJSONBlock soundsValue = spriteJSON.createSoundsValue();
						
						bs.addJSON(soundsValue);

					}
					
				}
			});
		}

	}

	/**
	 * Builds every root block in array order; each block hands its finished scripts to
	 * scriptStore.
	 */
	private static final void doExportScripts(SBExportParent parent,
			S2BRootItemBlock[] events, ScriptJSONContainer scriptStore) {
		
		for (int i = 0; i< events.length; i++) {
			
			S2BRootItemBlock block = events[i];

			block.buildJSONX(parent, scriptStore);
		}
		
	}

	public SBExportParent.ExportObjectDetails getObjectDetails(ObjectIndex objectIndex) {
		return objectIndexToDetailsLookup_[objectIndex.getLookupIndex()];
	}

	public SBExportParent.ExportObjectDetails getSpriteDetails(BaseSpriteIndexType objectIndex) {
		return spriteIndexToDetailsLookup_[objectIndex.getValue()];
	}

	/**
	 * The access name is the sound's blueprint variable name, captured when the tool was built.
	 */
	public String getSoundAccessName(SoundIndex sound) {
		return builtSounds_[sound.getIndex()].variableName_;
	}
	
	public S2ScratchRootJSONBlock getMainJSON() {
		return mainJSON_;
	}

	/**
	 * Plain factory; the block is not added to any JSON container here.
	 */
	public S2ScriptBaseJSONBlock createScriptJSON(
			int xValue,
			int yValue, CommandSet scriptSupplied) {
		return new S2ScriptBaseJSONBlock(
				Scratch2JSONBuilderBaseImpl.INSTANCE,
				xValue,
				yValue, 
				scriptSupplied
				);
	}

	/**
	 * Maps the rotation style to Scratch 2 text. LEFT_RIGHT gives "leftRight", NONE gives "none",
	 * and any other value, including NORMAL, gives "normal". The new sprite block is added to the
	 * root's children and returned.
	 */
	public S2SpriteJSONBlock addNewSprite(double scratchXValue, double scratchYValue, double scaleValue,
			double clockAngleDirectionValue, BPRotationStyle rotationStyleValue, boolean isDraggableValue,
			int indexInLibraryValue, boolean visibleValue, int currentCostumeIndexValue, String objectNameValue) {
		
		String rotationStyleAsS2String;
		
		switch (rotationStyleValue) {
		
		case LEFT_RIGHT:
			rotationStyleAsS2String = "leftRight";
			break;
		case NONE:
			rotationStyleAsS2String = "none";
			break;
		default: //NORMAL:
			rotationStyleAsS2String = "normal";
			break;
		}
		
		return mainJSON_.addS2SpriteForChildren(objectNameValue, currentCostumeIndexValue, scratchXValue, scratchYValue, scaleValue, clockAngleDirectionValue, rotationStyleAsS2String, isDraggableValue, indexInLibraryValue, visibleValue);
		
	}

	/**
	 * The command object is created as a child of the root JSON and returned, so the caller can
	 * keep filling it.
	 */
	public S2CommandObjectJSONBlock addNewVarCommand(String targetValue, String commandValue, String parameterValue,
			int colorValue, String labelValue, int modeValue, double sliderMinValue, double sliderMaxValue,
			boolean isDiscreteValue, double xValue, double yValue, boolean visibleValue) {
		
		return mainJSON_.addS2CommandObjectForChildren(targetValue, commandValue, parameterValue, colorValue, labelValue, modeValue, sliderMinValue, sliderMaxValue, isDiscreteValue, xValue, yValue, visibleValue);
	
	}

	/**
	 * Idempotent: only the first call creates the variable in mainJSON_, and later calls leave it
	 * as is.
	 */
	public void registerNeedSceneIndex() {

		if (sceneIndexVariableMaybeNull_ == null) {
			
			String variableName = "$$_scene_index_$$";
			
			sceneIndexVariableMaybeNull_ = new SystemVariable(mainJSON_, variableName);
			
		}
		
	}

	/**
	 * Same lazy creation as the scene index, but it also returns the shared variable.
	 */
	public SystemVariable registerNeedTriggerSource() {

		if (triggerSourceVariableMaybeNull_ == null) {
			
			String variableName = "$$_trigger_source_$$";
			
			triggerSourceVariableMaybeNull_ = new SystemVariable(mainJSON_, variableName);
			
		}

		return triggerSourceVariableMaybeNull_;
	
	}

	/**
	 * Creates the list on first request and reuses it afterwards. Its name ends with the sprite
	 * value, so sprite 3 gets "_+constructor param+_3". The constructor clone script and any
	 * caller going through the adapter share the same list.
	 */
	public SystemList getSpriteConstructorList(BaseSpriteIndexType spriteIndex) {
		
		SystemList list = spriteConstructorParameterLists_[spriteIndex.getValue()];
		
		if (list == null) {
			
			 list = new SystemList(mainJSON_, "_+constructor param+_" + spriteIndex.getValue());
			 spriteConstructorParameterLists_[spriteIndex.getValue()] = list;
			 
		}
		
		return list;
	
	}

	/**
	 * Registering first means callers need no earlier registration before reading.
	 */
	public SB2TupleBlock createReadSceneIndexExpression() {
		
		registerNeedSceneIndex();
		
		return sceneIndexVariableMaybeNull_.createGetVariableExpression();
		
	}

	/**
	 * The scene is stored as its lookup index, written as an integer literal.
	 */
	public void addSetSceneIndex(SceneIndex value, S2BCommandSet targetSet) {

		registerNeedSceneIndex();
		
		sceneIndexVariableMaybeNull_.addSetVariableExpression(
				targetSet,
				new SB2ItemI.IntExp(value.getLookupIndex())
				);
	}

	/**
	 * The object is stored as its ObjectIndex lookup index, written as an integer literal.
	 */
	public void addSetTriggerSourceIndex(ObjectIndex value,
			S2BCommandSet targetSet) {

		registerNeedTriggerSource();
		
		triggerSourceVariableMaybeNull_.addSetVariableExpression(
				targetSet,
				new SB2ItemI.IntExp(value.getLookupIndex())
				);
		
	}

	public SB2TupleBlock createTriggerSourceIndexExpression() {
		
		registerNeedTriggerSource();
		
		return triggerSourceVariableMaybeNull_.createGetVariableExpression();
	
	}

	/**
	 * Writes project.json first as UTF-8, then the registered images, then one entry per built
	 * sound. Closing the ZipOutputStream finishes the archive and also closes the given output
	 * stream.
	 */
	public void createFile(OutputStream output) throws IOException {

		ZipOutputStream zos = new ZipOutputStream(output);
		
		zos.putNextEntry(new ZipEntry("project.json"));
		OutputStreamWriter writer = new OutputStreamWriter(zos, "UTF-8");
		
		WriterBasedPrettyPrinter pp = new WriterBasedPrettyPrinter(writer);
		
		mainJSON_.outputJSON(pp);
		
		// OutputStreamWriter buffers encoded text, so the printer must be flushed before
		// closeEntry; otherwise buffered text would miss the project.json entry.
		pp.flush();
		
		zos.closeEntry();
		
		imageExporter_.addToZip(zos);
		
		for (BuiltSound sound : builtSounds_) {
			sound.addSaveFile(zos);
		}
		
		zos.flush();
		zos.close();
		
	}

	/**
	 * Registers raw ARGB pixels with the shared image exporter, which stores them as a PNG, and
	 * returns the export info for that image.
	 */
	public CostumeExportInfo registerBitmap(int[] argbData, int width, int height) {
		return imageExporter_.registerBinaryPNG(argbData, width, height);
	}

	/**
	 * Indexes the shared table, so the object's details must already be recorded by
	 * buildObjectDetails.
	 */
	public SB2VariableSet getObjectVariables(ObjectIndex objectIndex) {
		
		return objectIndexToDetailsLookup_[objectIndex.getLookupIndex()].getVariableSet();
		
	}

	public void increaseScriptCount() {
		scriptCount_++;
	}

	public int getScriptCount() {
		return scriptCount_;
	}

	/**
	 * Details for the stage: it is not cloneable, so requests for a clone marker or a global
	 * object ID throw NotApplicableInObject.
	 */
	private static final class StageExportObject implements ExportableObjectDetails {
		
		private final SB2VariableSet variables_;

		public StageExportObject(final SB2VariableSet variables) {
			variables_ = variables;
		}

		@Override
		public boolean isCloneable() {
			return false;
		}

		@Override
		public SystemVariable registerNeedCloneMarker() throws NotApplicableInObject  {
			throw new NotApplicableInObject();
		}

		@Override
		public SB2VariableSet getVariableSet() {
			return variables_;
		}

		@Override
		public String getObjectAccessName() {
			return "Stage";
		}

		@Override
		public SystemVariable registerNeedGlobalObjectID() throws NotApplicableInObject {
			throw new NotApplicableInObject();
		}

		
	}
	
	/**
	 * Details for one sprite. Its clone marker and global-object variables are created lazily, at
	 * most once each, and belong to this sprite's JSON.
	 */
	private static final class SpriteExportObject implements ExportableObjectDetails {
		
		private final SB2VariableSet variables_;
		private final String spriteName_;
		private SystemVariable createdCloneMarker_;
		private SystemVariable createdGlobalUIDMarker_;
		private final S2SpriteJSONBlock spriteJSON_;
		private final S2ScratchRootJSONBlock mainJSON_;

		public SpriteExportObject(String spriteName, SB2VariableSet variables, LibraryType libraryIndex, S2SpriteJSONBlock spriteJSON, S2ScratchRootJSONBlock mainJSON) {
			spriteName_ = spriteName;
			variables_ = variables;
			spriteJSON_ = spriteJSON;
			mainJSON_ = mainJSON;
		}
		
		
		public S2SpriteJSONBlock getSpriteJSON() {
			return spriteJSON_;
		}

		@Override
		public boolean isCloneable() {
			return true;
		}

		/**
		 * Variables are exported into this sprite's JSON. The clone script is added only if a
		 * clone marker was registered before this call.
		 */
		public void doExportDetails(String objectName, SBExportParent parent) {
			variables_.exportSpriteVariables(objectName, parent, spriteJSON_);

			if(createdCloneMarker_ != null) {
				S2BCommandSet commands = new S2BCommandSet();

				// Clones set the marker to "clone" when created, while the original keeps the
				// initial value "original" set at registration.
				commands.addSetVariableGeneral("$$_is_clone_$$", new SB2ItemI.StringExp("clone"));
				
				S2ScriptBaseJSONBlock builtScript = parent.addEventScript(S2EventType.ON_CLONED, commands, 10, 10);
				spriteJSON_.addScriptsValue(builtScript );
			}
			
		}


		@Override
		public SB2VariableSet getVariableSet() {
			return variables_;
		}

		@Override
		public String getObjectAccessName() {
			return spriteName_;
		}

		@Override
		public SystemVariable registerNeedCloneMarker() {
			if (createdCloneMarker_ == null) {
				// The marker starts as the string "original", so only scripts running in a clone
				// see "clone" after the on-clone script runs.
				createdCloneMarker_ = new SystemVariable(mainJSON_, spriteJSON_, "$$_is_clone_$$", new JSONPrimitive().setIsString("original"));
			}
			
			return createdCloneMarker_;
		}


		@Override
		public SystemVariable registerNeedGlobalObjectID() {
			if (createdGlobalUIDMarker_ == null) {
				createdGlobalUIDMarker_ = new SystemVariable(mainJSON_, spriteJSON_, "$$_global_object_$$", new JSONPrimitive().setIsString("x") );
			}
			
			return createdGlobalUIDMarker_;
		}

	}

	/**
	 * Receives a scene sprite's events. It wraps each event body in the scene-object check for
	 * that scene sprite, appends it as a root block, and steps its own position diagonally by 100.
	 */
	private static final class SceneSpriteGeneralEventBuilder implements BPSceneRootItemTargetI {

		private final BaseSpriteIndexType baseSpriteIndex_;
		private final SBExportParent parent_;
		private int scratchX_;
		private int scratchY_;
		private final GlobalSceneSpriteIndex sceneSpriteIndex_;
		private final SimpleVector<S2BRootItemBlock> itemStore_;

		public SceneSpriteGeneralEventBuilder(
				int initialScratchX, 
				int initialScratchY, 
				BaseSpriteIndexType baseSpriteIndex,
				GlobalSceneSpriteIndex sceneSpriteIndex, 
				SimpleVector<S2BRootItemBlock> itemStore, 
				SBExportParent parent) {
			
			this.baseSpriteIndex_ = baseSpriteIndex;
			
			scratchX_=initialScratchX;
			scratchY_=initialScratchY;
			
			this.sceneSpriteIndex_ = sceneSpriteIndex;
			this.itemStore_ = itemStore;
			
			parent_ = parent;
			
		}

		private final void buildCommands(BCommandSet blockCommands, S2BCommandSet commandTarget) {

			// The environment belongs to the base sprite's object, and the check below narrows the
			// body to the single scene sprite.
			S2BBuildEnvironment environment = new S2BBuildEnvironment(baseSpriteIndex_.getRelatedObjectIndex(), S2BBuildEnvironment.GENERAL_EVENT_HANDLER, parent_);
			
			S2BCommandSetTarget bpCommandTarget = new S2BCommandSetTarget(commandTarget, environment);
			
			// The event body goes inside the scene-object check for sceneSpriteIndex_, so only
			// this scene sprite runs the commands.
			bpCommandTarget.addIfSceneObjectBlock(sceneSpriteIndex_, blockCommands);
		}

		private final void setSimple(S2EventType type, BCommandSet blockCommands) {
			
			S2BCommandSet commands = new S2BCommandSet();
			
			buildCommands(blockCommands, commands);
	
			S2BRootItemBlock event = new S2BRootItemBlock(type, commands, scratchX_, scratchY_);
			
			itemStore_.addElement(event);
			
			scratchX_ += 100;
			scratchY_ += 100;
		}

		@Override
		public void setAsClicked(BCommandSet blockCommands, BPEventRunStyle runStyle) {
			setSimple(S2EventType.ON_CLICKED, blockCommands);
		}

		@Override
		public void setAsKeyPressed(String keyText, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			setSimple(new S2EventType.OnKeyPressedEventType(keyText), blockCommands);
		}

		@Override
		public void setOnSceneStart(BCommandSet blockCommands, BPEventRunStyle runStyle) {
			// The start event is tied to the scene that the scene sprite belongs to.
			setSimple(new S2EventType.OnStartSceneEventType(sceneSpriteIndex_.getRelatedSceneIndex()), blockCommands);
		}

		@Override
		public void setAsOnMessage(MessageIndex messageIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
			setSimple(new S2EventType.OnMessageEventType(messageIndex), blockCommands);
			
		}

	}

	/**
	 * A private name for the exported details type, shared by the stage and sprite detail classes.
	 */
	private interface ExportableObjectDetails extends SBExportParent.ExportObjectDetails {
		
	}
	
	/**
	 * One sound encoded for export. It keeps the file bytes, the MD5 of those bytes and the sample
	 * data, and writes them both as a zip entry and as a sprite's sound JSON.
	 */
	private static final class BuiltSound {

		private final byte[] data_;
		private final String extension_;
		private final SoundIndex soundIndex_;
		private final String md5_;
		private final String fileName_;
		private final String variableName_;
		private final int sampleCount_;
		private final double sampleRate_;

		public BuiltSound(BPSound sound) {

			variableName_ = sound.getVariableName();
			
			GlitterSoundI sample = sound.getSample();
			
			data_ = sample.generateFile();
			extension_ = sample.getExtension();
			soundIndex_ = sound.getSoundIndex();
			
			// The hash covers the exact bytes later written to the zip.
			md5_ = GlitterUtils.getMD5(data_);
			
			// Named by sound index, so sound 4 with extension "wav" is stored as "4.wav"; addJSON
			// passes the same index as the sound's ID.
			fileName_ = soundIndex_.getIndex() + "." + extension_;
			
			sampleCount_ = sample.getSampleCount();
			sampleRate_ = sample.getSampleRate();
			
		}

		public void addSaveFile(ZipOutputStream zos) throws IOException {

			zos.putNextEntry(new ZipEntry(fileName_));
			zos.write(data_, 0, data_.length);
			zos.closeEntry();
			
		}

		public void addJSON(S2SoundJSONBlock soundsValue) {

			// The JSON names the data by MD5 plus extension. The sample rate is cast to int, which
			// drops any fraction, so 22050.0 gives 22050.
			soundsValue.setAll(
				variableName_,
				soundIndex_.getIndex(),
				md5_ + "." + extension_,
				sampleCount_,
				(int)sampleRate_,
				""
				);
			
		}
		
		
	}

}
