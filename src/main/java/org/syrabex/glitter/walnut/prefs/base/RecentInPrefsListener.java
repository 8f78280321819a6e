/*
 * Callbacks for a recent-files list in preferences: entries added on their own or beside a
 * neighbour, removed singly, or all cleared.
 */
package org.syrabex.glitter.walnut.prefs.base;

public interface RecentInPrefsListener
{
	public void recentAdded(RecentData finalFileName);
	public void recentRemoved(RecentData removed);
	public void recentAddedAfter(RecentData previous, RecentData added);
	public void recentAddedBefore(RecentData next, RecentData added);
	public void allRecentRemoved();
}
