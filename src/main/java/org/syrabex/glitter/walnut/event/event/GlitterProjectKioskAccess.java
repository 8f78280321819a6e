/*
 * Binds a kiosk to a listener to skip and an event source, and forwards each of its five fire
 * methods to the kiosk's WithExclude form with those two values, so holders can announce project
 * changes without passing either.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;

public final class GlitterProjectKioskAccess
{
	private final GlitterProjectKiosk base_;
	/**
	 * Set to the adding listener when the access comes from addListener.
	 */
	private final GlitterProjectListener toExclude_;
	private final GlitterProjectEventSource normSource_;

	public GlitterProjectKioskAccess(final GlitterProjectKiosk base, final GlitterProjectListener toExclude, final GlitterProjectEventSource normSource)
	{
		this.base_ = base;
		this.toExclude_ = toExclude;
		this.normSource_ = normSource;
	}

	public final void fireSpritesChanged()
	{
		this.base_.fireSpritesChangedWithExclude(this.toExclude_, this.normSource_);
	}

	public final void fireStageChanged()
	{
		this.base_.fireStageChangedWithExclude(this.toExclude_, this.normSource_);
	}

	public final void firePrimaryActionSetChanged()
	{
		this.base_.firePrimaryActionSetChangedWithExclude(this.toExclude_, this.normSource_);
	}

	public final void fireProjectDataChanged()
	{
		this.base_.fireProjectDataChangedWithExclude(this.toExclude_, this.normSource_);
	}

	/**
	 * Only this fire takes an argument; the saved flag is passed through with the stored values.
	 */
	public final void fireProjectSaveStateChanged(final boolean isSaved)
	{
		this.base_.fireProjectSaveStateChangedWithExclude(isSaved, this.toExclude_, this.normSource_);
	}

}
