/*
 * Tracing hooks: each interrupt is reported with its nmi flag, and each instruction with its
 * opcode table entry and address.
 */
package emu.cpu;

/**
 * Told of each instruction the runner executes and of each interrupt taken.
 */
public interface Tracker6502 {
	public void interruptOccured(final boolean nmi);

	public void newInstruction(final OpCode opCode, final int address);
}
