/*
 * Callback fired when an envelope editor's points update, returning a ListenerOption.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface EnvelopeEditorListener
{
	public ListenerOption pointsUpdatedFX(
		EnvelopeEditorEventSource source);
}
