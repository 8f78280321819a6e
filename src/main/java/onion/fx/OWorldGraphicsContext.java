package onion.fx;

import javafx.scene.image.Image;
import javafx.scene.paint.Paint;

import onion.general.OPoint;
import onion.general.OWorld;

/**
 * A wrapper to javafx graphics context that converts vectors and coordinates to real view coordinates.
 *
 */
public interface OWorldGraphicsContext {

    /**
     * Translation angle and origin are relative to original world space rectangle.  translate and scale are to apply after rotation,
     * so relative to the result of the rotation.
     * @param translateX
     * @param translateY
     * @param angle
     * @param width
     * @param height
     * @param originX
     * @param originY
     */
    void drawRect(double translateX, double translateY, double angle, double width, double height, boolean scaleX, boolean scaleY, double originX, double originY, FXCanvasDrawStyle style);

    /**
     * Fill style alpha is whatever is set on gc.
     * @param rect
     * @param style
     */
    void drawRect(FXStandardRectParameters rect, FXCanvasDrawStyle style);

    /**
     * Oval counterpart of drawRect, taking the same rectangle parameters and draw style.
     */
    void drawOval(FXStandardRectParameters rect, FXCanvasDrawStyle style);

    /**
     * This has the same behaviour as the native canvas rectangle drawing.  It's 'both' style is an outline
     * of generally (arc * 2) thickness where as it's 'none' style is just the inside portion with no outline.
     * @param rect
     * @param arc
     * @param style
     */
    void drawRounded(FXStandardRectParameters rect, double arc, FXCanvasDrawStyle style);

    /**
     * Sets stroke paint and line width for later stroke calls such as strokeLine and pathStroke.
     */
    void setupStrokeFX(Paint p, double width);

    void setupStrokeFX(FXStroke stroke);

	/**
	 * Use FX Paint instead of RGB.
	 * @param p
	 */
	void setFillFX(Paint p);

	/**
	 * This is more useful than setStroke for performance reasons.  It will ignore the stroke and alphas and dashing properties.
	 */
	void drawLine(OPoint<OWorld> a, OPoint<OWorld> b, FXStroke stroke);

    /**
     * Draws using alpha provide by gc for line and fill.  Do not mess with the alpha using Color, it will fight with alpha
     * settings on the stroke and gc.
     * @param xPoints
     * @param yPoints
     * @param nPoints
     * @param isClosed
     * @param style
     */
    void drawPoly(double[] xPoints, double[] yPoints, int nPoints, boolean isClosed, FXCanvasDrawStyle style);

    /**
     * Not affected by scaling.
     * @param at
     * @param radius
     * @param style
     */
    void drawCircle(OPoint<OWorld> at, double radius, FXCanvasDrawStyle style);

	/**
	 * Takes plain doubles, while the overload below takes world-space points.
	 */
	void strokeLine(double x1, double y1, double x2, double y2);

	void strokeLine(OPoint<OWorld> a, OPoint<OWorld> b);

    /**
     * Builds a path from world points in the manner of the JavaFX path calls: start with moveTo,
     * extend with lineTo, then draw with pathStroke or pathFill.
     */
    void lineTo(OPoint<OWorld> to);

	void moveTo(OPoint<OWorld> from);

    void pathStroke();

    void pathFill();

    /**
     * Draws the image into the rectangle described by rect.
     */
    void drawImage(FXStandardRectParameters rect, Image image);

}
