/*
 * Emits the expression currentSpecifics.getDistanceToSprite(n), where n is the stored sprite index
 * printed as a number through the printer's pint method. No semicolon follows, so the result is
 * meant to be used inside other expressions. The accessors convert the index directly: index 3
 * gives 3, 3L, 3.0 and "3". After markForDeletion, outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DistanceToOtherSpriteRenoir 
implements HExpressionGroup {

	public DistanceToOtherSpriteRenoir(final int spriteIndex) {
		spriteIndexParameter_ = spriteIndex;
	}
	
	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		/* getDistanceToSprite */
		target.print("currentSpecifics");
		target.print(".");
		target.print("getDistanceToSprite");
		target.print("(");
		target.pint(getSpriteIndex());
		target.print(")");
        return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}

	public final int getSpriteIndexAsInt() {
		return spriteIndexParameter_;
	}
	public final long getSpriteIndexAsLong() {
		return spriteIndexParameter_;
	}
	public final double getSpriteIndexAsDouble() {
		return spriteIndexParameter_;
	}
	public final boolean getSpriteIndexAsBoolean() {
		// Only a positive index counts as true, so index 0 and any negative index both give false.
		if(spriteIndexParameter_ > 0)	{
			return true;
		}
		else {
			return false;
		}
	}
	public final String getSpriteIndexAsString() {
		return String.valueOf(spriteIndexParameter_);
	}
	public final int getSpriteIndex() {
		return spriteIndexParameter_;
	}
	public final void setSpriteIndex(final int value) {
		spriteIndexParameter_ = value;
	}
	
	private boolean isToDelete_ = false;
	
	private int spriteIndexParameter_;
}
