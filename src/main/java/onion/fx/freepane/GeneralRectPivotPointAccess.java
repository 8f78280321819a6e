/*
 * Holds the pivot geometry of a general rectangle and pushes it to the owning GeneralRect whenever
 * it changes. The geometry is a center, a size, a rotation, a shear, a per-axis scale and a
 * top-left angle. Most setters change fields and then call updateBaseFX. That method rebuilds the
 * rotated corner quad, gathers its world bounds, converts them to view bounds through the pane,
 * informs the parent and the linked adjuster, and may fire a values-changed event. An Adjuster
 * strategy, a no-op until one is linked, forwards visibility, bounds and drag starts to the
 * on-screen adjuster. The center can follow a FreePoint until an explicit center setter drops that
 * binding.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import onion.fx.FXStandardRectParameters;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.freepane.support.ExternalInteractionTargetI;
import onion.fx.freepane.support.PivotAdjusterTarget;
import onion.fx.freepane.support.PointShifter;
import onion.fx.freepane.support.ScaleTarget;
import onion.fx.freepane.support.ZFP_GeneralResizeObjectAdjuster;
import onion.fx.freepane.support.ZFP_PivotAdjuster;
import onion.fx.freepane.support.ZFP_PivotCornerAdjuster;
import onion.general.OPoint;
import onion.general.OQuad;
import onion.general.OQuadSide;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;
import onion.shape.WorldConverter;

import org.syrabex.onion.event.fx.event.GeneralPivotKiosk;
import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;
import org.syrabex.onion.event.fx.listeners.FreePointEventSource;
import org.syrabex.onion.event.fx.listeners.FreePointListener;
import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

final class GeneralRectPivotPointAccess implements PivotPointAccess, GeneralRect.UpdateStore, PivotAdjusterTarget, GeneralPivotEventSource {

    /**
     * Owning rectangle. It receives the computed geometry through setViaCenterPivotFX and bounds
     * notifications through boundsChangedFX.
     */
    private final GeneralRect parent_;
    /**
     * Point the center follows while bound. Null when unbound.
     */
    private FreePoint centerFree_;
    /**
     * Created lazily on the first setCenter call and reused for every later binding, so one
     * instance is both added and removed.
     */
    private FreePointListener meAsPivotListenerMaybeNull_;
    private final OPoint<OWorld> currentCenter_;
    private final OVector<OWorld> currentSize_;
    /**
     * Scratch point overwritten on each update to hold the unrotated top-left corner (center minus
     * half the size).
     */
    private final OPoint<OWorld> workspace_;

    private double currentRotationInRadians_ = 0.0;
    /**
     * The default is a right angle, which makes gamma = (PI/2 - angle)/2 zero in the angle-based
     * code paths.
     */
    private double topLeftAngleInRadians_ = Math.PI / 2;
    /**
     * DX is the horizontal shear and DY the vertical shear. Both start at zero, and
     * setBoundsSnappedFX resets them.
     */
    private final OVector<OWorld> currentShear_;
    /**
     * Both scales start at 1. setFromFX sets them to plus or minus 1 from flip flags, and
     * rotateScaleBase mixes them as a vector.
     */
    private double horizontalScale_ = 1.0;
    private double verticalScale_ = 1.0;

    /**
     * Never null. NO_ADJUSTER stands in whenever no adjuster is linked, so callers need no null
     * checks.
     */
    private Adjuster currentAdjuster_ = NO_ADJUSTER;
    /**
     * Reset and refilled on every updateBaseFX. World bounds come from the final corners through
     * notifySpan, and view bounds are converted from them.
     */
    private final OSpan<OWorld> myWorldBounds_;
    private final OSpan<OView> myViewBounds_;
    /**
     * The four corners after shear, rotation and scale are applied, as built by setupRotatedStore.
     */
    private final OQuad<OWorld> rotatedStore_;
    private final FXFreePaneX base_;
    /**
     * Snapshot of center and size, written by markPosition.
     */
    private final OPoint<OWorld> markCenter_;
    private final OVector<OWorld> markSize_;
    private final GeneralPivotKiosk listenerKiosk_;
    /**
     * When true, shiftCurrentRotationInDegrees and setCurrentRotationInRadiansFX also rotate the
     * scale pair by the rotation delta.
     */
    private boolean autoAdjustScaleOnRotate_;
    /**
     * While false, updateBaseFX still pushes geometry but does not fire values-changed events.
     */
    private boolean isVisible_ = true;

    @Override
    public double getWidth() {
	return currentSize_.getDX();
    }

    @Override
    public double getHeight() {
	return currentSize_.getDY();
    }

    @Override
    public double getCenterX() {
	return currentCenter_.getX();
    }

    @Override
    public double getCenterY() {
	return currentCenter_.getY();
    }

    @Override
    public double getRotation() {
	return currentRotationInRadians_;
    }

    public double getHorizontalScale() {
	return horizontalScale_;
    }

    public double getVerticalScale() {
	return verticalScale_;
    }

    @Override
    public OPoint<OWorld> getCenter() {
	// Returns a copy, so a caller that mutates the result does not move this rectangle.
	return currentCenter_.getCopy();
    }

    @Override
    public OVector<OWorld> getSize() {
	return currentSize_.getCopy();
    }

    @Override
    public GeneralPivotKiosk getListenerKiosk() {
	return listenerKiosk_;
    }

    /**
     * Each call builds a new handler with its own drag target. Two handlers obtained separately
     * therefore track drags independently.
     */
    PositionAccessI getAsPositionAccess() {
	return new PositionAccessI() {

	    private ExternalInteractionTargetI externalDrag_;

	    @Override
	    public boolean beInformedClickedFX() {
		// Clicks are reported as not handled.
		return false;
	    }

	    @Override
	    public void beInformedPressedFX(Node n, MouseEvent me) {
		// Only the primary button starts a drag. The target comes from the current adjuster, and
		// NO_ADJUSTER returns NULL_TARGET rather than null, so drag and release events are
		// forwarded to it too.
		if (me.getButton() == MouseButton.PRIMARY) {
		    externalDrag_ = currentAdjuster_.startExternalDrag(n.getLayoutX(), n.getLayoutY(), me);
		}
	    }

	    @Override
	    public void beInformedDraggedFX(Node n, MouseEvent me) {
		if (externalDrag_ != null) {
		    externalDrag_.setDragged(me);
		}
	    }

	    @Override
	    public void beInformedReleasedFX(Node n, MouseEvent me) {
		if (externalDrag_ != null) {
		    externalDrag_.setReleased(me);
		    // Cleared on release, so drag events arriving without a new press are ignored.
		    externalDrag_ = null;
		}
	    }
	};
    }

    @Override
    public OPoint<OWorld> getResultTopLeft() {
	// Corners as of the last updateBaseFX. They are returned as copies and are stale until the
	// next update.
	return rotatedStore_.getTopLeft().getCopy();
    }

    @Override
    public OPoint<OWorld> getResultTopRight() {
	return rotatedStore_.getTopRight().getCopy();
    }

    @Override
    public OPoint<OWorld> getResultBottomLeft() {
	return rotatedStore_.getBottomLeft().getCopy();
    }

    @Override
    public OPoint<OWorld> getResultBottomRight() {
	return rotatedStore_.getBottomRight().getCopy();
    }

    @Override
    public PivotPointAccess setVisibleFX(boolean isVisible) {
	// The stored flag gates event firing in updateBaseFX. The same value is forwarded to the
	// adjuster and to the parent.
	isVisible_ = isVisible;
	currentAdjuster_.setVisibileFX(isVisible);
	parent_.generalSetVisibleFX(isVisible);
	return this;
    }

    /**
     * Only creates empty geometry holders and the listener kiosk. Nothing is pushed to the parent
     * until a setter or refresh runs an update.
     */
    GeneralRectPivotPointAccess(GeneralRect parent, FXFreePaneX base) {
	parent_ = parent;
	base_ = base;
	listenerKiosk_ = new GeneralPivotKiosk();
	currentCenter_ = new OPoint<>();
	markCenter_ = new OPoint<>();
	currentSize_ = new OVector<>();
	markSize_ = new OVector<>();
	currentShear_ = new OVector<OWorld>().set(0.0, 0.0);
	workspace_ = new OPoint<>();
	myWorldBounds_ = new OSpan<>();
	myViewBounds_ = new OSpan<>();
	rotatedStore_ = new OQuad<>();
    }

    @Override
    public PivotPointAccess setCenter(FreePoint point) {
	// Rebinding to the same point does nothing. Otherwise the shared listener is detached from the
	// previous point before it is added to the new one, so only one point drives the center. The
	// point must not be null, because addPointListener is called on it.
	if (centerFree_ != point) {
	    if (meAsPivotListenerMaybeNull_ == null) {
		meAsPivotListenerMaybeNull_ = new FreePointListener() {
		    @Override
		    public ListenerOption positionChanged(double newX, double newY, FreePointEventSource source) {
			// Moving the bound point recenters the rectangle and fires events, without removing
			// the binding.
			updateCenterFX(newX, newY, true);
			return ListenerOption.IS_KEEP;
		    }
		};
	    } else if (centerFree_ != null) {
		centerFree_.removePointListener(meAsPivotListenerMaybeNull_);
	    }
	    point.addPointListener(meAsPivotListenerMaybeNull_);
	    centerFree_ = point;
	}
	return this;
    }

    /**
     * Null-object adjuster. It ignores bounds, visibility and unlinking, and returns a non-null
     * drag target.
     */
    private static final Adjuster NO_ADJUSTER = new Adjuster() {

	@Override
	public ExternalInteractionTargetI startExternalDrag(double layoutX, double layoutY, MouseEvent me) {
	    return ExternalInteractionTargetI.NULL_TARGET;
	}

	@Override
	public void setViewBoundsFX(double minX, double minY, double width, double height, OPoint<OWorld> currentCenter, OQuad<OWorld> rotatedStore) {
	}

	@Override
	public void setVisibileFX(boolean isVisible) {
	}

	@Override
	public void unlinkElementFX(GeneralRectPivotPointAccess parent) {
	}
    };

    @Override
    public AdjustConnectionI linkObjectAdjusterFX() {
	// The previous adjuster is unlinked before the new handler is stored. updateBaseFX(false) then
	// pushes the current bounds to the new adjuster without firing a change event.
	currentAdjuster_.unlinkElementFX(this);
	ZFP_PivotAdjuster oa = parent_.parent_.requestMyPivotAdjuster().linkTargetFX(this, parent_.parent_);
	currentAdjuster_ = new OldPivotAdjusterHandler(oa);
	oa.setVisibleFX(true);
	updateBaseFX(false);
	return oa;
    }

    @Override
    public AdjustConnectionI linkObjectAdjusterFX(boolean allowShear) {
	currentAdjuster_.unlinkElementFX(this);
	// Same sequence as the no-argument overload. The only difference is that the shear choice is
	// passed when the adjuster is requested.
	ZFP_PivotAdjuster oa = parent_.parent_.requestMyPivotAdjuster(allowShear).linkTargetFX(this, parent_.parent_);
	currentAdjuster_ = new OldPivotAdjusterHandler(oa);
	oa.setVisibleFX(true);
	updateBaseFX(false);
	return oa;
    }

    @Override
    public PivotPointAccess linkRectCornerAdjusterFX() {
	// Same replace-then-refresh sequence for a corner adjuster, but it returns this access rather
	// than the adjuster connection.
	currentAdjuster_.unlinkElementFX(this);
	ZFP_PivotCornerAdjuster oa = parent_.parent_.requestMyCornerAdjuster().linkTarget(this, parent_.parent_);
	currentAdjuster_ = new NewPivotAdjusterHandler(oa);
	oa.setVisibleFX(true);
	updateBaseFX(false);
	return this;
    }

    @Override
    public PivotPointAccess linkGeneralResizeAdjusterFX() {
	// Links the resize adjuster through an AsScaleTarget wrapper. currentAdjuster_ is left as it
	// was, so the previous adjuster keeps receiving updates.
	ZFP_GeneralResizeObjectAdjuster oa = parent_.parent_.requestMyResizeAdjuster();
	oa.linkTargetFX(new AsScaleTarget(this), parent_.parent_);
	Thread.dumpStack();
	return this;
    }

    @Override
    public void disengageFX() {
	if (centerFree_ != null) {
	    centerFree_.removePointListener(meAsPivotListenerMaybeNull_);
	}
	currentAdjuster_.unlinkElementFX(this);
    }

    @Override
    public void adjusterUnlinkingFX(ZFP_PivotAdjuster adjuster) {
	currentAdjuster_ = NO_ADJUSTER;
    }

    @Override
    public void adjusterUnlinkingFX(ZFP_PivotCornerAdjuster adjuster) {
	currentAdjuster_ = NO_ADJUSTER;
    }

    @Override
    public void refreshLayoutFX() {
	updateBaseFX(false);
    }

    @Override
    public void updateObjectViewFX() {
	updateBaseFX(true);
    }

    /**
     * Central refresh. Spans are reset so that notifySpan gathers only this update's corners.
     * setupRotatedStore must run before the bounds are read, because it fills myWorldBounds_. The
     * parent gets the geometry first, then its bounds change, then the adjuster receives the view
     * bounds, and the event fires last and only when requested and visible.
     */
    final private void updateBaseFX(boolean fireEvent) {
	myWorldBounds_.reset();
	myViewBounds_.reset();
	Debug.println("UPDATE BASE:", currentRotationInRadians_);
	setupRotatedStore();
	final OVector<OWorld> usedSize = currentSize_;
	// Center minus half the size is the unrotated top-left corner. For example, center (10,20) and
	// size (4,6) give (8,17).
	workspace_.copyFrom(currentCenter_).sub(usedSize, 0.5);
	parent_.setViaCenterPivotFX(workspace_, usedSize, currentCenter_, currentShear_.getDX(), currentShear_.getDY(), currentRotationInRadians_, false, false, horizontalScale_, verticalScale_, this);
	final double worldBoundsX = myWorldBounds_.getMinX();
	final double worldBoundsY = myWorldBounds_.getMinY();
	final double worldBoundsWidth = myWorldBounds_.getWidth();
	final double worldBoundsHeight = myWorldBounds_.getHeight();
	// The top edge in view space is derived from the whole span, because which world edge is on
	// top depends on the pane's Y direction.
	myViewBounds_.setAsRect(
		base_.getViewXXX(worldBoundsX),
		base_.getViewTopYYY(myWorldBounds_),
		base_.getViewWidth(worldBoundsWidth),
		base_.getViewHeight(worldBoundsHeight));
	parent_.boundsChangedFX(worldBoundsX, worldBoundsY, worldBoundsWidth, worldBoundsHeight);
	currentAdjuster_.setViewBoundsFX(myViewBounds_.getMinX(), myViewBounds_.getMinY(), myViewBounds_.getWidth(), myViewBounds_.getHeight(), currentCenter_, rotatedStore_);
	if ((fireEvent) && (isVisible_)) {
	    listenerKiosk_.fireValuesChanged(currentCenter_.getX(), currentCenter_.getY(), currentRotationInRadians_, currentSize_.getDX(), currentSize_.getDY(), this);
	}
    }

    /**
     * Angle-based variant of updateBaseFX. It uses gamma = (PI/2 - topLeftAngle)/2, scales the
     * size by cos(gamma) and passes sin(gamma) and -sin(gamma) as shears. With the default PI/2,
     * gamma is 0, so the size is unchanged and the shears are zero. Unlike updateBaseFX, it fires
     * regardless of visibility.
     */
    final private void updateBaseTLAngleFX(boolean fireEvent) {
	myWorldBounds_.reset();
	myViewBounds_.reset();
	final boolean isIncreasingYUp = base_.isIncreasingYUp();
	setupRotatedStore();
	double x = (Math.PI / 2 - topLeftAngleInRadians_) / 2;
	double h = -Math.sin(x) * currentSize_.getDX() / 2;
	double w = -Math.sin(x) * currentSize_.getDY() / 2;
	// For a top-left angle of PI/3, gamma is PI/12: the size is multiplied by about 0.966 and the
	// shears are about +0.259 and -0.259.
	final OVector<OWorld> usedSize = currentSize_.getScaled(Math.cos(x));
	workspace_.copyFrom(currentCenter_).sub(usedSize, 0.5);
	parent_.setViaCenterPivotFX(workspace_, usedSize, currentCenter_, Math.sin(x), -Math.sin(x), currentRotationInRadians_, false, false, horizontalScale_, verticalScale_, this);
	final double worldBoundsX = myWorldBounds_.getMinX();
	final double worldBoundsY = myWorldBounds_.getMinY();
	final double worldBoundsWidth = myWorldBounds_.getWidth();
	final double worldBoundsHeight = myWorldBounds_.getHeight();
	myViewBounds_.setAsRect(
		base_.getViewXXX(worldBoundsX),
		base_.getViewTopYYY(myWorldBounds_),
		base_.getViewWidth(worldBoundsWidth),
		base_.getViewHeight(worldBoundsHeight));
	parent_.boundsChangedFX(worldBoundsX, worldBoundsY, worldBoundsWidth, worldBoundsHeight);
	currentAdjuster_.setViewBoundsFX(myViewBounds_.getMinX(), myViewBounds_.getMinY(), myViewBounds_.getWidth(), myViewBounds_.getHeight(), currentCenter_, rotatedStore_);
	if (fireEvent) {
	    listenerKiosk_.fireValuesChanged(currentCenter_.getX(), currentCenter_.getY(), currentRotationInRadians_, currentSize_.getDX(), currentSize_.getDY(), this);
	}
    }

    final private void updateCenterAllFX(double centerX, double centerY, double width, double height, double rotationAngleInRadians, boolean fireEvent) {
	// All three fields are set before one update, so the parent and the listeners see a single
	// consistent change.
	currentCenter_.set(centerX, centerY);
	currentRotationInRadians_ = rotationAngleInRadians;
	currentSize_.set(width, height);
	updateBaseFX(fireEvent);
    }

    /**
     * Leaves any FreePoint binding in place. It is the path the bound point's listener uses, and
     * public center setters clear the binding before calling it.
     */
    final private void updateCenterFX(double x, double y, boolean fireEvent) {
	currentCenter_.set(x, y);
	updateBaseFX(fireEvent);
    }

    /**
     * Afterwards the former point no longer moves this rectangle.
     */
    final private void removeCenterFree() {
	if (centerFree_ != null) {
	    centerFree_.removePointListener(meAsPivotListenerMaybeNull_);
	    centerFree_ = null;
	}
    }

    @Override
    public PivotPointAccess setAtCenterFX(double x, double y, boolean fireEvent) {
	// An explicit position drops the binding, since the bound point would otherwise overwrite it
	// on its next move.
	removeCenterFree();
	updateCenterFX(x, y, fireEvent);
	return this;
    }

    /**
     * Used by FixedPointScaler to change the scale and the center in one update with events.
     */
    private void setAtCenterWithScaleFX(double x, double y, double horizontalScale, double verticalScale, boolean fireEvent) {
	removeCenterFree();
	horizontalScale_ = horizontalScale;
	verticalScale_ = verticalScale;
	updateCenterFX(x, y, fireEvent);
    }

    @Override
    public PivotPointAccess setCenteredBoundsFX(double centerX, double centerY, double width, double height, double rotationAngleInRadians, boolean fireEvent) {
	removeCenterFree();
	updateCenterAllFX(centerX, centerY, width, height, rotationAngleInRadians, fireEvent);
	return this;
    }

    @Override
    public void shiftYFX(double delta, boolean fireEvent) {
	// Shifts are relative to the current center and also drop the binding.
	removeCenterFree();
	updateCenterFX(getCenterX(), getCenterY() + delta, fireEvent);
    }

    @Override
    public void shiftXFX(double delta, boolean fireEvent) {
	removeCenterFree();
	updateCenterFX(getCenterX() + delta, getCenterY(), fireEvent);
    }

    @Override
    public void shiftFX(double deltaX, double deltaY, boolean fireEvent) {
	removeCenterFree();
	updateCenterFX(getCenterX() + deltaX, getCenterY() + deltaY, fireEvent);
    }

    @Override
    public void adjustSizeFX(double deltaWidth, double deltaHeight, boolean fireEvent) {
	currentSize_.set(getWidth() + deltaWidth, getHeight() + deltaHeight);
	updateBaseFX(fireEvent);
    }

    @Override
    public PivotPointAccess setAtTopLeftFX(double x, double y, boolean fireEvent) {
	removeCenterFree();
	updateCenterFX(x + currentSize_.getDX() / 2.0, y + currentSize_.getDY() / 2.0, fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess setSizeFX(double width, double height, boolean fireEvent) {
	currentSize_.set(width, height);
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess setRotationFX(double angleInRadians, boolean fireEvent) {
	currentRotationInRadians_ = angleInRadians;
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public void refreshBounds() {
	workspace_.copyFrom(currentCenter_).sub(currentSize_, 0.5);
	parent_.refreshPivotBoundsFX(workspace_, currentSize_, currentCenter_, currentRotationInRadians_);
    }

    @Override
    public PivotPointAccess setWidthFX(double newWidth, boolean fireEvent) {
	currentSize_.setDX(newWidth);
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess setHeightFX(double newHeight, boolean fireEvent) {
	currentSize_.setDY(newHeight);
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess setRotationDegreesFX(double rotation, boolean fireEvent) {
	// The value is converted from degrees and replaces the rotation. rotateDegreesFX below adds to
	// it instead.
	currentRotationInRadians_ = Math.toRadians(rotation);
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess rotateDegreesFX(double delta, boolean fireEvent) {
	currentRotationInRadians_ += Math.toRadians(delta);
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess setBoundsFX(double x, double y, double width, double height, double rotationAngleInRadians, boolean fireEvent) {
	double midX = x + width / 2.0;
	double midY = y + height / 2.0;
	currentCenter_.set(midX, midY);
	currentSize_.set(width, height);
	currentRotationInRadians_ = rotationAngleInRadians;
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public PivotPointAccess setBoundsSnappedFX(double x, double y, double width, double height, boolean fireEvent) {
	// Negative extents are first flipped to positive: x=10 with width -4 becomes x=6 with width 4.
	if (width < 0) {
	    x += width;
	    width = -width;
	}
	if (height < 0) {
	    y += height;
	    height = -height;
	}
	currentShear_.set(0, 0);
	// Both edges are snapped separately and the size is rebuilt from them, so both edges sit on
	// the grid even if the resulting size differs from the one requested. Shear and rotation are
	// cleared; the scale is kept.
	final double maxX = base_.getSnappedWorldX(x + width);
	final double maxY = base_.getSnappedWorldY(y + height);
	final double minX = base_.getSnappedWorldX(x);
	final double minY = base_.getSnappedWorldY(y);
	final double midX = (maxX + minX) / 2.0;
	final double midY = (maxY + minY) / 2.0;
	width = maxX - minX;
	height = maxY - minY;
	currentCenter_.set(midX, midY);
	currentSize_.set(width, height);
	currentRotationInRadians_ = 0.0;
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public void setBoundsFX(OPoint<OWorld> topLeftPoint, OPoint<OWorld> endPoint, double rotationAngleInRadians, boolean fireEvent) {
	// Converts the two corners to a width and height. An end point left of or above the start
	// gives a negative size.
	setBoundsFX(topLeftPoint.getX(), topLeftPoint.getY(), endPoint.getX() - topLeftPoint.getX(), endPoint.getY() - topLeftPoint.getY(), rotationAngleInRadians, fireEvent);
    }

    public void setLowerRight(double x, double y, boolean fireEvent) {
	// The target point is rotated back by -rotation about the center into the unrotated frame. The
	// current unrotated top-left stays fixed, and the new size runs from it to that point. At
	// rotation 0, with center (5,5) and size (10,10), the target (20,12) gives size (20,12) and
	// center (10,6).
	final double reverseAngle = -currentRotationInRadians_;
	final double baseVectorX = x - currentCenter_.getX();
	final double baseVectorY = y - currentCenter_.getY();
	final double cosAngle = Math.cos(reverseAngle);
	final double sinAngle = Math.sin(reverseAngle);
	// Standard 2D rotation: x' = cos*x - sin*y and y' = sin*x + cos*y.
	final double rotVectorX = cosAngle * baseVectorX - sinAngle * baseVectorY;
	final double rotVectorY = sinAngle * baseVectorX + cosAngle * baseVectorY;
	final double adjustedRequiredRight = currentCenter_.getX() + rotVectorX;
	final double adjustedRequiredBottom = currentCenter_.getY() + rotVectorY;
	final double currentLeft = currentCenter_.getX() - currentSize_.getDX() / 2.0;
	final double currentTop = currentCenter_.getY() - currentSize_.getDY() / 2.0;
	final double newWidth = adjustedRequiredRight - currentLeft;
	final double newHeight = adjustedRequiredBottom - currentTop;
	currentCenter_.set(currentLeft + newWidth / 2, currentTop + newHeight / 2);
	currentSize_.set(newWidth, newHeight);

	updateBaseFX(fireEvent);
    }

    @Override
    public PivotPointAccess setBetweenA(OPoint<OWorld> topLeft, OPoint<OWorld> bottomRight, boolean fireEvent) {
	// The fact we talk about top, left and bottom right is irrelevant - anything is allowed.
	final double cosAngle = Math.cos(currentRotationInRadians_);
	final double sinAngle = Math.sin(currentRotationInRadians_);
	// The center becomes the midpoint. The half-diagonal, rotated back into the unrotated frame,
	// yields half the width and height, and abs() makes the order of the points irrelevant. At
	// rotation PI/2, with points (0,0) and (10,4), the delta (5,2) maps to (2,-5), so the size is
	// (4,10). The center binding is kept.
	final double midX = topLeft.getMidX(bottomRight);
	final double midY = topLeft.getMidY(bottomRight);
	final double deltaX = bottomRight.getX() - midX;
	final double deltaY = bottomRight.getY() - midY;
	final double reverseAngle = -currentRotationInRadians_;
	final double cosBackAngle = Math.cos(reverseAngle);
	final double sinBackAngle = Math.sin(reverseAngle);
	final double halfWidth = cosBackAngle * deltaX - sinBackAngle * deltaY;
	final double halfHeight = sinBackAngle * deltaX + cosBackAngle * deltaY;
	final double backCheckX = cosAngle * halfWidth - sinAngle * halfHeight;
	final double backCheckY = sinAngle * halfWidth + cosAngle * halfHeight;
	currentCenter_.set(midX, midY);
	final double newWidth = Math.abs(halfWidth * 2);
	final double newHeight = Math.abs(halfHeight * 2);
	currentSize_.set(newWidth, newHeight);
	updateBaseFX(fireEvent);
	return this;
    }

    @Override
    public void setSpanBetweenGeneralFX(double midX, double midY, OPoint<OWorld> free, boolean isLeft, boolean isTop, boolean allowNegativeSizes) {
	setSpanBetweenGeneralFX(midX, midY, free.getX(), free.getY(), isLeft, isTop, allowNegativeSizes);
    }

    /**
     * Move a placeholder corner to the specified place. The sizes adjust for the effect of rotating the shape.
     *
     * @param midX X coordinate of the center of the rectangle.
     * @param midY Y coordinate of the center of the rectangle.
     * @param freeX Free X coordinate of "first corner" - the coordinate we drag around.
     * @param freeY Free Y coordinate of "first corner" - the coordinate we drag around.
     * @param isLeft Determine if the given free point is at the left of the center on X. If not, it's to the right.
     * @param isTop Determine if the given free point is at the top of the center on Y. If not, it's at the bottom.
     * @param allowNegativeSizes Define if negative sizes are allowed. The newly calculated sizes can be negative - if the
     * points cross over, for example. If that's the case, allowNegativeSizes should be true.
     */
    public void setSpanBetweenGeneralFX(double midX, double midY, double freeX, double freeY, boolean isLeft, boolean isTop, boolean allowNegativeSizes) {
	// The drag offset is divided by the current scale so the solve works in unscaled units. A
	// scale of 2 with a point 10 to the right gives deltaX 5. A zero scale gives infinite or NaN
	// deltas.
	final double deltaX = (freeX - midX) / horizontalScale_;
	final double deltaY = (freeY - midY) / verticalScale_;
	doSetSpanBetweenWithScaleFX(midX, midY, isLeft, isTop, allowNegativeSizes, deltaX, deltaY);
    }

    @Override
    public void shiftSide(double midX, double midY, OQuadSide side, boolean allowNegativeSizes, double deltaX, double deltaY) {
	// The side midpoint offset is rotated back into the unrotated frame. Dragging TOP or BOTTOM
	// sets the height and horizontal shear; LEFT or RIGHT sets the width and vertical shear. The
	// other extent is untouched.
	final double reverseAngle = -currentRotationInRadians_;
	final double cosBackAngle = Math.cos(reverseAngle);
	final double sinBackAngle = Math.sin(reverseAngle);
	final double unrotatedDeltaX = cosBackAngle * deltaX - sinBackAngle * deltaY;
	final double unrotatedDeltaY = sinBackAngle * deltaX + cosBackAngle * deltaY;

	switch (side) {
	    case TOP:
		// For TOP, the unrotated offset (3,5) gives height 10 and horizontal shear 2*3/10 = 0.6. A
		// zero result leaves the state unchanged to avoid dividing by zero, but the update still
		// runs and fires.
		double newHeight = unrotatedDeltaY * 2;
		if (newHeight != 0) {
		    currentSize_.setDY(newHeight);
		    currentShear_.setDX(2 * unrotatedDeltaX / newHeight);
		    currentCenter_.set(midX, midY);
		}
		break;
	    case LEFT:
		double newWidth = -unrotatedDeltaX * 2;
		if (newWidth != 0) {
		    currentSize_.setDX(newWidth);
		    currentShear_.setDY(-2 * unrotatedDeltaY / newWidth);
		    currentCenter_.set(midX, midY);
		}
		break;
	    case BOTTOM:
		newHeight = -unrotatedDeltaY * 2;
		if (newHeight != 0) {
		    currentSize_.setDY(newHeight);
		    currentShear_.setDX(-2 * unrotatedDeltaX / newHeight);
		    currentCenter_.set(midX, midY);
		}
		break;
	    case RIGHT:
		newWidth = unrotatedDeltaX * 2;
		if (newWidth != 0) {
		    currentSize_.setDX(newWidth);
		    currentShear_.setDY(2 * unrotatedDeltaY / newWidth);
		    currentCenter_.set(midX, midY);
		}
		break;
	    default:
		// Any side outside the four handled ones throws.
		throw new RuntimeException();
	}
	updateBaseFX(true);
    }

    public void setSpanBetweenUpDownFX(double midX, double midY,
	    boolean isTopRight, boolean allowNegativeSizes,
	    double deltaX, double deltaY
    ) {
	final double reverseAngle = -currentRotationInRadians_;
	final double cosBackAngle = Math.cos(reverseAngle);
	final double sinBackAngle = Math.sin(reverseAngle);
	final double unrotatedDeltaX = cosBackAngle * deltaX - sinBackAngle * deltaY;
	final double unrotatedDeltaY = sinBackAngle * deltaX + cosBackAngle * deltaY;
	final double currentVerticalShear = currentShear_.getDY();
	final double currentWidth = currentSize_.getDX();
	double newHeight;
	double newHorizontalShear;
	if (isTopRight) {
	    // Height is twice the raw deltaY plus the width times the vertical shear. Width 10,
	    // vertical shear 0.2 and deltaY 3 give height 8. At rotation 0 the new horizontal shear is
	    // (10 - 6)/8 = 0.5. A zero height makes the shear infinite.
	    newHeight = 2 * deltaY + currentWidth * currentVerticalShear;
	    newHorizontalShear = (currentWidth - 2 * unrotatedDeltaY) / newHeight;
	} else {
	    newHeight = 2 * deltaY + currentWidth * currentVerticalShear;
	    newHorizontalShear = (currentWidth - 2 * unrotatedDeltaY) / newHeight;
	}
	currentShear_.setDX(newHorizontalShear);
	currentCenter_.set(midX, midY);
	// Only the stored height loses its sign when negative sizes are disallowed; the shear was
	// computed from the signed height.
	currentSize_.setDY(allowNegativeSizes ? newHeight : Math.abs(newHeight));
	updateBaseFX(true);
    }

    private void doSetSpanBetweenWithScaleFX(
	    double midX, double midY,
	    boolean isLeft, boolean isTop,
	    boolean allowNegativeSizes,
	    double deltaX, double deltaY
    ) {
	// Solves the sheared corner equations for width and height, with the free corner at the
	// unrotated offset from the center. The denominator is zero when horizontal shear times
	// vertical shear equals 1, which gives infinite sizes.
	final double reverseAngle = -currentRotationInRadians_;
	final double cosBackAngle = Math.cos(reverseAngle);
	final double sinBackAngle = Math.sin(reverseAngle);
	final double unrotatedDeltaX = cosBackAngle * deltaX - sinBackAngle * deltaY;
	final double unrotatedDeltaY = sinBackAngle * deltaX + cosBackAngle * deltaY;
	final double horizontalShear = currentShear_.getDX();
	final double verticalShear = currentShear_.getDY();
	final double sh = isTop ? horizontalShear : -horizontalShear;
	final double sv = isLeft ? horizontalShear : -horizontalShear;
	double height;
	double width;
	if (isTop) {
	    if (isLeft) {
		// With zero shear, top-left gives height 2*uy and width -2*ux, so the offset (-5,3) yields
		// 10 by 6. Bottom-right gives height -2*uy and width 2*ux, so (5,-3) also yields 10 by 6.
		height = (2 * unrotatedDeltaX * verticalShear - 2 * unrotatedDeltaY) / (horizontalShear * verticalShear - 1);
		width = height * horizontalShear - 2 * unrotatedDeltaX;
	    } else {
		height = (2 * unrotatedDeltaX * verticalShear - 2 * unrotatedDeltaY) / (horizontalShear * verticalShear - 1);
		width = 2 * unrotatedDeltaX - height * horizontalShear;
	    }
	} else {
	    if (isLeft) {
		height = (2 * unrotatedDeltaX * verticalShear - 2 * unrotatedDeltaY) / (1 - horizontalShear * verticalShear);
		width = -height * horizontalShear - 2 * unrotatedDeltaX;
	    } else {
		height = (2 * unrotatedDeltaX * verticalShear - 2 * unrotatedDeltaY) / (1 - horizontalShear * verticalShear);
		width = 2 * unrotatedDeltaX + height * horizontalShear;
	    }
	}
	currentCenter_.set(midX, midY);
	// When negative sizes are disallowed, crossing the center flips only the sign of the stored
	// size, not the shear.
	if (allowNegativeSizes) {
	    currentSize_.set(width, height);
	} else {
	    currentSize_.set(Math.abs(width), Math.abs(height));
	}
	updateBaseFX(true);
    }

    private void doSetSpanBetweenWithScaleGeneralAngleFX(
	    double midX, double midY,
	    boolean isLeft, boolean isTop,
	    boolean allowNegativeSizes,
	    double deltaX, double deltaY
    ) {
	// Angle-based corner solve. The fixed corner mirrors the free corner through the center, so FX
	// = -2*ux and FY = 2*uy.
	final double reverseAngle = -currentRotationInRadians_;
	final double cosBackAngle = Math.cos(reverseAngle);
	final double sinBackAngle = Math.sin(reverseAngle);
	final double unrotatedDeltaX = cosBackAngle * deltaX - sinBackAngle * deltaY;
	final double unrotatedDeltaY = sinBackAngle * deltaX + cosBackAngle * deltaY;
	final double freeX = midX + unrotatedDeltaX;
	final double freeY = midY + unrotatedDeltaY;
	final double fixedX = midX - unrotatedDeltaX;
	final double fixedY = midY - unrotatedDeltaY;
	final double fixedDeltaX = midX - unrotatedDeltaX - freeX;
	final double fixedDeltaY = midY - unrotatedDeltaY - freeY;
	double extraAngleGamma = (Math.PI / 2 - topLeftAngleInRadians_) / 2;
	final double sinGamma = Math.sin(extraAngleGamma);
	final double cosGamma = Math.cos(extraAngleGamma);
	final double t1 = -2 * unrotatedDeltaX / (cosGamma + sinGamma);
	final double t2 = 2 * unrotatedDeltaY / (cosGamma + sinGamma);
	double t1new = cosGamma * (-2 * unrotatedDeltaX) - sinGamma * (2 * unrotatedDeltaY);
	double t2new = (freeX - fixedX + t1new * sinGamma) / cosGamma;
	final double FY = freeY - fixedY;
	final double FX = fixedX - freeX;
	t1new = (FY - cosGamma * FX) / (sinGamma - cosGamma * cosGamma);
	t2new = (sinGamma * FX) / (1 - cosGamma * FY);
	final double cos2Gamma = Math.cos(2 * extraAngleGamma);
	// Intersects the two sides of the opposite-angle parallelogram; cos(2*gamma) is zero when
	// gamma reaches PI/4.
	t1new = (cosGamma * FX - sinGamma * FY) / cos2Gamma;
	t2new = (cosGamma * FY - sinGamma * FX) / cos2Gamma;
	// P is the corner shared by both sides. At gamma 0, t1 = FX and P = (fixedX, freeY), so the
	// width is 2|ux| and the height is 2|uy|.
	final double px = t1new * cosGamma + freeX;
	final double py = freeY - t1new * sinGamma;
	final double qx = fixedX - t2new * sinGamma;
	final double qy = t2new * cosGamma + fixedY;
	final double freeToPDeltaX = freeX - px;
	final double freeToPDeltaY = freeY - py;
	final double fixedToPDeltaX = fixedX - px;
	final double fixedToPDeltaY = fixedY - py;
	// These lengths come from square roots, so they are never negative.
	double width = Math.sqrt(freeToPDeltaX * freeToPDeltaX + freeToPDeltaY * freeToPDeltaY);
	double height = Math.sqrt(fixedToPDeltaX * fixedToPDeltaX + fixedToPDeltaY * fixedToPDeltaY);
	final boolean yUp = base_.isIncreasingYUp();
	currentCenter_.set(midX, midY);
	if (allowNegativeSizes) {
	    currentSize_.set(width, height);
	} else {
	    currentSize_.set(Math.abs(width), Math.abs(height));
	}
	updateBaseFX(true);
    }

    /**
     * Move a placeholder corner to the specified place. The sizes adjust for the effect of rotating the shape.
     *
     * @param midX X coordinate of the center of the rectangle.
     * @param midY Y coordinate of the center of the rectangle.
     * @param freeX Free X coordinate of "first corner" - the coordinate we drag around.
     * @param freeY Free Y coordinate of "first corner" - the coordinate we drag around.
     * @param isLeft Determine if the given free point is at the left of the center on X. If not, it's to the right.
     * @param isTop Determine if the given free point is at the top of the center on Y. If not, it's at the bottom.
     * @param allowNegativeSizes Define if negative sizes are allowed. The newly calculated sizes can be negative - if the
     * points cross over, for example. If that's the case, allowNegativeSizes should be true.
     * @param horizontalScale The new horizontal scale.
     * @param verticalScale The new vertical scale.
     */
    public void setSpanBetweenWithScaleFX(double midX, double midY, double freeX, double freeY, boolean isLeft, boolean isTop, boolean allowNegativeSizes, double horizontalScale, double verticalScale) {
	// The scales are stored before the delta is divided by them. A scale of 2 with a point 8 away
	// therefore gives an unscaled delta of 4.
	verticalScale_ = verticalScale;
	horizontalScale_ = horizontalScale;
	final double deltaX = (freeX - midX) / horizontalScale;
	final double deltaY = (freeY - midY) / verticalScale;
	doSetSpanBetweenWithScaleFX(midX, midY, isLeft, isTop, allowNegativeSizes, deltaX, deltaY);
    }

    @Override
    public double getCurrentRotationInRadians() {
	return currentRotationInRadians_;
    }

    @Override
    public void shiftCurrentRotationInDegrees(double shiftAngle, boolean lockToIntegerValue) {
	double newRotation;
	// Locking rounds the total in degrees, not the shift: 30.4 + 10 gives 40. The scale is rotated
	// by the actual delta including rounding, so that delta must be taken before the field is
	// overwritten.
	if (lockToIntegerValue) {
	    newRotation = Math.toRadians(Math.round(Math.toDegrees(currentRotationInRadians_) + shiftAngle));
	} else {
	    newRotation = Math.toRadians(Math.toDegrees(currentRotationInRadians_) + shiftAngle);
	}
	if (autoAdjustScaleOnRotate_) {
	    double deltaRotation = newRotation - currentRotationInRadians_;
	    rotateScaleBase(deltaRotation);
	}
	currentRotationInRadians_ = newRotation;
	Thread.dumpStack();
	updateBaseFX(true);
    }

    public void setAutoAdjustScaleOnRotate(boolean isAutoAdjust) {
	autoAdjustScaleOnRotate_ = isAutoAdjust;
    }

    // Rotates the (horizontal, vertical) scale pair by the given angle.
    private void rotateScaleBase(double deltaRotation) {
	// The pair is treated as a vector (h, v). Rotating (1,0) by PI/2 gives about (0,1), and
	// rotating (1,1) by PI/2 gives (-1,1).
	final double cosAngle = Math.cos(deltaRotation);
	final double sinAngle = Math.sin(deltaRotation);
	double rotVectorX;
	double rotVectorY;
	double newHorizontalScale = 0.0;
	double newVerticalScale = 0.0;
	double dx = horizontalScale_;
	rotVectorX = cosAngle * dx;
	rotVectorY = sinAngle * dx;
	newHorizontalScale += rotVectorX;
	newVerticalScale += rotVectorY;
	double dy = verticalScale_;
	rotVectorX = -sinAngle * dy;
	rotVectorY = cosAngle * dy;
	newHorizontalScale += rotVectorX;
	newVerticalScale += rotVectorY;
	horizontalScale_ = newHorizontalScale;
	verticalScale_ = newVerticalScale;
    }

    @Override
    public double getTopLeftAngleInRadians() {
	return topLeftAngleInRadians_;
    }

    @Override
    public void setTopLeftAngleInRadiansFX(double newAngle, boolean fireEvent) {
	// Stores the angle and runs the standard refresh.
	topLeftAngleInRadians_ = newAngle;
	updateBaseFX(fireEvent);
    }

    @Override
    public void setShearFX(double horizontalShear, double verticalShear, boolean fireEvent) {
	currentShear_.set(horizontalShear, verticalShear);
	updateBaseFX(fireEvent);
    }

    @Override
    public void setCurrentRotationInRadiansFX(double angle) {
	// Rotates the scale pair only when auto-adjust is on. The variant below always does.
	if (autoAdjustScaleOnRotate_) {
	    double deltaRotation = angle - currentRotationInRadians_;
	    rotateScaleBase(deltaRotation);
	}
	currentRotationInRadians_ = angle;
	updateBaseFX(true);
    }

    @Override
    public void setCurrentRotationInRadiansShiftingScalesFX(double angle) {
	double deltaRotation = angle - currentRotationInRadians_;
	rotateScaleBase(deltaRotation);
	currentRotationInRadians_ = angle;
	updateBaseFX(true);
    }

    public void setHorizontalScaleFX(double scale, boolean fireEvent) {
	horizontalScale_ = scale;
	updateBaseFX(fireEvent);
    }

    public void setVerticalScaleFX(double scale, boolean fireEvent) {
	verticalScale_ = scale;
	updateBaseFX(fireEvent);
    }

    public void setScaleFX(double horizontalScale, double verticalScale, boolean fireEvent) {
	horizontalScale_ = horizontalScale;
	verticalScale_ = verticalScale;
	updateBaseFX(fireEvent);
    }

    @Override
    public void getCurrentSize(OVector<OWorld> store) {
	currentSize_.copyTo(store);
    }

    @Override
    public void getCurrentCenter(OPoint<OWorld> store) {
	currentCenter_.copyTo(store);
    }

    @Override
    public void getCurrentUser(OPoint<OWorld> store) {
	currentCenter_.copyTo(store);
    }

    @Override
    public void setLocationAndSize(OPoint<OWorld> center, OVector<OWorld> size) {
	currentCenter_.copyFrom(center);
	currentSize_.copyFrom(size);
	updateBaseFX(true);
    }

    @Override
    public void setCenterLocationFX(OPoint<OWorld> center) {
	currentCenter_.copyFrom(center);
	updateBaseFX(true);
    }

    @Override
    public PivotPointAccess markPosition() {
	currentCenter_.copyTo(markCenter_);
	currentSize_.copyTo(markSize_);
	return this;
    }

    final private void setupRotatedStore() {
	// Order matters: the sheared rectangle is built about the center, rotated, then scaled about
	// the center, and only the final corners feed the world span. The scale therefore acts on
	// already rotated corners.
	rotatedStore_.
		setupCenteredWithShear(currentCenter_, currentSize_, currentShear_, base_.isIncreasingYUp()).
		rotateAround(currentCenter_, currentRotationInRadians_).
		scaleAround(currentCenter_, horizontalScale_, verticalScale_).
		notifySpan(myWorldBounds_);
    }

    final private void setupRotatedStoreTLAngle() {
	// Same chain as setupRotatedStore, but the base shape comes from the top-left angle instead of
	// the shear vector.
	rotatedStore_.
		setupCenteredGeneralAngle(currentCenter_, currentSize_, topLeftAngleInRadians_, base_.isIncreasingYUp()).
		rotateAround(currentCenter_, currentRotationInRadians_).
		scaleAround(currentCenter_, horizontalScale_, verticalScale_).
		notifySpan(myWorldBounds_);
    }

    @Override
    public FXWorldCanvasOperation formCanvasOperation() {
	// Copies are passed, so the operation does not share this access's mutable geometry.
	return parent_.formCanvasOptionViaPivot(currentCenter_.getCopy(), currentSize_.getCopy(), currentShear_.getCopy(), currentRotationInRadians_);
    }

    @Override
    public FXStandardRectParameters formRectParameters() {
	// The horizontal and vertical scales are not carried into the parameters; the two flag
	// arguments are passed false.
	return new FXStandardRectParameters(currentCenter_.getCopy(), currentSize_.getCopy(), false, false, currentShear_.getCopy(), currentRotationInRadians_);
    }

    @Override
    public void setFromFX(FXStandardRectParameters rect) {
	rect.getDetailsTo(currentCenter_, currentSize_, currentShear_);
	currentRotationInRadians_ = rect.getRotationInRadians();
	// Any scale magnitude is discarded: each scale becomes -1 if the matching flip is set and 1
	// otherwise.
	verticalScale_ = rect.isFlipVertical() ? -1 : 1;
	horizontalScale_ = rect.isFlipHorizontal() ? -1 : 1;
	updateBaseFX(true);
    }

    @Override
    public FXSelectOperation formRectangleSelectOperation(WorldConverter baseToOutputConverter) {
	final double outputCenterX = baseToOutputConverter.getTargetX(currentCenter_);
	final double outputCenterY = baseToOutputConverter.getTargetY(currentCenter_);
	final double outputWidth = baseToOutputConverter.getTargetDeltaX(currentSize_.getDX());
	final double outputHeight = baseToOutputConverter.getTargetDeltaY(currentSize_.getDY());
	// Adding 0.5 before the int cast rounds non-negative values to the nearest integer. Center x
	// 10.3 with width 4.4 gives x = (int)8.6 = 8 and width (int)4.9 = 4. Negative sizes are then
	// normalized as in setBoundsSnappedFX.
	int x = (int) (outputCenterX - outputWidth / 2.0 + 0.5);
	int y = (int) (outputCenterY - outputHeight / 2.0 + 0.5);
	int width = (int) (outputWidth + 0.5);
	int height = (int) (outputHeight + 0.5);
	if (width < 0) {
	    x += width;
	    width = -width;
	}
	if (height < 0) {
	    y += height;
	    height = -height;
	}
	return new FXSelectOperation.RotateRectangleSelect(
		x, y,
		width, height,
		baseToOutputConverter.getTargetAngle(currentRotationInRadians_)
	);
    }

    /**
     * Strategy hiding which adjuster kind is linked, so updateBaseFX and the mouse handler use one
     * call shape.
     */
    private static interface Adjuster {

	ExternalInteractionTargetI startExternalDrag(double layoutX, double layoutY, MouseEvent me);

	void setVisibileFX(boolean isVisible);

	void unlinkElementFX(GeneralRectPivotPointAccess parent);

	void setViewBoundsFX(double minX, double minY, double width, double height, OPoint<OWorld> currentCenter, OQuad<OWorld> rotatedStore);
    }

    private static final class OldPivotAdjusterHandler implements Adjuster {

	private final ZFP_PivotAdjuster objectAdjuster_;

	public OldPivotAdjusterHandler(ZFP_PivotAdjuster objectAdjuster) {
	    objectAdjuster_ = objectAdjuster;
	}

	@Override
	public ExternalInteractionTargetI startExternalDrag(double layoutX, double layoutY, MouseEvent me) {
	    ExternalInteractionTargetI result = objectAdjuster_.startExternalDrag(layoutX, layoutY, me);
	    // Consuming the press after the adjuster starts its drag stops further JavaFX handlers
	    // from also processing it.
	    me.consume();
	    return result;
	}

	@Override
	public void setVisibileFX(boolean isVisible) {
	    objectAdjuster_.setVisibleFX(isVisible);
	}

	@Override
	public void unlinkElementFX(GeneralRectPivotPointAccess parent) {
	    objectAdjuster_.unlinkElementFX(parent);
	}

	@Override
	public void setViewBoundsFX(double minX, double minY, double width, double height, OPoint<OWorld> currentCenter, OQuad<OWorld> rotatedStore) {
	    objectAdjuster_.setViewBoundsFX(minX, minY, width, height, currentCenter, rotatedStore);
	}
    }

    /**
     * Same forwarding as OldPivotAdjusterHandler, for the corner adjuster.
     */
    private static final class NewPivotAdjusterHandler implements Adjuster {

	private final ZFP_PivotCornerAdjuster objectAdjuster_;

	@Override
	public void setViewBoundsFX(double minX, double minY, double width, double height, OPoint<OWorld> currentCenter, OQuad<OWorld> rotatedStore) {
	    objectAdjuster_.setViewBoundsFX(minX, minY, width, height, currentCenter, rotatedStore);
	}

	public NewPivotAdjusterHandler(ZFP_PivotCornerAdjuster objectAdjuster) {
	    objectAdjuster_ = objectAdjuster;
	}

	@Override
	public ExternalInteractionTargetI startExternalDrag(double layoutX, double layoutY, MouseEvent me) {
	    ExternalInteractionTargetI result = objectAdjuster_.startExternalDrag(layoutX, layoutY, me);
	    me.consume();
	    return result;
	}

	@Override
	public void setVisibileFX(boolean isVisible) {
	    objectAdjuster_.setVisibleFX(isVisible);
	}

	@Override
	public void unlinkElementFX(GeneralRectPivotPointAccess parent) {
	    objectAdjuster_.unlinkElementFX(parent);
	}
    }

    /**
     * Turns a drag into a scale change anchored at a fixed point. The scale follows the ratio of
     * the new to the original fixed-to-point distance, and the center keeps its fractional
     * position along that span.
     */
    private static final class FixedPointScaler implements PointShifter {

	private final double fixedX_;
	private final double fixedY_;
	private final double basePointY_;
	private final double basePointX_;
	private final GeneralRectPivotPointAccess parent_;
	private final double initialCenterX_;
	private final double initialCenterY_;
	private final OPoint<OWorld> initialTopRightPoint_;
	private final double initialHorizontalScale_;
	private final double initialVerticalScale_;
	private final double fixedToCenterHorizontalRatio_;
	private final double fixedToCenterVerticalRatio_;

	public FixedPointScaler(double fixedX, double fixedY, double basePointX, double basePointY, double centerX, double centerY, OPoint<OWorld> topRightPoint, double initialHorizontalScale, double initialVerticalScale, GeneralRectPivotPointAccess parent) {
	    fixedX_ = fixedX;
	    fixedY_ = fixedY;
	    initialTopRightPoint_ = topRightPoint;
	    initialHorizontalScale_ = initialHorizontalScale;
	    initialVerticalScale_ = initialVerticalScale;
	    basePointX_ = basePointX;
	    basePointY_ = basePointY;
	    initialCenterX_ = centerX;
	    initialCenterY_ = centerY;
	    // We use these to calculate the center as % of the way. All we have so far is we're moving the scale between
	    // fixed and the base. We can also calculate how far the center is - we move using these handy ratios!
	    final double fixedToFreeDX = basePointX - fixedX;
	    final double fixedToFreeDY = basePointY - fixedY;
	    final double fixedToCenterDX = centerX - fixedX;
	    final double fixedToCenterDY = centerY - fixedY;
	    fixedToCenterHorizontalRatio_ = fixedToCenterDX / fixedToFreeDX;
	    fixedToCenterVerticalRatio_ = fixedToCenterDY / fixedToFreeDY;
	    parent_ = parent;
	}

	@Override
	public void shiftDragByPointFX(double newX, double newY, boolean fixRatio) {
	    final double deltaX = newX - basePointX_;
	    final double deltaY = newY - basePointY_;
	    shiftDragByDeltaFX(deltaX, deltaY, fixRatio);
	}

	@Override
	public void shiftDragByDeltaFX(double deltaX, double deltaY, boolean fixRatio) {
	    double newX = basePointX_ + deltaX;
	    double newY = basePointY_ + deltaY;
	    final double fixedToBaseX = basePointX_ - fixedX_;
	    final double fixedToNewX = newX - fixedX_;
	    // A zero original span gives ratio 0, and therefore scale 0, instead of dividing by zero.
	    // Dragging (10,10) to (20,10) in the example gives ratioX 2 and ratioY 1, so the
	    // horizontal scale doubles and the center moves to (10,5).
	    final double ratioX = fixedToBaseX != 0.0 ? fixedToNewX / fixedToBaseX : 0.0;
	    final double fixedToBaseY = basePointY_ - fixedY_;
	    final double fixedToNewY = newY - fixedY_;
	    final double ratioY = fixedToBaseY != 0.0 ? fixedToNewY / fixedToBaseY : 0.0;
	    final double newHorizontalScale = ratioX * initialHorizontalScale_;
	    final double newVerticalScale = ratioY * initialVerticalScale_;
	    final double newCenterX = fixedToNewX * fixedToCenterHorizontalRatio_ + fixedX_;
	    final double newCenterY = fixedToNewY * fixedToCenterVerticalRatio_ + fixedY_;
	    // Drops any center binding and fires values-changed events.
	    parent_.setAtCenterWithScaleFX(newCenterX, newCenterY, newHorizontalScale, newVerticalScale, true);
	}
    }

    /**
     * Exposes the last computed world bounds to the resize adjuster. Those bounds already include
     * scale, so the scale-adjusted getters return the same values as the plain ones.
     */
    private static final class AsScaleTarget implements ScaleTarget {

	private final GeneralRectPivotPointAccess parent_;

	public AsScaleTarget(GeneralRectPivotPointAccess parent) {
	    parent_ = parent;
	}

	@Override
	public double getMaximumY() {
	    return parent_.myWorldBounds_.getMaxY();
	}

	@Override
	public double getMinimumY() {
	    return parent_.myWorldBounds_.getMinY();
	}

	@Override
	public double getLeftX() {
	    return parent_.myWorldBounds_.getMinX();
	}

	@Override
	public double getRightX() {
	    return parent_.myWorldBounds_.getMaxX();
	}

	@Override
	public double getScaleAdjustedWorldLeft() {
	    return parent_.myWorldBounds_.getMinX();
	}

	@Override
	public double getScaleAdjustedWorldMinY() {
	    return parent_.myWorldBounds_.getMinY();
	}

	@Override
	public double getScaleAdjustedWorldWidth() {
	    return parent_.myWorldBounds_.getWidth();
	}

	@Override
	public double getScaleAdjustedWorldHeight() {
	    return parent_.myWorldBounds_.getHeight();
	}

	@Override
	public WorldBoundsKiosk getBoundsListenerKiosk() {
	    // The listeners belong to the owning rectangle, not to this access.
	    return parent_.parent_.getWorldBoundsListeners();
	}

	@Override
	public OPoint<OWorld> generateMaxYLeft() {
	    return new OPoint<>(getLeftX(), getMaximumY());
	}

	@Override
	public OPoint<OWorld> generateMinYLeft() {
	    return new OPoint<>(getLeftX(), getMinimumY());
	}

	@Override
	public OPoint<OWorld> generateMaxYRight() {
	    return new OPoint<>(getRightX(), getMaximumY());
	}

	@Override
	public OPoint<OWorld> generateMinYRight() {
	    return new OPoint<>(getRightX(), getMinimumY());
	}

	@Override
	public PointShifter generateScaler(OPoint<OWorld> fixedPoint, OPoint<OWorld> draggablePoint) {
	    return generateScaler(fixedPoint.getX(), fixedPoint.getY(), draggablePoint.getX(), draggablePoint.getY());
	}

	@Override
	public PointShifter generateScaler(double fixedX, double fixedY, double draggableX, double draggableY) {
	    // The center and scales are captured now. Later drags are measured from this snapshot, not
	    // from the live state.
	    final GeneralRectPivotPointAccess p = parent_;
	    final OQuad<OWorld> rs = p.rotatedStore_;
	    final OPoint<OWorld> center = p.currentCenter_;
	    return new FixedPointScaler(
		    fixedX,
		    fixedY,
		    draggableX,
		    draggableY,
		    center.getX(),
		    center.getY(),
		    rs.getTopRightCopy(),
		    parent_.horizontalScale_,
		    parent_.verticalScale_,
		    parent_);
	}

	@Override
	public OPoint<OWorld> createCenterOfGravity() {
	    // Returns a clone, so the caller cannot move the center through it.
	    return parent_.currentCenter_.clone();
	}
    }
}
