/*
 * Callbacks a PGSimpleBooleanDataData dispatches: commit and single-ref-lost return a
 * ListenerOption, where isShouldKeep false unregisters the listener and null keeps it; deletion
 * and field-change callbacks return nothing.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGSimpleBooleanDataListener {
	ListenerOption pGSimpleBooleanDataCommitPerformed(PGSimpleBooleanDataData source, Object sourceMaybeNull);
	
	ListenerOption pGSimpleBooleanDataSingleRefLost(PGSimpleBooleanDataData source, Object ref);

	void pGSimpleBooleanDataDeleted(PGSimpleBooleanDataData source, Object sourceMaybeNull);
	
	void nameChanged(PGSimpleBooleanDataData source, String newValue, Object sourceMaybeNull);
	void valueChanged(PGSimpleBooleanDataData source, boolean newValue, Object sourceMaybeNull);
}
