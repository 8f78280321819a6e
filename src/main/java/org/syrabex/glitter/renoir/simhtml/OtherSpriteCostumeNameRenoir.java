/*
 * Prints an expression that takes the sprite at a fixed integer position and reads its costume
 * name. For example, index 4 gives currentSpecifics.getSprite(4).getCostumeName(). The index can
 * be replaced through setSpriteIndex at any time before printing. Once markForDeletion has been
 * called, outputTo writes nothing and reports true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OtherSpriteCostumeNameRenoir implements HExpressionGroup
{
	private boolean isToDelete_;
	private int spriteIndexParameter_;
	{
		isToDelete_ = false;
	}
	public OtherSpriteCostumeNameRenoir(int spriteIndex)
	{
		spriteIndexParameter_ = spriteIndex;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print("currentSpecifics");
		target.print(".");
		target.print("getSprite");
		target.print("(");
		// pint writes the integer itself, with no quotes, so the index appears in the output as a
		// numeric literal.
		target.pint(getSpriteIndex());
		target.print(").");
		target.print("getCostumeName");
		target.print("()");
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
	 * Returns true only for indexes above zero, so index 0 and any negative index both read as
	 * false.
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
