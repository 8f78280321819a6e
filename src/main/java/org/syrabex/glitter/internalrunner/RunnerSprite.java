/*
 * A runtime sprite that keeps position, heading, scale, visibility, graphic effects and pen state,
 * and defers all JavaFX work to a later housekeeping pass. Script-side setters only change fields,
 * raise the matching requires* flags and bump displayUpdateIndex_. doUpdateHousekeepingFX, called
 * with the sprite layer, lazily creates the image element, applies just the flagged changes and
 * clears each flag. Collision geometry is rebuilt only when a touching query runs after a pose or
 * costume change. Pen lines, stamps, cloning, deletion and speech bubbles are handed to the parent
 * RunnerStage, and say/think/ask requests wait as one pending task that the next pass runs.
 */
package org.syrabex.glitter.internalrunner;

import javafx.scene.effect.ColorAdjust;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.SimpleActionFX;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.GeneralRect;
import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.SimplePivotPointAccess;
import onion.fx.freepane.ViewRect;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.glitter.blueprint.BPGeneralSpritePosition;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.internalrunner.process.util.ColourManager;
import org.syrabex.glitter.project.GlitterImageViewTarget;
import org.syrabex.glitter.util.ScratchStyleRotationHandler;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;

public class RunnerSprite implements GlitterImageViewTarget, RunnerObject {

	/**
	 * Shared default pivot offset, replaced by the costume centre that setImage supplies.
	 */
	private static final OVector<EffectiveUnits> ZERO_ZERO_ORIGIN = new OVector<EffectiveUnits>(0.0, 0.0);
	private static final double PIVOT_MARKER_RADIUS = 5.0;
	private static final Paint PIVOT_MARKER_FILL_BASE = Color.PINK;
	private static final Paint PIVOT_MARKER_FILL_CLONE = Color.GREEN;
	/**
	 * Created by fxAvailableFX on the first housekeeping pass; null before that and after
	 * doRemoveSpriteFX.
	 */
	private ImageRectView myImageViewWhenAvailableX_;
	private final RunnerStage parent_;
	private OVector<EffectiveUnits> origin_ = ZERO_ZERO_ORIGIN;
	/**
	 * A scale of 1 means 100%. Ghosting is kept in 0..100, and brightness and colour effect in
	 * -100..100, by their setters.
	 */
	private double screenX_, screenY_, scale_ = 1, ghosting_ = 0, brightness_ = 0, colourEffect_ = 0;
	/**
	 * Heading in degrees clockwise from straight up: moveForward uses 90 minus this value, so 0
	 * moves along +y and 90 along +x. It is not wrapped, because turns add to it.
	 */
	private double clockAngle_;
	private boolean horizontalEdgeHit_ = false, verticalEdgeHit_ = false, markedClicked_ = false;
	private final String spriteName_;
	private final boolean isClone_;
	/**
	 * Dirty flags, each consumed and cleared by doUpdateHousekeepingFX. toFront and toBack keep
	 * the two move flags from both being set.
	 */
	private boolean requiresAngleUpdate_ = true, requiresScaleUpdate_ = true, requiresPositionUpdate_ = true, requiresEffectsUpdate_ = true, requiresVisibleOrGhostingUpdate_ = true, requiresImageUpdate_ = true, requiresMoveToFront_ = false, requiresMoveToBack_ = false;
	/**
	 * Net pending z-order steps; positive raises. raise(3) then lower(1) leaves 2.
	 */
	private int toRaiseUpSteps_ = 0;
	private FXImageAccess currentImage_;
	private boolean penDown_ = false;
	private double lineWidth_ = 1;
	private boolean isToBeDeleted_ = false;
	private ScratchStyleRotationHandler rotation_ = ScratchStyleRotationHandler.NORMAL;
	private boolean mouseOver_ = false;
	private final ColourManager lineColour_ = new ColourManager();
	private final boolean mousePressed_ = false;
	private boolean requestedVisible_ = false;
	/**
	 * Null when the current costume has no collision shape, in which case every touching query
	 * returns false.
	 */
	private IRColliderDetails currentCollisionsMaybeNull_;
	private final IRColliderDetails.IRCollisionTracker collisionTracker_ = new IRColliderDetails.IRCollisionTracker();
	/**
	 * Set by each change to position, heading, scale or costume, and cleared by
	 * rebuildCollisionsTracker.
	 */
	private boolean requiresCollisionsUpdate_ = true;
	private SimplePivotPointAccess myPositionAccessWhenAvailable_;

	private ViewRect myDebugMaybeNull_;
	private final BaseSpriteIndexType myIndex_;
	/**
	 * Pending bubble or ask work. Each new request replaces the old one, so only the latest
	 * reaches the next housekeeping pass.
	 */
	private SayThinkTask newSayThink_;

	/**
	 * Written by AskHandler.handleResult when an answer arrives; empty until then.
	 */
	private String lastAskValue_ = "";

	public String getLastAnswer() {
		return lastAskValue_;
	}
	private ColorAdjust imageEffectOrNull_;

	private String currentImageID_ = "NO IMAGE";

	/**
	 * Counter raised by every change that affects what is drawn, so callers can spot changes by
	 * comparing values.
	 */
	private long displayUpdateIndex_ = 0;

	private GeneralRect myImageViewContainerWhenAvailable_;
	
	/**
	 * Set only by the clone constructor and held until both this clone's and the original's
	 * containers exist, so the clone is placed behind its source exactly once.
	 */
	private RunnerSprite cloneOriginalTempRef_;


	/**
	 * Builds the container element on the first call, wiring its click and hover handlers, and
	 * returns its image view. The clone placement below is retried on each call until the original
	 * has an element.
	 */
	private ImageRectView fxAvailableFX(final FPLayerX spriteLayer) {
		if (myImageViewWhenAvailableX_ == null) {
			final GeneralRect container = spriteLayer.addElement().setAsGeneral();
			myImageViewContainerWhenAvailable_ = container;
			myImageViewWhenAvailableX_ = container.setAsImage();
			myPositionAccessWhenAvailable_ = container.setAsSimplePivotPointAccess();
			myImageViewWhenAvailableX_.setSimpleOnClickedFX(this::spriteClickedFX, false);
			myImageViewWhenAvailableX_.setMouseEnterExitFX(() -> mouseOver_ = true, () -> mouseOver_ = false, false);
			// The constructor's scale call ran before an element or image existed, so the scale is
			// forced onto this first pass.
			requiresScaleUpdate_ = true;
		}

		if (cloneOriginalTempRef_ != null) {
			final GeneralRect originalRect = cloneOriginalTempRef_.myImageViewContainerWhenAvailable_;
			if (originalRect != null) {
				final ElementAccessX cloneSourceElement = originalRect.getElement();
				// The clone goes directly behind its source, leaving the original in front.
				myImageViewContainerWhenAvailable_.getElement().moveBehind(cloneSourceElement);
				cloneOriginalTempRef_ = null;
			}
		}
		return myImageViewWhenAvailableX_;
	}

	public long getDisplayUpdateIndex() {
		return displayUpdateIndex_;
	}

	public void resetDisplayUpdateIndex(final long newIndex) {
		// The index may only be moved back here, never forward.
		assert newIndex <= displayUpdateIndex_;
		displayUpdateIndex_ = newIndex;
	}

	public void showDebugFX(final FPLayerX debugLayer) {
		if (myDebugMaybeNull_ == null) {
			// A small marker that updatePositionFX keeps at the sprite position; the position flag
			// makes the next pass place it.
			myDebugMaybeNull_ = debugLayer.addElement().setAsViewSizedRect().setAsRectangle(10, 10);
			myDebugMaybeNull_.setFillFX(isClone_ ? GlitterConstants.RUNNER_SPRITE_CLONE_DEBUG_RECT_FILL : GlitterConstants.RUNNER_SPRITE_NORMAL_DEBUG_RECT_FILL);
			requiresPositionUpdate_ = true;
		}
	}

	/**
	 * Goes through the public setters, so each one raises its own flag and bumps the display
	 * index.
	 */
	public void initialiseFrom(final BPGeneralSpritePosition source) {
		shiftTo(source.getInitialXPos(), source.getInitialYPos());
		setClockAngle(source.getInitialClockAngleDirection());
		setScale(source.getInitialScale());
		setVisible(source.getInitialIsVisible());
	}
	public RunnerSprite(final String spriteName, final BaseSpriteIndexType myIndex, final RunnerStage parent) {
		myIndex_ = myIndex;
		spriteName_ = spriteName;
		parent_ = parent;
		isClone_ = false;
		// currentImage_ is still null here, so this does nothing until a costume is set.
		updateScaleFX();
	}


	/**
	 * Copies the pose, pen state and visibility of the source. Fields not assigned here, such as
	 * pen colour, brightness, colour effect, costume ID and collision details, start at their
	 * declared defaults.
	 */
	public RunnerSprite(final RunnerSprite toClone) {
		spriteName_ = toClone.spriteName_;
		currentImage_ = toClone.currentImage_;
		isClone_ = true;
		parent_ = toClone.parent_;
		rotation_ = toClone.rotation_;
		screenX_ = toClone.screenX_;
		screenY_ = toClone.screenY_;
		origin_ = toClone.origin_;
		scale_ = toClone.scale_;
		requestedVisible_ = toClone.requestedVisible_;
		myIndex_ = toClone.myIndex_;
		ghosting_ = toClone.ghosting_;
		clockAngle_ = toClone.clockAngle_;
		horizontalEdgeHit_ = toClone.horizontalEdgeHit_;
		verticalEdgeHit_ = toClone.verticalEdgeHit_;
		penDown_ = toClone.penDown_;
		lineWidth_ = toClone.lineWidth_;
		cloneOriginalTempRef_ = toClone;
		// Every flag is raised so the clone's first pass draws it in full; the effects and
		// collision flags already start set.
		doRequiresAllUpdate();
	}

	private final void doRequiresAllUpdate() {
		requiresScaleUpdate_ = true;
		requiresPositionUpdate_ = true;
		requiresVisibleOrGhostingUpdate_ = true;
		requiresAngleUpdate_ = true;
		requiresImageUpdate_ = true;
	}


	public BaseSpriteIndexType getBaseSpriteIndex() {
		return myIndex_;
	}
	public boolean isMousePressedOnThisSprite() {
		return mousePressed_;
	}

	/**
	 * The edge flags are set only by moveForward and cleared by checkIfEdgeHit.
	 */
	public boolean isTouchingEdge() {
		Debug.finishMeMarker();
		if (horizontalEdgeHit_||verticalEdgeHit_) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isTouchingMouse() {
		// mouseOver_ follows the hover handlers attached in fxAvailableFX.
		if (isShown() && mouseOver_)
			return true;
		else
			return false;
	}

	public boolean isTouchingSprite(final RunnerSprite other) {
		// Both sprites must be visible, since isShown just returns requestedVisible_.
		if (requestedVisible_ && other.isShown()) {
			rebuildCollisionsTracker();
			other.rebuildCollisionsTracker();
			final IRColliderDetails collisions = currentCollisionsMaybeNull_;
			final IRColliderDetails otherCollisions = other.currentCollisionsMaybeNull_;
			if (collisions != null && otherCollisions != null) {
				// Both trackers were rebuilt just above, so the test uses current poses.
				return collisionTracker_.isTouchingOther(other.collisionTracker_);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public boolean isTouchingPoint(final double x, final double y) {
		if (!isShown())
			return false;
		
		rebuildCollisionsTracker();
		final IRColliderDetails collisions = currentCollisionsMaybeNull_;
		if (collisions == null) {
			return false;
		} else {
			return collisionTracker_.isTouchingPoint(x, y);
		}
	}

	/**
	 * Rebuilds the tracker lazily, only after a position, heading, scale or costume change has set the flag. With no
	 * collision details, the tracker is reset to (0, 0).
	 */
	private final void rebuildCollisionsTracker() {
		if (requiresCollisionsUpdate_) {
			final IRColliderDetails collisions = currentCollisionsMaybeNull_;
			if (collisions != null) {
				// The heading is turned into radians once, then passed as sine and cosine together
				// with position and scale.
				final double angleRadians = GlitterUtils.clockToRadianDisplay(clockAngle_, true);
				collisions.informTrackerWithReset(screenX_, screenY_, scale_, Math.sin(angleRadians), Math.cos(angleRadians), collisionTracker_);
			} else {
				collisionTracker_.reset(0, 0);
			}
			requiresCollisionsUpdate_ = false;
		}
	}

	public RunnerSprite requestCloning() {
		// The stage builds the clone through the copy constructor.
		return parent_.createCloneSprite(this);
	}

	public double getDistanceTo(final RunnerSprite other) {
		final double deltaX = screenX_-other.screenX_;
		final double deltaY = screenY_-other.screenY_;
		return Math.sqrt(deltaX*deltaX + deltaY*deltaY);
	}

	public void requestDeleteClone(final SimpleActionFX deletedCallback) {
		// Only clones are queued; for an original nothing happens and the callback is never passed
		// on.
		if (isClone_)
			parent_.queueDeleteSprite(this, deletedCallback);
	}

	public void penUp() {
		penDown_ = false;
	}

	public void penDown() {
		displayUpdated();
		penDown_ = true;
		// Putting the pen down draws a dot of diameter lineWidth_ at the current position, so a
		// sprite that never moves still leaves a mark.
		parent_.drawCircle(lineColour_.getColour(), screenX_, screenY_, lineWidth_/2);
	}
	public void setPenSize(final double size) {
		lineWidth_ = size;
	}

	public void changePenSize(final double adjust) {
		lineWidth_ += adjust;
	}

	public void setPenHue(final double hue, final int range, final boolean fullySaturate) {
		// Infinite or NaN hues fall back to black.
		if (Double.isInfinite(hue) | Double.isNaN(hue))  {
			lineColour_.setColor(Color.BLACK);
		} else {
			// Converts from range units to degrees: with range 200, a hue of 50 gives 90 degrees.
			lineColour_.setHue(hue * (360.0 / (double)range));
		}
	}

	public void changePenHue(final double adjust, final int range, final boolean fullySaturate) {
		lineColour_.adjustHue(adjust * (360.0 / (double)range));
	}

	public void setPenShade(final double shade) {
		// The shade percent becomes a lightness fraction, so 50 gives 0.5, and HSL saturation is
		// then zeroed.
		lineColour_.setLightness(shade/(double)100).setHSLSaturation(0);
	}

	public void changePenShade(final double adjust) {
		lineColour_.adjustLightness(adjust/(double)100).setHSLSaturation(0);
	}

	public void changePenBrightness(final double brightness) {
		// Percent adjustments become fractions, so 20 becomes 0.2; the pen setters below use the
		// same scaling.
		lineColour_.adjustBrightness(brightness/(double)100);
	}

	public void setPenBrightness(final double brightness) {
		lineColour_.setBrightness(brightness/(double)100);
	}

	public void setPenTransparency(final double transparency) {
		lineColour_.setTransparency(transparency/(double)100);
	}

	public void changePenTransparency(final double adjust) {
		lineColour_.adjustTransparency(adjust/(double)100);
	}

	public void setPenSaturation(final double saturation) {
		lineColour_.setHSBSaturation(saturation/(double)100);
	}

	public void changePenSaturation(final double adjust) {
		lineColour_.adjustHSBSaturation(adjust/(double)100);
	}

	public void setPenPaint(final Color colour) {
		lineColour_.setColor(colour);
	}

	public void clearGraphics() {
		parent_.clearGraphics();
	}

	public String getName() {
		return spriteName_;
	}

	private final void spriteClickedFX() {
		markedClicked_ = true;
	}

	public boolean checkClicked() {
		// Read and reset, so each click is reported once.
		final boolean clicked = markedClicked_;
		markedClicked_ = false;
		return clicked;
	}

	public void setNormalRotation() {
		rotation_ = ScratchStyleRotationHandler.NORMAL;
		requiresAngleUpdate_ = true;
	}

	public void setLeftRightRotation() {
		rotation_ = ScratchStyleRotationHandler.LEFT_RIGHT;
		requiresAngleUpdate_ = true;
	}

	public void setNoRotation() {
		rotation_ = ScratchStyleRotationHandler.NONE;
		requiresAngleUpdate_ = true;
	}

	public final void setScale(final double scale) {
		// An unchanged scale returns early, without raising flags or bumping the display index.
		if (scale==scale_)
			return;
		
		displayUpdated();
		scale_ = scale;
		requiresCollisionsUpdate_ = true;
		requiresScaleUpdate_ = true;
		requiresPositionUpdate_ = true;
	}

	public final double getScale100() {
		// A scale of 1.5 reports as 150.
		return scale_*100;
	}

	public final double getScale() {
		return scale_;
	}

	// Caps the scale so the displayed image is at most 2000 pixels wide and high
	private double getNormalisedScale() {
		// Needs currentImage_ to be set. The height test uses the scale the width test may already
		// have cut, so both limits hold and one scale keeps the aspect ratio. For an image 500
		// wide and a width limit L, the scale is capped at L/500.
		double baseScale = scale_;
		final double pixelWidth = currentImage_.getEffectiveWidth() * baseScale;
		if (pixelWidth>GlitterConstants.IR_MAXIMUM_IMAGE_WIDTH) {
			baseScale = GlitterConstants.IR_MAXIMUM_IMAGE_WIDTH / currentImage_.getEffectiveWidth();
		}

		final double pixelHeight = currentImage_.getEffectiveHeight() * baseScale;
		if (pixelHeight>GlitterConstants.IR_MAXIMUM_IMAGE_HEIGHT) {
			baseScale = GlitterConstants.IR_MAXIMUM_IMAGE_HEIGHT / currentImage_.getEffectiveHeight();
		}
		return baseScale;
	}
	private final void updateScaleFX() {
		if (currentImage_ != null) {
			final double baseScale = getNormalisedScale();
			// Runs from housekeeping after fxAvailableFX has created the position access.
			myPositionAccessWhenAvailable_.setScaleNoEventFX(baseScale);
		}
	}

	private final void updateAngleFX() {
		// The rotation style chooses how the heading is applied: full turn, left-right flip or
		// none.
		rotation_.updatePosition(myPositionAccessWhenAvailable_, clockAngle_);
	}

	private final void updatePositionFX() {
		// The origin is an offset from the image's top-left corner, so the costume centre from
		// setImage becomes the pivot.
		myPositionAccessWhenAvailable_.setOriginFromTopLeft(origin_.getDX(), origin_.getDY());
		myPositionAccessWhenAvailable_.setPositionAt(screenX_, screenY_, null);
		if (myDebugMaybeNull_!=null) {
			myDebugMaybeNull_.setWorldPositionFX(screenX_, screenY_);
		}
	}

	private final void checkLine(final double newX, final double newY) {
		// Draws from the old position to the new one, so callers must call this before they
		// overwrite screenX_ and screenY_.
		if (penDown_) {
			parent_.drawLine(lineWidth_, lineColour_.getColour(), screenX_, screenY_, newX, newY);
		}
	}

	public void pointTo(final double targetX, final double targetY) {
		final double myX = getThisSpriteX();
		final double myY = getThisSpriteY();
		// Passing dx before dy to atan2 gives a clockwise angle from +y: a target 10 to the right
		// gives 90 degrees, and a target 10 above gives 0.
		final double angleFromMe = Math.atan2(targetX-myX, targetY-myY);
		final double clockAngleFromMe = Math.toDegrees(angleFromMe);
		setClockAngle(clockAngleFromMe);
	}


	public void pointToMouse() {
		pointTo(parent_.getMouseX(),parent_.getMouseY());
	}


	public void pointToSprite(final BaseSpriteIndexType spriteIndex) {
		final RunnerSprite other = parent_.getBaseSprite(spriteIndex);
		pointTo(other.getThisSpriteX(), other.getThisSpriteY());
	}

	public void shiftToSprite(final BaseSpriteIndexType spriteIndex) {
		final RunnerSprite other = parent_.getBaseSprite(spriteIndex);
		shiftTo(other.getThisSpriteX(), other.getThisSpriteY());
	}

	public void shiftToMouse() {
		shiftTo(parent_.getMouseX(),parent_.getMouseY());
	}

	public void shiftTo(final double x, final double y) {
		// The pen line is drawn before the position changes, as checkLine requires.
		displayUpdated();
		checkLine(x, y);
		screenX_ = x;
		screenY_ = y;
		requiresPositionUpdate();
	}

	public void setX(final double x) {
		displayUpdated();
		checkLine(x, screenY_);
		screenX_ = x;
		requiresPositionUpdate();
	}


	public void setY(final double y) {
		displayUpdated();
		checkLine(screenX_, y);
		screenY_ = y;
		requiresPositionUpdate();
	}


	public void addToX(final double xAdd) {
		displayUpdated();
		checkLine(screenX_+xAdd, screenY_);
		screenX_ += xAdd;
		requiresPositionUpdate();
	}


	public void addToY(final double yAdd) {
		displayUpdated();
		checkLine(screenX_, screenY_+yAdd);
		screenY_ += yAdd;
		requiresPositionUpdate();
	}

	public void setClockAngle(final double clockAngle) {
		displayUpdated();
		clockAngle_ = clockAngle;
		requiresCollisionsUpdate_ = true;
		requiresAngleUpdate_ = true;
	}

	public void setNormalAngle(final double normalAngle) {
		displayUpdated();
		// Converts a standard angle into the heading form stored in clockAngle_.
		clockAngle_ = GlitterUtils.normalAngleToHeadingDegrees(normalAngle);
		requiresCollisionsUpdate_ = true;
		requiresAngleUpdate_ = true;
	}

	public double getThisSpriteHeading() {
		// The stored heading can grow without bound, so it is wrapped to -180..180 for reporting.
		return GlitterUtils.angleDegreesMinus180to180(clockAngle_);
	}

	public double getThisSpriteNormalAngle() {
		return GlitterUtils.headingToNormalAngleDegrees(clockAngle_);
	}

	@Override
	public void setImage(final String imageID, final FXImageAccess i, final OVector<EffectiveUnits> centerInImage, final IRColliderDetails collisions) {
		displayUpdated();
		currentImage_ = i;
		currentImageID_ = imageID;
		currentCollisionsMaybeNull_ = collisions;
		requiresCollisionsUpdate_ = true;
		requiresImageUpdate_ = true;
		origin_ = centerInImage;
		// The origin is kept by reference and shared with clones, so it must not change
		// afterwards.
		centerInImage.assertImmutable();
		requiresPositionUpdate_ = true;
		requiresScaleUpdate_ = true;
	}

	public void moveForward(final double distance) {
		// Heading 0 gives 90 degrees and moves along +y; heading 90 gives 0 degrees and moves
		// along +x.
		final double angleInRadians = Math.toRadians(90-clockAngle_);
		final double deltaX = Math.cos(angleInRadians) * distance;
		final double deltaY = Math.sin(angleInRadians) * distance;
		final double newX = screenX_+deltaX;
		// The edge tests use the unclamped target before the stage bounds the position;
		// checkIfEdgeHit reads the flags later.
		horizontalEdgeHit_ = parent_.isHitHorizontalEdge(newX);
		final double newY = screenY_+deltaY;
		verticalEdgeHit_ = parent_.isHitVerticalEdge(newY);
		checkLine(newX, newY);
		screenX_ = parent_.getBoundedSpriteX(newX);
		screenY_ = parent_.getBoundedSpriteY(newY);
		requiresPositionUpdate();
	}

	private final void requiresPositionUpdate() {
		displayUpdated();
		requiresCollisionsUpdate_ = true;
		requiresPositionUpdate_ = true;
	}

	public void checkIfEdgeHit() {
		boolean changed = false;
		if (horizontalEdgeHit_) {
			// The horizontal flag comes from x, so negating the heading reverses the x part of the
			// motion: 30 becomes -30.
			clockAngle_ = -clockAngle_;
			horizontalEdgeHit_ = false;
			changed = true;
		}

		if (verticalEdgeHit_) {
			// Reverses the y part: 30 becomes 150 and -30 becomes -150.
			if (clockAngle_ > 0) {
				clockAngle_ = 180-clockAngle_;
			} else {
				clockAngle_ = -(180 + clockAngle_);
			}
			verticalEdgeHit_ = false;
			changed = true;
		}

		// Only the pending flags are raised here; the display index is not bumped.
		if (changed) {
			requiresCollisionsUpdate_ = true;
			requiresAngleUpdate_ = true;
		}
	}

	private final void displayUpdated() {
		displayUpdateIndex_+=1;
	}

	public void setVisible(final boolean isVisible) {
		displayUpdated();
		requestedVisible_ = isVisible;
		requiresVisibleOrGhostingUpdate_ = true;
	}

	public boolean isShown() {
		return requestedVisible_;
	}


	public void turnLeft(final double angle) {
		displayUpdated();
		clockAngle_ -= angle;
		requiresCollisionsUpdate_ = true;
		requiresAngleUpdate_ = true;
	}


	public void turnRight(final double angle) {
		displayUpdated();
		clockAngle_ += angle;
		requiresCollisionsUpdate_ = true;
		requiresAngleUpdate_ = true;
	}

	public void printRequested(final String string, final boolean isCommandLinePrint, final boolean isYielding) {
		// Only a yielding print counts as a display change.
		if (isYielding) {
			Debug.println("Yielded print");
			displayUpdated();
		}
		parent_.printRequestedFromSprite(isCommandLinePrint, string, this);
	}
	public void markToBeDeleted() {
		// Removal happens on the next housekeeping pass, on the FX side.
		isToBeDeleted_ = true;

	}

	/**
	 * Returns false once the sprite has been removed, true otherwise. The costume must have been
	 * set before the first pass, because the image flag starts set. Image, angle, scale and
	 * position changes each mark the transform, and one view refresh then covers all of them.
	 */
	public boolean doUpdateHousekeepingFX(final FPLayerX spriteLayer) {
		if (isToBeDeleted_) {
			doRemoveSpriteFX();
			return false;
		} else {
			final ImageRectView myImageView = fxAvailableFX(spriteLayer);
			boolean positionUpdated = false;
			if (requiresImageUpdate_) {
				currentImage_.setImageOnFX(myImageView, false);
				// The base size must match the new costume before scale and pivot are applied to
				// it.
				myPositionAccessWhenAvailable_.setBaseObjectSizeFX(currentImage_.getEffectiveWidth(), currentImage_.getEffectiveHeight());
				requiresImageUpdate_ = false;
				positionUpdated = true;
			}
			if (requiresAngleUpdate_) {
				updateAngleFX();
				requiresAngleUpdate_ = false;
				positionUpdated = true;
			}
			if (requiresScaleUpdate_) {
				updateScaleFX();
				requiresScaleUpdate_ = false;
				positionUpdated = true;
			}
			if (requiresPositionUpdate_) {
				updatePositionFX();
				requiresPositionUpdate_ = false;
				positionUpdated = true;
			}
			if (newSayThink_ != null) {
				newSayThink_.updateFX(parent_, this);
				newSayThink_ = null;
			}
			if (positionUpdated) {
				// One refresh covers every transform change made in this pass.
				myPositionAccessWhenAvailable_.updateObjectViewFX();
			}
			if (requiresVisibleOrGhostingUpdate_) {
				// A ghosting of 25 gives opacity 0.75; at 100 the image is hidden.
				myImageView.setOpacityFX(1-(ghosting_/100));
				myImageView.setVisibleFX((ghosting_<100) && requestedVisible_);
				requiresVisibleOrGhostingUpdate_ = false;
			}

			if (requiresEffectsUpdate_) {
				myImageView.setEffectFX(imageEffectOrNull_);
				requiresEffectsUpdate_ = false;
			}

			if (requiresMoveToFront_) {
				// Front and back are mutually exclusive; raise steps are applied after them,
				// counted from the new place.
				myImageView.getContainer().getElement().moveToFrontFX();
				requiresMoveToFront_ = false;
			}

			if (requiresMoveToBack_) {
				myImageView.getContainer().getElement().moveToBackFX();
				requiresMoveToBack_ = false;
			}
			
			if (toRaiseUpSteps_!=0) {
				myImageView.getContainer().getElement().raiseUpFX(toRaiseUpSteps_);
				toRaiseUpSteps_ = 0;
			}
			return true;
		}
	}

	public final void doRemoveSpriteFX() {


		if (myImageViewWhenAvailableX_!=null) {
			myImageViewWhenAvailableX_.getContainer().getElement().removeFromLayerFX();
			myImageViewWhenAvailableX_ = null;
		}

		if (myDebugMaybeNull_!=null) {
			myDebugMaybeNull_.getElement().removeFromLayerFX();
			myDebugMaybeNull_ = null;
		}
	}

	public double getThisSpriteX() {
		return screenX_;
	}

	public double getThisSpriteY() {
		return screenY_;
	}


	public double getMouseX() {
		return parent_.getMouseX();
	}


	public double getMouseY() {
		return parent_.getMouseY();
	}


	public boolean isKeyPressed(final String keyValue) {
		return parent_.isKeyPressed(keyValue);
	}
	public void setGhosting(final double ghosting) {
		requiresVisibleOrGhostingUpdate_ = true;
		// Clamped to 0..100, so 150 becomes 100.
		ghosting_ = SUtils.getBounded(ghosting, 0, 100);
		displayUpdated();
	}

	public void setColourEffect(final double value) {
		colourEffect_ = SUtils.getBounded(value, -100, 100);
		rebuildImageEffect();
	}
	private final void rebuildImageEffect() {
		displayUpdated();
		// With both values at zero the effect is removed rather than left as a neutral adjustment.
		if (brightness_ == 0 && colourEffect_ == 0) {
			imageEffectOrNull_ = null;
		} else {
			// ColorAdjust takes hue, saturation, brightness and contrast: a colour effect of 50
			// gives a hue shift of 0.5, and a brightness of -100 gives -1.
			final ColorAdjust adjust = new ColorAdjust(colourEffect_/ 100, 0, brightness_/100, 0);
			imageEffectOrNull_ = adjust;
		}
		requiresEffectsUpdate_ = true;
	}

	public void setBrightness(final double brightness) {
		brightness_ = SUtils.getBounded(brightness, -100, 100);
		rebuildImageEffect();
	}

	public void clearEffects() {
		// Each part only changes state, and bumps the index, when it is not already cleared.
		if (ghosting_!=0) {
			requiresVisibleOrGhostingUpdate_ = true;
			ghosting_ = 0;
			displayUpdated();
		}
		if (brightness_ != 0 || colourEffect_ != 0) {
			brightness_ = 0;
			colourEffect_ = 0;
			rebuildImageEffect();
		}
	}

	public void addToGhosting(final double ghostingAdjustment) {
		requiresVisibleOrGhostingUpdate_ = true;
		ghosting_ = SUtils.getBounded(ghosting_ + ghostingAdjustment, 0, 100);
		displayUpdated();
	}

	public void addToBrightness(final double adjustment) {
		brightness_ = SUtils.getBounded(brightness_ + adjustment, -100, 100);
		rebuildImageEffect();
	}

	public void addToColourEffect(final double adjustment) {
		colourEffect_ = SUtils.getBounded(colourEffect_ + adjustment, -100, 100);
		rebuildImageEffect();
	}

	public void stampCostume() {
		// A fully ghosted sprite stamps nothing, though the index is still bumped. The capped
		// scale makes the stamp match the on-screen size.
		if (ghosting_ < 100) {
			final double alpha = 1-(ghosting_/100);
			parent_.stampImage(currentImageID_, currentImage_, screenX_, screenY_, origin_, clockAngle_, getNormalisedScale(), imageEffectOrNull_, alpha);
		}
		displayUpdated();
	}
	public void toFront() {
		// Cancels any pending move to the back.
		requiresMoveToFront_ = true;
		requiresMoveToBack_ = false;
	}

	public void raise(int amount) {
		// Steps build up until the next housekeeping pass applies them in one go.
		toRaiseUpSteps_+= amount;
	}

	public void lower(int amount) {
		toRaiseUpSteps_-=amount;
	}

	public void toBack() {
		requiresMoveToBack_ = true;
		requiresMoveToFront_ = false;
	}

	public double getDistanceToMouse() {
		final double myX = screenX_;
		final double myY = screenY_;
		final double mouseX = parent_.getMouseX();
		final double mouseY = parent_.getMouseY();
		// Centre-to-mouse distance: offsets of 3 and 4 give 5.
		final double deltaX = mouseX - myX;
		final double deltaY = mouseY - myY;
		return Math.sqrt(deltaX*deltaX+deltaY*deltaY);
	}
	/**
	 * Deferred bubble or ask work that the housekeeping pass runs once and then drops.
	 */
	private static interface SayThinkTask {
		void updateFX(final RunnerStage parent, final RunnerSprite runnerSprite);
	}

	@Override
	public void sayRequested(final String text) {
		// The lambda captures the text and replaces any pending task.
		newSayThink_ = (p, s) -> {
			p.getExternalHandler().requestSayFX(s, text);
		};
	}


	@Override
	public AskConnection startAsk(final String text, final AskUser user) {
		// One object is both the pending FX task and the connection the caller holds.
		final AskHandler handler = new AskHandler(text, user, this);
		newSayThink_ = handler;
		return handler;
	}

	/**
	 * Connects an ask prompt on the FX side to the waiting AskUser and records the answer on the
	 * sprite.
	 */
	private final static class AskHandler implements SayThinkTask, AskConnection {
		private final AskUser user_;
		private final RunnerSprite parent_;
		private final String text_;

		public AskHandler(final String text, final AskUser user, final RunnerSprite parent) {
			text_ = text; user_ = user; parent_ = parent;
		}

		@Override
		public void updateFX(final RunnerStage parent, final RunnerSprite unused) {
			// The owning sprite from the constructor is passed, not the second argument.
			parent.getExternalHandler().requestAskFX(parent_, text_, this::handleResult);
		}

		private final void handleResult(final String result) {
			// The answer is stored first, so getLastAnswer returns it by the time the user is
			// notified.
			parent_.lastAskValue_ = result;
			user_.askResult(result);
		}

		@Override
		public void stopAsk() {
			Thread.dumpStack();
		}

	}

	@Override
	public void clearSayOrThinkRequested() {
		// Like the say and think requests, this replaces any pending ask, which then never reaches
		// the FX side.
		newSayThink_ = (p, s) -> {
			p.getExternalHandler().requestClearSayThinkFX(s);
		};
	}

	@Override
	public void thinkRequested(final String text) {
		newSayThink_ = (p, s) -> {
			p.getExternalHandler().requestThinkFX(s, text);
		};
	}

	public RunnerStage getStage() {
		return parent_;
	}
}
