/*
 * Receives a block's start address, its backing array and the count of used entries.
 */
package org.syrabex.zenroren.memory;

public interface
MemoryBlockUserI
	{
	public abstract void		addBlock(int startAddress, short[] bytes, int blockSize);
	}
