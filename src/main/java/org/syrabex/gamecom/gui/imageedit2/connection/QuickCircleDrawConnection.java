package org.syrabex.gamecom.gui.imageedit2.connection;

import onion.fx.support.FXStyle;
import onion.general.OPoint;
import onion.general.OWorld;

/**
 * A connection facility used to exchange information related to Quick Circle Draw (not ellipse)
 * styled data for drawing, along with conversion to the related structured data type.
 */
public interface QuickCircleDrawConnection extends RectanglishQuickConnection
{
  /**
   * Gets the last recorded circle center for the circle.
   * @return The last circle center from drawing.
   */
  public OPoint<OWorld> getLastCenter();
  /**
   * Gets the last recorded radius for the circle, in world coordinates.
   * @return The radius from drawing.
   */
  public double getLastWorldRadius();
  /**
   * Gets whether any shape has been drawn yet.  If a circle has been drawn (and
   * not further modified), this is true, and data is available.
   * @return <code>true</code> if a quick circle has been drawn, <code>false</code>
   * if no circle is currently being tracked or no quick draw was completed.
   */
  public boolean isHasDrawn();
  /**
   * Causes the Quick Circle Peer object to redraw itself using the last known
   * coordinates.
   * @param fxStyle A style with stroke parameters, including width, fill colour,
   * JFX Dashes, JFX blur and shadow effects, and other styled parameters, to
   * use for drawing the circle.
   */
  public void redrawFX(final FXStyle fxStyle);
}
