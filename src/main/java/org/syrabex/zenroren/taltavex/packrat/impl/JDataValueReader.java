/*
 * Chooses between two ordered alternatives for a data value. Alternative 0 is a rule-11 element
 * wrapped in LEFT_SQUARE and RIGHT_SQUARE, and alternative 1 is a bare rule-11 element. The first
 * alternative with a positive width wins, and its number is the second argument to setDetails.
 * Each attempt is bracketed by mark and undoToMark, so a node added during a failed bracketed
 * attempt is rolled back before the bare form is tried.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JDataValueReader implements BaseReader {

	private static final int RULE_INDEX = 13;

	private final ZenrorenPackrat basePackrat_;

	public JDataValueReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = 0;
		result.mark();
		// The bracketed form is tried first: "[x]" with x of width 1 gives width 3 and alternative
		// 0, while a bare x falls through to the normal form with width 1 and alternative 1.
		width = decodeBlockForJDataValue(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			// Rolls back a case such as "[" plus a rule-11 node with the "]" missing, where the
			// inner node was already added to slot 0.
			result.undoToMark();

			result.mark();
			width = decodeNormalForJDataValue(result, c, 0);
			if (width > 0) {
				result.removeLastMark();
				result.setDetails(width, 1, RULE_INDEX);
				return oldElement.getImprovedByOrNull(result);
			}
			else {
				result.undoToMark();
			}
		}
		// Reached only when neither form matched with a positive width.
		return null;
	}

	/**
	 * The brackets are consumed but not stored, so only the inner node is recorded, in slot 0.
	 */
	public final int decodeBlockForJDataValue(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// term
			final ZenrorenToken leftSquareToken = c.getColumnTokenWithDetails(newOffset, "JDataValue");
			if (!leftSquareToken.isLEFT_SQUARE()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		{
			// nonterm
			final ResolvedPackratElement rule = c.getResult(newOffset, 11).getResolved();
			if (rule != null) {
				newOffset = newOffset + rule.getWidth();
			}
			else return -1;
			// addNonTerminalNode
			result.addSubNode(0, rule);			
		}
		{
			// term
			final ZenrorenToken rightSquareToken = c.getColumnTokenWithDetails(newOffset, "JDataValue");
			if (!rightSquareToken.isRIGHT_SQUARE()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}

		return newOffset;
	}

	/**
	 * Both forms put the inner node in slot 0. Only the alternative number passed to setDetails
	 * distinguishes them in the result.
	 */
	public final int decodeNormalForJDataValue(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// nonterm
			final ResolvedPackratElement rule = c.getResult(newOffset, 11).getResolved();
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
