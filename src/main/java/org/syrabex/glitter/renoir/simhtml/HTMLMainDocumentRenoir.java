/*
 * Collects the parts of a compiled sprite project and writes them, through outputTo, as one
 * JavaScript program to a PrettyPrinter. The parts are code-block declarations, procedures, an
 * optional stage, sprites, atlases, sounds and scene setups. This class writes the helper
 * functions, a PlaySoundIndex class and a Stage class, covering the constructor, clone
 * bookkeeping, the per-frame update loop, lookups, resource setup and drawing; each child object
 * adds its own fragments at fixed points. A child that returns true from its output call is
 * removed from the live collection, so later passes and the getters no longer see it. The numeric
 * constructor parameters are written into the text as literals, so they must hold their final
 * values before outputTo runs.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class HTMLMainDocumentRenoir
{
	/**
	 * Stores the seven sizing and timing values as given and starts every child collection empty.
	 * The stage field stays null until createStageSubBlock, setStageSubBlock or setStageValue
	 * supplies one, and the deletion mark starts false.
	 */
	public HTMLMainDocumentRenoir(int numberOfSprites, 
	int numberOfAtlases, 
	int numberOfSounds, 
	int maximumFrameMillis, 
	int numberOfMessages, 
	int maxRerunCount, 
	int numberOfScenes)
	{
		numberOfSpritesParameter_ = numberOfSprites;
		numberOfAtlasesParameter_ = numberOfAtlases;
		numberOfSoundsParameter_ = numberOfSounds;
		maximumFrameMillisParameter_ = maximumFrameMillis;
		numberOfMessagesParameter_ = numberOfMessages;
		maxRerunCountParameter_ = maxRerunCount;
		numberOfScenesParameter_ = numberOfScenes;
		spritesValues_ = new SimpleVector<SpriteRenoir>();
		atlasesValues_ = new SimpleVector<AtlasInfoRenoir>();
		soundsValues_ = new SimpleVector<SoundInfoRenoir>();
		proceduresValues_ = new SimpleVector<ProcedureBlockRenoir>();
		sceneSetupValues_ = new SimpleVector<SceneStageSetupRenoir>();
		allCodeBlocksXValues_ = new SimpleVector<CodeBlockXGroup>();
	}
	
	
	/**
	 * Writes the whole program and tells the owner whether to drop this object. It returns true at
	 * once, writing nothing, once markForDeletion has been called; otherwise it returns false
	 * after writing. The order matters: declarations, procedures, stage support code and sprite
	 * code come before the Stage class that uses them. Sprites, scene setups and the stage are
	 * visited several times with a different fragment method each time, so a child dropped in an
	 * early pass is missing from every later pass.
	 */
	public final boolean outputTo(PrettyPrinter target)
	{
		// This follows the same convention the children use below: a true result asks the caller
		// to remove this object.
		if(isToDelete_) { return true; }
		target.print("// X declarations start ");
		target.newLine();
		// Every child loop uses one pattern. A child whose output call returns true has its slot
		// cleared inside the loop, and the cleared slots are compacted once after the loop. This
		// way the size read before the loop and the running index stay valid while iterating.
		boolean codeBlocksDeleted = false;
		SimpleVector<CodeBlockXGroup> codeBlocks = getAllCodeBlocksXValues();
		{
			int codeBlockCount = codeBlocks.size();
			for(int codeBlockIndex=0 ; codeBlockIndex<codeBlockCount ; codeBlockIndex++)
			{
				CodeBlockXGroup codeBlock = codeBlocks.get(codeBlockIndex);
				if(codeBlock.declarationOutputTo(target))
				{
					codeBlocks.clearElement(codeBlockIndex);
					codeBlocksDeleted = true;
				}
			}
		}
		// Compaction runs only when at least one slot was cleared, so an unchanged list is not
		// scanned again.
		if(codeBlocksDeleted) { codeBlocks.removeAllNullElements(); }
		target.print("// === end X declaratiions ");
		target.newLine();
		boolean proceduresDeleted = false;
		SimpleVector<ProcedureBlockRenoir> procedures = getProceduresValues();
		{
			int procedureCount = procedures.size();
			for(int procedureIndex=0 ; procedureIndex<procedureCount ; procedureIndex++)
			{
				ProcedureBlockRenoir procedure = procedures.get(procedureIndex);
				if(procedure.declarationOutputTo(target))
				{
					procedures.clearElement(procedureIndex);
					proceduresDeleted = true;
				}
			}
		}
		if(proceduresDeleted) { procedures.removeAllNullElements(); }
		{
			// The stage is optional. When one of its output calls returns true, the field is set
			// to null, and every later stage step in this method finds null and skips it.
			StageRenoir stage = getStageValue();
			if(stage!=null)
			{
				if(stage.supportDeclarationsOutputTo(target)) { setStageValue(null); }
			}
		}
		// This is the first of three sprite passes. Here each sprite writes its own top-level
		// code, before any Stage text exists.
		boolean spritesDeleted = false;
		SimpleVector<SpriteRenoir> sprites = getSpritesValues();
		{
			int spriteCount = sprites.size();
			for(int spriteIndex=0 ; spriteIndex<spriteCount ; spriteIndex++)
			{
				SpriteRenoir sprite = sprites.get(spriteIndex);
				if(sprite.outputTo(target))
				{
					sprites.clearElement(spriteIndex);
					spritesDeleted = true;
				}
			}
		}
		if(spritesDeleted) { sprites.removeAllNullElements(); }
		// The generated resetDo resets an object and then returns the result of running its do
		// method with the same functions and time step.
		target.print("function ");
		target.print("resetDo");
		target.print("(object,");
		target.print("funcs");
		target.print(",");
		target.print("timeStep");
		target.print(") ");
		target.print("{");
		// Indentation is handled the same way throughout: increaseIndent comes just before the
		// newLine that starts a block body, and decreaseIndent comes before the closing brace is
		// printed, so the brace lines up with the statement that opened the block.
		target.increaseIndent();
		target.newLine();
		target.print("object.");
		target.print("reset");
		target.print("();");
		target.newLine();
		target.print("return object.");
		target.print("do");
		target.print("(");
		target.print("funcs");
		target.print(",");
		target.print("timeStep");
		target.print(");");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The generated getFirst follows getPrevious links back from the object it is given and
		// returns the first object that has no previous one. For the chain A, B, C it starts at C,
		// steps to B and then A, and returns A. It returns null when handed null.
		target.print("function ");
		target.print("getFirst");
		target.print("(objectsEnd) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let current = objectsEnd; ");
		target.newLine();
		target.print("while(current) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let previous = current.");
		target.print("getPrevious");
		target.print("(); ");
		target.newLine();
		target.print("if(previous) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("current = previous;");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("return current; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return null; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// PlaySoundIndex is a generated script step. The first doX call starts the sound through
		// the global currentStage. While the sound plays, doX reports GT_YIELDED. It reports
		// GT_ENDED once the sound has ended, after clearing currentSound_ so the next run starts
		// the sound again; reset clears it as well.
		target.print("class ");
		target.print("PlaySoundIndex");
		target.print(" ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("constructor(soundIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.soundIndex_ = soundIndex; ");
		target.newLine();
		target.print("this.currentSound_ = null; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("reset() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.currentSound_ = null; ");
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("doX(continuation)");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(this.currentSound_==null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.currentSound_ = ");
		target.print("currentStage");
		target.print(".");
		target.print("playSound");
		target.print("(this.soundIndex_);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// This second null test catches playSound returning null, which it does before setSounds
		// has supplied any sounds. The step then ends at once instead of reading ended from null.
		target.print("if(this.currentSound_==null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return GT_ENDED; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("if(this.currentSound_.ended) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.currentSound_ = null; ");
		target.newLine();
		target.print("return GT_ENDED; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return GT_YIELDED;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The generated Stage keeps every live object in a doubly linked chain from objectsStart_
		// to objectsEnd_. It also keeps the original sprites by index in originals_, and per-index
		// clone arrays in cloneTrackers_.
		target.print("class Stage ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("constructor(baseWidth, baseHeight) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.objectsEnd_");
		target.print(" = ");
		target.print("this.objectsStart_");
		target.print(" = null;");
		target.newLine();
		// Both arrays get numberOfSprites slots as a literal; with four sprites the emitted text
		// is new Array(4).
		target.print("this.originals_");
		target.print(" = new Array(");
		target.pint(getNumberOfSprites());
		target.print(");");
		target.newLine();
		target.print("this.cloneTrackers_");
		target.print(" = new Array(");
		target.pint(getNumberOfSprites());
		target.print(");");
		target.newLine();
		// The thread manager is created first because the event manager below is given it as the
		// place to schedule threads.
		target.print("this.threadManager_");
		target.print(" = new GThreadManager(); ");
		target.newLine();
		target.print("this.eventManager_");
		target.print(" = new EventManager(");
		target.pint(getNumberOfMessages());
		target.print(", ");
		target.print("this.threadManager_");
		target.print("); ");
		target.newLine();
		target.print("this.displaySet_");
		target.print(" = new DisplaySet(baseWidth, baseHeight);");
		target.newLine();
		// The stage registers itself as both key listener and click listener, and this is why
		// keyPressed and mouseClick are written into the class further down.
		target.print("this.displaySet_");
		target.print(".setKeyListener(this); ");
		target.newLine();
		target.print("this.displaySet_");
		target.print(".setClickListener(this); ");
		target.newLine();
		target.print("this.displayFrameNumber_");
		target.print(" = 0; ");
		target.newLine();
		target.print("this.timer_");
		target.print(" = 0;");
		target.newLine();
		target.print("this.sceneAccessCount_");
		target.print(" = 0; ");
		target.newLine();
		// clearGoScene runs here before any sprite exists, again at the start of every update, and
		// again after each scene rebuild.
		target.print("clearGoScene");
		target.print("();");
		target.newLine();
		target.print("this.defaultSceneEvents_");
		target.print(" = ");
		target.print("this.eventManager_");
		target.print(".");
		target.print("createDefaultSceneEvents");
		target.print("(); ");
		target.newLine();
		target.print("this.keyStack_");
		target.print(" = new Array();");
		target.newLine();
		// In the second sprite pass, each sprite writes the code that builds its original. It is
		// given the expressions for the chain end, the stage, the display set, the originals array
		// and the event manager.
		boolean constructorSpritesDeleted = false;
		SimpleVector<SpriteRenoir> constructorSprites = getSpritesValues();
		{
			int spriteCount = constructorSprites.size();
			for(int spriteIndex=0 ; spriteIndex<spriteCount ; spriteIndex++)
			{
				SpriteRenoir sprite = constructorSprites.get(spriteIndex);
				if(sprite.constructorRefOutputTo(target,"this.objectsEnd_","this","this.displaySet_","this.originals_","this.eventManager_"))
				{
					constructorSprites.clearElement(spriteIndex);
					constructorSpritesDeleted = true;
				}
			}
		}
		if(constructorSpritesDeleted) { constructorSprites.removeAllNullElements(); }
		// objectsStart_ is found by walking back from objectsEnd_, so it is right only if the
		// constructor code just written leaves objectsEnd_ at the last linked sprite. With no
		// sprites, both ends stay null.
		target.print("this.objectsStart_");
		target.print(" = ");
		target.print("getFirst");
		target.print("(");
		target.print("this.objectsEnd_");
		target.print("); ");
		target.newLine();
		// The emitted validity function always returns true. It is handed to the stage's
		// constructor fragment below.
		target.print("this.isStillValidFunction_");
		target.print(" = function() { return true; }; ");
		target.newLine();
		{
			StageRenoir stage = getStageValue();
			if(stage!=null)
			{
				if(stage.constructorBitsOutputTo(target,"this","this.displaySet_","this.eventManager_","this.isStillValidFunction_")) { setStageValue(null); }
			}
		}
		// sceneSetups_ gets one slot per scene. Each scene setup writes its function into the
		// array and is given self, a local holding this, because this inside an ordinary
		// JavaScript function is not the stage.
		target.print("this.sceneSetups_");
		target.print(" = new Array(");
		target.pint(getNumberOfScenes());
		target.print(");");
		target.newLine();
		target.print("let self = this;");
		target.newLine();
		boolean sceneSetupsDeleted = false;
		SimpleVector<SceneStageSetupRenoir> sceneSetups = getSceneSetupValues();
		{
			int sceneSetupCount = sceneSetups.size();
			for(int sceneSetupIndex=0 ; sceneSetupIndex<sceneSetupCount ; sceneSetupIndex++)
			{
				SceneStageSetupRenoir sceneSetup = sceneSetups.get(sceneSetupIndex);
				if(sceneSetup.createSceneSetupFunctionOutputTo(target,"this.sceneSetups_","self"))
				{
					sceneSetups.clearElement(sceneSetupIndex);
					sceneSetupsDeleted = true;
				}
			}
		}
		if(sceneSetupsDeleted) { sceneSetups.removeAllNullElements(); }
		// This closes the Stage constructor. Everything written after it is a method of the class.
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// This second pass over the same scene-setup list writes class methods. Setups dropped by
		// the constructor pass are not asked for support methods.
		boolean supportSceneSetupsDeleted = false;
		SimpleVector<SceneStageSetupRenoir> supportSceneSetups = getSceneSetupValues();
		{
			int supportSceneSetupCount = supportSceneSetups.size();
			for(int supportSceneSetupIndex=0 ; supportSceneSetupIndex<supportSceneSetupCount ; supportSceneSetupIndex++)
			{
				SceneStageSetupRenoir supportSceneSetup = supportSceneSetups.get(supportSceneSetupIndex);
				if(supportSceneSetup.createSupportMethodsOutputTo(target))
				{
					supportSceneSetups.clearElement(supportSceneSetupIndex);
					supportSceneSetupsDeleted = true;
				}
			}
		}
		if(supportSceneSetupsDeleted) { supportSceneSetups.removeAllNullElements(); }
		target.print("getBaseHandler");
		target.print("() { return ");
		target.print("this.displaySet_");
		target.print("; }");
		target.newLine();
		// #finishAddClone is a private method of the generated class. It makes the new clone the
		// chain head when the chain was empty, then records the clone under its sprite index,
		// creating that tracker array on first use. The first clone of sprite 2 sets
		// cloneTrackers_[2] to [clone]; later clones are pushed onto it.
		target.print("#finishAddClone(newClone, spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(");
		target.print("this.objectsStart_");
		target.print("==null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.objectsStart_");
		target.print(" = newClone; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("if(!");
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex]) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex] = [newClone]; ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex].push(newClone); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		{
			StageRenoir stage = getStageValue();
			if(stage!=null)
			{
				// The stage writes its own class members at this point, inside the Stage class and
				// before the sprite clone methods.
				if(stage.mainClassBitsOutputTo(target)) { setStageValue(null); }
			}
		}
		// In the third sprite pass, each sprite writes a clone method into Stage. It is given the
		// name #finishAddClone and the chain, tracker and manager expressions that method must
		// keep up to date.
		boolean cloneSpritesDeleted = false;
		SimpleVector<SpriteRenoir> cloneSprites = getSpritesValues();
		{
			int spriteCount = cloneSprites.size();
			for(int spriteIndex=0 ; spriteIndex<spriteCount ; spriteIndex++)
			{
				SpriteRenoir sprite = cloneSprites.get(spriteIndex);
				if(sprite.cloneMethodInStageOutputTo(target,"#finishAddClone","this.objectsStart_","this.objectsEnd_","this","this.displaySet_","this.cloneTrackers_","this.eventManager_"))
				{
					cloneSprites.clearElement(spriteIndex);
					cloneSpritesDeleted = true;
				}
			}
		}
		if(cloneSpritesDeleted) { cloneSprites.removeAllNullElements(); }
		// #buildScene counts each rebuild, asks every original to set itself up for the scene, and
		// then runs that scene's setup function. The loop bound is the literal numberOfSprites, so
		// every index below it needs an original, and sceneSetups_[sceneIndex] must hold a
		// function, or the call throws.
		target.print("#buildScene(sceneIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.sceneAccessCount_");
		target.print("++; ");
		target.newLine();
		target.print("for(let i = 0 ; i < ");
		target.pint(getNumberOfSprites());
		target.print(" ; i++) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.originals_");
		target.print("[i].setupForScene(sceneIndex); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("this.sceneSetups_");
		target.print("[sceneIndex](); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// #clearClones walks the whole chain and asks each object deleteIfClone. A truthy answer
		// unlinks the object through deleteObject, which returns its successor, so previousObject
		// always holds the last object kept. The number removed is logged.
		target.print("#clearClones()");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let currentObject = ");
		target.print("this.objectsStart_");
		target.print("; ");
		target.newLine();
		target.print("let previousObject = null; ");
		target.newLine();
		target.print("let deletedCount = 0;");
		target.newLine();
		target.print("while(currentObject) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let toDelete = currentObject.deleteIfClone(); ");
		target.newLine();
		target.print("if(toDelete) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("currentObject = this.deleteObject(previousObject, currentObject); ");
		target.newLine();
		target.print("deletedCount++; ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("previousObject = currentObject;");
		target.newLine();
		target.print("currentObject = currentObject.");
		target.print("getNext");
		target.print("();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("console.log(\"Deleted \", deletedCount, \" clones\"); ");
		target.newLine();
		target.print("this.objectsEnd_");
		target.print(" == previousObject; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// deleteObject unlinks currentObject, drops it from its sprite's clone tracker, and moves
		// objectsStart_ or objectsEnd_ when the object sat at either end. It returns the successor
		// so callers can keep walking. For A, B, C, deleting B with previous A links A to C and
		// returns C. Deleting C with previous B gives B a null next, sets objectsEnd_ to B and
		// returns null.
		target.print("deleteObject(previousObject, currentObject) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let deletedIndex = currentObject.");
		target.print("getSpriteIndex");
		target.print("();");
		target.newLine();
		target.print("arrayRemoveItem(");
		target.print("this.cloneTrackers_");
		target.print("[deletedIndex], currentObject); ");
		target.newLine();
		target.print("let nextObject = currentObject.");
		target.print("getNext");
		target.print("();");
		target.newLine();
		target.print("if(previousObject!=null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("previousObject.");
		target.print("setNext");
		target.print("(nextObject); ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("this.objectsStart_");
		target.print(" = nextObject; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("if(nextObject!=null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("nextObject.");
		target.print("setPrevious");
		target.print("(previousObject); ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("this.objectsEnd_");
		target.print(" = previousObject; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return nextObject; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// stopEverything only raises a flag. update reads that flag after the thread quantums and
		// after each object's update, and then calls internalDoStopScriptsForAll.
		target.print("stopEverything");
		target.print("() { ");
		target.print("this.isStopScriptsForAll_");
		target.print(" = true; console.log(\"doing stop everything\"); } ");
		target.newLine();
		target.print("// ====== KeyListener stuff ===");
		target.newLine();
		// Key presses are only queued here. The codes reach the event manager at the start of the
		// next update, tagged with that update's frame number.
		target.print("keyPressed(keyCode) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.keyStack_");
		target.print(".push(keyCode); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The topmost sprite under the point receives notifyClicked with the current frame. When
		// no sprite is under the point, the click goes to the default scene events, and a message
		// is logged if the active scene is not the default one.
		target.print("mouseClick(x,y) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let touching = this.");
		target.print("getTouchingSprite");
		target.print("(x,y); ");
		target.newLine();
		target.print("if(touching) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("touching.");
		target.print("notifyClicked");
		target.print("(x,y, ");
		target.print("this.displayFrameNumber_");
		target.print("); ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("this.defaultSceneEvents_");
		target.print(".sendClickedEvent(");
		target.print("this.displayFrameNumber_");
		target.print("); ");
		target.newLine();
		target.print("if(!");
		target.print("isDefaultScene");
		target.print("()) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("console.log(\"NOT HANDLING SCENE PROPERLY\"); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("// ------------------------ ");
		target.newLine();
		// update advances one frame. It publishes the globals, feeds in keys, runs thread quantums
		// within the time budget, applies any scene change, then either stops all scripts or
		// updates each object in chain order.
		target.print("update");
		target.print("(timeStep) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("//Primary update method");
		target.newLine();
		// These module-level names are set before any script runs, so step code such as
		// PlaySoundIndex can reach the stage, frame and managers without being passed them.
		target.print("currentSceneIndex");
		target.print(" = ");
		target.print("this.sceneIndex_");
		target.print("; ");
		target.newLine();
		target.print("currentDisplayFrame");
		target.print(" = ");
		target.print("this.displayFrameNumber_");
		target.print("; ");
		target.newLine();
		target.print("currentDisplaySet");
		target.print(" = ");
		target.print("this.displaySet_");
		target.print("; ");
		target.newLine();
		target.print("currentStage");
		target.print(" = this;");
		target.newLine();
		target.print("currentEventManager");
		target.print(" = ");
		target.print("this.eventManager_");
		target.print("; ");
		target.newLine();
		// The stop flag is reset at the start of every frame, so only a stop raised during this
		// update is acted on below.
		target.print("this.isStopScriptsForAll_");
		target.print(" = false;");
		target.newLine();
		target.print("clearGoScene");
		target.print("();");
		target.newLine();
		target.print("this.timer_");
		target.print(" += timeStep; ");
		target.newLine();
		target.print("doGeneralEventUpdate(this,");
		target.print("this.displaySet_");
		target.print(", timeStep);");
		target.newLine();
		// The object walk starts from the head as it stands now, before quantums or a scene change
		// run.
		target.print("let currentObject = ");
		target.print("this.objectsStart_");
		target.print(";");
		target.newLine();
		target.print("let previousObject = null; ");
		target.newLine();
		target.print("let quantumIndex = 0; ");
		target.newLine();
		// pop takes keys from the end of the array, so the most recent key is transferred first.
		// If 65 and then 66 are pressed, the event manager sees 66 and then 65.
		target.print("while(");
		target.print("this.keyStack_");
		target.print(".length>0) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let newCode = ");
		target.print("this.keyStack_");
		target.print(".pop(); ");
		target.newLine();
		target.print("this.eventManager_");
		target.print(".transferKeyPressed(newCode,currentDisplayFrame); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Thread quantums keep running until none are running or maximumFrameMillis of wall-clock
		// time has passed. With a budget of 30, no new quantum starts after 30 ms even if threads
		// remain, and a quantum that has already started still finishes. quantumIndex counts the
		// quantums run in this frame.
		target.print("let startTime = Date.now(); ");
		target.newLine();
		target.print("while((Date.now()-startTime)<");
		target.pint(getMaximumFrameMillis());
		target.print(" ) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		// The message lookup is cleared before every quantum, not just once per frame.
		target.print("this.eventManager_");
		target.print(".");
		target.print("clearMessageLookup");
		target.print("();");
		target.newLine();
		target.print("let runningCount = ");
		target.print("this.threadManager_");
		target.print(".");
		target.print("quantumUpdate");
		target.print("(quantumIndex,timeStep, ");
		target.pint(getMaxRerunCount());
		target.print("); ");
		target.newLine();
		target.print("if(runningCount==0) { break; } ");
		target.newLine();
		target.print("quantumIndex++;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// A scene change requested during the quantums is applied before the object updates:
		// clones are removed, the target scene is built, and clearGoScene runs so the request is
		// not applied again.
		target.print("if(");
		target.print("nextSceneIndex");
		target.print(">=0) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("console.log(\"new scene requested:\",");
		target.print("nextSceneIndex");
		target.print("); ");
		target.newLine();
		target.print("this.#clearClones(); ");
		target.newLine();
		target.print("this.#buildScene(");
		target.print("nextSceneIndex");
		target.print("); ");
		target.newLine();
		target.print("clearGoScene");
		target.print("();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// If a stop was raised during the quantums, no object update runs this frame.
		target.print("if(");
		target.print("this.isStopScriptsForAll_");
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.internalDoStopScriptsForAll();");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		// A truthy result from an object's update means remove it. deleteObject then supplies the
		// next object, and previousObject stays on the last object kept.
		target.print("while(currentObject) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let toDelete = currentObject.");
		target.print("update");
		target.print("(timeStep);");
		target.newLine();
		target.print("if(toDelete) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("currentObject = this.deleteObject(previousObject, currentObject); ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("previousObject = currentObject;");
		target.newLine();
		target.print("currentObject = currentObject.");
		target.print("getNext");
		target.print("();");
		target.newLine();
		// This only logs diagnostics when the next object in the chain has no update method; the
		// walk goes on as usual.
		target.print("if(currentObject&&!currentObject.update)");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("console.log(\"New object has no update:\",currentObject); ");
		target.newLine();
		target.print("console.log(\"Previous:\",previousObject.getName()); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The stop flag is checked after every object, so a stop raised by one object's update
		// ends the walk before the objects after it run.
		target.print("if(");
		target.print("this.isStopScriptsForAll_");
		target.print(")");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.internalDoStopScriptsForAll(); ");
		target.newLine();
		target.print("break; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("//I'm not checking the clones for being deleted as if they get deleted they will");
		target.newLine();
		target.print("// be removed on the next pass (without doing anything - see the actual sprite code which checks for deletion");
		target.newLine();
		target.print("//Do the clones");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The frame number goes up once per update on every path, after all objects have run, so
		// anything queued during this update carries the frame number from before the increment.
		target.print("this.displayFrameNumber_");
		target.print(" +=1; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getFrameNumber");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.displayFrameNumber_");
		target.print("; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getSprite");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.originals_");
		target.print("[spriteIndex];");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// processSprite hands the original and then each of its clones to processor.examine. The
		// tracker guard covers sprites that have never been cloned, whose slot is still empty.
		target.print("processSprite");
		target.print("(spriteIndex, processor) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("processor.examine(");
		target.print("this.originals_");
		target.print("[spriteIndex]);");
		target.newLine();
		target.print("if(");
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex])");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("for(const clone of ");
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex]) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("processor.examine(clone);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// isTouchingSprite is true when the source handler touches the original's handler or the
		// handler of any of that sprite's clones. It stops at the first hit.
		target.print("isTouchingSprite");
		target.print("(sourceSpriteHandler, spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(sourceSpriteHandler.touchingOther(");
		target.print("this.originals_");
		target.print("[spriteIndex].");
		target.print("spriteHandler_");
		target.print(")) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return true;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("if(");
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex])");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("for(const clone of ");
		target.print("this.cloneTrackers_");
		target.print("[spriteIndex]) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(sourceSpriteHandler.touchingOther(clone.");
		target.print("spriteHandler_");
		target.print(")) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return true;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return false;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// getTouchingSprite returns the sprite under the point on the highest layer, or null if
		// none is under it. Because the comparison is >=, a later object in the chain wins a tie:
		// two hits on layer 3 return the second. Starting at -1 lets a hit on layer -1 count.
		target.print("getTouchingSprite");
		target.print("(x,y) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let highestLayer = -1;");
		target.newLine();
		target.print("let highestSprite = null; ");
		target.newLine();
		target.print("let sprite = this.objectsStart_; ");
		target.newLine();
		target.print("while(sprite) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(sprite.");
		target.print("isTouchingPoint");
		target.print("(x,y)) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let spriteLayer = sprite.");
		target.print("getLayerIndex");
		target.print("();");
		target.newLine();
		target.print("if(spriteLayer>=highestLayer) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("highestSprite = sprite; ");
		target.newLine();
		target.print("highestLayer = spriteLayer; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("sprite = sprite.getNext(); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return highestSprite;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// timer_ builds up from timeStep and is divided by 1000 here, so a timer_ of 1500 reads as
		// 1.5.
		target.print("getTimer");
		target.print("() { return ");
		target.print("this.timer_");
		target.print("/1000; }");
		target.newLine();
		target.print("resetTimer");
		target.print("() { ");
		target.print("this.timer_");
		target.print(" = 0; }");
		target.newLine();
		target.print("getSpriteByIndex");
		target.print("(spriteIndex) { return ");
		target.print("this.originals_");
		target.print("[spriteIndex]; }");
		target.newLine();
		// Only originals are searched, from the highest index down, so when two originals share a
		// name the one with the higher index is returned. null means no match.
		target.print("getSpriteByName");
		target.print("(spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("for(let i = ");
		target.print("this.originals_");
		target.print(".length-1 ; i>=0 ; i--) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(");
		target.print("this.originals_");
		target.print("[i].");
		target.print("isMatchingName");
		target.print("(spriteName)) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.originals_");
		target.print("[i]; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return null; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// lookupSpriteIndex returns null instead of an index when no original has the name.
		target.print("lookupSpriteIndex");
		target.print("(spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let sprite = this.");
		target.print("getSpriteByName");
		target.print("(spriteName); ");
		target.newLine();
		target.print("if(sprite) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return sprite.");
		target.print("getSpriteIndex");
		target.print("(); ");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("return null; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The name is resolved to an original first. It returns true when the lookup equals the
		// source argument, false when no original has the name, and otherwise tests that sprite's
		// original and its clones.
		target.print("isTouchingSpriteByName");
		target.print("(sourceSpriteHandler, spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let targetSprite = this.");
		target.print("getSpriteByName");
		target.print("(spriteName); ");
		target.newLine();
		target.print("if(targetSprite==sourceSpriteHandler) { return true; } ");
		target.newLine();
		target.print("if(targetSprite==null) { return false; } ");
		target.newLine();
		target.print("return this.");
		target.print("isTouchingSprite");
		target.print("(sourceSpriteHandler, targetSprite.");
		target.print("getSpriteIndex");
		target.print("());");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Cloning is handed to the original at that index, whose emitted clone method is the one
		// written by the third sprite pass.
		target.print("cloneOther");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.originals_");
		target.print("[spriteIndex].");
		target.print("cloneSprite");
		target.print("();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getOtherHandler");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.originals_");
		target.print("[spriteIndex].");
		target.print("spriteHandler_");
		target.print(";");
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getOtherHandlerByName");
		target.print("(spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let result = this.");
		target.print("getSpriteByName");
		target.print("(spriteName); ");
		target.newLine();
		target.print("return result==null? null : result.");
		target.print("spriteHandler_");
		target.print("; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// buildResources creates a ResourceHandler sized by the atlas and sound counts, lets each
		// atlas and each sound write its own registration against the local rm, and returns it.
		target.print("buildResources");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let rm = new ResourceHandler(\"\", ");
		target.pint(getNumberOfAtlases());
		target.print(", ");
		target.pint(getNumberOfSounds());
		target.print(");");
		target.newLine();
		// Atlases and sounds are each visited once, and only here, so an entry that asks to be
		// dropped is removed from the list.
		boolean atlasesDeleted = false;
		SimpleVector<AtlasInfoRenoir> atlases = getAtlasesValues();
		{
			int atlasCount = atlases.size();
			for(int atlasIndex=0 ; atlasIndex<atlasCount ; atlasIndex++)
			{
				AtlasInfoRenoir atlas = atlases.get(atlasIndex);
				if(atlas.setupResourceHandlerOutputTo(target,"rm"))
				{
					atlases.clearElement(atlasIndex);
					atlasesDeleted = true;
				}
			}
		}
		if(atlasesDeleted) { atlases.removeAllNullElements(); }
		boolean soundsDeleted = false;
		SimpleVector<SoundInfoRenoir> sounds = getSoundsValues();
		{
			int soundCount = sounds.size();
			for(int soundIndex=0 ; soundIndex<soundCount ; soundIndex++)
			{
				SoundInfoRenoir sound = sounds.get(soundIndex);
				if(sound.setupResourceHandlerOutputTo(target,"rm"))
				{
					sounds.clearElement(soundIndex);
					soundsDeleted = true;
				}
			}
		}
		if(soundsDeleted) { sounds.removeAllNullElements(); }
		target.print("return rm;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// playSound rewinds the element to the start before playing, so calling it again on a
		// playing sound restarts it. It returns the element so PlaySoundIndex can watch ended, and
		// returns null while sounds_ is unset.
		target.print("playSound");
		target.print("(soundIndex)");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(this.sounds_) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let s = this.sounds_[soundIndex];");
		target.newLine();
		target.print("s.currentTime = 0; ");
		target.newLine();
		target.print("s.play(); ");
		target.newLine();
		target.print("return s;");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("return null; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("setSounds");
		target.print("(sounds)");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.sounds_ = sounds;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The broadcast is queued with the current frame number, and whatever the event manager
		// returns is passed back to the caller.
		target.print("requestDoMessage");
		target.print("(messageIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.eventManager_");
		target.print(".");
		target.print("queueBroadcast");
		target.print("(messageIndex, ");
		target.print("this.displayFrameNumber_");
		target.print("); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("requestDoFlag");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.eventManager_");
		target.print(".transferGreenFlags(");
		target.print("this.displayFrameNumber_");
		target.print("); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("requestDoStopAll");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.threadManager_");
		target.print(".stopAll(); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getDisplaySet");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.displaySet_");
		target.print(";");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// drawOn clears the canvas, lets the stage write its own draw call, and then draws the
		// display set's objects, so anything the stage draws sits under the objects.
		target.print("drawOn");
		target.print("(gCanvas) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("gCanvas.clear();");
		target.newLine();
		{
			StageRenoir stage = getStageValue();
			if(stage!=null)
			{
				if(stage.callDrawOutputTo(target,"gCanvas")) { setStageValue(null); }
			}
		}
		target.print("this.displaySet_");
		target.print(".");
		target.print("drawObjects");
		target.print("(gCanvas);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// This closes the generated Stage class; nothing follows it in the output.
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// A false result tells the owner to keep this object.
		return false;
	}
	
	
	/**
	 * reset empties every child collection and drops the stage, but leaves the numeric parameters
	 * and the deletion mark unchanged. Vectors handed out earlier by the getters are these same
	 * objects, so they empty too.
	 */
	public final void reset()
	{
		spritesValues_.removeAllElements();
		allCodeBlocksXValues_.removeAllElements();
		stagePossibleValue_ = null;
		atlasesValues_.removeAllElements();
		soundsValues_.removeAllElements();
		proceduresValues_.removeAllElements();
		sceneSetupValues_.removeAllElements();
	}
	
	
	/**
	 * After this, outputTo writes nothing and returns true. Nothing in the class clears the mark
	 * again, not even reset.
	 */
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	
	
	/**
	 * This returns the live list, not a copy. Edits made through it change what outputTo writes,
	 * and outputTo removes entries from this same list.
	 */
	public final SimpleVector<SpriteRenoir> getSpritesValues()
	{
		return spritesValues_;
	}
	
	
	public final void addSprites(SpriteRenoir value)
	{
		spritesValues_.addElement(value);
	}
	
	
	/**
	 * These two helpers append many sprites at once, from another vector or from an array. Both
	 * add to the end, after any existing entries.
	 */
	public final void addSpritesFrom(SimpleVector<SpriteRenoir> source)
	{
		spritesValues_.addElements(source);
	}
	
	
	public final void addSpritesArray(SpriteRenoir[] source)
	{
		spritesValues_.addElements(source);
	}
	
	
	/**
	 * The code blocks in this live list are written first in outputTo, as declarations, in the
	 * order they were added.
	 */
	public final SimpleVector<CodeBlockXGroup> getAllCodeBlocksXValues()
	{
		return allCodeBlocksXValues_;
	}
	
	
	public final void addAllCodeBlocksX(CodeBlockXGroup value)
	{
		allCodeBlocksXValues_.addElement(value);
	}
	
	
	public final void addAllCodeBlocksXFrom(SimpleVector<CodeBlockXGroup> source)
	{
		allCodeBlocksXValues_.addElements(source);
	}
	
	
	public final void addAllCodeBlocksXArray(CodeBlockXGroup[] source)
	{
		allCodeBlocksXValues_.addElements(source);
	}
	
	
	/**
	 * null means no stage, and every stage step in outputTo is then skipped.
	 */
	public final StageRenoir getStageValue()
	{
		return stagePossibleValue_;
	}
	
	
	public final void setStageValue(StageRenoir value)
	{
		stagePossibleValue_ = value;
	}
	
	
	public final SimpleVector<AtlasInfoRenoir> getAtlasesValues()
	{
		return atlasesValues_;
	}
	
	
	public final void addAtlases(AtlasInfoRenoir value)
	{
		atlasesValues_.addElement(value);
	}
	
	
	public final void addAtlasesFrom(SimpleVector<AtlasInfoRenoir> source)
	{
		atlasesValues_.addElements(source);
	}
	
	
	public final void addAtlasesArray(AtlasInfoRenoir[] source)
	{
		atlasesValues_.addElements(source);
	}
	
	
	public final SimpleVector<SoundInfoRenoir> getSoundsValues()
	{
		return soundsValues_;
	}
	
	
	public final void addSounds(SoundInfoRenoir value)
	{
		soundsValues_.addElement(value);
	}
	
	
	public final void addSoundsFrom(SimpleVector<SoundInfoRenoir> source)
	{
		soundsValues_.addElements(source);
	}
	
	
	public final void addSoundsArray(SoundInfoRenoir[] source)
	{
		soundsValues_.addElements(source);
	}
	
	
	public final SimpleVector<ProcedureBlockRenoir> getProceduresValues()
	{
		return proceduresValues_;
	}
	
	
	public final void addProcedures(ProcedureBlockRenoir value)
	{
		proceduresValues_.addElement(value);
	}
	
	
	public final void addProceduresFrom(SimpleVector<ProcedureBlockRenoir> source)
	{
		proceduresValues_.addElements(source);
	}
	
	
	public final void addProceduresArray(ProcedureBlockRenoir[] source)
	{
		proceduresValues_.addElements(source);
	}
	
	
	public final SimpleVector<SceneStageSetupRenoir> getSceneSetupValues()
	{
		return sceneSetupValues_;
	}
	
	
	public final void addSceneSetup(SceneStageSetupRenoir value)
	{
		sceneSetupValues_.addElement(value);
	}
	
	
	public final void addSceneSetupFrom(SimpleVector<SceneStageSetupRenoir> source)
	{
		sceneSetupValues_.addElements(source);
	}
	
	
	public final void addSceneSetupArray(SceneStageSetupRenoir[] source)
	{
		sceneSetupValues_.addElements(source);
	}
	
	
	/**
	 * Builds a sprite from the given values, appends it, and returns it for further setup. The
	 * numberOfScenes argument goes to that sprite and is separate from this class's own scene
	 * count.
	 */
	public final SpriteRenoir addSpritesSubBlock(String className, int spriteIndex, String varName, String scratchName, double initialX, double initialY, double initialClockAngle, double initialScale, boolean isInitialNormalRotate, boolean isInitialLeftRightRotate, boolean initialVisible, VariableSetRenoir variables, EventBuilderRenoir events, CostumeSetRenoir costumes, int numberOfScenes)
	{
		SpriteRenoir created = new SpriteRenoir(className, spriteIndex, varName, scratchName, initialX, initialY, initialClockAngle, initialScale, isInitialNormalRotate, isInitialLeftRightRotate, initialVisible, variables, events, costumes, numberOfScenes);
		spritesValues_.addElement(created);
		return created;
	}
	
	
	public final void addSpritesSubBlockDirect(SpriteRenoir created)
	{
		spritesValues_.addElement(created);
	}
	
	
	/**
	 * Only the first call creates a stage. Later calls return the existing stage and ignore their
	 * arguments; call setStageSubBlock to replace it.
	 */
	public final StageRenoir createStageSubBlock(VariableSetRenoir variables, EventBuilderRenoir events, CostumeSetRenoir backdrops)
	{
		if(stagePossibleValue_==null)
		{
			stagePossibleValue_ = new StageRenoir(variables, events, backdrops);
		}
		return stagePossibleValue_;
	}
	
	
	/**
	 * This writes the same field as setStageValue; passing null removes the stage.
	 */
	public final void setStageSubBlock(StageRenoir value)
	{
		stagePossibleValue_ = value;
	}
	
	
	/**
	 * The atlas, sound, procedure and scene-setup factories below all work the same way: they
	 * build one entry from the arguments, append it to its list, and return it.
	 */
	public final AtlasInfoRenoir addAtlasesSubBlock(int atlasIndex, String fileName)
	{
		AtlasInfoRenoir created = new AtlasInfoRenoir(atlasIndex, fileName);
		atlasesValues_.addElement(created);
		return created;
	}
	
	
	public final void addAtlasesSubBlockDirect(AtlasInfoRenoir created)
	{
		atlasesValues_.addElement(created);
	}
	
	
	public final SoundInfoRenoir addSoundsSubBlock(int soundIndex, String fileName)
	{
		SoundInfoRenoir created = new SoundInfoRenoir(soundIndex, fileName);
		soundsValues_.addElement(created);
		return created;
	}
	
	
	public final void addSoundsSubBlockDirect(SoundInfoRenoir created)
	{
		soundsValues_.addElement(created);
	}
	
	
	public final ProcedureBlockRenoir addProceduresSubBlock(int index, String baseName, boolean isTurbo, int maxRunTimeMillis)
	{
		ProcedureBlockRenoir created = new ProcedureBlockRenoir(index, baseName, isTurbo, maxRunTimeMillis);
		proceduresValues_.addElement(created);
		return created;
	}
	
	
	public final void addProceduresSubBlockDirect(ProcedureBlockRenoir created)
	{
		proceduresValues_.addElement(created);
	}
	
	
	public final SceneStageSetupRenoir addSceneSetupSubBlock(int sceneIndex, int costumeIndex)
	{
		SceneStageSetupRenoir created = new SceneStageSetupRenoir(sceneIndex, costumeIndex);
		sceneSetupValues_.addElement(created);
		return created;
	}
	
	
	public final void addSceneSetupSubBlockDirect(SceneStageSetupRenoir created)
	{
		sceneSetupValues_.addElement(created);
	}
	
	
	/**
	 * Each numeric parameter has the same group of accessors: plain and AsInt return the stored
	 * int, AsLong and AsDouble widen it, and AsString formats it in decimal.
	 */
	public final int getNumberOfSpritesAsInt()
	{
		return numberOfSpritesParameter_;
	}
	
	
	public final long getNumberOfSpritesAsLong()
	{
		return numberOfSpritesParameter_;
	}
	
	
	public final double getNumberOfSpritesAsDouble()
	{
		return numberOfSpritesParameter_;
	}
	
	
	/**
	 * true only for values above zero; both 0 and -3 give false.
	 */
	public final boolean getNumberOfSpritesAsBoolean()
	{
		if(numberOfSpritesParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getNumberOfSpritesAsString()
	{
		return String.valueOf(numberOfSpritesParameter_);
	}
	
	
	public final int getNumberOfSprites()
	{
		return numberOfSpritesParameter_;
	}
	
	
	/**
	 * The sprite count sets both Stage arrays and the #buildScene loop bound, so it should equal
	 * the number of originals the constructor code creates.
	 */
	public final void setNumberOfSprites(int value)
	{
		numberOfSpritesParameter_ = value;
	}
	
	
	public final int getNumberOfAtlasesAsInt()
	{
		return numberOfAtlasesParameter_;
	}
	
	
	public final long getNumberOfAtlasesAsLong()
	{
		return numberOfAtlasesParameter_;
	}
	
	
	public final double getNumberOfAtlasesAsDouble()
	{
		return numberOfAtlasesParameter_;
	}
	
	
	public final boolean getNumberOfAtlasesAsBoolean()
	{
		if(numberOfAtlasesParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getNumberOfAtlasesAsString()
	{
		return String.valueOf(numberOfAtlasesParameter_);
	}
	
	
	public final int getNumberOfAtlases()
	{
		return numberOfAtlasesParameter_;
	}
	
	
	/**
	 * The atlas count is passed to the ResourceHandler as its second argument.
	 */
	public final void setNumberOfAtlases(int value)
	{
		numberOfAtlasesParameter_ = value;
	}
	
	
	public final int getNumberOfSoundsAsInt()
	{
		return numberOfSoundsParameter_;
	}
	
	
	public final long getNumberOfSoundsAsLong()
	{
		return numberOfSoundsParameter_;
	}
	
	
	public final double getNumberOfSoundsAsDouble()
	{
		return numberOfSoundsParameter_;
	}
	
	
	public final boolean getNumberOfSoundsAsBoolean()
	{
		if(numberOfSoundsParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getNumberOfSoundsAsString()
	{
		return String.valueOf(numberOfSoundsParameter_);
	}
	
	
	public final int getNumberOfSounds()
	{
		return numberOfSoundsParameter_;
	}
	
	
	/**
	 * The sound count is passed to the ResourceHandler as its third argument.
	 */
	public final void setNumberOfSounds(int value)
	{
		numberOfSoundsParameter_ = value;
	}
	
	
	public final int getMaximumFrameMillisAsInt()
	{
		return maximumFrameMillisParameter_;
	}
	
	
	public final long getMaximumFrameMillisAsLong()
	{
		return maximumFrameMillisParameter_;
	}
	
	
	public final double getMaximumFrameMillisAsDouble()
	{
		return maximumFrameMillisParameter_;
	}
	
	
	public final boolean getMaximumFrameMillisAsBoolean()
	{
		if(maximumFrameMillisParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getMaximumFrameMillisAsString()
	{
		return String.valueOf(maximumFrameMillisParameter_);
	}
	
	
	public final int getMaximumFrameMillis()
	{
		return maximumFrameMillisParameter_;
	}
	
	
	/**
	 * This is the per-frame time budget for quantums. A value of 0 or less makes the elapsed-time
	 * test fail at once (0 < 0 is false), so no script quantum runs in any frame.
	 */
	public final void setMaximumFrameMillis(int value)
	{
		maximumFrameMillisParameter_ = value;
	}
	
	
	public final int getNumberOfMessagesAsInt()
	{
		return numberOfMessagesParameter_;
	}
	
	
	public final long getNumberOfMessagesAsLong()
	{
		return numberOfMessagesParameter_;
	}
	
	
	public final double getNumberOfMessagesAsDouble()
	{
		return numberOfMessagesParameter_;
	}
	
	
	public final boolean getNumberOfMessagesAsBoolean()
	{
		if(numberOfMessagesParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getNumberOfMessagesAsString()
	{
		return String.valueOf(numberOfMessagesParameter_);
	}
	
	
	public final int getNumberOfMessages()
	{
		return numberOfMessagesParameter_;
	}
	
	
	/**
	 * The message count is passed to the EventManager constructor.
	 */
	public final void setNumberOfMessages(int value)
	{
		numberOfMessagesParameter_ = value;
	}
	
	
	public final int getMaxRerunCountAsInt()
	{
		return maxRerunCountParameter_;
	}
	
	
	public final long getMaxRerunCountAsLong()
	{
		return maxRerunCountParameter_;
	}
	
	
	public final double getMaxRerunCountAsDouble()
	{
		return maxRerunCountParameter_;
	}
	
	
	public final boolean getMaxRerunCountAsBoolean()
	{
		if(maxRerunCountParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getMaxRerunCountAsString()
	{
		return String.valueOf(maxRerunCountParameter_);
	}
	
	
	public final int getMaxRerunCount()
	{
		return maxRerunCountParameter_;
	}
	
	
	/**
	 * The rerun limit is written as the third argument of every quantumUpdate call.
	 */
	public final void setMaxRerunCount(int value)
	{
		maxRerunCountParameter_ = value;
	}
	
	
	public final int getNumberOfScenesAsInt()
	{
		return numberOfScenesParameter_;
	}
	
	
	public final long getNumberOfScenesAsLong()
	{
		return numberOfScenesParameter_;
	}
	
	
	public final double getNumberOfScenesAsDouble()
	{
		return numberOfScenesParameter_;
	}
	
	
	public final boolean getNumberOfScenesAsBoolean()
	{
		if(numberOfScenesParameter_>0) { return true; }
		return false;
	}
	
	
	public final String getNumberOfScenesAsString()
	{
		return String.valueOf(numberOfScenesParameter_);
	}
	
	
	public final int getNumberOfScenes()
	{
		return numberOfScenesParameter_;
	}
	
	
	/**
	 * The scene count sets the length of sceneSetups_, which #buildScene indexes by scene.
	 */
	public final void setNumberOfScenes(int value)
	{
		numberOfScenesParameter_ = value;
	}
	
	
	/**
	 * Each add...ForAllCodeBlocksX method below builds one code-block object from its arguments,
	 * appends it to the shared code-block list, and returns it. That list is written first in
	 * outputTo through declarationOutputTo, in the order the blocks were added.
	 */
	public final CBIfNormalWithPreCodeRenoir addCBIfNormalWithPreCodeForAllCodeBlocksX(HExpressionGroup conditional, CodeBlockXGroup trueCode, SimpleCodeMultiRenoir preBlock)
	{
		CBIfNormalWithPreCodeRenoir created = new CBIfNormalWithPreCodeRenoir(conditional, trueCode, preBlock);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBWhileLoopRenoir addCBWhileLoopForAllCodeBlocksX(HExpressionGroup conditional, CodeBlockXGroup subBlock, boolean isStrong)
	{
		CBWhileLoopRenoir created = new CBWhileLoopRenoir(conditional, subBlock, isStrong);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBWhileContinousRenoir addCBWhileContinousForAllCodeBlocksX(int index, HExpressionGroup conditional, SimpleCodeMultiRenoir subBlock, boolean isStrong)
	{
		CBWhileContinousRenoir created = new CBWhileContinousRenoir(index, conditional, subBlock, isStrong);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBWaitTimeRenoir addCBWaitTimeForAllCodeBlocksX(HExpressionGroup time)
	{
		CBWaitTimeRenoir created = new CBWaitTimeRenoir(time);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBForeverContinousRenoir addCBForeverContinousForAllCodeBlocksX(SimpleCodeMultiRenoir myCode)
	{
		CBForeverContinousRenoir created = new CBForeverContinousRenoir(myCode);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	/**
	 * Takes no arguments; the created block is returned so the caller can still reach it.
	 */
	public final CBStopAllObjectScriptsRenoir addCBStopAllObjectScriptsForAllCodeBlocksX()
	{
		CBStopAllObjectScriptsRenoir created = new CBStopAllObjectScriptsRenoir();
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBStopEveryScriptsRenoir addCBStopEveryScriptsForAllCodeBlocksX()
	{
		CBStopEveryScriptsRenoir created = new CBStopEveryScriptsRenoir();
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBRequestBroadcastAndWaitRenoir addCBRequestBroadcastAndWaitForAllCodeBlocksX(int messageIndex)
	{
		CBRequestBroadcastAndWaitRenoir created = new CBRequestBroadcastAndWaitRenoir(messageIndex);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBCallLocalProcedureRenoir addCBCallLocalProcedureForAllCodeBlocksX(int index, ProcedureBlockRenoir procedure, ArgumentValuesRenoir values, boolean isTurbo)
	{
		CBCallLocalProcedureRenoir created = new CBCallLocalProcedureRenoir(index, procedure, values, isTurbo);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBPlaySoundIndexRenoir addCBPlaySoundIndexForAllCodeBlocksX(int soundIndex)
	{
		CBPlaySoundIndexRenoir created = new CBPlaySoundIndexRenoir(soundIndex);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBWaitWhileRenoir addCBWaitWhileForAllCodeBlocksX(HExpressionGroup condition)
	{
		CBWaitWhileRenoir created = new CBWaitWhileRenoir(condition);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBForeverRenoir addCBForeverForAllCodeBlocksX(CodeBlockXGroup subBlock, boolean isStrong)
	{
		CBForeverRenoir created = new CBForeverRenoir(subBlock, isStrong);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBEmptyRenoir addCBEmptyForAllCodeBlocksX()
	{
		CBEmptyRenoir created = new CBEmptyRenoir();
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBIfElseNormalRenoir addCBIfElseNormalForAllCodeBlocksX(HExpressionGroup conditional, CodeBlockXGroup trueCode, CodeBlockXGroup falseCode)
	{
		CBIfElseNormalRenoir created = new CBIfElseNormalRenoir(conditional, trueCode, falseCode);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBWaitUntilRenoir addCBWaitUntilForAllCodeBlocksX(HExpressionGroup condition)
	{
		CBWaitUntilRenoir created = new CBWaitUntilRenoir(condition);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBIfNormalRenoir addCBIfNormalForAllCodeBlocksX(HExpressionGroup conditional, CodeBlockXGroup trueCode)
	{
		CBIfNormalRenoir created = new CBIfNormalRenoir(conditional, trueCode);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBGoSceneRenoir addCBGoSceneForAllCodeBlocksX(int sceneIndex)
	{
		CBGoSceneRenoir created = new CBGoSceneRenoir(sceneIndex);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBRequestBroadcastSceneSetupAndWaitRenoir addCBRequestBroadcastSceneSetupAndWaitForAllCodeBlocksX(int sceneIndex)
	{
		CBRequestBroadcastSceneSetupAndWaitRenoir created = new CBRequestBroadcastSceneSetupAndWaitRenoir(sceneIndex);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBStopThisScriptRenoir addCBStopThisScriptForAllCodeBlocksX()
	{
		CBStopThisScriptRenoir created = new CBStopThisScriptRenoir();
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBRepeatCountContinousRenoir addCBRepeatCountContinousForAllCodeBlocksX(int index, HExpressionGroup count, SimpleCodeMultiRenoir subBlock, boolean isStrong)
	{
		CBRepeatCountContinousRenoir created = new CBRepeatCountContinousRenoir(index, count, subBlock, isStrong);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBContinousBlockRenoir addCBContinousBlockForAllCodeBlocksX(int index)
	{
		CBContinousBlockRenoir created = new CBContinousBlockRenoir(index);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBRepeatCountRenoir addCBRepeatCountForAllCodeBlocksX(int index, HExpressionGroup count, CodeBlockXGroup subBlock, boolean isStrong)
	{
		CBRepeatCountRenoir created = new CBRepeatCountRenoir(index, count, subBlock, isStrong);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBDeleteThisCloneGeneralRenoir addCBDeleteThisCloneGeneralForAllCodeBlocksX()
	{
		CBDeleteThisCloneGeneralRenoir created = new CBDeleteThisCloneGeneralRenoir();
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBYieldRenoir addCBYieldForAllCodeBlocksX()
	{
		CBYieldRenoir created = new CBYieldRenoir();
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	public final CBGlideToRenoir addCBGlideToForAllCodeBlocksX(HExpressionGroup xValue, HExpressionGroup yValue, HExpressionGroup timeValue)
	{
		CBGlideToRenoir created = new CBGlideToRenoir(xValue, yValue, timeValue);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	/**
	 * Unlike the other factories, this one takes an array of already-built blocks and groups them
	 * into one new block. The array's elements are not added to the shared list themselves.
	 */
	public final CBBlockRenoir addCBBlockForAllCodeBlocksX(CodeBlockXGroup[] blockCommands)
	{
		CBBlockRenoir created = new CBBlockRenoir(blockCommands);
		allCodeBlocksXValues_.addElement(created);
		return created;
	}
	
	
	/**
	 * Set only by markForDeletion and read only at the start of outputTo.
	 */
	private boolean isToDelete_;
	/**
	 * Visited three times by outputTo, once for each sprite pass.
	 */
	private final SimpleVector<SpriteRenoir> spritesValues_;
	private final SimpleVector<CodeBlockXGroup> allCodeBlocksXValues_;
	/**
	 * May be null, and is set to null whenever one of its four output calls in outputTo returns
	 * true.
	 */
	private StageRenoir stagePossibleValue_;
	private final SimpleVector<AtlasInfoRenoir> atlasesValues_;
	private final SimpleVector<SoundInfoRenoir> soundsValues_;
	private final SimpleVector<ProcedureBlockRenoir> proceduresValues_;
	private final SimpleVector<SceneStageSetupRenoir> sceneSetupValues_;
	/**
	 * The seven parameter fields are written into the JavaScript as literals and can change
	 * through their setters until outputTo runs.
	 */
	private int numberOfSpritesParameter_;
	private int numberOfAtlasesParameter_;
	private int numberOfSoundsParameter_;
	private int maximumFrameMillisParameter_;
	private int numberOfMessagesParameter_;
	private int maxRerunCountParameter_;
	private int numberOfScenesParameter_;
}
