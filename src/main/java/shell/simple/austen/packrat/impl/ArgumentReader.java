/*
 * Packrat reader for the Argument rule. It matches an identifier token, then an assignment token,
 * then a resolved result of rule 4 at the next offset. The identifier is recorded as base argument
 * 0 and the value as sub-node 0, which are the slots that BlocksElementDecoder and ArgumentDecoder
 * later read.
 */
package shell.simple.austen.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.simple.austen.packrat.library.ShellPackrat;

public final class ArgumentReader implements ShellPackrat.BaseReader {
	/**
	 * Stored in the element's details by setDetails so the element can be identified with this
	 * rule.
	 */
	private static final int RULE_INDEX = 6;
	private final ShellPackrat basePackrat_;
	
	public ArgumentReader(ShellPackrat basePackrat) {
		basePackrat_ = basePackrat;
	}
	
	@Override
	public final PackratElement build(final ShellPackrat.Column column, final PackratElement oldElement) {
		final ResolvedPackratElement result = new ResolvedPackratElement();
		final int width = decodeArgument(result, column, 0);
		// Failure returns -1. Success consumes at least two tokens plus the value's width: for "x
		// = 5" with a value of width 1, the offset goes 0 → 1 → 2 → 3, so the width is 3.
		if(width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		return null;
	}

	public final int decodeArgument(final ResolvedPackratElement result, final ShellPackrat.Column column, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// The "Argument" text is only passed along to the column with the lookup and plays no
			// part in matching.
			final BasicTokensToken id_ = column.getColumnTokenWithDetails(newOffset, "Argument");
			if(!id_.isID()) {
				return -1;
			}
			newOffset += 1;
			result.addBaseArgument(0, id_);
		}
		{
			final BasicTokensToken assignment_ = column.getColumnTokenWithDetails(newOffset, "Argument");
			if(!assignment_.isASSIGNMENT()) {
				return -1;
			}
			newOffset += 1;
		}
		{
			// Reuses the column's result for rule 4 at this offset; a null resolved element means
			// no value matched here, so the whole argument fails.
			final ResolvedPackratElement value_ = column.getResult(newOffset, 4).getResolved();
			if(value_ == null) {
				return -1;
			}
			// Advances by the value's own width so the returned offset points just past the whole
			// argument.
			newOffset += value_.getWidth();
			result.addSubNode(0, value_);
		}
		return newOffset;
	}
}
