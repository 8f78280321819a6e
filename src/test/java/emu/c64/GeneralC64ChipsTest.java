/*
 * Drives the C64 chip set through its memory bus. CIA 1 registers at $DC00 onward are written with
 * setByte and read with getByte, the keyboard matrix and joystick manager feed its ports, and
 * cyclesAvailable advances its timers. All chips share the one bus and CPU runner built in the
 * fields, and JUnit builds fresh fields for each test.
 */
package emu.c64;

import static org.junit.jupiter.api.Assertions.assertEquals;

import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.cpu.CPU6502;
import emu.cpu.CPURunner;
import emu.cpu.OpCodeFactory6502;
import emu.cpu.SpecialCodeHandler;

import javafx.scene.input.KeyCode;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.general.SimpleLogger;

class GeneralC64ChipsTest {
	/**
	 * The zero-filled ROM arrays and empty lambda give a bus that runs no program, so only the
	 * chip registers matter here.
	 */
	private final C64MemoryBus bus = new C64MemoryBus(new int[8192], new int[8192], new int[4096], manager -> { });
	private final CPURunner runner = new CPURunner(new CPU6502(bus), new OpCodeFactory6502(), new SpecialCodeHandler[0],
			SimpleLogger.SYSTEM_OUT_LOGGER, null);
	private final SimpleJavaMatrix keyboard = new SimpleJavaMatrix(HardwareMappings.C64_MAPPING);
	private final JoystickManagerX joysticks = new JoystickManagerX(
			new SingleJoystick[] { SingleJoystick.createEmpty(), SingleJoystick.createCursorCtrl() });
	private final GeneralC64Chips chips = new GeneralC64Chips(bus, runner,
			new VicIICore(runner, bus, (data, width, height) -> { }), runner, keyboard, joysticks);

	@Test
	void keysAndJoysticksReadThroughCia1() {
		bus.setByte(0xdc02, 0xff); // port A drives the rows, port B reads the columns
		bus.setByte(0xdc03, 0x00);
		keyboard.keyPressed(KeyCode.A, false); // row 1, column 2
		bus.setByte(0xdc00, 0xfd);
		// Writing $FD pulls port A bit 1 low, which selects row 1. The held A key then pulls
		// column bit 2 of port B low, giving $FB, while selecting row 0 reads $FF.
		assertEquals(0xfb, bus.getByte(0xdc01));
		bus.setByte(0xdc00, 0xfe);
		assertEquals(0xff, bus.getByte(0xdc01));

		joysticks.keyPressed(KeyCode.UP, false); // the second joystick is in port 2 ($DC00)
		// With every row bit high no keyboard row is selected, so the still-held A key cannot pull
		// a port bit low and bit 0 shows only the joystick.
		bus.setByte(0xdc00, 0xff);
		assertEquals(0, bus.getByte(0xdc00) & 1);
		joysticks.swapJoysticks();
		assertEquals(1, bus.getByte(0xdc00) & 1);
		assertEquals(0, bus.getByte(0xdc01) & 1);
		// Swaps back so both ports end as they started.
		joysticks.swapJoysticks();
	}

	@Test
	void aShiftedKeyIsLiftedWhenShiftIsReleasedFirst() {
		keyboard.keyPressed(KeyCode.DIGIT9, true); // '(' is 8 and right shift
		keyboard.keyReleased(KeyCode.DIGIT9, false);
		assertEquals(0xff, keyboard.getSelectedByRow(0));
		keyboard.keyPressed(java.awt.event.KeyEvent.VK_9, true);
		keyboard.keyReleased(java.awt.event.KeyEvent.VK_9, false);
		assertEquals(0xff, keyboard.getSelectedByRow(0));
	}

	@Test
	void swappingAnotherMachinesJoysticksLeavesThesePorts() {
		new JoystickManagerX(new SingleJoystick[] { SingleJoystick.createEmpty(), SingleJoystick.createCursorCtrl() })
				.swapJoysticks();
		joysticks.keyPressed(KeyCode.UP, false);
		bus.setByte(0xdc00, 0xff);
		assertEquals(0, bus.getByte(0xdc00) & 1);
	}

	@Test
	void timerUnderflowFlagsAnInterrupt() {
		bus.setByte(0xdc04, 10);
		bus.setByte(0xdc05, 0);
		bus.setByte(0xdc0d, 0x81);
		bus.setByte(0xdc0e, 0x11); // start, continuous, load the latch
		// The latch of 10, loaded by the start write, has not run out after 5 cycles. The next 10
		// take it past zero, which sets bit 0 for timer A and bit 7 for an enabled interrupt.
		chips.cyclesAvailable(5);
		assertEquals(0, bus.getByte(0xdc0d));
		chips.cyclesAvailable(10);
		assertEquals(0x81, bus.getByte(0xdc0d));
		assertEquals(0, bus.getByte(0xdc0d)); // reading acknowledged it
	}
}
