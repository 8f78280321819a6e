package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Environment of a sprite, adding the calls that change its costume, scene and clones.
 */
public interface SpriteContainerI extends IRProcessEnvironment {
	
	//TODO: maybe put in a 'baseSprite' interface instead, if 'getSpriteContainer()' is implemented
	//these are local methods to indicate costume/sprite index changing (to be displayed by overlapping sprite)
	public void setCostumeIndex(int index);
	public void setCostumeByName(String costumeName,
			CompileObjectMark blameMark);
	public void nextCostumeRequested();
	

	public void setSceneObjectUID(GlobalSceneSpriteIndex object);


	void setSceneIndex(SceneIndex scene);


	void doFullClone();


	/**
	 * 
	 * 
	 * @return true if the clone was deleted, false otherwise (for example if it is not a clone)
	 */
	boolean deleteClone();

	
}
