/*
 * Recognizes a parameter made of a rule-3 element followed by an ID token. The rule-3 node goes
 * into sub-node slot 0 and the ID into base argument 0. build stamps RULE_INDEX 24 on any match.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class FunctionParameterDefReader implements BaseReader {

	/**
	 * FunctionDefReader looks up parameter results by this same index.
	 */
	private static final int RULE_INDEX = 24;

	private final ZenrorenPackrat basePackrat_;

	public FunctionParameterDefReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = decodeFunctionParameterDef(result, c, 0);
		// A match always includes the ID token, so its width is at least 1, and -1 is the only
		// failure value.
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	public final int decodeFunctionParameterDef(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// nonterm
			final ResolvedPackratElement rule = c.getResult(newOffset, 3).getResolved();
			// A null resolved result means rule 3 did not match here. Otherwise its width moves
			// the offset past all of that element's tokens, so the ID is read right after it.
			if (rule != null) {
				newOffset = newOffset + rule.getWidth();
			}
			else return -1;
			// addNonTerminalNode
			result.addSubNode(0, rule);			
		}
		{
			// term
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "FunctionParameterDef");
			if (!token.isID()) {
				return -1;
			}
			newOffset = newOffset + 1;
			// addDataTokenMol
			result.addBaseArgument(0, token);			
		}

		return newOffset;
	}

}
