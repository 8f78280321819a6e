/*
 * Immutable top-level description of a compiled project: stage, sprites, sounds, scenes, scene
 * sprites, messages, debug marks, runtime limits and window settings, all set once by the
 * constructor. Arrays are stored and returned as the same references, so changes made through an
 * array from a getter are seen by the project. Scene and scene sprite details are fetched by index
 * types through their lookup index, and queryStart tells a ProjectStartUserI how to begin.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;

public class BPProject {
	private final BPStage stage_;
	private final BPSprite[] sprites_;
	private final BPMessage[] globalMessages_;
	private final int numberOfNetVariables_;
	private final int numberOfNetMessages_;
	private final int maxTurboBlockCycles_;
	private final BPTrack[] debugMarks_;
	private final long maxFrameRuntimeInMillis_;
	private final int numberOfObjects_;
	private final BPSceneSprite sceneSpriteDetails_[];
	private final BPScene scenes_[];
	private final BPScene startSceneOrNull_;
	private final String projectTitle_;
	private final String projectAuthor_;
	private final BPSound[] sounds_;
	private final int framesPerSecond_;
	private final int windowWidth_;
	private final int windowHeight_;
	
	public BPProject(int numberOfObjects, BPMessage[] globalMessages, BPStage stage, BPSprite[] sprites,
			BPSound[] sounds,
			BPScene[] scenes, BPSceneSprite[] sceneSprites,
			BPScene startSceneOrNull,
			BPTrack[] debugMarks,
			int numberOfNetVariables,
			int numberOfNetMessages,
			int maxTurboBlockCycles,
			int maxFrameRuntimeInMillis,
			String projectTitle,
			String projectAuthor,
			int windowWidth,
			int windowHeight,
			int framesPerSecond) {
		numberOfObjects_ = numberOfObjects;
		globalMessages_ = globalMessages;
		stage_ = stage;
		sprites_ = sprites;
		sounds_ = sounds;
		scenes_ = scenes;
		sceneSpriteDetails_ = sceneSprites;
		startSceneOrNull_ = startSceneOrNull;
		debugMarks_ = debugMarks;
		numberOfNetVariables_ = numberOfNetVariables;
		numberOfNetMessages_ = numberOfNetMessages;
		maxTurboBlockCycles_ = maxTurboBlockCycles;
		// The int argument widens to the long field without loss.
		maxFrameRuntimeInMillis_ = maxFrameRuntimeInMillis;
		projectTitle_ = projectTitle;
		projectAuthor_ = projectAuthor;
		windowWidth_ = windowWidth;
		windowHeight_ = windowHeight;
		framesPerSecond_ = framesPerSecond;
	}
	public String getProjectTitle() {
		return projectTitle_;
	}
	public String getProjectAuthor() {
		return projectAuthor_;
	}
	/**
	 * Makes exactly one callback: useDefaultLayout when no start scene was given, otherwise
	 * jumpScene with that scene.
	 */
	public void queryStart(ProjectStartUserI user) {
		if (startSceneOrNull_ == null) {
			user.useDefaultLayout();
		} else {
			user.jumpScene(startSceneOrNull_);
		}
	}
	public BPSceneSprite getSceneObjectDetails(GlobalSceneSpriteIndex index) {
		// The lookup index must be within the scene sprite array or an
		// ArrayIndexOutOfBoundsException is thrown; the same holds for getSceneDetails and the
		// scene array.
		return sceneSpriteDetails_[index.getLookupIndex()];
	}
	
	public BPScene getSceneDetails(SceneIndex index) {
		return scenes_[index.getLookupIndex()];
	}
	public int getNumberOfObjects() {
		return numberOfObjects_;
	}
	public int getNumberOfScenes() {
		return scenes_.length;
	}
	/**
	 * Counts the events on the stage and on every sprite, adds the net message and global message
	 * counts, then multiplies by 4. For example, a stage with 2 events, sprites with 3 and 5, 1
	 * net message and 2 global messages give 4 * (2+3+5+1+2) = 52, computed in int arithmetic.
	 */
	public int getMaxThreadEstimate() {
		int count = stage_.getNumberOfEvents();
		for (int i = sprites_.length - 1; i >= 0; --i) {
			count += sprites_[i].getNumberOfEvents();
		}
		count = 4 * (count + numberOfNetMessages_ + globalMessages_.length);
		return count;
	}
	public BPTrack[] getAllDebugMarks() {
		return debugMarks_;
	}
	public int getNumberOfNetVariables() {
		return numberOfNetVariables_;
	}
	public int getNumberOfMessages() {
		return globalMessages_.length;
	}
	/**
	 * Unlike getNumberOfObjects, which returns the constructor value, this is derived from the
	 * sprite array; getNumberOfBaseSprites leaves the stage out.
	 */
	public int getTotalObjects() {
		return sprites_.length + 1; // +1 for Stage
	}
	public BPMessage[] getGlobalMessages() {
		return globalMessages_;
	}
	public BPStage getStage() {
		return stage_;
	}
	public BPSprite getSprite(int index) {
		return sprites_[index];
	}
	public BPSprite[] getAllSprites() {
		return sprites_;
	}
	public BPScene[] getAllScenes() {
		return scenes_;
	}
	public BPScene getStartSceneOrNull() {
		return startSceneOrNull_;
	}
	public BaseSpriteIndexType[] getUsedSpriteIndexes() {
		// A new array is built on each call, in the same order as the sprites.
		BaseSpriteIndexType[] result = new BaseSpriteIndexType[sprites_.length];
		for (int i = result.length - 1; i >= 0; --i) {
			result[i] = sprites_[i].getSpriteIndex();
		}
		return result;
	}
	public int getNumberOfBaseSprites() {
		return sprites_.length;
	}
	
	public int getMaxTurboBlockCycles() {
		return maxTurboBlockCycles_;
	}
	public long getMaxFrameRuntimeInMillis() {
		return maxFrameRuntimeInMillis_;
	}
	public int getFramesPerSecond() {
		return framesPerSecond_;
	}
	public int getWindowWidth() {
		return windowWidth_;
	}
	public int getWindowHeight() {
		return windowHeight_;
	}
	public BPSound[] getAllSounds() {
		return sounds_;
	}
	/**
	 * Callback for queryStart; exactly one of its methods is called per query.
	 */
	public static interface ProjectStartUserI {
		void useDefaultLayout();
		void jumpScene(BPScene sceneToJumpTo);
	}
}
