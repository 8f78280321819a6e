/*
 * Receives one sprite item from the file bucket, keeping its script text and parsing its "data"
 * JSON into a default sprite block. Parsing the data also records the sprite's UID and registers
 * the node with its parent importer. When the importer assembles an app project, addToProject
 * builds the sprite from the parsed block, the script, the shared images and the costume list.
 * Before that, getBuiltSprite returns null. The lookup helpers compare the built sprite's UID
 * rather than the parsed one, so they need every scanned node built.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.json.object.base.GFSpriteRootJSONBlock;
import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;
import shell.simple.reader.JSONReader;

public final class SpriteItemHandlerNode implements FileBucket.ItemProcessor {

    private final  GFSpriteRootJSONBlock spriteData_;
    private final String                        spriteName_;
    private final ImportProcessor               parent_;
    /**
     * Stays null when no script component arrives, and that null is passed to the sprite build.
     */
    private                String                        script_;
    private                GlitterSprite                 builtSprite_;
    /**
     * Taken from the parsed data, so it is null until the data file is read.
     */
    private                ShellGUID                     myUID_;

    /**
     * Array form of the lookup: it scans from the last node down and returns the first match, or
     * null.
     */
    public static SpriteItemHandlerNode getByRefOrNull(final SpriteItemHandlerNode[] nodes, final ShellGUIDRef ref) {

        for (int i = nodes.length-1 ; i >= 0 ; i--) {
            SpriteItemHandlerNode node = nodes[i];
            if (node.builtSprite_.getBaseData().getUidValue().isMatches(ref)) {
                return node;
            }
        }

        return null;
    }

    /**
     * The same backward scan over a vector, used by the importer's sprite lookup.
     */
    public static SpriteItemHandlerNode getByRefOrNull(final SimpleVector<SpriteItemHandlerNode> nodes, final ShellGUIDRef ref) {

        for (int i = nodes.size()-1 ; i >= 0 ; i--) {
            SpriteItemHandlerNode node = nodes.get(i);
            if (node.builtSprite_.getBaseData().getUidValue().isMatches(ref)) {
                return node;
            }
        }

        return null;
    }

    public void dataEnd() {
    }

    public SpriteItemHandlerNode(final String spriteName, final ImportProcessor parent) {
        this.spriteName_ = spriteName;
        this.parent_ = parent;
        this.spriteData_ = GFSpriteRootJSONBlock.createDefault(new GFObjectInfoBuilderBase() {});
    }

    public GlitterSprite getBuiltSprite() { return this.builtSprite_; }

    public void addToProject(final ImportedImages allImages, final SimpleVector<PGCostumeInfoData> allCostumesStore, final AppProjectData project) {
        this.builtSprite_ = GlitterSprite.buildFromGlitterJSON(allImages, allCostumesStore, this.spriteData_, this.script_, project, this.parent_);
    }

    public ShellGUID getMyWIndex() {
        return this.myUID_;
    }

    public void addTextFile(final String componentName, final int componentIndex, final String text, final String fileName) {
        if (componentName.equals("script")) {
            // A second script component replaces the first.
            this.script_ = text;
        } else if (componentName.equals("data")) {
            final JSONReader parser = new JSONReader("data");
            parser.buildObject(this.spriteData_, text);
            this.myUID_ = this.spriteData_.getSpriteUIDValue();
            // A sprite handler that receives two data files is registered twice.
            this.parent_.addSprite(this);
        } else {
            Debug.println(new Object[]{"Unhandled sprite Text file:", text.length(), "  CN:", componentName, " index:", Integer.valueOf(componentIndex)});
        }
    }

    /**
     * Binary components are only logged; sprite images come from the ImportedImages passed to
     * addToProject.
     */
    public void addBinaryFile(final String componentName, final int componentIndex, final byte[] data, final String fileName) {
        Debug.println(new Object[]{"Image Binary file:", data.length, "  CN:", componentName, " index:", Integer.valueOf(componentIndex)});
    }
}
