/*
 * Lets a caller add arguments to a call already placed in a chain, through the argument set it
 * returns.
 */
package org.syrabex.bones.base;

/**
 * A call in a chain, whose arguments can still be added.
 */
public interface MethodCall {
	public ArgumentSet getArguments();
}
