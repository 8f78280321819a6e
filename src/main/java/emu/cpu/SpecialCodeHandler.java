/*
 * The handler receives the byte's value, memory access and the CPU itself, so it can act on the
 * machine before it names the opcode to run.
 */
package emu.cpu;

/**
 * Runs when the CPU fetches an opcode from a byte carrying a special code (a ROM patch). It
 * returns the index of the opcode to execute next, for example OpCodeFactory6502.RTS_OPCODE.
 */
public interface SpecialCodeHandler {
	public int doAction(final int byteValue, final MemoryAccess8Bit memoryAccess, final CPU6502 cpu);
}
