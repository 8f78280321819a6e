/*
 * Maps a base value to a frequency or wavelength that may change as playback position advances.
 * Callers reset a source, then call adjustPosition once per step. NO_FREQUENCY_ADJUSTMENT passes
 * values through unchanged. FrequencyModulator wraps another source and adds a deviation. That
 * deviation is driven by a carrier waveform and scaled by separate influence and swing sources.
 */
package org.syrabex.gamecom.gui.sfx;

public interface FrequencySourceI
{
  /**
   * getFrequency returns its argument unchanged, and getWavelength returns the reciprocal of its
   * argument.
   */
  public static final FrequencySourceI NO_FREQUENCY_ADJUSTMENT = new FrequencySourceI()
  {
    public void reset()
    {
    }
    public double getWavelength(double frequency)
    {
      return 1.0 / frequency;
    }
    public double getFrequency(double wavelength)
    {
      return wavelength;
    }
    public void adjustPosition(double step, double duration)
    {
    }
  };

  public void reset();
  public double getFrequency(double wavelength);
  public double getWavelength(double frequency);
  public void adjustPosition(double step, double duration);

  public static FrequencyModulator createFrequencyModulator(FrequencySourceI frequencySource,
      WaveformI carrierWaveform, InfluenceSourceI influenceSource, double timeDivisions,
        FrequencySourceI carrierFrequency, double wavelengthRange, InfluenceSourceI swingSource)
  {
    return new FrequencyModulator(frequencySource, carrierWaveform, influenceSource, timeDivisions, carrierFrequency,
        wavelengthRange, swingSource);
  }

  /**
   * Combines four position-driven parts: the modulated source, the carrier tracker, the influence
   * source and the swing source. They are reset and advanced together.
   */
  final class FrequencyModulator implements FrequencySourceI
  {
    private final FrequencySourceI modulated_;
    private final WaveformI carrierWaveform_;
    private final double frequencyRange_;
    private final WavePositionTracker carrierFrequencyTracker_;
    private final double frequencyRangeAdjusted_;
    private final InfluenceSourceI influence_;
    private final InfluenceSourceI swingInfluence_;

    public FrequencyModulator(FrequencySourceI frequencySource, WaveformI carrierWaveform,
        InfluenceSourceI influenceSource, double timeDivisions,
          FrequencySourceI carrierFrequency, double wavelengthRange, InfluenceSourceI swingSource)
    {
      modulated_ = frequencySource;
      carrierWaveform_ = carrierWaveform;
      influence_ = influenceSource;
      frequencyRange_ = wavelengthRange;
      swingInfluence_ = swingSource;

      frequencyRangeAdjusted_ = (3.0 * frequencyRange_ / 4.0);

      // The tracker follows the carrier's phase at the given time resolution, so the waveform can
      // be sampled at the current position.
      carrierFrequencyTracker_ = new WavePositionTracker(carrierFrequency, timeDivisions);
    }
    /**
     * Resets every part, so the carrier phase and all envelopes restart in step.
     */
    public void reset()
    {
      modulated_.reset();
      influence_.reset();
      swingInfluence_.reset();

      carrierFrequencyTracker_.reset();
    }
    public double getFrequency(double wavelength)
    {
      double base = modulated_.getFrequency(wavelength);

      double influence = influence_.getInfluence();
      double baseAdjust = carrierFrequencyTracker_.getWavePoint(carrierWaveform_) * influence;

      // With wave point 1 and influence 1, (2^1 - 1) = 1 times range times swing. With range 20
      // and swing 0.5 that adds 10. A wave point of -1 gives (2^-1 - 1) = -0.5, which subtracts
      // only 5. Downward swings are smaller.
      double normalisedAdjust = (Math.pow(2.0, baseAdjust) - 1.0) * (frequencyRange_ * swingInfluence_.getInfluence());

      return base + normalisedAdjust;
    }
    public double getWavelength(double frequency)
    {
      // Takes the reciprocal of the modulated frequency, including the carrier deviation.
      return 1.0d / getFrequency(frequency);
    }
    public void adjustPosition(double step, double duration)
    {
      // All four parts get the same step, so the carrier, influence and swing stay aligned with
      // the base source.
      modulated_.adjustPosition(step, duration);
      carrierFrequencyTracker_.adjustPosition(step, duration);
      influence_.adjustPosition(step, duration);
      swingInfluence_.adjustPosition(step, duration);
    }
  }
}
