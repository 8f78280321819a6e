/*
 * Provides the 6502 addressing-mode reads and writes over a MemoryBus, charging each memory access
 * and each extra index or page-crossing step to the given CycleTracker. Instruction bytes are
 * fetched at the shared program counter, which each fetch advances by one. Zero-page modes mask
 * addresses to 255, indexed absolute and indirect-indexed modes mask to 16 bits, and the Direct
 * variants read without charging any cycle.
 */
package emu.cpu;

import emu.memory.ByteAccess;
import emu.memory.MemoryBus;

public class MemoryAccess8Bit {
	/**
	 * Counts down once per readNextByte and is set back to COUNT_RESET on reaching zero; the other
	 * fetch methods leave it alone.
	 */
	int count_ = 5000001;
	final static int COUNT_RESET = 5000001;
	
	private static final int WORD_MASK = 65535;
	private static final int BYTE_MASK = 255;

	private final Register programCounter_;
	private final MemoryBus memory_;

	public MemoryAccess8Bit(final Register programCounter, final MemoryBus memory) {
		this.programCounter_ = programCounter;
		this.memory_ = memory;
	}
	
	public MemoryBus getBaseBus(){
		return memory_;
	}

	public final int readZeroPageByte(final CycleTracker tracker) {
		return readByte(tracker, readNextByte(tracker));
	}

	public final int readZeroPageByteRestricted(final CycleTracker tracker, int offset) {
		return readByte(tracker, getZeroPageByteAddressRestricted(tracker,
				offset));
	}

	public final int getZeroPageByteAddressRestricted(
			final CycleTracker tracker, final int offset) {
		// Zero page indexed: e.g. operand 0xF0 plus index 0x20 gives 0x110, masked to 0x10, and
		// the index addition costs one processing cycle.
		int location = readNextByte(tracker);
		location += offset;
		location &= BYTE_MASK;// restrict to ZERO page
		tracker.processingCycle();
		return location;
	}

	public final int getZeroPagePreIndirectByteRestrictedLocation(
			final CycleTracker tracker, final int preOffset) {
		// Indexed indirect: the index is added to the pointer before the two pointer bytes are
		// read, costing one fetch, one processing cycle and two reads.
		int pointerLocation = readNextByte(tracker);
		pointerLocation += preOffset;
		pointerLocation &= BYTE_MASK; // TODO: Double check this restriction to i.e.
								// Y+W>0,Y=FF,W=FF
		tracker.processingCycle();

		final int locationLO = readByte(tracker, pointerLocation);
		int locationHI;
		if (pointerLocation == 255) {
			// hacky fix for INC,Y+W>0,Y=FF,W=FF
			// hopefully actual processor has a little more logic such as:
			// reading the location and the feeding it in to a shift register?
			// much easier in hardware?
			locationHI = readByte(tracker, 0);
		} else {
			locationHI = readByte(tracker, pointerLocation + 1);
		}

		int location = locationLO + (256 * locationHI);
		return location;
	}

	public final int getZeroPageIndirectPostByteRestrictedLocation(
			CycleTracker tracker, int postOffset) {
		// Indirect indexed: the pointer is used as fetched, and the index is added to the 16-bit
		// address it holds.
		int pointerLocation = readNextByte(tracker);
		// roll over zeropage indirect pointer (i.e. FF,Y=FF->0000)
		final int locationLO = readByte(tracker, pointerLocation);
		int locationHI;
		if (pointerLocation == 255) {
			// hacky fix for INC,Y+W>0,Y=FF,W=FF
			// hopefully actual processor has a little more logic such as:
			// reading the location and the feeding it in to a shift register?
			// much easier in hardware?
			locationHI = readByte(tracker, 0);
		} else {
			locationHI = readByte(tracker, pointerLocation + 1);
		}

		int location = locationLO + (256 * locationHI);
		location += postOffset;
		location &= WORD_MASK;
		// A processing cycle is charged only when the low byte plus index carries into the next
		// page, e.g. low byte 0xF0 plus 0x20 is 0x110.
		if ((locationLO + postOffset) >= 256) {
			tracker.processingCycle();
		}
		return location;
	}

	public final int read16BitLOHIByteRestricted(final CycleTracker tracker, final int offset) {
		return readByte(tracker,
				get16BitLOHIByteWithOffsetRestrictedLocation(tracker, offset));
	}

	public final int get16BitLOHIByteWithOffsetRestrictedLocation(
			final CycleTracker tracker, int offset) {
		int locationLO = readNextByte(tracker);
		int locationHI = readNextByte(tracker);

		// Absolute indexed: e.g. 0x12F0 plus 0x20 gives 0x1310 and crosses a page, so one extra
		// cycle; 0xFFFF plus 1 wraps to 0x0000.
		int location = locationLO + locationHI * 256;
		location += offset;
		location &= WORD_MASK;
		if ((locationLO + offset) >= 256) {
			tracker.processingCycle();
		}
		return location;
	}
	public final int read16BitLOHIByte(final CycleTracker tracker) {
		int locationLO = readNextByte(tracker);
		int locationHI = readNextByte(tracker);
		int location = locationLO + locationHI * 256;
		return readByte(tracker, location);
	}
	
	public final int readLOHIWord(final CycleTracker tracker, final int location) {
		// Charges both cycles up front; the high byte address wraps, so reading at 0xFFFF takes
		// the high byte from 0x0000.
		tracker.memoryAccessCycle();
		tracker.memoryAccessCycle();
		return memory_.getByte(location)
				+ (256 * memory_.getByte((location + 1) & WORD_MASK));
	}
	public final int readLOHIWordDirect(final int location) {
		return memory_.getByte(location)
				+ (256 * memory_.getByte((location + 1) & WORD_MASK));
	}
	
	public final int readNextLOHIWord(final CycleTracker tracker) {
		// Charges one cycle here on top of the two charged by the readNextByte calls, three in
		// all.
		tracker.memoryAccessCycle();
		final int lo = readNextByte(tracker);
		final int hi = readNextByte(tracker);
		return lo + 256 * hi;
	}
	
	public final int getCurrentAddress(){
		return this.programCounter_.getValue();
	}

	public final int readNextByte(final CycleTracker tracker) {
		tracker.memoryAccessCycle();
		int data = memory_.getByte(this.programCounter_.getValue());
		this.programCounter_.increment16Bit();
		count_--;
		if( count_ == 0){
			count_ = COUNT_RESET;
		}
		return data;
	}

	public final ByteAccess readNextByteAccess(final CycleTracker tracker) {
		tracker.memoryAccessCycle();
		final ByteAccess data = memory_.getDirectByte(this.programCounter_.getValue());
		this.programCounter_.increment16Bit();
		return data;
	}
	
	public final int readNextSignedByte(final CycleTracker tracker) {
		tracker.memoryAccessCycle();
		int data = memory_.getByte(this.programCounter_.getValue());
		this.programCounter_.increment16Bit();
		// Two's complement: 0xFE (254) gives -2, while 0x7F stays 127.
		if( data > 127 ){
			return data-256;
		}
		return data;
	}
	
	public int readByte(final CycleTracker tracker, int location) {
		tracker.memoryAccessCycle();
		return memory_.getByte(location);
	}

	public int readByteDirect(final int location) {
		return memory_.getByte(location);
	}

	public void setByte(final CycleTracker tracker, final int location, final int value) {
		tracker.memoryAccessCycle();
		memory_.setByte(location, value);
	}
}
