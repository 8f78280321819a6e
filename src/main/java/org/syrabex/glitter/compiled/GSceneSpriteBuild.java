/*
 * Compiled form of one sprite placed in a scene, which buildBluePrintInProjectData turns into a
 * BPSceneSprite. That method creates a variable set sized to the sprite's local variables and
 * registers a scene-sprite file environment under the sprite's global index. It then builds the
 * sprite's action-event blueprints against that environment and records the finished sprite in the
 * app-specific project data under the same index.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPSceneRootItem;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gscript.GActionEventBuild;
import org.syrabex.glitter.util.ImmutableSpriteAttributes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleVector;

public class GSceneSpriteBuild {
  private final BaseSpriteIndexType baseSpriteIndex_;
  /**
   * Global index of this placed sprite; it keys both the sprite's file environment and its entry
   * in the app-specific project data.
   */
  private final GlobalSceneSpriteIndex sceneObjectUID_;
  private final String objectName_;
  private final int numberOfLocalVariables_;
  private final VariableSpaceIndex variableSpaceID_;
  private final ImmutableSpriteAttributes attributes_;
  private final GRotateStyle rotateStyle_;
  private final GActionEventBuild[] actionEvents_;

  public GSceneSpriteBuild(BaseSpriteIndexType baseSpriteIndex ,GlobalSceneSpriteIndex sceneObjectUID,String objectName,int numberOfLocalVariables,VariableSpaceIndex variableSpaceID,ImmutableSpriteAttributes attributes,GRotateStyle rotateStyle,GActionEventBuild[] actionEvents) {
    baseSpriteIndex_=baseSpriteIndex;
    objectName_=objectName;
    numberOfLocalVariables_=numberOfLocalVariables;
    variableSpaceID_=variableSpaceID;
    attributes_=attributes;
    rotateStyle_=rotateStyle;
    actionEvents_=actionEvents;
    sceneObjectUID_=sceneObjectUID;
  }

  /**
   * The returned BPSceneSprite is the same object stored in appSpecificProjectData, so the caller
   * and that store share one instance.
   */
  public BPSceneSprite buildBluePrintInProjectData(ExecuteBlueprintProjectData projectData,ExecuteBlueprintAppProjectSpecificData appSpecificProjectData,GProjectRuntimeEnvironment projectEnvironment,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
    BPVariableSet variables=new BPVariableSet(numberOfLocalVariables_);
    final GFileRuntimeEnvironment fileEnvironment=projectEnvironment.addSceneSpriteFileEnvironment(sceneObjectUID_,objectName_,numberOfLocalVariables_,variableSpaceID_,new BPToGeneralVariables(variables));
    BPSceneSprite result=createSceneSpriteDetails(fileEnvironment,projectData,algorithmCallback);
    // This call is reached only after building succeeds; if an AlgorithmHaltedException escapes,
    // this sprite is never recorded here.
    appSpecificProjectData.setSceneSpriteDetails(sceneObjectUID_,result);
    return result;
  }

  private BPSceneSprite createSceneSpriteDetails(GFileRuntimeEnvironment fileEnvironment,ExecuteBlueprintProjectData data,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
    final int eventCount=actionEvents_.length;
    SimpleVector<BPSceneRootItem> actionEventStore=new SimpleVector<BPSceneRootItem>();
    // Events are visited from last to first, and each adds its blueprint items to one shared store
    // that becomes the sprite's event array.
    for(int i=eventCount-1; i>=0; i--) {
      final GActionEventBuild actionEvent=actionEvents_[i];
      actionEvent.createBlueprintForSprite(sceneObjectUID_,actionEventStore,data,fileEnvironment,algorithmCallback);
    }
    // The compile-time GRotateStyle is converted through GlitterUtils.fromGRotate before it
    // reaches the blueprint.
    return new BPSceneSprite(baseSpriteIndex_,objectName_,attributes_,GlitterUtils.fromGRotate(rotateStyle_),actionEventStore.copyInto(new BPSceneRootItem[actionEventStore.size()]),sceneObjectUID_);
  }


}
