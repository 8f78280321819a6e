/*
 * The bus returns one of these per location from getDirectByte, so each address can behave as its
 * own kind of byte, such as ROMByte or ReferenceRAMByte.
 */
package emu.memory;

/**
 * One addressable byte as the CPU sees it. Reads and writes may go to RAM, ROM or a chip register.
 */
public interface ByteAccess {
	public int getByte();

	public void setByte(final int value);

	/**
	 * -1 for a plain byte. A value of 0 or more picks the CPU runner's special code handler that
	 * runs when this byte is fetched as an opcode.
	 */
	public int getSpecialCode();
}
