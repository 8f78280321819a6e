package org.syrabex.glitter.s2general;

import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;

public class Scratch2Util {
	/**
	 * Clamps the zero-based index into range. With 3 costumes, -1 gives costumes[0] and 5 gives
	 * costumes[2]. An empty array still throws.
	 */
	public static final S2CostumeJSONBlock getCostumeChecked(
			S2CostumeJSONBlock[] costumes, int index
	) {
		if (index < 0) {
			index = 0;
		}
		if (index >= costumes.length) {
			index = costumes.length - 1;
		}
		return costumes[index];
	}
	
	// Falls back to the normal resolution when none is given.
	public static int getBitmapResolution(S2CostumeJSONBlock c) {
		int givenValue = c.getBitmapResolutionValue();
		// Zero or negative means unset.
		if (givenValue < 1) {
			givenValue = Scratch2Constants.SCRATCH_2_NORMAL_BITMAP_RESOLUTION;
		}
		return givenValue;
	}
	
	// These check to make sure their data parses.
	// If not, then they return zero instead.
	public static final long toInt(String value) {
		long returnVal;
		try {
			// A malformed value or null gives 0. "12.7" also gives 0, not 12.
			returnVal = Long.parseLong(value);
		} catch (NumberFormatException e) {
			returnVal = 0;
		}
		return returnVal;
	}
	
	public static final double toDouble(String value) {
		double returnVal;
		try {
			// Double.parseDouble(null) throws NullPointerException, which the catch below does not
			// handle.
			returnVal = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			returnVal = 0D;
		}
		return returnVal;
	}
	
	public static final boolean toBoolean(String value) {
		// Only "true" in any case gives true. Padded text like " true" gives false, and null
		// throws.
		return value.toLowerCase().equals("true");
	}
}
