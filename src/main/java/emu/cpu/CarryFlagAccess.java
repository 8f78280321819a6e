/*
 * Gives read and write access to a carry flag, so Operations can shift through it without knowing
 * who owns the flag.
 */
package emu.cpu;

public interface CarryFlagAccess {
	public boolean isCarry();

	public void setCarry(final boolean carry);
}
