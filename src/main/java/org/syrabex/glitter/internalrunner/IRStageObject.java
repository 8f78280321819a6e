/*
 * Runs the stage as one object in the internal runner. It holds the backdrops, a process manager
 * for the stage's own scripts, the stage variables, a fixed array of base sprites and a list of
 * clones. Each quantum runs the stage processes, applies any pending backdrop switch, then updates
 * the base sprites from the highest index down, then the clones. Scene, stop and network
 * notifications fan out the same way: stage processes, then sprites, then clones. A backdrop
 * request only changes newCostumeIndex_ and records a change mark; the view is switched at the
 * next quantumUpdate.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPEventInfo;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.blueprint.BPStage;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.internalrunner.analytics.ObjectInfoI;
import org.syrabex.glitter.internalrunner.analytics.VariableInfoI;
import org.syrabex.glitter.internalrunner.blueprint.IRBlueprintEnvironment;
import org.syrabex.glitter.internalrunner.blueprint.IRProcessBuilder;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SceneProcessManager;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.thread.IRObjectProcessBuilderX;
import org.syrabex.glitter.internalrunner.thread.StageObjectPassUpdater;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class IRStageObject
  implements IRObjectI, GStageDetailsI, StageContainerI
{
  /**
   * Process manager for the stage's own scripts. It also serves as the stage's random number
   * source and gets its lifecycle notifications before any sprite.
   */
  private final ProcessManager     processes_;
  private final IRCostume[]        allCostumes_;
  /**
   * Index of the backdrop whose view was last set up on the stage. Only quantumUpdate moves it,
   * and it lags newCostumeIndex_ until the next quantum.
   */
  private int                      currentCostumeIndex_;
  /**
   * Requested backdrop index. Every setter writes it through updateNewCostumeIndex, and all
   * backdrop getters read it, so they report a request even before it is shown.
   */
  private int                      newCostumeIndex_;
  private final RunnerStage        stage_;
  private final FileRunnerVariables variables_;
  private final IRGlobals          globals_;
  private long                     startTime_;
  private final IRSpriteObject[]   spriteObjects_;
  private final IRObjectI.List     cloneList_;
  private final IRNetworkControl   netControl_;
  /**
   * Set on each backdrop request and cleared by getNewBackdropIndexOrNullAndClear, so a reader
   * sees each change once. If several requests come between reads, the reader sees only the last
   * one.
   */
  private CostumeIndex             markBackdropChangedIndex_  = null;
  private final ObjectIndex        objectIndex_;
  /**
   * Counter that only increases, starting at 0; bumpThreadValidityIndex returns the value after
   * the increment, so the first call gives 1.
   */
  private int                      threadValidityIndex_       = 0;
  private final GlobalIRThreadManager threadManager_;
  private final IREventManager     eventManager_;
  private final IRAudioManager     audioManager_;

  public int bumpThreadValidityIndex()
  {
    this.threadValidityIndex_++;
    return this.threadValidityIndex_;
  }

  public int getCurrentThreadValidityIndex()
  {
    return this.threadValidityIndex_;
  }

  public final GlobalIRThreadManager getThreadManager()
  {
    return this.threadManager_;
  }

  public final IREventManager getEventManager()
  {
    return this.eventManager_;
  }

  /**
   * Current and requested backdrop start at the given index, and the matching view is set up at
   * once. With an out-of-range index, costume 0 is shown instead and a debug line is printed, but
   * both index fields keep the given value. With no costumes at all, the stage backdrop is
   * cleared.
   */
  public IRStageObject(final ObjectIndex objectIndex,
                       final int numberOfSprites,
                       final FileRunnerVariables variables,
                       final IRGlobals globals,
                       final int numberOfScratchBlocks,
                       final BPEventInfo eventInfo,
                       final RunnerStage stage,
                       final BPCostume[] allCostumes,
                       final CostumeIndex currentCostumeIndex,
                       final IRAudioManager audioManager,
                       final IRNetworkControl netControl,
                       final IREventManager broadcastManager,
                       final GlobalIRThreadManager threadManager)
  {
    objectIndex_ = objectIndex;
    variables_ = variables;
    audioManager_ = audioManager;
    netControl_ = netControl;
    eventManager_ = broadcastManager;
    threadManager_ = threadManager;
    cloneList_ = new IRObjectI.List();
    spriteObjects_ = new IRSpriteObject[numberOfSprites];

    globals_ = globals;
    stage_ = stage;
    allCostumes_ = IRCostume.createArray(allCostumes, 2);
    this.currentCostumeIndex_ =
      this.newCostumeIndex_ = currentCostumeIndex.getIndex();

    // The stage's process manager is built from the number of script blocks and the event info;
    // stage scripts are added to it later by setupFromBlueprint.
    processes_ = new ProcessManager(numberOfScratchBlocks,
                                    eventInfo);

    // Range check on the initial index: for 3 costumes, indices 0 to 2 set up that view; 3 or -1
    // fall back to costume 0.
    if (newCostumeIndex_ < allCostumes_.length &&
        newCostumeIndex_ >= 0)
      allCostumes_[newCostumeIndex_].setupView(stage_);
    else if (allCostumes_.length > 0) {
      allCostumes_[0].setupView(stage_);
      Debug.println("Incorrect initial costume index:",
                    newCostumeIndex_);
    } else stage_.clearBackdrop();
    // The timer starts counting from when the stage object is constructed.
    resetTimer();
  }

  public void dumpVarsRequested()
  {
    logAllVariables(stage_.getMessageLog());
  }

  public void dumpStageVarsRequested()
  {
    logStageVariables(stage_.getMessageLog());
  }

  /**
   * Logs only the stage variables, giving the same output as dumpStageVarsRequested.
   */
  public void dumpMyVarsRequested()
  {
    logStageVariables(stage_.getMessageLog());
  }

  /**
   * Logs the stage first, then each base sprite in array order. Every sprite slot must already be
   * filled by setSpriteObject, because the loop calls into each entry.
   */
  public void logAllVariables(final SimpleLogger target)
  {
    target.log("Stage...");
    logVariables(target);
    target.log("Sprites...");
    for (final IRSpriteObject ob : spriteObjects_)
      ob.logVariables(target);
  }

  /**
   * A variable index carries the index of the object that owns it. If the owner is not this stage,
   * the lookup goes to that object's variables through the globals; otherwise it is served from
   * the stage's own variables.
   */
  public GRuntimeValue getRootFileVariable(final VariableIndex variableIndex)
  {
    if (variableIndex.getContainerIndex().isNotMatches(objectIndex_))
      return getGlobals().getObjectVariables(variableIndex.getContainerIndex()).getRootFileVariable(variableIndex);
    return variables_.getRootFileVariable(variableIndex);
  }

  /**
   * Same routing as the VariableIndex form, with the owner and the slot number passed separately.
   */
  public GRuntimeValue getRootFileVariable(final ObjectIndex objectIndex,
                                           final int variableIndex)
  {
    if (objectIndex.isNotMatches(objectIndex_))
      return getGlobals().getObjectVariables(objectIndex).getRootFileVariable(variableIndex);
    return variables_.getRootFileVariable(variableIndex);
  }

  public void logStageVariables(final SimpleLogger target)
  {
    target.log("Stage...");
    logVariables(target);
  }

  public ObjectIndex getContainerIndex()
  {
    return this.objectIndex_;
  }

  public GlitterAudioClipI playSound(final SoundIndex sound)
  {
    return this.audioManager_.playSound(sound);
  }

  public GlitterAudioClipI playSoundByName(final String soundName)
  {
    return audioManager_.playSoundByName(soundName);
  }

  /**
   * Read-and-clear: returns the last requested backdrop, or null if none was requested since the
   * previous call.
   */
  public CostumeIndex getNewBackdropIndexOrNullAndClear()
  {
    final CostumeIndex mark = markBackdropChangedIndex_;
    markBackdropChangedIndex_ = null;
    return mark;
  }

  public long getSystemFrame()
  {
    return globals_.getCurrentFrameNumber();
  }

  public long getCurrentFrameQuantumNumber()
  {
    return globals_.getCurrentQuantumNumber();
  }

  public long getDaysSince2000()
  {
    return globals_.getDaysSince2000();
  }

  public int getFoundHostsCount()
  {
    return netControl_.getFoundHostCount();
  }

  public boolean isClient()
  {
    return netControl_.isClient();
  }

  public boolean isServer()
  {
    return netControl_.isServer();
  }

  /**
   * Clones are held apart from the base sprite array and get their per-quantum updates and
   * notifications through the clone list.
   */
  void addCloneSprite(final IRSpriteObject clone)
  {
    cloneList_.addObject(clone);
  }

  public void setSceneIndex(final SceneIndex newIndex)
  {
    globals_.setSceneIndex(newIndex);
  }

  public boolean isShown()
  {
    return true;
  }

  public SceneIndex getSceneIndexOrNull()
  {
    return globals_.getCurrentSceneIndexOrNull();
  }

  public ObjectIndex getTriggerSourceIndexOrNull()
  {
    return globals_.getCurrentTriggerSourceIndexOrNull();
  }

  public double getOtherSpriteScale100(final BaseSpriteIndexType spriteIndex)
  {
    return stage_.getBaseSprite(spriteIndex).getScale100();
  }

  /**
   * Scans from the last slot down to the first, so if two sprites share a name, the one with the
   * higher index is returned. Returns null when no name matches.
   */
  public BaseSpriteIndexType getSpriteIndexOrNull(final String spriteName)
  {
    final IRSpriteObject[] spriteObjects             = spriteObjects_;
    for (int i = spriteObjects.length - 1; i >= 0; --i) {
      final IRSpriteObject s = spriteObjects[i];
      if (s.getSpriteName().equals(spriteName))
        return s.getMySpriteIndex();
    }
    return null;
  }

  /**
   * Reads costume details straight from the base sprite array, unlike the position and scale
   * queries, which go through the stage view's base sprite.
   */
  public int getOtherSpriteCostumeIndex(final BaseSpriteIndexType spriteIndex)
  {
    return spriteObjects_[spriteIndex.getValue()].getCostumeIndex();
  }

  public String getOtherSpriteCostumeName(final BaseSpriteIndexType spriteIndex)
  {
    return spriteObjects_[spriteIndex.getValue()].getCostumeName();
  }

  /**
   * Two builders take the blueprint's event definitions. One feeds a SceneProcessManager driven by
   * the global thread manager and the event manager's fire index source. The other feeds this
   * stage's own ProcessManager. Both share one pass updater tied to this stage, its processes and
   * its variables.
   */
  public void setupFromBlueprint(final BPStage bp,
                                 final IREventManager broadcastManager,
                                 final GlobalIRThreadManager threadManager)
  {
    final IRBlueprintEnvironment environment =
      new IRBlueprintEnvironment(this.globals_.getDefaultMaxTurboBlockCycles());

    final IRProcessBuilder builder =
      new IRProcessBuilder(this.processes_,
                           new IRBlueprintEnvironment(this.globals_.getDefaultMaxTurboBlockCycles()),
                           bp.getObjectIndex());
    // The pass updater is given the stage, its view, its process manager and its variables, so
    // that passes run from either builder act on this stage's state.
    final StageObjectPassUpdater passUpdater = 
                new StageObjectPassUpdater(this, this.stage_,
                                           this.processes_, this.variables_);
    final SceneProcessManager defaultStageProcessManager =
      new SceneProcessManager(threadManager,
                              passUpdater,
                              broadcastManager.getEventFireIndexSource());
    // The local builder gets this stage's object index and a condition that is always true. It
    // also follows the thread manager's setting on whether to use the latest engine.
    final IRObjectProcessBuilderX localProcessBuilder =
      new IRObjectProcessBuilderX(defaultStageProcessManager,
                                  threadManager.isUseLatestIREngine(),
                                  threadManager,
                                  broadcastManager,
                                  environment,
                                  objectIndex_,
                                  passUpdater,
                                  BooleanSource.ALWAYS_TRUE,
                                  false);

    final BPRootItem[] eventDefs = bp.getEventDefs();
    localProcessBuilder.include(eventDefs);

    builder.include(bp.getEventDefs());
  }

  public boolean isTouchingColour(final int colourRGB)
  {
    return false;
  }

  public boolean isColourTouchingColour(final int myRGB,
                                        final int otherRGB)
  {
    return false;
  }

  public String getUserName()
  {
    return "glitterx";
  }

  /**
   * The sprite index value is used directly as the array slot, so it must be below the sprite
   * count given to the constructor.
   */
  public void setSpriteObject(final IRSpriteObject object,
                              final BaseSpriteIndexType index)
  {
    spriteObjects_[index.getValue()] = object;
  }

  public IRSpriteObject getSpriteObject(final BaseSpriteIndexType spriteObjectIndex)
  {
    return spriteObjects_[spriteObjectIndex.getValue()];
  }

  /**
   * Cloning is delegated to the base sprite at that index. The new clone is expected to come back
   * through addCloneSprite.
   */
  public void requestCloneSprite(final BaseSpriteIndexType spriteObjectIndex)
  {
    spriteObjects_[spriteObjectIndex.getValue()].doFullClone();
  }

  public void requestNewSprite(final BaseSpriteIndexType spriteIndex,
                               final GRuntimeValue[] constructorArgs,
                               final CompileObjectMark opParseMark)
  {
    spriteObjects_[spriteIndex.getValue()].doConstructClone(constructorArgs,
                                                            opParseMark);
  }

  /**
   * Sets the timer's zero point to the current wall-clock time in milliseconds.
   */
  public void resetTimer()
  {
    startTime_ = System.currentTimeMillis();
  }

  /**
   * Elapsed time in seconds since the zero point; for example, a start 2500 ms ago gives 2.5.
   */
  public double getTimer()
  {
    return (System.currentTimeMillis() - startTime_) / 1000.0;
  }

  /**
   * The adjustment is in milliseconds and moves the zero point later, so the reading goes down: a
   * timer reading 5.0 drops to 3.0 after adjustTimer(2000). A negative value makes it read higher.
   */
  public void adjustTimer(final long adjustment)
  {
    startTime_ += adjustment;
  }

  public int getStageWidth()
  {
    return stage_.getStageWidth();
  }

  public int getStageHeight()
  {
    return stage_.getStageHeight();
  }

  public int getStageLeft()
  {
    return stage_.getStageLeft();
  }

  public int getStageRight()
  {
    return stage_.getStageRight();
  }

  public int getStageTop()
  {
    return stage_.getStageTop();
  }

  public int getStageBottom()
  {
    return stage_.getStageBottom();
  }

  public IRGlobals getGlobals()
  {
    return globals_;
  }

  public void logGeneralError(final String errorMessage,
                              final CompileObjectMark parseInfo)
  {
    stage_.errorRequested(errorMessage, parseInfo);
  }

  public void logMarkUpdate(final MarkIndex markIndex, final GRuntimeValue value)
  {
    stage_.markRequested(markIndex, value);
  }

  public double getRandomDouble(final double lower,
                                final double higher)
  {
    return processes_.getRandomDouble(lower, higher);
  }

  /**
   * Starts a timestep for the base sprites from the highest index down, then for the clones. The
   * stage's own processes are not touched here.
   */
  public void initiateTimestep(final ProcessControl control,
                               final int frameUpdateCount)
  {
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].initiateTimestep(control, frameUpdateCount);
    cloneList_.doInitiateTimestep(control, frameUpdateCount);
  }

  /**
   * Runs one quantum. Stage scripts run first, then a pending backdrop switch is applied, then
   * sprites and clones update. Because of this order, a switch requested by a stage script is
   * shown within the same quantum. Returns this stage.
   */
  public IRObjectI quantumUpdate(final int currentFrameQuantumIndex,
                                 final ProcessControl control,
                                 final int frameUpdateCount)
                                    throws ProcessException
  {
    processes_.primaryUpdateStage(currentFrameQuantumIndex, stage_,
                                  control, this, variables_);

    // Check if backdrop changed
    if (newCostumeIndex_ != currentCostumeIndex_) {
      // Only the requested view is set up, and the current index is then brought level with it, so
      // the view is rebuilt once per change rather than every quantum.
      allCostumes_[newCostumeIndex_].setupView(stage_);
      currentCostumeIndex_ = newCostumeIndex_;
    }

    // Base sprites update from the highest index down to 0, and clones update after all base
    // sprites.
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].quantumUpdate(currentFrameQuantumIndex, control,
                                      frameUpdateCount);

    cloneList_.doPrimaryTimestep(currentFrameQuantumIndex, control,
                                 frameUpdateCount);

    return this;
  }

  /**
   * Adds one entry for the stage under the fixed name "__STAGE__", holding a snapshot array of its
   * variable info. Each base sprite then adds its own entries, from the highest index down.
   */
  public void getObjectInfo(final SimpleVector<ObjectInfoI> store)
  {
    final SimpleVector<VariableInfoI> variables = new SimpleVector<VariableInfoI>();
    variables_.getVariableInfoInfo(variables);

    store.addElement(new ObjectInfoI.Standard("__STAGE__", false,
                                              variables.copyInto(new VariableInfoI[variables.size()])));
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].getObjectInfo(store);
  }

  /**
   * The network notifications from here down all follow one order: the stage's processes first,
   * then the base sprites from the highest index down, then the clones.
   */
  public void receiveServerCreated()
  {
    processes_.notifyOnServerStarted();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].receiveServerCreated();
    cloneList_.doSendServerCreated();
  }

  public void receiveServerFailed()
  {
    processes_.notifyOnServerFailed();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].receiveServerFailed();
    cloneList_.doSendServerFailed();
  }

  public void receiveClientCreated()
  {
    processes_.notifyOnClientStarted();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].receiveClientCreated();
    cloneList_.doSendClientCreated();
  }

  public void receiveClientFailed()
  {
    processes_.notifyOnClientFailed();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].receiveClientFailed();
    cloneList_.doSendClientFailed();
  }

  public void sendServerLost()
  {
    processes_.notifyOnServerLost();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].sendServerLost();
    cloneList_.doSendServerLost();
  }

  public void sendClientFound()
  {
    processes_.notifyOnClientFound();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].sendClientFound();
    cloneList_.doSendClientFound();
  }

  public void sendClientLost()
  {
    processes_.notifyOnClientLost();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].sendClientLost();
    cloneList_.doSendClientLost();
  }

  public void sendBackdropChanged(final CostumeIndex index)
  {
    globals_.getCurrentSceneIndexOrNull();

    // The new backdrop index is passed to stage scripts first, then to sprites and clones, in the
    // same order as the network notifications.
    processes_.notifyOnBackdropChanged(index);
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].sendBackdropChanged(index);
    cloneList_.doSendBackdropChanged(index);
  }

  @Deprecated
  public void receiveSceneRootInitiate(final SceneIndex sceneIndex,
                                       final int displayFrameIndex)
  {
  }

  /**
   * Queues the scene start on the event manager rather than running it here; the display frame
   * index goes with it.
   */
  public void receiveSceneStart(final SceneIndex sceneIndex,
                                final int displayFrameIndex)
  {
    eventManager_.queueStartScene(sceneIndex, displayFrameIndex);
  }

  /**
   * Prepares this stage for a new scene. Clones are removed, the scene's initial backdrop is
   * requested, and each base sprite is set up in ascending index order with the shared event and
   * thread managers.
   */
  public void setupForScene(final SceneIndex sceneIndex,
                            final BPScene sceneData)
  {
    cloneList_.removeAllCloned();
    // The scene's initial backdrop index is sanitised and recorded as a change, so it is displayed
    // at the next quantumUpdate.
    setBackdropIndex(sceneData.getInitialBackdropIndex());
    final int baseSpriteCount = spriteObjects_.length;
    for (int i = 0; i < baseSpriteCount; ++i) {
      final IRSpriteObject baseSprite = spriteObjects_[i];
      baseSprite.setupForScene(sceneData,
                               eventManager_,
                               threadManager_);
    }
  }

  @Deprecated
  public void receiveSceneSetupOrStop(final SceneIndex sceneIndex)
  {
  }

  /**
   * Runs in a different order from the network notifications. Clones are removed first, then base
   * sprites get the bucket from the highest index down, and the stage's own processes are notified
   * last.
   */
  public void receiveSceneSetupOrStopWithBucket(final SceneIndex sceneIndex,
                                                final ProcessManager.ProcessActivationBucket activationBucket)
  {
    cloneList_.doReceiveRemoveClones();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].receiveSceneSetupOrStopWithBucket(sceneIndex, activationBucket);
    processes_.notifyOnSceneSetupOrStopWithBucket(sceneIndex, activationBucket);
  }

  public void receiveRemoveClones()
  {
    cloneList_.doReceiveRemoveClones();
  }

  /**
   * Valid indices run from 0 to one less than the number of costumes; with no costumes, every
   * index is invalid.
   */
  public boolean isValidCostumeIndex(final int index)
  {
    if (index < 0 || index >= allCostumes_.length)
      return false;
    return true;
  }

  /**
   * Stops scripts everywhere: the stage's processes, every base sprite and then every clone.
   */
  public void receiveStopAllScripts()
  {
    processes_.stopAll();
    for (int i = spriteObjects_.length - 1; i >= 0; --i)
      spriteObjects_[i].receiveStopAllScripts();
    cloneList_.doReceiveStopAllScripts();
  }

  /**
   * Stops only the stage's own processes; sprites and clones keep running.
   */
  public void stopObjectScriptsRequested()
  {
    processes_.stopAll();
  }

  /**
   * Advances from the requested index, not the displayed one, so two calls in one quantum move two
   * steps. The index wraps: with 3 backdrops, a request at 2 gives 3, which is reset to 0.
   */
  public void nextBackdropRequested()
  {
    int nextIndex = newCostumeIndex_ + 1;
    if (nextIndex >= allCostumes_.length)
      nextIndex = 0;
    updateNewCostumeIndex(nextIndex);
  }

  /**
   * Single point that writes the requested index and the change mark together, so each setter
   * keeps them in step.
   */
  private final void updateNewCostumeIndex(final int index)
  {
    newCostumeIndex_ = index;
    markBackdropChangedIndex_ = new CostumeIndex(index);
  }

  /**
   * The raw index is passed through GlitterUtils.sanatiseCostumeIndex with the backdrop count
   * before it is recorded.
   */
  public void setBackdropIndex(final int newIndex)
  {
    updateNewCostumeIndex(GlitterUtils.sanatiseCostumeIndex(newIndex,
                                                            allCostumes_.length));
  }

  public void setBackdropIndex(final CostumeIndex newIndex)
  {
    updateNewCostumeIndex(GlitterUtils.sanatiseCostumeIndex(newIndex.getIndex(),
                                                            allCostumes_.length));
  }

  /**
   * The name reflects the requested backdrop, which may not be displayed until the next quantum.
   */
  public String getBackdropName()
  {
    return IRCostume.getCostumeName(allCostumes_, newCostumeIndex_);
  }

  public void setInitialBackdropToNext()
  {
    nextBackdropRequested();
  }

  public void setBackdropByName(final String costumeName,
                                final CompileObjectMark parseMark)
  {
    // The lookup returns a negative value when no backdrop has that name.
    final int costumeIndex = IRCostume.getCostumeIndexByName(costumeName,
                                                             allCostumes_,
                                                             1);
    // An unknown name leaves the backdrop unchanged and reports an error to the stage view with
    // the script's parse mark.
    if (costumeIndex >= 0)
      updateNewCostumeIndex(costumeIndex);
    else logGeneralError("Unknown backdrop:" + costumeName,
                         parseMark);
  }

  public long getRandomInt(final long lower,
                           final long higherInclusive)
  {
    return processes_.getRandomInt(lower, higherInclusive);
  }

  public double getRandom()
  {
    return processes_.getRandom();
  }

  public double getMouseX()
  {
    return stage_.getMouseX();
  }

  public double getMouseY()
  {
    return stage_.getMouseY();
  }

  /**
   * This getter, getCostumeIndex and getBackdropIndex all return the requested index rather than
   * the one currently displayed.
   */
  public int getThisCostumeIndex()
  {
    return newCostumeIndex_;
  }

  public boolean isKeyPressed(final String keyValue)
  {
    return stage_.isKeyPressed(keyValue);
  }

  public boolean isMousePressed()
  {
    return stage_.isMousePressed();
  }

  public String getLastAnswer()
  {
    Thread.dumpStack();

    return "";
  }

  /**
   * The stage has no geometry of its own, so sprite-style queries get fixed answers. Position,
   * heading, angle and distances are 0, size is 100, and point, mouse and sprite touches are true.
   * Edge and colour touches are false.
   */
  public double getThisSpriteX()
  {
    return 0.0;
  }

  public double getThisSpriteY()
  {
    return 0.0;
  }

  public double getThisSpriteHeading()
  {
    return 0.0;
  }

  public double getThisSpriteAngle()
  {
    return 0.0;
  }

  public String getCostumeName()
  {
    return IRCostume.getCostumeName(allCostumes_, newCostumeIndex_);
  }

  public double getThisSpriteSize100()
  {
    return 100.0;
  }

  public boolean isTouchingPoint(final double xValue,
                                 final double yValue)
  {
    return true;
  }

  public boolean isTouchingMouse()
  {
    return true;
  }

  public boolean isTouchingEdge()
  {
    return false;
  }

  public boolean isClone()
  {
    return false;
  }

  public double getDistanceToMouse()
  {
    return 0.0;
  }

  public double getDistanceToSprite(final BaseSpriteIndexType taretObjectIndex)
  {
    return 0.0;
  }

  public boolean isTouchingSprite(final BaseSpriteIndexType taretObjectIndex)
  {
    return true;
  }

  public boolean isTouchingSprite(final String spriteName,
                                  final CompileObjectMark parseInfo)
  {
    return true;
  }

  public double getDistanceToSprite(final String spriteName)
  {
    return 0.0;
  }

  public int getCostumeIndex()
  {
    return newCostumeIndex_;
  }

  public int getBackdropIndex()
  {
    return newCostumeIndex_;
  }

  /**
   * Other sprites' position, heading and angle are read from the stage view's base sprite for that
   * index, not from the sprite array.
   */
  public double getOtherSpriteX(final BaseSpriteIndexType spriteIndex)
  {
    return stage_.getBaseSprite(spriteIndex).getThisSpriteX();
  }

  public double getOtherSpriteY(final BaseSpriteIndexType spriteIndex)
  {
    return stage_.getBaseSprite(spriteIndex).getThisSpriteY();
  }

  public double getOtherSpriteHeading(final BaseSpriteIndexType spriteIndex)
  {
    return stage_.getBaseSprite(spriteIndex).getThisSpriteHeading();
  }

  public double getOtherSpriteNormalAngle(final BaseSpriteIndexType spriteIndex)
  {
    return stage_.getBaseSprite(spriteIndex).getThisSpriteNormalAngle();
  }

  /**
   * The stage always reports no global scene sprite id.
   */
  public GlobalSceneSpriteIndex getMyGlobalObjectUIDOrNull()
  {
    return null;
  }

  public void logVariables(final SimpleLogger target)
  {
    variables_.logStates(target);
  }

  public GRuntimeValue getFileVariableForWrite(
    final VariableIndex variableIndex,
    final CompileObjectMark readParseMark)
  {
    Thread.dumpStack();

    // Uses the same ownership routing as getRootFileVariable: variables owned by another object
    // come from that object's variable store.
    if (variableIndex.getContainerIndex().isNotMatches(objectIndex_))
      return getGlobals().getObjectVariables(variableIndex.getContainerIndex()).getRootFileVariable(variableIndex);
    return variables_.getRootFileVariable(variableIndex);
  }

  @Override
  public GRuntimeValue getVariableForWrite(final VariableSetIndex variableSetIndex,
                                           final int variableIndex,
                                           final CompileObjectMark readParseMark)
  {
    Thread.dumpStack();

    // Variable-set lookups go straight to the stage's own variables; there is no routing by owner
    // here.
    return variables_.getFileVariableForWrite(variableSetIndex, variableIndex, readParseMark);
  }

  @Override
  public GRuntimeValue getVariableForRead(final VariableSetIndex variableSetIndex,
                                          final int variableIndex,
                                          final CompileObjectMark readParseMark)
  {
    Thread.dumpStack();

    return variables_.getFileVariableForRead(variableSetIndex, variableIndex, readParseMark);
  }
}
