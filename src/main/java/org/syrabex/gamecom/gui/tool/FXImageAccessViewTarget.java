/*
 * Declares two switches that return either an ImageRectView or a CanvasView for the caller to
 * fill.
 */
package org.syrabex.gamecom.gui.tool;

import onion.fx.freepane.CanvasView;
import onion.fx.freepane.ImageRectView;

public interface FXImageAccessViewTarget {

    ImageRectView setIsImage();

    CanvasView setIsCanvas();


}
