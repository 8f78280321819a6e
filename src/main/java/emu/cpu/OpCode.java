/*
 * Opcode tables hold one of these per opcode. perform works through MemoryAccess8Bit and charges
 * cycles to the tracker, while log reads only through the bus.
 */
package emu.cpu;

import emu.general.OpCodeOutput;
import emu.memory.MemoryBus;

/**
 * One entry of an opcode table. perform runs the instruction after its opcode byte was fetched;
 * log writes its disassembly without changing anything.
 */
public interface OpCode {
	public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker);

	public void log(final MemoryBus memory, final int address, final OpCodeOutput output);
}
