/*
 * Declares a single request that imports media into the given GlitterProjectBundle.
 */
package org.syrabex.glitter.hub;

import org.syrabex.glitter.project.GlitterProjectBundle;

public interface MediaImporter {
	public void requestImport(GlitterProjectBundle creator);
}
