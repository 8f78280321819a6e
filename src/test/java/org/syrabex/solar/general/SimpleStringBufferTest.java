/*
 * Checks that SimpleStringBuffer restarts at index 0 after clear: three appends, a clear, then two
 * appends leave length 2, and the range 0 to 2 reads ab with no leftover c.
 */
package org.syrabex.solar.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SimpleStringBufferTest {

	/** The steps of SimpleStringBuffer's main: append, clear and append again, read a range. */
	@Test
	void clearedBufferIsRefilledFromTheStart() {
		SimpleStringBuffer test = new SimpleStringBuffer();
		test.append('a');
		test.append('b');
		test.append('c');
		assertEquals("abc", test.toString());
		test.clear();
		test.append('a');
		test.append('b');
		assertEquals("ab", test.toString(0, 2));
		assertEquals(2, test.length());
	}
}
