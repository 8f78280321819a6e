/*
 * Starts the emulator program and manages its windows. main builds a thread pool, a scheduler and
 * a FlappyDatabase, and fills the database from the preferences file. It then constructs
 * StartupFlappy, which creates its own pool and scheduler and opens a first C64Runner. Each nested
 * runner pairs an emulator core with a Swing-built ApplicationFrame and forwards the frame's
 * requests and key events to that core. runners_ lists the open runners under its own lock:
 * doNewC64 and doNewBaseVic20 add to it, and windowClosing removes from it and ends the process
 * once it is empty.
 */
package flappy.application;

import emu.c64.C64Base;
import emu.c64.VicIICore;
import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.disk.GeneralDiskAccess;
import emu.graphics.EmuInteractionCallback;
import emu.graphics.SimpleDisplayFrame;
import emu.vic20.Vic20Base;
import emu.vic20.VicICore;

import flappy.walnut.base.FlappyDatabase;

import java.io.File;
import java.io.IOException;

import javafx.scene.input.KeyCode;

import onion.swing.SwingGUIFactory;

import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

import shell.simple.reader.SimpleReader;

public class StartupFlappy
	implements ApplicationEnvironment
	{
		/**
		 * Pairs of display name and resource path handed to each C64 window's frame; the VIC-20
		 * frame gets null instead. The paths start with a slash and point at .d64, .t64 and .prg
		 * images.
		 */
		private static final BuiltInGame[] C64_BUILT_IN = new BuiltInGame[]
				{
						new BuiltInGame("Fish in Space", "/c64g/FishInSpace.d64"),
						new BuiltInGame("Action Force", "/c64g/ACTIONFORCE-HS.prg"),
						new BuiltInGame("Blagger (Alligata)", "/c64g/AlligataBlagger 64.prg"),
						new BuiltInGame("Bubble Bobble*", "/c64g/BubbleBobble.t64"),
						new BuiltInGame("Castle Master", "/c64g/CastleMaster.t64"),
						new BuiltInGame("Choplifter", "/c64g/Choplifter.t64"),
						new BuiltInGame("Commando (Elite)", "/c64g/commando.t64"),
						new BuiltInGame("Crossfire", "/c64g/Crossfire.t64"),
						new BuiltInGame("Flappy Bird (SOS)", "/c64g/FlappyBird.prg"),
						new BuiltInGame("Ghosts and Goblins (Elite)", "/c64g/GhostsAndGoblins.prg"),
						new BuiltInGame("Mood preview", "/c64g/mood-ntscfixed2.prg"),
						new BuiltInGame("Ms Pacman", "/c64g/MsPacman.t64"),
						new BuiltInGame("Nebulus", "/c64g/NEBULUS.d64"),
						new BuiltInGame("Pacmania", "/c64g/Pacmania.prg"),
						new BuiltInGame("Paperboy*", "/c64g/paperboy.t64"),
						new BuiltInGame("Rygar", "/c64g/RYGAR+3_Tecmo_MHI.prg"),
						new BuiltInGame("Silkworm", "/c64g/SILKWORM.d64"),
						new BuiltInGame("Space Harrier (Elite)", "/c64g/SPACEHA1.d64"),
						new BuiltInGame("Stunt Car Racer*", "/c64g/STUNTCAR.d64"),
						new BuiltInGame("The Secret of Bastow Manor", "/c64g/SecretOfBastowManor.prg"),
						new BuiltInGame("Total Eclipse", "/c64g/eclip.t64"),
						new BuiltInGame("Who Dares Wins II", "/c64g/WHODARESWINS2+.prg"),
						new BuiltInGame("Wonderboy", "/c64g/Wonderboy.t64"),
						new BuiltInGame("Zaxxon", "/c64g/Zaxxon.t64"),
				};
		
		/**
		 * This is a relative name, so it resolves against the working directory. main uses it both
		 * for the File handed to the database and as the source name given to SimpleReader.
		 */
		public static final String PREFS_FILE = "flappy.settings";
		
		private final TaskScheduler scheduler_;
		private final ThreadPool threads_;
		private final FlappyDatabase database_;
		/**
		 * Every access happens inside synchronized(runners_), so windows opened and closed from
		 * different threads see a consistent list.
		 */
		private final SimpleVector<GeneralRunner> runners_ = new SimpleVector<GeneralRunner>();
		
		private StartupFlappy(FlappyDatabase database) throws IOException
		{
			database_ = database;

			// These are separate from the pool and scheduler that main creates for the database;
			// every runner opened by this instance shares these two.
			threads_ = new ThreadPool();
			scheduler_ = new TaskScheduler(threads_);
			
			// Opening the first window here means runners_ already holds one runner when
			// construction returns, unless that runner's IOException was caught and printed.
			doNewC64();
		}
		
		private final void windowClosing(GeneralRunner runner)
		{
			synchronized(runners_)
			{
				Debug.println("Current runners:", runners_);
				// The removal and the empty check run under one lock, so two windows closing at
				// the same moment cannot both miss the empty state.
				runners_.removeElementByReference(runner);
				// Closing the last window ends the JVM with status 0. System.exit does not return,
				// so in that case anything the caller runs after windowClosing, such as shutDown
				// in quitRequested, is not reached.
				if (runners_.isEmpty())
					System.exit(0);
			}
		}
		
		/**
		 * Wires a VIC-20 core in the same way as the C64 runner, with three differences: it has a
		 * single cursor-key joystick, its frame gets no built-in game list, and four
		 * memory-expansion flags are passed straight to Vic20Base.
		 */
		private static final class Vic20Runner
			implements EmuInteractionCallback, GeneralRunner
		{
			private final Vic20Base vic20_;
			private final SimpleJavaMatrix keyboardBase_;
			private final StartupFlappy parent_;
			private final FlappyDatabase database_;
			private final ApplicationFrame appFrame_;
			private final JoystickManagerX joystickManager_;
			
			/**
			 * Prepares an instance of the VIC-20, the user-interface associated with it, plus the objects required to connect the two.
			 */
			public Vic20Runner(ThreadPool threads, TaskScheduler scheduler, FlappyDatabase database, StartupFlappy parent,
			                   boolean include3k, boolean includeExpBlock1, boolean includeExpBlock2, boolean includeExpBlock3) throws IOException
			{
				parent_ = parent;
				keyboardBase_ = new SimpleJavaMatrix(HardwareMappings.VIC_20_MAPPING);

				database_ = database;
				joystickManager_ = new JoystickManagerX(new SingleJoystick[] { SingleJoystick.createCursorCtrl() });
				
				// The frame is built before the core because Vic20Base draws to the frame's
				// display interface.
				appFrame_ = new ApplicationFrame(this, new SwingGUIFactory(), VicICore.createVDUDetails(), threads, parent, null, database.getPrefs().getVic20Details());
				
				vic20_ = new Vic20Base(scheduler, appFrame_.getDisplayInterface(), keyboardBase_, joystickManager_, include3k, includeExpBlock1, includeExpBlock2, includeExpBlock3);
				
				// Reset runs only after the display, keyboard and joystick are all attached.
				vic20_.reset();
			}

			@Override
			public void swapJoysticks()
			{
				joystickManager_.swapJoysticks();
			}
			@Override
			public void setTurboScale(int numerator, int denominator)
			{
				vic20_.setTurboScale(numerator, denominator);
			}
			
			@Override
			public void dumpTrace(int instructionsToDump)
			{
				vic20_.triggerDump(instructionsToDump);
			}
			@Override
			public void loadPRGRequested(int[] prgData, int dataStartIndex, int targetC64Address, boolean doAutorun)
			{
				vic20_.loadPRG(prgData, dataStartIndex, targetC64Address, doAutorun);
			}
			
			@Override
			public void softResetRequested()
			{
				vic20_.doSoftReset();
			}
			@Override
			public void hardResetRequested()
			{
				vic20_.doHardReset();
			}

			@Override
			public void keyPressed(int keycode, boolean withShift)
			{
				keyboardBase_.keyPressed(keycode, withShift);
			}

			@Override
			public void keyReleased(int keycode, boolean withShift)
			{
				keyboardBase_.keyReleased(keycode, withShift);
			}
			
			@Override
			public boolean keyPressed(KeyCode keycode, boolean withShift)
			{
				// Both handlers are always called, so a key can drive the keyboard matrix and the
				// joystick together; true means one of them used it.
				boolean keyUsed = keyboardBase_.keyPressed(keycode, withShift);
				boolean joyUsed = joystickManager_.keyPressed(keycode, withShift);
				if (keyUsed || joyUsed)
					return true;
				return false;
			}
			
			@Override
			public boolean keyReleased(KeyCode keycode, boolean withShift)
			{
				boolean keyUsed = keyboardBase_.keyReleased(keycode, withShift);
				boolean joyUsed = joystickManager_.keyReleased(keycode, withShift);
				if (keyUsed || joyUsed)
					return true;
				return false;
			}
			
			@Override
			public void attachGeneralDisk(GeneralDiskAccess disk)
			{
				vic20_.attachGeneralDisk(disk);
			}
			
			@Override
			public void quitRequested()
			{
				// The runner is removed first, and if it was the last one the process exits before
				// vic20_.shutDown runs.
				parent_.windowClosing(this);
				vic20_.shutDown();
			}
			
			@Override
			public void setFPS(int fps)
			{
				vic20_.setFPS(fps);
			}
		}
		
		/**
		 * Declares nothing; it only gives runners_ one element type that holds both nested runner
		 * kinds.
		 */
		private static interface GeneralRunner
		{
			
		}
		
		private static final class C64Runner
			implements EmuInteractionCallback, SimpleDisplayFrame.DisplayCallback, GeneralRunner
		{
			private final C64Base c64_;
			private final SimpleJavaMatrix keyboardBase_;
			private final FlappyDatabase database_;
			private final StartupFlappy parent_;
			private final ApplicationFrame appFrame_;
			private final SimpleLogger logger_ = SimpleLogger.SYSTEM_OUT_LOGGER;
			
			private final JoystickManagerX joystickManager_;
			
			/**
			 * Prepares an instance of the C64, the user-interface associated with it, plus the objects required to connect the two.
			 */
			public C64Runner(ThreadPool threads, TaskScheduler scheduler, FlappyDatabase database, StartupFlappy parent) throws IOException
			{
				parent_ = parent;
				keyboardBase_ = new SimpleJavaMatrix(HardwareMappings.C64_MAPPING);

				// Slot 0 is made with createEmpty and slot 1 with createCursorCtrl, so the cursor
				// keys feed the second slot until swapJoysticks is used.
				joystickManager_ = new JoystickManagerX(new SingleJoystick[] { SingleJoystick.createEmpty(), SingleJoystick.createCursorCtrl() });
				
				database_ = database;
				
				appFrame_ = new ApplicationFrame(this, new SwingGUIFactory(), VicIICore.createVDUDetails(), threads, parent, StartupFlappy.C64_BUILT_IN, database_.getPrefs().getC64Details());
				
				// Unlike the VIC-20 core, this core is created through the default file locator,
				// shares the database preferences, logs to standard output and gets null for its
				// debug-opcode user.
				c64_ = C64Base.createWithRomFolder(FileLocatorUtils.getDefault(), scheduler, appFrame_.getDisplayInterface(), keyboardBase_, joystickManager_, database_.getPrefs(), logger_, null);
				
				c64_.reset();
			}

			@Override
			public void swapJoysticks()
			{
				joystickManager_.swapJoysticks();
			}
			@Override
			public void setTurboScale(int numerator, int denominator)
			{
				c64_.setTurboScale(numerator, denominator);
			}
			
			@Override
			public void dumpTrace(int instructionsToDump)
			{
				c64_.triggerDump(instructionsToDump);
			}
			@Override
			public void loadPRGRequested(int[] prgData, int dataStartIndex, int targetC64Address, boolean doAutorun)
			{
				c64_.loadPRG(prgData, dataStartIndex, targetC64Address, doAutorun);
			}
			
			@Override
			public void softResetRequested()
			{
				c64_.doSoftReset();
			}
			@Override
			public void hardResetRequested()
			{
				c64_.doHardReset();
			}

			@Override
			public void keyPressed(int keycode, boolean withShift)
			{
				keyboardBase_.keyPressed(keycode, withShift);
			}

			@Override
			public void keyReleased(int keycode, boolean withShift)
			{
				keyboardBase_.keyReleased(keycode, withShift);
			}
			
			@Override
			public boolean keyPressed(KeyCode keycode, boolean withShift)
			{
				// Both handlers run unconditionally, and the event counts as used if either one
				// claims it.
				boolean keyUsed = keyboardBase_.keyPressed(keycode, withShift);
				boolean joyUsed = joystickManager_.keyPressed(keycode, withShift);
				if (keyUsed || joyUsed)
					return true;
				return false;
			}
			
			@Override
			public boolean keyReleased(KeyCode keycode, boolean withShift)
			{
				boolean keyUsed = keyboardBase_.keyReleased(keycode, withShift);
				boolean joyUsed = joystickManager_.keyReleased(keycode, withShift);
				if (keyUsed || joyUsed)
					return true;
				return false;
			}
			
			@Override
			public void attachGeneralDisk(GeneralDiskAccess disk)
			{
				c64_.attachGeneralDisk(disk);
			}
			
			@Override
			public void quitRequested()
			{
				// As with the VIC-20 runner, closing the last window exits inside windowClosing,
				// before c64_.shutDown is reached.
				parent_.windowClosing(this);
				c64_.shutDown();
			}
			
			@Override
			public void setFPS(int fps)
			{
				c64_.setFPS(fps);
			}
		}
		
		@Override
		public void doNewC64()
		{
			// Construction runs inside the lock, so the list never shows a runner before its
			// constructor has finished.
			synchronized(runners_)
			{
				try
				{
					C64Runner runner = new C64Runner(threads_, scheduler_, database_, this);
					runners_.addElement(runner);
				}
				catch (IOException e)
				{
					// A failed constructor is only printed: no runner is added, and no other code
					// reacts to the failure.
					e.printStackTrace();
				}
			}
		}
		
		@Override
		public void doNewBaseVic20(boolean include3k, boolean includeExpBlock1, boolean includeExpBlock2, boolean includeExpBlock3)
		{
			synchronized(runners_)
			{
				try
				{
					// The four expansion flags arrive from the environment's caller and are passed
					// on unchanged.
					Vic20Runner runner = new Vic20Runner(threads_, scheduler_, database_, this, include3k, includeExpBlock1, includeExpBlock2, includeExpBlock3);
					runners_.addElement(runner);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Set once by main to the running instance.
		 */
		private static StartupFlappy defaultInstance_;
		
		public static final void main(String[] args) throws IOException
		{
			BasicErrorTracker errorTracker = new BasicErrorTracker();
			ThreadPool threads = new ThreadPool();
			TaskScheduler scheduler = new TaskScheduler(threads);
			File prefsFile = new File(StartupFlappy.PREFS_FILE);
			// The database gets main's own scheduler, not the one StartupFlappy later creates for
			// the emulators.
			FlappyDatabase database = new FlappyDatabase(SimpleASNLikeWriter.INSTANCE, 1000L, prefsFile, scheduler);
			try
			{
				// Parse problems go to errorTracker rather than throwing. An IOException is
				// printed, and startup continues with the database as constructed.
				database.readDatabaseFromFile(new SimpleReader(StartupFlappy.PREFS_FILE, errorTracker), prefsFile);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			// Constructing the instance opens the first C64 window, so main is done launching once
			// this returns.
			defaultInstance_ = new StartupFlappy(database);
			
			// Errors recorded by the reader are printed only after the first window has been
			// opened.
			if (errorTracker.isHadError())
				errorTracker.outputAllToSystemOut();
		}
	}
