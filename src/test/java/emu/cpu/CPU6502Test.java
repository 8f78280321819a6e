/*
 * Tests the 6502 core on a C64 memory bus: each test writes machine code into RAM, points the
 * program counter at it and lets a runner spend a cycle budget, then checks registers and flags.
 * The kernal image carries only the IRQ vector, aimed at $0300, so the interrupt tests put their
 * handler code there. Each test instance builds its own bus, CPU and runner in the constructor,
 * and the dump tests add a second runner over the same CPU with a gap in its opcode table.
 */
package emu.cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import emu.c64.C64MemoryBus;

import org.junit.jupiter.api.Test;
import org.syrabex.solar.general.SimpleLogger;

class CPU6502Test {
	private final int[] kernal = new int[8192];
	private final C64MemoryBus bus;
	private final CPU6502 cpu;
	private final CPURunner runner;

	CPU6502Test() {
		// The last two bytes of the 8 KB kernal are the IRQ vector, read low byte first.
		kernal[0x1ffe] = 0x00; // IRQ vector: $0300
		kernal[0x1fff] = 0x03;
		bus = new C64MemoryBus(kernal, new int[8192], new int[4096], manager -> { });
		cpu = new CPU6502(bus);
		runner = new CPURunner(cpu, new OpCodeFactory6502(), new SpecialCodeHandler[0], SimpleLogger.SYSTEM_OUT_LOGGER, null);
	}

	/** Runs the code from $0200; a JMP to itself after it stops the program. */
	private void run(final int... code) {
		int at = 0x200;
		for (final int b : code) {
			bus.setByte(at++, b);
		}
		// The closing JMP targets its own address, so the leftover budget spins there; after six
		// code bytes it is 4C 06 02 at $0206.
		bus.setByte(at, 0x4c);
		bus.setByte(at + 1, at & 0xff);
		bus.setByte(at + 2, at >> 8);
		cpu.getProgramCounterRegister().setValue(0x200);
		runner.cyclesAvailable(2000);
	}

	private int a() {
		return cpu.getAccumulatorRegister().getValue();
	}

	@Test
	void decimalModeAddsAndSubtractsDigitByDigit() {
		run(0xf8, 0x18, 0xa9, 0x19, 0x69, 0x01); // SED CLC LDA #$19 ADC #$01
		assertEquals(0x20, a());
		assertFalse(cpu.getStatus().isCarry());
		run(0xf8, 0x18, 0xa9, 0x99, 0x69, 0x01); // 99 + 1 carries out
		assertEquals(0x00, a());
		assertTrue(cpu.getStatus().isCarry());
		run(0xf8, 0x38, 0xa9, 0x20, 0xe9, 0x01); // SEC LDA #$20 SBC #$01
		assertEquals(0x19, a());
		assertTrue(cpu.getStatus().isCarry());
		run(0xf8, 0x38, 0xa9, 0x00, 0xe9, 0x01); // 0 - 1 borrows
		assertEquals(0x99, a());
		assertFalse(cpu.getStatus().isCarry());
	}

	@Test
	void binaryAddSetsOverflowAndSign() {
		// $50 + $50 = $A0: two positive signed bytes give a negative result, so overflow and sign
		// are set, while 160 stays under 256, so there is no carry.
		run(0xd8, 0x18, 0xa9, 0x50, 0x69, 0x50); // CLD CLC LDA #$50 ADC #$50
		assertEquals(0xa0, a());
		assertTrue(cpu.getStatus().isOverflow());
		assertTrue(cpu.getStatus().isSign());
		assertFalse(cpu.getStatus().isCarry());
	}

	@Test
	void branchesLoopBackAndSkipForward() {
		// LDX #5 LDA #0 loop: CLC ADC #2 DEX BNE loop
		run(0xa2, 0x05, 0xa9, 0x00, 0x18, 0x69, 0x02, 0xca, 0xd0, 0xfa);
		// BNE's offset $FA is -6, so from $020A, the address after the branch, it goes back to CLC
		// at $0204; five passes add 2 each, making 10.
		assertEquals(10, a());
		assertEquals(0, cpu.getXRegister().getValue());
		run(0xa9, 0x00, 0xf0, 0x02, 0xa9, 0x01); // LDA #0 BEQ +2 (over LDA #1)
		assertEquals(0, a());
	}

	@Test
	void subroutinesAndPushesUseTheStack() {
		// JSR $0206, JMP $0203; $0206: LDA #$42 PHA LDA #0 PLA RTS
		run(0x20, 0x06, 0x02, 0x4c, 0x03, 0x02, 0xa9, 0x42, 0x48, 0xa9, 0x00, 0x68, 0x60);
		assertEquals(0x42, a());
		// RTS returns to $0203, whose JMP targets itself, and the two return-address bytes and the
		// pushed accumulator have all been pulled again, so the stack pointer ends at $FF.
		assertEquals(0x203, cpu.getProgramCounterRegister().getValue());
		assertEquals(0xff, cpu.getStack().getRegister().getValue());
	}

	@Test
	void interruptSavesStateUnlessMasked() {
		bus.setByte(0x300, 0x40); // RTI
		bus.setByte(0x1234, 0x4c); // JMP $1234
		bus.setByte(0x1235, 0x34);
		bus.setByte(0x1236, 0x12);
		cpu.getProgramCounterRegister().setValue(0x1234);
		cpu.getStatus().setCarry(true);
		cpu.signalIRQ(runner);
		assertEquals(0x300, cpu.getProgramCounterRegister().getValue());
		// A carry cleared inside the handler must not last, because RTI pulls the status that was
		// pushed on entry, when carry was set.
		cpu.getStatus().setCarry(false);
		runner.cyclesAvailable(20);
		assertEquals(0x1234, cpu.getProgramCounterRegister().getValue());
		assertTrue(cpu.getStatus().isCarry());

		cpu.getStatus().setInterrupt(true);
		cpu.signalIRQ(runner);
		assertEquals(0x1234, cpu.getProgramCounterRegister().getValue());
	}

	@Test
	void irqMasksTheNextIrqAndBrkRunsWhileMasked() {
		bus.setByte(0x300, 0x4c); // JMP $0300
		bus.setByte(0x301, 0x00);
		bus.setByte(0x302, 0x03);
		cpu.signalIRQ(runner);
		final int stack = cpu.getStack().getRegister().getValue();
		// Entering the first IRQ set the interrupt-disable flag and the handler only jumps to
		// itself, so this second signal must push nothing.
		cpu.signalIRQ(runner); // arrives while the handler runs
		assertEquals(stack, cpu.getStack().getRegister().getValue());
		// SEI does not mask BRK, which goes through the same $FFFE vector as IRQ and lands in the
		// handler at $0300.
		run(0x78, 0x00); // SEI BRK
		assertEquals(0x300, cpu.getProgramCounterRegister().getValue());
	}

	/** A runner whose table has no entry for byte $02, with a dump of 10 instructions on. */
	private CPURunner dumpingRunnerWithGap() {
		final OpCode[] opcodes = new OpCodeFactory6502().getOpcodes(cpu, SimpleLogger.SYSTEM_OUT_LOGGER, null);
		opcodes[0x02] = null;
		final CPURunner gapRunner = new CPURunner(cpu, opcodes, cpu.getMemoryAccess(), new SpecialCodeHandler[0]);
		gapRunner.triggerDump(10);
		bus.setByte(0x200, 0x02);
		bus.setByte(0x201, 0xa9); // LDA #$42
		bus.setByte(0x202, 0x42);
		cpu.getProgramCounterRegister().setValue(0x200);
		return gapRunner;
	}

	@Test
	void dumpRunsOnPastAnUnimplementedOpcode() {
		dumpingRunnerWithGap().cyclesAvailable(3);
		assertEquals(0x42, a());
	}

	@Test
	void dumpStepsOnPastAnUnimplementedOpcode() {
		final CPURunner gapRunner = dumpingRunnerWithGap();
		gapRunner.cycleAvailable();
		gapRunner.cycleAvailable();
		assertEquals(0x42, a());
	}

	@Test
	void overlappingTurboInjectionsEndAtNormalSpeed() {
		runner.setTurboCyclesInjection(10);
		runner.setTurboCyclesInjection(10);
		run(); // each run passes the delay of one restore
		run();
		run(0xe8, 0x4c, 0x00, 0x02); // INX JMP $0200
		// The run above looped through INX for its whole budget, so X is reset before the counted
		// cycles.
		cpu.getXRegister().setValue(0);
		runner.cyclesAvailable(70); // 10 rounds, or 100 in turbo
		assertEquals(10, cpu.getXRegister().getValue());
	}
}
