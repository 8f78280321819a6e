/*
 * Read and write access to a sign flag; Operations sets it from bit 7 of each result.
 */
package emu.cpu;

public interface SignFlagAccess {
	public boolean isSign();

	public void setSign(final boolean sign);
}
