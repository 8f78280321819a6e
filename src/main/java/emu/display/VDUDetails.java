/*
 * Image builders take their size and palette from here; each pixel index picks one entry of
 * getPallete.
 */
package emu.display;

/**
 * Size and palette of a machine's video output. Pixels are palette indexes.
 */
public interface VDUDetails {
	public int getPixelWidth();

	public int getPixelHeight();

	/**
	 * ARGB (or RGB) values, one per colour index.
	 */
	public int[] getPallete();

	public int getNumberOfColours();
}
