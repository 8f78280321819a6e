/*
 * Supplies the C64 colour values, lookups and ARGB palette that palette GUIs are built from, along
 * with the current background ARGB.
 */
package org.syrabex.gamecom.palette.gui;

import org.syrabex.gamecom.images.base.LookupColour;

public interface PaletteGUIEnvironment {

	public int getC64Multi1();
	public int getC64Multi2();

	public LookupColour getC64Multi1Lookup();
	public LookupColour getC64Multi2Lookup();
	public LookupColour getC64BackgroundLookup();

	public int[] getC64PaletteARGBLookup();
	/**
	 * Get the current background colour.
	 */
	public int getBackgroundARGB();
}
