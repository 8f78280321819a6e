/*
 * Editor mode that shows every hit circle and test point of one GCHitsData as a collider handle
 * and keeps that set in line with the data. An addition appends a single new handler and selects
 * it. Any removal disengages all handlers and rebuilds the set from the current lists. Presses and
 * drag starts return NO_DRAG, so the mode itself starts no drawing. disengageFX unregisters both
 * data listeners and removes every handle when leaving the mode.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.fx.freepane.FPLayerX;
import onion.fx.support.FXStyle;

import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.walnut.base.CirclesInGCHitsListener;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.GCTestPointData;
import org.syrabex.gamecom.walnut.base.TestPointsInGCHitsListener;
import org.syrabex.solar.general.SimpleVector;

public final class ColliderUsageType implements ZCurrentUsageType
{
	private final FPLayerX structuredGUILayer_;
	private final ZPixelEditor2 parent_;
	/**
	 * Holds one handler per circle or test point currently shown; additions append to it, and
	 * removals rebuild it entirely.
	 */
	private final SimpleVector<ColliderHandler> handlers_ = 
			new SimpleVector<ColliderHandler>();
	private final GCHitsData hitsData_;
	private final CirclesInGCHitsListener meAsCirclesListener_;
	private final TestPointsInGCHitsListener meAsTestPointsListener_;
	public ColliderUsageType(
			GCHitsData hitsData, FPLayerX structuredGUILayer, 
			ZPixelEditor2 parent
			)
	{
		hitsData_ = hitsData;
		structuredGUILayer_ = structuredGUILayer;
		parent_ = parent;

		meAsCirclesListener_ = new CirclesInGCHitsListener()
		{
			// Handlers are not looked up by their data, so removing one circle tears down and
			// rebuilds every handler.
			@Override
			public void circlesRemoved(GCHitCircleData child)
			{
				rebuildCollidersFX();
			}

			@Override
			public void circlesAddedAfter(GCHitCircleData baseNode,
					GCHitCircleData addedNode)
			{
				addCircleFX(addedNode);
			}

			@Override
			public void circlesAddedBefore(GCHitCircleData baseNode,
					GCHitCircleData addedNode)
			{
				addCircleFX(addedNode);
			}

			@Override
			public void circlesAdded(GCHitCircleData child)
			{
				addCircleFX(child);
			}

			@Override
			public void allCirclesRemoved()
			{
				rebuildCollidersFX();
			}
		};
		meAsTestPointsListener_ = new TestPointsInGCHitsListener()
		{
			@Override
			public void testPointsAdded(GCTestPointData child)
			{
				addTestPointFX(child);
			}

			@Override
			public void testPointsRemoved(GCTestPointData child)
			{
				rebuildCollidersFX();
			}

			@Override
			public void testPointsAddedAfter(GCTestPointData baseNode,
					GCTestPointData addedNode)
			{
				addTestPointFX(addedNode);
			}

			@Override
			public void testPointsAddedBefore(GCTestPointData baseNode,
					GCTestPointData addedNode)
			{
				addTestPointFX(addedNode);
			}

			@Override
			public void allTestPointsRemoved()
			{
				rebuildCollidersFX();
			}
		};
		// Listeners are registered before the first rebuild, so additions made after this point
		// reach addCircleFX or addTestPointFX.
		hitsData.addTestPointsListener(meAsTestPointsListener_);
		hitsData.addCirclesListener(meAsCirclesListener_);
		rebuildCollidersFX();
	}

	/**
	 * Creates the collider on the shared GUI layer and selects it at once; during a rebuild
	 * selectFX therefore runs for every collider in list order.
	 */
	private final void addCircleFX(GCHitCircleData data)
	{
		CircleCollider cc = new CircleCollider(data,
				structuredGUILayer_,
				this);
		handlers_.addElement(cc);
		cc.selectFX();
	}

	private final void addTestPointFX(GCTestPointData data)
	{
		TestPoint cc = new TestPoint(data,
				structuredGUILayer_,
				this);
		handlers_.addElement(cc);
		cc.selectFX();
	}

	@Override
	public void userOverFX(double x, double y)
	{
	}

	@Override
	public ZUsageDragType userDragStarted(double x,
			double y, MouseEvent baseEvent)
	{
		return ZEditConstants.NO_DRAG;
	}

	@Override
	public void userOutFX()
	{
	}

	@Override
	public ZUsageDragType userPressedFX(double x,
			double y, MouseEvent baseEvent)
	{
		return ZEditConstants.NO_DRAG;
	}
	@Override
	public void disengageFX()
	{
		hitsData_.removeTestPointsListener(meAsTestPointsListener_);
		hitsData_.removeCirclesListener(meAsCirclesListener_);
		clearCollidersFX();
	}
	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle fxStyle)
	{
	}

	@Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
	{
	}

	@Override
	public ZCurrentUsageType clearCurrentFX()
	{
		return this;
	}

	@Override
	public ZCurrentUsageType stampCurrentFX()
	{
		return this;
	}

	@Override
	public ZCurrentUsageType renewCurrentFX()
	{
		return this;
	}
	/**
	 * Circles are rebuilt before test points, which fixes the order of handlers_ and of the
	 * selectFX calls.
	 */
	private final void rebuildCollidersFX()
	{
		clearCollidersFX();
		GCHitCircleData[] circles = hitsData_.getCircles(true);
		for (GCHitCircleData data : circles)
		{
			addCircleFX(data);
		}
		GCTestPointData[] tests = hitsData_.getTestPoints(true);
		for (GCTestPointData data : tests)
		{
			addTestPointFX(data);
		}
	}
	/**
	 * Disengages every handler and then empties the vector, so no handler is disengaged twice by a
	 * later clear or rebuild.
	 */
	private final void clearCollidersFX()
	{
		for (ColliderHandler ch : handlers_)
		{
			ch.disengageFX();
		}
		handlers_.removeAllElements();
	}
}
