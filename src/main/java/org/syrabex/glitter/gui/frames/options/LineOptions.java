/*
 * Shows a line segment as editable fields and keeps them in step with a shared PELineOptionsData
 * in both directions. Each edit handler reads the current endpoints from the data, works out new
 * endpoints, commits them with this object as the source, and then refreshes the fields. The
 * anonymous listener registered in the constructor refreshes every field on the FX thread when
 * some other party commits. It skips commits tagged with this object, so the pane's own writes do
 * not loop back into it. disengageFX must be called to unregister that listener once the pane is
 * no longer used.
 */
package org.syrabex.glitter.gui.frames.options;

import javafx.scene.paint.Color;

import onion.fx.FXElement;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXMenuButton;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.walnut.base.PELineOptionsData;
import org.syrabex.gamecom.walnut.base.PELineOptionsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class LineOptions extends AbstractPixelEditOptions implements PixelEditOptionHandlerI {


	/**
	 * Center, rotation and length are derived from the two endpoints: they are never stored in the
	 * data, only recomputed from it.
	 */
	private final FXTextfield.DoubleAsIntManager centerXTextfield_;
	private final FXTextfield.DoubleAsIntManager centerYTextfield_;
	private final FXTextfield.DoubleAsIntManager rotationTextfield_;
	private final FXTextfield.DoubleAsIntManager lengthTextfield_;
	private final FXMenuButton scaleMenu_;
	
	private final FXTextfield.DoubleAsIntManager x1Textfield_;
	private final FXTextfield.DoubleAsIntManager y1Textfield_;
	private final FXTextfield.DoubleAsIntManager x2Textfield_;
	private final FXTextfield.DoubleAsIntManager y2Textfield_;
	
	/**
	 * The shared model that every handler reads from and commits to.
	 */
	private final PELineOptionsData lineData_;
	
	/**
	 * Kept in a field so that disengageFX can remove the same instance it added.
	 */
	private PELineOptionsListener meAsLineListener_ ;
	
	public LineOptions(FXElement target, PELineOptionsData lineData) {
		lineData_ = lineData;
		
		final FXLinkedItemsPanel basicItems = target.setAsVerticalLinkedItems() ;
		x1Textfield_ = basicItems.createElement("X1(g):").setTextfield(5).createDoubleAsInt(0., this::x1ChangedFX) ;
		y1Textfield_ = basicItems.createElement("Y1(g):").setTextfield(5).createDoubleAsInt(0., this::y1ChangedFX) ;
		centerXTextfield_ = basicItems.createElement("Center X:").setTextfield(5).createDoubleAsInt(0., this::centerXChangedFX) ;
		centerYTextfield_ = basicItems.createElement("Center Y:").setTextfield(5).createDoubleAsInt(0., this::centerYChangedFX) ;

		
		final Color sg = Color.valueOf("#480101");
		
		x2Textfield_ = basicItems.createElement("X2(r):").setTextfield(5).createDoubleAsInt(0., this::x2ChangedFX) ;
		y2Textfield_ = basicItems.createElement("Y2(r):").setTextfield(5).createDoubleAsInt(0., this::y2ChangedFX) ;
		rotationTextfield_ = basicItems.createElement("Rotation:").setTextfield(5).createDoubleAsInt(0., this::rotationInDegreesChangedFX) ;
		lengthTextfield_ = basicItems.createElement("Length:").setTextfield(5).createDoubleAsInt(0., this::lengthChangedFX) ;
		scaleMenu_ = basicItems.createElement("Scale to:").setAsMenuButton("Amount") ;
		scaleMenu_.addItem("25%", createScaleAction(0.25)) ;
		scaleMenu_.addItem("50%", createScaleAction(0.5)) ;
		scaleMenu_.addItem("75%", createScaleAction(0.75)) ;
		scaleMenu_.addItem("125%", createScaleAction(1.25)) ;
		scaleMenu_.addItem("150%", createScaleAction(1.5)) ;
		scaleMenu_.addItem("200%", createScaleAction(2.)) ;
		scaleMenu_.addItem("300%", createScaleAction(3.)) ;
		
		
		
		meAsLineListener_ = new PELineOptionsListener() {
			@Override
			public void startYChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {
			}
			@Override
			public void startXChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {
			}
			@Override
			public ListenerOption pELineOptionsSingleRefLost(PELineOptionsData baseData, Object ref) {
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void pELineOptionsDeleted(PELineOptionsData baseData, Object source) {
			}
			@Override
			public ListenerOption pELineOptionsCommitPerformed(PELineOptionsData baseData, Object sourceMaybeNull) {
				// Commits made by this pane carry getEventSource() as their source. Each handler
				// already refreshes its own fields after such a commit, so only commits from other
				// sources trigger a refresh here.
				if (sourceMaybeNull != getEventSource()) {
					FXUtil.fxRun(()->updateLineFX()) ;
				}
				return ListenerOption.IS_KEEP ;
			}
			@Override
			public void endYChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {
			}
			@Override
			public void endXChanged(PELineOptionsData baseData, double newValue, Object sourceMaybeNull) {
			}			
		};
		
		lineData_.addListener(meAsLineListener_, true);

		// Fills every field from the data's current endpoints before any edit or commit has
		// happened.
		updateLineFX();
	}

	/**
	 * The one identity used to tag this pane's commits, matched by reference in the listener.
	 */
	private final Object getEventSource() {
		return this;
	}

	/**
	 * Rewrites all eight fields from the data. The endpoints, center and length are cast to int.
	 * Rotation is the direction from start to end, passed as a double. Example: start (0,0) and
	 * end (30,40) give center (15,20), length 50 and rotation atan2(40,30), about 53.13 degrees.
	 */
	private final void updateLineFX() {
		
		final double newX1 = lineData_.getStartXValue() ;
		final double newX2 = lineData_.getEndXValue() ;
		final double newY1 = lineData_.getStartYValue() ;
		final double newY2 = lineData_.getEndYValue() ;
		
		x1Textfield_.setValueFX((int) newX1, false) ;
		x2Textfield_.setValueFX((int) newX2, false) ;
		y1Textfield_.setValueFX((int) newY1, false) ;
		y2Textfield_.setValueFX((int) newY2, false) ;
		
		final double newCenterX = (newX1 + newX2)/2. ;
		final double newCenterY = (newY1 + newY2)/2. ;

		final double deltaX = newX2 - newX1 ;
		final double deltaY = newY2 - newY1 ;
		final double newLength = Math.sqrt(deltaX*deltaX + deltaY*deltaY) ;

		lengthTextfield_.setValueFX((int) newLength, false) ;
		
		centerXTextfield_.setValueFX((int) newCenterX, false) ;
		centerYTextfield_.setValueFX((int) newCenterY, false) ;

		// Rotation in radians
		final double angle =  Math.atan2(deltaY , deltaX) ;
		
		rotationTextfield_.setValueFX(Math.toDegrees(angle), false);
	}
	
	
	
	@Override
	public final PixelEditOptionHandlerI disengageFX() {
		// Unregistering stops the data from calling back into a pane that is no longer shown.
		lineData_.removeListener(meAsLineListener_);
		return PixelEditOptionHandlerI.NOTHING;
	}


	/**
	 * Scales the line about its midpoint, so the center stays fixed while both ends move. Example:
	 * start (0,0), end (10,4) and factor 2 give center (5,2) and half deltas (10,4). The new line
	 * runs from (-5,-2) to (15,6).
	 */
	private final void doScaleFX(final double scaleFactor) {
		
		final double endX = lineData_.getEndXValue() ;
		final double startX = lineData_.getStartXValue() ;

		final double endY = lineData_.getEndYValue() ;
		final double startY = lineData_.getStartYValue() ;

		final double deltaX = endX - startX ;
		final double deltaY = endY - startY ;
		
		final double currentCenterX = (endX + startX)/2. ;
		final double currentCenterY = (endY + startY)/2. ;
	
		final double newHalfDeltaX = (deltaX*scaleFactor)/2. ;
		final double newHalfDeltaY = (deltaY*scaleFactor)/2. ;

		Debug.println("Doing scale:", scaleFactor, ", ", newHalfDeltaX, "  ", newHalfDeltaY) ;
		
		// The line is rewritten only when both half deltas exceed 0.2 in magnitude. A line with
		// deltaX or deltaY of 0, such as a purely horizontal one, is therefore left unchanged by
		// every menu entry.
		if (newHalfDeltaX > 0.2  || newHalfDeltaX < -0.2) {
			if (newHalfDeltaY > 0.2  || newHalfDeltaY < -0.2) {

				// do operation
				
				final double newStartX = currentCenterX - newHalfDeltaX ;
				final double newStartY = currentCenterY - newHalfDeltaY ;
	
				final double newEndX = currentCenterX + newHalfDeltaX ;
				final double newEndY = currentCenterY +  newHalfDeltaY ;
				
				Debug.println("Scale new:", scaleFactor, ", ", startX, "  ", newStartX);
				
				lineData_.setAllValues(newStartX, newStartY, newEndX, newEndY)
					.commitWithSource(getEventSource()) ;

				updatePointsFieldsFX();
				
			}
		}
		
	
	}
	
	/**
	 * Binds a fixed factor to doScaleFX so each menu item can share one method.
	 */
	private final SimpleAction createScaleAction(final double scaleFactor) {
		return ()->doScaleFX(scaleFactor) ;
	}
	
	/**
	 * Keeps the current center and length and rebuilds both ends at the typed angle. The angle is
	 * in degrees and converted to radians. The end point goes half the length from the center in
	 * the typed direction. The start point goes the same distance in the opposite direction (the
	 * angle minus pi).
	 */
	private final void rotationInDegreesChangedFX(double rotation) {

		final double endX = lineData_.getEndXValue() ;
		final double startX = lineData_.getStartXValue() ;

		final double endY = lineData_.getEndYValue() ;
		final double startY = lineData_.getStartYValue() ;

		final double deltaX = endX - startX ;
		final double deltaY = endY - startY ;
		
		final double currentLength = Math.sqrt(deltaX*deltaX + deltaY*deltaY) ;
		
		final double rotationInRadians = Math.toRadians(rotation) ;
		
		final OPoint<OWorld> center = new OPoint<OWorld>((endX + startX)/2., (endY + startY)/2.) ;
		final OPoint<OWorld> first = center.getCopy().addPolar(rotationInRadians - Math.PI, currentLength/2.) ;
		final OPoint<OWorld> second = center.getCopy().addPolar(rotationInRadians, currentLength/2.)  ;
		
		lineData_.setAllValues(first.getX(), first.getY(), second.getX(), second.getY())
			.commitWithSource(getEventSource()) ;

		// Only the four endpoint fields are rewritten here. The listener skips this pane's own
		// commit, so the center, length and rotation fields are not refreshed by it.
		updatePointsFieldsFX();
	}

	
	/**
	 * Changes the length while keeping the direction and midpoint. Values below 0.2 are ignored.
	 * Example: start (0,0), end (6,8) and a new length of 5 give ratio 0.5 and center (3,4). The
	 * new line runs from (1.5,2) to (4.5,6).
	 */
	private final void lengthChangedFX(double length) {
		
		if (length >= 0.2) {
			
			final double endX = lineData_.getEndXValue() ;
			final double startX = lineData_.getStartXValue() ;
	
			final double endY = lineData_.getEndYValue() ;
			final double startY = lineData_.getStartYValue() ;
	
			final double deltaX = endX - startX ;
			final double deltaY = endY - startY ;
			
			final double currentLength = Math.sqrt(deltaX*deltaX + deltaY*deltaY) ;
			
			// A zero-length line has no direction to stretch along, and the division below would
			// divide by zero.
			if (currentLength == 0.) {
				return ;
			}
			
			final double ratio = length/currentLength ;
			
			final double currentCenterX = (endX + startX)/2. ;
			final double currentCenterY = (endY + startY)/2. ;

			final double newHalfDeltaX = (deltaX*ratio)/2. ;
			final double newHalfDeltaY = (deltaY*ratio)/2. ;
			
			final double newStartX = currentCenterX - newHalfDeltaX ;
			final double newStartY = currentCenterY - newHalfDeltaY ;

			final double newEndX = currentCenterX + newHalfDeltaX ;
			final double newEndY = currentCenterY +  newHalfDeltaY ;
			
			lineData_.setAllValues(newStartX, newStartY, newEndX, newEndY)
				.commitWithSource(getEventSource()) ;

			updatePointsFieldsFX();
		}
		
	}
	
	/**
	 * Writes the endpoint fields without the int cast used in updateLineFX.
	 */
	private final void updatePointsFieldsFX() {
		x1Textfield_.setValueFX(lineData_.getStartXValue(), false) ;
		y1Textfield_.setValueFX(lineData_.getStartYValue(), false) ;

		x2Textfield_.setValueFX(lineData_.getEndXValue(), false) ;
		y2Textfield_.setValueFX(lineData_.getEndYValue(), false) ;
	}
	
	/**
	 * After changing one endpoint coordinate, center, length and rotation all change too, so the
	 * full refresh runs rather than the points-only one.
	 */
	private final void x1ChangedFX(double v) {
		
		lineData_.setStartXValueWithSource(v, getEventSource())
			.commitWithSource(getEventSource());
		
		updateLineFX();
	}

	private final void y1ChangedFX(double v) {
		
		lineData_.setStartYValueWithSource(v, getEventSource())
			.commitWithSource(getEventSource());
		
		updateLineFX();
	}
	
	
	private final void x2ChangedFX(double v) {
		
		lineData_.setEndXValueWithSource(v, getEventSource())
			.commitWithSource(getEventSource());
		
		updateLineFX();
	}

	private final void y2ChangedFX(double v) {
		
		lineData_.setEndYValueWithSource(v, getEventSource())
			.commitWithSource(getEventSource());
		
		updateLineFX();
	}

	
	/**
	 * Moves both X ends by the same amount, which keeps the length and rotation. Example: start 2
	 * and end 8 give center 5. A new center of 10 gives a delta of 5, so the ends become 7 and 13.
	 */
	private final void centerXChangedFX(double x) {
		
		final double endX = lineData_.getEndXValue() ;
		final double startX = lineData_.getStartXValue() ;
		
		final double currentCenter = (endX + startX) / 2 ;
		
		final double delta = x - currentCenter ;

		lineData_.setStartXValueWithSource(delta + startX, getEventSource());
		lineData_.setEndXValueWithSource(delta + endX, getEventSource());
		// Both setters run before a single commit, so listeners see one combined change.
		lineData_.commitNoLockWithSource(getEventSource()) ;

		updateLineFX();
	}

	
	private final void centerYChangedFX(double y) {

		final double endY = lineData_.getEndYValue() ;
		final double startY = lineData_.getStartYValue() ;
		
		final double currentCenter = (endY + startY) / 2 ;
		
		final double delta = y - currentCenter ;

		lineData_.setStartYValueWithSource(delta + startY, getEventSource());
		lineData_.setEndYValueWithSource(delta + endY, getEventSource());
		lineData_.commitNoLockWithSource(getEventSource()) ;

		updateLineFX();
	}

	
}
