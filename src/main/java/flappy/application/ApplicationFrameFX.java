/*
 * Builds the emulator's JavaFX window: a display canvas, key forwarding, and a menu bar whose
 * items call into an EmuInteractionCallback or an ApplicationEnvironment. Loading a file goes
 * through a file chooser, reads the chosen file into an int array and hands it to a loader. Raw
 * PRG data goes through loadC64File. D64 and T64 images are decoded and attached as a disk, and
 * their first entry is loaded through LoadCallbackConnection. Autorun and built-in games try each
 * entry of HANDLERS in order until one accepts the data. Last-used directories live in
 * MachineSpecificsData and are committed after a successful load.
 */
package flappy.application;

import emu.c1541.D64Disk;
import emu.c1541.T64Loader;
import emu.disk.LoadCallback;
import emu.disk.SimpleDirectoryTarget;
import emu.display.ImageBuilder;
import emu.display.PALTwoTimesScaleImageBuilder;
import emu.display.SimpleOneToOneImageBuilder;
import emu.display.SimpleTwoTimesScaleImageBuilder;
import emu.display.VDUDetails;
import emu.general.GeneralUtils;
import emu.graphics.DisplayCanvasFX;
import emu.graphics.DisplayInterface;
import emu.graphics.EmuInteractionCallback;

import flappy.walnut.base.MachineSpecificsData;

import java.io.File;
import java.io.IOException;

import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import onion.base.OFileChooser;
import onion.base.OFileFilter;
import onion.fx.FXMenu;
import onion.fx.FXMenuBar;
import onion.fx.FXMenuItem;
import onion.fx.FXRadioMenuGroup;
import onion.fx.FXStage;
import onion.fx.SimpleActionFX;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.thread.ThreadPool;

public class ApplicationFrameFX {
	private final FXStage applicationFrame_;
	private final DisplayCanvasFX displayCanvas_;
	private final EmuInteractionCallback callback_;

	/**
	 * Number of trace entries passed to dumpTrace when Dump trace is chosen. The Trace length
	 * radio items set it to 50, 200 or 1000.
	 */
	private int instructionTraceSize_ = 200;
	private final VDUDetails vduDetails_;

	private final ApplicationEnvironment environment_;
	private final MachineSpecificsData prefsData_;

	/**
	 * Created disabled; setUserDataFX enables it once there is an action for doUserRunFX to run.
	 */
	private final FXMenuItem userRunItem_;
	private SimpleActionFX userDataAction_;

	public ApplicationFrameFX(final EmuInteractionCallback callback, final Stage frame,
								final VDUDetails vduDetails,
								final ThreadPool threads,
								final ApplicationEnvironment environment,
								final BuiltInGame[] builtInGames,
								final MachineSpecificsData prefsData) {
		callback_ = callback;
		vduDetails_ = vduDetails;
		environment_ = environment;
		prefsData_ = prefsData;
		
		frame.setMinWidth(500);
		frame.setMinHeight(400);
		// The wrapper is given the window dimensions saved in prefs, so the window reopens at its
		// stored size.
		applicationFrame_ = new FXStage(frame,prefsData.getWindowDimensions(),threads,new FXSpecs());
		frame.setTitle("Flappy (v1.3) - Alex Sample, 2010-2015");

		// Closing the window goes through doQuit, so the emulator is told to quit before the frame
		// closes.
		frame.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(final WindowEvent event) {
				doQuit();
			}
		});

		// Starts with the PAL 2x2 builder, which matches the video option selected by default
		// further down.
		displayCanvas_ = new DisplayCanvasFX(applicationFrame_.setAsSingleElement(), createPALTwoTimesIB(),threads);
		// Key codes are forwarded with the shift state. The event is consumed only when the
		// callback reports the key as used, so other keys keep propagating through JavaFX.
		applicationFrame_.setOnKeyPressed(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				boolean used = callback.keyPressed(event.getCode(),event.isShiftDown());
				if (used) {
					event.consume();
				}
			}
		});

		applicationFrame_.setOnKeyReleased(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				boolean used = callback.keyReleased(event.getCode(),event.isShiftDown());
				if (used) {
					event.consume();
				}
			}
		});
		
		final FXMenuBar menu = applicationFrame_.getMenuBar();
		final FXMenu fileMenu = menu.addMenu("File");
		fileMenu.addItem("New C64",new SimpleAction(){
			@Override public void doAction() {
				doNewC64(); 
			}});
		// The four flags are the 3k area and expansion blocks 1 to 3. The +8k item sets block 1,
		// +16k sets blocks 1 and 2, +24k sets all three blocks, and +27k also adds the 3k area.
		fileMenu.addItem("New Vic 20 (base) ",new SimpleAction(){
			@Override public void doAction() {
				doNewBaseVic20(false,false,false,false); 
			}});
		fileMenu.addItem("New Vic 20 (+8k) ",new SimpleAction(){
			@Override public void doAction() {
				doNewBaseVic20(false,true,false,false); 
			}});
		fileMenu.addItem("New Vic 20 (+16k) ",new SimpleAction(){
			@Override public void doAction() {
				doNewBaseVic20(false,true,true,false); 
			}});
		fileMenu.addItem("New Vic 20 (+24k) ",new SimpleAction(){
			@Override public void doAction() {
				doNewBaseVic20(false,true,true,true); 
			}});
		fileMenu.addItem("New Vic 20 (+27k) ",new SimpleAction(){
			@Override public void doAction() {
				doNewBaseVic20(true,true,true,true); 
			}});
		fileMenu.addSeparator();
		fileMenu.addItem("Load and run",new SimpleAction(){
			@Override public void doAction() {
				doAutorun(); 
			}});
		fileMenu.addItem("Load PRG",new SimpleAction(){
			@Override public void doAction() {
				doLoadPRG(); 
			}});
		fileMenu.addItem("Open D64",new SimpleAction(){
			@Override public void doAction() {
				doOpenD64(); 
			}});
		fileMenu.addSeparator();
		// Bound as a method reference to the FX action, with F10 as its shortcut.
		userRunItem_ = fileMenu.addItem("User run",this::doUserRunFX).setShortcut("F10");
		userRunItem_.setEnabled(false);
		
		fileMenu.addSeparator();
		fileMenu.addItem("Soft Reset",new SimpleAction(){
			@Override public void doAction() {
				doSoftReset(); 
			}});
		fileMenu.addItem("Hard Reset",new SimpleAction(){
			@Override public void doAction() {
				doHardReset(); 
			}});
		fileMenu.addSeparator();
		fileMenu.addItem("Quit",new SimpleAction(){
			@Override public void doAction() {
				doQuit(); 
			}});
		
		final FXMenu optionMenu = menu.addMenu("Options");
		optionMenu.addItem("Swap joysticks",new SimpleAction() {
			@Override public void doAction() {
				doSwapJoysticks(); 
			}});
		
		final FXMenu speedLevelMenu = optionMenu.addMenu("CPU speed");
		final FXRadioMenuGroup speedOptions = speedLevelMenu.addRadioGroup();
		// Each item passes a numerator and denominator to setTurboScale, so (3,2) gives the 150%
		// entry and (1,2) the 50% entry. 100% is preselected.
		speedOptions.addNewItem("50%",createSetTurboScaleAction(1,2));
		speedOptions.addNewItem("100%",createSetTurboScaleAction(1,1)).setSelected(true);
		speedOptions.addNewItem("150%",createSetTurboScaleAction(3,2));
		speedOptions.addNewItem("200%",createSetTurboScaleAction(2,1));
		speedOptions.addNewItem("300%",createSetTurboScaleAction(3,1));
		speedOptions.addNewItem("500%",createSetTurboScaleAction(5,1));
		speedOptions.addNewItem("1000%",createSetTurboScaleAction(10,1));
		speedOptions.addNewItem("1500%",createSetTurboScaleAction(15,1));
		speedOptions.addNewItem("2000%",createSetTurboScaleAction(20,1));
		
		
		final FXMenu speedLevelMenu1 = optionMenu.addMenu("Frame speed");
		final FXRadioMenuGroup speedOptions1 = speedLevelMenu1.addRadioGroup();
		// The frame rate goes to the callback unchanged. 50 fps is preselected.
		speedOptions1.addNewItem("25 fps (half speed)",createSetFPSAction(25));
		speedOptions1.addNewItem("50 fps (normal)",createSetFPSAction(50)).setSelected(true);
		speedOptions1.addNewItem("60 fps (pseudo NTSC)",createSetFPSAction(60));
		speedOptions1.addNewItem("100 fps",createSetFPSAction(100));
		speedOptions1.addNewItem("200 fps",createSetFPSAction(200));
		
		final FXMenu videoOutputMenu = optionMenu.addMenu("Video output");
		final FXRadioMenuGroup videoOptions = videoOutputMenu.addRadioGroup();
		videoOptions.addNewItem("1x1 scale",new SimpleAction() {
			@Override public void doAction() {
				setViewImageBuilder(createSimpleOneToOneIB()); }	
		});
		videoOptions.addNewItem("2x2 scale",new SimpleAction() {
			@Override public void doAction() {
				setViewImageBuilder(createSimpleTwoTimesIB()); }	
		});
		videoOptions.addNewItem("2x2 PAL emulation",new SimpleAction() {
			@Override public void doAction() {
				setViewImageBuilder(createPALTwoTimesIB()); }	
		}).setSelected(true);
		
		// The Built-in menu exists only when at least one game is supplied. Each item's action
		// captures its own game through the loop variable.
		if (builtInGames != null && builtInGames.length > 0) {
			final FXMenu gameMenu = menu.addMenu("Built-in");
			for (final BuiltInGame game: builtInGames) {
				gameMenu.addItem(game.getDisplayName(),new SimpleAction() {
					@Override public void doAction() {
						doLoadGame(game);
				}});
			}
		}
		
		final FXMenu debugMenu = menu.addMenu("Debug");
		debugMenu.addItem("Dump trace",new SimpleAction() {
			@Override public void doAction() {
				doDumpTrace(); 
			}});
		final FXMenu debugLevelMenu = debugMenu.addMenu("Trace length");
		final FXRadioMenuGroup traceOptions = debugLevelMenu.addRadioGroup();
		traceOptions.addNewItem("50",createSetTracelengthAction(50));
		traceOptions.addNewItem("200",createSetTracelengthAction(200));
		traceOptions.addNewItem("1000",createSetTracelengthAction(1000));
		// Shown only after every menu has been built.
		applicationFrame_.show();
	}

	private final void doNewC64() {
		environment_.doNewC64();
	}

	private final void doNewBaseVic20(final boolean include3k, final boolean includeExpBlock1, final boolean includeExpBlock2, final boolean includeExpBlock3) {
		environment_.doNewBaseVic20(include3k,includeExpBlock1,includeExpBlock2,includeExpBlock3);
	}

	private final PALTwoTimesScaleImageBuilder createPALTwoTimesIB() {
		return new PALTwoTimesScaleImageBuilder(vduDetails_,0.7,0.7);
	}

	private final ImageBuilder createSimpleTwoTimesIB() {
		return new SimpleTwoTimesScaleImageBuilder(vduDetails_);
	}

	private final ImageBuilder createSimpleOneToOneIB() {
		return new SimpleOneToOneImageBuilder(vduDetails_);
	}

	private final void setViewImageBuilder(final ImageBuilder builder) {
		displayCanvas_.setImageBuilder(builder);
	}

	/**
	 * Only records the length; the next Dump trace uses it.
	 */
	private SimpleAction createSetTracelengthAction(final int length) {
		return new SimpleAction() {
			@Override public void doAction() {
				instructionTraceSize_ = length; }	
		};
	}
	
	private SimpleAction createSetTurboScaleAction(final int numerator,final int denominator) {
		return new SimpleAction() {
			@Override public void doAction() {
				callback_.setTurboScale(numerator,denominator);
		}};
	}
	
	private SimpleAction createSetFPSAction(final int fps) {
		return new SimpleAction() {
			@Override public void doAction() {
				callback_.setFPS(fps);
		}};
	}
	
	private final void doSoftReset() {
		callback_.softResetRequested();
	}

	private final void doHardReset() {
		callback_.hardResetRequested();
	}

	private final void loadC64File(final int[] file) {
		loadC64File(callback_,file,false);
	}
	
	/**
	 * Treats the first two ints as a little-endian load address and sends the rest to
	 * loadPRGRequested. It returns the address one past the last loaded byte, or -1 when there are
	 * no more than two ints, in which case nothing is loaded.
	 */
	final static int loadC64File(final EmuInteractionCallback callback,final int[] file, final boolean autorun) {
		if (file.length > 2) {
			final int lo = file[0];
			final int hi = file[1];
			// Example: lo=1 and hi=8 give 8*256+1 = 2049.
			final int fileLocation = (hi * 256) + lo;
			Debug.println("File address:",fileLocation," size:",file.length,"  Datasize:",file.length - 2);

			// The sum is only printed for debugging and does not affect loading.
			int count = 0;
			for (int i=2; i < file.length; i++) {
				count += file[i];
			}
			Debug.println("CHecksum:",count);
			// Offset 2 skips the address header, so only the data is placed in memory.
			callback.loadPRGRequested(file, 2, fileLocation, autorun);
			// Example: a 100-int file at 2049 loads 98 data values and returns 2049+100-2 = 2147.
			return fileLocation + file.length -2;
		}
		return -1;
	}

	/**
	 * Lets the user pick several files and loads each one in order without autorun.
	 */
	private final void doLoadPRG() {
		OFileChooser fd = applicationFrame_.requestFileChooser("Select PRG FIle");
		fd.setCurrentDirectory(new File(prefsData_.getLastPRGDirectoryValue()));
		fd.setFileFilter(new OFileFilter() {
			@Override public boolean isShouldAccept(File file) {
				// Accepts directories and any name whose lowercase form ends in "prg".
				if (file.isDirectory() || file.getName().toLowerCase().endsWith("prg")) {
					return true;
				}
				return false;
			}
			@Override
			public String getDescription() {
				return "PRG files";
			}
       	 });
	 
		File[] resultFiles = fd.showOpenDialogMulti();
		for (int i=0;i < resultFiles.length;i++) {
			File resultFile = resultFiles[i];
			// An IOException on one file is printed, and the loop carries on with the next file.
			try {
				String absolutePath = resultFile.getParentFile().getAbsolutePath();
				int[] file = GeneralUtils.load(FileLocatorUtils.getDirectoryBased(absolutePath), resultFile.getName());
				loadC64File(file);
				// The directory is saved after each file that loads, so the last successful file
				// sets it.
				prefsData_.setLastPRGDirectoryValue(absolutePath).commit();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Decodes the chosen image and attaches it as the emulator's disk without loading or running
	 * any program from it.
	 */
	private final void doOpenD64() {
		OFileChooser fd = applicationFrame_.requestFileChooser("Select D64 FIle");
		fd.setCurrentDirectory(new File(prefsData_.getLastD64DirectoryValue()));
		fd.setFileFilter(new OFileFilter() {
			@Override public boolean isShouldAccept(File file) {
				if (file.isDirectory() || file.getName().toLowerCase().endsWith(".d64")) {
					return true;
				}
				return false;
			}
			@Override
			public String getDescription() {
				return "D64 files";
			}
       	 });
	
		File resultFile = fd.showOpenDialogSingle();
		if (resultFile != null) {
			try {
				String absolutePath = resultFile.getParentFile().getAbsolutePath();
				int[] diskFile = GeneralUtils.load(FileLocatorUtils.getDirectoryBased(absolutePath), resultFile.getName());
				D64Disk disk = new D64Disk();
				disk.decodeD64File(diskFile);
				callback_.attachGeneralDisk(disk);
				SimpleDirectoryTarget target = new SimpleDirectoryTarget();
				disk.loadDirectory(target);
				prefsData_.setLastD64DirectoryValue(absolutePath).commit();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private final void doSwapJoysticks() {
		callback_.swapJoysticks();
	}
	
	private final void doDumpTrace() {
		callback_.dumpTrace(instructionTraceSize_); 
	}
	
	/**
	 * Loads the game's bundled data and offers it to each handler with autorun on, stopping at the
	 * first one that accepts it.
	 */
	private final void doLoadGame(final BuiltInGame file) {
		try {
			final int[] diskFile = file.loadResource();
			for (int i=0;i<HANDLERS.length;i++) {
				// The resource name is passed unchanged, not lowercased, so it must end in a
				// lowercase extension for a handler to match it.
				if (HANDLERS[i].attemptFileProcess(diskFile, file.getResourceName(), callback_, true)) {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Also enables the User run item, which is disabled until this is called.
	 */
	public void setUserDataFX(final SimpleActionFX action) {
		userDataAction_ = action;
		userRunItem_.setEnabled(true);
	}
	
	private final void doUserRunFX() {
		userDataAction_.doActionFX();
	}
	
	/**
	 * Loads any file type that a handler supports and autoruns it. The directory is remembered
	 * only when some handler accepted the data.
	 */
	private final void doAutorun() {
		OFileChooser fd = applicationFrame_.requestFileChooser("Select PRG FIle");
		fd.setCurrentDirectory(new File(prefsData_.getLastAutoRunDirectoryValue()));
		fd.setFileFilter(new OFileFilter() {
			@Override public boolean isShouldAccept(File file) {
			
				if (file.isDirectory()) {
					return true;
				}
				String fileName = file.getName().toLowerCase();
				// Besides directories, the chooser shows exactly the names that some handler
				// claims.
				for (int i=0;i<HANDLERS.length;i++) {
					if (HANDLERS[i].isSupportedFile(file, fileName)) {
						return true;
					}
				}
				return false;
			}
			@Override
			public String getDescription() {
				return "C64 files";
			}
       	 });
	
		File resultFile = fd.showOpenDialogSingle();
		if (resultFile != null) {
			try {
				// Lowercased once here because every handler compares against lowercase endings.
				final String fileName = resultFile.getName().toLowerCase();
				final String absolutePath = resultFile.getParentFile().getAbsolutePath();
				final int[] diskFile = GeneralUtils.load(FileLocatorUtils.getDirectoryBased(absolutePath), resultFile.getName());
				boolean loaded = false;
				for (int i=0;i<HANDLERS.length;i++) {
					if (HANDLERS[i].attemptFileProcess(diskFile, fileName, callback_, true)) {
						loaded = true;
						break;
					}
				}
				
				if (loaded) {
					prefsData_.setLastAutoRunDirectoryValue(absolutePath).commit();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * isSupportedFile filters names in the chooser, and attemptFileProcess returns true only when
	 * it has loaded the data.
	 */
	static interface FileHandler {
		boolean isSupportedFile(File fileLink, String lowercaseFileName);
		boolean attemptFileProcess(int[] fileData, String lowercaseFilename,EmuInteractionCallback baseCallback,boolean autoRun) throws IOException;
	}
	
	/**
	 * Tried in this order. The endings are distinct, so at most one handler matches a given name.
	 */
	final static FileHandler [] HANDLERS = {
		new PRGHandler(),
		new D64Handler(),
		new T64Handler()
	};

	/**
	 * Loads a raw PRG file through loadC64File.
	 */
	private final static class PRGHandler implements FileHandler {
		private final static String FILE_ENDING = ".prg";
		
		public PRGHandler() {
			super();
		}
		
		@Override
		public boolean isSupportedFile(File fileLink, String lowercaseFileName) {
			return lowercaseFileName.endsWith(FILE_ENDING);
		}
		
		@Override
		public boolean attemptFileProcess(int[] fileData, String lowercaseFilename, EmuInteractionCallback callback,boolean doAutorun) {
			if (lowercaseFilename.endsWith(FILE_ENDING)) {
				final int returnedLoc = loadC64File(callback,fileData,doAutorun);
				// A match on the name alone is not enough; data of two ints or fewer makes
				// loadC64File return -1, and this handler then reports false.
				if (returnedLoc >= 0) {
					return true;
				} 
			}
			return false;
		}
	}
	
	/**
	 * Decodes a tape image, reads its directory, attaches it as a disk, then loads the first entry
	 * through a LoadCallbackConnection.
	 */
	private final static class T64Handler implements FileHandler {
		private final static String FILE_ENDING = ".t64";
		
		@Override
		public boolean isSupportedFile(File fileLink, String lowercaseFileName) {
			return lowercaseFileName.endsWith(FILE_ENDING);
		}
		
		@Override
		public boolean attemptFileProcess(int[] fileData, String lowercaseFilename,EmuInteractionCallback callback,boolean doAutorun) {
			if (lowercaseFilename.endsWith(FILE_ENDING)) {
				T64Loader disk = new T64Loader();
				disk.decodeFile(fileData);
				SimpleDirectoryTarget target = new SimpleDirectoryTarget();
				disk.loadDirectory(target);
				callback.attachGeneralDisk(disk);
				target.loadFirst(new LoadCallbackConnection(callback,doAutorun));
				// Reports true once the name matches, whatever the load produced.
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Same steps as the T64 handler, but for disk images decoded by D64Disk.
	 */
	private final static class D64Handler implements FileHandler {
		private final static String FILE_ENDING = ".d64";
		
		public D64Handler() {
		}
		
		@Override
		public boolean isSupportedFile(File fileLink, String lowercaseFileName) {
			return lowercaseFileName.endsWith(FILE_ENDING);
		}
		
		@Override
		public boolean attemptFileProcess(int[] fileData, String lowercaseFilename,EmuInteractionCallback callback,boolean doAutorun) {
			if (lowercaseFilename.endsWith(FILE_ENDING)) {
				D64Disk disk = new D64Disk();
				disk.decodeD64File(fileData);
				SimpleDirectoryTarget target = new SimpleDirectoryTarget();
				disk.loadDirectory(target);
				callback.attachGeneralDisk(disk);
				target.loadFirst(new LoadCallbackConnection(callback,doAutorun));
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Sends the entry chosen by the directory target to the emulator and records where the load
	 * ended.
	 */
	private final static class LoadCallbackConnection implements LoadCallback {
		private final EmuInteractionCallback baseCallback_;
		private final boolean autorun_;
		/**
		 * One past the last loaded address. It is 0 until a load happens, and -1 if a PRG entry
		 * was too short.
		 */
		private int lastEndAddress_;
		
		public LoadCallbackConnection(final EmuInteractionCallback baseCallback, final boolean autorun) {
			baseCallback_ = baseCallback;
			autorun_ = autorun;
		}
		
		@Override
		public void setAsC64PRG(final int [] data) {
			// This data still carries its two-int address header, so it goes through loadC64File.
			lastEndAddress_ = loadC64File(baseCallback_, data, autorun_);
		}
		
		@Override
		public void setAsGeneralBinary(final int [] data, final int loadAddress) {
			Debug.println("File address:",loadAddress);
			// This data has no header, so loading starts at offset 0 at the given address.
			// Example: 10 ints at 4096 end at 4106.
			baseCallback_.loadPRGRequested(data, 0, loadAddress,autorun_);
			lastEndAddress_ = loadAddress + data.length;
		}

		@Override
		public int getLastEndAddressPlusOne() {
			return lastEndAddress_;
		}
		
	}
	
	/**
	 * The emulator is told first, then the frame closes.
	 */
	private final void doQuit() {
		callback_.quitRequested();
		applicationFrame_.close();
	}

	public DisplayInterface getDisplayInterface() {
		return displayCanvas_;
	}
}
