/*
 * Models a 64K address space in which the CPU sees one of several prebuilt banks, each a
 * 65536-entry table of ByteAccess cells. All banks share the same RAM, ROM and I/O cell objects
 * and differ only in which cells sit at each address. Writing the low three bits of the port at
 * address 1 selects the active bank by asking each BankCreator in order whether it matches the
 * code. Later changes to I/O cells or cartridge ROMs must be pushed into every bank through
 * setIOAddress and attachRom, because each bank holds its own copy of the references.
 */
package emu.c64;

import emu.general.GeneralUtils;
import emu.memory.AbstractBasicByteAccess;
import emu.memory.ByteAccess;
import emu.memory.MemoryBus;
import emu.memory.ROMByte;
import emu.memory.ReferenceRAMByte;
import emu.memory.SimpleRAMByte;

public class C64MemoryBus implements MemoryBus, AllMemoryLocations
{
	/**
	 * Bank code selected at construction and by resetToStandardBank; it is matched by the
	 * GeneralC64 creator with I/O.
	 */
	private static final int STANDARD_BANK_CODE = 0x07;
	private static final int VIC_BANK_INDEX = 0;
	/**
	 * Index into banks_ of GeneralC64.WITH_IO_INSTANCE, the creator that matches
	 * STANDARD_BANK_CODE.
	 */
	private static final int DEFAULT_STANDARD_BANK = 1;

	/**
	 * Order matters twice: banks_ uses the same indices, and getBankIndex returns the first match.
	 * For codes 0 to 7 the matches are 0 and 4 EmptyRam, 1 and 5 JustIO, 2 and 3 the character-ROM
	 * variants, 6 and 7 the I/O variants; VicIIBase never matches.
	 */
	private static final BankCreator[] BANK_CREATORS = {
		VicIIBase.INSTANCE,
		GeneralC64.WITH_IO_INSTANCE, GeneralC64.WITH_CHAR_ROM_INSTANCE,
		NoBasicC64.WITH_IO_INSTANCE, NoBasicC64.WITH_CHAR_ROM_INSTANCE,
		EmptyRamC64.INSTANCE,
		JustIOC64.INSTANCE};

	private final ByteAccess[][] banks_;
	private final int[] kernalData_;
	private final int[] characterData_;
	private final int[] basicData_;
	private final ByteAccess[] mainRAMAccess_;
	private final ByteAccess[] kernalROM_;
	private final ByteAccess[] basicROM_;
	private final ByteAccess[] characterROM_;
	/**
	 * Bank that getByte, setByte and getDirectByte read through; it is replaced whenever the
	 * port's bank code changes.
	 */
	private ByteAccess[] currentBank_;
	private final ByteAccess[] ioMemory_;
	private final int[] mainRamData_;
	private final int[] colourRamData_;
	private int cpuDataDirection_;
	private static final int LORAM_MASK_BIT = 1;
	private static final int HIRAM_MASK_BIT = 2;
	private static final int CHAREN_MASK_BIT = 4;
	/**
	 * Low three bits of the last value written to the CPU port; getCPUDataPort returns this value
	 * rather than the full byte.
	 */
	private int bankCode_ = STANDARD_BANK_CODE;

	public C64MemoryBus(int[] kernalData, int[] basicData,
		int[] characterData, RomPatcher kernalROMPatcher)
	{
		kernalData_ = kernalData;
		basicData_ = basicData;
		characterData_ = characterData;
		mainRamData_ = new int[65536];
		// RAM cells must exist before the ROMs are built, since createROM pairs each ROM byte with
		// the RAM cell at the same address.
		mainRAMAccess_ = createRAMReference(mainRamData_, 0, 65536);
		ByteAccess cpuDataDirection = new AbstractBasicByteAccess()
		{
			@Override
			public int getByte()
			{
				return getCPUDirection();
			}

			@Override
			public void setByte(int value)
			{
				// Reads return the stored direction value, and writes also go to RAM cell 0 so the
				// underlying RAM copy keeps up with it.
				C64MemoryBus.this.setCPUDirection(value);
				mainRAMAccess_[0].setByte(value);
			}
		};
		ByteAccess cpuDataPort = new AbstractBasicByteAccess()
		{
			@Override
			public int getByte()
			{
				return getCPUDataPort();
			}

			@Override
			public void setByte(int value)
			{
				// Writes switch banks and also go to RAM cell 1; reads return only the bank code.
				setCPUDataPort(value);
				mainRAMAccess_[1].setByte(value);
			}
		};
		kernalROM_ = createROM(kernalData, 0, 8192, mainRAMAccess_, 0xe000);
		// Patching runs before the banks are built, so every bank copies the patched kernal
		// entries.
		kernalROMPatcher.patchROM(new RomPatchManager(kernalROM_, 0xe000));
		basicROM_ = createROM(basicData, 0, 8192, mainRAMAccess_, 0xa000);
		characterROM_ = createROM(characterData, 0, 4096, mainRAMAccess_,
			0xd000);
		colourRamData_ = new int[1000];
		ioMemory_ = new ByteAccess[4096];
		// Each of the 4096 I/O cells starts as plain RAM holding 0 until setIOAddress installs a
		// device cell.
		for (int i = 0; i < ioMemory_.length; i++)
			ioMemory_[i] = new SimpleRAMByte(0);
		banks_ = new ByteAccess[BANK_CREATORS.length][];
		for (int i = 0; i < BANK_CREATORS.length; i++)
			banks_[i] = BANK_CREATORS[i].createBank(cpuDataDirection,
				cpuDataPort, mainRAMAccess_, kernalROM_,basicROM_,
				characterROM_, ioMemory_);
		setCurrentBank(bankCode_);
	}

	/**
	 * Writes the backing array directly, so ROM and I/O overlays are unaffected and no bank switch
	 * occurs.
	 */
	public void clearRam(int fillValue)
	{
		for (int i = 0; i < mainRamData_.length; i++)
			mainRamData_[i] = fillValue;
	}

	/**
	 * Sets bankCode_ and the bank together without a lookup, so a later port write of code 7
	 * causes no switch.
	 */
	public void resetToStandardBank()
	{
		bankCode_ = STANDARD_BANK_CODE;
		currentBank_ = banks_[DEFAULT_STANDARD_BANK];
	}

	/**
	 * One set of ROM cells is built and shared by every bank. Each creator decides whether to
	 * place it; only GeneralC64 does, and only at 0x8000, 0xa000 or 0xe000.
	 */
	public void attachRom(int address, int length, int[] romData,
		int startIndex)
	{
		ByteAccess[] romBytes = createROM(romData, startIndex, length,
			mainRAMAccess_, address);
		for (int i = 0; i < BANK_CREATORS.length; i++)
			BANK_CREATORS[i].attachRom(banks_[i], romBytes, address);
	}

	private final void setCurrentBank(int bankCode)
	{
		int bankIndex = getBankIndex(bankCode);
		currentBank_ = banks_[bankIndex];
	}

	/**
	 * Linear search in BANK_CREATORS order. Because setCPUDataPort masks to three bits, every code
	 * from 0 to 7 finds a match. The fallback logs and returns the standard bank.
	 */
	private final int getBankIndex(int bankCode)
	{
		for (int i = 0; i < BANK_CREATORS.length; i++)
		{
			if (BANK_CREATORS[i].isMatchesBankCode(bankCode))
				return i;
		}
		System.out.println("Bank code:" + bankCode);
		System.out.flush();
		Thread.dumpStack();
		return DEFAULT_STANDARD_BANK;
	}

	private final void setCPUDirection(int value)
	{
		cpuDataDirection_ = value;
		if (cpuDataDirection_ != 0x2f)
		{
		}
	}

	private final int getCPUDirection()
	{
		return cpuDataDirection_;
	}

	private final void setCPUDataPort(int value)
	{
		// Only LORAM, HIRAM and CHAREN take part in bank selection, and the bank is rebuilt only
		// when the code changes. For example, writing 0x35 gives code 5, which selects the JustIO
		// bank.
		int newBankCode = (value & 0x07);
		if (newBankCode != bankCode_)
		{
			bankCode_ = newBankCode;
			setCurrentBank(newBankCode);
		}
	}

	private final int getCPUDataPort()
	{
		return bankCode_;
	}

	public int setRAM(int[] data, int dataStart, int address)
	{
		return setRAM(data, dataStart, data.length - dataStart, address);
	}

	/**
	 * Copies into the backing array and bypasses ROM and port cells. The length is clipped at the
	 * end of memory. For example, 100 values at 0xffc0 copy 64 and return 64; an address of
	 * 0x10000 or above returns 0.
	 */
	public int setRAM(int[] data, int dataStart, int dataLength, int address)
	{
		int length = Math.min(dataLength, 0x10000 - address);
		if (length > 0)
			System.arraycopy(data, dataStart, mainRamData_, address, length);
		else
			length = 0;
		return length;
	}

	public int setRAM(short[] data, int dataStart, int address)
	{
		return setRAM(data, dataStart, data.length - dataStart, address);
	}

	/**
	 * Same clipping as the int version, but the copy is an element-by-element loop from the last
	 * index down.
	 */
	public int setRAM(short[] data, int dataStart, int dataLength,
		int address)
	{
		int length = Math.min(dataLength, 0x10000 - address);
		if (length > 0)
		{
			for (int i = length - 1; i >= 0; i--)
				mainRamData_[address + i] = data[dataStart + i];
			return length;
		}
		length = 0;
		return length;
	}

	/**
	 * Little-endian pointer at 0x2b/0x2c; for example, 0x01 and 0x08 give 0x0801.
	 */
	public int getStartOfBasic()
	{
		return mainRamData_[0x2b] + 256 * mainRamData_[0x2c];
	}

	public void setStartOfBasic(int address)
	{
		mainRamData_[0x2b] = GeneralUtils.getLowByte(address);
		mainRamData_[0x2c] = GeneralUtils.getHighByte(address);
	}

	/**
	 * The same address is written to both pointer pairs, 0x2d/0x2e and 0x2f/0x30.
	 */
	public void setEndOfBasicCode(int address)
	{
		mainRamData_[0x2d] = mainRamData_[0x2f] = GeneralUtils
			.getLowByte(address);
		mainRamData_[0x2e] = mainRamData_[0x30] = GeneralUtils
			.getHighByte(address);
	}

	/**
	 * The end is start plus length; for example, a load at 0x0801 of 0x100 bytes sets the end
	 * pointers to 0x0901.
	 */
	public void updateC64BasicPointers(int startAddress, int loadLength)
	{
		int endAddress = startAddress + loadLength;
		setStartOfBasic(startAddress);
		setEndOfBasicCode(endAddress);
	}

	private static final ByteAccess[] createRAMReference(int[] allMemory,
		int start, int size)
	{
		ByteAccess[] result = new ByteAccess[size];
		for (int i = 0; i < size; i++)
			result[i] = new ReferenceRAMByte(allMemory, i + start);
		return result;
	}

	/**
	 * Each ROM cell holds one data value and the RAM cell at mainAddress plus its offset. The data
	 * array must have at least start plus size entries.
	 */
	private static final ByteAccess[] createROM(int[] data, int start,
		int size, ByteAccess[] mainRam, int mainAddress)
	{
		ByteAccess[] result = new ByteAccess[size];
		for (int i = 0; i < size; i++)
		{
			result[i] = new ROMByte(data[i + start], mainRam[i+mainAddress]);
		}
		return result;
	}

	public ByteAccess[] getMainMemory()
	{
		return mainRAMAccess_;
	}

	/**
	 * Returns the VicIIBase table, which no CPU bank code selects.
	 */
	public ByteAccess[] getVicIIBankMemory()
	{
		return banks_[VIC_BANK_INDEX];
	}

	/**
	 * ioAddress is an offset into the 4K I/O area; for example, 0x20 lands at 0xd020. Banks built
	 * before this call hold old references, so each creator is asked to patch its own bank.
	 */
	public void setIOAddress(ByteAccess value, int ioAddress)
	{
		ioMemory_[ioAddress] = value;
		for (int i = BANK_CREATORS.length - 1; i >= 0; i--)
		{
			ByteAccess[] bankValues = banks_[i];
			BANK_CREATORS[i].setIOAddress(value, ioAddress, bankValues);
		}
	}

	@Override
	public int getByte(int location)
	{
		return currentBank_[location].getByte();
	}

	@Override
	public ByteAccess getDirectByte(int location)
	{
		return currentBank_[location];
	}

	@Override
	public int getLoHiWord(int location)
	{
		// The high byte wraps to the start of the bank; for example, at 0xffff the high byte comes
		// from location 0, which is the direction cell in CPU banks.
		return currentBank_[location].getByte() + 256 *
			currentBank_[(location + 1) % currentBank_.length].getByte();
	}

	@Override
	public void setByte(int location, int value)
	{
		currentBank_[location].setByte(value);
	}

	/**
	 * Layout with BASIC and kernal ROM over RAM. The flag chooses I/O or character ROM at 0xd000.
	 */
	private static final class GeneralC64 implements BankCreator
	{
		public static final GeneralC64 WITH_IO_INSTANCE = new GeneralC64(true);
		public static final GeneralC64 WITH_CHAR_ROM_INSTANCE =
			new GeneralC64(false);

		private final boolean withIO_;

		public GeneralC64(boolean withIO)
		{
			withIO_ = withIO;
		}

		@Override
		public void attachRom(ByteAccess[] bankCurrentBytes,
			ByteAccess[] romBytes, int address)
		{
			if (address == 0x8000 || address == 0xa000 || address == 0xe000)
				System.arraycopy(romBytes, 0, bankCurrentBytes, address,
					romBytes.length);
		}

		@Override
		public ByteAccess[] createBank(ByteAccess cpuDataDirection,
			ByteAccess cpuPort, ByteAccess[] mainMemory,
			ByteAccess[] kernelROM, ByteAccess[] basicROM,
			ByteAccess[] characterROM, ByteAccess[] ioMemory)
		{
			// Copy order sets precedence: RAM first, then ROMs and the 0xd000 area over it, then
			// the two port cells last.
			ByteAccess[] result = new ByteAccess[0x10000];
			//RAM
			System.arraycopy(mainMemory, 0, result, 0, 0x10000);
			//kernelROM
			System.arraycopy(kernelROM, 0, result, 0xe000, 0x2000);
			//basicROM
			System.arraycopy(basicROM, 0, result, 0xa000, 0x2000);
			//Character and IO area
			if (withIO_)
				System.arraycopy(ioMemory, 0, result, 0xd000, 0x1000);
			else
				System.arraycopy(characterROM, 0, result, 0xd000, 0x1000);
			//CPU Ports
			result[0x0000] = cpuDataDirection;
			result[0x0001] = cpuPort;
			return result;
		}

		@Override
		public void setIOAddress(ByteAccess value, int ioAddress,
			ByteAccess[] bank)
		{
			if (withIO_)
				bank[ioAddress + 0xd000] = value;
		}

		@Override
		public boolean isMatchesBankCode(int bankCode)
		{
			// With I/O it matches code 7; otherwise it matches code 3.
			return withIO_ ? (bankCode == STANDARD_BANK_CODE) :
				(bankCode == 3);
		}
	}

	/**
	 * RAM everywhere except I/O at 0xd000 and the port cells; it ignores cartridge ROMs.
	 */
	private static final class JustIOC64 implements BankCreator
	{
		public static final JustIOC64 INSTANCE = new JustIOC64();

		public JustIOC64()
		{
		}

		@Override
		public ByteAccess[] createBank(ByteAccess cpuDataDirection,
			ByteAccess cpuPort, ByteAccess[] mainMemory, ByteAccess[] kernelROM,
			ByteAccess[] basicROM, ByteAccess[] characterROM,
			ByteAccess[] ioMemory)
		{
			ByteAccess[] result = new ByteAccess[0x10000];
			System.arraycopy(mainMemory, 0, result, 0, 0x10000);
			System.arraycopy(ioMemory, 0, result, 0xd000, 0x1000);
			result[0x0000] = cpuDataDirection;
			result[0x0001] = cpuPort;
			return result;
		}

		@Override
		public void attachRom(ByteAccess[] bankCurrentBytes,
			ByteAccess[] romBytes, int address)
		{
		}

		@Override
		public void setIOAddress(ByteAccess value, int ioAddress,
			ByteAccess[] bank)
		{
			bank[ioAddress + 0xd000] = value;
		}

		@Override
		public boolean isMatchesBankCode(int bankCode)
		{
			// Matches codes 1 and 5, because bit 2 is ignored.
			if ((bankCode & 0x03) == 1)
				return true;
			return false;
		}
	}

	/**
	 * Like GeneralC64 but without BASIC ROM, so 0xa000 to 0xbfff stays RAM; attachRom places
	 * nothing.
	 */
	private static final class NoBasicC64 implements BankCreator
	{
		public static final NoBasicC64 WITH_IO_INSTANCE = new NoBasicC64(true);
		public static final NoBasicC64 WITH_CHAR_ROM_INSTANCE =
			new NoBasicC64(false);

		private final boolean withIO_;

		public NoBasicC64(boolean withIO)
		{
			withIO_ = withIO;
		}

		@Override
		public void attachRom(ByteAccess[] bankCurrentBytes,
			ByteAccess[] romBytes, int address)
		{
		}

		@Override
		public ByteAccess[] createBank(ByteAccess cpuDataDirection,
			ByteAccess cpuPort, ByteAccess[] mainMemory,
			ByteAccess[] kernelROM, ByteAccess[] basicROM,
			ByteAccess[] characterROM, ByteAccess[] ioMemory)
		{
			ByteAccess[] result = new ByteAccess[0x10000];
			//RAM
			System.arraycopy(mainMemory, 0, result, 0, 0x10000);
			//kernelROM
			System.arraycopy(kernelROM, 0, result, 0xe000, 0x2000);
			//Character and IO area
			if (withIO_)
				System.arraycopy(ioMemory, 0, result, 0xd000, 0x1000);
			else
				System.arraycopy(characterROM, 0, result, 0xd000, 0x1000);
			//CPU Ports
			result[0x0000] = cpuDataDirection;
			result[0x0001] = cpuPort;
			return result;
		}

		@Override
		public void setIOAddress(ByteAccess value, int ioAddress,
			ByteAccess[] bank)
		{
			if (withIO_)
				bank[ioAddress + 0xd000] = value;
		}

		@Override
		public boolean isMatchesBankCode(int bankCode)
		{
			// With I/O it matches code 6; otherwise it matches code 2.
			return withIO_ ? (bankCode == 6) :
				(bankCode == 2);
		}
	}

	/**
	 * All RAM apart from the two port cells; there is no ROM or I/O overlay, and it ignores I/O
	 * and cartridge updates.
	 */
	private static final class EmptyRamC64 implements BankCreator
	{
		public static final EmptyRamC64 INSTANCE = new EmptyRamC64();

		@Override
		public void attachRom(ByteAccess[] bankCurrentBytes,
			ByteAccess[] romBytes, int address)
		{
		}

		@Override
		public ByteAccess[] createBank(ByteAccess cpuDataDirection,
			ByteAccess cpuPort, ByteAccess[] mainMemory,
			ByteAccess[] kernelROM, ByteAccess[] basicROM,
			ByteAccess[] characterROM, ByteAccess[] ioMemory)
		{
			ByteAccess[] result = new ByteAccess[0x10000];
			//RAM
			System.arraycopy(mainMemory, 0, result, 0, 0x10000);
			//CPU Ports
			result[0x0000] = cpuDataDirection;
			result[0x0001] = cpuPort;
			return result;
		}

		@Override
		public void setIOAddress(ByteAccess value, int ioAddress,
			ByteAccess[] bank)
		{
		}

		@Override
		public boolean isMatchesBankCode(int bankCode)
		{
			// Matches codes 0 and 4.
			if ((bankCode & 0x03) == 0)
				return true;
			return false;
		}
	}

	/**
	 * Builds the table at index 0 that getVicIIBankMemory returns: RAM with character ROM at
	 * 0x1000 and 0x9000, and no I/O or port cells.
	 */
	private static final class VicIIBase implements BankCreator
	{
		public static final VicIIBase INSTANCE = new VicIIBase();

		@Override
		public ByteAccess[] createBank(ByteAccess cpuDataDirection,
			ByteAccess cpuPort, ByteAccess[] mainMemory,
			ByteAccess[] kernelROM, ByteAccess[] basicROM,
			ByteAccess[] characterROM, ByteAccess[] ioMemory)
		{
			ByteAccess[] result = new ByteAccess[0x10000];
			//RAM
			System.arraycopy(mainMemory, 0, result, 0, 0x10000);
			//Character ROM
			System.arraycopy(characterROM, 0, result, 0x1000, 0x1000);
			System.arraycopy(characterROM, 0, result, 0x9000, 0x1000);
			return result;
		}

		@Override
		public void attachRom(ByteAccess[] bankCurrentBytes,
			ByteAccess[] romBytes, int address)
		{
		}

		@Override
		public void setIOAddress(ByteAccess value, int ioAddress,
			ByteAccess[] bank)
		{
		}

		@Override
		public boolean isMatchesBankCode(int bankCode)
		{
			// It never matches, so the CPU cannot select this bank.
			return false;
		}
	}

	/**
	 * Strategy for one bank layout: it builds the table once, then keeps it current as I/O cells
	 * and cartridge ROMs are installed.
	 */
	private interface BankCreator
	{
		public ByteAccess[] createBank(ByteAccess cpuDataDirection,
			ByteAccess cpuPort, ByteAccess[] mainMemory,
			ByteAccess[] kernelROM, ByteAccess[] basicROM,
			ByteAccess[] characterROM, ByteAccess[] ioMemory);

		public void setIOAddress(ByteAccess value, int ioAddress,
			ByteAccess[] bank);

		public void attachRom(ByteAccess[] bankCurrentBytes,
			ByteAccess[] romBytes, int address);

		public boolean isMatchesBankCode(int bankCode);
	}
}
