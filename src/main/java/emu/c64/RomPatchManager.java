/*
 * Lets a RomPatcher tag ROM bytes by CPU address. It replaces a byte's cell in the rom array with
 * a wrapper that reports a special code and passes reads and writes through to the cell it
 * replaced.
 */
package emu.c64;

import emu.memory.ByteAccess;

/**
 * Gives a RomPatcher access to the ROM bytes, by CPU address.
 */
public class RomPatchManager
{
	private final ByteAccess[] rom_;
	private final int baseAddress_;

	public RomPatchManager(ByteAccess[] rom, int baseAddress)
	{
		rom_ = rom;
		baseAddress_ = baseAddress;
	}

	/**
	 * Marks the ROM byte at address with a special code, so fetching it as an opcode runs the
	 * CPU runner's handler of that index. Reads and writes of the byte are unchanged.
	 */
	public void setSpecialCode(int address, final int specialCode)
	{
		// For example, with base 0xe000 the address 0xffd5 is index 0x1fd5. Patching the same
		// address twice wraps the first wrapper, and the later code is the one reported.
		final int index = address - baseAddress_;
		final ByteAccess original = rom_[index];
		rom_[index] = new ByteAccess()
		{
			@Override
			public int getByte()
			{
				return original.getByte();
			}

			@Override
			public void setByte(int value)
			{
				original.setByte(value);
			}

			@Override
			public int getSpecialCode()
			{
				return specialCode;
			}
		};
	}
}
