/*
 * Receiver that a BPImmediateCommandSetSourceI fills with commands. The add methods append
 * conditionals, loops, broadcasts, prints, errors, tracks and scene settings. The get methods
 * return variable targets for local, stage, scene stage, sprite or scene sprite scope, and the
 * setAs methods switch to a platform-specific target.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPImmediateCommandSetTargetI {
	BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(CompileObjectMark sourceMark);
	BPC64ImmediateCommandSetTargetI setAsC64Target(CompileObjectMark sourceMark);
	BPImmediateVariableCommandTargetI getLocalVariableTarget();
	BPImmediateVariableCommandTargetI getStageVariableTarget(ObjectIndex spriteIndex);
	BPImmediateVariableCommandTargetI getSceneStageVariableTarget(SceneIndex sceneIndex);
	BPImmediateVariableCommandTargetI getSpriteVariableTarget(BaseSpriteIndexType spriteIndex);
	BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(GlobalSceneSpriteIndex sceneSpriteIndex);
	void addIfBlock(BPItemI check, BPContinuousBlockSet children);
	void addIfElseBlock(BPItemI check, BPContinuousBlockSet children, BPContinuousBlockSet children2);
	void addBroadcast(MessageIndex messageIndex);
	void addError(String message, CompileObjectMark sourceMark);
	void addTrack(BPTrack trackIndex, BPItemI value);
	void addPrint(BPItemI[] itemList);
	void addLPrint(BPItemI[] itemList);
	/**
	 * Convenience default built only on addPrint: each string becomes a StringExp item at the same
	 * position, and all of them go out in one print, so zero strings produce a print with an empty
	 * array.
	 */
	default void addSystemDebug(String... strings) {
		BPItemI[] values = new BPItemI[strings.length];
		for (int i = values.length - 1; i >= 0; --i) {
			values[i] = new BPItemI.StringExp(strings[i]);
		}
		addPrint(values);
	}
	void addRepeatCountBlock(BPItemI num, BPContinuousBlockSet children);
	void addSetSceneObjectUID(GlobalSceneSpriteIndex sceneSpriteIndex);
	void addSetSceneIndex(SceneIndex sceneIndex);
}
