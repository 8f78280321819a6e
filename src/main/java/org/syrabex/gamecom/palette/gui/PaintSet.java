/*
 * Holds a named grid of paints with a fixed column count. The row count is rounded up, and any
 * short final row is padded. LabelExtractor converts between sets and their names for
 * StringConverter-based controls. Two built-in 16-paint sets are laid out at 4 columns.
 */
package org.syrabex.gamecom.palette.gui;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.util.StringConverter;

import onion.fx.support.FXUtil;

import org.syrabex.solar.general.Debug;

public class PaintSet {
	public static final Paint[] C64_PAINTS=FXUtil.convertFromRGB(new int[] {0x000000,0xffffff,0x68372b,0x70a4b2,0x6f3d86,0x588d43,0x352879,0xb8c76f,0x6f4f25,0x433900,0x9a6759,0x444444,0x6c6c6c,0x9ad284,0x6c5eb5,0x959595});
	public static final Paint[] NA16_PAINTS=FXUtil.convertFromRGB(new int[] {0x8c8fae,0x584563,0x3e2137,0x9a6348,0xd79b7d,0xf5edba,0xc0c741,0x647d34,0xe4943a,0x9d303b,0xd26471,0x70377f,0x7ec4c1,0x34859d,0x17434b,0x1f0e1c});
	
	private final Paint[] paints_;
	private int columns_;
	private int rows_;
	private String paintSetName_;
	
	/**
	 * toString returns the set's name. fromString scans from last to first and returns the last
	 * set with an equal name, or null if no set matches.
	 */
	public static final class LabelExtractor extends StringConverter<PaintSet> {
		private PaintSet[] allPaintsets_;
				
		public LabelExtractor(PaintSet[] allPaintsets) {
			allPaintsets_=allPaintsets;
		}
		
		@Override
		public String toString(PaintSet object) {
			return object.paintSetName_;
		}

		@Override
		public PaintSet fromString(String string) {
			int i=allPaintsets_.length-1;
			while (i>=0) {
				if (allPaintsets_[i].paintSetName_.equals(string)) {
					return allPaintsets_[i];
				}
				i--;
			}
			return null;
		}
	}
	
	public PaintSet(String paintSetName,Paint[] paints,int columns) {
		// Rounds up: 10 paints at 4 columns give (10+3)/4 = 3 rows, or 12 slots, so 2 padding
		// paints are added. The column count must be positive.
		int rows=(paints.length+columns-1)/columns;
		int requriedPaintsLength=columns*rows;
		if (requriedPaintsLength>paints.length) {
			paints=createPaddedPaints(paints,requriedPaintsLength);
		}
		Debug.println("Used paints:",paints);
		paintSetName_=paintSetName;
		paints_=paints;
		columns_=columns;
		rows_=rows;
	}

	public int getNumberOfRows() { return rows_; }
	public int getNumberOfColumns() { return columns_; }
	
	private static final Paint[] createPaddedPaints(Paint[] paints,int requriedPaintsLength) {
		Paint[] paddedPaints=new Paint[requriedPaintsLength];
		System.arraycopy(paints,0,paddedPaints,0,paints.length);
		for(int i=paints.length;i<requriedPaintsLength;i++) {
			// Padding alternates by absolute slot, with even slots white and odd slots black; in
			// the example above, slots 10 and 11 become white and black.
			paddedPaints[i]=((i&1)==0)?Color.WHITE:Color.BLACK;
		}
		return paddedPaints;
	}
	
	public Paint[] getPaints() { return paints_; }
	
	/**
	 * 16 paints at 4 columns give 4 rows, so no padding is added.
	 */
	public static final PaintSet createC64() {
		return new PaintSet("C64",C64_PAINTS,4);
	}
	
	public static final PaintSet createNA16() {
		return new PaintSet("NA16",NA16_PAINTS,4);
	}
	
	public static final PaintSet[] createDefault() {
		// NA16 comes first, then C64.
		return new PaintSet[] { createNA16(), createC64() };
	}
}
