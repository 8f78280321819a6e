/*
 * Builds the emulator window, its display canvas and its menu bar, turning each menu choice into a
 * call on the emulator callback, the application environment or the canvas. Resets, speed, frame
 * rate, joystick swap and trace dumps go to the callback; new machines go to the environment;
 * video choices swap the canvas image builder. File loading reads the chosen file into an int
 * array and hands it to a PRG loader or to the first shared file handler that accepts it, then
 * stores the file's directory in the preferences so the next chooser opens there. Everything is
 * built and shown in the constructor.
 */
package flappy.application;

import emu.c1541.D64Disk;
import emu.disk.SimpleDirectoryTarget;
import emu.display.ImageBuilder;
import emu.display.PALTwoTimesScaleImageBuilder;
import emu.display.SimpleOneToOneImageBuilder;
import emu.display.SimpleTwoTimesScaleImageBuilder;
import emu.display.VDUDetails;
import emu.general.GeneralUtils;
import emu.graphics.DisplayCanvas;
import emu.graphics.DisplayInterface;
import emu.graphics.EmuInteractionCallback;

import flappy.walnut.base.MachineSpecificsData;

import java.io.File;
import java.io.IOException;

import onion.base.GUIFactory;
import onion.base.OFileChooser;
import onion.base.OFileFilter;
import onion.base.OFrame;
import onion.base.OMenu;
import onion.base.OMenuBar;
import onion.base.ORadioButtonGroup;
import onion.base.WindowWatcher;

import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.thread.ThreadPool;

/**
 * The Swing (onion) emulator window of StartupFlappy: the same menus as ApplicationFrameFX, with
 * the display drawn on an onion canvas that also passes keys to the callback.
 */
public class ApplicationFrame {
	private final OFrame applicationFrame_;
	private final DisplayCanvas displayCanvas_;
	private final EmuInteractionCallback callback_;
	private final VDUDetails vduDetails_;
	private final ApplicationEnvironment environment_;
	/**
	 * Holds the last directories used by the PRG, D64 and autorun choosers; each is committed only
	 * after a successful load.
	 */
	private final MachineSpecificsData prefsData_;

	/**
	 * The number of instructions passed to dumpTrace, changed by the Trace length menu.
	 */
	private int instructionTraceSize_ = 200;

	public ApplicationFrame(final EmuInteractionCallback callback, final GUIFactory guiFactory,
							final VDUDetails vduDetails,
							final ThreadPool threads,
							final ApplicationEnvironment environment,
							final BuiltInGame[] builtInGames,
							final MachineSpecificsData prefsData) {
		callback_ = callback;
		vduDetails_ = vduDetails;
		environment_ = environment;
		prefsData_ = prefsData;

		// Closing the window takes the same quit path as the menu.
		applicationFrame_ = guiFactory.createFrame("Flappy (v1.3) - Alex Sample, 2010-2015", new WindowWatcher() {
			@Override
			public void closeRequested(final CloseCallback closeCallback) {
				// stopClosing is never called, so after the quit request the window closes as
				// well.
				callback_.quitRequested();
			}
		});

		// Kept so the window can be sized from it below; it matches the "2x2 PAL emulation" item
		// marked selected.
		final PALTwoTimesScaleImageBuilder startBuilder = createPALTwoTimesIB();
		displayCanvas_ = new DisplayCanvas(applicationFrame_.setAsSingleElement(), startBuilder, callback, threads);

		final OMenuBar menu = applicationFrame_.createMenuBar();
		final OMenu fileMenu = menu.addMenu("File");
		fileMenu.addItem("New C64", new SimpleAction() {
			@Override public void doAction() {
				environment_.doNewC64();
			}});
		// The flags are the 3K block, then blocks 1, 2 and 3, so "+16k" fits blocks 1 and 2 and
		// "+27k" adds the 3K block to all three 8K blocks.
		fileMenu.addItem("New Vic 20 (base) ", createNewVic20Action(false, false, false, false));
		fileMenu.addItem("New Vic 20 (+8k) ", createNewVic20Action(false, true, false, false));
		fileMenu.addItem("New Vic 20 (+16k) ", createNewVic20Action(false, true, true, false));
		fileMenu.addItem("New Vic 20 (+24k) ", createNewVic20Action(false, true, true, true));
		fileMenu.addItem("New Vic 20 (+27k) ", createNewVic20Action(true, true, true, true));
		fileMenu.addSeparator();
		fileMenu.addItem("Load and run", new SimpleAction() {
			@Override public void doAction() {
				doAutorun();
			}});
		fileMenu.addItem("Load PRG", new SimpleAction() {
			@Override public void doAction() {
				doLoadPRG();
			}});
		fileMenu.addItem("Open D64", new SimpleAction() {
			@Override public void doAction() {
				doOpenD64();
			}});
		fileMenu.addSeparator();
		fileMenu.addItem("Soft Reset", new SimpleAction() {
			@Override public void doAction() {
				callback_.softResetRequested();
			}});
		fileMenu.addItem("Hard Reset", new SimpleAction() {
			@Override public void doAction() {
				callback_.hardResetRequested();
			}});
		fileMenu.addSeparator();
		fileMenu.addItem("Quit", new SimpleAction() {
			@Override public void doAction() {
				doQuit();
			}});

		final OMenu optionMenu = menu.addMenu("Options");
		optionMenu.addItem("Swap joysticks", new SimpleAction() {
			@Override public void doAction() {
				callback_.swapJoysticks();
			}});

		final ORadioButtonGroup speedOptions = optionMenu.addSubMenu("CPU speed").addRadioButtonGroup();
		// Each item passes a numerator and denominator: 150% is 3 over 2 and 50% is 1 over 2.
		speedOptions.addItem("50%").setAction(createSetTurboScaleAction(1, 2));
		speedOptions.addItem("100%").setAction(createSetTurboScaleAction(1, 1)).setSelected(true);
		speedOptions.addItem("150%").setAction(createSetTurboScaleAction(3, 2));
		speedOptions.addItem("200%").setAction(createSetTurboScaleAction(2, 1));
		speedOptions.addItem("300%").setAction(createSetTurboScaleAction(3, 1));
		speedOptions.addItem("500%").setAction(createSetTurboScaleAction(5, 1));
		speedOptions.addItem("1000%").setAction(createSetTurboScaleAction(10, 1));
		speedOptions.addItem("1500%").setAction(createSetTurboScaleAction(15, 1));
		speedOptions.addItem("2000%").setAction(createSetTurboScaleAction(20, 1));

		final ORadioButtonGroup frameOptions = optionMenu.addSubMenu("Frame speed").addRadioButtonGroup();
		frameOptions.addItem("25 fps (half speed)").setAction(createSetFPSAction(25));
		frameOptions.addItem("50 fps (normal)").setAction(createSetFPSAction(50)).setSelected(true);
		frameOptions.addItem("60 fps (pseudo NTSC)").setAction(createSetFPSAction(60));
		frameOptions.addItem("100 fps").setAction(createSetFPSAction(100));
		frameOptions.addItem("200 fps").setAction(createSetFPSAction(200));

		final ORadioButtonGroup videoOptions = optionMenu.addSubMenu("Video output").addRadioButtonGroup();
		videoOptions.addItem("1x1 scale").setAction(new SimpleAction() {
			@Override public void doAction() {
				// Each choice builds a new builder from the same VDU details; the window keeps its
				// size.
				displayCanvas_.setImageBuilder(new SimpleOneToOneImageBuilder(vduDetails_)); }
		});
		videoOptions.addItem("2x2 scale").setAction(new SimpleAction() {
			@Override public void doAction() {
				displayCanvas_.setImageBuilder(new SimpleTwoTimesScaleImageBuilder(vduDetails_)); }
		});
		videoOptions.addItem("2x2 PAL emulation").setAction(new SimpleAction() {
			@Override public void doAction() {
				displayCanvas_.setImageBuilder(createPALTwoTimesIB()); }
		}).setSelected(true);

		// The Built-in menu is left out entirely when the array is null or empty.
		if (builtInGames != null && builtInGames.length > 0) {
			final OMenu gameMenu = menu.addMenu("Built-in");
			for (final BuiltInGame game : builtInGames) {
				gameMenu.addItem(game.getDisplayName(), new SimpleAction() {
					@Override public void doAction() {
						doLoadGame(game);
					}});
			}
		}

		final OMenu debugMenu = menu.addMenu("Debug");
		debugMenu.addItem("Dump trace", new SimpleAction() {
			@Override public void doAction() {
				callback_.dumpTrace(instructionTraceSize_);
			}});
		final ORadioButtonGroup traceOptions = debugMenu.addSubMenu("Trace length").addRadioButtonGroup();
		traceOptions.addItem("50").setAction(createSetTracelengthAction(50));
		traceOptions.addItem("200").setAction(createSetTracelengthAction(200)).setSelected(true);
		traceOptions.addItem("1000").setAction(createSetTracelengthAction(1000));

		// Sized once from the startup builder; later video choices do not change the window size.
		applicationFrame_.setSize(startBuilder.getDisplayWidth() + 16, startBuilder.getDisplayHeight() + 64);
		applicationFrame_.doLayout();
		applicationFrame_.setVisible(true);
	}

	/**
	 * Captures the four flags so each menu item asks for its own memory fit.
	 */
	private final SimpleAction createNewVic20Action(final boolean include3k, final boolean includeExpBlock1, final boolean includeExpBlock2, final boolean includeExpBlock3) {
		return new SimpleAction() {
			@Override public void doAction() {
				environment_.doNewBaseVic20(include3k, includeExpBlock1, includeExpBlock2, includeExpBlock3);
			}};
	}

	private final PALTwoTimesScaleImageBuilder createPALTwoTimesIB() {
		// A new builder on each call, so the startup canvas and the menu choice never share one
		// instance.
		return new PALTwoTimesScaleImageBuilder(vduDetails_, 0.7, 0.7);
	}

	/**
	 * Changes only the stored length; the next "Dump trace" passes the new value on.
	 */
	private SimpleAction createSetTracelengthAction(final int length) {
		return new SimpleAction() {
			@Override public void doAction() {
				instructionTraceSize_ = length; }
		};
	}

	private SimpleAction createSetTurboScaleAction(final int numerator, final int denominator) {
		return new SimpleAction() {
			@Override public void doAction() {
				callback_.setTurboScale(numerator, denominator);
		}};
	}

	private SimpleAction createSetFPSAction(final int fps) {
		return new SimpleAction() {
			@Override public void doAction() {
				callback_.setFPS(fps);
		}};
	}

	/**
	 * Each selected file is loaded and passed to the shared C64 loader in turn; an IOException on
	 * one file is printed and the remaining files still load.
	 */
	private final void doLoadPRG() {
		final OFileChooser fd = applicationFrame_.requestFileChooser("Select PRG FIle");
		fd.setCurrentDirectory(new File(prefsData_.getLastPRGDirectoryValue()));
		fd.setFileFilter(new OFileFilter() {
			@Override public boolean isShouldAccept(final File file) {
				// The name is lower-cased, so FILE.PRG passes; directories are accepted so the
				// user can browse into them.
				return file.isDirectory() || file.getName().toLowerCase().endsWith("prg");
			}
			@Override
			public String getDescription() {
				return "PRG files";
			}
		});
		final File[] resultFiles = fd.showOpenDialogMulti();
		for (final File resultFile : resultFiles) {
			try {
				final String absolutePath = resultFile.getParentFile().getAbsolutePath();
				final int[] file = GeneralUtils.load(FileLocatorUtils.getDirectoryBased(absolutePath), resultFile.getName());
				ApplicationFrameFX.loadC64File(callback_, file, false);
				// Saved after every successful file, so the directory of the last good file is
				// kept.
				prefsData_.setLastPRGDirectoryValue(absolutePath).commit();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private final void doOpenD64() {
		final OFileChooser fd = applicationFrame_.requestFileChooser("Select D64 FIle");
		fd.setCurrentDirectory(new File(prefsData_.getLastD64DirectoryValue()));
		fd.setFileFilter(new OFileFilter() {
			@Override public boolean isShouldAccept(final File file) {
				return file.isDirectory() || file.getName().toLowerCase().endsWith(".d64");
			}
			@Override
			public String getDescription() {
				return "D64 files";
			}
		});
		final File resultFile = fd.showOpenDialogSingle();
		if (resultFile != null) {
			try {
				final String absolutePath = resultFile.getParentFile().getAbsolutePath();
				final int[] diskFile = GeneralUtils.load(FileLocatorUtils.getDirectoryBased(absolutePath), resultFile.getName());
				final D64Disk disk = new D64Disk();
				// The disk is decoded before it is attached and its directory is read only after
				// attaching; the folder is saved only when all of these finish without an
				// IOException.
				disk.decodeD64File(diskFile);
				callback_.attachGeneralDisk(disk);
				disk.loadDirectory(new SimpleDirectoryTarget());
				prefsData_.setLastD64DirectoryValue(absolutePath).commit();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The resource name picks the handler, as in ApplicationFrameFX.
	 */
	private final void doLoadGame(final BuiltInGame game) {
		try {
			final int[] data = game.loadResource();
			// Handlers are tried in order and the first to return true ends the search; if none
			// accepts, the data is dropped without a message.
			for (final ApplicationFrameFX.FileHandler handler : ApplicationFrameFX.HANDLERS) {
				if (handler.attemptFileProcess(data, game.getResourceName().toLowerCase(), callback_, true)) {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private final void doAutorun() {
		final OFileChooser fd = applicationFrame_.requestFileChooser("Select PRG FIle");
		fd.setCurrentDirectory(new File(prefsData_.getLastAutoRunDirectoryValue()));
		fd.setFileFilter(new OFileFilter() {
			@Override public boolean isShouldAccept(final File file) {
				// A file is listed when any shared handler reports it supported, so the chooser
				// accepts whatever the handler list accepts.
				if (file.isDirectory()) {
					return true;
				}
				final String fileName = file.getName().toLowerCase();
				for (final ApplicationFrameFX.FileHandler handler : ApplicationFrameFX.HANDLERS) {
					if (handler.isSupportedFile(file, fileName)) {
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
		final File resultFile = fd.showOpenDialogSingle();
		if (resultFile != null) {
			try {
				final String fileName = resultFile.getName().toLowerCase();
				final String absolutePath = resultFile.getParentFile().getAbsolutePath();
				final int[] data = GeneralUtils.load(FileLocatorUtils.getDirectoryBased(absolutePath), resultFile.getName());
				for (final ApplicationFrameFX.FileHandler handler : ApplicationFrameFX.HANDLERS) {
					// The directory is saved only when a handler took the file; if none did,
					// nothing else happens.
					if (handler.attemptFileProcess(data, fileName, callback_, true)) {
						prefsData_.setLastAutoRunDirectoryValue(absolutePath).commit();
						break;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private final void doQuit() {
		// The callback is told first, then the window is closed.
		callback_.quitRequested();
		applicationFrame_.close();
	}

	/**
	 * Returns the canvas created in the constructor, the same one whose builder the Video output
	 * items replace.
	 */
	public DisplayInterface getDisplayInterface() {
		return displayCanvas_;
	}
}
