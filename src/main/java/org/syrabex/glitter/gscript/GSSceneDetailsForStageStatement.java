/*
 * Deprecated root-level statement that sets up the stage for one scene. resolutionPass reserves a
 * setup event block and resolves every action event against the same base environment.
 * buildPassRoot builds each event and packs the results, the block index, the costume index and
 * the scene data into a FinalStatement. buildPass adds no inline statement. At blueprint time
 * FinalStatement writes a continuous setup block that emits a debug line and sets the scene index.
 * It then switches to the general app target, stops other scripts and selects the backdrop by the
 * costume index.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPAppImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.blueprint.BPItemI;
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
public final class GSSceneDetailsForStageStatement implements GSStatementI {
	private final SceneIndex sceneIndex_;
	private final CompileEnvironmentI baseEnvironment_;
	private RootBlockIndex setupBlockIndex_;
	private final String sceneVarName_;
	private final GActionEventCompiling[] events_;
	private final int costumeIndex_;

	/**
	 * Private, so instances can be created only from code inside this class.
	 */
	private  GSSceneDetailsForStageStatement(SceneIndex sceneIndex, String sceneVarName,
			int costumeIndex,
			GActionEventCompiling[] events,
			CompileEnvironmentI baseEnvironment) {
		sceneIndex_ = sceneIndex;
		sceneVarName_ = sceneVarName;
		costumeIndex_ = costumeIndex;
		events_ = events;
		baseEnvironment_ = baseEnvironment;
	}

	/**
	 * Must run before buildPassRoot, because setupBlockIndex_ is read there and is null until this
	 * assignment.
	 */
	public void resolutionPass() {
		setupBlockIndex_ = baseEnvironment_.allocateEventBlock();
		for(GActionEventCompiling event : events_) {
			event.resolutionPass(baseEnvironment_);
		}
	}

	/**
	 * Builds events in array order, so eventBuilds[i] always comes from events_[i]; an empty
	 * events array yields an empty build array.
	 */
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		// Build each of the scene events
		int length = events_.length;
		GActionEventBuild[] eventBuilds = new GActionEventBuild[length];
		for (int i = 0; i < length; i++) {
			eventBuilds[i] = events_[i].buildPass(buildEnvironment);
		}
		return new FinalStatement(sceneIndex_, sceneVarName_, setupBlockIndex_, costumeIndex_, eventBuilds);
	}
	
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
		target.setNoStatement();
	}

	/**
	 * Immutable carrier for the data produced by the build pass and consumed by
	 * executeToBlueprint.
	 */
	private static final class FinalStatement implements RootLevelMacroStatementI {
		private final SceneIndex sceneIndex_;
		private final RootBlockIndex setupBlockIndex_;
		private final String sceneVariableName_;
		private final int costumeIndex_;
		private final GActionEventBuild[] eventBuilds_;

		public FinalStatement(SceneIndex sceneIndex, String sceneVariableName, RootBlockIndex setupBlockIndex, 
				int costumeIndex, GActionEventBuild[] eventBuilds) {
			sceneIndex_ = sceneIndex;
			sceneVariableName_ = sceneVariableName;
			setupBlockIndex_ = setupBlockIndex;
			costumeIndex_ = costumeIndex;
			eventBuilds_ = eventBuilds;
		}

		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BCommandSet setupCommandSet = new BCommandSet();
			BPImmediateCommandSetTargetI cc = setupCommandSet.addContinousBlock();
			cc.addSystemDebug("Doing stage setup");
			cc.addSetSceneIndex(sceneIndex_);
			
			// The app target is taken from the first continuous block, so the stop and backdrop
			// commands follow the debug and scene-index commands, tagged with the scene-builder
			// parse mark.
			BPAppImmediateCommandSetTargetI appcc = cc.setAsGeneralAppTarget(GlitterConstants.SCENE_BUILDER_PARSE_MARK);
			appcc.addStopOtherScripts();
			// The costume index is wrapped as a constant integer expression.
			appcc.addSetBackdropByIndex(new BPItemI.IntExp(costumeIndex_), 0, GlitterConstants.SCENE_BUILDER_PARSE_MARK);
			// Starts a second continuous block after the app commands.
			cc = setupCommandSet.addContinousBlock();
			Thread.dumpStack();
			throw Debug.finishMeMarker();
		}
	}
}
