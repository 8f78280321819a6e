/*
 * Declares callbacks for tracking debug information: setupFX takes a BPTrack array,
 * markValueUpdate reports a GRuntimeValue against a MarkIndex, and requestFXHousekeepingFX asks
 * for housekeeping.
 */
package org.syrabex.glitter.general;

import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.solar.language.GRuntimeValue;

public interface DebugInfoTracker {
    public void setupFX(BPTrack[] marks);
    public void markValueUpdate(MarkIndex usedMarkID, GRuntimeValue value);

    public void requestFXHousekeepingFX();
}
