/*
 * Draws world-space shapes onto a JavaFX canvas GraphicsContext by converting each world
 * coordinate, length, angle and line width to raster units through a WorldConverter, then
 * multiplying by the pixel density to get physical pixels. Shape methods take a FXCanvasDrawStyle
 * and draw the fill and then the stroke, each only when the style's setup call returns true.
 * Rotated, flipped or sheared rectangles and ovals are built around a pivot at the shape center.
 * They use one reused Affine seeded from the canvas transform captured at construction, and that
 * transform is put back after drawing. Path methods (beginPathFX, moveTo, lineTo, pathStroke,
 * pathFill) share the canvas's single current path, so callers begin a path before adding segments
 * and stroke or fill it afterward.
 */
package onion.fx;

import javafx.geometry.Point2D;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.paint.Paint;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.shape.StrokeLineJoin;
import javafx.scene.transform.Affine;

import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OWorld;
import onion.general.OWorldGraphicsContextX;
import onion.shape.WorldConverter;

import org.syrabex.solar.general.Debug;

public class FXWorldGraphicsContext implements OWorldGraphicsContext, OWorldGraphicsContextX{

	private final GraphicsContext base_;
	private final WorldConverter<ORaster> toRasterConverter_;
	/**
	 * Scratch transform rebuilt by every buildTransformFX call; the Affine it returns is
	 * overwritten on the next build, so callers must not keep it.
	 */
	private final Affine workTransform_;
	/**
	 * Canvas transform read once at construction; buildTransformFX starts from it and
	 * resetTransformFX restores it after each transformed draw.
	 */
	private final Affine baseTransform_;

	/**
	 * Reused conversion buffers for drawPoly; they only grow, and only the first length entries of
	 * a call are meaningful.
	 */
	private double[] viewXsBuffer_=new double[10];
	private double[] viewYsBuffer_=new double[10];

	/**
	 * Physical pixels per raster unit; every view value is the converter's raster value times
	 * this.
	 */
	private final int pixelDensity_;
	/**
	 * Canvas size in physical pixels, used as the area cleared by clearFX and resetAsFXImageFX.
	 */
	private final int physicalHeight_, physicalWidth_;

	public FXWorldGraphicsContext(GraphicsContext base, WorldConverter<ORaster> toRasterConverter, int pixelDensity, int physicalWidth, int physicalHeight){
		base_=base;
		toRasterConverter_=toRasterConverter;
		pixelDensity_=pixelDensity;

		physicalWidth_=physicalWidth;
		physicalHeight_=physicalHeight;

		workTransform_=new Affine();

		baseTransform_=base_.getTransform();
	}

	public void clearFX(){
		base_.clearRect(0,0, physicalWidth_, physicalHeight_);
	}

	public void resetAsFXImageFX(Image fxImage, double rasterTopLeftX, double rasterTopLeftY, int imagePixelDensity){
		base_.clearRect(0,0, physicalWidth_, physicalHeight_);
		double imagePhysicalWidth=fxImage.getWidth();
		double imagePhysicalHeight=fxImage.getHeight();

		Debug.println("IMAGE SIZE:", imagePhysicalWidth, ", ",  imagePhysicalHeight);
		//The image internal version can be bigger or smaller than this canvas version, so we need to apply a correction
		double physicalWidthInThisCanvas=imagePhysicalWidth*pixelDensity_/imagePixelDensity;
		// Example: an image 400 pixels wide stored at density 2, drawn on a canvas of density 1,
		// gets 400*1/2 = 200 physical pixels of width here.
		double physicalHeightInThisCanvas=imagePhysicalHeight*pixelDensity_/imagePixelDensity;

		Debug.println("Result SIZE:", physicalWidthInThisCanvas, ", ",  physicalHeightInThisCanvas);
		Debug.println("My width:", physicalWidth_, ", ",  physicalHeight_);

		// The raster top-left is scaled by this canvas's density only, so raster (10, 5) at
		// density 2 lands at physical (20, 10).
		base_.drawImage(
			fxImage, 
			rasterTopLeftX*pixelDensity_, rasterTopLeftY*pixelDensity_,
			physicalWidthInThisCanvas, physicalHeightInThisCanvas);

	}
	/**
	 * Each helper maps a world value to raster units through the converter, then scales by
	 * pixelDensity_; for example, raster x 12.5 at density 2 gives view x 25.
	 */
	private final double getViewX(double worldX){return toRasterConverter_.getTargetX(worldX)*pixelDensity_;}
	private final double getViewY(double worldY){return toRasterConverter_.getTargetY(worldY)*pixelDensity_;}
	private final double getViewX(OPoint<OWorld> point){return toRasterConverter_.getTargetX(point)*pixelDensity_;}
	private final double getViewY(OPoint<OWorld> point){return toRasterConverter_.getTargetY(point)*pixelDensity_;}
	private final double getViewLength(double worldLength){return toRasterConverter_.getTargetRadius(worldLength)*pixelDensity_;}

	/**
	 * Edge helpers let the converter decide where each edge of a centered box lands; the draw
	 * methods handle a left greater than right, or a top greater than bottom, by swapping.
	 */
	private final double getTopViewY(double centerX, double centerY, double width, double height){return toRasterConverter_.getTopY(centerX, centerY, width, height)*pixelDensity_;}
	private final double getBottomViewY(double centerX, double centerY, double width, double height){return toRasterConverter_.getBottomY(centerX, centerY, width, height)*pixelDensity_;}
	private final double getLeftViewX(double centerX, double centerY, double width, double height){return toRasterConverter_.getLeftX(centerX, centerY, width, height)*pixelDensity_;}
	private final double getRightViewX(double centerX, double centerY, double width, double height){return toRasterConverter_.getRightX(centerX, centerY, width, height)*pixelDensity_;}

	@Override
	public void drawPoly(double[] xs, double[] ys, int length, boolean isPolyline, FXCanvasDrawStyle style){
		// Too-short buffers are replaced, not copied, with five spare slots: a 12-point polygon
		// against 10-slot buffers allocates 17.
		if(viewXsBuffer_.length<length){
			int newBufferLength=length+5;
			viewXsBuffer_=new double[newBufferLength];
			viewYsBuffer_=new double[newBufferLength];
		}
		double[] viewXs=viewXsBuffer_;
		double[] viewYs=viewYsBuffer_;
		// Converts every vertex into the shared buffers; the fill and stroke below read the same
		// arrays.
		for(int i=length-1; i>=0; i--){
			viewXs[i]=getViewX(xs[i]);
			viewYs[i]=getViewY(ys[i]);
		}

		// Fill goes before stroke so the outline stays on top; fillPolygon closes the shape
		// whatever isPolyline says.
		if(style.setupForFill(base_)){
			base_.fillPolygon(viewXs, viewYs, length);
		}

		// An open polyline is stroked without the closing edge back to the first vertex, while
		// strokePolygon adds it.
		if(isPolyline){
			if(style.setupForStroke(base_)){
				base_.strokePolyline(viewXs, viewYs, length);
			}
		}
		else{
			if(style.setupForStroke(base_)){
				base_.strokePolygon(viewXs, viewYs, length);
			}
		}
	}

	@Override
	public void setFillFX(Paint fill){
		base_.setFill(fill);
	}

	public void setStrokeFX(Paint stroke){
		base_.setStroke(stroke);
	}

	public void setLineWidthFX(double width){
		// Line width goes through the converter's line-width mapping and then pixel density, like
		// the other lengths.
		double targetLineWidth=toRasterConverter_.getTargetLineWidth(width)*pixelDensity_;
		base_.setLineWidth(targetLineWidth);
	}

	@Override
	public void setupStrokeFX(Paint stroke, double lineWidth){
		double targetLineWidth=toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;

		base_.setStroke(stroke);
		base_.setLineWidth(targetLineWidth);

		// Round caps and joins are set on every call, replacing whatever a previous stroke setup
		// left on the shared canvas state.
		base_.setLineCap(StrokeLineCap.ROUND);
		base_.setLineJoin(StrokeLineJoin.ROUND);
	}

	@Override
	public void setupStrokeFX(FXStroke stroke){
		if(stroke==null){
			base_.setStroke(null);
		}
		else{
			// A non-null stroke configures the canvas itself and is handed the converter for the
			// world-to-raster mapping.
			stroke.setupGC(base_, toRasterConverter_);
		}
	}

	public void setEffectFX(FXEffect effect){
		// A null effect clears the effect; otherwise the FXEffect builds a JavaFX Effect that
		// stays on the canvas for later draws until clearEffectFX.
		if(effect==null){
			clearEffectFX();
		}
		else{
			Effect e=effect.createEffect(null);

			base_.setEffect(e);
		}
	}

	/**
	 * Draws a rectangle, or an ellipse when isOval is set, by installing a flip, rotate and shear
	 * transform about the shape center on the canvas. It then draws the axis-aligned box and
	 * restores the base transform.
	 */
	public void drawRectX(boolean isOval, double centerX, double centerY, double width, double height, double rotationInRadians, boolean flipHorizontal, boolean flipVertical, double horizontalShear, double verticalShear, FXCanvasDrawStyle style){
		double viewAX=getLeftViewX(centerX, centerY, width, height);
		double viewAY=getTopViewY(centerX, centerY, width, height);
		double viewBX=getRightViewX(centerX, centerY, width, height);
		double viewBY=getBottomViewY(centerX, centerY, width, height);
		// The pivot is the world center mapped to view space, the fixed point for flip, rotation
		// and shear.
		double pivotX=getViewX(centerX);
		double pivotY=getViewY(centerY);

		//Normalize the corners and record the swap as a flip
		if(viewBX<viewAX){
			double temp=viewBX;
			viewBX=viewAX;
			viewAX=temp;

			flipHorizontal=!flipHorizontal;
		}
		double viewWidth=viewBX-viewAX;

		// Example: a top view y of 80 and a bottom view y of 20 swap to top 20 and height 60, and
		// the vertical flip toggles.
		if(viewBY<viewAY){
			flipVertical=!flipVertical;

			double temp=viewBY;
			viewBY=viewAY;
			viewAY=temp;
		}
		// When the swap above came only from an upward source axis, this second toggle cancels it,
		// leaving the requested vertical flip.
		if(toRasterConverter_.isIncreasingSourceUp()){
			//Source y axis points up, so vertical shear and flip are mirrored back
			verticalShear=-verticalShear;
			flipVertical=!flipVertical;
		}

		double viewHeight=viewBY-viewAY;

		Debug.println("$$$$$$$$$ input angle:", Math.toDegrees(rotationInRadians));
		// The angle goes through the converter, like positions and lengths, before the transform
		// is built.
		double viewRotationAngleInRadians=toRasterConverter_.getTargetAngle(rotationInRadians);
		Debug.println("----- output angle:", Math.toDegrees(viewRotationAngleInRadians));

		// The canvas draws with this transform until resetTransformFX at the end, so every fill
		// and stroke below is flipped, rotated and sheared around the pivot.
		setupTransformFX(viewRotationAngleInRadians, horizontalShear, verticalShear, flipHorizontal, flipVertical, pivotX, pivotY);

		if(isOval){

			if(style.setupForFill(base_)){

				base_.fillOval(viewAX, viewAY, viewWidth, viewHeight);
			}
			if(style.setupForStroke(base_)){
				base_.strokeOval(viewAX, viewAY, viewWidth, viewHeight);
			}
		}	
		else{

			if(style.setupForFill(base_)){
				base_.fillRect(viewAX, viewAY, viewWidth, viewHeight);
			}
			if(style.setupForStroke(base_)){
				base_.strokeRect(viewAX, viewAY, viewWidth, viewHeight);						
			}
		}
		resetTransformFX();
	}

	@Override
	public void drawRect(FXStandardRectParameters parameters, FXCanvasDrawStyle style){
		// Unpacks the parameter object into the polygon-based drawRect overload.
		drawRect(parameters.getCenterX(), parameters.getCenterY(), parameters.getWidth(), parameters.getHeight(), parameters.getRotationInRadians(), parameters.isFlipHorizontal(), parameters.isFlipVertical(), parameters.getHorizontalShear(), parameters.getVerticalShear(), style);
	}

	@Override
	public void drawOval(FXStandardRectParameters parameters, FXCanvasDrawStyle style){
		// Ovals go through drawRectX with isOval set, which draws under a canvas transform rather
		// than transforming corner points.
		drawRectX(true, parameters.getCenterX(), parameters.getCenterY(), parameters.getWidth(), parameters.getHeight(), parameters.getRotationInRadians(), parameters.isFlipHorizontal(), parameters.isFlipVertical(), parameters.getHorizontalShear(), parameters.getVerticalShear(), style);
	}

	@Override
	public void drawRounded(FXStandardRectParameters parameters, double roundness, FXCanvasDrawStyle style){
		//Rounding is not implemented; drawn as a plain rectangle
		drawRect(parameters.getCenterX(), parameters.getCenterY(), parameters.getWidth(), parameters.getHeight(), parameters.getRotationInRadians(), parameters.isFlipHorizontal(), parameters.isFlipVertical(), parameters.getHorizontalShear(), parameters.getVerticalShear(), style);
	}

	@Override
	public void drawLine(OPoint<OWorld> start, OPoint<OWorld> end, FXStroke stroke){
		double viewAX=getViewX(start);
		double viewAY=getViewY(start);
		double viewBX=getViewX(end);
		double viewBY=getViewY(end);

		// Only sets up the stroke and adds a segment to the current path; no new path is begun and
		// nothing appears until the caller strokes.
		stroke.setupGC(base_, toRasterConverter_);
		base_.moveTo(viewAX, viewAY);
		base_.lineTo(viewBX, viewBY);
	}

	/**
	 * Adds one converted segment to the current path without beginning or stroking it.
	 */
	public void xDrawLineFX(OPoint<OWorld> start, OPoint<OWorld> end){
		double viewAX=getViewX(start);
		double viewAY=getViewY(start);
		double viewBX=getViewX(end);
		double viewBY=getViewY(end);

		base_.moveTo(viewAX, viewAY);
		base_.lineTo(viewBX, viewBY);

	}

	@Override
	public void xDrawLineFX(OPoint<OWorld> start, OPoint<OWorld> end, OPaint stroke, double lineWidth, boolean isPixelArt){
		// Width is mapped the same way as in setLineWidthFX.
		double targetLineWidth=toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;

		base_.setStroke(stroke.getFXPaint());

		base_.setLineWidth(targetLineWidth);
		base_.setLineCap(StrokeLineCap.ROUND);
		base_.setLineJoin(StrokeLineJoin.ROUND);

		// Beginning a new path discards segments left by earlier path calls, so only this line is
		// stroked.
		base_.beginPath();
		xDrawLineFX(start, end);
		base_.stroke();

	}

	public void beginPathFX(){
		base_.beginPath();
	}

	public void strokePathFX(){
		base_.stroke();
	}

	@Override
	public void drawCircle(OPoint<OWorld> center, double radius, FXCanvasDrawStyle style){
		double viewCenterX=getViewX(center);
		double viewCenterY=getViewY(center);
		double viewRadius=getViewLength(radius);

		if(style.setupForFill(base_)){
			// The bounding box spans the center plus or minus the view radius: center (100, 50)
			// with view radius 10 gives an oval at (90, 40), 20 by 20.
			base_.fillOval(viewCenterX-viewRadius, viewCenterY-viewRadius, 2*viewRadius, 2*viewRadius);
		}
		if(style.setupForStroke(base_)){
			base_.strokeOval(viewCenterX-viewRadius, viewCenterY-viewRadius, 2*viewRadius, 2*viewRadius);
		}
	}

	@Override
	public void drawImage(FXStandardRectParameters parameters, Image image){
		//Not implemented
		Thread.dumpStack();
	}

	/**
	 * Draws a rectangle as a four-corner polygon. Corners are normalized and mapped as in
	 * drawRectX, but the flip, rotate and shear transform is applied to the points directly
	 * instead of being set on the canvas.
	 */
	@Override
	public void drawRect(double centerX, double centerY, double width, double height, double rotationInRadians, boolean flipHorizontal, boolean flipVertical, double horizontalShear, double verticalShear, FXCanvasDrawStyle style){

		Debug.println("Draw rect:", centerX, ", ", centerY, " W:", width, "  H:", height);

		double viewAX=getLeftViewX(centerX, centerY, width, height);
		double viewAY=getTopViewY(centerX, centerY, width, height);
		double viewBX=getRightViewX(centerX, centerY, width, height);
		double viewBY=getBottomViewY(centerX, centerY, width, height);
		double pivotX=getViewX(centerX);
		double pivotY=getViewY(centerY);

		//Normalize the corners and record the swap as a flip
		if(viewBX<viewAX){
			double temp=viewBX;
			viewBX=viewAX;
			viewAX=temp;

			flipHorizontal=!flipHorizontal;
		}

		if(viewBY<viewAY){
			flipVertical=!flipVertical;

			double temp=viewBY;
			viewBY=viewAY;
			viewAY=temp;
		}


		if(toRasterConverter_.isIncreasingSourceUp()){
			//Source y axis points up, so vertical shear and flip are mirrored back
			verticalShear=-verticalShear;
			flipVertical=!flipVertical;
		}

		Debug.println("+++++++++++++ input angle:", Math.toDegrees(rotationInRadians));
		double viewRotationAngleInRadians=toRasterConverter_.getTargetAngle(rotationInRadians);
		Debug.println("---------- output angle:", Math.toDegrees(viewRotationAngleInRadians));

		Affine t=buildTransformFX(viewRotationAngleInRadians, horizontalShear, verticalShear, flipHorizontal, flipVertical, pivotX, pivotY);

		// Corners run top-left, top-right, bottom-right, bottom-left, so the transformed polygon
		// keeps its edge order.
		int numberOfPoints=4;
		double[] xs=new double[]{viewAX, viewBX, viewBX, viewAX};
		double[] ys=new double[]{viewAY, viewAY, viewBY, viewBY};

		// The points also pick up the base transform, since the transform is seeded from it.
		transformPoints(xs, ys,  numberOfPoints,  t);

		if(style.setupForFill(base_)){
			base_.fillPolygon(xs, ys, numberOfPoints);
		}
		if(style.setupForStroke(base_)){
			base_.strokePolygon(xs, ys, numberOfPoints);
		}

		resetTransformFX();
	}

	/**
	 * Resets the shared workTransform_ to the base transform and appends flip, rotation and shear
	 * about the pivot. Because each append post-multiplies, a point is sheared first, then
	 * rotated, then flipped, then mapped by the base transform.
	 */
	private final Affine buildTransformFX(double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY){
		Affine t=workTransform_;

		t.setToTransform(baseTransform_);

		Debug.println("BUIDL TRANSFORM:", flipHorizontal, "  ", flipVertical);

		// A flip is a scale of -1 about the pivot, so the shape mirrors in place rather than
		// around the origin.
		t.appendScale(flipHorizontal?-1:1,   flipVertical?-1:1, pivotX, pivotY);
		// Affine rotation takes degrees, so the radian angle is converted.
		t.appendRotation(Math.toDegrees(rotationAngleInRadians), pivotX, pivotY);
		t.appendShear(horizontalShear, verticalShear, pivotX, pivotY);

		return t;
	}

	/**
	 * Transforms the points in place, truncating each result toward zero to a whole number: 12.7
	 * becomes 12 and -3.4 becomes -3.
	 */
	private final static void transformPoints(double[] xs, double[] ys,  int numberOfPoints,  Affine t){
		for(int i=numberOfPoints-1; i>=0; i--){
			Point2D p=t.transform(xs[i], ys[i]);
			xs[i]=(int)p.getX();
			ys[i]=(int)p.getY();
		}
	}

	private final void setupTransformFX(double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY){
		Affine t=buildTransformFX(rotationAngleInRadians, horizontalShear, verticalShear, flipHorizontal, flipVertical, pivotX, pivotY);
		base_.setTransform(t);
	}

	private final void resetTransformFX(){
		base_.setTransform(baseTransform_);
	}

	@Override
	public void strokeLine(double startX, double startY, double endX, double endY){
		// Self-contained: starts a fresh path and strokes it with the stroke paint and width
		// currently set on the canvas.
		base_.beginPath();
		double viewAX=getViewX(startX);
		double viewAY=getViewY(startY);
		double viewBX=getViewX(endX);
		double viewBY=getViewY(endY);
		
		base_.moveTo(viewAX, viewAY);
		base_.lineTo(viewBX, viewBY);
		
		base_.stroke();
	}


	@Override
	public void moveTo(OPoint<OWorld> start){
		// Starts a subpath at the converted point; used after beginPathFX, with lineTo and then
		// pathStroke or pathFill.
		double viewAX=getViewX(start);
		double viewAY=getViewY(start);

		base_.moveTo(viewAX, viewAY);
	}

	@Override
	public void lineTo(OPoint<OWorld> end){
		double viewBX=getViewX(end);
		double viewBY=getViewY(end);

		base_.lineTo(viewBX, viewBY);
	}

	@Override
	public void pathStroke(){
		base_.stroke();
	}

	@Override
	public void pathFill(){
		base_.fill();
	}

	@Override
	public void strokeLine(OPoint<OWorld> start, OPoint<OWorld> end){

		base_.beginPath();
		double viewAX=getViewX(start);
		double viewAY=getViewY(start);
		double viewBX=getViewX(end);
		double viewBY=getViewY(end);
		
		base_.moveTo(viewAX, viewAY);
		base_.lineTo(viewBX, viewBY);
		
		base_.stroke();

		Debug.println("Current stroke:", base_.getStroke(), "  LW:", base_.getLineWidth());

		Debug.println("DID line:", viewAX, "  ", viewAY, "  to ", viewBX, "   ", viewBY);

	}

	/**
	 * Removes any effect so later draws are rendered without it.
	 */
	public void clearEffectFX(){
		base_.setEffect(null);
	}

}
