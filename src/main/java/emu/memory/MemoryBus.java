/*
 * getByte and setByte work on plain values, while getDirectByte exposes the ByteAccess at a
 * location, including its special code.
 */
package emu.memory;

/**
 * The 64K address space a CPU reads and writes through. Locations are 0 to 0xFFFF.
 */
public interface MemoryBus {
	public int getByte(final int location);

	public ByteAccess getDirectByte(final int location);

	/**
	 * Low byte at location, high byte at location + 1.
	 */
	public int getLoHiWord(final int location);

	public void setByte(final int location, final int value);
}
