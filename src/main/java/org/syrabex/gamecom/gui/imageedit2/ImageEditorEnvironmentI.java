/*
 * Editor-side controls that set the current paints, stroke settings and drawing mode, and expose
 * the canvas manager. Structured modes receive full geometry and style plus an OperationSet used
 * for preview updates. Quick modes take at most a style and an alias flag. Select, scribble and
 * flood-fill modes have their own setters.
 */
package org.syrabex.gamecom.gui.imageedit2;

import java.awt.Image;

import onion.fx.FXStandardPolygonParameters;
import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;

public interface ImageEditorEnvironmentI {

	BitmapCanvasManagerI getCanvasManager();

	void setStroke(OPaint primary, double lw, boolean alias);
	
	void setPrimary(OPaint primary);
	void setSecondary(OPaint secondary);
	void setStrokeDetails(double pureLineWidth, boolean antiAliasing);
	/**
	 * setDrawingDetails takes both paints, the width and the alias flag at once, whereas
	 * setPrimary, setSecondary and setStrokeDetails each set only part of that.
	 */
	void setDrawingDetails(OPaint primary, OPaint secondary, double lineWidth, boolean alias);
	
	void setAsStructuredLineFX(
			OPoint<OWorld> start, OPoint<OWorld> end, 
			OperationSet previewUpdateOperationSet,
			OPaint paint, double lineWidth, boolean antiAliasing);
	
	void setAsStructuredRectFX(
			FXStandardRectParameters fxStandardRect, FXShapeTypeSourceI shapeType, FXStyleSourceI style, boolean alias,
			OperationSet previewUpdateOperationSet);
	
	void setAsStructuredImageFX(
			FXStandardRectParameters fxStandardRect, Image image,
			OperationSet previewUpdateOperationSet);
	
	void setAsStructuredPolyFX(
			FXStandardPolygonParameters standardPoly, FXStyleSourceI style, boolean alias, 
			OperationSet previewUpdateOperationSet);

	//Quick mode is an alternative to the plain "draw-shape-then-confirm" method
	void setAsQuickLineFX();
	void setAsQuickRectFX(FXStyleSourceI style, boolean alias);
	void setAsQuickOvalFX(FXStyleSourceI style, boolean alias); 
	/**
	 * Selection takes a start point, a world-space size vector and a compassTrim value rather than
	 * two corners.
	 */
	void setAsSelectRect(OPoint<OWorld> start, OVector<OWorld> diff, double compassTrim);
	
	void setAsQuickScribble();
	
	void setAsFloodFill();

	void setAsStructuredText(String textString, OPoint<OWorld> start, String fontName, int textSize, boolean textBold, boolean textItalic, FXStyleSourceI textStyle, boolean textAliasing, OperationSet operationRelatedSet);
	void clearOperation();
}
