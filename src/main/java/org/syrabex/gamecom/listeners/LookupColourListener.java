/*
 * Callback receiving the new palette index and the source that set it.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface LookupColourListener
{
	public ListenerOption lookupValueChanged(
		int value, LookupColourEventSource source);
}
