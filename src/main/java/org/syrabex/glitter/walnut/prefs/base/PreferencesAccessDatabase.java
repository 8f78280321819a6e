/*
 * Owns one root PrefsData and the lock that guards it, and moves that data to and from storage
 * through the shell reader and writer types. Reads hand a DirectReaderInterface to a
 * NeoDataReader, which asks it for a "prefs" child and so refills the root object in place. Writes
 * open a writer root, emit a "prefs" root node from the data and end the document. The instance
 * methods do this under lock_, which is also handed to the WalnutEnvironment, while the static
 * variants work on any PrefsData without locking.
 */
package org.syrabex.glitter.walnut.prefs.base;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.syrabex.output.base.ShellDirectWriter;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.output.base.ShellDirectWriterRoot;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.io.FileReadAccess;
import org.syrabex.solar.io.FileWriteAccess;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.UpdateTracker;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.base.WalnutXDatabase;
import org.syrabex.walnutx.runtime.tools.AutoSaverTrackerX;

import shell.base.NeoDataReader;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.base.ShellReaderNodeUser;

public final class PreferencesAccessDatabase
	implements WalnutXDatabase
{
	private final ShellDirectWriter writer_;
	/**
	 * This single monitor serves reading, writing and direct access, and it is also passed to the
	 * environment, so both sides hold the same lock object.
	 */
	private final Object lock_ = new Object();
	private final WalnutEnvironment environment_;
	private final PrefsData prefsRootData_;
	
    public final static class ReaderInterface
		implements ShellReaderNode
    {
    	private final PreferencesAccessDatabase parent_;

    	public ReaderInterface(PreferencesAccessDatabase parent)
    	{
    		parent_ = parent;
    	}
	    
	    @Override
	    public final ShellReaderNode newChild(String type, ShellParameterSource parameters)
	    {
	      // Only a "prefs" child maps onto data: the root prefs take the node's parameters before
	      // the node builder it forms is returned, and any other type yields null.
	      if (type.equals("prefs")) {
	    	  PrefsData node = parent_.prefsRootData_;
	         node.rebuildParameters(parameters);
	         return node.formNodeBuilder();
	      }
	      return null;
	    }
    }

    
	public PreferencesAccessDatabase(ShellDirectWriter writer, UpdateTracker tracker)
	{
		writer_ = writer;
		environment_ = new WalnutEnvironment(tracker, lock_);
		// Both constructors build the root with the same default argument list, so a database made
		// either way starts with identical prefs.
		prefsRootData_ = new PrefsData(environment_, true, null, "", "", "glittersystem", false, false, false, false, false, false, 10, 20000, 100, true, "x64", true, 49152, false, false, true, 1, 1);
	}

	public PreferencesAccessDatabase(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks)
	{
		writer_ = writer;
		// Here the tracker receives this database at creation, whereas the factories build the
		// tracker first and attach the database afterwards.
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, this, tasks);
		environment_ = new WalnutEnvironment(tracker, lock_);
		prefsRootData_ = new PrefsData(environment_, true, null, "", "", "glittersystem", false, false, false, false, false, false, 10, 20000, 100, true, "x64", true, 49152, false, false, true, 1, 1);
	}

	
	public final int getCurrentUpdateIndex()
	{
		return environment_.getUpdateIndexWithLock();
	}
	
	public final boolean doActionOnRequiredUpdateWithLock(XRunnable action,
		int requiredUpdateIndex, AlgorithmCallback callback)
		throws AlgorithmHaltedException
	{
		return environment_.doActionOnRequiredUpdateWithLock(action, requiredUpdateIndex, callback);
	}
	
	/**
	 * Call this to indicate that this object won't be used anymore.
	 */
	public final void disengage()
	{
		environment_.disengage();
	}
	
	/**
	 * The root node has to be created before the data writes into it, and endDocument must come
	 * last. Every caller runs this inside synchronized(lock_).
	 */
	private final void constructWriterDB(ShellDirectWriterRoot root)
		throws IOException
	{
		final ShellDirectWriterNode node = root.createRootNode("prefs");
		prefsRootData_.constructWriter(node);
		root.endDocument();
	}
	
	/**
	 * Writes the given prefs data out directly as the root node.
	 * @param prefsDataRoot
	 * @param writerRoot
	 * @throws IOException
	 */
	public final static void directWritDB(PrefsData prefsDataRoot,
		ShellDirectWriterRoot writerRoot)
		throws IOException
	{
		final ShellDirectWriterNode node = writerRoot.createRootNode("prefs");
		prefsDataRoot.constructWriter(node);
		writerRoot.endDocument();
	}

	public static final PreferencesAccessDatabase createWithAutoSave(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks)
	{
		// The tracker and the database each need the other, so the tracker is built without one
		// and given the database through setDatabase once it exists. The other two factories
		// differ only in adding a backup file or taking a FileWriteAccess.
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		PreferencesAccessDatabase database = new PreferencesAccessDatabase(writer, tracker);
		tracker.setDatabase(database);
		return database;
	}

	public static final PreferencesAccessDatabase createWithAutoSaveAndBackup(ShellDirectWriter writer, long timeToSave, File saveFile, File backupFile, TaskScheduler tasks)
	{
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, backupFile, tasks);
		PreferencesAccessDatabase database = new PreferencesAccessDatabase(writer, tracker);
		tracker.setDatabase(database);
		return database;
	}

	public static final PreferencesAccessDatabase createWithAutoSaveX(ShellDirectWriter writer, long timeToSave, FileWriteAccess saveFile, TaskScheduler tasks)
	{
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		PreferencesAccessDatabase database = new PreferencesAccessDatabase(writer, tracker);
		tracker.setDatabase(database);
		return database;
	}

	public final void readDatabase(NeoDataReader reader, FileReadAccess file)
		throws IOException
	{
		DirectReaderInterface readerInterface = new DirectReaderInterface(prefsRootData_);
		// The reader runs under lock_, so it cannot overlap a forced write or direct access on
		// this instance.
		synchronized(lock_) {
			reader.build(readerInterface, file);
		}
	}
	
	/**
	 * Fills the given PrefsData without taking any lock, so the caller must keep other access to
	 * it out.
	 */
	public final static void readDatabaseDirect(PrefsData prefsValue, NeoDataReader reader, FileReadAccess file)
		throws IOException
	{
		DirectReaderInterface readerInterface = new DirectReaderInterface(prefsValue);
		reader.build(readerInterface, file);
	}

	public final static void readDatabaseDirectFromInputStream(PrefsData prefsValue, NeoDataReader reader, InputStream is)
		throws IOException
	{
		DirectReaderInterface readerInterface = new DirectReaderInterface(prefsValue);
		reader.build(readerInterface, is);
	}

	public final void readDatabaseFromFile(NeoDataReader reader, File fileToRead)
		throws IOException
	{
		DirectReaderInterface readerInterface = new DirectReaderInterface(prefsRootData_);
		synchronized(lock_) {
			reader.build(readerInterface, fileToRead);
		}
	}
	
	/**
	 * Hands the root reader node to the user while holding the database lock.
	 * @param user
	 */
	public final void accessDatabaseDirect(ShellReaderNodeUser user)
	{
		DirectReaderInterface readerInterface = new DirectReaderInterface(prefsRootData_);
		synchronized(lock_) {
			// The node handed over refills the root prefs when asked for a "prefs" child, so the
			// user may change the live data while the lock is held.
			user.nodeAvailable(readerInterface);
		}
	}
	
    /**
     * Uses the same dispatch as ReaderInterface but is bound to any PrefsData instead of a
     * database's root, which lets the static read methods use it.
     */
    public final static class DirectReaderInterface
		implements ShellReaderNode
    {
		private final PrefsData prefsValue_;

    	public DirectReaderInterface(PrefsData prefsValue)
    	{
    		prefsValue_ = prefsValue;
    	}
	    
	    @Override
	    public final ShellReaderNode newChild(String type, ShellParameterSource parameters)
	    {
	      if (type.equals("prefs")) {
	    	  PrefsData node = prefsValue_;
	         node.rebuildParameters(parameters);
	         return node.formNodeBuilder();
	      }
	      return null;
	    }
    }

	@Override
	public final void forceWriteDatabase(FileWriteAccess file) throws IOException
	{
		synchronized(lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(file);
			constructWriterDB(root);
		}
	}

	public final void forceWriteDatabaseToStream(OutputStream os) throws IOException
	{
		synchronized(lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(os);
			constructWriterDB(root);
		}
	}

	@Override
	public final void forceWriteDatabaseToFile(File f) throws IOException
	{
		synchronized(lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(f);
			constructWriterDB(root);
		}
	}
	

	/**
	 * Returns the same live root object that reads refill, not a copy.
	 */
	public final PrefsData getPrefs()
	{
		return prefsRootData_;
	}
	
}
