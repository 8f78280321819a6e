/*
 * Holds the runtime state of one project object's script file: its name, its file-level variables,
 * a logger, a root block environment, and a FileType that says what kind of object the file
 * belongs to. Block environments created beneath the root call back here for file variables and
 * logging, and to resolve other objects through the owning project environment. Stage checks and
 * type queries are answered by the FileType strategy. The four kinds differ only in which callback
 * they fire on a GeneralObjectUser and in what they return.
 */
package org.syrabex.glitter.compiled.env;

import org.syrabex.glitter.compiled.GRuntimeVariablesI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GeneralObjectUser;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.GRuntimeValue;

public class GFileRuntimeEnvironment {
    private final GProjectRuntimeEnvironment projectEnvironment_;
    private final GRuntimeVariablesI fileVariables_;
    private final String objectName_;
    private final SimpleLogger debugLogger_;
    private final FileType fileType_;
    private final GBlockRuntimeEnvironment rootBlockEnvironment_;

    // --------

    interface FileType {
        boolean isStage();
        public void queryType(GeneralObjectUser target);
        /**
         * Only the sprite kind made by createSpriteType returns a non-null value.
         */
        BaseSpriteIndexType getSpriteTypeOrNull();
    }

    static final FileType STAGE_TYPE = new FileType() {
        public boolean isStage() {
            return true;
        }

        public BaseSpriteIndexType getSpriteTypeOrNull() {
            return null;
        }

        @Override
        public void queryType(GeneralObjectUser target) {
            target.setIsStage();
        }

    };

    static final FileType createSpriteType(BaseSpriteIndexType spriteIndex) {
        return new FileType() {
            public boolean isStage() {
                return false;
            }
            @Override
            public BaseSpriteIndexType getSpriteTypeOrNull() {
                return spriteIndex;
            }

            @Override
            public void queryType(GeneralObjectUser target) {
                target.setIsSprite(spriteIndex);
            }
        };
    }

    static final FileType createSceneSpriteType(GlobalSceneSpriteIndex spriteIndex) {
        return new FileType() {
            public boolean isStage() {
                return false;
            }
            @Override
            public BaseSpriteIndexType getSpriteTypeOrNull() {
                return null;
            }

            @Override
            public void queryType(GeneralObjectUser target) {
                target.setIsSceneSprite(spriteIndex);
            }
        };
    }

    /**
     * A scene stage counts as a stage for isStage, yet it reports itself through setIsSceneStage
     * rather than setIsStage.
     */
    static final FileType createSceneStageType(SceneIndex sceneIndex) {
        return new FileType() {
            public boolean isStage() {
                return true;
            }
            @Override
            public BaseSpriteIndexType getSpriteTypeOrNull() {
                return null;
            }

            @Override
            public void queryType(GeneralObjectUser target) {
                target.setIsSceneStage(sceneIndex);
            }
        };
    }

    // --------

    GFileRuntimeEnvironment(String objectName, int localVariableCount, VariableSpaceIndex variableSpaceID, GProjectRuntimeEnvironment projectEnvironment, GRuntimeVariablesI fileVariables, SimpleLogger debugLogger, GFileRuntimeEnvironment.FileType fileType) {
        // The constructor has package access; in the shown code only GProjectRuntimeEnvironment
        // calls it.
        objectName_ = objectName;
        projectEnvironment_ = projectEnvironment;
        fileVariables_ = fileVariables;
        debugLogger_ = debugLogger;
        fileType_ = fileType;
        // The root block is created last, after the fields it can reach through this reference are
        // set. It has no parent, so a block lookup that misses everywhere ends at it.
        rootBlockEnvironment_ = new GBlockRuntimeEnvironment(localVariableCount, variableSpaceID, this, null);
    }
    // --------
    public GProjectRuntimeEnvironment getProjectEnvironment() {
        return projectEnvironment_;
    }
    // --------
    public GBlockRuntimeEnvironment getRootBlockEnvironment() {
        return rootBlockEnvironment_;
    }
    // --------
    public void updateFileVariable(int index, double scratchX, double scratchY) {
        // The index is passed through unchanged to the variables store; what the two coordinates
        // mean is up to GRuntimeVariablesI.
        fileVariables_.updateVariable(index, scratchX, scratchY);
    }
    public void updateFileVariableIsVisible(int index, boolean isVisible) {
        fileVariables_.updateVariableIsVisible(index, isVisible);
    }
    // --------
    public String getFileObjectName() {
        return objectName_;
    }

    /**
     * Resolves through the project's lookup table, so objects whose environments were never stored
     * there, such as scene sprites and scene stages, give null.
     */
    public GFileRuntimeEnvironment getGlobalObjectEnvironment(ObjectIndex objectIndex) {
        return projectEnvironment_.getFileEnvironmentForObject(objectIndex);
    }
    // --------
    public void debugMessage(String text) {
        debugLogger_.log(text);
    }
    // --------

    public GRuntimeValue getFileVariableInitialValue(VariableIndex index) {
        return fileVariables_.getVariableInitialValue(index);
    }

    // --------

    public boolean isStage() {
        // Delegates to the FileType chosen at construction.
        return fileType_.isStage();
    }

    public void queryObjectType(GeneralObjectUser user) {
        fileType_.queryType(user);
    }
    // --------
}
