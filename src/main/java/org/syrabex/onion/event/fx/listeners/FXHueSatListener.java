/*
 * Callback that receives new hue and saturation values from a source.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXHueSatListener
{
	public ListenerOption hueSatchanged(final double hue, final double sat, final FXHueSatEventSource source);
}
