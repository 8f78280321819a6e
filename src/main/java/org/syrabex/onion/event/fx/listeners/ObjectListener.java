/*
 * Callback fired when an object source reports that its object was lost.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface ObjectListener
{
	public ListenerOption objectLostFX(final ObjectEventSource source);
}
