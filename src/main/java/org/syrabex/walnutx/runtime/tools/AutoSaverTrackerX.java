/*
 * Debounced auto-save driven by a TaskScheduler instead of its own thread. Each change
 * notification sets the next save time to saveDelay milliseconds ahead and reschedules one
 * scheduled task to that time; when the task runs, it writes the database while holding Saver's
 * lock. Constructors wrap the target in an OutputHandler, some of which first copy the current
 * target file to a backup before writing, and those without a database leave it null until
 * setDatabase is called. disengage stops the task and clears the database, so any later run writes
 * nothing.
 */
package org.syrabex.walnutx.runtime.tools;

import java.io.File;
import java.io.IOException;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileAccess;
import org.syrabex.solar.io.FileWriteAccess;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.thread.ScheduledTaskInterface;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.UpdateTracker;
import org.syrabex.walnutx.runtime.base.WalnutXDatabase;

public class AutoSaverTrackerX implements UpdateTracker{

	private final long saveDelay_;
	private final Saver saver_;
	private WalnutXDatabase database_;
	private final OutputHandler targetFile_;
	private final ScheduledTaskInterface saveTask_;
	private final TaskScheduler threads_;

	private interface OutputHandler{
		public void doForceWrite(WalnutXDatabase database) throws IOException;
	}

	private static final long NORMAL_IDLE_TIME=100000;

	public AutoSaverTrackerX(long saveDelay,final FileWriteAccess targetFile,WalnutXDatabase database,TaskScheduler threads){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				localDatabase.forceWriteDatabase(targetFile);
			}

		},database,threads);
	}

	public AutoSaverTrackerX(long saveDelay,final FileAccess targetFile,final FileWriteAccess backupFile,WalnutXDatabase database,TaskScheduler threads){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				// The backup is copied before the write, so it holds the previously saved
				// contents; if the copy throws, the new write is not attempted.
				targetFile.copyTo(backupFile);
				localDatabase.forceWriteDatabase(targetFile);
			}

		},database,threads);
	}

	public AutoSaverTrackerX(long saveDelay,final File targetFile,WalnutXDatabase database,TaskScheduler threads){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				localDatabase.forceWriteDatabaseToFile(targetFile);
			}

		},database,threads);
	}

	private AutoSaverTrackerX(long saveDelay,OutputHandler targetFile,WalnutXDatabase database,TaskScheduler threads){
		saveDelay_=saveDelay;
		targetFile_=targetFile;
		database_=database;
		threads_=threads;
		saver_=new Saver(this);
		// saver_ must be built first because it is the runnable handed to the scheduler.
		saveTask_=threads.createScheduledTask(saver_);
	}
	
	public AutoSaverTrackerX(long saveDelay,final File targetFile,TaskScheduler threads){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				localDatabase.forceWriteDatabaseToFile(targetFile);
			}

		},null,threads);
	}
	
	public AutoSaverTrackerX(long saveDelay,final File targetFile,final File backupFile,TaskScheduler threads){
		this(saveDelay,new OutputHandler(){
			@Override
			public void doForceWrite(WalnutXDatabase localDatabase) throws IOException{
				// If IOTools.copy throws, the Success line and the database write are both
				// skipped.
				Debug.println("Copying prefs:",targetFile," to ",backupFile);
				IOTools.copy(targetFile,backupFile);
				Debug.println("Success");
				localDatabase.forceWriteDatabaseToFile(targetFile);
			}

		},null,threads);
	}


	public AutoSaverTrackerX(long saveDelay,FileWriteAccess targetFile,TaskScheduler threads){
		this(saveDelay,targetFile,null,threads);
	}

	/**
	 * Leaves the database null, so saves do nothing until setDatabase supplies one.
	 */
	public AutoSaverTrackerX(long saveDelay,FileAccess targetFile,FileWriteAccess backupFile,TaskScheduler threads){
		this(saveDelay,targetFile,backupFile,null,threads);
	}

	public void setDatabase(WalnutXDatabase database){
		database_=database;
	}

	public void stopThread(){
		saveTask_.stopTask();
		Debug.finishMeMarker();
	}

	@Override
	public void notifyOfChange(){
		saver_.bumpTime(saveDelay_);
	}

	@Override
	public String toString(){
		return "ASTX:"+saveDelay_+"("+database_+")";
	}
	
	private static final class Saver implements XRunnable{

		private final AutoSaverTrackerX parent_;
		private long nextSaveTime_;
		private final Object lock_=new Object();
		private final boolean isAlive_=true;


		public Saver(AutoSaverTrackerX parent){
			parent_=parent;
			nextSaveTime_=0;
		}

		private final void checkAlive(){
		}

		public void bumpTime(long saveDelay){
			checkAlive();
			synchronized(lock_){
				// Uses the parent's saveDelay_, not the argument. For example, with a delay of
				// 2000, changes at 10000 and 11500 ms move the task to 13500, so one save follows
				// the last change.
				nextSaveTime_=System.currentTimeMillis()+parent_.saveDelay_;
				parent_.saveTask_.rescheduleAt(nextSaveTime_);
				lock_.notify();
			}
		}

		public void checkSave() throws InterruptedException{;
			checkAlive();
			synchronized(lock_){
				long nextSaveTimeLocal=nextSaveTime_;
				if(nextSaveTimeLocal>0){
					long currentTime=System.currentTimeMillis();
					long remainingTime=nextSaveTimeLocal-currentTime;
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


		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException{
			// Holding lock_ during the write makes a concurrent bumpTime wait until the save
			// finishes.
			synchronized(lock_){
				parent_.doSave();
			}
			
		}

	}

	private final void doSave(){
		// Read once into a local, so a concurrent disengage setting database_ to null cannot clear
		// it between the check and the write. An IOException is printed, not rethrown.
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
		// After this, a run that still happens finds a null database and writes nothing.
		stopThread();
		database_=null;
	}

}
