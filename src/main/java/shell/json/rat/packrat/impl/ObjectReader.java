/*
 * Matches an object: '{', an optional comma-separated list of members taken from the column's
 * memoised rule 2 results, then '}'. Each method returns the token offset after its match or -1.
 * Members are added as sub-nodes at position 0 for ObjectDecoder. Unlike ArrayReader, this reader
 * keeps no count.
 */
package shell.json.rat.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.json.lexi.lexi.tokens.JSONToken;
import shell.json.rat.packrat.library.JSONPackrat;

public final class ObjectReader implements JSONPackrat.BaseReader
{
	private static final int RULE_INDEX = 0;

	private final JSONPackrat basePackrat_;

	public ObjectReader(JSONPackrat basePackrat)
	{
		basePackrat_ = basePackrat;
	}

	public final PackratElement build(JSONPackrat.Column baseColumn, PackratElement oldElement)
	{
		ResolvedPackratElement resolved = new ResolvedPackratElement();
		int width = decodeObject(resolved, baseColumn, 0);
		if (width > 0)
		{
			// The object is recorded under RULE_INDEX 0 only when the match succeeded, so its
			// width is at least 2.
			resolved.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(resolved);
		}
		return null;
	}

	public final int decodeObject(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		JSONToken jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "Object");
							if (!jSONToken_.isLEFT_CURLY()) return -1;
							currentOffset ++;
		int subWidth;
		// For '{}' the member list fails at once and the mark is undone; '}' then gives offset 2.
		result.mark();
		subWidth = maybeSub(result, baseColumn, currentOffset);
		if (subWidth < 0)
			result.undoToMark();
		else
		{
			currentOffset = subWidth;
			result.removeLastMark();
		}
		jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "Object");
							if (!jSONToken_.isRIGHT_CURLY()) return -1;
							currentOffset ++;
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
		// A trailing comma, as in {"a":1,}, makes the member lookup fail. The loop then undoes to
		// the last accepted member, and decodeObject rejects the ',' where it needs '}'.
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
		// Rule 2 is ObjectMemberReader's rule; a null resolved result means no member starts at
		// this offset.
		ResolvedPackratElement subResolved = baseColumn.getResult(currentOffset, 2).getResolved();
		if (subResolved == null) return -1;
		currentOffset = currentOffset + subResolved.getWidth();
		result.addSubNode(0, subResolved);
		return currentOffset;
	}

	public final 	int dividedSecondarySub(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		JSONToken jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "Object");
							if (!jSONToken_.isCOMMA()) return -1;
							currentOffset ++;
		return currentOffset;
	}
}
