/*
 * Callbacks for a pivot with one uniform scale, each returning a ListenerOption: separate changes
 * to position, rotation theta or scale, a combined change carrying all four values, a click on the
 * pivot, and an update of its FX representation.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface SimplePivotListener
{
	public ListenerOption positionChanged(final double newX, final double newY, final SimplePivotEventSource source);
	public ListenerOption rotationChanged(final double newTheta, final SimplePivotEventSource source);
	public ListenerOption scaleChanged(final double newScale, final SimplePivotEventSource source);
	public ListenerOption valuesChanged(final double newX, final double newY, final double newTheta, final double newScale, final SimplePivotEventSource source);
	public ListenerOption clickedOn(final SimplePivotEventSource source);
	public ListenerOption fxRepresentationUpdated(final SimplePivotEventSource source);
}
