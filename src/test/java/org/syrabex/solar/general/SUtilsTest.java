/*
 * Checks that SUtils.roundToInt rounds -2.7 to -3 just as it rounds 2.7 to 3, symmetrically about
 * zero.
 */
package org.syrabex.solar.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SUtilsTest {

	/** Negative values round to the nearest int, as positive ones do. */
	@Test
	void roundToIntRoundsNegativeValues() {
		assertEquals(-3, SUtils.roundToInt(-2.7));
		assertEquals(3, SUtils.roundToInt(2.7));
	}
}
