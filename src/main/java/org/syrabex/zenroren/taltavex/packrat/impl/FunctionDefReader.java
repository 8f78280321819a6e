/*
 * Recognizes a function definition: FUNCTION_KEYWORD, an ID, a parenthesized and comma-separated
 * list of rule-24 elements that may be empty, then a curly-braced run of zero or more rule-20
 * elements. build runs decodeFunctionDef from offset 0 and stamps RULE_INDEX only when the match
 * is longer than zero. All the methods write into one shared ResolvedPackratElement. The keyword
 * and name go in as base arguments 0 and 1, parameters as sub-node slot 0 and body elements as
 * slot 1. Each method returns the offset just past its match, or -1 on failure.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class FunctionDefReader implements BaseReader {

	/**
	 * Rule number written into every successful result by setDetails; other readers fetch cached
	 * results by such numbers through Column.getResult.
	 */
	private static final int RULE_INDEX = 15;

	private final ZenrorenPackrat basePackrat_;

	public FunctionDefReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = decodeFunctionDef(result, c, 0);
		// decodeFunctionDef returns -1 on failure, and any match has at least six tokens (keyword,
		// name, "(", ")", "{", "}"), so an empty "f(){}"-style definition gives width 6.
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			// The fresh result is offered to the element already held for this position, and
			// whatever getImprovedByOrNull returns is passed on.
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	/**
	 * Offsets count tokens from the column start: a term check consumes exactly one token, and a
	 * nonterm advances by the width of the cached result at that offset.
	 */
	public final int decodeFunctionDef(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// term
			final ZenrorenToken functionToken = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			// A mismatch returns before anything is added to result, so a non-function position
			// leaves result empty.
			if (!functionToken.isFUNCTION_KEYWORD()) {
				return -1;
			}
			newOffset = newOffset + 1;
			// addDataTokenMol
			result.addBaseArgument(0, functionToken);			
		}
		{
			// term
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			if (!nameToken.isID()) {
				return -1;
			}
			newOffset = newOffset + 1;
			// addDataTokenMol
			result.addBaseArgument(1, nameToken);			
		}
		{
			// term
			final BasicTokensToken leftRoundToken = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			if (!leftRoundToken.isLEFT_ROUND()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		{
			// maybe
			// markForAlternation
			result.mark();
			// ref
			final int checkOffset = maybeSub(result, c, newOffset);
			// The parameter list is optional: on -1 the state is rolled back to the mark, dropping
			// nodes from a partly matched list, and newOffset stays on the token after "(".
			if (checkOffset < 0) {
				// undoToMark
				result.undoToMark();
			}
			else {
				newOffset = checkOffset;
				// removeLastMark
				result.removeLastMark();
			}
		}
		{
			// term
			final BasicTokensToken rightRoundToken = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			if (!rightRoundToken.isRIGHT_ROUND()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		{
			// term
			final BasicTokensToken leftCurlyToken = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			if (!leftCurlyToken.isLEFT_CURLY()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		{
			// zeroOrMore
			int checkOffset = newOffset;
			// markForRepeat
			result.mark();
			// Each pass tries one body element at newOffset and keeps it only if it moves strictly
			// forward. For example, after "{" at offset 6 with elements of width 3 and 2,
			// newOffset goes 6→9→11. The third try returns -1, which undoes to the mark and ends
			// the loop, and "}" is then required at 11.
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
			// term
			final BasicTokensToken rightCurlyToken = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			if (!rightCurlyToken.isRIGHT_CURLY()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}

		return newOffset;
	}

	/**
	 * Parses one or more rule-24 elements separated by commas. A comma and the element after it
	 * are kept only as a pair. For example, starting at 3 with two parameters of width 2: 3→5, the
	 * comma takes 5→6, the second element 6→8, and the next comma check fails, so 8 is returned.
	 */
	public final int maybeSub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// sequence
			// markForAlternation
			result.mark();
			// nonterm
			// ref
			int checkOffset = dividedPrimarySub(result, c, newOffset);
			if (checkOffset < 0) {
				// undoToMark
				result.undoToMark();
				// If the first element is missing, the whole list counts as absent, and the
				// caller's maybe block rolls back and keeps its offset.
				return -1;
			}
			else {
				newOffset = checkOffset;
				result.bumpLastMark();
			}
			// repeat
			while (checkOffset > 0) {
				// sequence
				// ref
				checkOffset = dividedSecondarySub(result, c, newOffset);
				// The element after a comma is looked up only if the comma matched. A trailing
				// comma therefore ends the loop, is not consumed, and makes the caller's ")" check
				// fail.
				if (checkOffset >= 0) {
					// ref
					checkOffset = dividedPrimarySub(result, c, checkOffset);
				}
				if (checkOffset >= 0) {
					// bumpMark
					newOffset = checkOffset;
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
	 * Uses the memoized rule-24 result at this offset, the index FunctionParameterDefReader
	 * stamps. A null resolved result means no parameter starts here.
	 */
	public final int dividedPrimarySub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// nonterm
			final ResolvedPackratElement rule = c.getResult(newOffset, 24).getResolved();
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
	 * The separating comma consumes one token and adds nothing to result.
	 */
	public final int dividedSecondarySub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// term
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "FunctionDef");
			if (!token.isCOMMA_SYMBOL()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		return newOffset;
	}

	/**
	 * Body element lookup for rule 20. A match is stored in sub-node slot 1, apart from the
	 * parameters in slot 0.
	 */
	public final int zeroOrMoreSub(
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
