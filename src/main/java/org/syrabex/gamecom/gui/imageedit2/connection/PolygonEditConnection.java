package org.syrabex.gamecom.gui.imageedit2.connection;

import onion.fx.support.FXStyle;
import onion.shape.PolygonPeer;

/**
 * A connection facility used to exchange information related to polygon shape data.
 */
public interface PolygonEditConnection
{
  /**
   * Gets the Polygon data model for this, which includes line information of the
   * underlying polygon's definition.
   * @return The related polygon data model.
   */
  public PolygonPeer getPolygon();
  
  /**
   * Asks the shape users to begin their drawing operation with their
   * final, maybe customised styles and effects.
   * @param fxStyle A style with stroke parameters, including width, fill colour,
   * JFX Dashes, JFX blur and shadow effects, and other styled parameters, to
   * use for drawing the final polygon operation.
   */
  public void requestOperationFX(final FXStyle fxStyle);
  /**
   * Sets a flag indicating whether the polygon/multiline should be shown as just
   * an outline, or as a closed drawing.
   * @param showJustOutline Pass <code>true</code> if just the line of polygon should
   * be drawn (like a true multiline), or <code>false</code> to show the whole thing.
   */
  public void setShowJustOutlineFX(final boolean showJustOutline);
  /**
   * Requests that the preview drawables in use for drawing a polygon
   * preview display be replaced with the normal display.
   */
  public void requestNormalViewFX();
  /**
   * Requests that the polygon should be treated as a polyline without a fill.
   * @see #setIsPolygonFX
   */
  public void setIsPolylineFX();
  /**
   * Requests that the polygon should be treated as a closed polygon.
   * @see #setIsPolylineFX
   */
  public void setIsPolygonFX();
  /**
   * Tests whether this polygon is in Polyline status.
   * @return <code>true</code> if this is currently a polyline,
   * or <code>false</code> if other forms are active.
   */
  public boolean isPolyline();
  /**
   * Tests whether this polygon is in full (closed) polygon status.
   * @return <code>true</code> if this is currently a full polygon,
   * or <code>false</code> if other forms are active.
   */
  public boolean isFullPolygon();
}
