/*
 * Keeps a polygon's data (origin, X/Y scale, rotation and per-point base coordinates) in step with
 * the world-space positions drawn from them. Most mutating methods write new values into the data,
 * commit them, then call updateResultPositionsFX, which asks every point peer to rebuild its world
 * position and recomputes the cached bounds corners, center of gravity and enclosing radius before
 * firing bounds and points listeners. The nested FixedPointScaler, PivotRotator and
 * PolygonOriginMover snapshot the data when they are created and turn later drag input into new
 * origin, scale or rotation values measured from that snapshot. The default mapping from base to
 * world rotates the base point, then scales it, then adds the origin; the *ScaleFirst variants
 * apply scale before rotation instead.
 */
package onion.shape;

import onion.fx.freepane.support.OriginMover;
import onion.fx.freepane.support.PointShifter;
import onion.fx.freepane.support.ScaleRotateTarget;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OVector;
import onion.general.OWorld;
import onion.util.ClosePointTracker;

import org.syrabex.onion.event.fx.event.PolygonPeerKiosk;
import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;
import org.syrabex.onion.event.fx.listeners.PolygonPeerEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.walnut.base.FXPolyPointData;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.onion.walnut.base.PointsInFXPolygonListener;
import org.syrabex.solar.general.Debug;

/**
 * A peer class of FXPolygonData that can update points given origin, scaling and  rotation
 * status, and other state internal to a scalable, movable, rotatable world.
 */
public class PolygonPeer implements ScaleRotateTarget, WorldBoundsEventSource, PolygonPeerEventSource {

	/**
	 * The data object this peer mirrors; the constructor registers the peer on it, so getPeer and
	 * checkPeer return this instance for later calls with the same data instead of building
	 * another.
	 */
	private final FXPolygonData relatedData_;

	/**
	 * Corners of the world bounds of all point results; rebuilt on each updateResultPositionsFX
	 * call by resetting to +/- infinity and letting each point widen them.
	 */
	private final OPoint<OWorld> minRealPoint_ = new OPoint<OWorld>();
	private final OPoint<OWorld> maxRealPoint_ = new OPoint<OWorld>();
	/**
	 * Mean of the point result positions and the largest distance from that mean to any point;
	 * both are recomputed together in updateResultPositionsFX and read by shiftCOG and the
	 * COG-based rotate and resize methods.
	 */
	private final OPoint<OWorld> realCenterOfGravity_ = new OPoint<OWorld>();
	private double radiusFromCenterOfGravity_ = 0;

	/**
	 * The bounds kiosk is fed by fireNewBoundsFX and the general kiosk by firePointsChangedFX, in
	 * that order, at the end of each result rebuild.
	 */
	private final WorldBoundsKiosk boundsListenerKiosk_;
	private final PolygonPeerKiosk generalListenerKiosk_;

	/**
	 * Single listener instance attached to the data by the constructor; on any add it gives the
	 * new point a peer tied to this polygon, and on any add or removal it rebuilds the results.
	 */
	private final PointsInFXPolygonListener meAsPointsListenter_;

	/**
	 * Returns the peer already registered on the data, or builds one, which registers itself; a
	 * second call with the same data therefore returns the same instance. Behaves the same as
	 * checkPeer.
	 */
	public static final PolygonPeer getPeer(FXPolygonData data) {
		PolygonPeer peer = data.getRelatedPeerPeer();
		if (peer == null) {
			peer = new PolygonPeer(data);
		}
		return peer;
	}

	/**
	 * The peer is registered on the data first, then points already present get point peers, and
	 * only then is the listener attached, so points present before construction are covered by the
	 * loop rather than by the listener.
	 */
	public PolygonPeer(final FXPolygonData data) {
		relatedData_ = data;
		data.setRelatedPeerPeer(this);
		boundsListenerKiosk_ = new WorldBoundsKiosk();
		generalListenerKiosk_ = new PolygonPeerKiosk();
		meAsPointsListenter_ =  new PointsInFXPolygonListener() {

			@Override
			public void pointsRemoved(FXPolyPointData child) {
				updateResultPositionsFX();
			}

			@Override
			public void pointsAddedAfter(FXPolyPointData baseNode, FXPolyPointData addedNode) {
				// The point peer must exist before the rebuild, because updateResultPositionsFX
				// calls getRelatedPointPeer on every point.
				PolyPointPeer.checkPeer(addedNode, data, PolygonPeer.this);
				updateResultPositionsFX();
			}

			@Override
			public void pointsAddedBefore(FXPolyPointData baseNode, FXPolyPointData addedNode) {
				PolyPointPeer.checkPeer(addedNode, data, PolygonPeer.this);
				updateResultPositionsFX();
			}

			@Override
			public void pointsAdded(FXPolyPointData child) {
				PolyPointPeer.checkPeer(child, data, PolygonPeer.this);
				updateResultPositionsFX();
			}

			@Override
			public void allPointsRemoved() {
				updateResultPositionsFX();
			}
		};
		// Existing points are given peers tied to this data and this polygon; the listener added
		// below only sees points added after this loop.
		for(FXPolyPointData point : data.getPoints(true)) {
			PolyPointPeer.checkPeer(point, data, this);
		}
		relatedData_.addPointsListener(meAsPointsListenter_);

	}

	/**
	 * Same lookup-or-create rule as getPeer: a registered peer is returned as is, otherwise the
	 * new one registers itself on the data.
	 */
	public static final PolygonPeer checkPeer(FXPolygonData data) {
		PolygonPeer peer = data.getRelatedPeerPeer();
		if (peer != null) {
			return peer;
		}
		return new PolygonPeer(data);
	}

	/**
	 * The center reported here is the data origin, not the bounds midpoint; createCenter and
	 * getMidX give the bounds midpoint.
	 */
	public double getCenterX() {
		return relatedData_.getOriginXValue();
	}

	public double getCenterY() {
		return relatedData_.getOriginYValue();
	}

	@Override
	public double getRotationInRadians() {
		return relatedData_.getRotationInRadiansValue();
	}

	@Override
	public double getRotationInDegrees() {
		return Math.toDegrees(relatedData_.getRotationInRadiansValue());
	}

	public double getXScale() {
		return relatedData_.getXScaleValue();
	}

	public double getYScale() {
		return relatedData_.getYScaleValue();
	}

	@Override
	public WorldBoundsKiosk getBoundsListenerKiosk() {
		return boundsListenerKiosk_;
	}

	public PolygonPeerKiosk getGeneralKiosk() {
		return generalListenerKiosk_;
	}

	/**
	 * Ensure a valid state, with at least 3 points. If not valid, resets to
	 * a triangle around the origin
	 * @param boundsWidth The bounds width when creating a new polygon
	 * @param boundsHeight The bounds height when creating a new polygon
	 * @param resetToTriangle true to reset existing shape to triangle before validating
	 */
	public void ensureValid(int boundsWidth, int boundsHeight, boolean resetToTriangle) {
		// Example: with 2 points and resetToTriangle false the shape is replaced by a triangle;
		// with 5 points nothing changes except that results are rebuilt and listeners fire.
		if (resetToTriangle || relatedData_.getPointsCount(false) < 3) {
			setAsTriangle(boundsWidth, boundsHeight);
		} else {
			updateResultPositionsFX();
		}
	}

	/**
	 * Replace all points
	 * @param pointsAsXY a set of x,y pairs
	 * @param numberOfPoints the number of pairs to read
	 */
	public void setPoints(double [] pointsAsXY, int numberOfPoints) {
		// Existing points are removed first, so the array must hold at least 2 * numberOfPoints
		// values read as x0,y0,x1,y1,...; a shorter array throws ArrayIndexOutOfBoundsException
		// partway, after the old points are already gone. Zero leaves an empty polygon. Origin,
		// scale and rotation are untouched, so the values act as base coordinates.
		relatedData_.removeAllPoints(true);
		int index = 0;
		// Counts numberOfPoints down while index advances by two per pair; each new PolyPointPeer
		// is given the data and this peer.
		for(int i = numberOfPoints; i > 0; i--) {
			double x = pointsAsXY[index++];
			double y = pointsAsXY[index++];
			new PolyPointPeer(x, y, relatedData_, null, this);
		}
		// Rebuild so bounds, center of gravity and listeners reflect the new point set.
		updateResultPositionsFX();
	}

	/**
	 * Reset to a triangle around the origin
	 * @param boundsWidth The bounds width when creating a new polygon
	 * @param boundsHeight The bounds height when creating a new polygon
	 */
	public void setAsTriangle(int boundsWidth, int boundsHeight) {
		relatedData_.removeAllPoints(true);
		int midX = 0;
		int midY = 0;
		// Integer division: bounds 500 x 300 give min(100, 60) = 60, so the vertices are (-60,0),
		// (0,-60) and (60,0); bounds under 5 give size 0 and three coincident points.
		int size = Math.min(boundsWidth / 5, boundsHeight / 5);
		// Origin (0,0), rotation 0 and scales 1 are committed before the points are created, so
		// the vertex base coordinates below equal their world coordinates.
		relatedData_.setAllValues(midX, midY, 0.0, 1.0, 1.0).commitWithSource(this);
		new PolyPointPeer(-size, 0, relatedData_, null, this);
		new PolyPointPeer(0, -size, relatedData_, null, this);
		new PolyPointPeer(size, 0, relatedData_, null, this);
		updateResultPositionsFX();
	}

	public int getPointCount() {
		return relatedData_.getPointsCount(false);
	}

	public FXPolygonData getRelatedData() {
		return relatedData_;
	}

	public final FXPolyPointData findClosestLineStart(double targetX, double targetY,
			ClosePointTracker<FXPolyPointData, ?> tracker) {
		// Reset first so a match from an earlier search cannot win this one.
		tracker.reset();
		// Each edge is checked once, including the closing edge from the last point back to the
		// first: with 3 points the edges are 0-1, 1-2 and 2-0. Edges use result world positions,
		// so targetX/targetY must be world coordinates. With no points no edge is checked and the
		// reset tracker's value is returned.
		FXPolyPointData[] points = relatedData_.getPoints(false);
		int size = points.length;
		int lastIndex = size - 1;
		for(int i = 0; i < size; i++) {
			FXPolyPointData start = points[i];
			FXPolyPointData end = (i == lastIndex? points[0] : points[i + 1]);
			double startX = start.getRelatedPointPeer().getResultWorldX();
			double startY = start.getRelatedPointPeer().getResultWorldY();
			double endX = end.getRelatedPointPeer().getResultWorldX();
			double endY = end.getRelatedPointPeer().getResultWorldY();
			tracker.checkLine(
					start, startX, startY
					, end, endX, endY, null, targetX, targetY
					);
		}
		return tracker.getLineStartPoint();
	}

	/**
	 * Origin and rotation are captured now; the rotator measures every later angle against this
	 * snapshot, so successive calls replace each other rather than add up.
	 */
	public PivotRotator createRotator(OPoint<OWorld> rotationPivot) {
		return new PivotRotator(
				new OPoint<OWorld>(relatedData_.getOriginXValue(), relatedData_.getOriginYValue())
				, rotationPivot
				, relatedData_.getRotationInRadiansValue()
				, this
				);
	}

	@Override
	public PolygonOriginMover createMover(WorldSnapManager snapManager) {
		// The mover captures the current origin; each later shift is measured from it.
		return new PolygonOriginMover(
				new OPoint<OWorld>(relatedData_.getOriginXValue(), relatedData_.getOriginYValue())
				, this
				, snapManager
				);
	}

	/**
	 * Generate a scaler using a fixed point that does not scale
	 * @param fixedPoint
	 * @param draggablePoint The point that will scale the data
	 */
	@Override
	public final FixedPointScaler generateScaler(OPoint<OWorld> fixedPoint, OPoint<OWorld> draggablePoint) {
		return generateScaler(fixedPoint.getX(), fixedPoint.getY(), draggablePoint.getX(), draggablePoint.getY());
	}

	/**
	 * Generate a scaler using a fixed point that does not scale
	 */
	@Override
	public final FixedPointScaler generateScaler(double fixedX, double fixedY, double draggableX, double draggableY) {
		// The scaler reads origin and scale from the data when it is built, so it should be
		// created at the start of a drag.
		return new FixedPointScaler(fixedX, fixedY, draggableX, draggableY, this);
	}

	/**
	 * A fixed point scaler that allows a re-scale to force equal scales on both axis
	 */
	public static final class FixedPointScaler implements PointShifter {

		/**
		 * World position of the anchor that keeps its place while the scale changes.
		 */
		private final double fixedX_;
		private final double fixedY_;

		/**
		 * Origin and scales at construction; every drag step is computed from these, not from
		 * values written by earlier steps.
		 */
		private final double startingScaleX_;
		private final double startingScaleY_;
		private final double startingOriginX_;
		private final double startingOriginY_;
		private final double basePointY_;
		private final double basePointX_;
		private final PolygonPeer parent_;

		/**
		 * Anchor and dragged point as local offsets: (world - origin) / scale on each axis, with
		 * no rotation applied.
		 */
		private final double fixedRotX_;
		private final double fixedRotY_;
		private final double basePointRotX_;
		private final double basePointRotY_;

		/**
		 *
		 * @param fixedX World X for the point that will not be scaled
		 * @param fixedY
		 * @param basePointX
		 * @param basePointY
		 * @param parent
		 */
		public FixedPointScaler(double fixedX, double fixedY, double basePointX, double basePointY, PolygonPeer parent) {
			fixedX_ = fixedX;
			fixedY_ = fixedY;
			basePointX_ = basePointX;
			basePointY_ = basePointY;
			parent_ = parent;

			// Example: origin (0,0), scale (1,1), fixed (10,10) and base (20,20) give fixedRot
			// (10,10) and basePointRot (20,20).
			FXPolygonData rd = parent.relatedData_;
			startingOriginX_ = rd.getOriginXValue();
			startingOriginY_ = rd.getOriginYValue();
			startingScaleX_ = rd.getXScaleValue();
			startingScaleY_ = rd.getYScaleValue();

			double currentScaleX = startingScaleX_;
			double currentScaleY = startingScaleY_;
			double originY = startingOriginY_;
			double originX = startingOriginX_;

			// Scaling after rotating
			fixedRotX_ = (fixedX - originX) / currentScaleX;
			fixedRotY_ = (fixedY - originY) / currentScaleY;
			basePointRotX_ = (basePointX - originX) / currentScaleX;
			basePointRotY_ = (basePointY - originY) / currentScaleY;
		}

		@Override
		public void shiftDragByPointFX(double newX, double newY, boolean fixRatio) {
			// Turns the absolute pointer position into a delta from the starting drag point, so
			// both entry points share one calculation.
			double deltaX = newX - basePointX_;
			double deltaY = newY - basePointY_;
			shiftDragByDeltaFX(deltaX, deltaY, fixRatio);
		}

		@Override
		public void shiftDragByDeltaFX(double deltaX, double deltaY, boolean fixRatio) {
			// Each new scale makes the local distance between anchor and dragged point, multiplied
			// by the scale, equal the world distance from anchor to pointer. Continuing the
			// example, pointer (30,25) gives scaleX = (30-10)/(20-10) = 2 and scaleY = (25-10)/10
			// = 1.5.
			double newX = basePointX_ + deltaX;
			double newY = basePointY_ + deltaY;

			double currentScaleX = startingScaleX_;
			double currentScaleY = startingScaleY_;
			double originY = startingOriginY_;
			double originX = startingOriginX_;

			double newScaleX = (newX - fixedX_) / (basePointRotX_ - fixedRotX_);
			double newScaleY = (newY - fixedY_) / (basePointRotY_ - fixedRotY_);

			// Keeps a scale of exactly zero out of the data; the origin formula below multiplies
			// by these values.
			newScaleX = FXUtil.avoidZero(newScaleX);
			newScaleY = FXUtil.avoidZero(newScaleY);

			if (fixRatio) {
				// Each axis' change is taken relative to its starting scale and the larger one is
				// copied to the other axis. Example: start (1,1), new (2,1.5): ratios 2 and 1.5,
				// so scaleY becomes 2. The comparison is signed, so a flipped axis with a negative
				// ratio loses to a positive one.
				double changeRatioX = newScaleX / currentScaleX;
				double changeRatioY = newScaleY / currentScaleY;
				if (changeRatioX > changeRatioY) {
					newScaleY = currentScaleY * changeRatioX;
				} else {
					newScaleX = currentScaleX * changeRatioY;
				}
			}

			// TODO: rotate around origin, not fixed point (when rotation != 0)
			double rotX = (fixedX_ - originX) / currentScaleX;
			// These equal fixedRotX_/fixedRotY_. The new origin places the anchor's local offset,
			// times the new scale, back on the fixed point: 10 - 10 * 2 = -10, and the dragged
			// point's local 20 then maps to 20 * 2 - 10 = 30, the pointer.
			double rotY = (fixedY_ - originY) / currentScaleY;
			double newOriginX = fixedX_ - rotX * newScaleX;
			double newOriginY = fixedY_ - rotY * newScaleY;

			FXPolygonData rd = parent_.relatedData_;
			// All four values are written, committed once, and then the results are rebuilt so
			// bounds and listeners follow the drag.
			rd.setOriginXValueWithSource(newOriginX, this);
			rd.setOriginYValueWithSource(newOriginY, this);
			rd.setXScaleValueWithSource(newScaleX, this);
			rd.setYScaleValueWithSource(newScaleY, this);
			rd.commitWithSource(this);
			parent_.updateResultPositionsFX();
		}
	}

	/**
	 * A rotation class that corrects origin when in rotation around an outside pivot
	 */
	public static final class PivotRotator {

		/**
		 * Origin at creation; it is only read, never moved.
		 */
		private final OPoint<OWorld> polygonOrigin_;
		private final OPoint<OWorld> rotationPivot_;
		private final double startingAngle_;
		private final PolygonPeer parent_;
		/**
		 * Scratch point reused by each call; the snapshot is copied into it first, so
		 * polygonOrigin_ keeps its starting value across calls.
		 */
		private final OPoint<OWorld> workspace_ = new OPoint<OWorld>();

		private PivotRotator(
				OPoint<OWorld> polygonOrigin
				, OPoint<OWorld> rotationPivot
				, double startingAngle
				, PolygonPeer parent) {
			polygonOrigin_ = polygonOrigin;
			rotationPivot_ = rotationPivot;
			startingAngle_ = startingAngle;
			parent_ = parent;
		}

		public void setAngleInDegreesFX(double angle) {
			setAngleInRadiansFX(Math.toRadians(angle));
		}

		public void setAngleInRadiansFX(double angle) {
			// Example: starting angle 0.5 and angle 1.2 rotate the starting origin by 0.7 around
			// the pivot, while the stored rotation becomes the absolute 1.2.
			double angleChange = angle - startingAngle_;
			polygonOrigin_.copyTo(workspace_);
			workspace_.rotateMeAroundPivot(rotationPivot_, angleChange);
			parent_.relatedData_.setOriginXValueWithSource(workspace_.getX(), this);
			parent_.relatedData_.setOriginYValueWithSource(workspace_.getY(), this);
			parent_.relatedData_.setRotationInRadiansValueWithSource(angle, this)
				.commitWithSource(this);
			parent_.updateResultPositionsFX();
		}
	}

	public static final class PolygonOriginMover implements OriginMover {

		/**
		 * Origin when the mover was created; every shift is an offset from it.
		 */
		private final OPoint<OWorld> baseOrigin_;
		private final PolygonPeer parent_;
		private final WorldSnapManager snapManager_;

		private PolygonOriginMover(OPoint<OWorld> baseOrigin, PolygonPeer parent, WorldSnapManager snapManager) {
			baseOrigin_ = baseOrigin;
			parent_ = parent;
			snapManager_ = snapManager;
		}

		@Override
		public void shiftFromInititialFX(double deltaX, double deltaY) {
			// Example: base (100,50) and delta (5,-3) give the candidate (105,47); both snap
			// lookups receive both coordinates, and the snapped pair becomes the origin.
			double newX = baseOrigin_.getX() + deltaX;
			double newY = baseOrigin_.getY() + deltaY;
			parent_.setOriginFX(snapManager_.getSnapX(newX, newY), snapManager_.getSnapY(newX, newY));
		}
	}

	private final void fireNewBoundsFX() {
		// Position is the min corner; width and height are taken from the max corner relative to
		// the min corner. With no points both corners still hold the infinities set by the last
		// rebuild.
		boundsListenerKiosk_.fireBoundsChangedFX(
				minRealPoint_.getX(), minRealPoint_.getY(), maxRealPoint_.getMinusX(minRealPoint_), maxRealPoint_.getMinusY(minRealPoint_), this);
	}

	public OPoint<OWorld> getRealCenterOfGravity() {
		// Returns a copy, so callers cannot change the cached value; getRealCenterOfGravityTo
		// copies into caller storage instead.
		return realCenterOfGravity_.getCopy();
	}

	@Override
	public void getRealCenterOfGravityTo(OPoint<OWorld> store) {
		realCenterOfGravity_.copyTo(store);
	}

	@Override
	public double getCenterOfGravityRadius() {
		return radiusFromCenterOfGravity_;
	}

	/**
	 * Only the rotation changes; the origin stays, so the shape turns about its origin.
	 */
	public PolygonPeer setCurrentRotationInRadiansFX(double rotation) {
		relatedData_.setRotationInRadiansValueWithSource(rotation, this)
		.commitWithSource(this);
		updateResultPositionsFX();
		return this;
	}

	public PolygonPeer setCurrentRotationInDegreesFX(double rotation) {
		return setCurrentRotationInRadiansFX(Math.toRadians(rotation));
	}

	/**
	 * Sets the origin only; scale, rotation and base coordinates stay, so the whole shape moves
	 * with it.
	 */
	public PolygonPeer setOriginFX(double newX, double newY) {
		relatedData_
			.setOriginXValueWithSource(newX, this)
			.setOriginYValueWithSource(newY, this)
			.commit();
		updateResultPositionsFX();
		return this;
	}

	public PolygonPeer setScaleFX(double xScale, double yScale) {
		relatedData_
			.setXScaleValueWithSource(xScale, this)
			.setYScaleValueWithSource(yScale, this)
			.commit();
		updateResultPositionsFX();
		return this;
	}

	/**
	 * Arguments pass to setAllValues as origin X, origin Y, rotation, X scale, Y scale; one
	 * commit, then one rebuild.
	 */
	public PolygonPeer setAllFX(
			double newOriginX
			, double newOriginY
			, double rotationInRadians
			, double xScale
			, double yScale) {
		relatedData_
			.setAllValues(newOriginX, newOriginY
				, rotationInRadians, xScale, yScale)
			.commit()
			;
		updateResultPositionsFX();
		return this;
	}

	public void addNewPoint(OPoint<OWorld> point) {
		// Takes world coordinates and appends the point, since no predecessor is given.
		addNewPoint(point.getX(), point.getY(), null);
	}

	/**
	 * Returns min real X if X scaling is positive, and max real X if scaling is negative
	 */
	@Override
	public double getScaleAdjustedWorldLeft() {
		// Example: min X 0, max X 50 and X scale -1 give 50. A scale of exactly 0 takes the
		// negative branch.
		return relatedData_.getXScaleValue() > 0.0 ? minRealPoint_.getX() : maxRealPoint_.getX();
	}

	/**
	 * Returns min real Y if Y scaling is positive, and max real Y if scaling is negative
	 */
	@Override
	public double getScaleAdjustedWorldMinY() {
		return relatedData_.getYScaleValue() > 0.0 ? minRealPoint_.getY() : maxRealPoint_.getY();
	}

	@Override
	public double getScaleAdjustedWorldWidth() {
		// With a non-positive X scale the width comes out negative: min 0, max 50 gives -50.
		return relatedData_.getXScaleValue() > 0.0 ?
				maxRealPoint_.getX() - minRealPoint_.getX()
				: minRealPoint_.getX() - maxRealPoint_.getX();
	}

	@Override
	public double getScaleAdjustedWorldHeight() {
		return relatedData_.getYScaleValue() > 0.0 ?
				maxRealPoint_.getY() - minRealPoint_.getY()
				: minRealPoint_.getY() - maxRealPoint_.getY();
	}

	/**
	 * Uses the result positions as they stand; no rebuild happens first.
	 */
	public final Double[] generateViewPoints(WorldViewConverter viewConverter) {
		FXPolyPointData [] points = relatedData_.getPoints(false);
		return rebuildViewPoints(points, viewConverter);
	}

	/**
	 * Same conversion into a reusable primitive array; see the reuse rule below.
	 */
	public final double[] generateViewPoints(WorldViewConverter viewConverter, double [] oldPointsOrNull) {
		FXPolyPointData [] points = relatedData_.getPoints(false);
		return rebuildViewPoints(points, viewConverter, oldPointsOrNull);
	}

	public final Double[] rebuildViewPointsX(WorldViewConverter viewConverter) {
		// Rebuilds the results (firing listeners) before converting, unlike generateViewPoints.
		FXPolyPointData [] pointsData = updateResultPositionsFX();
		return rebuildViewPoints(pointsData, viewConverter);
	}

	/**
	 * The result holds 2 * size entries; each point peer writes its pair at index and returns the
	 * next free index.
	 */
	private static final Double[] rebuildViewPoints(final FXPolyPointData[] points, WorldViewConverter viewConverter) {
		int size = points.length;
		Double[] result = new Double[size * 2];
		int index = 0;
		for(int i = 0; i < size; i++) {
			PolyPointPeer p = points[i].getRelatedPointPeer();
			index = p.fillOutPoints(index, result, viewConverter);
		}
		return result;
	}

	private static final double[] rebuildViewPoints(final FXPolyPointData[] points, WorldViewConverter viewConverter
			, double[] oldPointsOrNull) {
		int size = points.length;
		// The old array is reused when it holds at least 2 * size entries and may be longer;
		// entries past that keep older values, so readers should use the point count. Example: old
		// length 10 and 3 points reuse the array and leave entries 6 to 9 as they were.
		double[] result = (oldPointsOrNull != null && oldPointsOrNull.length >= size * 2
				? oldPointsOrNull
				: new double[size * 2]);
		int index = 0;
		for(int i = 0; i < size; i++) {
			PolyPointPeer p = points[i].getRelatedPointPeer();
			index = p.fillOutPointsD(index, result, viewConverter);
		}
		return result;
	}

	/**
	 * Same reuse rule; pairs are world positions written by each point peer.
	 */
	private static final double[] rebuildWorldPoints(final FXPolyPointData[] points, double[] oldPointsOrNull) {
		int size = points.length;
		double[] result = (oldPointsOrNull != null && oldPointsOrNull.length >= size * 2
				? oldPointsOrNull
				: new double[size * 2]);
		int index = 0;
		for(int i = 0; i < size; i++) {
			PolyPointPeer p = points[i].getRelatedPointPeer();
			index = p.fillOutPointsWorld(index, result);
		}
		return result;
	}

	/**
	 * Same reuse rule; pairs are the stored base values, before rotation, scale or origin are
	 * applied.
	 */
	private static final double[] rebuildPointsRaw(final FXPolyPointData[] points, double[] oldPointsOrNull) {
		int size = points.length;
		double[] result = (oldPointsOrNull != null && oldPointsOrNull.length >= size * 2
				? oldPointsOrNull
						: new double[size * 2]);
		int index = 0;
		for(int i = 0; i < size; i++) {
			FXPolyPointData p = points[i];
			result[index++] = p.getBaseXValue();
			result[index++] = p.getBaseYValue();
		}
		return result;
	}

	/**
	 * The bounds getters read the raw min/max corners whatever the scale sign, unlike getLeftX and
	 * the getScaleAdjusted* methods.
	 */
	public double getBoundsWorldLeft() {
		return minRealPoint_.getX();
	}

	public double getBoundsWorldTop() {
		return minRealPoint_.getY();
	}

	public double getBoundsWorldRight() {
		return maxRealPoint_.getX();
	}

	public double getBoundsWorldBottom() {
		return maxRealPoint_.getY();
	}

	public double getBoundsWorldWidth() {
		return maxRealPoint_.getX() - minRealPoint_.getX();
	}

	public double getBoundsWorldHeight() {
		return maxRealPoint_.getY() - minRealPoint_.getY();
	}

	/**
	 * The midpoint of the real world bounds
	 */
	public OPoint<OWorld> createCenter() {
		// Midpoint of the bounds corners, which can differ from the center of gravity.
		return minRealPoint_.getMidPoint(maxRealPoint_);
	}

	/**
	 * Use actual average point placement for center of mass (which may or may not be close to bounds center)
	 * @return The actual X,Y center of gravity
	 */
	@Override
	public OPoint<OWorld> createCenterOfGravity() {
		// Computed fresh from the point results rather than read from the cached field. Example:
		// (0,0), (10,0) and (0,10) give (10/3, 10/3). With no points this divides 0.0 by 0 and
		// yields NaN coordinates.
		FXPolyPointData [] points = relatedData_.getPoints(false);
		int size = points.length;
		double totalX = 0;
		double totalY = 0;
		for(int i = 0; i < size; i++) {
			PolyPointPeer p = points[i].getRelatedPointPeer();
			totalX += p.getResultWorldX();
			totalY += p.getResultWorldY();
		}
		return new OPoint<OWorld>(totalX / size, totalY / size);
	}

	public void dumpPoints() {
		FXPolyPointData [] points = relatedData_.getPoints(false);
		// Prints the count and then each result world position in point order.
		Debug.println("Points:", points.length);
		for(int i = 0; i < points.length; i++) {
			FXPolyPointData p = points[i];
			PolyPointPeer pp = p.getRelatedPointPeer();
			Debug.println("Point at:", pp.getResultWorldX(), "  ", pp.getResultWorldY());
		}
	}

	/**
	 * Scale around fixed point (used in drawer), can be negative or positive
	 * @param fixed
	 * @param newScaleX
	 * @param newScaleY
	 */
	public PolygonPeer scaleAroundFX(OPoint<OWorld> fixed, double newScaleX, double newScaleY) {
		return scaleAroundFX(fixed.getX(), fixed.getY(), newScaleX, newScaleY);
	}

	/**
	 * Scale around fixed X,Y (used in drawer), can be negative or positive
	 * @param fixedX
	 * @param fixedY
	 * @param newScaleX
	 * @param newScaleY
	 */
	public PolygonPeer scaleAroundFX(double fixedX, double fixedY, double newScaleX, double newScaleY) {

		// Zero is kept out of the new scales before they are used as factors below.
		newScaleX = FXUtil.avoidZero(newScaleX);
		newScaleY = FXUtil.avoidZero(newScaleY);
		double currentScaleX = relatedData_.getXScaleValue();
		double currentScaleY = relatedData_.getYScaleValue();
		double originY = relatedData_.getOriginYValue();
		double originX = relatedData_.getOriginXValue();

		if (currentScaleX == 0) Debug.println("Zero scale!");
		// TODO: calculate corrected origin with rotation
		if (newScaleX < 0 && currentScaleX > 0 || newScaleX > 0 && currentScaleX < 0) {
			double adjustedOriginX = (fixedX - originX) * newScaleX / currentScaleX + originX;
		}
		// The origin's offset from the fixed point is multiplied by the scale ratio. Example:
		// origin 10, fixed 0, scale 1 to 2 gives origin 20; scale 1 to -1 gives -10, mirroring the
		// shape about the fixed point.
		double newOriginX = (originX - fixedX) * newScaleX / currentScaleX + fixedX;
		double newOriginY =  (originY - fixedY) * newScaleY / currentScaleY + fixedY;

		// Four values written, one commit, then a rebuild so bounds and listeners follow.
		relatedData_.setOriginXValueWithSource(newOriginX, this);
		relatedData_.setOriginYValueWithSource(newOriginY, this);
		relatedData_.setXScaleValueWithSource(newScaleX, this);
		relatedData_.setYScaleValueWithSource(newScaleY, this);
		relatedData_.commitWithSource(this);
		updateResultPositionsFX();

		return this;
	}


	/**
	 * Returns the cached field itself, not a copy; changes by the caller alter the bounds until
	 * the next rebuild overwrites them.
	 */
	public OPoint<OWorld> getMinRealPoint() {
		return minRealPoint_;
	}

	public OPoint<OWorld> getMaxRealPoint() {
		return maxRealPoint_;
	}

	@Override
	public double getMaximumY() {
		// These four getters follow the scale sign: with a negative Y scale the maximum Y is the
		// min corner's Y.
		return relatedData_.getYScaleValue() > 0 ? maxRealPoint_.getY() : minRealPoint_.getY();
	}

	@Override
	public double getMinimumY() {
		return relatedData_.getYScaleValue() > 0 ? minRealPoint_.getY() : maxRealPoint_.getY();
	}

	@Override
	public double getLeftX() {
		return relatedData_.getXScaleValue() > 0 ? minRealPoint_.getX() : maxRealPoint_.getX();
	}

	@Override
	public double getRightX() {
		return relatedData_.getXScaleValue() > 0 ? maxRealPoint_.getX() : minRealPoint_.getX();
	}

	@Override
	public double getMidX() {
		// Midpoints do not depend on scale sign.
		return (minRealPoint_.getX() + maxRealPoint_.getX()) / 2.0;
	}

	@Override
	public double getMidY() {
		return (minRealPoint_.getY() + maxRealPoint_.getY()) / 2.0;
	}

	/**
	 * Each point peer is asked to recompute its base coordinates from the data's current values.
	 */
	private final void recalculatePointBasesFX() {
		FXPolyPointData [] points = relatedData_.getPoints(false);
		int size = points.length;
		for(int i = 0; i < size; i++) {
			points[i].getRelatedPointPeer().parentRequestsBaseRecalculate();
		}
	}

	/**
	 * Change scale but fix points so that they stay in place graphically
	 */
	private final void alterScaleFixPointsFX(double newScaleX, double newScaleY) {
		// New scales are set before the point bases are recomputed and committed last; results are
		// not rebuilt here.
		relatedData_.setXScaleValueWithSource(newScaleX, this);
		relatedData_.setYScaleValueWithSource(newScaleY, this);
		recalculatePointBasesFX();
		relatedData_.commitWithSource(this);
	}

	/**
	 * By an arbitrary amount, no bounds applied
	 * @param dx
	 * @param dy
	 */
	@Override
	public final void shiftPoints(double dx, double dy) {
		// Only the origin moves; base coordinates stay, so every point shifts by the same world
		// offset whatever the scale or rotation. Results are rebuilt before the commit.
		relatedData_.setOriginXValueWithSource(relatedData_.getOriginXValue() + dx, this);
		relatedData_.setOriginYValueWithSource(relatedData_.getOriginYValue() + dy, this);
		updateResultPositionsFX();
		relatedData_.commitWithSource(this);
	}

	/**
	 * Shift so that the center of gravity moves to the given position
	 * @param newX
	 * @param newY
	 */
	public final void shiftCOG(double newX, double newY) {
		// Uses the center of gravity cached by the last rebuild. Example: COG (5,5) and target
		// (8,1) shift by (3,-4).
		double dx = newX - realCenterOfGravity_.getX();
		double dy = newY - realCenterOfGravity_.getY();
		shiftPoints(dx, dy);
	}

	/**
	 * The vector from origin to pivot is rotated by the angle change and the new origin is the
	 * pivot minus that vector. Example: origin (0,0), pivot (10,0), change pi: the vector (10,0)
	 * becomes (-10,0), so the origin moves to (20,0). Scales are written back unchanged.
	 */
	private void setRotatedAroundInRadiansFXScaleFirst(OPoint<OWorld> fixedPivot, double rotation) {
		double angleChange = rotation - relatedData_.getRotationInRadiansValue();
		OPoint<OWorld> myOrigin = new OPoint<OWorld>(relatedData_.getOriginXValue(), relatedData_.getOriginYValue());
		OVector<OWorld> pivotBase = myOrigin.vectorTo(fixedPivot);
		double xScaleValue = relatedData_.getXScaleValue();
		double yScaleValue = relatedData_.getYScaleValue();
		OVector<OWorld> scaleVector = new OVector<OWorld>(xScaleValue, yScaleValue);
		pivotBase.rotateBy(angleChange);
		OPoint<OWorld> newOrigin = fixedPivot.getSubtracted(pivotBase);
		relatedData_.setOriginXValueWithSource(newOrigin.getX(), this);
		relatedData_.setOriginYValueWithSource(newOrigin.getY(), this);
		relatedData_.setXScaleValueWithSource(scaleVector.getDX(), this);
		relatedData_.setYScaleValueWithSource(scaleVector.getDY(), this);
		relatedData_.setRotationInRadiansValueWithSource(rotation, this)
			.commitWithSource(this);
		updateResultPositionsFX();
	}

	private void setRotatedAroundInRadiansScaleLastFX(OPoint<OWorld> fixedPivot, double rotation) {
		// In the scale-last mapping a rotation followed by unequal X/Y scales does not turn the
		// shape rigidly, so unequal scales are first set to (1,1) with the point bases recomputed.
		// Equal scales other than 1, such as (2,2), are kept.
		if (relatedData_.getXScaleValue() != relatedData_.getYScaleValue()) {
			alterScaleFixPointsFX(1.0, 1.0);
		}
		double angleChange = rotation - relatedData_.getRotationInRadiansValue();
		OPoint<OWorld> myOrigin = new OPoint<OWorld>(relatedData_.getOriginXValue(), relatedData_.getOriginYValue());
		OVector<OWorld> pivotBase = myOrigin.vectorTo(fixedPivot);
		double xScaleValue = relatedData_.getXScaleValue();
		double yScaleValue = relatedData_.getYScaleValue();
		OVector<OWorld> scaleVector = new OVector<OWorld>(xScaleValue, yScaleValue);
		// Dividing by the scales, rotating, then multiplying back; with equal scales the divide
		// and multiply cancel. Example: scales (2,2), vector (10,0), change pi: (5,0), then
		// (-5,0), then (-10,0).
		pivotBase.divideBy(xScaleValue, yScaleValue);
		pivotBase.rotateBy(angleChange);
		pivotBase.scaleBy(scaleVector.getDX(), scaleVector.getDY());
		OPoint<OWorld> newOrigin = fixedPivot.getSubtracted(pivotBase);
		relatedData_.setOriginXValueWithSource(newOrigin.getX(), this);
		relatedData_.setOriginYValueWithSource(newOrigin.getY(), this);
		relatedData_.setXScaleValueWithSource(scaleVector.getDX(), this);
		relatedData_.setYScaleValueWithSource(scaleVector.getDY(), this);
		relatedData_.setRotationInRadiansValueWithSource(rotation, this)
			.commitWithSource(this);
		updateResultPositionsFX();
	}

	/**
	 * Rotate around altPivot and assign new rotation before scale (shift may occur to keep rotation around fixed point)
	 * @param altPivot
	 * @param rotation
	 */
	public PolygonPeer setRotatedAroundInDegreesFX(OPoint<OWorld> altPivot, double rotation) {
		return setRotatedAroundInRadiansFX(altPivot, Math.toRadians(rotation));
	}

	/**
	 * Rotate around altPivot and assign new rotation before scale (shift may occur to keep rotation around fixed point)
	 * @param altPivot
	 * @param rotation
	 */
	@Override
	public PolygonPeer setRotatedAroundInRadiansFX(OPoint<OWorld> altPivot, double rotation) {
		// The public pivot rotations all use the scale-last variant.
		setRotatedAroundInRadiansScaleLastFX(altPivot, rotation);
		return this;
	}

	/**
	 * Rotate around center of gravity and assign new rotation before scale (shift may occur to keep rotation around fixed point)
	 * @param rotation
	 */
	@Override
	public PolygonPeer setRotatedAroundCOGInDegreesFX(double rotation) {
		// The pivot is the cached center of gravity from the last rebuild, read before the
		// rotation changes it.
		return setRotatedAroundInRadiansFX(realCenterOfGravity_, Math.toRadians(rotation));
	}

	public PolygonPeer scaleAroundFX(OPoint<OWorld> fixed, OPoint<OWorld> dragPoint, OVector<OWorld> delta) {
		return scaleAroundFX(fixed.getX(), fixed.getY(), dragPoint.getX(), dragPoint.getY(), delta.getDX(), delta.getDY());
	}

	/**
	 * Each delta is turned into a scale change relative to the drag distance and added to the
	 * current scale. Example: fixed 0, drag 50, delta 10 gives +0.2, so scale 1 becomes 1.2.
	 */
	public PolygonPeer scaleAroundFX(double fixedX, double fixedY, double dragX, double dragY, double deltaX, double deltaY) {
			double currentScaleX = relatedData_.getXScaleValue();
			double currentScaleY = relatedData_.getYScaleValue();
			double scaleAdjustX = deltaX / (dragX - fixedX);
			double scaleAdjustY = deltaY / (dragY - fixedY);
			return scaleAroundXFX(fixedX, fixedY, currentScaleX + scaleAdjustX, currentScaleY + scaleAdjustY);
	}

	public PolygonPeer scaleAroundXFX(OPoint<OWorld> fixed, double newScaleX, double newScaleY) {
		return scaleAroundXFX(fixed.getX(), fixed.getY(), newScaleX, newScaleY);
	}

	public PolygonPeer scaleAroundXFX(double fixedX, double fixedY, double newScaleX, double newScaleY) {
			// Same origin formula as FixedPointScaler. Only the data is committed: the cached
			// bounds, center of gravity and radius and the listeners are left as they were until
			// the next updateResultPositionsFX call.
			newScaleX = FXUtil.avoidZero(newScaleX);
			newScaleY = FXUtil.avoidZero(newScaleY);
			double currentScaleX = relatedData_.getXScaleValue();
			double currentScaleY = relatedData_.getYScaleValue();

			// TODO: Calculate correct origin values for rotation
			double originY = relatedData_.getOriginYValue();
			double originX = relatedData_.getOriginXValue();
			double rotX = (fixedX - originX) / currentScaleX;
			double rotY = (fixedY - originY) / currentScaleY;
			// Example: origin 10, fixed 0, scale 1 gives rotX -10; new scale 2 places the origin
			// at 0 - (-10) * 2 = 20.
			double newOriginX = fixedX - rotX * newScaleX;
			double newOriginY = fixedY - rotY * newScaleY;

			relatedData_.setOriginXValueWithSource(newOriginX, this);
			relatedData_.setOriginYValueWithSource(newOriginY, this);
			relatedData_.setXScaleValueWithSource(newScaleX, this);
			relatedData_.setYScaleValueWithSource(newScaleY, this);
			relatedData_.commitWithSource(this);

			return this;
	}

	/**
	 * Forwards the point's coordinates; sizes are world bounds sizes.
	 */
	public PolygonPeer setRealBoundsSizeAroundFX(OPoint<OWorld> fixed, double newWidth, double newHeight) {
		return setRealBoundsSizeAroundFX(fixed.getX(), fixed.getY(), newWidth, newHeight);
	}

	public PolygonPeer setRealBoundsSizeAroundCOGFX(double newWidth, double newHeight) {
		// Resizes about the center of gravity cached by the last rebuild.
		return setRealBoundsSizeAroundFX(realCenterOfGravity_.getX(), realCenterOfGravity_.getY(), newWidth, newHeight);
	}

	public PolygonPeer setRealBoundsWidthAroundCOGFX(double newWidth) {
		// Passes the current height so only the width changes.
		return setRealBoundsSizeAroundFX(realCenterOfGravity_.getX(), realCenterOfGravity_.getY(), newWidth, getBoundsWorldHeight());
	}

	public PolygonPeer setRealBoundsHeightAroundCOGFX(double newHeight) {
		// Passes the current width so only the height changes.
		return setRealBoundsSizeAroundFX(realCenterOfGravity_.getX(), realCenterOfGravity_.getY(), getBoundsWorldWidth(), newHeight);
	}

	public PolygonPeer setRealBoundsSizeAroundFX(double fixedX, double fixedY, double newWidth, double newHeight) {
		double currentWidth = getBoundsWorldWidth();
		double currentHeight = getBoundsWorldHeight();
		// The ratio of new to current bounds size multiplies the current scale. Example: width 100
		// to 150 gives 1.5, so X scale 2 becomes 3; the origin is then moved with the same
		// fixed-point formula as scaleAroundXFX.
		double scaleAdjustWidth = newWidth / currentWidth;
		double scaleAdjustHeight = newHeight / currentHeight;

		double currentScaleX = relatedData_.getXScaleValue();
		double currentScaleY = relatedData_.getYScaleValue();
		// TODO: Calculate correct origin values for rotation
		double originY = relatedData_.getOriginYValue();
		double originX = relatedData_.getOriginXValue();
		double newScaleX = currentScaleX * scaleAdjustWidth;
		double newScaleY = currentScaleY * scaleAdjustHeight;

		double rotX = (fixedX - originX) / currentScaleX;
		double rotY = (fixedY - originY) / currentScaleY;
		double newOriginX = fixedX - rotX * newScaleX;
		double newOriginY = fixedY - rotY * newScaleY;

		relatedData_.setOriginXValueWithSource(newOriginX, this);
		relatedData_.setOriginYValueWithSource(newOriginY, this);
		relatedData_.setXScaleValueWithSource(newScaleX, this);
		relatedData_.setYScaleValueWithSource(newScaleY, this);
		relatedData_.commitWithSource(this);

		// Unlike scaleAroundXFX, this rebuilds results and fires listeners.
		updateResultPositionsFX();
		return this;
	}

	/**
	 * Returns the result world X,Y pairs of all points
	 */
	public double[] generalPolygonRealPoints() {
		FXPolyPointData[] points = relatedData_.getPoints(false);
		// A new array of 2 * count entries each call, filled in point order.
		double[] result = new double[points.length * 2];
		int index = 0;
		for(FXPolyPointData p : points) {
			PolyPointPeer peer = p.getRelatedPointPeer();
			result[index++] = peer.getResultWorldX();
			result[index++] = peer.getResultWorldY();
		}
		return result;
	}

	/**
	 * Returns the result world X,Y pairs of all points, converted by the given converter
	 */
	public double[] generalPolygonRealPoints(WorldConverter<ORaster> converter) {
		// Each result coordinate passes through the converter axis by axis; the array is newly
		// allocated.
		FXPolyPointData[] points = relatedData_.getPoints(false);
		double[] result = new double[points.length * 2];
		int index = 0;
		for(FXPolyPointData p : points) {
			PolyPointPeer peer = p.getRelatedPointPeer();
			result[index++] = converter.getTargetX(peer.getResultWorldX());
			result[index++] = converter.getTargetY(peer.getResultWorldY());
		}
		return result;
	}

	/**
	 * Returns world coordinates
	 */
	public double[] generalPolygonWorldPoints() {
		// Builds the same pairs as generalPolygonRealPoints.
		FXPolyPointData[] points = relatedData_.getPoints(false);
		double[] result = new double[points.length * 2];
		int index = 0;
		for(FXPolyPointData p : points) {
			PolyPointPeer peer = p.getRelatedPointPeer();
			result[index++] = peer.getResultWorldX();
			result[index++] = peer.getResultWorldY();
		}
		return result;
	}

	/**
	 * Rebuild the result world positions of all points, the bounds and the center of gravity,
	 * then notify listeners
	 */
	private final FXPolyPointData[] updateResultPositionsFX() {
		// The min/max corners start at +/- infinity so the first point sets them and each further
		// point can only widen them; the center of gravity starts at (0,0) as a running sum.
		FXPolyPointData[] points = relatedData_.getPoints(false);
		int size = points.length;
		minRealPoint_.setToPositiveInfinity();
		maxRealPoint_.setToNegativeInfinity();
		double polygonOriginX = relatedData_.getOriginXValue();
		double polygonOriginY = relatedData_.getOriginYValue();
		realCenterOfGravity_.set(0, 0);
		for(int i = 0; i < size; i++) {
			PolyPointPeer p = points[i].getRelatedPointPeer();
			// Each point peer rebuilds its result from the data and the origin passed in, and
			// updates the corners and the sum it is given.
			p.rebuildResultFromData(minRealPoint_, maxRealPoint_, polygonOriginX, polygonOriginY, realCenterOfGravity_);
		}
		// Turns the sum into the mean; with no points the loop never ran and the corners stay at
		// their infinities.
		realCenterOfGravity_.divide(size);
		// Squared distances are compared and only the largest is square-rooted. Example: points at
		// distance 3 and 5 from the mean give radius 5.
		double maxDistanceSquared = 0;
		for(int i = 0; i < size; i++) {
			PolyPointPeer p = points[i].getRelatedPointPeer();
			double distanceSquared = p.getRealDistanceSquaredTo(realCenterOfGravity_);
			if (distanceSquared > maxDistanceSquared) {
				maxDistanceSquared = distanceSquared;
			}
		}
		radiusFromCenterOfGravity_ = Math.sqrt(maxDistanceSquared);
		// Bounds listeners are notified before points listeners; both see the finished corners,
		// center and radius.
		fireNewBoundsFX();
		firePointsChangedFX();
		return points;
	}

	private final void firePointsChangedFX() {
		generalListenerKiosk_.fireRealPointsChanged(this);
	}

	public PolyPointPeer addNewPoint(double worldX, double worldY) {
		return addNewPoint(worldX, worldY, null);
	}

	public PolyPointPeer addNewPoint(double worldX, double worldY, FXPolyPointData toAddAfterMaybeNull) {
		// Inverse of the scale-last mapping: subtract the origin, divide by the scales, then
		// rotate by the negated rotation. Example: origin (10,0), scales (2,2), rotation pi/2:
		// world (10,4) becomes (0,2), then base (2,0). The new point peer is placed after
		// toAddAfterMaybeNull when one is given.
		double polygonOriginX = relatedData_.getOriginXValue();
		double polygonOriginY = relatedData_.getOriginYValue();
		worldX = (worldX - polygonOriginX) / relatedData_.getXScaleValue();
		worldY = (worldY - polygonOriginY) / relatedData_.getYScaleValue();
		double rotationInRadiansValue = relatedData_.getRotationInRadiansValue();
		double sinAngle = Math.sin(-rotationInRadiansValue);
		double cosAngle = Math.cos(-rotationInRadiansValue);
		double x = worldX * cosAngle - worldY * sinAngle;
		double y = worldX * sinAngle + worldY * cosAngle;
		return new PolyPointPeer(x, y, relatedData_, toAddAfterMaybeNull, this);
	}

	@Override
	public OPoint<OWorld> generateMaxYLeft() {
		// Corner points built from the scale-sign-aware getters, so with a negative X scale "left"
		// is the max X.
		return new OPoint<OWorld>(getLeftX(), getMaximumY());
	}

	@Override
	public OPoint<OWorld> generateMinYLeft() {
		return new OPoint<OWorld>(getLeftX(), getMinimumY());
	}

	@Override
	public OPoint<OWorld> generateMaxYRight() {
		return new OPoint<OWorld>(getRightX(), getMaximumY());
	}

	@Override
	public OPoint<OWorld> generateMinYRight() {
		return new OPoint<OWorld>(getRightX(), getMinimumY());
	}

	/**
	 * North pairs the bounds mid X with getMinimumY, and south with getMaximumY.
	 */
	public OPoint<OWorld> generateNorth() {
		return new OPoint<OWorld>(getMidX(), getMinimumY());
	}

	public OPoint<OWorld> generateSouth() {
		return new OPoint<OWorld>(getMidX(), getMaximumY());
	}

	/**
	 * This uses getRightX, which follows the sign of the X scale.
	 */
	public OPoint<OWorld> generateEast() {
		return new OPoint<OWorld>(getRightX(), getMidY());
	}

	public OPoint<OWorld> generateWest() {
		return new OPoint<OWorld>(getLeftX(), getMidY());
	}

	public final OPoint<OWorld> getRealPosition(double baseX, double baseY) {
		// Uses the data's current origin, scales and rotation.
		return getRealPosition(baseX, baseY, relatedData_.getOriginXValue(), relatedData_.getOriginYValue()
				, relatedData_.getXScaleValue(), relatedData_.getYScaleValue()
				, relatedData_.getRotationInRadiansValue());
	}

	public static final void getRealPositionTo(OPoint<OWorld> target, double baseX, double baseY, double originX, double originY
			, double xScale, double yScale, double rotationInRadians) {
		// The general static mapping is the scale-last one.
		getRealPositionToScaleLast(target, baseX, baseY, originX, originY, xScale, yScale, rotationInRadians);
	}

	public final void getBaseFromReal(double resultWorldX, double resultWorldY, OPoint<OWorld> basePointStore) {
		// The inverse used here is scale-last too, matching getRealPositionTo.
		getBaseFromRealScaleLast(resultWorldX, resultWorldY, basePointStore);
	}

	public static final void getRealPositionToScaleFirst(OPoint<OWorld> target, double baseX, double baseY, double originX, double originY
			, double xScale, double yScale, double rotationInRadians) {
		// Scale first: base coordinates are multiplied by the scales, rotated, then offset by the
		// origin.
		double sinAngle = Math.sin(rotationInRadians);
		double cosAngle = Math.cos(rotationInRadians);
		baseX *= xScale;
		baseY *= yScale;
		double x = baseX * cosAngle - baseY * sinAngle;
		double y = baseX * sinAngle + baseY * cosAngle;
		target.set(x + originX, y + originY);
	}

	public final void getBaseFromRealScaleFirst(double resultWorldX, double resultWorldY, OPoint<OWorld> basePointStore) {
		// Inverse of the scale-first mapping: subtract the origin, rotate by the negated rotation,
		// then divide by the scales.
		double originX = relatedData_.getOriginXValue();
		double originY = relatedData_.getOriginYValue();
		double adjustedWorldX = resultWorldX - originX;
		double adjustedWorldY = resultWorldY - originY;
		double rotation = -relatedData_.getRotationInRadiansValue();
		double sinAngle = Math.sin(rotation);
		double cosAngle = Math.cos(rotation);
		double xScale = relatedData_.getXScaleValue();
		double yScale = relatedData_.getYScaleValue();
		basePointStore.set((adjustedWorldX * cosAngle - adjustedWorldY * sinAngle) / xScale
				, (adjustedWorldX * sinAngle + adjustedWorldY * cosAngle) / yScale);
	}

	/// End scale first

	public final void getRealPositionTo(
			OPoint<OWorld> target
			, double baseX
			, double baseY
			) {
		getRealPositionTo(
				target
				, baseX
				, baseY
				, relatedData_.getOriginXValue()
				, relatedData_.getOriginYValue()
				, relatedData_.getXScaleValue()
				, relatedData_.getYScaleValue()
				, relatedData_.getRotationInRadiansValue()
				);
	}


	public static final OPoint<OWorld> getRealPosition(
			double baseX
			, double baseY
			, double originX
			, double originY
			, double xScale
			, double yScale
			, double rotationInRadians
			) {
		OPoint<OWorld> result = new OPoint<OWorld>();
		getRealPositionTo(result, baseX, baseY, originX, originY, xScale, yScale, rotationInRadians);
		return result;
	}

	// Rotates the base point, then scales it and offsets it by the origin
	private static final void getRealPositionToScaleLast(OPoint<OWorld> target, double baseX, double baseY, double originX, double originY
			, double xScale, double yScale, double rotationInRadians) {
		// Example: base (2,0), rotation pi/2, scales (2,2), origin (10,0): rotated (0,2), scaled
		// (0,4), result (10,4).
		double sinAngle = Math.sin(rotationInRadians);
		double cosAngle = Math.cos(rotationInRadians);
		double x = baseX * cosAngle - baseY * sinAngle;
		double y = baseX * sinAngle + baseY * cosAngle;
		target.set(x * xScale + originX, y * yScale + originY);
	}

	public final void getBaseFromRealScaleLast(double resultWorldX, double resultWorldY, OPoint<OWorld> basePointStore) {
		double originX = relatedData_.getOriginXValue();
		double originY = relatedData_.getOriginYValue();
		// Inverse: subtract the origin and divide by the scales, then rotate by the negated
		// rotation; a zero scale divides by zero here.
		double adjustedWorldX = (resultWorldX - originX) / relatedData_.getXScaleValue();
		double adjustedWorldY = (resultWorldY - originY) / relatedData_.getYScaleValue();
		double rotation = -relatedData_.getRotationInRadiansValue();
		double sinAngle = Math.sin(rotation);
		double cosAngle = Math.cos(rotation);
		basePointStore.set((adjustedWorldX * cosAngle - adjustedWorldY * sinAngle)
				, (adjustedWorldX * sinAngle + adjustedWorldY * cosAngle));
	}

	void notifyPointChangedRealFX(PolyPointPeer polyPointPeer) {
		// The argument is not used; any single point change rebuilds all points, bounds and center
		// and fires both listener groups.
		updateResultPositionsFX();
	}

	public double[] getPointsXYArray(double[] pointsArrayOldOrNull) {
		// World X/Y pairs written into the caller's array when it holds at least 2 * count
		// entries, otherwise into a new one.
		return rebuildWorldPoints(relatedData_.getPoints(false), pointsArrayOldOrNull);
	}
}
