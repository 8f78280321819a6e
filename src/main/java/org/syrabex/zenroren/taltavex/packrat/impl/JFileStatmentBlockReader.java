/*
 * Recognizes a block of one or more rule-20 elements and records where it starts. Before matching,
 * it asks the column for the line and character numbers at the start offset. It writes these into
 * the Column fields startLineValue_ and startCharValue_, then copies them into result as general
 * ints 0 and 1. It then requires one element and repeats while each further element moves the
 * offset forward. Element nodes go into sub-node slot 0.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JFileStatmentBlockReader implements BaseReader {

	private static final int RULE_INDEX = 2;

	private final ZenrorenPackrat basePackrat_;

	public JFileStatmentBlockReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = decodeJFileStatmentBlock(result, c, 0);
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	public final int decodeJFileStatmentBlock(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// call
			c.startCharValue_ = 0;
			c.startLineValue_ = 0;
			c.startLineValue_ = c.getCurrentLineNumber(newOffset);
			c.startCharValue_ = c.getCurrentCharacterNumber(newOffset);
			// addGeneralIntMol
			result.addGeneralInt(0, c.startLineValue_, true);			
			// addGeneralIntMol
			result.addGeneralInt(1, c.startCharValue_, true);			
		}
		{
			// repeat (one or more)
			// markForRepeat
			result.mark();
			// ref
			int checkOffset = oneOrMoreSub(result, c, newOffset);
			// The first element is mandatory: on -1 the mark is undone and the whole block fails,
			// so build returns null.
			if (checkOffset >= 0) {
				// bumpMark
				newOffset = checkOffset;
				result.bumpLastMark();
			}
			else {
				result.undoToMark();
				return -1;
			}
			// Further elements are kept only when they move forward. For example, elements of
			// width 2 and 3 from offset 0 give 0→2→5, and the following -1 ends the loop.
			while (checkOffset >= 0) {
				// ref
				checkOffset = oneOrMoreSub(result, c, newOffset);
				if (checkOffset > newOffset) {
					newOffset = checkOffset;
					// bumpMark
					result.bumpLastMark();
				}
				else {
					// undoToMark
					result.undoToMark();
				}
			}
		}

		return newOffset;
	}

	/**
	 * A null resolved result means no rule-20 element starts at this offset.
	 */
	public final int oneOrMoreSub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// nonterm
			final ResolvedPackratElement rule = c.getResult(newOffset, 20).getResolved();
			if (rule != null) {
				newOffset = newOffset + rule.getWidth();
			}
			else return -1;
			// addNonTerminalNode
			result.addSubNode(0, rule);			
		}
		return newOffset;
	}

}
