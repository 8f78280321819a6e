package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Only commit and single-ref-lost callbacks can drop the listener. Listeners added or removed
 * during a callback take effect at the next event.
 */
public interface CISpecificListener {
	/**
	 * Called after a commit.
	 * 
	 * @param target
	 * @param sourceMaybeNull
	 * @return null or an option that keeps the listener;
	 * 		an option that does not keep it removes the listener
	 */
	ListenerOption cISpecificCommitPerformed(CISpecificData target, Object sourceMaybeNull);
  
  /**
   * Single reference lost.
   * 
   * @param target
   * @param source
   * @return null or an option that keeps the listener;
   * 		an option that does not keep it removes the listener
   */
  ListenerOption cISpecificSingleRefLost(CISpecificData target, Object source);

	/**
	 * Called when the node is deleted.
	 * 
	 * @param target - the deleted node
	 * @param sourceMaybeNull
	 */
	void cISpecificDeleted(CISpecificData target, Object sourceMaybeNull);

  /**
   * Fires when the pending value changes, before any commit. value may be null.
   */
  void valueChanged(CISpecificData target, String value, Object sourceMaybeNull);
}
