/*
 * Holds a text and an active flag as one notification group, and tells registered
 * GUIStringListener instances through generalGroupChanged when they change. createReference pushes
 * a ListenerLink onto the head of a singly linked list and returns that link's RecordRefImpl
 * handle. A write through a handle updates this record and notifies every other live listener. The
 * public generalSet notifies only when fireEvent is true, and the force methods never notify.
 * Links that were closed, or whose reference yields null, are spliced out during the next fire
 * walk.
 */
package org.syrabex.onion.event.fx.records;

import java.util.Objects;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class GUIStringRecord {
	/**
	 * Newest link, or null while there are no references. Older links follow through previous_.
	 */
	private ListenerLink listeners_ = null;
	//[section Groups BEGIN]
	//general
	private String textValue_;
	
	private boolean isActiveValue_;
	
	//[section Groups END]
	
	private static final class ListenerLink {
		 //linking section BEGIN
	 	 private ListenerLink previous_;
		 
		 /**
		  * Holds the handle directly or weakly, as isWeakReference chose. Once get() yields null,
		  * the link is dropped on the next fire walk.
		  */
		 private final ReferenceTool<RecordRefImpl> recordRef_;
		 
		 private boolean toDelete_;
		 //linking section END 

		public ListenerLink(GUIStringRecord base,GUIStringListener listener,boolean isWeakReference,ListenerLink previous) {
			//linking section BEGIN
			RecordRefImpl recordRef = new RecordRefImpl(base, listener, this);
			
			this.recordRef_ = new ReferenceTool<RecordRefImpl>(recordRef, isWeakReference);
			
			
			this.previous_ = previous;
			this.toDelete_ = false;
			//linking section END
		}
		
		
		//linking section BEGIN
		public final RecordRefImpl getRecordRef() {
			return recordRef_.get();
		}
		
		/**
		 * Marks the link and clears its reference. Actual removal waits until fireGeneralChanged
		 * next walks the list.
		 */
		private final void markToDelete() {
			this.toDelete_ = true;
			this.recordRef_.clear();
		}
		//linking section END
		
		
		
		//messaging section BEGIN	
		public final boolean sendGeneralMessageX(GUIStringListener toIgnore) {
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			GUIStringListener cl = ref.listener_;
			
			// The listener whose own handle made the write is skipped. It still returns true, so
			// it stays linked.
			if (cl != toIgnore) {
				cl.generalGroupChanged();
			}
			
			
			return true;
		}
		//messaging section END
	}
	
	/**
	 * Caller-facing handle. Writes pass listener_ as toIgnore, and reads go straight to base_.
	 */
	private static final class RecordRefImpl implements GUIStringReference {
		private final GUIStringListener listener_;
		
		private final GUIStringRecord base_;
		
		private final ListenerLink myLink_;
		
		public RecordRefImpl(GUIStringRecord base,GUIStringListener listener,ListenerLink myLink) {
			this.base_ = base;
			this.myLink_ = myLink;
			this.listener_ = listener;
		}
		
		@Override
		public final GUIStringRecord getBase() {
			return base_;
		}
		
		@Override
		public final void closeRef() {
			myLink_.markToDelete();
		}

		
		//[section 666_ValueX_666 BEGIN]
		//[section 666_ValueX_666 END]
		
		
		
		//[section XXX_ValueX_XXX BEGIN]
		//[section XXX_ValueX_XXX END]
		
		
		//[section 000_Info_000 BEGIN]
		
			
			@Override
			public final void generalSet(String textValue,boolean isActiveValue) {
				base_.generalSetBase(textValue, isActiveValue, listener_);
			}
		
			
			
			@Override
			public final void generalBump() {
				// Writes both current values back unchanged, only to send generalGroupChanged to
				// the other listeners.
				base_.generalSetBase(base_.getText(), base_.getIsActive(), listener_);
			}
			
			
		
			@Override
			public final String getText() {
				return base_.getText();
			}
		
			@Override
			public final void setText(String newValue) {
				base_.setText(newValue, listener_);
			}
		
			@Override
			public final boolean getIsActive() {
				return base_.getIsActive();
			}
		
			@Override
			public final void setIsActive(boolean newValue) {
				base_.setIsActive(newValue, listener_);
			}
		
		//[section 000_Info_000 END]
	}
	
	public GUIStringRecord(String textValue,boolean isActiveValue) {
		
		this.textValue_ = textValue;
		
		this.isActiveValue_ = isActiveValue;
		
	}
	
	// sets all values without notifying listeners
	private final void allSet(String textValue,boolean isActiveValue,GUIStringListener toIgnore) {
		this.textValue_ = textValue;
		this.isActiveValue_ = isActiveValue;
	}
	
	/**
	 * Text uses Objects.equals, so two null texts match, while null and an empty string do not.
	 * The flag uses ==. other must not be null.
	 */
	public final boolean matches(GUIStringRecord other) {
	//[section General BEGIN]
		
		//[section CMP_OBJECT_CMP BEGIN]
		
			if (!Objects.equals(this.textValue_, other.textValue_)) {
				return false;
			}
		
		//[section CMP_OBJECT_CMP END]
		
		
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.isActiveValue_ != other.isActiveValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
	//[section General END]
		return true;
	}
	
	public final GUIStringReference createReference(GUIStringListener listener,boolean isWeakReference) {
		ListenerLink myLink = this.listeners_ = new ListenerLink(this, listener, isWeakReference, listeners_);
		// Returns the handle by reading it back through recordRef_.get().
		return myLink.getRecordRef();
	}
	

	//[section Normal LISTENER BEGIN]
		
		public final void generalSet(String textValue,boolean isActiveValue,boolean fireEvent) {
			this.textValue_ = textValue;
			
			this.isActiveValue_ = isActiveValue;
			
			if (fireEvent) {
				fireGeneralChanged(null);
			}
		}
		
		/**
		 * Walks newest to oldest, with next as the last kept link. A link whose send returns false
		 * is spliced out by relinking next, or the head if no link was kept yet, to its previous_.
		 */
		private final void fireGeneralChanged(GUIStringListener toIgnore) {
			ListenerLink current = listeners_;
			ListenerLink next = null;
			while(current != null) {
				boolean isKeep = current.sendGeneralMessageX(toIgnore);

				if (!isKeep) {
					// Nothing has been kept yet, so the dropped link is the head and listeners_
					// moves past it.
					if (next == null) {
						listeners_ = current.previous_;
					} else {
						next.previous_ = current.previous_;
					}
				} else {
					next = current;
				}
				
				
				current = current.previous_;
			}
		}
		
		private final void generalSetBase(String textValue,boolean isActiveValue,GUIStringListener toIgnore) {
			this.textValue_ = textValue;
			
			this.isActiveValue_ = isActiveValue;
			
			fireGeneralChanged(toIgnore);
		}
		
		public final String getText() {
			return textValue_;
		}
		
		/**
		 * Sets the text silently. No listener is told until a later fire or bump.
		 */
		public final void forceText(String newValue) {
			this.textValue_ = newValue;
		}
		
		/**
		 * Changing only the text still fires the whole general group, which includes the flag.
		 */
		private final void setText(String newValue,GUIStringListener toIgnore) {
			this.textValue_ = newValue;
			fireGeneralChanged(toIgnore);
		}
		
		public final boolean getIsActive() {
			return isActiveValue_;
		}
		
		public final void forceIsActive(boolean newValue) {
			this.isActiveValue_ = newValue;
		}
		
		private final void setIsActive(boolean newValue,GUIStringListener toIgnore) {
			this.isActiveValue_ = newValue;
			fireGeneralChanged(toIgnore);
		}
		
		
		
	//[section Normal LISTENER END]
	
	
	
	
	
}
