/*
 * Checks that the NOT_SET id and ref match each other in every pairing of the static and instance
 * isMatches forms, and that the NOT_SET ref does not match an id built from -1 and a name.
 */
package shell.base;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ShellGUIDTest {

	@Test
	void notSetIdsAndRefsMatchEachOtherButNoSetOne() {
		assertTrue(ShellGUID.NOT_SET.isMatches(ShellGUID.NOT_SET));
		assertTrue(ShellGUIDRef.isMatches(ShellGUIDRef.NOT_SET, ShellGUID.NOT_SET));
		assertTrue(ShellGUID.NOT_SET.isMatches(ShellGUIDRef.NOT_SET));
		assertTrue(ShellGUIDRef.NOT_SET.isMatches(ShellGUIDRef.NOT_SET));
		assertFalse(ShellGUIDRef.isMatches(ShellGUIDRef.NOT_SET, new ShellGUID(-1, "abc")));
	}
}
