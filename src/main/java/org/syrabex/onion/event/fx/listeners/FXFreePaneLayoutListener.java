/*
 * Callback that is given the FXFreePaneX pane and its source before that pane lays out, and
 * returns a ListenerOption.
 */
package org.syrabex.onion.event.fx.listeners;

import onion.fx.freepane.FXFreePaneX;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXFreePaneLayoutListener
{
	public ListenerOption aboutToLayoutFX(final FXFreePaneX pane, final FXFreePaneLayoutEventSource source);
}
