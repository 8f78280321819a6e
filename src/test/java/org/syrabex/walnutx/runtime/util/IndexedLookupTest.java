/*
 * Runs IndexedLookup's main with System.out captured, restoring the old stream in finally even if
 * main throws, and checks the lines it printed.
 */
package org.syrabex.walnutx.runtime.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class IndexedLookupTest {

	@Test
	void mainReusesTheIdsOfRemovedElements() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			IndexedLookup.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String text = out.toString();
		// Each entry reads position/id:name. After two is removed, three keeps id 2 at position 1,
		// and four is then given id 1, an id no remaining element held.
		assertEquals(true, text.contains("Removed two:0/0:one, 1/2:three"), text);
		assertEquals(true, text.contains("With four:0/0:one, 1/2:three, 2/1:four"), text);
		assertEquals(true, text.contains("Removed three,four:0/0:one, 1/3:five"), text);
		assertEquals(true, text.contains("Four index:1"), text);
	}
}
