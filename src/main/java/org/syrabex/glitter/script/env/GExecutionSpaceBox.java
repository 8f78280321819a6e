/*
 * Mutable cursor over GExecutionSpaceType: it starts at a given space and moves to a fresh child
 * or sibling space, and each move replaces the current space.
 */
package org.syrabex.glitter.script.env;

public class GExecutionSpaceBox
{
	private GExecutionSpaceType currentSpace_;
	
	public GExecutionSpaceBox(GExecutionSpaceType initialSpace)
	{
		currentSpace_ = initialSpace;
	}
	
	public GExecutionSpaceBox createChildBox()
	{
		// Starts a new box at a child of the current space and leaves this box where it is.
		return new GExecutionSpaceBox(currentSpace_.getChildSpace());
	}
	
	public GExecutionSpaceType getCurrentType()
	{
		return currentSpace_;
	}
	

	public void moveToChildSpace()
	{
		currentSpace_ = currentSpace_.getChildSpace();
	}

	public void moveToSiblingSpace()
	{
		currentSpace_ = currentSpace_.getSiblingSpace();
	}
}
