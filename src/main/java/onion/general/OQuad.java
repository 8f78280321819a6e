/*
 * Holds a four-cornered shape as four mutable points and builds, moves and queries it in place.
 * The setup methods and copyRectFrom overwrite every corner from a center or corner plus a size.
 * scaleAround and rotateAround move every corner about a pivot, and all of these return the same
 * quad so calls chain, as rotateAroundAndNotify does before notifySpan reports the bounding span
 * to an OBounded. Query methods derive centers, side vectors, side midpoints and shears from the
 * corners, using OQuadVertex to reach a corner's point and its clockwise neighbour.
 */
package onion.general;

import onion.util.ClosePointTracker;

import org.syrabex.solar.general.Debug;

public class OQuad<Type> {
	/**
	 * The corner fields are final and only ever mutated, so getTopLeft and its siblings hand out
	 * the live points, and OQuadVertex reads these fields directly within the package.
	 */
	final OPoint<Type> topLeftStore_ = new OPoint<Type>();
	final OPoint<Type> bottomLeftStore_ = new OPoint<Type>();
	final OPoint<Type> topRightStore_ = new OPoint<Type>();
	final OPoint<Type> bottomRightStore_ = new OPoint<Type>();
	
	/**
	 * Takes the corner with the smallest X and returns its X change to its clockwise neighbour.
	 * For a Y-up setupCentered quad of size (4,2) at (0,0), top-left and bottom-left tie at X -2,
	 * the tie keeps top-left, and the result is TR.x - TL.x = 4.
	 */
	public double getHorizontalShear() {
		OQuadVertex left = getBest(VertexChooser.MIN_X);
		return left.getHorizontalShear(this);
	}
	
	/**
	 * Subtracts the Y of the highest corner's clockwise neighbour from that corner's Y. In the
	 * same (4,2) example top-left and top-right tie at Y 1, top-left is kept, and the result is 1
	 * - 1 = 0.
	 */
	public double getVerticalShear() {
		OQuadVertex top = getBest(VertexChooser.MAX_Y);
		OQuadVertex side = top.getClockwiseVertex();
		OPoint<Type> topPoint = top.getPoint(this);
		OPoint<Type> sidePoint = side.getPoint(this);
		return topPoint.getY()-sidePoint.getY();
	}
	
	
	/**
	 * Corners are checked in the order top-left, bottom-left, bottom-right, top-right, and
	 * isBetter is strict, so on a tie the earlier corner in that order wins.
	 */
	private OQuadVertex getBest(VertexChooser chooser) {
		OQuadVertex result = OQuadVertex.TOP_LEFT;
		OPoint<Type> currentBest = topLeftStore_;
		if(chooser.isBetter(bottomLeftStore_,currentBest)) {currentBest=bottomLeftStore_; result = OQuadVertex.BOTTOM_LEFT;}
		if(chooser.isBetter(bottomRightStore_,currentBest)) {currentBest=bottomRightStore_; result = OQuadVertex.BOTTOM_RIGHT;}
		if(chooser.isBetter(topRightStore_,currentBest)) {currentBest=topRightStore_; result = OQuadVertex.TOP_RIGHT;}
		return result;
	}
	
	public OQuadVertex whichLeft() {
		return getBest(VertexChooser.MIN_X);
	}
	
	public OQuadVertex whichRight() {
		return getBest(VertexChooser.MAX_X);
	}
	
	public OPoint<Type> getVertexCopy(OQuadVertex v) {
		switch(v) {
		case TOP_LEFT : return topLeftStore_.getCopy();
		case TOP_RIGHT : return topRightStore_.getCopy();
		case BOTTOM_RIGHT : return bottomRightStore_.getCopy();
		case BOTTOM_LEFT : return bottomLeftStore_.getCopy();
		}
		// Every enum value returns inside the switch; Java still needs a statement after it, so
		// the method ends in a throw.
		throw Debug.createNoEnum();
	}
	
	public OPoint<Type> getTopLeftCopy() {
		return topLeftStore_.getCopy();
	}

	public OPoint<Type> getTopRightCopy() {
		return topRightStore_.getCopy();
	}
	
	public OPoint<Type> getTopLeft() {
		return topLeftStore_;
	}
	
	public OPoint<Type> getBottomLeft() {
		return bottomLeftStore_;
	}
	
	public OPoint<Type> getTopRight() {
		return topRightStore_;
	}
	
	public OPoint<Type> getBottomRight() {
		return bottomRightStore_;
	}
	
	/**
	 * Plain mean of the four X values. For quads built by setupCentered, setupCenteredGeneralAngle
	 * or setupCenteredWithShear it gives back the X of the center passed in.
	 */
	public final double getCenterX() {
		return (topLeftStore_.getX() + bottomLeftStore_.getX() + topRightStore_.getX() + bottomRightStore_.getX()) / 4.0;
	}
	
	/**
	 * Each vector runs from one corner to the next in the loop top-left, top-right, bottom-right,
	 * bottom-left, so the four side vectors lie head to tail around the quad.
	 */
	public final OVector<Type> getSideVector(OQuadSide side) {
		switch(side) {
		case TOP :
			return topLeftStore_.getVectorTo(topRightStore_); 
		case LEFT: 
			return bottomLeftStore_.getVectorTo(topLeftStore_);
		case BOTTOM:
			return bottomRightStore_.getVectorTo(bottomLeftStore_);
		case RIGHT:
			return topRightStore_.getVectorTo(bottomRightStore_);
		}
		throw Debug.createNoEnum();
	}
	
	public OPoint<Type> createCenterPoint() {
		return new OPoint<Type>(getCenterX(),getCenterY());
	}
	
	public final double getCenterY() {
		return (topLeftStore_.getY() + bottomLeftStore_.getY() + topRightStore_.getY() + bottomRightStore_.getY()) / 4.0;
	}
	
	public OPoint<Type> calculateCenterPoint() {
		return new OPoint<Type>(getCenterX(),getCenterY());
	}
	
	/**
	 * Puts top-left at origin minus offset and extends size toward larger X and larger Y, keeping
	 * edges axis-aligned. With origin (10,10), offset (2,3) and size (4,5): TL (8,7), TR (12,7),
	 * BL (8,12), BR (12,12).
	 */
	public OQuad<Type> setupOffset(OPoint<Type> origin,OVector<Type> offset, OVector<Type> size) {
		double cx = origin.getX();
		double cy = origin.getY();
		double newTopLeftY = cy - offset.getDY();
		double newTopLeftX = cx - offset.getDX();
		topLeftStore_.set(newTopLeftX, newTopLeftY);
		double dy = size.getDY();
		double dx = size.getDX();
		bottomRightStore_.set(newTopLeftX + dx, newTopLeftY + dy);
		topRightStore_.set(newTopLeftX + dx, newTopLeftY);
		bottomLeftStore_.set(newTopLeftX, newTopLeftY + dy);
		return this;
	}
	
	/**
	 * Builds an axis-aligned box around c, and increasingYIsUp decides whether the top corners get
	 * the larger Y. With center (0,0) and size (4,2), Y up gives TL (-2,1) and BR (2,-1), and Y
	 * down gives TL (-2,-1) and BR (2,1).
	 */
	public OQuad<Type> setupCentered(OPoint<Type> c,OVector<Type> size,boolean increasingYIsUp) {
		double halfHeight = size.getDY() / 2.0;
		double halfWidth = size.getDX() / 2.0;
		double cx = c.getX();
		double cy = c.getY();
		double upY = increasingYIsUp ? cy+ halfHeight : cy - halfHeight;
		double downY = increasingYIsUp ? cy- halfHeight : cy + halfHeight;
		topLeftStore_.set(cx - halfWidth, upY);
		topRightStore_.set(cx + halfWidth , upY );
		bottomLeftStore_.set(cx - halfWidth, downY);
		bottomRightStore_.set(cx + halfWidth, downY);
		return this;
	}
	
	
	/**
	 * Builds a parallelogram centered on c with a top edge of length width and a left edge of
	 * length height, whose angle between those two edges at top-left equals topLeftAngleInRadians.
	 */
	public OQuad<Type> setupCenteredGeneralAngle(OPoint<Type> c,OVector<Type> size,double topLeftAngleInRadians,boolean increasingYIsUp) {
		double height = size.getDY();
		double width = size.getDX();
		double cx = c.getX();
		double cy = c.getY();
		double ySign = increasingYIsUp ? 1.0 : -1.0;
		// Half the gap between the requested angle and a right angle. The top edge tilts by it one
		// way and the left edge the other, so the unit edge directions have dot product sin(2e) =
		// cos(angle). An angle of pi/2 gives e = 0, a top edge (width, 0) and a left edge (0,
		// -ySign*height), the plain box of setupCentered.
		double topLeftExtraAngle = (Math.PI/2 - topLeftAngleInRadians)/2;
		double topRightDeltaX = (Math.cos(topLeftExtraAngle)) * width;
		double topRightDeltaY = -ySign * (Math.sin(topLeftExtraAngle)) * width;
		double bottomLeftDeltaX = (Math.sin(topLeftExtraAngle)) * height;
		double bottomLeftDeltaY = -ySign * (Math.cos(topLeftExtraAngle)) * height;
		// Half the diagonal from top-left to bottom-right. Stepping back from c by it gives
		// top-left and stepping forward gives bottom-right, so c lies at the diagonal's midpoint.
		double centerDeltaX = (topRightDeltaX+bottomLeftDeltaX)/2;
		double centerDeltaY = (topRightDeltaY+bottomLeftDeltaY)/2;
		double topLeftX = cx - centerDeltaX;
		double topLeftY = cy - centerDeltaY;
		topLeftStore_.set(topLeftX,topLeftY);
		bottomRightStore_.set(cx + centerDeltaX,cy+centerDeltaY);
		topRightStore_.set(topLeftX+topRightDeltaX,topLeftY+topRightDeltaY);
		bottomLeftStore_.set(topLeftX+bottomLeftDeltaX,topLeftY+bottomLeftDeltaY);
		return this;
	}

	public OQuad<Type> setupCenteredWithShear(OPoint<Type> c,OVector<Type> size,OVector<Type> shear,boolean increasingYIsUp) {
		double height = size.getDY();
		double width = size.getDX();
		double cx = c.getX();
		double cy = c.getY();
		// Top and bottom edges shift X in opposite directions, right and left sides shift Y in
		// opposite directions, so the center stays at c. Center (0,0), size (4,2), shear (0.5,0),
		// Y up: TL(-1.5,1), TR(2.5,1), BL(-2.5,-1), BR(1.5,-1). Y down gives the same four points,
		// with top and bottom swapping names as in setupCentered.
		double ySign = increasingYIsUp ? 1.0 : -1.0;
		// The shear values act as slopes over half the box: the X shift is half the height times
		// shear.dx and the Y shift half the width times shear.dy, with ySign reversing both when Y
		// grows downward.
		double shearDeltaX = ySign * height / 2.0 * shear.getDX();
		double shearDeltaY = ySign * width / 2.0 * shear.getDY();
		topLeftStore_.set(cx - width/2.0 + shearDeltaX, increasingYIsUp ? cy + height/2.0 - shearDeltaY : cy - height/2.0 + shearDeltaY);
		topRightStore_.set(cx + width/2.0 + shearDeltaX, increasingYIsUp ? cy + height/2.0 + shearDeltaY : cy - height/2.0 - shearDeltaY);
		bottomLeftStore_.set(cx - width/2.0 - shearDeltaX, increasingYIsUp ? cy - height/2.0 - shearDeltaY : cy + height/2.0 + shearDeltaY);
		bottomRightStore_.set(cx + width/2.0 - shearDeltaX, increasingYIsUp ? cy - height/2.0 + shearDeltaY : cy + height/2.0 - shearDeltaY);
		return this;
	}

	/**
	 * Builds an axis-aligned box with top-left at the given point, top-right moved by size's X
	 * only, bottom-left by its Y only and bottom-right by both.
	 */
	public OQuad<Type> copyRectFrom(OPoint<Type> topLeft, OVector<Type> size) {
		topLeftStore_.copyFrom(topLeft);
		topRightStore_.copyFrom(topLeft).addDX(size);
		bottomLeftStore_.copyFrom(topLeft).addDY(size);
		bottomRightStore_.copyFrom(topLeft).add(size);
		return this;
	}

	public OQuad<Type> scaleAround(OPoint<Type> pivot, double horizontalScale, double verticalScale) {
		topLeftStore_.scaleMeAroundPivot(pivot,horizontalScale,verticalScale);
		topRightStore_.scaleMeAroundPivot(pivot, horizontalScale, verticalScale);
		bottomLeftStore_.scaleMeAroundPivot(pivot, horizontalScale, verticalScale);
		bottomRightStore_.scaleMeAroundPivot(pivot, horizontalScale, verticalScale);
		return this;
	}



	/**
	 * Sine and cosine are computed once and shared by all four corners, so every corner turns by
	 * the same angle about pivot.
	 */
	public OQuad<Type> rotateAround(OPoint<Type> pivot, double rotationAngleInRadians) {
		final double sinAngle = Math.sin(rotationAngleInRadians);
		final double cosAngle = Math.cos(rotationAngleInRadians);
		topLeftStore_.rotateMeAroundPivot(pivot,sinAngle,cosAngle);
		topRightStore_.rotateMeAroundPivot(pivot,sinAngle,cosAngle);
		bottomLeftStore_.rotateMeAroundPivot(pivot,sinAngle,cosAngle);
		bottomRightStore_.rotateMeAroundPivot(pivot,sinAngle,cosAngle);
		return this;
	}
	
	@Override
	public String toString() {
		return "[TL:"+topLeftStore_+", TR:"+topRightStore_+", BL:"+bottomLeftStore_+", BR:"+bottomRightStore_+"]";
	}

	/**
	 * The order matters: the box is rebuilt from topLeft and size, then rotated, and only then is
	 * its span reported, so target gets the rotated extent.
	 */
	public OQuad<Type> rotateAroundAndNotify(OPoint<Type> topLeft, OVector<Type> size,OPoint<Type> pivot, double rotationAngleInRadians,OBounded target) {
		return	copyRectFrom(topLeft, size).
				rotateAround(pivot, rotationAngleInRadians).
				notifySpan(target);	
	}

	/**
	 * Finds the smallest and largest X and Y among the corners and passes them to
	 * target.ensureSpanInBounds. Corner X values 0, 3, -1 and 2 give minX -1 and maxX 3.
	 */
	public OQuad<Type> notifySpan(OBounded target) {
		double minX = topLeftStore_.getX();
		double maxX = minX;
		double minY = topLeftStore_.getY();
		double maxY = minY;
		double rotBX = topRightStore_.getX();
		double rotBY = topRightStore_.getY();
		double rotCX = bottomRightStore_.getX();
		double rotCY = bottomRightStore_.getY();
		double rotDX = bottomLeftStore_.getX();
		double rotDY = bottomLeftStore_.getY();			
		// Min never exceeds max, since both start at top-left, so a value below min cannot also be
		// above max and the else skips that check.
		if(rotBX<minX)
			minX = rotBX;
		else
			if(rotBX > maxX)
				maxX = rotBX;
		if(rotCX<minX)
			minX = rotCX;
		else
			if(rotCX > maxX)
				maxX = rotCX;
		if(rotDX<minX)
			minX = rotDX;
		else
			if(rotDX > maxX)
				maxX = rotDX;
		
		if(rotBY<minY)
			minY = rotBY;
		else
			if(rotBY > maxY)
				maxY = rotBY;
		if(rotCY<minY)
			minY = rotCY;
		else
			if(rotCY > maxY)
				maxY = rotCY;
		if(rotDY<minY)
			minY = rotDY;
		else
			if(rotDY > maxY)
				maxY = rotDY;	
		
		target.ensureSpanInBounds(minX,maxX,minY,maxY);
		return this;
	}

	/**
	 * The target's corner fields are final, so its point objects are never replaced; each of this
	 * quad's corners is written into the matching one.
	 */
	public void copyInto(OQuad<Type> target) {
		topLeftStore_.copyTo(target.topLeftStore_);
		topRightStore_.copyTo(target.topRightStore_);
		bottomRightStore_.copyTo(target.bottomRightStore_);
		bottomLeftStore_.copyTo(target.bottomLeftStore_);
	}
	
	/**
	 * Hands one edge to the tracker, with its end points serving as their own keys and a null side
	 * tag, together with the location being queried.
	 */
	private static final <Type> void addPointsToTracker(OPoint<Type> location,OPoint<Type> start, OPoint<Type> end, ClosePointTracker<OPoint<Type>,?> tracker) {
		double targetX = location.getX();
		double targetY = location.getY();
		tracker.checkLine(start,start.getX(),start.getY(),end,end.getX(),end.getY(),null,targetX,targetY);		
	}
	
	/**
	 * Keys the edge ends by OQuadVertex and tags the edge with its OQuadSide, so the tracker's
	 * result can name a corner or side instead of a point.
	 */
	private static final <Type> void addPointsToTracker(OPoint<Type> location,
		OQuadVertex startVertex,OPoint<Type> start, OQuadVertex endVertex,OPoint<Type> end, OQuadSide side, ClosePointTracker<OQuadVertex,OQuadSide> tracker) {
		double targetX = location.getX();
		double targetY = location.getY();
		tracker.checkLine(startVertex,start.getX(),start.getY(),endVertex,end.getX(),end.getY(),side,targetX,targetY);		
	}
	
	/**
	 * Resets the tracker, then feeds the four edges clockwise: top, right, bottom, left. The keys
	 * passed are this quad's own corner points.
	 */
	public void findClosestSide(OPoint<Type> location, ClosePointTracker<OPoint<Type>,?> tracker) {
		tracker.reset();
		addPointsToTracker(location, topLeftStore_, topRightStore_, tracker);
		addPointsToTracker(location, topRightStore_, bottomRightStore_, tracker);
		addPointsToTracker(location, bottomRightStore_, bottomLeftStore_, tracker);
		addPointsToTracker(location, bottomLeftStore_, topLeftStore_, tracker);
	}
	
	/**
	 * Each edge carries its vertex names and side, for example top-left to top-right tagged TOP.
	 */
	public void findClosestSideVertex(OPoint<Type> location, ClosePointTracker<OQuadVertex,OQuadSide> tracker) {
		tracker.reset();
		addPointsToTracker(location, OQuadVertex.TOP_LEFT, topLeftStore_, OQuadVertex.TOP_RIGHT,topRightStore_, OQuadSide.TOP, tracker);
		addPointsToTracker(location, OQuadVertex.TOP_RIGHT, topRightStore_, OQuadVertex.BOTTOM_RIGHT,bottomRightStore_, OQuadSide.RIGHT, tracker);
		addPointsToTracker(location, OQuadVertex.BOTTOM_RIGHT, bottomRightStore_,OQuadVertex.BOTTOM_LEFT, bottomLeftStore_, OQuadSide.BOTTOM, tracker);
		addPointsToTracker(location, OQuadVertex.BOTTOM_LEFT, bottomLeftStore_,OQuadVertex.TOP_LEFT, topLeftStore_, OQuadSide.LEFT, tracker);
	}
	
	/**
	 * Gives the X midway between movingX and the corner diagonally opposite movingVertex, which
	 * stays fixed. With bottom-right at X 10 and top-left moved to X 2, the result is 6.
	 */
	public double getShiftedMid_X_WithFixedOpposited(OQuadVertex movingVertex,double movingX, double movingY) {
		switch(movingVertex) {
			case TOP_LEFT :
				return bottomRightStore_.getMidX(movingX);
			case TOP_RIGHT :
				return bottomLeftStore_.getMidX(movingX);
			case BOTTOM_RIGHT :
				return topLeftStore_.getMidX(movingX);
			case BOTTOM_LEFT :
				return topRightStore_.getMidX(movingX);
		}
		throw new RuntimeException("Moving vertex not defined");
	}
	
	public OPoint<Type> getSideMiddle(OQuadSide side) {
		switch(side) {
		case TOP :
			return topLeftStore_.getMidPoint(topRightStore_);
		case LEFT: 
			return topLeftStore_.getMidPoint(bottomLeftStore_);
		case BOTTOM:
			return bottomLeftStore_.getMidPoint(bottomRightStore_);
		case RIGHT:
			return topRightStore_.getMidPoint(bottomRightStore_);
		}
		throw Debug.createNoEnum();		
	}
	
	/**
	 * Returns a new point at the middle of the diagonal between the moved vertex position and its
	 * fixed opposite corner.
	 */
	public OPoint<Type> getShiftedMidWithFixedOpposited(OQuadVertex movingVertex,double movingX, double movingY) {
		switch(movingVertex) {
			case TOP_LEFT :			
				return new OPoint<Type>(bottomRightStore_.getMidX(movingX),bottomRightStore_.getMidY(movingY));
			case TOP_RIGHT :
				return new OPoint<Type>(bottomLeftStore_.getMidX(movingX),bottomLeftStore_.getMidY(movingY));
			case BOTTOM_RIGHT :
				return new OPoint<Type>(topLeftStore_.getMidX(movingX),topLeftStore_.getMidY(movingY));
			case BOTTOM_LEFT :
				return new OPoint<Type>(topRightStore_.getMidX(movingX),topRightStore_.getMidY(movingY));
		}
		throw new RuntimeException("Moving vertex not defined");		 
	}
	public double getShiftedMid_Y_WithFixedOpposited(OQuadVertex movingVertex,double movingY) {
		switch(movingVertex) {
			case TOP_LEFT :
				return bottomRightStore_.getMidY(movingY);
			case TOP_RIGHT :
				return bottomLeftStore_.getMidY(movingY);
			case BOTTOM_RIGHT :
				return topLeftStore_.getMidY(movingY);
			case BOTTOM_LEFT :
				return topRightStore_.getMidY(movingY);
		}
		throw new RuntimeException("Moving vertex not defined");
	}

	/**
	 * Used by getBest. isBetter is true only when current is strictly below or above query on one
	 * axis, so equal values never replace the best so far.
	 */
	private enum VertexChooser {
		MIN_X {@Override public <Type> boolean isBetter(OPoint<Type> current, OPoint<Type> query) {if(current.getX()<query.getX())	return true; else return false;}},
		MAX_X {@Override public <Type> boolean isBetter(OPoint<Type> current, OPoint<Type> query) {if(current.getX()>query.getX())	return true; else return false;}},
		MIN_Y {@Override public <Type> boolean isBetter(OPoint<Type> current, OPoint<Type> query) {if(current.getY()<query.getY())	return true; else return false;}},
		MAX_Y {@Override public <Type> boolean isBetter(OPoint<Type> current, OPoint<Type> query) {if(current.getY()>query.getY())	return true; else return false;}};
		public abstract <Type> boolean isBetter(OPoint<Type> current, OPoint<Type> query);
	}

}
