/*
 * Checks the C64MemoryBus banking. With the standard bank, reads at $A000 and $E000 show the BASIC
 * and kernal ROMs while writes there go to the RAM underneath. A port value of 0x35 shows that RAM
 * instead, 0x33 puts the character ROM at $D000 with the kernal back, and resetToStandardBank
 * brings the ROMs back.
 */
package emu.c64;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class C64MemoryBusTest {
	@Test
	void processorPortSwitchesRomsAndWritesGoToTheRamUnder() {
		final int[] kernal = new int[8192];
		final int[] basic = new int[8192];
		final int[] characters = new int[4096];
		kernal[0] = 0x11;
		basic[0] = 0x22;
		characters[0] = 0x33;
		final C64MemoryBus bus = new C64MemoryBus(kernal, basic, characters, manager -> { });

		bus.setByte(0xe000, 0x99);
		bus.setByte(0xa000, 0x98);
		// The earlier writes are hidden, so ROM bytes are still read here.
		assertEquals(0x11, bus.getByte(0xe000));
		assertEquals(0x22, bus.getByte(0xa000));

		bus.setByte(0x0001, 0x35); // no ROMs, I/O kept
		assertEquals(0x99, bus.getByte(0xe000));
		assertEquals(0x98, bus.getByte(0xa000));

		bus.setByte(0x0001, 0x33); // character ROM instead of I/O
		assertEquals(0x33, bus.getByte(0xd000));
		assertEquals(0x11, bus.getByte(0xe000));

		bus.resetToStandardBank();
		assertEquals(0x22, bus.getByte(0xa000));
	}
}
