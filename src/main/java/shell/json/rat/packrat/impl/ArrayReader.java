/*
 * Matches an array in the token column: '[', an optional comma-separated list of values, then ']'.
 * Offsets are token positions, and each method returns the offset after its match or -1. Values
 * come from the column's memoised rule 1 results. The element count is kept on the Column's
 * elementCountValue_ field while matching and is finally stored as general int 0.
 */
package shell.json.rat.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.json.lexi.lexi.tokens.JSONToken;
import shell.json.rat.packrat.library.JSONPackrat;

public final class ArrayReader implements JSONPackrat.BaseReader
{
	private static final int RULE_INDEX = 3;

	private final JSONPackrat basePackrat_;

	public ArrayReader(JSONPackrat basePackrat)
	{
		basePackrat_ = basePackrat;
	}

	public final PackratElement build(JSONPackrat.Column baseColumn, PackratElement oldElement)
	{
		ResolvedPackratElement resolved = new ResolvedPackratElement();
		int width = decodeArray(resolved, baseColumn, 0);
		if (width > 0)
		{
			// decodeArray returns -1 on failure and at least 2 on success, so only a match is
			// recorded, under RULE_INDEX 3.
			resolved.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(resolved);
		}
		return null;
	}

	public final int decodeArray(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		// The count is reset before matching because it lives on the Column and is incremented by
		// dividedPrimarySub.
		baseColumn.elementCountValue_ = 0;
		JSONToken jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "Array");
							if (!jSONToken_.isLEFT_SQUARE()) return -1;
							currentOffset ++;
		int subWidth;
		// The mark lets an empty array roll back anything maybeSub added, so '[]' matches with a
		// count of 0.
		result.mark();
		subWidth = maybeSub(result, baseColumn, currentOffset);
		if (subWidth < 0)
			result.undoToMark();
		else
		{
			currentOffset = subWidth;
			result.removeLastMark();
		}
		jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "Array");
							if (!jSONToken_.isRIGHT_SQUARE()) return -1;
							currentOffset ++;
							result.addGeneralInt(0, baseColumn.elementCountValue_, true);
		return currentOffset;
	}

	public final 	int maybeSub(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		int subWidth;
		result.mark();
		subWidth = dividedPrimarySub(result, baseColumn, currentOffset);
		if (subWidth <0)
		{
			result.undoToMark();
			return -1;
		}
		currentOffset = subWidth;
		result.bumpLastMark();
		// Each round needs a comma and then a value. For [1,2] the offsets run 1 after '[', 2
		// after 1, 3 after the comma and 4 after 2; then a missing comma ends the loop, and ']'
		// gives 5 with a count of 2.
		while (subWidth > 0)
		{
			int move = dividedSecondarySub(result, baseColumn, currentOffset);
								if (move>=0) move = dividedPrimarySub(result, baseColumn, move);
			subWidth = move;
			if (subWidth >= 0)
			{
				currentOffset = subWidth;
				result.bumpLastMark();
			}
			else
				result.undoToMark();
		}
		return currentOffset;
	}

	public final 	int dividedPrimarySub(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		ResolvedPackratElement subResolved = baseColumn.getResult(currentOffset, 1).getResolved();
		if (subResolved == null) return -1;
		currentOffset = currentOffset + subResolved.getWidth();
		result.addSubNode(0, subResolved);
		baseColumn.elementCountValue_ ++;
		return currentOffset;
	}

	public final 	int dividedSecondarySub(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		JSONToken jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "Array");
							if (!jSONToken_.isCOMMA()) return -1;
							currentOffset ++;
		return currentOffset;
	}
}
