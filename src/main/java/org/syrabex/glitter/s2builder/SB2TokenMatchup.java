/*
 * Keeps the string array given to its constructor, storing that same reference.
 */
package org.syrabex.glitter.s2builder;

public class SB2TokenMatchup
{
	private final String[] blockNameMatchup_;

	public SB2TokenMatchup(
		String[] blockNameMatchup)
	{
		blockNameMatchup_ = blockNameMatchup;
	}

}
