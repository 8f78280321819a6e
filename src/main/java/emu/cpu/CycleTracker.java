/*
 * Cycles are charged in two kinds, processing and memory access, and a dump can be started for a
 * given number of instructions or stopped.
 */
package emu.cpu;

/**
 * Charged by the CPU for each cycle an instruction takes, and asked for trace dumps.
 */
public interface CycleTracker {
	public void processingCycle();

	public void memoryAccessCycle();

	public void triggerDump(final int instructionsToDump);

	public void stopDump();
}
