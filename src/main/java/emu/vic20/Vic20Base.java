/*
 * Builds an emulated machine and drives it. The constructor loads three ROM images into a memory
 * bus, then places a 6502 CPU, its runner, the video core and the other chips on that bus and
 * hands them to a top-level loop, which the control methods start and stop. loadPRG copies program
 * data into RAM, updates the BASIC pointers only when the data lands at the BASIC start, and can
 * queue a RUN or SYS command as text in fixed memory locations. The nested LoadCallbackConnection
 * passes loaded file data to these methods and records where the last load ended.
 */
package emu.vic20;

import emu.cbmx.JoystickManagerX;
import emu.cbmx.KeyboardMatrix;
import emu.cpu.CPU6502;
import emu.cpu.CPURunner;
import emu.cpu.NewTopLevel;
import emu.cpu.OpCodeFactory6502;
import emu.cpu.SpecialCodeHandler;
import emu.disk.GeneralDiskAccess;
import emu.disk.LoadCallback;
import emu.general.GeneralUtils;
import emu.graphics.DisplayInterface;
import emu.memory.AbstractBasicByteAccess;

import java.io.IOException;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.thread.TaskScheduler;

public class Vic20Base {
	private static final boolean DUMP_LOAD_TRACE = true;
	private static final String KERNAL_ROM_FIlE_NAME = "roms/vickernal.rom";
	private static final String BASIC_ROM_FIlE_NAME = "roms/vicbasic.rom";
	private static final String CHARACTER_ROM_FILE_NAME = "roms/vicchar.rom";
	
	private final Vic20MemoryBus memoryBus_;
	private final CPU6502 cpu_;
	private final CPURunner runner_;
	private final NewTopLevel topLevel_;
	private final GeneralVic20Chips generalChips_;
	private final SimpleLogger logger_ = SimpleLogger.SYSTEM_OUT_LOGGER;
	
	public Vic20Base(final TaskScheduler scheduler,
			  final DisplayInterface displayInterface,
			  final KeyboardMatrix keyboardMatrix,
			  final JoystickManagerX joystickManager,
			  final boolean include3k,
			  final boolean includeExpBlock1,
			  final boolean includeExpBlock2,
			  final boolean includeExpBlock3
			) throws IOException {
		final FileLocator locator = FileLocatorUtils.getDefault();
		// The bus is built first, with each ROM loaded at a fixed size: 8192 bytes for the first
		// two and 4096 for the third. The CPU, the video core and the chips all take this bus.
		memoryBus_ = new Vic20MemoryBus(GeneralUtils.load(locator, KERNAL_ROM_FIlE_NAME, 8192, true),
									     GeneralUtils.load(locator, BASIC_ROM_FIlE_NAME, 8192, true),
										 GeneralUtils.load(locator, CHARACTER_ROM_FILE_NAME, 4096, true),
				                         include3k, includeExpBlock1, includeExpBlock2, includeExpBlock3);
		cpu_ = new CPU6502(memoryBus_);
		runner_ = new CPURunner(cpu_, new OpCodeFactory6502(), new SpecialCodeHandler[]{}, logger_, null);
		final VicICore vicI = new VicICore(memoryBus_, displayInterface);
		generalChips_ = new GeneralVic20Chips(memoryBus_, runner_, runner_, keyboardMatrix, joystickManager);
		topLevel_ = new NewTopLevel(cpu_, generalChips_, vicI, runner_, scheduler);
		// Reads of 0x41b return a random byte; writes are ignored
		memoryBus_.setIOAddress(new AbstractBasicByteAccess(){
			public int getByte() {
				return (int)(256* Math.random());
			}

			public void setByte(final int v) {
			}
		}, 0x41b);
	}
	
	public void shutDown() {
		topLevel_.stop();
	}
	
	public void setFPS(final int fps) {
		topLevel_.setFramesPerSecond(fps);
	}
	
	public void attachGeneralDisk(final GeneralDiskAccess disk) {
		
	}
	
	public void triggerDump(final int instructionsToDump) {
		runner_.triggerDump(instructionsToDump);
	}
	
	public void setTurboScale(final int numerator, final int denominator) {
		runner_.setTurboScale(numerator, denominator);
	}
	
	public int loadPRGWithAddress(final int[] prgData, final boolean autorun) {
		// The first two bytes are the load address, low byte first, so 0x01, 0x10 gives 0x1001;
		// copying starts at index 2.
		final int address = prgData[1] * 256 + prgData[0];
		return loadPRG(prgData, 2, address, autorun);
	}
	
	public int loadPRG(final int[] prgData, final int prgDataStart, final int address, final boolean autoRun) {
		// setRAM's result is taken as the number of bytes placed, so the method returns the
		// address just past the data; 100 bytes at 4097 return 4197.
		final int length = memoryBus_.setRAM(prgData, prgDataStart, address);		   
		System.out.println("Start basic:" + memoryBus_.getStartOfBasic());
		System.out.println("File address:" + address);
		// A load at the current BASIC start updates the BASIC pointers and is started with RUN;
		// any other address is started with SYS and its decimal address.
		if (address == memoryBus_.getStartOfBasic()) {
			System.out.println("Doing basic");
			memoryBus_.updateC64BasicPointers(address, length);
			if (autoRun) {
				doTypeRun();
			}
		} else {
			if (autoRun) {
				doTypeSys(address);
			}
		}
		return length + address;
	}
	
	private final void setKeyboardBuffer(final String text, final boolean addNewLine) {
		int size = text.length();
		// Ten characters fit, or nine plus a carriage return (13), so "SYS 4097" becomes nine
		// entries from 631 with the count 9 stored at 198.
		final int max = addNewLine?9:10;
		if (size > max) {
			size = max;
		}
		
		for (int i=0;i<size;i++) {
			memoryBus_.setByte(631+i,text.charAt(i));
		}
		
		if (addNewLine) {
			memoryBus_.setByte(631 + size,13);
			memoryBus_.setByte(198, size+1);
		} else {
			memoryBus_.setByte(198, size);
		}
	}
	
	public void doTypeRun() {
		setKeyboardBuffer("RUN", true);
	}
	
	public void doTypeSys(final int address) {
		setKeyboardBuffer("SYS " + address, true);
	}
	
	/**
	 * Stops the loop, clears the runner's poll-reset action, then starts the loop again with true.
	 */
	public void doSoftReset() {
		topLevel_.stop();
		runner_.setPollReset(null);
		topLevel_.start(true);
	}
	
	public void doHardReset() {
		// Only registers an action that clears RAM from 0; the loop is not stopped or restarted
		// here, so when the action runs is up to the runner.
		runner_.setPollReset(new SimpleAction() {
			public void doAction() {
				memoryBus_.clearRam(0);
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
	 * Routes load results to the two load methods. autorun_ is fixed at construction, and
	 * lastEndAddress_ keeps the end of the latest load, or 0 before any load.
	 */
	private static final class LoadCallbackConnection implements LoadCallback {
		private final Vic20Base baseCallback_;
		private final boolean autorun_;
		private int lastEndAddress_;
		
		public LoadCallbackConnection(final Vic20Base baseCallback,
									  final boolean autorun) {
			baseCallback_ = baseCallback;
			autorun_ = autorun;
		}

		public void setAsC64PRG(final int[] data) {			
			lastEndAddress_ = baseCallback_.loadPRGWithAddress(data, autorun_);
		}

		public void setAsGeneralBinary(final int[] data, final int loadAddress) {
			Debug.println("File address:", loadAddress);
			lastEndAddress_ = baseCallback_.loadPRG(data, 0, loadAddress, autorun_);	
		}
		public int getLastEndAddressPlusOne() {
			return lastEndAddress_;
		}
	}
}
