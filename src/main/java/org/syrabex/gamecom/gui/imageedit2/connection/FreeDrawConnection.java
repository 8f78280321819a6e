package org.syrabex.gamecom.gui.imageedit2.connection;

import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;

/**
 * A connection facility used to exchange information related to semi-structured
 * freeform draw operations between the mouse draw target(s) and control
 * functionality that observes or controls their current draw mode.
 *
 */
public interface FreeDrawConnection
{
  /**
   * Reads and fires events when the current draw mode is queried.
   * 
   */
  public interface FreeDrawModeUser
  {
    /**
     * Fired when the current draw mode is in Free Draw mode.
     */
    public void isFreeDraw();
    /**
     * Fired when the current the current draw mode is a (straight) line draw.
     */
    public void isLineDraw();
    /**
     * Fired when the current the current draw mode is an oval (non-circle, general
     * ellipse) draw.
     */
    public void isOvalDraw();
    /**
     * Fired when the current the current draw mode is a circle draw.
     */
    public void isCircleDraw();
    /**
     * Fired when the current the current draw mode is an (axis aligned) rectangle draw.
     */
    public void isRectangleDraw();
    /**
     * Fired when the current draw mode is set to none of the above possible modes
     * (may be a non-drawing, UI based mode; or some new mode not yet implemented).
     */
    public void isNotSet();
  }

  /**
   * Sets the current draw mode to Brush Draw mode and gets the draw implementation
   * peer corresponding to that mode.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public ScribbleDrawConnection setIsFreeDrawFX(GeneralShapeUser watcher);
  /**
   * Sets the current draw mode to Free Line Draw mode and gets the draw implementation
   * peer corresponding to that mode.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public FreeLineDrawConnection setIsQuickLineDraw(GeneralShapeUser watcher);
  /**
   * Sets the current draw mode to Free Circle Draw mode and gets the draw implementation
   * peer corresponding to that mode.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public QuickCircleDrawConnection setIsQuickCircleDraw(GeneralShapeUser watcher);
  /**
   * Sets the current draw mode to Free Rectangle Draw (or Oval Draw) mode and
   * gets the draw implementation peer corresponding to that mode.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @param isOval <code>true</code> if Quick Oval mode (non-circle ellipse) should be used,
   * or <code>false</code> if Quick Rectangle mode should be used.
   * @return A draw implementation peer corresponding to this mode.
   */
  public QuickRectangleDrawConnection setIsQuickRectDraw(GeneralShapeUser watcher, boolean isOval);
  
  /**
   * Used to indicate that Structured Line Draw mode should be set.
   * This cleans up anything related to receipt of any drawing data and fires appropriate
   * events to external observers before finally returning a straight-line drawing peer.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public LineEditConnection setIsStructuredLineFX(GeneralShapeUser watcher);
  
  /**
   * Used to indicate that Structured Oval Draw mode should be set.
   * This cleans up anything related to receipt of any drawing data and fires appropriate
   * events to external observers before finally returning a non-circle oval drawing
   * peer.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public RectangleEditConnection setIsStructuredOvalDraw(GeneralShapeUser watcher);
  
  /**
   * Used to indicate that Structured Rectangle Draw mode should be set.
   * This cleans up anything related to receipt of any drawing data and fires appropriate
   * events to external observers before finally returning a rectangle drawing peer.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public RectangleEditConnection setIsStructuredRectangleDraw(GeneralShapeUser watcher);
 
  /**
   * Used to indicate that Structured Polygon Draw mode should be set.
   * This cleans up anything related to receipt of any drawing data and fires appropriate
   * events to external observers before finally returning a polygon drawing peer.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public PolygonEditConnection setIsStructuredPolygonDraw(GeneralShapeUser watcher);
  
  /**
   * Used to indicate that Structured Multiline Draw mode should be set.
   * This cleans up anything related to receipt of any drawing data and fires appropriate
   * events to external observers before finally returning a multiline drawing peer.
   * @param watcher A class which will be notified when internal changes occur affecting
   * the draw state (such as switching to a different mode from this one).
   * @return A draw implementation peer corresponding to this mode.
   */
  public PolygonEditConnection setIsStructuredMultilineDraw(GeneralShapeUser watcher);
  
  /**
   * Sends details of the current draw mode back to an external user of that data,
   * which receives one of a few possible modes.
   * @param modeUser A readable object which will be informed of the current draw mode.
   */
  public void queryCurrentMode(final FreeDrawModeUser modeUser);
}
