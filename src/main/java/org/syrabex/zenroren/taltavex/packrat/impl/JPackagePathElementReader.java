/*
 * Recognizes a dotted path of one or more ID tokens separated by FULL_STOP_SYMBOL. Each ID is
 * added through addSubToken into slot 0, and the dots are not stored. It follows the same
 * separated-list pattern as FunctionDefReader.maybeSub, but with a leading element that is
 * required.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JPackagePathElementReader implements BaseReader {

	private static final int RULE_INDEX = 22;

	private final ZenrorenPackrat basePackrat_;

	public JPackagePathElementReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		int width = decodeJPackagePathElement(result, c, 0);
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	public final int decodeJPackagePathElement(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// repeat (one or more)
			// markForRepeat
			result.mark();
			// ref
			int checkOffset = dividedPrimarySub(result, c, newOffset);
			// The first ID is required: without it the mark is undone and -1 is returned.
			if (checkOffset >= 0) {
				// bumpMark
				newOffset = checkOffset;
				result.bumpLastMark();
			}
			else {
				result.undoToMark();
				return -1;
			}
			// A dot and the ID after it are kept only as a pair. For example, "a.b." from 0 goes
			// a→1, "." 1→2, b 2→3, "." 3→4, and then no ID at 4 gives -1. The loop ends, the width
			// is 3, and the trailing dot is left unconsumed.
			while (checkOffset > 0) {
				// sequence
				// ref
				checkOffset = dividedSecondarySub(result, c, newOffset);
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
	 * The ID is recorded before the offset advances, and the order does not affect the returned
	 * offset.
	 */
	public final int dividedPrimarySub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// term
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JPackagePathElement");
			if (!token.isID()) {
				return -1;
			}
			// addSubTokenMol
			result.addSubToken(0, token);			
			newOffset = newOffset + 1;
		}
		return newOffset;
	}

	/**
	 * The separator consumes one token and adds nothing to result.
	 */
	public final int dividedSecondarySub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// term
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JPackagePathElement");
			if (!token.isFULL_STOP_SYMBOL()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		return newOffset;
	}

}
