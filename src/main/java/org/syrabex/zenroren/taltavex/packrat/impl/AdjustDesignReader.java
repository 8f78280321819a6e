package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

/**
 * Matches ADJUST_KEYWORD ID '{' DesignElement* '}'. Only the ID is stored, as argument 0; the
 * keyword and braces are checked but not recorded.
 */
public final class AdjustDesignReader
	implements ZenrorenPackrat.BaseReader {


	public AdjustDesignReader(ZenrorenPackrat
			basePackrat) {
		basePackrat_ = basePackrat;
	}
	
	@Override
	public final PackratElement build(ZenrorenPackrat.Column
			currentColumn, PackratElement oldElement) {		
		ResolvedPackratElement result =
			new ResolvedPackratElement();
		
		// Offsets count tokens from this column, so the rule starts at 0 and the returned value is
		// the number of tokens consumed.
		int width = decodeAdjustDesign(result,
			currentColumn, 0);

		// decodeAdjustDesign returns -1 on a mismatch and at least 4 on success. A failed result
		// is dropped whole, so arguments added before the mismatch need no undo.
		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		} else {
			// Disregard this oldElement
			return null;
		}
	}

	public final int decodeAdjustDesign(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		ZenrorenToken keywordToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "AdjustDesign");
		if (!keywordToken.isADJUST_KEYWORD()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		BasicTokensToken idToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "AdjustDesign");
		if (!idToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		
		// Add the ID as a normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(0, idToken);
	
		BasicTokensToken leftCurlyToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "AdjustDesign");
		if (!leftCurlyToken.isLEFT_CURLY()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// check next bit as a 'zero-or-more' group
		{
			// Each pass starts where the last accepted element ended. bumpLastMark keeps accepted
			// children, and undoToMark drops only the failed attempt. For example, 'ADJUST x {'
			// reaches 3, elements of width 3 and 2 reach 6 and 8, and '}' gives width 9.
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
			currentColumn.getColumnTokenWithDetails(newOffset, "AdjustDesign");
		if (!rightCurlyToken.isRIGHT_CURLY()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		return newOffset;
	}
	
	public final int zeroOrMoreSub(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {	
		// Rule index 7 must equal DesignElementReader.RULE_INDEX. Every child goes in at index 0,
		// in match order.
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
	 * Rule number stored with every AdjustDesign result through setDetails.
	 */
	private static final int RULE_INDEX = 9;

}
