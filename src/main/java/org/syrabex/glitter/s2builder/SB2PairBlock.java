/*
 * Writes two items as one nested JSON array: the first item's JSON, then the second's. Each item
 * adds its own entries.
 */
package org.syrabex.glitter.s2builder;

import shell.library.ListJSONArrayStore;

public final class SB2PairBlock
extends AbstractNonPrimitiveSB2Item
implements SB2ItemI
{
	private final SB2ItemI first_;
	private final SB2ItemI second_;

	/**
	 * Builds a 2 part block.
	 */
	public SB2PairBlock(
		SB2ItemI first,
		SB2ItemI seconds)
	{
		first_ = first;
		second_ = seconds;
	}

	@Override
	public void buildJSONX(
		ListJSONArrayStore commands,
		SBExportParent scripts)
	{
		// The order of the two calls fixes the order of the items inside the array.
		ListJSONArrayStore subArray = commands.addArrayValue();
		first_.buildJSONX(subArray, scripts);
		second_.buildJSONX(subArray, scripts);
	}
}
