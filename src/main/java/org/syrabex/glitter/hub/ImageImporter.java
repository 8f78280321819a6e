/*
 * Declares one method that produces an ImageDensityBundle for an int size and may throw
 * IOException.
 */
package org.syrabex.glitter.hub;

import java.io.IOException;

import org.syrabex.glitter.util.ImageDensityBundle;

public interface ImageImporter {
	public ImageDensityBundle requestImportQuiet(int size) throws IOException;
}
