/*
 * Holds the results of compiling a stage script: its root statements builder, object index, pre
 * and post element groups, and its variable, scratch-block and event counts. createToBPExport
 * exports these into blueprint form. It sizes a new variable set from the file variable count and
 * registers the stage's file environment with the project runtime environment under the name
 * "stage". It then prepares stage details and a structure set sized from the scratch-block and
 * event counts.
 */
package org.syrabex.glitter.mpu.compiled;

import org.syrabex.glitter.blueprint.BPStageDetails;
import org.syrabex.glitter.blueprint.BPStructureSet;
import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.blueprint.mpu.BPMPUStage;
import org.syrabex.glitter.compiled.BPToGeneralVariables;
import org.syrabex.glitter.compiled.GElementGroup;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;

public class GMPUStageBuild {
	private final int numberOfFileVariables_;
	private final VariableSpaceIndex variableSpaceID_;
	private final int numberOfLocalVariables_;
	private final int numberOfScratchBlocks_;
	private final ObjectIndex objectIndex_;
	private final RootLevelMacroStatementI statementsBuilder_;
	private final int numberOfEvents_;
	private final GElementGroup preRootItems_;
	private final GElementGroup postRootItems_;

	/**
	 * Parameter order differs from field order: numberOfEvents comes before
	 * numberOfLocalVariables, and variableSpaceID comes last, so callers must match this
	 * signature.
	 */
	public GMPUStageBuild(RootLevelMacroStatementI statementsBuilder, ObjectIndex objectIndex, GElementGroup preRootItems, GElementGroup postRootItems, int numberOfFileVariables, int numberOfScratchBlocks, RootBlockIndex numberOfEvents, int numberOfLocalVariables, VariableSpaceIndex variableSpaceID) {
		statementsBuilder_ = statementsBuilder;
		objectIndex_ = objectIndex;
		preRootItems_ = preRootItems;
		postRootItems_ = postRootItems;

		numberOfScratchBlocks_ = numberOfScratchBlocks;
		numberOfLocalVariables_ = numberOfLocalVariables;
		variableSpaceID_ = variableSpaceID;
		// Only the lookup index of the RootBlockIndex is kept, as a plain int count.
		numberOfEvents_ = numberOfEvents.getLookupIndex();
		numberOfFileVariables_ = numberOfFileVariables;

	}

	public BPMPUStage createToBPExport(GProjectRuntimeEnvironment projectEnvironment, ExecuteBlueprintProjectData projectData, ExecuteBlueprintAVRProjectSpecificData avrProjectSpecifics, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

		boolean isDraggableValue = true;
		int indexInLibraryValue = 0;
		String rotationStyleValue = "normal";

		// these are our new global variables for this object
		BPVariableSet variables = new BPVariableSet(numberOfFileVariables_);

		// The registered environment wraps the same BPVariableSet that is later given to the
		// structure set, so both work on one set of stage variables.
		projectEnvironment.addStageFileEnvironment(objectIndex_, "stage", numberOfLocalVariables_, variableSpaceID_, new BPToGeneralVariables(variables));

		BPStageDetails details = new BPStageDetails();

		// The structure set is sized from the scratch-block and event counts captured at
		// construction.
		BPStructureSet structureSet = new BPStructureSet(numberOfScratchBlocks_, numberOfEvents_, variables);

		throw Debug.finishMeMarker();
	}

}
