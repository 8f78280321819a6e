package org.syrabex.gamecom.gui.imageedit2.connection;

/**
 * A connection facility shared by the Quick Rectangle-like draw peers (rectangle, oval,
 * circle), allowing conversion into a structured rectangle editor.
 */
public interface RectanglishQuickConnection
{
  /**
   * Abstracted command interface related to Rectangle-type editing.
   * This is given to the Quick peer's "converter" method.
   */
  public interface RectangleEditSource
  {
    /**
     * Creates a new structured editor for the shape of a Quick peer.
     * @return A new structured shape peer with the shape represented by the Quick Peer.
     */
    public RectangleEditConnection requestStructuredOvalDrawFX();
  }
  
  /**
   * Performs conversion of the live Quick peer into a structured editing drawer.
   * @param shaper The shape source used to build the converted structured peer.
   * @return The new structured peer based on the quick peer.
   */
  public RectangleEditConnection convertToStructured(final RectangleEditSource shaper);
}
