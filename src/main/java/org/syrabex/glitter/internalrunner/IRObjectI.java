package org.syrabex.glitter.internalrunner;

import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.analytics.ObjectInfoI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.solar.general.SimpleVector;

/**
 * Object that lives within the internal runner.
 */
public interface IRObjectI {
	
	/**
	 * Performs one time-quantum of processing for this object.
	 * 
	 * @param currentFrameUpdateIndex Counter keeping track of how many frames we've processed, for wait counters etc.
	 * @param control process control, checked for stop requests
	 * @param updateFrameNumber current update frame number
	 * @return the object to keep in the object list in place of this one; null removes it from the list.
	 * @throws ProcessException
	 * 
	 * @see ProcessControl#isShouldStop()
	 */
	IRObjectI quantumUpdate(int currentFrameUpdateIndex, ProcessControl control, int updateFrameNumber)
		throws ProcessException;

	/**
	 * Called when a server has been created.
	 */
	void receiveServerCreated();

	/**
	 * Called when a server could not be created.
	 */
	void receiveServerFailed();
	
	/**
	 * Called when a client has been created.
	 */
	void receiveClientCreated();
	
	/**
	 * Called when client creation fails.
	 */
	void receiveClientFailed();
	
	/**
	 * Called when the server is lost.
	 */
	void sendServerLost();

	/**
	 * Called when a client has been found.
	 */
	void sendClientFound();

	/**
	 * Called when a client is lost.
	 */
	void sendClientLost();
	
	/**
	 * Called when the backdrop changes.
	 * 
	 * @param costumeIndex the new backdrop
	 */
	void sendBackdropChanged(CostumeIndex costumeIndex);

	/**
	 * Stop microtasks.
	 */
	void receiveStopAllScripts();

	/**
	 * @param displayFrameIndex for updating {@link DisplayStack} properties
	 */
	@Deprecated
	void receiveSceneStart(SceneIndex sceneIndex, int displayFrameIndex);

	/**
	 * @param displayFrameIndex for updating {@link DisplayStack} properties
	 */
	@Deprecated
	void receiveSceneRootInitiate(SceneIndex sceneIndex, int displayFrameIndex);

	/**
	 * Perform any/all setup relating to a new scene change.
	 */
	@Deprecated
	void receiveSceneSetupOrStop(SceneIndex sceneIndex);

	/**
	 * Perform any/all setup relating to a new scene change.
	 */
	@Deprecated
	void receiveSceneSetupOrStopWithBucket(SceneIndex sceneIndex, ProcessManager.ProcessActivationBucket activationBucket);

	/**
	 * Delete all clone objects.
	 */
	void receiveRemoveClones();

	/**
	 * Walks the links backwards from the given one, sending the message to each object.
	 */
	static ListLink doSendServerLost(ListLink list) {
		ListLink next = null;
		// Walks from the given link back toward the head through previous_, so passing the newest
		// link reaches every object, newest first. A null list sends nothing and returns null. The
		// walkers below follow the same rule.
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.sendServerLost();
		return list;
	}

	static ListLink doSendClientFound(ListLink list) {
		ListLink next = null;
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.sendClientFound();
		return list;
	}

	static ListLink doSendClientLost(ListLink list) {
		ListLink next = null;
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.sendClientLost();
		return list;
	}

	static ListLink doReceiveStopAllScripts(ListLink list) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveStopAllScripts();
		return list;
	}

	static void doReceiveRemoveClones(ListLink list) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveRemoveClones();
	}

	static void doReceiveSceneSetupOrStop(ListLink list, SceneIndex sceneIndex) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveSceneSetupOrStop(sceneIndex);
	}

	static void doReceiveSceneSetupOrStopWithBucket(ListLink list, SceneIndex sceneIndex,
			ProcessManager.ProcessActivationBucket activationBucket) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveSceneSetupOrStopWithBucket(sceneIndex, activationBucket);
	}

	static void doSendServerCreated(ListLink list) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveServerCreated();
	}

	static void doSendServerFailed(ListLink list) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveServerFailed();
	}

	static void doSendClientCreated(ListLink list) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveClientCreated();
	}

	static void doSendClientFailed(ListLink list) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveClientFailed();
	}

	static void doReceiveSceneStart(ListLink list, SceneIndex sceneIndex, int displayFrameIndex) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveSceneStart(sceneIndex, displayFrameIndex);
	}

	static void doReceiveSceneRootInitiate(ListLink list, SceneIndex sceneIndex, int displayFrameIndex) {
		for (ListLink current = list; current != null; current = current.previous_)
			current.object_.receiveSceneRootInitiate(sceneIndex, displayFrameIndex);
	}

	/**
	 * A doubly-linked list entry.
	 */
	static final class ListLink {
		
		private final IRObjectI object_;
		
		private final ListLink previous_;
		
		private ListLink next_;
		
		/**
		 * Creating a link appends it after previous by setting previous.next_, and a null previous
		 * starts a new chain. previous_ never changes. If two links are created with the same
		 * previous, its next_ ends up pointing to the later one.
		 */
		public ListLink(IRObjectI object, ListLink previous) {
			object_ = object;
			previous_ = previous;
			if (previous != null)
				previous.next_ = this;
		}
		
		public ListLink getPrevious() {
			return previous_;
		}
		
		public ListLink getNext() {
			return next_;
		}
		
		public IRObjectI getObject() {
			return object_;
		}
		
	}
	
	/**
	 * Array-backed list of objects that grows as needed.
	 */
	static final class List {
		
		private volatile IRObjectI objects_[];
		
		private volatile int objectCount_ = 0;
		
		public List() {
			// The starting capacity is 10, so the doubling in addObject never starts from zero.
			objects_ = new IRObjectI[10];
		}
		
		/**
		 * Stops all microtasks of the list.
		 */
		public void doReceiveStopAllScripts() {
			// The count and the array are read once into locals. Objects added while messages go
			// out are not messaged in this pass. If the array grows meanwhile, the loop keeps
			// using the old one, whose first oc entries are unchanged. The other broadcast methods
			// do the same.
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveStopAllScripts();
		}
		
		/**
		 * Sends message.
		 */
		public void doSendServerLost() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].sendServerLost();
		}

		/**
		 * Sends message.
		 */
		public void doSendClientFound() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].sendClientFound();
		}
		
		/**
		 * Sends message.
		 */
		public void doSendClientLost() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].sendClientLost();
		}
		
		/**
		 * Sends message.
		 * @param costumeIndex the new backdrop
		 */
		public void doSendBackdropChanged(CostumeIndex costumeIndex) {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].sendBackdropChanged(costumeIndex);
		}
		
		/**
		 * Sends message.
		 */
		public void doReceiveRemoveClones() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveRemoveClones();
		}
		
		
		public void doReceiveSceneSetupOrStop(SceneIndex sceneIndex) {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveSceneSetupOrStop(sceneIndex);
		}

		public void doReceiveSceneSetupOrStopWithBucket(SceneIndex sceneIndex, ProcessManager.ProcessActivationBucket activationBucket) {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveSceneSetupOrStopWithBucket(sceneIndex, activationBucket);
		}

		/**
		 * Sends message.
		 */
		public void doSendServerCreated() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveServerCreated();
		}

		/**
		 * Sends message.
		 */
		public void doSendServerFailed() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveServerFailed();
		}

		/**
		 * Sends message.
		 */
		public void doSendClientCreated() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveClientCreated();
		}

		/**
		 * Sends message.
		 */
		public void doSendClientFailed() {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveClientFailed();
		}

		/**
		 * @param displayFrameIndex for updating {@link DisplayStack} properties
		 */
		public void doReceiveSceneStart(SceneIndex sceneIndex, int displayFrameIndex) {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveSceneStart(sceneIndex, displayFrameIndex);
		}

		
		/**
		 * Tells each object to remove its clones, then empties the list.
		 */
		public void removeAllCloned() {
			// Each object is told to remove its clones before its slot is cleared, so the list
			// stops holding a reference to it.
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++) {
				os[i].receiveRemoveClones();
				os[i] = null;
			}
			// After this the list is empty, and later adds start again at slot 0 in the same
			// array, which stays at its current size.
			objectCount_ = 0;
		}
		
		/**
		 * @param displayFrameIndex for updating {@link DisplayStack} properties
		 */
		public void doReceiveSceneRootInitiate(SceneIndex sceneIndex, int displayFrameIndex) {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].receiveSceneRootInitiate(sceneIndex, displayFrameIndex);
		}

		public void doPrimaryTimestep(int currentFrameUpdateIndex, ProcessControl control, int updateFrameNumber)
		throws ProcessException {
			// This is the index of the next slot to keep. After the loop it equals the number of
			// objects that remain.
			int replaceIndex = 0;
			int initialOC = objectCount_;
			// objectCount_ and objects_ are read afresh on every pass rather than cached. Objects
			// appended by addObject during a quantumUpdate are therefore updated in this same
			// pass, even if the array has grown. Compaction happens in place: replaceIndex never
			// exceeds i, so a write never lands on an entry not yet visited.
			for (int i = 0; i < objectCount_; i++) {
				// If true, we have to keep the rest of the objects unchanged.
				if (control.isShouldStop()) {
					// Keep the remaining objects without updating them.
					for (int j = i; j < objectCount_; j++)
						objects_[replaceIndex++] = objects_[j];
					// The current object and all later ones were shifted down without being
					// updated and are counted in replaceIndex, so the count set below keeps every
					// one of them in order.
					break;
				}
				// quantumUpdate may return the same object, a replacement or null. Null drops the
				// object, and every other result takes the next kept slot, so order is preserved.
				// For example, A, B, C with B returning null becomes A, C with a count of 2.
				IRObjectI newObject = objects_[i].quantumUpdate(currentFrameUpdateIndex, control, updateFrameNumber);
				if (newObject != null)
					objects_[replaceIndex++] = newObject;
			}
			objectCount_ = replaceIndex;
		}
		
		/**
		 * @param updateFrameNumber current update frame number
		 */
		public void doInitiateTimestep(ProcessControl control, int updateFrameNumber) {
			int oc = objectCount_;
			IRObjectI os[] = objects_;
			for (int i = 0; i < oc; i++)
				os[i].initiateTimestep(control, updateFrameNumber);
		}

		public void addObject(IRObjectI object) {
			if (objectCount_ == objects_.length) {
				// When the array is full its capacity doubles, so 10 slots become 20 and then 40.
				// The existing objects keep their indices.
				IRObjectI no[] = new IRObjectI[objectCount_ * 2];
				System.arraycopy(objects_, 0, no, 0, objectCount_);
				objects_ = no;
			}
			// Objects are appended in insertion order, which is the order every broadcast and
			// timestep visits them.
			objects_[objectCount_++] = object;
		}
		
	}

	/**
	 * Called at the start of a timestep.
	 * 
	 * @param control process control
	 * @param updateFrameNumber current update frame number
	 */
	void initiateTimestep(ProcessControl control, int updateFrameNumber);

	/**
	 * Fills up details about the object.
	 */
	void getObjectInfo(SimpleVector<ObjectInfoI> objectInfos);
	
}
