/*
 * Writes a one-element nested array that holds only the stored string, so "x" becomes ["x"].
 */
package org.syrabex.glitter.s2builder;

import shell.library.ListJSONArrayStore;

public final class SB2SingleBlock
extends AbstractNonPrimitiveSB2Item
implements SB2ItemI
{
	private final String value_;

	public SB2SingleBlock(
		String value)
	{
		value_ = value;
	}

	@Override
	public void buildJSONX(
		ListJSONArrayStore commands,
		SBExportParent scripts)
	{
		ListJSONArrayStore subArray = commands.addArrayValue();
		subArray.addStringValue(value_);
	}
}
