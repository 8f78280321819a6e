/*
 * Checks that BlockType.getType maps one-letter and full names to their types whatever the letter
 * case, and that an unmatched name such as "loop" falls back to STATEMENT.
 */
package org.syrabex.glitter.gui.commandblock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BlockTypeTest {

	@Test
	void shortAndLongNamesInAnyCaseAndUnknownFallsBackToStatement() {
		assertEquals(BlockType.STATEMENT, BlockType.getType("s"));
		assertEquals(BlockType.STATEMENT, BlockType.getType("Statement"));
		assertEquals(BlockType.BLOCK, BlockType.getType("B"));
		assertEquals(BlockType.BLOCK, BlockType.getType("block"));
		assertEquals(BlockType.EXPRESSION, BlockType.getType("e"));
		assertEquals(BlockType.EXPRESSION, BlockType.getType("EXPRESSION"));
		assertEquals(BlockType.STATEMENT, BlockType.getType("loop"));
	}
}
