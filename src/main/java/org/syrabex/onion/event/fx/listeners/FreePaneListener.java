/*
 * Callback fired when a free pane source changes its view mapping.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FreePaneListener
{
	public ListenerOption viewMappingChangedFX(final FreePaneEventSource source);
}
