/*
 * Debounced auto-save: each change notification pushes the next save time to saveDelay
 * milliseconds from now, and a dedicated thread writes the database once that time passes with no
 * further change. The public constructors wrap a FileAccess or File target in an OutputHandler and
 * start the thread at once; the database may be supplied later through setDatabase. Saver's lock_
 * ties bumpTime, the timed waits and the save together, and stopThread ends the loop by clearing
 * the alive flag and interrupting the thread.
 */
package org.syrabex.walnutx.runtime.tools;

import java.io.File;
import java.io.IOException;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileAccess;
import org.syrabex.walnutx.runtime.base.UpdateTracker;
import org.syrabex.walnutx.runtime.base.WalnutXDatabase;

public class AutoSaverTracker implements UpdateTracker{

	private final long saveDelay_;
	private final Thread trackingThread_;
	private final Saver saver_;
	private WalnutXDatabase database_;
	private final OutputHandler targetFile_;

	private interface OutputHandler{
		public void doForceWrite(WalnutXDatabase database) throws IOException;
	}

	private static final long NORMAL_IDLE_TIME=100000;

	public AutoSaverTracker(long saveDelay,final FileAccess targetFile,WalnutXDatabase database){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				localDatabase.forceWriteDatabase(targetFile);
			}

		},database);
	}

	public AutoSaverTracker(long saveDelay,final File targetFile,WalnutXDatabase database){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				localDatabase.forceWriteDatabaseToFile(targetFile);
			}

		},database);
	}

	private AutoSaverTracker(long saveDelay,OutputHandler targetFile,WalnutXDatabase database){
		saveDelay_=saveDelay;
		targetFile_=targetFile;
		database_=database;
		saver_=new Saver(this);
		trackingThread_=new Thread(saver_);
		trackingThread_.start();
	}

	public AutoSaverTracker(long saveDelay,File targetFile){
		this(saveDelay,targetFile,null);
	}

	public AutoSaverTracker(long saveDelay,FileAccess targetFile){
		this(saveDelay,targetFile,null);
	}

	public void setDatabase(WalnutXDatabase database){
		database_=database;
	}

	public void stopThread(){
		saver_.setKill(trackingThread_);
	}

	@Override
	public void notifyOfChange(){
		saver_.bumpTime(saveDelay_);
	}

	private static final class Saver implements Runnable{

		private final AutoSaverTracker parent_;
		private long nextSaveTime_;
		private Object lock_=new Object();
		private boolean isAlive_=true;

		public Saver(AutoSaverTracker parent){
			parent_=parent;
			nextSaveTime_=0;
		}

		private final void checkAlive(){
			if(!isAlive_){
				Thread.dumpStack();
			}
		}

		public void bumpTime(long saveDelay){
			checkAlive();
			synchronized(lock_){
				// Uses the parent's saveDelay_ rather than the argument. For example, with a delay
				// of 5000, changes at 1000 and 4000 ms give a save at 9000, not 6000.
				nextSaveTime_=System.currentTimeMillis()+parent_.saveDelay_;
				lock_.notify();
			}
		}

		public void checkSave() throws InterruptedException{
			checkAlive();
			synchronized(lock_){
				long nextSaveTimeLocal=nextSaveTime_;
				if(nextSaveTimeLocal>0){
					long currentTime=System.currentTimeMillis();
					long remainingTime=nextSaveTimeLocal-currentTime;
					// Clearing nextSaveTime_ before saving means a failed write is not retried
					// until the next change. The write runs while lock_ is held, so bumpTime
					// blocks until it finishes.
					if(remainingTime<=0){
						nextSaveTime_=0;
						parent_.doSave();
						return;
					}else{
						lock_.wait(remainingTime);
					}
				}else{
					lock_.wait(NORMAL_IDLE_TIME);
				}
			}
		}

		public void setKill(Thread myThread){
			if(!isAlive_){
				Debug.println("Double kill!");
				Thread.dumpStack();
			}
			isAlive_=false;
			synchronized(lock_){
				myThread.interrupt();
			}
		}

		@Override
		public void run(){
			while(isAlive_){
				// An interrupt from setKill is swallowed here, so the loop goes back to the while
				// test and then sees isAlive_ false.
				try{
					checkSave();
				}catch(InterruptedException ie){
				}
			}
		}

	}

	private final void doSave(){
		// A null database, as left by the constructors that take none, skips the save; an
		// IOException is only printed.
		WalnutXDatabase localDatabase=database_;
		if(localDatabase!=null){
			try{
				Debug.println("Doing save for :",targetFile_);
				targetFile_.doForceWrite(localDatabase);
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void disengage(){
		stopThread();
	}

}
