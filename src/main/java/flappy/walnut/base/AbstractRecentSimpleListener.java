/*
 * Makes fileNameChanged a final no-op, so subclasses cannot react to it.
 */
package flappy.walnut.base;

public abstract class AbstractRecentSimpleListener implements RecentListener
{
	@Override
	public final void fileNameChanged(RecentData baseData, String newValue, Object sourceMaybeNull) {}

}
