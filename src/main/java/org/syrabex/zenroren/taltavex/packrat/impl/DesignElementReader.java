package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

/**
 * Tries three alternatives in fixed order: the ROOT list, rule 5, then the GROUP block. The first
 * with positive width wins, and its position (0, 1 or 2) goes into setDetails.
 */
public final class DesignElementReader
	implements ZenrorenPackrat.BaseReader {


	public DesignElementReader(ZenrorenPackrat
			basePackrat) {
		basePackrat_ = basePackrat;
	}
	
	@Override
	public final PackratElement build(ZenrorenPackrat.Column
			currentColumn, PackratElement oldElement) {		
		ResolvedPackratElement result =
			new ResolvedPackratElement();
		
		int width = 0;

		// Each alternative runs under its own mark. On failure undoToMark removes any arguments it
		// added before failing, so they cannot leak into the next alternative.
		result.mark();
		width = decodeRootForDesignElement(result, currentColumn, 0);
		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.removeLastMark();
			result.setDetails(width, 0, RULE_INDEX);
			// Returning here ends the search even if getImprovedByOrNull yields null, so later
			// alternatives are not tried.
			return oldElement.getImprovedByOrNull(result);
		} else {
			result.undoToMark();
		}

		result.mark();
		width = decodeRecordForDesignElement(result, currentColumn, 0);
		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.removeLastMark();
			result.setDetails(width, 1, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		} else {
			result.undoToMark();
		}

		result.mark();
		width = decodeGroupDefForDesignElement(result, currentColumn, 0);
		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.removeLastMark();
			result.setDetails(width, 2, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		} else {
			result.undoToMark();
		}

		return null;
	}

	/**
	 * Matches ROOT_KEYWORD rule6 (',' rule6)* then an optional ';'. Unlike DESIGN and ADJUST, the
	 * keyword token itself is stored as argument 0.
	 */
	public final int decodeRootForDesignElement(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		ZenrorenToken keywordToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (!keywordToken.isROOT_KEYWORD()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add ROOT_KEYWORD as a normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(0, keywordToken);
	
		// check next bit as 'divided by'
		{
			// The first rule 6 element is required; without it the whole ROOT alternative fails.
			// Commas are consumed but never recorded.
			result.mark();
			int checkOffset = dividedPrimarySub(result, currentColumn, newOffset);
			if (checkOffset < 0) {
				result.undoToMark();
				return -1;
			}
			newOffset = checkOffset;
			result.bumpLastMark();

			// Each pass needs both a comma and a following rule 6 element. If either is missing
			// the pass is rolled back and checkOffset stays -1, ending the loop. A trailing comma
			// is left unconsumed: in 'ROOT a , b , ;' with one-token elements the list stops at 4,
			// before the second comma.
			while (checkOffset > 0) {
				checkOffset = dividedSecondarySub(result, currentColumn, newOffset);
				
				if (checkOffset >= 0) {
					checkOffset = dividedPrimarySub(result, currentColumn, checkOffset);
				}
				
				if (checkOffset >= 0) {
					newOffset = checkOffset;
					result.bumpLastMark();
				} else {
					result.undoToMark();
				}
			}
		}
		
		{
			// With 'ROOT a , b ;' and one-token elements the list ends at 4 and the ';' gives
			// width 5.
			result.mark();
			// NOTE: always matches
			int checkOffset = maybeSub(result, currentColumn, newOffset);
			if (checkOffset < 0) {
				// remove all additional results, stop here
				result.undoToMark();
			} else {
				newOffset = checkOffset;
				result.removeLastMark();
			}
		}
		
		return newOffset;
	}
	
	public final int dividedPrimarySub(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {	
		int newOffset = baseCurrentOffset;

		ResolvedPackratElement rule = 
			currentColumn.getResult(newOffset, 6).getResolved();
		if (rule == null) {
			return -1;
		} else {
			newOffset += rule.getWidth();
			result.addSubNode(0, rule); // child 0
		}

		return newOffset;
	}
	public final int dividedSecondarySub(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		BasicTokensToken token =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (token.isCOMMA_SYMBOL()) {
			newOffset += 1;
		} else {
			return -1;
		}

		return newOffset;
	}
	
	public final int maybeSub(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		BasicTokensToken token =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (token.isSEMI_COLON_SYMBOL()) {
			newOffset += 1;
		} else {
			return -1;
		}

		return newOffset;
	}

	public final int decodeRecordForDesignElement(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {	
		int newOffset = baseCurrentOffset;

		ResolvedPackratElement rule = 
			currentColumn.getResult(newOffset, 5).getResolved();
		if (rule == null) {
			return -1;
		} else {
			newOffset += rule.getWidth();
			result.addSubNode(0, rule); // child 0
		}

		return newOffset;
	}

	/**
	 * Matches GROUP_KEYWORD ID '{' rule5* '}', storing the keyword as argument 0 and the ID as
	 * argument 1.
	 */
	public final int decodeGroupDefForDesignElement(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		ZenrorenToken keywordToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (!keywordToken.isGROUP_KEYWORD()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add GROUP_KEYWORD as a normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(0, keywordToken);

		BasicTokensToken idToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (!idToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		
		// Add the ID as a normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(1, idToken);
	
		BasicTokensToken leftCurlyToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (!leftCurlyToken.isLEFT_CURLY()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// check next bit as a 'zero-or-more' group
		{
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
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignElement");
		if (!rightCurlyToken.isRIGHT_CURLY()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		return newOffset;
	}
	
	/**
	 * Group bodies use rule 5, the same rule as the second alternative, not DesignElement itself.
	 */
	public final int zeroOrMoreSub(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {	
		int newOffset = baseCurrentOffset;

		ResolvedPackratElement rule = 
			currentColumn.getResult(newOffset, 5).getResolved();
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
	 * DesignReader and AdjustDesignReader fetch DesignElement results with getResult(offset, 7),
	 * so this value must stay in step with them.
	 */
	private static final int RULE_INDEX = 7;

}
