/*
 * Builds the text of an expression that reads the costume index of the sprite at a fixed integer
 * position in currentSpecifics, optionally followed by a constant offset. Both integers sit in
 * fields with getters and setters, and outputTo reads them only when it prints, so a setter called
 * before printing changes the output. After markForDeletion, outputTo prints nothing and returns
 * true; otherwise it returns false once the text is written.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OtherSpriteCostumeIndexRenoir implements HExpressionGroup
{
	/**
	 * Only markForDeletion sets this flag; reset leaves it unchanged, so a deleted instance stays
	 * silent for good.
	 */
	private boolean isToDelete_;
	private int spriteIndexParameter_;
	private int firstIndexParameter_;
	{
		isToDelete_ = false;
	}
	public OtherSpriteCostumeIndexRenoir(int spriteIndex, int firstIndex)
	{
		spriteIndexParameter_ = spriteIndex;
		firstIndexParameter_ = firstIndex;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		// A zero offset drops the "+n" tail. For example, sprite 3 with first 0 prints
		// currentSpecifics.getSprite(3).getCostumeIndex(), while first 2 prints
		// currentSpecifics.getSprite(3).getCostumeIndex()+2.
		boolean conditionalValue = (getFirstIndexAsInt() == 0);
		if(conditionalValue)
		{
			target.print("currentSpecifics");
			target.print(".");
			target.print("getSprite");
			target.print("(");
			target.pint(getSpriteIndex());
			target.print(").");
			target.print("getCostumeIndex");
			target.print("()");
		}
		else
		{
			target.print("currentSpecifics");
			target.print(".");
			target.print("getSprite");
			target.print("(");
			target.pint(getSpriteIndex());
			target.print(").");
			target.print("getCostumeIndex");
			// The plus sign and the offset are printed separately with no space between them, so
			// the suffix reads as "()+2".
			target.print("()+");
			target.pint(getFirstIndex());
		}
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
	 * Only strictly positive indexes count as true; zero and negative values give false.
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
	public final int getFirstIndexAsInt() { return(firstIndexParameter_); }
	public final long getFirstIndexAsLong() { return(firstIndexParameter_); }
	public final double getFirstIndexAsDouble() { return(firstIndexParameter_); }
	/**
	 * Uses the same positive-only rule as the sprite index, so an offset of zero reads as false.
	 */
	public final boolean getFirstIndexAsBoolean()
	{
		if(firstIndexParameter_ > 0)
			return(true);
		return(false);
	}
	public final String getFirstIndexAsString() { return(String.valueOf(firstIndexParameter_)); }
	public final int getFirstIndex() { return(firstIndexParameter_); }
	public final void setFirstIndex(int value) { firstIndexParameter_ = value; }
}
