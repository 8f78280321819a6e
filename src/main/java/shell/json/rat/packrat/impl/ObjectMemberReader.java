/*
 * Matches one object member as a STRING token, a COLON token and a value from the column's
 * memoised rule 1 result, returning the offset after the value or -1.
 */
package shell.json.rat.packrat.impl;

import org.syrabex.taltavex.runtime.PackratElement;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.json.lexi.lexi.tokens.JSONToken;
import shell.json.rat.packrat.library.JSONPackrat;

public final class ObjectMemberReader implements JSONPackrat.BaseReader
{
	private static final int RULE_INDEX = 2;

	private final JSONPackrat basePackrat_;

	public ObjectMemberReader(JSONPackrat basePackrat)
	{
		basePackrat_ = basePackrat;
	}

	public final PackratElement build(JSONPackrat.Column baseColumn, PackratElement oldElement)
	{
		ResolvedPackratElement resolved = new ResolvedPackratElement();
		int width = decodeObjectMember(resolved, baseColumn, 0);
		if (width > 0)
		{
			resolved.setDetails(width, 0, RULE_INDEX);
			return oldElement.getImprovedByOrNull(resolved);
		}
		return null;
	}

	public final int decodeObjectMember(ResolvedPackratElement result, JSONPackrat.Column baseColumn, int baseCurrentOffset)
	{
		int currentOffset = baseCurrentOffset;
		JSONToken jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "ObjectMember");
							if (!jSONToken_.isSTRING()) return -1;
							currentOffset ++;
							// The name token is stored as base argument 0, where ObjectDecoder
							// reads the member name.
							result.addBaseArgument(0, jSONToken_);
		jSONToken_ = baseColumn.getColumnTokenWithDetails(currentOffset, "ObjectMember");
							if (!jSONToken_.isCOLON()) return -1;
							currentOffset ++;
		ResolvedPackratElement subResolved = baseColumn.getResult(currentOffset, 1).getResolved();
		if (subResolved == null) return -1;
		currentOffset = currentOffset + subResolved.getWidth();
		// The value goes to sub-node position 0, the only position ObjectMemberDecoder handles;
		// ObjectReader looks this rule up as rule 2, matching RULE_INDEX.
		result.addSubNode(0, subResolved);
		return currentOffset;
	}
}
