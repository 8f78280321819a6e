/*
 * Supplies the synth track to work on, or null when there is none.
 */
package org.syrabex.gamecom.gui.sfx.support;

import org.syrabex.gamecom.walnut.base.GCSynthTrackData;

public interface TrackSourceI {
	public GCSynthTrackData getTrackOrNull();
}
