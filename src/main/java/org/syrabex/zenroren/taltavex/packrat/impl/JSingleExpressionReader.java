/*
 * Wraps a single rule-11 element as rule 1. build reads the cached rule-11 result at offset 0. If
 * that result covers at least one token, build returns a result of the same width with that
 * element in sub-node slot 0.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JSingleExpressionReader implements BaseReader {

	private static final int RULE_INDEX = 1;

	private final ZenrorenPackrat basePackrat_;

	public JSingleExpressionReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		// A rule-11 result of width 0 gives width 0 here, so build returns null even though the
		// lookup itself succeeded.
		int width = decodeJSingleExpression(result, c, 0);
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	public final int decodeJSingleExpression(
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
