package org.syrabex.glitter.walnut.project.records;

import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
* Class to store all the PixelEditData-related data information for a type of project-wide object.
*/
public final class PixelEditDataRecord {

	/**
	* Creates a record holding the given options value.
	*/
	public PixelEditDataRecord(PixelEditOptionsData  optionsValue) {
		optionsValue_ = optionsValue;
	}

	/**
	* Sets all the values of this record without notifying any listeners.
	*/

	private final void allSet(PixelEditOptionsData  optionsValue, PixelEditDataListener  toIgnore) {
		optionsValue_ = optionsValue;
	}

	/**
	* Returns true if the given PixelEditDataRecord holds the same values as this one.
	*/
	public final boolean matches(PixelEditDataRecord  other) {
		// Compares by identity, not equals(), so two equal but distinct options objects do not
		// match. A null other throws.
		if (optionsValue_ != other.optionsValue_) {
			return false;
		}
		return true;
	}

	/**
	* Create a new PixelEditDataReference for this PixelEditDataRecord. 
	* The supplied PixelEditDataListener is the object that we will send all change-messages to.
	*/
	public final PixelEditDataReference createReference(PixelEditDataListener  listener, boolean  isWeakReference) {
		// The new link goes at the head, so the list runs from newest to oldest through previous_.
		ListenerLink myLink = listeners_ = new ListenerLink(this, listener, isWeakReference, listeners_);
		return myLink.getRecordRef();
	}

	/**
	* Set all the values of this PixelEditDataRecord as specified by the supplied parameters.
	* @param fireEvent whether the listeners are notified of the change
	*/
	public final void generalSet(PixelEditOptionsData  optionsValue, boolean fireEvent) {
		optionsValue_ = optionsValue;
		if(fireEvent) {
		// A null toIgnore means no listener is skipped, so every live listener is notified.
		fireGeneralChanged(null);
		}
	}

	/**
	* Sends the general change event to all listeners of this PixelEditDataRecord except the ignored one.  
	* Links that are closed or whose reference has been collected are removed from the listener list.
	*/
	private final void fireGeneralChanged(PixelEditDataListener  toIgnore) {
		// next is the nearest newer link that was kept. A dropped link is unlinked by moving the
		// head if no link has been kept yet, or otherwise by repointing next.previous_.
		ListenerLink current = listeners_;
		ListenerLink next = null;
		while(current != null) {
			// Listeners run during the walk. A reference created inside a callback goes in front
			// of the starting head, so this pass does not visit it. A reference closed inside a
			// callback is dropped on a later pass.
			boolean isKeep = current.sendGeneralMessageX(toIgnore);
			if(!isKeep) {
				if(next == null) {
					listeners_ = current.previous_;
				}
				else {
					next.previous_ = current.previous_;
				}
			}
			else {
				next = current;
			}
			current = current.previous_;
		}
	}

	/**
	* Sets all the values of this PixelEditDataRecord and fires generalChanged on all listeners except the ignored one.
	*/
	private final void generalSetBase(PixelEditOptionsData  optionsValue, PixelEditDataListener  toIgnore) {
		optionsValue_ = optionsValue;
		fireGeneralChanged(toIgnore);
	}

	public final PixelEditOptionsData  getOptions() {
		return optionsValue_;
	}

	/**
	* Sets the options value without notifying any listeners.
	*/
	public final void forceOptions(PixelEditOptionsData  newValue) {
		// Listeners keep their old view until some later event is fired.
		optionsValue_ = newValue;
	}

	private final void setOptions(PixelEditOptionsData  newValue, PixelEditDataListener  toIgnore) {
		optionsValue_ = newValue;
		fireGeneralChanged(toIgnore);
	}

	/**
	* Object to link all outstanding RecordRefImpl to this PixelEditDataRecord.
	* We send a change notification to every toDelete_ false ListenerLink in a PixelEditDataRecord.
	*/
	private static final class ListenerLink {

		/**
		* Constructor to create the ListenerLink with the supplied base-PixelEditDataRecord and configuration info of the other values.
		*/
		public ListenerLink(PixelEditDataRecord  base, PixelEditDataListener  listener, boolean  isWeakReference, ListenerLink  previous) {
			// The reference and its link point at each other, so closeRef can reach the link
			// without searching the list.
			RecordRefImpl  recordRef  = new RecordRefImpl(base, listener, this);
			recordRef_ = new ReferenceTool<RecordRefImpl>(recordRef, isWeakReference);
			previous_ = previous;
			toDelete_ = false;
		}

		/**
		* Returns the record reference associated with this ListenerLink.
		*/
		public final RecordRefImpl getRecordRef() {
			return recordRef_.get();
		}

		/**
		* Marks this ListenerLink for deletion on the next pass-through of the linked list.
		*/
		private final void markToDelete() {
			// The link stays in the list until the next fire, which then removes it.
			toDelete_ = true;
			// After this, getRecordRef on this link returns null.
			recordRef_.clear();
		}

		/**
		* Send a message to the listener in this ListenerLink about a generalGroupChanged event.
		* @returns true if this ListenerLink is to be kept, false otherwise.
		*/
		public final boolean sendGeneralMessageX(PixelEditDataListener  toIgnore) {
			if(toDelete_) {
				return false;
				}
			RecordRefImpl  ref  = recordRef_.get();
			// A cleared or collected reference means nobody can use this link any more, so it is
			// dropped.
			if(ref == null) {
				return false;
				}
			PixelEditDataListener  cl  = ref.listener_;
			// Identity test: the listener that caused the change is not told about it.
			if(cl != toIgnore) {
				cl.generalGroupChanged();
				}
			return true;
		}

		/**
		* Link for previous listener for this PixelEditDataRecord.
		*/
		private ListenerLink  previous_;

		/**
		* Link for the record-reference for this listener link.
		*/
		private final ReferenceTool<RecordRefImpl>  recordRef_;

		/**
		* If true this ListenerLink is to be deleted soon.
		*/
		private boolean  toDelete_;
	}
	private static final class RecordRefImpl implements PixelEditDataReference {
		public RecordRefImpl(PixelEditDataRecord  base, PixelEditDataListener  listener, ListenerLink  myLink) {
			base_ = base;
			myLink_ = myLink;
			listener_ = listener;
		}

		/**
		* Returns the PixelEditDataRecord associated with this PixelEditDataReference.
		*/
		@Override
		public final PixelEditDataRecord getBase() {
			return base_;
		}

		/**
		* Close this reference.  This will cause the reference to be removed from the base PixelEditDataRecord.
		*/
		@Override
		public final void closeRef() {
			myLink_.markToDelete();
		}

		@Override
		public final void generalSet(		PixelEditOptionsData  optionsValue	) {
			// Unlike the record's own generalSet, this skips the caller's listener.
			base_.generalSetBase(optionsValue, listener_);
		}

		/**
		* Force any listeners, excluding this one, to fire a general change group event. 
		*/
		@Override
		public final void generalBump( ) {
			// Stores the current value again only to fire the event.
			base_.generalSetBase(base_.getOptions(), listener_);
		}

		@Override
		public final PixelEditOptionsData  getOptions() {
			return base_.getOptions();
		}

		@Override
		public final void setOptions(		PixelEditOptionsData  newValue	) {
			base_.setOptions(newValue, listener_);
		}
		private final PixelEditDataRecord  base_;
		private final PixelEditDataListener  listener_;
		private final ListenerLink  myLink_;
	}

	/**
	* Linked list with all of the listeners that are currently listening to this PixelEditDataRecord
	*/
	private ListenerLink  listeners_ = null;

	private PixelEditOptionsData  optionsValue_;
}
