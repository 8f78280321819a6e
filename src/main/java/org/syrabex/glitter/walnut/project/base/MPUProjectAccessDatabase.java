/*
 * Holds one root MPUProjectData, written as an "mpu" document, together with a WalnutEnvironment
 * that shares this object's lock, and moves that root to and from storage. Reads go through a
 * NeoDataReader that calls back into DirectReaderInterface, which refreshes the existing root in
 * place instead of creating a new one. Writes create a ShellDirectWriterRoot from the injected
 * writer and emit one "mpu" root node. The instance read, access and write methods hold lock_ for
 * the whole operation, while the static variants work on a caller-supplied MPUProjectData without
 * locking. The auto-save factories wire tracker and database in two steps because each refers to
 * the other.
 */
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

public final class MPUProjectAccessDatabase implements WalnutXDatabase {

    private final ShellDirectWriter writer_;
    /**
     * Single monitor shared with environment_; every instance read, direct-access and force-write
     * method synchronizes on it.
     */
    private final Object lock_;
    private final WalnutEnvironment environment_;
    /**
     * Created once and never replaced; reads rebuild its parameters in place, so a reference
     * obtained from getMPUProject still points at the loaded data after a reload.
     */
    private final MPUProjectData mPUProjectRootData_;

    public MPUProjectAccessDatabase(
            ShellDirectWriter writer,
            UpdateTracker tracker){
        // The lock must exist before the environment is built, since the environment receives it.
        lock_ = new Object();
        writer_ = writer;
        environment_ = new WalnutEnvironment(tracker, lock_);
        mPUProjectRootData_ = new MPUProjectData(environment_, true, null , "", "", "");
    }

    public MPUProjectAccessDatabase(
            ShellDirectWriter writer,
            long timeToSave,
            File saveFile,
            TaskScheduler tasks){
        lock_ = new Object();
        writer_ = writer;
        // Hands this instance to the tracker at construction; the create* factories instead attach
        // the database afterwards through setDatabase.
        AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave,
                saveFile,
                this,
                tasks);
        environment_ = new WalnutEnvironment(tracker, lock_);
        mPUProjectRootData_ = new MPUProjectData(environment_, true, null , "", "", "");
    }

    /**
     * Reads the environment's update counter through its locked accessor, giving a value of the
     * kind doActionOnRequiredUpdateWithLock takes as requiredUpdateIndex.
     */
    public final int getCurrentUpdateIndex(){
        return environment_.getUpdateIndexWithLock();
    }

    public final boolean doActionOnRequiredUpdateWithLock(
            XRunnable action,
            int requiredUpdateIndex,
            AlgorithmCallback callback) throws AlgorithmHaltedException {
        // Delegates wholly to the environment; the boolean result and any AlgorithmHaltedException
        // come from there unchanged.
        return environment_.doActionOnRequiredUpdateWithLock(
                action,
                requiredUpdateIndex,
                callback);
    }

    public final void disengage(){
        environment_.disengage();
    }

    /**
     * Called only from the force-write methods, which already hold lock_; endDocument follows the
     * node content so the document is closed only after the whole tree has been emitted.
     */
    private final void constructWriterDB(ShellDirectWriterRoot writer)
    throws IOException
    {
        ShellDirectWriterNode writerroot = writer.createRootNode("mpu");
        mPUProjectRootData_.constructWriter(writerroot);
        writer.endDocument();
    }

    /**
     * Same output as constructWriterDB but for any MPUProjectData and without taking lock_, so the
     * caller must keep the data from changing during the write.
     */
    public final static void directWritDB(
            MPUProjectData mPUProjectDataRoot,
            ShellDirectWriterRoot writer)
    throws IOException
    {
        ShellDirectWriterNode writerroot = writer.createRootNode("mpu");
        mPUProjectDataRoot.constructWriter(writerroot);
        writer.endDocument();
    }

    public final static MPUProjectAccessDatabase createWithAutoSave(
            ShellDirectWriter writer,
            long timeToSave,
            File saveFile,
            TaskScheduler tasks){
        // The tracker is built without a database first because the database constructor needs the
        // tracker; setDatabase then closes the loop before the instance is returned.
        AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
        MPUProjectAccessDatabase newDB = new MPUProjectAccessDatabase(writer, tracker);
        tracker.setDatabase(newDB);
        return newDB;
    }

    public final static MPUProjectAccessDatabase createWithAutoSaveAndBackup(
            ShellDirectWriter writer,
            long timeToSave,
            File saveFile,
            File backupFile,
            TaskScheduler tasks){
        // Same two-step wiring as createWithAutoSave, with a backup file also given to the
        // tracker.
        AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, backupFile, tasks);
        MPUProjectAccessDatabase newDB = new MPUProjectAccessDatabase(writer, tracker);
        tracker.setDatabase(newDB);
        return newDB;
    }

    public final static MPUProjectAccessDatabase createWithAutoSaveX(
            ShellDirectWriter writer,
            long timeToSave,
            FileWriteAccess saveFile,
            TaskScheduler tasks){
        // Same wiring again, but the save target is a FileWriteAccess instead of a File.
        AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave, saveFile, tasks);
        MPUProjectAccessDatabase newDB = new MPUProjectAccessDatabase(writer, tracker);
        tracker.setDatabase(newDB);
        return newDB;
    }

    public final void readDatabase(
            NeoDataReader newParser,
            FileReadAccess file)
    throws IOException
    {
        // The parser calls newChild on this interface; an "mpu" node rebuilds the existing root's
        // parameters from the source, so loading overwrites the current data rather than adding a
        // second root.
        DirectReaderInterface userReaderInterface = new DirectReaderInterface(mPUProjectRootData_);
        // Held for the whole parse so no other locked read, write or action sees a half-loaded
        // root.
        synchronized(lock_){
            newParser.build(userReaderInterface, file);
        }
    }
    
    public final static void readDatabaseDirect(
    		MPUProjectData mPUProjectValue,
            NeoDataReader newParser,
            FileReadAccess file)
    throws IOException
    {
        // No lock here: the caller owns mPUProjectValue and must serialize access to it.
        DirectReaderInterface userReaderInterface = new DirectReaderInterface(mPUProjectValue);
        newParser.build(userReaderInterface, file);
    }
    
    public final static void readDatabaseDirectFromInputStream(
    		MPUProjectData mPUProjectValue,
            NeoDataReader newParser,
            InputStream stream)
    throws IOException
    {
        DirectReaderInterface userReaderInterface = new DirectReaderInterface(mPUProjectValue);
        newParser.build(userReaderInterface, stream);
    }

    public final void readDatabaseFromFile(
            NeoDataReader newParser,
            File fileToRead)
    throws IOException
    {
        DirectReaderInterface userReaderInterface = new DirectReaderInterface(mPUProjectRootData_);
        synchronized(lock_){
            newParser.build(userReaderInterface, fileToRead);
        }
    }

    public final void accessDatabaseDirect(ShellReaderNodeUser user){
        // Hands the user the same reader interface a parser would get, while lock_ is held, so
        // nodes fed through it update the root under the lock.
        DirectReaderInterface userReaderInterface = new DirectReaderInterface(mPUProjectRootData_);
        synchronized(lock_){
            user.nodeAvailable(userReaderInterface);
        }
    }

    @Override
    public final void forceWriteDatabase(FileWriteAccess outputFile)
    throws IOException
    {
        // Creating the output and writing the tree happen under one lock, so the saved tree
        // reflects a single state of the root.
        synchronized(lock_){
            ShellDirectWriterRoot locwriter = writer_.createOutput(outputFile);
            constructWriterDB(locwriter);
        }
    }

    public final void forceWriteDatabaseToStream(OutputStream localstream)
    throws IOException
    {
        synchronized(lock_){
            ShellDirectWriterRoot locwriter = writer_.createOutput(localstream);
            constructWriterDB(locwriter);
        }
    }

    @Override
    public final void forceWriteDatabaseToFile(File outputFile)
    throws IOException
    {
        synchronized(lock_){
            ShellDirectWriterRoot locwriter = writer_.createOutput(outputFile);
            constructWriterDB(locwriter);
        }
    }

    /**
     * Returns the live root, not a copy; changes made through it do not take lock_ here.
     */
    public final MPUProjectData getMPUProject(){
        return mPUProjectRootData_;
    }

    /**
     * Behaves like DirectReaderInterface but reaches the root through the owning database; it
     * takes no lock itself.
     */
    public final static class ReaderInterface implements ShellReaderNode {

        private final MPUProjectAccessDatabase parent_;

        public ReaderInterface(MPUProjectAccessDatabase parent){
            parent_ = parent;
        }

        @Override
        public final ShellReaderNode newChild(
                String nodetype,
                ShellParameterSource source)
        {
            // Only an "mpu" node is accepted; any other type yields null, and a null nodetype
            // would throw NullPointerException.
            if(nodetype.equals("mpu")){
                MPUProjectData rootChild = parent_.mPUProjectRootData_;
                rootChild.rebuildParameters(source);
                return rootChild.formNodeBuilder();
            }else{
                return null;
            }
        }
    }

    public final static class DirectReaderInterface implements ShellReaderNode {

        private final MPUProjectData mPUProjectValue_;

        public DirectReaderInterface(MPUProjectData mPUProjectValue){
            mPUProjectValue_ = mPUProjectValue;
        }

        @Override
        public final ShellReaderNode newChild(
                String nodetype,
                ShellParameterSource source)
        {
            if(nodetype.equals("mpu")){
                MPUProjectData rootChild = mPUProjectValue_;
                rootChild.rebuildParameters(source);
                return rootChild.formNodeBuilder();
            }else{
                return null;
            }
        }
    }
}
