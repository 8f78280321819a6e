/*
 * Receives the steps of a parsed SVG transform list, one call for each step, in text order.
 */
package org.syrabex.gamecom.svg;

public interface SVGTransformTarget {

    public void translate( double x, double y );
    public void rotate( double angleDegrees );
    public void scale( double x, double y );
    public void transform( double mxx, double myx, double mxy, double myy,
            double mxt, double myt );
}
