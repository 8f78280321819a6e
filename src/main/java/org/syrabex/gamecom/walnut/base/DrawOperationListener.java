/*
 * Callbacks DrawOperationData sends to its listeners; for the two that return ListenerOption,
 * isShouldKeep decides whether the listener stays registered, and null means keep.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface DrawOperationListener
{
	public ListenerOption drawOperationCommitPerformed(final DrawOperationData node, final Object sourceMaybeNull);
	public ListenerOption drawOperationSingleRefLost(final DrawOperationData node, final Object ref);
	public void drawOperationDeleted(final DrawOperationData node, final Object sourceMaybeNull);
	public void noteChanged(final DrawOperationData node, final String newValue, final Object sourceMaybeNull);

}
