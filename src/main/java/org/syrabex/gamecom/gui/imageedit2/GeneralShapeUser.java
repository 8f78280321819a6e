/*
 * Supplies JavaFX draw styles and strokes, either the current ones or ones built from a given
 * FXStyle.
 */
package org.syrabex.gamecom.gui.imageedit2;

import onion.fx.FXCanvasDrawStyle;
import onion.fx.FXStroke;
import onion.fx.support.FXStyle;

public interface GeneralShapeUser {

	FXCanvasDrawStyle getCurrentStyleFX();
	FXCanvasDrawStyle getInstanceStyleFX(FXStyle style);
	
	FXStroke getCurrentStrokeFX();
	FXStroke getInstanceStrokeFX(FXStyle style);
	
}
