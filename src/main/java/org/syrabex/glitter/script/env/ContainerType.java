/*
 * Models the object that owns a script: a stage, a scene's stage, a sprite or a scene sprite. The
 * static factories choose the variant, and each variant keeps its owner's index and a
 * variable-access object built once in its constructor. While a script is compiled, callers pass
 * in an InterestPointTracker and a parse mark. Stage, SceneStage and Sprite then forward each
 * declaration, usage and event block to the tracker method for their own kind, and sprites add
 * their index. requestType, isContainer and getVariableCommandSet let other code ask which kind of
 * owner this is, whether an ObjectIndex is this owner, and which variable target belongs to it.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GeneralObjectUser;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.CompileObjectMark;

public interface ContainerType
{

	/**
	 * Reports the owner kind to the user: stage variants call setIsStage, and sprite variants pass
	 * their own index along.
	 */
	void requestType(GeneralObjectUser user);

	/**
	 * Records a clicked-event block at parseMark in the tracker, under this owner.
	 */
	void registerOnClickedBlock(InterestPointTracker interestTracker, CompileObjectMark parseMark);

	/**
	 * Records a flag-event block at parseMark in the tracker, under this owner.
	 */
	void registerOnFlagBlock(InterestPointTracker interestTracker, CompileObjectMark parseMark);

	/**
	 * Records that functionName is declared here with declaredIndex, so later usages can be tied
	 * to it.
	 */
	void registerFunctionDeclarationTrack(InterestPointTracker interestTracker,
			String functionName, GlobalFunctionIndex declaredIndex, CompileObjectMark parseMark);

	/**
	 * Records a constructor declaration; only the Sprite variant forwards this to the tracker.
	 */
	void registerConstructorDeclarationTrack(InterestPointTracker interestTracker,
			GlobalFunctionIndex declaredIndex, CompileObjectMark parseMark);

	/**
	 * Records a variable declared in this owner's scope; uid is the global variable index it was
	 * given.
	 */
	void registerVariableDeclarationTrack(InterestPointTracker interestTracker, String variableName,
			GlobalVariableIndex uid, CompileObjectMark parseMark);

	/**
	 * Records a read or write of a variable, which is paired with its declaration by uid.
	 */
	void registerVariableUsage(InterestPointTracker interestTracker, String variableName,
			GlobalVariableIndex uid, CompileObjectMark parseMark);

	void registerFunctionUsage(InterestPointTracker interestTracker, String functionName,
			GlobalFunctionIndex uid, CompileObjectMark parseMark);

	/**
	 * True when queryIndex refers to the same object that owns the script.
	 */
	boolean isContainer(ObjectIndex queryIndex);

	/**
	 * Picks, from the command set base, the variable target that belongs to this owner.
	 */
	BPImmediateVariableCommandTargetI getVariableCommandSet(BPImmediateCommandSetTargetI base);

	/**
	 * Returns the variable-access object made in the constructor; each call on one instance
	 * returns the same object.
	 */
	BPItemTargetI.VariableAccessI getItemVariableAccess();

	void registerSelfClone(InterestPointTracker interestTracker, CompileObjectMark parseMark);

	void registerOnCloneBlock(InterestPointTracker interestTracker, CompileObjectMark parseMark);

	/**
	 * Accepts any BaseSpriteIndexType; scene sprites, which use a GlobalSceneSpriteIndex, go
	 * through createSceneSprite instead.
	 */
	public static ContainerType createSprite(BaseSpriteIndexType spriteIndex)
	{
		return new Sprite(spriteIndex);
	}

	public static ContainerType createSceneSprite(GlobalSceneSpriteIndex spriteIndex)
	{
		return new SceneSprite(spriteIndex);
	}

	public static ContainerType createStage(ObjectIndex stageIndex)
	{
		return new Stage(stageIndex);
	}

	/**
	 * Scene stages are keyed by a SceneIndex instead of an ObjectIndex, so they get their own
	 * variant.
	 */
	public static ContainerType createSceneStage(SceneIndex stageIndex)
	{
		return new SceneStage(stageIndex);
	}




	/**
	 * Stage addressed directly by an ObjectIndex. The tracker's stage methods take no owner index,
	 * so names, indexes and marks pass straight through.
	 */
	public static final class Stage implements ContainerType
	{
		/**
		 * Built from the stage index at construction, so the stage index and this object always
		 * describe the same stage.
		 */
		private final BPItemTargetI.VariableAccessI variableAccess_;
		private final ObjectIndex stageIndex_;

		public Stage(ObjectIndex stageIndex)
		{
			this.stageIndex_ = stageIndex;
			this.variableAccess_ = BPItemTargetI.createStageVariableAccess(stageIndex);
		}

		@Override
		public void requestType(GeneralObjectUser user)
		{
			user.setIsStage();
		}

		@Override
		public boolean isContainer(ObjectIndex queryIndex)
		{
			// Only a query matching the stored stage index counts as this container.
			return stageIndex_.isMatches(queryIndex);
		}

		@Override
		public BPImmediateVariableCommandTargetI getVariableCommandSet(
				BPImmediateCommandSetTargetI base)
		{
			// Passes the plain stage index; SceneStage calls a different target method with its
			// scene index.
			return base.getStageVariableTarget(stageIndex_);
		}

		@Override
		public void registerFunctionDeclarationTrack(InterestPointTracker interestTracker,
				String functionName, GlobalFunctionIndex declaredIndex, CompileObjectMark parseMark)
		{
			interestTracker.registerStageFunctionDeclaration(functionName, declaredIndex, parseMark);
		}

		@Override
		public void registerConstructorDeclarationTrack(InterestPointTracker interestTracker,
				GlobalFunctionIndex index, CompileObjectMark parseMark)
		{
			assert false;
		}

		@Override
		public void registerVariableDeclarationTrack(InterestPointTracker interestTracker,
				String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerStageVariableDeclaration(variableName, uid, parseMark);
		}

		@Override
		public void registerVariableUsage(InterestPointTracker interestTracker, String variableName,
				GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerStageVariableUsage(variableName, uid, parseMark);
		}

		@Override
		public void registerFunctionUsage(InterestPointTracker interestTracker, String functionName,
				GlobalFunctionIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerStageFunctionUsage(functionName, uid, parseMark);
		}

		@Override
		public void registerOnFlagBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			interestTracker.registerStageFlagBlock(parseMark);
		}

		@Override
		public void registerOnClickedBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			interestTracker.registerStageClickedBlock(parseMark);
		}

		@Override
		public void registerSelfClone(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			// Clones are recorded only for sprites; on the stage this just logs a line and the
			// tracker gets nothing.
			SimpleLogger.l("Weired self clone in stage");
		}

		@Override
		public void registerOnCloneBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			SimpleLogger.l("Weired clone block in stage");
		}

		@Override
		public BPItemTargetI.VariableAccessI getItemVariableAccess()
		{
			return variableAccess_;
		}
	}




	/**
	 * Stage of a scene. The scene's object index serves for variable access and the container
	 * test, while the whole SceneIndex picks the variable target. Its tracker calls are the same
	 * stage methods Stage uses, with no scene index passed.
	 */
	public static final class SceneStage implements ContainerType
	{
		private final BPItemTargetI.VariableAccessI variableAccess_;
		private final SceneIndex sceneIndex_;

		public SceneStage(SceneIndex sceneIndex)
		{
			this.sceneIndex_ = sceneIndex;
			// The scene's object index is used here, so variable access is shaped like the plain
			// stage's but bound to this scene.
			this.variableAccess_ = BPItemTargetI.createStageVariableAccess(sceneIndex.getObjectIndex());
		}

		@Override
		public void requestType(GeneralObjectUser user)
		{
			user.setIsStage();
		}

		@Override
		public boolean isContainer(ObjectIndex queryIndex)
		{
			// Compares against the scene's object index and not the SceneIndex itself, because the
			// query is an ObjectIndex.
			return sceneIndex_.getObjectIndex().isMatches(queryIndex);
		}

		@Override
		public BPImmediateVariableCommandTargetI getVariableCommandSet(
				BPImmediateCommandSetTargetI base)
		{
			// Unlike Stage, the whole scene index goes to the base, so the base can tell scene
			// stages apart.
			return base.getSceneStageVariableTarget(sceneIndex_);
		}

		@Override
		public void registerFunctionDeclarationTrack(InterestPointTracker interestTracker,
				String functionName, GlobalFunctionIndex declaredIndex, CompileObjectMark parseMark)
		{
			// Same tracker call as Stage; declarations from a scene stage are filed as stage
			// declarations.
			interestTracker.registerStageFunctionDeclaration(functionName, declaredIndex, parseMark);
		}

		@Override
		public void registerConstructorDeclarationTrack(InterestPointTracker interestTracker,
				GlobalFunctionIndex index, CompileObjectMark parseMark)
		{
			assert false;
		}

		@Override
		public void registerVariableDeclarationTrack(InterestPointTracker interestTracker,
				String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerStageVariableDeclaration(variableName, uid, parseMark);
		}

		@Override
		public void registerVariableUsage(InterestPointTracker interestTracker, String variableName,
				GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerStageVariableUsage(variableName, uid, parseMark);
		}

		@Override
		public void registerFunctionUsage(InterestPointTracker interestTracker, String functionName,
				GlobalFunctionIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerStageFunctionUsage(functionName, uid, parseMark);
		}

		@Override
		public void registerOnFlagBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			interestTracker.registerStageFlagBlock(parseMark);
		}

		@Override
		public void registerOnClickedBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			interestTracker.registerStageClickedBlock(parseMark);
		}

		@Override
		public void registerSelfClone(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			SimpleLogger.l("Weired self clone in stage");
		}

		@Override
		public void registerOnCloneBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			SimpleLogger.l("Weired clone block in scene stage");
		}

		@Override
		public BPItemTargetI.VariableAccessI getItemVariableAccess()
		{
			return variableAccess_;
		}
	}




	/**
	 * Sprite owner. Each tracker call passes spriteIndex_ first, so declarations, usages, events
	 * and clones are filed under this sprite and not the stage.
	 */
	public static final class Sprite implements ContainerType
	{
		private final BaseSpriteIndexType spriteIndex_;
		/**
		 * Made once from spriteIndex_ in the constructor and handed out unchanged.
		 */
		private final BPItemTargetI.VariableAccessI variableAccess_;

		public Sprite(BaseSpriteIndexType spriteIndex)
		{
			this.spriteIndex_ = spriteIndex;
			this.variableAccess_ = BPItemTargetI.createSpriteVariableAccess(spriteIndex);
		}

		@Override
		public BPImmediateVariableCommandTargetI getVariableCommandSet(
				BPImmediateCommandSetTargetI base)
		{
			return base.getSpriteVariableTarget(spriteIndex_);
		}

		@Override
		public BPItemTargetI.VariableAccessI getItemVariableAccess()
		{
			return variableAccess_;
		}

		@Override
		public void registerSelfClone(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			// A clone the sprite makes of itself is recorded with this sprite's index and the mark
			// of the clone block.
			interestTracker.registerSpriteClone(spriteIndex_, parseMark);
		}

		@Override
		public void registerOnCloneBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			// Start-as-clone handler, filed under this sprite so it can be matched with
			// registerSelfClone records.
			interestTracker.registerOnCloneBlock(spriteIndex_, parseMark);
		}

		@Override
		public void registerOnFlagBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			interestTracker.registerSpriteFlagBlock(spriteIndex_, parseMark);
		}

		@Override
		public void registerOnClickedBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			interestTracker.registerSpriteClickedBlock(spriteIndex_, parseMark);
		}

		@Override
		public void registerVariableDeclarationTrack(InterestPointTracker interestTracker,
				String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerSpriteVariableDeclaration(spriteIndex_, variableName, uid,
					parseMark);
		}

		@Override
		public void registerFunctionDeclarationTrack(InterestPointTracker interestTracker,
				String functionName, GlobalFunctionIndex declaredIndex, CompileObjectMark parseMark)
		{
			interestTracker.registerSpriteFunctionDeclaration(spriteIndex_, functionName,
					declaredIndex, parseMark);
		}

		@Override
		public void registerConstructorDeclarationTrack(InterestPointTracker interestTracker,
				GlobalFunctionIndex index, CompileObjectMark parseMark)
		{
			// Sprite is the only variant that forwards constructor declarations to the tracker.
			interestTracker.registerSpriteConstructorDeclaration(spriteIndex_, index, parseMark);
		}

		@Override
		public void registerVariableUsage(InterestPointTracker interestTracker, String variableName,
				GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			// Variable usages carry the sprite index, so same-named variables in different sprites
			// are kept apart by the tracker call.
			interestTracker.registerSpriteVariableUsage(spriteIndex_, variableName, uid, parseMark);
		}

		@Override
		public void registerFunctionUsage(InterestPointTracker interestTracker, String functionName,
				GlobalFunctionIndex uid, CompileObjectMark parseMark)
		{
			interestTracker.registerSpriteFunctionUsage(spriteIndex_, functionName, uid, parseMark);
		}

		@Override
		public void requestType(GeneralObjectUser user)
		{
			// Unlike the stage variants, the user receives the sprite index as well as the kind.
			user.setIsSprite(spriteIndex_);
		}

		@Override
		public boolean isContainer(ObjectIndex queryIndex)
		{
			// The sprite index is turned into its related object index before matching, since
			// isContainer is given an ObjectIndex.
			return spriteIndex_.getRelatedObjectIndex().isMatches(queryIndex);
		}
	}




	/**
	 * Sprite that belongs to a scene, keyed by a GlobalSceneSpriteIndex; its variable access,
	 * variable target and requestType use that index.
	 */
	public static final class SceneSprite implements ContainerType
	{
		private final GlobalSceneSpriteIndex spriteIndex_;
		private final BPItemTargetI.VariableAccessI variableAccess_;

		public SceneSprite(GlobalSceneSpriteIndex spriteIndex)
		{
			this.spriteIndex_ = spriteIndex;
			// Built from the scene-sprite index with its own factory, apart from the plain sprite
			// one.
			this.variableAccess_ = BPItemTargetI.createSceneSpriteVariableAccess(spriteIndex);
		}

		@Override
		public BPImmediateVariableCommandTargetI getVariableCommandSet(
				BPImmediateCommandSetTargetI base)
		{
			// Asks the base for the scene-sprite target, keyed by the global scene-sprite index.
			return base.getSceneSpriteVariableTarget(spriteIndex_);
		}

		@Override
		public BPItemTargetI.VariableAccessI getItemVariableAccess()
		{
			return variableAccess_;
		}

		@Override
		public void registerSelfClone(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerOnCloneBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerOnFlagBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerOnClickedBlock(InterestPointTracker interestTracker,
				CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerVariableDeclarationTrack(InterestPointTracker interestTracker,
				String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerFunctionDeclarationTrack(InterestPointTracker interestTracker,
				String functionName, GlobalFunctionIndex declaredIndex, CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerVariableUsage(InterestPointTracker interestTracker, String variableName,
				GlobalVariableIndex uid, CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void registerFunctionUsage(InterestPointTracker interestTracker, String functionName,
				GlobalFunctionIndex uid, CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}

		@Override
		public void requestType(GeneralObjectUser user)
		{
			// Passes the scene-sprite index, so the user can tell it from a plain sprite set
			// through setIsSprite.
			user.setIsSceneSprite(spriteIndex_);
		}

		@Override
		public boolean isContainer(ObjectIndex queryIndex)
		{
			Markers.newSceneStuff();
			return false;
		}

		@Override
		public void registerConstructorDeclarationTrack(InterestPointTracker interestTracker,
				GlobalFunctionIndex index, CompileObjectMark parseMark)
		{
			Markers.newSceneStuff();
		}
	}
}
