package org.syrabex.gamecom.gui.imageedit2.connection;

import onion.fx.support.FXStyle;

/**
 * A connection facility used to exchange information related to Scribble (Free) Draw
 * (brush) styled data for drawing, along with conversion to the related structured data
 * type.
 */
public interface ScribbleDrawConnection
{
  /**
   * Causes the Scribble Draw Connection object to redraw itself using the last path structure.
   * @param fxStyle A style with stroke parameters, including width, fill colour,
   * JFX Dashes, JFX blur and shadow effects, and other styled parameters, to
   * use for drawing.
   */
  public void redrawFX(final FXStyle fxStyle);
  
  /**
   * Converts the scribbled consecutive lines into a Polygon-like structured shape.
   * @param tolerance A tolerance factor used for the conversion.
   * @param editSource An edit source which is used to build the structured
   * polygon shape.
   * @return The new structured polygon peer.
   */
  public PolygonEditConnection convertToStructured(double tolerance,
                                                                             PolygonEditSource editSource);
  
  /**
   * Abstracted interface related to polygon-type editing.
   * This is given to the Scribble peer's "converter" method.
   */
  public interface PolygonEditSource
  {
    /**
     * Creates a new polygon editor from the given points.
     * @param convertPoints The point coordinates used by the converted shape.
     * @param points2fill The number of points to use from the array.
     * @return A new structured shape peer with the given points.
     */
    public PolygonEditConnection rebuildAsPolygonDrawFX(final double[] convertPoints, int points2fill);
    /**
     * Creates a new polyline editor.
     * @return A new structured polyline shape peer.
     * @see #rebuildAsPolygonDrawFX
     */
    public PolygonEditConnection requestPolylineDrawFX();
  }
}
