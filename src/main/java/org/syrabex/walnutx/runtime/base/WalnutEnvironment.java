/*
 * Shared runtime context holding an update tracker, a lock object and an indexed object store.
 * Change notifications go to the tracker and bump an update counter, which a caller can read and
 * later pass back so that an action runs only if no change has happened since. The same lock
 * guards UID allocation, the counter read and the conditional action. The object store methods
 * take no lock here.
 */
package org.syrabex.walnutx.runtime.base;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.util.IndexedLookup;
import org.syrabex.walnutx.runtime.util.NullTracker;

public class WalnutEnvironment{

	private final UpdateTracker tracker_;
	private final Object lock_;

	private final IndexedLookup<Object> objectLookup_;

	private int updateIndex_=0;

	public WalnutEnvironment(UpdateTracker tracker,Object lock){
		this(tracker,lock,new IndexedLookup<Object>(10));
	}
	public WalnutEnvironment(UpdateTracker tracker,Object lock,IndexedLookup<Object> objectLookup){
		tracker_=tracker;
		lock_=lock;
		objectLookup_=objectLookup;
	}
	/**
	 * Starts at 1000 and is incremented before it is returned, so the first UID handed out is
	 * 1001.
	 */
	private int uidCount_=1000;
	public int allocateUID(){
		synchronized(lock_){
			uidCount_++;
			return uidCount_;
		}
	}
	public static final WalnutEnvironment createTestEnvironment(){
		return new WalnutEnvironment(NullTracker.INSTANCE,new Object());
	}

	public void disengage(){
		tracker_.disengage();
		objectLookup_.removeAllElements();
	}

	public void notifyOfChange(){
		tracker_.notifyOfChange();
		updateIndex_++;
	}

	public void notifyOfChangeWithLock(){
		synchronized(lock_){
			tracker_.notifyOfChange();
			updateIndex_++;
		}
	}
	
	
	public int getUpdateIndexWithLock(){
		synchronized(lock_){
			return updateIndex_;
		}
	}

	/**
	 * Runs action under the lock only when the counter still equals the value the caller read
	 * earlier. For example, a caller reads 7, then one change makes it 8, so this returns false
	 * without running the action.
	 */
	public boolean doActionOnRequiredUpdateWithLock(XRunnable action,int requiredUpdateIndex,AlgorithmCallback callback) throws AlgorithmHaltedException{
		synchronized(lock_){
			if(requiredUpdateIndex==updateIndex_){
				action.run(callback);
				return true;
			}else{
				return false;
			}
		}
	}

	public Object getLockObject(){
		return lock_;
	}

	public int addStoreObject(Object v){

		return objectLookup_.addIndexedElement(v);
	}

	public void removeStoreObject(int index,Object v){
		Object result=objectLookup_.removeIndexedElement(index);
		if(result!=v){
			throw new RuntimeException("Improper object removal:"+index+" ( "+v+")");
		}
	}

	public int getStoredValues(Object[] store,int[] indexes){
		return objectLookup_.getIndexedElements(store,indexes);
	}

	public void setStoreObject(Object v,int index){
		objectLookup_.setIndexedElement(index,v);
	}

	public Object getStoredObject(int index){
		return objectLookup_.getIndexedElementQuiet(index);
	}

}
