/*
 * Wraps a WaveformI behind a small cycle of reset, advance and point lookup, so a fixed waveform
 * and one whose bias moves over time are driven the same way. The simple form ignores reset and
 * advance. The biased form passes both to its InfluenceSourceI and reads the bias anew on every
 * lookup.
 */
package org.syrabex.gamecom.gui.sfx;

/**
 * A waveform that may change over the length of a sound. It is reset and advanced together with
 * the volume and frequency sources.
 */
public interface WaveformSourceI
{
  public void reset();
  public double getWavePointX(double cyclePosition, double waveLength);
  public void adjustPosition(double normalisedTimeDelta, double baseTimeDelta);

  /**
   * The waveform as it is, the same all through the sound.
   */
  public static WaveformSourceI createSimple(final WaveformI waveform)
  {
    return new WaveformSourceI()
    {
      public void reset()
      {
      }
      public double getWavePointX(double cyclePosition, double waveLength)
      {
        return waveform.getWavePoint(cyclePosition, waveLength);
      }
      public void adjustPosition(double normalisedTimeDelta, double baseTimeDelta)
      {
      }
    };
  }

  /**
   * The waveform biased by the current value of the bias source (0.5 leaves it unbiased).
   */
  public static WaveformSourceI createBiasedVariable(final WaveformI waveform, final InfluenceSourceI bias)
  {
    return new WaveformSourceI()
    {
      public void reset()
      {
        bias.reset();
      }
      public double getWavePointX(double cyclePosition, double waveLength)
      {
        // The bias is read on each call, so the shape follows wherever adjustPosition last moved
        // the bias source; getBiasedPosition remaps the cycle position before the plain waveform
        // is sampled.
        return waveform.getWavePoint(
            WaveformI.getBiasedPosition(cyclePosition, waveLength, bias.getInfluence()), waveLength);
      }
      public void adjustPosition(double normalisedTimeDelta, double baseTimeDelta)
      {
        bias.adjustPosition(normalisedTimeDelta, baseTimeDelta);
      }
    };
  }
}
