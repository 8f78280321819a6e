/*
 * Emits an expression that reads getY from a handler looked up by name. The name is itself an
 * expression group, printed between the parentheses. The result is an inline expression with no
 * trailing newline, and deletion turns outputTo into a silent call that returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class OtherSpriteYByNameRenoir implements HExpressionGroup
{
	private boolean isToDelete_;
	private HExpressionGroup spriteNameParameter_;
	{
		isToDelete_ = false;
	}
	public OtherSpriteYByNameRenoir(HExpressionGroup spriteName)
	{
		spriteNameParameter_ = spriteName;
	}
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return(true);
		target.print("currentSpecifics");
		target.print(".");
		target.print("getOtherHandlerByName");
		target.print("(");
		HExpressionGroup value = getSpriteName();
		// The inner group prints straight into the same target, so its text appears exactly where
		// this call is made in the sequence.
		value.outputTo(target);
		target.print(").getY()");
		return(false);
	}
	public final void reset() {;}
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	/**
	 * Placeholder scalar views: the parameter is a group, so these give 0 and the string view
	 * gives "[GROUP]".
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
