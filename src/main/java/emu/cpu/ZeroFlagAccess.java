/*
 * Read and write access to a zero flag; Operations sets it when a result is 0.
 */
package emu.cpu;

public interface ZeroFlagAccess {
	public boolean isZero();

	public void setZero(final boolean zero);
}
