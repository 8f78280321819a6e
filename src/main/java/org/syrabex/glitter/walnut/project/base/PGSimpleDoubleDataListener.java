/*
 * Callbacks a node sends its listeners, oldest listener first. The ListenerOption returned from
 * commit and single-ref-lost decides whether the listener stays registered, with null keeping it;
 * the other three callbacks cannot unregister.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;


public interface PGSimpleDoubleDataListener
{
	public ListenerOption pGSimpleDoubleDataCommitPerformed(PGSimpleDoubleDataData singled, Object sourceMaybeNull);
	public ListenerOption pGSimpleDoubleDataSingleRefLost(PGSimpleDoubleDataData deleted, Object sourceMaybeNull);
	public void pGSimpleDoubleDataDeleted(PGSimpleDoubleDataData deleted, Object sourceMaybeNull);
	public void nameChanged(PGSimpleDoubleDataData parent, String value, Object sourceMaybeNull);
	public void valueChanged(PGSimpleDoubleDataData parent, double value, Object sourceMaybeNull);
}
