/*
 * Callback that receives the array of divider positions whenever a divider source changes them.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXGeneralDividerListener
{
	public ListenerOption positionsChanged(final double[] positions, final FXGeneralDividerEventSource source);
}
