package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface AdjusterListener
{
	/**
	 * Fired when the position has settled; carries only the sender.
	 */
	public ListenerOption positionSettled(final AdjusterEventSource source);
}
