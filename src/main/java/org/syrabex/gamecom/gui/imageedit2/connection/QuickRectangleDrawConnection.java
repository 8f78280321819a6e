package org.syrabex.gamecom.gui.imageedit2.connection;

import onion.fx.support.FXStyle;
import onion.general.OPoint;
import onion.general.OWorld;

/**
 * A connection facility used to exchange information related to Quick Rectangle Draw (or
 * oval, as appropriate) styled data for drawing, along with conversion to the related
 * structured data type.
 */
public interface QuickRectangleDrawConnection extends RectanglishQuickConnection
{
  /**
   * Gets the last recorded mouse-dragged start point for the rectangle.
   * @return The last start point used from drawing.
   */
  public OPoint<OWorld> getLastStart();
  /**
   * Gets the last recorded mouse-dragged end point for the rectangle.
   * @return The last end point used from drawing.
   */
  public OPoint<OWorld> getLastEnd();
  /**
   * Gets whether any shape has been drawn yet.  If a shape has been drawn (and
   * not further modified), this is true, and data is available.
   * @return <code>true</code> if a quick rectangle has been drawn, <code>false</code>
   * if no rectangle is currently being tracked or no quick draw was completed.
   */
  public boolean isHasDrawn();
  /**
   * Causes the Quick Rectangle Peer object to redraw itself using the last known start
   * and end coordinates.
   * @param fxStyle A style with stroke parameters, including width, fill colour,
   * JFX Dashes, JFX blur and shadow effects, and other styled parameters, to
   * use for drawing the rectangle.
   */
  public void redrawFX(final FXStyle fxStyle);
}
