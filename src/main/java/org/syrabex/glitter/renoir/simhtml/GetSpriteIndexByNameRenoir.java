/*
 * Prints currentSpecifics.lookupSpriteIndex(...) with the stored sprite name written verbatim
 * between the parentheses. The name goes out as raw text with no quotes or escaping added, so it
 * must already be in the form the generated code expects. Marking for deletion suppresses all
 * output.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetSpriteIndexByNameRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	private                   String     spriteNameParameter_;

	public GetSpriteIndexByNameRenoir(final String spriteName)
	{
		spriteNameParameter_ = spriteName;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentSpecifics");

		target.print(".");

		target.print("lookupSpriteIndex");

		target.print("(");

		target.print(getSpriteName());

		target.print(")");

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getSpriteNameAsInt() {return 0;}
	public final long getSpriteNameAsLong() {return 0;}
	public final double getSpriteNameAsDouble() {return 0.0;}
	public final boolean getSpriteNameAsBoolean() {if(spriteNameParameter_ != null) return true;return false;}
	/**
	 * Here the string form returns the name itself; the numeric forms return 0, and the boolean
	 * form tells only whether a name is set.
	 */
	public final String getSpriteNameAsString() {return spriteNameParameter_;}
	public final String getSpriteName() {return spriteNameParameter_;}
	public final void setSpriteName(final String value) {spriteNameParameter_ = value;}
}
