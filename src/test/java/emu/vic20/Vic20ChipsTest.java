/*
 * Tests the VIC-20 memory bus, the VIC-I video core and the VIA keyboard and joystick wiring. Each
 * test builds its own bus with the helper and sets VIC registers at $9000 onward by bus writes. It
 * then either renders one frame through doFrame, whose callback clones the pixels into the frame
 * field, or reads the VIA ports after keyboard or joystick input.
 */
package emu.vic20;

import static org.junit.jupiter.api.Assertions.assertEquals;

import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.cpu.CPU6502;
import emu.cpu.CPURunner;
import emu.cpu.CycleUser;
import emu.cpu.OpCodeFactory6502;
import emu.cpu.SpecialCodeHandler;

import javafx.scene.input.KeyCode;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.general.SimpleLogger;

class Vic20ChipsTest {
	private int[] frame;

	private static Vic20MemoryBus bus(final boolean expanded) {
		final int[] characters = new int[4096];
		// Each character takes eight bytes, so index 8 is the top row of screen code 1, and bit 7
		// is its leftmost pixel.
		characters[8] = 0x80; // top left pixel of screen code 1
		return new Vic20MemoryBus(new int[8192], new int[8192], characters, false, expanded, false, false);
	}

	@Test
	void expansionBlocksAddRam() {
		final Vic20MemoryBus base = bus(false);
		base.setByte(0x2000, 0x12);
		// Without expansion RAM, writes to $2000 are dropped and reads return $FF.
		assertEquals(0xff, base.getByte(0x2000));
		final Vic20MemoryBus expanded = bus(true);
		expanded.setByte(0x2000, 0x12);
		assertEquals(0x12, expanded.getByte(0x2000));
	}

	@Test
	void videoChipDrawsTheScreenWithItsColourRam() {
		final Vic20MemoryBus bus = bus(false);
		final VicICore vic = new VicICore(bus, (data, width, height) -> frame = data.clone());
		bus.setByte(0x9005, 0xf0); // screen at $1E00, characters from ROM
		bus.setByte(0x9002, 0x96); // 22 columns, colour RAM from $9600
		bus.setByte(0x9000, 12);
		bus.setByte(0x9001, 38);
		bus.setByte(0x9003, 46);
		bus.setByte(0x900f, 0x1b); // white screen, cyan border
		bus.setByte(0x1e00, 1);
		bus.setByte(0x9600, 6);
		// The CycleUser does nothing, so the frame is drawn from register and memory contents
		// alone.
		vic.doFrame(new CycleUser() {
			@Override
			public void cycleAvailable() {
			}

			@Override
			public void cyclesAvailable(final int numberOfCycles) {
			}
		});
		// Index 0, the top-left of the frame, is in the border and is drawn in colour 3 from the
		// low bits of $900F.
		assertEquals(3, frame[0]);
		final int firstTextLine = 37 * VicICore.HORIZONTAL_RESOLUTION;
		// Row 37 and x 56 are the first text pixel for these origin registers. Its set bit takes
		// colour 6 from colour RAM, while x 58, an unset pixel, shows screen colour 1.
		assertEquals(6, frame[firstTextLine + 56]);
		assertEquals(1, frame[firstTextLine + 58]);
	}

	@Test
	void fourColourCharactersUseBorderCharacterAndAuxiliaryColours() {
		final int[] characters = new int[4096];
		characters[8] = 0x6c; // screen code 1, top row: pairs 01 10 11 00
		final Vic20MemoryBus bus = new Vic20MemoryBus(new int[8192], new int[8192], characters, false, false, false, false);
		final VicICore vic = new VicICore(bus, (data, width, height) -> frame = data.clone());
		bus.setByte(0x9005, 0xf0);
		bus.setByte(0x9002, 0x96);
		bus.setByte(0x9000, 12);
		bus.setByte(0x9001, 38);
		bus.setByte(0x9003, 46);
		bus.setByte(0x900f, 0x1b); // white screen, cyan border
		bus.setByte(0x900e, 0x20); // red auxiliary colour
		bus.setByte(0x1e00, 1);
		bus.setByte(0x9600, 0x0e); // four-colour, blue
		vic.doFrame(new CycleUser() {
			@Override
			public void cycleAvailable() {
			}

			@Override
			public void cyclesAvailable(final int numberOfCycles) {
			}
		});
		final int firstTextLine = 37 * VicICore.HORIZONTAL_RESOLUTION;
		// Each bit pair covers four frame pixels. 01 shows border colour 3, 10 character colour 6
		// from the low bits of $0E, 11 auxiliary colour 2 from $900E's high nibble, and 00 screen
		// colour 1.
		assertEquals(3, frame[firstTextLine + 56]);
		assertEquals(6, frame[firstTextLine + 60]);
		assertEquals(2, frame[firstTextLine + 64]);
		assertEquals(1, frame[firstTextLine + 68]);
	}

	@Test
	void aScreenOfMoreThan100ColumnsStillDraws() {
		final Vic20MemoryBus bus = bus(false);
		final VicICore vic = new VicICore(bus, (data, width, height) -> frame = data.clone());
		bus.setByte(0x9002, 0x7f); // 127 columns, the most the register holds
		bus.setByte(0x9001, 38);
		bus.setByte(0x9003, 46);
		vic.doFrame(new CycleUser() {
			@Override
			public void cycleAvailable() {
			}

			@Override
			public void cyclesAvailable(final int numberOfCycles) {
			}
		});
		// The frame keeps its fixed size whatever column count the register asks for.
		assertEquals(VicICore.HORIZONTAL_RESOLUTION * VicICore.VERTICAL_RESOLUTION, frame.length);
	}

	@Test
	void keysReadThroughVia2() {
		final Vic20MemoryBus bus = bus(false);
		final SimpleJavaMatrix keyboard = new SimpleJavaMatrix(HardwareMappings.VIC_20_MAPPING);
		final CPURunner runner = new CPURunner(new CPU6502(bus), new OpCodeFactory6502(), new SpecialCodeHandler[0],
				SimpleLogger.SYSTEM_OUT_LOGGER, null);
		new GeneralVic20Chips(bus, runner, runner, keyboard, new JoystickManagerX(new SingleJoystick[0]));
		// All port B lines become outputs that drive the column select.
		bus.setByte(0x9122, 0xff);
		keyboard.keyPressed(KeyCode.A, false); // column select bit 1, row bit 2
		bus.setByte(0x9120, 0xfd);
		// $FD pulls column bit 1 low, and the A key then clears row bit 2 on port A, giving $FB.
		assertEquals(0xfb, bus.getByte(0x9121));
	}

	@Test
	void itsOneJoystickStillReadsAfterASwap() {
		final Vic20MemoryBus bus = bus(false);
		final CPURunner runner = new CPURunner(new CPU6502(bus), new OpCodeFactory6502(), new SpecialCodeHandler[0],
				SimpleLogger.SYSTEM_OUT_LOGGER, null);
		final JoystickManagerX joysticks = new JoystickManagerX(new SingleJoystick[] { SingleJoystick.createCursorCtrl() });
		new GeneralVic20Chips(bus, runner, runner, new SimpleJavaMatrix(HardwareMappings.VIC_20_MAPPING), joysticks);
		joysticks.swapJoysticks();
		joysticks.keyPressed(KeyCode.UP, false);
		// Bit 2 of $9111 goes low for UP even after a swap with a single joystick fitted.
		assertEquals(0, bus.getByte(0x9111) & 0x04);
	}
}
