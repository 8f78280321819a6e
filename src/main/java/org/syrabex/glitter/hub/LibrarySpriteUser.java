/*
 * Receives library sprites with their tags, size, preview and a MediaImporter, and separately
 * receives failure reports for a library.
 */
package org.syrabex.glitter.hub;

import org.syrabex.gamecom.gui.tool.FXImageAccess;

public interface LibrarySpriteUser {
	public void addLibrarySprite(String spriteName,
			String[] tags,
			int width,
			int height,
			FXImageAccess previewNode,
			MediaImporter importer);
	/**
	 * Reports a failure for the named library with a failure string.
	 */
	public void librarySpriteFailure(String libraryName,
			String failureString);
}
