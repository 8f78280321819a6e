/*
 * Creates the file environment for each project object and keeps two lookup tables, file variables
 * and file environments, indexed by an object's lookup index. Stage and sprite environments are
 * stored in both tables. The stage is also kept in its own field, because block environments fall
 * back to its root block when a local variable is not found. Scene sprite and scene stage
 * environments are built the same way but are returned without being stored, so
 * getFileEnvironmentForObject and getVariablesForObject cannot find them.
 */
package org.syrabex.glitter.compiled.env;

import org.syrabex.glitter.compiled.GRuntimeVariablesI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.solar.general.SimpleLogger;

public class GProjectRuntimeEnvironment {
    private final GRuntimeVariablesI[] fileVariablesLookup_;
    private final GFileRuntimeEnvironment[] fileEnvironmentsLookup_ ;
    private final SimpleLogger debugLogger_;

    private GFileRuntimeEnvironment stageEnvironment_;

    /**
     * Both tables have one slot per object, so every lookup index must lie between 0 and
     * numberOfObjects - 1, or the array access throws.
     */
    public GProjectRuntimeEnvironment(int numberOfObjects, SimpleLogger debugLogger) {
        debugLogger_ = debugLogger;
        fileVariablesLookup_ = new GRuntimeVariablesI[numberOfObjects];
        fileEnvironmentsLookup_ = new GFileRuntimeEnvironment[numberOfObjects];
    }

    /**
     * Registering a second environment under the same lookup index overwrites the first in both
     * tables.
     */
    private final GFileRuntimeEnvironment addFileEnvironmentBase(ObjectIndex objectIndex, String objectName, int localMacroVariableCount, VariableSpaceIndex variableSpaceID, GRuntimeVariablesI fileVariables, GFileRuntimeEnvironment.FileType fileType) {
        fileVariablesLookup_[objectIndex.getLookupIndex()] = fileVariables;
        GFileRuntimeEnvironment result = new GFileRuntimeEnvironment(objectName, localMacroVariableCount, variableSpaceID, this, fileVariables, debugLogger_, fileType);
        fileEnvironmentsLookup_[objectIndex.getLookupIndex()] = result;
        return result;
    }

    public GFileRuntimeEnvironment addStageFileEnvironment(ObjectIndex objectIndex, String objectName, int localMacroVariableCount, VariableSpaceIndex variableSpaceID, GRuntimeVariablesI fileVariables) {
        var result = addFileEnvironmentBase(objectIndex, objectName, localMacroVariableCount, variableSpaceID, fileVariables, GFileRuntimeEnvironment.STAGE_TYPE);
        // Only one stage is expected; with assertions enabled a second call fails here, and
        // otherwise the field is simply replaced.
        assert stageEnvironment_ == null;
        stageEnvironment_ = result;
        return result;
    }

    /**
     * Null until addStageFileEnvironment runs.
     */
    public GFileRuntimeEnvironment getStageEnvironment() { return stageEnvironment_; }

    public GFileRuntimeEnvironment addSpriteFileEnvironment(BaseSpriteIndexType spriteIndex, String objectName, int localMacroVariableCount, VariableSpaceIndex variableSpaceID, GRuntimeVariablesI fileVariables) {
        // The table slot comes from the sprite's related object index, not from the sprite index
        // itself.
        return addFileEnvironmentBase(spriteIndex.getRelatedObjectIndex(), objectName, localMacroVariableCount, variableSpaceID, fileVariables, GFileRuntimeEnvironment.createSpriteType(spriteIndex));
    }


    public GFileRuntimeEnvironment addSceneSpriteFileEnvironment(GlobalSceneSpriteIndex spriteIndex, String objectName, int localMacroVariableCount, VariableSpaceIndex variableSpaceID, GRuntimeVariablesI fileVariables) {
        // NOTE: We don't put in the lookups

        return new GFileRuntimeEnvironment(objectName, localMacroVariableCount, variableSpaceID, this, fileVariables, debugLogger_, GFileRuntimeEnvironment.createSceneSpriteType(spriteIndex));
    }

    public GFileRuntimeEnvironment addSceneStageFileEnvironment(SceneIndex sceneIndex, String objectName, int localMacroVariableCount, VariableSpaceIndex variableSpaceID, GRuntimeVariablesI fileVariables) {
        // NOTE: We don't put in the lookups
        return new GFileRuntimeEnvironment(objectName, localMacroVariableCount, variableSpaceID, this, fileVariables, debugLogger_, GFileRuntimeEnvironment.createSceneStageType(sceneIndex));
    }

    public GFileRuntimeEnvironment getFileEnvironmentForObject(ObjectIndex objectIndex) {
        // Null for an index that was never registered.
        return fileEnvironmentsLookup_[objectIndex.getLookupIndex()];
    }
    public GRuntimeVariablesI getVariablesForObject(ObjectIndex objectIndex) {
        return fileVariablesLookup_[objectIndex.getLookupIndex()];
    }

}
