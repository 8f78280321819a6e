/*
 * Single callback, moo, that receives its source and returns a ListenerOption.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface TestXListener
{
	public ListenerOption moo(final TestXEventSource source);
}
