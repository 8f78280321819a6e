/*
 * Shows a pink outline circle, blended by difference, on a layer while the user drags, with the
 * press position as one point and the pointer as the other. operationStarted puts both points at
 * the press position, makes the circle visible and returns a single drag handler. That handler
 * moves the second point on each drag; on release it hides the circle and marks a circle as drawn.
 * Center and radius are read back from the two points, and convertToStructured hands those points
 * to a structured oval edit obtained from the caller. disengageFX removes the circle's element
 * from its layer.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.effect.BlendMode;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

import onion.base.OModifiers;
import onion.fx.FXCanvasDrawStyle;
import onion.fx.freepane.CircleView;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXStyle;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.QuickCircleDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.RectangleEditConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.RectanglishQuickConnection;

@Deprecated
public abstract class SimpleQuickCircleUsageType extends AbstractFreeDraw implements QuickCircleDrawConnection
	{
	private final CircleView guiCircle_;
	private final TwoPointAccess positionAccess_;
	/**
	 * Built once and returned by every operationStarted call; all four overrides forward to the
	 * private helpers, so modifier-driven and mouse-driven events behave the same.
	 */
	private final ZUsageDragType meAsDragHandler_;
	private final FPLayerX structuredGUILayer_;

	/**
	 * Set true at the first release; nothing in this class sets it back to false.
	 */
	private boolean isHasBeenDrawn_ = false;

	private final ImageOperationHandler parent_;
	private final GeneralShapeUser user_;

	public SimpleQuickCircleUsageType(FPLayerX structuredGUILayer,
	                                  final ImageOperationHandler parent,
	                                  final GeneralShapeUser user)
		{
		structuredGUILayer_ = structuredGUILayer;
		parent_ = parent;
		user_ = user;

		// The circle is a new element on the given layer, which disengageFX later removes again.
		guiCircle_ = structuredGUILayer.addElement().setAsGeneral().setAsCircle();

		guiCircle_.setFillFX(null);
		guiCircle_.setStrokeFX(Color.PINK);
		guiCircle_.setBlendModeFX(BlendMode.DIFFERENCE);

		// Ties the circle's geometry to two points; positionAccess_ is the handle through which
		// both points and the visibility are set from then on.
		guiCircle_.setBetweenTwoPointsFX();
		positionAccess_ = guiCircle_.getContainer().setAsTwoPointAccess();

		//dragging moves the second point of the circle; release finishes it
		meAsDragHandler_ = new ZUsageDragType()
			{
			private void dtUserDraggedFX(final double nX, final double nY)
				{
				positionAccess_.setPointB(nX, nY,null);
				}

			private void dtUserReleasedFX(final double nX, final double nY)
				{
				// Point B is set once more on release so the finished circle matches the release
				// position even if no drag event arrived there.
				positionAccess_.setPointB(nX, nY,null);
				finishCircleFX();
				}

			@Override
			public void dtUserDraggedFX(final double nX, final double nY, final OModifiers modifiers)
				{
				dtUserDraggedFX(nX, nY);
				}

			@Override
			public void dtUserReleasedFX(final double nX, final double nY, final OModifiers modifiers)
				{
				dtUserReleasedFX(nX, nY);
				}

			@Override
			public void dtUserDraggedFX(final double nX, final double nY, final MouseEvent baseEvent)
				{
				dtUserDraggedFX(nX, nY);
				}

			@Override
			public void dtUserReleasedFX(final double nX, final double nY, final MouseEvent baseEvent)
				{
				dtUserReleasedFX(nX, nY);
				}
			};
		}

	@Override
	public boolean isHasDrawn()
		{
		return isHasBeenDrawn_;
		}

	/**
	 * Runs at the end of a drag: the circle is hidden, but its two points keep the final geometry
	 * for getLastCenter, getLastWorldRadius and convertToStructured.
	 */
	private final void finishCircleFX()
		{
		FXCanvasDrawStyle circleStyle = user_.getCurrentStyleFX();

		hideLineFX();

		isHasBeenDrawn_ = true;
		}

	@Override
	public void externalDragOperationFX(final ZPixelEditor2 parent,
	                                    final FXStyle prohibitFillIn)
		{
		}

	@Override
	public void externalDoOperationRequestFX(final ZPixelEditor2 parent)
		{
		FXCanvasDrawStyle circleStyle = user_.getCurrentStyleFX();
		}

	@Override
	public void redrawFX(FXStyle prohibitStyle)
		{
		//no managed redrawing for this shape
		}

	private void hideLineFX()
		{
		positionAccess_.setVisibleFX(false);
		}

	@Override
	protected ZUsageDragType operationStarted(final double startX, final double startY, final MouseEvent baseEvent)
		{
		//must turn on and configure visibility for this new operation...
		positionAccess_.setPointA(startX, startY,null);
		// With A and B both at the press position the circle starts with zero radius until the
		// first drag moves B.
		positionAccess_.setPointB(startX, startY,null);
		// Visibility is switched back on here because the previous release hid the circle.
		positionAccess_.setVisibleFX(true);

		return meAsDragHandler_;
		}

	@Override
	public void disengageFX()
		{
		guiCircle_.getContainer().getElement().removeFromLayerFX();
		}

	@Override
	public OPoint<OWorld> getLastCenter()
		{
		// Derived from the two stored points, so it still reflects the last release after the
		// circle is hidden.
		return guiCircle_.getTwoPointCenter(positionAccess_);
		}
	@Override
	public double getLastWorldRadius()
		{
		return guiCircle_.getTwoPointRadius(positionAccess_);
		}

	@Override
	public RectangleEditConnection convertToStructured(final RectanglishQuickConnection.RectangleEditSource source)
		{
		//the circle is handed over to a structured oval edit
		final RectangleEditConnection connection = source.requestStructuredOvalDrawFX();
		// The oval edit is preset with start and end points derived from the same two points, so
		// it begins where the quick circle ended.
		connection.presetFX(
		   guiCircle_.createTwoPointStartPoint(positionAccess_),
		   guiCircle_.createTwoPointEndPoint(positionAccess_));
		return connection;
		}
	}
