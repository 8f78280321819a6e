/*
 * Single callback that performs a selection, given an ItemSelectionKiosk and the CompileObjectMark
 * marking the selection point.
 */
package org.syrabex.glitter.general;

import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.language.CompileObjectMark;

public interface ItemSelectorI
{
	public void doSelection(ItemSelectionKiosk kiosk, CompileObjectMark selectionPoint);
}
