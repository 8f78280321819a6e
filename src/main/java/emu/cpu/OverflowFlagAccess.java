/*
 * Read and write access to an overflow flag, in the same form as the carry, sign and zero
 * interfaces.
 */
package emu.cpu;

public interface OverflowFlagAccess {
	public boolean isOverflow();

	public void setOverflow(final boolean overflow);
}
