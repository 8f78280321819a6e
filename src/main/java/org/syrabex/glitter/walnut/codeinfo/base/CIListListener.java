package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Lifecycle events only; list data has no field-change callbacks.
 */
public interface CIListListener {

	//Assess reference-lost situation.
	public ListenerOption cIListSingleRefLost(CIListData baseData, Object sourceMaybeNull);

	//Reference-group-lost situation.
	public ListenerOption cIListCommitPerformed(CIListData baseData, Object sourceMaybeNull);

	//Signal that this data is unlinked.
	public void cIListDeleted(CIListData baseData, Object sourceMaybeNull);

}
