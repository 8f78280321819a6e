/*
 * Cycles come one at a time or as a count; GeneralVic20Chips treats a single cycle as a count of
 * one.
 */
package emu.cpu;

/**
 * Takes clock cycles handed out by the video chip as it draws.
 */
public interface CycleUser {
	public void cycleAvailable();

	public void cyclesAvailable(final int numberOfCycles);
}
