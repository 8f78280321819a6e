/*
 * Defines the callbacks a DrawEditOptionsData sends to its listeners. They cover its lifecycle, a
 * change to each field with the new value, and two events carrying a
 * DrawOperatorStarterEventSource. Some callbacks return a ListenerOption to the caller; others
 * return nothing.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface DrawEditOptionsListener
{
	/**
	 * Lifecycle callbacks; sourceTag is passed through to the listener unchanged.
	 */
	public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData source, Object sourceTag);
	public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData source, Object sourceTag);
	public void drawEditOptionsDeleted(DrawEditOptionsData source, Object sourceTag);

	/**
	 * One callback per field, each receiving the field's new value in its declared type.
	 */
	public void currentModeChanged(DrawEditOptionsData source, String currentModeValue, Object sourceTag);
	public void currentPrimaryPaintChanged(DrawEditOptionsData source, String currentPrimaryPaintValue, Object sourceTag);
	public void currentSecondaryPaintChanged(DrawEditOptionsData source, String currentSecondaryPaintValue, Object sourceTag);
	public void currentStrokeLineWidthChanged(DrawEditOptionsData source, double currentStrokeLineWidthValue, Object sourceTag);
	public void isPixelArtChanged(DrawEditOptionsData source, boolean isPixelArtValue, Object sourceTag);
	public void fillTypeChanged(DrawEditOptionsData source, String fillTypeValue, Object sourceTag);

	/**
	 * Both events receive the options object together with the starter event source.
	 */
	public ListenerOption newOperationStartedEvent(DrawEditOptionsData source, DrawOperatorStarterEventSource evt);
	public ListenerOption userChangedOptionsEvent(DrawEditOptionsData source, DrawOperatorStarterEventSource evt);
}
