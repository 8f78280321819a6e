/*
 * Declares the services an editor view asks of its host: popup messages, fonts, split and thread
 * resources, and requests to import, export, compile or pick library media. Requests whose answer
 * comes later take a callback, FileUserI for a chosen file or ImageUser for a picked image bundle.
 * The two frame requests return their images directly. Project-bound requests take the
 * AppProjectData they act on.
 */
package org.syrabex.glitter.gui.general;

import java.io.File;

import onion.fx.FXStage;
import onion.fx.OFontFamilySourceI;

import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.util.ImageDensityBundle;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.thread.ThreadPool;

public interface EditorEnvironmentI {
    void addPopupMessage(String string);

    void addPopupError(String string);

    OFontFamilySourceI getFontFamilySource();

    void requestNewLibrarySprite(AppProjectData project);

    /**
     * Implementations read names from the first element of exports, so callers pass a non-empty
     * array.
     */
    void requestExportSprite(AppProjectData project,
            PGSpriteData[] exports);

    void requestExportSounds(AppProjectData project,
            PGSoundData[] samples, PGSynthData[] synths);

    void requestBackgroundLibraryFrame(ImageUser user);

    /**
     * The file is handed to user rather than returned. In StandardEditorEnvironment user is only
     * called when a file was chosen, so a cancelled chooser calls nothing.
     */
    void requestExportFile(String suffix, FileUserI user, String title, String currentFolder);

    void requestCompileFX();

    SplitDetailsData getFrameActionsSplit();

    SplitDetailsData getPixelFramesMainToInspectorSplit();

    ThreadPool getThreads();

    void requestExportSVGFX(GlitterSVG svg);

    GlitterImage[] requestSpriteFileFrames();

    GlitterImage[] requestBackgroundFileFrames();

    void requestImportSpriteFX(AppProjectData project);

    void requestImportSoundFX(AppProjectData project);

    ApplicationHub getApplicationHub();

    FXStage getMainFrame();

    /**
     * Receives the destination file of an export request; it is not called when the chooser is
     * cancelled.
     */
    static interface FileUserI {
        void fileAvailable(File result);
    }

    /**
     * Receives the density bundle of a picked library image.
     */
    static interface ImageUser {
        void imageSelected(ImageDensityBundle bundle);
    }
}
