/*
 * Keeps one editable on-screen circle and one GCHitCircleData in step in both directions. When the
 * user moves or resizes the circle, the bounds listener rounds centre and radius to integers,
 * writes them into the data tagged with this collider as source, and commits once. When the data
 * commits from any other source, the data listener copies its values back into the circle, and
 * active-state changes show or hide it. ColliderUsageType creates each collider and calls selectFX
 * to link the object adjuster. It calls disengageFX to detach both listeners and take the circle
 * off its layer.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.GeneralCircle;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.walnut.base.AbstractGCHitCircleSimpleListener;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitCircleListener;
import org.syrabex.onion.event.fx.listeners.CircleBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.CircleBoundsListener;
import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class CircleCollider implements ColliderHandler, SimplePivotEventSource
{
	private final GCHitCircleData baseData_;
	private final ColliderUsageType parent_;
	private final GeneralCircle baseCircle_;
	private final CircleBoundsListener meAsCircleListener_;
	private final GCHitCircleListener meAsDataListener_;
	
	public CircleCollider(GCHitCircleData baseData, 
			FPLayerX structuredGUILayer,
			final ColliderUsageType parent)
	{
		baseData_ = baseData;
		parent_ = parent;
		final GeneralCircle c = baseCircle_ = 
				structuredGUILayer.addElement().setAsGeneralCircle();
		Debug.println("Adding circle collider");
		baseCircle_.setAutoLinkObjectAdjuster(true);

		c.setFillFX(GameComConstants.HIT_CIRCLE_DEFAULT_FILL);
		c.setStrokeFX(GameComConstants.HIT_CIRCLE_DEFAULT_STROKE);

		// Returns IS_KEEP, so the listener stays registered after each bounds change.
		meAsCircleListener_ = new CircleBoundsListener()
		{
			@Override
			public org.syrabex.walnutx.runtime.base.ListenerOption 
				boundsChangedFX(
					double centerX, 
					double centerY, 
					double radius,
					CircleBoundsEventSource source)
			{
				userGUIMovedAndResizedFX(centerX, centerY, radius);
				return ListenerOption.IS_KEEP;
			}
		};
		meAsDataListener_ = new AbstractGCHitCircleSimpleListener()
		{
			@Override
			public ListenerOption gCHitCircleSingleRefLost(
					GCHitCircleData baseData, 
					Object holder)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void gCHitCircleDeleted(GCHitCircleData baseData,
				Object holder)
			{
			}
			@Override
			public ListenerOption gCHitCircleCommitPerformed(
					GCHitCircleData baseData, 
					Object sourceMaybeNull)
			{
				// changes committed by this collider are already shown
				if (sourceMaybeNull != CircleCollider.this)
				{
					updateViewFX();
				}
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void gCHitCircleActiveStateChanged(
					GCHitCircleData baseData,  boolean newValue, Object source)
			{
				// An inactive circle is hidden and also unlinked from the object adjuster, so a
				// hidden circle is not left linked.
				baseCircle_.setVisibleFX(newValue);
				if (!newValue)
				{
					baseCircle_.unlinkObjectAdjusterFX();
				}
			}
		};
		baseCircle_.getCircleBoundsListenerKiosk()
			.addListener(meAsCircleListener_, true);
		baseData.addListener(meAsDataListener_, true);

		baseCircle_.setVisibleFX(baseData.isActive());
		// setAllFX receives this collider's own bounds listener as its last argument, both here
		// and in updateViewFX, when data values are pushed into the circle.
		baseCircle_.setAllFX(baseData.getCenterXValue(), 
				baseData.getCenterYValue(), 
				baseData.getRadiusValue(), 
				meAsCircleListener_);
	}
	public void selectFX()
	{
		baseCircle_.linkObjectAdjusterFX();
	}
	private final void updateViewFX()
	{
		final GCHitCircleData baseData = baseData_;
		final double radius = baseData.getRadiusValue();
		final double newX = baseData.getCenterXValue();
		final double newY = baseData.getCenterYValue();
		baseCircle_.setAllFX(newX, newY, radius, meAsCircleListener_);
	}
	@Override
	public final void disengageFX()
	{
		// Removes the data listener first, then the bounds listener, then takes the circle's
		// parent element off the layer.
		baseData_.removeListener(meAsDataListener_);
		baseCircle_.getCircleBoundsListenerKiosk().removeListener(meAsCircleListener_);
		baseCircle_.getParent().removeFromLayerFX();
	}
	private final void userGUIMovedFX(double newX, double newY)
	{
		baseData_.setCenterXValueWithSource(SUtils.roundToInt(newX), this);
		baseData_.setCenterYValueWithSource(SUtils.roundToInt(newY), this);
		baseData_.commitWithSource(this);
	}
	private final void userGUIResizedFX(double newScale)
	{
		baseData_.setRadiusValueWithSource(SUtils.roundToInt(newScale), this);
		baseData_.commitWithSource(this);
	}
	/**
	 * All three values are set before a single commit, so data listeners see one commit for a
	 * combined move and resize; rounding goes through SUtils.roundToInt.
	 */
	private final void userGUIMovedAndResizedFX(
			double newX, double newY, double newScale)
	{
		baseData_.setCenterXValueWithSource(SUtils.roundToInt(newX), this);
		baseData_.setCenterYValueWithSource(SUtils.roundToInt(newY), this);
		baseData_.setRadiusValueWithSource(SUtils.roundToInt(newScale), this);
		baseData_.commitWithSource(this);
	}
}
