/*
 * Forwards SingleGraphics calls to a JavaFX GraphicsContext. Paints, line width, font and text
 * settings go straight into the context, so they stay in effect for every later draw until
 * changed. save and restore use the context's own state stack. Paths hold no geometry of their
 * own: each SinglePathImpl draws into the context's one current path, which a new beginPath
 * clears.
 */
package org.syrabex.gamecom.svg;

public class FXSingleGraphics
    implements SingleGraphics
{
    public FXSingleGraphics(javafx.scene.canvas.GraphicsContext g)
    {
        g_ = g;
    }
    
    /**
     * Same argument order as the AWT version. The context's transform is replaced, not combined.
     */
    public void setTransform(double mxx, double myx, double mxy, double myy,
                            double mxt, double myt)
    {
        g_.setTransform(mxx, myx, mxy, myy, mxt, myt);
    }
    
    public void setTextBaselineIsBaseline()
    {
        g_.setTextBaseline(javafx.geometry.VPos.BASELINE);
    }
    
    public void setTextBaselineIsTop()
    {
        g_.setTextBaseline(javafx.geometry.VPos.TOP);
    }
    
    public void translate(double x, double y)
    { g_.translate(x, y); }
    
    public void rotate(double angle)
    { g_.rotate(angle); }
    
    public void scale(double x, double y)
    { g_.scale(x, y); }
    
    public void transform(double mxx, double myx, double mxy, double myy,
                            double mxt, double myt)
    {
        g_.transform(mxx, myx, mxy, myy, mxt, myt);
    }
    
    /**
     * The text "undefined" maps to null, the same value that clearFill and clearStroke pass.
     * Anything else goes to Paint.valueOf, which reads colour and gradient strings and throws
     * IllegalArgumentException on text it cannot parse.
     */
    private static final javafx.scene.paint.Paint getFXPaint(String svgPaintInfo)
    {
        if (svgPaintInfo.equals("undefined")) { return null; }
        return javafx.scene.paint.Paint.valueOf(svgPaintInfo);
    }
    
    public void setStroke(String svgPaintInfo)
    { g_.setStroke(getFXPaint(svgPaintInfo)); }
    
    /**
     * Kept in the context, so it applies to every later stroke, including stroked text and
     * rectangles.
     */
    public void setStrokeWidth(double strokeWidth)
    { g_.setLineWidth(strokeWidth); }
    
    public void clearStroke()
    { g_.setStroke(null); }
    
    public void clearFill()
    { g_.setFill(null); }
    
    public void setFill(String svgPaintInfo)
    { g_.setFill(getFXPaint(svgPaintInfo)); }
    
    public void setFill(SVGGradient gradient)
    { g_.setFill(gradient.buildFXPaint()); }
    
    public void setStroke(SVGGradient gradient)
    { g_.setStroke(gradient.buildFXPaint()); }
    
    public void setTextAlignLeft()
    { g_.setTextAlign(javafx.scene.text.TextAlignment.LEFT); }
    
    public void setTextAlignCenter()
    { g_.setTextAlign(javafx.scene.text.TextAlignment.CENTER); }
    
    public void setTextAlignRight()
    { g_.setTextAlign(javafx.scene.text.TextAlignment.RIGHT); }
    
    public SingleGraphics.SingleFont getCurrentFont()
    { return new FontHandler(g_.getFont(), this); }
    
    private static final class ImageHandler
        implements SingleGraphics.SingleImage
    {
        public ImageHandler(javafx.scene.image.Image image, javafx.scene.canvas.GraphicsContext g)
        {
            image_ = image;
            g_ = g;
        }
        
        public void drawImage(double x, double y, double width, double height)
        {
            g_.drawImage(image_, x, y, width, height);
        }
        
        private javafx.scene.image.Image image_;
        
        private javafx.scene.canvas.GraphicsContext g_;
    }
    
    /**
     * Decodes the bytes at once. A decoding problem shows up in the Image's error state rather
     * than as an exception, so an ImageHandler is returned either way.
     */
    public SingleGraphics.SingleImage createImageFromBytes(byte[] data)
    {
        return new ImageHandler(new javafx.scene.image.Image(new java.io.ByteArrayInputStream(data)), g_);
    }
    
    /**
     * Unlike the AWT version, this keeps the fractional size.
     */
    public SingleGraphics.SingleFont createFont(String fontFamily, double fontSize)
    { return new FontHandler(new javafx.scene.text.Font(fontFamily, fontSize), this); }
    
    private static final class FontHandler
        implements SingleGraphics.SingleFont
    {
        public FontHandler(javafx.scene.text.Font font, FXSingleGraphics parent)
        {
            font_ = font;
            parent_ = parent;
        }
        
        public void useAsCurrent()
        {
            parent_.g_.setFont(font_);
        }
        
        private javafx.scene.text.Font font_;
        
        private FXSingleGraphics parent_;
    }
    
    /**
     * Uses the context's current fill, text alignment and baseline.
     */
    public void fillText(String text, double x, double y)
    {
        g_.fillText(text, x, y);
    }
    
    public void strokeText(String text, double x, double y)
    {
        g_.strokeText(text, x, y);
    }
    
    /**
     * Uses the context's current fill. Either radius above zero picks the rounded form, with rx
     * and ry as arc width and height.
     */
    public void fillRect(double x, double y, double width, double height, double rx, double ry)
    {
        if ((rx > 0.0) || (ry > 0.0))
        {
            g_.fillRoundRect(x, y, width, height, rx, ry);
        }
        else
        {
            g_.fillRect(x, y, width, height);
        }
    }
    
    public void strokeRect(double x, double y, double width, double height, double rx, double ry)
    {
        if ((rx > 0.0) || (ry > 0.0))
        {
            g_.strokeRoundRect(x, y, width, height, rx, ry);
        }
        else
        {
            g_.strokeRect(x, y, width, height);
        }
    }
    
    /**
     * Saves the whole context state, including transform, paints, line width and font, unlike the
     * transform-only stack of the AWT version.
     */
    public void save()
    { g_.save(); }
    
    public void restore()
    { g_.restore(); }
    
    public SingleGraphics.SinglePath beginPath()
    {
        // create a fresh object
        return new SinglePathImpl(this);
    }
    
    /**
     * Each instance works on the context's single current path, so beginning another path discards
     * any geometry this one has not yet filled or stroked.
     */
    private static final class SinglePathImpl
        implements SingleGraphics.SinglePath
    {
        public SinglePathImpl(FXSingleGraphics parent)
        {
            parent_ = parent;
            // Clears earlier path geometry in the context before this path's calls add to it.
            parent.g_.beginPath();
            g_ = parent.g_;
        }
        
        public void fill()
        {
            g_.fill();
        }
        
        /**
         * The current fill is read first and put back afterwards, so the black fill does not carry
         * into later drawing.
         */
        public void setFillBlack()
        {
            javafx.scene.paint.Paint currentFill = g_.getFill();
            g_.setFill(javafx.scene.paint.Color.BLACK);
            g_.fill();
            g_.setFill(currentFill);
        }
        
        /**
         * Uses the context's stroke paint and line width as they are at this moment.
         */
        public void stroke()
        {
            g_.stroke();
        }
        
        public void closePath()
        {
            g_.closePath();
        }
        
        public void moveTo(double x, double y)
        {
            g_.moveTo(x, y);
        }
        
        public void lineTo(double x, double y)
        {
            g_.lineTo(x, y);
        }
        
        public void bezierCurveTo(double controlX1, double controlY1,
                double controlX2, double controlY2,
                double endX, double endY)
        {
            g_.bezierCurveTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
        }
        
        public void quadCurveTo(double controlX1, double controlY1,
                double endX, double endY)
        {
            // quadraticCurveTo is the JavaFX name for the same quadratic curve.
            g_.quadraticCurveTo(controlX1, controlY1, endX, endY);
        }
        
        private final FXSingleGraphics parent_;
        
        private final javafx.scene.canvas.GraphicsContext g_;
    }
    
    private final javafx.scene.canvas.GraphicsContext g_;
}
