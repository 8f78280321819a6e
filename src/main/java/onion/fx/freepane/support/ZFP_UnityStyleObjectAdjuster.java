/*
 * Draws guides in an overlay around one linked element and turns mouse presses, drags and releases
 * on them into adjustments of that element. The guides are move arrows, scale bars with an
 * all-axes square, and rotate and general-bounds helpers. A row of flip buttons picks which group
 * shows, and setItemsVisibleFX records that choice so setVisibleFX can restore it after hiding. A
 * press stores the scene start point and creates an adjustment object; each drag and release
 * passes that object the shift since the press and keeps whatever adjustment it returns. Callers
 * link an element with linkElementFX and then place the guides with setViewBounds.
 */
package onion.fx.freepane.support;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.TilePane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;

import onion.fx.FXFlipButton;
import onion.fx.FXFlipButtonSet;
import onion.fx.FXStage;
import onion.fx.FXTilePane;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.ElementAccess;
import onion.fx.freepane.ZFP_GeneralBoundsAdjustment;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public final class ZFP_UnityStyleObjectAdjuster {

	private final FXTilePane optionPanel_;

	/**
	 * Element being adjusted, or null when nothing is linked; every press, drag and release
	 * handler then only logs an oddness.
	 */
	private ZFP_AdjustmentUser currentLink_;
	private final Polygon upArrow_;
	private final Polygon rightArrow_;
	private final Polygon upScale_;
	private final Polygon rightScale_;
	private final Rectangle allScale_;

	/**
	 * Equals the shaft width of 4 used for the arrow shapes, so setViewBounds can centre a shaft
	 * on the view middle by subtracting half of it.
	 */
	private final double guideWidth_ = 4;
	private final double margin_ = 4;

	/**
	 * Scene coordinates of the press that began the current adjustment; drag and release measure
	 * their shift from these, and sub adjusters set them through setCurrentAdjustment.
	 */
	double dragStartSceneX_;

	double dragStartSceneY_;

	/**
	 * NO_ADJUSTMENT when idle; otherwise replaced by the value each handleDrag and handleRelease
	 * call returns, so an adjustment decides what follows it.
	 */
	private ZFP_AdjustmentType currentAdjustment_ = ZFP_AdjustmentType.NO_ADJUSTMENT;

	double currentCenterViewX_;

	double currentCenterViewY_;

	/**
	 * Half the view diagonal plus margin_, set by setViewBounds.
	 */
	double currentRotateRadius_;

	double currentRotateGripDeltaX_;

	double currentRotateGripDeltaY_;

	/**
	 * Mode chosen by the flip buttons, kept apart from node visibility so hiding the guides and
	 * showing them again brings back the same group.
	 */
	private boolean scaleInUse_ = false;
	private boolean rotateInUse_ = false;
	private boolean moveInUse_ = false;

	/**
	 * Shared by both scale bars; its pivot is the view centre and its angle comes from
	 * setLocalRotation.
	 */
	private final Rotate rotationTransform_;

	/**
	 * Listed after the rotation, so each scale bar point is first moved by this translate and then
	 * rotated about the view centre, which makes the bars turn around the centre.
	 */
	private final Translate centerTransform_;

	private double basePaneWidth_;

	private final FXFlipButton<String> moveFlipButton_;

	private final FXFlipButton<String> rotateFlipButton_;

	private final FXFlipButton<String> stretchFlipButton_;

	private final FXFlipButton<String> generalBoundsFlipButton_;

	private final ZFP_GeneralBoundsAdjustment generalGUI_;

	private boolean generalInUse_;

	private final ZFP_RotateAdjustment rotater_;

	/**
	 * Builds the button panel and guide shapes, adds them to overlayChildren with the panel first
	 * so the guides draw above it, creates the sub adjusters, and starts in move mode.
	 */
	public ZFP_UnityStyleObjectAdjuster(final ObservableList<Node> overlayChildren, final FXStage parentStage, final FXSpecs specs) {
		final TilePane baseOptionPanel = new TilePane(Orientation.HORIZONTAL);

		rotationTransform_ = new Rotate();
		centerTransform_ = new Translate();

		baseOptionPanel.widthProperty().addListener(new ChangeListener<Number>() {
			@Override
			public void changed(final ObservableValue<? extends Number> observable, final Number oldValue, final Number newValue) {
				basePaneWidth_ = newValue.doubleValue();
			}
		});
		optionPanel_ = new FXTilePane(baseOptionPanel, parentStage, specs);
		optionPanel_.showDebugFX();
		optionPanel_.setMargin(0);
		optionPanel_.setVisibleFX(true);
		final FXFlipButtonSet controlButtonSet = optionPanel_.newFlipButtonSet();
		// Each flip button runs its show method when chosen, switching the visible guide group.
		moveFlipButton_ = controlButtonSet.<String>addFlipButton(this::showMoveFX).addState(OnionFXConstants.MOVE_OBJECT_IMAGE_MARKER, "Move");
		rotateFlipButton_ = controlButtonSet.<String>addFlipButton(this::showRotateFX).addState(OnionFXConstants.ROTATE_OBJECT_IMAGE_MARKER, "Rotate");
		stretchFlipButton_ = controlButtonSet.<String>addFlipButton(this::showStretchFX).addState(OnionFXConstants.STRETCH_OBJECT_IMAGE_MARKER, "Stretch");
		generalBoundsFlipButton_ = controlButtonSet.<String>addFlipButton(this::showGeneralBoundsFX).addState(OnionFXConstants.ADJUST_OBJECT_IMAGE_MARKER, "Adjust");
		// A single preferred row keeps the four mode buttons side by side.
		baseOptionPanel.setPrefRows(1);

		final double width = 4;
		final double halfWidth = width / 2.0;
		final double body = 25;
		final double arrowTip = 14;
		final double scaleTip = 5;
		// JavaFX y grows downward, so negating y makes the shapes point up.
		final double yScale = -1;

		// Traced with the numbers above: the shaft runs from (0,0) to (0,-25) and flares out to x
		// -14. The tip is at (2,-43), centred on the 0..4 shaft, then the outline returns through
		// x 18 and down the right edge x 4 to (4,0).
		final double[] arrowPoints = new double[] { 0, 0 * yScale, 0, body * yScale, -arrowTip, body * yScale, width / 2, (body + arrowTip + width) * yScale,
				arrowTip + width, body * yScale, width, body * yScale, width, 0 * yScale };

		// The same shaft, capped by a square running from x -5 to 9 and from y -25 to -34 instead
		// of a point.
		final double[] scalePoints = new double[] { 0, 0 * yScale, 0, body * yScale, -scaleTip, body * yScale, -scaleTip, (body + scaleTip + width) * yScale,
				scaleTip + width, (body + scaleTip + width) * yScale, scaleTip + width, body * yScale, width, body * yScale, width, 0 * yScale };

		// Shifting left by half the width puts the bar's shaft at x -2..2, so after
		// centerTransform_ it straddles the view centre. The arrows stay at 0..4 and are centred
		// by their translateX instead.
		FXUtil.translatePoints(scalePoints, -halfWidth, 0);

		upArrow_ = new Polygon(arrowPoints);
		upArrow_.setFill(Color.GREEN);
		upArrow_.setStroke(Color.BLACK);

		rightArrow_ = new Polygon(FXUtil.getRotated90Right(arrowPoints));
		rightArrow_.setFill(Color.RED);
		rightArrow_.setStroke(Color.BLACK);

		upScale_ = new Polygon(scalePoints);
		upScale_.setFill(Color.GREEN);
		upScale_.setStroke(Color.BLACK);

		rightScale_ = new Polygon(FXUtil.getRotated90Right(scalePoints));
		rightScale_.setFill(Color.RED);
		rightScale_.setStroke(Color.BLACK);

		allScale_ = new Rectangle();
		allScale_.setWidth(OnionFXConstants.ALL_SCALE_SQUARE_SIZE);
		allScale_.setHeight(OnionFXConstants.ALL_SCALE_SQUARE_SIZE);
		allScale_.setFill(Color.WHITE);
		allScale_.setStroke(Color.BLACK);

		// These two handlers are shared by every guide and given to both sub adjusters, so all
		// adjustments end up in handleDrag and handleRelease.
		final EventHandler<? super MouseEvent> dragHandler = this::handleDrag;
		final EventHandler<? super MouseEvent> releaseHandler = this::handleRelease;

		upArrow_.setOnMousePressed(this::upArrowPressed);
		rightArrow_.setOnMousePressed(this::rightArrowPressed);
		upScale_.setOnMousePressed(this::upScalePressed);
		rightScale_.setOnMousePressed(this::rightScalePressed);
		allScale_.setOnMousePressed(this::allScalePressed);
		upArrow_.setOnMouseDragged(dragHandler);
		rightArrow_.setOnMouseDragged(dragHandler);
		upScale_.setOnMouseDragged(dragHandler);
		rightScale_.setOnMouseDragged(dragHandler);
		allScale_.setOnMouseDragged(dragHandler);

		// Only the scale bars follow the element's rotation; the arrows and the square stay
		// axis-aligned and are placed by translate alone.
		upScale_.getTransforms().addAll(rotationTransform_, centerTransform_);
		rightScale_.getTransforms().addAll(rotationTransform_, centerTransform_);

		upArrow_.setOnMouseReleased(releaseHandler);
		rightArrow_.setOnMouseReleased(releaseHandler);
		upScale_.setOnMouseReleased(releaseHandler);
		rightScale_.setOnMouseReleased(releaseHandler);
		allScale_.setOnMouseReleased(releaseHandler);

		overlayChildren.addAll(baseOptionPanel, upArrow_, rightArrow_, upScale_, rightScale_, allScale_);

		rotater_ = new ZFP_RotateAdjustment(this, overlayChildren, dragHandler, releaseHandler);

		generalGUI_ = new ZFP_GeneralBoundsAdjustment(this, overlayChildren, dragHandler, releaseHandler);

		// by default, start in move mode
		// do AFTER setup
		showMoveFX();
	}

	/**
	 * Each show method turns on exactly one guide group through setItemsVisibleFX, which also
	 * remembers the mode, and selects its own button.
	 */
	private void showMoveFX() {
		setItemsVisibleFX(true, false, false, false);
		moveFlipButton_.selectFX();
	}

	private void showRotateFX() {
		setItemsVisibleFX(false, false, true, false);
		rotateFlipButton_.selectFX();
	}

	private void showStretchFX() {
		setItemsVisibleFX(false, true, false, false);
		stretchFlipButton_.selectFX();
	}

	private void showGeneralBoundsFX() {
		setItemsVisibleFX(false, false, false, true);
		generalBoundsFlipButton_.selectFX();
	}

	/**
	 * NB rotation matrix = [cos(θ) -sin(θ)] [sin(θ) cos(θ)]
	 *
	 * @param angleInDegrees
	 */
	public final void setLocalRotation(final double angleInDegrees) {
		// Turns both scale bars about the pivot last set by setViewBounds.
		rotationTransform_.setAngle(angleInDegrees);
	}

	/**
	 * Changes node visibility only, not the remembered mode; setVisibleFX relies on this to hide
	 * everything without losing the mode. The all-axes square shows with the scale bars.
	 */
	private final void setItemsSimpleFX(final boolean arrowVisible, final boolean scaleVisible, final boolean rotateVisible, final boolean generalVisible) {
		upArrow_.setVisible(arrowVisible);
		rightArrow_.setVisible(arrowVisible);
		upScale_.setVisible(scaleVisible);
		rightScale_.setVisible(scaleVisible);
		allScale_.setVisible(scaleVisible);
		rotater_.setVisibleFX(rotateVisible);
		generalGUI_.setVisibleFX(generalVisible);
	}

	private final void setItemsVisibleFX(final boolean arrowVisible, final boolean scaleVisible, final boolean rotateVisible, final boolean generalVisible) {
		setItemsSimpleFX(arrowVisible, scaleVisible, rotateVisible, generalVisible);
		scaleInUse_ = scaleVisible;
		rotateInUse_ = rotateVisible;
		moveInUse_ = arrowVisible;
		generalInUse_ = generalVisible;
	}

	/**
	 * If the element returns no scale manager, the press is ignored and currentAdjustment_ keeps
	 * its previous value for the drags that follow.
	 */
	private final void doScalePressed(final MouseEvent me, final boolean scaleX, final boolean scaleY, final boolean preserveRatio) {
		final ZFP_AdjustmentUser currentLink = currentLink_;
		if (currentLink == null) {
			Debug.oddness("Odd, up pressed with no current element");
		} else {
			final ZFP_ExtraSizeManager scaleManager = currentLink.getScaleManagerMaybeNull();
			if (scaleManager != null) {
				dragStartSceneX_ = me.getSceneX();
				dragStartSceneY_ = me.getSceneY();
				// The start size comes from the scale manager's world size; the flags choose which
				// axes follow the drag.
				currentAdjustment_ = new ZFP_ScaleAdjustment(scaleManager.getWorldSizeX(), scaleManager.getWorldSizeY(), scaleX, scaleY, preserveRatio);
			}
		}
	}

	private final void rightScalePressed(final MouseEvent me) {
		doScalePressed(me, true, false, false);
	}

	private final void allScalePressed(final MouseEvent me) {
		// The square scales both axes and keeps the ratio.
		doScalePressed(me, true, true, true);
	}

	private final void upScalePressed(final MouseEvent me) {
		doScalePressed(me, false, true, false);
	}

	private final void upArrowPressed(final MouseEvent me) {
		final ZFP_AdjustmentUser currentLink = currentLink_;
		if (currentLink == null) {
			Debug.oddness("Odd, up pressed with no current element");
		} else {
			dragStartSceneX_ = me.getSceneX();
			dragStartSceneY_ = me.getSceneY();
			// Starts from the element's current world position; the flags are false then true here
			// and true then false for the right arrow, in the same x, y order the scale presses
			// use.
			currentAdjustment_ = new ZFP_DragAdjustment(currentLink.getWorldXXX(), currentLink.getWorldYYY(), false, true);
		}
	}

	private final void rightArrowPressed(final MouseEvent me) {
		final ZFP_AdjustmentUser currentLink = currentLink_;
		if (currentLink == null) {
			Debug.oddness("Odd, up pressed with no current element");
		} else {
			dragStartSceneX_ = me.getSceneX();
			dragStartSceneY_ = me.getSceneY();
			currentAdjustment_ = new ZFP_DragAdjustment(currentLink.getWorldXXX(), currentLink.getWorldYYY(), true, false);
		}
	}

	/**
	 * The shift is measured from the press, not from the previous drag event, so each call gets
	 * the total movement. For example, a press at (100,200) followed by a drag to (130,190) gives
	 * a shift of (30,-10).
	 */
	private final void handleDrag(final MouseEvent me) {
		final ZFP_AdjustmentUser currentLink = currentLink_;
		if (currentLink == null) {
			Debug.oddness("Odd, handleDrag with no current element");
		} else {
			final double shiftX = me.getSceneX() - dragStartSceneX_;
			final double shiftY = me.getSceneY() - dragStartSceneY_;
			currentAdjustment_ = currentAdjustment_.handleDrag(dragStartSceneX_, dragStartSceneY_, shiftX, shiftY, currentLink);
		}
	}

	/**
	 * Given the same total shift as handleDrag; the returned adjustment is the state before the
	 * next press.
	 */
	private final void handleRelease(final MouseEvent me) {
		final ZFP_AdjustmentUser currentLink = currentLink_;
		if (currentLink == null) {
			Debug.oddness("Odd, handleDrag with no current element");
		} else {
			final double shiftX = me.getSceneX() - dragStartSceneX_;
			final double shiftY = me.getSceneY() - dragStartSceneY_;
			currentAdjustment_ = currentAdjustment_.handleRelease(dragStartSceneX_, dragStartSceneY_, shiftX, shiftY, currentLink);
		}
	}

	/**
	 * Cancels any running adjustment and calls lostAdjuster on the previous element. It then shows
	 * the guides in the remembered mode. Relinking the same element only cancels the adjustment.
	 * The guides are placed only once setViewBounds is called.
	 */
	public ZFP_UnityStyleObjectAdjuster linkElementFX(final ZFP_AdjustmentUser toLink) {
		if (currentAdjustment_ != ZFP_AdjustmentType.NO_ADJUSTMENT) {
			Debug.oddness("Changing to link while doing adjustment!");
			currentAdjustment_ = ZFP_AdjustmentType.NO_ADJUSTMENT;
		}
		if (currentLink_ != toLink) {
			if (currentLink_ != null) {
				currentLink_.lostAdjuster(this);
			}
			currentLink_ = toLink;
			setVisibleFX(true);
		}
		return this;
	}

	/**
	 * Only the linked element can unlink. Another caller just logs when something else is linked,
	 * and nothing happens when nothing is linked.
	 */
	public ZFP_UnityStyleObjectAdjuster unlinkElementFX(final ElementAccess caller) {
		if (currentLink_ == caller) {
			currentAdjustment_ = ZFP_AdjustmentType.NO_ADJUSTMENT;
			currentLink_.lostAdjuster(this);
			currentLink_ = null;
			setVisibleFX(false);
		} else if (currentLink_ != null) {
			Debug.oddness("Not linked to caller!");
		}
		return this;
	}

	/**
	 * Use this to set visibility state
	 *
	 * @param isVisible
	 */
	public void setVisibleFX(final boolean isVisible) {
		Debug.println("DOING SET VISIBLE!:", isVisible);
		optionPanel_.setVisibleFX(isVisible);
		if (isVisible) {
			setItemsSimpleFX(moveInUse_, scaleInUse_, rotateInUse_, generalInUse_);
		} else {
			setItemsSimpleFX(false, false, false, false);
		}
	}

	/**
	 * Called to inform the adjuster where the "guides" should be
	 *
	 * @param viewLeft
	 * @param viewTop
	 * @param viewWidth
	 * @param viewHeight
	 */
	public void setViewBounds(final double viewLeft, final double viewTop, final double viewWidth, final double viewHeight) {
		final ZFP_AdjustmentUser currentLink = currentLink_;
		if (currentLink == null) {
			Debug.oddness("Strange, setViewBounds called with no base element");
		} else {
			Debug.println("New bounds:", viewLeft, ", ", viewTop, ", ", viewWidth, ", ", viewHeight);
			final double centerX = viewLeft + (viewWidth / 2.0);
			final double centerY = viewTop + (viewHeight / 2.0);
			currentCenterViewX_ = centerX;
			currentCenterViewY_ = centerY;
			optionPanel_.setTranslateX(viewLeft + viewWidth + 10);
			optionPanel_.setTranslateY(viewTop - 30); // FUDGED!!
			upArrow_.setTranslateX(centerX - (guideWidth_ / 2));
			upArrow_.setTranslateY(viewTop - guideWidth_);
			rightArrow_.setTranslateX(viewLeft + viewWidth + guideWidth_);
			rightArrow_.setTranslateY(centerY - (guideWidth_ / 2));
			allScale_.setTranslateX(centerX - 8);
			allScale_.setTranslateY(centerY - 8);

			// rotate grip sits just outside the circle through the view's corners
			final double rotateRadius = Math.sqrt((viewWidth * viewWidth) + (viewHeight * viewHeight)) / 2;
			currentRotateRadius_ = rotateRadius + margin_;

			final double currentElementRotation = currentLink.getWorldRotationInRadians();

			// At rotation 0 the grip sits 54 to the right of the centre in the example above; the
			// offset turns with the element's world rotation.
			currentRotateGripDeltaX_ = Math.cos(currentElementRotation) * currentRotateRadius_;
			currentRotateGripDeltaY_ = Math.sin(currentElementRotation) * currentRotateRadius_;

			rotater_.setViewBounds(currentLink, viewLeft, viewTop, viewWidth, viewHeight);

			// note: use CENTER X/Y..!!
			rotationTransform_.setPivotX(centerX);
			rotationTransform_.setPivotY(centerY);

			// Moves the scale bars' base, their local origin, onto the view centre.
			centerTransform_.setX(centerX);
			centerTransform_.setY(centerY);

			generalGUI_.setViewBounds(viewLeft, viewTop, viewWidth, viewHeight);
		}
	}

	public ZFP_AdjustmentUser getCurrentLink() {
		return currentLink_;
	}

	/**
	 * Called by "sub adjusters" to indicate .. we are now doing THEIR adjustments!
	 *
	 * @param adjustment
	 * @param sceneStartX
	 * @param sceneStartY
	 */
	public void setCurrentAdjustment(final ZFP_AdjustmentType adjustment, final double sceneStartX, final double sceneStartY) {
		// The next drag and release measure their shift from these start coordinates and go to the
		// given adjustment.
		currentAdjustment_ = adjustment;
		dragStartSceneX_ = sceneStartX;
		dragStartSceneY_ = sceneStartY;
	}
}
