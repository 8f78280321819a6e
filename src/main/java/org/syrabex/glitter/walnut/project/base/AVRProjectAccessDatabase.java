package org.syrabex.glitter.walnut.project.base;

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

/**
 * Database holding a single MPUProjectData root, stored under the "avr" root node.
 */
public final class AVRProjectAccessDatabase implements WalnutXDatabase {
	
	/**
	 * Supplies the output root for every forceWrite variant.
	 */
	private final ShellDirectWriter writer_;
	private final MPUProjectData aVRProjectRootData_;
	/**
	 * The same monitor is handed to the WalnutEnvironment and guards the read and write methods
	 * here, so both sides synchronize on one object.
	 */
	private final Object lock_ = new Object();
	private final WalnutEnvironment environment_;
	
	/**
	 * Typical Runtime Environment - makes data that contains the given tracker
	 * @param tracker storage of update index for database
	 */
	public AVRProjectAccessDatabase(ShellDirectWriter writer, UpdateTracker tracker)
	{
		writer_ = writer;
		
		environment_ = new WalnutEnvironment(tracker, lock_);
		// Both constructors build the single root the same way. The field is final, so reads fill
		// this same object rather than replacing it.
		aVRProjectRootData_ = new MPUProjectData(environment_, true, null, "", "", "");
	}
	
	
	public AVRProjectAccessDatabase(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks)
	{
		writer_ = writer;
		
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, this, tasks);
		environment_ = new WalnutEnvironment(tracker, lock_);
		aVRProjectRootData_ = new MPUProjectData(environment_, true, null, "", "", "");
	}
	
	public final int getCurrentUpdateIndex()
	{
		// Reads the update index through the environment's locked accessor.
		return environment_.getUpdateIndexWithLock();
	}
	
	
	public final boolean doActionOnRequiredUpdateWithLock(XRunnable action, int requiredUpdateIndex, AlgorithmCallback callback) throws AlgorithmHaltedException
	{
		return environment_.doActionOnRequiredUpdateWithLock(action, requiredUpdateIndex, callback);
	}
	
	/**
	 * cleans up the "destructor" thread, and calls the last pending destructor, if it has not yet been called.
	 * At runtime, database is immediately disposed off when this is called, any further calls will not work. 
	 */
	public final void disengage()
	{
		environment_.disengage();
	}
	
	//----- Shell Reader Code Start
	
	/**
	 * Constructs Root node. NOTE: although this method is synchronant, children output are not required to be.
	 */
	private final void constructWriterDB(ShellDirectWriterRoot root) throws IOException
	{
		// The root tag must stay "avr". Both reader interfaces accept only a child of that name
		// and return null for any other.
		ShellDirectWriterNode rootNode = root.createRootNode("avr");
		//using master
		aVRProjectRootData_.constructWriter(rootNode);
		// endDocument runs only after the whole tree has been built; an IOException from
		// constructWriter skips it.
		root.endDocument();
	}
	//! Constructs Root node. NOTE: although this is static, children are not required to be.
	public final static void directWritDB(MPUProjectData aVRProjectDataRoot, ShellDirectWriterRoot writerRoot)
	throws IOException
	{
		// Writes the same layout as constructWriterDB but takes no lock, so the caller must keep
		// aVRProjectDataRoot unchanged while it is written.
		ShellDirectWriterNode rootNode = writerRoot.createRootNode("avr");
		aVRProjectDataRoot.constructWriter(rootNode);
		writerRoot.endDocument();
	}
	
	/**
	 * Typical Runtime Environment, used for full Runtime database Suites.
	 * The environment is made to contain any required autosave.
	 * Using UpdateTracker, this typically does the following:
	 * This makes a synchronant version, that all sub children nodes utilize.
	 * Using this, will insure that reader/writing is synchronant and safe for access on a single thread tool.
	 *  The main advantage to this environment, is that when interconnected with many other systems (an IDE, for example), 
	 * that many files may depend on one another, and have actions that target other files.  All nodes here are synchronant,
	 * as the data to be changed, is stored in memory.
	 * The Disadvantage is that you must specify WHERE to save when Creating the Database.  Any "File Name" or "folder name"
	 * that needs to be a part of the database, must be sent as constant or as a "ShellFilePathProvider", as all output/input must
	 * be a streamable source.
	 */
	public final static AVRProjectAccessDatabase createWithAutoSave(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks)
	{
		// The tracker is made first, with no database, because the database constructor needs it;
		// setDatabase then closes the cycle. Until that call the tracker has no database to save.
		AutoSaverTrackerX ast = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		AVRProjectAccessDatabase result = new AVRProjectAccessDatabase(writer, ast);
		ast.setDatabase(result);
		//we can now associate.
		return result;
	}
	
	
	
	/**
	 * Typical Runtime Environment, used for full Runtime database Suites.
	 * The environment is made to contain any required autosave.
	 * Using UpdateTracker, this typically does the following:
	 * This makes a synchronant version, that all sub children nodes utilize.
	 * Using this, will insure that reader/writing is synchronant and safe for access on a single thread tool.
	 *  The main advantage to this environment, is that when interconnected with many other systems (an IDE, for example), 
	 * that many files may depend on one another, and have actions that target other files.  All nodes here are synchronant,
	 * as the data to be changed, is stored in memory.
	 * The Disadvantage is that you must specify WHERE to save when Creating the Database.  Any "File Name" or "folder name"
	 * that needs to be a part of the database, must be sent as constant or as a "ShellFilePathProvider", as all output/input must
	 * be a streamable source.
	 * This works for Platforms where FileWriteable access is "supported/allowed" but full file system access is not.
	 */
	public final static AVRProjectAccessDatabase createWithAutoSaveX(ShellDirectWriter writer, long timeToSave, FileWriteAccess saveFile, TaskScheduler tasks)
	{
		// Uses the same two-step link as createWithAutoSave, but with a FileWriteAccess target.
		AutoSaverTrackerX ast = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		AVRProjectAccessDatabase result = new AVRProjectAccessDatabase(writer, ast);
		ast.setDatabase(result);
		//we can now associate.
		return result;
	}
	
		
	/**
	 * This is the ACTUAL read interface.  The reader is not thread safe.
	 */
	public final static class ReaderInterface implements ShellReaderNode {
		private final AVRProjectAccessDatabase parent_;
	
		public ReaderInterface(AVRProjectAccessDatabase parent)
		{
			parent_ = parent;
		}
		
		@Override
		public final ShellReaderNode newChild(String childName, ShellParameterSource nodeParameters)
		{
			// Only the "avr" root is recognized. Its parameters are loaded into the database root,
			// whose node builder then reads the children. No lock is taken here.
			if (childName.equals("avr"))
			{
				MPUProjectData child = parent_.aVRProjectRootData_;
				child.rebuildParameters(nodeParameters);
				return child.formNodeBuilder();
			}
			
			return null;
		}
		
	}
	
	/**
	 * Reads the "avr" root node into the given data, without taking any lock itself.
	 */
	public final static class DirectReaderInterface implements ShellReaderNode {
		private final MPUProjectData aVRProjectValue_;
	
		public DirectReaderInterface(MPUProjectData data)
		{
			aVRProjectValue_ = data;
		}
		
		@Override
		public final ShellReaderNode newChild(String childName, ShellParameterSource nodeParameters)
		{
			// Follows the same "avr" rule as ReaderInterface, but fills whichever data object was
			// given to the constructor.
			if (childName.equals("avr"))
			{
				aVRProjectValue_.rebuildParameters(nodeParameters);
				return aVRProjectValue_.formNodeBuilder();
			}
			
			return null;
		}
		
	}
		
	//read database from internal reader
	public final void readDatabase(NeoDataReader reader, FileReadAccess data) throws IOException
	{
		DirectReaderInterface nodeBuilder = new DirectReaderInterface(aVRProjectRootData_);
		// The build runs under lock_, so the locked write and access methods cannot touch the root
		// in the middle of a parse.
		synchronized (lock_) {
			reader.build(nodeBuilder, data);
		}
	}
	//read database from an arbitrary structure
	public final static void readDatabaseDirect(MPUProjectData dataRoot, NeoDataReader reader, FileReadAccess data) throws IOException
	{
		// No lock is taken, so the caller must make sure nothing else uses dataRoot during the
		// build.
		DirectReaderInterface nodeBuilder = new DirectReaderInterface(dataRoot);
		//the arbitrary edit case.  lockless.
		reader.build(nodeBuilder, data);	
	}
	//read database from an arbitrary structure
	public final static void readDatabaseDirectFromInputStream(MPUProjectData dataRoot, NeoDataReader reader, InputStream rawData) throws IOException
	{
		DirectReaderInterface nodeBuilder = new DirectReaderInterface(dataRoot);
		//the arbitrary edit case.  lockless.
		reader.build(nodeBuilder, rawData);	
	}
	//multi-use edit case - re-use reader
	public final void readDatabaseFromFile(NeoDataReader reader, File fileToRead) throws IOException
	{
		DirectReaderInterface nodeBuilder = new DirectReaderInterface(aVRProjectRootData_);
		synchronized (lock_) {
			// Holds lock_ for the whole file parse, the same as readDatabase.
			reader.build(nodeBuilder, fileToRead);
		}
	}
	
	//load internal data in a direct mode with the given user
	public final void accessDatabaseDirect(ShellReaderNodeUser user)
	{
		DirectReaderInterface nodeBuilder = new DirectReaderInterface(aVRProjectRootData_);
		synchronized (lock_)
		{
			// The user gets the builder only while lock_ is held; keeping it after nodeAvailable
			// returns gives unlocked access.
			user.nodeAvailable(nodeBuilder);
		}
	}
	
	@Override
	public final void forceWriteDatabase(FileWriteAccess fileToAccess) throws IOException
	{
		// Output creation and tree writing both sit inside the lock, so the output reflects one
		// state of the root.
		synchronized (lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(fileToAccess);
			constructWriterDB(root);
		}
	}
	
	//writes database to an OutputStream - good for unusual situations where files cant be written.
	public final void forceWriteDatabaseToStream(OutputStream outData) throws IOException {
		synchronized (lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(outData);
			constructWriterDB(root);
		}
	}
	
	@Override
	public final void forceWriteDatabaseToFile(File f) throws IOException {
		synchronized (lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(f);
			constructWriterDB(root);
		}
	}
	
	//----- Shell Reader Code End
	
	//----- Walnut Methods Start
	
	//! Primary Data Access Method
	public final MPUProjectData getAVRProject()
	{
		// Returns the same root object for the whole life of the database.
		return aVRProjectRootData_;
	}
	
	//----- Walnut Methods End
	
}
