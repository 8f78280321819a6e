/*
 * Shows a rectangle between the press position and the pointer while the user drags, using a
 * rectangle view supplied by the caller. operationStarted sets both corners to the press position,
 * makes the rectangle visible and returns one drag handler that is reused for every operation.
 * That handler moves the second corner on each drag and again on release. getLastStart and
 * getLastEnd read the two corners back, and disengageFX removes the rectangle's element from its
 * layer.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.freepane.RectangleView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXStyle;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.solar.general.Debug;

public abstract class SimpleQuickDrawRTUsageType extends AbstractFreeDraw
	{
	private final RectangleView guiRect_;
	/**
	 * Obtained once in the constructor from the rectangle's container; every corner and visibility
	 * change goes through it.
	 */
	private final TwoPointAccess positionAccess_;
	private final ZUsageDragType meAsDragHandler_;

	private final boolean isHasBeenDrawn_ = false;

	private final ImageOperationHandler parent_;
	private final GeneralShapeUser user_;

	public SimpleQuickDrawRTUsageType(RectangleView guiRect,
	                                  final ImageOperationHandler parent,
	                                  final GeneralShapeUser user)
		{
		guiRect_ = guiRect;

		parent_ = parent;
		user_ = user;
		TwoPointAccess positionAccess = guiRect_.getContainer().setAsTwoPointAccess();
		positionAccess_ = positionAccess;

		//dragging and releasing move the second point of the rectangle
		meAsDragHandler_ = new ZUsageDragType()
			{
			private void doDTUserDraggedFX(final double nX, final double nY)
				{
				positionAccess_.setPointB(nX, nY,null);
				}

			private void doDTUserReleasedFX(final double nX, final double nY)
				{
				// Release only sets the final corner; the rectangle stays visible afterwards.
				positionAccess_.setPointB(nX, nY,null);
				}

			@Override
			public void dtUserDraggedFX(final double nX, final double nY, final OModifiers modifiers)
				{
				doDTUserDraggedFX(nX, nY);
				}

			@Override
			public void dtUserReleasedFX(final double nX, final double nY, final OModifiers modifiers)
				{
				doDTUserReleasedFX(nX, nY);
				}

			@Override
			public void dtUserDraggedFX(final double nX, final double nY, final MouseEvent baseEvent)
				{
				doDTUserDraggedFX(nX, nY);
				}

			@Override
			public void dtUserReleasedFX(final double nX, final double nY, final MouseEvent baseEvent)
				{
				doDTUserReleasedFX(nX, nY);
				}
			};
		}

	@Override
	public void externalDragOperationFX(final ZPixelEditor2 parent, FXStyle prohibitFillIn)
		{
		}

	@Override
	public void externalDoOperationRequestFX(final ZPixelEditor2 parent)
		{
		}

	public OPoint<OWorld> getLastStart()
		{
		// Start and end come from the access object, so they reflect the corners set by the latest
		// drag or release.
		return positionAccess_.getFreshStart();
		}

	public OPoint<OWorld> getLastEnd()
		{
		return positionAccess_.getFreshEnd();
		}

	public boolean isHasDrawn()
		{
		return false;
		}

	private void hideLineFX()
		{
		positionAccess_.setVisibleFX(false);
		}

	@Override
	protected ZUsageDragType operationStarted(final double startX, final double startY, final MouseEvent baseEvent)
		{
		// Both corners start at the press position, so the rectangle has no size until the first
		// drag moves point B.
		positionAccess_.setPointA(startX, startY,null);
		positionAccess_.setPointB(startX, startY,null);
		positionAccess_.setVisibleFX(true);

		Debug.println("SETTING VISIBLE");

		return meAsDragHandler_;
		}

	@Override
	public void disengageFX()
		{
		// Removes the whole element that holds the rectangle, not just its visibility.
		guiRect_.getContainer().getElement().removeFromLayerFX();
		}
	}
