/*
 * Runs small AVR programs in AVREmu and reads the registers and the status register back through
 * the emulator's processor interface, which is taken from a private field by reflection. A program
 * is either hand-assembled 16-bit words loaded at address 0, or assembler source built by
 * ZenrorenParserX whose output bytes are loaded into program memory. The program counter is then
 * set to 0 and a fixed number of steps is run.
 */
package org.syrabex.bunona.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.syrabex.bunona.avr.opcode.AVRCPUAccessI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.main.ZenrorenParserX;

class AVREmuTest {
	/**
	 * Reads the private field meAsProcessorInterface_ by name, so renaming that field breaks every
	 * test here at run time rather than at compile time.
	 */
	private static AVRCPUAccessI cpu(AVREmu emu) throws ReflectiveOperationException {
		final Field cpu = AVREmu.class.getDeclaredField("meAsProcessorInterface_");
		cpu.setAccessible(true);
		return (AVRCPUAccessI) cpu.get(emu);
	}

	/** Runs the words from address 0, one step for each. */
	private static AVRCPUAccessI run(int... words) throws ReflectiveOperationException {
		final AVREmu emu = new AVREmu(256, 64, new AVREmuUserI() { });
		emu.loadProgramWords(words, 0, words.length);
		emu.setPC(0);
		emu.execute(words.length);
		return cpu(emu);
	}

	@Test
	void immediateOpcodesWorkOnRegisters16To31() throws ReflectiveOperationException {
		// LDI r16,$22  SUBI r16,$02  LDI r31,$0F  ORI r31,$F0
		final AVRCPUAccessI cpu = run(0xe202, 0x5002, 0xe0ff, 0x6ff0);
		// $22 - $02 = $20, and $0F | $F0 = $FF.
		assertEquals(0x20, cpu.getRegister(16));
		assertEquals(0xff, cpu.getRegister(31));
	}

	@Test
	void zenrorenBuildIncrementsAndDecrementsInALoop() throws ReflectiveOperationException {
		final AVREmu emu = new AVREmu(256, 256, new AVREmuUserI() { });
		final BasicErrorTracker errors = new BasicErrorTracker();
		final ZenrorenParserX parser = new ZenrorenParserX();
		// The parser's callbacks ignore failures, so whether the build worked is checked
		// afterwards through the error tracker.
		parser.addFileDirect("test", ".cpuAVR5\n.org 0\nldi r16, 42\nldi r17, 5\nloop:\ninc r16\ninc r16\ndec r17\nbrne loop\n"
				+ "dec r16\ncpi r16, 60\nbrlt done\nldi r18, 1\ndone:\nrjmp done\n", FileLocatorUtils.getDefault());
		parser.doParse(new ZenrorenParserX.ParserUser() {
			@Override public void parseFailed() { }
			@Override public void compilationFailed() { }
			@Override public void buildFailed() { }
			@Override
			public void buildComplete(JProjectBuild build) {
				// The built data store hands over each block as a start address, bytes and a size,
				// which go straight into program memory.
				try {
					build.execute(false, AlgorithmCallback.NULL_CALLBACK).getDataStore()
							.getData((start, bytes, size) -> emu.loadProgramBytes(bytes, start, size));
				}
				catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		}, errors, AlgorithmCallback.NULL_CALLBACK);
		assertFalse(errors.isHadError());
		emu.setPC(0);
		// Two loads, five rounds of four instructions, then dec, cpi and brlt make 25 steps; the
		// remaining steps spin on rjmp done, so 60 leaves a margin.
		emu.execute(60);
		// 42 and two for each of the five rounds, less one; 51 is less than 60, so r18 is not set.
		assertEquals(51, cpu(emu).getRegister(16));
		assertEquals(0, cpu(emu).getRegister(17));
		assertEquals(0, cpu(emu).getRegister(18));
	}

	@Test
	void arithmeticSetsTheFlagsOfTheInstructionSet() throws ReflectiveOperationException {
		// Status bits: C 0x01, Z 0x02, N 0x04, V 0x08, S 0x10, H 0x20.
		// LDI r16,$7F  LDI r17,$01  ADD r16,r17: $80, a half carry and a signed overflow.
		AVRCPUAccessI cpu = run(0xe70f, 0xe011, 0x0f01);
		assertEquals(0x80, cpu.getRegister(16));
		// $2C is H $20, V $08 and N $04; S stays clear because N xor V is 0.
		assertEquals(0x2c, cpu.getSR());
		// LDI r16,$80  LDI r17,$01  SUB r16,r17: $7F, a half borrow and an overflow, so S.
		cpu = run(0xe800, 0xe011, 0x1b01);
		assertEquals(0x7f, cpu.getRegister(16));
		// $38 is H, S and V: N is 0 and V is 1, so S = N xor V is 1.
		assertEquals(0x38, cpu.getSR());
		// LDI r16,$7F  SEC  INC r16: V at $80, C left as it was.
		cpu = run(0xe70f, 0x9408, 0x9503);
		assertEquals(0x80, cpu.getRegister(16));
		// $0D is V, N and C, with C the one SEC set.
		assertEquals(0x0d, cpu.getSR());
		// LDI r16,$80  DEC r16: V at $7F.
		cpu = run(0xe800, 0x950a);
		assertEquals(0x7f, cpu.getRegister(16));
		// $18 is S and V: N is 0 and V is 1.
		assertEquals(0x18, cpu.getSR());
		// LDI r16,$03  SEC  ROR r16: the carry goes in at bit 7, bit 0 out to C, V = N xor C.
		cpu = run(0xe003, 0x9408, 0x9507);
		assertEquals(0x81, cpu.getRegister(16));
		// $15 is S, N and C: N and C are both 1, so V is 0 and S = N xor V is 1.
		assertEquals(0x15, cpu.getSR());
		// LDI r16,$FE  LDI r17,$03  MULS r16,r17: -2 * 3 = $FFFA in r1:r0, C from bit 15.
		cpu = run(0xef0e, 0xe013, 0x0201);
		assertEquals(0xfa, cpu.getRegister(0));
		assertEquals(0xff, cpu.getRegister(1));
		// Only C, $01, is set: bit 15 of $FFFA is 1 and the product is not zero.
		assertEquals(0x01, cpu.getSR());
	}

	@Test
	void bitStoreAndBitLoadCopyThroughT() throws ReflectiveOperationException {
		// LDI r16,$04  BST r16,2  LDI r17,$00  BLD r17,5: bit 2 of r16 goes through T to bit 5 of r17.
		final AVRCPUAccessI cpu = run(0xe004, 0xfb02, 0xe010, 0xf915);
		assertEquals(0x04, cpu.getRegister(16));
		assertEquals(0x20, cpu.getRegister(17));
	}
}
