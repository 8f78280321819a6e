package org.syrabex.bunona.pic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class StandardPIC16OpCodesTest {
	private static final int W = 0x09;

	/** Runs the words from address 0, one step for each. */
	private static PIC16CPUAccessI run(int... words) throws ReflectiveOperationException {
		final PIC16Emu emu = new PIC16Emu(0x100, 64, new PIC16EmuUserI() { });
		emu.loadProgramWords(words, 0, words.length);
		emu.setPC(0);
		emu.execute(words.length);
		final Field cpu = PIC16Emu.class.getDeclaredField("meAsProcessorInterface_");
		cpu.setAccessible(true);
		return (PIC16CPUAccessI) cpu.get(emu);
	}

	@Test
	void nopAndMoveWordsDecodeAsTheirOwnOps() throws ReflectiveOperationException {
		// MOVLW 7  NOP
		assertEquals(7, run(0x3007, 0x0000).getRegister(W));
		// MOVLW 5  MOVWF 0x20  MOVLW 9  MOVF 0x20,W
		assertEquals(5, run(0x3005, 0x00A0, 0x3009, 0x0820).getRegister(W));
	}

	@Test
	void rotateLeftWordRotatesLeft() throws ReflectiveOperationException {
		// MOVLW 0x41  MOVWF 0x20  BCF STATUS,C  RLF 0x20,W
		assertEquals(0x82, run(0x3041, 0x00A0, 0x1003, 0x0D20).getRegister(W));
	}

	@Test
	void addWithCarryWordAdds() throws ReflectiveOperationException {
		// MOVLW 3  MOVWF 0x20  BCF STATUS,C  MOVLW 1  ADDWFC 0x20,W
		assertEquals(4, run(0x3003, 0x00A0, 0x1003, 0x3001, 0x3D20).getRegister(W));
	}

	@Test
	void moveLiteralToPclathWordLoadsPclath() throws ReflectiveOperationException {
		// MOVLP 5
		assertEquals(5, run(0x3185).getRegister(0x0A));
	}

	@Test
	void moveIndirectPreIncrementWordReadsThroughFsr() throws ReflectiveOperationException {
		// MOVLW 0x2A  MOVWF 0x21  MOVLW 0x20  MOVWF FSR0L  MOVIW ++FSR0
		assertEquals(0x2A, run(0x302A, 0x00A1, 0x3020, 0x0084, 0x0010).getRegister(W));
	}
}
