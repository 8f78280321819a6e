package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/************************************************************************************************ 
* Linked-list node holding a (possibly weak) GlitterSystemListener, used to dispatch events.<br>
* <br>
************************************************************************************************/

public final class GlitterSystemListenerList {
	//----------------------------------------------------------------------------------------------+
	// data -                                                                                    --+-

	//The listener in question:
	private final ReferenceTool<GlitterSystemListener> l_;

	//Previous and next node in linked list:
	private GlitterSystemListenerList previous_;
	/**
	 * Only the last node is held by callers; every walk goes back through previous_, and next_ is
	 * kept only so that unlinking can repair the forward link.
	 */
	private GlitterSystemListenerList next_;

	//----------------------------------------------------------------------------------------------+
	// constructor -                                                                             --+-

	public GlitterSystemListenerList(
			GlitterSystemListener l,
			boolean isWeakReference,
			GlitterSystemListenerList previous) {
		//Store data:
		this.l_ = new ReferenceTool<>(l, isWeakReference);

		//Setup linked-list:
		if(previous != null){
			// previous is expected to be the current end of the list: its next_ is overwritten
			// here, so passing a node that already has a successor would leave that successor
			// unreachable going forward.
			previous.next_ = this;
		}
		previous_ = previous;
	}//constructor

	//----------------------------------------------------------------------------------------------+
	// methods - cleanly handling a null linked list head top-level obj -------------------------+-

	public static final GlitterSystemListenerList doGetRemoved(
			GlitterSystemListenerList list,
			GlitterSystemListener removeMe){

		// An empty list stays empty, so callers can pass a null list end without checking first.
		if(list == null){
			return null;
		}

		// The result is the new list end and must replace the caller's stored end, since the end
		// node itself may be the one dropped.
		return list.getRemoved(removeMe);
	}//doGetRemoved(...)

	//----------------------------------------------------------------------------------------------+
	// methods - helpers -----------------------------------------------------------------------+-

	public final GlitterSystemListenerList getPrevious(){
		// Used by the dispatch loops to step from newer nodes to older ones.
		return previous_;
	}

	//----------------------------------------------------------------------------------------------+
	// methods - manage linked-list structure ---------------------------------------------------+-

	//Delete this bit from linked list:
	public final GlitterSystemListenerList remove(){
		//Delete self from list:
		if(previous_ != null){
			// Splice the neighbours together before clearing our own links; after the next two
			// lines this node can no longer reach them.
			previous_.next_ = next_;
		}
		if(next_ != null){
			next_.previous_ = previous_;
		}

		//Store our old previous element, and remove self:
		GlitterSystemListenerList oldPrevious = previous_;
		// Clearing both links detaches this node, so a later walk that still holds it stops here
		// instead of re-entering the list.
		next_ = null;
		previous_ = null;

		// The old previous node is returned so that a caller removing the list end can use it as
		// the new end; null when this was the only node.
		return oldPrevious;
	}//remove

	//----------------------------------------------------------------------------------------------+
	// methods - contains / compare -------------------------------------------------------------+-

	public final boolean isListContains(GlitterSystemListener query){
		//Do the self check:
		GlitterSystemListener l = l_.get();
		// Comparison is by identity. The search recurses once per older node, so its depth grows
		// with the number of nodes behind this one.
		if(l == query){//note: a null l will never match a non-null query
			return true;
		}

		//Nope, check previous (if there are any):
		if(previous_ != null){
			return previous_.isListContains(query);
		}

		//Nothing matched... oh well:
		return false;
	}//isListContains

	/**
	 * Checks this node only, never the older ones; compares by identity, so a null query also
	 * matches a node whose referent is gone.
	 */
	public final boolean isMatching(GlitterSystemListener query){
		GlitterSystemListener l = l_.get();
		if(query == l){/*may be dead reference*/
			return true;
		}

		return false;
	}//isMatching

	//----------------------------------------------------------------------------------------------+
	// methods - remove specific listeners + garbage collect dead ones --------------------------+-

	public final GlitterSystemListenerList getRemoved(GlitterSystemListener removeMe){
		//Remove-self case:
		GlitterSystemListener l = l_.get();
		// A dead referent is tested first, so a null removeMe never reaches the identity branch
		// below.
		if(l == null){
			//Dead reference with nothing before it:
			if(previous_ == null){
				// A dead oldest node is dropped by returning null; the newer node stores that as
				// its previous_.
				return null;
			}

			//Valid previous element, check it:
			previous_ = previous_.getRemoved(removeMe);
		}
		else if(l == removeMe){
			//Repair list:
			if(previous_ != null){
				// Only the forward link is fixed here; the newer node repairs its own previous_ by
				// assigning the value returned from this call.
				previous_.next_ = next_;
			}

			// Only the first match, counting back from the end, is removed; older nodes are not
			// visited after a match.
			return previous_;
		}
		else if(previous_ != null){
			// Recurse so that removeMe, or a dead oldest node, further back is also found; the
			// result becomes this node's new previous.
			previous_ = previous_.getRemoved(removeMe);
		}

		// This node survives, so it stays the end of its part of the list.
		return this;
	}//getRemoved

	//----------------------------------------------------------------------------------------------+
	// methods - fire events --------------------------------------------------------------------+-

	//AppProjectAddedFX firing methods:
	public static final GlitterSystemListenerList doFireAppProjectAddedFX(
			GlitterSystemListenerList listEnd,
			AppProjectData newProject,
			GlitterSystemEventSource source){
		// A null exclude can never equal a live listener, because the fire step returns before
		// comparing when the referent is gone, so every live listener is notified.
		return doFireAppProjectAddedFXWithExclude(
				listEnd,
				newProject,
				null,
				source);
	}//doFireAppProjectAddedFX(...)

	/**
	 * Dispatches from the newest node back to the oldest and unlinks every node whose fire step
	 * returns false. Returns the new list end, which the caller must store.
	 */
	public static final GlitterSystemListenerList doFireAppProjectAddedFXWithExclude(
			GlitterSystemListenerList listEnd,
			AppProjectData newProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireAppProjectAddedFX(
					newProject,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end moves the end back one node. For example, with A, B, C and
					// C as the end, if all three drop: C gives end B, B gives end A, A gives null.
					listEnd = current.remove();
				}
				else{
					// Nodes inside the list are spliced out by remove(); the end stays the same.
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		// Null when every node was dropped.
		return listEnd;
	}//doFireAppProjectAddedFXWithExclude(...)

	/**
	 * Returns false only for a dead reference or when the listener asks to be dropped; the loop
	 * above unlinks on false.
	 */
	public final boolean fireAppProjectAddedFX(
			AppProjectData newProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// The referent was garbage collected, so the node is pruned.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			// The excluded caller is kept but not notified of its own change.
			return true;
		}

		//Fire!:
		ListenerOption option = l.appProjectAddedFX(
				newProject,
				source);
		// A null option means keep; only an explicit request not to keep drops the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireAppProjectAddedFX

	//AppProjectClosedFX firing methods:
	public static final GlitterSystemListenerList doFireAppProjectClosedFX(
			GlitterSystemListenerList listEnd,
			AppProjectData closingProject,
			GlitterSystemEventSource source){
		return doFireAppProjectClosedFXWithExclude(
				listEnd,
				closingProject,
				null,
				source);
	}//doFireAppProjectClosedFX(...)

	/**
	 * Same walk and end handling as the app-added dispatch, for a closing project.
	 */
	public static final GlitterSystemListenerList doFireAppProjectClosedFXWithExclude(
			GlitterSystemListenerList listEnd,
			AppProjectData closingProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireAppProjectClosedFX(
					closingProject,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireAppProjectClosedFXWithExclude(...)

	public final boolean fireAppProjectClosedFX(
			AppProjectData closingProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener below is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.appProjectClosedFX(
				closingProject,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireAppProjectClosedFX

	//C64ProjectAddedFX firing methods:
	public static final GlitterSystemListenerList doFireC64ProjectAddedFX(
			GlitterSystemListenerList listEnd,
			C64ProjectData newProject,
			GlitterSystemEventSource source){
		return doFireC64ProjectAddedFXWithExclude(
				listEnd,
				newProject,
				null,
				source);
	}//doFireC64ProjectAddedFX(...)

	/**
	 * Same walk and end handling as the app-added dispatch, for a new C64 project.
	 */
	public static final GlitterSystemListenerList doFireC64ProjectAddedFXWithExclude(
			GlitterSystemListenerList listEnd,
			C64ProjectData newProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireC64ProjectAddedFX(
					newProject,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireC64ProjectAddedFXWithExclude(...)

	public final boolean fireC64ProjectAddedFX(
			C64ProjectData newProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.c64ProjectAddedFX(
				newProject,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireC64ProjectAddedFX

	//C64ProjectClosedFX firing methods:
	public static final GlitterSystemListenerList doFireC64ProjectClosedFX(
			GlitterSystemListenerList listEnd,
			C64ProjectData closingProject,
			GlitterSystemEventSource source){
		return doFireC64ProjectClosedFXWithExclude(
				listEnd,
				closingProject,
				null,
				source);
	}//doFireC64ProjectClosedFX(...)

	/**
	 * Same walk and end handling as the app-added dispatch, for a closing C64 project.
	 */
	public static final GlitterSystemListenerList doFireC64ProjectClosedFXWithExclude(
			GlitterSystemListenerList listEnd,
			C64ProjectData closingProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireC64ProjectClosedFX(
					closingProject,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireC64ProjectClosedFXWithExclude(...)

	public final boolean fireC64ProjectClosedFX(
			C64ProjectData closingProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.c64ProjectClosedFX(
				closingProject,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireC64ProjectClosedFX

	//MPUProjectAddedFX firing methods:
	public static final GlitterSystemListenerList doFireMpuProjectAddedFX(
			GlitterSystemListenerList listEnd,
			MPUProjectData newProject,
			GlitterSystemEventSource source){
		return doFireMpuProjectAddedFXWithExclude(
				listEnd,
				newProject,
				null,
				source);
	}//doFireMpuProjectAddedFX(...)

	/**
	 * Same walk and end handling as the app-added dispatch, for a new MPU project.
	 */
	public static final GlitterSystemListenerList doFireMpuProjectAddedFXWithExclude(
			GlitterSystemListenerList listEnd,
			MPUProjectData newProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireMpuProjectAddedFX(
					newProject,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireMpuProjectAddedFXWithExclude(...)

	public final boolean fireMpuProjectAddedFX(
			MPUProjectData newProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.mpuProjectAddedFX(
				newProject,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireMpuProjectAddedFX

	//MPUProjectClosedFX firing methods:
	public static final GlitterSystemListenerList doFireMpuProjectClosedFX(
			GlitterSystemListenerList listEnd,
			MPUProjectData closingProject,
			GlitterSystemEventSource source){
		return doFireMpuProjectClosedFXWithExclude(
				listEnd,
				closingProject,
				null,
				source);
	}//doFireMpuProjectClosedFX(...)

	/**
	 * Same walk and end handling as the app-added dispatch, for a closing MPU project.
	 */
	public static final GlitterSystemListenerList doFireMpuProjectClosedFXWithExclude(
			GlitterSystemListenerList listEnd,
			MPUProjectData closingProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireMpuProjectClosedFX(
					closingProject,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireMpuProjectClosedFXWithExclude(...)

	public final boolean fireMpuProjectClosedFX(
			MPUProjectData closingProject,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.mpuProjectClosedFX(
				closingProject,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireMpuProjectClosedFX

	//CompileAppErrorsChanged firing methods:
	public static final GlitterSystemListenerList doFireCompileAppErrorsChanged(
			GlitterSystemListenerList listEnd,
			GlitterSystemEventSource source){
		return doFireCompileAppErrorsChangedWithExclude(
				listEnd,
				null,
				source);
	}//doFireCompileAppErrorsChanged(...)

	/**
	 * Same walk and end handling as the app-added dispatch; this event carries no data besides the
	 * source.
	 */
	public static final GlitterSystemListenerList doFireCompileAppErrorsChangedWithExclude(
			GlitterSystemListenerList listEnd,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireCompileAppErrorsChanged(
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireCompileAppErrorsChangedWithExclude(...)

	public final boolean fireCompileAppErrorsChanged(
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.compileAppErrorsChanged(
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireCompileAppErrorsChanged

	//CompileStarted firing methods:
	public static final GlitterSystemListenerList doFireCompileStarted(
			GlitterSystemListenerList listEnd,
			GlitterSystemEventSource source){
		return doFireCompileStartedWithExclude(
				listEnd,
				null,
				source);
	}//doFireCompileStarted(...)

	/**
	 * Same walk and end handling as the app-added dispatch; this event carries no data besides the
	 * source.
	 */
	public static final GlitterSystemListenerList doFireCompileStartedWithExclude(
			GlitterSystemListenerList listEnd,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireCompileStarted(
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireCompileStartedWithExclude(...)

	public final boolean fireCompileStarted(
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.compileStarted(
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireCompileStarted

	//CompileFinished firing methods:
	public static final GlitterSystemListenerList doFireCompileFinished(
			GlitterSystemListenerList listEnd,
			GAppBuild buildIfSuccessful,
			GlitterSystemEventSource source){
		return doFireCompileFinishedWithExclude(
				listEnd,
				buildIfSuccessful,
				null,
				source);
	}//doFireCompileFinished(...)

	/**
	 * Same walk and end handling as the app-added dispatch; buildIfSuccessful is passed to every
	 * listener unchanged.
	 */
	public static final GlitterSystemListenerList doFireCompileFinishedWithExclude(
			GlitterSystemListenerList listEnd,
			GAppBuild buildIfSuccessful,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireCompileFinished(
					buildIfSuccessful,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireCompileFinishedWithExclude(...)

	public final boolean fireCompileFinished(
			GAppBuild buildIfSuccessful,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.compileFinished(
				buildIfSuccessful,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireCompileFinished

	//C64CompileFinished firing methods:
	public static final GlitterSystemListenerList doFireC64CompileFinished(
			GlitterSystemListenerList listEnd,
			GC64Build buildIfSuccessful,
			GlitterSystemEventSource source){
		return doFireC64CompileFinishedWithExclude(
				listEnd,
				buildIfSuccessful,
				null,
				source);
	}//doFireC64CompileFinished(...)

	/**
	 * Same walk and end handling as the app-added dispatch, carrying the C64 build.
	 */
	public static final GlitterSystemListenerList doFireC64CompileFinishedWithExclude(
			GlitterSystemListenerList listEnd,
			GC64Build buildIfSuccessful,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireC64CompileFinished(
					buildIfSuccessful,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireC64CompileFinishedWithExclude(...)

	public final boolean fireC64CompileFinished(
			GC64Build buildIfSuccessful,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.c64CompileFinished(
				buildIfSuccessful,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireC64CompileFinished

	//MPUCompileFinished firing methods:
	public static final GlitterSystemListenerList doFireMpuCompileFinished(
			GlitterSystemListenerList listEnd,
			GMPUBuild buildIfSuccessful,
			GlitterSystemEventSource source){
		return doFireMpuCompileFinishedWithExclude(
				listEnd,
				buildIfSuccessful,
				null,
				source);
	}//doFireMpuCompileFinished(...)

	/**
	 * Same walk and end handling as the app-added dispatch, carrying the MPU build.
	 */
	public static final GlitterSystemListenerList doFireMpuCompileFinishedWithExclude(
			GlitterSystemListenerList listEnd,
			GMPUBuild buildIfSuccessful,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireMpuCompileFinished(
					buildIfSuccessful,
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireMpuCompileFinishedWithExclude(...)

	public final boolean fireMpuCompileFinished(
			GMPUBuild buildIfSuccessful,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.mpuCompileFinished(
				buildIfSuccessful,
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireMpuCompileFinished

	//RequestUpdateDataFX firing methods:
	public static final GlitterSystemListenerList doFireRequestUpdateDataFX(
			GlitterSystemListenerList listEnd,
			GlitterSystemEventSource source){
		return doFireRequestUpdateDataFXWithExclude(
				listEnd,
				null,
				source);
	}//doFireRequestUpdateDataFX(...)

	/**
	 * Same walk and end handling as the app-added dispatch; this event carries no data besides the
	 * source.
	 */
	public static final GlitterSystemListenerList doFireRequestUpdateDataFXWithExclude(
			GlitterSystemListenerList listEnd,
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//Send event to listeners (if any):
		GlitterSystemListenerList current = listEnd;
		while(current != null){
			//Remember previous node, since remove() clears it:
			GlitterSystemListenerList previous = current.getPrevious();

			//Send event:
			boolean keep = current.fireRequestUpdateDataFX(
					callerListenerToExclude,
					source);

			//Delete from list, if option said so:
			if(!keep){
				//Special-case listEnd, to fix overall list appropriately:
				if(current == listEnd){
					// Removing the end makes its previous node the new end.
					listEnd = current.remove();
				}
				else{
					current.remove();
				}
			}

			//Step backwards:
			current = previous;
		}

		return listEnd;
	}//doFireRequestUpdateDataFXWithExclude(...)

	public final boolean fireRequestUpdateDataFX(
			GlitterSystemListener callerListenerToExclude,
			GlitterSystemEventSource source){
		//See if reference is still valid:
		GlitterSystemListener l = l_.get();
		// A dead reference is pruned; the excluded listener is kept without being notified.
		if(l == null){
			return false;
		}

		//Skip caller listener:
		if(l == callerListenerToExclude){
			return true;
		}

		//Fire!:
		ListenerOption option = l.requestUpdateDataFX(
				source);
		// A null option keeps the listener.
		if(option != null && !option.isShouldKeep()){
			return false;
		}

		return true;
	}//fireRequestUpdateDataFX

	//----------------------------------------------------------------------------------------------+
}//GlitterSystemListenerList
