/*
 * Drawing target extended by both BitmapCanvasManagerI and OperationBufferI, so operation code can
 * paint onto either the canvas or a buffer through one API. Shape, line and text primitives take
 * world-space points (OPoint<OWorld>), and most of them take an alias flag. The new...FX methods
 * apply whole-image transforms. The request methods hand bitmaps or images to a target callback
 * instead of returning them.
 */
package org.syrabex.gamecom.gui.imageedit2;

import java.awt.Image;
import java.awt.image.BufferedImage;

import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;

public interface CanvasTargetI {

	/**
	 * drawText takes a single OPaint, while generalText takes an FXStyleSourceI, which can
	 * describe stroke, fill or both.
	 */
	void drawText(String text, OPoint<OWorld> mid, String fontName, double fontSize, boolean bold, boolean italic, OPaint paintSource, boolean alias);
	void generalText(String text, OPoint<OWorld> mid, String fontName, double fontSize, boolean bold, boolean italic, FXStyleSourceI paintSource, boolean alias);

	//Operation code requires an AWT image which is up-to-date; this method ensures this.
	void ensureImageBufferUptoDate(OperationSet operationRelatedSet);

	/**
	 * Each request method returns void, so its result reaches the caller only through the supplied
	 * target.
	 */
	void requestGetReduced(GameComGraphicsUtil.BitmapTarget target);

	void requestCreateImage(GameComGraphicsUtil.ReducedImageTarget target);
	
	void requestGetFull(GameComGraphicsUtil.BitmapTarget target);
	
	void drawLine(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth, OPaint paint, boolean alias);

	void drawRect(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth, OPaint paint, boolean alias);
	void generalRect(OPoint<OWorld> start, OPoint<OWorld> end, FXStyleSourceI fxPaint, boolean alias);
	/**
	 * outlineFillRect takes separate fill and stroke paints plus a stroke width, whereas fillRect
	 * takes one paint and no width.
	 */
	void outlineFillRect(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth, OPaint fillPaint, OPaint strokePaint, boolean alias);
	void fillRect(OPoint<OWorld> start, OPoint<OWorld> end, OPaint paint, boolean alias);

	void newFlipYFX();

	void generalAWTImage(FXStandardRectParameters fxRectParam, Image image, boolean alias);
	void fillAdvancedRect(FXStandardRectParameters fxRectParam, FXStyleSourceI fxPaint, boolean alias);
	
	/**
	 * Unlike the other rectangle methods, clearRect takes a start point plus an OVector size
	 * rather than two corner points.
	 */
	void clearRect(OPoint<OWorld> start, OVector<OWorld> size, double lineWidth);

	void clearAndSetImageAWT(int sourceOuterWidth, int sourceOuterHeight, BufferedImage image,
			double x, double y, int sourcePixelDensity);

	void newDoubleYFX();
	void newDoubleXFX();
	void newDoubleBothFX();
	void newDoubleCenterBothFX();
	
	void newCenterYFX();
	void newCenterXFX();
	void newCenterBothFX();
	
	void newRotate180FX();
	void newMirrorXFX();
	void newRotateLeft90FX();
	void newRotateRight90FX();
	
	void newShiftXFX(double amount);
	void newShiftYFX(double amount);
	void newClearFX(int argbValue);
	
	void generalShape(FXStandardRectParameters fxRectParam, FXShapeTypeSourceI fxShapeType, FXStyleSourceI fxPaint, boolean alias);
	void generalShapeSimple(OPoint<OWorld> start, OPoint<OWorld> end, FXShapeTypeSourceI fxShapeType, FXStyleSourceI paint, boolean alias);
	
	void strokePoly(double[] pointArray, int pointArrayUsed, double lineWidth, OPaint paint, boolean weldedEnds);

	/**
	 * strokePolyLine shares strokePoly's parameters except the last flag, which is noweld here and
	 * weldedEnds there.
	 */
	void strokePolyLine(double[] pointArray, int pointArrayUsed, double lineWidth, OPaint paint, boolean noweld);

	void drawPoly(double[] pointArray, int pointArrayUsed,
			FXStyleSourceI fxPaint, boolean alias);

	void newFlip45Down();

	void newFlip45Up();

	void floodFill(double x, double y, OPaint oPaint);

	int getPixelDensity();


}
