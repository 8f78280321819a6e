/*
 * Gives the three directory-change callbacks of MachineSpecificsListener final empty bodies, so
 * subclasses handle only commit, lost-reference and delete events.
 */
package flappy.walnut.base;

public abstract class AbstractMachineSpecificsSimpleListener implements MachineSpecificsListener
{
	@Override
	public final void lastAutoRunDirectoryChanged(MachineSpecificsData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void lastPRGDirectoryChanged(MachineSpecificsData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void lastD64DirectoryChanged(MachineSpecificsData baseData, String newValue, Object sourceMaybeNull) {}

}
