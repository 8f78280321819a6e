/*
 * Holds a growable array of SB2ItemIBuilder slots, indexed by argument position, all sharing one
 * build environment. getArgument hands out a slot to fill, growing the array when needed.
 * getBuiltAndClear then takes the result from that slot. Every slot is filled with a builder
 * before use, so no slot is ever null.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BPArgumentIndex;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;

public class SBItemBuilderSet
{
	private static final int INITIAL_ITEM_STORE_LENGTH = 10;
	private static final int BUILDER_SET_EXTENSION = 3;

	private SB2ItemIBuilder[] builderSet_;
	private final S2BBuildEnvironment environment_;

	public SBItemBuilderSet(
		S2BBuildEnvironment environment)
	{
		environment_ = environment;
		builderSet_ = new SB2ItemIBuilder[INITIAL_ITEM_STORE_LENGTH];
		// Fills all ten starting slots, so an argument index from 0 to 9 works without growing.
		for (int i=builderSet_.length-1; i>=0; i--)
		{
			builderSet_[i] = new SB2ItemIBuilder(environment);
		}
	}

	public final SB2ItemI getBuiltAndClear(
		BPArgumentIndex index)
	{
		// Does not grow the array: an index at or past the current length throws, so it must be
		// one that getArgument has already reached or one below the starting ten.
		return builderSet_[index.getIndex()].getBuiltAndClear();
	}

	public final SB2ItemI getBuiltAndClear(
		int index)
	{
		return builderSet_[index].getBuiltAndClear();
	}

	public BPItemTargetI getArgument(
		int index)
	{
		// Grows to index plus three, not index plus one. For example, index 12 with length 10
		// gives length 15, and new builders fill slots 10 to 14.
		if (index >= builderSet_.length)
		{
			// Extend the builder store.
			// +EXTENSION so we don't have to do this re-sizing too often.
			SB2ItemIBuilder[] newBuilders =
				new SB2ItemIBuilder[index+BUILDER_SET_EXTENSION];

			// Move the existing builders across.
			int oldLength = builderSet_.length;
			System.arraycopy(builderSet_, 0, newBuilders, 0, oldLength);

			// Create missing builders.
			for (int i=newBuilders.length-1; i>=oldLength; i--)
			{
				newBuilders[i] = new SB2ItemIBuilder(environment_);
			}

			// Re-use new builder set.
			builderSet_ = newBuilders;
		}
		return builderSet_[index];
	}
}
