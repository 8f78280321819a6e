/*
 * A deprecated base that edits the stage's root JSON block directly, writing backdrop indices as
 * the current costume index. Each new index goes through GlitterUtils.sanatiseCostumeIndex with
 * the costume count given at construction.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

@Deprecated
public abstract class JSONBasedStageDetails implements GStageDetailsI {
	private final S2ScratchRootJSONBlock stageJSON_;
	private final int costumeCount_;
	public JSONBasedStageDetails(S2ScratchRootJSONBlock stageJSON,int costumeCount) {
		stageJSON_ = stageJSON;
		costumeCount_ = costumeCount;
	}
	
	/**
	 * Example: current index 2 gives 3 as the candidate, which is then sanitised against the
	 * stored count before being written.
	 */
	public void setInitialBackdropToNext() {
		stageJSON_.setCurrentCostumeIndexValue(GlitterUtils.sanatiseCostumeIndex(stageJSON_.getCurrentCostumeIndexValue()+1, costumeCount_));
	}
	public void setBackdropIndex(int newIndex) {
		stageJSON_.setCurrentCostumeIndexValue(GlitterUtils.sanatiseCostumeIndex(newIndex, costumeCount_));
	}
	public void setBackdropByName(String costumeName,CompileObjectMark parseMark) {
		throw Debug.finishMeMarker();	
	}
	
	
	
	
	
}
