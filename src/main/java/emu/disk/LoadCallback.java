package emu.disk;

/**
 * Receives a file loaded from a disk or tape image.
 */
public interface LoadCallback {
	/**
	 * A PRG: the first two values are the load address, low byte first, then the data.
	 */
	public void setAsC64PRG(final int[] data);

	/**
	 * Data with no address header, to go to loadAddress.
	 */
	public void setAsGeneralBinary(final int[] data, final int loadAddress);

	/**
	 * One past the last address written by the latest load.
	 */
	public int getLastEndAddressPlusOne();
}
