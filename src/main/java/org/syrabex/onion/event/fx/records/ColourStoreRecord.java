/*
 * Holds one shared FXColourTracker value and the listeners that watch it. Each listener registers
 * through createReference and gets back a ColourStoreReference handle. Setting the colour through
 * that handle stores the value and notifies every other listener, but not the one behind that
 * handle. Listeners sit in a singly linked list with the newest link first. Links whose handle was
 * closed, or whose reference returns null, are unlinked only when the next notification passes
 * over them.
 */
package org.syrabex.onion.event.fx.records;

import onion.fx.FXColourTracker;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class ColourStoreRecord
{
	/**
	 * Node in the listener list; previous_ points to the link registered just before this one.
	 */
	private static final class ListenerLink
	{
		private ListenerLink previous_;
		private final ReferenceTool<RecordRefImpl> recordRef_;
		/**
		 * Set once by closeRef and never cleared, so a closed link is dropped on the next
		 * notification even if its handle is still reachable.
		 */
		private boolean toDelete_;

		/**
		 * Strong hold on the handle from construction until createReference hands it out.
		 */
		private RecordRefImpl created_;

		public ListenerLink(final ColourStoreRecord base, final ColourStoreListener listener, final boolean isWeakReference, final ListenerLink previous)
		{
			final RecordRefImpl recordRef = new RecordRefImpl(base, listener, this);
			recordRef_ = new ReferenceTool<RecordRefImpl>(recordRef, isWeakReference);
			created_ = recordRef;
			previous_ = previous;
			toDelete_ = false;
		}

		public final RecordRefImpl getRecordRef()
		{
			return recordRef_.get();
		}

		private final void markToDelete()
		{
			toDelete_ = true;
			recordRef_.clear();
		}

		/**
		 * Returns false when the link should be unlinked, meaning it was closed or its handle is
		 * gone. The listener to ignore is skipped but still returns true, so it stays in the list.
		 */
		public final boolean sendGeneralMessageX(final ColourStoreListener toIgnore)
		{
			if (toDelete_)
			{
				return false;
			}
			final RecordRefImpl ref = recordRef_.get();
			if (ref == null)
			{
				return false;
			}

			final ColourStoreListener cl = ref.listener_;
			if (cl != toIgnore)
			{
				cl.generalGroupChanged();
			}
			return true;
		}
	}

	/**
	 * Handle given to one listener; every change made through it passes that listener as toIgnore,
	 * so a listener is not told of its own change.
	 */
	private static final class RecordRefImpl implements ColourStoreReference
	{
		private final ColourStoreListener listener_;
		private final ColourStoreRecord base_;
		private final ListenerLink myLink_;

		public RecordRefImpl(final ColourStoreRecord base, final ColourStoreListener listener, final ListenerLink myLink)
		{
			base_ = base;
			myLink_ = myLink;
			listener_ = listener;
		}

		@Override
		public final ColourStoreRecord getBase()
		{
			return base_;
		}

		@Override
		public final void closeRef()
		{
			myLink_.markToDelete();
		}

		@Override
		public final void generalSet(final FXColourTracker colourValue)
		{
			base_.generalSetBase(colourValue, listener_);
		}

		/**
		 * Stores the current colour again, which only sends a change notice to the other
		 * listeners.
		 */
		@Override
		public final void generalBump()
		{
			base_.generalSetBase(base_.getColour(), listener_);
		}

		@Override
		public final FXColourTracker getColour()
		{
			return base_.getColour();
		}

		@Override
		public final void setColour(final FXColourTracker newValue)
		{
			base_.setColour(newValue, listener_);
		}
	}

	private ListenerLink listeners_;

	private FXColourTracker colourValue_;

	public ColourStoreRecord(final FXColourTracker colourValue)
	{
		listeners_ = null;
		colourValue_ = colourValue;
	}

	private final void allSet(final FXColourTracker colourValue, final ColourStoreListener toIgnore)
	{
		colourValue_ = colourValue;
	}

	/**
	 * Compares by reference identity of the trackers, not by colour content.
	 */
	public final boolean matches(final ColourStoreRecord other)
	{
		if (colourValue_ != other.colourValue_)
		{
			return false;
		}
		return true;
	}

	/**
	 * Adds a new link at the head of the list, so listeners are notified newest first.
	 */
	public final ColourStoreReference createReference(final ColourStoreListener listener, final boolean isWeakReference)
	{
		final ListenerLink myLink = listeners_ = new ListenerLink(this, listener, isWeakReference, listeners_);
		final RecordRefImpl ref = myLink.created_;
		// Clears the construction-time hold, so from here the link keeps the handle only through
		// recordRef_.
		myLink.created_ = null;
		return ref;
	}

	/**
	 * A null toIgnore means no listener is skipped; with fireEvent false the value changes
	 * silently.
	 */
	public final void generalSet(final FXColourTracker colourValue, final boolean fireEvent)
	{
		colourValue_ = colourValue;
		if (fireEvent)
		{
			fireGeneralChanged(null);
		}
	}

	/**
	 * Tracks in next the last kept link. Example: with the list C, B, A where B is closed, C is
	 * kept, then B fails and C.previous_ becomes A, then A is kept.
	 */
	private final void fireGeneralChanged(final ColourStoreListener toIgnore)
	{
		// Notifies each live listener and unlinks closed or collected ones
		ListenerLink current = listeners_;
		ListenerLink next = null;
		while (current != null)
		{
			final boolean isKeep = current.sendGeneralMessageX(toIgnore);
			if (!isKeep)
			{
				if (next == null)
				{
					// The failing link is the head, so the head moves past it.
					listeners_ = current.previous_;
				}
				else
				{
					next.previous_ = current.previous_;
				}
			}
			else
			{
				next = current;
			}
			current = current.previous_;
		}
	}

	private final void generalSetBase(final FXColourTracker colourValue, final ColourStoreListener toIgnore)
	{
		colourValue_ = colourValue;
		fireGeneralChanged(toIgnore);
	}

	public final FXColourTracker getColour()
	{
		return colourValue_;
	}

	/**
	 * Replaces the value without notifying any listener.
	 */
	public final void forceColour(final FXColourTracker newValue)
	{
		colourValue_ = newValue;
	}

	private final void setColour(final FXColourTracker newValue, final ColourStoreListener toIgnore)
	{
		colourValue_ = newValue;
		fireGeneralChanged(toIgnore);
	}
}
