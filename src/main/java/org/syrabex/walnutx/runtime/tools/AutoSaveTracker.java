/*
 * Holds a save delay and a database, and starts a background thread on construction that runs a
 * Saver holding a reference back to the tracker.
 */
package org.syrabex.walnutx.runtime.tools;

import org.syrabex.solar.io.FileAccess;
import org.syrabex.walnutx.runtime.base.WalnutXDatabase;

public class AutoSaveTracker{

	private final long saveDelay_;
	private final Thread trackingThread_;
	private final Saver saver_;
	private final WalnutXDatabase database_;

	public AutoSaveTracker(long saveDelay,FileAccess targetFile,WalnutXDatabase database){
		saveDelay_=saveDelay;
		database_=database;
		saver_=new Saver(this);
		trackingThread_=new Thread(saver_);
		// The thread starts inside the constructor, before the caller receives the instance.
		trackingThread_.start();
	}

	private static final class Saver implements Runnable{

		private final AutoSaveTracker parent_;

		public Saver(AutoSaveTracker parent){
			parent_=parent;
		}

		@Override
		public void run(){
		}

	}

}
