/*
 * Compile-time form of a scene, which goes through two passes. resolutionPass resolves every
 * placed sprite and then every stage action event; the events resolve against a scene-stage file
 * environment derived from the project's general environment. buildScene runs the build pass on
 * the same sprites and stage events with one shared InterestPointTracker. It looks up the starting
 * background in the stage's costume set and returns a GSceneBuild carrying the scene's index,
 * names, variable count, variable space and UID.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GActionEventBuild;
import org.syrabex.glitter.gscript.GActionEventCompiling;
import org.syrabex.glitter.project.compiling.GStageCompilingFile;
import org.syrabex.glitter.script.GeneralBuildEnvironment;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.GeneralFileEnvironment;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

public class GSceneCompiling {
  private final String sceneVariableName_;
  private final SceneIndex sceneIndex_;
  private final GSpriteInSceneCompiling[] spriteCompiles_;
  private final PGCostumeInfoData startingBackgroundRef_;
  private final GActionEventCompiling[] actionEvents_;
  private final VariableSpaceIndex variableSpaceIndex_;
  /**
   * Passed on as the local-variable count of the GSceneBuild, where it sizes the scene-stage
   * variable set.
   */
  private final int numberOfMacroVariables_;
  private final String sceneName_;
  private final ShellGUID uidValue_;

  public GSceneCompiling(SceneIndex sceneIndex,String sceneName,int numberOfMacroVariables,VariableSpaceIndex variableSpaceIndex,PGCostumeInfoData startingBackgroundRef,GSpriteInSceneCompiling[] spriteCompiles,String sceneVariableName,GActionEventCompiling[] actionEvent,ShellGUID uidValue) {
    sceneIndex_=sceneIndex;
    sceneName_=sceneName;
    numberOfMacroVariables_=numberOfMacroVariables;
    variableSpaceIndex_=variableSpaceIndex;
    startingBackgroundRef_=startingBackgroundRef;
    spriteCompiles_=spriteCompiles;
    sceneVariableName_=sceneVariableName;
    actionEvents_=actionEvent;
    uidValue_=uidValue;
  }

  public String getSceneVariableName() {
    return sceneVariableName_;
  }

  public int getNumberOfSceneSprites() {
    return spriteCompiles_.length;
  }

  public GSceneBuild buildScene(GStageCompilingFile stageCompiling,InterestPointTracker interestTracker) {
    final int spriteCount=spriteCompiles_.length;
    final GSceneSpriteBuild[] spriteBuilds=new GSceneSpriteBuild[spriteCount];
    for(int i=0; i<spriteCount; i++)
      spriteBuilds[i]=spriteCompiles_[i].buildPass(interestTracker);
    //now we need to build the scene-level events
    final GeneralBuildEnvironment fileEnvironment=new GeneralBuildEnvironment(sceneIndex_.getObjectIndex(),false,ContainerType.createSceneStage(sceneIndex_),interestTracker);
    final int length=actionEvents_.length;
    final GActionEventBuild[] actionEventBuilds=new GActionEventBuild[length];
    for(int i=0; i<length; i++)
      actionEventBuilds[i]=actionEvents_[i].buildPass(fileEnvironment);
    // Turns the stored costume reference into the CostumeIndex that the stage's costume set
    // assigns to it.
    final CostumeIndex initialBackground=stageCompiling.getCostumes().getRelatedCostumeIndex(startingBackgroundRef_);
    return new GSceneBuild(sceneIndex_,initialBackground,spriteBuilds,sceneVariableName_,sceneName_,numberOfMacroVariables_,variableSpaceIndex_,actionEventBuilds,uidValue_);
  }

  public void resolutionPass(StandardProjectEnvironment overallEnvironment) {
    final int spriteCount=spriteCompiles_.length;
    for(int i=0; i<spriteCount; i++)
      spriteCompiles_[i].resolutionPass(overallEnvironment);
    // Sprites resolve directly against the project environment, while stage events use the root
    // compile environment of a scene-stage file environment.
    final GeneralFileEnvironment fileEnvironment=GeneralFileEnvironment.createSceneStage(sceneIndex_,overallEnvironment.getGeneralEnvironment());
    for(GActionEventCompiling event : actionEvents_)
      event.resolutionPass(fileEnvironment.getRootCompileEnvironment());
  }

  /**
   * Delegates the comparison to the stored ShellGUID.
   */
  public boolean matchesUID(ShellGUIDRef query) {
    return uidValue_.isMatches(query);
  }


}
