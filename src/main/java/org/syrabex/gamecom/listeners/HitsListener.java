/*
 * Single callback for hit changes, receiving only the event source.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface HitsListener
{
	public ListenerOption hitsChanged(HitsEventSource source);
}
