/*
 * Callback interface for file nodes. Commit and lost-reference callbacks return an option that
 * decides whether the listener stays registered.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FileListener
{

	ListenerOption fileCommitPerformed(FileData file, Object sourceMaybeNull);
	ListenerOption fileSingleRefLost(FileData file, Object ref);
	void fileDeleted(FileData file, Object source);

	void fileNameChanged(FileData file, String value, Object source) ;

}
