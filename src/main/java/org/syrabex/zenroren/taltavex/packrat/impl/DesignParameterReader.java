package org.syrabex.zenroren.taltavex.packrat.impl;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenToken;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;

/**
 * Matches either 'name [ ] type' (alternative 0) or 'name type' (alternative 1). Both store the
 * name as argument 0 and the type as argument 1, so only the alternative number from setDetails
 * tells the array form apart.
 */
public final class DesignParameterReader
	implements ZenrorenPackrat.BaseReader {


	public DesignParameterReader(ZenrorenPackrat
			basePackrat) {
		basePackrat_ = basePackrat;
	}
	
	@Override
	public final PackratElement build(ZenrorenPackrat.Column
			currentColumn, PackratElement oldElement) {		
		ResolvedPackratElement result =
			new ResolvedPackratElement();
		
		int width = 0;

		// The name argument is added before '[' is checked. undoToMark removes it when the array
		// form fails, so the simple form starts from an empty result.
		result.mark();
		width = decodeArrayAttributeForDesignParameter(result, currentColumn, 0);
		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.removeLastMark();
			result.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		} else {
			result.undoToMark();
		}

		result.mark();
		width = decodeSimpleAttributeForDesignParameter(result, currentColumn, 0);
		if (width > 0) {
			// We've got some sort of match, stash by preference and return
			result.removeLastMark();
			result.setDetails(width, 1, RULE_INDEX);
			return oldElement.getImprovedByOrNull(result);
		} else {
			result.undoToMark();
		}

		return null;
	}

	/**
	 * The brackets must be adjacent with nothing between them, so a match is always exactly 4
	 * tokens wide.
	 */
	public final int decodeArrayAttributeForDesignParameter(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		BasicTokensToken nameToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignParameter");
		if (!nameToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add name ID as normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(0, nameToken);

		ZenrorenToken leftSquareToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignParameter");
		if (!leftSquareToken.isLEFT_SQUARE()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		ZenrorenToken rightSquareToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignParameter");
		if (!rightSquareToken.isRIGHT_SQUARE()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		BasicTokensToken typeToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignParameter");
		if (!typeToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add type ID as normal arg
		// ... don't advance/rewind same
		result.addBaseArgument(1, typeToken);
	
		return newOffset;
	}

	/**
	 * Two consecutive IDs, so a match is always exactly 2 tokens wide.
	 */
	public final int decodeSimpleAttributeForDesignParameter(ResolvedPackratElement result, ZenrorenPackrat.Column currentColumn, int baseCurrentOffset) {
		int newOffset = baseCurrentOffset;

		BasicTokensToken nameToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignParameter");
		if (!nameToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add both IDs as normal args, in order
		// ... don't advance/rewind same
		result.addBaseArgument(0, nameToken);
	
		BasicTokensToken typeToken =
			currentColumn.getColumnTokenWithDetails(newOffset, "DesignParameter");
		if (!typeToken.isID()) {
			return -1;
		}
		newOffset += 1; // going to match this
		
		// Add both IDs as normal args, in order
		// ... don't advance/rewind same
		result.addBaseArgument(1, typeToken);
	
		return newOffset;
	}
	
	private final ZenrorenPackrat basePackrat_;

	private static final int RULE_INDEX = 8;

}
