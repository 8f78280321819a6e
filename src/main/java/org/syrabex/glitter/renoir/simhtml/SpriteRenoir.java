/*
 * Generates, through a PrettyPrinter, the JavaScript source for one sprite: its class, the two
 * clone factory methods that another generated class calls, and the statement that builds the
 * first, non-clone instance. The constructor arguments hold the sprite's settings. Three groups of
 * sub-blocks (scene setups, procedures and one optional constructor block) are filled by the add
 * and create methods and drained during output: any sub-block whose own output call returns true
 * is dropped from its list. Every public output method returns true without printing once
 * markForDeletion has run, and false after printing. A caller can therefore drop such objects the
 * same way this class drops its sub-blocks. The member names written into the generated code
 * (stage_, spriteHandler_, isDeleted_, next_, previous_ and the others) tie the class text, the
 * clone methods and the construction statement together, so a rename has to be made in every place
 * that prints it.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class SpriteRenoir {
	/**
	 * Set only by markForDeletion and never cleared, not even by reset. Once it is true, outputTo,
	 * both clone-name printers, cloneMethodInStageOutputTo and constructorRefOutputTo return true
	 * at once and print nothing.
	 */
	private boolean 																														isToDelete_ 																									= false;
	//Possible values:
	private final SimpleVector<BaseSpriteSceneSetupRenoir>																					sceneSetupValues_;
	/**
	 * Procedure sub-blocks. Their declarations are printed ahead of the class text, and finished
	 * ones are removed in the same pass.
	 */
	private final SimpleVector<ProcedureBlockRenoir>																						proceduresValues_;
	/**
	 * At most one constructor block; null means there is none. createConstructorSubBlock reuses an
	 * existing block, and outputTo sets this field back to null when either of its two output
	 * calls reports the block finished.
	 */
	private ConstructorBlockRenoir 																											constructorPossibleValue_;
	//Insert parameters:
	private String 																															classNameParameter_;
	/**
	 * Printed as a numeric literal in many places: getSpriteIndex, the self-checks in
	 * pointToSprite and the related methods, the cloneTrackers_ slot, the slot in the originals
	 * array, and the argument to the finish-clone call.
	 */
	private int 																															spriteIndexParameter_;
	/**
	 * Spliced into identifiers: clone<varName>, clone<varName>At and the property this.<varName>_.
	 * It therefore has to be text that can form part of a JavaScript identifier.
	 */
	private String 																															varNameParameter_;
	/**
	 * Printed between double quotes exactly as stored, for getScratchName and isMatchingName. Text
	 * that would need escaping inside a JavaScript string literal must not appear in it.
	 */
	private String 																															scratchNameParameter_;
	/**
	 * The four starting values are written as number literals into the createNewSpriteHandler call
	 * by constructorRefOutputTo. Nothing else in this class reads them.
	 */
	private double 																															initialXParameter_;
	private double 																															initialYParameter_;
	private double 																															initialClockAngleParameter_;
	private double 																															initialScaleParameter_;
	/**
	 * The two rotate flags together choose one rotateStyle constant in constructorRefOutputTo. The
	 * normal flag wins when both are set, and SP_NO_ROTATE is used when neither is set.
	 */
	private boolean 																														isInitialNormalRotateParameter_;
	private boolean 																														isInitialLeftRightRotateParameter_;
	/**
	 * Written as a boolean literal into the createNewSpriteHandler call.
	 */
	private boolean 																														initialVisibleParameter_;
	/**
	 * outputTo asks this set for the clone-copy code, the fresh declarations and the access
	 * methods. It must therefore be non-null before outputTo runs, or the call on it fails with a
	 * NullPointerException.
	 */
	private VariableSetRenoir 																												variablesParameter_;
	/**
	 * outputTo calls into this builder at five points: top-level declarations, constructor setup,
	 * clone events, notify methods and the stop-all code in requestDeleteClone. It must be
	 * non-null before output.
	 */
	private EventBuilderRenoir 																												eventsParameter_;
	/**
	 * Read only by constructorRefOutputTo, which asks it for a local array named costumes. It must
	 * be non-null before that call.
	 */
	private CostumeSetRenoir 																												costumesParameter_;
	/**
	 * Sizes the generated sceneSetups_ array, which setupForScene indexes. A value of 0 yields an
	 * empty array.
	 */
	private int 																															numberOfScenesParameter_;
	//Values remembered from the last output call
	private String 																															finishCloneMethodNameForCloneMethodInStageValue_;
	private String 																															newCloneStartVariableNameForCloneMethodInStageValue_;
	private String 																															newCloneEndVariableNameForCloneMethodInStageValue_;
	private String 																															stageVariableNameForCloneMethodInStageValue_;
	private String 																															displaySetVariableNameForCloneMethodInStageValue_;
	private String 																															spriteCloneTrackerArrayForCloneMethodInStageValue_;
	private String 																															eventManagerRefForCloneMethodInStageValue_;
	/**
	 * Filled from the arguments of constructorRefOutputTo on every call and read back through the
	 * private getters while it prints.
	 */
	private String 																															objectsVariableNameForConstructorRefValue_;
	private String 																															stageVariableNameForConstructorRefValue_;
	private String 																															displaySetVariableNameForConstructorRefValue_;
	private String 																															originalSpritesArrayVariableNameForConstructorRefValue_;
	private String 																															eventManagerRefForConstructorRefValue_;

	/**
	 * Stores each argument exactly as given, with no checks. Passing null for variables, events or
	 * costumes only fails later, when an output method calls into that object.
	 */
	public SpriteRenoir(final String className, final int spriteIndex, final String varName, final String scratchName, final double initialX, final double initialY, final double initialClockAngle, final double initialScale, final boolean isInitialNormalRotate, final boolean isInitialLeftRightRotate, final boolean initialVisible, final VariableSetRenoir variables, final EventBuilderRenoir events, final CostumeSetRenoir costumes, final int numberOfScenes) {
		super();
		classNameParameter_ = className;
		spriteIndexParameter_ = spriteIndex;
		varNameParameter_ = varName;
		scratchNameParameter_ = scratchName;
		initialXParameter_ = initialX;
		initialYParameter_ = initialY;
		initialClockAngleParameter_ = initialClockAngle;
		initialScaleParameter_ = initialScale;
		isInitialNormalRotateParameter_ = isInitialNormalRotate;
		isInitialLeftRightRotateParameter_ = isInitialLeftRightRotate;
		initialVisibleParameter_ = initialVisible;
		variablesParameter_ = variables;
		eventsParameter_ = events;
		costumesParameter_ = costumes;
		numberOfScenesParameter_ = numberOfScenes;
		// Both lists are created here, so they are never null; they start empty and the
		// constructor block starts absent.
		sceneSetupValues_ = new SimpleVector<>();
		proceduresValues_ = new SimpleVector<>();
	}

	/**
	 * Prints event declarations, procedure declarations and the constructor block's declaration
	 * first, then the class itself. Because they come before the class keyword, they land at the
	 * enclosing level and not inside the class body. Returns true only when marked for deletion,
	 * and false after a full print.
	 */
	public final boolean outputTo(final PrettyPrinter target) {
		if(isToDelete_) {
			return true;
		}
		{
			EventBuilderRenoir temp = getEvents();
			temp.declarationOutputTo(target);
		}
		{
			// The flag records whether any procedure finished, so the compaction below runs only
			// when something was cleared.
			boolean hasValuesToRemove = false;
			{
				SimpleVector<ProcedureBlockRenoir> fullArrayLocal = getProceduresValues();
				// The size is read once before the loop. Finished entries are cleared in place
				// rather than removed, so every index up to endIndex still refers to the same
				// element during the walk. Example: with three procedures where the second reports
				// finished, slot 1 is cleared, the loop still visits slot 2, and
				// removeAllNullElements then leaves two entries.
				for(int localIndex = 0, endIndex = fullArrayLocal.size(); localIndex<endIndex; localIndex++) {
					ProcedureBlockRenoir testingValue = fullArrayLocal.get(localIndex);
					boolean isFinished = testingValue.declarationOutputTo(target);
					if(isFinished) {
						hasValuesToRemove = true;
						fullArrayLocal.clearElement(localIndex);
					}
				}
			}
			if(hasValuesToRemove) {
				SimpleVector<ProcedureBlockRenoir> fullArrayLocal = getProceduresValues();
				fullArrayLocal.removeAllNullElements();
			}
		}
		{
			// The constructor block's declaration is printed before the class as well. If it
			// reports finished, the field becomes null: the thread-method step later in this call
			// is skipped, and a later createConstructorSubBlock builds a new block.
			ConstructorBlockRenoir temp = getConstructorValue();
			if(temp!=null) {
				boolean isFinished = temp.declarationOutputTo(target);
				if(isFinished) {
					setConstructorValue(null);
				}
			}
		}
		target.print("class ");
		target.print(getClassName());
		target.print(" ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		// Signature shared by both generated callers. constructorRefOutputTo passes null as
		// toClone, and the clone methods pass the original instance. The last argument is the
		// current tail of the sprite list, which the new instance links after.
		target.print("constructor(spriteHandler, toClone, stage, eventManager, previous)");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		{
			// Builds a doubly linked list: the new instance stores previous and, when previous is
			// truthy, sets previous.next_ to itself. A null previous leaves this as the list head.
			target.print("this.previous_");
			target.print(" = previous;");
			target.newLine();
			target.print("this.stage_");
			target.print(" = stage;");
			target.newLine();
			target.print("if(previous) {");
			target.newLine();
			target.increaseIndent();
			target.print("previous.");
			target.print("next_");
			target.print(" = this;");
			target.newLine();
			target.decreaseIndent();
			target.print("}");
			target.newLine();
			target.print("this.eventManager_");
			target.print(" = eventManager; ");
			target.newLine();
		}
		{
			target.print("this.eventHandlersEnd_");
			target.print(" = null;");
			target.newLine();
			// The expression text this.isStillValidFunction_ is handed to the event builder below
			// as the validity test for the generated event code. Its body reads isDeleted_, which
			// is assigned further down in the constructor.
			target.print("this.isStillValidFunction_");
			target.print(" = function() { return !");
			target.print("this.isDeleted_");
			target.print("; } ");
			target.newLine();
			// Created per instance from the event manager before the event builder's constructor
			// code is printed. notifyClicked later sends click events through it.
			target.print("this.defaultSceneEvents_");
			target.print(" = eventManager.");
			target.print("createDefaultSceneEvents");
			target.print("(); ");
			target.newLine();
			EventBuilderRenoir eventsLocal = getEvents();;
			eventsLocal.constructorOutputTo(target, "this", "spriteHandler", "eventManager", "this.isStillValidFunction_");
			// The loose comparison makes both null and undefined count as "not a clone", so only a
			// real original object makes isClone_ true.
			target.print("this.isClone_");
			target.print(" = toClone!=null;");
			target.newLine();
			// Clone branch: copy sceneObjectUID_ from the original, let the variable set copy its
			// values from toClone, then run the clone events. Non-clone branch: declare fresh
			// variables instead.
			target.print("if(toClone) ");
			target.print("{");
			target.increaseIndent();
			target.newLine();
			{
				target.print("this.sceneObjectUID_");
				target.print(" = toClone.");
				target.print("sceneObjectUID_");
				target.print(";");
				target.newLine();
			}
			{
				VariableSetRenoir variablesLocal = getVariables();
				variablesLocal.cloneOutputTo(target,  "toClone");
			}
			{
				EventBuilderRenoir eventsLocal1 = getEvents();
				eventsLocal1.runCloneEventsOutputTo(target, "this", "spriteHandler", "eventManager", "this.isStillValidFunction_");
			}
			target.decreaseIndent();
			target.print("} else {");
			target.newLine();
			target.increaseIndent();
			{
				VariableSetRenoir variablesLocal = getVariables();
				variablesLocal.declarationOutputTo(target);
			}
			target.decreaseIndent();
			target.print("}");
			target.newLine();
		}
		{
			// The handler and the scene array are assigned after the event and variable code
			// printed above. self is declared last because the scene setup functions printed next
			// receive the expression name self.
			target.print("this.isDeleted_");
			target.print(" = false; ");
			target.newLine();
			target.print("this.spriteHandler_");
			target.print(" = spriteHandler;");
			target.newLine();
			target.print("this.sceneSetups_");
			target.print(" = new Array(");
			target.pint(getNumberOfScenes());
			target.print(");");
			target.newLine();
			target.print("let self = this;");
			target.newLine();
		}
		{
			{
				// First pass over the scene setups, printed inside the constructor. It passes the
				// target array expression, the instance alias and the access-count expression.
				// Finished entries are cleared and compacted exactly as for procedures.
				boolean hasValuesToRemove = false;
				{
					SimpleVector<BaseSpriteSceneSetupRenoir> fullArrayLocal = getSceneSetupValues();
					for(int localIndex = 0, endIndex = fullArrayLocal.size(); localIndex<endIndex; localIndex++) {
						BaseSpriteSceneSetupRenoir testingValue = fullArrayLocal.get(localIndex);
						boolean isFinished = testingValue.createSceneSetupFunctionOutputTo(target, "this.sceneSetups_", "self", "spriteHandler_.sceneAccessCount_");
						if(isFinished) {
							hasValuesToRemove = true;
							fullArrayLocal.clearElement(localIndex);
						}
					}
				}
				if(hasValuesToRemove) {
					SimpleVector<BaseSpriteSceneSetupRenoir> fullArrayLocal = getSceneSetupValues();
					fullArrayLocal.removeAllNullElements();
				}
			}
		}
		// Closes the generated constructor.
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		{
			{
				// Second pass over the same list, printed at class level. Entries removed as
				// finished in the first pass are already gone, so they get no support methods
				// here.
				boolean hasValuesToRemove = false;
				{
					SimpleVector<BaseSpriteSceneSetupRenoir> fullArrayLocal = getSceneSetupValues();
					for(int localIndex = 0, endIndex = fullArrayLocal.size(); localIndex<endIndex; localIndex++) {
						BaseSpriteSceneSetupRenoir testingValue = fullArrayLocal.get(localIndex);
						boolean isFinished = testingValue.createSceneSupportMethodsInSpriteOutputTo(target, "spriteHandler_.sceneAccessCount_");
						if(isFinished) {
							hasValuesToRemove = true;
							fullArrayLocal.clearElement(localIndex);
						}
					}
				}
				if(hasValuesToRemove) {
					SimpleVector<BaseSpriteSceneSetupRenoir> fullArrayLocal = getSceneSetupValues();
					fullArrayLocal.removeAllNullElements();
				}
			}
		}
		// Calls the setup function stored at sceneIndex. The index must lie in 0..numberOfScenes-1
		// and that slot must hold a function, or the call throws a TypeError.
		target.print("setupForScene(sceneIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.sceneSetups_");
		target.print("[sceneIndex](); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// For a clone this sets isDeleted_, asks the handler to mark itself for removal and
		// returns true. For an original it returns false and leaves the instance untouched.
		target.print("deleteIfClone() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(");
		target.print("this.isClone_");
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.isDeleted_");
		target.print(" = true; ");
		target.newLine();
		target.print("this.spriteHandler_");
		target.print(".markForRemoval(); ");
		target.newLine();
		target.print("return true;");
		target.newLine();
		target.decreaseIndent();
		target.print("} else {");
		target.newLine();
		target.increaseIndent();
		target.print("return false; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("this.internalNotifyAllStop(); ");
		target.newLine();
		target.print("return ");
		target.print("this.isClone_");
		target.print("; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		{
			// Getter and setter methods for the sprite's variables, printed into the class body.
			VariableSetRenoir variablesLocal = getVariables();
			variablesLocal.accessMethodsOutputTo(target);
		}
		target.print("getBaseHandler");
		target.print("() { return ");
		target.print("this.spriteHandler_");
		target.print("; }");
		target.newLine();
		// Forwards a click to the default scene events together with displayFrame. isDefaultScene
		// is printed as a free function call, so it has to exist in the surrounding script.
		target.print("notifyClicked");
		target.print("(x, y, displayFrame) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.defaultSceneEvents_");
		target.print(".sendClickedEvent(displayFrame); ");
		target.newLine();
		target.print("if(!");
		target.print("isDefaultScene");
		target.print("())");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("console.log(\"NEED TO FINISH\"); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		{
			// Prints the constructor block's thread method at class level, giving it the
			// expressions for the event manager, the instance and the handler. A block that
			// reports finished is dropped, just like its declaration above.
			ConstructorBlockRenoir temp = getConstructorValue();
			if(temp!=null) {
				boolean isFinished = temp.createDoConstructorThreadOutputTo(target, "this.eventManager_", "this", "this.spriteHandler_");
				if(isFinished) {
					setConstructorValue(null);
				}
			}
		}
		// The index, class name and scratch name are baked in as literals, so every instance of
		// this class, clones included, reports the same values.
		target.print("getSpriteIndex");
		target.print("() { return ");
		target.pint(getSpriteIndex());
		target.print(" }");
		target.newLine();
		target.print("getName");
		target.print("() { return \"");
		target.print(getClassName());
		target.print("\"; } ");
		target.newLine();
		target.print("getScratchName() { return \"");
		target.print(getScratchName());
		target.print("\"; } ");
		target.newLine();
		// Strict equality against the quoted scratch name. Example: a query of "Cat" matches only
		// when scratchName is exactly Cat, with the same case and no surrounding spaces.
		target.print("isMatchingName");
		target.print("(query) { return \"");
		target.print(getScratchName());
		target.print("\"===query; } ");
		target.newLine();
		target.print("getSpriteIndex");
		target.print("() { return ");
		target.pint(getSpriteIndex());
		target.print("; } ");
		target.newLine();
		// Stage-level queries and the list links are delegated or read directly. Nothing here
		// checks for null.
		target.print("getStage");
		target.print("() { return ");
		target.print("this.stage_");
		target.print("; }");
		target.newLine();
		target.print("getNext");
		target.print("() { return ");
		target.print("this.next_");
		target.print("; }");
		target.newLine();
		target.print("getPrevious");
		target.print("() { return ");
		target.print("this.previous_");
		target.print("; }");
		target.newLine();
		// These setters change only this side of a link. append, printed near the end of the
		// class, sets both sides at once.
		target.print("setPrevious");
		target.print("(sprite) { ");
		target.print("this.previous_");
		target.print(" = sprite; }");
		target.newLine();
		target.print("setNext");
		target.print("(sprite) { ");
		target.print("this.next_");
		target.print(" = sprite; }");
		target.newLine();
		target.print("isClone");
		target.print("() { return ");
		target.print("this.isClone_");
		target.print("; }");
		target.newLine();
		target.print("getFrameNumber");
		target.print("() {return ");
		target.print("this.stage_");
		target.print(".");
		target.print("getFrameNumber");
		target.print("(); } ");
		target.newLine();
		target.print("setSceneIndex");
		target.print("(index) { ");
		target.print("this.stage_");
		target.print(".");
		target.print("setSceneIndex");
		target.print("(index); }");
		target.newLine();
		// Reads a variable named currentSceneIndex from the surrounding script, not from stage_,
		// unlike setSceneIndex just above.
		target.print("getSceneIndex");
		target.print("() { return ");
		target.print("currentSceneIndex");
		target.print("; }");
		target.newLine();
		// In the generated constructor only the clone branch assigns sceneObjectUID_. Originals
		// get a value only through setSceneObjectUID.
		target.print("getSceneObjectUID");
		target.print("() {  return ");
		target.print("this.sceneObjectUID_");
		target.print("; }");
		target.newLine();
		target.print("setSceneObjectUID");
		target.print("(uid) {  ");
		target.print("this.sceneObjectUID_");
		target.print(" = uid; }");
		target.newLine();
		// Background state belongs to the stage, while costume state belongs to this sprite's
		// handler, so each group delegates to a different object.
		target.print("getBackgroundIndex");
		target.print("() { return  ");
		target.print("this.stage_");
		target.print(".");
		target.print("getBackgroundIndex");
		target.print("();  } ");
		target.newLine();
		target.print("setBackgroundIndex");
		target.print("(index) { ");
		target.print("this.stage_");
		target.print(".");
		target.print("setBackgroundIndex");
		target.print("(index);  } ");
		target.newLine();
		target.print("getBackgroundName");
		target.print("() { return  ");
		target.print("this.stage_");
		target.print(".");
		target.print("getBackgroundName");
		target.print("();  } ");
		target.newLine();
		target.print("getCostumeIndex");
		target.print("() { return  ");
		target.print("this.spriteHandler_");
		target.print(".getCostumeIndex();  } ");
		target.newLine();
		target.print("setCostumeIndex");
		target.print("(index) { ");
		target.print("this.spriteHandler_");
		target.print(".setCostumeIndex(index);  } ");
		target.newLine();
		target.print("getCostumeName");
		target.print("() { return  ");
		target.print("this.spriteHandler_");
		target.print(".getCostumeName();  } ");
		target.newLine();
		target.print("setCostumeByName");
		target.print("(name) { ");
		target.print("this.spriteHandler_");
		target.print(".setCostumeByName(name);  } ");
		target.newLine();
		// Timer, background stepping and stopEverything go to the stage. Costume stepping goes to
		// the handler.
		target.print("getTimer");
		target.print("() { return ");
		target.print("this.stage_");
		target.print(".");
		target.print("getTimer");
		target.print("(); }");
		target.newLine();
		target.print("resetTimer");
		target.print("() { ");
		target.print("this.stage_");
		target.print(".");
		target.print("resetTimer");
		target.print("(); }");
		target.newLine();
		target.print("nextBackground");
		target.print("() { ");
		target.print("this.stage_");
		target.print(".");
		target.print("nextBackground");
		target.print("(); } ");
		target.newLine();
		target.print("nextCostume");
		target.print("() { ");
		target.print("this.spriteHandler_");
		target.print(".nextCostume(); } ");
		target.newLine();
		target.print("previousBackground");
		target.print("() { ");
		target.print("this.stage_");
		target.print(".");
		target.print("previousBackground");
		target.print("(); } ");
		target.newLine();
		target.print("previousCostume");
		target.print("() { ");
		target.print("this.spriteHandler_");
		target.print(".previousCostume(); } ");
		target.newLine();
		target.print("stopEverything");
		target.print("() { ");
		target.print("this.stage_");
		target.print(".");
		target.print("stopEverything");
		target.print("(); } ");
		target.newLine();
		{
			// Event notify methods are printed with this as the receiver expression.
			EventBuilderRenoir eventsLocal = getEvents();;
			eventsLocal.notifyMethodsOutputTo(target, "this");
		}
		// Does nothing for an original. For a clone it logs, prints the stop-all code for its
		// events, marks the handler for removal and sets isDeleted_. It then removes the instance
		// from stage_.cloneTrackers_ at this sprite's literal index.
		target.print("requestDeleteClone");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(this.isClone_) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("console.log(\"DELETE CLONE OF ");
		target.print(getClassName());
		target.print("\"); ");
		target.newLine();
		{
			EventBuilderRenoir eventsLocal = getEvents();;
			eventsLocal.doAllStopOutputTo(target);
		}
		target.print("this.spriteHandler_");
		target.print(".markForRemoval(); ");
		target.newLine();
		target.print("this.isDeleted_");
		target.print(" = true; ");
		target.newLine();
		target.print("arrayRemoveItem(");
		target.print("this.stage_");
		target.print(".");
		target.print("cloneTrackers_");
		target.print("[");
		target.pint(getSpriteIndex());
		target.print("], this); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// getSprite and getOtherHandler look sprites up by index. getOtherHandler reads
		// spriteHandler_ straight off the result, with no null check.
		target.print("getSprite");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".");
		target.print("getSprite");
		target.print("(spriteIndex);");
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
		target.print("this.stage_");
		target.print(".");
		target.print("getSprite");
		target.print("(spriteIndex).");
		target.print("spriteHandler_");
		target.print("; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// When the lookup by name returns a falsy value, DUMMY_HANDLER is returned instead. That
		// name has to exist in the surrounding script.
		target.print("getOtherHandlerByName");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let sprite= ");
		target.print("this.stage_");
		target.print(".");
		target.print("getSpriteByName");
		target.print("(spriteIndex); ");
		target.newLine();
		target.print("return sprite ? sprite.");
		target.print("spriteHandler_");
		target.print(" : ");
		target.print("DUMMY_HANDLER");
		target.print("; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getSpriteByName");
		target.print("(spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".");
		target.print("getSpriteByName");
		target.print("(spriteName); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getObjectHandler");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.spriteHandler_");
		target.print(";");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// pointToSprite, gotoSprite, getDistanceToSprite and isTouchingSprite each compare the
		// argument with this sprite's own literal index. For the same index, pointing and moving
		// do nothing, distance is 0 and touching is true. Example in sprite 3:
		// getDistanceToSprite(3) returns 0 without asking the stage, while getDistanceToSprite(5)
		// returns the handler's distanceToOther of stage_.getSprite(5).spriteHandler_.
		target.print("pointToSprite");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(spriteIndex!=");
		target.pint(getSpriteIndex());
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("var sprite = ");
		target.print("this.stage_");
		target.print(".");
		target.print("getSprite");
		target.print("(spriteIndex);");
		target.newLine();
		target.print("this.");
		target.print("spriteHandler_");
		target.print(".pointToOther(sprite.");
		target.print("spriteHandler_");
		target.print(");");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("gotoSprite");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(spriteIndex!=");
		target.pint(getSpriteIndex());
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("var sprite = ");
		target.print("this.stage_");
		target.print(".");
		target.print("getSprite");
		target.print("(spriteIndex);");
		target.newLine();
		target.print("this.");
		target.print("spriteHandler_");
		target.print(".moveToOther(sprite.");
		target.print("spriteHandler_");
		target.print(");");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getDistanceToSprite");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(spriteIndex!=");
		target.pint(getSpriteIndex());
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("var sprite = ");
		target.print("this.stage_");
		target.print(".");
		target.print("getSprite");
		target.print("(spriteIndex);");
		target.newLine();
		target.print("return this.");
		target.print("spriteHandler_");
		target.print(".distanceToOther(sprite.");
		target.print("spriteHandler_");
		target.print(");");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return 0;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// A different sprite is checked by the stage against this sprite's handler. Asking about
		// itself returns true.
		target.print("isTouchingSprite");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(spriteIndex!=");
		target.pint(getSpriteIndex());
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".");
		target.print("isTouchingSprite");
		target.print("(this.");
		target.print("spriteHandler_");
		target.print(", spriteIndex); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return true;");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The name-based form has no self check, so asking about its own name goes to the stage
		// like any other.
		target.print("isTouchingSpriteByName");
		target.print("(spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".");
		target.print("isTouchingSpriteByName");
		target.print("(this.");
		target.print("spriteHandler_");
		target.print(", spriteName); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("lookupSpriteIndex");
		target.print("(spriteName) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".");
		target.print("lookupSpriteIndex");
		target.print("(spriteName); ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Point tests, layer index and pointing at a location all delegate to this sprite's
		// handler.
		target.print("isTouchingPoint");
		target.print("(x,y) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return this.");
		target.print("spriteHandler_");
		target.print(".touchingPoint(x,y);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("getLayerIndex");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return this.");
		target.print("spriteHandler_");
		target.print(".getLayerIndex();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("pointToLoc");
		target.print("(x, y) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.");
		target.print("spriteHandler_");
		target.print(".pointTo(x,y);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Messages are passed to the stage, which owns the dispatch; the waiting form also passes
		// the caller's tracker.
		target.print("requestDoMessage");
		target.print("(messageIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.stage_");
		target.print(".");
		target.print("requestDoMessage");
		target.print("(messageIndex);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("requestDoMessageAndWait");
		target.print("(messageIndex, tracker) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.stage_");
		target.print(".");
		target.print("requestDoMessageAndWait");
		target.print("(messageIndex, tracker);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Runs the shared per-frame event update only while the instance is not deleted. Returns
		// isDeleted_, so the caller sees true from the first update after deletion.
		target.print("update");
		target.print("(timeStep) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(!");
		target.print("this.isDeleted_");
		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("doGeneralEventUpdate(this,this.spriteHandler_, timeStep);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("return ");
		target.print("this.isDeleted_");
		target.print("; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Copies the costume set through the handler and passes the current position, angle, scale
		// and rotate style to the stage method clone<varName>. That is the same name
		// outputCloneMethodNameOutputTo prints.
		target.print("cloneSprite");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let costumeSetClone = ");
		target.print("this.spriteHandler_");
		target.print(".");
		target.print("getCostumesClone");
		target.print("();");
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".clone");
		target.print(getVarName());
		target.print("(");
		target.print("this, ");
		target.print("costumeSetClone, ");
		target.print("this.spriteHandler_");
		target.print(".getX(), ");
		target.print("this.spriteHandler_");
		target.print(".getY(), ");
		target.print("this.spriteHandler_");
		target.print(".getClockAngle(), ");
		target.print("this.spriteHandler_");
		target.print(".getScale(), ");
		target.print("this.spriteHandler_");
		target.print(".getRotateStyle()");
		target.print(");");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Cloning another sprite is left entirely to the stage.
		target.print("cloneOther");
		target.print("(spriteIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("return ");
		target.print("this.stage_");
		target.print(".");
		target.print("cloneOther");
		target.print("(spriteIndex);");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Links this instance and after in both directions. The old next_ of this and the old
		// previous_ of after are overwritten without being relinked.
		target.print("append");
		target.print("(after) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.");
		target.print("next_");
		target.print(" = after; ");
		target.newLine();
		target.print("after.");
		target.print("previous_");
		target.print(" = this; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// Closes the class; returning false signals a completed print.
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		return false;
	}
	
	/**
	 * Empties both sub-block lists and drops the constructor block. It does not touch the deletion
	 * flag, the parameters or the remembered output values.
	 */
	public final void reset() {
		sceneSetupValues_.removeAllElements();
		proceduresValues_.removeAllElements();
		constructorPossibleValue_ = null;
	}
	
	/**
	 * Irreversible: after this call every output method reports true without printing.
	 */
	public final void markForDeletion() {
		isToDelete_= true;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it show up in the next outputTo.
	 */
	public final SimpleVector<BaseSpriteSceneSetupRenoir> getSceneSetupValues(){
		return sceneSetupValues_;
	}

	public final void addSceneSetup(final BaseSpriteSceneSetupRenoir value) {
		sceneSetupValues_.addElement(value);
	}

	public final void addSceneSetupFrom(final SimpleVector<BaseSpriteSceneSetupRenoir> source) {
		sceneSetupValues_.addElements(source);
	}

	public final void addSceneSetupArray(final BaseSpriteSceneSetupRenoir[] source) {
		sceneSetupValues_.addElements(source);
	}

	/**
	 * Returns the live procedure list; outputTo removes finished entries from it in place.
	 */
	public final SimpleVector<ProcedureBlockRenoir> getProceduresValues(){
		return proceduresValues_;
	}

	public final void addProcedures(final ProcedureBlockRenoir value) {
		proceduresValues_.addElement(value);
	}

	public final void addProceduresFrom(final SimpleVector<ProcedureBlockRenoir> source) {
		proceduresValues_.addElements(source);
	}

	public final void addProceduresArray(final ProcedureBlockRenoir[] source) {
		proceduresValues_.addElements(source);
	}

	/**
	 * May return null, both before any block is set and after output has dropped a finished one.
	 */
	public final ConstructorBlockRenoir getConstructorValue() {
		return constructorPossibleValue_;
	}

	public final void setConstructorValue(final ConstructorBlockRenoir v) {
		constructorPossibleValue_ = v;
	}

	/**
	 * Always appends a new block, with no check for an existing one. Two calls with the same
	 * sceneIndex give two blocks, and each is emitted in both output passes.
	 */
	public final BaseSpriteSceneSetupRenoir addSceneSetupSubBlock(final int sceneIndex, final int baseSpriteIndex, final String baseSpriteID, final SpriteRenoir baseSprite) {
		BaseSpriteSceneSetupRenoir newBlock = new BaseSpriteSceneSetupRenoir(sceneIndex, baseSpriteIndex, baseSpriteID, baseSprite);
		sceneSetupValues_.addElement(newBlock);
		return newBlock;
	}

	public final void addSceneSetupSubBlockDirect(final BaseSpriteSceneSetupRenoir newBlock) {
		sceneSetupValues_.addElement(newBlock);
	}

	/**
	 * Always appends a new block and returns it, so the caller can fill it after adding.
	 */
	public final ProcedureBlockRenoir addProceduresSubBlock(final int index, final String baseName, final boolean isTurbo, final int maxRunTimeMillis) {
		ProcedureBlockRenoir newBlock = new ProcedureBlockRenoir(index, baseName, isTurbo, maxRunTimeMillis);
		proceduresValues_.addElement(newBlock);
		return newBlock;
	}

	public final void addProceduresSubBlockDirect(final ProcedureBlockRenoir newBlock) {
		proceduresValues_.addElement(newBlock);
	}

	/**
	 * Builds a block only when none exists; otherwise it returns the existing one and ignores the
	 * arguments. Example: a first call with index 1 creates a block, and a second call with index
	 * 2 returns that same index-1 block.
	 */
	public final ConstructorBlockRenoir createConstructorSubBlock(final int index, final String baseName, final boolean isTurbo, final int maxRunTimeMillis) {
		if(constructorPossibleValue_==null) {
			constructorPossibleValue_ = new ConstructorBlockRenoir(index, baseName, isTurbo, maxRunTimeMillis);
		}
		return constructorPossibleValue_;
	}

	/**
	 * Replaces the block unconditionally; null is accepted and means no constructor block.
	 */
	public final void setConstructorSubBlock(final ConstructorBlockRenoir value) {
		constructorPossibleValue_ = value;
	}

	/**
	 * For text- and block-valued settings the numeric conversions return 0. The boolean conversion
	 * reports only whether the value is non-null.
	 */
	public final int getClassNameAsInt() {
		return 0;
	}

	public final long getClassNameAsLong() {
		return 0;
	}

	public final double getClassNameAsDouble() {
		return 0;
	}

	public final boolean getClassNameAsBoolean() {
		if(classNameParameter_!=null) {
			return true;
		}else {
			return false;
		}
	}

	public final String getClassNameAsString() {
		return classNameParameter_;
	}

	public final String getClassName() {
		return classNameParameter_;
	}
	public final void setClassName(final String value) {
		classNameParameter_ = value;
	}

	public final int getSpriteIndexAsInt() {
		return spriteIndexParameter_;
	}

	public final long getSpriteIndexAsLong() {
		return spriteIndexParameter_;
	}

	public final double getSpriteIndexAsDouble() {
		return spriteIndexParameter_;
	}

	/**
	 * True only for indices above zero, so sprite index 0 gives false.
	 */
	public final boolean getSpriteIndexAsBoolean() {
		if(spriteIndexParameter_>0) {
			return true;
		}else {
			return false;
		}
	}

	public final String getSpriteIndexAsString() {
		return String.valueOf(spriteIndexParameter_);
	}

	public final int getSpriteIndex() {
		return spriteIndexParameter_;
	}
	public final void setSpriteIndex(final int value) {
		spriteIndexParameter_ = value;
	}

	public final int getVarNameAsInt() {
		return 0;
	}

	public final long getVarNameAsLong() {
		return 0;
	}

	public final double getVarNameAsDouble() {
		return 0;
	}

	public final boolean getVarNameAsBoolean() {
		if(varNameParameter_!=null) {
			return true;
		}else {
			return false;
		}
	}

	public final String getVarNameAsString() {
		return varNameParameter_;
	}

	public final String getVarName() {
		return varNameParameter_;
	}
	public final void setVarName(final String value) {
		varNameParameter_ = value;
	}

	public final int getScratchNameAsInt() {
		return 0;
	}

	public final long getScratchNameAsLong() {
		return 0;
	}

	public final double getScratchNameAsDouble() {
		return 0;
	}

	public final boolean getScratchNameAsBoolean() {
		if(scratchNameParameter_!=null) {
			return true;
		}else {
			return false;
		}
	}

	public final String getScratchNameAsString() {
		return scratchNameParameter_;
	}

	public final String getScratchName() {
		return scratchNameParameter_;
	}
	public final void setScratchName(final String value) {
		scratchNameParameter_ = value;
	}

	public final int getInitialXAsInt() {
		return 0;
	}

	public final long getInitialXAsLong() {
		return 0;
	}

	public final double getInitialXAsDouble() {
		return initialXParameter_;
	}

	/**
	 * True only for values above zero: -10.0 gives false, as does 0.0.
	 */
	public final boolean getInitialXAsBoolean() {
		if(initialXParameter_>0.0) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Uses Java's double formatting, so 12 becomes "12.0".
	 */
	public final String getInitialXAsString() {
		return String.valueOf(initialXParameter_);
	}

	public final double getInitialX() {
		return initialXParameter_;
	}
	public final void setInitialX(final double value) {
		initialXParameter_ = value;
	}

	public final int getInitialYAsInt() {
		return 0;
	}

	public final long getInitialYAsLong() {
		return 0;
	}

	public final double getInitialYAsDouble() {
		return initialYParameter_;
	}

	public final boolean getInitialYAsBoolean() {
		if(initialYParameter_>0.0) {
			return true;
		}else {
			return false;
		}
	}

	public final String getInitialYAsString() {
		return String.valueOf(initialYParameter_);
	}

	public final double getInitialY() {
		return initialYParameter_;
	}
	public final void setInitialY(final double value) {
		initialYParameter_ = value;
	}

	public final int getInitialClockAngleAsInt() {
		return 0;
	}

	public final long getInitialClockAngleAsLong() {
		return 0;
	}

	public final double getInitialClockAngleAsDouble() {
		return initialClockAngleParameter_;
	}

	public final boolean getInitialClockAngleAsBoolean() {
		if(initialClockAngleParameter_>0.0) {
			return true;
		}else {
			return false;
		}
	}

	public final String getInitialClockAngleAsString() {
		return String.valueOf(initialClockAngleParameter_);
	}

	public final double getInitialClockAngle() {
		return initialClockAngleParameter_;
	}
	public final void setInitialClockAngle(final double value) {
		initialClockAngleParameter_ = value;
	}

	public final int getInitialScaleAsInt() {
		return 0;
	}

	public final long getInitialScaleAsLong() {
		return 0;
	}

	public final double getInitialScaleAsDouble() {
		return initialScaleParameter_;
	}

	public final boolean getInitialScaleAsBoolean() {
		if(initialScaleParameter_>0.0) {
			return true;
		}else {
			return false;
		}
	}

	public final String getInitialScaleAsString() {
		return String.valueOf(initialScaleParameter_);
	}

	public final double getInitialScale() {
		return initialScaleParameter_;
	}
	public final void setInitialScale(final double value) {
		initialScaleParameter_ = value;
	}

	/**
	 * The numeric conversions of the rotate flags return 0 even when the flag is true; only the
	 * boolean and string forms reflect the value.
	 */
	public final int getIsInitialNormalRotateAsInt() {
		return 0;
	}

	public final long getIsInitialNormalRotateAsLong() {
		return 0;
	}

	public final double getIsInitialNormalRotateAsDouble() {
		return 0;
	}

	public final boolean getIsInitialNormalRotateAsBoolean() {
		return isInitialNormalRotateParameter_;
	}

	public final String getIsInitialNormalRotateAsString() {
		return String.valueOf(isInitialNormalRotateParameter_);
	}

	public final boolean getIsInitialNormalRotate() {
		return isInitialNormalRotateParameter_;
	}
	public final void setIsInitialNormalRotate(final boolean value) {
		isInitialNormalRotateParameter_ = value;
	}

	public final int getIsInitialLeftRightRotateAsInt() {
		return 0;
	}

	public final long getIsInitialLeftRightRotateAsLong() {
		return 0;
	}

	public final double getIsInitialLeftRightRotateAsDouble() {
		return 0;
	}

	public final boolean getIsInitialLeftRightRotateAsBoolean() {
		return isInitialLeftRightRotateParameter_;
	}

	public final String getIsInitialLeftRightRotateAsString() {
		return String.valueOf(isInitialLeftRightRotateParameter_);
	}

	public final boolean getIsInitialLeftRightRotate() {
		return isInitialLeftRightRotateParameter_;
	}
	public final void setIsInitialLeftRightRotate(final boolean value) {
		isInitialLeftRightRotateParameter_ = value;
	}

	public final int getInitialVisibleAsInt() {
		return 0;
	}

	public final long getInitialVisibleAsLong() {
		return 0;
	}

	public final double getInitialVisibleAsDouble() {
		return 0;
	}

	public final boolean getInitialVisibleAsBoolean() {
		return initialVisibleParameter_;
	}

	public final String getInitialVisibleAsString() {
		return String.valueOf(initialVisibleParameter_);
	}

	public final boolean getInitialVisible() {
		return initialVisibleParameter_;
	}
	public final void setInitialVisible(final boolean value) {
		initialVisibleParameter_ = value;
	}

	public final int getVariablesAsInt() {
		return 0;
	}

	public final long getVariablesAsLong() {
		return 0;
	}

	public final double getVariablesAsDouble() {
		return 0;
	}

	public final boolean getVariablesAsBoolean() {
		if(variablesParameter_!=null) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Block-valued settings have no text form, so a fixed marker string is returned.
	 */
	public final String getVariablesAsString() {
		return "[BLOCK]";
	}

	public final VariableSetRenoir getVariables() {
		return variablesParameter_;
	}
	public final void setVariables(final VariableSetRenoir value) {
		variablesParameter_ = value;
	}

	public final int getEventsAsInt() {
		return 0;
	}

	public final long getEventsAsLong() {
		return 0;
	}

	public final double getEventsAsDouble() {
		return 0;
	}

	public final boolean getEventsAsBoolean() {
		if(eventsParameter_!=null) {
			return true;
		}else {
			return false;
		}
	}

	public final String getEventsAsString() {
		return "[BLOCK]";
	}

	public final EventBuilderRenoir getEvents() {
		return eventsParameter_;
	}
	public final void setEvents(final EventBuilderRenoir value) {
		eventsParameter_ = value;
	}

	public final int getCostumesAsInt() {
		return 0;
	}

	public final long getCostumesAsLong() {
		return 0;
	}

	public final double getCostumesAsDouble() {
		return 0;
	}

	public final boolean getCostumesAsBoolean() {
		if(costumesParameter_!=null) {
			return true;
		}else {
			return false;
		}
	}

	public final String getCostumesAsString() {
		return "[BLOCK]";
	}

	public final CostumeSetRenoir getCostumes() {
		return costumesParameter_;
	}
	public final void setCostumes(final CostumeSetRenoir value) {
		costumesParameter_ = value;
	}

	/**
	 * Unlike the text settings, the scene count is returned as its own value by all three numeric
	 * conversions.
	 */
	public final int getNumberOfScenesAsInt() {
		return numberOfScenesParameter_;
	}

	public final long getNumberOfScenesAsLong() {
		return numberOfScenesParameter_;
	}

	public final double getNumberOfScenesAsDouble() {
		return numberOfScenesParameter_;
	}

	public final boolean getNumberOfScenesAsBoolean() {
		if(numberOfScenesParameter_>0) {
			return true;
		}else {
			return false;
		}
	}

	public final String getNumberOfScenesAsString() {
		return String.valueOf(numberOfScenesParameter_);
	}

	public final int getNumberOfScenes() {
		return numberOfScenesParameter_;
	}
	public final void setNumberOfScenes(final int value) {
		numberOfScenesParameter_ = value;
	}

	/**
	 * Prints only the method name clone<varName>, with no parentheses or arguments, so the caller
	 * can place it in a call or a reference.
	 */
	public final boolean outputCloneMethodNameOutputTo(final PrettyPrinter target) {
		if(isToDelete_) {
			return true;
		}
		target.print("clone");
		target.print(getVarName());
		return false;
	}

	/**
	 * Same as above with At appended, matching the positioned clone method that
	 * cloneMethodInStageOutputTo prints.
	 */
	public final boolean outputCloneAtMethodNameOutputTo(final PrettyPrinter target) {
		if(isToDelete_) {
			return true;
		}
		target.print("clone");
		target.print(getVarName());
		target.print("At");
		return false;
	}

	/**
	 * Stores the argument strings, then prints two methods into another generated class: a
	 * positioned clone method and a plain one. Both build a new handler from the original,
	 * construct this sprite's class, pass the result to the named finish method with this sprite's
	 * index, and return it.
	 */
	public final boolean cloneMethodInStageOutputTo(final PrettyPrinter target, final String finishCloneMethodNameValue, final String newCloneStartVariableNameValue, final String newCloneEndVariableNameValue, final String stageVariableNameValue, final String displaySetVariableNameValue, final String spriteCloneTrackerArrayValue, final String eventManagerRefValue) {
		if(isToDelete_) {
			return true;
		}
		finishCloneMethodNameForCloneMethodInStageValue_ = finishCloneMethodNameValue;
		newCloneStartVariableNameForCloneMethodInStageValue_ = newCloneStartVariableNameValue;
		newCloneEndVariableNameForCloneMethodInStageValue_ = newCloneEndVariableNameValue;
		stageVariableNameForCloneMethodInStageValue_ = stageVariableNameValue;
		displaySetVariableNameForCloneMethodInStageValue_ = displaySetVariableNameValue;
		spriteCloneTrackerArrayForCloneMethodInStageValue_ = spriteCloneTrackerArrayValue;
		eventManagerRefForCloneMethodInStageValue_ = eventManagerRefValue;
		target.print("clone");
		target.print(getVarName());
		target.print("At(original,x, y, clockAngle, scale, rotateStyle, isVisible, costumeIndex) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		// The positioned form hands all seven values to cloneNewAfterAt; the plain form below uses
		// cloneNewAfter with no arguments.
		target.print("let cloneSpriteHandler = original.");
		target.print("spriteHandler_");
		target.print(".cloneNewAfterAt(x, y, clockAngle, scale, rotateStyle, isVisible, costumeIndex); ");
		target.newLine();
		// The tail variable is printed three times as one chained statement, with a line break
		// before the second equals sign; the statement continues because the next line begins with
		// an operator. JavaScript evaluates the constructor first, with the old tail as previous.
		// It then stores the new instance in the tail variable and in newClone, so the clone is
		// appended and becomes the new tail.
		target.print("let newClone = ");
		target.print(getNewCloneEndVariableNameForCloneMethodInStageValue());
		target.newLine();
		target.print("    = new ");
		target.print(getClassName());
		target.print("(cloneSpriteHandler, original,");
		target.print(getStageVariableNameForCloneMethodInStageValue());
		target.print(", ");
		target.print(getEventManagerRefForCloneMethodInStageValue());
		target.print(", ");
		target.print(getNewCloneEndVariableNameForCloneMethodInStageValue());
		target.print(");");
		target.newLine();
		// this here refers to the object these methods are printed into. The finish method named
		// by the caller must exist on that object.
		target.print("this.");
		target.print(getFinishCloneMethodNameForCloneMethodInStageValue());
		target.print("(newClone, ");
		target.pint(getSpriteIndex());
		target.print(");");
		target.newLine();
		target.print("return newClone; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("clone");
		target.print(getVarName());
		target.print("(original) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let cloneSpriteHandler = original.");
		target.print("spriteHandler_");
		target.print(".cloneNewAfter(); ");
		target.newLine();
		target.print("let newClone = ");
		target.print(getNewCloneEndVariableNameForCloneMethodInStageValue());
		target.newLine();
		target.print("    = new ");
		target.print(getClassName());
		target.print("(cloneSpriteHandler, original,");
		target.print(getStageVariableNameForCloneMethodInStageValue());
		target.print(", ");
		target.print(getEventManagerRefForCloneMethodInStageValue());
		target.print(", ");
		target.print(getNewCloneEndVariableNameForCloneMethodInStageValue());
		target.print(");");
		target.newLine();
		target.print("this.");
		target.print(getFinishCloneMethodNameForCloneMethodInStageValue());
		target.print("(newClone, ");
		target.pint(getSpriteIndex());
		target.print(");");
		target.newLine();
		target.print("return newClone; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		return false;
	}
	private final String getFinishCloneMethodNameForCloneMethodInStageValue() {
		return finishCloneMethodNameForCloneMethodInStageValue_;
	}
	private final String getNewCloneStartVariableNameForCloneMethodInStageValue() {
		return newCloneStartVariableNameForCloneMethodInStageValue_;
	}
	private final String getNewCloneEndVariableNameForCloneMethodInStageValue() {
		return newCloneEndVariableNameForCloneMethodInStageValue_;
	}
	private final String getStageVariableNameForCloneMethodInStageValue() {
		return stageVariableNameForCloneMethodInStageValue_;
	}
	private final String getDisplaySetVariableNameForCloneMethodInStageValue() {
		return displaySetVariableNameForCloneMethodInStageValue_;
	}
	private final String getSpriteCloneTrackerArrayForCloneMethodInStageValue() {
		return spriteCloneTrackerArrayForCloneMethodInStageValue_;
	}
	private final String getEventManagerRefForCloneMethodInStageValue() {
		return eventManagerRefForCloneMethodInStageValue_;
	}

	/**
	 * Prints a braced block that creates the first instance of this sprite: a costume array, a
	 * rotate style, and a chained assignment that stores the instance in three places. Returns
	 * true without printing when marked for deletion, otherwise false.
	 */
	public final boolean constructorRefOutputTo(final PrettyPrinter target, final String objectsVariableNameValue, final String stageVariableNameValue, final String displaySetVariableNameValue, final String originalSpritesArrayVariableNameValue, final String eventManagerRefValue) {
		if(isToDelete_) {
			return true;
		}
		objectsVariableNameForConstructorRefValue_ = objectsVariableNameValue;
		stageVariableNameForConstructorRefValue_ = stageVariableNameValue;
		displaySetVariableNameForConstructorRefValue_ = displaySetVariableNameValue;
		originalSpritesArrayVariableNameForConstructorRefValue_ = originalSpritesArrayVariableNameValue;
		eventManagerRefForConstructorRefValue_ = eventManagerRefValue;
		target.print("{");
		target.increaseIndent();
		target.newLine();
		{
			// The braces give the let declarations of costumes and rotateStyle their own block
			// scope. Blocks for several sprites can therefore sit in the same function without
			// redeclaring them.
			CostumeSetRenoir costumesLocal = getCostumes();
			costumesLocal.createCostumeArrayOutputTo(target, "costumes", true);
		}
		{
			// The normal flag is checked first. Example: with both flags true the style is
			// SP_NORMAL_ROTATE, and with both false it is SP_NO_ROTATE.
			boolean isNormalRotate = getIsInitialNormalRotateAsBoolean();
			if(isNormalRotate) {
				target.print("let rotateStyle = SP_NORMAL_ROTATE; ");
				target.newLine();
			}else {
				boolean isLeftRight = getIsInitialLeftRightRotateAsBoolean();
				if(isLeftRight) {
					target.print("let rotateStyle = SP_LEFT_RIGHT_ROTATE; ");
					target.newLine();
				}else {
					target.print("let rotateStyle = SP_NO_ROTATE; ");
					target.newLine();
				}
			}
		}
		// Chained assignment: the constructor runs first with the objects variable's old value as
		// previous. The new instance is then stored in the objects variable, in the originals
		// array at this sprite's index, and in this.<varName>_.
		target.print("this.");
		target.print(getVarName());
		target.print("_ = ");
		target.print(getOriginalSpritesArrayVariableNameForConstructorRefValue());
		target.print("[");
		target.pint(getSpriteIndex());
		target.print("] = ");
		target.print(getObjectsVariableNameForConstructorRefValue());
		target.print(" ");
		target.newLine();
		target.print(" = new ");
		target.print(getClassName());
		target.print("(");
		target.print(getDisplaySetVariableNameForConstructorRefValue());
		target.print(".");
		target.print("createNewSpriteHandler");
		target.print("(");
		// The stored starting values are written as literals into the handler creation call, in
		// the order x, y, angle, scale.
		target.pdouble(getInitialX());
		target.print(", ");
		target.pdouble(getInitialY());
		target.print(", ");
		target.pdouble(getInitialClockAngle());
		target.print(", ");
		target.pdouble(getInitialScale());
		target.print(", rotateStyle, ");
		target.pboolean(getInitialVisible());
		// Passing null as toClone makes the generated constructor take its non-clone branch:
		// isClone_ is false and fresh variables are declared.
		target.print(",costumes), null,");
		target.print(getStageVariableNameForConstructorRefValue());
		target.print(", ");
		target.print(getEventManagerRefForConstructorRefValue());
		target.print(", ");
		target.print(getObjectsVariableNameForConstructorRefValue());
		target.print(");");
		target.newLine();
		target.print("// To finish");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		return false;
	}
	private final String getObjectsVariableNameForConstructorRefValue() {
		return objectsVariableNameForConstructorRefValue_;
	}
	private final String getStageVariableNameForConstructorRefValue() {
		return stageVariableNameForConstructorRefValue_;
	}
	private final String getDisplaySetVariableNameForConstructorRefValue() {
		return displaySetVariableNameForConstructorRefValue_;
	}
	private final String getOriginalSpritesArrayVariableNameForConstructorRefValue() {
		return originalSpritesArrayVariableNameForConstructorRefValue_;
	}
	private final String getEventManagerRefForConstructorRefValue() {
		return eventManagerRefForConstructorRefValue_;
	}
}
