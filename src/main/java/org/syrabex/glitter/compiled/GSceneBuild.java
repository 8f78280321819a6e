/*
 * Holds a compiled scene that is ready to become its runtime blueprint. createBPSceneFinal first
 * builds every scene sprite, and each sprite registers its own file environment. It then groups
 * those sprites by base sprite and registers a scene-stage file environment backed by a fresh
 * variable set. Last, it generates the stage's action-event blueprints against that environment
 * and packs everything, with the background costume, index and variable name, into one BPScene.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.blueprint.BPSceneRootItem;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.BPSceneToBaseSpriteConnection;
import org.syrabex.glitter.blueprint.BPSprite;
import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GActionEventBuild;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleVector;

import shell.base.ShellGUID;

public class GSceneBuild  {
  /**
   * One entry per object placed in the scene; its length is what getNumberOfSceneObjects reports
   * and the size of the BPSceneSprite array.
   */
  private final GSceneSpriteBuild[] spriteBuilds_;
  private final String sceneVariableName_;
  private final SceneIndex sceneIndex_;
  private final CostumeIndex initialBackgroundCostume_;
  private final GActionEventBuild[] sceneStageActionEvents_;
  private final String sceneName_;
  private final int numberOfLocalVariables_;
  private final VariableSpaceIndex variableSpaceID_;
  private final ShellGUID uidValue_;

  public GSceneBuild(SceneIndex sceneIndex,CostumeIndex initialBackgrounCostume,GSceneSpriteBuild[] spriteBuilds,String sceneVariableName,String sceneName,int numberOfLocalVariables,VariableSpaceIndex variableSpaceID,GActionEventBuild[] sceneStageActionEvents,ShellGUID uidValue) {
    sceneIndex_=sceneIndex;
    initialBackgroundCostume_=initialBackgrounCostume;
    spriteBuilds_=spriteBuilds;
    sceneVariableName_=sceneVariableName;
    sceneName_=sceneName;
    numberOfLocalVariables_=numberOfLocalVariables;
    variableSpaceID_=variableSpaceID;
    sceneStageActionEvents_=sceneStageActionEvents;
    uidValue_=uidValue;
  }

  public int getNumberOfSceneObjects() {
    return spriteBuilds_.length;
  }

  /**
   * Groups scene sprites by the base sprite they instantiate, using a counting sort: count per
   * base, allocate exact-size buckets, then fill them. Every base index must lie in
   * 0..baseSprites.length-1, or an array index exception is thrown. Example: two base sprites and
   * scene sprites with bases [1,0,1] give counts [1,2], bucket 0 = [s1] and bucket 1 = [s0,s2]. A
   * base with no scene sprites gets an empty array.
   */
  private static final BPSceneToBaseSpriteConnection[] createBaseSpriteConnections(BPSceneSprite[] sceneSprites,BPSprite baseSprites[]) {
    final int baseSpriteCount=baseSprites.length;
    final int sceneSpriteCount=sceneSprites.length;
    int[] sceneSpriteCountForBase=new int[baseSpriteCount];
    for(int i=sceneSpriteCount-1; i>=0; i--) {
      int baseIndex=sceneSprites[i].getBaseSpriteIndex().getValue();
      sceneSpriteCountForBase[baseIndex]++;
    }
    BPSceneSprite[][] sceneSpriteStorage=new BPSceneSprite[baseSpriteCount][];
    for(int i=baseSpriteCount-1; i>=0; i--) {
      sceneSpriteStorage[i]=new BPSceneSprite[sceneSpriteCountForBase[i]];
      // The counts are reset so the same array can serve as each bucket's next free slot during
      // the fill pass.
      sceneSpriteCountForBase[i]=0;
    }
    // Filling in ascending order keeps scene sprites in their original relative order inside each
    // bucket.
    for(int i=0; i<sceneSpriteCount; i++) {
      BPSceneSprite sceneSpriteToStore=sceneSprites[i];
      int baseIndex=sceneSpriteToStore.getBaseSpriteIndex().getValue();
      final int nextSpriteIndex=sceneSpriteCountForBase[baseIndex]++;
      sceneSpriteStorage[baseIndex][nextSpriteIndex]=sceneSpriteToStore;
    }
    BPSceneToBaseSpriteConnection result[]=new BPSceneToBaseSpriteConnection[baseSpriteCount];
    for(int i=baseSpriteCount-1; i>=0; i--)
      result[i]=new BPSceneToBaseSpriteConnection(baseSprites[i],sceneSpriteStorage[i]);
    return result;
  }

  /**
   * Sprites are built before the stage environment is added, so every scene-sprite file
   * environment is registered with projectEnvironment ahead of the scene-stage one. An
   * AlgorithmHaltedException from any sprite or event build propagates, and no BPScene is
   * returned.
   */
  public BPScene createBPSceneFinal(BPSprite baseSprites[],ExecuteBlueprintProjectData data,ExecuteBlueprintAppProjectSpecificData appSpecificProjectData,GProjectRuntimeEnvironment projectEnvironment,AlgorithmCallback callback) throws AlgorithmHaltedException {
    final BPSceneSprite[] bpSprites=new BPSceneSprite[spriteBuilds_.length];
    // Filled from the last index down, but each result lands at its own index, so bpSprites
    // matches the order of spriteBuilds_.
    for(int i=bpSprites.length-1; i>=0; i--)
      bpSprites[i]=spriteBuilds_[i].buildBluePrintInProjectData(data,appSpecificProjectData,projectEnvironment,callback);
    BPSceneToBaseSpriteConnection[] connections=createBaseSpriteConnections(bpSprites,baseSprites);
    BPVariableSet variables=new BPVariableSet(numberOfLocalVariables_);
    // The stage environment must exist before the loop below, because every stage event blueprint
    // is created against it.
    final GFileRuntimeEnvironment fileEnvironment=projectEnvironment.addSceneStageFileEnvironment(sceneIndex_,sceneVariableName_,numberOfLocalVariables_,variableSpaceID_,new BPToGeneralVariables(variables));

    final int eventCount=sceneStageActionEvents_.length;
    SimpleVector<BPSceneRootItem> actionEventStore=new SimpleVector<BPSceneRootItem>();
    // Events are visited from last to first, and each adds its blueprint items to the shared
    // store.
    for(int i=eventCount-1; i>=0; i--)
      sceneStageActionEvents_[i].createBlueprintForSceneStage(sceneIndex_,actionEventStore,data,fileEnvironment,callback);
    BPSceneRootItem[] events=actionEventStore.copyInto(new BPSceneRootItem[actionEventStore.size()]);
    return new BPScene(initialBackgroundCostume_,bpSprites,connections,sceneIndex_,sceneVariableName_,events);
  }

  public SceneIndex getSceneIndex() {
    return sceneIndex_;
  }

  public ShellGUID getUIDValue() {
    return uidValue_;
  }
}
