/*
 * Runs one sprite instance in the internal runner. It is either a base sprite built from its
 * BPSprite blueprint, or a clone that shares the base's blueprint, costume array, stage and audio
 * manager but has its own variables, process manager and view. Construction registers a base
 * sprite with the stage container and compiles the blueprint's event definitions into process
 * managers. setupForScene later adds scene-specific processes and may spawn clones. The runner
 * calls initiateTimestep to pass clicks on to the scene process managers, and quantumUpdate to
 * advance processes_ until the sprite is flagged for deletion, a one-way flag that only clones
 * ever set.
 */
package org.syrabex.glitter.internalrunner;

import onion.fx.SimpleActionFX;

import org.syrabex.glitter.blueprint.BPConstructorDef;
import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPEventInfo;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPRotationStyle;
import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.blueprint.BPSceneRootItem;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.BPSceneToBaseSpriteConnection;
import org.syrabex.glitter.blueprint.BPSprite;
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
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.thread.IRObjectPassUpdater;
import org.syrabex.glitter.internalrunner.thread.IRObjectProcessBuilderX;
import org.syrabex.glitter.internalrunner.thread.IRSceneSpriteProcessBuilderX;
import org.syrabex.glitter.internalrunner.thread.SpriteObjectPassUpdater;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Implements both the script-facing object interface and the sprite container interface; most
 * query methods simply delegate to the view, the stage, the stage container, globals or the
 * process manager.
 */
public final class IRSpriteObject implements IRObjectI,SpriteContainerI
{
	private final RunnerSprite runnerSprite_; //sprite presentation to UI
	private final ProcessManager processes_;
	private boolean toBeDeleted_=false;//Flags sprite is invalid/being removed
	private final IRSpriteObject parentBaseSpriteIfCloneMaybeNull_;//base sprite when this is a clone, else null
	private final IRCostume[] allCostumes_;//costumes images/sizing/etc
	private int currentCostumeIndex_;//current costume index
	private final RunnerStage stage_;//parent stage
	final FileRunnerVariables variables_;//muli level variables
	private final IRGlobals globals_;//global file variables/info/dump
	private final IRStageObject stageContainer_;//stage implementation of commands
	private final BaseSpriteIndexType mySpriteIndex_;//sprite type index, same for clones
	/**
	 * Set through setSceneObjectUID; baseCreateClone hands the current value to each new clone, so
	 * a clone starts with its source's UID until it is given its own.
	 */
	private GlobalSceneSpriteIndex globalSceneObjectIndex_;
	private final IRObjectPassUpdater asPassHandler_;//basic client of sprite environment
	private final BPSprite spriteBP_;//spriteBased on this
	/**
	 * Starts at 0 and changes only through bumpThreadValidityIndex, so the first bump returns 1.
	 */
	private int threadValidityIndex_=0;
	/**
	 * Assigned at the end of neoSetupFromBlueprint; it is replaced each time the blueprint setup
	 * runs, and initiateTimestep skips it while it is null.
	 */
	private SceneProcessManager defaultSpriteProcessManagerX_;
	private SceneProcessManager sceneSpriteProcessManager_;//this will be dropped/replaced as needed or not used
	/**
	 * Taken from the constructor argument for a base sprite and copied by reference into every
	 * clone.
	 */
	private final IRAudioManager audioManager_;
	
	/**
	 * Uses the event and thread managers held by the stage container, because a clone is created
	 * without them being passed in. The returned builder lets fullConstructCloneImpl add
	 * constructor processes to the same manager.
	 */
	private IRObjectProcessBuilderX setupCloneFromBaseBlueprint()
		{//part of setupBlueprint() := base sprite object has BPSprite as base,scene objects have assigned BPSprite as base BUT each type may have other differences
			return neoSetupFromBlueprint(spriteBP_,stageContainer_.getEventManager(),stageContainer_.getThreadManager());
		}

	@Override
	public ObjectIndex getContainerIndex()
		{
			return mySpriteIndex_.getRelatedObjectIndex();
		}
	
	/**
	 * Assignment order matters: neoSetupFromBlueprint reads globals_, mySpriteIndex_, processes_
	 * and asPassHandler_, so they must all be set before the call near the end.
	 */
	public IRSpriteObject(
		RunnerSprite runnerSprite,
		FileRunnerVariables variables,
		IRGlobals globals,
		BPSprite spriteBP,
		RunnerStage stage,
		IRStageObject stageContainer,
		IREventManager broadcastManager,
		IRAudioManager audioManager,
		GlobalIRThreadManager threadManager)//setup Base sprite CLONES use specific constructor
		{
			audioManager_=audioManager;
			spriteBP_=spriteBP;
			
			BaseSpriteIndexType mySpriteIndex=spriteBP.getSpriteIndex();
			int numberOfScratchBlocks=spriteBP.getNumberOfProcedures();
			BPEventInfo eventInfo=spriteBP.getEventInfo();
			BPCostume[] allCostumes=spriteBP.getCostumeBuilds();
			int currentCostumeIndex=spriteBP.getInitialCostumeIndex();
			
			mySpriteIndex_=mySpriteIndex;
			runnerSprite_=runnerSprite;
			variables_=variables;
			globals_=globals;
			stage_=stage;
			
			stageContainer_=stageContainer;
			// The costume array built here is the one clones receive by reference in the clone
			// constructor, so a change to an IRCostume is seen by the base sprite and all of its
			// clones.
			allCostumes_=IRCostume.createArray(allCostumes,2);//shared
			currentCostumeIndex_=currentCostumeIndex;
			
			// A null parent is what marks this object as a base sprite for isClone,
			// markToBeDeleted and checkValid.
			parentBaseSpriteIfCloneMaybeNull_=null; //base sprite.
			processes_=new ProcessManager(numberOfScratchBlocks,eventInfo);
			// Created before neoSetupFromBlueprint because each new SceneProcessManager receives
			// asPassHandler_.
			asPassHandler_=new SpriteObjectPassUpdater(this,runnerSprite_,processes_,variables);
			// With an empty costume array there is no view to set up and boundArray is never
			// called.
			if(allCostumes_.length>0)
				{
					final IRCostume costume=allCostumes_[GlitterUtils.boundArray(allCostumes_,currentCostumeIndex_)];
					costume.setupView(runnerSprite);
				}
			// Registers this object under its sprite index before any processes exist, so
			// requestCloneSprite and requestNewSprite can find it by index.
			stageContainer.setSpriteObject(this,mySpriteIndex);//stage setup 
			// The returned builder is discarded here; base sprites get no constructor processes.
			neoSetupFromBlueprint(spriteBP_,broadcastManager,threadManager);
			setupRotationStyleFromBlueprint(spriteBP_);
		}
	
	public String getSpriteName()
		{
			return(spriteBP_.getSpriteGeneralName());
		}
	
	/**
	 * Increments first and then returns the new value, so successive calls give 1, 2, 3 and so on.
	 */
	public int bumpThreadValidityIndex()
		{
			threadValidityIndex_++;
			return(threadValidityIndex_);
		}
	
	public int getCurrentThreadValidityIndex()
		{
			return(threadValidityIndex_);
		}



	/**
	 * The connection for this sprite's index decides which of the three callbacks runs: hide the
	 * view, set this object up from the scene data, or make a clone and set that up.
	 */
	public void setupForScene(BPScene sceneData,IREventManager broadcastManager,GlobalIRThreadManager threadManager)
		{
			BPSceneToBaseSpriteConnection baseSpriteConnection=sceneData.getBaseSpriteConnection(mySpriteIndex_);
			baseSpriteConnection.getSceneSpriteDetails(new BPSceneToBaseSpriteConnection.SceneSpriteUser()
				{
					@Override
					public void setSpriteNotUsed()
						{//baseSprite *should* be local clone
							// Only hides the view; processes already built keep their state.
							IRSpriteObject.this.runnerSprite_.setVisible(false);//local copy
						}
					@Override
					public void setBaseSpriteSetup(BPSceneSprite spriteDetails)
						{//baseSprite==>should be local clone !!!!(not the base sprite)
							IRSpriteObject.this.setupAsSceneObject(spriteDetails,broadcastManager,threadManager);
						}
					@Override
					public void addCloneSpriteSetup(BPSceneSprite spriteDetails)
						{//clones have been reset
							// fullCloneImpl has already given the clone its blueprint processes
							// and added it to the stage, so setupAsSceneObject adds the scene
							// events on top of them.
							IRSpriteObject clone = IRSpriteObject.this.fullCloneImpl();
							clone.setupAsSceneObject(spriteDetails,broadcastManager,threadManager);
						}
				});//end
		}
	
	@Override
	public GRuntimeValue getRootFileVariable(ObjectIndex objectIndex,int variableIndex)
		{
			// Variables owned by another object are fetched from that object's variable set in
			// globals. Because clones share mySpriteIndex_ with their base, a clone reading its
			// own index gets its own copied variables_.
			if(objectIndex.isNotMatches(mySpriteIndex_.getRelatedObjectIndex()))
				{
					return(getGlobals().getObjectVariables(objectIndex).getRootFileVariable(variableIndex));
				}
			else
				{
					return(variables_.getRootFileVariable(variableIndex));
				}
		}

	@Override
	public GRuntimeValue getRootFileVariable(VariableIndex variableIndex)
		{
			// Same routing as the ObjectIndex overload, with the owning object taken from the
			// VariableIndex's container.
			if(variableIndex.getContainerIndex().isNotMatches(mySpriteIndex_.getRelatedObjectIndex()))
				{
					return(getGlobals().getObjectVariables(variableIndex.getContainerIndex()).getRootFileVariable(variableIndex));
				}
			else
				{
					return(variables_.getRootFileVariable(variableIndex));
				}
		}

	public BaseSpriteIndexType getMySpriteIndex()
		{
			return mySpriteIndex_;
		}
	


	@Override
	public BaseSpriteIndexType getSpriteIndexOrNull(String spriteName)
		{
			return stageContainer_.getSpriteIndexOrNull(spriteName);
		}

	/**
	 * Builds no processes and does not register with the stage container. fullCloneImpl and
	 * fullConstructCloneImpl follow it with setupCloneFromBaseBlueprint and addCloneSprite.
	 */
	private IRSpriteObject(RunnerSprite runnerSprite,FileRunnerVariables cloneVariables,int cloneCostumeIndex,GlobalSceneSpriteIndex cloneGlobalSceneObjectIndex,IRSpriteObject parentSprite)//IRSpriteroot object full clone constructor
		{
			audioManager_=parentSprite.audioManager_;
			spriteBP_=parentSprite.spriteBP_;
			
			runnerSprite_=runnerSprite;
			allCostumes_=parentSprite.allCostumes_;//shared
			mySpriteIndex_=parentSprite.mySpriteIndex_;//Same as base sprite.
			currentCostumeIndex_=cloneCostumeIndex;
			parentBaseSpriteIfCloneMaybeNull_=parentSprite;//CLONE ONLY.
			
			stageContainer_=parentSprite.stageContainer_;
			// The clone's process manager comes from createResetClone on the parent's manager, not
			// from the blueprint, so it starts from the base sprite's process layout.
			processes_=parentSprite.processes_.createResetClone();//create process manager version of base sprite clone
			// Must be the copy made in baseCreateClone, so that the clone's writes do not reach
			// its source's variables.
			variables_=cloneVariables;//clone
			stage_=parentSprite.stage_;
			globalSceneObjectIndex_=cloneGlobalSceneObjectIndex;
			globals_=parentSprite.globals_;
			
			asPassHandler_=new SpriteObjectPassUpdater(this,runnerSprite_,processes_,cloneVariables);
			if(allCostumes_.length>0)
				{
					// As in the base constructor, the lookup is bounded here. The index comes from
					// the source's currentCostumeIndex_.
					final IRCostume costume=allCostumes_[GlitterUtils.boundArray(allCostumes_,currentCostumeIndex_)];
					costume.setupView(runnerSprite);
				}
		}

	@Override
	public void setSceneObjectUID(GlobalSceneSpriteIndex uid)
		{
			globalSceneObjectIndex_=uid;
		}
	
	/**
	 * Raised on every setupAsSceneObject call so that validity lambdas from an earlier scene setup
	 * stop matching.
	 */
	private int sceneObjectValidityIndex_=0;

	public void setupAsSceneObject(BPSceneSprite bp,IREventManager broadcastManager,GlobalIRThreadManager threadManager)
		{
			// A clone's view comes from requestCloning of the current setup, so the pen is lifted
			// before the scene places the sprite.
			runnerSprite_.penUp();//clone needs this.
			final IRBlueprintEnvironment environment=new IRBlueprintEnvironment(globals_.getDefaultMaxTurboBlockCycles());

			final ObjectIndex containerIndex=mySpriteIndex_.getRelatedObjectIndex();
			// Example: the first scene setup makes the index 1 and its processes capture 1; a
			// second setup makes it 2, and the first lambda now sees 1 != 2 and reports invalid.
			sceneObjectValidityIndex_++;
			final int currentSceneObjectValidityIndex=sceneObjectValidityIndex_;
			//processes from an earlier scene setup become invalid once the sprite is set up again
			final BooleanSource validityProvider=()->(!toBeDeleted_)&&(currentSceneObjectValidityIndex==sceneObjectValidityIndex_);
			final BPSceneRootItem[] eventDefs=bp.getEvents();
			// A fresh manager on each call; the previous scene manager is only dropped when the
			// field is overwritten below.
			SceneProcessManager defaultSpriteProcessManager=new SceneProcessManager(threadManager,asPassHandler_,broadcastManager.getEventFireIndexSource());
			
			final IRSceneSpriteProcessBuilderX localProcessBuilder=new IRSceneSpriteProcessBuilderX(
				defaultSpriteProcessManager,
				threadManager,broadcastManager,environment,
				containerIndex,
				bp.getSceneObjectUID(),
				asPassHandler_,
				validityProvider,
				isClone());
			
			
			localProcessBuilder.include(eventDefs);
			// Stored after the events are included, so initiateTimestep reaches the new scene
			// processes from the next click on.
			sceneSpriteProcessManager_=defaultSpriteProcessManager;
			
			runnerSprite_.initialiseFrom(bp);
			// Goes through setCostumeBase, so the scene's costume index is sanatised against the
			// shared costume count before it is applied.
			setCostumeBase(bp.getCostumeIndex());
		}
	
	public GlobalSceneSpriteIndex getSceneObjectUID()
		{
			return globalSceneObjectIndex_;
		}
	
	/**
	 * Feeds the same event definitions to two builders: an IRObjectProcessBuilderX into a new
	 * SceneProcessManager that is kept in defaultSpriteProcessManagerX_, and an IRProcessBuilder
	 * into processes_.
	 */
	private IRObjectProcessBuilderX neoSetupFromBlueprint(BPSprite bp,IREventManager broadcastManager,GlobalIRThreadManager threadManager)
		{
			final IRBlueprintEnvironment environment=new IRBlueprintEnvironment(globals_.getDefaultMaxTurboBlockCycles());
			final ObjectIndex containerIndex=mySpriteIndex_.getRelatedObjectIndex();
			// Unlike the scene setup, validity here depends only on the deletion flag, so these
			// processes stay valid across scene changes.
			final BooleanSource validityProvider=()->!toBeDeleted_;
			final BPRootItem[] eventDefs=bp.getEventDefs();
			final SceneProcessManager defaultSpriteProcessManager=new SceneProcessManager(threadManager,asPassHandler_,broadcastManager.getEventFireIndexSource());
			
			final IRObjectProcessBuilderX localProcessBuilder=new IRObjectProcessBuilderX(
				defaultSpriteProcessManager,
				threadManager.isUseLatestIREngine(),
				threadManager,broadcastManager,environment,
				containerIndex,
				asPassHandler_,
				validityProvider,
				isClone());
			localProcessBuilder.include(eventDefs);

			// Each builder gets its own IRBlueprintEnvironment with the same turbo cycle limit
			// from globals_.
			final IRProcessBuilder builder=new IRProcessBuilder(processes_,new IRBlueprintEnvironment(globals_.getDefaultMaxTurboBlockCycles()),bp.getObjectIndex());
			builder.include(eventDefs);

			// Overwrites any earlier manager; for a clone this is the manager created by
			// setupCloneFromBaseBlueprint.
			defaultSpriteProcessManagerX_=defaultSpriteProcessManager;
			return(localProcessBuilder);
		}

	/**
	 * The blueprint's style object calls back exactly one of the three setters on the view.
	 */
	private void setupRotationStyleFromBlueprint(BPSprite bp)
		{
			bp.getRotationStyle().queryStyle(new BPRotationStyle.StyleUser()
				{
					@Override
					public void setIsNormal()
						{
							IRSpriteObject.this.runnerSprite_.setNormalRotation();
						}
					@Override
					public void setIsLeftRight()
						{
							IRSpriteObject.this.runnerSprite_.setLeftRightRotation();
						}
					@Override
					public void setIsNone()
						{
							IRSpriteObject.this.runnerSprite_.setNoRotation();
						}
				});
		}
	

	@Override
	public void setSceneIndex(SceneIndex index)
		{
			stageContainer_.setSceneIndex(index);
		}
	
	@Override
	public boolean isTouchingColour(int colourRGB)
		{
			//TODO not implemented yet
			Thread.dumpStack();
			Debug.finishMeMarker();
			return false;
		}
	
	@Override
	public boolean isColourTouchingColour(int myRGB,int otherRGB)
		{
			//TODO not implemented yet
			Thread.dumpStack();
			Debug.finishMeMarker();
			return false;
		}

	@Override
	public double getDistanceToSprite(BaseSpriteIndexType taretObjectIndex)//FIXME clone issue.which rootobject?
		{
			// Looks up the base sprite view registered under the index and measures from it to
			// this sprite's view.
			RunnerSprite targetSprite=stage_.getBaseSprite(taretObjectIndex);
			return targetSprite.getDistanceTo(runnerSprite_);
		}

	@Override
	public double getOtherSpriteX(BaseSpriteIndexType taretObjectIndex)
		{
			RunnerSprite targetSprite=stage_.getBaseSprite(taretObjectIndex);
			return targetSprite.getThisSpriteX();
		}
	@Override
	public double getOtherSpriteY(BaseSpriteIndexType taretObjectIndex)
		{
			RunnerSprite targetSprite=stage_.getBaseSprite(taretObjectIndex);
			return targetSprite.getThisSpriteY();
		}

	@Override
	public double getOtherSpriteHeading(BaseSpriteIndexType taretObjectIndex)
		{
			RunnerSprite targetSprite=stage_.getBaseSprite(taretObjectIndex);
			return targetSprite.getThisSpriteHeading();
		}

	@Override
	public double getOtherSpriteNormalAngle(BaseSpriteIndexType taretObjectIndex)
		{
			RunnerSprite targetSprite=stage_.getBaseSprite(taretObjectIndex);
			return targetSprite.getThisSpriteNormalAngle();
		}


	@Override
	public double getDistanceToSprite(String spriteName)
		{
			RunnerSprite targetSprite=stage_.getBaseSpriteByNameQuiet(spriteName);
			// Unlike the index overloads, an unknown name does not fail here: the distance
			// returned is 0.
			return targetSprite!=null?targetSprite.getDistanceTo(runnerSprite_):0;
		}
	
	@Override
	public final void doFullClone()
	{
		fullCloneImpl();
	}

	public final void doConstructClone(GRuntimeValue[] constructorArgs,CompileObjectMark opParseMark)
	{
		fullConstructCloneImpl(constructorArgs,opParseMark);
	}

	/**
	 * Creates a clone of this sprite with copied variables and a cloned view. Clones of clones keep the base sprite as parent.
	 * 
	 * @return the new clone, not yet set up or added to the stage
	 */
	private final IRSpriteObject baseCreateClone()
		{
			FileRunnerVariables cloneVariables=variables_.getCopy();//should be stable "sub level" variables
			// The clone starts with the same scene UID as its source.
			final GlobalSceneSpriteIndex cloneGlobalIndex=globalSceneObjectIndex_;
			final RunnerSprite newCloneSprite=runnerSprite_.requestCloning();//sprite as current setup.
			// The parent is always a base sprite. Example: cloning clone C, whose parent is base
			// B, gives a new clone whose parent is B, not C.
			IRSpriteObject clone=new IRSpriteObject(newCloneSprite,cloneVariables,currentCostumeIndex_,cloneGlobalIndex,parentBaseSpriteIfCloneMaybeNull_!=null?parentBaseSpriteIfCloneMaybeNull_:this);
			return clone;
		}
	
	

	private final IRSpriteObject fullCloneImpl()
	{
		// The clone's processes are built before addCloneSprite hands it to the stage container.
		final IRSpriteObject clone=baseCreateClone();
		
		clone.setupCloneFromBaseBlueprint();

		stageContainer_.addCloneSprite(clone);
		



		return clone;
	}
	private final IRSpriteObject fullConstructCloneImpl(GRuntimeValue[] constructorArgs,CompileObjectMark opParseMark)
		{
			final IRSpriteObject clone=baseCreateClone();
			final IRObjectProcessBuilderX processBuilder=clone.setupCloneFromBaseBlueprint();
			// The constructor definition comes from the shared blueprint. When there is none,
			// constructorArgs are ignored and the result is a plain full clone.
			BPConstructorDef constructorDefOrNull=spriteBP_.getConstructorDefOrNull();
			if(constructorDefOrNull!=null)
			{
				// Added to the builder returned by setupCloneFromBaseBlueprint, so the constructor
				// processes live in the clone's default scene process manager.
				processBuilder.includeConstructor(constructorDefOrNull,constructorArgs,opParseMark);
			}
			
			stageContainer_.addCloneSprite(clone);
			return clone;
		}

	@Override
	public void requestCloneSprite(BaseSpriteIndexType spriteObjectIndex)
		{
			// The clone is made from the sprite object registered under the given index, which
			// need not be this one.
			final IRSpriteObject spriteObject=stageContainer_.getSpriteObject(spriteObjectIndex);
			spriteObject.doFullClone();//This is CALLED in context of a calling process.THEREFORE should be per process!????
		}
	@Override
	public void requestNewSprite(BaseSpriteIndexType spriteIndex,GRuntimeValue[] constructorArgs,CompileObjectMark opParseMark)
		{
			final IRSpriteObject spriteObject=stageContainer_.getSpriteObject(spriteIndex);
			spriteObject.doConstructClone(constructorArgs,opParseMark);//This is CALLED in context of a calling process.THEREFORE should be per process!????
		}
	
	@Override
	public IRGlobals getGlobals()
		{
			return globals_;
		}

	@Override
	public void initiateTimestep(ProcessControl control,int frameUpdateCount)//point of "restart"
		{
			// A click is passed on to both the blueprint manager and the scene manager with the
			// frame number from control; either may still be null and is then skipped.
			if(runnerSprite_.checkClicked())//source mouse clicked?
				{
					if(defaultSpriteProcessManagerX_!=null)
						{
							defaultSpriteProcessManagerX_.notifyIsClicked(control.getFrameUpdateNumber());
						}
					if(sceneSpriteProcessManager_!=null)
						{
							sceneSpriteProcessManager_.notifyIsClicked(control.getFrameUpdateNumber());
						}
				}
		}
	
	@Override
	public IRObjectI quantumUpdate(int currentFrameQuantumIndex,ProcessControl control,int updateFrameNumber) throws ProcessException
		{
			// A clone checks its base sprite's deletion flag before doing any work each quantum.
			if(parentBaseSpriteIfCloneMaybeNull_!=null)
				{
					if(parentBaseSpriteIfCloneMaybeNull_.toBeDeleted_)//is parent deleted?
						{
							markToBeDeleted();//mark this as deleted
						}
				}
			
			// Returns null once the sprite is flagged; otherwise it runs processes_ for this
			// quantum and returns itself.
			if(toBeDeleted_)
				{
					return(null);
				}
			else
				{
					processes_.primaryUpdateSprite(currentFrameQuantumIndex,runnerSprite_,control,this,variables_);
					return(this);
				}
		}

	@Override
	public final boolean deleteClone()
		{
			// The result is true for a clone, which becomes flagged, and false for a base sprite,
			// which markToBeDeleted leaves unflagged.
			markToBeDeleted();//only clones get deleted
			return toBeDeleted_;
		}

	
	private final void markToBeDeleted()
		{
			if(parentBaseSpriteIfCloneMaybeNull_==null)
				{
					//base sprites are never deleted
				}
			else
				{
					// Makes deletion idempotent, so the view requests and stopAll run at most once
					// per clone.
					if(!toBeDeleted_)//if not already marked
						{
							toBeDeleted_=true;
							// Asks the view to delete the clone, stops every process, and then
							// marks the view.
							runnerSprite_.requestDeleteClone(SimpleActionFX.NO_ACTION);
							processes_.stopAll();
							runnerSprite_.markToBeDeleted();
						}
				}
		}

	public boolean isStillValid()
		{
			return(!toBeDeleted_);
		}

	/**
	 * Returns true only for a base sprite. A clone that reaches the final branch is flagged for
	 * deletion and gets false, so the network notifications below reach only base sprites.
	 */
	private final boolean checkValid()
		{
			if(toBeDeleted_)
				{
					return false;
				}
			else if(parentBaseSpriteIfCloneMaybeNull_==null)
				{//allow if base sprite
					return true;
				}
			else
				{
					markToBeDeleted();
					return false;
				}
		}

	
	@Override
	public void getObjectInfo(SimpleVector<ObjectInfoI> store)
		{
			// Variable info is gathered into a temporary vector and then copied into an array
			// sized exactly to its contents.
			SimpleVector<VariableInfoI> variables=new SimpleVector<VariableInfoI>();
			variables_.getVariableInfoInfo(variables);
			
			store.addElement(new ObjectInfoI.Standard
					(
						spriteBP_.getSpriteGeneralName(),
						isClone(),
						variables.copyInto(new VariableInfoI[variables.size()])
					));
		}


	@Override
	public void receiveServerCreated()
		{
			if(checkValid())
				{
					processes_.notifyOnServerStarted();
				}
		}

	@Override
	public void receiveServerFailed()
		{
			if(checkValid())
				{
					processes_.notifyOnServerFailed();
				}
		}

	@Override
	public void receiveClientCreated()
		{
			if(checkValid())
				{
					processes_.notifyOnClientStarted();
				}
		}


	@Override
	public void receiveClientFailed()
		{
			if(checkValid())
				{
					processes_.notifyOnClientFailed();
				}
		}

	@Override
	public int getFoundHostsCount()
		{
			return stageContainer_.getFoundHostsCount();
		}
	
	@Override
	public boolean isShown()
		{
			return runnerSprite_.isShown();
		}
	
	@Override
	public void sendServerLost()
		{
			if(checkValid())
				{
					processes_.notifyOnServerLost();
				}
		}

	@Override
	public void sendClientFound()
		{
			if(checkValid())
				{
					processes_.notifyOnClientFound();
				}
		}

	@Override
	public void sendClientLost()
		{
			if(checkValid())
				{
					processes_.notifyOnClientLost();
				}
		}

	@Override
	public void sendBackdropChanged(CostumeIndex index)
		{
			// Tests only the deletion flag, not checkValid, so live clones are also told about
			// backdrop changes.
			if(!toBeDeleted_)
			{
				processes_.notifyOnBackdropChanged(index);
			}
		}

	@Override
	public void receiveStopAllScripts()
		{
			if(!toBeDeleted_)
			{
				// Both kinds of sprite stop their processes; a clone then flags itself for
				// deletion, while a base sprite stays alive with no running scripts.
				processes_.stopAll();
				if(parentBaseSpriteIfCloneMaybeNull_!=null)
					{
						markToBeDeleted();//self deleting clone.
					}
			}
		}
	
	@Override
	public void receiveRemoveClones()
		{
		//As stop all
			if((!toBeDeleted_)&&(parentBaseSpriteIfCloneMaybeNull_!=null))
				{
					markToBeDeleted();
				}
		}

	@Override
	public void receiveSceneRootInitiate(SceneIndex sceneIndex,int displayFrameIndex)
		{
		}
	
	@Override
	@Deprecated
	public void receiveSceneStart(SceneIndex sceneIndex,int displayFrameIndex)
		{
		}
	@Override
	@Deprecated
	public void receiveSceneSetupOrStop(SceneIndex sceneIndex){}//deprecated

	@Override
	public void receiveSceneSetupOrStopWithBucket(SceneIndex sceneIndex,ProcessManager.ProcessActivationBucket activationBucket)
		{
			// Goes through checkValid, so a live clone that gets this call is flagged for deletion
			// instead of being notified.
			if(checkValid())//can occur during initial setup phase
				{
					processes_.notifyOnSceneSetupOrStopWithBucket(sceneIndex,activationBucket);
				}
		}

	
	/**
	 * The stored index is the sanatised one, so later reads of currentCostumeIndex_ return a value
	 * that was checked against the costume count.
	 */
	private final void setCostumeBase(int costumeIndex)
		{
			// With no costumes there is nothing to show, and the index is left as it is.
			if(allCostumes_.length>0)
				{
					// The sanatised index is used for both the array access and the stored current
					// index.
					costumeIndex=GlitterUtils.sanatiseCostumeIndex(costumeIndex,allCostumes_.length);
					allCostumes_[costumeIndex].setupView(runnerSprite_);
					this.currentCostumeIndex_=costumeIndex;
				}
		}

	@Override
	public void nextBackdropRequested()
		{
			stageContainer_.nextBackdropRequested();
		}


	@Override
	public void dumpVarsRequested()
		{
			stageContainer_.dumpVarsRequested();
		}
	
	@Override
	public void dumpStageVarsRequested()
		{
			stageContainer_.dumpStageVarsRequested();
		}
	@Override
	public void dumpMyVarsRequested()
		{
			logMyVariables(stage_.getMessageLog());
		}

	public void logMyVariables(SimpleLogger target)
		{
			target.log("Sprite:"+spriteBP_.getSpriteTypeName());
			logVariables(target);
		}
	

	@Override
	public void setBackdropByName(String name,CompileObjectMark parseMark)
		{
			stageContainer_.setBackdropByName(name,parseMark);
		}


	@Override
	public void setBackdropIndex(int index)
		{
			stageContainer_.setBackdropIndex(index);
		}


	@Override
	public void nextCostumeRequested()
		{
			// Wraps around: with 3 costumes and current index 2, 3 >= 3 gives 0. With no costumes
			// the index becomes 0 and setCostumeBase does nothing.
			int newCostumeIndex=currentCostumeIndex_+1;
			if(newCostumeIndex>=allCostumes_.length)
				{
					newCostumeIndex=0;
				}
			setCostumeBase(newCostumeIndex);
		}


	@Override
	public void setCostumeIndex(int newIndex)
		{
			setCostumeBase(newIndex);
		}

	public void setLeftRightRotation()
		{
			runnerSprite_.setLeftRightRotation();
		}
	public void setNoRotation()
		{
			runnerSprite_.setNoRotation();
		}
	public void setNormalRotation()
		{
			runnerSprite_.setNormalRotation();
		}
	
	public void setInitialCostumeToNext()
		{
			nextCostumeRequested();
		}
	
	@Override
	public void setCostumeByName(String costumeName,CompileObjectMark parseMark)
		{
			// A negative result means the name was not found; an error is then reported to the
			// stage with the parse mark and the costume stays as it is.
			final int costumeIndex=IRCostume.getCostumeIndexByName(costumeName,allCostumes_,1);
			if(costumeIndex>=0)
				{
					setCostumeBase(costumeIndex);
				}
			else
				{
					stage_.errorRequested("Unknown costume:"+costumeName,parseMark);
				}
		}
	
	@Override
	public long getRandomInt(long lower,long higherInclusive)
		{
			return processes_.getRandomInt(lower,higherInclusive);
		}
	
	@Override
	public double getRandomDouble(double lower,double higher)
		{
			return processes_.getRandomDouble(lower,higher);
		}

	@Override
	public double getRandom()
		{
			return processes_.getRandom();
		}

	@Override
	public String getLastAnswer()
		{
			return runnerSprite_.getLastAnswer();
		}

	

	@Override
	public double getThisSpriteX()
		{
			return runnerSprite_.getThisSpriteX();
		}

	@Override
	public double getThisSpriteY()
		{
			return runnerSprite_.getThisSpriteY();
		}

	@Override
	public double getThisSpriteSize100()
		{
			// The view scale is a fraction; a scale of 0.5 is reported as 50.
			return runnerSprite_.getScale()*100.0;
		}


	@Override
	public double getMouseX()
		{
			return stage_.getMouseX();
		}
	
	
	@Override
	public double getMouseY()
		{
			return stage_.getMouseY();
		}


	@Override
	public int getThisCostumeIndex()
		{
			return currentCostumeIndex_;
		}


	@Override
	public boolean isValidCostumeIndex(int index)
		{
			// Example: with 3 costumes, indexes 0, 1 and 2 are valid, and both -1 and 3 are not.
			if((index<0)||(index>=allCostumes_.length))
				{
					return false;
				}
			else
				{
					return true;
				}
		}


	@Override
	public boolean isKeyPressed(String keyValue)
		{
			return stage_.isKeyPressed(keyValue);
		}


	@Override
	public boolean isMousePressed()
		{
			return stage_.isMousePressed();
		}


	@Override
	public double getThisSpriteHeading()
		{
			return runnerSprite_.getThisSpriteHeading();
		}
	
	@Override
	public double getThisSpriteAngle()
		{
			return runnerSprite_.getThisSpriteNormalAngle();
		}


	@Override
	public String getCostumeName()
		{
			return IRCostume.getCostumeName(allCostumes_,currentCostumeIndex_);
		}


	@Override
	public void logGeneralError(String errorMessage,CompileObjectMark parseInfo)
		{
			stage_.errorRequested(errorMessage,parseInfo);
		}


	@Override
	public void logMarkUpdate(MarkIndex markIndex,GRuntimeValue value)
		{
			stage_.markRequested(markIndex,value);
		}


	@Override
	public boolean isTouchingMouse()
		{
			return runnerSprite_.isTouchingMouse();
		}


	@Override
	public boolean isTouchingPoint(double xValue,double yValue)
		{
			return runnerSprite_.isTouchingPoint(xValue,yValue);
		}


	@Override
	public boolean isTouchingSprite(BaseSpriteIndexType targetObjectIndex)
		{
			//TODO individual object_?????
			return stage_.isSpriteTouchingOthers(runnerSprite_,targetObjectIndex);
		}


	@Override
	public boolean isTouchingSprite(String spriteName,CompileObjectMark parseInfo)
		{
			// An unknown name is logged as an error against parseInfo and counts as not touching.
			RunnerSprite sprite=stage_.getBaseSpriteByNameQuiet(spriteName);
			if(sprite==null)
			{
				logGeneralError("Sprite not found:'"+spriteName+"'",parseInfo);
				return false;
			}
			else
			return stage_.isSpriteTouchingOthers(runnerSprite_,sprite.getBaseSpriteIndex());
		}


	@Override
	public boolean isTouchingEdge()
		{
			return runnerSprite_.isTouchingEdge();
		}
	
	@Override
	public double getDistanceToMouse()
		{
			return runnerSprite_.getDistanceToMouse();
		}

	@Override
	public boolean isClone()
		{
			// A clone is recognised solely by having a base sprite parent.
			if(parentBaseSpriteIfCloneMaybeNull_!=null)
				{
					return true;
				}
			else
				{
					return false;
				}
		}
	
	@Override
	public boolean isClient()
		{
			return stageContainer_.isClient();
		}


	@Override
	public boolean isServer()
		{
			return stageContainer_.isServer();
		}


	@Override
	public double getTimer()
		{
			return stageContainer_.getTimer();
		}


	@Override
	public long getSystemFrame()
		{//fps dependent
			return globals_.getCurrentFrameNumber();
		}


	@Override
	public long getDaysSince2000()
		{
			return globals_.getDaysSince2000();
		}
	
	@Override
	public long getCurrentFrameQuantumNumber()
		{
			return globals_.getCurrentQuantumNumber();
		}
	
	@Override
	public void resetTimer()
		{
			stageContainer_.resetTimer();
		}


	@Override
	public void stopObjectScriptsRequested()
		{
			processes_.stopAll();
		}


	@Override
	public int getStageWidth()
		{
			return stage_.getStageWidth();
		}


	@Override
	public int getStageHeight()
		{
			return stage_.getStageHeight();
		}


	@Override
	public int getStageLeft()
		{
			return stage_.getStageLeft();
		}


	@Override
	public int getStageRight()
		{
			return stage_.getStageRight();
		}


	@Override
	public int getStageTop()
		{
			return stage_.getStageTop();
		}

	@Override
	public int getStageBottom()
		{
			return stage_.getStageBottom();
		}


	@Override
	public String getUserName()
		{
			// Returns the same fixed user name on every call.
			return "glitterx";
		}


	@Override
	public String getBackdropName()
		{
			return stageContainer_.getBackdropName();
		}


	@Override
	public int getCostumeIndex()
		{
			return currentCostumeIndex_;
		}


	@Override
	public int getBackdropIndex()
		{
			return stageContainer_.getBackdropIndex();
		}


	@Override
	public SceneIndex getSceneIndexOrNull()
		{
			return globals_.getCurrentSceneIndexOrNull();
		}
	
	@Override
	public ObjectIndex getTriggerSourceIndexOrNull()
		{//start of chain or broadcastsource
			return globals_.getCurrentTriggerSourceIndexOrNull();
		}
	
	@Override
	public GlobalSceneSpriteIndex getMyGlobalObjectUIDOrNull()
		{
			return globalSceneObjectIndex_;
		}
	
	@Override
	public double getOtherSpriteScale100(BaseSpriteIndexType spriteIndex)
		{
			return stageContainer_.getOtherSpriteScale100(spriteIndex);
		}
	@Override
	public int getOtherSpriteCostumeIndex(BaseSpriteIndexType spriteIndex)
		{
			return stageContainer_.getOtherSpriteCostumeIndex(spriteIndex);
		}
	@Override
	public String getOtherSpriteCostumeName(BaseSpriteIndexType spriteIndex)
		{
			return stageContainer_.getOtherSpriteCostumeName(spriteIndex);
		}

	@Override
	public GlitterAudioClipI playSound(SoundIndex sound)
		{
			return audioManager_.playSound(sound);
		}
	
	@Override
	public GlitterAudioClipI playSoundByName(String soundName)
		{
			return audioManager_.playSoundByName(soundName);
		}
	
	//end "object"
	
	public void logVariables(SimpleLogger target)
		{
			// Writes the same header line as logMyVariables and then the state of each variable
			// held by variables_.
			target.log("Sprite:"+spriteBP_.getSpriteTypeName());
			variables_.logStates(target);
		}

	
	@Override
	public GRuntimeValue getFileVariableForWrite(VariableIndex variableIndex,CompileObjectMark readParseMark)
		{
			//TODO clean this up
			Thread.dumpStack();
			
			// Uses the same container routing as getRootFileVariable: another object's variables
			// come from globals, this object's come from its own variables_.
			if(variableIndex.getContainerIndex().isNotMatches(mySpriteIndex_.getRelatedObjectIndex()))
				{
					return(getGlobals().getObjectVariables(variableIndex.getContainerIndex()).getRootFileVariable(variableIndex));
				}
			else
				{
					return(variables_.getRootFileVariable(variableIndex));
				}
		}

	@Override
	public GRuntimeValue getVariableForWrite(VariableSetIndex variableSetIndex,int variableIndex,CompileObjectMark readParseMark)
		{
			//TODO clean this up
			Thread.dumpStack();
			// Unlike the file-variable methods there is no container routing here; lookup is
			// always in this object's own variables_ by set index and variable index.
			return(variables_.getFileVariableForWrite(variableSetIndex,variableIndex,readParseMark));
		}

	@Override
	public GRuntimeValue getVariableForRead(VariableSetIndex variableSetIndex,int variableIndex,CompileObjectMark readParseMark)
		{
			//TODO clean this up
			Thread.dumpStack();
			return(variables_.getFileVariableForRead(variableSetIndex,variableIndex,readParseMark));
		}
}
