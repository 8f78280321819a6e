/*
 * Models the VIC-20 bus as a 64K table holding one byte-access object per address, so every read
 * or write goes straight to that slot's handler. The constructor first fills every slot with a
 * handler that reads $FF and drops writes, then lays RAM, ROM and colour RAM over it; chip
 * registers are installed afterwards through setIOAddress. Main RAM lives in one 64K int array
 * indexed by address and colour RAM in its own 1K array, so the helpers that touch those arrays
 * directly bypass the slots.
 */
package emu.vic20;

import emu.general.GeneralUtils;
import emu.memory.AbstractBasicByteAccess;
import emu.memory.ByteAccess;
import emu.memory.MemoryBus;
import emu.memory.ROMByte;
import emu.memory.ReferenceRAMByte;

/**
 * The VIC-20's address space: 5K of RAM at $0000-$03FF and $1000-$1FFF, the optional 3K block at
 * $0400 and 8K blocks at $2000, $4000 and $6000, the character ROM at $8000, the chips' registers
 * at $9000, the colour RAM (4 bits a byte) at $9400, BASIC at $C000 and the kernal at $E000.
 * Addresses with nothing fitted read $FF and ignore writes.
 */
public class Vic20MemoryBus implements MemoryBus
{
	private static final int COLOUR_RAM = 0x9400;
	private static final int COLOUR_RAM_SIZE = 0x400;
	private static final int COLUMN_CONTROL_REGISTER = 0x9002;

	private static final ByteAccess UNMAPPED = new AbstractBasicByteAccess()
	{
		@Override
		public int getByte()
		{
			return 0xff;
		}

		@Override
		public void setByte(int value)
		{
		}
	};

	/**
	 * Indexed by CPU address, so the RAM slots and the BASIC pointer helpers agree on where each
	 * byte lives; parts with no RAM fitted are still stored here but are never reached through the
	 * bus.
	 */
	private final int[] ramData_ = new int[0x10000];
	private final int[] colourRamData_ = new int[COLOUR_RAM_SIZE];
	private final ByteAccess[] memory_ = new ByteAccess[0x10000];

	public Vic20MemoryBus(int[] kernalData, int[] basicData, int[] characterData,
		boolean include3k, boolean includeExpBlock1, boolean includeExpBlock2, boolean includeExpBlock3)
	{
		// Every slot must be non-null before the partial mappings, because getByte and setByte
		// dereference any address they are given.
		for (int i = 0; i < memory_.length; i++)
			memory_[i] = UNMAPPED;
		mapRam(0x0000, 0x400);
		if (include3k)
			mapRam(0x0400, 0xc00);
		mapRam(0x1000, 0x1000);
		if (includeExpBlock1)
			mapRam(0x2000, 0x2000);
		if (includeExpBlock2)
			mapRam(0x4000, 0x2000);
		if (includeExpBlock3)
			mapRam(0x6000, 0x2000);
		mapRom(characterData, 0x8000);
		mapRom(basicData, 0xc000);
		mapRom(kernalData, 0xe000);
		for (int i = 0; i < COLOUR_RAM_SIZE; i++)
		{
			final int index = i;
			memory_[COLOUR_RAM + i] = new AbstractBasicByteAccess()
			{
				@Override
				public int getByte()
				{
					return colourRamData_[index];
				}

				@Override
				public void setByte(int value)
				{
					// Only the low nibble is kept, so writing $F7 stores $07 and reads return 0 to
					// 15.
					colourRamData_[index] = value & 0x0f;
				}
			};
		}
	}

	private final void mapRam(int address, int size)
	{
		// Each address gets its own handler over the shared array at the same index, so $1234
		// reads ramData_[0x1234].
		for (int i = address; i < address + size; i++)
			memory_[i] = new ReferenceRAMByte(ramData_, i);
	}

	/**
	 * ROM has no RAM under it here, so writes to it are lost.
	 */
	private final void mapRom(int[] data, int address)
	{
		for (int i = 0; i < data.length; i++)
			memory_[address + i] = new ROMByte(data[i], null);
	}

	/**
	 * address is the full CPU address of the register.
	 */
	public void setIOAddress(ByteAccess value, int address)
	{
		memory_[address] = value;
	}

	/**
	 * The chip fetches colour with bit 9 of the address taken from its screen address (bit 7 of
	 * $9002), so a screen at $1E00 uses the colour RAM from $9600 and one at $1000 that from $9400.
	 */
	public int getColourNibble(int offset)
	{
		// If no register has been installed at $9002, the unmapped slot reads $FF and the upper
		// half is used. The sum wraps within 1K: base $200 with offset $250 gives index $050.
		final int base = ((memory_[COLUMN_CONTROL_REGISTER].getByte() & 0x80) != 0) ? 0x200 : 0;
		return colourRamData_[(base + offset) & (COLOUR_RAM_SIZE - 1)];
	}

	public void clearRam(int fillValue)
	{
		// Fills the whole 64K backing array, fitted or not; colour RAM is a separate array and
		// keeps its contents.
		for (int i = 0; i < ramData_.length; i++)
			ramData_[i] = fillValue;
	}

	/**
	 * Copies through the bus, so only fitted RAM takes the data. Returns the number of values
	 * copied, which stops at the end of the address space.
	 */
	public int setRAM(int[] data, int dataStart, int address)
	{
		// Example: 100 values from dataStart 2 at $FFC0 give min(98, 64) = 64; a dataStart past
		// the end of data gives a negative count, which is clamped to 0.
		final int length = Math.max(Math.min(data.length - dataStart, 0x10000 - address), 0);
		for (int i = 0; i < length; i++)
			memory_[address + i].setByte(data[dataStart + i]);
		return length;
	}

	public int getStartOfBasic()
	{
		// $0000-$03FF is always mapped to RAM, so reading the array here matches what the CPU sees
		// at these addresses.
		return ramData_[0x2b] + 256 * ramData_[0x2c];
	}

	/**
	 * Sets the start of the program and the end pointers at $2D and $2F.
	 */
	public void updateC64BasicPointers(int startAddress, int loadLength)
	{
		// Example: start $1201 with length $0300 gives an end of $1501, written to both $2D/$2E
		// and $2F/$30.
		final int endAddress = startAddress + loadLength;
		ramData_[0x2b] = GeneralUtils.getLowByte(startAddress);
		ramData_[0x2c] = GeneralUtils.getHighByte(startAddress);
		ramData_[0x2d] = ramData_[0x2f] = GeneralUtils.getLowByte(endAddress);
		ramData_[0x2e] = ramData_[0x30] = GeneralUtils.getHighByte(endAddress);
	}

	@Override
	public int getByte(int location)
	{
		return memory_[location].getByte();
	}

	@Override
	public ByteAccess getDirectByte(int location)
	{
		return memory_[location];
	}

	@Override
	public int getLoHiWord(int location)
	{
		// The high byte's address wraps, so a word at $FFFF takes its high byte from $0000.
		return memory_[location].getByte() + 256 * memory_[(location + 1) & 0xffff].getByte();
	}

	@Override
	public void setByte(int location, int value)
	{
		memory_[location].setByte(value);
	}
}
