/*
 * Emits an expression that reads the clock angle of the handler at a fixed integer position. For
 * example, index 1 gives currentSpecifics.getOtherHandler(1).getClockAngle(). The stored index can
 * be changed with setSpriteIndex before printing. A deleted instance prints nothing and returns
 * true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OtherSpriteHeadingRenoir implements HExpressionGroup
{
	private boolean isToDelete_;
	private int spriteIndexParameter_;
	{
		isToDelete_ = false;
	}
	public OtherSpriteHeadingRenoir(int spriteIndex)
	{
		spriteIndexParameter_ = spriteIndex;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print("currentSpecifics");
		target.print(".");
		target.print("getOtherHandler");
		target.print("(");
		// The index is written as a bare number; no range check is made here, so any int value,
		// including a negative one, is printed.
		target.pint(getSpriteIndex());
		target.print(").getClockAngle()");
		return(false);
	}
	public final void reset() {;}
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	public final int getSpriteIndexAsInt() { return(spriteIndexParameter_); }
	public final long getSpriteIndexAsLong() { return(spriteIndexParameter_); }
	public final double getSpriteIndexAsDouble() { return(spriteIndexParameter_); }
	/**
	 * True means the index is greater than zero; zero counts as false.
	 */
	public final boolean getSpriteIndexAsBoolean()
	{
		if(spriteIndexParameter_ > 0)
			return(true);
		return(false);
	}
	public final String getSpriteIndexAsString() { return(String.valueOf(spriteIndexParameter_)); }
	public final int getSpriteIndex() { return(spriteIndexParameter_); }
	public final void setSpriteIndex(int value) { spriteIndexParameter_ = value; }
}
