/*
 * Starts the JavaFX program: it loads preferences into a FlappyDatabase, opens a C64 runner on the
 * primary stage and keeps every open runner window in runners_. Further C64 or VIC-20 runners can
 * be opened later, and each one removes itself through windowClosing; when none remain the JVM
 * exits. runners_ is locked on its own monitor for every add and remove, and all runners share one
 * ThreadPool and TaskScheduler. start must run before any doNew method, because it is what sets
 * database_.
 */
package flappy.application;

import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.disk.GeneralDiskAccess;
import emu.graphics.EmuInteractionCallback;
import emu.vic20.Vic20Base;
import emu.vic20.VicICore;

import flappy.walnut.base.FlappyDatabase;

import java.io.File;
import java.io.IOException;

import javafx.application.Application;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;

import onion.swing.SwingGUIFactory;

import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

import shell.simple.reader.SimpleReader;

public class StartupFlappyFX extends Application implements ApplicationEnvironment,RunnerParentI
{
	/**
	 * Each entry pairs a display title with a resource path to a .d64, .t64 or .prg image.
	 */
	static final BuiltInGame[] C64_BUILT_IN= new BuiltInGame[] 
	{	
		new BuiltInGame("Fish in Space","/c64g/FishInSpace.d64"),
		new BuiltInGame("Action Force","/c64g/ACTIONFORCE-HS.prg"),
		new BuiltInGame("Arnie","/c64g/ARNIE1.d64"),
		new BuiltInGame("Blagger (Alligata)","/c64g/AlligataBlagger 64.prg"),
		new BuiltInGame("Bubble Bobble*","/c64g/BubbleBobble.t64"),
		new BuiltInGame("Castle Master","/c64g/CastleMaster.t64"),
		new BuiltInGame("Choplifter","/c64g/Choplifter.t64"),
		new BuiltInGame("Commando (Elite)","/c64g/commando.t64"),
		new BuiltInGame("Crossfire","/c64g/Crossfire.t64"),
		new BuiltInGame("Flappy Bird (SOS)","/c64g/FlappyBird.prg"),
		new BuiltInGame("Ghosts and Goblins (Elite)","/c64g/GhostsAndGoblins.prg"),
		new BuiltInGame("Mood preview","/c64g/mood-ntscfixed2.prg"),
		new BuiltInGame("Ms Pacman","/c64g/MsPacman.t64"),
		new BuiltInGame("Nebulus","/c64g/NEBULUS.d64"),
		new BuiltInGame("Pacmania","/c64g/Pacmania.prg"),
		new BuiltInGame("Paperboy*","/c64g/paperboy.t64"),
		new BuiltInGame("Rygar","/c64g/RYGAR+3_Tecmo_MHI.prg"),
		new BuiltInGame("Silkworm","/c64g/SILKWORM.d64"),
		new BuiltInGame("SOS","/c64g/SOS.t64"),
		new BuiltInGame("Space Harrier (Elite)","/c64g/SPACEHA1.d64"),
		new BuiltInGame("Stunt Car Racer*","/c64g/STUNTCAR.d64"),
		new BuiltInGame("The Secret of Bastow Manor","/c64g/SecretOfBastowManor.prg"),
		new BuiltInGame("Total Eclipse","/c64g/eclip.t64"),
		new BuiltInGame("Who Dares Wins II","/c64g/WHODARESWINS2+.prg"),
		new BuiltInGame("Wonderboy","/c64g/Wonderboy.t64"),
		new BuiltInGame("Zaxxon","/c64g/Zaxxon.t64"),
		
	};
	
	/**
	 * A relative name, so new File resolves it against the process working directory.
	 */
	public static final String PREFS_FILE="flappy.settings";
	
	
	/**
	 * Built on threads_ in the constructor and handed to every runner and to the database's
	 * auto-saver.
	 */
	private final TaskScheduler scheduler_;
	private final ThreadPool threads_;
	private FlappyDatabase database_;
	/**
	 * Holds the runners whose windows are still open; an empty list after a removal ends the
	 * program.
	 */
	private final SimpleVector<GeneralRunnerI> runners_=new SimpleVector<GeneralRunnerI>();
	private Stage primaryStage_;
	
	public StartupFlappyFX()
	{
		threads_=new ThreadPool();
		scheduler_=new TaskScheduler(threads_);
	}

	@Override
	public final void windowClosing(GeneralRunnerI runner) 
	{
		// Locking here keeps a runner being added on another thread from racing the emptiness
		// check.
		synchronized(runners_)
		{
			 Debug.println(new Object[]{"Current runners:",runners_});
			 // Removal is by identity, so two runners that compare equal are still tracked
			 // separately.
			 runners_.removeElementByReference(runner);
			 if (runners_.isEmpty())
			 {
				 // Ends the JVM, and with it the pool threads, once the last window is gone.
				 System.exit(0);
			 }
		}
	}
	
	/**
	 * Sends window and menu callbacks to a Vic20Base, and sends key events to both the keyboard
	 * matrix and the joystick manager.
	 */
	private static final class Vic20Runner implements EmuInteractionCallback,GeneralRunnerI
	{
		private final Vic20Base vic20_;
		private final SimpleJavaMatrix keyboardBase_;
		private final StartupFlappyFX parent_;
		private final FlappyDatabase database_;
		private final ApplicationFrame appFrame_;
		private final JoystickManagerX joystickManager_;
		
		public Vic20Runner(ThreadPool threads,TaskScheduler scheduler,FlappyDatabase database,StartupFlappyFX parent,
				boolean include3k,boolean includeExpBlock1,boolean includeExpBlock2,boolean includeExpBlock3) throws IOException
		{
			super();
			parent_=parent;
			// Uses the VIC-20 key layout for the keyboard matrix.
			keyboardBase_=new SimpleJavaMatrix(HardwareMappings.VIC_20_MAPPING);
			// Slot 0 is empty and slot 1 is the one built by createCursorCtrl.
			joystickManager_=new JoystickManagerX(new SingleJoystick[]
					                      { SingleJoystick.createEmpty(), SingleJoystick.createCursorCtrl()});
			database_=database;
			// The frame must exist before vic20_, because the machine draws to the frame's display
			// interface; its settings come from the VIC-20 section of the loaded prefs.
			appFrame_=new ApplicationFrame(this,new SwingGUIFactory(),VicICore.createVDUDetails(),threads,parent,null,database.getPrefs().getVic20Details());
			vic20_=new Vic20Base(scheduler,appFrame_.getDisplayInterface(),keyboardBase_,joystickManager_,include3k,
					includeExpBlock1,includeExpBlock2,includeExpBlock3);
			// Reset last, once the keyboard, joysticks and display are all wired.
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
			vic20_.setTurboScale(numerator,denominator);
		}
		
		@Override
		public void dumpTrace(int instructionsToDump)
		{
			vic20_.triggerDump(instructionsToDump);
		}

		@Override
		public void loadPRGRequested(int[] prgData, int dataStartIndex,int targetC64Address, boolean doAutorun) 
		{
			vic20_.loadPRG(prgData,dataStartIndex, targetC64Address, doAutorun);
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
			// Both handlers always run, so one key can act on the matrix and the joystick
			// together; the result is true if either one used it.
			boolean keyUsed=keyboardBase_.keyPressed(keycode, withShift);
			boolean joyUsed=joystickManager_.keyPressed(keycode, withShift);
			if (!keyUsed && !joyUsed)
			{
				return false;
				
			}
			return true;
		}

		@Override
		public boolean keyReleased(KeyCode keycode, boolean withShift) 
		{
			boolean keyUsed=keyboardBase_.keyReleased(keycode, withShift);
			boolean joyUsed=joystickManager_.keyReleased(keycode, withShift);
			if (!keyUsed && !joyUsed)
			{
				return false;
				
			}
			return true;			
		}

		@Override
		public void attachGeneralDisk(GeneralDiskAccess disk) 
		{
			vic20_.attachGeneralDisk(disk);	
		}
		
		@Override
		public void quitRequested()
		{
			// Deregisters first; if this was the last runner, windowClosing exits the JVM before
			// shutDown is reached.
			parent_.windowClosing(this);
			vic20_.shutDown();
			
		}

		@Override
		public void setFPS(int fps) 
		{
			vic20_.setFPS(fps);
		}		
	}
	
	public void doNewC64(Stage stage)
	{
		// The lock is held while the runner is built, so the new window is listed before any other
		// thread sees the list.
		synchronized(runners_)
		{
			try 
			{
				C64Runner runner=new C64Runner(threads_,scheduler_,database_,this,stage,null);
				runners_.addElement(runner);
				
			} catch (IOException e) 
			{
				// On failure the error is printed, no runner is added and the program keeps
				// running.
				e.printStackTrace();
			}
			
		}
		
	}
	
	
	
	
	@Override
	public void doNewBaseVic20(boolean include3k, boolean includeExpBlock1,boolean includeExpBlock2, boolean includeExpBlock3) 
	{
		synchronized(runners_)
		{
			try 
			{
				Vic20Runner runner=new Vic20Runner(threads_,scheduler_,database_,this,include3k,
						includeExpBlock1,includeExpBlock2,includeExpBlock3);
				runners_.addElement(runner);
				
			} catch (IOException e) 
			{
				e.printStackTrace();
			}
		}	
	}

	@Override
	public void doNewC64() 
	{
		// JavaFX requires a Stage to be created on the FX application thread, so callers must be
		// on that thread.
		doNewC64(new Stage());
	}

	public static final void main(String args[]) throws IOException
	{
		// JavaFX builds this class through its no-arg constructor and then calls start on the FX
		// thread.
		launch(args);
	}


	@Override
	public void start(Stage primaryStage) 
	{
		BasicErrorTracker errorTracker=new BasicErrorTracker();
		File prefsFile=new File(PREFS_FILE);
		// Saves go to the same prefs file that is read below, through an AutoSaverTrackerX set up
		// with the value 1000.
		database_=new FlappyDatabase(SimpleASNLikeWriter.INSTANCE,1000L,prefsFile,scheduler_);
		try 
		{
			database_.readDatabaseFromFile(new SimpleReader(PREFS_FILE,errorTracker),prefsFile);
		} catch (IOException e) 
		{
			// A missing or unreadable prefs file is printed and startup goes on with the defaults
			// in PrefsData.
			e.printStackTrace();
		}
		// Parse problems go to errorTracker, not to an exception, so they are reported here after
		// the read.
		if (errorTracker.isHadError())
		{
			errorTracker.outputAllToSystemOut();
		}
		primaryStage_=primaryStage;
		doNewC64(primaryStage);
		
	}

	
	
}
