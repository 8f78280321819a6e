/*
 * Turns an SVG transform attribute into calls on an SVGTransformTarget, and
 * FXAffineTransformTarget collects those calls into a JavaFX Affine. It also reads single values
 * from a style string. buildTransform walks the text once from left to right, making one target
 * call per command, so the target sees the commands in written order. Because the Affine builder
 * appends each step, the leftmost transform ends up outermost, as SVG composes them.
 */
package org.syrabex.gamecom.svg;

import javafx.scene.transform.Affine;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringParser;

public final class SVGUtil {

    /**
     * Each method appends, so the built Affine is the product of all calls in the order made;
     * getBuilt returns the live instance, which any later call keeps changing.
     */
    public static final class FXAffineTransformTarget
                implements SVGTransformTarget {

        private final Affine transform_ = new Affine();

            @Override
            public void translate( double x, double y ) {
                transform_.appendTranslation( x, y );
            }

            @Override
            public void rotate( double angleDegrees ) {
                transform_.appendRotation( angleDegrees );
            }

            @Override
            public void scale( double x, double y ) {
                transform_.appendScale( x, y );
            }

            @Override
            public void transform( double mxx, double myx,
                    double mxy, double myy, double mxt, double myt) {
                // Reorders the SVG column-major arguments into Affine's row-major form: x' = mxx*x
                // + mxy*y + mxt and y' = myx*x + myy*y + myt.
                transform_.append( mxx, mxy, mxt, myx, myy, myt );
            }

            public Affine getBuilt() {
                return transform_;
            }
        }

    public static final Affine buildFXTransform( String svgTransformText ) {
        FXAffineTransformTarget target = new FXAffineTransformTarget();
        buildTransform(svgTransformText, target);
        return target.getBuilt();
    }

    /**
     * An unknown keyword stops parsing with a debug message, but steps already applied stay on the
     * target: for translate(5,0) foo(1) only the translation is applied.
     */
    public static final void buildTransform( String svgTransformText,
            SVGTransformTarget target ) {
        final StringParser parser = new StringParser( svgTransformText );
        parser.skipToNotWhitespace();
        while( parser.isNotAtEnd() ) {
            if( parser.attemptConsume( "matrix" ) ) {
                double a = parser.skipToDoubleChar().consumeDouble();
                double b = parser.skipToDoubleChar().consumeDouble();
                double c = parser.skipToDoubleChar().consumeDouble();
                double d = parser.skipToDoubleChar().consumeDouble();
                double e = parser.skipToDoubleChar().consumeDouble();
                double f = parser.skipToDoubleChar().consumeDouble();
                target.transform( a, b, c, d, e, f );
            } else if( parser.attemptConsume( "rotate" ) ) {
                double angle = parser.skipToDoubleChar().consumeDouble();
                parser.skipToNotWhitespaceAndNotIncluded( "," );
                if( parser.isAtDouble() ) {
                    double x = parser.consumeDouble();
                    parser.skipToNotWhitespaceAndNotIncluded( "," );
                    // A single centre value leaves the y centre at 0, so rotate(90 10) turns about
                    // (10, 0).
                    double y = 0;
                    if( parser.isAtDouble() ) {
                        y = parser.consumeDouble();
                    }

                    // Rotate about the point (x, y)
                    target.translate( x, y );
                    target.rotate( angle );
                    target.translate( -x, -y );
                } else {
                    target.rotate( angle );
                }
            } else if( parser.attemptConsume( "skewX" ) ) {
                double a = parser.skipToDoubleChar().consumeDouble();
                // skewX(45) gives tan 45° = 1, so x' = x + y.
                double xShear = Math.tan( Math.toRadians( a ) );
                target.transform( 1, 0, xShear, 1, 0, 0 );
            } else if( parser.attemptConsume( "skewY" ) ) {
                double a = parser.skipToDoubleChar().consumeDouble();
                double yShear = Math.tan( Math.toRadians( a ) );
                target.transform( 1, yShear, 0, 1, 0, 0 );
            } else if( parser.attemptConsume( "translate" ) ) {
                double x = parser.skipToDoubleChar().consumeDouble();
                // translate with one value means no vertical shift, as SVG specifies; the debug
                // line only reports it.
                double y = 0;
                parser.skipToNotWhitespaceAndNotIncluded( "," );
                if( parser.isAtDouble() ) {
                    y = parser.consumeDouble();
                } else {
                    Debug.println( "NO Y" );
                }
                target.translate( x, y );
            } else if( parser.attemptConsume( "scale" ) ) {
                double x = parser.skipToDoubleChar().consumeDouble();
                // A lone scale value applies to both axes: scale(2) becomes scale(2, 2).
                double y = x;
                parser.skipToNotWhitespaceAndNotIncluded( "," );
                if( parser.isAtDouble() ) {
                    y = parser.consumeDouble();
                }
                target.scale( x, y );
            } else {
                Debug.println( "FAILED TO PARSE SVG TRANSFORM FULLY:",
                        svgTransformText );
                return;
            }
            // Skips separators and the closing parenthesis so the next command name is at the
            // cursor.
            parser.skipToNotWhitespaceAndNotIncluded( ",()" );
        }
        return;
    }

    /**
     * Finds styleAttribute followed by optional whitespace, one colon and optional whitespace. It
     * returns the text from there up to the next comma or the end, with no trimming at the end. A
     * match followed by anything else, or by a second colon, is skipped and the search resumes
     * after it. defaultValue is returned when no match qualifies.
     */
    public static final String readSimpleStyle( String styleString,
            String styleAttribute, String defaultValue ) {
        int startIndex = 0;
        int length = styleString.length();
        searchLoop:
        while( true ) {
            if( startIndex >= length ) return defaultValue;
            // Looking up fill in fill-opacity:1,fill:red skips index 0 because '-' follows it,
            // finds fill at index 15 and returns red.
            int styleIndex = styleString.indexOf( styleAttribute, startIndex );
            if( styleIndex < 0 ) return defaultValue;
            startIndex = styleIndex + styleAttribute.length();
            boolean foundColon = false;
            boolean okay = false;
            do {
                // Running off the end partway through a candidate restarts the outer loop, whose
                // first check then returns defaultValue.
                if( startIndex >= length ) continue searchLoop;
                char c = styleString.charAt( startIndex );
                if( c == ':' ) {
                    if( foundColon ) {
                        okay = false;
                        continue searchLoop;
                    }
                    foundColon = true;
                    startIndex += 1;
                } else if( Character.isWhitespace( c ) ) {
                    startIndex += 1;
                } else {
                    if( ! foundColon ) continue searchLoop;
                    okay = true;
                }
            } while( ! okay );
            int endIndex = styleString.indexOf( ",", startIndex );
            if( endIndex < 0 ) endIndex = length;
            return styleString.substring( startIndex, endIndex );
        }
    }

}
