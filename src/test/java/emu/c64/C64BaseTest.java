/*
 * Runs small 6502 programs, placed at the start of an otherwise empty kernal ROM, through a
 * complete C64Base. The tests check the frames the video chip produces, the effect of the kernal
 * LOAD hook and the text autorun places in the keyboard buffer. boot builds the machine and is
 * called first in each test, and stop shuts both the machine and the scheduler down after every
 * test.
 */
package emu.c64;

import static org.junit.jupiter.api.Assertions.assertEquals;

import emu.c1541.T64Loader;
import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.memory.MemoryBus;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

class C64BaseTest {
	/**
	 * Receives a copy of every frame; offer never blocks the emulation thread and drops frames
	 * once the 1000 slots are full.
	 */
	private final BlockingQueue<int[]> frames = new ArrayBlockingQueue<>(1000);
	private final int[] kernal = new int[8192];
	private final int[] characters = new int[4096];
	private final TaskScheduler scheduler = new TaskScheduler(new ThreadPool());
	private C64Base c64;

	/** Puts the code at $E000, with the reset vector pointing at it. */
	private C64Base boot(final int... code) {
		for (int i = 0; i < code.length; i++) {
			kernal[i] = code[i];
		}
		// $FFFC minus the ROM base $E000 is 0x1ffc; low byte 0x00 then high byte 0xe0 point the
		// reset vector at $E000.
		kernal[0x1ffc] = 0x00;
		kernal[0x1ffd] = 0xe0;
		// Each frame is cloned so that a queued frame stays unchanged if the emulator reuses its
		// array. The BASIC ROM is all zeros.
		c64 = new C64Base(scheduler, (data, width, height) -> frames.offer(data.clone()),
				new SimpleJavaMatrix(HardwareMappings.C64_MAPPING),
				new JoystickManagerX(new SingleJoystick[] { SingleJoystick.createEmpty() }),
				characters, new int[8192], kernal, null, SimpleLogger.SYSTEM_OUT_LOGGER, null);
		return c64;
	}

	@AfterEach
	void stop() {
		if (c64 != null) {
			c64.shutDown();
		}
		scheduler.shutdown();
	}

	/**
	 * Returns the third frame, waiting up to 5 seconds for each, so the program has had a few
	 * frames to run; the result is null if the third poll times out.
	 */
	private int[] frameAfterSome() throws InterruptedException {
		int[] frame = null;
		for (int i = 0; i < 3; i++) {
			frame = frames.poll(5, TimeUnit.SECONDS);
		}
		return frame;
	}

	@Test
	void resetRunsTheKernalAndTheVideoChipShowsItsScreen() throws InterruptedException {
		// Screen code 1 starts at byte 8 of the character data (8 bytes per character), and 0xff
		// lights all 8 pixels of its top row.
		characters[8] = 0xff; // top row of screen code 1
		// Seven 5-byte LDA/STA pairs fill $E000 to $E022, so the closing JMP $E023 jumps to itself
		// and the CPU idles.
		boot(0xa9, 0x1b, 0x8d, 0x11, 0xd0, // LDA #$1B STA $D011: text, screen on
			0xa9, 0x14, 0x8d, 0x18, 0xd0, // screen $0400, characters from ROM at $1000
			0xa9, 0x05, 0x8d, 0x20, 0xd0, // border green
			0xa9, 0x00, 0x8d, 0x21, 0xd0, // background black
			0xa9, 0x01, 0x8d, 0x00, 0x04, // screen code 1 top left
			0xa9, 0x07, 0x8d, 0x00, 0xd8, // in yellow
			0xa9, 0x08, 0x8d, 0x16, 0xd0, // 40 columns
			0x4c, 0x23, 0xe0);
		c64.reset();
		final int[] frame = frameAfterSome();
		// Pixel 0 lies in the border, which is green (5).
		assertEquals(5, frame[0]);
		final int firstTextLine = (51 - 16) * VicIICore.HORIZONTAL_RESOLUTION;
		// Column 42 is the first text pixel, yellow (7) from the lit top row; 8 pixels further on,
		// the next cell uses screen code 0, whose data is empty, so it shows black background (0).
		assertEquals(7, frame[firstTextLine + 42]);
		assertEquals(0, frame[firstTextLine + 42 + 8]);
	}

	@Test
	void kernalLoadReadsTheAttachedImage() throws InterruptedException {
		// The same T64 layout as in the disk image tests, but with end address $0804, one past the
		// three data bytes.
		final int[] tape = new int[64 + 32 + 3];
		tape[0x24] = 1;
		tape[64] = 1;
		tape[64 + 2] = 0x01;
		tape[64 + 3] = 0x08;
		tape[64 + 4] = 0x04;
		tape[64 + 5] = 0x08;
		tape[64 + 8] = 96;
		tape[96] = 7;
		tape[97] = 8;
		tape[98] = 9;
		final T64Loader loader = new T64Loader();
		loader.decodeFile(tape);
		// $FFD5 minus $E000 is 0x1fd5, the LOAD entry point.
		kernal[0x1fd5] = 0x4c; // LOAD: the emulator takes over while an image is attached
		// 8 + 4 + 4 + 3 + 4 = 23 bytes, so the final JMP $E017 loops on itself. LOAD returns its
		// end address in X and Y, which the program saves to $02 and $03.
		boot(0xa9, 0x01, 0x85, 0x2b, 0xa9, 0x08, 0x85, 0x2c, // start of BASIC $0801
			0xa9, 0x00, 0x85, 0xb7, // no name: the first file
			0xa9, 0x01, 0x85, 0xb9, // secondary address 1: to the file's own address
			0x20, 0xd5, 0xff, // JSR LOAD
			0x86, 0x02, 0x84, 0x03, // STX $02 STY $03
			0x4c, 0x17, 0xe0);
		// The image is attached before reset, so it is already in place when the program reaches
		// its JSR to LOAD.
		c64.attachGeneralDisk(loader);
		c64.reset();
		frameAfterSome();
		final MemoryBus bus = c64.getCPU().getMemoryBus();
		// The data bytes 7, 8 and 9 land at $0801 to $0803.
		assertEquals(9, bus.getByte(0x0803));
		// X and Y hold $0804, one past the last loaded byte.
		assertEquals(0x04, bus.getByte(0x02));
		assertEquals(0x08, bus.getByte(0x03));
		assertEquals(0x04, bus.getByte(0x2d)); // end of the program
	}

	@Test
	void autorunTypesRunForBasicAndSysElsewhere() {
		// An endless JMP $E000; the test calls loadPRGWithAddress directly, without a reset.
		boot(0x4c, 0x00, 0xe0);
		final MemoryBus bus = c64.getCPU().getMemoryBus();
		// $2B/$2C holds the start of BASIC, here $0801, so a PRG that loads there is run with RUN.
		bus.setByte(0x2b, 0x01);
		bus.setByte(0x2c, 0x08);
		// Five data bytes go to $0801 to $0805, and the returned $0806 is one past the last of
		// them.
		assertEquals(0x0806, c64.loadPRGWithAddress(new int[] { 0x01, 0x08, 1, 2, 3, 4, 5 }, true));
		assertEquals(5, bus.getByte(0x0805));
		assertEquals("RUN\r", typed(bus));
		// $C000 is not the start of BASIC, so SYS is typed with its decimal address 49152.
		c64.loadPRGWithAddress(new int[] { 0x00, 0xc0, 0x60 }, true);
		assertEquals("SYS 49152\r", typed(bus));
	}

	/**
	 * Address 198 holds the keyboard buffer length and 631 its first character; this reads back
	 * the text autorun queued.
	 */
	private static String typed(final MemoryBus bus) {
		final StringBuilder text = new StringBuilder();
		for (int i = 0; i < bus.getByte(198); i++) {
			text.append((char) bus.getByte(631 + i));
		}
		return text.toString();
	}
}
