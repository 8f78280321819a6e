/*
 * Carries one scene sprite through two compile passes. resolutionPass creates a scene-sprite file
 * environment from the project's general environment and resolves each action event against its
 * root compile environment. buildPass creates a build environment for the sprite and builds each
 * action event into a GActionEventBuild. It then packs those builds with the stored name, indices,
 * macro variable count, attributes and rotate style into a GSceneSpriteBuild.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GActionEventBuild;
import org.syrabex.glitter.gscript.GActionEventCompiling;
import org.syrabex.glitter.script.GeneralBuildEnvironment;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.GeneralFileEnvironment;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.util.ImmutableSpriteAttributes;

public final class GSpriteInSceneCompiling {

	private final GActionEventCompiling[] actionEvents_;
	private final ImmutableSpriteAttributes setupDetails_;
	private final GlobalSceneSpriteIndex globalSceneSpriteIndex_;
	private final GEventScript[] generalEvents_;
	private final String spriteName_;
	private final int numberOfMacroVariables_;
	private final VariableSpaceIndex variableSpaceIndex_;
	private final BaseSpriteIndexType baseSpriteIndex_;
	
	private final GRotateStyle initialRotateStyle_;
	
	
	public GSpriteInSceneCompiling(BaseSpriteIndexType baseSpriteIndex,GlobalSceneSpriteIndex globalSceneSpriteIndex,String spriteName,int numberOfMacroVariables,VariableSpaceIndex variableSpaceIndex,ImmutableSpriteAttributes setupDetails,GRotateStyle initialRotateStyle,GActionEventCompiling[] actionEvents,GEventScript[] generalEvents) {
		baseSpriteIndex_ = baseSpriteIndex;
		globalSceneSpriteIndex_ = globalSceneSpriteIndex;
		spriteName_ = spriteName;
		numberOfMacroVariables_ = numberOfMacroVariables;
		variableSpaceIndex_ = variableSpaceIndex;
		setupDetails_ = setupDetails;
		initialRotateStyle_ = initialRotateStyle;
		actionEvents_ =actionEvents;
		generalEvents_=generalEvents;
	}
	private StandardProjectEnvironment projectEnvironment_;
	/**
	 * A fresh file environment is created on every call, and the events are resolved in array
	 * order against its root compile environment.
	 */
	public void resolutionPass(StandardProjectEnvironment environment) {
		projectEnvironment_=environment;
		final GeneralFileEnvironment fileEnvironment = GeneralFileEnvironment.createSceneSprite(globalSceneSpriteIndex_, environment.getGeneralEnvironment());
		for (GActionEventCompiling event : actionEvents_) {
			event.resolutionPass(fileEnvironment.getRootCompileEnvironment());
		}
	}
	public GSceneSpriteBuild buildPass(InterestPointTracker interestTracker) {
		// The environment is keyed by the scene sprite index's related object index and uses a
		// scene-sprite container type; the tracker passed in is handed to it.
		GeneralBuildEnvironment fileEnvironment = new GeneralBuildEnvironment(globalSceneSpriteIndex_.getRelatedObjectIndex(),false,ContainerType.createSceneSprite(globalSceneSpriteIndex_),interestTracker);
		final int length = this.actionEvents_.length;
		GActionEventBuild[] actionEventBuilds = new GActionEventBuild[length];
		// The output array matches actionEvents_ in length and order; with no events the build
		// gets an empty array.
		for (int i=0;i < length;i++) {
			actionEventBuilds[i] = actionEvents_[i].buildPass(fileEnvironment);
		}
		return new GSceneSpriteBuild(baseSpriteIndex_,globalSceneSpriteIndex_,spriteName_,numberOfMacroVariables_,variableSpaceIndex_,setupDetails_,initialRotateStyle_,actionEventBuilds);
	}
}
