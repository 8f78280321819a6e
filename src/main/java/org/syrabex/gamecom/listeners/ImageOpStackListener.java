/*
 * Callbacks for an ImageOperationStack: one when an operation is added at an index, one when the
 * current entry changes from oldCurrent. Each returns a ListenerOption.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface ImageOpStackListener
{
	public ListenerOption operationAdded(
		ImageOperationStack stack, int index,
		ImageOpStackEventSource source);
	public ListenerOption currentChanged(
		ImageOperationStack stack, int oldCurrent,
		ImageOpStackEventSource source);
}
