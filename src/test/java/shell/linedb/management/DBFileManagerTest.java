/*
 * Runs DBFileManager.main with System.out swapped for a buffer, puts the old stream back in
 * finally even if main throws, and checks that it printed 5000 "id : code" lines with four sample
 * codes.
 */
package shell.linedb.management;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DBFileManagerTest {

	@Test
	void mainListsTheFirstFiveThousandIDs() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			DBFileManager.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// \\R matches any line break and split drops the trailing empty string, so the count is
		// exact on any platform.
		String[] lines = out.toString().split("\\R");
		assertEquals(5000, lines.length);
		assertEquals("0 : A", lines[0]);
		assertEquals("31 : 5", lines[31]);
		assertEquals("37 : FB", lines[37]);
		assertEquals("4999 : H2E", lines[4999]);
	}
}
