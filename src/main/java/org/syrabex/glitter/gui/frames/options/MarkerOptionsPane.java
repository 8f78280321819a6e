/*
 * Builds a column containing an "Operation" label and four left-to-right rows of buttons: flips
 * and rotations, centering, one-step shifts, and clear. Every button only forwards to one request
 * method on the GeneralOpsConnection passed in, and the pane does no image work of its own. The
 * connection is the only state it keeps. No listener is registered, so disengageFX has nothing to
 * undo.
 */
package org.syrabex.glitter.gui.frames.options;

import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBoxX;

import org.syrabex.gamecom.gui.imageedit2.connection.GeneralOpsConnection;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.solar.general.SimpleAction;

public class MarkerOptionsPane extends AbstractPixelEditOptions implements PixelEditOptionHandlerI {

	/**
	 * Receives every operation request from the buttons. The requests are passed on with no extra
	 * arguments other than the shift amounts.
	 */
	private final GeneralOpsConnection operationConnection_ ;
	
	public MarkerOptionsPane(final FXElement target, final DrawEditOptionsData currentEditOptions, GeneralOpsConnection operationConnection) {

		operationConnection_ = operationConnection ;
		
		final FXLineBoxX layout = target.setLineBoxX() ;
		// Spacing between the label and the button rows.
		layout.setTendVerticalFX(5.) ;

		layout.newCenteredElement(0.).setAsLabel("Operation");
	
		// Each row is a fill-both element holding a flow layout, so the buttons wrap when the pane
		// is narrow.
		final FXFlowLayout imageOps = layout.newFillBothElement(0.).setFlowLayoutLeftToRightStandardInsets() ;
		imageOps.newElement().setAsButton("Mirror L-R", this::doMirrorFX) ;
		imageOps.newElement().setAsButton("Flip U-D", this::doFlipFX) ;
		imageOps.newElement().setAsButton("Flip 45 Up", this::doFlip45UpFX) ;
		imageOps.newElement().setAsButton("Flip 45 Down", this::doFlip45DownFX) ;
		imageOps.newElement().setAsButton("Rotate Left 90", this::doRotateLeft90FX) ;
		imageOps.newElement().setAsButton("Rotate Right 90", this::doRotateRight90FX) ;
		imageOps.newElement().setAsButton("Rotate 180", this::doRotate180FX) ;
		
		final FXFlowLayout imageOps1 = layout.newFillBothElement(0.).setFlowLayoutLeftToRightStandardInsets() ;
		imageOps1.newElement().setAsButton("Center Horizontal", this::doCenterHorizontalFX) ;
		imageOps1.newElement().setAsButton("Center Verticalal", this::doCenterVerticalFX) ;
		imageOps1.newElement().setAsButton("Center Both", this::doCenterBothFX) ;

		final FXFlowLayout imageOps2 = layout.newFillBothElement(0.).setFlowLayoutLeftToRightStandardInsets() ;
		// Shifts move by one step. Up and left are -1, and down and right are +1.
		imageOps2.newElement().setAsButton("Shift Up", createShiftY(-1)) ;
		imageOps2.newElement().setAsButton("Shift Down", createShiftY(1)) ;
		imageOps2.newElement().setAsButton("Shift Left", createShiftX(-1)) ;
		imageOps2.newElement().setAsButton("Shift Right", createShiftX(1)) ;
		
		final FXFlowLayout imageOps3 = layout.newFillBothElement(0.).setFlowLayoutLeftToRightStandardInsets() ;
		imageOps3.newElement().setAsButton("Clear image", this::doClearFX) ;
		
	}

	@Override
	public PixelEditOptionHandlerI disengageFX() {
		return PixelEditOptionHandlerI.NOTHING ;
	}
	
	private final void doClearFX() {
		 operationConnection_.requestDoClearFX() ;
	}

	/**
	 * Captures the step in a SimpleAction so one method can serve both vertical buttons.
	 */
	private final SimpleAction createShiftY(final int deltaY) {
		return ()->doShiftYFX(deltaY) ;
	}
	
	/**
	 * The same pattern as createShiftY, but for horizontal steps.
	 */
	private final SimpleAction createShiftX(final int deltaX) {
		return ()->doShiftXFX(deltaX) ;
	}
	
	private final void doShiftYFX(final int deltaY) {
		operationConnection_.requestDoShiftYFX(deltaY) ;
	}

	private final void doShiftXFX(final int deltaX) {
		operationConnection_.requestDoShiftXFX(deltaX) ;
	}

	private final void doCenterBothFX() {
		operationConnection_.requestDoCenterFX() ;
	}
	
	private final void doCenterHorizontalFX() {
		operationConnection_.requestDoCenterHorizontalFX() ;
	}
	
	private final void doCenterVerticalFX() {
		operationConnection_.requestDoCenterVerticalFX() ;
	}

	private final void doRotate180FX() {
		operationConnection_.requestDoRotate180FX() ;
	}
	
	private final void doFlip45UpFX() {
		operationConnection_.requestDoFlip45UpFX() ;
	}
	private final void doFlip45DownFX() {
		operationConnection_.requestDoFlip45DownFX() ;
	}

	private final void doRotateLeft90FX() {
		operationConnection_.requestDoRotate90LeftFX() ;
	}
	
	private final void doRotateRight90FX() {
		operationConnection_.requestDoRotate90RightFX() ;
	}
	
	private final void doMirrorFX() {
		operationConnection_.requestDoMirrorFX() ;
	}
	
	private final void doFlipFX() {
		operationConnection_.requestDoFlipFX() ;
	}

}
