/*
 * Collects the click handlers and scene-start code blocks of one scene object, and writes the
 * JavaScript that registers them inside an event method, in one form for sprites and one for the
 * stage. Both forms first record the current scene index and define a stillValid closure. They
 * then emit every click handler's declaration, then a threadManager variable and every scene-start
 * block's create-and-run code. Any child whose output method returns true is removed from its
 * list, so the lists shrink as items are marked.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class SceneObjectEventsRenoir {

  /* Constructors */


  public SceneObjectEventsRenoir() {
    return ;
  }


  /* Creation Methods */


  public final boolean outputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
    return false;
  }


  /* Groundlying Code */


  public final void reset() { sceneStartCodeValues_.removeAllElements(); onClicksValues_.removeAllElements(); return; }


  public final void markForDeletion() { isToDelete_=true; return; }


  /* Parameters */


  public final SimpleVector<OnSceneStartXRenoir> getSceneStartCodeValues() { return sceneStartCodeValues_; }
  /**
   * Appends with no duplicate check, so adding the same block twice emits its code twice.
   */
  public final void addSceneStartCode(OnSceneStartXRenoir value) { sceneStartCodeValues_.addElement(value); return; }
  public final void addSceneStartCodeFrom(SimpleVector<OnSceneStartXRenoir> source) { sceneStartCodeValues_.addElements(source); return; }
  public final void addSceneStartCodeArray(OnSceneStartXRenoir[] source) { sceneStartCodeValues_.addElements(source); return; }
  /**
   * Returns the live list, not a copy, so changes made through it affect what the output methods
   * emit.
   */
  public final SimpleVector<OnClickRenoir> getOnClicksValues() { return onClicksValues_; }
  public final void addOnClicks(OnClickRenoir value) { onClicksValues_.addElement(value); return; }
  public final void addOnClicksFrom(SimpleVector<OnClickRenoir> source) { onClicksValues_.addElements(source); return; }
  public final void addOnClicksArray(OnClickRenoir[] source) { onClicksValues_.addElements(source); return; }


  /* Sub-Block Creation Methods */


  public final OnSceneStartXRenoir addSceneStartCodeSubBlock(int index, CodeBlockXGroup code) {
    // Builds the child from the index and code, appends it after any existing children, and
    // returns it so the caller can keep configuring it. Emission follows insertion order.
    OnSceneStartXRenoir created = new OnSceneStartXRenoir(index, code);
    sceneStartCodeValues_.addElement(created);
    return created;
  }


  public final void addSceneStartCodeSubBlockDirect(OnSceneStartXRenoir created) {
    sceneStartCodeValues_.addElement(created);
    return ;
  }


  public final OnClickRenoir addOnClicksSubBlock(int index, CodeBlockXGroup code) {
    OnClickRenoir created = new OnClickRenoir(index, code);
    onClicksValues_.addElement(created);
    return created;
  }


  public final void addOnClicksSubBlockDirect(OnClickRenoir created) {
    onClicksValues_.addElement(created);
    return ;
  }


  /* Convenience Output Functions */


  public final boolean spriteEventMethodCodeOutputTo(PrettyPrinter target, String sceneIndexVariableAccessFromSpriteValue) {
    if (isToDelete_) { return true; }
    // Stored in a field and read back through the private getter; the value stays until the next
    // call.
    sceneIndexVariableAccessFromSpriteForSpriteEventMethodCodeValue_ = sceneIndexVariableAccessFromSpriteValue;
    // The scene index is captured when the event method runs, and stillValid later compares it
    // with the sprite's live value. Handlers created for scene 2 therefore stop being valid once
    // the index moves to 3.
    target.print("let currentSceneIndex = this."); target.print(getSceneIndexVariableAccessFromSpriteForSpriteEventMethodCodeValue()); target.print("; "); target.newLine();
    target.print("let self = this; "); target.newLine();
    // Validity also requires calling the sprite's isStillValidFunction_ to return a truthy value.
    target.print("let stillValid = function() { return currentSceneIndex===self."); target.print(getSceneIndexVariableAccessFromSpriteForSpriteEventMethodCodeValue()); target.print(" && self."); target.print(("isStillValidFunction_")); target.print("(); }; "); target.newLine();
    {
      // A child whose output returns true is nulled in place rather than removed, so k and the
      // size n read at the start stay aligned. The list is compacted once after the pass, and only
      // if something was cleared.
      boolean atLeastOneToBeDeleted = false;
      SimpleVector<OnClickRenoir> vec = getOnClicksValues();
      for (int k=0, n=vec.size(); k<n; k++) {
      OnClickRenoir specifics = vec.get(k);
      // In the sprite form the owner is this, the sprite handler is this.spriteHandler_ and the
      // event manager is this.eventManager_.
      if (specifics.constructorDeclarationOutputTo(target, ("this"), ("this.spriteHandler_"), ("this.eventManager_"), ("stillValid"))) {
        vec.clearElement(k); atLeastOneToBeDeleted = true;
      }
      }
      if (atLeastOneToBeDeleted) {
        vec.removeAllNullElements();
      }
    }
    // Declared between the two loops, so it is written only after all click declarations. Here it
    // comes from the stage's thread manager.
    target.print("let threadManager = "); target.print(("this.stage_")); target.print("."); target.print(("threadManager_")); target.print("; "); target.newLine();
    {
      boolean atLeastOneToBeDeleted = false;
      SimpleVector<OnSceneStartXRenoir> vec = getSceneStartCodeValues();
      for (int k=0, n=vec.size(); k<n; k++) {
      OnSceneStartXRenoir specifics = vec.get(k);
      // Each scene-start block is passed the threadManager variable and this.spriteHandler_.
      if (specifics.createAndRunOutputTo(target, ("threadManager"), ("this.spriteHandler_"))) {
        vec.clearElement(k); atLeastOneToBeDeleted = true;
      }
      }
      if (atLeastOneToBeDeleted) {
        vec.removeAllNullElements();
      }
    }
    return false;
  }


  private final String getSceneIndexVariableAccessFromSpriteForSpriteEventMethodCodeValue() {
    return sceneIndexVariableAccessFromSpriteForSpriteEventMethodCodeValue_;
  }


  /**
   * In the stage form, the validity check compares against the selfReference expression's scene
   * index and has no extra sprite check.
   */
  public final boolean stageEventMethodCodeOutputTo(PrettyPrinter target, String sceneIndexVariableAccessFromStageValue, String selfReferenceValue) {
    if (isToDelete_) { return true; }
    sceneIndexVariableAccessFromStageForStageEventMethodCodeValue_ = sceneIndexVariableAccessFromStageValue;
    selfReferenceForStageEventMethodCodeValue_ = selfReferenceValue;
    target.print("let currentSceneIndex = this."); target.print(getSceneIndexVariableAccessFromStageForStageEventMethodCodeValue()); target.print("; "); target.newLine();
    target.print("let stillValid = function() { return currentSceneIndex==="); target.print(getSelfReferenceForStageEventMethodCodeValue()); target.print("."); target.print(getSceneIndexVariableAccessFromStageForStageEventMethodCodeValue()); target.print("; }; "); target.newLine();
    {
      boolean atLeastOneToBeDeleted = false;
      SimpleVector<OnClickRenoir> vec = getOnClicksValues();
      for (int k=0, n=vec.size(); k<n; k++) {
      OnClickRenoir specifics = vec.get(k);
      // This is passed as both the owner and the sprite handler here, where the sprite form passes
      // this.spriteHandler_ as the second argument.
      if (specifics.constructorDeclarationOutputTo(target, ("this"), ("this"), ("this.eventManager_"), ("stillValid"))) {
        vec.clearElement(k); atLeastOneToBeDeleted = true;
      }
      }
      if (atLeastOneToBeDeleted) {
        vec.removeAllNullElements();
      }
    }
    target.print("let threadManager = "); target.print(("this.threadManager_")); target.print("; "); target.newLine();
    {
      boolean atLeastOneToBeDeleted = false;
      SimpleVector<OnSceneStartXRenoir> vec = getSceneStartCodeValues();
      for (int k=0, n=vec.size(); k<n; k++) {
      OnSceneStartXRenoir specifics = vec.get(k);
      // Scene-start blocks get this.displaySet_ where the sprite form passes this.spriteHandler_.
      if (specifics.createAndRunOutputTo(target, ("threadManager"), ("this.displaySet_"))) {
        vec.clearElement(k); atLeastOneToBeDeleted = true;
      }
      }
      if (atLeastOneToBeDeleted) {
        vec.removeAllNullElements();
      }
    }
    return false;
  }


  private final String getSceneIndexVariableAccessFromStageForStageEventMethodCodeValue() {
    return sceneIndexVariableAccessFromStageForStageEventMethodCodeValue_;
  }


  private final String getSelfReferenceForStageEventMethodCodeValue() {
    return selfReferenceForStageEventMethodCodeValue_;
  }


  /* Private Data */


  private boolean isToDelete_ = false;
  /**
   * Created once and never reassigned; reset empties both lists but leaves the deletion flag
   * alone.
   */
  private final SimpleVector<OnSceneStartXRenoir> sceneStartCodeValues_ = new SimpleVector<OnSceneStartXRenoir>();
  private final SimpleVector<OnClickRenoir> onClicksValues_ = new SimpleVector<OnClickRenoir>();
  /**
   * These three fields hold the strings from the most recent emission call; each is null until its
   * method first runs.
   */
  private String sceneIndexVariableAccessFromSpriteForSpriteEventMethodCodeValue_ ;
  private String sceneIndexVariableAccessFromStageForStageEventMethodCodeValue_ ;
  private String selfReferenceForStageEventMethodCodeValue_ ;

}
