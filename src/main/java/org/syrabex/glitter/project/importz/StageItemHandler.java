/*
 * Gathers the stage item's script and parsed JSON data from the file bucket and hands them to the
 * stage of whichever project type is being assembled. For an app project, the stage's handler peer
 * receives the shared images, the costume list and the parsed stage block along with the script.
 * For C64 and MPU projects, only the script is passed. Unlike sprite and scene handlers, this
 * handler never registers itself, since the importer creates one instance and returns it for every
 * stage item.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.walnut.json.object.base.GFStageRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

import shell.simple.reader.JSONReader;

final class StageItemHandler implements FileBucket.ItemProcessor {

    private final         GFStageRootJSONBlock stageData_;
    private final ImportProcessor parent_;
    /**
     * Null until a script component arrives; a later script replaces an earlier one, and null is
     * what C64 and MPU stages receive when none arrives.
     */
    private       String         script_;

    public StageItemHandler(final ImportProcessor parent) {
        this.parent_ = parent;
        this.stageData_ = GFStageRootJSONBlock.createDefault(new GFObjectInfoBuilderBase() {});
    }

    public void dataEnd() {
    }

    public void addToProject(final ImportedImages allImages, final SimpleVector<PGCostumeInfoData> allCostumesStore, final AppProjectData project) {
        project.getStage().getGlitterHandlerPeer().importData(allImages, allCostumesStore, this.stageData_, this.script_);
    }

    public void addToProject(final C64ProjectData project) {
        project.getStage().getGlitterHandlerPeer().importData(this.script_);
    }


    public void addToProject(final MPUProjectData project) {
        project.getStage().getGlitterHandlerPeer().importData(this.script_);
    }

    public void addTextFile(final String componentName, final int componentIndex, final String text, final String fileName) {
        if (componentName.equals("script")) {
            this.script_ = text;
        } else if (componentName.equals("data")) {
            final JSONReader parser = new JSONReader("data");
            parser.buildObject(this.stageData_, text);
        } else {
            Debug.println(new Object[]{"Unhandled stage Text file:", text.length(), "  CN:", componentName, " index:", Integer.valueOf(componentIndex)});
        }
    }

    public void addBinaryFile(final String componentName, final int componentIndex, final byte[] data, final String fileName) {
        Debug.println(new Object[]{"Image Binary file:", data.length, "  CN:", componentName, " index:", Integer.valueOf(componentIndex)});
    }
}
