/*
 * Binds a pivot kiosk to one listener to skip and one event source, so a holder can fire value
 * changes by passing only the five new numbers. The kiosk's addListener returns one of these that
 * skips the listener just added and carries a null source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;

public final class GeneralPivotKioskAccess
{
	private final GeneralPivotKiosk base_;
	private final GeneralPivotListener toExclude_;
	private final GeneralPivotEventSource normSource_;
	public GeneralPivotKioskAccess(final GeneralPivotKiosk base, final GeneralPivotListener toExclude, final GeneralPivotEventSource normSource)
	{ super(); base_ = base; toExclude_ = toExclude; normSource_ = normSource; }
	
	/**
	 * A null exclude is passed straight on, and in that case every live listener is called.
	 */
	public final void fireValuesChanged(final double newCenterX,final double newCenterY,final double newRotation,final double newWidth,final double newHeight)
	{ base_.fireValuesChangedWithExclude(newCenterX, newCenterY, newRotation, newWidth, newHeight, toExclude_, normSource_); }
}
