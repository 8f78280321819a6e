/*
 * The ROM value is fixed at construction, so writes never change what is read back.
 */
package emu.memory;

/**
 * Reads give the ROM value; writes fall through to the RAM byte under it, as on the C64 and
 * VIC-20.
 */
public class ROMByte extends AbstractBasicByteAccess {
	private final int value_;
	private final ByteAccess ramUnder_;

	public ROMByte(final int value, final ByteAccess ramUnder) {
		value_ = value;
		ramUnder_ = ramUnder;
	}

	public int getByte() {
		return value_;
	}

	public void setByte(final int value) {
		// With no RAM under it, writes are dropped.
		if (ramUnder_ != null) {
			ramUnder_.setByte(value);
		}
	}
}
