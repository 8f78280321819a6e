/*
 * Chains listeners backwards through previous_ from a newest head node; removal hands back the new
 * head, and notification reaches the oldest listener first.
 */
package org.syrabex.walnutx.runtime.util;

import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;

public class NodeIndexInParentListenersListNode
{
	private NodeIndexInParentListener listener_;
	private NodeIndexInParentListenersListNode previous_;

	public NodeIndexInParentListenersListNode(
		final NodeIndexInParentListener listener,
		final NodeIndexInParentListenersListNode previous)
	{
		listener_ = listener;
		previous_ = previous;
	}

	public NodeIndexInParentListenersListNode getRemoved(
		final NodeIndexInParentListener listenerToRemove)
	{
		// Prunes the older part first, so every node holding the listener, compared by identity,
		// is dropped.
		if (previous_ != null) previous_ = previous_.getRemoved(listenerToRemove);

		if (listener_ == listenerToRemove) return previous_;

		return this; // no diff if this is current
	}

	public void doIndexChanged(
		final int index)
	{
		if (previous_ != null) previous_.doIndexChanged(index);

		listener_.nodeIndexChanged(index);
	}
}
