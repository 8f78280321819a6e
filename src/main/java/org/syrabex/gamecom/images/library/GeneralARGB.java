/*
 * Singleton pixel format whose pixel values are already ARGB. An index maps to itself, every width
 * and size is valid, and conversion is a plain array copy. Callers reach it through INSTANCE
 * because the constructor is private.
 */
package org.syrabex.gamecom.images.library;

import org.syrabex.gamecom.images.base.ColourSpaceUser;
import org.syrabex.gamecom.images.base.JPixelFormat;

public class GeneralARGB implements JPixelFormat
{
	public static final GeneralARGB INSTANCE = new GeneralARGB();
	private GeneralARGB()
	{
	}
	@Override
	public int getHorizontalPixelsPerVertical() { return 1; }
	@Override
	public int getARGBFromIndex(int index) { return index; }
	@Override
	public boolean isValidWidth(int width) { return true; }
	@Override
	public boolean isValidSize(int width, int height) { return true; }
	@Override
	public void getValidWidths(DimensionUser target) { target.setIsFullyGeneral(); }
	@Override
	public void getValidHeights(int width, DimensionUser target)
	{ target.setIsFullyGeneral(); }
	@Override
	public void convertPixels(int[] source, int[] targetARGB, int size)
	{ System.arraycopy(source, 0, targetARGB, 0, size); }
	@Override
	public void getColourSpaceInfo(ColourSpaceUser user) {
		user.setIsGeneralARGB();
	}
	@Override
	public boolean isARGB() { return true; }
}
