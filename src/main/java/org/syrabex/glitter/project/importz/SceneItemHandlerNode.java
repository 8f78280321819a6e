/*
 * Receives one scene item from the file bucket. Its "data" text component is parsed as JSON into a
 * default scene block, and the node then registers itself with the importer. Other text components
 * only print a debug line, and binary components print a stack trace. The importer later calls
 * build to turn the parsed block into a scene for an app project, passing itself as the sprite
 * access that the scene build receives.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.walnut.json.scene.base.GFSceneRootJSONBlock;
import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.solar.general.Debug;

import shell.base.ShellGUIDRef;
import shell.simple.reader.JSONReader;

public final class SceneItemHandlerNode implements FileBucket.ItemProcessor {

    private final GFSceneRootJSONBlock sceneData_;
    private final String         sceneName_;
    private final ImportProcessor importer_;

    /**
     * Scans from the end, so the last matching node is returned. It returns null when nothing
     * matches or the array is empty.
     */
    public static SceneItemHandlerNode getByRefOrNull(final SceneItemHandlerNode[] nodes, final ShellGUIDRef ref) {
        for (int i = nodes.length-1 ; i >= 0 ; i--) {
            SceneItemHandlerNode node = nodes[i];
            if (node.sceneData_.getSceneUIDValue().isMatches(ref)) {
                return node;
            }
        }

        return null;
    }

    public GlitterScene build(AppProjectData project) {

        return GlitterScene.buildFromGlitterJSON(this.sceneData_, project, importer_);
    }

    public SceneItemHandlerNode(final String sceneName, final ImportProcessor importer) {
        this.sceneName_ = sceneName;
        this.importer_ = importer;
        // The block exists from construction, so the data file can be parsed straight into it.
        this.sceneData_ = GFSceneRootJSONBlock.createDefault(new GFSceneInfoBuilderBase() {});
    }

    public void dataEnd() {
    }

    public void addTextFile(final String componentName, final int componentIndex, final String text, final String fileName) {
        if (componentName.equals("data")) {
            final JSONReader parser = new JSONReader("data");
            parser.buildObject(this.sceneData_, text);
            // Registration happens per data file, so a node reaches the importer's scene list only
            // once its data has arrived.
            this.importer_.setScene(this);
        } else {
            Debug.println(new Object[]{"Unhandled sprite Text file:", text.length(), "  CN:", componentName, " index:", Integer.valueOf(componentIndex)});
        }
    }

    public void addBinaryFile(final String componentName, final int componentIndex, final byte[] data, final String fileName) {
        Thread.dumpStack();
    }
}
