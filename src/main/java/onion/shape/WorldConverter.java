package onion.shape;

import java.awt.geom.AffineTransform;

import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OWorld;

/**
 * Maps points, sizes and spans between world coordinates and a target space such as raster pixels.
 * Whether world y grows upward or downward differs between implementations, so callers should ask
 * isIncreasingSourceUp, isHigherY, getTopY and getBottomY instead of comparing y-values
 * themselves.
 */
public interface WorldConverter<TargetType> {

	/**
	 * Convert a y-value in world space into a y-value in
	 * rasterized space.
	 * 
	 * @param worldY The y-value relative to the world size.
	 * @return The y-value relative to raster coordinates.
	 */
	public double getTargetY(double worldY);
	
	/**
	 * Convert an x-value in world space into an x-value in
	 * rasterized space.
	 * 
	 * @param worldX The x-value relative to the world size.
	 * @return The x-value relative to raster coordinates.
	 */
	public double getTargetX(double worldX);
	
	/**
	 * Convert a y-value in rasterized space into a y-value in
	 * world space.
	 * 
	 * @param rasterY The y-value relative to raster coordinates.
	 * @return The y-value relative to the world size.
	 */
	public double getSourceY(double rasterY);
	
	/**
	 * Convert an x-value in rasterized space into an x-value in
	 * world space.
	 * 
	 * @param rasterX The x-value relative to raster coordinates.
	 * @return The x-value relative to the world size.
	 */
	public double getSourceX(double rasterX);

	/**
	 * Writes the world coordinates into the given point instead of allocating a new one.
	 */
	public void getSourceInto(double rasterX,  double rasterY,  OPoint<OWorld> containedPoint);
	
	/**
	 * Calculate a delta value in world space to
	 * see how that impacts a delta in rasterized space.
	 * 
	 * @param rasterDeltaX The delta-x-value relative to raster coordinates.
	 * @return The delta-x-value relative to the world size.
	 */
	public double getSourceDeltaX(double rasterDeltaX);

	/**
	 * Calculate a delta value in world space to
	 * see how that impacts a delta in rasterized space.
	 * 
	 * @param rasterDeltaY The delta-y-value relative to raster coordinates.
	 * @return The delta-y-value relative to the world size.
	 */
	public double getSourceDeltaY(double rasterDeltaY);

	/**
	 * Edges in world space from a center and a size. Which sign of half the size is the top
	 * depends on the direction of y in the implementation.
	 */
	public double getSourceTopY(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize);
	public double getSourceBottomY(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize);
	public double getSourceLeftX(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize);
	public double getSourceRightX(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize);

	/**
	 * Calculate a delta value in rasterized space to
	 * see how that impacts a delta in world space.
	 * 
	 * @param worldDeltaX The delta-x-value relative to world coordinates.
	 * @return The delta-x-value relative to the raster size.
	 */
	public double getTargetDeltaX(double worldDeltaX);

	/**
	 * Calculate a delta value in rasterized space to
	 * see how that impacts a delta in world space.
	 * 
	 * @param worldDeltaY The delta-y-value relative to world coordinates.
	 * @return The delta-y-value relative to the raster size.
	 */
	public double getTargetDeltaY(double worldDeltaY);

	/**
	 * Figure out the radius of a circle on the target based on
	 * the radius of a circle on the world size.
	 * 
	 * @param worldRadius The radius value in world coordinates.
	 * @return The radius in raster coordinates.
	 */
	public double getTargetRadius(double worldRadius);

	/**
	 * Figure out the angle relative to a sector's tick angle on the target based on
	 * the angle relative to a sector's tick angle in the world.
	 * 
	 * @param worldPolarAngle The angle in world coordinates.
	 * @return The angle in raster coordinates.
	 */
	public double getTargetAngle(double worldPolarAngle);

	/**
	 * Figure out the extra distance needed to go up by the same distance defined by a world delta,
	 * going from the target as the source.
	 * 
	 * @param worldDelta The distance to go up, in world coordinates.
	 * @return The corresponding distance for the target.
	 */
	public double getTargetUpDelta(double worldDelta);

	/**
	 * Figure out the extra distance needed to go down by the same distance defined by a world delta,
	 * going from the target as the source.
	 * 
	 * @param worldDelta The distance to go down, in world coordinates.
	 * @return The corresponding distance for the target.
	 */
	public double getTargetDownDelta(double worldDelta);

	/**
	 * Given the smaller and the larger of two source y-values, pick
	 * the one that lies at the top of the target.
	 */
	public double getTopY(double topY, double bottomY);

	/**
	 * Given the smaller and the larger of two source y-values, pick
	 * the one that lies at the bottom of the target.
	 */
	public double getBottomY(double topY, double bottomY);

	/**
	 * See if a y-value is higher on the target than another
	 * y-value. The baseY parameter is the one compared. This
	 * method tells if queryY is higher than baseY.
	 * 
	 * @param baseY The comparison y-value.
	 * @param queryY The y-value in question.
	 * @return Return true if queryY is higher on the target than baseY. Otherwise false.
	 */
	public boolean isHigherY(double baseY, double queryY);

	/**
	 * See if the source system is vertically increasing as the actual
	 * world goes up. For instance, most graphics systems increase y
	 * as the user goes down the display, where a mathematics graph
	 * would have y go up as the user goes up on the display.
	 * 
	 * @return Return true if the source is vertically increasing as the target goes up.
	 */
	public boolean isIncreasingSourceUp();

	/**
	 * See if the source point is to the left of the base point.
	 * @param base The base point.
	 * @param source The source point in question.
	 * @return Return true if the source point is to the left of the base point.
	 */
	public boolean isSourceToTheLeft(OPoint<OWorld> base, OPoint<OWorld> source);;

	/**
	 * See if the source point is to the top of the base point.
	 * @param base The base point.
	 * @param source The source point in question.
	 * @return Return true if the source point is to the top of the base point.
	 */
	public boolean isSourceToTheTop(OPoint<OWorld> base, OPoint<OWorld> source);;

	/**
	 * Calculate the value of the point, moving vector to a
	 * simple x value.
	 * 
	 * @param point The initial point to compare.
	 * @param vector The vector being added to the point
	 * @return The vector added to the intial point and
	 *   return the x-value.
	 */
	public double getTargetX(OPoint<OWorld> point, OVector<OWorld> vector);
	
	/**
	 * Calculate the value of the point, moving vector to a
	 * simple y value.
	 * 
	 * @param point The initial point to compare.
	 * @param vector The vector being added to the point
	 * @return The vector added to the intial point and
	 *   return the y-value.
	 */
	public double getTargetY(OPoint<OWorld> point, OVector<OWorld> vector);

	/**
	 * Calculate the lowest y value for the area of the target
	 * space from a world space span.
	 * 
	 * @param span The span for which to calculate the bounds, with world coordinates.
	 * @return Return the minimum y-value in raster coordinates.
	 */
	public double getTargetMinY(OSpan<OWorld> span);
	/**
	 * Calculate the lowest x value for the area of the target
	 * space from a world space span.
	 * 
	 * @param span The span for which to calculate the bounds, with world coordinates.
	 * @return Return the minimum x-value in raster coordinates.
	 */
	public double getTargetMinX(OSpan<OWorld> span);
	
	/**
	 * Calculate the largest y value for the area of the target
	 * space from a world space span.
	 * 
	 * @param span The span for which to calculate the bounds, with world coordinates.
	 * @return Return the maximum y-value in raster coordinates.
	 */
	public double getTargetMaxY(OSpan<OWorld> span);
	/**
	 * Calculate the largest x value for the area of the target
	 * space from a world space span.
	 * 
	 * @param span The span for which to calculate the bounds, with world coordinates.
	 * @return Return the maximum x-value in raster coordinates.
	 */
	public double getTargetMaxX(OSpan<OWorld> span);
	
	/**
	 * Calculate the width of the target space from a world space span.
	 * 
	 * @param span The span for which to calculate the bounds, with world coordinates.
	 * @return Return the width in raster coordinates.
	 */
	public double getTargetWidth(OSpan<OWorld> span);
	/**
	 * Calculate the height of the target space from a world space span.
	 * 
	 * @param span The span for which to calculate the bounds, with world coordinates.
	 * @return Return the height in raster coordinates.
	 */
	public double getTargetHeight(OSpan<OWorld> span);
	
	/**
	 * Only scales a size. Neither origin nor y flip is applied, so the result stays positive when
	 * the size is positive.
	 */
	public double getTargetWidth(OVector<OWorld> worldSize);
	public double getTargetHeight(OVector<OWorld> worldSize);

	/**
	 * Calculate a width on the target based on the contained size
	 * of a line in world coordinates. 
	 * 
	 * @param lineWidth The size of the line to represent in world coordinates.
	 * @return The number of pixels to want to compress the width of that line to.
	 */
	public double getTargetLineWidth(double lineWidth);
	
	/**
	 * Converts a source point from world coordinates to target
	 * coordinates for a specific target point.
	 * 
	 * @param sourcePoint The source point in OWorld coordinates.
	 * @param targetPoint The point receiving the target coordinates.
	 */
	public void convert(OPoint<OWorld> sourcePoint, OPoint<TargetType> targetPoint);
	
	/**
	 * Calculate the target y-value of the top edge of an element,
	 * given its center and size in world coordinates.
	 */
	public double getTopY(double centerX, double topY, double width, double height);
	
	/**
	 * Calculate the target y-value of the bottom edge of an element,
	 * given its center and size in world coordinates.
	 */
	public double getBottomY(double centerX, double bottomY, double width, double height);
	
	/**
	 * Calculate the target x-value of the left edge of an element,
	 * given its center and size in world coordinates.
	 */
	public double getLeftX(double leftX, double centerY, double width, double height);
	
	/**
	 * Calculate the target x-value of the right edge of an element,
	 * given its center and size in world coordinates.
	 */
	public double getRightX(double rightX, double centerY, double width, double height);
	
	/**
	 * Calculate the target y-value of the top edge of an element.
	 * 
	 * @param centerPoint The center of the element, in world coordinates.
	 * @param centerVector The width and height of the element, in world coordinates.
	 * @return The y-value of the top edge, in target coordinates.
	 */
	public double getTopY(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector);
	
	/**
	 * Calculate the target y-value of the bottom edge of an element.
	 * 
	 * @param centerPoint The center of the element, in world coordinates.
	 * @param centerVector The width and height of the element, in world coordinates.
	 * @return The y-value of the bottom edge, in target coordinates.
	 */
	public double getBottomY(OPoint<OWorld> centerPoint,  OVector<OWorld> centerVector);

	
	/**
	 * Calculate the target x-value of the left edge of an element
	 * from its center and size in world coordinates.
	 */
	public double getLeftX(OPoint<OWorld> topLeftPoint, OVector<OWorld> centerVector);
	
	/**
	 * Calculate the target x-value of the right edge of an element
	 * from its center and size in world coordinates.
	 */
	public double getRightX(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector);
	
	/**
	 * Corner points in target space, built from a world center and a full size (half on each
	 * side).
	 */
	public OPoint<TargetType> getTopLeft(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector);
	public OPoint<TargetType> getTopRight(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector);
	public OPoint<TargetType> getBottomRight(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector);
	public OPoint<TargetType> getBottomLeft(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector);
	
	/**
	 * Convert a source point into a new point in raster coordinates.
	 * 
	 * @param sourcePoint The point in world coordinates.
	 * @return A new point holding the raster coordinates.
	 */
	public OPoint<ORaster> getTarget(OPoint<OWorld> sourcePoint);
	
	public double getTargetY(OPoint<OWorld> sourcePoint);
	public double getTargetX(OPoint<OWorld> sourcePoint);
	
	/**
	 * Create an affine transform that should do the same conversion process as
	 * is done by this world converter, scaled by the given pixel density.
	 * 
	 * @param pixelDensity The pixel density of the screen to take into acount.
	 * @return An affine transform on how to convert from the world coordinate space
	 *   to the raster coordinate space.
	 */
	public AffineTransform createTransform(int pixelDensity);

	/**
	 * Start and end coordinates of a segment from baseCenter to addPoint. In both implementations
	 * here, start reads only baseCenter and end reads only addPoint.
	 */
	public double getTargetEndX(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint);
	public double getTargetEndY(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint);
	public double getTargetStartX(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint);
	public double getTargetStartY(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint);

	/**
	 * Smallest target y-value of two points, widened by the target width of the buffer.
	 */
	default double getTargetMinY(OPoint<OWorld> first, OPoint<OWorld> second, double worldBuffer) {
		// The whole buffer width is subtracted, not half of it. Points at y 10 and 30 with a
		// buffer of 2 at scale 1 give 8.
		return Math.min(getTargetY(first), getTargetY(second)) - getTargetLineWidth(worldBuffer);
	}

	/**
	 * Smallest target x-value of two points, widened by the target width of the buffer.
	 */
	default double getTargetMinX(OPoint<OWorld> first, OPoint<OWorld> second, double worldBuffer) {
		return Math.min(getTargetX(first), getTargetX(second)) - getTargetLineWidth(worldBuffer);
	}

	/**
	 * Horizontal target distance between two points plus the target width of the buffer.
	 */
	default double getTargetWidth(OPoint<OWorld> first, OPoint<OWorld> second, double worldBuffer) {
		// Returns the absolute horizontal distance plus the full buffer width once. Points at x 10
		// and 30 with buffer 2 at scale 1 give 22, in either argument order.
		double firstX = getTargetX(first);
		double secondX = getTargetX(second);
		double lineWidth = getTargetLineWidth(worldBuffer);
		if (firstX < secondX) {
			return secondX - firstX + lineWidth;
		}
		return firstX - secondX + lineWidth;
	}

	/**
	 * Vertical target distance between two points plus the target width of the buffer.
	 */
	default double getTargetHeight(OPoint<OWorld> first, OPoint<OWorld> second, double worldBuffer) {
		// Same as getTargetWidth but vertical. The order of the points never makes the result
		// negative.
		double firstY = getTargetY(first);
		double secondY = getTargetY(second);
		double lineWidth = getTargetLineWidth(worldBuffer);
		if (firstY < secondY) {
			return secondY - firstY + lineWidth;
		}
		return firstY - secondY + lineWidth;
	}
	
	public OPoint<TargetType> getTargetStart(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint);
	public OPoint<TargetType> getTargetEnd(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint);
	
	/**
	 * Works entirely in world space. Both implementations here pass the call to
	 * FXUtil.getRectIntersection and return its result.
	 */
	public boolean getWorldRectIntersection(OPoint<OWorld> firstRectCenter, OVector<OWorld> firstRectSize, OPoint<OWorld> secondRectCenter, OVector<OWorld> secondRectSize, OPoint<OWorld> resultCenter, OVector<OWorld> resultSize);
	
	/**
	 * World coordinates are used as raster coordinates unchanged, with y growing downward. Sizes,
	 * deltas and angles pass through as they are.
	 */
	public static WorldConverter<ORaster> RASTER_PASSTHROUGH = new WorldConverter<ORaster>() {
		@Override
		public String toString() {
			return "Raster passthrough";
		}
		
		
		// y grows downward, so the top edge is the center minus half the height.
		@Override
		public double getSourceTopY(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
			return elementCenter.getY() - elementSize.getDY()/2;
		}
		@Override
		public double getTargetMinX(OSpan<OWorld> span) {
			return span.getMinX();
		}
		@Override
		public double getTargetMinY(OSpan<OWorld> span) {
			return span.getMinY();
		}
		@Override
		public double getTargetMaxX(OSpan<OWorld> span) {
			return span.getMaxX();
		}
		@Override
		public double getTargetMaxY(OSpan<OWorld> span) {
			return span.getMaxY();
		}
		@Override
		public double getTargetWidth(OSpan<OWorld> span) {
			return span.getWidth();
		}
		@Override
		public double getTargetHeight(OSpan<OWorld> span) {
			return span.getHeight();
		}
		@Override
		public double getSourceBottomY(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
			return elementCenter.getY() + elementSize.getDY()/2;
		}
		@Override
		public double getSourceLeftX(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
			return elementCenter.getX() - elementSize.getDX()/2;
		}
		@Override
		public double getSourceRightX(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
			return elementCenter.getX() + elementSize.getDX()/2;
		}
		
		@Override
		public boolean getWorldRectIntersection(OPoint<OWorld> firstRectCenter, OVector<OWorld> firstRectSize, OPoint<OWorld> secondRectCenter, OVector<OWorld> secondRectSize, OPoint<OWorld> resultCenter, OVector<OWorld> resultSize) {
			return FXUtil.getRectIntersection(firstRectCenter, firstRectSize, secondRectCenter, secondRectSize, resultCenter, resultSize);
		}
		
		@Override
		public boolean isSourceToTheLeft(OPoint<OWorld> base, OPoint<OWorld> source) {
			if (source.getX() < base.getX()) {
				return true;
			}
			else {
				return false;
			}
		}

		@Override
		public boolean isSourceToTheTop(OPoint<OWorld> base, OPoint<OWorld> source) {
			if (source.getY() < base.getY()) {
				return true;
			}
			else {
				return false;
			}
		}

		@Override
		public double getTargetY(OPoint<OWorld> sourcePoint) {
			return sourcePoint.getY();
		}

		@Override
		public double getTargetLineWidth(double lineWidth) {
			return lineWidth;
		}
		
		@Override
		public double getTargetX(OPoint<OWorld> sourcePoint) {
			return sourcePoint.getX();
		}
		
		@Override
		public void convert(OPoint<OWorld> sourcePoint, OPoint<ORaster> targetPoint) {
			sourcePoint.translateTo(targetPoint);
		}
		
		@Override
		public double getTargetY(double worldY) {
			return worldY;
		}
		
		@Override
		public double getTargetX(double worldX) {
			return worldX;
		}

		@Override
		public double getSourceY(double rasterY) {
			return rasterY;
		}

		@Override
		public double getSourceX(double rasterX) {
			return rasterX;
		}
		
		@Override
		public void getSourceInto(double rasterX, double rasterY, OPoint<OWorld> containedPoint) {
			containedPoint.set(rasterX, rasterY);
		}

		@Override
		public double getSourceDeltaX(double rasterDeltaX) {
			return rasterDeltaX;
		}

		@Override
		public double getSourceDeltaY(double rasterDeltaY) {
			return rasterDeltaY;
		}
		
		@Override
		public double getTargetDeltaX(double worldDeltaX) {
			return worldDeltaX;
		}

		@Override
		public double getTargetDeltaY(double worldDeltaY) {
			return worldDeltaY;
		}
		
		@Override
		public double getTargetRadius(double worldRadius) {
			return worldRadius;
		}

		// Returns the first argument, the smaller y, which is the top when y grows downward.
		@Override
		public double getTopY(double bottomY, double topY) {
			return bottomY;
		}
		
		@Override
		public double getBottomY(double bottomY, double topY) {
			return topY;
		}
		
		@Override
		public boolean isHigherY(double baseY, double queryY) {
			// y grows downward, so a smaller y is higher. Equal values are never higher.
			if (queryY < baseY) {
				return true;
			}
			else {
				return false;
			}
		}
		
		@Override
		public double getTargetAngle(double worldPolarAngle) {
			return worldPolarAngle;
		}
		
		// Moving up in raster space decreases y, so the delta is negated.
		@Override
		public double getTargetUpDelta(double worldDelta) {
			return -worldDelta;
		}
		
		@Override
		public double getTargetDownDelta(double worldDelta) {
			return worldDelta;
		}
		
		@Override
		public double getTargetY(OPoint<OWorld> sourcePoint, OVector<OWorld> vector) {
			return sourcePoint.getY() + vector.getDY();
		}
		
		@Override
		public double getTargetX(OPoint<OWorld> sourcePoint, OVector<OWorld> vector) {
			return sourcePoint.getX() + vector.getDX();
		}
		
		@Override
		public boolean isIncreasingSourceUp() {
			return false;
		}

		@Override
		public double getTargetEndX(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
			return addPoint.getX();
		}

		@Override
		public double getTargetEndY(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
			return addPoint.getY();
		}

		@Override
		public double getTargetStartX(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
			return baseCenter.getX();
		}

		@Override
		public double getTargetStartY(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
			return baseCenter.getY();
		}

		@Override
		public OPoint<ORaster> getTargetStart(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
			// Only baseCenter is used; addPoint does not affect the result.
			return baseCenter.getOtherSpaceCopy();
		}

		@Override
		public OPoint<ORaster> getTargetEnd(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
			return addPoint.getOtherSpaceCopy();
		}
		
		// Top means the smaller y, because y grows downward here.
		@Override
		public double getTopY(double centerX, double centerY, double width, double height) {
			return centerY - height/2;
		}

		@Override
		public double getBottomY(double centerX, double centerY, double width, double height) {
			return centerY + height/2;
		}
		
		@Override
		public double getLeftX(double centerX, double centerY, double width, double height) {
			return centerX - width/2;
		}

		@Override
		public double getRightX(double centerX, double centerY, double width, double height) {
			return centerX + width/2;
		}
		@Override
		public double getTopY(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return centerPoint.getY() - centerVector.getDY()/2;
		}
		
		@Override
		public double getBottomY(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return centerPoint.getY() + centerVector.getDY()/2;
		}
		
		@Override
		public double getLeftX(OPoint<OWorld> topLeftPoint, OVector<OWorld> centerVector) {
			return topLeftPoint.getX() - centerVector.getDX()/2;
		}

		@Override
		public double getRightX(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return centerPoint.getX() + centerVector.getDX()/2;
		}
		@Override
		public OPoint<ORaster> getTopLeft(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return new OPoint<ORaster>(centerPoint.getX() - centerVector.getDX()/2, centerPoint.getY() - centerVector.getDY()/2);
		}
		@Override
		public OPoint<ORaster> getTopRight(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return new OPoint<ORaster>(centerPoint.getX() + centerVector.getDX()/2, centerPoint.getY() - centerVector.getDY()/2);
		}
		@Override
		public OPoint<ORaster> getBottomRight(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return new OPoint<ORaster>(centerPoint.getX() + centerVector.getDX()/2, centerPoint.getY() + centerVector.getDY()/2);
		}
		@Override
		public OPoint<ORaster> getBottomLeft(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
			return new OPoint<ORaster>(centerPoint.getX() - centerVector.getDX()/2, centerPoint.getY() + centerVector.getDY()/2);
		}

		@Override
		public OPoint<ORaster> getTarget(OPoint<OWorld> sourcePoint) {
			return new OPoint<ORaster>(sourcePoint.getX(), sourcePoint.getY());
		}

		// Only the pixel density scales the result. With density 2, world 5 maps to device 10.
		@Override
		public AffineTransform createTransform(int pixelDensity) {
			AffineTransform t = new AffineTransform();
			t.setToIdentity();
			t.scale(pixelDensity, pixelDensity);
			return t;
		}

		@Override
		public double getTargetWidth(OVector<OWorld> worldSize) {
			return worldSize.getDX();
		}
		@Override
		public double getTargetHeight(OVector<OWorld> worldSize) {
			return worldSize.getDY();
		}
	};
	
	/**
	 * World y grows upward and raster y grows downward. targetX = originTargetX + x * scale and
	 * targetY = originTargetY - y * scale. With origin (100, 200) and scale 10, world (3, 4) maps
	 * to raster (130, 160). A zero scale makes every getSource* method divide by zero, which
	 * yields infinite or NaN doubles rather than an exception.
	 */
	static WorldConverter<ORaster> createMathToRasterStyle(double originTargetX, double originTargetY, double sourceToTargetScale) {
		return new WorldConverter<ORaster>(){				

			@Override
			public boolean getWorldRectIntersection(OPoint<OWorld> firstRectCenter, OVector<OWorld> firstRectSize, OPoint<OWorld> secondRectCenter, OVector<OWorld> secondRectSize, OPoint<OWorld> resultCenter, OVector<OWorld> resultSize) {
				return FXUtil.getRectIntersection(firstRectCenter, firstRectSize, secondRectCenter, secondRectSize, resultCenter, resultSize);
			}
			
			@Override
			public String toString() {
				return "To Math Style(" + originTargetX + ", " + originTargetY + " scale=" + sourceToTargetScale + ")";
			}
			
			@Override
			public boolean isSourceToTheLeft(OPoint<OWorld> base, OPoint<OWorld> source) {
				if (source.getX() < base.getX()) {
					return true;
				}
				else {
					return false;
				}
			}

			@Override
			public boolean isSourceToTheTop(OPoint<OWorld> base, OPoint<OWorld> source) {
				// A larger world y lies higher on the target here, which is the opposite of the
				// passthrough.
				if (source.getY() > base.getY()) {
					return true;
				}
				else {
					return false;
				}
			}

			// World y grows upward, so the top edge is the center plus half the height.
			@Override
			public double getSourceTopY(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
				return elementCenter.getY() + elementSize.getDY()/2;
			}

			// AffineTransform.translate followed by scale applies the scale to a point first and
			// the offset second. The negative y factor performs the flip. With density 2 and the
			// example above, world (3, 4) maps to device (260, 320), which is twice (130, 160).
			@Override
			public AffineTransform createTransform(int pixelDensity) {
				AffineTransform t = new AffineTransform();
				t.translate(originTargetX * pixelDensity, originTargetY * pixelDensity);
				t.scale(sourceToTargetScale * pixelDensity, -sourceToTargetScale * pixelDensity);
				return t;
			}

			@Override
			public double getSourceBottomY(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
				return elementCenter.getY() - elementSize.getDY()/2;
			}

			@Override
			public double getSourceLeftX(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
				return elementCenter.getX() - elementSize.getDX()/2;
			}

			@Override
			public double getSourceRightX(OPoint<OWorld> elementCenter, OVector<OWorld> elementSize) {
				return elementCenter.getX() + elementSize.getDX()/2;
			}
			
			// The argument is a world y, despite its name.
			@Override
			public double getTargetY(double rasterY) {
				return originTargetY - rasterY * sourceToTargetScale;
			}
			
			@Override
			public double getTargetY(OPoint<OWorld> sourcePoint) {
				return originTargetY - sourcePoint.getY() * sourceToTargetScale;
			}
			
			@Override
			public double getTargetY(OPoint<OWorld> sourcePoint, OVector<OWorld> vector) {
				return originTargetY - (sourcePoint.getY() + vector.getDY()) * sourceToTargetScale;
			}
			
			@Override
			public double getTargetX(OPoint<OWorld> sourcePoint, OVector<OWorld> vector) {
				return originTargetX + (sourcePoint.getX() + vector.getDX()) * sourceToTargetScale;
			}
			
			@Override
			public double getTargetMinX(OSpan<OWorld> span) {
				return getTargetX(span.getMinX());
			}
			
			// Because y is flipped, the smallest raster y comes from the largest world y. A world
			// span with y from 0 to 5 (origin y 200, scale 10) gives target min 150 and target max
			// 200.
			@Override
			public double getTargetMinY(OSpan<OWorld> span) {
				return getTargetY(span.getMaxY());
			}
			
			@Override
			public double getTargetMaxX(OSpan<OWorld> span) {
				return getTargetX(span.getMaxX());
			}
			
			@Override
			public double getTargetMaxY(OSpan<OWorld> span) {
				return getTargetY(span.getMinY());
			}
			
			// Positive whenever the scale is positive, since x is not flipped.
			@Override
			public double getTargetWidth(OSpan<OWorld> span) {
				return getTargetX(span.getMaxX()) - getTargetX(span.getMinX());
			}
			@Override
			public double getTargetWidth(OVector<OWorld> worldSize) {
				return worldSize.getDX() * sourceToTargetScale;
			}
			@Override
			public double getTargetHeight(OVector<OWorld> worldSize) {
				return worldSize.getDY() * sourceToTargetScale;
			}
			
			// Subtracting in this order keeps the height positive despite the flip. For the span
			// above, 200 - 150 = 50.
			@Override
			public double getTargetHeight(OSpan<OWorld> span) {
				return getTargetY(span.getMinY()) - getTargetY(span.getMaxY());
			}

			// Only scaled. Neither offset nor sign flip applies, because a width is a length.
			@Override
			public double getTargetLineWidth(double lineWidth) {
				return (lineWidth * sourceToTargetScale);
			}
			@Override
			public double getTopY(double centerX, double centerY, double width, double height) {
				return getTargetY(centerY + height/2);
			}
			@Override
			public double getBottomY(double centerX, double centerY, double width, double height) {
				return getTargetY(centerY - height/2);
			}
			
			@Override
			public double getLeftX(double centerX, double centerY, double width, double height) {
				return getTargetX(centerX - width/2);
			}
	
			@Override
			public double getRightX(double centerX, double centerY, double width, double height) {
				return getTargetX(centerX + width/2);
			}
			@Override
			public double getTopY(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTargetY(centerPoint.getY() + centerVector.getDY()/2);
			}
			
			@Override
			public double getBottomY(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTargetY(centerPoint.getY() - centerVector.getDY()/2);
			}
			
			@Override
			public double getLeftX(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTargetX(centerPoint.getX() - centerVector.getDX()/2);
			}
	
			@Override
			public double getRightX(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTargetX(centerPoint.getX() + centerVector.getDX()/2);
			}
			
			@Override
			public OPoint<ORaster> getTopLeft(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				// The top-left corner is the smallest world x combined with the largest world y.
				return getTarget(centerPoint.getX() - centerVector.getDX()/2, centerPoint.getY() + centerVector.getDY()/2);
			}
			@Override
			public OPoint<ORaster> getTopRight(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTarget(centerPoint.getX() + centerVector.getDX()/2, centerPoint.getY() + centerVector.getDY()/2);
			}
			@Override
			public OPoint<ORaster> getBottomRight(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTarget(centerPoint.getX() + centerVector.getDX()/2, centerPoint.getY() - centerVector.getDY()/2);
			}
			@Override
			public OPoint<ORaster> getBottomLeft(OPoint<OWorld> centerPoint, OVector<OWorld> centerVector) {
				return getTarget(centerPoint.getX() - centerVector.getDX()/2, centerPoint.getY() - centerVector.getDY()/2);
			}

			@Override
			public boolean isIncreasingSourceUp() {
				return true;
			}

			@Override
			public double getTargetX(double rasterX) {
				return sourceToTargetScale * rasterX + originTargetX;
			}
			
			@Override
			public double getTargetX(OPoint<OWorld> sourcePoint) {
				return sourceToTargetScale * sourcePoint.getX() + originTargetX;
			}
			
			@Override
			public void convert(OPoint<OWorld> sourcePoint, OPoint<ORaster> targetPoint) {
				targetPoint.set(getTargetX(sourcePoint.getX()), getTargetY(sourcePoint.getY()));
			}
			
			// Helper used by the corner methods; it is not part of the interface.
			public OPoint<ORaster> getTarget(double sourceX, double sourceY) {
				return new OPoint<ORaster>(getTargetX(sourceX), getTargetY(sourceY));
			}

			@Override
			public OPoint<ORaster> getTarget(OPoint<OWorld> sourcePoint) {
				return new OPoint<ORaster>(getTargetX(sourcePoint.getX()), getTargetY(sourcePoint.getY()));
			}

			@Override
			public double getTargetEndX(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
				return getTargetX(addPoint);
			}

			@Override
			public double getTargetEndY(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
				return getTargetY(addPoint);
			}

			@Override
			public double getTargetStartX(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
				return getTargetX(baseCenter);
			}

			@Override
			public double getTargetStartY(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
				return getTargetY(baseCenter);
			}

			@Override
			public double getSourceDeltaX(double rasterDeltaX) {
				return rasterDeltaX/sourceToTargetScale;
			}

			@Override
			public double getSourceDeltaY(double rasterDeltaY) {
				// The sign is negated because a downward raster move is an upward world move.
				// Raster delta 20 at scale 10 gives world delta -2.
				return (-rasterDeltaY/sourceToTargetScale);
			}

			@Override
			public double getSourceY(double rasterY) {
				// Inverse of getTargetY. Raster y 160 with origin y 200 and scale 10 gives (200 -
				// 160) / 10 = 4.
				return ((originTargetY - rasterY)/sourceToTargetScale);
			}

			@Override
			public double getSourceX(double rasterX) {
				return (rasterX - originTargetX)/sourceToTargetScale;
			}
			
			@Override
			public void getSourceInto(double rasterX, double rasterY, OPoint<OWorld> containedPoint) {
				// Uses the same formulas as getSourceX and getSourceY, but fills the given point
				// instead of returning values.
				containedPoint.set((rasterX - originTargetX)/sourceToTargetScale, ((originTargetY - rasterY)/sourceToTargetScale));
			}

			@Override
			public double getTargetDeltaX(double worldDeltaX) {
				return worldDeltaX * sourceToTargetScale;
			}

			@Override
			public double getTargetDeltaY(double worldDeltaY) {
				return -worldDeltaY * sourceToTargetScale;
			}

			@Override
			public double getTargetRadius(double worldRadius) {
				return worldRadius * sourceToTargetScale;
			}

			// Returns the second argument, the larger y, which is the top when y grows upward.
			@Override
			public double getTopY(double bottomY, double topY) {
				return topY;
			}

			@Override
			public double getBottomY(double bottomY, double topY) {
				return bottomY;
			}

			@Override
			public boolean isHigherY(double baseY, double queryY) {
				// A larger world y is higher here. Equal values are never higher.
				if (queryY > baseY) {
					return true;
				}
				else {
					return false;
				}
			}

			@Override
			public double getTargetAngle(double worldPolarAngle) {
				// Flipping the y axis reverses the direction of rotation, so the angle is negated.
				return -worldPolarAngle;
			}

			@Override
			public double getTargetUpDelta(double worldDelta) {
				return worldDelta * sourceToTargetScale;
			}

			@Override
			public double getTargetDownDelta(double worldDelta) {
				return -worldDelta * sourceToTargetScale;
			}

			// Only baseCenter is converted; addPoint is ignored.
			@Override
			public OPoint<ORaster> getTargetStart(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
				return new OPoint<ORaster>(getTargetX(baseCenter), getTargetY(baseCenter));
			}

			@Override
			public OPoint<ORaster> getTargetEnd(OPoint<OWorld> baseCenter, OPoint<OWorld> addPoint) {
				return new OPoint<ORaster>(getTargetX(addPoint), getTargetY(addPoint));
			}
		};
	}
}
