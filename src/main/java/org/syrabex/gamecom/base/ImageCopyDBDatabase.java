/*
 * Holds a single root ImageCopyBlockData, written and read as the node tree under a "details" root
 * tag, and ties it to a WalnutEnvironment that shares this database's lock object. Instance reads
 * and writes run under that lock, so a load, a save and the environment's locked actions do not
 * overlap. The static variants work on a caller-supplied block and take no lock. The factories
 * build an AutoSaverTrackerX first, wrap it in the database, then link the tracker back through
 * setDatabase.
 */
package org.syrabex.gamecom.base;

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

public final class ImageCopyDBDatabase implements WalnutXDatabase{
	
	private final ShellDirectWriter writer_;
	/**
	 * Shared with the environment; every instance read, write and accessDatabaseDirect call
	 * synchronizes on it.
	 */
	private final Object lock_ = new Object();
	private final WalnutEnvironment environment_;
	/**
	 * Created once with an empty id, zero middle coordinates and zero pixel density; loading fills
	 * this same object, since the field is final and readers call rebuildParameters on it.
	 */
	private final ImageCopyBlockData detailsRootData_;
	
	public ImageCopyDBDatabase(ShellDirectWriter writer, UpdateTracker tracker) {
		writer_ = writer;
		environment_ = new WalnutEnvironment(tracker, lock_);
		detailsRootData_ = new ImageCopyBlockData(environment_, true, null, "", 0.0, 0.0, 0);
	}
	
	public ImageCopyDBDatabase(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks) {
		writer_ = writer;
		// DANGER: Possible incomplete construction here.
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, this, tasks);
		environment_ = new WalnutEnvironment(tracker, lock_);
		detailsRootData_ = new ImageCopyBlockData(environment_, true, null, "", 0.0, 0.0, 0);
	}
	
	public final int getCurrentUpdateIndex() {
		return environment_.getUpdateIndexWithLock();
	}
	
	public final boolean doActionOnRequiredUpdateWithLock(XRunnable action, int requiredUpdateIndex,
			AlgorithmCallback callback)
			throws AlgorithmHaltedException {
		return environment_.doActionOnRequiredUpdateWithLock(action, requiredUpdateIndex, callback);
	}
	
	public final void disengage() {
		environment_.disengage();
	}
	
	/**
	 * Callers hold lock_ here, so the tree cannot change between creating the root node and ending
	 * the document.
	 */
	private final void constructWriterDB(ShellDirectWriterRoot root) throws IOException {
		ShellDirectWriterNode node = root.createRootNode("details");
		detailsRootData_.constructWriter(node);
		root.endDocument();
	}
	
	/**
	 * Static twin of constructWriterDB for any block; it takes no lock, so the caller must keep
	 * the block from changing during the write.
	 */
	public static final void directWritDB(ImageCopyBlockData detailsDataRoot, ShellDirectWriterRoot writerRoot) throws IOException {
		ShellDirectWriterNode node = writerRoot.createRootNode("details");
		detailsDataRoot.constructWriter(node);
		writerRoot.endDocument();
	}
	
	/**
	 * The tracker is built without a database and linked afterwards, so it only receives a fully
	 * constructed instance.
	 */
	public static final ImageCopyDBDatabase createWithAutoSave(ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks) {
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		ImageCopyDBDatabase database = new ImageCopyDBDatabase(writer, tracker);
		tracker.setDatabase(database);
		return database;
	}
	
	/**
	 * Same wiring, with a backup file also handed to the tracker.
	 */
	public static final ImageCopyDBDatabase createWithAutoSaveAndBackup(ShellDirectWriter writer, long timeToSave, File saveFile, File backupFile, TaskScheduler tasks) {
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, backupFile, tasks);
		ImageCopyDBDatabase database = new ImageCopyDBDatabase(writer, tracker);
		tracker.setDatabase(database);
		return database;
	}
	
	/**
	 * Same wiring, saving through a FileWriteAccess instead of a File.
	 */
	public static final ImageCopyDBDatabase createWithAutoSaveX(ShellDirectWriter writer, long timeToSave, FileWriteAccess saveFile, TaskScheduler tasks) {
		AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
		ImageCopyDBDatabase database = new ImageCopyDBDatabase(writer, tracker);
		tracker.setDatabase(database);
		return database;
	}
	
	/**
	 * The reader interface only stores the root reference, so it is made outside the lock; the
	 * build itself runs under lock_.
	 */
	public final void readDatabase(NeoDataReader reader, FileReadAccess file) throws IOException {
		DirectReaderInterface readerInterface = new DirectReaderInterface(detailsRootData_);
		synchronized(lock_) {
			reader.build(readerInterface, file);
		}
	}
	
	/**
	 * Loads into a caller-supplied block with no locking; only a "details" root tag is mapped to
	 * that block.
	 */
	public static final void readDatabaseDirect(ImageCopyBlockData detailsValue, NeoDataReader reader, FileReadAccess file) throws IOException {
		DirectReaderInterface readerInterface = new DirectReaderInterface(detailsValue);
		reader.build(readerInterface, file);
	}
	
	public static final void readDatabaseDirectFromInputStream(ImageCopyBlockData detailsValue, NeoDataReader reader, InputStream is) throws IOException {
		DirectReaderInterface readerInterface = new DirectReaderInterface(detailsValue);
		reader.build(readerInterface, is);
	}
	
	public final void readDatabaseFromFile(NeoDataReader reader, File fileToRead) throws IOException {
		DirectReaderInterface readerInterface = new DirectReaderInterface(detailsRootData_);
		synchronized(lock_) {
			reader.build(readerInterface, fileToRead);
		}
	}
	
	/**
	 * The callback runs while lock_ is held, so saves and other reads wait until nodeAvailable
	 * returns.
	 */
	public final void accessDatabaseDirect(ShellReaderNodeUser user) {
		DirectReaderInterface readerInterface = new DirectReaderInterface(detailsRootData_);
		synchronized(lock_) {
			user.nodeAvailable(readerInterface);
		}
	}
	
	/**
	 * Creates the output and writes the tree in one locked step, so no other lock holder changes
	 * the root block mid-save.
	 */
	@Override
	public final void forceWriteDatabase(FileWriteAccess file) throws IOException {
		synchronized(lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(file);
			constructWriterDB(root);
		}
	}
	
	public final void forceWriteDatabaseToStream(OutputStream os) throws IOException {
		synchronized(lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(os);
			constructWriterDB(root);
		}
	}
	
	@Override
	public final void forceWriteDatabaseToFile(File f) throws IOException {
		synchronized(lock_) {
			ShellDirectWriterRoot root = writer_.createOutput(f);
			constructWriterDB(root);
		}
	}
	
	/**
	 * Returns the live root block, not a snapshot, so later loads show up through the same
	 * reference.
	 */
	public final ImageCopyBlockData getDetails() {
		return detailsRootData_;
	}
	
	/**
	 * Maps a "details" node to the owning database's root block, and any other tag gets null. It
	 * reads the parent's private field directly, which a nested class may do.
	 */
	public final static class ReaderInterface implements ShellReaderNode {
		
		private final ImageCopyDBDatabase parent_;
		
		public ReaderInterface(ImageCopyDBDatabase parent) {
			parent_ = parent;
		}
		
		@Override
		public final ShellReaderNode newChild(String type, ShellParameterSource parameters) {
			if (type.equals("details")) {
				ImageCopyBlockData node = parent_.detailsRootData_;
				// Parameters from the tag are applied to the existing block before it returns its
				// own builder for the child nodes.
				node.rebuildParameters(parameters);
				return node.formNodeBuilder();
			}
			return null;
		}
		
	}
	
	/**
	 * Like ReaderInterface but bound to any given block, which lets the static read methods load
	 * into blocks outside a database.
	 */
	public final static class DirectReaderInterface implements ShellReaderNode {
		private final ImageCopyBlockData detailsValue_;
		
		public DirectReaderInterface(ImageCopyBlockData detailsValue) {
			detailsValue_ = detailsValue;
		}
		
		@Override
		public final ShellReaderNode newChild(String type, ShellParameterSource parameters) {
			if (type.equals("details")) {
				ImageCopyBlockData node = detailsValue_;
				node.rebuildParameters(parameters);
				return node.formNodeBuilder();
			}
			return null;
		}
		
	}
	
}
