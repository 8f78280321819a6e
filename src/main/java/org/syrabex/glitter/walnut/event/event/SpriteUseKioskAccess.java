/*
 * Binds one SpriteUseKiosk to a fixed listener to leave out and a fixed event source, so callers
 * can fire sprite events without passing those two values each time. Every fire method forwards
 * its own arguments to the kiosk's matching WithExclude method and appends the stored listener and
 * source as its last two arguments.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseListener;

/**
 * This class brings methods from the SpriteUseKiosk class and adds an exclude parameter.
 */
public final class SpriteUseKioskAccess
{
	/**
	 * All three references are stored as given and never reassigned, so an instance always passes
	 * the same exclude and the same source. None of them is checked for null here.
	 */
	public SpriteUseKioskAccess(
			SpriteUseKiosk            base,
			SpriteUseListener         toExclude,
			SpriteUseEventSource      normSource)
	{
		this.base_       = base      ;
		this.toExclude_  = toExclude ;
		this.normSource_ = normSource;
	}

	// ~ public methods ============================================================================

	public final void firePositionChanged(double newX, double newY)
	{
		// Nothing happens here beyond forwarding; the stored exclude and source are appended after
		// the event values, in that order.
		this.base_.firePositionChangedWithExclude(newX,newY,this.toExclude_,this.normSource_);
	}

	public final void fireDirectionChanged(double newClockAngle)
	{
		this.base_.fireDirectionChangedWithExclude(newClockAngle,this.toExclude_,this.normSource_);
	}

	public final void fireScaleChanged(double newScale)
	{
		this.base_.fireScaleChangedWithExclude(newScale,this.toExclude_,this.normSource_);
	}

	public final void fireIsVisibleChanged(boolean isVisible)
	{
		this.base_.fireIsVisibleChangedWithExclude(isVisible,this.toExclude_,this.normSource_);
	}

	public final void fireRotateStyleChanged(GRotateStyle rotateStyleTag)
	{
		this.base_.fireRotateStyleChangedWithExclude(rotateStyleTag,this.toExclude_,this.normSource_);
	}

	public final void firePrimaryImageChanged()
	{
		this.base_.firePrimaryImageChangedWithExclude(this.toExclude_,this.normSource_);
	}

	public final void fireSpriteRemoved()
	{
		this.base_.fireSpriteRemovedWithExclude(this.toExclude_,this.normSource_);
	}

	public final void fireActiveStageChangedFX(boolean isActive)
	{
		this.base_.fireActiveStageChangedFXWithExclude(isActive,this.toExclude_,this.normSource_);
	}

	// ~ Member variables ==========================================================================

	private final SpriteUseKiosk         base_      ;
	/**
	 * Passed as the exclude argument on every forwarded call and not read anywhere else in this
	 * class.
	 */
	private final SpriteUseListener      toExclude_ ;
	/**
	 * Passed as the source argument on every forwarded call, whichever event is fired.
	 */
	private final SpriteUseEventSource   normSource_;
}
