/*
 * Holds a scene index with its list of sprite details. The only constructor is private and no
 * other member is declared, so no instance can be made from outside. The class is marked
 * deprecated.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GSSpriteInSceneDetailsList;
import org.syrabex.glitter.general.index.SceneIndex;

@Deprecated
public class GSpritesInSceneBuild {
	private final SceneIndex index_;
	private final GSSpriteInSceneDetailsList spriteDetailsList_;

	private GSpritesInSceneBuild(SceneIndex index, GSSpriteInSceneDetailsList spriteDetailsList) {
		index_ = index;
		spriteDetailsList_ = spriteDetailsList;
	}

}
