/*
 * Holds one value that starts at the one passed in. Values are stored as given, without masking to
 * 8 bits.
 */
package emu.memory;

/**
 * A byte of storage of its own.
 */
public class SimpleRAMByte extends AbstractBasicByteAccess {
	private int value_;

	public SimpleRAMByte(final int initialValue) {
		value_ = initialValue;
	}

	public int getByte() {
		return value_;
	}

	public void setByte(final int value) {
		value_ = value;
	}
}
