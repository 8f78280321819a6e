/*
 * Holds a fixed array of compiled action blocks and finds one by its action ID. The search runs
 * from the last element backwards, so when two blocks share an ID the later one is returned.
 */
package org.syrabex.glitter.actions;

import org.syrabex.glitter.trigger.CompiledActionBlock;

public final class GlitterActionSetBuild {
	private final CompiledActionBlock[] actionBlocks_;
	
	public GlitterActionSetBuild(final CompiledActionBlock[] theActionBlocks)
	{
		actionBlocks_=theActionBlocks;
	}
	
	public static final GlitterActionSetBuild createEmpty() { return new GlitterActionSetBuild(new CompiledActionBlock[0]); }

	public CompiledActionBlock[] getActionBlocks() { return actionBlocks_; }

	public CompiledActionBlock getActionBlockQuiet(final String actionIDValue) {
		// A null ID, an empty array or no match all give null rather than an exception.
		if (actionIDValue==null) return null;
		for (int i=actionBlocks_.length-1;i>=0;i--) {
			final CompiledActionBlock actionBlock=actionBlocks_[i];
			if (actionBlock.getActionID().equals(actionIDValue))
				return actionBlock;
		}
		return null;
	}

}
