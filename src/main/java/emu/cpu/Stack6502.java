/*
 * A push stores at $0100 plus the pointer and then decrements it. A pull increments first and then
 * reads. The pointer therefore always names the next free slot. Words are split into two bytes in
 * that order.
 */
package emu.cpu;

/**
 * The 6502 stack: page one, addressed by an 8-bit stack pointer that counts down on a push and
 * wraps inside the page.
 */
public class Stack6502 {
	private static final int STACK_PAGE = 0x100;

	private final Register stackPointer_ = new Register(true);
	private final MemoryAccess8Bit memoryAccess_;

	public Stack6502(final MemoryAccess8Bit memoryAccess) {
		memoryAccess_ = memoryAccess;
		// Starts at 0xFF, so the first push lands at $01FF.
		stackPointer_.setValue(0xFF);
	}

	public Register getRegister() {
		return stackPointer_;
	}

	public void pushByte(final CycleTracker tracker, final int value) {
		final int pointer = stackPointer_.getValue();
		memoryAccess_.setByte(tracker, STACK_PAGE + pointer, value & 0xFF);
		// Wraps within the page: a push with pointer 0 writes $0100 and leaves the pointer at
		// 0xFF.
		stackPointer_.setValue((pointer - 1) & 0xFF);
	}

	public int pullByte(final CycleTracker tracker) {
		// Incremented before the read, which undoes the last push; pulling with pointer 0xFF wraps
		// to $0100.
		final int pointer = (stackPointer_.getValue() + 1) & 0xFF;
		stackPointer_.setValue(pointer);
		return memoryAccess_.readByte(tracker, STACK_PAGE + pointer);
	}

	/**
	 * High byte first, so the low byte ends up at the lower address.
	 */
	public void pushWord(final CycleTracker tracker, final int value) {
		pushByte(tracker, (value >> 8) & 0xFF);
		pushByte(tracker, value & 0xFF);
	}

	public int pullWord(final CycleTracker tracker) {
		final int lo = pullByte(tracker);
		final int hi = pullByte(tracker);
		// Reverses pushWord: pushing 0x1234 stores 0x12 and then 0x34; pulling gives lo 0x34 and
		// hi 0x12, which rebuild 0x1234.
		return lo + 256 * hi;
	}
}
