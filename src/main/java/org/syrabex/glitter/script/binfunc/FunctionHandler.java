package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.general.blueprint.BPItemI;

/**
 * Function handler that converts a set of elements into one final element.
 * 
 */
public interface FunctionHandler
{
	/**
	 * Perform the function and return the result. It is up to the implementor
	 * to cast the data items as appropriate.
	 * 
	 * @param inputs Input items.
	 * @return Result.
	 */
	public BPItemI createItem(BPItemI... inputs);
}
