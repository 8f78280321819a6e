/*
 * Owns one C64ProjectData root and moves it to and from a serialized tree under a single lock. A
 * WalnutEnvironment built from an UpdateTracker and that same lock tracks update indexes. The
 * auto-save factories attach an AutoSaverTrackerX to the database after construction. Reads go
 * through a reader node that accepts only a root named "c64" and hands the parser the project's
 * node builder. Writes open a root node of the same name, let the project emit itself, then end
 * the document. Static variants do the same on a caller-supplied project without taking the lock.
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

public final class C64ProjectAccessDatabase implements WalnutXDatabase
{
private final ShellDirectWriter writer_;

/**
 * Monitor for every locked read, write and direct access here; it is also handed to the
 * environment.
 */
private final Object lock_;
private final WalnutEnvironment environment_;


private final C64ProjectData c64ProjectRootData_;

public C64ProjectAccessDatabase(ShellDirectWriter writer,UpdateTracker tracker)
{
lock_=new Object();
writer_=writer;

environment_=new WalnutEnvironment(tracker,lock_);

// The root project is created once per database and kept for its lifetime; getC64Project returns
// this same object.
this.c64ProjectRootData_=new C64ProjectData(environment_,true,null ,"" ,"" ,"");

}

/**
 * Creates its auto-save tracker inline with this database as its target, whereas the factory
 * methods attach the database afterwards.
 */
public C64ProjectAccessDatabase(ShellDirectWriter writer,long monitorTime,File writeDatabaseFile,TaskScheduler scheduler)
{
lock_=new Object();
writer_=writer;

AutoSaverTrackerX tracker=new AutoSaverTrackerX(monitorTime,writeDatabaseFile,this,scheduler);
environment_=new WalnutEnvironment(tracker,lock_);

this.c64ProjectRootData_=new C64ProjectData(environment_,true,null ,"" ,"" ,"");
}

public final int getCurrentUpdateIndex()
{
return environment_.getUpdateIndexWithLock();
}

/**
 * Pure delegation; the update-index threshold and callback pass through unchanged.
 */
public final boolean doActionOnRequiredUpdateWithLock(XRunnable action,int noSignalerUntilThisUpdateIndex,AlgorithmCallback callback) throws AlgorithmHaltedException
{
return environment_.doActionOnRequiredUpdateWithLock(action,noSignalerUntilThisUpdateIndex,callback);
}

public final void disengage()
{
environment_.disengage();
}

/**
 * Every caller holds lock_ around this. Order matters: the "c64" root node must exist before the
 * project writes into it, and endDocument follows the full tree.
 */
private final void constructWriterDB(ShellDirectWriterRoot writerRoot) throws IOException
{
ShellDirectWriterNode write=writerRoot.createRootNode("c64");
c64ProjectRootData_.constructWriter(write);
writerRoot.endDocument();

}

/**
 * Same write sequence as constructWriterDB but for a caller-supplied project, and no lock is
 * taken.
 */
public static final void directWritDB(C64ProjectData c64ProjectDataRoot,ShellDirectWriterRoot writerRoot) throws IOException
{
ShellDirectWriterNode write=writerRoot.createRootNode("c64");
c64ProjectDataRoot.constructWriter(write);
writerRoot.endDocument();

}

/**
 * The tracker is built without a database and then attached with setDatabase once the database
 * exists, which breaks the construction cycle between the two.
 */
public static final C64ProjectAccessDatabase createWithAutoSave(ShellDirectWriter writer
,long monitorTime,File writeDatabaseFile,TaskScheduler scheduler)
{

AutoSaverTrackerX tracker=new AutoSaverTrackerX
(monitorTime,writeDatabaseFile,scheduler);

C64ProjectAccessDatabase ret = new C64ProjectAccessDatabase(writer,tracker);

tracker.setDatabase(ret);

return ret;
}

/**
 * Same as createWithAutoSave, with a backup file also handed to the tracker.
 */
public static final C64ProjectAccessDatabase createWithAutoSaveAndBackup(ShellDirectWriter writer
,long monitorTime,File writeDatabaseFile,File backupDatabaseFile,TaskScheduler scheduler)
{

AutoSaverTrackerX tracker=new AutoSaverTrackerX
(monitorTime,writeDatabaseFile,backupDatabaseFile,scheduler);

C64ProjectAccessDatabase ret = new C64ProjectAccessDatabase(writer,tracker);

tracker.setDatabase(ret);

return ret;
}

public static final C64ProjectAccessDatabase createWithAutoSaveX(ShellDirectWriter writer
,long monitorTime,FileWriteAccess writeDatabaseFile,TaskScheduler scheduler)
{

AutoSaverTrackerX tracker=new AutoSaverTrackerX
(monitorTime,writeDatabaseFile,scheduler);

C64ProjectAccessDatabase ret = new C64ProjectAccessDatabase(writer,tracker);

tracker.setDatabase(ret);

return ret;
}

/**
 * Rebuilds the root project from fileToRead while holding the lock, so no locked write or direct
 * access interleaves with the parse.
 */
public final void readDatabase(NeoDataReader reader,FileReadAccess fileToRead) throws IOException
{
DirectReaderInterface readInterface=new DirectReaderInterface(c64ProjectRootData_);

synchronized(lock_)
{
reader.build(readInterface,fileToRead);
}
}

/**
 * Unlocked read into a caller-supplied project.
 */
public static final void readDatabaseDirect(C64ProjectData c64ProjectValue,NeoDataReader reader,FileReadAccess fileToRead) throws IOException
{
DirectReaderInterface readInterface=new DirectReaderInterface(c64ProjectValue);

reader.build(readInterface,fileToRead);
}

public static final void readDatabaseDirectFromInputStream(C64ProjectData c64ProjectValue,NeoDataReader reader,InputStream inStream) throws IOException
{
DirectReaderInterface readInterface=new DirectReaderInterface(c64ProjectValue);

reader.build(readInterface,inStream);
}

public final void readDatabaseFromFile(NeoDataReader reader,File fileToRead) throws IOException
{
DirectReaderInterface readInterface=new DirectReaderInterface(c64ProjectRootData_);

synchronized(lock_)
{
reader.build(readInterface,fileToRead);
}
}

/**
 * Hands the user a reader node for the root while holding the lock. Work must finish inside
 * nodeAvailable, because the lock is released on return.
 */
public final void accessDatabaseDirect(ShellReaderNodeUser user)
{
DirectReaderInterface readInterface=new DirectReaderInterface(c64ProjectRootData_);

synchronized(lock_)
{
user.nodeAvailable(readInterface);
}
}

/**
 * Output creation and tree emission both run under the lock, so the write cannot interleave with
 * the locked reads.
 */
public final void forceWriteDatabase(FileWriteAccess writeDatabaseFile) throws IOException
{

synchronized(this.lock_)
{
ShellDirectWriterRoot writerRoot=writer_.createOutput(writeDatabaseFile);
this.constructWriterDB(writerRoot);
}
}

public final void forceWriteDatabaseToStream(OutputStream outStream) throws IOException
{

synchronized(this.lock_)
{
ShellDirectWriterRoot writerRoot=writer_.createOutput(outStream);
this.constructWriterDB(writerRoot);
}
}

public final void forceWriteDatabaseToFile(File writeDatabaseFile) throws IOException
{
synchronized(this.lock_)
{
ShellDirectWriterRoot writerRoot=writer_.createOutput(writeDatabaseFile);
this.constructWriterDB(writerRoot);
}
}

public final C64ProjectData getC64Project()
{
return this.c64ProjectRootData_;
}

/**
 * Reader bound to a database instead of a project; it resolves to that database's root on each
 * call.
 */
public static final class ReaderInterface implements ShellReaderNode
{
private final C64ProjectAccessDatabase parent_;

public ReaderInterface(C64ProjectAccessDatabase parent)
{
parent_=parent;
}

/**
 * Only a child named "c64" is accepted. Its parameters are rebuilt from the node's attributes, and
 * the project's builder handles the children. Any other name yields null.
 */
public final ShellReaderNode newChild(String className,ShellParameterSource parameters)
{
if ( className.equals("c64") == true)
{
C64ProjectData c64ProjectData=parent_.c64ProjectRootData_;
c64ProjectData.rebuildParameters(parameters);
return c64ProjectData.formNodeBuilder();
}
return null;
}

}

public static final class DirectReaderInterface implements ShellReaderNode
{
private final C64ProjectData c64ProjectValue_;

public DirectReaderInterface(C64ProjectData c64ProjectValue)
{
c64ProjectValue_=c64ProjectValue;
}

/**
 * Same matching as ReaderInterface, but on the project given at construction.
 */
public final ShellReaderNode newChild(String className,ShellParameterSource parameters)
{
if ( className.equals("c64") == true)
{
C64ProjectData c64ProjectData=c64ProjectValue_;
c64ProjectData.rebuildParameters(parameters);
return c64ProjectData.formNodeBuilder();
}
return null;
}

}

}
