/*
 * Owns one GCSynthSoundData root and reads and writes it as a document whose single root node is
 * named "synth". Each instance creates a private lock and builds its WalnutEnvironment from that
 * lock and an UpdateTracker. The instance read, access and write methods all synchronize on the
 * same lock. Reading hands the reader a DirectReaderInterface, which refreshes the root from the
 * "synth" node's parameters and returns the root's node builder. Writing creates that node, lets
 * the root fill it and ends the document, while the static methods do the same for a
 * caller-supplied root without locking.
 */
package org.syrabex.gamecom.walnut.base;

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

public final class SynthTestDBDatabase implements WalnutXDatabase
{

	private final WalnutEnvironment environment_;
	private final ShellDirectWriter writer_;
	/**
	 * The single monitor shared by the environment and by every synchronized block in this class.
	 */
	private final Object lock_;
	private final GCSynthSoundData synthRootData_;
	
	public SynthTestDBDatabase(ShellDirectWriter writer, UpdateTracker tracker) {
		// The lock is created before the environment, so both use one monitor, and the root is
		// built last because it needs the environment.
		lock_ = new Object();
		writer_ = writer;
		environment_ = new WalnutEnvironment(tracker, lock_);
		synthRootData_ = new GCSynthSoundData(environment_, true, null);
	}
	
	public SynthTestDBDatabase(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks) {
		lock_ = new Object();
		writer_= writer;
		// Unlike the static factories, this constructor hands itself to the AutoSaverTrackerX
		// directly instead of linking it through setDatabase afterwards.
		UpdateTracker tracker = new AutoSaverTrackerX(timeToSave, saveFile, this, tasks);
		environment_ = new WalnutEnvironment(tracker, lock_);
		synthRootData_ = new GCSynthSoundData(environment_, true, null);
	}

	public final int getCurrentUpdateIndex() {
		return environment_.getUpdateIndexWithLock();
	}
	
	public final boolean doActionOnRequiredUpdateWithLock(XRunnable action, int requiredUpdateIndex, AlgorithmCallback callback) throws AlgorithmHaltedException {
		// The result and any AlgorithmHaltedException come straight from the environment, with no
		// locking added here.
		return environment_.doActionOnRequiredUpdateWithLock(action, requiredUpdateIndex, callback);
	}
	
	public final void disengage() {
		environment_.disengage();
	}
	
	/**
	 * Runs only inside the forceWrite methods, which already hold lock_. The root node name
	 * "synth" must match the name that the reader interfaces accept in newChild, or a saved
	 * document would not be read back. endDocument comes last, after the root has written its
	 * whole subtree.
	 */
	private final void constructWriterDB(ShellDirectWriterRoot directWriterRoot) throws IOException {
		ShellDirectWriterNode nextNode = directWriterRoot.createRootNode("synth");
		synthRootData_.constructWriter(nextNode);
		directWriterRoot.endDocument();
	}
	
	/**
	 * This is the static counterpart of constructWriterDB for a root not owned by any database. It
	 * takes no lock, so any synchronization is left to the caller.
	 */
	public final static void directWritDB(GCSynthSoundData synthDataRoot, ShellDirectWriterRoot directWriterRoot)
		throws IOException
	{
		ShellDirectWriterNode nextNode = directWriterRoot.createRootNode("synth");
		synthDataRoot.constructWriter(nextNode);
		directWriterRoot.endDocument();
	}
	
	/**
	 * The order is required here: the tracker is created without a database, the database is built
	 * around it, and only then is the tracker pointed back at the database, because each needs the
	 * other.
	 */
	public final static SynthTestDBDatabase createWithAutoSave(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks) {
		AutoSaverTrackerX saverTracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		SynthTestDBDatabase database = new SynthTestDBDatabase(writer, saverTracker);
		saverTracker.setDatabase(database);
		return database;
	}

	public final static SynthTestDBDatabase createWithAutoSaveAndBackup(ShellDirectWriter writer, long timeToSave, File saveFile, File backupFile, TaskScheduler tasks) {
		// Same linking order as createWithAutoSave, with a backup file passed to the tracker as
		// well.
		AutoSaverTrackerX saverTracker = new AutoSaverTrackerX(timeToSave, saveFile, backupFile, tasks);
		SynthTestDBDatabase database = new SynthTestDBDatabase(writer, saverTracker);
		saverTracker.setDatabase(database);
		return database;
	}
	
	public final static SynthTestDBDatabase createWithAutoSaveX(ShellDirectWriter writer, long timeToSave, FileWriteAccess saveFile, TaskScheduler tasks) {
		// Same as createWithAutoSave, but the save target is a FileWriteAccess rather than a File.
		AutoSaverTrackerX saverTracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		SynthTestDBDatabase database = new SynthTestDBDatabase(writer, saverTracker);
		saverTracker.setDatabase(database);
		return database;
	}
	
	public final void readDatabase(NeoDataReader reader, FileReadAccess fallback) throws IOException {
		// The reader builds into the existing root, not a fresh one, and holding lock_ keeps
		// writes and other reads on this instance from interleaving with it.
		DirectReaderInterface rootNode = new DirectReaderInterface(synthRootData_);
		synchronized (lock_) {
			reader.build(rootNode, fallback);
		}
	}
	
	public final static void readDatabaseDirect(GCSynthSoundData synthValue, NeoDataReader reader, FileReadAccess fallback)
		throws IOException 
	{
		// Reads into a caller-supplied root without taking any lock, using the same "synth"
		// dispatch as readDatabase.
		DirectReaderInterface rootNode = new DirectReaderInterface(synthValue);
		reader.build(rootNode, fallback);
	}
	
	public final static void readDatabaseDirectFromInputStream(GCSynthSoundData synthValue, NeoDataReader reader, InputStream is)
		throws IOException
	{
		// The same read as readDatabaseDirect, taking its input from a stream rather than a
		// FileReadAccess.
		DirectReaderInterface rootNode = new DirectReaderInterface(synthValue);
		reader.build(rootNode, is);
	}
	
	public final void readDatabaseFromFile(NeoDataReader reader, File fallback) throws IOException {
		DirectReaderInterface rootNode = new DirectReaderInterface(synthRootData_);
		synchronized (lock_) {
			reader.build(rootNode, fallback);
		}
	}

	/**
	 * The user works with the root node only inside nodeAvailable, and whatever it does there is
	 * serialized with this instance's reads and writes by lock_.
	 */
	public final void accessDatabaseDirect(ShellReaderNodeUser user) {
		DirectReaderInterface rootNode = new DirectReaderInterface(synthRootData_);
		synchronized (lock_) {
			user.nodeAvailable(rootNode);
		}
	}

	@Override
	public final void forceWriteDatabase(FileWriteAccess saveFile) throws IOException {
		// The output is created and filled under the lock, so the written state cannot interleave
		// with a concurrent read into the same root.
		synchronized(lock_) {
			ShellDirectWriterRoot directWriterRoot = writer_.createOutput(saveFile);
			constructWriterDB(directWriterRoot);
		}
	}
	
	public final void forceWriteDatabaseToStream(OutputStream saveFile) throws IOException {
		synchronized(lock_) {
			// Stream variant of forceWriteDatabase, using the same lock and document layout.
			ShellDirectWriterRoot directWriterRoot = writer_.createOutput(saveFile);
			constructWriterDB(directWriterRoot);
		}
	}
	
	@Override
	public final void forceWriteDatabaseToFile(File saveFile) throws IOException {
		synchronized(lock_) {
			// File variant of forceWriteDatabase, using the same lock and document layout.
			ShellDirectWriterRoot directWriterRoot = writer_.createOutput(saveFile);
			constructWriterDB(directWriterRoot);
		}
	}

	public final GCSynthSoundData getSynth() {
		// Returns the root held by this database, not a copy, so changes made through it are what
		// later writes save.
		return synthRootData_;
	}
	
	/**
	 * Reader node that reaches the root through a database and reads the enclosing class's private
	 * field, which a nested class is allowed to do.
	 */
	public final static class ReaderInterface implements ShellReaderNode
	{
		
		private final SynthTestDBDatabase parent_;
		
		public ReaderInterface(SynthTestDBDatabase parent) {
			parent_ = parent;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			String baseType = name;
	
			
			// Only a node named "synth" is accepted: the root's parameters are rebuilt from it,
			// and the root's own builder handles the children. Any other name returns null, and a
			// null name would throw NullPointerException because equals is called on it.
			if (baseType.equals("synth")) {
				GCSynthSoundData synth = parent_.synthRootData_;
				synth.rebuildParameters(parameters);
				return synth.formNodeBuilder();
			}
	
			return null;
		}
	}

	
	public final static class DirectReaderInterface implements ShellReaderNode
	{
		
		/**
		 * The root that a "synth" node is read into; it is chosen by the creator, so it need not
		 * belong to any database.
		 */
		private final GCSynthSoundData synthValue_;
		
		public DirectReaderInterface(GCSynthSoundData synthValue) {
			synthValue_ = synthValue;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			String baseType = name;
	
			
			if (baseType.equals("synth")) {
				GCSynthSoundData synth = synthValue_;
				synth.rebuildParameters(parameters);
				return synth.formNodeBuilder();
			}
	
			return null;
		}
	}

	
}
