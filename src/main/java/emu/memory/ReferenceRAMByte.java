/*
 * Reads and writes go straight to memory_[index_]. The index is not checked here, so it must be
 * valid for the array. Values are stored as given, without masking to 8 bits.
 */
package emu.memory;

/**
 * A view of one slot of a shared array, so writes made straight to the array show here too.
 */
public class ReferenceRAMByte extends AbstractBasicByteAccess {
	private final int[] memory_;
	private final int index_;

	public ReferenceRAMByte(final int[] memory, final int index) {
		memory_ = memory;
		index_ = index;
	}

	public int getByte() {
		return memory_[index_];
	}

	public void setByte(final int value) {
		memory_[index_] = value;
	}
}
