/*
 * Holds two points, first and second, as two separate notification groups of X and Y, and tells
 * registered TwoPOintListener instances when either group changes. Each createReference call
 * pushes a ListenerLink onto the head of a singly linked list and returns its RecordRefImpl
 * handle. A write through a handle updates this record and notifies every other live listener,
 * skipping the one behind that handle. firstSet and secondSet notify only when fireEvent is true,
 * force methods never notify, and allSet sends allChanged. Each fire walk also splices out closed
 * or cleared links.
 */
package org.syrabex.onion.event.fx.records;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class TwoPOintRecord {
	/**
	 * Newest link, or null when no reference has been created. The walk goes toward older links
	 * through previous_.
	 */
	private ListenerLink listeners_ = null;
	//[section Groups BEGIN]
	//first
	private double firstXValue_;
	
	private double firstYValue_;
	
	//second
	private double secondXValue_;
	
	private double secondYValue_;
	
	//[section Groups END]
	
	private static final class ListenerLink {
		 //linking section BEGIN
	 	 private ListenerLink previous_;
		 
		 /**
		  * Holds the handle directly or weakly, as isWeakReference chose. Once get() yields null,
		  * sends return false and the link is removed on the next walk.
		  */
		 private final ReferenceTool<RecordRefImpl> recordRef_;
		 
		 /**
		  * Set by closeRef. Any send then returns false, whatever the reference still holds.
		  */
		 private boolean toDelete_;
		 //linking section END 

		public ListenerLink(TwoPOintRecord base,TwoPOintListener listener,boolean isWeakReference,ListenerLink previous) {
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
		 * The link stays in the list until a fire walk reaches it and splices it out.
		 */
		private final void markToDelete() {
			this.toDelete_ = true;
			this.recordRef_.clear();
		}
		//linking section END
		
		
		
		//messaging section BEGIN	
		public final boolean sendFirstMessageX(TwoPOintListener toIgnore) {
			//first
			
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			TwoPOintListener cl = ref.listener_;
			
			
			
			// Skips the listener whose handle caused the write. It returns true anyway, so it is
			// kept.
			if (cl != toIgnore) {
				cl.firstGroupChanged();
			}
			
			
			
			return true;
		}
		
		public final boolean sendSecondMessageX(TwoPOintListener toIgnore) {
			//second
			
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			TwoPOintListener cl = ref.listener_;
			
			
			
			if (cl != toIgnore) {
				cl.secondGroupChanged();
			}
			
			
			
			return true;
		}
		
		
		
		/**
		 * Used only by allSet. It sends allChanged rather than either group message.
		 */
		public final boolean sendAllDataMessage(TwoPOintListener toIgnore) {
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			TwoPOintListener cl = ref.listener_;
			
			if (cl != toIgnore) {
				cl.allChanged();
			}
			
			return true;
		}
		//messaging section END
	}
	
	/**
	 * Caller-facing handle. Each write passes listener_ as toIgnore, and reads go straight to
	 * base_.
	 */
	private static final class RecordRefImpl implements TwoPOintReference {
		private final TwoPOintListener listener_;
		
		private final TwoPOintRecord base_;
		
		private final ListenerLink myLink_;
		
		public RecordRefImpl(TwoPOintRecord base,TwoPOintListener listener,ListenerLink myLink) {
			this.base_ = base;
			this.myLink_ = myLink;
			this.listener_ = listener;
		}
		
		@Override
		public final TwoPOintRecord getBase() {
			return base_;
		}
		
		@Override
		public final void closeRef() {
			myLink_.markToDelete();
		}

		
		//[section 666_ValueX_666 BEGIN]
		
			@Override
			public final void firstSet(double firstXValue,double firstYValue) {
				base_.firstSetBase(firstXValue, firstYValue, listener_);
			}
		
			@Override
			public final void firstBump() {
				//no data changes
				base_.firstSetBase(base_.getFirstX(), base_.getFirstY(), listener_);
			}
		
			@Override
			public final double getFirstX() {
				return base_.getFirstX();
			}
		
			@Override
			public final void setFirstX(double newValue) {
				base_.setFirstX(newValue, listener_);
			}
		
			@Override
			public final double getFirstY() {
				return base_.getFirstY();
			}
		
			@Override
			public final void setFirstY(double newValue) {
				base_.setFirstY(newValue, listener_);
			}
		
		//[section 666_ValueX_666 END]
		
		
		
		//[section XXX_ValueX_XXX BEGIN]
		
			@Override
			public final void secondSet(double secondXValue,double secondYValue) {
				base_.secondSetBase(secondXValue, secondYValue, listener_);
			}
		
			@Override
			public final void secondBump() {
				//no data changes
				base_.secondSetBase(base_.getSecondX(), base_.getSecondY(), listener_);
			}
		
			@Override
			public final double getSecondX() {
				return base_.getSecondX();
			}
		
			@Override
			public final void setSecondX(double newValue) {
				base_.setSecondX(newValue, listener_);
			}
		
			@Override
			public final double getSecondY() {
				return base_.getSecondY();
			}
		
			@Override
			public final void setSecondY(double newValue) {
				base_.setSecondY(newValue, listener_);
			}
		
		//[section XXX_ValueX_XXX END]
		
		
		//[section 000_AllData_000 BEGIN]
		
			
			@Override
			public final void allSet(double firstXValue,double firstYValue,double secondXValue,double secondYValue) {
				base_.allSet(firstXValue, firstYValue, secondXValue, secondYValue, listener_);
			}
		
		//[section 000_AllData_000 END]
	}
	
	
	/**
	 * Writes all four values and then sends only allChanged. Neither firstGroupChanged nor
	 * secondGroupChanged is called.
	 */
	private final void allSet(double firstXValue,double firstYValue,double secondXValue,double secondYValue,TwoPOintListener toIgnore) {
		// public void setup for all funcs except baseBump can be called
		this.firstXValue_ = firstXValue;
		this.firstYValue_ = firstYValue;
		this.secondXValue_ = secondXValue;
		this.secondYValue_ = secondYValue;
		fireAllDataChanged(toIgnore);
	}
	
	/**
	 * Starts with no listeners. Notifications reach only links added later by createReference.
	 */
	public TwoPOintRecord(double firstXValue,double firstYValue,double secondXValue,double secondYValue) {
		this.firstXValue_ = firstXValue;
		
		this.firstYValue_ = firstYValue;
		
		this.secondXValue_ = secondXValue;
		
		this.secondYValue_ = secondYValue;
		
	}
	
	/**
	 * Exact == on each coordinate, so NaN never matches, even against itself, and 0.0 matches
	 * -0.0. For example, points (1,2),(3,4) against (1,2),(3,5) pass three checks and fail at
	 * second Y. other must not be null.
	 */
	public final boolean matches(TwoPOintRecord other) {
	//[section General BEGIN]
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.firstXValue_ != other.firstXValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.firstYValue_ != other.firstYValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.secondXValue_ != other.secondXValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.secondYValue_ != other.secondYValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
	//[section General END]
		return true;
	}
	
	public final TwoPOintReference createReference(TwoPOintListener listener,boolean isWeakReference) {
		// The new link becomes the head, so this listener is called before earlier ones. The
		// handle returned is read back through recordRef_.get().
		ListenerLink myLink = this.listeners_ = new ListenerLink(this, listener, isWeakReference, listeners_);
		return myLink.getRecordRef();
	}
	

	//[section Normal LISTENER BEGIN]
		
		public final void firstSet(double firstXValue,double firstYValue,boolean fireEvent) {
			this.firstXValue_ = firstXValue;
			
			this.firstYValue_ = firstYValue;
			
			if (fireEvent) {
				fireFirstChanged(null);
			}
		}
		
		/**
		 * next tracks the last kept link. For example, with list A→B and A closed: A is dropped
		 * while next is null, so listeners_ becomes B. B is then kept and next becomes B.
		 */
		private final void fireFirstChanged(TwoPOintListener toIgnore) {
			ListenerLink current = listeners_;
			ListenerLink next = null;
			while(current != null) {
				boolean isKeep = current.sendFirstMessageX(toIgnore);

				if (!isKeep) {
					// Nothing kept yet, so the head itself is moved past the dropped link.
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
		
		private final void firstSetBase(double firstXValue,double firstYValue,TwoPOintListener toIgnore) {
			this.firstXValue_ = firstXValue;
			
			this.firstYValue_ = firstYValue;
			
			fireFirstChanged(toIgnore);
		}
		
		public final double getFirstX() {
			return firstXValue_;
		}
		
		/**
		 * Silent write. Listeners see the change only after a later fire or bump.
		 */
		public final void forceFirstX(double newValue) {
			this.firstXValue_ = newValue;
		}
		
		/**
		 * Reached only through a handle. Changing X alone still fires the whole first group.
		 */
		private final void setFirstX(double newValue,TwoPOintListener toIgnore) {
			this.firstXValue_ = newValue;
			fireFirstChanged(toIgnore);
		}
		
		public final double getFirstY() {
			return firstYValue_;
		}
		
		public final void forceFirstY(double newValue) {
			this.firstYValue_ = newValue;
		}
		
		private final void setFirstY(double newValue,TwoPOintListener toIgnore) {
			this.firstYValue_ = newValue;
			fireFirstChanged(toIgnore);
		}
		
		
		
		public final void secondSet(double secondXValue,double secondYValue,boolean fireEvent) {
			this.secondXValue_ = secondXValue;
			
			this.secondYValue_ = secondYValue;
			
			if (fireEvent) {
				fireSecondChanged(null);
			}
		}
		
		/**
		 * Same walk and splice as fireFirstChanged, but it sends secondGroupChanged.
		 */
		private final void fireSecondChanged(TwoPOintListener toIgnore) {
			ListenerLink current = listeners_;
			ListenerLink next = null;
			while(current != null) {
				boolean isKeep = current.sendSecondMessageX(toIgnore);

				if (!isKeep) {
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
		
		private final void secondSetBase(double secondXValue,double secondYValue,TwoPOintListener toIgnore) {
			this.secondXValue_ = secondXValue;
			
			this.secondYValue_ = secondYValue;
			
			fireSecondChanged(toIgnore);
		}
		
		public final double getSecondX() {
			return secondXValue_;
		}
		
		public final void forceSecondX(double newValue) {
			this.secondXValue_ = newValue;
		}
		
		/**
		 * Changing only second X still notifies listeners of the whole second group, skipping the
		 * handle's own listener.
		 */
		private final void setSecondX(double newValue,TwoPOintListener toIgnore) {
			this.secondXValue_ = newValue;
			fireSecondChanged(toIgnore);
		}
		
		public final double getSecondY() {
			return secondYValue_;
		}
		
		public final void forceSecondY(double newValue) {
			this.secondYValue_ = newValue;
		}
		
		private final void setSecondY(double newValue,TwoPOintListener toIgnore) {
			this.secondYValue_ = newValue;
			fireSecondChanged(toIgnore);
		}
		
		
		
		
		/**
		 * Same walk and splice rule, sending allChanged to each live listener except toIgnore.
		 */
		private final void fireAllDataChanged(TwoPOintListener toIgnore) {
			ListenerLink current = listeners_;
			ListenerLink next = null;
			while(current != null) {
				boolean isKeep = current.sendAllDataMessage(toIgnore);
				
				if (!isKeep) {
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
	//[section Normal LISTENER END]
	
	
	
}
