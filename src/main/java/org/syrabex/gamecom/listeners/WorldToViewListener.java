/*
 * Single callback fired when a world-to-view mapping changes.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface WorldToViewListener
{
	public ListenerOption mappingChanged(WorldToViewEventSource source);
}
