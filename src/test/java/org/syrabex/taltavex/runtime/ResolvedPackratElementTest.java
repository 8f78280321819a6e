/*
 * Checks ResolvedPackratElement.getAsEndRestrained on small hand-built trees: a restrained copy
 * must leave the original's sub nodes untouched, and a failed restraint must return the element
 * itself. updateConstruction replays an element's contents into a NodeConstruction; the first test
 * uses it to list outer's sub nodes after the copy is made.
 */
package org.syrabex.taltavex.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ResolvedPackratElementTest {

	/**
	 * setDetails takes width, type and rule in that order; children and extras are added
	 * afterwards by position.
	 */
	private static ResolvedPackratElement element(int width, int type, int rule) {
		final ResolvedPackratElement e = new ResolvedPackratElement();
		e.setDetails(width, type, rule);
		return e;
	}

	@Test
	void restrainedCopyLeavesTheOriginalConstructionAlone() {
		final ResolvedPackratElement deep = element(1, 1, 8);
		final ResolvedPackratElement inner = element(1, 0, 8);
		inner.addSubNode(0, deep);
		final ResolvedPackratElement outer = element(2, 0, 5);
		outer.addGeneralInt(0, 7, false);
		outer.addSubNode(1, inner);

		// The 8 passed here is the rule number given to inner and deep; the call must produce a
		// new element, not outer itself.
		final ResolvedPackratElement copy = outer.getAsEndRestrained(8, 0);
		assertNotSame(outer, copy);

		final List<ResolvedPackratElement> subNodes = new ArrayList<ResolvedPackratElement>();
		// Only addSubNode records anything, so the int extra at position 0 is ignored and the list
		// holds outer's sub nodes alone.
		outer.updateConstruction(new NodeConstruction() {
			public void addExtraInt(int position, int extraValue) {}
			public void addExtraError(int position, ErrorInfo errorInfo) {}
			public void addExtraMark(int position, BaseToken markToken) {}
			public void addExtraBoolean(int position, boolean extraValue) {}
			public void addExtraString(int position, String extraValue) {}
			public void addSubToken(int position, BaseToken subToken) {}
			public void addSubNode(int position, ResolvedPackratElement subElement) {
				subNodes.add(subElement);
			}
		});
		// outer must still hold inner itself, so making the copy did not replace the original's
		// child.
		assertEquals(List.of(inner), subNodes);
	}

	@Test
	void failedRestrainUnderATrailingExtraKeepsTheElement() {
		final ResolvedPackratElement outer = element(1, 0, 5);
		outer.addSubNode(1, element(1, 0, 3));
		// This extra, flagged true and placed after the sub node at position 1, is the trailing
		// extra under which the restraint fails.
		outer.addGeneralInt(2, 4, true);

		// On failure the method hands back outer unchanged, not a copy.
		assertSame(outer, outer.getAsEndRestrained(8, 0));
	}
}
