/*
 * Drawing surface that SVG nodes paint through, with save and restore, fill and stroke paint,
 * text, rectangles, paths, fonts and images. It extends SVGTransformTarget, so parsed transform
 * steps can be applied straight to the current graphics state.
 */
package org.syrabex.gamecom.svg;

public interface SingleGraphics extends SVGTransformTarget {
    /**
     * A path is started by beginPath, built with moveTo, lineTo and curve calls, then drawn with
     * fill or stroke.
     */
    public static interface SinglePath {
        public void fill();
        public void setFillBlack();
        public void stroke();
        public void closePath();
        public void moveTo( double x, double y );
        public void lineTo( double x, double y );
        public void bezierCurveTo( double cp1x, double cp1y,
                double cp2x, double cp2y, double x, double y );
        public void quadCurveTo( double cpx, double cpy, double x, double y );
    }
    public void save();
    public void restore();

    /**
     * Takes the six matrix values in the same order as transform, with mxt and myt as the
     * translation.
     */
    public void setTransform( double mxx, double myx,
            double mxy, double myy, double mxt, double myt );

    public void setTextBaselineIsBaseline();
    public void setTextBaselineIsTop();
    public void setFill( String color );
    public void setFill( SVGGradient gradient );
    public void setStroke( SVGGradient gradient );
    public void setStroke( String color );
    public void setStrokeWidth( double width );
    public void setTextAlignLeft();
    public void setTextAlignCenter();
    public void setTextAlignRight();

    public SingleFont getCurrentFont();
    public SingleFont createFont( String param, double size );
    public SingleImage createImageFromBytes( byte[] data );
    public void fillText( String text, double x, double y );
    public void strokeText( String text, double x, double y );
    public void fillRect( double x, double y, double width, double height,
            double startScaleFactorX, double startScaleFactorY );
    public void strokeRect( double x, double y, double width, double height,
            double startScaleFactorX, double startScaleFactorY );
    public SinglePath beginPath();

    public void clearStroke();

    public void clearFill();

    /**
     * A font from createFont is applied by calling useAsCurrent.
     */
    public static interface SingleFont {
        public void useAsCurrent();
    }
    public static interface SingleImage {
        public void drawImage( double x, double y,
                double width, double height );
    }
}
