/*
 * Writes one statement that calls playSound on currentStage with a fixed sound index, then ends
 * the line. For example, index 2 gives currentStage.playSound(2); followed by a newline. It
 * implements SimpleCodeGroup, and unlike the expression classes it ends its own line. Deletion
 * makes outputTo print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PlaySoundIndexRenoir implements SimpleCodeGroup
{
	private boolean isToDelete_;
	private int indexParameter_;
	{
		isToDelete_ = false;
	}
	public PlaySoundIndexRenoir(int index)
	{
		indexParameter_ = index;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print("currentStage");
		target.print(".");
		target.print("playSound");
		target.print("(");
		target.pint(getIndex());
		target.print(");");
		// The newline is what keeps the next printed statement off this line.
		target.newLine();
		return(false);
	}
	public final void reset() {;}
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	public final int getIndexAsInt() { return(indexParameter_); }
	public final long getIndexAsLong() { return(indexParameter_); }
	public final double getIndexAsDouble() { return(indexParameter_); }
	/**
	 * Only a positive index counts as true; index 0 gives false.
	 */
	public final boolean getIndexAsBoolean()
	{
		if(indexParameter_ > 0)
			return(true);
		return(false);
	}
	public final String getIndexAsString() { return(String.valueOf(indexParameter_)); }
	public final int getIndex() { return(indexParameter_); }
	public final void setIndex(int value) { indexParameter_ = value; }
}
