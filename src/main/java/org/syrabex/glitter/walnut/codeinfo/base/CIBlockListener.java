/*
 * Callbacks for a CIBlockData: three lifecycle hooks, of which the reference-lost and commit hooks
 * return a ListenerOption, plus change notices for block name and colour that carry the new string
 * value and a source that may be null.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface CIBlockListener {

	//Assess reference-lost situation.
	public ListenerOption cIBlockSingleRefLost(CIBlockData baseData, Object sourceMaybeNull);

	//Reference-group-lost situation.
	public ListenerOption cIBlockCommitPerformed(CIBlockData baseData, Object sourceMaybeNull);

	//Signal that this data is unlinked.
	public void cIBlockDeleted(CIBlockData baseData, Object sourceMaybeNull);


	public void blockNameChanged(CIBlockData baseData, String newValue, Object sourceMaybeNull);

	public void colourChanged(CIBlockData baseData, String newValue, Object sourceMaybeNull);

}
