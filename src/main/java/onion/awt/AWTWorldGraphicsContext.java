/*
 * Renders world-space lines, polygons, rectangles, ovals, text and images onto an AWT Graphics2D.
 * World coordinates go through a WorldConverter to raster units, then get multiplied by the pixel
 * density to reach device pixels. Most drawing methods first set antialiasing from their pixel-art
 * flag, then a stroke and an OPaint, and draw through base_; that state stays on base_ afterwards,
 * so a method that sets no stroke draws with whatever the last call left. Methods taking
 * FXStandardRectParameters either build a device-pixel polygon or put a combined world-to-view
 * transform on base_ for one draw, then restore the transform base_ had at construction. saveImage
 * snapshots the constructor's image into saveBuffer_, and restoreImage repaints base_ from the
 * latest snapshot.
 */
package onion.awt;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import onion.fx.FXCanvasDrawStyle;
import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXShapeTypeTargetI;
import onion.fx.support.FXStyleSourceI;
import onion.fx.support.FXStyleTargetI;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OWorld;
import onion.general.OWorldGraphicsContextX;
import onion.shape.WorldConverter;

import org.syrabex.solar.general.Debug;

public class AWTWorldGraphicsContext implements OWorldGraphicsContextX {
	/**
	 * Target of every drawing call; its transform is replaced only for the duration of a
	 * transformed draw and then set back to baseTransform_.
	 */
	private final Graphics2D base_;
	/**
	 * Maps world values to raster units; every converted coordinate is its result multiplied by
	 * pixelDensity_ and, for points, truncated to int.
	 */
	private final WorldConverter<ORaster> toRasterConverter_;
	private final AffineTransform workTransform_;
	/**
	 * Transform base_ carried when this object was built; resetTransformFX, generalImage and
	 * doRect2 put it back so the next call starts from the same state.
	 */
	private final AffineTransform baseTransform_;
	/**
	 * Shared scratch arrays of view-pixel vertices for the polygon methods. They start at length
	 * 10 and are replaced, not copied, when a call needs more, so only the first count entries
	 * written by the current call mean anything.
	 */
	private int[] viewXsBuffer_ = new int[10];
	private int[] viewYsBuffer_ = new int[10];
	/**
	 * Device pixels per raster unit; scales every converted coordinate, line width, font size and
	 * image size in this class.
	 */
	private final int pixelDensity_;
	/**
	 * Size in device pixels of the area that the clear, save and restore methods wipe before
	 * drawing.
	 */
	private final int physicalWidth_;
	private final int physicalHeight_;
	/**
	 * Holds the snapshot taken by saveImage and read back by restoreImage.
	 */
	private final BufferedImage saveBuffer_;
	private final BufferedImage baseImage_;
	private final Graphics2D saveGraphics_;
	
	public AWTWorldGraphicsContext(BufferedImage baseImage, Graphics2D base, 
			       BufferedImage saveBuffer,
			       WorldConverter<ORaster> toRasterConverter, int pixelDensity,
			       int physicalWidth, int physicalHeight) {
	    baseImage_ = baseImage;
		base_ = base;
		saveBuffer_ = saveBuffer;
		// Created once and reused for every saveImage, so its default SrcOver composite and
		// settings apply to all snapshots.
		saveGraphics_ = saveBuffer.createGraphics();
		toRasterConverter_ = toRasterConverter;
		pixelDensity_ = pixelDensity;
		physicalWidth_ = physicalWidth;
		physicalHeight_ = physicalHeight;
		workTransform_ = new AffineTransform();
		// Read once here, so a transform set on base before construction is the one every
		// transformed draw restores to.
		baseTransform_ = base_.getTransform();
	}
	
	/**
	 * Clears the whole physical area to transparent, then draws the image scaled by
	 * pixelDensity_/imageResolution with its top-left corner offset from the area's center.
	 * Example: an 800x600 area, a 200x100 image, density 2, resolution 1 and offsets (-100, -50)
	 * give a 400x200 image at (400-200, 300-100) = (200, 200).
	 */
	public void clearAndSetImageAWT(BufferedImage baseImage, double effectiveOffsetFromCenterX,
	        double effectiveOffsetFromCenterY,
	        int imageResolution) {
	    // SrcOver makes the image blend onto the cleared transparent pixels regardless of a
	    // composite an earlier call left on base_.
	    base_.setComposite(AlphaComposite.SrcOver);
	    int imagePhysicalWidth = baseImage.getWidth();
	    int imagePhysicalHeight = baseImage.getHeight();
	    // clearRect fills with the background colour, so a transparent background makes the clear
	    // erase to transparency.
	    base_.setBackground(AWTUtils.TRANSPARENT);
	    base_.clearRect(0,0, physicalWidth_, physicalHeight_);
	    // The size is multiplied before the integer division so fractional ratios survive, e.g.
	    // width 3 at density 2 and resolution 4 gives 6/4 = 1, where dividing first would give 0.
	    base_.drawImage(baseImage, physicalWidth_/2+(int)(effectiveOffsetFromCenterX*pixelDensity_), physicalHeight_/2+(int)(effectiveOffsetFromCenterY*pixelDensity_),
	            imagePhysicalWidth*pixelDensity_/imageResolution, imagePhysicalHeight*pixelDensity_/imageResolution, null);
	}
	
    /**
     * Same as clearAndSetImageAWT, but the image's top-left corner sits at raster coordinates
     * times pixelDensity_ instead of being offset from the area's center.
     */
    public void clearAndSetImageAWTRaster(BufferedImage baseImage, int rasterX, int rasterY,
            int imageResolution) {
        base_.setComposite(AlphaComposite.SrcOver);
        int imagePhysicalWidth = baseImage.getWidth();
        int imagePhysicalHeight = baseImage.getHeight();
        base_.setBackground(AWTUtils.TRANSPARENT);
        base_.clearRect(0,0, physicalWidth_, physicalHeight_);
        base_.drawImage(baseImage, rasterX*pixelDensity_, rasterY*pixelDensity_,
                imagePhysicalWidth*pixelDensity_/imageResolution, imagePhysicalHeight*pixelDensity_/imageResolution, null);
    }
    
    /**
     * Copies the constructor's image into saveBuffer_ so restoreImage can later paint it back over
     * base_.
     */
    public void saveImage() {
        saveGraphics_.setBackground(AWTUtils.TRANSPARENT);
        // The buffer is wiped first because drawImage composes over existing pixels; without it,
        // transparent parts of the new image would keep pixels from the previous snapshot.
        saveGraphics_.clearRect(0,0, physicalWidth_, physicalHeight_);
        saveGraphics_.drawImage(baseImage_, 0,0, null);
    }
    
    /**
     * Replaces the whole physical area of base_ with the last snapshot; antialiasing is switched
     * off and stays off for later calls until one of them sets it again.
     */
    public void restoreImage() {
        base_.setComposite(AlphaComposite.SrcOver);
        base_.setBackground(AWTUtils.TRANSPARENT);
        setNoAlias();
        base_.clearRect(0,0, physicalWidth_, physicalHeight_);
        base_.drawImage(saveBuffer_, 0,0, null);
    }
    
    /* Render this image at the specified world coordinates */
    
    public void setAsImage(BufferedImage image, double targetWorldX, double targetWorldY, int sourcePixelDensity) {
    	// The converted world point becomes the image's bottom-left corner: the top edge is its
    	// view y minus the scaled height. Sizes scale by pixelDensity_/sourcePixelDensity, e.g. a
    	// 64x32 image at source density 2 and density 4 becomes 128x64.
    	int myWidth = image.getWidth();
    	int myHeight = image.getHeight();
    	int targetWidth = myWidth*pixelDensity_/sourcePixelDensity;
    	int targetHeight = myHeight*pixelDensity_/sourcePixelDensity;
    	setNoAlias();
    	base_.setComposite(AlphaComposite.SrcOver);
    	base_.setBackground(AWTUtils.TRANSPARENT);
    	// Only the target rectangle is cleared, so transparent image pixels leave that area
    	// transparent rather than showing what was drawn there before.
    	base_.clearRect(getViewX(targetWorldX), getViewY(targetWorldY)-targetHeight, targetWidth, targetHeight);
    	base_.drawImage(image, getViewX(targetWorldX), getViewY(targetWorldY)-targetHeight, targetWidth, targetHeight, null);
    }
	
	/**
	 * World x to device pixels; the int cast truncates toward zero, so 12.7 becomes 12 and -0.5
	 * becomes 0.
	 */
	private final int getViewX(double worldX) {
		return (int)(toRasterConverter_.getTargetX(worldX)*pixelDensity_);
	}
	
	private final int getViewY(double worldY) {
		return (int)(toRasterConverter_.getTargetY(worldY)*pixelDensity_);
	}

	private final int getViewX(OPoint<OWorld> point) {
		return (int)(toRasterConverter_.getTargetX(point)*pixelDensity_);
	}
	
	private final int getViewY(OPoint<OWorld> point) {
		return (int)(toRasterConverter_.getTargetY(point)*pixelDensity_);
	}
	
	private final double getViewLength(double worldLength) {
	    return toRasterConverter_.getTargetRadius(worldLength)*pixelDensity_;
	}
	
	/**
	 * These four edge helpers return unrounded device-pixel edges of a rectangle given by center
	 * and size. Callers do not assume top is smaller than bottom or left smaller than right; they
	 * swap a reversed pair and toggle the flip for that axis.
	 */
	private final double getTopViewY(double centerX, double centerY, double width, double height) {
	    return toRasterConverter_.getTopY(centerX, centerY, width, height)*pixelDensity_;
	}
	
	private final double getBottomViewY(double centerX, double centerY, double width, double height) {
        return toRasterConverter_.getBottomY(centerX, centerY, width, height)*pixelDensity_;
    }
	
	private final double getLeftViewX(double centerX, double centerY, double width, double height) {
        return toRasterConverter_.getLeftX(centerX, centerY, width, height)*pixelDensity_;
    }
	
	private final double getRightViewX(double centerX, double centerY, double width, double height) {
        return toRasterConverter_.getRightX(centerX, centerY, width, height)*pixelDensity_;
    }
	
	/**
	 * Grows both buffers together to requiredSize+5 when they are too short (12 needed with length
	 * 10 gives 17), so counts up to 5 larger reuse them; they never shrink and their old contents
	 * are dropped.
	 */
	private final void checkPolyBuffer(int requiredSize) {
	    if (viewXsBuffer_.length < requiredSize) {
	        int newBufferLength = requiredSize+5;
	        viewXsBuffer_ = new int[newBufferLength];
	        viewYsBuffer_ = new int[newBufferLength];
	    }
	}
	
	/**
	 * Converts separate x and y arrays of world values into the shared buffers and draws them with
	 * the paint, stroke and antialiasing base_ already carries; nothing is set up here.
	 */
	public void strokePoly(double[] xs, double[] ys, int length, boolean isPolyline) {
	    checkPolyBuffer(length);
	    final int[] viewXs = viewXsBuffer_;
        final int[] viewYs = viewYsBuffer_;
	    for (int i=length-1;i>=0;i--) {
            viewXs[i] = getViewX(xs[i]);
            viewYs[i] = getViewY(ys[i]);
        }
        // A polyline leaves the last vertex unjoined; drawPolygon closes the shape back to the
        // first vertex.
        if (isPolyline) {
            base_.drawPolyline(viewXs, viewYs, length);
        } else {
            base_.drawPolygon(viewXs, viewYs, length);
        }
	}
	
	public void drawRectX(boolean isOval, double centerX, double centerY,
            double width, double height,
            double rotationInRadians,
            boolean flipHorizontal, boolean flipVertical,
            double horizontalShear, double verticalShear,
            FXCanvasDrawStyle style) {
        
        double viewAX = getLeftViewX(centerX, centerY, width, height);
        double viewAY = getTopViewY(centerX, centerY, width, height);
        
        double viewBX = getRightViewX(centerX, centerY, width, height);
        double viewBY = getBottomViewY(centerX, centerY, width, height);
        
        double pivotX = getViewX(centerX);
        double pivotY = getViewY(centerY);
        
        if (viewBX < viewAX) {
            double temp = viewBX;
            viewBX = viewAX;
            viewAX = temp;
            flipHorizontal = !flipHorizontal;
        }
        double viewWidth = viewBX-viewAX;
        if (viewBY < viewAY) {
            flipVertical = !flipVertical;
            double temp = viewBY;
            viewBY = viewAY;
            viewAY = temp;
        }
        if (toRasterConverter_.isIncreasingSourceUp()) {
            verticalShear = -verticalShear;
            flipVertical = !flipVertical;
        }
        
        double viewHeight = viewBY-viewAY;
        
        double viewRotationAngleInRadians = toRasterConverter_.getTargetAngle(rotationInRadians);
        setupTransformFX(viewRotationAngleInRadians, horizontalShear, verticalShear,
                flipHorizontal, flipVertical, pivotX, pivotY);
        
        Thread.dumpStack();
        
      
        resetTransformFX();
    }
	
	/**
	 * Converts both ends to view pixels and draws one segment under the current transform, which
	 * is baseTransform_, so the line width must be converted to device pixels here.
	 */
	@Override
	public void xDrawLineFX(OPoint<OWorld> start, OPoint<OWorld> end, OPaint stroke, double lineWidth, boolean isPixelArt) {
        int viewAX = getViewX(start);
        int viewAY = getViewY(start);
        int viewBX = getViewX(end);
        int viewBY = getViewY(end);
        // The width goes through the converter and the density, then is truncated to int for
        // BasicStroke; a converted width of 0.4 at density 2 gives 0.8 and thus 0, which
        // BasicStroke draws as its thinnest line.
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        setPixelStyleOpThread(isPixelArt);
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        stroke.setupPaint(base_);
        base_.drawLine(viewAX, viewAY, viewBX, viewBY);
    }
	
	/**
	 * Draws a point as a segment whose two ends are the same view pixel, using the converted line
	 * width as the stroke.
	 */
	public void xDrawPoint(double x, double y, OPaint stroke, double lineWidth, boolean isPixelArt) {
        int viewAX = getViewX(x);
        int viewAY = getViewY(y);
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        setPixelStyleOpThread(isPixelArt);
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        stroke.setupPaint(base_);
        base_.drawLine(viewAX, viewAY, viewAX, viewAY);
    }
	
	/**
	 * Rectangle operations handed to doRect: this one outlines with the primary paint and ignores
	 * the secondary.
	 */
	private static final RectOperationI STROKE_RECT = new
	    RectOperationI() {
            @Override
            public void doOperation(Graphics2D base,
                    int minX, int minY, int width, int height,
                    OPaint primary, OPaint secondaryOrNull) {
                primary.setupPaint(base);
                base.drawRect(minX,minY,width,height);
            }
	};
	
	/**
	 * Fills with the primary paint only; the secondary is ignored and may be null.
	 */
	private static final RectOperationI FILL_RECT = new
        RectOperationI() {
            @Override
            public void doOperation(Graphics2D base,
                    int minX, int minY, int width, int height,
                    OPaint primary, OPaint secondaryOrNull) {
                primary.setupPaint(base);
                base.fillRect(minX,minY,width,height);
            }
    };
	
	/**
	 * Fills with the primary paint, then outlines with the secondary, so the outline lies on top;
	 * the secondary must not be null here.
	 */
	private final RectOperationI OUTLINE_FILL_RECT = new
        RectOperationI() {
            @Override
            public void doOperation(Graphics2D base,
                    int minX, int minY, int width, int height,
                    OPaint primary, OPaint secondaryOrNull) {
                primary.setupPaint(base);
                base.fillRect(minX,minY,width,height);
                secondaryOrNull.setupPaint(base);
                base.drawRect(minX,minY,width,height);
            }
    };
    
    /**
     * Converts both corners to view pixels and normalizes them to a top-left corner and
     * non-negative size, because drawRect and fillRect draw nothing for a negative width or
     * height. Example: view corners (50, 10) and (20, 40) give minX 20, width 30, minY 10, height
     * 30.
     */
    private void doRect(OPoint<OWorld> start, OPoint<OWorld> end, RectOperationI op,
            OPaint primary, OPaint secondaryOrNull) {
        int viewAX = getViewX(start);
        int viewAY = getViewY(start);
        int viewBX = getViewX(end);
        int viewBY = getViewY(end);
        int minX;
        int width;
        if (viewAX < viewBX) {
            minX = viewAX;
            width = (viewBX-viewAX);
        } else {
            minX = viewBX;
            width = (viewAX-viewBX);
        }
        int minY;
        int height;
        if (viewAY < viewBY) {
            minY = viewAY;
            height = (viewBY-viewAY);
        } else {
            minY = viewBY;
            height = (viewAY-viewBY);
        }
        // The operation uses whatever stroke base_ carries; callers set it before calling doRect.
        op.doOperation(base_, minX, minY, width, height, primary, secondaryOrNull);
    }
    
    /**
     * Normalizes the two corners like doRect, then uses two callbacks: the shape source reports
     * rect or oval, and inside that the style source reports stroke, fill, fill-and-stroke or
     * erase, which picks the AWT call. The lineWidth given to the stroke callbacks is not applied;
     * outlines use base_'s current stroke.
     */
    public void generalShapeSimple(OPoint<OWorld> start, OPoint<OWorld> end,
                       final FXShapeTypeSourceI shape,
                       final FXStyleSourceI style,
                       boolean isPixelArt) {
        int viewAX = getViewX(start);
        int viewAY = getViewY(start);
        int viewBX = getViewX(end);
        int viewBY = getViewY(end);
        final int minX;
        final int width;
        if (viewAX < viewBX) {
            minX = viewAX;
            width = (viewBX-viewAX);
        } else {
            minX = viewBX;
            width = (viewAX-viewBX);
        }
        final int minY;
        final int height;
        if (viewAY < viewBY) {
            minY = viewAY;
            height = (viewBY-viewAY);
        } else {
            minY = viewBY;
            height = (viewAY-viewBY);
        }        
        setPixelStyleOpThread(isPixelArt);
        // The anonymous targets read the final local bounds, which is why they are computed before
        // shape.instruct.
        shape.instruct(new FXShapeTypeTargetI() {
            @Override
            public void setIsRect() {
                style.instruct(new FXStyleTargetI() {                    
                    @Override
                    public void setIsStrokeOnly(double lineWidth, OPaint primary) {
                        primary.setupPaint(base_);
                        base_.drawRect(minX,minY,width,height);
                    }
                    
                    @Override
                    public void setIsFillOnly(OPaint primary) {
                        primary.setupPaint(base_);
                        base_.fillRect(minX,minY,width,height);
                    }
                    
                    @Override
                    public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary) {
                        // In this path the secondary paint fills and the primary paint outlines,
                        // drawn second so the outline stays on top.
                        secondary.setupPaint(base_);
                        base_.fillRect(minX,minY,width,height);
                        primary.setupPaint(base_);
                        base_.drawRect(minX,minY,width,height);
                    }
                    
                    @Override
                    public void setIsEraseFill() {
                        // Erase fills the area with OPaint.CLEAR instead of a style paint.
                        OPaint.CLEAR.setupPaint(base_);
                        base_.fillRect(minX,minY,width,height);
                    }
                });
            }
            
            @Override
            public void setIsOval() {
                style.instruct(new FXStyleTargetI() {
                    @Override
                    public void setIsStrokeOnly(double lineWidth, OPaint primary) {
                        primary.setupPaint(base_);
                        base_.drawOval(minX,minY,width,height);
                    }
                    
                    @Override
                    public void setIsFillOnly(OPaint primary) {
                        primary.setupPaint(base_);
                        base_.fillOval(minX,minY,width,height);
                    }
                    
                    @Override
                    public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary) {
                        secondary.setupPaint(base_);
                        base_.fillOval(minX,minY,width,height);
                        primary.setupPaint(base_);
                        base_.drawOval(minX,minY,width,height);
                    }
                    
                    @Override
                    public void setIsEraseFill() {
                        OPaint.CLEAR.setupPaint(base_);
                        base_.fillOval(minX,minY,width,height);
                    }
                });
            }

        });
    }
	
	/**
	 * Sets the converted stroke width and antialiasing, then outlines the axis-aligned rectangle
	 * spanned by the two world points.
	 */
	public void xDrawRectFX(OPoint<OWorld> start, OPoint<OWorld> end, OPaint stroke, double lineWidth, boolean isPixelArt) {
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        setPixelStyleOpThread(isPixelArt);
        doRect(start, end, STROKE_RECT, stroke, null);
    }

	/**
	 * Reads interleaved x,y pairs, so points needs at least 2*pointCount values; {1, 2, 3, 4} with
	 * count 2 gives vertices (1, 2) and (3, 4), each converted to view pixels.
	 */
	private final void setupPolyPoints(double[] points, int pointCount) {
		checkPolyBuffer(pointCount);
        final int[] viewXs = viewXsBuffer_;
		final int[] viewYs = viewYsBuffer_;
		
        for (int i=pointCount-1;i>=0;i--) {
        	viewXs[i] = getViewX(points[i*2]);
	        viewYs[i] = getViewY(points[i*2+1]);
        }
	}
	/**
	 * Closed outline of the interleaved points with the converted stroke width.
	 */
	public void xStrokePolyFX(double[] points, int pointCount, OPaint stroke, double lineWidth, boolean isPixelArt) {
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        setPixelStyleOpThread(isPixelArt);
		setupPolyPoints(points, pointCount);
		stroke.setupPaint(base_);
        base_.drawPolygon(viewXsBuffer_, viewYsBuffer_, pointCount);
	}
	
	/**
	 * Open polyline of the interleaved points; the last point is not joined back to the first.
	 */
	public void xStrokePolyLineFX(double[] points, int pointCount, OPaint stroke, double lineWidth, boolean isPixelArt) {
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        setPixelStyleOpThread(isPixelArt);
        setupPolyPoints(points, pointCount);
        stroke.setupPaint(base_);
        base_.drawPolyline(viewXsBuffer_, viewYsBuffer_, pointCount);
    }
	
	/**
	 * Fills the polygon; no stroke is set because filling does not use it.
	 */
	public void xFillPolyFX(double[] points, int pointCount, OPaint fill, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        setupPolyPoints(points, pointCount);
        fill.setupPaint(base_);
        base_.fillPolygon(viewXsBuffer_, viewYsBuffer_, pointCount);
    }
	
    /**
     * Fills first, then outlines the same vertices so the outline lies on top of the fill.
     */
    public void xFillAndStrokePolyFX(double[] points, int pointCount, OPaint fill, OPaint stroke, double lineWidth, boolean isPixelArt) {
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        setPixelStyleOpThread(isPixelArt);
        setupPolyPoints(points, pointCount);
        fill.setupPaint(base_);
        base_.fillPolygon(viewXsBuffer_, viewYsBuffer_, pointCount);
        stroke.setupPaint(base_);
        base_.drawPolygon(viewXsBuffer_, viewYsBuffer_, pointCount);
    }
	
	/**
	 * Paints are passed as fill first and stroke second because OUTLINE_FILL_RECT fills with its
	 * primary and outlines with its secondary.
	 */
	public void xOutlineFillRectFX(OPoint<OWorld> start, OPoint<OWorld> end, OPaint stroke, OPaint fill, double lineWidth, boolean isPixelArt) {
        double targetLineWidth = toRasterConverter_.getTargetLineWidth(lineWidth)*pixelDensity_;
        base_.setStroke(new BasicStroke((int)targetLineWidth));
        setPixelStyleOpThread(isPixelArt);
        doRect(start, end, OUTLINE_FILL_RECT, fill, stroke);
	}
	
	/**
	 * Fills the axis-aligned rectangle between the two world points with the stroke left
	 * unchanged.
	 */
	public void xFillRectFX(OPoint<OWorld> start, OPoint<OWorld> end, OPaint fill, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        doRect(start, end, FILL_RECT, fill, null);
    }
	
	public void drawRect(double centerX, double centerY,
            double width, double height,
            double rotationInRadians,
            boolean flipHorizontal, boolean flipVertical,
            double horizontalShear, double verticalShear,
            OPaint stroke, OPaint fill, double lineWidth) {
	    
	    double viewAX = getLeftViewX(centerX, centerY, width, height);
        double viewAY = getTopViewY(centerX, centerY, width, height);
        
        double viewBX = getRightViewX(centerX, centerY, width, height);
        double viewBY = getBottomViewY(centerX, centerY, width, height);
        
        double pivotX = getViewX(centerX);
        double pivotY = getViewY(centerY);
        
        if (viewBX < viewAX) {
            double temp = viewBX;
            viewBX = viewAX;
            viewAX = temp;
            flipHorizontal = !flipHorizontal;
        }
        if (viewBY < viewAY) {
            flipVertical = !flipVertical;
            double temp = viewBY;
            viewBY = viewAY;
            viewAY = temp;
        }
        if (toRasterConverter_.isIncreasingSourceUp()) {
            verticalShear = -verticalShear;
            flipVertical = !flipVertical;
        }
        
        double viewRotationAngleInRadians = toRasterConverter_.getTargetAngle(rotationInRadians);
        AffineTransform t = 
            buildTransformFX(viewRotationAngleInRadians, horizontalShear, verticalShear,
                    flipHorizontal,  flipVertical, pivotX, pivotY);
        
        int numberOfPoints = 4;
        
        double[] points = new double[] {
            viewAX,  viewAY,
            viewBX, viewAY,
            viewBX,  viewBY,
            viewAX,  viewBY};
        
        t.transform(points, 0, points, 0, numberOfPoints);
        
        resetTransformFX();
	}
	
    /**
     * Strategy used by doRect; it receives the normalized top-left corner and non-negative size in
     * view pixels.
     */
    private interface RectOperationI {
        public void doOperation(Graphics2D base,
                int minX, int minY, int width, int height,
                OPaint primary, OPaint secondaryOrNull);
    }
	
    /**
     * setTransform replaces base_'s transform outright instead of composing with baseTransform_.
     */
    private final void setupTransformFX(double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY) {
        AffineTransform t = buildTransformFX(rotationAngleInRadians, horizontalShear, verticalShear,
                flipHorizontal, flipVertical, pivotX, pivotY);
        base_.setTransform(t);
    }

	/**
	 * Puts base_ back to the transform captured in the constructor.
	 */
	private final void resetTransformFX() {
		base_.setTransform(baseTransform_);
	}
	
	public void strokeLine(OPoint<OWorld> start, OPoint<OWorld> end) {
	    Thread.dumpStack();
	    getViewX(start);
	    getViewY(start);
	    getViewX(end);
	    getViewY(end);
	}

	/**
	 * Turns antialiasing off; the hint stays on base_ for later calls until one sets it again.
	 */
	private final void setNoAlias() {
	    base_.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	            RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
	/**
	 * Pixel art is drawn with antialiasing off for hard edges, everything else with it on. Each
	 * drawing method calls this because the hint persists on base_ between calls.
	 */
	private void setPixelStyleOpThread(boolean doPixelStyle) {
	    if (doPixelStyle) {
            base_.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_OFF);
        } else {
            base_.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);            
        }
	}

	public void disengage() {
	}
	
	/**
	 * Fills the rotated, sheared and flipped rectangle as a device-pixel polygon built by
	 * buildRect, so base_'s transform is not changed.
	 */
	public void fillRect(FXStandardRectParameters rect, OPaint fill, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        Polygon p = buildRect(rect);
        fill.setupPaint(base_);
        base_.fill(p);
    }
    

    /**
     * Outlines the buildRect polygon with whatever stroke base_ already carries.
     */
    public void strokeRect(FXStandardRectParameters rect, OPaint stroke, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        Polygon p = buildRect(rect);
        stroke.setupPaint(base_);
        base_.draw(p);
    }

    /**
     * Fill then outline of the same polygon, so the outline stays on top.
     */
    public void fillAndStrokeRect(FXStandardRectParameters rect, OPaint stroke, OPaint fill, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        Polygon p = buildRect(rect);
        fill.setupPaint(base_);
        base_.fill(p);
        stroke.setupPaint(base_);
        base_.draw(p);
    }
    
    /**
     * The shape source calls back setIsRect or setIsOval, and each forwards to generalRect with
     * the matching isOval flag.
     */
    public void generalShape(final FXStandardRectParameters rect, final FXShapeTypeSourceI shape,
                             final FXStyleSourceI style, final boolean isPixelArt) {
        shape.instruct(new FXShapeTypeTargetI() {
            @Override
            public void setIsRect() {
                generalRect(rect, false, style, isPixelArt);
            }
            @Override
            public void setIsOval() {
                generalRect(rect, true, style, isPixelArt);            
            }
        });
    }
    
    /**
     * Maps the style callback to the rect2 methods. For fill-and-stroke the primary paint becomes
     * the outline and the secondary the fill. Erase fills the area with OPaint.CLEAR.
     */
    public void generalRect(final FXStandardRectParameters rect, final boolean isOval, final FXStyleSourceI style,
            final boolean isPixelArt) {
        style.instruct(new FXStyleTargetI() {
            @Override
            public void setIsStrokeOnly(double lineWidth, OPaint primary) {
                strokeRect2(rect, isOval, primary, lineWidth, isPixelArt);
            }

            @Override
            public void setIsFillOnly(OPaint primary) {
                fillRect2(rect, isOval, primary, isPixelArt);
            }

            @Override
            public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary) {
                strokeAndFillRect2(rect, isOval, primary, lineWidth, secondary, isPixelArt);
            }

            @Override
            public void setIsEraseFill() {
                fillRect2(rect, isOval, OPaint.CLEAR, isPixelArt);
            }            
        });
    }
    
    /**
     * Builds one transform that takes world coordinates to device pixels. The edge comparison only
     * decides whether each flip is toggled; flip, shear and rotation are then built about the
     * world center. Because vt.concatenate(t) applies t first, shapes are transformed around their
     * world center before the converter's transform maps them to view pixels.
     */
    private final AffineTransform buildTransform(FXStandardRectParameters rect) {
        double centerX = rect.getCenterX();
        double centerY = rect.getCenterY();
        double rotationInRadians = rect.getRotationInRadians();
        boolean flipHorizontal = rect.isFlipHorizontal();
        boolean flipVertical = rect.isFlipVertical();
        double width = rect.getWidth();
        double height = rect.getHeight();
        double horizontalShear = rect.getHorizontalShear();
        double verticalShear = rect.getVerticalShear();
        
        double viewAX = getLeftViewX(centerX, centerY, width, height);
        double viewAY = getTopViewY(centerX, centerY, width, height);
        
        double viewBX = getRightViewX(centerX, centerY, width, height);
        double viewBY = getBottomViewY(centerX, centerY, width, height);
                
        if (viewBX < viewAX) {
            double temp = viewBX;
            viewBX = viewAX;
            viewAX = temp;
            flipHorizontal = !flipHorizontal;
        }
        if (viewBY < viewAY) {
            flipVertical = !flipVertical;
            double temp = viewBY;
            viewBY = viewAY;
            viewAY = temp;
        }
                               
        double viewRotationAngleInRadians = rotationInRadians;
        // The rotation is passed as given in world terms, since the converter's transform is
        // applied after it.
        AffineTransform t = buildTransformFX(rotationInRadians, horizontalShear, verticalShear,
                flipHorizontal, flipVertical, centerX, centerY);
        // The converter's transform already includes pixelDensity_, so geometry drawn under vt
        // uses plain world units.
        AffineTransform vt = toRasterConverter_.createTransform(pixelDensity_);
        vt.concatenate(t);
        return vt;
    }

    /**
     * Draws an image into the rectangle's world area under the combined transform from
     * buildTransform, so rotation, shear and flips apply to the image as well.
     */
    public void generalImage(FXStandardRectParameters rect, Image image, boolean isPixelArt) {
        base_.setComposite(AlphaComposite.SrcOver);
        setPixelStyleOpThread(isPixelArt);
        double centerX = rect.getCenterX();
        double centerY = rect.getCenterY();
        // A negative size is drawn at its absolute size: the flip that buildTransform toggles for
        // it mirrors the image once.
        double width = Math.abs(rect.getWidth());
        // Negating the height makes worldAY the upper world edge and the size handed to drawImage
        // negative: center y 5 and height 4 give worldAY 7, worldBY 3 and height -4.
        double height = -Math.abs(rect.getHeight());
        Debug.println("Draw rect:", centerX, ", ", centerY, " W:", width, "  H:", height);
        AffineTransform vt = buildTransform(rect);
        /* We will still have rotation etc */
        double worldAX = centerX-width/2.0;
        // The corners stay in world units and are truncated to int before vt scales them, so a
        // world x of 2.7 becomes 2.
        double worldBX = centerX+width/2.0;
        double worldAY = centerY-height/2.0;
        double worldBY = centerY+height/2.0;
        // drawImage coordinates are interpreted through vt; restoring baseTransform_ right after
        // keeps later untransformed calls in device pixels.
        base_.setTransform(vt);
        base_.drawImage(image, (int)worldAX, (int)worldAY, (int)(worldBX-worldAX), (int)(worldBY-worldAY), null);
        base_.setTransform(baseTransform_);      
    }
    
    /**
     * Fills through doRect2 with no outline.
     */
    public void fillRect2(FXStandardRectParameters rect, boolean isOval, OPaint fill, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        fill.setupPaint(base_);
        doRect2(rect, fill, null, isOval);
    }
    

    /**
     * The width is used without conversion because doRect2 draws under the world-to-view
     * transform, which scales the stroke along with the geometry; lineWidth is therefore in world
     * units.
     */
    public void strokeRect2(FXStandardRectParameters rect, boolean isOval, OPaint stroke, double lineWidth, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        base_.setStroke(new BasicStroke((float)lineWidth));
        doRect2(rect, null, stroke, isOval);
    }

    /**
     * Paints and width are passed on so doRect2 fills first and outlines second.
     */
    public void strokeAndFillRect2(FXStandardRectParameters rect, boolean isOval, OPaint stroke, double lineWidth, OPaint fill, boolean isPixelArt) {
        setPixelStyleOpThread(isPixelArt);
        base_.setStroke(new BasicStroke((float)lineWidth));
        doRect2(rect, fill, stroke, isOval);
    }
    
    
    /**
     * Routes the style callback to one of the text methods; for fill-and-stroke the secondary
     * paint fills and the primary outlines. Erase fills the glyphs with OPaint.CLEAR.
     */
    public void generalText(String text, OPoint<OWorld> position,
                            String font, double fontSize, boolean isBold, boolean isItalic,
                            final FXStyleSourceI style, boolean isPixelArt) {
        style.instruct(new FXStyleTargetI() {

            @Override
            public void setIsStrokeOnly(double lineWidth, OPaint primary) {
                xStrokeText(text, position, font, fontSize, isBold, isItalic, primary, lineWidth, isPixelArt);
            }

            @Override
            public void setIsFillOnly(OPaint primary) {
                xFillText(text, position, font, fontSize, isBold, isItalic, primary, isPixelArt);
            }

            @Override
            public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary) {
                xFillAndStrokeText(text, position, font, fontSize, isBold, isItalic, secondary, primary, lineWidth, isPixelArt);
            }

            @Override
            public void setIsEraseFill() {
                xFillText(text, position, font, fontSize, isBold, isItalic, OPaint.CLEAR, isPixelArt);
            }});
    }
    

    /**
     * Builds the glyph outline in device pixels. The font size is scaled by pixelDensity_ only,
     * not by the converter, and truncated to int.
     */
    private Shape createTextShape(String text, OPoint<OWorld> position,
                    String font, double fontSize, boolean isBold, boolean isItalic) {
        double viewX = getViewX(position);
        double viewY = getViewY(position);
        
        // Combines the two flags into the AWT style bit mask, e.g. bold and italic gives Font.BOLD
        // | Font.ITALIC.
        int style;
        if (isBold) {
            if (isItalic) {
                style = Font.BOLD | Font.ITALIC;
            } else {
                style = Font.BOLD;
            }
        } else {
            if (isItalic) {
                style = Font.ITALIC;
            } else {
                style = Font.PLAIN;
            }
        }
        Font f = new Font(font, style, (int)(fontSize*pixelDensity_));
        base_.getFontMetrics();
        // Taking the render context from base_ makes the layout match base_'s current hints and
        // transform.
        FontRenderContext frc = this.base_.getFontRenderContext();
        TextLayout layout = new TextLayout(text, f, frc);       
        Rectangle2D bs = layout.getBounds();
        // Moves the baseline origin left by half the bounds width and down by half the bounds
        // height, ignoring the bounds' own offset from the origin. Bounds of 40x10 at view point
        // (100, 50) put the origin at (80, 55).
        return layout.getOutline(AffineTransform.getTranslateInstance(viewX-bs.getWidth()/2.0, viewY+bs.getHeight()/2.0));        
    }
    
    /**
     * Whitespace is trimmed and empty text draws nothing, since TextLayout rejects a zero-length
     * string; null text throws at trim.
     */
    public void xFillText(String text, OPoint<OWorld> position,
            String font, double fontSize, boolean isBold, boolean isItalic,
            OPaint stroke, boolean pixelArt) {
        text = text.trim();
        if (text.length()>0) {
            setPixelStyleOpThread(pixelArt);
            Shape s = createTextShape(text, position, font, fontSize, isBold, isItalic);
            stroke.setupPaint(base_);
            base_.fill(s);
        }
    }

    public void xStrokeText(String text, OPoint<OWorld> position,
                    String font, double fontSize, boolean isBold, boolean isItalic,
                    OPaint stroke, double lineWidth, boolean pixelArt) {
        text = text.trim();
        if (text.length()>0) {
            setPixelStyleOpThread(pixelArt);
            Shape s = createTextShape(text, position, font, fontSize, isBold, isItalic);
            stroke.setupPaint(base_);
            // The outline width is scaled only by pixelDensity_ and truncated, so 0.4 at density 2
            // becomes 0, BasicStroke's thinnest line.
            base_.setStroke(new BasicStroke((int)(lineWidth*pixelDensity_)));
            base_.draw(s);
        }
    }
    
    /**
     * Fills the glyphs first, then outlines them so the outline lies on top.
     */
    public void xFillAndStrokeText(String text, OPoint<OWorld> position,
                    String font, double fontSize, boolean isBold, boolean isItalic,
                    OPaint fill, OPaint stroke, double lineWidth, boolean pixelArt) {
        text = text.trim();
        if (text.length()>0) {
            setPixelStyleOpThread(pixelArt);
            Shape s = createTextShape(text, position, font, fontSize, isBold, isItalic);
            fill.setupPaint(base_);
            base_.fill(s);
            stroke.setupPaint(base_);
            base_.setStroke(new BasicStroke((int)(lineWidth*pixelDensity_)));
            base_.draw(s);
        }
    }
    

    /**
     * Returns the four corners of the rectangle as a device-pixel polygon after flip, shear and
     * rotation about its world center, leaving base_'s transform alone. The corners go around the
     * rectangle in order, so the polygon does not cross itself.
     */
    private Polygon buildRect(FXStandardRectParameters rect) {
        double rotationInRadians = rect.getRotationInRadians();
        boolean flipHorizontal = rect.isFlipHorizontal();
        boolean flipVertical = rect.isFlipVertical();
        double centerX = rect.getCenterX();
        double centerY = rect.getCenterY();
        double width = rect.getWidth();
        double height = rect.getHeight();
        double horizontalShear = rect.getHorizontalShear();
        double verticalShear = rect.getVerticalShear();
        
        double viewAX = getLeftViewX(centerX, centerY, width, height);
        double viewAY = getTopViewY(centerX, centerY, width, height);
        double viewBX = getRightViewX(centerX, centerY, width, height);
        double viewBY = getBottomViewY(centerX, centerY, width, height);
        double pivotX = getViewX(centerX);
        double pivotY = getViewY(centerY);
        
        if (viewBX < viewAX) {
            double temp = viewBX;
            viewBX = viewAX;
            viewAX = temp;
            flipHorizontal = !flipHorizontal;
        }
        if (viewBY < viewAY) {
            flipVertical = !flipVertical;
            double temp = viewBY;
            viewBY = viewAY;
            viewAY = temp;
        }
                        
        double viewRotationAngleInRadians = rotationInRadians;
        AffineTransform t = buildTransformFX(viewRotationAngleInRadians, horizontalShear, verticalShear,
                                    flipHorizontal,  flipVertical, centerX, centerY);
        
        int numberOfPoints = 4;
        
        // World corners from center and size; center (0, 0), width 4 and height 2 give x -2 and 2,
        // y -1 and 1.
        double worldAX = centerX-width/2.0;
        double worldBX = centerX+width/2.0;
        double worldAY = centerY-height/2.0;
        double worldBY = centerY+height/2.0;
        
        double[] basePointsW = new double[] {
                worldAX,  worldAY,
                worldBX, worldAY,
                worldBX, worldBY,
                worldAX, worldBY
            };
            
        double[] basePoints = new double[] {
            viewAX,  viewAY,
            viewBX, viewAY,
            viewBX,  viewBY,
            viewAX,  viewBY
        };         
        double[] resultPoints = new double[basePoints.length];
        double[] resultPointsW = new double[basePoints.length];
        t.transform(basePoints, 0, resultPoints, 0, numberOfPoints);
        t.transform(basePointsW, 0, resultPointsW, 0, numberOfPoints);
           
        int xs[] = new int[4];
        int ys[] =  new int[4];
        boolean useView = false;

        // The corners are transformed in world space, then converted to view space
        for (int i=3;i>=0;i--) {
            double worldX = resultPointsW[i*2];
            xs[i] = (int)(getViewX(worldX)+0.5);
            double worldY = resultPointsW[i*2+1];
            ys[i] = (int)(getViewY(worldY)+0.5);
        }
        return new Polygon(xs, ys, numberOfPoints);
    }

    /**
     * Draws under the combined world-to-view transform, so coordinates below are world units
     * truncated to int. Center (3.5, 2), width 3 and height 2 give x 2.0 to 5.0 and y 1 to 3, i.e.
     * a 3x2 rectangle at (2, 1). Either paint may be null to skip that pass; the fill comes first
     * so the outline lies on top.
     */
    public void doRect2(FXStandardRectParameters rect,
            OPaint fillOrNull, OPaint strokeOrNull, boolean isOval) {
        double rotationInRadians = rect.getRotationInRadians();
        boolean flipHorizontal = rect.isFlipHorizontal();
        boolean flipVertical = rect.isFlipVertical();
        double centerX = rect.getCenterX();
        double centerY = rect.getCenterY();
        // A negative size is drawn at its absolute size (fillRect and drawRect draw nothing for a
        // negative one), mirrored by the flip that buildTransform toggles for it.
        double width = Math.abs(rect.getWidth());
        double height = Math.abs(rect.getHeight());
        double horizontalShear = rect.getHorizontalShear();
        double verticalShear = rect.getVerticalShear();
                
        AffineTransform vt = buildTransform(rect);   
        /* We will still have rotation etc */
        double worldAX = centerX-width/2.0;
        double worldBX = centerX+width/2.0;
        double worldAY = centerY-height/2.0;
        double worldBY = centerY+height/2.0;
        // setTransform replaces base_'s transform outright, so vt must map world units all the way
        // to device pixels.
        base_.setTransform(vt);
        if (fillOrNull != null) {
            fillOrNull.setupPaint(base_);
            if (isOval) {
                base_.fillOval((int)worldAX, (int)worldAY, (int)(worldBX-worldAX), (int)(worldBY-worldAY));
            } else {
                base_.fillRect((int)worldAX, (int)worldAY, (int)(worldBX-worldAX), (int)(worldBY-worldAY));
            }
        }
        if (strokeOrNull != null) {
            strokeOrNull.setupPaint(base_);
            if (isOval) {
                base_.drawOval((int)worldAX, (int)worldAY, (int)(worldBX-worldAX), (int)(worldBY-worldAY));
            } else {
                base_.drawRect((int)worldAX, (int)worldAY, (int)(worldBX-worldAX), (int)(worldBY-worldAY));
            }
        }
        // Restored after both passes so later calls draw in device pixels again.
        base_.setTransform(baseTransform_);      
    }

    private final AffineTransform buildTransformFX(FXStandardRectParameters rect, boolean flipHorizontal, boolean flipVertical) {
        return buildTransformFX(rect.getRotationInRadians(), rect.getHorizontalShear(), rect.getVerticalShear(),
                        flipHorizontal, flipVertical, rect.getCenterX(), rect.getCenterY());
    }
    
    /**
     * Builds flip, rotation and shear about the pivot. Transforms apply right to left, so the flip
     * runs first, then the shear, then the translation, then the rotation about the pivot. The
     * translation cancels the shift the shear gives the pivot, so the pivot stays fixed. With
     * horizontalShear 0.5, verticalShear 0 and pivot (10, 4), the shear moves the pivot to (12, 4)
     * and the translation of -2 brings it back.
     */
    private final AffineTransform buildTransformFX(double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY) {
        AffineTransform t = new AffineTransform();
        t.setToIdentity();
        // Rotation and shear about the pivot
        t.rotate(rotationAngleInRadians, pivotX, pivotY);
        // The vertical case works the same way: verticalShear 0.5 with pivot (10, 4) moves the
        // pivot y by 0.5*10 = 5, and the -5 translation returns it to 4.
        t.translate(-horizontalShear*pivotY, -verticalShear*pivotX);
        t.shear(horizontalShear, verticalShear);
        // A set flip flag mirrors that axis about the pivot before the shear and rotation
        t.translate(pivotX, pivotY);
        t.scale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        t.translate(-pivotX, -pivotY);
        return t;
    }
}
