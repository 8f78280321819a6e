package org.syrabex.gamecom.gui.imageedit2.connection;

import onion.fx.support.FXStyle;

import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;

/**
 * A connection facility used to exchange information related to Free Line drawing
 * states.
 */
public interface FreeLineDrawConnection
{
  /**
   * Gets whether any line has been drawn yet.  If a line has been drawn (and
   * not further modified), this is true, and data is available.
   * @return <code>true</code> if a quick line has been drawn, <code>false</code>
   * if no line is currently being tracked or no quick draw was completed.
   */
  public boolean isHasDrawn();
  
  /**
   * When a line has been drawn, converts the existing quick line into a structured
   * line shape for further manipulation and then returns the newly built line data
   * peer.
   * @param enclosingUser The draw peer which provides this Free Line Peer.
   * @return The structured line data peer associated with this line.
   */
  public LineEditConnection convertToStructured(final GeneralShapeUser enclosingUser);
  
  /**
   * Causes the line draw peer to redraw itself using the last known start
   * and end locations.
   * @param fxStyle A style which contains relevant data regarding how the
   * line should be redrawn.
   */
  public void redrawFX(final FXStyle fxStyle);
}
