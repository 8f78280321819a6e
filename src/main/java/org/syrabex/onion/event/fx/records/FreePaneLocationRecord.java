/*
 * Holds a zoom value and a two-coordinate center, and tells registered listeners when either group
 * changes. Each createReference call pushes a ListenerLink onto the head of a singly linked list
 * and returns a RecordRefImpl handle. A write made through a handle updates this record and
 * notifies every other live listener, but not the one that owns that handle. The public zoomSet
 * and positionSet methods notify everyone only when fireEvent is true, and the force methods never
 * notify. Each fire walk also splices out links whose handle was closed or whose reference now
 * yields null.
 */
package org.syrabex.onion.event.fx.records;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FreePaneLocationRecord {
	/**
	 * Head of the listener list, which is the newest link, or null while no reference exists. The
	 * walk goes from newest to oldest through previous_.
	 */
	private ListenerLink listeners_ = null;
	//[section Groups BEGIN]
	//zoom
	private double zoomValue_;
	
	//position
	private double centerXValue_;
	private double centerYValue_;
	
	//[section Groups END]
	
	private static final class ListenerLink {
		 //linking section BEGIN
	 	 private ListenerLink previous_;
		 
		 /**
		  * Holds the handle directly or weakly, as isWeakReference chose. Once get() yields null,
		  * whether from clear() or otherwise, every send returns false and the next fire walk
		  * unlinks this link.
		  */
		 private final ReferenceTool<RecordRefImpl> recordRef_;
		 
		 /**
		  * Set only by closeRef, through markToDelete. From then on every send returns false.
		  */
		 private boolean toDelete_;
		 
		 /**
		  * Strong hold on the handle from construction until createReference hands it out.
		  */
		 private RecordRefImpl created_;
		 //linking section END 

		public ListenerLink(FreePaneLocationRecord base,FreePaneLocationListener listener,boolean isWeakReference,ListenerLink previous) {
			//linking section BEGIN
			RecordRefImpl recordRef = new RecordRefImpl(base, listener, this);
			
			this.recordRef_ = new ReferenceTool<RecordRefImpl>(recordRef, isWeakReference);
			this.created_ = recordRef;
			
			
			// previous is the old head, so this link becomes the new head in front of it.
			this.previous_ = previous;
			this.toDelete_ = false;
			//linking section END
		}
		
		
		//linking section BEGIN
		public final RecordRefImpl getRecordRef() {
			return recordRef_.get();
		}
		
		/**
		 * The link is not unlinked here. It stays in the list until the next fire walk reaches it
		 * and splices it out.
		 */
		private final void markToDelete() {
			this.toDelete_ = true;
			this.recordRef_.clear();
		}
		//linking section END
		
		
		
		//messaging section BEGIN	
		public final boolean sendZoomMessageX(FreePaneLocationListener toIgnore) {
			//zoom
			
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			FreePaneLocationListener cl = ref.listener_;
			
			
			
			// toIgnore is the listener whose own handle made the write, so it is not called back
			// for its own change. The public setters pass null, so every live listener is called.
			// A skipped listener still returns true and stays linked.
			if (cl != toIgnore) {
				cl.zoomGroupChanged();
			}
			
			
			
			return true;
		}
		
		public final boolean sendPositionMessageX(FreePaneLocationListener toIgnore) {
			//position
			
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			FreePaneLocationListener cl = ref.listener_;
			
			
			
			if (cl != toIgnore) {
				cl.positionGroupChanged();
			}
			
			
			
			return true;
		}
		
		
		
		/**
		 * Used only by allSet. It sends allChanged instead of the two group messages.
		 */
		public final boolean sendAllDataMessage(FreePaneLocationListener toIgnore) {
			
			if (toDelete_) {
				return false;
			}
			
			RecordRefImpl ref = recordRef_.get();
			
			if (ref == null) {
				return false;
			}
			
			FreePaneLocationListener cl = ref.listener_;
			
			if (cl != toIgnore) {
				cl.allChanged();
			}
			
			return true;
		}
		//messaging section END
	}
	
	/**
	 * The handle given to callers. Each write passes its own listener_ as toIgnore, and each read
	 * goes straight to base_.
	 */
	private static final class RecordRefImpl implements FreePaneLocationReference {
		private final FreePaneLocationListener listener_;
		
		private final FreePaneLocationRecord base_;
		
		private final ListenerLink myLink_;
		
		public RecordRefImpl(FreePaneLocationRecord base,FreePaneLocationListener listener,ListenerLink myLink) {
			this.base_ = base;
			this.myLink_ = myLink;
			this.listener_ = listener;
		}
		
		@Override
		public final FreePaneLocationRecord getBase() {
			return base_;
		}
		
		@Override
		public final void closeRef() {
			myLink_.markToDelete();
		}

		
		//[section 666_ValueX_666 BEGIN]
		
			@Override
			public final void zoomSet(double zoomValue) {
				base_.zoomSetBase(zoomValue, listener_);
			}
		
			/**
			 * Writes the current zoom back unchanged, so the other listeners get zoomGroupChanged
			 * without any value changing.
			 */
			@Override
			public final void zoomBump() {
				//no data changes
				base_.zoomSetBase(base_.getZoom(), listener_);
			}
		
			@Override
			public final double getZoom() {
				return base_.getZoom();
			}
		
			@Override
			public final void setZoom(double newValue) {
				base_.setZoom(newValue, listener_);
			}
		
		//[section 666_ValueX_666 END]
		
		
		
		//[section XXX_ValueX_XXX BEGIN]
		
			@Override
			public final void positionSet(double centerXValue, double centerYValue) {
				base_.positionSetBase(centerXValue, centerYValue, listener_);
			}
		
			@Override
			public final void positionBump() {
				//no data changes
				base_.positionSetBase(base_.getCenterX(), base_.getCenterY(), listener_);
			}
		
			@Override
			public final double getCenterX() {
				return base_.getCenterX();
			}
		
			@Override
			public final void setCenterX(double newValue) {
				base_.setCenterX(newValue, listener_);
			}
		
			@Override
			public final double getCenterY() {
				return base_.getCenterY();
			}
		
			@Override
			public final void setCenterY(double newValue) {
				base_.setCenterY(newValue, listener_);
			}
		
		//[section XXX_ValueX_XXX END]
		
		
		//[section 000_AllData_000 BEGIN]
		
			
			@Override
			public final void allSet(double zoomValue,double centerXValue,double centerYValue) {
				base_.allSet(zoomValue, centerXValue, centerYValue, listener_);
			}
		
		//[section 000_AllData_000 END]
		
		
	}
	
	
	/**
	 * Sets all three values and then sends only allChanged. zoomGroupChanged and
	 * positionGroupChanged are not called here.
	 */
	private final void allSet(double zoomValue,double centerXValue,double centerYValue,FreePaneLocationListener toIgnore) {
		// public void setup for all funcs except baseBump can be called
		this.zoomValue_ = zoomValue;
		this.centerXValue_ = centerXValue;
		this.centerYValue_ = centerYValue;
		fireAllDataChanged(toIgnore);
	}
	
	/**
	 * Starts with no listeners. Nothing is notified until createReference has added links.
	 */
	public FreePaneLocationRecord(double zoomValue,double centerXValue,double centerYValue) {
		this.zoomValue_ = zoomValue;
		
		this.centerXValue_ = centerXValue;
		
		this.centerYValue_ = centerYValue;
		
	}
	
	/**
	 * Compares the fields with exact ==, so a NaN never matches, not even itself, while 0.0
	 * matches -0.0. For example, zoom 1.0 against 1.0000001 returns false at the first check.
	 * other must not be null.
	 */
	public final boolean matches(FreePaneLocationRecord other) {
	//[section General BEGIN]
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.zoomValue_ != other.zoomValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.centerXValue_ != other.centerXValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
		
		//[section CMP_NUMBER_CMP BEGIN]
		
			if (this.centerYValue_ != other.centerYValue_) {
				return false;
			}
		
		//[section CMP_NUMBER_CMP END]
		
		
	//[section General END]
		return true;
	}
	
	public final FreePaneLocationReference createReference(FreePaneLocationListener listener,boolean isWeakReference) {
		// The new link goes to the head, so this listener is notified before any listener
		// registered earlier.
		ListenerLink myLink = this.listeners_ = new ListenerLink(this, listener, isWeakReference, listeners_);
		RecordRefImpl ref = myLink.created_;
		// Moves the handle out of created_ and clears it. From here on, whether the handle lives
		// depends on the caller's reference and on the ReferenceTool mode.
		myLink.created_ = null;
		return ref;
	}
	

	//[section Normal LISTENER BEGIN]
		
		public final void zoomSet(double zoomValue,boolean fireEvent) {
			this.zoomValue_ = zoomValue;
			
			if (fireEvent) {
				fireZoomChanged(null);
			}
		}
		
		/**
		 * next is the last link kept so far. When a send returns false, the link is spliced out by
		 * pointing next, or listeners_ if nothing was kept yet, past it. For example, with list
		 * A→B→C and B closed: A is kept and next becomes A, then B is dropped so A.previous_
		 * becomes C, then C is kept, leaving A→C.
		 */
		private final void fireZoomChanged(FreePaneLocationListener toIgnore) {
			ListenerLink current = listeners_;
			ListenerLink next = null;
			while(current != null) {
				boolean isKeep = current.sendZoomMessageX(toIgnore);

				if (!isKeep) {
					// No kept link comes before current, so the head itself moves to the older
					// link.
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
		
		private final void zoomSetBase(double zoomValue,FreePaneLocationListener toIgnore) {
			this.zoomValue_ = zoomValue;
			fireZoomChanged(toIgnore);
		}
		
		public final double getZoom() {
			return zoomValue_;
		}
		
		/**
		 * Changes zoom silently. Listeners hold the old value until some later fire or bump.
		 */
		public final void forceZoom(double newValue) {
			this.zoomValue_ = newValue;
		}
		
		/**
		 * Reached only through a handle, so the handle's own listener is skipped.
		 */
		private final void setZoom(double newValue,FreePaneLocationListener toIgnore) {
			this.zoomValue_ = newValue;
			fireZoomChanged(toIgnore);
		}
		
		
		
		public final void positionSet(double centerXValue,double centerYValue,boolean fireEvent) {
			this.centerXValue_ = centerXValue;
			
			this.centerYValue_ = centerYValue;
			
			if (fireEvent) {
				firePositionChanged(null);
			}
		}
		
		private final void firePositionChanged(FreePaneLocationListener toIgnore) {
			ListenerLink current = listeners_;
			ListenerLink next = null;
			while(current != null) {
				boolean isKeep = current.sendPositionMessageX(toIgnore);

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
		
		private final void positionSetBase(double centerXValue,double centerYValue,FreePaneLocationListener toIgnore) {
			this.centerXValue_ = centerXValue;
			
			this.centerYValue_ = centerYValue;
			
			firePositionChanged(toIgnore);
		}
		
		public final double getCenterX() {
			return centerXValue_;
		}
		
		public final void forceCenterX(double newValue) {
			this.centerXValue_ = newValue;
		}
		
		/**
		 * Changing X alone still fires the whole position group, so listeners cannot tell which
		 * coordinate moved.
		 */
		private final void setCenterX(double newValue,FreePaneLocationListener toIgnore) {
			this.centerXValue_ = newValue;
			firePositionChanged(toIgnore);
		}
		
		public final double getCenterY() {
			return centerYValue_;
		}
		
		public final void forceCenterY(double newValue) {
			this.centerYValue_ = newValue;
		}
		
		private final void setCenterY(double newValue,FreePaneLocationListener toIgnore) {
			this.centerYValue_ = newValue;
			firePositionChanged(toIgnore);
		}
		
		
		
		
		/**
		 * Same walk and splice as fireZoomChanged, but each live listener gets allChanged.
		 */
		private final void fireAllDataChanged(FreePaneLocationListener toIgnore) {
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
