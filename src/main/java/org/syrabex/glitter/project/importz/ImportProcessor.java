/*
 * Routes each item from a file bucket to a handler and assembles a project from what the handlers
 * gathered. newItemMayReturnNull picks the handler from the class and item name. Sprite and scene
 * items get a fresh handler that registers itself here once its data file is parsed, while image,
 * sound and stage items share one handler each. An addToProject overload reads the registered
 * sprites and scenes, the collected images and sounds and the primary action script, so only items
 * delivered before that call are included. Sprite and scene builds are handed this object for
 * sprite and GUI variable lookups.
 */
package org.syrabex.glitter.project.importz;

import java.util.Map;
import java.util.TreeMap;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.walnut.json.project.base.GFAppProjectJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFAudioJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFExportJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFLayoutMarkerJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFProjectBlockJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.glitter.walnut.project.base.PGGUIVariableData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

public final class ImportProcessor implements FileBucket.DataProcessor, GlitterScene.BaseSpriteAccess {

    /**
     * Sprite handlers in the order their data files were parsed, appended by addSprite; both the
     * build loop and sprite lookups read this list.
     */
    private final          SimpleVector<SpriteItemHandlerNode> sprites_;
    /**
     * Scene handlers appended by setScene; the app addToProject builds them in this order.
     */
    private final          SimpleVector<SceneItemHandlerNode>  scenes_;
    private final GeneralImageItemHandler   generalImages_;
    private final GeneralSoundItemHandler   generalSounds_;
    private final StageItemHandler          stageItem_;
    private final GFProjectBlockJSONBlock                projectData_;
    /**
     * Script text of the primaryactions item. It starts empty, so every project type receives an
     * empty script when no such item is read.
     */
    private       String                    foundPrimaryActionSetScript_;
    /**
     * GUI variables by ID; a repeated ID keeps only the last variable put.
     */
    private final Map<Integer, PGGUIVariableData > guiVariableLookup_;

    public ImportProcessor(final FileBucket bucket, final GFProjectBlockJSONBlock projectData) {
        this.sprites_ = new SimpleVector<>();
        this.scenes_  = new SimpleVector<>();
        this.projectData_ = projectData;
        this.foundPrimaryActionSetScript_ = "";
        this.guiVariableLookup_ = new TreeMap<>();
        this.generalImages_ = new GeneralImageItemHandler();
        this.generalSounds_ = new GeneralSoundItemHandler();
        this.stageItem_ = new StageItemHandler(this);
    }

    public void registerGUIVariable(final int variableID, final PGGUIVariableData variable) {
        this.guiVariableLookup_.put(variableID, variable);
    }

    /**
     * Gives null for an ID that was never registered.
     */
    public PGGUIVariableData getVariableOrNull(final int variableID)  {
        return this.guiVariableLookup_.get(variableID);
    }

    /**
     * Scans the registered sprites from the newest back and logs an error on a miss. The match
     * reads each node's built sprite, so every sprite scanned must already have been built by
     * addToProject.
     */
    public SpriteItemHandlerNode getLoadedSprite(final ShellGUIDRef spriteWIndex) {
        SpriteItemHandlerNode result = SpriteItemHandlerNode.getByRefOrNull(this.sprites_, spriteWIndex);
        if (result == null) {
            SimpleLogger.le("Invalid sprite WIndex (get):" + spriteWIndex);
        }

        return result;
    }

    /**
     * Unwraps the found node to its built sprite and passes null through when no sprite matches.
     */
    public GlitterSprite getBaseSpriteQuiet(final ShellGUIDRef spriteWIndex) {
        SpriteItemHandlerNode g = this.getLoadedSprite(spriteWIndex);
        if (g == null) {
            return null;
        } else {
            return g.getBuiltSprite();
        }
    }

    public String getLastLocationValue() {
        return this.projectData_.getLastLocationValue();
    }

    public void addToProject(final AppProjectData project, final SVGPathLexParser pathLexParser) {
        // The images are snapshotted once and shared by every sprite and the stage, which request
        // them by index.
        final ImportedImages builtImages = this.generalImages_.getBuilt(pathLexParser);

        GFAppProjectJSONBlock appDetails = projectData_.getOrCreateAppProjectDetailsValue();
        // Project-wide settings are set before any sprite, stage or scene is built. They combine
        // the project block, the primary script and the app details block.
        project.setAllValues(
                this.projectData_.getIsAutoGenerateValue()
              , this.projectData_.getIsAutoFlagValue()
              , this.projectData_.getIsDarkModeValue()
              , this.projectData_.getProjectNameValue()
              , this.projectData_.getProjectAuthorValue()
              , this.projectData_.getStartingSceneUIDValue()
              , this.foundPrimaryActionSetScript_
              , appDetails.getCauseErrorOnErrorVarValue()
              , appDetails.getNewBackdropPixelDensityValue()
                ,appDetails.getNewCostumePixelDensityValue()
                ,appDetails.getNewCostumeMaxWidthValue()
                ,appDetails.getNewCostumeMaxHeightValue()

                ,appDetails.getNewBackgroundWidthValue()
                ,appDetails.getNewBackgroundHeightValue()
                ,appDetails.getViewWidthValue()
                ,appDetails.getViewHeightValue()
                ,appDetails.getTargetFPSValue()
        );

        // One costume list is shared by all sprites and then by the stage, so costumes collect in
        // build order.
        final SimpleVector<PGCostumeInfoData > costumeStore = new SimpleVector<>();

        int l = this.sprites_.size();
        for (int i=0 ; i<l ; i++) {
            final SpriteItemHandlerNode s = this.sprites_.get(i);
            if ( s != null) {
                s.addToProject(builtImages, costumeStore, project);
            }
        }
        this.stageItem_.addToProject(builtImages, costumeStore, project);

        final ShellGUIDRef currentSelectedRef =  this.projectData_.getCurrentSceneRefValue();
        l  = this.scenes_.size();
        for (int i=0 ; i<l ; i++) {
            final SceneItemHandlerNode s = this.scenes_.get(i);
            if ( s != null) {
                // Scenes are built only after all sprites and the stage. A scene whose UID matches
                // the stored current scene reference is passed to setCurrentSelectedScene.
                GlitterScene built = s.build(project);

                PGSceneDetailsData baseData = built.getBaseData();
                ShellGUID uid = baseData.getUidValue();

                if (uid.isMatches(currentSelectedRef)) {
                    project.setCurrentSelectedScene(baseData);
                }
            }
        }


        // Each export block adds a new export entry to the project, and GlitterUtils copies the
        // block's values into it.
        GFExportJSONBlock[] exports = this.projectData_.getExportsValueNotNull();
        for (final GFExportJSONBlock export : exports) {
            final PGExportData loadExport = project.addExports();
            GlitterUtils.transferExportInfoForLoad(export, loadExport);
        }

        GFAppProjectJSONBlock appSpecifics = this.projectData_.getAppProjectDetailsValue();
        GFAudioJSONBlock[] sounds = appSpecifics.getSoundsValueNotNull();
        for (final GFAudioJSONBlock fileSound : sounds) {
            // Sound entries refer to the collected sounds by component index. An index with no
            // sound, such as 5 when only slots 0 to 2 were collected, is logged and skipped.
            int soundIndex = fileSound.getSoundIndexValue();
            ImportAudio importSoundOrNull = this.generalSounds_.getImportSoundOrNull(soundIndex);
            if (importSoundOrNull == null) {
                SimpleLogger.le("Incorrect audio index:" + soundIndex);
            } else {
                GlitterSoundI audio = importSoundOrNull.getAudio();
                // The new node is not kept here; the project is handed to its constructor.
                new GlitterSoundNode(fileSound.getSoundNameValue(), fileSound.getSoundVariableNameValue(), project, audio);
            }
        }

        // One layout marker is added to the stage for each block, and the stage is committed once
        // after all of them.
        GFLayoutMarkerJSONBlock[] globalMarkers = appSpecifics.getGlobalLayoutMarkersValueNotNull();
        PGStageData stage = project.getStage();
        for (GFLayoutMarkerJSONBlock inMarker : globalMarkers) {
            stage.addMarkers().setAllValues(inMarker.getMarkerIDValue(), inMarker.getVariableNameValue(), inMarker.getColourValue(), inMarker.getXValue(), inMarker.getYValue());
        }
        stage.commit();

        project.setCauseErrorOnErrorVarValue(appSpecifics.getCauseErrorOnErrorVarValue());
    }

    /**
     * C64 and MPU projects take only the name, author, primary script, stage script and exports;
     * sprites, scenes, images and sounds are not used.
     */
    public void addToProject(final C64ProjectData project) {
        project.setAllValues(this.projectData_.getProjectNameValue(), this.projectData_.getProjectAuthorValue(), this.foundPrimaryActionSetScript_);

        this.stageItem_.addToProject(project);

        GFExportJSONBlock[] exports = this.projectData_.getExportsValueNotNull();
        for (final GFExportJSONBlock export : exports) {
            final PGExportData loadExport = project.addExports();
            GlitterUtils.transferExportInfoForLoad(export, loadExport);
        }
    }


    /**
     * Same steps as the C64 overload, applied to an MPU project.
     */
    public void addToProject(final MPUProjectData project) {
        project.setAllValues(this.projectData_.getProjectNameValue(), this.projectData_.getProjectAuthorValue(), this.foundPrimaryActionSetScript_);

        this.stageItem_.addToProject(project);

        GFExportJSONBlock[] exports = this.projectData_.getExportsValueNotNull();
        for (final GFExportJSONBlock export : exports) {
            final PGExportData loadExport = project.addExports();
            GlitterUtils.transferExportInfoForLoad(export, loadExport);
        }
    }

    /**
     * Unknown class or item names print a debug line and return null. Sprite and scene items get a
     * new handler each, but images, sounds and the stage share one handler per importer, so two
     * "stage" items both feed the same stage data.
     */
    public FileBucket.ItemProcessor newItemMayReturnNull(final String className, final String itemName) {
        if (className.equals("sprite")) {
            return new SpriteItemHandlerNode(itemName, this);
        } else if (className.equals("actions")) {
            if (itemName.equals("primaryactions")) {
                // Keeps only a text component named script as the primary action script, and a
                // later one replaces an earlier one. Any other component prints a stack trace.
                return new FileBucket.ItemProcessor() {
                    public void dataEnd() {
                    }
                    public void addTextFile(String componentName, int componentIndex, String text, String fileName) {
                        if (componentName.equals("script")) {
                            ImportProcessor.this.foundPrimaryActionSetScript_ = text;
                        } else {
                            Thread.dumpStack();
                        }
                    }
                    public void addBinaryFile(String componentName, int componentIndex, byte[] data, String fileName) {
                        Thread.dumpStack();
                    }
                };
            } else {
                Debug.println(new Object[]{"Unknown item name for actions sets:", itemName});
                return null;
            }

        } else if (className.equals("image")) {
            if (itemName.equals("gimages")) {
                return this.generalImages_;
            } else {
                Debug.println(new Object[]{"Unknown item type for images:", itemName});
                return null;
            }
        } else if (className.equals("audio")) {
            if (itemName.equals("gsounds")) {
                return this.generalSounds_;
            } else {
                Debug.println(new Object[]{"Unknown item type for sounds:", itemName});
                return null;
            }
        } else if (className.equals("stage")) {
            return this.stageItem_;
        } else if (className.equals("scene")) {
            return new SceneItemHandlerNode(itemName, this);
        } else {
            Debug.println(new Object[]{"Unknown class and/or name:", className, ":", itemName});
            return null;
        }
    }
    /**
     * Called by a sprite handler each time its data file is parsed.
     */
    void addSprite(final SpriteItemHandlerNode sprite) {
        this.sprites_.addElement(sprite);
    }

    /**
     * Appends rather than replaces, so a scene handler given two data files is appended twice.
     */
    void setScene(final SceneItemHandlerNode scene) {
        this.scenes_.addElement(scene);
    }
}
