/*
 * SimpleDisplayFrame receives each frame here, converts it and repaints its canvas.
 */
package emu.graphics;

/**
 * Where a video chip sends each finished frame: width * height palette indexes, row by row.
 */
public interface DisplayInterface
{
	public void updateDisplay (final int [] displayData, final int width, final int height);
}
