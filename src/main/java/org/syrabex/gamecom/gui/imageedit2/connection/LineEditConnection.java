package org.syrabex.gamecom.gui.imageedit2.connection;

import javafx.scene.effect.Effect;
import javafx.scene.paint.Paint;

import onion.fx.support.FXStyle;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.event.LineEditKiosk;

/**
 * A connection facility used to exchange information related to line shape data.
 */
public interface LineEditConnection
{
  /**
   * Gets the length of the line shape.
   * @return The length of the line.
   */
  public double getLengthFX();
  /**
   * Gets the rotation of the shape, in degrees.
   * @return The rotation in degrees.
   */
  public double getRotationInDegreesFX();
  /**
   * Gets the center X position of the line.
   * @return The center X position.
   */
  public double getCenterXFX();
  /**
   * Gets the center Y position of the line.
   * @return The center Y position.
   */
  public double getCenterYFX();
  /**
   * Asks the shape users to begin their drawing operation with their
   * final, maybe customised styles and effects.
   * @param strokeColour The stroke colour used for the drawing operation.
   * @param strokeThickness The thickness/width of the stroke for the drawing operation.
   * @param optionalEffectOrNull Either a valid JFX blur, shadow, etc. effect, or
   * <code>null</code> if no effect should be applied.
   */
  public void requestOperationFX(Paint strokeColour,
                                      double strokeThickness,
                                      Effect optionalEffectOrNull);
  /**
   * Asks the shape users to begin their drawing operation with their
   * final, maybe customised styles and effects.
   * @param fxStyle A style with stroke parameters, including width, fill colour,
   * JFX Dashes, JFX blur and shadow effects, and other styled parameters, to
   * use for drawing the final line operation.
   */
  public void requestOperationFX(final FXStyle fxStyle);
  /**
   * Asks the shape users to render the line with the given style drawables
   * so that a preview can be seen on screen.
   * @param strokeColour The stroke colour used for the drawing preview operation.
   * @param strokeThickness The thickness/width of the stroke for the drawing preview operation.
   * @param optionalEffectOrNull Either a valid JFX blur, shadow, etc. effect, or
   * <code>null</code> if no effect should be applied.
   */
  public void requestPreviewFX(Paint strokeColour,
                                                 double strokeThickness,
                                                 Effect optionalEffectOrNull);
  /**
   * Requests that the shape users enter a normal view state without any preview drawing.
   */
  public void requestNormalViewFX();
  
  /**
   * Gets a listener kiosk that may be use to add/remove event listeners interested
   * in the state of the shape data.
   * @return A kiosk used to attach or detach listeners which will be notified of
   * shape related events.
   */
  public LineEditKiosk getListenerKiosk();
  /**
   * Sets the JavaFX logical X value of the Location 1 (start) point of the line.
   * @param newX1 The new X value for the start point of the line.
   */
  public void setNewX1FX(double newX1);
  /**
   * Sets the JavaFX logical Y value of the Location 1 (start) point of the line.
   * @param newY1 The new Y value for the start point of the line.
   */
  public void setNewY1FX(double newY1);
  /**
   * Sets the JavaFX logical X value of the Location 2 (end) point of the line.
   * @param newX2 The new X value for the end point of the line.
   */
  public void setNewX2FX(double newX2);
  /**
   * Sets the JavaFX logical Y value of the Location 2 (end) point of the line.
   * @param newY2 The new Y value for the end point of the line.
   */
  public void setNewY2FX(double newY2);
  /**
   * Gets the JavaFX logical X value of the Location 1 (start) point of the line.
   * @return The X value for the start point of the line.
   */
  public double getX1FX();
  /**
   * Gets the JavaFX logical X value of the Location 2 (end) point of the line.
   * @return The X value for the end point of the line.
   */
  public double getX2FX();
  /**
   * Gets the JavaFX logical Y value of the Location 1 (start) point of the line.
   * @return The Y value for the start point of the line.
   */
  public double getY1FX();
  /**
   * Gets the JavaFX logical Y value of the Location 2 (end) point of the line.
   * @return The Y value for the end point of the line.
   */
  public double getY2FX();
  /**
   * Requests that a preset of line point starts and line point ends
   * be made.  These are taken as new and active data for the line.
   * @param start Location 1 of the line segment.
   * @param end Location 2 of the line segment.
   */
  public void presetFX(OPoint<OWorld> start, OPoint<OWorld> end);
}
