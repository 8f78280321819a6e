/*
 * Recognizes a whole file as two runs: zero or more rule-21 elements (the index JImportReader
 * stamps), then zero or more rule-20 elements. Rule-21 nodes go into sub-node slot 0 and rule-20
 * nodes into slot 1. decodeJFile never returns -1. It returns the offset where the second run
 * stops, which may be before the column's end.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JFileReader implements BaseReader {

	private static final int RULE_INDEX = 0;

	private final ZenrorenPackrat basePackrat_;

	public JFileReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		// When both runs are empty the width is 0, so build returns null rather than an empty
		// file.
		int width = decodeJFile(result, c, 0);
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	public final int decodeJFile(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// zeroOrMore
			int checkOffset = newOffset;
			// markForRepeat
			result.mark();
			// Collects the leading rule-21 elements, keeping each one that moves the offset
			// forward. For example, widths 4 and 5 take newOffset 0→4→9, and the next lookup
			// returns -1, which undoes to the mark and ends the loop.
			while (checkOffset >= 0) {
				// ref
				checkOffset = zeroOrMoreSub(result, c, newOffset);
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
		{
			// zeroOrMore
			int checkOffset = newOffset;
			// markForRepeat
			result.mark();
			// Starts at the offset where the first run ended, with its own mark, and uses the same
			// progress rule for rule-20 elements.
			while (checkOffset >= 0) {
				// ref
				checkOffset = zeroOrMoreSub_1(result, c, newOffset);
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
	 * A null resolved result means no rule-21 element starts at this offset.
	 */
	public final int zeroOrMoreSub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// nonterm
			final ResolvedPackratElement rule = c.getResult(newOffset, 21).getResolved();
			if (rule != null) {
				newOffset = newOffset + rule.getWidth();
			}
			else return -1;
			// addNonTerminalNode
			result.addSubNode(0, rule);			
		}
		return newOffset;
	}

	/**
	 * The same lookup for rule 20, stored in slot 1 so the two runs stay apart in result.
	 */
	public final int zeroOrMoreSub_1(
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
			result.addSubNode(1, rule);			
		}
		return newOffset;
	}

}
