/*
 * Builds the text of an expression that finds a sprite by name and asks it for its costume name.
 * The name is not a string here but another expression group, printed in place between the
 * parentheses. Its own output, including its deletion state, therefore decides what appears as the
 * argument.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OtherSpriteCostumeNameByNameRenoir implements HExpressionGroup
{
	private boolean isToDelete_;
	private HExpressionGroup spriteNameParameter_;
	{
		isToDelete_ = false;
	}
	public OtherSpriteCostumeNameByNameRenoir(HExpressionGroup spriteName)
	{
		spriteNameParameter_ = spriteName;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print("currentSpecifics");
		target.print(".");
		target.print("getSpriteByName");
		target.print("(");
		// The name group must be set before printing; if it is null, calling outputTo on it throws
		// a NullPointerException here.
		HExpressionGroup value = getSpriteName();
		value.outputTo(target);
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
	/**
	 * The name is a nested group rather than a scalar, so the numeric views are fixed at zero and
	 * the string view is a placeholder.
	 */
	public final int getSpriteNameAsInt() { return(0); }
	public final long getSpriteNameAsLong() { return(0); }
	public final double getSpriteNameAsDouble() { return(0); }
	public final boolean getSpriteNameAsBoolean()
	{
		if(spriteNameParameter_ != null)
			return(true);
		return(false);
	}
	public final String getSpriteNameAsString() { return("[GROUP]"); }
	public final HExpressionGroup getSpriteName() { return(spriteNameParameter_); }
	public final void setSpriteName(HExpressionGroup value) { spriteNameParameter_ = value; }
}
