/*
 * Root-level statement that hides a sprite when a given scene is set up. resolutionPass must run
 * first to allocate the event block index. buildPassRoot returns the statement itself, and
 * executeToBlueprint then registers that block with a scene-setup event whose only command hides
 * the sprite. Only the standard target receives the block; the other specific target adds nothing.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.c64.compiled.SpecificExceuteRootC64EnvironmentI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;

public class GSSpriteNotInSceneStatement implements GSStatementI, RootLevelMacroStatementI {
	private final SceneIndex sceneIndex_;
	private RootBlockIndex setupBlockIndex_;
	private final CompileEnvironmentI baseEnvironment_;
	private final String sceneVarName_;

	public GSSpriteNotInSceneStatement(SceneIndex sceneIndex,
			String sceneVarName, BaseSpriteIndexType spriteIndex,
			CompileEnvironmentI baseEnvironment) {
		sceneIndex_ = sceneIndex;
		sceneVarName_ = sceneVarName;
		baseEnvironment_ = baseEnvironment;
	}

	@Override
	public void resolutionPass() {
		// Stored for executeToBlueprint, which uses this index when registering the block. That is
		// why resolution has to come before execution.
		setupBlockIndex_ = baseEnvironment_.allocateEventBlock();
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		return this;
	}

	@Override
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
		// Outside the root level the statement contributes nothing to the target.
		target.setNoStatement();
	}

	@Override
	public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback)
			throws AlgorithmHaltedException {
		data.querySpecifics(new SpecificExecutionRootUserI() {
			@Override
			public void setIsStandard(StandardExecuteBlueprintRootData data) throws AlgorithmHaltedException {
				// Hide the sprite when the scene is set up
				BCommandSet setupCommandSet = new BCommandSet();
				BPImmediateCommandSetTargetI cb = setupCommandSet.addContinousBlock();
				// The hide command has no source location attached, hence the null mark.
				cb.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addHideSprite();

				// The event ties a newly allocated scene-setup event to this statement's scene
				// index and scene variable name. The block index is the one from resolutionPass.
				data.getPrimaryStructureSet().setEventBlock(
					setupBlockIndex_,
					new BPEventTypeI.OnSceneSetupMessageEvent(
						data.allocateSceneSetupEvent(),
						sceneIndex_,
						sceneVarName_),
					setupCommandSet,
					1000,
						1000);
			}

			// Nothing is registered for this target, so the sprite is not hidden there.
			@Override
			public void setIsC64(SpecificExceuteRootC64EnvironmentI data) throws AlgorithmHaltedException {
			}
		});
	}
}
