/*
 * Lets image editing copy collider hit data to other frames.
 */
package org.syrabex.glitter.gui.frames;

import org.syrabex.gamecom.walnut.base.GCHitsData;

public interface FE_ImageEnvironmentI {

	void copyHitsToOthers(GCHitsData toCopy);

}
