/*
 * Keeps a preferences tree rooted at one PrefsData inside a WalnutEnvironment and reads it from or
 * writes it to files and streams. Reading passes a DirectReaderInterface to a NeoDataReader, which
 * fills the PrefsData when it meets a "prefs" tag. Writing builds a "prefs" root node through the
 * ShellDirectWriter and ends the document. The instance read and write methods synchronize on
 * lock_, the same object given to the environment, so they cannot overlap environment updates. The
 * static variants work on a PrefsData the caller supplies and take no lock.
 */
package flappy.walnut.base;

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

public final class FlappyDatabase implements WalnutXDatabase
{

	private final ShellDirectWriter writer_;
	/**
	 * Shared with environment_, so the environment's lock-taking calls and this class's
	 * synchronized blocks exclude each other.
	 */
	private final Object lock_=new Object();
	private final WalnutEnvironment environment_;
	private final PrefsData prefsRootData_;

	public FlappyDatabase(ShellDirectWriter writer,UpdateTracker tracker)
	{
		super();
		writer_=writer;
		environment_=new WalnutEnvironment(tracker,lock_);
		prefsRootData_=new PrefsData(environment_,true,null);
	}
	
	public FlappyDatabase(ShellDirectWriter writer,long timeToSave,File saveFile,TaskScheduler tasks)
	{
		super();
		writer_=writer;
		
		// This constructor builds its own auto-saver bound to this database and saveFile; the
		// other constructor takes any UpdateTracker.
		AutoSaverTrackerX tracker=new AutoSaverTrackerX(timeToSave,saveFile,this,tasks);
		environment_=new WalnutEnvironment(tracker,lock_);
		prefsRootData_=new PrefsData(environment_,true,null);
	}
	
	public final int getCurrentUpdateIndex()
	{
		return environment_.getUpdateIndexWithLock();
	}
	
	public final boolean doActionOnRequiredUpdateWithLock(XRunnable action, int requiredUpdateIndex,AlgorithmCallback callback) throws AlgorithmHaltedException
	{		
		return environment_.doActionOnRequiredUpdateWithLock(action,requiredUpdateIndex,callback);
	}
	
	public final void disengage()
	{
		environment_.disengage();
	}
	
	private final void constructWriterDB(ShellDirectWriterRoot root) throws IOException
	{
		// The root tag must be "prefs" for DirectReaderInterface to read the file back.
		ShellDirectWriterNode node=root.createRootNode("prefs");
		prefsRootData_.constructWriter(node);
		// Ends the document only after the whole prefs tree has been written under the root.
		root.endDocument();
	}
	
	public static final void directWritDB(PrefsData prefsDataRoot,ShellDirectWriterRoot writerRoot) throws IOException
	{
		ShellDirectWriterNode node=writerRoot.createRootNode("prefs");
		prefsDataRoot.constructWriter(node);
		writerRoot.endDocument();
	}
	
	
	public static final FlappyDatabase createWithAutoSave(ShellDirectWriter writer,
			long timeToSave,File saveFile,TaskScheduler tasks)
	{		
		// The tracker is built before the database exists, so setDatabase links it afterwards; it
		// has no database until then.
		AutoSaverTrackerX tracker=new AutoSaverTrackerX(timeToSave,saveFile,tasks);
		FlappyDatabase database=new FlappyDatabase(writer,tracker);
		tracker.setDatabase(database);
		return database;
	}
	
	public static final FlappyDatabase createWithAutoSaveX(ShellDirectWriter writer,
			long timeToSave,FileWriteAccess saveFile,TaskScheduler tasks)
	{		
		AutoSaverTrackerX tracker=new AutoSaverTrackerX(timeToSave,saveFile,tasks);
		FlappyDatabase database=new FlappyDatabase(writer,tracker);
		tracker.setDatabase(database);
		return database;
	}
	
	public final void readDatabase(NeoDataReader reader,FileReadAccess file)  throws IOException 
	{
		DirectReaderInterface readerInterface=new DirectReaderInterface(prefsRootData_);
		synchronized(lock_)
		{
			reader.build(readerInterface, file);
		}
	}
	
	/**
	 * Takes no lock, so the caller must make sure nothing else touches prefsValue during the read.
	 */
	public static final void readDatabaseDirect(PrefsData prefsValue,NeoDataReader reader,FileReadAccess file) throws IOException
	{
		DirectReaderInterface readerInterface=new DirectReaderInterface(prefsValue);
		reader.build(readerInterface, file);
	}
	
	public static final void readDatabaseDirectFromInputStream(PrefsData prefsValue,NeoDataReader reader,InputStream is) throws IOException
	{
		DirectReaderInterface readerInterface=new DirectReaderInterface(prefsValue);
		reader.build(readerInterface, is);
	}
	
	public final void readDatabaseFromFile(NeoDataReader reader,File fileToRead)  throws IOException 
	{
		DirectReaderInterface readerInterface=new DirectReaderInterface(prefsRootData_);
		synchronized(lock_)
		{
			reader.build(readerInterface, fileToRead);
		}		
	}
	
	public final void accessDatabaseDirect(ShellReaderNodeUser user)
	{
		DirectReaderInterface readerInterface=new DirectReaderInterface(prefsRootData_);
		synchronized(lock_)
		{
			user.nodeAvailable(readerInterface);
		}
	}
	
	@Override
	public final void forceWriteDatabase(FileWriteAccess file) throws IOException
	{
		synchronized(lock_)
		{
			ShellDirectWriterRoot root=writer_.createOutput(file);
			constructWriterDB(root);
		}		
	}
	
	public final void forceWriteDatabaseToStream(OutputStream os) throws IOException
	{
		synchronized(lock_)
		{
			ShellDirectWriterRoot root=writer_.createOutput(os);
			constructWriterDB(root);
		}		
	}
	
	@Override
	public final void forceWriteDatabaseToFile(File f) throws IOException
	{
		synchronized(lock_)
		{
			ShellDirectWriterRoot root=writer_.createOutput(f);
			constructWriterDB(root);
		}		
	}
	
	
	
	public final PrefsData getPrefs()
	{
		return prefsRootData_;
	}
	
	
	/**
	 * Same tag handling as DirectReaderInterface, but it always fills the owning database's root
	 * PrefsData.
	 */
	public static final class ReaderInterface implements ShellReaderNode
	{	
		private final FlappyDatabase parent_;

		public ReaderInterface(FlappyDatabase parent)
		{
			super();
			parent_=parent;
		}

		@Override
		public final ShellReaderNode newChild(String type, ShellParameterSource parameters) 
		{
			if (type.equals("prefs"))
			{
				PrefsData node=parent_.prefsRootData_;
				// Loads the tag's parameters into the existing root object in place, then returns
				// that object's builder for its children.
				node.rebuildParameters(parameters);
				return node.formNodeBuilder();
			}
			// Any tag other than "prefs" returns null.
			return null;
		}
		
		
	}
	
	public static final class DirectReaderInterface implements ShellReaderNode
	{	
		private final PrefsData prefsValue_;

		public DirectReaderInterface(PrefsData prefsValue)
		{
			super();
			prefsValue_=prefsValue;
		}

		@Override
		public final ShellReaderNode newChild(String type, ShellParameterSource parameters) 
		{
			if (type.equals("prefs"))
			{
				PrefsData node=prefsValue_;
				node.rebuildParameters(parameters);
				return node.formNodeBuilder();
			}
			return null;
		}
		
		
	}
	
	
}
