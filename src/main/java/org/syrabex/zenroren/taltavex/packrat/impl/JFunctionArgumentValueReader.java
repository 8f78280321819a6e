/*
 * Chooses between two ordered forms of a function argument. Alternative 0 is named: an ID, a
 * COLON, then a rule-11 value. Alternative 1 is unnamed: a bare rule-11 value. The named form is
 * tried first, and each attempt is bracketed by mark and undoToMark. Both forms put the value node
 * in sub-node slot 0, and only the named form adds base argument 0.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JFunctionArgumentValueReader implements BaseReader {

	private static final int RULE_INDEX = 10;

	private final ZenrorenPackrat basePackrat_;

	public JFunctionArgumentValueReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = 0;
		result.mark();
		// With a value of width 1, "a : v" gives width 3 and alternative 0, while "v" alone fails
		// the named checks and gives width 1 and alternative 1.
		width = decodeNamedForJFunctionArgumentValue(result, c, 0);
		if (width > 0) {
			result.removeLastMark();
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			// Rolls result back to the mark, so a name token added before a COLON mismatch does
			// not carry into the unnamed attempt.
			result.undoToMark();

			result.mark();
			width = decodeUnnamedForJFunctionArgumentValue(result, c, 0);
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
	 * The name token becomes base argument 0 and the value node goes into slot 0. The colon is
	 * consumed but not stored.
	 */
	public final int decodeNamedForJFunctionArgumentValue(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// term
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JFunctionArgumentValue");
			if (!nameToken.isID()) {
				return -1;
			}
			newOffset = newOffset + 1;
			// addDataTokenMol
			result.addBaseArgument(0, nameToken);			
		}
		{
			// term
			final BasicTokensToken colonToken = c.getColumnTokenWithDetails(newOffset, "JFunctionArgumentValue");
			if (!colonToken.isCOLON()) {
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

		return newOffset;
	}

	/**
	 * The unnamed form has no base argument, so base argument 0 exists only for alternative 0.
	 */
	public final int decodeUnnamedForJFunctionArgumentValue(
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
