/*
 * Checks ARGBPaletteStore: a 2 by 2 store holds four ARGB cells that are filled from an offset,
 * converted to JavaFX colours, and searched back by exact ARGB value.
 */
package org.syrabex.gamecom.palette.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.paint.Color;

import onion.fx.support.FXUtil;

import org.junit.jupiter.api.Test;

class PaletteColourTest {

	/** The palette editor's path: a palette cell shown as an FX colour, picked back to its ARGB and index. */
	@Test
	void pickedColourFindsItsPaletteIndex() {
		ARGBPaletteStore store = new ARGBPaletteStore(2, 2);
		store.includeARGB(new int[] { 0xFF102030, 0x80FF0000, 0xFF00FF00, 0xFF102030 }, 0);

		Color[] colours = store.getAsFXColours();
		assertEquals(4, colours.length);
		// FX channels run from 0 to 1, so each byte is divided by 255.
		assertEquals(0x10 / 255.0, colours[0].getRed(), 1e-6);
		assertEquals(0x20 / 255.0, colours[0].getGreen(), 1e-6);
		assertEquals(0x30 / 255.0, colours[0].getBlue(), 1e-6);
		assertEquals(0x80 / 255.0, colours[1].getOpacity(), 1e-6);

		// Cells 1 and 2 hold unique colours, so their FX round trip maps back to their own index.
		for (int i = 1; i < 3; i++) {
			int argb = FXUtil.toARGB(colours[i]);
			assertEquals(store.getARGB(i), argb);
			assertEquals(i, store.getMatchingIndex(argb));
		}
		// A colour held twice matches its last cell, one not held matches none.
		assertEquals(3, store.getMatchingIndex(FXUtil.toARGB(colours[0])));
		assertEquals(-1, store.getMatchingIndex(0xFF0000FF));
	}

	@Test
	void includeCopiesOnlyWhatFits() {
		ARGBPaletteStore store = new ARGBPaletteStore(2, 2);
		store.includeARGB(new int[] { 1, 2, 3 }, 2);
		assertEquals(0, store.getARGB(1));
		// Offset 2 puts 1 and 2 into cells 2 and 3; the third value has no cell to go to, and cell
		// 1 stays 0.
		assertEquals(1, store.getARGB(2));
		assertEquals(2, store.getARGB(3));
	}
}
