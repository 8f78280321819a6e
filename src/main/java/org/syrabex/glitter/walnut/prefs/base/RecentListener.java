/*
 * Callbacks from a single RecentData node: commit and lost-reference events return a
 * ListenerOption deciding whether the listener stays registered, where null keeps it, while
 * deletion and fileName changes return nothing.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface RecentListener
{
	public ListenerOption recentCommitPerformed(RecentData finalFileName, Object sourceMaybeNull);
	public ListenerOption recentSingleRefLost(RecentData finalFileName, Object residentPhantom);
	public void recentDeleted(RecentData finalFileName, Object source);

	public void fileNameChanged(RecentData source, String value, Object actualSource);
}
