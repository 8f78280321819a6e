package flappy.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks on a MachineSpecificsData: a commit, loss of its single reference and deletion, plus
 * one change event per directory field carrying the new string. The first two return a
 * ListenerOption, and the source argument may be null.
 */
public interface MachineSpecificsListener 
{
	public ListenerOption machineSpecificsCommitPerformed(MachineSpecificsData baseData,Object sourceMaybeNull);
	public ListenerOption machineSpecificsSingleRefLost(MachineSpecificsData baseData,Object sourceMaybeNull);
	public void machineSpecificsDeleted(MachineSpecificsData baseData,Object sourceMaybeNull);
	
	public void lastAutoRunDirectoryChanged(MachineSpecificsData baseData,String newValue,Object sourceMaybeNull);
	public void lastPRGDirectoryChanged(MachineSpecificsData baseData,String newValue,Object sourceMaybeNull);
	public void lastD64DirectoryChanged(MachineSpecificsData baseData,String newValue,Object sourceMaybeNull);
}
