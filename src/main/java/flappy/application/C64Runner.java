/*
 * Connects one emulated C64Base machine to its JavaFX window. The constructor builds a keyboard
 * matrix, a two-slot joystick manager and an ApplicationFrameFX, then creates the core with the
 * frame's display and these input objects, and resets it. After that, the frame's requests for
 * loads, resets, speed, traces, disks and quitting are forwarded one-to-one to the core. Key
 * events go to both the keyboard matrix and the joystick manager. User binaries reach the machine
 * through setUserData, whose provider writes straight into emulated RAM and can start execution.
 */
package flappy.application;

import emu.c64.C64Base;
import emu.c64.VicIICore;
import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.cpu.DebugOpcodeUserI;
import emu.disk.GeneralDiskAccess;
import emu.graphics.EmuInteractionCallback;
import emu.graphics.SimpleDisplayFrame;

import flappy.walnut.base.FlappyDatabase;

import java.io.IOException;

import javafx.scene.input.KeyCode;
import javafx.stage.Stage;

import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

public final class C64Runner
		implements EmuInteractionCallback, SimpleDisplayFrame.DisplayCallback, GeneralRunnerI
	{
		private final C64Base c64_;
		private final SimpleJavaMatrix keyboardBase_;
		private final FlappyDatabase database_;
		private final RunnerParentI parent_;
		private final ApplicationFrameFX appFrame_;
		private final SimpleLogger logger_ = SimpleLogger.SYSTEM_OUT_LOGGER;
		/**
		 * Null until setUserData is called, and read only by doLoadUserDataFX. The frame is given
		 * that action in the same call, so the action never exists before a provider does.
		 */
		private UserBinaryProviderI userDataProviderOrNull_;
		
		private final JoystickManagerX joystickManager_;
		
		/**
		 * Prepares an instance of the C64, the user-interface associated with it, plus the objects required to connect the two.
		 */
		public C64Runner(ThreadPool threads, TaskScheduler scheduler, FlappyDatabase database, RunnerParentI parent, Stage stage, DebugOpcodeUserI debugUserOrNull) throws IOException
		{
			parent_ = parent;
			keyboardBase_ = new SimpleJavaMatrix(HardwareMappings.C64_MAPPING);

			// Slot 0 is made with createEmpty and slot 1 with createCursorCtrl; swapJoysticks
			// passes straight through to this manager.
			joystickManager_ = new JoystickManagerX(new SingleJoystick[] { SingleJoystick.createEmpty(), SingleJoystick.createCursorCtrl() });
			
			database_ = database;
			
			// The frame must exist before the core, because C64Base is given the frame's display
			// interface. The frame receives this runner while c64_ is still unassigned, so it must
			// not call back into the runner during its own construction.
			appFrame_ = new ApplicationFrameFX(this, stage, VicIICore.createVDUDetails(), threads, parent, StartupFlappyFX.C64_BUILT_IN, database_.getPrefs().getC64Details());
			
			// The core shares database_'s preferences and logs through logger_ to standard output;
			// debugUserOrNull may be null and is passed on unchanged.
			c64_ = C64Base.createWithRomFolder(FileLocatorUtils.getDefault(), scheduler, appFrame_.getDisplayInterface(), keyboardBase_, joystickManager_, database_.getPrefs(), logger_, debugUserOrNull);
			
			// Reset runs only once display, keyboard and joysticks are all wired, so the machine
			// starts from a reset with its inputs and output attached.
			c64_.reset();
		}
		
		public C64Base getC64Base()
		{
			return c64_;
		}
		
		/**
		 * The registered action reads the field when it runs, so a later call with another
		 * provider changes what the same action loads.
		 */
		public void setUserData(UserBinaryProviderI provider)
		{
			userDataProviderOrNull_ = provider;
			appFrame_.setUserDataFX(this::doLoadUserDataFX);
		}
		private final void doLoadUserDataFX()
		{
			// This holds because the method is only handed to the frame from setUserData, after
			// the field has been assigned.
			assert(userDataProviderOrNull_ != null);
			userDataProviderOrNull_.getData(new DataUserTarget(c64_));
		}
		/**
		 * Adapter through which a provider writes into emulated memory. Both loadBytes overloads
		 * copy length entries from the start of data into RAM at location, and executeAt asks the
		 * core to start code there through doTypeSys.
		 */
		private static final class DataUserTarget implements UserBinaryProviderI.DataUserI
		{
			private final C64Base base_;
			public DataUserTarget(C64Base base) { base_ = base; }
			
			@Override
			public void loadBytes(int location, int length, int[] data)
			{
				base_.directLoadRam(data, 0, length, location);
			}
			@Override
			public void loadBytes(int location, int length, short[] data)
			{
				base_.directLoadRam(data, 0, length, location);
			}
			@Override
			public void executeAt(int location)
			{
				base_.doTypeSys(location);
			}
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
		/**
		 * Counterpart to dumpTrace, reachable only on this concrete class rather than through an
		 * overridden interface method.
		 */
		public void stopTraceDump()
		{
			c64_.stopDump();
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
			// Both handlers are always called, with no short-circuit, so one key can drive the
			// emulated keyboard and a joystick at once. A true result is what EmuPanelFX's key
			// listeners take as the signal to consume the event.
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
			// Both handlers again run before the results are combined, so a release reaches the
			// joystick even when the keyboard already claimed it; a claim by either returns true.
			boolean joyUsed = joystickManager_.keyReleased(keycode, withShift) || keyUsed;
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
			// The parent hears about the close before shutDown stops the core.
			parent_.windowClosing(this);
			c64_.shutDown();
		}
		
		@Override
		public void setFPS(int fps)
		{
			c64_.setFPS(fps);
		}
	}
