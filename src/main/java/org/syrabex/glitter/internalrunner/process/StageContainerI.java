package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.index.SceneIndex;

/**
 * Owning container of the stage.
 * 
 *
 */
public interface StageContainerI extends IRProcessEnvironment {
	
	void setSceneIndex(SceneIndex scene);
	
}
