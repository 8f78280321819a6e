/*
 * Turns a blueprint project into a StageRunnerImpl for the internal runner. The constructor
 * creates one thread manager and one event manager, and these are shared by the stage object,
 * every sprite object and the final runner. buildFromFX builds the stage first, through the
 * BPStage callback, which sets stageObject_. It then builds each sprite, which takes stageObject_,
 * registering every object's variables in a single IRGlobals. A sprite built before the stage
 * therefore gets a null stage object.
 */
package org.syrabex.glitter.internalrunner.blueprint;

import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPSprite;
import org.syrabex.glitter.blueprint.BPStage;
import org.syrabex.glitter.blueprint.BPStageTargetI;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.FileRunnerVariables;
import org.syrabex.glitter.internalrunner.IRAudioManager;
import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.IRGlobals;
import org.syrabex.glitter.internalrunner.IRNetworkControl;
import org.syrabex.glitter.internalrunner.IRObjectI;
import org.syrabex.glitter.internalrunner.IRSpriteObject;
import org.syrabex.glitter.internalrunner.IRStageObject;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.StageRunnerImpl;
import org.syrabex.glitter.internalrunner.StageRunnerThreadCallback;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.solar.general.SimpleLogger;

public class IRBPBuilder
{
    /**
     * Null until doBuildStage runs; sprites created afterwards receive it as their stage.
     */
    private IRStageObject  stageObject_;
    private final RunnerStage stage_;

    /**
     * Null until buildFromFX returns.
     */
    private StageRunnerImpl projectRunner_;

    private final IRNetworkControl     netControl_;
    private final GlobalIRThreadManager threadManager_;
    private final IREventManager      broadcastManager_;
    private final IRAudioManager audioManager_;

    public IRBPBuilder( RunnerStage stage,
                        BPProject newBuild,
                        int maxNumberOfThreadsEstimate,
                        boolean useLatestIREngine,
                        IRNetworkControl netControl,
                        IRAudioManager audioManager
                      )
    {
        stage_= stage;
        netControl_=netControl;
        audioManager_=audioManager;
        threadManager_ = new GlobalIRThreadManager(maxNumberOfThreadsEstimate,useLatestIREngine);
        // The event manager's sizes are fixed here from the constructor's project, not from the
        // project later passed to buildFromFX.
        broadcastManager_ = new IREventManager(newBuild.getNumberOfMessages(),
                                               newBuild.getNumberOfObjects(),
                                               newBuild.getNumberOfScenes()
                                             );
        if (stage ==null)
        {
            Thread.dumpStack();

        }
    }

    /**
     * Builds the stage's variable store from its definitions and registers it in globals under the
     * stage's object index. It then creates the stage object and finally has it read the rest of
     * the blueprint, using the same managers it was constructed with.
     */
    public void doBuildStage( BPStage bpStage,
                              ObjectIndex index,
                              BPCostume[] costumeBuilds,
                              CostumeIndex initalBackgroundIndexValue,
                              BPVariableI[] bpVariables,
                              BPFunctionDef[] blocks,
                              BPRootItem[] events,
                              int numberOfSprites,
                              IRGlobals globals
                            )
    {
        // The store has one slot per variable definition and gets the network control and the
        // owning object's index.
        FileRunnerVariables variables = new FileRunnerVariables(bpVariables.length,netControl_,index);
        variables.setupVariablesFromBP(bpVariables);
        globals.registerObject(index,variables);
        stageObject_ = new IRStageObject(index,
                                         numberOfSprites,
                                         variables,
                                         globals,
                                         blocks.length,
                                         bpStage.getEventInfo(),
                                         stage_,
                                         costumeBuilds,
                                         initalBackgroundIndexValue,
                                         audioManager_,
                                         netControl_,
                                         broadcastManager_,
                                         threadManager_
                                        );
        stageObject_.setupFromBlueprint(bpStage,broadcastManager_,threadManager_);
    }

    public IRStageObject getBuiltStageObject() { return stageObject_; }
    public RunnerStage getBaseStage() { return stage_; }

    public StageRunnerImpl getBuiltProjectRunner() { return projectRunner_; }

    /**
     * The BPStage supplies its index, costumes, initial background, variables, blocks and events
     * through buildStage, and the callback adds the sprite count and globals before handing
     * everything to doBuildStage. stageObject_ is set only if instruct calls buildStage.
     */
    private void createIntialBackground( int numberOfSprites, BPStage bpStage, RunnerStage stage, IRGlobals globals )
    {
        bpStage.instruct(new BPStageTargetI()
        {
            @Override
            public void buildStage(ObjectIndex index,
                                   BPCostume[] costumeBuilds,
                                   CostumeIndex iniitalBackgroundIndexValue,
                                   BPVariableI[] bpVariables,
                                   BPFunctionDef[] blocks,
                                   BPRootItem[] events
                                  )
            {
                doBuildStage(bpStage,index,costumeBuilds,iniitalBackgroundIndexValue,bpVariables,blocks,events,numberOfSprites,globals);
            }
        });
    }

    /**
     * Creates the on-screen sprite on the shared stage under the sprite's general name and index
     * and initialises it from the blueprint. It registers the sprite's variables under its object
     * index, so the sprite is reachable through globals, and then wraps everything in an
     * IRSpriteObject that links to the current stageObject_.
     */
    public IRSpriteObject createInitialSprite( BPSprite sprite, IRGlobals globals )
    {
        BPVariableI[]           bpVariables = sprite.getVariableDefs();
        FileRunnerVariables     variables = new FileRunnerVariables(bpVariables.length,netControl_,sprite.getObjectIndex());
        variables.setupVariablesFromBP(bpVariables);
        BaseSpriteIndexType index = sprite.getSpriteIndex();
        RunnerSprite        runnerSprite = stage_.createSprite(sprite.getSpriteGeneralName(),index);
        runnerSprite.initialiseFrom( sprite );
        globals.registerObject(sprite.getObjectIndex(),variables);
        return new IRSpriteObject(runnerSprite,variables,globals,sprite,stage_,stageObject_,broadcastManager_,audioManager_,threadManager_);
    }

    public StageRunnerImpl buildFromFX( BPProject                  project,
                                        SimpleLogger               debugLogger,
                                        StageRunnerThreadCallback  threadCallback
                                       )
    {
        BPSprite[] allSprites = project.getAllSprites();
        int numberOfSprites = allSprites.length;
        IRGlobals globals = new IRGlobals(project);
        IRObjectI.List baseObjects = new IRObjectI.List();
        createIntialBackground(numberOfSprites,project.getStage(),stage_,globals);
        // Read after createIntialBackground, which is what sets stageObject_.
        IRStageObject stageObject = stageObject_;
        IRSpriteObject[] spriteObjects = new IRSpriteObject[allSprites.length];
        baseObjects.addObject(stageObject);
        // spriteObjects[i] corresponds to allSprites[i], keeping project order; a project with no
        // sprites gives an empty array.
        for (int i=0;i<allSprites.length;i++)
        {
            BPSprite  sprite = allSprites[i];
            IRSpriteObject rs = createInitialSprite(sprite,globals);
            baseObjects.addObject(rs);
            spriteObjects[i]=rs;
        }
        // The result is kept in projectRunner_ and also returned. The thread callback is passed
        // through to the runner, which is how pause and breakpoint marks in the running code reach
        // the window that built it.
        return projectRunner_ = new StageRunnerImpl(stageObject,spriteObjects,stage_,project.getGlobalMessages(),project,
                                                        globals,
                                                        netControl_,
                                                        threadManager_,
                                                        broadcastManager_,
                                                        threadCallback);
    }
}
