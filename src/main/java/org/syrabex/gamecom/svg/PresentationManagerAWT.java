/*
 * An AWT counterpart to the JavaFX presentation manager that draws onto a Graphics2D. It applies
 * decoded paints and fonts and positions text by its anchor. A child made by createChild shares
 * the same Graphics2D and hack flag, so paint or font changes made through a child also change
 * what the parent draws with.
 */
package org.syrabex.gamecom.svg;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;

import org.syrabex.solar.general.SimpleLogger;

/**
 * Not thread safe.
 */
public class PresentationManagerAWT {
    private final Graphics2D g_;
	private Font currentFont_;
    private final PresentationManagerAWT parent_;
    private final boolean useScratch2Hacks_;

    public PresentationManagerAWT(Graphics2D g, boolean useScratch2Hacks,
    		PresentationManagerAWT parent) {
        g_ = g;
        useScratch2Hacks_ = useScratch2Hacks;
        parent_ = parent;

        currentFont_ = g.getFont();
    }

    public PresentationManagerAWT createChild() {
    	return new PresentationManagerAWT(g_, useScratch2Hacks_, this);
    }

    public Graphics2D getContext() {
        return g_;
    }

    public Paint generatePaint(String svgString) {
        return Color.decode(svgString);
    }

    public void setTransform(String svgTransformText) {
    }

    private static final boolean isValidPaint(String svgString) {
        if(svgString==null || svgString.length()<=0 || svgString.equals("none")) {
            return false;
        }

        return true;
    }

    /**
     * Returns false for null, empty or "none". It also returns false for strings Color.decode
     * rejects, whose NumberFormatException is an IllegalArgumentException and is logged here. Only
     * a successful decode changes the Graphics2D paint.
     */
    public boolean setAndCheckPaint(String svgString) {
        try {
            if(!isValidPaint(svgString)) {
                return false;
            }
            g_.setPaint(generatePaint(svgString));

            return true;
        } catch (IllegalArgumentException e) {
            SimpleLogger.le("Strange paint:" + svgString);
            return false;
        }
    }

    public void setFont(String fontFamily, double fontSize) {
        // Style 0 is plain. The size is truncated to an int, so 12.7 becomes 12.
        currentFont_ = new Font(fontFamily, 0, (int)fontSize);
        g_.setFont(currentFont_);
    }

    /**
     * AWT has no text alignment, so x is shifted by the measured string width. For width 40 at
     * x=100, "middle" draws at 80 and "end" draws at 60. Any other anchor, including null, draws
     * at x.
     */
    public void drawString(String string, double x, double y, String anchor) {
        if("middle".equals(anchor) || "end".equals(anchor)) {
            double width = g_.getFontMetrics().getStringBounds(string, g_).getWidth();
            x -= "middle".equals(anchor) ? width / 2 : width;
        }
        g_.drawString(string, (float)x, (float)y);
    }
}
