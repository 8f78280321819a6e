/*
 * Checks GRuntimeValue's logical not on numbers, its + and * on booleans, and the text form of an
 * array nested ten levels deep.
 */
package org.syrabex.solar.language;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GRuntimeValueTest {

	/** The script's ! on a number: 0 becomes true, anything else false. */
	@Test
	void logicalNotInvertsTheTruthOfANumber() {
		assertTrue(GRuntimeValue.createInt(0).not().getBooleanValue());
		assertFalse(GRuntimeValue.createInt(5).not().getBooleanValue());
		assertTrue(GRuntimeValue.createDouble(0).not().getBooleanValue());
		assertFalse(GRuntimeValue.createDouble(2.5).not().getBooleanValue());
	}

	/** Boolean arithmetic: + is or, * is and. */
	@Test
	void booleanAddIsOrAndMultiplyIsAnd() {
		// true + false gives true, as or would, and true * false gives false, as and would.
		assertTrue(GRuntimeValue.createBoolean(true).addValueFrom(GRuntimeValue.createBoolean(false)).getBooleanValue());
		assertFalse(GRuntimeValue.createBoolean(true).multiplyValueFrom(GRuntimeValue.createBoolean(false)).getBooleanValue());
	}

	@Test
	void arrayNestedTenDeepIsTurnedIntoText() {
		// Starts from the int 1 and wraps it in ten single-element arrays; the assertion checks
		// only the first two levels of the resulting text.
		GRuntimeValue array = GRuntimeValue.createInt(1);
		for (int i = 0; i < 10; i++) {
			array = new GRuntimeValue().setAsArray(new GRuntimeValue[] { array });
		}
		assertTrue(array.getStringValue().startsWith("A(1)[A(1)["));
	}
}
