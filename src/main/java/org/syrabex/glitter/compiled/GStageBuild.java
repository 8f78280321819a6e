/*
 * Holds the compiled settings of the stage and turns them into a BPStage export. Like the sprite
 * build, createToBPExport builds costume blueprints, creates a variable set and registers a file
 * environment, here under the name "stage". It then creates stage root data and runs the pre-root
 * items, the root statements and the post-root items in order. The stage costumes are also
 * recorded on the project data, and the result is formed from the stored initial costume index and
 * the costume blueprints.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPStage;
import org.syrabex.glitter.blueprint.BPStageDetails;
import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GStageBuild {

	/**
	 * One int per stage pixel; every entry is zero once the constructor finishes.
	 */
	private final int[] penLayer_;
	
	private final GCostumeBuild[] allCostumes_;
	private final int numberOfFileVariables_;
	private final VariableSpaceIndex variableSpaceID_;
	private final int numberOfLocalVariables_;
	private final CostumeIndex initialCostumeIndex_;
	
	private final int numberOfScratchBlocks_;
	private final ObjectIndex objectIndex_;
	
	private final RootLevelMacroStatementI statementsBuilder_;
	private final int numberOfEvents_;
	
	private final GElementGroup preRootItems_;
	private final GElementGroup postRootItems_;

	/**
	 * Each construction allocates the pen layer: 172800 ints at 4 bytes each is 691200 bytes.
	 * numberOfEvents is reduced to its lookup index here.
	 */
	public GStageBuild(RootLevelMacroStatementI statementsBuilder,ObjectIndex objectIndex,GElementGroup preRootItems,GElementGroup postRootItems,GCostumeBuild[] allCostumes,CostumeIndex initialCostumeIndex,int numberOfFileVariables,int numberOfScratchBlocks,RootBlockIndex numberOfEvents,int numberOfLocalVariables,VariableSpaceIndex variableSpaceID) {
		statementsBuilder_ = statementsBuilder;
		objectIndex_=objectIndex;
		preRootItems_=preRootItems;
		postRootItems_=postRootItems;
		
		initialCostumeIndex_=initialCostumeIndex;
		numberOfScratchBlocks_=numberOfScratchBlocks;
		numberOfLocalVariables_ = numberOfLocalVariables;
		variableSpaceID_=variableSpaceID;
		numberOfEvents_=numberOfEvents.getLookupIndex();
		penLayer_ = new int[172800]; // 480 x 360 pixels
		for (int i=penLayer_.length-1;i >= 0;i--)
			penLayer_[i] = 0;

		allCostumes_=allCostumes;
		numberOfFileVariables_=numberOfFileVariables;
	}
	
	public BPStage createToBPExport(GProjectRuntimeEnvironment projectEnvironment,ExecuteBlueprintProjectData projectData,ExecuteBlueprintAppProjectSpecificData appSpecifics,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		boolean isDraggableValue = true;		int indexInLibraryValue = 0; 
		String rotationStyleValue = "normal";
		// initial_details
		final int costumeCount = allCostumes_.length;
		BPCostume[] costumeBuilds = GCostumeBuild.buildBluePrint(this.allCostumes_);
		// The stage costumes are recorded on the shared project data before the root data is
		// created and before any item runs.
		projectData.setStageCostumes(costumeBuilds);
		

		BPStageDetails details = new BPStageDetails();
		BPVariableSet variables = new BPVariableSet(numberOfFileVariables_);
		// The variable set is wrapped so that the stage's file environment and the root data share
		// it.
		GFileRuntimeEnvironment fileEnvironment = projectEnvironment.addStageFileEnvironment(objectIndex_,"stage",numberOfLocalVariables_,variableSpaceID_, new BPToGeneralVariables(variables));
		
		StandardExecuteBlueprintRootData data = StandardExecuteBlueprintRootData.createStage(details,objectIndex_,numberOfScratchBlocks_,numberOfEvents_,variables,fileEnvironment.getRootBlockEnvironment(),projectData,appSpecifics);

		
		// Items run in a fixed order on one root data object: pre-root, root statements,
		// post-root.
		preRootItems_.executeToBluePrint(data,algorithmCallback);
		statementsBuilder_.executeToBlueprint(data,algorithmCallback);
		postRootItems_.executeToBluePrint(data,algorithmCallback);
		
		// Unlike the sprite export, the initial costume index is passed as stored rather than read
		// back from a details object.
		return data.formStageResult( initialCostumeIndex_,costumeBuilds);
	}	
}
