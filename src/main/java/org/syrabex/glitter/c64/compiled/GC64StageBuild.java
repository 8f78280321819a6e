/*
 * Holds what the compiler counted for the stage and replays the stage into a blueprint.
 * createToBPExport sets up a file runtime environment and a structure set sized from those counts
 * and wraps them in a C64ExecuteBlueprintRootData. It then runs the pre-root items, the root-level
 * statements and the post-root items against that root data in this order, and returns the stage
 * it forms. Event indexes come from counters in the root data, so items that run earlier receive
 * lower indexes.
 */
package org.syrabex.glitter.c64.compiled;

import org.syrabex.glitter.blueprint.BPStageDetails;
import org.syrabex.glitter.blueprint.BPStructureSet;
import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.blueprint.c64.BPC64Stage;
import org.syrabex.glitter.compiled.BPToGeneralVariables;
import org.syrabex.glitter.compiled.GElementGroup;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GC64StageBuild {
    private final int numberOfFileVariables_;
    private final VariableSpaceIndex variableSpaceID_;
    private final int numberOfLocalVariables_;
    private final int numberOfScratchBlocks_;
    private final ObjectIndex objectIndex_;
    private final RootLevelMacroStatementI statementsBuilder_;
    private final int numberOfEvents_;

    private final GElementGroup preRootItems_;
    private final GElementGroup postRootItems_;
    public GC64StageBuild (RootLevelMacroStatementI statementsBuilder, ObjectIndex objectIndex,GElementGroup preRootItems,GElementGroup postRootItems,
                            int numberOfFileVariables,
                            int numberOfScratchBlocks ,
                            RootBlockIndex numberOfEvents, int numberOfLocalVariables, VariableSpaceIndex variableSpaceID) {
        statementsBuilder_ = statementsBuilder;
        objectIndex_ = objectIndex;
        preRootItems_ = preRootItems;
        postRootItems_ = postRootItems;
        numberOfScratchBlocks_ = numberOfScratchBlocks;
        numberOfLocalVariables_= numberOfLocalVariables;
        variableSpaceID_ = variableSpaceID;
        // Only the lookup index of the root block index is kept; it sizes the event blocks of the
        // structure set.
        numberOfEvents_ = numberOfEvents.getLookupIndex();
        numberOfFileVariables_ = numberOfFileVariables;
    }
    public BPC64Stage createToBPExport(GProjectRuntimeEnvironment projectEnvironment,ExecuteBlueprintProjectData projectData , ExecuteBlueprintC64ProjectSpecificData c64ProjectSpecifics,final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        boolean isDraggableValue = true;
        int indexInLibraryValue = 0;
        String rotationStyleValue = "normal";
        // This one variable set object is passed both to the file environment, through
        // BPToGeneralVariables, and to the primary structure set.
        final BPVariableSet variables = new BPVariableSet(numberOfFileVariables_);

        // The stage is registered under its object index with the name "stage"; its root block
        // environment becomes the runtime environment of the root data.
        final GFileRuntimeEnvironment fileEnvironment = projectEnvironment.addStageFileEnvironment(objectIndex_ , "stage" , numberOfLocalVariables_ ,variableSpaceID_ ,new BPToGeneralVariables(variables));
        BPStageDetails stageDetails = new BPStageDetails();

        final BPStructureSet primaryStructureSet = new BPStructureSet(numberOfScratchBlocks_,numberOfEvents_,variables);

        // Errors from this stage go to an error output created under the label "Stage".
        C64ExecuteBlueprintRootData data = new C64ExecuteBlueprintRootData(objectIndex_ , primaryStructureSet,fileEnvironment.getRootBlockEnvironment(),projectData,c64ProjectSpecifics,projectData.createErrorOutput("Stage"));

        // The three passes share one root data, so event counters and structures keep growing
        // across them.
        preRootItems_.executeToBluePrint(data, algorithmCallback);
        statementsBuilder_.executeToBlueprint(data, algorithmCallback);
        postRootItems_.executeToBluePrint(data, algorithmCallback);

        // Formed only after all three passes, so the stage holds every event and structure they
        // produced.
        return data.formC64StageResult();

    }
}
