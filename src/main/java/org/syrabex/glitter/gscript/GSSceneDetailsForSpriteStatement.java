/*
 * Deprecated root-level statement for one scene's per-sprite details, run through the GSStatementI
 * passes. The constructor keeps the scene index, scene variable name and detail array.
 * resolutionPass reserves an event block from the compile environment. buildPass adds nothing to
 * the enclosing statement list, leaving buildPassRoot as the place for root output. The nested
 * FinalStatement carries the scene index, reserved block index and variable name into blueprint
 * execution. There it fills a setup command set and registers it as a scene-setup event block
 * through the standard-target callback.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.c64.compiled.SpecificExceuteRootC64EnvironmentI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSceneSpriteBuild;
import org.syrabex.glitter.compiled.GSpriteInSceneBuild;
import org.syrabex.glitter.compiled.GSpriteInSceneCompiling;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;

@Deprecated
public class GSSceneDetailsForSpriteStatement implements GSStatementI {
	private final SceneIndex sceneIndex_;
	private final CompileEnvironmentI baseEnvironment_;
	private final GSpriteInSceneCompiling[] spriteInSceneDetails_;
	/**
	 * Not final because it is assigned only in resolutionPass; it stays null until that pass has
	 * run.
	 */
	private RootBlockIndex setupBlockIndex_;
	private final String sceneVarName_;

	/**
	 * The sprite index is used only in the debug print and is not stored; the details array is
	 * kept as given.
	 */
	public GSSceneDetailsForSpriteStatement(SceneIndex sceneIndex, String sceneVarName,
			BaseSpriteIndexType spriteIndex,
			GSpriteInSceneCompiling[] spriteInSceneDetails, CompileEnvironmentI baseEnvironment) {
		sceneIndex_ = sceneIndex;
		sceneVarName_ = sceneVarName;
		Debug.println("Build scene details for sprite:", sceneIndex, "  in sprite ", spriteIndex);
		spriteInSceneDetails_ = spriteInSceneDetails;
		baseEnvironment_ = baseEnvironment;
	}

	public void resolutionPass() {
		// Reserving the block here is what gives setupBlockIndex_ a value, so this pass has to
		// come before any step that reads the index.
		setupBlockIndex_ = baseEnvironment_.allocateEventBlock();
		throw Debug.finishMeMarker();
	}

	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		// Build all the actual built sprite in scene details
		int length = spriteInSceneDetails_.length;
		GSceneSpriteBuild[] sceneBuilds = new GSceneSpriteBuild[length];
		throw Debug.finishMeMarker();
	}

	/**
	 * Emits an explicit empty statement so the target is still set even though nothing is
	 * contributed inline.
	 */
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
		target.setNoStatement();
	}

	/**
	 * Holds only final fields set by the constructor, so each instance keeps the values captured
	 * at build time.
	 */
	static final class FinalStatement implements RootLevelMacroStatementI {
		private final GSpriteInSceneBuild[] sceneBuilds_;
		final SceneIndex sceneIndex_;
		final RootBlockIndex setupBlockIndex_;
		final String sceneVariableName_;

		public FinalStatement(SceneIndex sceneIndex, String sceneVariableName,
				RootBlockIndex setupBlockIndex, GSpriteInSceneBuild[] sceneBuilds) {
			sceneIndex_ = sceneIndex;
			sceneVariableName_ = sceneVariableName;
			setupBlockIndex_ = setupBlockIndex;
			sceneBuilds_ = sceneBuilds;
		}

		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// This local is effectively final, which lets the anonymous callback below capture it
			// and pass it to setEventBlock.
			BCommandSet setupCommandSet = new BCommandSet();
			final int length = sceneBuilds_.length;
			final int lastIndex = length - 1;
			setupCommandSet.addContinousBlock().addSystemDebug("Doing sprite setup");
			for (int i = 0; i < length; i++) {
				GSpriteInSceneBuild build = sceneBuilds_[i];
			}
			data.querySpecifics(new SpecificExecutionRootUserI() {
				public void setIsC64(SpecificExceuteRootC64EnvironmentI data) throws AlgorithmHaltedException {
					throw Debug.finishMeMarker();
				}
				
				public void setIsStandard(StandardExecuteBlueprintRootData specific) throws AlgorithmHaltedException {
					// Registers the setup command set at the index reserved in resolutionPass,
					// using an event type built from a newly allocated scene-setup event plus this
					// scene's index and variable name.
					data.getPrimaryStructureSet().setEventBlock(setupBlockIndex_, 
							new BPEventTypeI.OnSceneSetupMessageEvent(specific.allocateSceneSetupEvent(), sceneIndex_, sceneVariableName_), 
							setupCommandSet, 300, 300);
				}
			});
			for (int i = 0; i < length; i++) {
				GSpriteInSceneBuild build = sceneBuilds_[i];
			}
		}
	}
}
