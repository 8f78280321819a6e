/*
 * Emits the statement currentSpecifics.gotoSprite(n); and ends the line, where n is the stored
 * integer sprite index written through the printer's pint method. As a SimpleCodeGroup it produces
 * a whole statement with semicolon and newline rather than an inline expression. Marking for
 * deletion suppresses all of it.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GoToOtherSpriteRenoir implements SimpleCodeGroup
{
	private       boolean     isToDelete_      = false;

	private                   int     spriteIndexParameter_;

	public GoToOtherSpriteRenoir(final int spriteIndex)
	{
		spriteIndexParameter_ = spriteIndex;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentSpecifics");

		target.print(".");

		target.print("gotoSprite");

		target.print("(");

		target.pint(getSpriteIndex());

		target.print(");");

		target.newLine();

		return false;
	}

	public final void reset()
	{
		// Nothing to reset currently
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getSpriteIndexAsInt() {return spriteIndexParameter_;}
	public final long getSpriteIndexAsLong() {return spriteIndexParameter_;}
	public final double getSpriteIndexAsDouble() {return spriteIndexParameter_;}
	/**
	 * The boolean form is true only for an index above 0, so 0 and negatives give false; the other
	 * forms give the index itself, e.g. 2 yields 2, 2L, 2.0 and "2".
	 */
	public final boolean getSpriteIndexAsBoolean() {if(spriteIndexParameter_ > 0) return true;return false;}
	public final String getSpriteIndexAsString() {return String.valueOf(spriteIndexParameter_);}
	public final int getSpriteIndex() {return spriteIndexParameter_;}
	public final void setSpriteIndex(final int value) {spriteIndexParameter_ = value;}
}
