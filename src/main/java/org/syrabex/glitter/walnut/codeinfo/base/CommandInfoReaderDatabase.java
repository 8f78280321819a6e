/*
 * Keeps one CIListData root inside a WalnutEnvironment and saves or loads it through the shell
 * document writer and reader. Instance methods serialize on lock_, which the environment is also
 * given, whereas the static direct methods act on a caller-supplied list with no locking. Every
 * written document has one root node named "list" whose contents the list writes. Reading accepts
 * only a "list" root and refills the existing list through rebuildParameters and formNodeBuilder.
 * The factory methods create the autosave tracker first and attach the database to it afterwards.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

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

public final class CommandInfoReaderDatabase implements WalnutXDatabase {
    public CommandInfoReaderDatabase(ShellDirectWriter writer, UpdateTracker updateTracker)
    {
        // The tracker is supplied ready-made; the environment and root list are created here and
        // never replaced.
        writer_ = writer;
        environment_ = new WalnutEnvironment(updateTracker, lock_);
        listRootData_ = new CIListData(environment_, true, null);
    }
    
    public CommandInfoReaderDatabase(ShellDirectWriter writer, long timeToSave, File autoSaveFile, TaskScheduler taskScheduler)
    {
        writer_ = writer;
        // This constructor gives the tracker this database directly, whereas the static factories
        // link it afterwards with setDatabase.
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, autoSaveFile, this, taskScheduler);
        environment_ = new WalnutEnvironment(updateTracker, lock_);
        listRootData_ = new CIListData(environment_, true, null);
    }
    
    
    public final int getCurrentUpdateIndex()
    {
        return environment_.getUpdateIndexWithLock();
    }

    public final boolean doActionOnRequiredUpdateWithLock(XRunnable action, int updateIndex, AlgorithmCallback callback) throws AlgorithmHaltedException
    {
        return environment_.doActionOnRequiredUpdateWithLock(action, updateIndex, callback);
    }

    public final void disengage()
    {
        environment_.disengage();
    }
    
    
    
    
    /**
     * Builds a full document from a "list" root node, the list's own contents and a closing
     * endDocument. All callers in this class hold lock_.
     */
    private final void constructWriterDB(ShellDirectWriterRoot writer) throws IOException
    {
        ShellDirectWriterNode node = writer.createRootNode("list");
        listRootData_.constructWriter(node);
        writer.endDocument();
    }

    /**
     * Has the same document shape as constructWriterDB, for any list, but takes no lock, so the
     * caller must keep listData unchanged during the write.
     */
    public static final void directWritDB(CIListData listData, ShellDirectWriterRoot writer) throws IOException
    {
        ShellDirectWriterNode node = writer.createRootNode("list");
        listData.constructWriter(node);
        writer.endDocument();
    }

    
    /**
     * The environment needs the tracker at construction, so the tracker is built first and given
     * the database through setDatabase before the database is returned.
     */
    public static final CommandInfoReaderDatabase createWithAutoSave(ShellDirectWriter writer, long timeToSave, File autoSaveFile, TaskScheduler taskScheduler)
    {
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, autoSaveFile, taskScheduler);
        CommandInfoReaderDatabase db = new CommandInfoReaderDatabase(writer, updateTracker);
        updateTracker.setDatabase(db);
        return db;
    }
    

    public static final CommandInfoReaderDatabase createWithAutoSaveAndBackup(
        ShellDirectWriter writer, long timeToSave, File saveFile, File backupSaveFile, TaskScheduler taskScheduler)
    {
        // Same ordering as createWithAutoSave, with an extra backup file for the tracker.
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, saveFile, backupSaveFile, taskScheduler);
        CommandInfoReaderDatabase db = new CommandInfoReaderDatabase(writer, updateTracker);
        updateTracker.setDatabase(db);
        return db;
    }
    

    public static final CommandInfoReaderDatabase createWithAutoSaveX(
        ShellDirectWriter writer, long timeToSave, FileWriteAccess autoSaveFile, TaskScheduler taskScheduler)
    {
        // Takes a FileWriteAccess as the save target instead of a File; the wiring is unchanged.
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, autoSaveFile, taskScheduler);
        CommandInfoReaderDatabase db = new CommandInfoReaderDatabase(writer, updateTracker);
        updateTracker.setDatabase(db);
        return db;
    }
    
    
    public final void readDatabase(NeoDataReader neoDataReader, FileReadAccess file) throws IOException
    {
        // Parsing fills the existing root list, not a new object, and runs entirely under lock_.
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(listRootData_);
        synchronized (lock_) {
            neoDataReader.build(nodeReceiver, file);
        }
    }

    public static final void readDatabaseDirect(CIListData listData, NeoDataReader neoDataReader, FileReadAccess file) throws IOException
    {
        // No lock is taken; the caller's list is filled as the file is parsed.
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(listData);
        neoDataReader.build(nodeReceiver, file);
    }

    public static final void readDatabaseDirectFromInputStream(CIListData listData, NeoDataReader neoDataReader, InputStream is) throws IOException
    {
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(listData);
        neoDataReader.build(nodeReceiver, is);     
    }

    public final void readDatabaseFromFile(NeoDataReader neoDataReader, File file) throws IOException
    {
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(listRootData_);
        synchronized (lock_) {
            neoDataReader.build(nodeReceiver, file);
        }
    }

    public final void accessDatabaseDirect(ShellReaderNodeUser nodeUser)
    {
        // The callback runs while lock_ is held, blocking this database's reads and writes until
        // it returns.
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(listRootData_);
        synchronized (lock_) {
            nodeUser.nodeAvailable(nodeReceiver);   
        }     
    }
    
    
    @Override
    public final void forceWriteDatabase(FileWriteAccess file) throws IOException 
    {
        synchronized (lock_) {
            ShellDirectWriterRoot root = writer_.createOutput(file);
            constructWriterDB(root);
        }       
    }
    
    public final void forceWriteDatabaseToStream(OutputStream os) throws IOException
    {
        synchronized (lock_) {
            // Creating and writing the output under the lock keeps a save from overlapping a
            // concurrent read or write on this database.
            ShellDirectWriterRoot root = writer_.createOutput(os);
            constructWriterDB(root);
        }   
    }
    
    @Override
    public final void forceWriteDatabaseToFile(File file) throws IOException
    {
        synchronized (lock_) {
            ShellDirectWriterRoot root = writer_.createOutput(file);
            constructWriterDB(root);
        }
    }
    
    public final CIListData getList()
    {
        return listRootData_;
    }
    
    public static final class ReaderInterface implements ShellReaderNode
    {
        public ReaderInterface(CommandInfoReaderDatabase parent)
        {
            parent_ = parent;
        }
        
        @Override
        public final ShellReaderNode newChild(String name, ShellParameterSource parameter)
        {
            // Any root name other than "list" returns null. The root's parameters are applied to
            // the list before its child builder is returned, so they are set before any children
            // are handed to that builder.
            if (name.equals("list")) {
                CIListData list = parent_.listRootData_;
                list.rebuildParameters(parameter);
                return list.formNodeBuilder();
            }
            else {
                return null;
            }
        }
        
        private final CommandInfoReaderDatabase parent_;
    }


    /**
     * Fills a list chosen by the caller, unlike ReaderInterface, which always uses the parent
     * database's root list.
     */
    public static final class DirectReaderInterface implements ShellReaderNode
    {
        public DirectReaderInterface(CIListData listValue)
        {
            listValue_ = listValue;
        }
        
        @Override
        public final ShellReaderNode newChild(String name, ShellParameterSource parameter)
        {
            if (name.equals("list")) {
                CIListData list = listValue_;
                list.rebuildParameters(parameter);
                return list.formNodeBuilder();
            }
            else {
                return null;
            }
        }
        
        private final CIListData listValue_;
    }

    
    private final ShellDirectWriter writer_;
    /**
     * Also given to the environment; it guards every instance read, write and direct access.
     */
    private final Object lock_ = new Object();
    private final WalnutEnvironment environment_;
    /**
     * Final, so loading refills this same object rather than swapping in a new list.
     */
    private final CIListData listRootData_;
}
