/*
 * Callbacks fired by ZPixelEditorData; for commit and ref-lost events, returning null or a keep
 * option retains the listener.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface ZPixelEditorListener {
	public ListenerOption zPixelEditorCommitPerformed(final ZPixelEditorData parent,
			final Object source);

	public ListenerOption zPixelEditorSingleRefLost(final ZPixelEditorData parent,
			final Object ref);

	public void zPixelEditorDeleted(final ZPixelEditorData parent, final Object source);
}
