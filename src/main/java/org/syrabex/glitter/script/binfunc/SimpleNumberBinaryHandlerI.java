package org.syrabex.glitter.script.binfunc;

import org.syrabex.solar.language.GRuntimeValue;

/**
 * Perform 2 argument functions quickly
 * 
 */
public interface SimpleNumberBinaryHandlerI
{
	/**
	 * Perform the function into a target.
	 * 
	 * @param left Left hand argument.
	 * @param right Right hand argument.
	 * @param target Target of result.
	 */
	public void doInto(GRuntimeValue left, GRuntimeValue right,
		GRuntimeValue target);
}
