/*
 * Holds one C64 project's session state: a project access database whose change notifications bump
 * a global update counter, the project data taken from it, and a single stage built over that
 * data. Saving runs on a thread pool. buildSaveDataNewThread snapshots the database update index,
 * the global counter and the last location into a C64ProjectSaver. The saver packs the stage files
 * and a project.json block into a zip, hands the bytes to the target, and on success reports back
 * through saveCompleted. Compilation parses, resolves and builds the stage script in a fresh C64
 * environment. The project data must have this bundle as its peer before the stage is made, since
 * the stage takes its global object ID through that peer.
 */
package org.syrabex.glitter.c64project;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.c64.compiled.GC64StageBuild;
import org.syrabex.glitter.c64.project.compiling.GC64StageCompilingFile;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.gui.compile.GInterestsBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.SaveDataTargetI;
import org.syrabex.glitter.project.compiling.CompilingWorkspaces;
import org.syrabex.glitter.project.importz.ImportProcessor;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.env.C64ProjectEnvironment;
import org.syrabex.glitter.script.env.GeneralProjectEnvironment;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.json.project.base.GFExportJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFProjectBlockJSONBlock;
import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.C64ProjectAccessDatabase;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

public class C64GlitterProjectBundle
{
  private static int projectCounter = 1;
  
  private final String projectSessionUID_;
  private final UpdateTracker walnutUpdateTracker_;
  private final C64ProjectAccessDatabase projectDatabase_;
  private final C64ProjectData projectData_;
  private final C64GlitterStage stage_;
  /**
   * Counts change notifications from the database's update tracker; saveCompleted compares it with
   * the value captured when a save started.
   */
  private int globalUpdateIndex_ = 0;
  private String lastLocation_ = "finish me";
  /**
   * The global update index of the last save during which no further change arrived.
   */
  private int lastSaveUpdateIndex_;
  private boolean trackUpdates_;
  /**
   * Next ID for allocatNextGlobalObjectID; since it starts at ZERO, the first call returns ZERO.
   */
  private GlobalObjectIDIndex nextGlobalObjectID_ = GlobalObjectIDIndex.ZERO;
  /**
   * Cleared at the start of each doCompilationQuiet and set only when that compilation ends
   * without errors, so it is null after a failed build.
   */
  private GC64Build lastBuildMaybeNull_;
  
  /**
   * Shared by all instances to number default project names; each construction uses the value then
   * increments it, giving "New C64 Project 1", then "New C64 Project 2".
   */
  private static int projectCount = 1;

  public C64GlitterProjectBundle(PrefsData prefs, ApplicationHub hub)
  {
    projectSessionUID_ = SUtils.createUID("XC64PROJECTX");
    
    // The database is given this tracker below, so each change it reports raises
    // globalUpdateIndex_; disengage does nothing.
    walnutUpdateTracker_ = new UpdateTracker()
    {
      @Override
      public void notifyOfChange()
      {
        nudgeGlobalUpdateIndex();
      }

      @Override
      public void disengage()
      {
      }      
    };

    projectDatabase_ = new C64ProjectAccessDatabase(
      SimpleASNLikeWriter.INSTANCE, 
      walnutUpdateTracker_);
    
    projectData_ = projectDatabase_.getC64Project();
    
    // Must precede the stage's construction, because C64GlitterStage calls getGlitterHandlerPeer
    // on this data to allocate its ID.
    projectData_.setGlitterHandlerPeer(this);
    projectData_.setProjectNameValue("New C64 Project " + (projectCount++)).
      commit();
    
    // Created last, so the stage sees the named project data and the registered peer.
    stage_ = new C64GlitterStage("//New stage\n", projectData_);
  }
  
  /** Sets defaults for main project data. */
  
  public void setupForNew()
  {
    // Replaces the name and author set in the constructor; the number comes from projectCounter,
    // not the constructor's projectCount.
    projectData_.setAllValues("New C64 " + projectCounter, "Unknown", "").
      commit();
  }
  
  //### MAIN PUBLIC INTERFACE BELOW ############################################
  
  public void nudgeGlobalUpdateIndex()
  {
    // A higher value marks the project as changed since any save that captured a lower one.
    this.globalUpdateIndex_++;
  }
  
  /**
   * Returns the current ID, then advances, so successive calls yield ZERO, then ZERO.createNext(),
   * and so on.
   */
  public GlobalObjectIDIndex allocatNextGlobalObjectID()
  {
    GlobalObjectIDIndex result = nextGlobalObjectID_;
    this.nextGlobalObjectID_ = nextGlobalObjectID_.createNext();
    return result;
  }
  
  //### Main project interfaces + setup #######################################
  
  public C64ProjectData getBaseData()
  {
    return projectData_;
  }
  
  /*FIXME finish*/
  public void getFindInProject(String searchString, boolean ignoreCase, 
    SimpleVector<SearchResult> resultStore)
  {
    Thread.dumpStack();
  }
  
  /**
   * Synchronized with doCompilationQuiet, so a save is not scheduled while a compile holds this
   * bundle. The database index tells the saver which update to save. The global index lets
   * saveCompleted spot edits made while the save ran: captured 5, then two edits raise it to 7,
   * and the save is not recorded.
   */
  public synchronized TaskInterface buildSaveDataNewThread(
    SaveDataTargetI target, ThreadPool threads)
  {
    int updateIndex = projectDatabase_.getCurrentUpdateIndex();
    
    C64ProjectSaver task = new C64ProjectSaver(stage_, updateIndex, 
      projectDatabase_, target, globalUpdateIndex_, lastLocation_, this);
    return threads.doTask(task);
  }
  
  private final void saveCompleted(int saveGlobalUpdateIndex)
  {
    // The save is recorded only when no change arrived after it started; otherwise
    // lastSaveUpdateIndex_ keeps its older value.
    if (globalUpdateIndex_ > saveGlobalUpdateIndex)
    {
      Thread.dumpStack();
      Debug.finishMeMarker();
    }
    else
    {
      this.lastSaveUpdateIndex_ = saveGlobalUpdateIndex;
    }
  }
  
  /**
   * Runs on the thread pool. Every field is a snapshot or reference taken when the save was
   * requested, so later changes to lastLocation_ do not reach a save already queued.
   */
  static final class C64ProjectSaver implements XRunnable
  {
    private final C64GlitterStage stage_;
    private final SaveDataTargetI target_;
    private final int projectUpdateIndex_;
    private final C64ProjectAccessDatabase projectDatabase_;
    private final String lastLocation_;
    private final C64GlitterProjectBundle parent_;
    /**
     * The global update index at request time, handed back to saveCompleted after the target
     * accepts the bytes.
     */
    private final int saveStartGPUpdateIndex_;
    
    public C64ProjectSaver(C64GlitterStage stage, 
      int projectUpdateIndex, C64ProjectAccessDatabase projectDatabase,
      SaveDataTargetI target, int globalUpdateIndexAtSave, String lastLocation,
      C64GlitterProjectBundle parent)
    {
      this.lastLocation_ = lastLocation;
      this.stage_ = stage;
      this.projectUpdateIndex_ = projectUpdateIndex;
      this.projectDatabase_ = projectDatabase;
      this.target_ = target;
      this.saveStartGPUpdateIndex_ = globalUpdateIndexAtSave;
      this.parent_ = parent;
    }
    
    /**
     * Builds the project JSON block with one entry per export, adds the stage's files to a bucket,
     * zips both, then passes the bytes to the target.
     */
    private final void doSave(AlgorithmCallback callback)
      throws AlgorithmHaltedException
    {
      C64ProjectData projectData = projectDatabase_.getC64Project();
      FileBucket bucket = new FileBucket();
      
      Thread.dumpStack(); //FIXME shouldn't use project fields directly since we are on another thread
      GFProjectInfoBuilderBase builderBase = new GFProjectInfoBuilderBase() { };
      
      String lastLocationValue = lastLocation_;
      
      // A blank or whitespace-only location is saved as "layout".
      if (lastLocationValue.trim().length() == 0)
        lastLocationValue = "layout";
      
      GFProjectBlockJSONBlock projectBlock = new GFProjectBlockJSONBlock(
        builderBase, "alpha", true, true, true, null,
        projectData.getProjectNameValue(), projectData.getProjectAuthorValue(),
        null,
        lastLocationValue, "C64");

      PGExportData [] exports = projectData.getExports(false);

      // Each export gets its own JSON block, filled by GlitterUtils and appended to the project
      // block.
      for (PGExportData export : exports)
      {
        GFExportJSONBlock saveExport = new GFExportJSONBlock (
          builderBase, export.getNameValue(), export.getTypeValue());
        GlitterUtils.transferExportInfoForSave(export, saveExport, builderBase);
        projectBlock.addExportsValue(saveExport);
      }

      // Stage files go into the bucket before zipping; if the stage reports failure, the target
      // gets buildFailed and no zip is made.
      boolean stageOkay = stage_.addToSaveFile(bucket);
      
      if (!stageOkay)
      {
        target_.buildFailed("Stage build error");
        return;
      }

      try
      {
        // buildZipFile calls back into this source so project.json is written alongside the
        // bucket's own entries.
        byte [] result = bucket.buildZipFile(new FileBucket.AdditionalFileSource() 
        {
          @Override
          public void addToZipStream(ZipOutputStream zos) throws IOException
          {
            ZipEntry zipEntry = new ZipEntry("project.json");
            zos.putNextEntry(zipEntry);
            // Flushed rather than closed: closing an OutputStreamWriter also closes the stream
            // beneath it, here the zip stream.
            OutputStreamWriter os = new OutputStreamWriter(zos);            
            projectBlock.outputJSON(new WriterBasedPrettyPrinter(os));
            os.flush();
          }          
        });
        // Only reached once the zip was built, and done only once the target has written the bytes.
        if (target_.fileBuilt(result))
        {
          parent_.saveCompleted(saveStartGPUpdateIndex_);
        }
      }
      catch (IOException e)
      {
        // A zip failure goes to the target as buildFailed; saveCompleted is not called, so the
        // save is not recorded.
        target_.buildFailed("Problem building zip file:" + e);
      }
      
      Thread.dumpStack();
    }
    
    @Override
    public void run(AlgorithmCallback callback)
      throws AlgorithmHaltedException
    {
      // The database runs doSave against the update index captured when the save was requested,
      // passing the pool's callback through.
      projectDatabase_.doActionOnRequiredUpdateWithLock(
        this::doSave, projectUpdateIndex_, callback);      
    }
  }
  
  //### Misc functions for debugging etc ######################################
  
  public boolean isSaved()
  {
    return false;
  }
  
  //### GETTERS AND SETTERS ###################################################

  public String getLastLocationValue()
  {
    return lastLocation_;
  }
  
  /**
   * Read into the next save's snapshot; a save already requested keeps the older value.
   */
  public void setLastLocationValue(String location)
  {
    lastLocation_ = location;
  }

  public C64GlitterStage getPrimaryStage()
  {
    return stage_;
  }
  
  //###########################################################################
  
  /*Delegates loading of the saved data to an import processor*/
  
  public void importFromSaveData(FileBucket bucket, 
    GFProjectBlockJSONBlock projectBlock, SimpleLogger logger)
  {
    this.trackUpdates_ = false;
    
    ImportProcessor ip =
      new ImportProcessor(bucket, projectBlock);
    
    // The bucket is processed into the import processor first, so the stored location and project
    // values exist before they are read and applied.
    bucket.processData(ip);
    
    String storedValue = ip.getLastLocationValue();
    lastLocation_ = storedValue;
    // Copies the imported values into this bundle's project data after lastLocation_ has been
    // taken from the processor.
    ip.addToProject(projectData_);
    //TODO finish
  }
  
  /**
   * Returns null if the error tracker holds any error at the end; parsing, resolution and stage
   * building each run only while no error has been recorded.
   */
  public synchronized GC64Build doCompilationQuiet(
    ErrorTracker errorTracker, AlgorithmCallback callback)
    throws AlgorithmHaltedException
  {
    lastBuildMaybeNull_ = null;
    GInterestsBuild interestsBuild = new GInterestsBuild();
    InterestPointTracker interestTracker = 
      interestsBuild.createTrackerAccess();
    
      new CompilingWorkspaces();//FIXME remove this
    C64ProjectData pd = projectData_;
    
    GlitterActionSetBuild actionsBuild = new GlitterActionSetBuild(
      new CompiledActionBlock[0]);
    
    C64ProjectEnvironment specificEnvironment = new C64ProjectEnvironment(
      new GlobalEnvironment(errorTracker));
    
    GeneralProjectEnvironment overallEnvironment = specificEnvironment.getGeneralEnvironment();
    
    GJavaLexParser tokenParser = new GJavaLexParser();
    
    // Parses the stage script into a compiling file bound to the C64 environment; parse errors are
    // reported through the environment's error tracker.
    GC64StageCompilingFile stageCompiling =
      getPrimaryStage().requestBuildCompiling(tokenParser, specificEnvironment);
    
    // Resolution runs only on a clean parse.
    if (!errorTracker.isHadError())
      stageCompiling.resolutionPass(specificEnvironment);
    
    if (errorTracker.isHadError()) 
      {}
    
    // These names and counts are read only after parsing and resolution have run, and they size
    // the interest tracker before the build.
    String [] orderedMessageNames =
      overallEnvironment.getOrderedMessageNames();
    
    interestTracker.setupBeforeBuild(
      orderedMessageNames, overallEnvironment.getObjectCount(), 
      0, 
      overallEnvironment.getTotalNumberOfUniqueVariables(), overallEnvironment.getTotalNumberOfUniqueFunctions());
    
    GC64StageBuild builtStage = null;
    
    // Skipped after an earlier error, leaving builtStage null.
    if (!errorTracker.isHadError())
      builtStage = stageCompiling.buildStage(interestTracker);

    // Also catches errors raised by buildStage itself; lastBuildMaybeNull_ stays null on this
    // path.
    if (errorTracker.isHadError()) 
      return null;

    // The same build is stored for later access and returned.
    return lastBuildMaybeNull_ = new GC64Build(
      overallEnvironment.getObjectCount(), overallEnvironment.getNumberOfMessages(),
      builtStage, interestsBuild);
  }
}
