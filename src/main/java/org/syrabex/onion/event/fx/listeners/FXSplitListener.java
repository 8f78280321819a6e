/*
 * Callbacks for a split source, each returning a ListenerOption: a new position value, a changed
 * flipped flag, and a changed vertical-orientation flag.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXSplitListener
{
	public ListenerOption positionChanged(final double position, final FXSplitEventSource source);
	public ListenerOption flipChanged(final boolean newFlipped, final FXSplitEventSource source);
	public ListenerOption orientationChanged(final boolean newVertical, final FXSplitEventSource source);
}
