/*
 * Compile-time event type for a scene start. buildBPEvent hands GEventTypeI.getEvent a callback.
 * When that callback runs with StandardExecuteBlueprintRootData, it allocates a fresh scene-start
 * index from that data and builds an OnSceneStartMessageEvent for this scene's index and variable
 * name.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GSceneStartEventType implements GEventTypeI {
  private final SceneIndex sceneIndex_;
  private final String sceneVariableName_;
  public GSceneStartEventType(SceneIndex sceneIndex,String sceneVariableName) {
    sceneIndex_=sceneIndex;
    sceneVariableName_=sceneVariableName;
  }

  @Override
  public BPEventTypeI buildBPEvent(ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle runStyle) throws AlgorithmHaltedException {
    return GEventTypeI.getEvent(data,new AbstractAppUser() {
        @Override
        public BPEventTypeI setIsApp(StandardExecuteBlueprintRootData data) {
          // Each run of the callback takes a new index from the root data.
          return new BPEventTypeI.OnSceneStartMessageEvent(data.allocateSceneStartIndex(),sceneIndex_,sceneVariableName_);
        }
      });
  }

}
