/*
 * Draws SingleGraphics calls onto a Java2D Graphics2D. Fill paint, stroke paint and stroke width
 * are kept in fields and applied to the Graphics2D only just before a shape is filled or stroked,
 * through colourToFill and colourToStroke. Text draws with whatever paint the Graphics2D holds at
 * that moment. Each path collects its geometry in its own GeneralPath until fill or stroke is
 * called, and save and restore keep a private stack of transforms only. The text-baseline and
 * text-alignment calls do nothing except call Debug.finishMeMarker.
 */
package org.syrabex.gamecom.svg;

public class AWTSingleGraphics
    implements SingleGraphics
{
    /**
     * Switches the given Graphics2D to antialiased, quality rendering with bicubic image
     * interpolation. These hints stay on that Graphics2D afterwards.
     */
    public AWTSingleGraphics(java.awt.Graphics2D g)
    {
        g_ = g;
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,
                        java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING,
                        java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING,
                        java.awt.RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
                        java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(java.awt.RenderingHints.KEY_COLOR_RENDERING,
                        java.awt.RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    }
    
    /**
     * The argument order matches AffineTransform's (m00, m10, m01, m11, m02, m12) constructor, so
     * mxx and myy are the scale terms and mxt and myt the translation. The current transform is
     * replaced, not combined.
     */
    public void setTransform(double mxx, double myx, double mxy, double myy,
                            double mxt, double myt)
    {
        g_.setTransform(new java.awt.geom.AffineTransform(mxx, myx, mxy, myy, mxt, myt));
    }
    
    public void setTextBaselineIsBaseline()
    {
        org.syrabex.solar.general.Debug.finishMeMarker();
    }
    
    public void setTextBaselineIsTop()
    {
        org.syrabex.solar.general.Debug.finishMeMarker();
    }
    
    public void translate(double x, double y)
    { g_.translate(x, y); }
    
    public void rotate(double angle)
    { g_.rotate(angle); }
    
    public void scale(double x, double y)
    { g_.scale(x, y); }
    
    /**
     * Unlike setTransform, this concatenates onto the current transform.
     */
    public void transform(double mxx, double myx, double mxy, double myy,
                            double mxt, double myt)
    {
        g_.transform(new java.awt.geom.AffineTransform(mxx, myx, mxy, myy, mxt, myt));
    }
    
    /**
     * Color.decode takes an integer string such as "#00FF00" or "0x00FF00". A colour name or any
     * other text throws NumberFormatException.
     */
    public void setFill(String svgPaintInfo)
    { fill_ = java.awt.Color.decode(svgPaintInfo); }
    
    public void setStroke(SVGGradient gradient)
    { stroke_ = gradient.buildAWTPaint(); }
    
    public void setFill(SVGGradient gradient)
    { fill_ = gradient.buildAWTPaint(); }
    
    public void setStroke(String svgPaintInfo)
    { stroke_ = java.awt.Color.decode(svgPaintInfo); }
    
    /**
     * Only stored here; the BasicStroke is built from this value at each stroke call.
     */
    public void setStrokeWidth(double width)
    { strokeWidth_ = width; }
    
    public void clearStroke()
    { stroke_ = null; }
    
    public void clearFill()
    { fill_ = null; }
    
    public void setTextAlignLeft()
    { org.syrabex.solar.general.Debug.finishMeMarker(); }
    
    public void setTextAlignCenter()
    { org.syrabex.solar.general.Debug.finishMeMarker(); }
    
    public void setTextAlignRight()
    { org.syrabex.solar.general.Debug.finishMeMarker(); }
    
    public SingleGraphics.SingleFont getCurrentFont()
    { return new FontHandler(g_.getFont(), this); }
    
    /**
     * The size is truncated to a whole point size, so 12.7 becomes 12, and the style is always
     * plain.
     */
    public SingleGraphics.SingleFont createFont(String fontFamily, double fontSize)
    { return new FontHandler(new java.awt.Font(fontFamily, java.awt.Font.PLAIN, (int)fontSize), this); }
    
    /**
     * Sets only the paint; the stroke width has no effect on fills.
     */
    private final void colourToFill()
    {
        g_.setPaint(fill_);
    }
    
    /**
     * Builds a new BasicStroke on every call from strokeWidth_ narrowed to float, with
     * BasicStroke's default caps and joins.
     */
    private final void colourToStroke()
    {
        g_.setStroke(new java.awt.BasicStroke((float)strokeWidth_));
        g_.setPaint(stroke_);
    }
    
    /**
     * Wraps one AWT font. useAsCurrent makes it the Graphics2D's font for later drawString calls.
     */
    private static final class FontHandler
        implements SingleGraphics.SingleFont
    {
        public FontHandler(java.awt.Font font, AWTSingleGraphics parent)
        {
            font_ = font;
            parent_ = parent;
        }
        
        public void useAsCurrent()
        {
            parent_.g_.setFont(font_);
        }
        
        private java.awt.Font font_;
        
        private AWTSingleGraphics parent_;
    }
    
    /**
     * Only the transform is pushed. Paints, stroke width and font changed before restore stay
     * changed.
     */
    public void save()
    { transformStack_.addElement(g_.getTransform()); }
    
    /**
     * Takes back the transform from the matching save. A null result leaves the current transform
     * as it is.
     */
    public void restore()
    {
        java.awt.geom.AffineTransform t = transformStack_.pop();
        if (t != null) { g_.setTransform(t); }
    }
    
    /**
     * Returned when decoding fails. It fills the target bounds with red and leaves red as the
     * Graphics2D colour until the next fill or stroke.
     */
    private static final class ErrorImage
        implements SingleGraphics.SingleImage
    {
        private ErrorImage(java.awt.Graphics2D g)
        {
            g_ = g;
        }
        
        public void drawImage(double x, double y, double width, double height)
        {
            g_.setColor(java.awt.Color.RED);
            g_.fillRect(toInt(x), toInt(y), toInt(width), toInt(height));
        }
        
        private final java.awt.Graphics2D g_;
    }
    
    private static final class ImageHandler
        implements SingleGraphics.SingleImage
    {
        private ImageHandler(java.awt.image.BufferedImage image, java.awt.Graphics2D g)
        {
            image_ = image;
            g_ = g;
        }
        
        public void drawImage(double x, double y, double width, double height)
        {
            // Coordinates are rounded with toInt. A null observer suffices, since a BufferedImage
            // is already fully in memory.
            g_.drawImage(image_, toInt(x), toInt(y), toInt(width), toInt(height), null);
        }
        
        private final java.awt.image.BufferedImage image_;
        
        private final java.awt.Graphics2D g_;
    }
    
    /**
     * An IOException is logged and answered with an ErrorImage, so the caller still gets something
     * to draw.
     */
    public SingleGraphics.SingleImage createImageFromBytes(byte[] data)
    {
        try
        {
            return new ImageHandler(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data)), g_);
        }
        catch (java.io.IOException e) { org.syrabex.solar.general.SimpleLogger.le("Problems reading SVG inline image", e); }
        return new ErrorImage(g_);
    }
    
    public SingleGraphics.SinglePath beginPath()
    {
        // create a fresh object
        return new SinglePathImpl(this);
    }
    
    /**
     * Each beginPath gives a separate GeneralPath, so several paths can be built side by side.
     * moveTo must come first, because GeneralPath rejects lineTo and the curve calls when there is
     * no current point.
     */
    private static final class SinglePathImpl
        implements SingleGraphics.SinglePath
    {
        public SinglePathImpl(AWTSingleGraphics parent)
        {
            parent_ = parent;
        }
        
        /**
         * Pushes fill_ to the Graphics2D first, so the paint used is the one current now, not the
         * one current when the path was begun.
         */
        public void fill()
        {
            parent_.colourToFill();
            parent_.g_.fill(myPath_);
        }
        
        /**
         * Fills with black directly and leaves black as the Graphics2D colour. fill_ itself is
         * untouched, and the next colourToFill puts it back.
         */
        public void setFillBlack()
        {
            parent_.g_.setColor(java.awt.Color.BLACK);
            parent_.g_.fill(myPath_);
        }
        
        public void stroke()
        {
            parent_.colourToStroke();
            parent_.g_.draw(myPath_);
        }
        
        public void closePath()
        {
            myPath_.closePath();
        }
        
        public void moveTo(double x, double y)
        {
            myPath_.moveTo(x, y);
        }
        
        public void lineTo(double x, double y)
        {
            myPath_.lineTo(x, y);
        }
        
        public void bezierCurveTo(double controlX1, double controlY1,
                double controlX2, double controlY2,
                double endX, double endY)
        {
            myPath_.curveTo(controlX1, controlY1, controlX2, controlY2, endX, endY);
        }
        
        public void quadCurveTo(double controlX1, double controlY1,
                double endX, double endY)
        {
            myPath_.quadTo(controlX1, controlY1, endX, endY);
        }
        
        private final java.awt.geom.GeneralPath myPath_ = new java.awt.geom.GeneralPath();
        
        private final AWTSingleGraphics parent_;
    }
    
    public void fillText(String text, double x, double y)
    {
        g_.drawString(text, (float)x, (float)y);
        org.syrabex.solar.general.Debug.finishMeMarker();
    }
    
    /**
     * Draws the same filled glyphs as fillText, in whatever paint the Graphics2D currently holds,
     * since neither text call applies fill_ or stroke_.
     */
    public void strokeText(String text, double x, double y)
    {
        g_.drawString(text, (float)x, (float)y);
        org.syrabex.solar.general.Debug.finishMeMarker();
    }
    
    /**
     * Rounds by adding 0.5 and truncating toward zero. So 2.5 gives 3 and 2.4 gives 2, but -2.7
     * gives -2, because -2.2 truncates upward.
     */
    private static final int toInt(double x)
    {
        return (int)(x + 0.5);
    }
    
    /**
     * Either radius above zero picks the rounded form, with rx and ry passed as arc width and
     * height. All values are rounded through toInt.
     */
    public void fillRect(double x, double y, double width, double height, double rx, double ry)
    {
        colourToFill();
        if ((rx > 0.0) || (ry > 0.0))
        {
            g_.fillRoundRect(toInt(x), toInt(y), toInt(width), toInt(height), toInt(rx), toInt(ry));
        }
        else
        {
            g_.fillRect(toInt(x), toInt(y), toInt(width), toInt(height));
        }
        org.syrabex.solar.general.Debug.finishMeMarker();
    }
    
    public void strokeRect(double x, double y, double width, double height, double rx, double ry)
    {
        colourToStroke();
        if ((rx > 0.0) || (ry > 0.0))
        {
            g_.drawRoundRect(toInt(x), toInt(y), toInt(width), toInt(height), toInt(rx), toInt(ry));
        }
        else
        {
            g_.drawRect(toInt(x), toInt(y), toInt(width), toInt(height));
        }
        org.syrabex.solar.general.Debug.finishMeMarker();
    }
    
    private final java.awt.Graphics2D g_;
    
    /**
     * These defaults apply until setFill or setStroke is called: blue fill, red stroke, and a
     * width of 1.0.
     */
    private java.awt.Paint fill_ = java.awt.Color.BLUE;
    
    private java.awt.Paint stroke_ = java.awt.Color.RED;
    
    /**
     * Saved transforms, with the most recently saved on top; no other graphics state is kept.
     */
    final private org.syrabex.solar.general.SimpleVector<java.awt.geom.AffineTransform> transformStack_
                            = new org.syrabex.solar.general.SimpleVector<java.awt.geom.AffineTransform>();
    
    private double strokeWidth_ = 1.0;
    
}
