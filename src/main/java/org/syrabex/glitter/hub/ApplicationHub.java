/*
 * Coordinates the whole editor session: it owns the preferences database with autosave and backup,
 * the list of open projects of all three kinds, a thread pool with its scheduler, and a kiosk that
 * sends system events to listeners, always with this hub as their source. The constructor reads
 * the preferences, then queues background tasks that fill the legacy sprite and backdrop library,
 * parse the command info, collect font families and build the C64 compiler. Projects enter through
 * the import and create methods, which register them under the projects_ lock and then fire an
 * added event. Saves go through the project's own startSave, with a callback here that writes the
 * bytes. Compiles are refused while a compile pane is open, and every outcome is sent to listeners
 * as a compile-finished event.
 */
package org.syrabex.glitter.hub;

import flappy.walnut.base.FlappyDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.text.Font;

import onion.base.OFileChooser;
import onion.fx.FXBorderPane;
import onion.fx.FXStage;
import onion.fx.OFontFamilySourceI;
import onion.fx.OFontFamilyUserI;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.gui.tool.FixedImageAccess;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.mpu.BPMPUProject;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.SimpleAppError;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.global.origin.StandardOriginTypes;
import org.syrabex.glitter.gui.compile.CompileMainPane;
import org.syrabex.glitter.internalrunner.WindowRunnerBP;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.mpuproject.MPUGlitterProjectBundle;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.SaveDataTargetI;
import org.syrabex.glitter.s2general.Scratch2JSONBuilderBaseImpl;
import org.syrabex.glitter.s2general.Scratch2Util;
import org.syrabex.glitter.s3import.S3ImportSettings;
import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.util.ImageDensityBundle;
import org.syrabex.glitter.walnut.codeinfo.base.CommandInfoReaderDatabase;
import org.syrabex.glitter.walnut.event.event.GlitterSystemKiosk;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2LibraryEntryJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFProjectBlockJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSynthListJSONBlock;
import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.glitter.walnut.json.project.support.GFSynthBuilderBase;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.prefs.base.RecentData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.main.ZenrorenParserX;
import org.syrabex.output.base.ShellDirectWriter;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.FailedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.FileReadAccess;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.io.ResourceLoaderI;
import org.syrabex.solar.io.StringFileReadAccess;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.thread.FutureObject;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.UpdateTracker;
import org.syrabex.walnutx.runtime.util.NullTracker;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.NeoDataReader;
import shell.simple.reader.JSONReader;
import shell.simple.reader.SimpleReader;

/**
 * The hub passes itself as the event source to every kiosk fire call, and serves font families to
 * controls through requestFontFamilies.
 */
public class ApplicationHub implements GlitterSystemEventSource, OFontFamilySourceI {
	
	/**
	 * Stays null until the first getFlappyPrefs call; after that the same instance is returned
	 * every time, even when its first read failed.
	 */
	private FlappyDatabase builtFlappyDatabaseOrNull_ = null;
	
    private final GlitterSystemKiosk systemKiosk_;
    /**
     * Autosaves with a backup file, and is also written out in full by doClose just before the
     * process exits.
     */
    private final PreferencesAccessDatabase prefDatabase_;
    private final SimpleLogger logger_ = SimpleLogger.SYSTEM_OUT_LOGGER;
    private final File preferencesFile_;
    /**
     * Holds every open project, whatever its kind. Its monitor also guards appProjects_: both
     * lists are changed and copied only inside synchronized(projects_) blocks.
     */
    private final SimpleVector<ProjectInstanceI> projects_ = new SimpleVector<>();
    /**
     * Holds only the app projects, which are also in projects_. C64 and MPU projects are added to
     * projects_ alone.
     */
    private final SimpleVector<AppProjectInstance> appProjects_ = new SimpleVector<>();
    private final ThreadPool threads_;
    private final TaskScheduler scheduler_;
    
    /**
     * Stays null until FontFamiliesLoader calls setFontFamilies. Both reads and writes happen
     * inside fontLock_, and getFontFamilies waits on that same monitor.
     */
    private String[] fontFamilies_;
    private final Object fontLock_ = new Object();
    
    /**
     * Non-null while a full compile pane is open. The doCompile*FX methods set it when they build
     * the pane, and only the pane's buildClosedFX callback sets it back to null. While it is set,
     * full and quick compile requests and doLastBuildRunInternal do nothing.
     */
    private CompileMainPane currentCompilePane_;
    
    /**
     * Filled by LibraryLoader on a pool thread, one entry at a time, and read by the two
     * build*LibraryInfo methods.
     */
    private final SimpleVector<LegacyLibrarySprite> legacyLibrarySprites_ = new SimpleVector<>();
    private final SimpleVector<LegacyLibraryBackground> legacyLibraryBackgrounds_ = new SimpleVector<>();
    
    private final SVGPathLexParser pathLexParser_;
    /**
     * An empty array means there were no errors. isHasAppCompileErrors treats a null here the same
     * way.
     */
    private SimpleAppError[] lastComipleAppErrors_ = new SimpleAppError[0];
    
    private MessagePopupHandlerI popupHandler_;
	private final File homeFolder_;
    
	
	/**
	 * The pool and scheduler are created first because the preferences database is handed
	 * scheduler_ for its autosave. The preferences are read before the library loader starts
	 * because the media folder path comes from them. The four tasks queued at the end run
	 * alongside the caller, so their results (library entries, command info, font families, C64
	 * compiler) show up later.
	 */
	public ApplicationHub(File homeFolder, String preferencesFileNameX, String commandInfoText, MessagePopupHandlerI popupHandler) {
		homeFolder_ = homeFolder;
		systemKiosk_ = new GlitterSystemKiosk();
		spriteSheetData_ = new SpriteSheetData();
		popupHandler_ = popupHandler;
		threads_ = new ThreadPool();
		scheduler_ = new TaskScheduler(threads_);
		pathLexParser_ = new SVGPathLexParser();
		guavaLexParser_ = new GJavaLexParser();
		
        File preferencesFile = preferencesFile_ = new File(homeFolder, preferencesFileNameX);
        // The backup sits beside the prefs file with ".bak" appended: "x.prefs" gives
        // "x.prefs.bak". The default prefs below are written only when neither file exists.
        File backupPrefsFile = new File(homeFolder, preferencesFileNameX+".bak");
        prefDatabase_ = PreferencesAccessDatabase.createWithAutoSaveAndBackup(
        		SimpleASNLikeWriter.INSTANCE,
        		10000,
        		preferencesFile_,
        		backupPrefsFile,
        		scheduler_);
        prefDatabase_.getPrefs();
        // First run: write the default prefs, as the reader takes no file without a block
        if (!this.preferencesFile_.exists() && ! backupPrefsFile.exists()) {
        	try {
				// A failure here is only printed. readPreferences below still runs and then takes
				// its own error path.
				prefDatabase_.forceWriteDatabaseToFile(preferencesFile_);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }

	    // On a fresh home folder this reads back the defaults that were just written.
	    this.readPreferences(preferencesFile, backupPrefsFile, preferencesFileNameX);

        try {
        	// If the folder cannot be created, the IOException skips the loader task, and both
        	// library lists stay empty for the whole session.
        	FileLocator libraryFolder = FileLocatorUtils.getDirectoryBased(prefDatabase_.getPrefs().getLegacyScratchMediaFolderValue());
        	libraryFolder.ensureDirectoryExists();
			threads_.doTask(new LibraryLoader(this, libraryFolder));
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // getCommandInfo hands out the FutureObject at once; it receives the parsed database only
        // when this task finishes.
        threads_.doTask(new CommandInfoParserThread(commandInfoText, this));
		
		threads_.doTask(new FontFamiliesLoader(this));
		
		// getCompiler is synchronized on the hub, so while this task builds the compiler, every
		// other synchronized hub method waits on that monitor.
		threads_.doTask((c) -> {getC64Compiler();});
	}
	
	/**
	 * Replacing the handler takes effect for the next popup. A null handler makes the three popup
	 * helpers below throw NullPointerException.
	 */
	public void setMessagePopupHandler(MessagePopupHandlerI popupHandler) {
		this.popupHandler_ = popupHandler;
	}
	public void generalPopupMessage(String message) {
		popupHandler_.newGeneralMessage(message);
	}
	public void graphicsPopupMessage(String message) {
		popupHandler_.newGraphicsMessage(message);
	}
	public void errorPopupMessage(String message) {
		popupHandler_.errorMessage(message);
	}
	
	/**
	 * Each project appends its matches to one shared vector while projects_ is locked, so results
	 * come grouped in project order. With no projects open, the result is an empty array.
	 */
	public SearchResult[] getFindInProject(String searchString, boolean ignoreCase) {
		SimpleVector<SearchResult> resultStore = new SimpleVector<SearchResult>();
		synchronized(projects_) {
			for (ProjectInstanceI p : projects_) {
				p.getFindInProject(searchString, ignoreCase, resultStore);
			}
		}
		return resultStore.copyInto(new SearchResult[resultStore.size()]);
	}
	
	/**
	 * Given a value at most once, by CommandInfoParserThread. If that parse throws IOException, it
	 * never receives a value.
	 */
	private final FutureObject<CommandInfoReaderDatabase> commandInfoDatabase_ = new FutureObject<>();
	/**
	 * Both stay null until a createCompiler user gets buildComplete. They are read and written
	 * only inside the synchronized getters and their callbacks.
	 */
	private JProjectBuild builtC64Compiler_;
	private JProjectBuild builtMPUCompiler_;
	private final SpriteSheetData spriteSheetData_;
	private final GJavaLexParser guavaLexParser_;
	
	public FutureObject<CommandInfoReaderDatabase> getCommandInfo() {
		return commandInfoDatabase_;
	}
	
	/**
	 * Parses the command info text held in memory, through a StringFileReadAccess, instead of
	 * reading a file. Errors found by the reader are only printed. The database is published
	 * either way, so consumers may receive one that was filled only in part.
	 */
	private static final class CommandInfoParserThread implements XRunnable {

		private final String commandInfoText_;
		private final ApplicationHub parent_;
		
		public CommandInfoParserThread(String commandInfoText, ApplicationHub parent) {
			commandInfoText_ = commandInfoText;
			parent_ = parent;
		}
		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			ShellDirectWriter writer = SimpleASNLikeWriter.INSTANCE;
	        UpdateTracker tracker = NullTracker.INSTANCE;
			CommandInfoReaderDatabase database = new CommandInfoReaderDatabase(writer, tracker);
			BasicErrorTracker errorTracker = new BasicErrorTracker();
			
			NeoDataReader reader = new SimpleReader("Command Info", errorTracker);
			FileReadAccess file = new StringFileReadAccess(commandInfoText_);
			
			try {
				database.readDatabase(reader, file);
				if (errorTracker.isHasHadErrors()) {
					Debug.println("******************");
					Debug.println("ERRORS COMMAND INFO:", errorTracker.outputAllToString());
				} else {
					Debug.println("NO ERRORS COMMAND INFO:", errorTracker.outputAllToString());
				}
				// Reached after both the error and the clean branch, so errors do not hold back
				// publication. Only an IOException leaves the future without a value.
				parent_.commandInfoDatabase_.setValue(database);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Both a null array and a zero-length array count as no errors.
	 */
	public boolean isHasAppCompileErrors() {
		if (lastComipleAppErrors_ == null || lastComipleAppErrors_.length <= 0) {
			return false;
		}
		return true;
	}
	public SimpleAppError[] getLastAppCompileErrors() {
		return lastComipleAppErrors_;
	}
	/**
	 * Goes through the setter instead of assigning the field, so listeners still get the
	 * errors-changed event.
	 */
	public void clearLastAppCompileErrors() {
		this.setLastAppCompileErrors(new SimpleAppError[0]);
	}
	/**
	 * Fires the errors-changed event on every call, even when the new array holds the same errors
	 * as the old one.
	 */
	public void setLastAppCompileErrors(SimpleAppError[] errors) {
		lastComipleAppErrors_ = errors;
		systemKiosk_.fireCompileAppErrorsChanged(this);
	}
	
	/**
	 * The count is read once, so sprites the loader appends during the loop are not visited.
	 * queryPleaseStop runs before each sprite, which lets the callback end the loop with
	 * AlgorithmHaltedException. Each sprite receives its index and the total, for example 3 of 30,
	 * so the user can show progress.
	 */
	public void buildSpriteLibraryInfo(double requestedPreviewWidth, double requestedPreviewHeight, LibrarySpriteUser user, AlgorithmCallback callback) throws AlgorithmHaltedException {
		int spriteCount = legacyLibrarySprites_.size();
		for (int i = 0; i < spriteCount; i++) {
			LegacyLibrarySprite s = legacyLibrarySprites_.get(i);
			callback.queryPleaseStop();
			s.buildLibraryInfoSingle(requestedPreviewWidth, requestedPreviewHeight, i, spriteCount, user);
		}
	}
	
	/**
	 * There is no stop check here. Backdrops whose preview comes back null, which are the SVG
	 * files, never reach the user.
	 */
	public void buildBackgroundLibraryInfo(double requestedPreviewWidth, double requestedPreviewHeight, LibraryBackgroundUser user) {
		for ( LegacyLibraryBackground b : legacyLibraryBackgrounds_) {
			b.buildLibraryInfo(requestedPreviewWidth, requestedPreviewHeight, user);
		}
	}
	
	public SVGPathLexParser getPathLexParser() {
		return pathLexParser_;
	}
	
	/**
	 * Asks listeners to push pending edits into the project data. saveProjectFX calls it before
	 * startSave so that the saved bytes include those edits.
	 */
	final void requestFullUpdateFX() {
		systemKiosk_.fireRequestUpdateDataFX(this);
	}

	/**
	 * One backdrop from the legacy library. The bitmap preview is cached after its first
	 * successful load. SVG files get no preview, and requestImportQuiet returns null for them.
	 */
	private static final class LegacyLibraryBackground implements ImageImporter {
		private final String[] tags_;
		private final String backgroundName_;
		private final FileLocator mediaFolder_;
		private final String backgroundFileName_;
		private Image builtPreview_;
		private final int pixelDensity_;
		
		public LegacyLibraryBackground(String backgroundName, String[] tags, int pixelDensity, FileLocator mediaFolder, String backgroundImageFileName) {
			backgroundName_ = backgroundName;
			tags_ = tags;
			pixelDensity_ = pixelDensity;
			mediaFolder_ = mediaFolder;
			backgroundFileName_ = backgroundImageFileName;
		}

		public void buildLibraryInfo(double requestedPreviewWidth, double requestedPreviewHeight, LibraryBackgroundUser user) {
			Node preview = generateFXPreview(requestedPreviewWidth, requestedPreviewHeight, true);
			if (preview != null) {
				user.addLibraryBackground(backgroundName_, tags_, pixelDensity_, preview, this);
			}
		}
		
		/**
		 * A cached image comes back in a new ImageView on each call, because a JavaFX Node can sit
		 * under only one parent. The first size that loads wins, and later calls reuse it at any
		 * requested size. An IOException returns a label and caches nothing, so the next call
		 * tries again.
		 */
		public Node generateFXPreview(double requestedPreviewWidth, double requestedPreviewHeight, boolean returnNullIfNotBitamp) {
			if (builtPreview_ != null) {
				return new ImageView(builtPreview_);
			}
			
			String fileName = backgroundFileName_;
			
			// The check is on the lowercased name and has no dot, so "A.SVG" and also a name like
			// "xsvg" take the SVG branch.
			if (fileName.toLowerCase().endsWith("svg")) {
				return (returnNullIfNotBitamp) ? null : new Label("SVG");
			}
			
			try {
				InputStream inputStream = mediaFolder_.getInputStream(fileName);
				// With preserveRatio and smooth set, the image is scaled to fit inside the
				// requested box. For example, a 480x360 file in a 100x100 box loads as 100x75.
				Image base = new Image(inputStream, requestedPreviewWidth, requestedPreviewHeight, true, true);
				builtPreview_ = base;
				return new ImageView(base);
			} catch (IOException e) {
				return new Label("IO error");
			}
		}
		@Override
		public ImageDensityBundle requestImportQuiet(int userPixelDensity) throws IOException {
			String fileName = backgroundFileName_;
			if (fileName.toLowerCase().endsWith("svg")) {
				return null;
			}
			
			InputStream inputStream = mediaFolder_.getInputStream(fileName);
			try {
				Image base = new Image(inputStream);
				return new ImageDensityBundle(
						backgroundName_,
						base, (int)(base.getWidth() / (2  * pixelDensity_)), (int)(base.getHeight() / (2  * pixelDensity_)),
						StandardOriginTypes.CENTER, pixelDensity_);
			} finally {
				// The stream is closed even when building the Image or the bundle throws.
				inputStream.close();
			}
		}
	}
	
	/**
	 * One sprite from the legacy library, together with its parsed sprite JSON. Importing hands
	 * that block and its folder to the target project. The preview comes from the sprite's current
	 * costume.
	 */
	private static final class LegacyLibrarySprite implements MediaImporter {

		private final String[] tags_;
		private final String spriteName_;
		private final S2SpriteJSONBlock spriteBlock_;
		private final FileLocator spriteFolder_;
		private FXImageAccess builtPreview_;
		
		public LegacyLibrarySprite(String spriteName, String[] tags, S2SpriteJSONBlock spriteBlock, FileLocator spriteFolder) {
			spriteName_ = spriteName;
			tags_ = tags;
			spriteBlock_ = spriteBlock;
			spriteFolder_ = spriteFolder;
		}

		@Override
		public void requestImport(GlitterProjectBundle project) {
			Debug.println("-------------------DOING REQUST IMPORT:", spriteName_);
			project.importLibrarySprite(spriteBlock_, spriteFolder_);
		}

		/**
		 * Picks the current costume with getCostumeChecked and uses its base layer name as the
		 * file name inside the sprite folder. An SVG is rendered to fit the requested bounds, and
		 * a bitmap is scaled. Both kinds are cached. Each failure, including the case with no
		 * costumes, goes to librarySpriteFailure and caches nothing, so a later call tries again.
		 */
		private void doFulBuildLibraryInfoSingle(double requestedPreviewWidth, double requestedPreviewHeight, int myIndex, int totalNumberOfSprites, LibrarySpriteUser user) {
			S2CostumeJSONBlock[] costumes = spriteBlock_.getCostumesValueNotNull();
			if (costumes.length == 0) {
				user.librarySpriteFailure(spriteName_, "No previews");
				return;
			}
			S2CostumeJSONBlock preview = Scratch2Util.getCostumeChecked(costumes, spriteBlock_.getCurrentCostumeIndexValue());
			String fileName = preview.getBaseLayerMD5Value();
			
			if (fileName.toLowerCase().endsWith("svg")) {
				// A new parser is made for each SVG, so this path shares no parser state with the
				// hub's pathLexParser_.
				SVGPathLexParser lexParser = new SVGPathLexParser();
				try {
					boolean createJITVersion = true;
					FXImageAccess imageAccess = GlitterUtils.createFromSVGFitBounds(
							IOTools.readFileToStringLeavingNewLines(spriteFolder_.getAsFile(fileName)),
							lexParser,
							requestedPreviewWidth,
							requestedPreviewHeight,
							1, true, createJITVersion);

					builtPreview_= imageAccess;
					user.addLibrarySprite(spriteName_, tags_, myIndex, totalNumberOfSprites, imageAccess, this);
				} catch (IOException e) {
					user.librarySpriteFailure(spriteName_,  "IO problems:" + e);
				}
			} else {
				try {
					InputStream inputStream = spriteFolder_.getInputStream(fileName);
					Image base = new Image(inputStream, requestedPreviewWidth, requestedPreviewHeight, true, true);
					
					FXImageAccess imagePreview = builtPreview_ = new FixedImageAccess(base, 1);
					user.addLibrarySprite(spriteName_, tags_, myIndex, totalNumberOfSprites, imagePreview, this);
				} catch (IOException e) {
					user.librarySpriteFailure(spriteName_,  "IO problems:" + e);
				}
			}
		}
		/**
		 * Once a preview is cached, it is handed over whatever size is requested. A later change
		 * of preview size does not take effect for this sprite.
		 */
		public void buildLibraryInfoSingle(double requestedPreviewWidth, double requestedPreviewHeight, int myIndex, int totalNumberOfSprites, LibrarySpriteUser user) {
			if (builtPreview_ != null) {
				user.addLibrarySprite(spriteName_, tags_, myIndex, totalNumberOfSprites, builtPreview_, this);
			} else {
				this.doFulBuildLibraryInfoSingle(requestedPreviewWidth, requestedPreviewHeight, myIndex, totalNumberOfSprites, user);
			}
		}
		@Deprecated
		public Node generateFXPreview(double requestedPreviewWidth, double requestedPreviewHeight) {
			if (builtPreview_ != null) {
				return builtPreview_.createImageNodeFX();
			}
			
			S2CostumeJSONBlock[] costumes = spriteBlock_.getCostumesValueNotNull();
			if (costumes.length == 0) {
				return new Label("No preview");
			}
			S2CostumeJSONBlock preview = Scratch2Util.getCostumeChecked(costumes, spriteBlock_.getCurrentCostumeIndexValue());
			String fileName = preview.getBaseLayerMD5Value();
			
			if (fileName.toLowerCase().endsWith("svg")) {
				SVGPathLexParser lexParser = new SVGPathLexParser();
				try {
					FXImageAccess imageAccess = GlitterUtils.createFromSVG(
							IOTools.readFileToStringLeavingNewLines(spriteFolder_.getAsFile(fileName)),
							lexParser,
							1.0, 1, true, false);

					builtPreview_ = imageAccess;
					return imageAccess.createImageNodeFX(requestedPreviewWidth);
				} catch (IOException e) {
					return new Label("IO error");
				}
			} else {
				try {
					InputStream inputStream = spriteFolder_.getInputStream(fileName);
					Image base = new Image(inputStream, requestedPreviewWidth, requestedPreviewHeight, true, true);
					
					builtPreview_ = new FixedImageAccess(base, 1);
					return new ImageView(base);
				} catch (IOException e) {
					return new Label("IO error");
				}
			}
		}
		
	}
	
	/**
	 * Pairs one parsed library entry with its position in the JSON array. Its md5 value names the
	 * file that holds its data.
	 */
	private static final class LibraryEntry {
		private final S2LibraryEntryJSONBlock entry_;
		private final int index_;
		public  LibraryEntry(S2LibraryEntryJSONBlock entry, int index) {
			entry_ = entry;
			index_ = index;
		}
		
		public void dumpInfo() {
			Debug.println("ENTRY NUMBER ", index_);
			Debug.println("ENtry loaded:", entry_.getNameValue());
			Debug.println("ENtry tags:", entry_.getTagsValue());
		}
		
		/**
		 * Reads the sprite JSON named by the entry's md5 value and parses it into a default sprite
		 * block. Parse errors go to the shared tracker and do not throw. An IOException from
		 * readFile propagates and ends the whole loader run.
		 */
		public LegacyLibrarySprite buildAsSprites(FileLocator spriteFolder, BasicErrorTracker errorTracker) throws IOException {
			String spriteDataFileName = entry_.getMd5Value();
			GeneralCommonErrorOutput generalCommonErrorOutput = new GeneralCommonErrorOutput(spriteDataFileName, errorTracker);
			JSONReader parser = new JSONReader(generalCommonErrorOutput);
			String jsonText = spriteFolder.readFile(spriteDataFileName);
			S2SpriteJSONBlock spriteBlock = S2SpriteJSONBlock.createDefault(Scratch2JSONBuilderBaseImpl.INSTANCE);
			parser.buildObject(spriteBlock, jsonText);
			
			return new LegacyLibrarySprite(entry_.getNameValue(), entry_.getTagsValueNotNull(), spriteBlock, spriteFolder);
		}
		
		/**
		 * The density is taken from the third info element when there are at least three;
		 * otherwise it stays 1. For example, info [0, 0, 2] gives density 2. No file is opened
		 * here: the image is read only later, when a preview or an import is asked for.
		 */
		public LegacyLibraryBackground buildAsBackground(FileLocator mediaFolder, BasicErrorTracker errorTracker) {
			String backgroundDataFileName = entry_.getMd5Value();
			int pixelDensity = 1;
			int[] infoValue = entry_.getInfoValue();
			if (infoValue != null && infoValue.length > 2) {
				pixelDensity = infoValue[2];
			}
			return new LegacyLibraryBackground(entry_.getNameValue(), entry_.getTagsValueNotNull(), pixelDensity, mediaFolder, backgroundDataFileName);
		}
	}
	
	/**
	 * Receives the top-level JSON array from the reader. Only object elements become entries;
	 * scalars and nulls are dropped, and a nested array gets null back. numberOfEntries_ starts at
	 * -1, so after three objects it holds 2.
	 */
	private static final class EntryListJSONBlock implements JSONStyleArray  {

		private final SimpleVector<LibraryEntry> entryList_ = new SimpleVector<LibraryEntry>();
		private int numberOfEntries_ = -1;
		public EntryListJSONBlock() {
		}
		public void dumpInfo() {
			for ( LibraryEntry le : entryList_) {
				le.dumpInfo();
			}
		}
		public SimpleVector<LibraryEntry> getList() {
			return entryList_;
		}
		@Override
		public void addIntValue(int index, long value) {
			
		}
		@Override
		public void addStringValue(int index, String value) {
			
		}
		@Override
		public void addRealValue(int index, double value) {
			
		}
		@Override
		public void addBooleanValue(int index, boolean value) {
			
		}
		@Override
		public void addNullValue(int index) {
			
		}
		@Override
		public JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
			return null;
		}
		@Override
		public JSONStyleObject addObjectValueQuiet(int index) {
			// Returns the empty block so the reader fills its fields afterwards. The entry stored
			// in the list refers to that same object, so it ends up holding the parsed values.
			S2LibraryEntryJSONBlock entryJSON = S2LibraryEntryJSONBlock.createDefault(Scratch2JSONBuilderBaseImpl.INSTANCE);
			entryList_.addElement(new LibraryEntry(entryJSON, index));
			numberOfEntries_++;
			return entryJSON;
		}
		
	}
	
	/**
	 * Copies the JavaFX font family list into an array on a pool thread, then publishes it to the
	 * hub.
	 */
	private static final class FontFamiliesLoader implements XRunnable {

		private final ApplicationHub parent_;
		
		public FontFamiliesLoader(ApplicationHub parent) {
			parent_ = parent;
		}

		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			List<String> families = Font.getFamilies();
			String[] result = new String[families.size()];
			// The loop runs from the end but writes each name at its own index, so the array keeps
			// the list's order.
			for(int i = result.length-1; i >=0; --i) {
				result[i] = families.get(i);
			}
			Debug.println("Font families loaded:", (Object[])result);
			
			
			// Wakes every thread blocked in getFontFamilies.
			parent_.setFontFamilies(result);
		}
		
	}
	
	/**
	 * Reads the sprite and backdrop index files from the libs subfolder and appends the entries it
	 * builds to the hub's two library lists.
	 */
	private static final class LibraryLoader implements XRunnable {

		private final ApplicationHub hub_;
		private final FileLocator mediaFolder_;
		
		public LibraryLoader(ApplicationHub hub, FileLocator mediaFolder) {
			hub_ = hub;
			mediaFolder_ = mediaFolder;
		}
		
		/**
		 * A missing index file gives an empty list, so that section adds nothing. Parse errors are
		 * collected in errorTracker and do not throw.
		 */
		private final SimpleVector<LibraryEntry> buildLibrary(FileLocator libFolder, String libraryFileName, BasicErrorTracker errorTracker, AlgorithmCallback callback) throws IOException, AlgorithmHaltedException {
			GeneralCommonErrorOutput generalCommonErrorOutput = new GeneralCommonErrorOutput(libraryFileName, errorTracker);
			JSONReader parser = new JSONReader(generalCommonErrorOutput);
			if (libFolder.isFileExists(libraryFileName)) {	
				String jsonText = libFolder.readFile(libraryFileName);
				EntryListJSONBlock entryBlock = new EntryListJSONBlock();
				parser.buildArray(entryBlock, jsonText);
				return entryBlock.getList();
			} else {
				return new SimpleVector<LibraryEntry>();
			}
		}
		
		
		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			try {
				BasicErrorTracker errorTracker = new BasicErrorTracker();
	
				// The index files are looked up in libs, but sprite data files and images are then
				// read from mediaFolder_ itself.
				FileLocator libFolder = mediaFolder_.getChangeDirectory("libs");
				libFolder.ensureDirectoryExists();
				
				//Load sprites
				SimpleVector<LibraryEntry> spriteLibrary = this.buildLibrary(libFolder, "spriteLibrary.json", errorTracker, callback);
				if (spriteLibrary != null) {
					SimpleVector<LegacyLibrarySprite> sprites = hub_.legacyLibrarySprites_;
					// Prints the size before any sprite is added, which is 0 on the first run.
					Debug.println("BUILDING LIBRARY SPRITES:", sprites.size());
					int index = 0;
					for (LibraryEntry le : spriteLibrary) {
						sprites.addElement(le.buildAsSprites(mediaFolder_, errorTracker));
						index++;
						// Logs every tenth entry; 25 entries print 10 and 20.
						if (index % 10 == 0) {
							Debug.println("Read:", index);
						}
					}
				}
				
				//Load backgrounds
				SimpleVector<LibraryEntry> backgroundLibrary = this.buildLibrary(libFolder,  "backdropLibrary.json", errorTracker, callback);
				if (backgroundLibrary != null) {
					SimpleVector<LegacyLibraryBackground> backgrounds = hub_.legacyLibraryBackgrounds_;
					Debug.println("BUILDING LIBRARY BACKGROUNDS:", backgrounds.size());
					int index = 0;
					for (LibraryEntry le : backgroundLibrary) {
						backgrounds.addElement(le.buildAsBackground(mediaFolder_, errorTracker));
						index++;
						if (index % 10 == 0) {
							Debug.println("Read:", index);
						}
					}
				}
				// Errors from both index files and every sprite file build up in one tracker, so
				// at most one popup appears, and only after both lists are done.
				if (errorTracker.isHadError()) {
					Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
					Debug.println("++++++++++++++++++ ERROR PARSING LIBRARY JSON  +++++");
					errorTracker.outputAllToSystemOut();
					hub_.errorPopupMessage("Problems reading library images");
					Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public final ThreadPool getThreads() {
		return threads_;
	}
	
	/**
	 * Publishes the array and wakes the waiters inside the same lock, so no waiter can miss the
	 * value.
	 */
	private void setFontFamilies(String[] result) {
		synchronized (fontLock_) {
			fontFamilies_ = result;
			fontLock_.notifyAll();
		}
	}
	@Override
	public void requestFontFamilies(OFontFamilyUserI user) {
		synchronized (fontLock_) {
			if (fontFamilies_ != null) {
				user.familiesAvailble(fontFamilies_);
			} else {
				threads_.doTask(new XRunnable() {

					@Override
					public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
						String[] result = getFontFamilies();
						user.familiesAvailble(result);
					}
				});
			}
		}
	}

	
	
	/**
	 * Waits only once. An interrupt, which is swallowed, or a wakeup before the value is set falls
	 * through to the fallback, a one-element array {"Error"}, after a stack dump.
	 */
	public String[] getFontFamilies() {
		synchronized(fontLock_) {
			if (fontFamilies_ == null) {
				try {
					fontLock_.wait();
				} catch (InterruptedException e) {
					
				}
			}
			if (fontFamilies_ == null) {
				Thread.dumpStack();
				return new String[] {"Error"};
			}
			return fontFamilies_;
		}
	}
	
	public final TaskScheduler getScheduler() {
		return scheduler_;
	}
	
	public PrefsData getPrefs() {
		return prefDatabase_.getPrefs();
	}
	
	/**
	 * Builds the database in the home folder on first use, with autosave on scheduler_. Read
	 * failures go into the caller's tracker, and the instance is kept anyway. Later calls ignore
	 * their errorTracker argument and return the cached instance.
	 */
	public FlappyDatabase getFlappyPrefs(ErrorTracker errorTracker) {
		if (builtFlappyDatabaseOrNull_ == null) {
            File prefsFile = new File(homeFolder_, FLAPPY_PREFS_FILE);
            // The field is assigned before the read, so a failed read still leaves this instance
            // cached.
            FlappyDatabase database = builtFlappyDatabaseOrNull_ = FlappyDatabase.createWithAutoSave(
            		SimpleASNLikeWriter.INSTANCE,
            		1000,
            		prefsFile,
            		scheduler_);
            try {
				database.readDatabaseFromFile(new SimpleReader(FLAPPY_PREFS_FILE, errorTracker), prefsFile);
			} catch (IOException e) {
				errorTracker.addSystemError("Problems reading prefs", e);
			}
		}
		
		return builtFlappyDatabaseOrNull_;
	}
	
	

    public static final String FLAPPY_PREFS_FILE = "flappy4glitter.settings";
	
    
    public void createNewSprite(AppProjectData target, String spriteName, GlitterImage[] images) {
    	target.getGlitterHandlerPeer().createNewSprite(spriteName, images);
    }
    
    
    public final void doSaveFX(ProjectInstanceI project, FXStage stage, File lastSavedFileOrNull) {
    	this.doSaveWithCallbackFX(project, stage, null, lastSavedFileOrNull);
    }
    
    /**
     * With a known file the project is saved there and its access file is updated. With null, the
     * Save As dialog opens instead.
     */
    public final void doSaveWithCallbackFX(ProjectInstanceI project, FXStage stage, SaveCompletedAction saveCompleteCallbackMaybeNull, File lastSavedFileOrNull) {
    	File lastLoaded = lastSavedFileOrNull;
        if (lastLoaded != null) {
            this.saveProjectFX(project, stage, lastLoaded, true, saveCompleteCallbackMaybeNull);
        } else {
            this.doSaveAsWithCallbackFX(project, stage, true, saveCompleteCallbackMaybeNull);
        }
    }
    
    /**
     * The project builds its bytes on threads_ and calls fileBuilt or buildFailed. fileBuilt
     * writes the file, updates the access file only when asked, shows a popup and calls the
     * callback, then returns whether the write succeeded. In both failure paths the callback's
     * reason is "Build failed"; only the popup carries the real message.
     */
    public final void saveProjectFX(ProjectInstanceI project, FXStage mainFrame, File f, boolean updateProjectAccessFile, SaveCompletedAction saveCompleteCallbackMaybeNull) {
        this.requestFullUpdateFX();
        project.startSave(threads_, new SaveDataTargetI() {

            @Override
            public boolean fileBuilt(byte[] fileData) {
                try {
                    IOTools.writeFile(f, fileData);
                    if (updateProjectAccessFile) {
	                    project.updateAccessFile(f);
                    }
                    ApplicationHub.this.generalPopupMessage("Save completed:" + f.getName());
                    if (saveCompleteCallbackMaybeNull != null) {
                    	saveCompleteCallbackMaybeNull.saveCompletedFX(f);
                    }
                    return true;
                } catch (IOException e) {
                    ApplicationHub.this.generalPopupMessage("Failed to save:" + e.getLocalizedMessage());
                    if (saveCompleteCallbackMaybeNull != null) {
                    	saveCompleteCallbackMaybeNull.saveFailedFX("Build failed");
                    }
                    return false;
                }
            }

            @Override
            public void buildFailed(String reason) {
                ApplicationHub.this.generalPopupMessage("Failed to save:" + reason);
                if (saveCompleteCallbackMaybeNull != null) {
                	saveCompleteCallbackMaybeNull.saveFailedFX("Build failed");
                }
                Debug.println("BUILD FAILED:" + reason);
            }

        });
    }
    /**
     * Save As moves the project to the new file. Save a Copy passes false, so the project keeps
     * its previous access file.
     */
    public final void doSaveAsFX(ProjectInstanceI project, FXStage stage) {
    	this.doSaveAsWithCallbackFX(project, stage, true, null);
    }
    public final void doSaveACopyAsFX(ProjectInstanceI project, FXStage stage) {
    	this.doSaveAsWithCallbackFX(project, stage, false, null);
    }
    /**
     * Trims the last access file's name and cuts it at the last dot: "My Game.gtr" gives "My
     * Game", "a.tar.gz" gives "a.tar", and a name with no dot is kept whole. When nothing is left,
     * as with ".gtr", or the project has no access file, the project's current name is used.
     */
    private static final String getSuggestedFileNameBase(ProjectInstanceI project) {
        File lastAccess = project.getLastAccessFile();
        if (lastAccess == null) {
            return project.getProjectCurrentName();
        }
        String currentName = lastAccess.getName().trim();
        //Strip the extension after the last dot
        int extensionMarkerIndex = currentName.lastIndexOf('.');
        String baseName;
        if (extensionMarkerIndex < 0) {
            baseName = currentName;
        } else {
            baseName = currentName.substring(0, extensionMarkerIndex);
        }
        if (baseName.length() == 0) {
            return project.getProjectCurrentName();
        }
        return baseName;
    }
    
    /**
     * Returns the chosen file as soon as the save starts, not when it finishes. It returns null on
     * cancel, after a popup and a failed callback. The suffix check is case sensitive, so "game"
     * becomes "game.gtr" but "game.GTR" becomes "game.GTR.gtr".
     */
    public final File doSaveAsWithCallbackFX(ProjectInstanceI project, FXStage stage, boolean updateProjectAccessFile, SaveCompletedAction saveCompleteCallbackMaybeNull) {
        OFileChooser fc = stage.requestFileChooser("Save as");
        fc.setSelectFilesOnly();
        String suggestedFileNameBase = getSuggestedFileNameBase(project);
        Debug.println("DOING SAVE AS:", saveCompleteCallbackMaybeNull);
        
        fc.setSuggestedFileName(suggestedFileNameBase+".gtr");
        fc.setCurrentDirectory(project.getDefaultSaveFolder(prefDatabase_.getPrefs().getFolderPrefs()));
        File f = fc.showSaveDialog();
        if (f != null) {
        	String fileName = f.getName();
        	if (!fileName.endsWith(".gtr")) {
        		f = new File(f.getParentFile(), fileName+".gtr");
        	}
            this.saveProjectFX(project, stage, f, updateProjectAccessFile, saveCompleteCallbackMaybeNull);
            return f;
        } else {
            this.generalPopupMessage("Save cancelled");
            logger_.log("No file selected");
            if (saveCompleteCallbackMaybeNull != null) {
            	saveCompleteCallbackMaybeNull.saveFailedFX("No file selected");
            }
            return null;
        }		
    }
    
    /**
     * The assert works only when assertions are on. Without them, a project that is not found
     * reaches doSaveAsWithCallbackFX as null and fails there with NullPointerException.
     */
    public final File doAppSaveAsWithCallbackFX(AppProjectData project, FXStage stage,  SaveCompletedAction saveCompleteCallbackMaybeNull) {
    	ProjectInstanceI appProject = this.getAppProjectOrNull(project);
    	assert(appProject != null);
    	return this.doSaveAsWithCallbackFX(appProject, stage, true, saveCompleteCallbackMaybeNull);
    }
    
    public final File doC64SaveAsWithCallbackFX(C64ProjectData project, FXStage stage, SaveCompletedAction saveCompleteCallbackMaybeNull) {
    	ProjectInstanceI appProject = this.getC64ProjectOrNull(project);
    	assert(appProject != null);
    	return this.doSaveAsWithCallbackFX(appProject, stage, true, saveCompleteCallbackMaybeNull);
    }
    
    /**
     * Walks projects_ in order under its lock and returns the first project that claims the query,
     * or null when none does. The C64 and MPU lookups below follow the same pattern.
     */
    public final ProjectInstanceI getAppProjectOrNull(AppProjectData query) {
    	synchronized (projects_) {
        	for ( ProjectInstanceI p  : projects_) {
        		if ( p.isAppProject(query)) {
        			return p;
        		}
        	}
    	}
    	return null;
    }
    public final ProjectInstanceI getC64ProjectOrNull(C64ProjectData query) {
    	synchronized (projects_) {
        	for ( ProjectInstanceI p  : projects_) {
        		if ( p.isC64Project(query)) {
        			return p;
        		}
        	}
    	}
    	return null;
    }
    public final ProjectInstanceI getMPUProjectOrNull(MPUProjectData query) {
    	synchronized (projects_) {
        	for ( ProjectInstanceI p  : projects_) {
        		if ( p.isMPUProject(query)) {
        			return p;
        		}
        	}
    	}
    	return null;
    }
    
    
    public SimpleLogger getLogger() {
    	return logger_;
    }
    
    /**
     * Writes the preferences out at once, without waiting for autosave, then exits the JVM with
     * status 0 even when that write failed. Nothing after this call runs.
     */
    public final void doClose() {
    
    	try {
    		prefDatabase_.forceWriteDatabaseToFile(preferencesFile_);
		} catch (IOException e) {
			e.printStackTrace();
			System.err.flush();
		}
        Debug.println("SHUTTING DOWN APP");
        System.exit(0);
    }

    /**
     * Does nothing while a compile pane is open, and only logs a message when the project has no
     * successful build.
     */
    public synchronized void doLastBuildRunInternal(final AppProjectData project, FXStage mainFrame) {
        if (currentCompilePane_ == null) {
            final GAppBuild lastBuild = project.getGlitterHandlerPeer().getLastBuildIfSuccessfulCompilation();
            if (lastBuild != null) {
                doRunAppInternal(mainFrame, lastBuild);
            } else {
                Debug.println("NO BUILD AVAILABLE");
            }
        }
    }
    
    /**
     * Builds the blueprint asynchronously on threads_. On success, the runner window is created
     * inside Platform.runLater, because JavaFX requires scene changes on its application thread.
     * The window is sized from the preferences' test dimensions.
     */
    final void doRunAppInternal(FXStage mainFrame, GAppBuild build) {
    	build.buildBluePrintProjectAsync(threads_, new GAppBuild.AsyncBPUser() {

    		@Override
    		public void buildFailed() {
    			logger_.log("Build failed");
    		}

    		@Override
    		public void blueprintBuilt(final BPProject blueprint) {
    			Platform.runLater(() -> {
    		        WindowRunnerBP wr = new WindowRunnerBP(blueprint, threads_, logger_, ApplicationHub.this);
    		        wr.doRunInternalFX(mainFrame, getPrefs().getTestDimensions(), getPrefs());
    			});
    		}

			@Override
			public void appendBuildMessage(String message) {
				logger_.log(message);
			}
    		
    	}, logger_, this.getPrefs());
    }
    
    private final void doRunC64Internal(FXStage mainFrame, int framesPerSecond,final BPC64Project bluePrint) {
    	Thread.dumpStack();
    }
    private final void  doRunMPUInternal(FXStage mainFrame, int framesPerSecond, final BPMPUProject bluePrint) {
    	Thread.dumpStack();
    }
    private final void doRunC64Internal(FXStage mainFrame, int framesPerSecond, final GC64Build build) {
        build.buildBluePrintProjectAsync(threads_, new GC64Build.AsyncBPUser() {

			@Override
			public void buildFailed() {
    			logger_.log("Build failed");
			}

			@Override
			public void blueprintBuilt(BPC64Project blueprint) {
    			Platform.runLater(() -> {
                    Thread.dumpStack();
    			});
			}

			@Override
			public void appendBuildMessage(String message) {
				logger_.log(message);
			}
        	
        }, logger_, this.getPrefs());
    }
    
    private final void  doRunMPUInternal(FXStage mainFrame, int framesPerSecond, final GMPUBuild build) {
        build.buildBluePrintProjectAsync(threads_, new GMPUBuild.AsyncBPUser() {

			@Override
			public void buildFailed() {
    			logger_.log("Build failed");
			}

			@Override
			public void blueprintBuilt(final BPMPUProject blueprint) {
    			Platform.runLater(() -> {
                    Thread.dumpStack();
    			});
			}

			@Override
			public void appendBuildMessage(String message) {
				logger_.log(message);
			}
        	
        }, logger_, this.getPrefs());
    }
    
    /**
     * Unlike doRunAppInternal, it takes a blueprint that is already built and opens the runner on
     * the calling thread, with no build step.
     */
    private final void doRunInternal(FXStage mainFrame, final BPProject bluePrint) {
        WindowRunnerBP wr = new WindowRunnerBP(bluePrint, threads_, logger_, this);
        wr.doRunInternalFX(mainFrame, getPrefs().getTestDimensions(), getPrefs());
    }
    
    /**
     * Opens a window titled "Test", sized from the preferences' text-info dimensions, with the
     * heading as a prominent label and the text in a text area.
     */
    private final void doSpawnTextCopyFX(FXStage mainFrame, String heading, String text) {
    	FXStage testStage = mainFrame.newWindow("Test", getPrefs().getTextInfoDimensions());
    	FXBorderPane borderPane = testStage.setAsBorderPane();
    	borderPane.createNorthElement().setAsLabel(heading).setAsProminentHeading();
    	borderPane.createCenterElement().setTextArea(text);
    	
    	testStage.show();

    }
    
    public void nudgeCurrentProjectUpdate(AppProjectData project) {
    	project.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
    }

    /**
     * Returns null when the archive has no synths.json. Parse errors are printed and do not throw.
     * An IOException propagates to importGlitterProject's catch. InputStreamReader decodes with
     * the platform default charset.
     */
    private static final GFSynthListJSONBlock doImportSynthsOrNull(ZipFile zf) throws IOException {
    	ZipEntry synthBlockEntry = zf.getEntry("synths.json");
    	Debug.println("READING SYNTHS:", synthBlockEntry );
    	if (synthBlockEntry != null) {
    		BasicErrorTracker errorTracker = new BasicErrorTracker();
    		GeneralCommonErrorOutput error = new GeneralCommonErrorOutput("synths.json", errorTracker);
            JSONReader synthParser = new JSONReader(error);
            
    		String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(synthBlockEntry)), true);
    		GFSynthListJSONBlock synthsBlock = GFSynthListJSONBlock.createDefault(new GFSynthBuilderBase() {});
    		synthParser.buildObject(synthsBlock, jsonText);
    		errorTracker.outputAllToSystemOut();
    		Debug.println("BUILT SYNTHS:", synthsBlock);
    		return synthsBlock;
    	}
    	return null;
    }
    
    /**
     * The archive must contain project.json. Its type field picks C64, MPU or, for any other
     * value, an app project. Every entry is loaded into the bucket before the branch, and the zip
     * is closed in the finally block. On any failure the user gets a popup and no loaded callback.
     * The method is synchronized, so imports queue behind other synchronized hub calls.
     */
    public synchronized void importGlitterProject(File importFile, ProjectImportUserI user) {
    	FileBucket bucket = new FileBucket();
    	try {
    		ZipFile zf = new ZipFile(importFile);
    		ZipEntry projectBlockEntry = zf.getEntry("project.json");
    		try {
    			if (projectBlockEntry == null) {
    				generalPopupMessage("Invalid project file");
    				// Thrown inside the inner try, so the zip still closes. The outer catch then
    				// adds a second popup, so the user sees "Invalid project file" followed by "IO
    				// error reading project:Missing project block".
    				throw new IOException("Missing project block");
    			} else {
    				JSONReader parser = new JSONReader("project.json");
    				GFProjectBlockJSONBlock projectBlock = GFProjectBlockJSONBlock.createDefault(new GFProjectInfoBuilderBase() {});
    				String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(projectBlockEntry)), true);
    				parser.buildObject(projectBlock, jsonText);
    				bucket.importFromZipFile(zf);
    				// A missing type makes equals throw NullPointerException, which the generic
    				// catch turns into a "System error reading project" popup.
    				String appType = projectBlock.getTypeValue();
    				if (appType.equals("C64")) {
    					Debug.println("We are C64 project!");
    					Thread.dumpStack();
    					
    					C64GlitterProjectBundle newProject = new C64GlitterProjectBundle(getPrefs(), this);
    					newProject.importFromSaveData(bucket, projectBlock, logger_);
    					C64ProjectInstance newApp = new C64ProjectInstance(newProject.getBaseData(), this, importFile);
    					addC64Project(newApp, newProject);
    					generalPopupMessage("C64 project imported:" + importFile.getName());
    					user.c64ProjectLoaded(newProject);
    				} else if (appType.equals("MPU")) {
    					Debug.println("We are MPU project!");
    					MPUGlitterProjectBundle newProject = new MPUGlitterProjectBundle(getPrefs(), this);
    					newProject.importFromSaveData(bucket, projectBlock, logger_);
    					MPUProjectInstance newApp = new MPUProjectInstance(newProject.getBaseData(), this, importFile);
    					addMPUProject(newApp, newProject);
    					generalPopupMessage("MPU project imported:" + importFile.getName());
    					user.mpuProjectLoaded(newProject);
    				} else {
	    				// An app bundle starts with the standard stage size and frame rate before
	    				// the import. Only app projects read synths.json.
	    				GlitterProjectBundle newProject = new GlitterProjectBundle(pathLexParser_, GlitterConstants.STANDARD_STAGE_WIDTH, GlitterConstants.STANDARD_STAGE_HEIGHT, GlitterConstants.STANDARD_FPS, getPrefs());
	    		    	GFSynthListJSONBlock synthsBlockOrNull = doImportSynthsOrNull(zf);
	    				newProject.importFromSaveData(bucket, projectBlock, synthsBlockOrNull, logger_, this);
	    				AppProjectInstance newApp = new AppProjectInstance(newProject.getBaseData(), this, importFile, true);
	    				newProject.ensureCostumesNotEmpty();
	    				addAppProject(newApp, newProject);
	    				generalPopupMessage("App project imported:" + importFile.getName());
	    				user.appProjectLoaded(newProject);
    				}
    			}
    		} finally {
    			zf.close();
    		}
    	} catch (IOException e) {
    		this.generalPopupMessage("IO error reading project:" + e.getLocalizedMessage());
    		logger_.logException("IO error:", e);
    	} catch (Exception e) {
    		generalPopupMessage("System error reading project:" + e.getLocalizedMessage());
    		logger_.logException("SYSTEM error", e);
    	}
	}
    
    /**
     * The bundle is always returned, never null. When the import throws, it is logged, the bundle
     * is not registered and no added event is fired.
     */
    public synchronized GlitterProjectBundle importGlitterAppProject(File importFile) {
    	GlitterProjectBundle newProject = new GlitterProjectBundle(pathLexParser_, GlitterConstants.STANDARD_STAGE_WIDTH, GlitterConstants.STANDARD_STAGE_HEIGHT, GlitterConstants.STANDARD_FPS, getPrefs());
    	try {
			newProject.importFromSaveData(importFile, logger_, this);
	    	AppProjectInstance newApp = new AppProjectInstance(newProject.getBaseData(), this, importFile, true);
	    	addAppProject(newApp, newProject);
		} catch (IOException e) {
			logger_.logException("IO error:", e);
		} catch (Exception e) {
			logger_.logException("SYSTEM error", e);
		}
    	newProject.ensureCostumesNotEmpty();
    	return newProject;
	}
    
    /**
     * Reads the project without registering it or firing events, so the caller alone holds the
     * result.
     */
    public GlitterProjectBundle tempImportGlitterAppProject(File importFile) {
    	GlitterProjectBundle newProject = new GlitterProjectBundle(pathLexParser_, GlitterConstants.STANDARD_STAGE_WIDTH, GlitterConstants.STANDARD_STAGE_HEIGHT, GlitterConstants.STANDARD_FPS, getPrefs());
    	try {
			newProject.importFromSaveData(importFile, logger_, this);
		} catch (IOException e) {
			logger_.logException("IO error:", e);
		} catch (Exception e) {
			logger_.logException("SYSTEM error", e);
		}
    	return newProject;
	}
    
    /**
     * Starts from the Scratch stage size and frame rate. Only IOException is caught, so any other
     * exception reaches the caller. On IOException the bundle is still returned, but it is not
     * registered.
     */
    public synchronized GlitterProjectBundle importScratch2Project(File importFile) {
        	Debug.println("Doing read scratch 2.0");
        	GlitterProjectBundle newProject = new GlitterProjectBundle(pathLexParser_, GlitterConstants.SCRATCH_STAGE_WIDTH, GlitterConstants.SCRATCH_STAGE_HEIGHT, GlitterConstants.SCRATCH_FPS, getPrefs());
        	try {
				String fileName = importFile.getName();
	        	newProject.importFromScratch2(importFile, logger_);
		    	AppProjectInstance newApp = new AppProjectInstance(newProject.getBaseData(), this, importFile, false);
		    	addAppProject(newApp, newProject);
			} catch (IOException e) {
				logger_.log("IO error reading scratch project:" + e);
			}
        	newProject.ensureCostumesNotEmpty();
        	return newProject;
    }

    /**
     * Built from the current preferences on every call, so a changed preference takes effect on
     * the next import.
     */
    private final S3ImportSettings createImportSettings() {
    	return new S3ImportSettings(prefDatabase_.getPrefs());
    }
    
    /**
     * Both lists change inside one block, so a reader holding projects_ never sees the project in
     * one list and not the other. The added event is sent through FXUtil.fxRun after the lock is
     * released.
     */
    private final void addAppProject(AppProjectInstance newApp, GlitterProjectBundle newProject) {
    	synchronized (projects_) {
        	projects_.add(newApp);
        	appProjects_.add(newApp);
		}
	    FXUtil.fxRun(() -> {systemKiosk_.fireAppProjectAddedFX(newProject.getBaseData(), this);});
    }
    
    /**
     * C64 and MPU projects go only into projects_, never into appProjects_.
     */
    private final void addC64Project(C64ProjectInstance newApp, C64GlitterProjectBundle newProject) {
    	synchronized (projects_) {
        	projects_.add(newApp);
		}
	    FXUtil.fxRun(() -> {systemKiosk_.fireC64ProjectAddedFX(newProject.getBaseData(), this);});
    }

    private final void addMPUProject(MPUProjectInstance newApp, MPUGlitterProjectBundle newProject) {
    	synchronized (projects_) {
        	projects_.add(newApp);
		}
	    FXUtil.fxRun(() -> {systemKiosk_.fireMpuProjectAddedFX(newProject.getBaseData(), this);});
    }


    /**
     * Removes the project by reference. For an unknown project it prints a message and a stack
     * trace, but still cleans appProjects_. The backward loop then drops any reference still left;
     * walking from the end keeps each removal from shifting indices not yet visited.
     */
    final void projectRemovedNotifyByProject(ProjectInstanceI project) {
    	synchronized (projects_) {
    		int index = projects_.indexOfByReferenceQuiet(project);
    		if (index < 0) {
    			Debug.println("Removing a project that is not known");
    			Thread.dumpStack();
    		} else {
    			projects_.removeElementAt(index);
    		}
    		appProjects_.removeElementByReference(project);
    		for (int i = appProjects_.size()-1; i>=0;--i) {
    			if (appProjects_.get(i) == project) {
    				appProjects_.removeElementAt(i);
    			}
    		}
		}
    }
    
    /**
     * Adds sprites to an existing bundle. No event is fired, and an IOException is only logged.
     */
    public void importS3SpritesInto(File importFile, GlitterProjectBundle target) {
    	Debug.println("Doing read scratch 3.0");
    	try {
    		String fileName = importFile.getName();
    		target.importSpritesFromScratch3Sprite(importFile, createImportSettings() , logger_, this);
    	} catch (IOException e) {
    		logger_.log("IO error reading scratch project:" + e);
    	}
    }
    
    /**
     * Follows importScratch2Project, but also passes import settings built from the current
     * preferences.
     */
    public synchronized GlitterProjectBundle importScratch3Project(File importFile) {
    	Debug.println("Doing read scratch 3.0");
    	GlitterProjectBundle newProject = new GlitterProjectBundle(pathLexParser_, GlitterConstants.SCRATCH_STAGE_WIDTH, GlitterConstants.SCRATCH_STAGE_HEIGHT, GlitterConstants.SCRATCH_FPS, getPrefs());
    	try {
    		String fileName = importFile.getName();
    		newProject.importFromScratch3(importFile, createImportSettings() , logger_, this);
    		AppProjectInstance newApp = new AppProjectInstance(newProject.getBaseData(), this, importFile, false);
    		addAppProject(newApp, newProject);
    	} catch (IOException e) {
    		logger_.log("IO error reading scratch project:" + e);
    	}
    	newProject.ensureCostumesNotEmpty();
    	return newProject;
    }
    
    /**
     * The caller sets the stage size and frame rate. The instance gets no source file (null) and
     * is registered at once, so listeners see it before the popup appears.
     */
    public void createNewProject(int initialWidowWidth, int initialWindowHeight, int initialFPS) {
    	GlitterProjectBundle newProject = new GlitterProjectBundle(pathLexParser_, initialWidowWidth, initialWindowHeight, initialFPS, getPrefs());
    	newProject.ensureCostumesNotEmpty();
    	AppProjectInstance newApp = new AppProjectInstance(newProject.getBaseData(), this, null, false);
    	addAppProject(newApp, newProject);
        this.generalPopupMessage("App project created");
    }
    
    /**
     * setupForNew runs before the instance wraps the base data, so listeners only ever see a
     * project that is already set up. The MPU version below works the same way.
     */
    public void createNewC64Project(GlitterSystemEventSource source) {
    	C64GlitterProjectBundle newProject = new C64GlitterProjectBundle(getPrefs(), this);
    	newProject.setupForNew();
    	C64ProjectInstance newApp = new C64ProjectInstance(newProject.getBaseData(), this, null);
    	addC64Project(newApp, newProject);
        this.generalPopupMessage("C64 project created");
    }

    public void createNewMPUProject(GlitterSystemEventSource source) {
    	MPUGlitterProjectBundle newProject = new MPUGlitterProjectBundle(getPrefs(), this);
    	newProject.setupForNew();
    	MPUProjectInstance newApp = new MPUProjectInstance(newProject.getBaseData(), this, null);
    	addMPUProject(newApp, newProject);
        this.generalPopupMessage("MPU project created");
    }

    /**
     * Loads at density 1 and shares the hub's pathLexParser_.
     */
    public GlitterImage buildImageFromExternalFile(File file, boolean createJITAccessSVG) throws IOException {
    	return GlitterImage.Util.buildImage(file, 1, false, pathLexParser_, createJITAccessSVG);
    }
    /**
     * Locks the hub and then projects_, the same order requestQuickCompileFX and
     * requestCompilePrimaryFX use. The returned array is a snapshot that later changes do not
     * affect.
     */
    public synchronized ProjectInstanceI[] getCurrentProjects() {
    	synchronized(projects_) {
    		return projects_.copyInto(new ProjectInstanceI[projects_.size()]);
    	}
    }
    public synchronized AppProjectInstance[] getCurrentAppProjects() {
    	synchronized(projects_) {
    		return appProjects_.copyInto(new AppProjectInstance[appProjects_.size()]);
    	}
    }
    /**
     * True as soon as any open project reports a match for the name or file.
     */
    public boolean isProjectOpen(String filename, File file) {
    	synchronized(projects_) {
    		for (ProjectInstanceI p  : projects_) {
    			if (p.isMatchingProject(filename, file)) {
    				return true;
    			}
    		}
    	}
    	return false;
    }

	public synchronized void addListener(GlitterSystemListener l, boolean isWeakRef) {
		systemKiosk_.addListener(l, isWeakRef);
	}
	public synchronized void removeListener(GlitterSystemListener l) {
		systemKiosk_.removeListener(l);
	}

	/**
	 * Runs only when no compile pane is open, and it does not set one itself, so quick compiles do
	 * not block each other. It clears the errors, which fires an event, and asks listeners to
	 * flush their edits. It then starts a task whose second user turns every outcome into a
	 * compile-finished broadcast: the build on success, null on failure, halt or an exception.
	 * buildErrorsFound goes through broadcastBuildErrorsFound, which also ends in a null
	 * compile-finished event.
	 */
	public final synchronized void doQuickCompileAppFX(final AppProjectData currentProject, final QuickCompilationUser user, ErrorTracker errorTracker, AlgorithmCallback externalCallback) {
        if (currentCompilePane_ == null) {
        	this.clearLastAppCompileErrors();
        	this.systemKiosk_.fireRequestUpdateDataFX(this);
        	QuickCompilationTask compiler = new QuickCompilationTask(currentProject.getGlitterHandlerPeer(), QuickCompilationUser.createDualUser(user, new QuickCompilationUser() {

				@Override
				public void compileFailed(String errorMessage) {
					// The broadcast overload is picked at compile time from the peer's declared
					// type, so the null build argument resolves without ambiguity.
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), null);
				}

				@Override
				public void compilationStarted() {
				}

				@Override
				public void compilationHalted() {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), null);
				}

				@Override
				public void compilationFinishedApp(AppProjectData project, GAppBuild result) {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), result);
				}

				@Override
				public void compilationFailed(Exception e) {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), null);
				}

				@Override
				public void buildErrorsFound() {
					broadcastBuildErrorsFound(currentProject.getGlitterHandlerPeer());
				}

				@Override
				public void appendMessage(String text) {
				}

				@Override
				public void compilationFinishedC64(C64ProjectData project, GC64Build result) {
					Thread.dumpStack();
				}

				@Override
				public void compilationInitialised(TaskInterface taskInterface) {
					
				}
				
			}), errorTracker);
        	// The task interface goes straight to the caller's user; the internal user's
        	// compilationInitialised does nothing.
        	TaskInterface taskInterface = threads_.doTask(compiler, externalCallback);
        	user.compilationInitialised(taskInterface);
        } else {
        	generalPopupMessage("Already compiling");
            Debug.println("Already compiling!!");
        }
	}
	
	/**
	 * Same flow as the app quick compile, except that the build outcome comes through
	 * compilationFinishedC64.
	 */
	public final synchronized void  doQuickCompileC64FX(final C64ProjectData currentProject, final QuickCompilationUser user, ErrorTracker errorTracker, AlgorithmCallback externalCallback) {
        if (currentCompilePane_ == null) {
        	this.clearLastAppCompileErrors();
        	this.systemKiosk_.fireRequestUpdateDataFX(this);
        	QuickCompilationTask compiler = new QuickCompilationTask(currentProject.getGlitterHandlerPeer(), QuickCompilationUser.createDualUser(user, new QuickCompilationUser() {

				@Override
				public void compileFailed(String errorMessage) {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), null);
				}

				@Override
				public void compilationStarted() {
				}

				@Override
				public void compilationHalted() {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), null);
				}

				@Override
				public void compilationFinishedC64(C64ProjectData project, GC64Build result) {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), result);
				}

				@Override
				public void compilationFailed(Exception e) {
					broadcastCompilationFinished(currentProject.getGlitterHandlerPeer(), null);
				}

				@Override
				public void buildErrorsFound() {
					broadcastBuildErrorsFound(currentProject.getGlitterHandlerPeer());
				}

				@Override
				public void appendMessage(String text) {
				}

				@Override
				public void compilationFinishedApp(AppProjectData project, GAppBuild result) {
					Thread.dumpStack();
				}

				@Override
				public void compilationInitialised(TaskInterface taskInterface) {
					
				}
				
			}), errorTracker);
        	TaskInterface taskInterface = threads_.doTask(compiler, externalCallback);
        	user.compilationInitialised(taskInterface);
        } else {
        	generalPopupMessage("Already compiling");
            Debug.println("Already compiling!!");
        }
	}

	/**
	 * Only the first project in projects_, the earliest still open, is compiled. With no projects,
	 * nothing happens and the user is never called. Both locks are held while the project handles
	 * the request.
	 */
	public final synchronized void requestQuickCompileFX(QuickCompilationUser user, ErrorTracker errorTracker, AlgorithmCallback externalCallback) {
		synchronized(projects_) {
			if (!projects_.isEmpty()) {
				projects_.firstElement().requestQuickCompileFX(this, user, errorTracker, externalCallback);
			}
		}
	}

	/**
	 * Logs that no export exists and calls the handler at once, so callers waiting on it can move
	 * on.
	 */
	public synchronized void doExport(C64ProjectData currentProject, GC64Build build, final SimpleLogger logger, SimpleAction exportFinishedHandler) {
		logger.log("No c64 exports available");
		
		exportFinishedHandler.doAction();
	}
	
	/**
	 * allExportData is read on the calling thread before the task starts. The handler is called at
	 * once when build is null. Otherwise it runs after the exports, even when one throws
	 * IOException, which also stops the later exports. When the blueprint comes back null, the
	 * handler is called without any export.
	 */
	public synchronized void doExport(final AppProjectData currentProject, final GAppBuild build, final SimpleLogger logger, SimpleAction exportFinishedHandler) {
		if (build == null) {
			logger.log("No build available, so no export");
			exportFinishedHandler.doAction();
		} else {
			final PGExportData[] allExportData = currentProject.getExports(false);

			threads_.doTask(new XRunnable() {
	
				@Override
				public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
					logger.log("About to generate Blueprint ");
					// The build runs on the pool thread with the task's callback. A halt here
					// throws out of run before the handler is called, while a halt during an
					// export below still reaches the finally block and calls the handler.
					BPProject bp = build.buildBluePrintProject(logger, logger, getPrefs(), callback);
					logger.log("Blueprint built");
					if (bp == null) {
						logger.log("No Blueprint available, so no export");
						exportFinishedHandler.doAction();
					} else {
						try {
							for (PGExportData exportData : allExportData) {
								GlitterUtils.startExport(bp, exportData, logger, callback);
							}
						} catch (IOException e) {
							logger.logException("IO problems", e);
						} finally {
							exportFinishedHandler.doAction();
						}
					}
				}
			});
		}
	}
	
	/**
	 * Like requestQuickCompileFX, it acts only on the first open project, and it passes debugMode
	 * through.
	 */
	public final synchronized void requestCompilePrimaryFX(FXStage callerWindowFrame, boolean debugMode) {
		synchronized(projects_) {
			if (!projects_.isEmpty()) {
				ProjectInstanceI pi = projects_.firstElement();

				pi.requestCompileCurrentFX(this, callerWindowFrame, debugMode);
			}
		}
	}
	
	/**
	 * The field is assigned in the same expression that constructs the pane, before
	 * startCompileFX, so a second request during the compile is refused. If the constructor throws
	 * FailedException, no assignment happens, the field stays null, and the request ends without a
	 * message.
	 */
	final void doCompileC64FX(final C64ProjectData currentProject, final FXStage callerWindowFrame, boolean debugMode) {
        if (currentCompilePane_ == null) {
        	this.systemKiosk_.fireRequestUpdateDataFX(this);
	        try {
	            CompileMainPane current = currentCompilePane_ = new CompileMainPane(currentProject.getGlitterHandlerPeer(), debugMode, callerWindowFrame, new CompileMainPane.C64PaneUserI() {
	
	                @Override
	                public void buildClosedFX() {
	                    currentCompilePane_ = null;
	                    callerWindowFrame.clearGeneralDialogAsync();
	                }
	
	                @Override
					public void compilationStarted(C64GlitterProjectBundle currentProject) {
	                    broadcastCompilationStarted(currentProject);
	                }
	
	                @Override
					public void compilationFinished(C64GlitterProjectBundle currentProject, GC64Build buildIfSuccessful) {
	                    broadcastCompilationFinished(currentProject, buildIfSuccessful);
	                }
	
	                @Override
					public void compilationFailed(C64GlitterProjectBundle currentProject, Exception e) {
	                    broadcastCompilationFailed(currentProject, e);
	                }
	
	                @Override
					public void compilationHalted(C64GlitterProjectBundle currentProject) {
	                    broadcastCompilationHalted(currentProject);
	                }

	                @Override
					public void buildErrorsFound(C64GlitterProjectBundle currentProject) {
	                    broadcastBuildErrorsFound(currentProject);
	                }

	                @Override
					public void requestSpawnFX(final GC64Build buildIfSuccessful, int framesPerSecond) {
	                    doRunC64Internal(callerWindowFrame, framesPerSecond, buildIfSuccessful);
	                }

					@Override
					public void requestSpawnBPFX(final BPC64Project buildIfSuccessful, int framesPerSecond) {
	                    doRunC64Internal(callerWindowFrame, framesPerSecond, buildIfSuccessful);
	                }

	                
	                @Override
					public void requestSpawnTextCopyFX(String heading, String text) {
	                    doSpawnTextCopyFX(callerWindowFrame, heading, text);
	                }
	            }, this);
	            current.startCompileFX(threads_);
	        }
	        catch (FailedException e1) {
	        }
        } else {
            Debug.println("Already compiling!!");
        }
	}

	/**
	 * Follows doCompileC64FX with MPU types, so outcomes go out through the MPU broadcast
	 * variants.
	 */
	final void doCompileAVRFX(final MPUProjectData currentProject, final FXStage callerWindowFrame, boolean debugMode) {
        if (currentCompilePane_ == null) {
        	this.systemKiosk_.fireRequestUpdateDataFX(this);
	        try {
	            CompileMainPane current = currentCompilePane_ = new CompileMainPane(currentProject.getGlitterHandlerPeer(), debugMode, callerWindowFrame, new CompileMainPane.MPUPaneUserI() {
	
	                @Override
	                public void buildClosedFX() {
	                    currentCompilePane_ = null;
	                    callerWindowFrame.clearGeneralDialogAsync();
	                }
	
	                @Override
					public void compilationStarted(MPUGlitterProjectBundle currentProject) {
	                    broadcastCompilationStarted(currentProject);
	                }
	
	                @Override
					public void compilationFinished(MPUGlitterProjectBundle currentProject, GMPUBuild buildIfSuccessful) {
	                    broadcastCompilationFinished(currentProject, buildIfSuccessful);
	                }
	
	                @Override
					public void compilationFailed(MPUGlitterProjectBundle currentProject, Exception e) {
	                    broadcastCompilationFailed(currentProject, e);
	                }
	
	                @Override
					public void compilationHalted(MPUGlitterProjectBundle currentProject) {
	                    broadcastCompilationHalted(currentProject);
	                }

	                @Override
					public void buildErrorsFound(MPUGlitterProjectBundle currentProject) {
	                    broadcastBuildErrorsFound(currentProject);
	                }

	                @Override
					public void requestSpawnFX(final GMPUBuild buildIfSuccessful, int framesPerSecond) {
	                    doRunMPUInternal(callerWindowFrame, framesPerSecond, buildIfSuccessful);
	                }

	                @Override
					public void requestSpawnBPFX(final BPMPUProject buildIfSuccessful, int framesPerSecond) {
	                    doRunMPUInternal(callerWindowFrame, framesPerSecond, buildIfSuccessful);
	                }

	                
	                @Override
					public void requestSpawnTextCopyFX(String heading, String text) {
	                    doSpawnTextCopyFX(callerWindowFrame, heading, text);
	                }
	            }, this);
	            current.startCompileFX(threads_);
	        }
	        catch (FailedException e1) {
	        }
        } else {
            Debug.println("Already compiling!!");
        }
	}
	
	/**
	 * There is no compile pane check here. Listeners are asked to flush their edits first, then
	 * the peer compiles its actions.
	 */
	final void doCompileActionsAppFX(final AppProjectData currentProject) {
		this.systemKiosk_.fireRequestUpdateDataFX(this);
    	currentProject.getGlitterHandlerPeer().compileActions(logger_, this, true);
	}

	/**
	 * requestSpawnFX builds a blueprint from the finished build before running it, while
	 * requestSpawnBPFX runs a blueprint handed over directly. The pane guard is the same as in
	 * doCompileC64FX.
	 */
	final void doCompileAppFX(final AppProjectData currentProject, final FXStage callerWindowFrame, boolean debugMode) {
        if (currentCompilePane_ == null) {
        	this.systemKiosk_.fireRequestUpdateDataFX(this);
	        try {
	            CompileMainPane current = currentCompilePane_ = new CompileMainPane(currentProject.getGlitterHandlerPeer(), debugMode, callerWindowFrame, new CompileMainPane.AppPaneUserI() {
	
	                @Override
	                public void buildClosedFX() {
	                    currentCompilePane_ = null;
	                    callerWindowFrame.clearGeneralDialogAsync();
	                }
	
	                @Override
					public void compilationStarted(GlitterProjectBundle currentProject) {
	                    broadcastCompilationStarted(currentProject);
	                }
	
	                @Override
					public void compilationFinished(GlitterProjectBundle currentProject, GAppBuild buildIfSuccessful) {
	                    broadcastCompilationFinished(currentProject, buildIfSuccessful);
	                }
	
	                @Override
					public void compilationFailed(GlitterProjectBundle currentProject, Exception e) {
	                    broadcastCompilationFailed(currentProject, e);
	                }
	
	                @Override
					public void compilationHalted(GlitterProjectBundle currentProject) {
	                    broadcastCompilationHalted(currentProject);
	                }

	                @Override
					public void buildErrorsFound(GlitterProjectBundle currentProject) {
	                    broadcastBuildErrorsFound(currentProject);
	                }

	                @Override
					public void requestSpawnFX(final GAppBuild buildIfSuccessful) {
	                    doRunAppInternal(callerWindowFrame, buildIfSuccessful);
	                }

	                @Override
					public void requestSpawnBPFX(final BPProject buildIfSuccessful) {
	                    doRunInternal(callerWindowFrame, buildIfSuccessful);
	                }

	                
	                @Override
					public void requestSpawnTextCopyFX(String heading, String text) {
	                    doSpawnTextCopyFX(callerWindowFrame, heading, text);
	                }
	            }, this);
	            current.startCompileFX(threads_);
	        }
	        catch (FailedException e1) {
	        }
        } else {
            Debug.println("Already compiling!!");
        }
	}

	/**
	 * All three start overloads fire the same event. In the groups below, failure, halt and build
	 * errors each fire compile-finished with a null build, so listeners learn only that no build
	 * came out; the C64, MPU and app channels stay separate.
	 */
	private synchronized void broadcastCompilationStarted(final GlitterProjectBundle currentProject) {
        this.systemKiosk_.fireCompileStarted(this);
	}
	private synchronized void broadcastCompilationStarted(C64GlitterProjectBundle currentProject) {
        this.systemKiosk_.fireCompileStarted(this);
	}
	private synchronized void broadcastCompilationStarted(MPUGlitterProjectBundle currentProject) {
        this.systemKiosk_.fireCompileStarted(this);
	}

	private synchronized void broadcastCompilationFinished(final GlitterProjectBundle currentProject, final GAppBuild buildIfSuccessful) {
        this.systemKiosk_.fireCompileFinished(buildIfSuccessful, this);
	}

	private synchronized void broadcastCompilationFinished(MPUGlitterProjectBundle currentProject, GMPUBuild result) {
		this.systemKiosk_.fireMpuCompileFinished(result, this);
	}

	private synchronized void broadcastCompilationFailed(final GlitterProjectBundle currentProject, Exception e) {
        this.systemKiosk_.fireCompileFinished(null, this);
	}
	private synchronized void broadcastCompilationFailed(MPUGlitterProjectBundle currentProject, Exception e) {
        this.systemKiosk_.fireMpuCompileFinished(null, this);
	}

	private synchronized void broadcastCompilationHalted(final GlitterProjectBundle currentProject) {
        this.systemKiosk_.fireCompileFinished(null, this);
	}
	private synchronized void broadcastCompilationHalted(MPUGlitterProjectBundle currentProject) {
        this.systemKiosk_.fireMpuCompileFinished(null, this);
	}

	private synchronized void broadcastBuildErrorsFound(final GlitterProjectBundle currentProject) {
        this.systemKiosk_.fireCompileFinished(null, this);
	}
	private synchronized void broadcastBuildErrorsFound(MPUGlitterProjectBundle currentProject) {
        this.systemKiosk_.fireMpuCompileFinished(null, this);
	}

	private synchronized void broadcastCompilationFinished(C64GlitterProjectBundle currentProject,  GC64Build buildIfSuccessful) {
        this.systemKiosk_.fireC64CompileFinished(buildIfSuccessful, this);
    }
	private synchronized void broadcastCompilationFailed(C64GlitterProjectBundle currentProject, Exception e) {
        this.systemKiosk_.fireC64CompileFinished(null, this);
	}

	private synchronized void broadcastCompilationHalted(C64GlitterProjectBundle currentProject) {
        this.systemKiosk_.fireC64CompileFinished(null, this);
	}

	private synchronized void broadcastBuildErrorsFound(C64GlitterProjectBundle currentProject) {
        this.systemKiosk_.fireC64CompileFinished(null, this);
	}

    
    /**
     * The key is the absolute path, and a recent entry is added only when none exists for it. The
     * last file is always updated and committed, so opening the same file twice leaves one recent
     * entry but updates the last file both times.
     */
    public final void addFileToRecentInPrefs(File f) {
    	String filename = f.getAbsolutePath();
        RecentData recentData = this.prefDatabase_.getPrefs().getRecentByFileName(filename);
        if (recentData == null) {
        	// Added once named, so the recent listeners see the file name.
        	PrefsData.RecentNodeAdder adder = prefDatabase_.getPrefs().delayedAddRecent();
        	adder.getNewChild().setFileNameValue(filename);
        	adder.doAddChild();
        	adder.getNewChild().commit();
        }
    	prefDatabase_.getPrefs().getLastFile().setFileNameValue(filename);
    	prefDatabase_.getPrefs().getLastFile().commit();
    }
    
    /**
     * When the reader reports errors or throws, the preferences file is copied to
     * prefserrordump.txt in the same folder. If a backup exists, it is then read into the same
     * database. Errors from reading the backup are only logged. If the main file is missing, the
     * copy fails and that failure is logged as well.
     */
    private final void readPreferences(File prefsFile, File backupFile, String preferencesFileName) {
    	GeneralCommonErrorOutput forLogger = GeneralCommonErrorOutput.createForLogger(preferencesFileName, logger_);
        boolean problemsReadingPrefs = false;
    	try {
			prefDatabase_.readDatabaseFromFile(new SimpleReader(forLogger), prefsFile);
			if (forLogger.isHadError()) {
				Debug.println("Prefs had error");
				problemsReadingPrefs = true;
			}
		} catch (IOException e) {
			Debug.print("Problems reading standard prefs:", e);
			logger_.log("IO error:" + e);
			problemsReadingPrefs = true;
		}
    	if (problemsReadingPrefs) {
    		try {
				IOTools.copy(prefsFile, new File(prefsFile.getParent(), "prefserrordump.txt"));
				Debug.println("Made copy of prefs file");
				logger_.log("Backup of prefs file made at 'prefserrordump.txt'");
			} catch (IOException e) {
				Debug.println("failed to make copy of prefs file:", e);
				logger_.log("IO error making error backup:" + e);
			}
    		Debug.println("Checking backup");
    		if (backupFile.exists()) {
    			Debug.println("backup exists");
    			try {
					prefDatabase_.readDatabaseFromFile(new SimpleReader(forLogger), backupFile);
				} catch (IOException e) {
					logger_.log("IO error reading backup:" + e);
				}
    		}
    	}
    }
    
    /**
     * A blank or whitespace-only value gives null. Any other value is returned untrimmed, so "
     * a.gtr" stays " a.gtr".
     */
    public String getLastOpenedFileOrNull() {
    	String value = prefDatabase_.getPrefs().getLastFile().getFileNameValue();
        if (value != null && value.trim().length() != 0) {
            return value;
        }
        return null;
    }
    
    /**
     * Returns true only when the value really changes. A null current location counts as a change,
     * and a null location argument throws NullPointerException. The MPU and C64 overloads below
     * work the same way.
     */
    public boolean updateLocation(AppProjectData project, String location) {
    	String currentLocation = project.getGlitterHandlerPeer().getLastLocationValue();
    	if (!location.equals(currentLocation)) {
    		project.getGlitterHandlerPeer().setLastLocationValue(location);
    		return true;
    	}
    	return false;
    }
    public boolean updateLocation(MPUProjectData project, String location) {
    	String currentLocation = project.getGlitterHandlerPeer().getLastLocationValue();
    	if (!location.equals(currentLocation)) {
    		project.getGlitterHandlerPeer().setLastLocationValue(location);
    		return true;
    	}
    	return false;
    }
    public boolean updateLocation(C64ProjectData project, String location) {
    	String currentLocation = project.getGlitterHandlerPeer().getLastLocationValue();
    	if (!location.equals(currentLocation)) {
    		project.getGlitterHandlerPeer().setLastLocationValue(location);
    		return true;
    	}
    	return false;
    }
    
	public boolean isHasLoadedProject() {
		synchronized(projects_) {
			return !projects_.isEmpty();
		}
	}

	public void closeProjectFX(ProjectInstanceI project) {
		project.closeProjectFX(this, systemKiosk_, null);
	}
	
	/**
	 * The base file is read from the "/zenroren" resource folder of resourceClass. Errors go to
	 * System.out; the result arrives only through the user's buildComplete.
	 */
	private static final void createCompiler(final Class<?> resourceClass, final String baseFileName, final ZenrorenParserX.ParserUser user) {
        try {
        	final FileLocator inlineFolder = FileLocatorUtils.getResourceBased(new ResourceLoaderI() {
				@Override
				public InputStream getStream(String resourceName) {
					return resourceClass.getResourceAsStream(resourceName);
				}
        	}).getChangeDirectory("/zenroren");
			String testText = inlineFolder.readFile(baseFileName);
			ZenrorenParserX parser = new ZenrorenParserX();
			parser.addFileDirect(baseFileName, testText, inlineFolder);
			BasicErrorTracker et = new BasicErrorTracker();

			// NULL_CALLBACK means the parse cannot be halted. The result reaches the caller only
			// through the user; the tracker is printed after doParse returns.
			parser.doParse(user, et, AlgorithmCallback.NULL_CALLBACK);
			et.outputAll(System.out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the compiler once and caches it. The method returns whatever buildComplete stored by
	 * the time createCompiler returns, or null otherwise. A failed build leaves the field null, so
	 * the next call runs the whole parse again while holding the hub monitor.
	 */
	public synchronized JProjectBuild getC64Compiler() {
		if (builtC64Compiler_ == null) {
			final String baseFileName = "c64normal.jmpl";
			createCompiler(this.getClass(), baseFileName, new ZenrorenParserX.ParserUser() {

				@Override
				public void parseFailed() {
					System.out.println("Parse failed");
				}

				@Override
				public void compilationFailed() {
					System.out.println("Compilation failed");
				}

				@Override
				public void buildFailed() {
					System.out.println("Build failed");
				}

				@Override
				public void buildComplete(JProjectBuild result) {
					builtC64Compiler_ = result;
				}
			});
       	}
		return builtC64Compiler_;
	}
	/**
	 * Built the same way as the C64 compiler, but it is not prepared in the constructor, so the
	 * first caller pays for the parse.
	 */
	public synchronized JProjectBuild getMPUCompiler() {
		if (builtMPUCompiler_ == null) {
			final String baseFileName = "mpunormal.jmpl";
			createCompiler(this.getClass(), baseFileName, new ZenrorenParserX.ParserUser() {

				@Override
				public void parseFailed() {
					System.out.println("Parse failed");
				}

				@Override
				public void compilationFailed() {
					System.out.println("Compilation failed");
				}

				@Override
				public void buildFailed() {
					System.out.println("Build failed");
				}

				@Override
				public void buildComplete(JProjectBuild result) {
					builtMPUCompiler_ = result;
				}
			

			});
		}
		return builtMPUCompiler_;
	}

	public SpriteSheetData getSpriteSheetData() {
		return spriteSheetData_;
	}
	//----------------------------------------
	//-- User interfaces below
	//----------------------------------------
	public interface ProjectImportUserI {
		void appProjectLoaded(GlitterProjectBundle project);
		void c64ProjectLoaded(C64GlitterProjectBundle project);
		void mpuProjectLoaded(MPUGlitterProjectBundle project);
	}
	/**
	 * In every save path in this class that has a callback, one of these two methods is called:
	 * saveFailedFX on cancel, build failure or write failure, and saveCompletedFX after the file
	 * is written.
	 */
	public interface SaveCompletedAction  {
		public void saveCompletedFX(File f);
		public void saveFailedFX(String reason);
	}
}
