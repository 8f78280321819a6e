/*
 * Redirects the kernal's LOAD to the attached disk or tape image. patchROM tags the LOAD jump
 * table byte with special code 0, and the CPU runner must be given getSpecialCodeHandlers so that
 * fetching that byte runs doLoad. doLoad returns the opcode the CPU should execute: the fetched
 * byte when no image is attached, otherwise RTS after the load result is in the registers.
 * attachGeneralDisk can swap or clear the image at any time; each load reads the field once.
 */
package emu.c64;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;
import emu.cpu.OpCodeFactory6502;
import emu.cpu.SpecialCodeHandler;
import emu.disk.GeneralDiskAccess;
import emu.disk.LoadCallback;
import emu.general.GeneralUtils;

/**
 * Traps the kernal's LOAD so it reads from the attached disk or tape image. With no image
 * attached the kernal's own routine runs.
 */
public class GeneralKernalROMPatcher implements RomPatcher, AllMemoryLocations
{
	/**
	 * Index into handlers_; the handler for LOAD must sit at this position.
	 */
	private static final int LOAD_SPECIAL_CODE = 0;
	private static final int FILE_NOT_FOUND_ERROR = 4;

	private final LoadCallback loadCallback_;
	private final SpecialCodeHandler[] handlers_;
	/**
	 * null makes doLoad leave LOAD to the kernal.
	 */
	private GeneralDiskAccess disk_ = null;

	public GeneralKernalROMPatcher(LoadCallback loadCallback)
	{
		loadCallback_ = loadCallback;
		handlers_ = new SpecialCodeHandler[] { new SpecialCodeHandler()
		{
			@Override
			public int doAction(int byteValue, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
			{
				return doLoad(byteValue, memoryAccess, cpu);
			}
		} };
	}

	public SpecialCodeHandler[] getSpecialCodeHandlers()
	{
		return handlers_;
	}

	public void attachGeneralDisk(GeneralDiskAccess disk)
	{
		disk_ = disk;
	}

	@Override
	public void patchROM(RomPatchManager manager)
	{
		manager.setSpecialCode(KERNAL_LOAD, LOAD_SPECIAL_CODE);
	}

	/**
	 * Reads the file name the kernal was given and loads the matching file. Secondary address 0
	 * loads to X/Y instead of the file's own address. On success carry is clear and X/Y (and
	 * $ae/$af) hold the end address; otherwise carry is set with error 4 in A. Either way the
	 * routine returns as an RTS.
	 */
	private final int doLoad(int byteValue, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
	{
		final GeneralDiskAccess disk = disk_;
		if (disk == null)
			return byteValue;

		final int nameLength = memoryAccess.readByteDirect(FILE_NAME_LENGTH);
		final int namePointer = memoryAccess.readLOHIWordDirect(FILE_NAME_POINTER);
		final StringBuilder name = new StringBuilder();
		for (int i = 0; i < nameLength; i++)
			name.append((char) memoryAccess.readByteDirect((namePointer + i) & 0xffff));
		if (name.length() == 0)
			name.append('*');

		LoadCallback target = loadCallback_;
		if (memoryAccess.readByteDirect(SECONDARY_ADDRESS) == 0)
		{
			// For example X = 0x00 and Y = 0x20 give 0x2000.
			final int loadAddress = cpu.getXRegister().getValue() + 256 * cpu.getYRegister().getValue();
			target = new LoadCallback()
			{
				@Override
				public void setAsC64PRG(int[] data)
				{
					// Drops the file's 2-byte address and loads the rest at X/Y; a 102-byte PRG
					// puts 100 bytes at loadAddress.
					loadCallback_.setAsGeneralBinary(GeneralUtils.getExtractedBytes(data, 2, data.length - 2), loadAddress);
				}

				@Override
				public void setAsGeneralBinary(int[] data, int address)
				{
					loadCallback_.setAsGeneralBinary(data, address);
				}

				@Override
				public int getLastEndAddressPlusOne()
				{
					return loadCallback_.getLastEndAddressPlusOne();
				}
			};
		}

		if (disk.loadFile(name.toString(), target))
		{
			// For example an end of 0x0a01 leaves X = 0x01 and Y = 0x0a, and the same two bytes go
			// to $ae and $af.
			final int end = target.getLastEndAddressPlusOne() & 0xffff;
			cpu.getXRegister().setValue(GeneralUtils.getLowByte(end));
			cpu.getYRegister().setValue(GeneralUtils.getHighByte(end));
			memoryAccess.getBaseBus().setByte(LOAD_END_POINTER, GeneralUtils.getLowByte(end));
			memoryAccess.getBaseBus().setByte(LOAD_END_POINTER + 1, GeneralUtils.getHighByte(end));
			cpu.getStatus().setCarry(false);
		}
		else
		{
			cpu.getAccumulatorRegister().setValue(FILE_NOT_FOUND_ERROR);
			cpu.getStatus().setCarry(true);
		}
		// The trap sits on the jump table entry, so RTS returns straight to LOAD's caller.
		return OpCodeFactory6502.RTS_OPCODE;
	}
}
