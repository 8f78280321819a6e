/*
 * Supplies a scaling factor that may change as position advances. FULL always gives 1.0 and
 * ignores reset and position, so multiplied values stay unchanged.
 */
package org.syrabex.gamecom.gui.sfx;

public interface InfluenceSourceI
{
  public static final InfluenceSourceI FULL = new InfluenceSourceI()
  {
    public void reset()
    {
    }
    public double getInfluence()
    {
      return 1.0;
    }
    public void adjustPosition(double step, double duration)
    {
    }
  };

  public void reset();
  public double getInfluence();
  public void adjustPosition(double step, double duration);
}
