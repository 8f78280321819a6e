/*
 * Callbacks for a radio button group: one fires when the group loses its selection, and one passes
 * the newly selected FXRadioButton.
 */
package org.syrabex.onion.event.fx.listeners;

import onion.fx.FXRadioButton;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FXRadioButtonGroupListener
{
	public ListenerOption selectionLost(final FXRadioButtonGroupEventSource source);
	public ListenerOption selectionChanged(final FXRadioButton selected, final FXRadioButtonGroupEventSource source);
}
