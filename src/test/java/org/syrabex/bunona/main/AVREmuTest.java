package org.syrabex.bunona.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class AVREmuTest {
	@Test
	void immediateOpcodesWorkOnRegisters16To31() throws ReflectiveOperationException {
		final AVREmu emu = new AVREmu(256, 64, new AVREmuUserI() { });
		// LDI r16,$22  SUBI r16,$02  LDI r31,$0F  ORI r31,$F0
		emu.loadProgramWords(new int[] { 0xe202, 0x5002, 0xe0ff, 0x6ff0 }, 0, 4);
		emu.setPC(0);
		emu.execute(4);
		final Field sram = AVREmu.class.getDeclaredField("sram_");
		sram.setAccessible(true);
		final short[] registers = (short[]) sram.get(emu);
		assertEquals(0x20, registers[16]);
		assertEquals(0xff, registers[31]);
	}
}
