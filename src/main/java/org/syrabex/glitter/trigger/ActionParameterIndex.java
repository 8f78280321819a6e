/*
 * Immutable position of a parameter within an action, counted from ZERO; getNext returns a new
 * index one higher.
 */
package org.syrabex.glitter.trigger;

public class ActionParameterIndex {
	private final int index_;
	public static final ActionParameterIndex ZERO = new ActionParameterIndex(0);
	public ActionParameterIndex(int index) {
		index_ = index;
	}
	public ActionParameterIndex getNext() {
		return new ActionParameterIndex(index_+1);
	}
	public int getIndex() {
		return index_;
	}
}
