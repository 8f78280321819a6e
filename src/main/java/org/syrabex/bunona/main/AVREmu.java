/*
 * Emulates an AVR-style 8-bit processor. Program words are copied into a raw word array and
 * decoded once into opcode objects, one per word address. An inner CPU fetches each opcode object
 * by program counter and runs it through the AVRCPUAccessI methods. The outer class and the CPU
 * share the same three arrays, so words loaded here are seen by the next execute call. SRAM is one
 * short array that holds the registers from index 0, I/O ports from 0x20 and data. Status flags
 * sit in one int, with their offsets and masks given by the public constants.
 */
package org.syrabex.bunona.main;

import org.syrabex.bunona.avr.opcode.AVRCPUAccessI;
import org.syrabex.bunona.avr.opcode.AVROpCodeI;
import org.syrabex.bunona.avr.opcode.StandardAVROpCodes;
import org.syrabex.solar.general.Debug;

public class AVREmu
{

	/**
	 * Registers start at index 0; the byte and I/O readers keep only the low eight bits of each
	 * entry.
	 */
	private final short[] sram_;
	/**
	 * Holds one decoded opcode per program word address, so a double-word instruction takes two
	 * entries.
	 */
	private final AVROpCodeI[] programMemory_;
	// The loaded words as they are, for LPM.
	private final int[] programWords_;

	// status register bit offsets.
	
	public static final int C_BIT = 0;
	public static final int Z_BIT = 1;
	public static final int N_BIT = 2;
	public static final int V_BIT = 3;
	public static final int S_BIT = 4;
	public static final int H_BIT = 5;
	public static final int T_BIT = 6;
	public static final int I_BIT = 7;

	// status register masks.
	
	public static final int C_MASK = 1 << C_BIT;
	public static final int Z_MASK = 1 << Z_BIT;
	public static final int N_MASK = 1 << N_BIT;
	public static final int V_MASK = 1 << V_BIT;
	public static final int S_MASK = 1 << S_BIT;
	public static final int H_MASK = 1 << H_BIT;
	public static final int T_MASK = 1 << T_BIT;
	public static final int I_MASK = 1 << I_BIT;
	public static final int BIT_7 = 1 << 7;

	/**
	 * This is the only access object handed to opcodes, and it holds the same array references as
	 * the fields above.
	 */
	private final CPU meAsProcessorInterface_; 
	
	/**
	 * The arrays are sized once here and never replaced, so the CPU's shared references stay
	 * valid. Filling with NOP makes any address that is never loaded run as a no-op.
	 */
	public AVREmu(final int sramSize, final int programMemorySize, final AVREmuUserI user)
	{
		programMemory_ = new AVROpCodeI[programMemorySize];
		sram_ = new short[sramSize];
		programWords_ = new int[programMemorySize];

		meAsProcessorInterface_ = new CPU(sram_, programMemory_, programWords_);
		
		clearProgramMemory();
	}
	public void setPC(final int address)
	{
		meAsProcessorInterface_.setPC(address);
	}
	/**
	 * Delegates to CPU.execute, which counts instructions, not clock cycles.
	 */
	public void execute(int cycleCount)
	{
		meAsProcessorInterface_.execute(cycleCount);
	}

	/**
	 * Bytes are taken as little-endian pairs, so bytes 0x34, 0x12 become word 0x1234. An odd
	 * blockSize drops the last byte, and the byte address is halved, so byte address 0x100 loads
	 * at word 0x80.
	 */
	public void loadProgramBytes(final short[] bytes, final int address, final int blockSize)
	{
		Debug.println("Load program bytes:", address,"  ",blockSize);
		
		final int wordCount = blockSize / 2;
		final int[] words = new int[wordCount];
		
		for (int i = 0; i < (wordCount); i++)
		{
			final int low = bytes[i * 2];
			final int high = bytes[i * 2 + 1];
			
			int word = ((high << 8) | low);
			words[i] = word;
		}
		
		loadProgramWords(words, address / 2, blockSize / 2);

	}
	/**
	 * Both address and blockSize count words. The raw words are copied first for program-byte
	 * reads; decoding then writes exactly one slot per word consumed, replacing slots address to
	 * address + blockSize - 1. If the range does not fit either array, System.arraycopy throws
	 * before any slot is decoded.
	 */
	public void loadProgramWords(final int[] words, int address, final int blockSize)
	{
		int index = 0;
		final int length = blockSize;

		Debug.println("Load program words:", address,"  ",blockSize);
		System.arraycopy(words, 0, programWords_, address, length);
		
		while (index < length)
		{
			final int word = words[index++];
			final AVROpCodeI single = StandardAVROpCodes.decodeSingleWordOpcodeOrNull(word);
			
			if (single != null)
			{
				programMemory_[address++] = single;
				continue;
			}
			
			// Reaching here means the word did not decode as a single-word opcode, so it needs the
			// next word.
			if (index >= length)
			{
				// double-word opcode cut off at the end of the block; store a NOP instead.
				programMemory_[address++] = StandardAVROpCodes.NOP;
				continue;
			}
			else
			{
				final int secondWord = words[index++];
				AVROpCodeI dub = StandardAVROpCodes.decodeDoubleWordOpcode(word, secondWord);
				programMemory_[address++] = dub;
				// Fills the second word's slot so every later opcode stays at its own word
				// address.
				programMemory_[address++] = StandardAVROpCodes.NOP;
				continue;
			}
		}
	}

	/**
	 * Declared final because the constructor calls it. It walks from the top index down to 0, so
	 * an empty program memory skips the loop.
	 */
	public final void clearProgramMemory()
	{
		final AVROpCodeI op = StandardAVROpCodes.NOP;
		
		int i = programMemory_.length - 1;
		
		while (i >= 0)
		{
			programMemory_[i] = op;
			i--;
		}
	}
	
	private static final class CPU implements AVRCPUAccessI
	{
		/**
		 * A word index into programMemory_, not a byte address.
		 */
		private int currentPC_ = 0;
		private int currentSR_ = 0;

		private final short[] sram_;
		private final AVROpCodeI[] programMemory_;
		private final int[] programWords_;
		
		/**
		 * Port n lives at sram_[n + 0x20], so port 0x05 is index 0x25.
		 */
		private final int portStart_ = 0x20;
		
		public CPU(final short[] sram, final AVROpCodeI[] programMemory, final int[] programWords)
		{
			sram_ = sram;
			programMemory_ = programMemory;
			programWords_ = programWords;
		}
		
		/**
		 * Takes a bit offset from 0 to 7 (the *_BIT constants), not a mask.
		 */
		public boolean isStatusSet(final int statusBit)
		{
			if ((( (1 << statusBit) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public int getSR()
		{
			return currentSR_;
		}
		public void setSR(final int newValue)
		{
			currentSR_ = newValue;
		}
		public int getPC()
		{
			return currentPC_;
		}
		public void setPC(final int newPC)
		{
			currentPC_ = newPC;
		}
		/**
		 * An out-of-range address reads as 0xff instead of throwing.
		 */
		public int readSRAMByte(final int address)
		{
			if ((address < 0) || (address >= sram_.length))
			{
				return 0xff;
			}
			else
			{
				return sram_[address] & 0xff;
			}
		}
		/**
		 * For example, byte address 5 reads bits 8 to 15 of word 2. There is no bounds check, so
		 * an address past the words throws ArrayIndexOutOfBoundsException.
		 */
		public int readProgramByte(final int address)
		{
			// Byte address 2n is the low byte of word n, 2n + 1 its high byte.
			return (programWords_[address >> 1] >> ((address & 1) * 8)) & 0xff;
		}
		/**
		 * Writes outside sram_ are ignored; only the low byte changes, and the stored high byte is
		 * kept.
		 */
		public void setSRAMByte(final int address, final int value)
		{
			if ((address < 0) || (address >= sram_.length))
			{
				return;
			}
			else
			{
				sram_[address] = (short) ((value & 0xff) | (sram_[address] & 0xff00));
			}
		}

		/**
		 * Unlike readSRAMByte there is no range check, so a port whose index falls outside sram_
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public int readIO(final int port)
		{
			final int result = sram_[port + this.portStart_];
			
			Debug.println("Read port:",port," = ",result);
			
			return result & 0xff;
		}
		public void setIO(final int port, final int byteValue)
		{
			Debug.println("Set port:",port," = ",byteValue);
			
			sram_[port + this.portStart_] = (short) ((sram_[port + this.portStart_] & 0xff00) | byteValue);
		}
		
		public boolean isCarrySet()
		{
			if ((( (1 << C_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isHalfCarrySet()
		{
			if ((( (1 << H_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isOverflowSet()
		{
			if ((( V_MASK & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isNegativeSet()
		{
			if ((( (1 << N_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isTSet()
		{
			if ((( (1 << T_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isSSet()
		{
			if ((( (1 << S_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isZeroSet()
		{
			if ((( (1 << Z_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}
		public boolean isIntSet()
		{
			if ((( (1 << I_BIT) & currentSR_) != 0))
			{
				return true;
			}
			return false;
		}

		/**
		 * All eight flag setters go through here. Clearing also drops bits above 7, so clearing C
		 * on 0x83 gives 0x82.
		 */
		private void setSR(final int mask, final boolean v) {
			if (v) {
				currentSR_ |= mask;
			}
			else {
				currentSR_ = ( (currentSR_ & (~mask)) & 0xff);
			}
		}
		
		public void setCarry(final boolean v) {
			setSR(C_MASK, v);
		}
		public void setHalfCarry(final boolean v) {
			setSR(H_MASK, v);
		}
		public void setOverflow(final boolean v) {
			setSR(V_MASK, v);
		}
		public void setNegative(final boolean v) {
			setSR(N_MASK, v);
		}
		public void setT(final boolean v) {
			setSR(T_MASK, v);
		}
		public void setS(final boolean v) {
			setSR(S_MASK, v);
		}
		public void setZero(final boolean v) {
			setSR(Z_MASK, v);
		}
		public void setInt(final boolean v) {
			setSR(I_MASK, v);
		}
		
		/**
		 * Each pass runs one instruction whatever its cost, and a zero or negative count runs
		 * nothing. The PC is advanced before execute, so an opcode sees the next word's address
		 * and adjustPC offsets count from there. A PC outside programMemory_ throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public void execute(int cycleCount)
		{
			for (int cyclesLeft = cycleCount; cyclesLeft > 0; cyclesLeft--)
			{
				Debug.println("PC:",currentPC_);
				
				final AVROpCodeI next = programMemory_[currentPC_];
				
				Debug.println("Opcode:",next.getDetails());
				
				this.currentPC_++;
				
				next.execute(this);
			}
		}
		
		/**
		 * Register n is sram_[n], returned as stored without a mask.
		 */
		public int getRegister(final int register) {
			return sram_[register];
		}
		public void setRegister(final int register, final int value) {
			sram_[register] = (short) value;
		}
		public void adjustPC(final int offset) {
			currentPC_ += offset;
		}
		public void subtractFromRegister(final int register, final int value) {
			// SUB is SBC with no carry in and Z set beforehand: the same result and flags.
			setCarry(false);
			setZero(true);
			subtractFromRegisterWithCarry(register, value);
		}
		
		/**
		 * Example: 0x10 minus 0x20 with no carry gives -0x10. The borrow terms OR to 0xE0, so
		 * carry is set, and the register gets 0xF0 with N set. Z is only ever cleared here, so a
		 * zero result keeps the Z that came in, across a chain of such subtractions.
		 */
		public void subtractFromRegisterWithCarry(
						final int register, final int value)
		{
			final int registerValue = getRegister(register);
			int result = registerValue - value - (isCarrySet() ? 1 : 0);
			
			// borrow out of bit 7, from the top bits of both operands and the result.
			setCarry( ((
					(~registerValue & value) | 
					(value & result) | 
					(result & ~registerValue)
					)
					& BIT_7) != 0); 
			// The same borrow out of bit 3; overflow when the operands' signs differ and the
			// result's differs from the register's.
			setHalfCarry((((~registerValue & value) | (value & result) | (result & ~registerValue)) & 0x08) != 0);
			setOverflow(((registerValue ^ value) & (registerValue ^ result) & BIT_7) != 0);
			
			result &= 0xff;
			
			if (result != 0) {
				setZero(false);
			}
			setNegative((result & BIT_7) != 0);
			updateSign();
			setRegister(register, result);
		}
		
		public void addToRegister(final int register, final int value) {
			// ADD is ADC with no carry in: the same result and flags. Example: 0xF0 + 0x20 = 0x110,
			// so carry is set and the register keeps 0x10.
			setCarry(false);
			addToRegisterWithCarry(register, value);
		}
		/**
		 * Example: 0x7F + 0x01 gives 0x80. V is set because two positive operands gave a negative
		 * result, N is set, so S = V xor N is clear. H is set by the carry out of bit 3.
		 */
		public void addToRegisterWithCarry(final int register, final int value) {
			final int registerValue = getRegister(register);
			
			int result = 
				registerValue + 
				value + 
				(isCarrySet() ? 1 : 0);
			
			// Adds the incoming carry, so 0xFF + 0x00 with carry set gives 0x00 with carry and zero
			// set.
			setCarry(result > 255); 
			// Carry out of bit 3; overflow when the result's sign differs from both operands'.
			setHalfCarry((((registerValue & value) | (value & ~result) | (~result & registerValue)) & 0x08) != 0);
			setOverflow(((registerValue ^ result) & (value ^ result) & BIT_7) != 0);
			result &= 0xff;
			setZero(result == 0);
			setNegative((result & BIT_7) != 0);
			setRegister(register, result & 0xff);
			updateSign();
		}
		
		/**
		 * Carry and half-carry are left unchanged, and V is always cleared.
		 */
		public void andRegister(final int register, final int value)
		{
			final int registerValue = getRegister(register);
			
			int result = registerValue & value;
			
			result &= 0xff;
			setRegister(register, result);

			setOverflow(false);
			setZero(result == 0);
			setNegative((result & BIT_7) != 0);
			updateSign();
		}

		/**
		 * overflow xor negative.
		 */
		private final void updateSign()
		{
			// It reads the flags already written, so each caller must run it after setting V and
			// N.
			final boolean overFlow = isOverflowSet();
			final boolean negative = isNegativeSet();
			
			setS(overFlow ^ negative);
		}
		
		/**
		 * Uses the same flag rules as andRegister.
		 */
		public void orRegister(final int register, final int value)
		{
			final int registerValue = getRegister(register);
			
			int result = registerValue | value;
			
			result &= 0xff;
			setRegister(register, result);
			
			setOverflow(false);
			setZero(result == 0);
			setNegative((result & BIT_7) != 0);
			updateSign();
		}
		
		/**
		 * Takes a bit offset, not a mask, as isStatusSet does.
		 */
		public void setStatusBit(final int statusBit)
		{
			currentSR_ |= (1 << statusBit);
		}
		public void clearStatusBit(final int statusBit)
		{
			currentSR_ = ( (currentSR_ & (~(1 << statusBit))) & 0xff);
		}
		
	}
	
}
