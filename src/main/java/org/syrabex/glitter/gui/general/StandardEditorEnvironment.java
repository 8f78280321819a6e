/*
 * Implements the editor environment by delegating to the ApplicationHub and the main FXStage:
 * popups, preferences, fonts and threads come from the hub, while file choosers and dialogs come
 * from the stage. Export requests open a save chooser seeded from folder preferences. Only when a
 * file is chosen do they hand the data to the project's Glitter handler peer, together with a
 * SaveDataTargetI that writes the bytes. The library sprite picker decodes its entries on the
 * thread pool through SpriteListBuilder and only then fills the dialog on the FX thread. The
 * background picker adds a tile each time the hub reports an entry.
 */
package org.syrabex.glitter.gui.general;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.image.Image;

import onion.base.OFileChooser;
import onion.fx.FXBorderPane;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXGeneralPane;
import onion.fx.FXLineBox;
import onion.fx.FXScrollPane;
import onion.fx.FXStage;
import onion.fx.FXTilePane;
import onion.fx.OFontFamilySourceI;

import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.ImageImporter;
import org.syrabex.glitter.hub.LibraryBackgroundUser;
import org.syrabex.glitter.hub.LibrarySpriteUser;
import org.syrabex.glitter.hub.MediaImporter;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.project.ImportWhatcherI;
import org.syrabex.glitter.project.SaveDataTargetI;
import org.syrabex.glitter.util.ImageDensityBundle;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.algorithm.ItemProgressUserI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class StandardEditorEnvironment implements EditorEnvironmentI {
    /**
     * Stage that opens every file chooser and general dialog created by this class.
     */
    private final FXStage mainFrame_;
    private final ApplicationHub hub_;

    public StandardEditorEnvironment(ApplicationHub hub, FXStage mainFrame) {
        hub_ = hub;
        mainFrame_ = mainFrame;
    }

    @Override
    public FXStage getMainFrame() {
        return mainFrame_;
    }

    @Override
    public void addPopupMessage(String message) {
        hub_.graphicsPopupMessage(message);
    }

    @Override
    public void addPopupError(String message) {
        hub_.errorPopupMessage(message);
    }

    @Override
    public OFontFamilySourceI getFontFamilySource() {
        // The hub itself is the font source, so ApplicationHub must implement OFontFamilySourceI.
        return hub_;
    }

    @Override
    public ApplicationHub getApplicationHub() {
        return hub_;
    }
    
    @Override
    public SplitDetailsData getFrameActionsSplit() {
        // Split positions live in the hub preferences rather than in this object.
        return hub_.getPrefs().getFrameActionsSplit();
    }
    
    @Override
    public SplitDetailsData getPixelFramesMainToInspectorSplit() {
        return hub_.getPrefs().getPixelFramesMainToInspectorSplit();
    }

    @Override
    public ThreadPool getThreads() {
        return hub_.getThreads();
    }

    /**
     * Lets library entries be gathered off the FX thread and turned into buttons later, once the
     * pane exists on the FX thread.
     */
    private static interface SpriteNode {
        void addNodeFX(FXGeneralPane previewPane, GlitterProjectBundle currentProject, FXStage mainFrame);
    }

    private static final class GeneralSpriteNode implements SpriteNode {
        private final String name_;
        private final String[] tags_;
        private final FXImageAccess fxPreview_;
        private final MediaImporter importer_;

        public GeneralSpriteNode(String name, String[] tags, FXImageAccess fxPreview, MediaImporter importer) {
            name_ = name;
            tags_ = tags;
            fxPreview_ = fxPreview;
            importer_ = importer;
        }

        @Override
        public void addNodeFX(FXGeneralPane previewPane, GlitterProjectBundle currentProject, FXStage mainFrame) {
            previewPane.newElement()
                    .setAsButton(name_, fxPreview_.createImageNodeFX(),
                            () -> {
                                mainFrame.clearGeneralDialogAsync();
                                importer_.requestImport(currentProject);
                            }).setGraphicAbove();
        }
    }

    /**
     * Is both the task run on the thread pool and the sink the hub reports each decoded sprite to.
     * Nodes are collected during run() and must only be read by addNodesFX after the task
     * finishes. The nodes_ vector has no locking, so that order is what keeps reads and writes
     * apart.
     */
    private static final class SpriteListBuilder implements LibrarySpriteUser, XRunnable {
        private final SimpleVector<SpriteNode> nodes_ = new SimpleVector<>();
        private final ApplicationHub hub_;
        private final ItemProgressUserI progressUser_;

        public SpriteListBuilder(ApplicationHub hub, ItemProgressUserI progressUser) {
            hub_ = hub;
            progressUser_ = progressUser;
        }

        @Override
        public void addLibrarySprite(String name, String[] tags, int spriteIndex, int totalNumberOfSprites, FXImageAccess fxPreview, MediaImporter importer) {
            Debug.println("Building sprite:", name);
            nodes_.add(new GeneralSpriteNode(name, tags, fxPreview, importer));
            // Reports progress as spriteIndex of totalNumberOfSprites, for example 3 of 10, after
            // the node is stored.
            progressUser_.itemFInished(spriteIndex, totalNumberOfSprites);
        }

        @Override
        public void librarySpriteFailure(String name, String failMessage) {
            // A failed sprite is only logged and gets no node, so the picker shows just the
            // sprites that decoded.
            Debug.println("FAILURE FOR:", name, " - ", failMessage);
        }

        public void addNodesFX(FXGeneralPane previewPane, GlitterProjectBundle currentProject, FXStage window) {
            for (SpriteNode sn : nodes_) {
                sn.addNodeFX(previewPane, currentProject, window);
            }
        }

        @Override
        public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
            // Previews are requested at 150 by 150, the same size as the background picker. The
            // pool's callback is passed through to the hub.
            hub_.buildSpriteLibraryInfo(150, 150, this, callback);
        }
    }

    /**
     * Opens the library dialog showing a decoding label and a stop button, and starts
     * SpriteListBuilder on the pool. When the build finishes, a scrolling flow of sprite buttons
     * is laid out in the dialog's center.
     */
    private void doNewLibrarySpriteApp(GlitterProjectBundle currentProject) {
        Debug.println("DOING LIBRARY SPRITE");
        FXElement fxTarget = mainFrame_.requestGeneralDialogFX(40, true, FXDialogUser.SIMPLE_ALWAYS_CLOSE);
        FXBorderPane baseLayout = fxTarget.setBorderLayout().setChildMargins(10);
        baseLayout.createNorthElement().setAsLabel("Select library sprite").setAsHeading(1);
        FXFlowLayout layout = baseLayout.createSouthElement().setFlowLayoutRightToLeftStandardInsets();
        layout.newElement().setAsButton("Cancel",
                () -> {
                    mainFrame_.clearGeneralDialogAsync();
                });
        FXLineBox buildingLayout = baseLayout.createCenterElement().setVBoxStandardInsets().alignCenter();
        // NULL_USER is passed, so per-sprite progress is not shown anywhere; the dialog only shows
        // the static label.
        SpriteListBuilder listBuilder = new SpriteListBuilder(hub_, ItemProgressUserI.NULL_USER);
        SimpleAction finishedBuildAction = () -> {
            // Platform.runLater builds the panes on the FX application thread, whichever thread
            // the pool uses to run this finished action.
            Platform.runLater(
                    () -> {
                        // Creates a new center element for the results instead of reusing
                        // buildingLayout.
                        FXScrollPane scroller = baseLayout.createCenterElement().createScrollingFitToWidth();
                        FXFlowLayout previewPane = scroller.getContents().setFlowLayoutLeftToRightStandardInsets();
                        listBuilder.addNodesFX(previewPane, currentProject, mainFrame_);
                    });
        };
        // The task is started before the label and stop button are added; taskRunner must exist
        // first because the stop button's action captures it.
        TaskInterface taskRunner = getThreads().doTask(listBuilder, finishedBuildAction);
        buildingLayout.newElement().setAsLabel("Decoding library...");
        buildingLayout.newElement().setAsStopButton(() -> {
            taskRunner.stopTask();
        });
    }

    @Override
    public void requestNewLibrarySprite(AppProjectData project) {
        // The project's Glitter handler peer is the bundle that chosen sprites are imported into.
        this.doNewLibrarySpriteApp(project.getGlitterHandlerPeer());
    }

    @Override
    public void requestExportSVGFX(GlitterSVG svg) {
        // The chooser starts in the image export folder and suggests the SVG's default name. A
        // cancelled chooser writes nothing. A write error is only logged, with no popup, and the
        // chosen folder is not saved back to preferences.
        OFileChooser fc = mainFrame_.requestFileChooser("Image file");
        fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getImageExportFolderValue());
        fc.setSuggestedFileName(svg.getImageDefaultName());
        File result = fc.showSaveDialog();
        if (result != null) {
            try {
                IOTools.writeFile(result, svg.createSVGText());
            } catch (IOException e) {
                SimpleLogger.le("Problems exporting SVG", e);
            }
        }
    }

    @Override
    public void requestImportSpriteFX(AppProjectData project) {
        OFileChooser fc = mainFrame_.requestFileChooser("Sprites import");
        fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getSpriteImportFolderValue());
        File[] result = fc.showOpenDialogMulti();
        // A null or empty selection does nothing. The anonymous ImportWhatcherI overrides nothing,
        // so every one of its callbacks runs the interface default.
        if (result != null && result.length > 0) {
            project.getGlitterHandlerPeer().requestSpriteImport(result, new ImportWhatcherI() {
            },
                    this.getThreads(), hub_);
        }
    }

    @Override
    public void requestImportSoundFX(AppProjectData project) {
        OFileChooser fc = mainFrame_.requestFileChooser("Audio import");
        fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getAudioImportFolderValue());
        File[] result = fc.showOpenDialogMulti();
        if (result != null && result.length > 0) {
            project.getGlitterHandlerPeer().requestSoundImport(result, new ImportWhatcherI() {
            },
                    this.getThreads(), hub_);
        }
    }

    @Override
    public void requestExportSounds(AppProjectData project, PGSoundData[] samples, PGSynthData[] synths) {
        // Opens a save chooser, then on a chosen file asks the peer to build the sound export. The
        // built bytes are written to that file by the SaveDataTargetI.
        OFileChooser fc = mainFrame_.requestFileChooser("Sprites export");
        fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getSpriteExportFolderValue());
        // samples must be non-empty, because samples[0] is read before the chooser opens; a
        // variable name "jump" suggests "jump.gtr".
        fc.setSuggestedFileName(samples[0].getSoundVariableNameValue() + ".gtr");
        File result = fc.showSaveDialog();
        if (result != null) {
            project.getGlitterHandlerPeer().requestSoundExport(samples, synths, new SaveDataTargetI() {
                @Override
                public boolean fileBuilt(byte[] fileData) {
                    try {
                        IOTools.writeFile(result, fileData);
                        return true;
                    } catch (IOException ex) {
                        SimpleLogger.le("Problems exporting sounds", ex);
                        return false;
                    }
                }

                @Override
                public void buildFailed(String reason) {
                    // Build failures are logged only; the user sees no popup.
                    SimpleLogger.le("Problems exporting sounds:" + reason);
                }
            }, this.getThreads());
        }
    }

    @Override
    public void requestExportSprite(AppProjectData project, PGSpriteData[] spritesToExport) {
        OFileChooser fc = mainFrame_.requestFileChooser("Sprites export");
        fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getSpriteExportFolderValue());
        // spritesToExport must be non-empty; a base name "hero" suggests "hero.gtr".
        fc.setSuggestedFileName(spritesToExport[0].getSpriteBaseNameValue() + ".gtr");
        File result = fc.showSaveDialog();
        if (result != null) {
            // result is captured by the anonymous target, so the peer may call fileBuilt after
            // this method returns and still write to the chosen file.
            project.getGlitterHandlerPeer().requestSpriteExport(spritesToExport, new SaveDataTargetI() {
                @Override
                public boolean fileBuilt(byte[] fileData) {
                    try {
                        IOTools.writeFile(result, fileData);
                        return true;
                    } catch (IOException ex) {
                        SimpleLogger.le("Problems exporting sprites", ex);
                        return false;
                    }
                }

                @Override
                public void buildFailed(String reason) {
                    SimpleLogger.le("Problems exporting sprites:" + reason);
                }
            }, this.getThreads());
        }
    }

    /**
     * Opens a multi-select chooser in folder and adds a GlitterImage to builtImages for each
     * chosen file. Files that fail to build are skipped and logged. Returns the value to remember
     * for next time: the absolute path of the first chosen file, or folder unchanged when nothing
     * was chosen. For example, choosing /a/x.png and /a/y.png returns "/a/x.png".
     */
    private String formImages(String folder, SimpleVector<GlitterImage> builtImages) {
        OFileChooser fc = mainFrame_.requestFileChooser("Image file");
        fc.setCurrentDirectory(folder);
        File[] result = fc.showOpenDialogMulti();
        if (result != null) {
            for (File f : result) {
                try {
                    GlitterImage built = hub_.buildImageFromExternalFile(f, true);
                    builtImages.add(built);
                } catch (IOException e) {
                    SimpleLogger.le("Problems importing image for costumes", e);
                }
            }
        }
        // The first file's path is returned even if its image failed to build.
        if (result != null && result.length > 0) {
            return result[0].getAbsolutePath();
        }
        return folder;
    }

    @Override
    public GlitterImage[] requestBackgroundFileFrames() {
        SimpleVector<GlitterImage> builtImages = new SimpleVector<>();
        String newFolder = this.formImages(hub_.getPrefs().getLastBackgroundCostumeFileFolderValue(), builtImages);
        // The preference is written and committed even on cancel, in which case the old value is
        // stored again.
        hub_.getPrefs().setLastBackgroundCostumeFileFolderValue(newFolder).commit();
        // Always returns an array, empty when nothing was chosen or every image failed.
        return builtImages.copyInto(new GlitterImage[builtImages.size()]);
    }

    @Override
    public GlitterImage[] requestSpriteFileFrames() {
        SimpleVector<GlitterImage> builtImages = new SimpleVector<>();
        String newFolder = this.formImages(hub_.getPrefs().getLastSpriteCostumeFileFolderValue(), builtImages);
        hub_.getPrefs().setLastSpriteCostumeFileFolderValue(newFolder).commit();
        return builtImages.copyInto(new GlitterImage[builtImages.size()]);
    }

    /**
     * Opens the background picker and lets the hub add one button per library entry as it reports
     * them. There is no thread pool task, progress label or stop button, unlike the sprite picker.
     */
    @Override
    public void requestBackgroundLibraryFrame(ImageUser user) {
        Debug.println("DOING LIBRARY BACKGROUND");
        FXElement fxTarget = mainFrame_.requestGeneralDialogFX(40, true, FXDialogUser.SIMPLE_ALWAYS_CLOSE);
        FXBorderPane baseLayout = fxTarget.setBorderLayout().setChildMargins(10);
        baseLayout.createNorthElement().setAsLabel("Select library background").setAsHeading(1);
        FXFlowLayout layout = baseLayout.createSouthElement().setFlowLayoutRightToLeftStandardInsets();
        layout.newElement().setAsButton("Cancel",
                () -> {
                    mainFrame_.clearGeneralDialogAsync();
                });
        FXScrollPane scroller = baseLayout.createCenterElement().createScrollingFitToWidth();
        FXTilePane previewPane = scroller.getContents().setAsVerticalGrowingTilePane(10);
        hub_.buildBackgroundLibraryInfo(150, 150, new LibraryBackgroundUser() {
            @Override
            public void addLibraryBackground(String name, String[] tags, int pixelDensity, Node fxPreview, ImageImporter importer) {
                // The click closes the dialog before importing, so an import failure is only
                // logged, never shown in the picker.
                previewPane.newElement().setAsButton(name, fxPreview, () -> {
                    mainFrame_.clearGeneralDialogAsync();
                    try {
                        // Imports at the entry's own pixel density. user is only called with a
                        // non-null bundle; a null bundle or an IOException is logged and user is
                        // not called.
                        ImageDensityBundle bundle = importer.requestImportQuiet(pixelDensity);
                        if (bundle != null) {
                            user.imageSelected(bundle);
                        } else {
                            SimpleLogger.l("No image supplied");
                        }
                    } catch (IOException ex) {
                        SimpleLogger.le("Problems importing image", ex);
                    }
                }).setGraphicAbove();
            }
        });
    }

    @Override
    public void requestCompileFX() {
        hub_.requestCompilePrimaryFX(mainFrame_, false);
    }

    @Override
    public void requestExportFile(String suffix, EditorEnvironmentI.FileUserI user, String title, String defaultFolder) {
        // Export chooser limited to files, opened in defaultFolder. The suggested name is "image"
        // plus suffix with no dot added, so suffix ".png" gives "image.png".
        OFileChooser fc = mainFrame_.requestFileChooser(title);
        fc.setSelectFilesOnly();
        fc.setCurrentDirectory(defaultFolder);
        fc.setSuggestedFileName("image" + suffix);
        File f = fc.showSaveDialog();
        // user is called only when a file was chosen.
        if (f != null) {
            user.fileAvailable(f);
        }
    }

    /**
     * Not part of EditorEnvironmentI. Returns the chosen file with its decoded image, or null when
     * the chooser was cancelled or the file could not be opened. Open failures are also shown to
     * the user as a popup error.
     */
    public FileImage requestImportBitmapFX() {
        OFileChooser fc = mainFrame_.requestFileChooser("Open image");
        fc.setSelectFilesOnly();
        File file = fc.showOpenDialogSingle();
        if (file != null) { // can be null if user cancelled
            // try-with-resources closes the stream once the Image has been built from it, also
            // when an exception occurs.
            try (FileInputStream input = new FileInputStream(file)) {
                Image image = new Image(input);
                return new FileImage(file, image);
            } catch (IOException ex) {
                this.addPopupError("Problems reading file:" + ex.getMessage());
            }
        }
        // Printed on a cancelled chooser as well as on a read failure, because both paths fall
        // through to here.
        Debug.println("FAILED TO READ IMAGE");
        return null;
    }
}
