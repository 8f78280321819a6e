/*
 * Builds an emulated C64 from ROM images and wires its parts together: a memory bus that holds the
 * ROMs and a kernal patcher, a 6502 CPU on that bus, a runner that executes it, a VIC-II core and
 * other chips, and a top level that starts and stops execution. Programs are loaded by copying
 * bytes into RAM and then typing RUN or SYS into the keyboard buffer, so the running kernal
 * executes them. Disk loads reach the same load path through the patcher's callback.
 */
package emu.c64;

import emu.cbmx.JoystickManagerX;
import emu.cbmx.KeyboardMatrix;
import emu.cpu.CPU6502;
import emu.cpu.CPURunner;
import emu.cpu.DebugOpcodeUserI;
import emu.cpu.NewTopLevel;
import emu.cpu.OpCodeFactory6502;
import emu.disk.GeneralDiskAccess;
import emu.disk.LoadCallback;
import emu.general.GeneralUtils;
import emu.general.OutputUtils;
import emu.graphics.DisplayInterface;
import emu.memory.AbstractBasicByteAccess;

import flappy.walnut.base.PrefsData;

import java.io.IOException;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.thread.TaskScheduler;

public class C64Base {
	private static final boolean DUMP_LOAD_TRACE = true;
	private static final String KERNAL_ROM_FIlE_NAME = "/roms/kernal.rom";
	private static final String BASIC_ROM_FIlE_NAME = "/roms/basic.rom";
	private static final String CHARACTER_ROM_FILE_NAME = "/roms/char.rom";
	private final C64MemoryBus memoryBus_;
	private final CPU6502 cpu_;
	private final CPURunner runner_;
	private final NewTopLevel topLevel_;
	private final GeneralC64Chips generalChips_;
	private final GeneralKernalROMPatcher kernalROMPatcher_;
	private final PrefsData dataStore_;
	private final JoystickManagerX joystickManager_;
	
	private final void dumpASMBytes(int[] data, int count) {
		int lines = count / 8;
		int index = 0;
		for(int i=0; i<lines; i++) {
			System.out.print("\t.byte ");
			for(int j=0; j<8; j++) {
				System.out.print("Ox"+OutputUtils.toHEXString8(data[index++]));
				if (j !=7) {
					System.out.print(", ");
				}
			}
			System.out.println("");
		}
	}
	public CPU6502 getCPU() {
		return cpu_;
	}
	/**
	 * When reading fails, this returns a zero-filled array of the expected size, so the machine is
	 * still built, only with blank ROM contents.
	 */
	private final static int[] loadRom(FileLocator romFiles, String name, int expectedSize) {
		try {
			return GeneralUtils.load(romFiles, name, expectedSize, true);
		} catch (IOException e) {
			e.printStackTrace();
			return new int[expectedSize];
		}
	}
	/**
	 * Reads the character ROM (4096 ints) and the kernal and BASIC ROMs (8192 each); the
	 * constructor takes them in character, BASIC, kernal order.
	 */
	public final static C64Base createWithRomFolder(FileLocator romFiles, TaskScheduler scheduler, DisplayInterface displayInterface, KeyboardMatrix keyboardMatrix, JoystickManagerX joystickManager, PrefsData dataStore, SimpleLogger logger, DebugOpcodeUserI debugUserOrNul) {
		final int[] characterRom = loadRom(romFiles, CHARACTER_ROM_FILE_NAME, 4096);
		final int[] kernalRom = loadRom(romFiles, KERNAL_ROM_FIlE_NAME, 8192);
		final int[] basicRom = loadRom(romFiles, BASIC_ROM_FIlE_NAME, 8192);
		return new C64Base(scheduler, displayInterface, keyboardMatrix, joystickManager, characterRom, basicRom, kernalRom, dataStore, logger, debugUserOrNul);
	}
	public C64Base(TaskScheduler scheduler, DisplayInterface displayInterface, KeyboardMatrix keyboardMatrix, JoystickManagerX joystickManager, int[] characterRom, int[] basicRom, int[] kernalRom, PrefsData dataStore, SimpleLogger logger, DebugOpcodeUserI debugUserOrNull) {
		joystickManager_ = joystickManager;
		dataStore_ = dataStore;
		// The patcher must exist before the memory bus, which receives it. Its callback has
		// autorun false, so loads that arrive through it copy data but never type RUN or SYS.
		kernalROMPatcher_ = new GeneralKernalROMPatcher(new LoadCallbackConnection(this, false));
		memoryBus_ = new C64MemoryBus(kernalRom, basicRom, characterRom, kernalROMPatcher_);
		cpu_ = new CPU6502(memoryBus_);
		runner_ = new CPURunner(cpu_, new OpCodeFactory6502(), kernalROMPatcher_.getSpecialCodeHandlers(), logger, debugUserOrNull);
		runner_.setTurboCyclesInjection(500000);
		VicIICore vicII = new VicIICore(runner_, memoryBus_, displayInterface);
		generalChips_ = new GeneralC64Chips(memoryBus_, runner_, vicII, runner_, keyboardMatrix, joystickManager);
		topLevel_ = new NewTopLevel(cpu_, generalChips_, vicII, runner_, scheduler);
		// Reads from I/O offset 0x41b return a random value from 0 to 255, and writes are dropped.
		memoryBus_.setIOAddress(new AbstractBasicByteAccess() {
			@Override
			public int getByte() {
				return (int)(Math.random() * 256.0);
			}
			@Override
			public void setByte(int value) {
			}
		}, 0x41b);
	}
	public void shutDown() {
		topLevel_.stop();
	}
	public void queueGeneralAction(SimpleAction action, int queueCycles) {
		runner_.queueGeneralAction(action, queueCycles);
	}
	public void setFPS(int fps) {
		topLevel_.setFramesPerSecond(fps);
	}
	public void attachGeneralDisk(GeneralDiskAccess disk) {
		kernalROMPatcher_.attachGeneralDisk(disk);
	}
	public void triggerDump(int instructionsToDump) {
		runner_.triggerDump(instructionsToDump);
	}
	public void stopDump() {
		runner_.stopDump();
	}
	public void pauseDump() {
		runner_.pauseDump();
	}
	public void unpauseDump() {
		runner_.unpauseDump();
	}
	public void setTurboScale(int cycleMul, int cycleDiv) {
		runner_.setTurboScale(cycleMul, cycleDiv);
	}
	/**
	 * The first two bytes are the little-endian load address, so data[0]=0x01 and data[1]=0x08
	 * give 8*256+1 = 2049, and copying starts at index 2.
	 */
	public int loadPRGWithAddress(int[] data, boolean autorun) {
		final int loadedAddress = data[1] * 256 + data[0];
		return loadPRG(data, 2, loadedAddress, autorun);
	}
	public void directLoadRam(int[] prgData, int prgDataStart, int prgLenUnused, int address) {
		memoryBus_.setRAM(prgData, prgDataStart, address);			
	}
	public void directLoadRam(short[] prgData, int prgDataStart, int prgLenUnused, int address) {
		memoryBus_.setRAM(prgData, prgDataStart, address);			
	}
	/**
	 * Returns loadedAddress plus the count that setRAM reports, which is one past the last byte
	 * written; loading 100 bytes at 2049 returns 2149.
	 */
	public int loadPRG(int[] data, int start, int loadedAddress, boolean autoRun) {
		int length = memoryBus_.setRAM(data, start, loadedAddress);
		System.out.println("Start basic:" + memoryBus_.getStartOfBasic());
		System.out.println("File address:" + loadedAddress);
		// Only a load at BASIC's start address updates the BASIC pointers and gets RUN; a load at
		// any other address gets SYS to that address, such as "SYS 49152".
		if (loadedAddress == memoryBus_.getStartOfBasic()) {
			System.out.println("Doing basic");
			memoryBus_.updateC64BasicPointers(loadedAddress, length);
			if (autoRun) {
				doTypeRun();
			}
		} else {
			if (autoRun) {
				doTypeSys(loadedAddress);
			}
		}
		return (length + loadedAddress);
	}
	// Fills the keyboard buffer at 631 and sets its length at 198
	private final void setKeyboardBuffer(String str, boolean carriageReturn) {
		int l = str.length();
		// Caps the text at 9 characters when a return follows, so at most 10 bytes are written.
		// Longer text is cut off, while "SYS 49152" (9 characters) fits exactly with its return.
		int max = carriageReturn?9:10;
		if (l > max) {
			l = max;
		}
		for (int i=0;i<l; i++) {
			// Each char is stored as its UTF-16 code, with no conversion.
			memoryBus_.setByte(631 + i, str.charAt(i));
		}
		if (carriageReturn) {
			memoryBus_.setByte(631 + l, 13);
			memoryBus_.setByte(198, l+1);
		} else {
			memoryBus_.setByte(198, l);
		}
	}
	public void doTypeRun() {
		setKeyboardBuffer("RUN", true);
	}
	public void doTypeSys(int address) {
		setKeyboardBuffer("SYS " + address, true);
	}
	/**
	 * Stops execution, restores the standard bank layout and drops any pending poll-reset action
	 * before restarting; unlike doHardReset, it does not call clearRam.
	 */
	public void doSoftReset() {
		topLevel_.stop();
		memoryBus_.resetToStandardBank();
		runner_.setPollReset(null);
		topLevel_.start(true);
	}
	public void doHardReset() {
		// Only registers an action with the runner, which clears RAM from 0 and restores the bank
		// layout when the runner runs it; this method neither stops nor restarts execution.
		runner_.setPollReset(new SimpleAction() {
			@Override
			public void doAction() {
				memoryBus_.clearRam(0);
				memoryBus_.resetToStandardBank();
			}
		});
	}
	public void reset() {
		topLevel_.start(true);
	}
	public void pause() {
		topLevel_.stop();
	}
	
	/**
	 * Forwards patcher load events to this machine's load methods and keeps the end address
	 * returned by the latest load.
	 */
	private final static class LoadCallbackConnection implements LoadCallback {
		private final C64Base baseCallback_;
		private final boolean autorun_;
		private int lastEndAddress_;
		public LoadCallbackConnection(C64Base baseCallback, boolean autorun) {
			baseCallback_ = baseCallback;
			autorun_ = autorun;
		}
		@Override
		public void setAsC64PRG(int[] data) {
			lastEndAddress_ = baseCallback_.loadPRGWithAddress(data, autorun_);
		}
		@Override
		public void setAsGeneralBinary(int[] data, int loadAddress) {
			Debug.println("File address:", loadAddress);
			// General binaries carry no address header, so copying starts at index 0 at the given
			// address.
			lastEndAddress_ = baseCallback_.loadPRG(data, 0, loadAddress, autorun_);
		}
		@Override
		public int getLastEndAddressPlusOne() {
			return lastEndAddress_;
		}
	}
}
