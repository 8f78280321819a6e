/*
 * Checks that IOTools.writeFile passes on an IOException from its writer instead of swallowing it.
 */
package org.syrabex.solar.io;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.Writer;

import org.junit.jupiter.api.Test;

class IOToolsTest {

	/** A writer whose device is full, as when a project is saved to a full disk. */
	@Test
	void failedWriteOfTextIsReported() {
		// Both write and flush throw, so the failure surfaces whichever of them writeFile reaches
		// first; close never throws, so no later exception replaces it.
		Writer full = new Writer() {
			@Override
			public void write(char[] cbuf, int off, int len) throws IOException {
				throw new IOException("No space left on device");
			}

			@Override
			public void flush() throws IOException {
				throw new IOException("No space left on device");
			}

			@Override
			public void close() {
			}
		};
		assertThrows(IOException.class, () -> IOTools.writeFile(full, "saved text", true));
	}
}
