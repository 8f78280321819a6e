/*
 * Callback fired when a user radar source reports that a user was lost.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface UserRadarListener
{
	public ListenerOption userLostFX(final UserRadarEventSource source);
}
