/*
 * Callback fired when a source reports that an interaction has occurred.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GUIInteractionListener
{
	public ListenerOption interactionOccured(final GUIInteractionEventSource source);
}
