package org.syrabex.gamecom.gui.imageedit2.connection;

import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.event.RectangleEditKiosk;

/**
 * A connection facility used to exchange information related to
 * rectangularlish shape types (such as rectangle and oval).
 */
public interface RectangleEditConnection
{
  /**
   * Gets the width of the shape.
   * @return The width dimension of the shape.
   */
  public double getWidthFX();
  /**
   * Gets the height of the shape.
   * @return The height dimension of the shape.
   */
  public double getHeightFX();

  /**
   * Gets the arc width of the shape.
   * @return The arc width of the shape.
   */
  public double getArcWidth();
  /**
   * Gets the arc height of the shape.
   * @return The arc height of the shape.
   */
  public double getArcHeight();
  /**
   * Gets the rotation of the shape, in degrees.
   * @return The rotation in degrees.
   */
  public double getRotationInDegreesFX();
  
  /**
   * Gets the center X position of the shape.
   * @return The center X position.
   */
  public double getCenterXFX();
  /**
   * Gets the center Y position of the shape.
   * @return The center Y position.
   */
  public double getCenterYFX();
  /**
   * Queries the currently used style for the shape.
   */
  public void queryStyleFX();
  /**
   * Asks the shape users to begin their drawing operation with their
   * final, maybe customised styles and effects.
   */
  public void requestOperationFX();
  /**
   * Asks the shape users to render the shape with their given style drawables
   * so that a preview can be seen on screen.
   */
  public void requestPreviewFX();
  /**
   * Requests that the shape users return to their normal view of the given shape.
   */
  public void requestNormalViewFX();
  /**
   * Requests that the shape be removed.
   */
  public void requestClearFX();
  /**
   * Gets a listener kiosk that may be use to add/remove event listeners interested
   * in the state of the shape data.
   * @return A kiosk used to attach or detach listeners which will be notified of
   * shape related events.
   */
  public RectangleEditKiosk getListenerKiosk();
  /**
   * Requests that a preset rectangle area defined by the two
   * given points be used for subsequent operations.
   * @param start The first point available for drawing.
   * @param end The final point available for drawing.
   */
  public void presetFX(OPoint<OWorld> start, OPoint<OWorld> end);
}
