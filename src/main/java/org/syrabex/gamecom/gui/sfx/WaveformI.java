/*
 * Describes one cycle of a sound waveform as a function of the position in the cycle. It offers
 * shared basic shapes, noise sources that ignore the position, and wrappers that bias or quantize
 * another waveform. createFromData chains these in a fixed order: the builder for the data's type,
 * then bias, then quantize, so quantizing acts on the already biased shape. Noise instances hold
 * their own Random, and brown noise also keeps a running value, so their output depends on the
 * order of calls.
 */
package org.syrabex.gamecom.gui.sfx;

import java.util.Random;

import org.syrabex.gamecom.gui.sfx.support.WaveformBuilder;
import org.syrabex.gamecom.walnut.base.GCWaveformData;
import org.syrabex.solar.general.Debug;

/**
 * A single cycle of a waveform. Points run from -1.0 to +1.0 over a cycle that starts at position
 * 0 and ends at the wavelength.
 */
public interface WaveformI
{
  /**
   * Callers pass cyclePosition from 0 to waveLength; the shapes below divide by or scale with
   * waveLength, so it must be non-zero.
   */
  public double getWavePoint(double cyclePosition, double waveLength);

  public static final WaveformI SINE_WAVE = new WaveformI()
  {
    public double getWavePoint(double cyclePosition, double waveLength)
    {
      // Position 0 gives 0, a quarter of the wavelength gives +1, and three quarters gives -1.
      return Math.sin(2.0 * Math.PI * cyclePosition / waveLength);
    }
  };

  /**
   * High for the first half of the cycle, low for the second.
   */
  public static final WaveformI SQUARE_WAVE = new WaveformI()
  {
    public double getWavePoint(double cyclePosition, double waveLength)
    {
      // Exactly at half the wavelength the point is already -1.
      return (cyclePosition < waveLength * 0.5) ? 1.0 : -1.0;
    }
  };

  /**
   * Rises from 0 to +1 over the first quarter, falls to -1 at three quarters and rises back to 0,
   * so it starts in step with the sine.
   */
  public static final WaveformI TRIANGLE_WAVE = new WaveformI()
  {
    public double getWavePoint(double cyclePosition, double waveLength)
    {
      // t is the fraction of the cycle: t 0.5 gives 2 - 2 = 0, t 0.75 gives 4*0.75 - 4 = -1, and t
      // 1.0 gives 0 again.
      double t = cyclePosition / waveLength;
      if (t < 0.25)
      {
        return 4.0 * t;
      }
      if (t < 0.75)
      {
        return 2.0 - 4.0 * t;
      }
      return 4.0 * t - 4.0;
    }
  };

  /**
   * Rises from -1 to +1 over the cycle.
   */
  public static final WaveformI SAW_TOOTH_WAVE = new WaveformI()
  {
    public double getWavePoint(double cyclePosition, double waveLength)
    {
      // Position 0 gives -1, half the wavelength gives 0, and the full wavelength gives +1.
      return 2.0 * cyclePosition / waveLength - 1.0;
    }
  };

  /**
   * Each point is a fresh random value, whatever the position.
   */
  public static WaveformI createWhiteNoise()
  {
    // Each instance has its own Random created without a fixed seed, so two noise waveforms, or
    // two runs, give different values.
    final Random random = new Random();
    return new WaveformI()
    {
      public double getWavePoint(double cyclePosition, double waveLength)
      {
        return random.nextDouble() * 2.0 - 1.0;
      }
    };
  }

  /**
   * Each point moves from the last by a random amount of at most step, staying within -1..1.
   */
  public static WaveformI createBrownNoise(final double step)
  {
    final Random random = new Random();
    return new WaveformI()
    {
      // Kept between calls, so the next point depends on how many calls came before, not on the
      // position.
      private double value_ = 0.0;
      public double getWavePoint(double cyclePosition, double waveLength)
      {
        // Example with step 0.1 from 0.95: a random move of +0.08 would give 1.03, which is
        // clamped to 1.0.
        value_ = Math.max(-1.0, Math.min(1.0, value_ + (random.nextDouble() * 2.0 - 1.0) * step));
        return value_;
      }
    };
  }

  /**
   * Moves the middle of the cycle to bias (0..1) of the way through it: 0.5 leaves the waveform
   * as it is, 0.25 squeezes the first half cycle into the first quarter.
   */
  public static double getBiasedPosition(double cyclePosition, double waveLength, double bias)
  {
    // Bias is clamped to 0.01..0.99 so neither part of the cycle has zero length and the divisions
    // below stay finite.
    double b = Math.max(0.01, Math.min(0.99, bias));
    double t = cyclePosition / waveLength;
    // With bias 0.25: t 0.125 gives 0.5*0.125/0.25 = 0.25, t 0.25 reaches the middle at 0.5, and t
    // 0.625 gives 0.5 + 0.5*0.375/0.75 = 0.75.
    double biased = (t < b) ? 0.5 * t / b : 0.5 + 0.5 * (t - b) / (1.0 - b);
    return biased * waveLength;
  }

  public static WaveformI createBiased(final WaveformI base, final double bias)
  {
    return new WaveformI()
    {
      public double getWavePoint(double cyclePosition, double waveLength)
      {
        // Only the position is remapped; the base shape gets the same waveLength.
        return base.getWavePoint(getBiasedPosition(cyclePosition, waveLength, bias), waveLength);
      }
    };
  }

  /**
   * Rounds every point to one of levels evenly spaced values from -1 to +1.
   */
  public static WaveformI createQuantized(final WaveformI base, final int levels)
  {
    return new WaveformI()
    {
      public double getWavePoint(double cyclePosition, double waveLength)
      {
        // levels must be at least 2, as createFromData ensures; 5 levels give 4 steps.
        double steps = levels - 1;
        double v = base.getWavePoint(cyclePosition, waveLength);
        // Example with 5 levels: v 0.3 maps to 0.65*4 = 2.6, which rounds to 3, giving 3/4*2 - 1 =
        // 0.5.
        return Math.round((v + 1.0) * 0.5 * steps) / steps * 2.0 - 1.0;
      }
    };
  }

  /**
   * Builds the waveform the data describes: its type, then its bias (for the types that take one)
   * and its quantize levels (0 is off).
   */
  public static WaveformI createFromData(GCWaveformData data)
  {
    WaveformBuilder builder = WaveformBuilder.getRelatedBuilder(data.getTypeValue());
    double bias = data.getBiasValue();
    // Bias and step size are also handed to the builder itself.
    WaveformI waveform = builder.buildWaveform(bias, data.getStepSizeValue());
    // Bias 0.5 leaves the shape as it is, so no wrapper is added for it.
    if (builder.isCanBeBiased() && (bias != 0.5))
    {
      waveform = createBiased(waveform, bias);
    }
    int levels = data.getDeresValue();
    // A levels value of 1 or less leaves quantizing off.
    if (builder.isCanBeQuantized() && (levels > 1))
    {
      waveform = createQuantized(waveform, levels);
    }
    return waveform;
  }

  /**
   * Prints one cycle of the waveform in twenty steps.
   */
  public static void testWaveform(WaveformI waveform)
  {
    double waveLength = 1.0;
    int steps = 20;
    // Using <= gives 21 points, at positions 0.0 to 1.0 inclusive, so the end of the cycle is
    // printed too.
    for (int i = 0; i <= steps; ++i)
    {
      double position = waveLength * i / steps;
      Debug.println(position, ":", waveform.getWavePoint(position, waveLength));
    }
  }
}
