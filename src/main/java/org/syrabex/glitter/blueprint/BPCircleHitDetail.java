/*
 * Immutable value describing one circle by an x and y offset from an origin plus a radius; the
 * three doubles are fixed at construction and only read back through the getters.
 */
package org.syrabex.glitter.blueprint;

public final class BPCircleHitDetail
{
    //
    //--------------------------------------------------

    private final double xOffsetFromOrigin_;
    private final double yOffsetFromOrigin_;
    private final double radius_;

    //
    //--------------------------------------------------

    public BPCircleHitDetail( double xOffsetFromOrigin, double yOffsetFromOrigin, double radius )
    {
        // Values are stored exactly as passed, with no range or sign check on the offsets or the
        // radius.
        xOffsetFromOrigin_ = xOffsetFromOrigin;
        yOffsetFromOrigin_ = yOffsetFromOrigin;
        radius_ = radius;
    }

    //
    //--------------------------------------------------

    public double getXOffsetFromOrigin()
    {
        return xOffsetFromOrigin_;
    }

    public double getYOffsetFromOrigin()
    {
        return yOffsetFromOrigin_;
    }

    public double getRadius()
    {
        return radius_;
    }

}
