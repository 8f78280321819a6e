/*
 * Callbacks for a CICommandData: three lifecycle hooks, of which the reference-lost and commit
 * hooks return a ListenerOption, plus one change notice per field (title, type, description,
 * quick), each carrying the new string value and a source that may be null.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface CICommandListener {

	//Assess reference-lost situation.
	public ListenerOption cICommandSingleRefLost(CICommandData baseData, Object sourceMaybeNull);

	//Reference-group-lost situation.
	public ListenerOption cICommandCommitPerformed(CICommandData baseData, Object sourceMaybeNull);

	//Signal that this data is unlinked.
	public void cICommandDeleted(CICommandData baseData, Object sourceMaybeNull);


	public void titleChanged(CICommandData baseData, String newValue, Object sourceMaybeNull);

	public void typeChanged(CICommandData baseData, String newValue, Object sourceMaybeNull);

	public void descriptionChanged(CICommandData baseData, String newValue, Object sourceMaybeNull);

	public void quickChanged(CICommandData baseData, String newValue, Object sourceMaybeNull);

}
