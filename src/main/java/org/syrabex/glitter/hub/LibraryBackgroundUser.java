/*
 * Receives a library background: its name, tags, frame count, preview node and an ImageImporter.
 */
package org.syrabex.glitter.hub;

import javafx.scene.Node;

public interface LibraryBackgroundUser {
	public void addLibraryBackground(String name,
			String[] tags,
			int frameCount,
			Node previewNode,
			ImageImporter importer);
}
