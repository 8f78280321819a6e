/*
 * Holds a polygon as base points in a flat x,y array, plus an origin, a per-axis scale and a
 * rotation, and maps the points to world coordinates. getAdjustedWorldPointsXY rotates each base
 * point about zero, scales the result per axis, then shifts it by the origin. The FXPolygonData
 * constructor reads these values from stored data. setup writes them back and replaces the data's
 * points through a PolygonPeer.
 */
package onion.fx;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;
import onion.shape.PolygonPeer;

import org.syrabex.onion.walnut.base.FXPolyPointData;
import org.syrabex.onion.walnut.base.FXPolygonData;

public class FXStandardPolygonParameters 
{
    private final OPoint<OWorld> origin_;
    private final OVector<OWorld> scale_;
    private final double rotationInRadians_;
    private final double[] basePointsXY_;
    
    public FXStandardPolygonParameters(
        final OPoint<OWorld> origin, final OVector<OWorld> scale, final double rotationInRadians,
        final double[] basePointsXY
    ) {
        origin_ = origin;
        scale_ = scale;
        rotationInRadians_ = rotationInRadians;
        basePointsXY_ = basePointsXY;
    }
    
    public FXStandardPolygonParameters(final FXPolygonData base) {
        this(
            new OPoint<>(base.getOriginXValue(), base.getOriginYValue()),
            new OVector<>(base.getXScaleValue(), base.getYScaleValue()),
            base.getRotationInRadiansValue(),
            createPointsXY(base)
        );
    }
    
    /**
     * Flattens the points as x0, y0, x1, y1 and so on, so three points give a six-element array.
     */
    private static final double[] createPointsXY(final FXPolygonData data) {
        final FXPolyPointData[] points = data.getPoints(false);
        final int pointCount = points.length;
        final double[] result = new double[pointCount * 2];
        
        int index = 0;
        
        for (int i=0; i<pointCount; i++) {
            final FXPolyPointData p = points[i];
            result[index++] = p.getBaseXValue();
            result[index++] = p.getBaseYValue();
        }
        
        return result;
    }
    
    /**
     * Each point takes two array slots.
     */
    public int getPointCount() { return basePointsXY_.length / 2; }
    
    public final double[] getAdjustedWorldPointsXY(final double[] oldStoreOrNull) {
        // Reuses the caller's array when it is long enough, so repeated calls avoid allocating;
        // entries beyond the base length are left as they were.
        final double[] result = (oldStoreOrNull != null) && (oldStoreOrNull.length >= basePointsXY_.length)?
            oldStoreOrNull:
            (new double[basePointsXY_.length]);
        
        final int pointCount = basePointsXY_.length / 2;
        
        final double rotationInRadians = rotationInRadians_;
        final double originX = origin_.getX();
        final double originY = origin_.getY();
        final double xScale = scale_.getDX();
        final double yScale = scale_.getDY();
        
        int index = 0;
        
        for (int i=0; i<pointCount; i++) {
            final double baseX = basePointsXY_[index];
            final double baseY = basePointsXY_[index + 1];
            
            final double sinAngle = Math.sin(rotationInRadians);
            final double cosAngle = Math.cos(rotationInRadians);
            
            // Rotation comes before scaling. Base point (1, 0) with rotation pi/2, scale (2, 3)
            // and origin (10, 20) rotates to (0, 1), scales to (0, 3) and ends at (10, 23).
            final double x = (baseX*cosAngle) - (baseY*sinAngle);
            final double y = (baseX*sinAngle) + (baseY*cosAngle);
            
            result[index++] = originX + (x*xScale);
            result[index++] = originY + (y*yScale);
        }
        
        return result;
    }
    
    public void setup(final FXPolygonData data)
    {
        // Writes the transform values and commits them, removes all existing points, then hands
        // the base array and its point count to the polygon's peer.
        data.setAllValues(origin_.getX(), origin_.getY(), rotationInRadians_, scale_.getDX(), scale_.getDY());
        data.commit();
        data.removeAllPoints(true);
        
        final int pointCount = basePointsXY_.length / 2;
        
        final PolygonPeer peer = PolygonPeer.getPeer(data);
        int index = 0;
        
        peer.setPoints(basePointsXY_, pointCount);
    }
}
