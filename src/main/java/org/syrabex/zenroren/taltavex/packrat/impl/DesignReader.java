package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

/**
 * Matches DESIGN_KEYWORD ID '{' DesignElement* '}' and stores only the ID, as argument 0. An empty
 * body is allowed and gives width 4.
 */
public final class DesignReader
	implements ZenrorenPackrat.BaseReader {


	public DesignReader(ZenrorenPackrat
			basePackrat) {
		basePackrat_ = basePackrat;
	}
	
	@Override
	public final PackratElement build(ZenrorenPackrat.Column
			currentColumn, PackratElement oldElement) {		
		ResolvedPackratElement result =
			new ResolvedPackratElement();
		
		int width = decodeDesign(result,
			currentColumn, 0);

		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		} else {
			// Disregard this oldElement
			return null;
		}
	}

	public final int decodeDesign(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		ZenrorenToken keywordToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "Design");
		if (!keywordToken.isDESIGN_KEYWORD()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		BasicTokensToken idToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "Design");
		if (!idToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add name ID as normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(0, idToken);

		BasicTokensToken leftCurlyToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "Design");
		if (!leftCurlyToken.isLEFT_CURLY()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// check next bit as a 'zero-or-more' group
		{
			// Each pass resumes at the end of the last accepted element. Successes are kept by
			// bumpLastMark and a failed attempt is rolled back. With two elements of widths 2 and
			// 5 the body runs from offset 3 to 10, and the rule width is 11.
			int checkOffset = newOffset;
			result.mark();
			while (checkOffset >= 0) {
				// sub element itself will start from the first symbol
				checkOffset = zeroOrMoreSub(result, currentColumn, newOffset);	
				if (checkOffset > newOffset) {
					newOffset = checkOffset;
					result.bumpLastMark();
					continue;
				} else {
					// failed to find anything - undo any changes and stop
					// NOTE: always matches
					result.undoToMark();
				}
			}
		}
		
		BasicTokensToken rightCurlyToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "Design");
		if (!rightCurlyToken.isRIGHT_CURLY()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		return newOffset;
	}
	
	/**
	 * Rule index 7 is DesignElementReader.RULE_INDEX.
	 */
	public final int zeroOrMoreSub(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {	
		int newOffset = baseCurrentOffset;

		// find DesignElement
		ResolvedPackratElement rule = 
			currentColumn.getResult(newOffset, 7).getResolved();
		if (rule == null) {
			return -1;
		} else {
			newOffset += rule.getWidth();
			result.addSubNode(0, rule); // child 0
		}

		return newOffset;
	}
	
	private final ZenrorenPackrat basePackrat_;

	/**
	 * Rule number stored with every Design result through setDetails.
	 */
	private static final int RULE_INDEX = 4;

}
