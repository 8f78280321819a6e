/*
 * Keeps one project data tree (AppProjectData) tied to a WalnutEnvironment and loads it from, or
 * saves it to, files and streams as a node tree with a "project" root. Instance reads and writes
 * run inside synchronized blocks on a private lock, and the same lock object is handed to the
 * environment when it is built. Loading goes through DirectReaderInterface: it answers the
 * "project" node by rebuilding the data's parameters and returning that data's node builder.
 * Saving creates the "project" root node, lets the data write into it, then ends the document. The
 * auto-save factories build the tracker first and bind this database to it once construction is
 * done.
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

public final class ProjectAccessDatabase implements WalnutXDatabase
{

  //
  // variables
  //

  // writer
  private final ShellDirectWriter writer_;

  // the database + environment
  private final AppProjectData appProjectRootData_;
  private final WalnutEnvironment environment_;

  // the lock that controls the database + environment
  private final Object lock_ = new Object();


  //
  // constructors
  //

  public ProjectAccessDatabase( ShellDirectWriter writer, UpdateTracker tracker )
  {
    writer_ = writer;
    // lock_ is set by its field initializer before this body runs, so the environment gets a
    // non-null monitor that it shares with this class's synchronized blocks.
    environment_ = new WalnutEnvironment(tracker,lock_);
    // The root data is rooted in environment_, so it must be built after the environment exists;
    // the remaining arguments are fixed defaults whose meaning is set by the AppProjectData
    // constructor.
    appProjectRootData_ = new AppProjectData(environment_,true,null,false,false,false,"","",null,"",true,1,1,480,360,480,360,480,360,30);
  }
  public ProjectAccessDatabase( ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks )
  {
    writer_ = writer;
    // This tracker gets the database at construction, while the static factories below create the
    // tracker without one and call setDatabase afterward.
    AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave,saveFile,this,tasks);
    environment_ = new WalnutEnvironment(tracker,lock_);
    appProjectRootData_ = new AppProjectData(environment_,true,null,false,false,false,"","",null,"",true,1,1,480,360,480,360,480,360,30);
  }


  //
  // methods
  //

  public final int getCurrentUpdateIndex()
  {
    return environment_.getUpdateIndexWithLock();
  }

  /**
   * The update index, action and callback are passed straight to the environment, which decides
   * whether the action runs.
   */
  public final boolean doActionOnRequiredUpdateWithLock( XRunnable action, int requiredUpdateIndex, AlgorithmCallback callback )
    throws AlgorithmHaltedException
  {
    return environment_.doActionOnRequiredUpdateWithLock(action,requiredUpdateIndex,callback);
  }
  public final void disengage()
  {
    environment_.disengage();
  }


  //
  // core methods
  //

  private final void constructWriterDB( ShellDirectWriterRoot root )
    throws IOException
  {
    // The root name "project" is the one name both reader interfaces accept, so output written
    // here can be read back by readDatabase. endDocument is called only after the data has written
    // its children.
    ShellDirectWriterNode writerProject = root.createRootNode("project");
    appProjectRootData_.constructWriter(writerProject);
    root.endDocument();
  }
  /**
   * Unlike constructWriterDB, this takes no lock and works on any AppProjectData, so the caller
   * must keep the data from changing while it is written.
   */
  public static final void directWritDB( AppProjectData appProjectDataRoot, ShellDirectWriterRoot writerRoot )
    throws IOException
  {
    ShellDirectWriterNode writerProject = writerRoot.createRootNode("project");
    appProjectDataRoot.constructWriter(writerProject);
    writerRoot.endDocument();
  }
  public static final ProjectAccessDatabase createWithAutoSave( ShellDirectWriter writer, long timeToSave, File saveFile, TaskScheduler tasks )
  {
    // Each factory breaks the cycle the same way: tracker first, then the database, then
    // setDatabase before the database is returned.
    AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave,saveFile,tasks);
    ProjectAccessDatabase db = new ProjectAccessDatabase(writer,tracker);
    tracker.setDatabase(db);
    return db;
  }
  public static final ProjectAccessDatabase createWithAutoSaveAndBackup( ShellDirectWriter writer, long timeToSave, File saveFile, File backupFile, TaskScheduler tasks )
  {
    AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave,saveFile,backupFile,tasks);
    ProjectAccessDatabase db = new ProjectAccessDatabase(writer,tracker);
    tracker.setDatabase(db);
    return db;
  }
  public static final ProjectAccessDatabase createWithAutoSaveX( ShellDirectWriter writer, long timeToSave, FileWriteAccess saveFile, TaskScheduler tasks )
  {
    AutoSaverTrackerX tracker = new AutoSaverTrackerX(timeToSave,saveFile,tasks);
    ProjectAccessDatabase db = new ProjectAccessDatabase(writer,tracker);
    tracker.setDatabase(db);
    return db;
  }
  public final void readDatabase( NeoDataReader reader, FileReadAccess fra )
    throws IOException
  {
    // Only the build runs under the lock. Creating the interface just stores a reference to the
    // root data.
    DirectReaderInterface readerInterface = new DirectReaderInterface(appProjectRootData_);

    synchronized(lock_)
    {
      reader.build(readerInterface,fra);
    }
  }

  /**
   * No lock is taken, so this suits data that no other thread can reach yet.
   */
  public static final void readDatabaseDirect( AppProjectData appProjectValue, NeoDataReader reader, FileReadAccess fra )
    throws IOException
  {
    DirectReaderInterface readerInterface = new DirectReaderInterface(appProjectValue);
    reader.build(readerInterface,fra);
  }

  public static final void readDatabaseDirectFromInputStream( AppProjectData appProjectValue, NeoDataReader reader, InputStream is )
    throws IOException
  {
    DirectReaderInterface readerInterface = new DirectReaderInterface(appProjectValue);
    reader.build(readerInterface,is);
  }

  public final void readDatabaseFromFile( NeoDataReader reader,File fileToRead )
    throws IOException
  {
    DirectReaderInterface readerInterface = new DirectReaderInterface(appProjectRootData_);

    synchronized(lock_)
    {
      reader.build(readerInterface,fileToRead);
    }
  }
  /**
   * The user receives the same interface a reader would, under the lock, so calling
   * newChild("project", …) on it rebuilds the root data as a file load would.
   */
  public final void accessDatabaseDirect( ShellReaderNodeUser user )
  {
    DirectReaderInterface readerInterface = new DirectReaderInterface(appProjectRootData_);

    synchronized(lock_)
    {
      user.nodeAvailable(readerInterface);
    }
  }


  //
  // write methods
  //

  @Override
  public final void forceWriteDatabase( FileWriteAccess fwa )
    throws IOException
  {
    synchronized(lock_)
    {
      // The output is opened inside the lock, so the data cannot change between opening the output
      // and ending the document.
      ShellDirectWriterRoot root = writer_.createOutput(fwa);
      constructWriterDB(root);
    }
  }
  public final void forceWriteDatabaseToStream( OutputStream os )
    throws IOException
  {
    synchronized(lock_)
    {
      ShellDirectWriterRoot root = writer_.createOutput(os);
      constructWriterDB(root);
    }
  }
  @Override
  public final void forceWriteDatabaseToFile( File fileToWrite )
    throws IOException
  {
    synchronized(lock_)
    {
      ShellDirectWriterRoot root = writer_.createOutput(fileToWrite);
      constructWriterDB(root);
    }
  }

  //
  // get methods
  //

  public final AppProjectData getAppProject()
  {
    // The live root object is returned, so work on it outside lock_ is not covered by this class's
    // locking.
    return appProjectRootData_;
  }


  //
  // inner classes
  //

  public static final class ReaderInterface implements ShellReaderNode
  {

    //
    // variables
    //

    private final ProjectAccessDatabase parent_;


    //
    // constructors
    //

    public ReaderInterface( ProjectAccessDatabase parent )
    {
      parent_ = parent;
    }


    //
    // methods
    //

    // ShellReaderNode

    @Override
    public final ShellReaderNode newChild( String nodeName, ShellParameterSource parameters )
    {
      // Only a "project" node is accepted. Any other name makes this return null.
      if(nodeName.equals("project"))
      {
        // TODO: error generation & dirty flagger

        AppProjectData appProject = parent_.appProjectRootData_;
        // Parameters are applied before the builder is formed, so child nodes are read into the
        // updated data.
        appProject.rebuildParameters(parameters);
        return appProject.formNodeBuilder();
      }
      else
      {
        // TODO: error generation
        return null;
      }
    }

  }


  /**
   * Does the same as ReaderInterface but targets whatever AppProjectData it is given, which lets
   * the static read methods load data that is not owned by a database.
   */
  public static final class DirectReaderInterface implements ShellReaderNode
  {

    //
    // variables
    //

    private final AppProjectData appProjectValue_;


    //
    // constructors
    //

    public DirectReaderInterface( AppProjectData appProjectValue )
    {
      appProjectValue_ = appProjectValue;
    }


    //
    // methods
    //

    // ShellReaderNode

    @Override
    public final ShellReaderNode newChild( String nodeName, ShellParameterSource parameters )
    {
      if(nodeName.equals("project"))
      {
        // TODO: error generation & dirty flagger

        AppProjectData appProject = appProjectValue_;
        appProject.rebuildParameters(parameters);
        return appProject.formNodeBuilder();
      }
      else
      {
        // TODO: error generation
        return null;
      }
    }

  }

}
