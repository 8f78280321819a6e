package flappy.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Listener methods fired by a RecentData node.
 */
public interface RecentListener {

	/** Called by RecentData when the target is committed. */
    public ListenerOption recentCommitPerformed(RecentData target, Object source);

	/** Called by RecentData when a single reference to the target is lost. */
    public ListenerOption recentSingleRefLost(RecentData target, Object source);

	/** Called by RecentData when the target node is deleted. */
    public void recentDeleted(RecentData target, Object source);

	/** Called by RecentData when the file name value is set. */
    public void fileNameChanged(RecentData target, String fileNameValue, Object source);
}
