/*
 * A deprecated base that edits a sprite's JSON block in place. It sets the rotation style to
 * "leftRight" and writes costume indices. Every new index goes through
 * GlitterUtils.sanatiseCostumeIndex with the costume count given at construction.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;

@Deprecated
public abstract class JSONBasedSpriteDetails {
	private final S2SpriteJSONBlock spriteJSON_;
	private final int costumeCount_;
	public JSONBasedSpriteDetails(S2SpriteJSONBlock spriteJSON,int costumeCount) {
		spriteJSON_ = spriteJSON;
		costumeCount_ = costumeCount;
	}
	
	public void setLeftRightRotation() {
		spriteJSON_.setRotationStyleValue("leftRight");
	}
	public void setInitialCostumeToNext() {
		// The candidate is the current index plus one, and it is sanitised against the stored
		// costume count before being written.
		spriteJSON_.setCurrentCostumeIndexValue(GlitterUtils.sanatiseCostumeIndex(spriteJSON_.getCurrentCostumeIndexValue()+1, costumeCount_));
	}
	public void setCostumeIndex(int newIndex) {
		spriteJSON_.setCurrentCostumeIndexValue(GlitterUtils.sanatiseCostumeIndex(newIndex, costumeCount_));
	}
	
	
	
	
}
