/*
 * Holds one app project in memory: a ProjectAccessDatabase and its AppProjectData hold the stage,
 * sprites, scenes, sounds, synths and the action script, while this class builds, saves, imports
 * and compiles them. Every database change reaches nudgeGlobalUpdateIndex through
 * walnutUpdateTracker_, and isSaved compares that running count with the count recorded when the
 * last save finished. Saves and sprite exports take a snapshot on the calling thread and then run
 * as ProjectSaver or SpriteExporter tasks on a ThreadPool, reporting through a SaveDataTargetI.
 * Compiling needs actionSetBuild_, which compileActions rebuilds from the action script; it then
 * runs stage, sprites and scenes through request, resolution and build passes into a GAppBuild.
 * Imports switch trackUpdates_ off so that loading data does not count as unsaved edits.
 */
package org.syrabex.glitter.project;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javafx.scene.image.Image;

import org.syrabex.gamecom.audio.AudioUtil;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.compiled.GSceneBuild;
import org.syrabex.glitter.compiled.GSceneCompiling;
import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.compiled.GSpriteBuild;
import org.syrabex.glitter.compiled.GStageBuild;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.gui.compile.GInterestsBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.audio.GlitterBinarySample;
import org.syrabex.glitter.project.compiling.CompilingWorkspaces;
import org.syrabex.glitter.project.compiling.GSpriteCompilingFile;
import org.syrabex.glitter.project.compiling.GStageCompilingFile;
import org.syrabex.glitter.project.importz.ImportProcessor;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.s2import.Scratch2Importer;
import org.syrabex.glitter.s3import.S3ImportSettings;
import org.syrabex.glitter.s3import.Scratch3Importer;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.env.GeneralProjectEnvironment;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.trigger.ActionListCompile;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.event.event.GlitterProjectKiosk;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.object.types.LayerType;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.glitter.walnut.json.project.base.GFAppProjectJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFExportJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFProjectBlockJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSynthListJSONBlock;
import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.glitter.walnut.json.project.support.GFSynthBuilderBase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.base.ProjectAccessDatabase;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.IndexedVector;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

import shell.base.GUIDBuilder;
import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;
import shell.simple.reader.JSONReader;

/**
 * Passes itself as the event source when it fires project events, so listeners can tell which
 * project changed.
 */
public class GlitterProjectBundle implements GlitterProjectEventSource
{
  /**
   * Listener registry for project events; adding, removing and most firing is done while holding
   * this object's monitor, but nudgeGlobalUpdateIndex fires without it.
   */
  private final GlitterProjectKiosk eventKiosk_;

  /**
   * Null until doCompilationQuiet finishes with no errors; each compile clears it first, so a
   * failed or halted compile never leaves an older build in place.
   */
  private GAppBuild lastBuildMaybeNull_;

  /**
   * The app project node taken from projectDatabase_ at construction; most reads and writes of
   * project values go through it.
   */
  private final AppProjectData projectData_;
  private final ProjectAccessDatabase projectDatabase_;

  private final SVGPathLexParser pathLexParser_;

  private final BitmapEditMatchup editMatchup_;
  private final IndexedVector<GlitterSprite> sprites_;

  /**
   * Created once per bundle with the "XPROJECTX" prefix and never changed; getSessionUID hands it
   * out.
   */
  private final String projectSessionUID_;

  /**
   * Starts as a build of zero action blocks, so the project can be compiled before any action
   * script has compiled; setActionSetBuild replaces it.
   */
  private GlitterActionSetBuild actionSetBuild_ = new GlitterActionSetBuild(new CompiledActionBlock[0]);

  private final Random myRadom_ = new Random();

  /**
   * The database calls notifyOfChange on each change, which feeds nudgeGlobalUpdateIndex;
   * disengage does nothing.
   */
  private final UpdateTracker walnutUpdateTracker_;

  /**
   * Counts tracked changes since the bundle was created; it only goes up, and isSaved compares it
   * with lastSaveUpdateIndex_.
   */
  private int globalUpdateIndex_ = 0;
  /**
   * The value globalUpdateIndex_ had when the last completed save started; both start at 0, so a
   * new project reads as saved until its first change.
   */
  private int lastSaveUpdateIndex_ = 0;

  /**
   * Next ID that allocatNextGlobalObjectID returns; the first call returns ZERO.
   */
  private GlobalObjectIDIndex nextGlobalObjectID_ = GlobalObjectIDIndex.ZERO;

  /**
   * Read from the preferences at construction and fixed for the life of the bundle; passed on to
   * SVG layers built during Scratch 2 import.
   */
  private final boolean createJITAccessSVG_;

  /**
   * Saved into the project block; an empty or blank value is saved as "layout".
   */
  private String lastLocation_ = "";

  /**
   * While false, nudgeGlobalUpdateIndex neither counts nor fires, so each import method clears it
   * and restores it in a finally block.
   */
  private boolean trackUpdates_ = true;

  /**
   * Source of project UIDs for createUID, registerUID and checkUID.
   */
  private final GUIDBuilder uidBuilder_ = new GUIDBuilder();

  private final GlitterStage stage_;

  /**
   * Shared by every bundle in the JVM: the first project is named "New App Project 1", the next
   * "New App Project 2", and so on.
   */
  private static int projectCount = 1;

  /**
   * The tracker must exist before the database, which is given it, and projectData_ must exist
   * before setAllValues and the stage are built from it.
   */
  public GlitterProjectBundle(SVGPathLexParser pathLexParser, int initialWindowWidth, int initialWindowHeight, int initialFPS,
                              PrefsData prefs)
  {
    pathLexParser_ = pathLexParser;

    eventKiosk_ = new GlitterProjectKiosk();

    createJITAccessSVG_ = prefs.getDefaultCreateJITAccessSVGValue();

    projectSessionUID_ = SUtils.createUID("XPROJECTX");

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

    // The database is given the writer and the tracker; from here on its changes count towards
    // globalUpdateIndex_.
    projectDatabase_ = new ProjectAccessDatabase(SimpleASNLikeWriter.INSTANCE, walnutUpdateTracker_);
    projectData_ = projectDatabase_.getAppProject();
    // Links the data node back to this bundle as its handler peer.
    projectData_.setGlitterHandlerPeer(this);

    editMatchup_ = new BitmapEditMatchup();
    sprites_ = new IndexedVector<GlitterSprite>(100);

    String InitialAppName = "New App Project " + (projectCount++);
    String InitialAuthor = "";
    String InitialActionSet = "";
    boolean causeErrorOnErrorVar = false;
    causeErrorOnErrorVar = true;

    // The name, empty author and empty action script come from above, the window size and FPS from
    // the caller, and the two fixed 480 by 360 pairs from the literals here.
    projectData_.setAllValues(prefs.getAutoGenerateByDefaultValue(), prefs.getAutoFlagByDefaultValue(), prefs.getDarkModeValue(), InitialAppName, InitialAuthor,
                             null, InitialActionSet, true, prefs.getDefaultNewBackdropPixelDensityValue(), prefs.getDefaultNewCostumePixelDensityValue(), 480, 360,
                             480, 360, initialWindowWidth, initialWindowHeight, initialFPS);

    // The stage is named "Stage" and given a one-line comment as its starting script.
    stage_ = new GlitterStage("Stage", "//New stage\n", projectData_);
  }

  public void setupAsNew()
  {
  }

  /**
   * Example: after five changes and a save that started at index 5, both indexes are 5 and this
   * returns true; one more change makes it 6 against 5 and it returns false.
   */
  public boolean isSaved()
  {
    if (globalUpdateIndex_==lastSaveUpdateIndex_) return true;
    return false;
  }

  /**
   * Returns the current ID and only then advances, so IDs are handed out in order starting at
   * ZERO.
   */
  public GlobalObjectIDIndex allocatNextGlobalObjectID()
  {
    GlobalObjectIDIndex result = nextGlobalObjectID_;
    nextGlobalObjectID_ = nextGlobalObjectID_.createNext();
    return result;
  }

  public boolean isCreateJITAccessSVG()
  {
    return createJITAccessSVG_;
  }

  /**
   * Each tracked change adds one and fires a data-changed event; while trackUpdates_ is false
   * nothing is counted or fired.
   */
  public void nudgeGlobalUpdateIndex()
  {
    if (trackUpdates_)
    {
      globalUpdateIndex_++;
      eventKiosk_.fireProjectDataChanged(this);
    }
  }

  /**
   * Called with the index read when the save started. Example: a save starts at 7 and the user
   * edits during it, making 8; 8 > 7, so lastSaveUpdateIndex_ is left alone and isSaved stays
   * false. With no edit it is set to 7.
   */
  private final void saveCompleted(int saveGlobalUpdateIndex)
  {
    if (globalUpdateIndex_>saveGlobalUpdateIndex) //Future change has occurred, that hasn't been saved
    {
      Thread.dumpStack();
      Debug.finishMeMarker();
    }
    else
    {
      lastSaveUpdateIndex_ = saveGlobalUpdateIndex;
    }
  }

  /**
   * Delegates to the stage peer found through the stage data node.
   */
  public void ensureCostumesNotEmpty()
  {
    PGStageData stageD = projectData_.getStage();

    GlitterStage stage = stageD.getGlitterHandlerPeer();

    stage.ensureCostumesNotEmpty();
  }

  public AppProjectData getBaseData()
  {
    return projectData_;
  }

  /**
   * Same result as getCurrentSpriteData; includeInactive is passed straight to the project data.
   */
  public synchronized PGSpriteData[] getCurrentSprites(boolean includeInactive)
  {
    return projectData_.getSprites(includeInactive);
  }

  public synchronized PGSceneDetailsData[] getCurrentScenesData(boolean includeInactive)
  {
    return projectData_.getScenes(includeInactive);
  }

  public synchronized PGSpriteData[] getCurrentSpriteData(boolean includeInactive)
  {
    return projectData_.getSprites(includeInactive);
  }

  public synchronized GlitterStage getPrimaryStage()
  {
    return projectData_.getStage().getGlitterHandlerPeer();
  }

  /**
   * Sprite creation, library import and createNewSynth all take their variable name from here.
   */
  public String getUniqueSpriteVariableName(String baseName)
  {
    String variableBase = GlitterUtils.getSanitizedID(baseName);

    //No check is made against names already in use
    return variableBase;
  }

  public String getUniqueSynthVariableName(String baseName)
  {
    String variableBase = GlitterUtils.getSanitizedID(baseName);

    //No check is made against names already in use
    return variableBase;
  }

  /**
   * Tries "scene" plus the total scene count, inactive ones included, and counts up until no
   * active scene matches the name. Example: with 3 scenes and an active "scene3", the result is
   * "scene4" with display name "Scene 4".
   */
  public synchronized GlitterScene createNewScene()
  {
    int sceneCount = projectData_.getScenesCount(true);

    String varBaseName = "scene";

    int freshCount = sceneCount;

    String varName = varBaseName+freshCount;
    // getSceneDataByID matches display names as well, so a candidate equal to any active scene's
    // name is also skipped.
    while (getSceneDataByID(varName)!=null)
    {
      freshCount++;
      varName = varBaseName+freshCount;
    }

    String baseName = "Scene "+freshCount;

    // The blank scene is given the stage's current costume, read quietly.
    return GlitterScene.buildBlank(baseName, varName, projectData_, projectData_.getStage().getCurrentCostumeQuiet());
  }

  /**
   * Named "Sprite N", where N is the sprite count with inactive sprites included; the same N
   * numbers its layer and library types, and each sprite gets a fresh UID.
   */
  public synchronized GlitterSprite createNewSprite()
  {
    int spriteCount = projectData_.getSpritesCount(true);

    String baseName = "Sprite "+spriteCount;

    GlitterSprite result = new GlitterSprite(baseName, getUniqueSpriteVariableName(baseName), 0, 0, 1, 90, true, false, "//Script\n",
                                  new LayerType(spriteCount), new LibraryType(spriteCount), GRotateStyle.NORMAL, createUID(), projectData_, (sprite)->
                                  {
                                    sprite.ensureCostumesNotEmpty();
                                  });

    return result;
  }

  /**
   * Same defaults as the unnamed overload, but the caller names the sprite; its callback imports
   * the given images first and then calls ensureCostumesNotEmpty.
   */
  public synchronized GlitterSprite createNewSprite(String spriteName, GlitterImage[] images)
  {
    int spriteCount = projectData_.getSpritesCount(true);

    GlitterSprite result = new GlitterSprite(spriteName, getUniqueSpriteVariableName(spriteName), 0, 0, 1, 90, true, false, "//Script\n",
                                  new LayerType(spriteCount), new LibraryType(spriteCount), GRotateStyle.NORMAL, createUID(), projectData_, (sprite)->
                                  {
                                    sprite.importCostumesSimple(images);
                                    sprite.ensureCostumesNotEmpty();
                                  });

    return result;
  }

  public BitmapEditMatchup getBinaryEditMatchup()
  {
    return editMatchup_;
  }

  /**
   * The variable name comes from the block's object name; the folder and path parser are handed to
   * the sprite constructor for its assets.
   */
  public synchronized GlitterSprite importLibrarySprite(S2SpriteJSONBlock spriteBlock, FileLocator spriteFolder)
  {
    int spriteCount = projectData_.getSpritesCount(true);

    return new GlitterSprite(spriteBlock, getUniqueSpriteVariableName(spriteBlock.getObjectNameValue()), spriteFolder, "//Script\n",
                      new LayerType(spriteCount), new LibraryType(spriteCount), projectData_, pathLexParser_);
  }

  protected synchronized PGSpriteData addSpriteData(GlitterSprite creatingSprite)
  {
    return projectData_.addSprites(creatingSprite);
  }

  protected synchronized PGSceneDetailsData addSceneData(GlitterScene creatingSprite)
  {
    return projectData_.addScenes(creatingSprite);
  }

  protected synchronized AppProjectData.SpritesNodeAdder delayedAddSpriteData(GlitterSprite glitterSprite)
  {
    return projectData_.delayedAddSprites(glitterSprite);
  }

  /**
   * Sets the stage name on the stage node and returns what setAllValues gives back.
   */
  protected synchronized PGStageData getStageData(String stageName)
  {
    return projectData_.getStage().setAllValues(stageName);
  }

  /**
   * The snapshot is taken here under this bundle's lock: the database update index, active sprites
   * and scenes, the stage and globalUpdateIndex_; the saver then runs later on the pool and marks
   * the project saved against that starting index.
   */
  public synchronized TaskInterface buildSaveDataNewThread(SaveDataTargetI target, ThreadPool threads)
  {
    int updateIndex = projectDatabase_.getCurrentUpdateIndex();

    ProjectSaver saver = new ProjectSaver(getCurrentSprites(false), getCurrentScenesData(false), getPrimaryStage(),
                                          updateIndex, projectDatabase_, lastLocation_, target, globalUpdateIndex_, this);
    return threads.doTask(saver);
  }

  public void setLastLocationValue(String location)
  {
    lastLocation_ = location;
  }

  public String getLastLocationValue()
  {
    return lastLocation_;
  }

  /**
   * Imports each file, in order, as sprites on a pool thread, checking before each file whether
   * the task has been asked to stop.
   */
  private static final class SpriteImporter implements XRunnable
  {
    private final ImportWhatcherI watcher_;
    private final File[] importFiles_;
    private final GlitterProjectBundle project_;
    private final ApplicationHub hub_;

    public SpriteImporter(File[] importFiles, GlitterProjectBundle project, ImportWhatcherI watcher, ApplicationHub hub)
    {
      importFiles_ = importFiles;
      project_ = project;
      watcher_ = watcher;
      hub_ = hub;
    }

    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      for (File f: importFiles_)
      {
        callback.queryPleaseStop();

        importFile(f, callback);
      }
    }

    /**
     * Loads the .gtr file through the hub into a separate bundle, then clones its active sprites
     * into this project.
     */
    private final void doGlitterProject(File f, AlgorithmCallback callback)  throws AlgorithmHaltedException
    {
      GlitterProjectBundle imported = hub_.tempImportGlitterAppProject(f);

      project_.copySprites(imported, null);
    }

    /**
     * A file that fails to load as an image is reported by a stack trace and skipped; the other
     * files still import.
     */
    private final void doTryGeneralSprite(File f, String fileName, SimpleVector<GlitterImage> images, AlgorithmCallback callback)  throws AlgorithmHaltedException
    {
      try
      {
        GlitterImage image = GlitterImage.Util.buildImage(f, 2, false, hub_.getPathLexParser(), hub_.getPrefs().getDefaultCreateJITAccessSVGValue());
        images.add(image);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    private final void doScratch3Sprite(File f, AlgorithmCallback callback)
    {
      hub_.importS3SpritesInto(f, project_);
    }

    /**
     * The extension is matched in lower case, so "Cat.PNG" takes the general image path, while the
     * sprite keeps the file name "Cat.PNG".
     */
    private final void importFile(File f, AlgorithmCallback callback)  throws AlgorithmHaltedException
    {
      String fileName = f.getName().toLowerCase();

      // Filled only by the general image path, so .gtr and .sprite3 files never create a sprite
      // here.
      SimpleVector<GlitterImage> individualImages = new SimpleVector();

      if (fileName.endsWith(".gtr"))
      {
        doGlitterProject(f, callback);
      }
      else if (fileName.endsWith(".sprite3"))
      {
        doScratch3Sprite(f, callback);
      }
      else
      {
        doTryGeneralSprite(f, fileName, individualImages, callback);
      }

      // A new sprite is made only when an image was loaded.
      if (individualImages.isNotEmpty()) project_.createNewSprite(f.getName(), individualImages.copyInto(new GlitterImage[individualImages.size()]));
    }

  }

  /**
   * Reads each file as raw audio bytes on a pool thread and builds a sound node from it, checking
   * for a stop request before each file.
   */
  private static final class SoundImporter implements XRunnable
  {
    private final ImportWhatcherI watcher_;
    private final File[] importFiles_;
    private final GlitterProjectBundle project_;
    private final ApplicationHub hub_;

    public SoundImporter(File[] importFiles, GlitterProjectBundle project, ImportWhatcherI watcher, ApplicationHub hub)
    {
      importFiles_ = importFiles;
      project_ = project;
      watcher_ = watcher;
      hub_ = hub;
    }

    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      for (File f: importFiles_)
      {
        callback.queryPleaseStop();

        importFile(f, callback);
      }
    }

    private final void importFile(File f, AlgorithmCallback callback)   throws AlgorithmHaltedException
     {
       // The sound is named by the lower-cased file name, so "Boom.WAV" becomes "boom.wav", and
       // its variable name is derived from that.
       String fileName = f.getName().toLowerCase();

       try
       {
         byte[] fileData = IOTools.readBytes(f);

         // The file extension is stored with the bytes as the sample's format.
         GlitterBinarySample sample = new GlitterBinarySample(fileData, IOTools.getExtension(f));

         // The node is built with the project's base data and no reference to it is kept here.
         new GlitterSoundNode(fileName, GlitterUtils.convertFileNameToVariable(fileName), project_.getBaseData(), sample);
       }
       catch (IOException e)
       {
         SimpleLogger.le("Problems reading audio file", e);
         Debug.println(e);
       }
     }
  }

  /**
   * Writes a chosen set of sprites into a zip holding only a project block, sprite items and
   * images, without sounds, scenes, stage or actions; unlike ProjectSaver it does not run under
   * the database lock.
   */
  static final class SpriteExporter implements XRunnable
  {
    private final AppProjectData project_;
    private final PGSpriteData[] spritesToSave_;
    private final int[] spriteUpdateIndex_;
    private final SaveDataTargetI target_;

    public SpriteExporter(PGSpriteData[] spritesToSave, AppProjectData project, SaveDataTargetI target)
    {
      spritesToSave_ = spritesToSave;
      project_ = project;
      target_ = target;
      spriteUpdateIndex_ = new int[spritesToSave.length];
      // Each sprite's update index is captured when the export is requested, on the caller's
      // thread, and later passed to addToSaveFile.
      for (int i=spritesToSave.length-1; i>=0; i--) spriteUpdateIndex_[i] = spritesToSave[i].getGlitterHandlerPeer().getUpdateIndex();
    }

    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      AppProjectData projectData = project_;

      ImageOutputTracker imageTracker = new ImageOutputTracker();

      FileBucket bucket = new FileBucket();

      GFProjectInfoBuilderBase builderBase = new GFProjectInfoBuilderBase()
      {

      };

      FileBucket.ItemHandler images = bucket.addItem("image", "gimages");

      GFObjectTrackers objectTrackers = new GFObjectTrackers();

      PGSceneDetailsData currentSelectedScene = projectData.getCurrentSelectedScene();

      // Null when no scene is selected; ProjectSaver writes NOT_SET in that case instead.
      ShellGUIDRef ref = currentSelectedScene==null?null:currentSelectedScene.getUidValue().toRef();

      GFProjectBlockJSONBlock projectBlock = new GFProjectBlockJSONBlock(builderBase, "alpha", projectData.getIsAutoGenerateValue(), projectData.getIsAutoFlagValue(), projectData.getIsDarkModeValue(), ref, projectData.getProjectNameValue(), projectData.getProjectAuthorValue(),
                                                                         projectData.getStartintSceneUIDValue(), "", "APP");

      // The first sprite that fails ends the export with buildFailed and no zip is built.
      for (int index=0; index<spritesToSave_.length; index++)
      {
        boolean okay = spritesToSave_[index].getGlitterHandlerPeer().addToSaveFile(bucket, spriteUpdateIndex_[index], imageTracker, objectTrackers);

        if (!okay)
        {
          target_.buildFailed("Sprite build error");
          return;
        }
      }

      // Images are written once, after every sprite has added its images to the shared tracker.
      boolean okay = imageTracker.doSave(images);

      if (!okay)
      {
        target_.buildFailed("Image build error");
        return;
      }

      try
      {

        byte[] result = bucket.buildZipFile(new FileBucket.ProjectInfoBuilderI()
        {

          @Override
          public FileBucket.JSONBlockEntry[] getProjectBlocksToZip()
          {
            return new FileBucket.JSONBlockEntry[]{new FileBucket.JSONBlockEntry("project.json", projectBlock)};
          }
        });

        target_.fileBuilt(result);
      }
      catch (IOException e)
      {
        target_.buildFailed("Problem building zip file:"+e);
      }

    }
  }

  /**
   * Builds the full project zip on a pool thread from a snapshot taken at construction, then tells
   * the target and, if the target wrote it, marks the project saved.
   */
  static final class ProjectSaver implements XRunnable
  {
    private final PGSpriteData[] allSprites_;
    private final int[] spriteUpdateIndex_;

    private final int stageUpdateIndex_;
    private final GlitterStage stage_;

    private final SaveDataTargetI target_;
    private final PGSceneDetailsData[] allScenes_;
    private final int projectUpdateIndex_;
    private final ProjectAccessDatabase projectDatabase_;
    private final String lastLocation_;
    private final GlitterProjectBundle parent_;
    private final int saveStartGPUpdateIndex_;
    private final int numberOfSpritesInScenes_;
    private final int numberOfCostumes_;

    public ProjectSaver(PGSpriteData[] allSprites, PGSceneDetailsData[] allScenes, GlitterStage stage, int projectUpdateIndex,
                        ProjectAccessDatabase projectDatabase, String lastLocation, SaveDataTargetI target, int saveStartGPUpdateIndex,
                        GlitterProjectBundle parent)
    {
      allSprites_ = allSprites;
      allScenes_ = allScenes;

      int count = 0;
      for (PGSceneDetailsData d : allScenes)
      {
        count += d.getSpritesInSceneCount(false);
      }
      numberOfSpritesInScenes_ = count;

      int costumeCount = 0;
      for (PGSpriteData d : allSprites)
      {
        costumeCount += d.getCostumes().getCostumesCount(false);
      }
      costumeCount += stage.getBaseData().getCostumes().getCostumesCount(false);

      numberOfCostumes_ = costumeCount;

      lastLocation_ = lastLocation;
      stage_ = stage;
      projectUpdateIndex_ = projectUpdateIndex;
      projectDatabase_ = projectDatabase;
      target_ = target;
      saveStartGPUpdateIndex_ = saveStartGPUpdateIndex;
      parent_ = parent;

      final int spriteCount = allSprites.length;
      spriteUpdateIndex_ = new int[spriteCount];
      // Each sprite's update index, and the stage's just below, is captured when the save is
      // requested and passed to addToSaveFile during the save.
      for (int i=0; i<spriteCount; i++) spriteUpdateIndex_[i] = allSprites[i].getGlitterHandlerPeer().getUpdateIndex();
      stageUpdateIndex_ = stage.getUpdateIndex();
    }

    /**
     * Writes in this order: project block and app settings, sounds, synths, markers, exports,
     * sprites, scenes, stage, action script, images and then the zip; any failed object stops the
     * save with buildFailed.
     */
    private final void doSave(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      AppProjectData projectData = projectDatabase_.getAppProject();

      FileBucket bucket = new FileBucket();

      PGSceneDetailsData currentSelectedScene = projectData.getCurrentSelectedScene();

      GFProjectInfoBuilderBase builderBase = new GFProjectInfoBuilderBase()
      {
      };

      String lastLocationValue = lastLocation_;

      // Example: a blank location such as "  " trims to empty and is saved as "layout".
      if (lastLocationValue.trim().length()==0)
      {
        lastLocationValue = "layout";// Default Project layout type
      }

      ShellGUID currentSceneUID = currentSelectedScene!=null?currentSelectedScene.getUidValue():ShellGUID.NOT_SET;

      GFObjectTrackers objectTrackers = new GFObjectTrackers();

      GFProjectBlockJSONBlock projectBlock = new GFProjectBlockJSONBlock(builderBase, "alpha", projectData.getIsAutoGenerateValue(), projectData.getIsAutoFlagValue(), projectData.getIsDarkModeValue(), currentSceneUID.toRef(),projectData.getProjectNameValue(),projectData.getProjectAuthorValue(),
                                                                        projectData.getStartintSceneUIDValue(), lastLocationValue, "APP");

      GFAppProjectJSONBlock appSpecifics = projectBlock.getOrCreateAppProjectDetailsValue();

      // Each setting is read through a getter given a minimum and a maximum; the background size
      // uses the literal ranges 16 to 480 and 16 to 360.
      appSpecifics.setAll(projectData.getCauseErrorOnErrorVarValue(), projectData.getNewCostumePixelDensityBounded(GlitterConstants.MINIMUM_PIXEL_DENSITY,GlitterConstants.MAXIMUM_PIXEL_DENSITY), projectData.getNewBackdropPixelDensityBounded(GlitterConstants.MINIMUM_PIXEL_DENSITY,GlitterConstants.MAXIMUM_PIXEL_DENSITY),
                          projectData.getNewCostumeMaxWidthBounded(GlitterConstants.MINIMUM_FRAME_MAX_WIDTH,GlitterConstants.MAXIMUM_FRAME_MAX_WIDTH),projectData.getNewCostumeMaxHeightBounded(GlitterConstants.MINIMUM_FRAME_MAX_HEIGHT,GlitterConstants.MAXIMUM_FRAME_MAX_HEIGHT),
                          projectData.getNewBackgroundWidthBounded(16,480),projectData.getNewBackgroundHeightBounded(16,360),projectData.getTargetFPSBounded(GlitterConstants.MINIMUM_FPS,GlitterConstants.MAXIMUM_FPS),
                          projectData.getViewWidthBounded(GlitterConstants.MINIMUM_WIDTH,GlitterConstants.MAXIMUM_WIDTH),projectData.getViewHeightBounded(GlitterConstants.MINIMUM_HEIGHT,GlitterConstants.MAXIMUM_HEIGHT));

      PGSoundData[] sounds = projectData.getSounds(false);

      for (int index=0; index<sounds.length; index++)
      {
        PGSoundData sound = sounds[index];

        // Each sound gets its own "audio" item and is saved with its index in the active sound
        // list.
        FileBucket.ItemHandler soundBucket = bucket.addItem("audio", "gsounds");

        GlitterSoundNode peer = sound.getRelatedSoundNodePeer();

        if (peer!=null)
        {
          peer.doSave(appSpecifics, index, soundBucket);
        }
        else
        {
          // A sound with no peer only prints a stack trace and is left out; the save carries on.
          Thread.dumpStack();
        }
      }

      PGSynthData[] synths = projectData.getSynths(false);

      GFSynthListJSONBlock synthListBlock = null;

      // synths.json is added only when at least one active synth exists; otherwise synthListBlock
      // stays null and the zip holds only project.json.
      if (synths.length>0)
      {

        GFSynthBuilderBase synthBuilderBase = new GFSynthBuilderBase()
         {
         };

         synthListBlock = new GFSynthListJSONBlock(synthBuilderBase);

         for (PGSynthData synth: synths)
         {
           GFSynthDefJSONBlock synthsValue = synthListBlock.createSynthsValueX(synth.getSoundNameValue(), synth.getSoundVariableNameValue(),
                                                                                     synth.getSamplesPerSecondValue(), synth.getSampleLengthValue(), synth.getIsNormaliseValue(), synth.getIs16BitValue());

           AudioUtil.convertToJS(synth.getSynth(), synthsValue.getOrCreateBaseSoundValue());
         }

      }

      // The stage's active layout markers are saved as global markers in the app settings.
      PGLayoutMarkerData[] markers = projectData.getStage().getMarkers(false);

      for (PGLayoutMarkerData marker: markers)
      {
         appSpecifics.createGlobalLayoutMarkersValueX(marker.getIdValue(), marker.getVariableNameValue(),
                                                      marker.getColourValue(), marker.getXValue(), marker.getYValue());
      }

      // One image tracker is shared by every sprite and the stage, and its images are written only
      // after all of them have been added.
      ImageOutputTracker imageTracker = new ImageOutputTracker();

      FileBucket.ItemHandler images = bucket.addItem("image", "gimages");

      for (PGExportData export: projectData.getExports(false))
      {
        GFExportJSONBlock saveExport = new GFExportJSONBlock(builderBase, export.getNameValue(), export.getTypeValue());

        GlitterUtils.transferExportInfoForSave(export, saveExport, builderBase);

        projectBlock.addExportsValue(saveExport);
      }

      for (int index1=0; index1<spriteUpdateIndex_.length; index1++)
      {
        // All sprites, scenes and the stage are given the same objectTrackers.
        boolean okay = allSprites_[index1].getGlitterHandlerPeer().addToSaveFile(bucket, spriteUpdateIndex_[index1], imageTracker, objectTrackers);

        if (!okay)
        {
          target_.buildFailed("Sprite build error");
          return;
        }
      }

      for (int index=0; index<allScenes_.length; index++)
      {
        boolean okay = allScenes_[index].getGlitterHandlerPeer().addToSaveFile(bucket, objectTrackers);

        if (!okay)
        {
          target_.buildFailed("Scene build error");
          return;
        }

      }

      boolean okay = stage_.addToSaveFile(bucket, stageUpdateIndex_, imageTracker, objectTrackers);

      if (!okay)
      {
        target_.buildFailed("Stage build error");
        return;
      }

      FileBucket.ItemHandler item = bucket.addItem("actions", "primaryactions");

      // The primary action script is stored as plain text under "script" at index 0.
      item.addText("script", 0, projectData.getPrimaryActionSetScriptValue());

      okay = imageTracker.doSave(images);

      if (!okay)
      {
        target_.buildFailed("Image build error");
        return;
      }

      // synthListBlock is assigned after its declaration, so it is not effectively final and needs
      // this final copy to be read inside the anonymous class.
      final GFSynthListJSONBlock synthListBlockF = synthListBlock;

      final GFProjectBlockJSONBlock projectBlockF = projectBlock;

      try
      {

        byte[] result = bucket.buildZipFile(new FileBucket.ProjectInfoBuilderI()
        {

          @Override
          public FileBucket.JSONBlockEntry[] getProjectBlocksToZip()
          {
            return synthListBlockF!=null?new FileBucket.JSONBlockEntry[]{new FileBucket.JSONBlockEntry("project.json", projectBlockF),
                                                                         new FileBucket.JSONBlockEntry("synths.json", synthListBlockF)}:
                                            new FileBucket.JSONBlockEntry[]{new FileBucket.JSONBlockEntry("project.json", projectBlockF)};
          }
        });

        // The project is marked saved, with the index from the start of the save, only once the
        // target has written the zip bytes.
        if (target_.fileBuilt(result))
        {
          parent_.saveCompleted(saveStartGPUpdateIndex_);
        }
      }
      catch (IOException e)
      {
        // A zip failure is reported through buildFailed, and since saveCompleted is not called the
        // project still reads as unsaved.
        target_.buildFailed("Problem building zip file:"+e);
      }

    }

    @Override
    public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      // doSave runs through the database's locked action, tied to the update index read when the
      // save was requested.
      projectDatabase_.doActionOnRequiredUpdateWithLock(this::doSave, projectUpdateIndex_, callback);
    }
  }

  public void addProjectListener(GlitterProjectListener listener, boolean isWeakRef)
  {
    synchronized (eventKiosk_)
    {
      eventKiosk_.addListener(listener, isWeakRef);
    }
  }

  public void removeProjectListener(GlitterProjectListener listener)
  {
    synchronized (eventKiosk_)
    {
      eventKiosk_.removeListener(listener);
    }
  }

  /**
   * Imports pass null as the source.
   */
  private void spritesChanged(GlitterProjectEventSource source)
  {
    synchronized (eventKiosk_)
    {
      eventKiosk_.fireSpritesChanged(source);
    }
  }

  private void actionSetChanged(GlitterProjectEventSource source)
  {
    synchronized (eventKiosk_)
    {
      eventKiosk_.firePrimaryActionSetChanged(source);
    }
  }

  /**
   * Null unless the most recent compile succeeded.
   */
  public synchronized GAppBuild getLastBuildIfSuccessfulCompilation()
  {
    return lastBuildMaybeNull_;
  }

  public synchronized boolean isHasLastBuild()
  {
    if (lastBuildMaybeNull_!=null) return true;
    return false;
  }

  /**
   * Runs the stage, then sprites, then scenes through request, resolution and build passes; each
   * later pass runs only while errorTracker has no error, and the build is returned only if none
   * was recorded. A stop request inside any loop throws out of the method.
   */
  public synchronized GAppBuild doCompilationQuiet(ErrorTracker errorTracker, AlgorithmCallback callback) throws AlgorithmHaltedException
  {
    lastBuildMaybeNull_ = null;

    GInterestsBuild interestsBuild = new GInterestsBuild();

    InterestPointTracker interestTracker = interestsBuild.createTrackerAccess();

    CompilingWorkspaces workspaces = new CompilingWorkspaces();

    AppProjectData pd = projectData_;

    PGSceneDetailsData[] currentScenes = pd.getScenes(false);
    PGLayoutMarkerData[] currentMarkers = pd.getStage().getMarkers(false);

    final int numberOfUsedScenes = currentScenes.length;

    PGSpriteData[] currentSprites = pd.getSprites(false);

    final int numberOfUsedSprites = currentSprites.length;

    GFObjectTrackers objectTrackers = new GFObjectTrackers();

    // Without an action set build nothing is compiled and the user gets an error.
    if (actionSetBuild_==null)
    {
      errorTracker.addUserError("Action set not built", "Action set has failed to compile");
      return null;
    }

    PGSoundData[] currentSounds = pd.getSounds(false);
    PGSynthData[] currentSynths = pd.getSynths(false);

    StandardProjectEnvironment specificsEnvironment = new StandardProjectEnvironment(actionSetBuild_, currentSounds, currentSynths, new GlobalEnvironment(errorTracker), currentScenes,
                                                                                     currentMarkers, pd.getCauseErrorOnErrorVarValue());

    GeneralProjectEnvironment overallEnvironment = specificsEnvironment.getGeneralEnvironment();

      GJavaLexParser tokenParser = new GJavaLexParser();

      // The stage is requested first, and every sprite second, because scenes are compiled against
      // the stage compiling file and a bundle of all sprite files.
      GStageCompilingFile stageCompiling = getPrimaryStage().requestBuildCompiling(tokenParser, specificsEnvironment);

      GSpriteCompilingFile[] usedCompileFiles = new GSpriteCompilingFile[numberOfUsedSprites];
      GSpriteBuild[] builtSprites = new GSpriteBuild[numberOfUsedSprites];

      for (int i=0; i<numberOfUsedSprites; i++)
      {
        callback.queryPleaseStop();

        usedCompileFiles[i] = currentSprites[i].getGlitterHandlerPeer().requestBuildCompiling(tokenParser, specificsEnvironment);
      }

      GSceneCompiling[] usedCompileScenes = new GSceneCompiling[numberOfUsedScenes];
      GSpriteCompileBundle spriteBundle = new GSpriteCompileBundle(usedCompileFiles);

      GSceneBuild[] builtScenes = new GSceneBuild[numberOfUsedScenes];

      for (int i=0; i<numberOfUsedScenes; i++)
      {
        callback.queryPleaseStop();

        usedCompileScenes[i] = currentScenes[i].getGlitterHandlerPeer().requestBuildCompiling(stageCompiling, spriteBundle, errorTracker, specificsEnvironment);
      }

      // Runs after all scenes are requested and before resolution, so any errors it records stop
      // the resolution and build passes.
      specificsEnvironment.checkSceneAllocation();

      // Resolution also goes stage first, then sprites, then scenes, matching the order they were
      // requested.
      if (!errorTracker.isHadError()) stageCompiling.resolutionPass(specificsEnvironment);

      if (!errorTracker.isHadError())
      {
        for (int i=0; i<numberOfUsedSprites; i++)
        {
          callback.queryPleaseStop();

          usedCompileFiles[i].resolutionPass(specificsEnvironment);
        }

        for (int i=0; i<numberOfUsedScenes; i++)
        {
          callback.queryPleaseStop();

          usedCompileScenes[i].resolutionPass(specificsEnvironment);
        }
      }

      // Set up even when errors were found, since it only needs message names and counts from the
      // environment; the build passes that use the tracker come after.
      String[] orderedMessageNames = overallEnvironment.getOrderedMessageNames();

      interestTracker.setupBeforeBuild(orderedMessageNames, overallEnvironment.getObjectCount(), specificsEnvironment.getSpriteCount(),
                                       overallEnvironment.getTotalNumberOfUniqueVariables(), overallEnvironment.getTotalNumberOfUniqueFunctions());

      GStageBuild builtStage = null;

      if (!errorTracker.isHadError())
      {
        builtStage = stageCompiling.buildStage(interestTracker);

        for (int i=0; i<numberOfUsedSprites; i++)
        {
          callback.queryPleaseStop();

          builtSprites[i] = usedCompileFiles[i].buildSprite(interestTracker, workspaces);
        }

        for (int i=0; i<numberOfUsedScenes; i++)
        {
          callback.queryPleaseStop();

          builtScenes[i] = usedCompileScenes[i].buildScene(stageCompiling, interestTracker);
        }
      }

      // Any error from any pass ends here with null, leaving lastBuildMaybeNull_ null as set at
      // the start.
      if (errorTracker.isHadError()) return null;

      ShellGUIDRef initialSceneID = projectData_.getStartintSceneUIDValue();

      String projectTitle = projectData_.getProjectNameValue();
      String projectAuthor = projectData_.getProjectAuthorValue();

      GSoundBuild[] usedSounds = specificsEnvironment.getOrderedUsedSounds();

      final int numberOfSceneSprites = specificsEnvironment.getTotalNumberOfSceneSprites();

      // The new build is stored before it is returned, so getLastBuildIfSuccessfulCompilation and
      // exportToScratch2 see it.
      lastBuildMaybeNull_ = new GAppBuild(overallEnvironment.getObjectCount(), builtStage, builtSprites, usedSounds, overallEnvironment.getNumberOfMessages(), builtScenes, numberOfSceneSprites, initialSceneID, interestsBuild,
                                    projectTitle, projectAuthor, projectData_.getViewWidthBounded(GlitterConstants.MINIMUM_WIDTH,GlitterConstants.MAXIMUM_WIDTH), projectData_.getViewHeightBounded(GlitterConstants.MINIMUM_HEIGHT,GlitterConstants.MAXIMUM_HEIGHT), projectData_.getTargetFPSValue());

    return lastBuildMaybeNull_;
  }

  /**
   * Exports the last successful build; with none, only a debug line is printed and the caller is
   * not told.
   */
  public void exportToScratch2(File scratchFile, PrefsData glitterPrefs, AlgorithmCallback callback) throws IOException, AlgorithmHaltedException
  {
    GAppBuild lastBuild = lastBuildMaybeNull_;

    if (lastBuild!=null)
    {
      lastBuild.doExportScratch2(scratchFile, SimpleLogger.l_, glitterPrefs, callback);
    }
    else
    {
      Debug.println("NO BUILD!");
    }

  }

  /**
   * Tracking is off for the whole import and no nudge follows, so loading a Scratch 2 project
   * leaves isSaved as it was; a null importer ends the call after a message.
   */
  public void importFromScratch2(File scratchFile, SimpleLogger logger) throws IOException
  {
    trackUpdates_ = false;
    try
    {
      Scratch2Importer importer = Scratch2Importer.createScratch2ImportQuiet(scratchFile, logger);

      if (importer==null)
      {
        Debug.println("IMPORTING FAILED!");
        return;
      }

      importer.createGlitterData(new GlitterDataBuilder()
                             {
                               public GlitterImage createGlitterBitmapLayer(byte[] imageData, String format, int pixelResolution)
                               {
                                 // The bitmap bytes are decoded into a JavaFX image and also kept
                                 // raw with their format; the layer is named after the Scratch
                                 // file.
                                 Image fxImage = new Image(new ByteArrayInputStream(imageData));

                                 return new GlitterBitmap(scratchFile.getName(), fxImage, pixelResolution, imageData, format);
                               }

                               @Override
                               public GlitterImage createGlitterSVGLayer(String svgText, int pixelResolution)
                               {
                                 boolean useScratch2Hacks = true;

                                 // A resolution other than 1 only prints a stack trace; the SVG
                                 // layer is still built.
                                 if (pixelResolution!=1)
                                 {
                                   Thread.dumpStack();
                                 }

                                 return new GlitterSVG(scratchFile.getName(), svgText, true, pathLexParser_, createJITAccessSVG_);
                               }
                             }, this);

      // Listeners are told of the new sprites with a null source.
      spritesChanged(null);
    }
    finally
    {
      trackUpdates_ = true;
    }
  }

  /**
   * Like the Scratch 2 import, but the importer writes straight into this bundle and its data, and
   * its errors are handed to the hub after listeners are told.
   */
  public void importFromScratch3(File scratchFile, S3ImportSettings importSettings, SimpleLogger logger, ApplicationHub hub) throws IOException
  {
    trackUpdates_ = false;
    try
    {
      Scratch3Importer importer = Scratch3Importer.createScratch3ImportQuiet(scratchFile, pathLexParser_, importSettings, logger);

      if (importer==null)
      {
        logger.log("IMPORTING FAILED!");
        return;
      }

      importer.createGlitterData(this, projectData_);

      spritesChanged(null);

      importer.transferErrors(hub);
    }
    finally
    {
      trackUpdates_ = true;
    }
  }

  public void importSpritesFromScratch3Sprite(File scratchFile, S3ImportSettings importSettings, SimpleLogger logger, ApplicationHub hub) throws IOException
  {
    trackUpdates_ = false;
    try
    {
      Scratch3Importer importer = Scratch3Importer.createScratch3SpriteImportQuiet(scratchFile, pathLexParser_, importSettings, logger);

      if (importer==null)
      {
        logger.log("IMPORTING FAILED!");
        return;
      }

      importer.createGlitterData(this, projectData_);

      // Unlike the whole-project imports, tracking is turned back on and nudged once here, so
      // adding sprites from a .sprite3 file counts as one unsaved change.
      trackUpdates_ = true;
      nudgeGlobalUpdateIndex();

      spritesChanged(null);

      importer.transferErrors(hub);
    }
    finally
    {
      trackUpdates_ = true;
    }
  }

  /**
   * Compiles the stored action script with a fresh error tracker; on success the new build
   * replaces actionSetBuild_, listeners are told and an event fires, and on failure the previous
   * build stays while the errors are logged and shown in a popup.
   */
  public void compileActions(SimpleLogger logger, ApplicationHub hub, boolean showPopupForSuccess)
  {
    String triggerListFile = projectData_.getPrimaryActionSetScriptValue();

    ActionListCompile compiler = new ActionListCompile(triggerListFile, "Project action list", this);

    BasicErrorTracker errorTracker = new BasicErrorTracker();

    CompiledActionBlock[] build = compiler.requestBuildCompilingQuiet(new GJavaLexParser(), errorTracker);

    if (!errorTracker.isHadError())
    {
      setActionSetBuild(new GlitterActionSetBuild(build), this);

      if (showPopupForSuccess) hub.generalPopupMessage("Actions ("+projectData_.getProjectNameValue()+") compiled");

      projectData_.fireActionsCompiledExternalEvent(null);
    }
    else
    {
      logger.logError("Problems compiling action scripts");
      logger.logError(errorTracker.outputAllToString());
      hub.errorPopupMessage("Failed to compile actions ("+projectData_.getProjectNameValue()+")");
    }
  }

  /**
   * Loads a project from an already read bucket and project block: items first, then the last
   * location, then the project data, optional synths and lastly the action compile, which needs
   * the loaded script.
   */
  public void importFromSaveData(FileBucket bucket, GFProjectBlockJSONBlock projectBlock, GFSynthListJSONBlock synthsBlockOrNull, SimpleLogger logger, ApplicationHub hub) throws IOException
  {
    trackUpdates_ = false;
    try
    {
      ImportProcessor ip = new ImportProcessor(bucket, projectBlock);

      bucket.processData(ip);

      lastLocation_ = ip.getLastLocationValue();

      ip.addToProject(projectData_, pathLexParser_);

      if (synthsBlockOrNull!=null)
      {
        doConvertSynths(synthsBlockOrNull, projectData_);
      }

      compileActions(logger, hub, false);
    }
    finally
    {
      trackUpdates_ = true;
    }
  }

  /**
   * A zip with no synths.json adds no synths; otherwise the entry is parsed into a default synth
   * list block and converted.
   */
  private static final void doImportSynths(ZipFile zf, AppProjectData projectData) throws IOException
  {
    ZipEntry synthBlockEntry = zf.getEntry("synths.json");

    Debug.println(new Object[]{"READING SYNTHS:", synthBlockEntry});

    if (synthBlockEntry!=null)
    {
      JSONReader synthParser = new JSONReader("synths.json");

      String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(synthBlockEntry)), true);

      GFSynthListJSONBlock synthsBlock = GFSynthListJSONBlock.createDefault(new GFSynthBuilderBase() {});

      synthParser.buildObject(synthsBlock, jsonText);

      doConvertSynths(synthsBlock, projectData);
    }

  }

  /**
   * Constructs one synth node per definition with the project data; no reference is kept here.
   */
  private static final void doConvertSynths(GFSynthListJSONBlock synthsBlock, AppProjectData projectData)
  {
    GFSynthDefJSONBlock[] inputBlocks = synthsBlock.getSynthsValueNotNull();

    for (GFSynthDefJSONBlock b:inputBlocks)
    {
      GlitterSynthNode synth = new GlitterSynthNode(b, projectData);
    }

  }

  /**
   * The zip is opened before the try, so an open failure throws with tracking untouched; after
   * that the finally block always restores tracking and closes the zip, including when
   * project.json is missing.
   */
  public void importFromSaveData(File scratchFile, SimpleLogger logger, ApplicationHub hub) throws IOException
  {
    FileBucket bucket = new FileBucket();

    ZipFile zf = new ZipFile(scratchFile);

    ZipEntry projectBlockEntry = zf.getEntry("project.json");

    trackUpdates_ = false;

    try
    {
      if (projectBlockEntry==null) throw new IOException("Missing project block");

      JSONReader parser = new JSONReader("project.json");

      GFProjectBlockJSONBlock projectBlock = GFProjectBlockJSONBlock.createDefault(new GFProjectInfoBuilderBase() {});

      String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(projectBlockEntry)), true);

      // project.json is parsed into a default block before the zip is loaded into the bucket,
      // because ImportProcessor needs both.
      parser.buildObject(projectBlock, jsonText);

      bucket.importFromZipFile(zf);

      ImportProcessor ip = new ImportProcessor(bucket, projectBlock);

      bucket.processData(ip);

      lastLocation_ = ip.getLastLocationValue();

      ip.addToProject(projectData_, pathLexParser_);

      // Synths are read from the still open zip, which is why it is closed only in the finally
      // block.
      doImportSynths(zf, projectData_);

      compileActions(logger, hub, false);
    }
    finally
    {
      trackUpdates_ = true;
      zf.close();
    }
  }

  public boolean isAutoGenerate()
  {
    return projectData_.getIsAutoGenerateValue();
  }

  public boolean isAutoFlag()
  {
    return projectData_.getIsAutoFlagValue();
  }

  public String getSessionUID()
  {
    return projectSessionUID_;
  }

  /**
   * Read through the database's app project, not the cached projectData_ field.
   */
  public synchronized String getActionSetScript()
  {
    return projectDatabase_.getAppProject().getPrimaryActionSetScriptValue();
  }

  public synchronized void setActionSetScript(String text)
  {
    // The action editor writes its text back on each save and compile, into the project it last
    // showed; the same text again is no change, as a commit would count it as one.
    if (text.equals(getActionSetScript())) return;
    projectDatabase_.getAppProject().setPrimaryActionSetScriptValue(text).commit();
  }

  public synchronized GlitterActionSetBuild getCurrentActionSetBuild()
  {
    return actionSetBuild_;
  }

  /**
   * Holds both this bundle's lock and the kiosk's while storing the build and firing the change
   * with the given source.
   */
  public synchronized void setActionSetBuild(GlitterActionSetBuild build, GlitterProjectEventSource source)
  {
    actionSetBuild_ = build;

    synchronized (eventKiosk_)
    {
      eventKiosk_.firePrimaryActionSetChanged(source);
    }
  }

  /**
   * Only active sprites of the source project are cloned; the callback is not used.
   */
  private final void copySprites(GlitterProjectBundle source, AlgorithmCallback callback) throws AlgorithmHaltedException
  {
    for (PGSpriteData sourceSprite: source.projectData_.getSprites(false))
    {
      sourceSprite.getGlitterHandlerPeer().cloneInNewProject(projectData_);
    }
  }

  /**
   * Two passes: variable names over all active sprites first, then display names, so a variable
   * name match wins. Example: sprite A shown as "hero" and sprite B with variable "hero" gives B.
   * spriteID must not be null, since equals is called on it.
   */
  public PGSpriteData getSpriteDataByID(String spriteID)
  {
    PGSpriteData[] sprites = projectData_.getSprites(false);

    for (PGSpriteData sprite: sprites)
    {
      if (spriteID.equals(sprite.getSpriteVariableNameValue())) return sprite;
    }

    for (PGSpriteData sprite: sprites)
    {
      if (spriteID.equals(sprite.getSpriteBaseNameValue())) return sprite;
    }

    return null;
  }

  /**
   * Same two-pass lookup as for sprites, over active scenes: variable names first, then display
   * names.
   */
  public PGSceneDetailsData getSceneDataByID(String sceneID)
  {
    PGSceneDetailsData[] scenes = projectData_.getScenes(false);

    for (PGSceneDetailsData scene: scenes)
    {
      if (sceneID.equals(scene.getSceneVariableNameValue())) return scene;
    }

    for (PGSceneDetailsData scene: scenes)
    {
      if (sceneID.equals(scene.getSceneNameValue())) return scene;
    }

    return null;
  }

  public SearchResult[] getFindInProject(String searchString, boolean ignoreCase)
  {
    SimpleVector<SearchResult> markStore = new SimpleVector<SearchResult>();

    getFindInProject(searchString, ignoreCase, markStore);

    return markStore.copyInto(new SearchResult[markStore.size()]);
  }

  /**
   * Results are added to resultStore from the stage first and then from each active sprite in
   * order.
   */
  public void getFindInProject(String searchString, boolean ignoreCase, SimpleVector<SearchResult> resultStore)
  {
    PGSpriteData[] sprites = projectData_.getSprites(false);

    GlitterStage projectStage = projectData_.getStage().getGlitterHandlerPeer();

    projectStage.getFindInProjectTo(searchString, ignoreCase, resultStore);

    for (PGSpriteData sprite: sprites)
    {
      sprite.getGlitterHandlerPeer().getFindInProjectTo(searchString, ignoreCase, resultStore);
    }
  }

  /**
   * The exporter is built here on the caller's thread, capturing the sprites' update indexes,
   * before it runs on the pool.
   */
  public TaskInterface requestSpriteExport(PGSpriteData[] sprites, SaveDataTargetI target, ThreadPool threads)
  {
    SpriteExporter exporter = new SpriteExporter(sprites, projectData_, target);

    return threads.doTask(exporter);
  }

  public TaskInterface requestSoundExport(PGSoundData[] sounds, PGSynthData[] synths, SaveDataTargetI target, ThreadPool threads)
  {
    throw Debug.finishMeMarker();
  }

  public TaskInterface requestSpriteImport(File[] files, ImportWhatcherI importWatcher, ThreadPool threads, ApplicationHub hub)
  {
    SpriteImporter importer = new SpriteImporter(files, this, importWatcher, hub);

    return threads.doTask(importer);
  }

  public TaskInterface requestSoundImport(File[] files, ImportWhatcherI importWatcher, ThreadPool threads, ApplicationHub hub)
  {
    SoundImporter importer = new SoundImporter(files, this, importWatcher, hub);

    return threads.doTask(importer);
  }

  public ShellGUID createUID()
  {
    return uidBuilder_.nextUID();
  }

  public GUIDBuilder getUIDBuilder()
  {
    return uidBuilder_;
  }

  public void registerUID(ShellGUID currentUID)
  {
    uidBuilder_.registerUID(currentUID);
  }

  /**
   * Example: a NOT_SET UID is replaced by a fresh one from createUID; any set UID is returned
   * unchanged.
   */
  public ShellGUID checkUID(ShellGUID uid)
  {
    if (uid.isNotSet())
    {
      return createUID();
    }
    else
    {
      return uid;
    }
  }

  /**
   * Named "Synth N", with N the synth count including inactive ones; the variable name comes from
   * the sprite naming helper.
   */
  public GlitterSynthNode createNewSynth()
  {
    String baseName = "Synth "+projectData_.getSynthsCount(true);

    return new GlitterSynthNode(baseName, getUniqueSpriteVariableName(baseName), projectData_);
  }
}
