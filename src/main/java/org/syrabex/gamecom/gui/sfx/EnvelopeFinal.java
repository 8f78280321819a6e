/*
 * A piecewise-linear envelope over a position from 0.0 to 1.0. The position is advanced by
 * adjustPosition. checkPosition then moves markerIndex_ forward past any breakpoint the position
 * has crossed, and setupWork loads the current and next breakpoints. getValue interpolates between
 * those two breakpoints. The same value serves as volume, as influence, and as a factor on
 * frequency. Call reset before replaying from the start.
 */
package org.syrabex.gamecom.gui.sfx;

import org.syrabex.gamecom.walnut.base.GCEnvelopePointData;
import org.syrabex.gamecom.walnut.base.GCSynthEnvelopeData;
import org.syrabex.solar.general.Debug;

public final class EnvelopeFinal
implements InfluenceSourceI,
           VolumeSourceI,
           FrequencySourceI
{
  /**
   * Breakpoint positions. The forward walk in checkPosition expects them to ascend.
   */
  private final double[] xs_;
  private final double[] ys_;
  private final int  count_;


  private double startVolume_;
  private double startPosition_;
  private double position_;
  private int    markerIndex_;
  private double nextPosition_;
  private double nextVolume_;

  /**
   * Wraps the envelope's points between a start breakpoint (0.0, startY) and an end breakpoint
   * (1.0, endY). For example, 3 envelope points give 5 entries.
   */
  public EnvelopeFinal(GCSynthEnvelopeData env, double startY, double endY)
  {
    GCEnvelopePointData[] epds = env.getPoints(false);

    int size = epds.length;
    int total = size + 2;

    double[] xs = new double[total];
    double[] ys = new double[total];

    {
      int index = 0;

      xs[index] = 0.0;
      ys[index] = startY;

      ++index;

      for (int i = 0; i < size;++i)
      {
        GCEnvelopePointData epd = epds[i];

        xs[index] = epd.getXValue();
        ys[index] = epd.getYValue();

        ++index;
      }

      xs[index] = 1.0;
      ys[index] = endY;
    }

    xs_ = xs;
    ys_ = ys;

    count_ = total;

    reset();
  }
  /**
   * Stores the given arrays directly. Only the first count entries are read.
   */
  public EnvelopeFinal(double[] xs, double[] ys, int count)
  {
    xs_ = xs;
    ys_ = ys;

    count_ = count;

    Debug.println("XS:",xs);
    Debug.println("YS:",ys);


    reset();
  }

  /**
   * Past the last breakpoint both ends become (1.0, 0.0). On the last breakpoint only the next end
   * is (1.0, 0.0).
   */
  private final void setupWork()
  {
    if (markerIndex_ < count_)
    {
      startPosition_ = xs_[markerIndex_];
      startVolume_ = ys_[markerIndex_];
    }
    else
    {
      startPosition_ = 1.0;
      startVolume_=0.0;
    }

    if (markerIndex_ < count_ - 1)
    {
      int nextIndex = markerIndex_ + 1;

      nextPosition_ = xs_[nextIndex];
      nextVolume_   = ys_[nextIndex];
    }
    else
    {
      nextPosition_ = 1.0;
      nextVolume_ = 0.0;
    }
  }

  private final void checkPosition()
  {
    // The comparison is strict, so a position exactly on a breakpoint stays in the earlier
    // segment. The loop stops at count_, where getValue returns 0.0.
    while ((position_ > nextPosition_) &&
           (markerIndex_ < count_))
    {
      ++markerIndex_;

      setupWork();
    }
  }
  public void reset()
  {
    markerIndex_ = 0;

    setupWork();

    position_ = 0.0;

    checkPosition();
  }
  /**
   * A value of 0.5 leaves the frequency unchanged, 1.0 doubles it and 0.0 halves it. For example,
   * 440 at value 1.0 gives 440 * 2^1 = 880.
   */
  public double getFrequency(double frequency)
  {
    double range = 2.0;

    double adjust = (getVolume() - 0.5) * range;
    return frequency * Math.pow(range,adjust);
  }
  public void dumpTest(double duration, double steps)
  {
    reset();

    double step = duration / steps;

    // Walks the whole envelope, printing each step's interpolation state.
    while (position_ <= 1.0)
    {
      Debug.println(position_,":",getVolume(), "  ",startPosition_," SV:", startVolume_,
          "  NP:", nextPosition_, "  NV:", nextVolume_);

      adjustPosition(step, duration);
    }

    Debug.println(position_,":",getVolume());
  }
  /**
   * Scales the frequency the same way as getFrequency, then takes the reciprocal. At value 0.5,
   * 440 gives 1/440.
   */
  public double getWavelength(double frequency)
  {
    double range = 2.0;

    double adjust = (getVolume() - 0.5) * range;
    double newFrequency = frequency * Math.pow(range,adjust);

    return 1.0d / newFrequency;
  }
  public final double getValue()
  {
    if (markerIndex_ >= count_)
    {
      return 0.0;
    }
    // A zero-width segment would divide by zero, so the start value is used instead.
    if (nextPosition_ == startPosition_)
    {
      return startVolume_;
    }
    // With start (0.2, 0.4), next (0.6, 0.8) and position 0.4, scale is 0.5, giving 0.4 + 0.5 *
    // 0.4 = 0.6.
    double scale = (        position_ - startPosition_ ) /
                   (nextPosition_ - startPosition_ )   ;

    return startVolume_ + scale * (nextVolume_ - startVolume_);
  }
  public double getVolume()
  {
    return getValue();
  }
  public void adjustPosition(double step, double durationSeconds)
  {
    // The step is added directly in normalised position units.
    position_ += step;

    checkPosition();
  }
  public double getInfluence()
  {
    return getValue();
  }
}
