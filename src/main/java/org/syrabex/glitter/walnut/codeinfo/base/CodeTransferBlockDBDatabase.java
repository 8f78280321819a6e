/*
 * Holds one CodeTransferBlockData root inside a WalnutEnvironment and moves it to and from storage
 * through the shell document reader and writer. Instance reads and writes synchronize on lock_,
 * the same object handed to the environment, while the static "direct" variants act on any
 * caller-supplied block without taking that lock. Writing always emits a single root node named
 * "block" whose contents the block writes itself. Reading accepts only a "block" root and refills
 * the existing block in place through rebuildParameters and formNodeBuilder. The factory methods
 * build an AutoSaverTrackerX first and attach the database to it afterwards.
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

public final class CodeTransferBlockDBDatabase implements WalnutXDatabase {
    public CodeTransferBlockDBDatabase(ShellDirectWriter writer, UpdateTracker updateTracker)
    {
        // The tracker arrives already built; the environment and root block are created here and
        // stay fixed for the life of the database.
        writer_ = writer;
        environment_ = new WalnutEnvironment(updateTracker, lock_);
        blockRootData_ = new CodeTransferBlockData(environment_, true, null, "", "");
    }
    
    public CodeTransferBlockDBDatabase(ShellDirectWriter writer, long timeToSave, File autoSaveFile, TaskScheduler taskScheduler)
    {
        writer_ = writer;
        // Unlike the static factories, this constructor hands the tracker this database at
        // construction instead of linking it later with setDatabase.
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, autoSaveFile, this, taskScheduler);
        environment_ = new WalnutEnvironment(updateTracker, lock_);
        blockRootData_ = new CodeTransferBlockData(environment_, true, null, "", "");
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
     * Produces a complete document: create the "block" root node, let the block write its own
     * contents into it, then end the document. Every caller in this class holds lock_ while
     * calling it.
     */
    private final void constructWriterDB(ShellDirectWriterRoot writer) throws IOException
    {
        ShellDirectWriterNode node = writer.createRootNode("block");
        blockRootData_.constructWriter(node);
        writer.endDocument();
    }

    /**
     * Writes the same document shape as constructWriterDB, but for any block, and it takes no
     * lock, so nothing here stops blockData from changing while it is written.
     */
    public static final void directWritDB(CodeTransferBlockData blockData, ShellDirectWriterRoot writer) throws IOException
    {
        ShellDirectWriterNode node = writer.createRootNode("block");
        blockData.constructWriter(node);
        writer.endDocument();
    }

    
    /**
     * The constructor builds the environment from the tracker, so the tracker must exist first. It
     * receives the database through setDatabase only after the database exists, and that link is
     * made before the database is returned.
     */
    public static final CodeTransferBlockDBDatabase createWithAutoSave(ShellDirectWriter writer, long timeToSave, File autoSaveFile, TaskScheduler taskScheduler)
    {
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, autoSaveFile, taskScheduler);
        CodeTransferBlockDBDatabase db = new CodeTransferBlockDBDatabase(writer, updateTracker);
        updateTracker.setDatabase(db);
        return db;
    }
    

    public static final CodeTransferBlockDBDatabase createWithAutoSaveAndBackup(
        ShellDirectWriter writer, long timeToSave, File saveFile, File backupSaveFile, TaskScheduler taskScheduler)
    {
        // Same linking order as createWithAutoSave; the tracker is also given a backup file.
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, saveFile, backupSaveFile, taskScheduler);
        CodeTransferBlockDBDatabase db = new CodeTransferBlockDBDatabase(writer, updateTracker);
        updateTracker.setDatabase(db);
        return db;
    }
    

    public static final CodeTransferBlockDBDatabase createWithAutoSaveX(
        ShellDirectWriter writer, long timeToSave, FileWriteAccess autoSaveFile, TaskScheduler taskScheduler)
    {
        // Same as createWithAutoSave except that the save target is a FileWriteAccess rather than
        // a File.
        AutoSaverTrackerX updateTracker = new AutoSaverTrackerX(timeToSave, autoSaveFile, taskScheduler);
        CodeTransferBlockDBDatabase db = new CodeTransferBlockDBDatabase(writer, updateTracker);
        updateTracker.setDatabase(db);
        return db;
    }
    
    
    public final void readDatabase(NeoDataReader neoDataReader, FileReadAccess file) throws IOException
    {
        // The receiver targets the existing root block, so parsed data fills that object rather
        // than a new one, and the whole parse runs under lock_.
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(blockRootData_);
        synchronized (lock_) {
            neoDataReader.build(nodeReceiver, file);
        }
    }

    public static final void readDatabaseDirect(CodeTransferBlockData blockData, NeoDataReader neoDataReader, FileReadAccess file) throws IOException
    {
        // No lock is taken; blockData is filled as the file is parsed.
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(blockData);
        neoDataReader.build(nodeReceiver, file);
    }

    public static final void readDatabaseDirectFromInputStream(CodeTransferBlockData blockData, NeoDataReader neoDataReader, InputStream is) throws IOException
    {
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(blockData);
        neoDataReader.build(nodeReceiver, is);     
    }

    public final void readDatabaseFromFile(NeoDataReader neoDataReader, File file) throws IOException
    {
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(blockRootData_);
        synchronized (lock_) {
            neoDataReader.build(nodeReceiver, file);
        }
    }

    public final void accessDatabaseDirect(ShellReaderNodeUser nodeUser)
    {
        // The nodeUser callback runs entirely while lock_ is held, so reads and writes on this
        // database wait until it returns.
        DirectReaderInterface nodeReceiver = new DirectReaderInterface(blockRootData_);
        synchronized (lock_) {
            nodeUser.nodeAvailable(nodeReceiver);   
        }     
    }
    
    
    @Override
    public final void forceWriteDatabase(FileWriteAccess file) throws IOException 
    {
        synchronized (lock_) {
            // The output is created and written inside the lock, so a write never interleaves with
            // another read or write on this database.
            ShellDirectWriterRoot root = writer_.createOutput(file);
            constructWriterDB(root);
        }       
    }
    
    public final void forceWriteDatabaseToStream(OutputStream os) throws IOException
    {
        synchronized (lock_) {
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
    
    public final CodeTransferBlockData getBlock()
    {
        return blockRootData_;
    }
    
    
    /**
     * Always fills the parent database's root block; DirectReaderInterface does the same for a
     * block chosen by the caller.
     */
    public static final class ReaderInterface implements ShellReaderNode
    {
        public ReaderInterface(CodeTransferBlockDBDatabase parent)
        {
            parent_ = parent;
        }
        
        @Override
        public final ShellReaderNode newChild(String name, ShellParameterSource parameter)
        {
            // Only a root named "block" is accepted, and any other name yields null. The root's
            // parameters are applied to the block before its child builder is returned, so they
            // are set before any children are handed to that builder.
            if (name.equals("block")) {
                CodeTransferBlockData block = parent_.blockRootData_;
                block.rebuildParameters(parameter);
                return block.formNodeBuilder();
            }
            else {
                return null;
            }
        }
        
        private final CodeTransferBlockDBDatabase parent_;
    }


    public static final class DirectReaderInterface implements ShellReaderNode
    {
        public DirectReaderInterface(CodeTransferBlockData blockValue)
        {
            blockValue_ = blockValue;
        }
        
        @Override
        public final ShellReaderNode newChild(String name, ShellParameterSource parameter)
        {
            if (name.equals("block")) {
                CodeTransferBlockData block = blockValue_;
                block.rebuildParameters(parameter);
                return block.formNodeBuilder();
            }
            else {
                return null;
            }
        }
        
        private final CodeTransferBlockData blockValue_;
    }

    
    private final ShellDirectWriter writer_;
    /**
     * Also handed to the environment, and used by every instance method that reads, writes or
     * grants direct access.
     */
    private final Object lock_ = new Object();
    private final WalnutEnvironment environment_;
    /**
     * Created once per database and never replaced; reads refill it in place.
     */
    private final CodeTransferBlockData blockRootData_;
}
