/*
 * Lets a caller set a new frequency and read the current waveform, which may be null.
 */
package org.syrabex.gamecom.gui.sfx;

import org.syrabex.gamecom.walnut.base.GCWaveformData;

public interface FrequencyWaveUserI
{
  public void setNewFrequency(double newFrequency);
  public GCWaveformData getCurrentWaveformOrNull();
}
