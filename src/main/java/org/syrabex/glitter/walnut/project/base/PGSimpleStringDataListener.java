/*
 * Callbacks for PGSimpleStringDataData events: when commit and single-ref-lost callbacks return a
 * non-null option whose isShouldKeep is false, the listener is dropped, and field changes report
 * the new working value before any commit.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PGSimpleStringDataListener {
	public abstract ListenerOption pGSimpleStringDataCommitPerformed(PGSimpleStringDataData data, Object source);
	public abstract ListenerOption pGSimpleStringDataSingleRefLost(PGSimpleStringDataData data, Object ref);
	public abstract void pGSimpleStringDataDeleted(PGSimpleStringDataData data, Object source);
	public abstract void nameChanged(PGSimpleStringDataData parent, String value, Object source);
	public abstract void valueChanged(PGSimpleStringDataData parent, String value, Object source);
}
