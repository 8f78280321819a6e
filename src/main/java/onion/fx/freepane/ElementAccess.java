/*
 * Keeps one JavaFX node on a layer of an FXFreePane in step with a world position, rotation and
 * alignment, and turns that world state into view coordinates through a position manager each time
 * updateViewFX runs. Elements of a pane form a doubly linked list: each new element appends itself
 * after the previous one, and removeLinkFX splices it out. Every position setter follows the same
 * order: it stores the new world position, notifies tracking followers, and then refreshes the
 * view. Drags move the node in view space only, and the world position is written when the drag
 * finishes. An optional object adjuster, object stamper and bounds-debug overlay get the element's
 * view bounds through an internal bounds tracker, and after removal most methods throw.
 */
package onion.fx.freepane;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.css.PseudoClass;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.DragEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Transform;

import onion.base.OMouseMotionListener;
import onion.fx.FXCursor;
import onion.fx.FXDirectCanvasOperation;
import onion.fx.FXDragEventHandler;
import onion.fx.FXElement;
import onion.fx.FXElementImpl;
import onion.fx.FXElementTarget;
import onion.fx.FXMouseEventDetails;
import onion.fx.FXMouseEventHandler;
import onion.fx.FXSimpleDragUser;
import onion.fx.event.FXModifierConverter;
import onion.fx.freepane.support.ZFP_AdjustmentUser;
import onion.fx.freepane.support.ZFP_ExtraSizeManager;
import onion.fx.freepane.support.ZFP_UnityStyleObjectAdjuster;

import org.syrabex.solar.general.Debug;

/**
 * Wraps one slot on a layer whose node can be replaced; the setAs... factories and createElement
 * fill the slot with a concrete node.
 */
public final class ElementAccess implements ZFP_AdjustmentUser {
	final FXFreePane parent_;
	/**
	 * Neighbours in the pane's element list; the constructor links this element after previous,
	 * and removeLinkFX joins the two neighbours and clears both fields.
	 */
	private ElementAccess previous_;
	private ElementAccess next_;

	/**
	 * Never null: it starts as NULL_POSITION and clearCurrentFX resets it to that, so calls
	 * through it need no null check when no node is attached.
	 */
	private ZFP_PositionManager positionManager_ = ZFP_PositionManager.NULL_POSITION;
	/**
	 * Set only by doSetComponentDirectFX; while it is null, setScaleFX does nothing.
	 */
	private ZFP_ExtraSizeManager scaleManagerMaybeNull_ = null;
	/**
	 * Null until doSetComponentDirectFX runs and again after clearCurrentFX; many setters below
	 * use it without a check, so they need a node to be attached.
	 */
	private Node currentNode_;
	/**
	 * When non-null, selection goes to this drag set instead of the parent's single selected
	 * object.
	 */
	final DragSet dragSetIfUsed_;
	/**
	 * Replaced, not changed in place: each update returns the connection to keep, and
	 * clearCurrentFX disengages it and goes back to NULL_CONNECTION.
	 */
	private ZFP_DragUserConnection dragConnection_ = ZFP_DragUserConnection.NULL_CONNECTION;
	/**
	 * When false, the secondary-drag callbacks from other selected elements are ignored, so this
	 * element stays put while a group drag runs.
	 */
	private boolean connectToDragSet_ = true;

	private PseudoClass selectedPsuedoClassMaybeNull_ = null;
	/**
	 * The handle passed to the parent as the current selection; clearing it runs
	 * doClearSelectionFX on this element.
	 */
	final ZFP_Selection asSelection_;

	/**
	 * Decides whether view offsets and sizes go through the pane's world scaling or stay in view
	 * units.
	 */
	private boolean isScalable_ = false;
	private OMouseMotionListener currentMotionListener_;
	/**
	 * True once handleMovedFX is on the current node; reset whenever the node changes so the next
	 * setMouseMotionListener registers on the new node.
	 */
	private boolean builtMotionListener_ = false;

	/**
	 * The point of the element's box that the world position stands for; the position manager
	 * reads it to place the node.
	 */
	private ZFP_Alignment alignment_ = ZFP_Alignment.TOP_LEFT;
	final FPLayer layer_;
	

	/// position and rotation
	private FXFreePane.WorldPosition worldPosition_ = FXFreePane.ORIGIN;
	/**
	 * Stored in radians but converted to degrees for Rotate and for the object adjuster.
	 */
	private double worldRotationInRadians_ = 0;
	/**
	 * Head and tail of the chain of positions that follow this element; the notify methods walk it
	 * from the start through next_.
	 */
	FXFreePane.ElementTrackingWorldPosition followingListStart_;
	FXFreePane.ElementTrackingWorldPosition followingListEnd_;
	/**
	 * Set once by removeLinkFX; after that checkRemoved throws, which blocks most use of this
	 * element.
	 */
	private boolean removed_ = false;

	/**
	 * Optional overlays that receive view bounds from currentItemBoundsTracker_; each one is null
	 * until it is linked or shown.
	 */
	private ZFP_UnityStyleObjectAdjuster objectAdjusterMaybeNull_;
	private ZFP_ObjectStamper objectStamperMaybeNull_;
	private ZFP_BoundsDebug boundsDebugMaybeNull_;
	private final ZFP_ItemBoundsTracker currentItemBoundsTracker_;

	/**
	 * Small marker drawn on the parent's overlay pane at the element's anchor; created by
	 * showDebugFX.
	 */
	private Circle debugCircleMaybeNull_;
	/**
	 * World position saved by markPosition and used as the base for shiftPositionFromMarkFX.
	 */
	private double markWorldX_;
	private double markWorldY_;

	/**
	 * Links the new element after previous, so the caller must pass the current tail to keep the
	 * list in order.
	 */
	ElementAccess(FXFreePane parent, FPLayer layer, DragSet dragSetIfUsed, ElementAccess previous)
	{
		parent_ = parent;
		layer_  = layer;
		dragSetIfUsed_ = dragSetIfUsed;
		previous_  = previous;
		if (previous != null)
		{
			previous.next_ = this;
		}

		asSelection_ = new ZFP_Selection() {
			@Override
			public void clearAllSelectionFX() {
				doClearSelectionFX();
			}
		};

		// Passes the view bounds that the position manager works out to each attached overlay.
		currentItemBoundsTracker_ = new ZFP_ItemBoundsTracker() {

			@Override
			public void setViewBounds(double viewX, double viewY,
					double viewWidth, double viewHeight)
			{
				// Each field is read once into a local, so the null check and the call below use
				// the same reference even if an unlink clears the field in between.
				ZFP_UnityStyleObjectAdjuster adjust = objectAdjusterMaybeNull_;
				ZFP_ObjectStamper stamp = objectStamperMaybeNull_;
				ZFP_BoundsDebug debug = boundsDebugMaybeNull_;
				if (adjust != null) {
					adjust.setViewBounds(viewX, viewY, viewWidth, viewHeight);
				}
				if (stamp != null) {
					stamp.setViewBounds(viewX, viewY, viewWidth, viewHeight);
				}
				if (debug != null) {
					debug.setViewBounds(viewX, viewY, viewWidth, viewHeight);
				}
			}

			// Turns a rotated rectangle into its axis-aligned bounding box. Example: box
			// (0,0,10,20) at 90 degrees around pivot (0,0) has sin 1 and cos 0, so its corners map
			// to (0,0), (0,10), (-20,10) and (-20,0), and the result is x -20, y 0, width 20,
			// height 10.
			@Override
			public void setViewBoundsGeneral(double baseViewLeft,
					double baseViewTop, double baseViewWidth, double baseViewHeight,
					double viewRotationInRadians, double viewPivotX, double viewPivotY)
			{
				double sinAngle = Math.sin(viewRotationInRadians);
				double cosAngle = Math.cos(viewRotationInRadians);
				double baseViewRight  = baseViewLeft + baseViewWidth;
				double baseViewBottom = baseViewTop  + baseViewHeight;
				
				// rotate the four corners around the pivot
				double rotAX = getRotatedX(viewPivotX, baseViewLeft - viewPivotX,  baseViewTop - viewPivotY, sinAngle, cosAngle);
				double rotAY = getRotatedY(viewPivotY, baseViewLeft - viewPivotX,  baseViewTop - viewPivotY, sinAngle, cosAngle);

				double rotBX = getRotatedX(viewPivotX, baseViewRight - viewPivotX, baseViewTop - viewPivotY, sinAngle, cosAngle);
				double rotBY = getRotatedY(viewPivotY, baseViewRight - viewPivotX, baseViewTop - viewPivotY, sinAngle, cosAngle);
				
				double rotCX = getRotatedX(viewPivotX, baseViewRight - viewPivotX, baseViewBottom - viewPivotY, sinAngle, cosAngle);
				double rotCY = getRotatedY(viewPivotY, baseViewRight - viewPivotX, baseViewBottom - viewPivotY, sinAngle, cosAngle);

				double rotDX = getRotatedX(viewPivotX, baseViewLeft - viewPivotX,  baseViewBottom - viewPivotY, sinAngle, cosAngle);
				double rotDY = getRotatedY(viewPivotY, baseViewLeft - viewPivotX,  baseViewBottom - viewPivotY, sinAngle, cosAngle);

				// Start the box from corner A and widen it with the other three corners; else-if
				// is enough because min never exceeds max.
				double minX = rotAX;
				double maxX = rotAX;
				double minY = rotAY;
				double maxY = rotAY;
				if (rotBX < minX) {
					minX = rotBX;
				} else if (rotBX > maxX) {
					maxX = rotBX;
				}
				if (rotCX < minX) {
					minX = rotCX;
				} else if (rotCX > maxX) {
					maxX = rotCX;
				}
				if (rotDX < minX) {
					minX = rotDX;
				} else if (rotDX > maxX) {
					maxX = rotDX;
				}

				if (rotBY < minY) {
					minY = rotBY;
				} else if (rotBY > maxY) {
					maxY = rotBY;
				}
				if (rotCY < minY) {
					minY = rotCY;
				} else if (rotCY > maxY) {
					maxY = rotCY;
				}
				if (rotDY < minY) {
					minY = rotDY;
				} else if (rotDY > maxY) {
					maxY = rotDY;
				}

				
				// do the real setting
				setViewBounds(minX, minY, maxX - minX, maxY - minY);
				
				// Update anything else that needs unrotated values
				double viewWidth  = maxX - minX;
				double viewHeight = maxY - minY;
				double viewX = minX;
				double viewY = minY;				
				ZFP_UnityStyleObjectAdjuster adjust = objectAdjusterMaybeNull_;
				ZFP_ObjectStamper stamp = objectStamperMaybeNull_;
				ZFP_BoundsDebug debug = boundsDebugMaybeNull_;
				if (adjust != null) {
					adjust.setViewBounds(viewX, viewY, viewWidth, viewHeight);
				}
				if (stamp != null) {
					stamp.setViewBounds(viewX, viewY, viewWidth, viewHeight);
				}
				if (debug != null) {
					debug.setViewBounds(viewX, viewY, viewWidth, viewHeight);
				}
			}
			
		};
	}

	/**
	 * Standard 2D rotation of the vector (vectorX, vectorY) by the angle, then shifted back by the
	 * pivot; getRotatedY is the matching y part.
	 */
	private static final double getRotatedX(
		double pivotX, double vectorX, double vectorY,
		double sinAngle, double cosAngle)
	{
		double rotVectorX = cosAngle * vectorX - sinAngle * vectorY;
		return rotVectorX + pivotX;
	}

	private static final double getRotatedY(
		double pivotY, double vectorX, double vectorY,
		double sinAngle, double cosAngle)
	{
		double rotVectorY = sinAngle * vectorX + cosAngle * vectorY;
		return rotVectorY + pivotY;
	}

	
	/**
	 * Saves the current world anchor so a later shiftPositionFromMarkFX can move by a total delta
	 * and not by steps that add up.
	 */
	public ElementAccess markPosition() {
		markWorldX_ = getWorldXXX();
		markWorldY_ = getWorldYYY();
		return this;
	}

	/**
	 * Returns the stamper's current value when a stamper is linked, and otherwise the caller's
	 * default; the stroke and fill getters below work the same way.
	 */
	public double getCurrentLineWidth(double def) {
		if (objectStamperMaybeNull_ != null) {
			return objectStamperMaybeNull_.getCurrentLineWidth();
		}
		else {
			return def;
		}
	}

	public Paint getCurrentStroke(Paint def) {
		if (objectStamperMaybeNull_ != null) {
			return objectStamperMaybeNull_.getCurrentStroke();
		}
		else {
			return def;
		}
	}

	public Paint getCurrentFill(Paint def) {
		if (objectStamperMaybeNull_ != null) {
			return objectStamperMaybeNull_.getCurrentFill();
		}
		else {
			return def;
		}
	}

	/**
	 * Creates the marker only on the first call; updateViewFX then centres it on the anchor's view
	 * position, and later calls change nothing.
	 */
	public ElementAccess showDebugFX() {
		if (debugCircleMaybeNull_ == null)
		{
			debugCircleMaybeNull_ = new Circle();
			debugCircleMaybeNull_.setStroke(Color.BLACK);
			debugCircleMaybeNull_.setFill(null);
			debugCircleMaybeNull_.setRadius(5);
			parent_.getOverlayPaneChildren().add(debugCircleMaybeNull_);
			updateViewFX();
		}

		return this;
	}

	/**
	 * Creates the bounds overlay on this element's layer once and refreshes the view so it gets
	 * bounds at once.
	 */
	public ElementAccess showBoundsDebugFx()
	{
		if (boundsDebugMaybeNull_ == null)
		{
			boundsDebugMaybeNull_ = new ZFP_BoundsDebug(layer_.layerChildren_);
			updateViewFX();
		}
		return this;
	}

	/**
	 * Wraps the position manager's canvas operation in a rotation about the world anchor, so
	 * drawing matches the element's rotation.
	 */
	public FXDirectCanvasOperation formCanvasOperation() {
		Transform transform = formWorldTransform();
		
		return new FXDirectCanvasOperation.Transformed(
				positionManager_.formCanvasOperation(getWorldXXX(), getWorldYYY(), alignment_),
				transform);
	}
	
	/**
	 * Only the rotation changes, so followers are not notified; the view refresh passes the new
	 * angle to the position manager.
	 */
	@Override
	public ElementAccess setWorldRotationInRadiansFX(double value)
	{
		worldRotationInRadians_ = value;
		updateViewFX();
		return this;
	}
	
	/**
	 * Rotate takes degrees, and its pivot is the world anchor, which depends on the alignment and
	 * is not always the box centre.
	 */
	private final Transform formWorldTransform() {
		return new Rotate(
				Math.toDegrees(worldRotationInRadians_),
				worldPosition_.getWorldXXX(),
				worldPosition_.getWorldYYY());
	}

	@Override
	public double getWorldRotationInRadians() {
		return worldRotationInRadians_;
	}

	/**
	 * The parent hands out the shared adjuster; linking returns the adjuster to keep, and it gets
	 * the current rotation in degrees before the view refresh sends it bounds.
	 */
	public synchronized ElementAccess linkObjectAdjusterFX() {
		ZFP_UnityStyleObjectAdjuster oa = 
			(objectAdjusterMaybeNull_ = parent_.requestMyObjectAdjuster().linkElementFX(this));
		oa.setLocalRotation(Math.toDegrees(worldRotationInRadians_));
		Debug.println("Linking adjustor to:", positionManager_);

		updateViewFX();
		return this;
	}

	public synchronized ElementAccess linkObjectStamperFX(ObjectStamperUser user) {
		objectStamperMaybeNull_ = parent_.requestMyObjectStamper().linkElementFX(this, user);
		updateViewFX();
		return this;
	}

	/**
	 * The field is not cleared here; only lostAdjuster or removeLinkFX set it to null.
	 */
	public synchronized ElementAccess unlinkObjectAdjusterFX() {
		ZFP_UnityStyleObjectAdjuster oa = objectAdjusterMaybeNull_;
		if (oa != null) {
			oa.unlinkElementFX(this);
		}
		return this;
	}

	public synchronized ElementAccess unlinkObjectStamperFX() {
		ZFP_ObjectStamper os = objectStamperMaybeNull_;
		if (os != null) {
			os.unlinkElementFX(this);
		}
		return this;
	}

	/**
	 * The assertion is checked only when assertions are on; in any case the field is cleared.
	 */
	@Override
	public final synchronized void lostAdjuster(ZFP_UnityStyleObjectAdjuster adjuster)
	{
		assert adjuster == objectAdjusterMaybeNull_;
		objectAdjusterMaybeNull_ = null;
	}
	
	public void lostStamper(ZFP_ObjectStamper stamper) {
		assert stamper == objectStamperMaybeNull_;
		objectStamperMaybeNull_ = null;
	}

	/**
	 * Converts the world anchor to view coordinates, asks the position manager for the view size
	 * at that point, and then for the left edge under the current alignment; the three edge
	 * getters below follow the same steps.
	 */
	public double getLeftViewX() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		double viewWidth  = positionManager_.getViewWidth(viewX, viewY, alignment_, parent_);
		double viewHeight = positionManager_.getViewHeight(viewX, viewY, alignment_, parent_);
		return positionManager_.getViewLeftX(viewX, viewY, viewWidth, viewHeight, alignment_, parent_);
	}

	public double getTopViewY() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		double viewWidth  = positionManager_.getViewWidth(viewX, viewY, alignment_, parent_);
		double viewHeight = positionManager_.getViewHeight(viewX, viewY, alignment_, parent_);
		return positionManager_.getViewTopY(viewX, viewY, viewWidth, viewHeight, alignment_, parent_);
	}

	public double getRightViewX() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		double viewWidth  = positionManager_.getViewWidth(viewX, viewY, alignment_, parent_);
		double viewHeight = positionManager_.getViewHeight(viewX, viewY, alignment_, parent_);
		return positionManager_.getViewRightX(viewX, viewY, viewWidth, viewHeight, alignment_, parent_);
	}

	public double getBottomViewY() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		double viewWidth  = positionManager_.getViewWidth(viewX, viewY, alignment_, parent_);
		double viewHeight = positionManager_.getViewHeight(viewX, viewY, alignment_, parent_);
		return positionManager_.getViewBottomY(viewX, viewY, viewWidth, viewHeight, alignment_, parent_);
	}

	/**
	 * Lets the position manager write all four view bounds into the given store in one call,
	 * without working out width and height separately first.
	 */
	public void getViewBounds(BoundsUser boundsStore) {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		positionManager_.getViewBounds(viewX, viewY, alignment_, parent_, boundsStore);
	}

	public double getViewWidth() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		return positionManager_.getViewWidth(viewX, viewY, alignment_, parent_);
	}

	public double getViewHeight() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());

		return positionManager_.getViewHeight(viewX, viewY, alignment_, parent_);
	}

	/**
	 * Does nothing when no node is attached, but still throws once the element has been removed.
	 */
	public ElementAccess pseudoClassStateChangedFX(PseudoClass clazz, boolean state) {
		checkRemoved();
		Node node = currentNode_;
		if (node != null) {
			node.pseudoClassStateChanged(clazz, state);
		}
		return this;
	}
	
	@Override
	public final double getWorldXXX(){ checkRemoved(); return worldPosition_.getWorldXXX(); }
	@Override
	public final double getWorldYYY() { checkRemoved(); return worldPosition_.getWorldYYY(); }
	/**
	 * Edges and centre come from the position manager with the current anchor and alignment, so
	 * they follow any realignment.
	 */
	public final double getWorldLeft(){ checkRemoved(); return positionManager_.getWorldLeft(getWorldXXX(), getWorldYYY(), alignment_); }
	public final double getWorldTop()   { checkRemoved(); return positionManager_.getWorldTop(getWorldXXX(), getWorldYYY(), alignment_); }
	public final double getWorldRight() { checkRemoved(); return positionManager_.getWorldRight(getWorldXXX(), getWorldYYY(), alignment_); }
	public final double getWorldBottom(){ checkRemoved(); return positionManager_.getWorldBottom(getWorldXXX(), getWorldYYY(), alignment_); }
	public final double getWorldCenterXXX() {
		checkRemoved();
		return positionManager_.getWorldCenterXXXFromGivenWorldPosition(getWorldXXX(), getWorldYYY(), alignment_);
	}
	public final double getWorldCenterYYY() {
		checkRemoved();
		return positionManager_.getWorldCenterYYYFromGivenWorldPosition(getWorldXXX(), getWorldYYY(), alignment_);
	}

	/**
	 * Recomputes bounds at the current view position and rotation without changing the world
	 * position or notifying followers.
	 */
	public void refreshBoundsFX(FXFreePane parent) {
		checkRemoved();
		positionManager_.refreshBounds(
				parent_.getViewXXX(getWorldXXX()),
				parent_.getViewYYY(getWorldYYY()),
				worldRotationInRadians_,
				alignment_,
				parent);
	}

	/**
	 * Unlinks the overlays, leaves the element list and marks the element removed; the
	 * checkRemoved at the start makes a second call throw.
	 */
	void removeLinkFX() {
		checkRemoved();
		
		// actually remove all object items
		if (objectAdjusterMaybeNull_ != null) {
			objectAdjusterMaybeNull_.unlinkElementFX(this);
			objectAdjusterMaybeNull_ = null;
		}
		if (objectStamperMaybeNull_ != null) {
			objectStamperMaybeNull_.unlinkElementFX(this);
			objectStamperMaybeNull_ = null;
		}
		if (boundsDebugMaybeNull_ != null) {
			boundsDebugMaybeNull_.removeFX();
			boundsDebugMaybeNull_ = null;
		}
		
		// remove all other links
		if (previous_ != null) {
			previous_.next_ = next_;
		}

		if (next_ != null) {
			next_.previous_  = previous_;
		}
		previous_ = null;
		next_ = null;
		
		removed_ = true;
		Debug.println("Marking as removed:", this);
	}

	private final void checkRemoved() {
		if (removed_) {
			throw new RuntimeException("Element has been removed");
		}
	}

	/**
	 * Needs an attached node; only the six handler types listed here are cleared.
	 */
	public ElementAccess clearMouseEventsFX() {
		checkRemoved();
		currentNode_.setOnMouseClicked(null);
		currentNode_.setOnMouseReleased(null);
		currentNode_.setOnMouseMoved(null);
		currentNode_.setOnMouseDragged(null);
		currentNode_.setOnMouseExited(null);
		currentNode_.setOnMouseEntered(null);
		return this;
	}

	public ElementAccess clearDragEventsFX() {
		checkRemoved();
		currentNode_.setOnDragDetected(null);
		currentNode_.setOnDragDone(null);
		currentNode_.setOnDragDropped(null);
		currentNode_.setOnDragOver(null);
		return this;
	}

	/**
	 * Keeps the stored anchor, so the box moves around the same point at the next view update;
	 * realignToCenterAlignment keeps the box in place instead.
	 */
	public ElementAccess setCenterAlignment() {
		checkRemoved();
		alignment_ = ZFP_Alignment.CENTER;
		return this;
	}

	/**
	 * Moves the anchor to the box centre so the box stays put. Example: if the position manager
	 * reports the centre of the current box as (120,60), the anchor becomes (120,60) and followers
	 * are told.
	 */
	public ElementAccess realignToCenterAlignment() {
		checkRemoved();
		if (alignment_ != ZFP_Alignment.CENTER) {
			double currentWorldX = getWorldXXX();
			double currentWorldY = getWorldYYY();
			double centerWorldX  = positionManager_.getWorldCenterXXXFromGivenWorldPosition(currentWorldX, currentWorldY, alignment_);
			double centerWorldY  = positionManager_.getWorldCenterYYYFromGivenWorldPosition(currentWorldX, currentWorldY, alignment_);
			alignment_ = ZFP_Alignment.CENTER;
			worldPosition_ = worldPosition_.getDirectPositionWithReuse(centerWorldX, centerWorldY);
			notifyFollowersOfWorldChange(centerWorldX, centerWorldY);
		}
		return this;
	}

	public ElementAccess realignToTopLeftAlignment() {
		generalRealign(ZFP_Alignment.TOP_LEFT);
		return this;
	}

	/**
	 * Goes through the box centre as a common reference: the old alignment gives the centre, and
	 * the new alignment gives the anchor for that centre, so the box itself does not move.
	 */
	private void generalRealign(ZFP_Alignment newAlignment) {
		checkRemoved();
		if (alignment_ != newAlignment) {
			double currentWorldX = getWorldXXX();
			double currentWorldY = getWorldYYY();
			double centerWorldX  = positionManager_.getWorldCenterXXXFromGivenWorldPosition(currentWorldX, currentWorldY, alignment_);
			double centerWorldY  = positionManager_.getWorldCenterYYYFromGivenWorldPosition(currentWorldX, currentWorldY, alignment_);
			double newWorldX = positionManager_.getWorldXXXFromCenter(centerWorldX, centerWorldY, newAlignment, parent_);
			double newWorldY = positionManager_.getWorldYYYFromCenter(centerWorldX, centerWorldY, newAlignment, parent_);
			alignment_ = newAlignment;
			worldPosition_ = worldPosition_.getDirectPositionWithReuse(newWorldX, newWorldY);
			notifyFollowersOfWorldChange(newWorldX, newWorldY);
		}
	}

	public ElementAccess setTopLeftAlignment() {
		checkRemoved();
		alignment_ = ZFP_Alignment.TOP_LEFT;
		return this;
	}

	@Override
	public final double getWorldXOffset(double viewOffsetX, double viewOffsetY) {
		checkRemoved();
		return parent_.getWorldDeltaX(viewOffsetX, viewOffsetY);
	}

	@Override
	public final double getWorldYOffset(double viewOffsetX, double viewOffsetY) {
		checkRemoved();
		return parent_.getWorldDeltaY(viewOffsetX, viewOffsetY);
	}

	/**
	 * Non-scalable elements work in view units, so the view offset is returned as it is; scalable
	 * ones convert it through the pane's world scaling.
	 */
	@Override
	public final double getLocalXOffset(double viewOffsetX, double viewOffsetY) {
		checkRemoved();
		return (isScalable_ ?
				parent_.getWorldDeltaX(viewOffsetX, viewOffsetY) : viewOffsetX);
	}

	@Override
	public final double getLocalYOffset(double viewOffsetX, double viewOffsetY) {
		checkRemoved();
		return (isScalable_ ?
				parent_.getWorldDeltaY(viewOffsetX, viewOffsetY) : viewOffsetY);
	}

	/**
	 * handleMovedFX goes on the node only once; later calls just swap the listener that it reads.
	 */
	public ElementAccess setMouseMotionListener(OMouseMotionListener ml) {
		checkRemoved();
		currentMotionListener_ = ml;
		if (!builtMotionListener_ ) {
			currentNode_.setOnMouseMoved(this::handleMovedFX);
			builtMotionListener_ = true;
		}
		return this;
	}

	/**
	 * Turns node-local mouse coordinates into world offsets from the anchor before calling the
	 * listener.
	 */
	private final void handleMovedFX(MouseEvent me) {
		checkRemoved();
		OMouseMotionListener l = currentMotionListener_;
		if (l != null) {
			double baseX = me.getX();
			double baseY = me.getY();
			l.mouseMoved(
					positionManager_.getWorldXOffset(getWorldXXX(), getWorldYYY(), baseX, baseY, this),
					positionManager_.getWorldYOffset(getWorldXXX(), getWorldYYY(), baseX, baseY, this),
					new FXModifierConverter(me));
		}
	}

	/**
	 * Null handlers are ignored. The details carry three readings of the same point: local world
	 * coordinates, scene coordinates scaled to the world, and world offsets from the element's
	 * anchor.
	 */
	private final void translateMoveOrDragFX(MouseEvent me, FXMouseEventHandler handler) {
		checkRemoved();
		if (handler != null) {
			double baseX = me.getX();
			double baseY = me.getY();
			double sceneX = me.getSceneX();
			double sceneY = me.getSceneY();
			FXMouseEventDetails details = new FXMouseEventDetails(
					positionManager_.getLocalWorldX(baseX, baseY, parent_),
					positionManager_.getLocalWorldY(baseX, baseY, parent_),
					parent_.getWorldScaledX(sceneX, sceneY),
					parent_.getWorldScaledY(sceneX, sceneY),
					positionManager_.getWorldXOffset(getWorldXXX(), getWorldYYY(), baseX, baseY, this),
					positionManager_.getWorldYOffset(getWorldXXX(), getWorldYYY(), baseX, baseY, this));
			handler.eventHappened(details, me);
		}
	}

	
	/**
	 * Same as the mouse path but for drag-and-drop events, which carry only the world offsets from
	 * the anchor.
	 */
	private final void translateObjectDragFX(DragEvent me, FXDragEventHandler handler) {
		checkRemoved();
		if (handler != null) {
			double baseX = me.getX();
			double baseY = me.getY();
			handler.eventHappened(
					positionManager_.getWorldXOffset(getWorldXXX(), getWorldYYY(), baseX, baseY, this),
					positionManager_.getWorldYOffset(getWorldXXX(), getWorldYYY(), baseX, baseY, this),
					me);
		}
	}

	/**
	 * Each of these setters replaces the node's single handler for that event type, and it needs
	 * an attached node.
	 */
	public ElementAccess setOnMouseMoved(FXMouseEventHandler handler) {
		checkRemoved();
		currentNode_.setOnMouseMoved(event -> {
			translateMoveOrDragFX(event, handler);
		});
		return this;
	}

	public ElementAccess setOnMouseDragged(FXMouseEventHandler handler) {
		checkRemoved();
		currentNode_.setOnMouseDragged(event -> {
			double baseX = event.getX();
			double baseY = event.getY();
			Debug.println("BASE drag:", baseX, "  ", baseY);
			translateMoveOrDragFX(event, handler);
		});
		return this;
	}

	public ElementAccess setOnMouseExited(FXMouseEventHandler handler) { 
		checkRemoved();
		currentNode_.setOnMouseExited(event -> {
			translateMoveOrDragFX(event, handler);
		});
		return this;
	}

	/**
	 * Sets what the drag connection does on a click: whether the adjuster is shown, and which
	 * stamper user, if any, gets linked.
	 */
	public ElementAccess setLinkOptionsOnClickFX(boolean showAdjustment, ObjectStamperUser stamperUserMaybeNull) {
		dragConnection_ = dragConnection_.getLinkAdjustmentOnClick(this, showAdjustment, stamperUserMaybeNull);
		return this;
	}

	public ElementAccess setOnMousePressed(FXMouseEventHandler handler) {
		checkRemoved();
		currentNode_.setOnMousePressed(event -> {
			translateMoveOrDragFX(event, handler);
		});
		return this;
	}

	public ElementAccess setOnMouseReleased(FXMouseEventHandler handler) {
		checkRemoved();
		currentNode_.setOnMouseReleased(event -> {
			translateMoveOrDragFX(event, handler);
		});
		return this;
	}

	public ElementAccess setOnDragDropped(FXDragEventHandler handler) {
		checkRemoved();
		currentNode_.setOnDragDropped(event -> {
			translateObjectDragFX(event, handler);
		});
		return this;
	}

	public ElementAccess setOnDragOver(FXDragEventHandler handler) {
		checkRemoved();
		currentNode_.setOnDragOver(event -> {
			translateObjectDragFX(event, handler);
		});
		return this;
	}	

	public ElementAccess addCSSClassFX(String className) {
		checkRemoved();
		currentNode_.getStyleClass().add(className);
		return this;
	}	

	public ElementAccess removeCSSClassFX(String className) {
		checkRemoved();
		currentNode_.getStyleClass().remove(className);
		return this;
	}	

	/**
	 * Needs an attached node; unlike pseudoClassStateChangedFX it does not check for removal.
	 */
	public ElementAccess changePseudoClass(PseudoClass pseudoClass, boolean active) {
		currentNode_.pseudoClassStateChanged(pseudoClass, active);
		return this;
	}

	/**
	 * Adds a new listener on each call; it reads currentNode_ at each change, so it follows node
	 * replacement and does nothing while no node is attached.
	 */
	public ElementAccess attatchPseudoClass(PseudoClass pseudoClass, BooleanProperty source) {
		source.addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable,
					Boolean oldValue, Boolean newValue) {
				Node node = currentNode_;
				if (node != null) {
					node.pseudoClassStateChanged(pseudoClass, newValue);
				}
			}
		});
		return this;
	}

	public ElementAccess setSelectedPsuedoClass(
			PseudoClass selectedClass)
	{
		selectedPsuedoClassMaybeNull_ = selectedClass;
		return this;
	}

	/**
	 * Takes effect at the next offset or size conversion; the view is not refreshed here.
	 */
	public ElementAccess setScalable(boolean isScalable) {
		isScalable_ = isScalable;
		return this;
	}

	/**
	 * Gives committed world coordinates to every follower, from the head of the list.
	 */
	private final void notifyFollowersOfWorldChange(double worldX, double worldY) {
		FXFreePane.ElementTrackingWorldPosition follower = followingListStart_;
		while(follower != null) {
			follower.trackedPositionUpdatedFX(this, worldX, worldY);
			follower = follower.next_;
		}
	}
	
	/**
	 * Gives view coordinates during a drag, before any world position is written.
	 */
	private final void notifyFollowersOfTempViewChange(double viewX, double viewY) {
		FXFreePane.ElementTrackingWorldPosition follower = followingListStart_;
		while(follower != null) {
			follower.trackedPositionTempUpdatedUpdatedFX(this, viewX, viewY);
			follower = follower.next_;
		}
	}
	
	/**
	 * Keeps the current y; the order of store, notify and refresh matches the other position
	 * setters.
	 */
	public ElementAccess setXPositionFX(double worldX) {
		worldPosition_ = worldPosition_.getPositionWithDirectXWithReuse(worldX);
		notifyFollowersOfWorldChange(worldX, worldPosition_.getWorldYYY());
		updateViewFX();
		return this;
	}

	public ElementAccess increaseXPositionFX(double worldIncrease) {
		double newX = worldPosition_.getWorldXXX() + worldIncrease;
		worldPosition_ = worldPosition_.getPositionWithDirectXWithReuse(newX);
		notifyFollowersOfWorldChange(newX, worldPosition_.getWorldYYY());
		updateViewFX();
		return this;
	}

	public ElementAccess increaseYPositionFX(double worldIncrease) {
		double newY = worldPosition_.getWorldYYY() + worldIncrease;
		worldPosition_ = worldPosition_.getPositionWithDirectYWithReuse(newY);
		notifyFollowersOfWorldChange(worldPosition_.getWorldXXX(), newY);
		updateViewFX();
		return this;
	}

	public ElementAccess setYPositionFX(double worldY) {
		worldPosition_ = worldPosition_.getPositionWithDirectYWithReuse(worldY);
		notifyFollowersOfWorldChange(worldPosition_.getWorldXXX(), worldY);
		updateViewFX();
		return this;
	}

	/**
	 * Example: with a mark at (10,20) and a delta of (5,-3), the element moves to (15,17), however
	 * many times this is called during a drag.
	 */
	public void shiftPositionFromMarkFX(double deltaWorldX, double deltaWorldY) {
		setPositionFX(markWorldX_ + deltaWorldX, markWorldY_ + deltaWorldY);
	}

	@Override
	public ElementAccess setPositionFX(double worldX, double worldY) {
		worldPosition_ = worldPosition_.getDirectPositionWithReuse(worldX, worldY);
		notifyFollowersOfWorldChange(worldX, worldY);
		Debug.println("UPDATE World:", worldX, "   View:", parent_.getViewXXX(worldX));
		updateViewFX();
		return this;
	}

	/**
	 * The given centre becomes an anchor under the current alignment, so the box ends up centred
	 * on that point.
	 */
	public ElementAccess setCenterPositionFX(double centerX, double centerY) {
		double worldX = positionManager_.getWorldXXXFromCenter(centerX, centerY, alignment_, parent_);
		double worldY = positionManager_.getWorldYYYFromCenter(centerX, centerY, alignment_, parent_);
		worldPosition_ = worldPosition_.getDirectPositionWithReuse(worldX, worldY);
		notifyFollowersOfWorldChange(worldPosition_.getWorldXXX(), worldPosition_.getWorldYYY());
		updateViewFX();
		return this;
	}

	/**
	 * Without a scale manager the scale is dropped and the view is not refreshed.
	 */
	@Override
	public ElementAccess setScaleFX(double worldScaleX, double worldScaleY) {
		ZFP_ExtraSizeManager scaleManager = scaleManagerMaybeNull_;
		if (scaleManager != null) {
			scaleManager.setExtraWorldScale(worldScaleX, worldScaleY);
			updateViewFX();
		}
		return this;
	}

	/**
	 * Makes this element follow toTrack: the tracked element's temporary view moves and its
	 * committed world moves are each passed on to this element's followers, and then used to place
	 * its own node.
	 */
	public ElementAccess setPositionTrackElementFX(ElementAccess toTrack) {
		assert toTrack.parent_ == parent_;
		worldPosition_ = worldPosition_.getElementTrackingWithReuse(toTrack, new FXFreePane.TrackingPositionContainer() {
			@Override
			public void viewPositionExternalChangeFX(double newViewX, double newViewY) {
				Debug.println("EA external view:", newViewX, "   ", newViewY, "   ", positionManager_);
				notifyFollowersOfTempViewChange(newViewX, newViewY);
				positionManager_.updatePosition(newViewX, newViewY, worldRotationInRadians_, alignment_, currentItemBoundsTracker_, parent_);
				parent_.refreshSlidersFX();
				parent_.updateViewPortDebugFX();
			}
			
			@Override
			public void worldPositionExternalChangeFX(double newWorldX, double newWorldY) {
				notifyFollowersOfWorldChange(newWorldX, newWorldY);
				positionManager_.updatePosition(
						parent_.getViewXXX(newWorldX), parent_.getViewYYY(newWorldY),
						worldRotationInRadians_, alignment_, currentItemBoundsTracker_, parent_);
				parent_.refreshSlidersFX();
			}
		});
		updateViewFX();
		return this;
	}

	/**
	 * Cancels any drag in progress, removes the selected pseudo class if a node and class are set,
	 * and tells the position manager.
	 */
	void doClearSelectionFX() {
		Debug.println("CLearing selection");
		dragConnection_.doDragCancelledFX();
		if (currentNode_ != null && selectedPsuedoClassMaybeNull_ != null) {
			currentNode_.pseudoClassStateChanged(selectedPsuedoClassMaybeNull_, false);
		}
		positionManager_.setIsSelected(false);
	}

	/**
	 * Without a node only the position manager is marked as selected; with one, the element joins
	 * the drag set if there is one, and otherwise becomes the parent's single selection.
	 */
	void doSetSelectionFX() {
		if (currentNode_ != null) {
			if (selectedPsuedoClassMaybeNull_ != null) {
				currentNode_.pseudoClassStateChanged(selectedPsuedoClassMaybeNull_, true);
			}
			if (dragSetIfUsed_ != null) {
				dragSetIfUsed_.addSelectedFX(this);
			}
			else {
				parent_.setSelectedObjectFX(asSelection_);
			}
		}
		positionManager_.setIsSelected(true);
	}
	
	/**
	 * Forwarded from a drag on another selected element; each callback is gated by
	 * connectToDragSet_.
	 */
	void checkSecondaryDragStartedFX(ElementAccess source){	
		if (connectToDragSet_)
		{
			dragConnection_.secondaryDragStartedFX();
		}
	}
	void checkSecondaryDraggingFX(ElementAccess source, double viewDeltaX, double viewDeltaY) {
		if (connectToDragSet_) {
			dragConnection_.secondaryDraggingFX(viewDeltaX, viewDeltaY);
		}
	}
	void checkSecondaryDragFinishedFX(ElementAccess source, double viewDeltaX, double viewDeltaY){
		if (connectToDragSet_) {
			dragConnection_.secondaryDragFinishedFX(viewDeltaX, viewDeltaY);
		}
	}

	private final DragSet getDragSetQuiet() {
		return dragSetIfUsed_;
	}

	private final boolean isConnectedToDragSet() {
		return connectToDragSet_;
	}

	public ElementAccess setConnectToDragSet(boolean connect) {
		connectToDragSet_ = connect;
		return this;
	}


	/**
	 * The assertion that a node is attached is checked only when assertions are on.
	 */
	public ElementAccess setDraggable(FXSimpleDragUser user) {
		assert currentNode_ != null;
		dragConnection_ = dragConnection_.updateCurrentDragUser(this, user);
		return this;
	}

	public ElementAccess setCursorFX(Cursor c) {
		currentNode_.setCursor(c);
		return this;
	}

	private final void clearCurrentAccess() {
	}

	/**
	 * Each factory returns a new access object built on this element.
	 */
	public CircleAccess setAsCircle() {
		return new CircleAccess(this);
	}

	public RectAccess setAsRectangle(){
		return new RectAccess(this);
	}
	
	public ImageViewAccess setAsImageView()
	{
		return new ImageViewAccess(this);
	}
	
	public ImageViewAccess setAsImageView(Image i)
	{
		return new ImageViewAccess(this).setImageFX(i);
	}

	public CanvasAccess setAsCanvas() {
		return new CanvasAccess(this);
	}
	
	public LineAccess setAsLine() {
		return new LineAccess(this);
	}

	
	/**
	 * Central refresh: converts the world anchor to view coordinates, moves the debug marker,
	 * places the node through the position manager, and then updates the parent's sliders and
	 * viewport debug.
	 */
	void updateViewFX() {
		double viewX = parent_.getViewXXX(getWorldXXX());
		double viewY = parent_.getViewYYY(getWorldYYY());
		if (debugCircleMaybeNull_ != null)
		{
			debugCircleMaybeNull_.setCenterX(viewX);
			debugCircleMaybeNull_.setCenterY(viewY);
		}
		positionManager_.updatePosition(viewX, viewY,
				worldRotationInRadians_, alignment_, currentItemBoundsTracker_, parent_);
		parent_.refreshSlidersFX();
		parent_.updateViewPortDebugFX();
	}
	
	/**
	 * Posts the refresh to the JavaFX application thread so it can be called from other threads.
	 */
	final void updateViewNonFX() {
		Platform.runLater(this::updateViewFX);
	}
	
	public ElementAccess setRotatable(boolean isRotatable)
	{
		return this;
	}
	
	/**
	 * Does nothing when no node is attached; otherwise it takes the node off the layer and resets
	 * the position manager, drag connection and motion listener state.
	 */
	public void clearCurrentFX() {
		if (currentNode_ != null) {
			layer_.layerChildren_.remove(currentNode_);
			currentNode_ = null;
			positionManager_ = ZFP_PositionManager.NULL_POSITION;
			// The old connection is disengaged before it is replaced, so it stops acting on the
			// node that was removed.
			dragConnection_.disengageFX();
			dragConnection_ = ZFP_DragUserConnection.NULL_CONNECTION;
			builtMotionListener_ = false;
			currentMotionListener_ = null;
		}
	}
	
	/**
	 * Clears the node before unlinking; a second call runs the clear step as a no-op and then
	 * throws in removeLinkFX.
	 */
	public void removeFromLayerFX() {
		clearCurrentFX();
		removeLinkFX();
	}

	/**
	 * Removes any previous node first so only one node is on the layer per element;
	 * setManaged(false) stops the layer's layout from moving it. The view is not refreshed here.
	 */
	void doSetComponentDirectFX(
			Node component,
			ZFP_PositionManager positionManager,
			ZFP_ExtraSizeManager sizeManagerMaybeNull)
	{
		clearCurrentFX();
		scaleManagerMaybeNull_ = sizeManagerMaybeNull;
		positionManager_ = positionManager;
		layer_.layerChildren_.add(component);
		currentNode_ = component;
		component.setManaged(false);
		Debug.println("Added to layer:", layer_, "  component:", currentNode_);
		builtMotionListener_ = false;
		currentMotionListener_ = null;
	}

	ElementAccess getNext() {
		return next_;
	}
	
	/**
	 * Connects the general FXElement interface to this slot: setting a component puts it on the
	 * layer with a node-based position manager and no scale manager, and removing it clears the
	 * slot.
	 */
	public FXElement createElement() {
		return new FXElementImpl(new FXElementTarget() {
			@Override
			public void setComponentFX(Node component) {
				doSetComponentDirectFX(component, new ZFP_NodePosisitonManager(component), null);
			}
			@Override
			public void removeComponentFX(Node component) {
				clearCurrentFX();
			}
			
		}, null, null);
	}

	// Temp values

	final void setTempDraggedPositionFX(double viewDeltaX, double viewDeltaY)
	{
		// Moves the node by a view delta without changing the world position, so a cancelled drag
		// can go back. Example: anchor at view (200,100) with a delta of (15,-5) places the node
		// at (215,95), and followers get that temporary view point.
		Debug.println("SET TEMP:", getWorldXXX(), "  DELTA:", viewDeltaX);
		double tempViewX = parent_.getViewXXX(getWorldXXX()) + viewDeltaX;
		double tempViewY = parent_.getViewYYY(getWorldYYY()) + viewDeltaY;
		positionManager_.updatePosition(tempViewX, tempViewY, worldRotationInRadians_, alignment_, currentItemBoundsTracker_, parent_);
		notifyFollowersOfTempViewChange(tempViewX, tempViewY);
	}
	
	/**
	 * A zero delta puts the node back at its committed world position.
	 */
	final void resetDraggedPositionFX() {
		setTempDraggedPositionFX(0, 0);
	}
	
	/**
	 * Commits the drag: the parent turns the view delta into a new world anchor, which
	 * setPositionFX stores, notifies and shows.
	 */
	final void setFinalDraggedPositionFX(double viewDeltaX, double viewDeltaY) {
		setPositionFX(
				parent_.getWorldDraggedX(getWorldXXX(), getWorldYYY(), viewDeltaX, viewDeltaY),
				parent_.getWorldDraggedY(getWorldXXX(), getWorldYYY(), viewDeltaX, viewDeltaY));
				updateViewFX();
	}

	/**
	 * Gives the world position a drag would commit, without applying it.
	 */
	double calculateWorldDraggedX(double viewDeltaX, double viewDeltaY) {
		return parent_.getWorldDraggedX(getWorldXXX(), getWorldYYY(), viewDeltaX, viewDeltaY);
	}

	double calculateWorldDraggedY(double viewDeltaX, double viewDeltaY) {
		return parent_.getWorldDraggedY(getWorldXXX(), getWorldYYY(), viewDeltaX, viewDeltaY);
	}


	/**
	 * Sizes follow the pane's scaling only when the element is scalable; the radius helper below
	 * does the same.
	 */
	final double getViewWidth(double worldWidth) {
		return parent_.getViewWidth(worldWidth, isScalable_);
	}

	final double getViewHeight(double worldHeight) {
		return parent_.getViewHeight(worldHeight, isScalable_);
	}

	private final double getScaledViewWidth(double worldWidth) {
		return parent_.getViewWidth(worldWidth, true);
	}

	private final double getScaledViewHeight(double worldHeight) {
		return parent_.getViewHeight(worldHeight, true);
	}

	final double getViewRadius(double worldRadius) {
		return parent_.getViewRadius(worldRadius, isScalable_);
	}


	/**
	 * Needs an attached node when called.
	 */
	public FXCursor createFXCursorFX() {
		return new FXCursor(currentNode_);
	}
	
	/**
	 * Also shows or hides the linked adjuster and stamper so they match the node.
	 */
	public ElementAccess setVisibleFX(boolean isVisible)
	{
		currentNode_.setVisible(isVisible);
		if (objectAdjusterMaybeNull_ != null) {
			objectAdjusterMaybeNull_.setVisibleFX(isVisible);
		}
		if (objectStamperMaybeNull_ != null) {
			objectStamperMaybeNull_.setVisibleFX(isVisible);
		}
		return this;
	}
	
	public ElementAccess setDisableFX(boolean disable) {
		currentNode_.setDisable(disable);
		return this;
	}

	public ElementAccess setMouseTransparentFX(boolean isTransparent) {
		currentNode_.setMouseTransparent(isTransparent);
		return this;
	}

	@Override
	public ZFP_ExtraSizeManager getScaleManagerMaybeNull() {
		return scaleManagerMaybeNull_;
	}

	Node getCurrentNode() {
		return currentNode_;
	}
}
