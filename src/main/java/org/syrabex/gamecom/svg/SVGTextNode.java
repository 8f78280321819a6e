/*
 * Holds one SVG text element. It draws the element by pushing its transform, font and anchor into
 * the presentation state, then filling and stroking the string at the adjusted position.
 */
package org.syrabex.gamecom.svg;

public class SVGTextNode implements SVGNode {

    private final String id_;
    private String text_;
    private double x_;
    private double y_;
    private String anchor_;
    private final String fontFamily_;
    private double fontSize_;
    private String transform_;
    private final SVGPaint fill_;
    private final SVGPaint stroke_;
    private final double strokeWidth_;

    public SVGTextNode( String id, String text, double x, double y,
            SVGPaint fill, SVGPaint stroke, double strokeWidth,
            String anchor,
            String fontFamily, double fontSize, String transform ) {
        stroke_ = stroke;
        id_ = id;
        text_ = text;
        x_ = x;
        y_ = y;
        fill_ = fill;
        strokeWidth_ = strokeWidth;
        anchor_ = anchor;
        fontFamily_ = fontFamily;
        fontSize_ = fontSize;
        transform_ = transform;
    }

    @Override
    public void renderTo( SingleGraphics g,
            PresentationManager presentation ) {
        // The baseline is set on the graphics and the transform, font and alignment are set before
        // the text position is adjusted.
        presentation.setTransform( transform_ );
        presentation.setFont( fontFamily_, fontSize_ );
        presentation.setTextAlign( anchor_ );
        g.setTextBaselineIsBaseline();
        double xToUse = presentation.getTextXToUse( x_ );
        double yToUse = presentation.getTextYToUse( y_ );
        presentation.setupTextBaseline();
        // Fill runs before stroke, so the outline is drawn over the filled glyphs; each is skipped
        // when the presentation reports there is nothing to paint.
        if( presentation.setAndCheckFill( fill_ ) ) {
            g.fillText( text_, xToUse, yToUse );
        }
        if( presentation.setAndCheckStroke( stroke_, strokeWidth_ ) ) {
            g.strokeText( text_, xToUse, yToUse );
        }
    }


}
