/*
 * Fills in bytes reserved earlier, once their values are known.
 */
package org.syrabex.zenroren.memory;

public interface
ByteMarkI
	{
	//
	// Basic value-setting methods.
	//
	public void
	setBytes(int... bytes);

	public void
	setLoHiWord(int wordValue);

	public void
	setLoHiInt(long longValue);
	}
