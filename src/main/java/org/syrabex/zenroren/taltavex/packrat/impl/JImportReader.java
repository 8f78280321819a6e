/*
 * Recognizes an import: IMPORT_KEYWORD, an ID, COLON, a STRING and an optional SEMI_COLON_SYMBOL.
 * The ID and STRING go into base arguments 0 and 1, and the keyword and punctuation are consumed
 * without being stored. build stamps RULE_INDEX 21, the index JFileReader uses for its leading
 * run.
 */
package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.BaseReader;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat.Column;

public final class JImportReader implements BaseReader {

	private static final int RULE_INDEX = 21;

	private final ZenrorenPackrat basePackrat_;

	public JImportReader(final ZenrorenPackrat basePackrat) {
		this.basePackrat_ = basePackrat;
	}

	@Override
	public final PackratElement build(
			final Column c, final PackratElement oldElement) {
		ResolvedPackratElement result = new ResolvedPackratElement();
		// An import takes 5 tokens with a trailing semicolon and 4 without, so a successful width
		// is always positive.
		int width = decodeJImport(result, c, 0);
		if (width > 0) {
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		}
		else {
			return null;
		}
	}

	public final int decodeJImport(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {

		int newOffset = baseCurrentOffset;
		{
			// term
			final ZenrorenToken importToken = c.getColumnTokenWithDetails(newOffset, "JImport");
			// A mismatch on the keyword returns before anything is added to result.
			if (!importToken.isIMPORT_KEYWORD()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		{
			// term
			final BasicTokensToken nameToken = c.getColumnTokenWithDetails(newOffset, "JImport");
			if (!nameToken.isID()) {
				return -1;
			}
			newOffset = newOffset + 1;
			// addDataTokenMol
			result.addBaseArgument(0, nameToken);			
		}
		{
			// term
			final BasicTokensToken colonToken = c.getColumnTokenWithDetails(newOffset, "JImport");
			if (!colonToken.isCOLON()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		{
			// term
			final BasicTokensToken pathToken = c.getColumnTokenWithDetails(newOffset, "JImport");
			if (!pathToken.isSTRING()) {
				return -1;
			}
			newOffset = newOffset + 1;
			// addDataTokenMol
			result.addBaseArgument(1, pathToken);			
		}
		{
			// maybe
			// markForAlternation
			result.mark();
			// ref
			final int checkOffset = maybeSub(result, c, newOffset);
			// A missing semicolon is not a failure: the mark is undone and the offset stays just
			// after the STRING.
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

		return newOffset;
	}

	/**
	 * Consumes exactly one semicolon token and records nothing.
	 */
	public final int maybeSub(
		final ResolvedPackratElement result, final Column c, final int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;
		{
			// term
			final BasicTokensToken token = c.getColumnTokenWithDetails(newOffset, "JImport");
			if (!token.isSEMI_COLON_SYMBOL()) {
				return -1;
			}
			newOffset = newOffset + 1;
		}
		return newOffset;
	}

}
