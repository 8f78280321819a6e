/*
 * Callback fired when a general rectangle source reports that its object was deleted.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GeneralRectListener
{
	public ListenerOption objectDeletedFX(final GeneralRectEventSource source);
}
