/*
 * Builds a horizontal toolbar of nine image-marker buttons for shifting, flipping, rotating and
 * clearing the image. Each button forwards its click straight to one ActionsUser callback and
 * shows a tooltip. The bar keeps no state beyond the user reference.
 */
package org.syrabex.glitter.gui.frames;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXSelectButtonSet;
import onion.fx.FXToolBar;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;

public final class GeneralOptionsBar {
	/**
	 * One callback per toolbar button; the bar performs none of the shifts, flips, rotations or
	 * clears itself.
	 */
	public interface ActionsUser
	{
		void upArrowClickedFX();
		void downArrowClickedFX();
		void leftArrowClickedFX();
		void rightArrowClickedFX();
		void flipLeftRightClickedFX();
		void flipUpDowhnClickedFX();
		void rotateLeftClickedFX();
		void rotateRightClickedFX();
		void clearClickedFX();
	}
	
	private final ActionsUser user_;

	public                  GeneralOptionsBar(
			FXElement target, EditorEnvironmentI environment,ActionsUser user) {
		user_=user;
		final FXLineBox drawingBox=target.setHBox();
		final FXToolBar drawingTools=drawingBox.newElement().setAsHorizontalToolBar();
		drawingTools.setCursor().setNormal();
		// The buttons go into a select button set on a toolbar, not into the toolbar as loose
		// buttons.
		final FXSelectButtonSet<Object> drawingButtonSet=drawingTools.newSelectButtonSet();
		// Each line binds a marker image to a callback and names the action in its tooltip, for
		// example "Shift up" calls upArrowClickedFX.
		drawingButtonSet.addButtonFX(GameComConstants.UP_ARROW_MARKER, user::upArrowClickedFX).setToolTipFX("Shift up");
		drawingButtonSet.addButtonFX(GameComConstants.DOWN_ARROW_MARKER, user::downArrowClickedFX).setToolTipFX("Shift down");
		drawingButtonSet.addButtonFX(GameComConstants.LEFT_ARROW_MARKER, user::leftArrowClickedFX).setToolTipFX("Shift left");
		drawingButtonSet.addButtonFX(GameComConstants.RIGHT_ARROW_MARKER, user::rightArrowClickedFX).setToolTipFX("Shift right");
		drawingButtonSet.addButtonFX(GameComConstants.FLIP_LEFT_RIGHT_MARKER, user::flipLeftRightClickedFX).setToolTipFX("Flip left/right");
		drawingButtonSet.addButtonFX(GameComConstants.FLIP_UP_DOWN_MARKER, user::flipUpDowhnClickedFX).setToolTipFX("Flip up/down");
		drawingButtonSet.addButtonFX(GameComConstants.ROTATE_LEFT_MARKER, user::rotateLeftClickedFX).setToolTipFX("Rotate 90 left");
		drawingButtonSet.addButtonFX(GameComConstants.ROTATE_RIGHT_MARKER, user::rotateRightClickedFX).setToolTipFX("Rotate 90 right");
		drawingButtonSet.addButtonFX(GameComConstants.CLEAR_IMAGE_MARKER, user::clearClickedFX).setToolTipFX("Clear image");
	}

}
