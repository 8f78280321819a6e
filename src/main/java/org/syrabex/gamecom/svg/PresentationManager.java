/*
 * Wraps a SingleGraphics surface and applies SVG presentation state to it: fonts, text alignment
 * and baseline, fill and stroke paints, transforms, and images decoded from data URIs. Instances
 * come only from createRoot, because both constructors are private; one overload wraps a JavaFX
 * GraphicsContext in an FXSingleGraphics. The scratch2Hacks flag changes text placement: when it
 * is set, text positions become 0 and the baseline is the alphabetic baseline rather than the top.
 * setScale only stores the factors, and they take effect on the next resetTransform.
 */
package org.syrabex.gamecom.svg;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.paint.Paint;

import org.syrabex.solar.general.StringParser;

/**
 * Not thread safe.
 */
public class PresentationManager {
    private final SingleGraphics g_;
	private SingleGraphics.SingleFont currentFont_;
    private final boolean scratch2Hacks_;
    private double scaleX_ = 1.0d;
    private double scaleY_ = 1.0d;

    private PresentationManager(GraphicsContext g, boolean isUseScratch2Hacks,
    		PresentationManager parent) {
        this(new FXSingleGraphics(g), isUseScratch2Hacks, parent);
    }

    private PresentationManager(SingleGraphics g, boolean isUseScratch2Hacks,
    		PresentationManager parent) {
        g_ = g;
        scratch2Hacks_ = isUseScratch2Hacks;

        currentFont_ = g.getCurrentFont();
    }

    public static final PresentationManager createRoot(GraphicsContext g, boolean isUseScratch2Hacks) {
        return new PresentationManager(g, isUseScratch2Hacks, null);
    }

    public static final PresentationManager createRoot(SingleGraphics g, boolean isUseScratch2Hacks) {
        return new PresentationManager(g, isUseScratch2Hacks, null);
    }

    public void setScale(double scaleX, double scaleY) {
    	scaleX_ = scaleX;
    	scaleY_ = scaleY;
    }

    /**
     * Only data URIs are decoded. The parser skips past "data:", consumes up to and including the
     * first comma (the media type and encoding part), skips any whitespace, and base64-decodes the
     * rest. Any other URI prints a stack trace and returns null, so callers must null-check the
     * result.
     */
    public SingleGraphics.SingleImage buildFXImageQuiet(String uri) {
    	if(uri.startsWith("data:")) {
            StringParser sp = new StringParser(uri);
            sp.skipToIncluded(":");
            sp.next();

            //Wind forward until base64 and consume
            sp.consumeToIncluded(",");
            sp.next();
            sp.skipToNotWhitespace();

            byte[] data = sp.decodeBase64ToEnd();
            return g_.createImageFromBytes(data);
    	} else {
        	Thread.dumpStack();
    		return null;
    	}
    }

    /**
     * With scratch2Hacks set, the SVG x is dropped and 0 is returned, so only the current
     * transform positions the text. Without it, baseX passes through unchanged.
     */
    public double getTextXToUse(double baseX) {
        return scratch2Hacks_ ? 0d : baseX;
    }

    public double getTextYToUse(double baseY) {
        return scratch2Hacks_ ? 0d : baseY;
    }

    /**
     * Pairs with getTextXToUse and getTextYToUse. Zeroed positions use the alphabetic baseline,
     * and real positions treat y as the top of the text.
     */
    public void setupTextBaseline() {
        if(scratch2Hacks_) {
        	g_.setTextBaselineIsBaseline();
        } else {
        	g_.setTextBaselineIsTop();
        }
    }

    public Paint generatePaint(String svgString) {
        return Paint.valueOf(svgString);
    }

    /**
     * Replaces the whole transform with a pure scale, so any earlier group or node transform is
     * discarded. For example, with scale 2 and 3 a point (5,5) draws at (10,15).
     */
    public void resetTransform() {
    	g_.setTransform(scaleX_, 0d, 0d, scaleY_, 0d, 0d);
    }

    public void setTransform(String svgTransformText) {
    	SVGUtil.buildTransform(svgTransformText, g_);
    }

    private static final boolean isValidPaint(String svgString) {
        if(svgString==null || svgString.length()<=0 || svgString.equals("none")) {
            return false;
        }

        return true;
    }

    public boolean setAndCheckFill(SVGPaint paint) {
        return paint.setFillTo(g_);
    }

    /**
     * Widths below 0.0001 count as no stroke, and the paint is never applied. The width is set
     * only when the paint accepted the graphics, so a failed paint leaves the previous width in
     * place.
     */
    public boolean setAndCheckStroke(SVGPaint paint, double strokeWidth) {
        if(strokeWidth < 0.0001d) {
            return false;
        }

        boolean success = paint.setStrokeTo(g_);
        if(success) {
            g_.setStrokeWidth(strokeWidth);
        }

        return success;
    }

    /**
     * A null family throws here. The resulting font becomes the surface's current font
     * immediately.
     */
    public void setFont(String fontFamily, double fontSize) {
        if(fontFamily.equals("Scratch")) {
            //Map the Scratch font name onto the registered font
            fontFamily = "ScratchFont";
        }

        currentFont_ = g_.createFont(fontFamily, fontSize);
        currentFont_.useAsCurrent();
    }

    /**
     * Anything other than "start" or "middle", including "end" and unknown values, aligns right.
     */
    public void setTextAlign(String anchor) {
        if(anchor.equals("start")) {
        	g_.setTextAlignLeft();
        } else if(anchor.equals("middle")) {
        	g_.setTextAlignCenter();
        } else {
        	g_.setTextAlignRight();
        }
    }
}
