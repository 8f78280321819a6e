/*
 * Emulates a PIC16-style processor whose program memory holds one decoded opcode object per
 * instruction word and whose data memory is an array of RegisterI slots. Each slot is a plain
 * byte, a stub that reads 0, or an accessor that reads and writes a field of the inner CPU object.
 * That CPU object holds all processor state and implements PIC16CPUAccessI, so each opcode's
 * execute call reaches back into it to change registers, flags, the stack and the PC. Program
 * memory must be filled by loadProgramWords, loadProgramBytes or clearProgramMemory before execute
 * runs, because its slots start null and execute fetches from them directly.
 */
package org.syrabex.bunona.pic;

import org.syrabex.solar.general.Debug;

/**
 * <p>Title: PIC16 emulator</p>
 *
 * <p>Description: PIC16 emulator</p>
 */
public class PIC16Emu  {
  /**
   * Single-bit masks for bits 7 down to 0 of an 8-bit register.
   */
  private static final int BIT_7_MASK    = 0x01 << 7;
  private static final int BIT_6_MASK    = 0x01 << 6;
  private static final int BIT_5_MASK    = 0x01 << 5;
  private static final int BIT_4_MASK    = 0x01 << 4;

  private static final int BIT_3_MASK    = 0x01 << 3;
  private static final int BIT_2_MASK    = 0x01 << 2;
  private static final int BIT_1_MASK    = 0x01 << 1;
  private static final int BIT_0_MASK    = 0x01 << 0;

  /**
   * Bit masks for the INTCON value held in CPU.currentIntCon_; only GIE is used below, and it is
   * set when returning from an interrupt.
   */
  private static final int GIE_BIT_MASK  = 0x01 << 7;
  private static final int PEIE_BIT_MASK  = 0x01 << 6;
  private static final int TMR0IE_BIT_MASK  = 0x01 << 5;
  private static final int INTE_BIT_MASK  = 0x01 << 4;
  private static final int IOCE_BIT_MASK  = 0x01 << 3;
  private static final int TMR0IF_BIT_MASK  = 0x01 << 2;
  private static final int INTF_BIT_MASK  = 0x01 << 1;
  private static final int IOCF_BIT_MASK  = 0x01 << 0;

  public static final int C_BIT = 0;
  public static final int DC_BIT = 0;
  public static final int Z_BIT = 2;
  public static final int PD_FLIPPED_BIT = 3;
  public static final int TO_FLIPPED_BIT = 4;

  /**
   * Masks tested against the STATUS value CPU.currentSR_; Z_MASK is the same bit as Z_BIT, 1 << 2.
   */
  public static final int C_MASK = 0x01;
  public static final int DC_MASK = 0x02;
  public static final int Z_MASK = 0x04;
  public static final int PD_FLIPPED_MASK = 0x08;
  public static final int TO_FLIPPED_MASK = 0x1000;

  /**
   * Overflow, negative and interrupt flags kept in bits 5, 6 and 7 of currentSR_, read by
   * isOverflowSet, isNegativeSet and isIntSet.
   */
  public static final int V_MASK = 0x20;
  public static final int N_MASK = 0x40;
  public static final int I_MASK = 0x80;

  /**
   * Sign bit of an 8-bit result; the arithmetic helpers use it for N and for the borrow test.
   */
  public static final int BIT_7 = 0x80;

  /**
   * Indexed directly by the PC; an index at or past its length throws
   * ArrayIndexOutOfBoundsException in execute or loadProgramWords.
   */
  private final PIC16OpCodeI[] programMemory_;
  private final CPU meAsProcessorInterface_;
  /**
   * Bank layout: 12 core registers (0x00-0x0B), then per-bank registers up to 0x1F, then general
   * SRAM from 0x20 and a 16-byte shared block at the top of each 128-byte bank.
   */
  private static final int FIXED_REGISTER_COUNT = 0xC;
  private static final int SRAM_BLOCK_START_INDEX = 0x20;
  private static final int BANK_SIZE = 0x80;
  /**
   * 128 - 128/8 = 112, so the shared block is 0x70-0x7F.
   */
  private static final int SHARED_SRAM_BLOCK_START_INDEX = BANK_SIZE - BANK_SIZE / 8;
  /**
   * 112 - 32 = 80 bytes of general SRAM per bank; with the 16 shared bytes BANK_SRAM_SIZE is 96.
   */
  private static final int BANK_GENERAL_SRAM_SIZE = SHARED_SRAM_BLOCK_START_INDEX - SRAM_BLOCK_START_INDEX;
  private static final int BANK_SHARED_SRAM_SIZE = BANK_SIZE / 8;
  /**
   * 32 - 12 = 20 slots (0x0C-0x1F) per bank that are neither core registers nor SRAM.
   */
  private static final int BANK_SPECIFIC_REGISTER_COUNT = SRAM_BLOCK_START_INDEX - FIXED_REGISTER_COUNT;
  private static final int BANK_SRAM_SIZE = BANK_GENERAL_SRAM_SIZE + BANK_SHARED_SRAM_SIZE;

  /**
   * One slot of data memory; isIndirect is true when the access comes through an FSR address,
   * which lets the INDF slots refuse to follow a pointer that leads back to themselves.
   */
  private interface RegisterI {
    void setValue(int newValue, CPU parent, boolean isIndirect);
    int getValue(CPU parent, boolean isIndirect);
  }

  /**
   * Flat data memory of bankCount * 128 slots; a banked address is BSR * 128 + register, and
   * FSR-based access uses the same flat index.
   */
  private final RegisterI[] workMemory_;

  public PIC16Emu(final int size, final int programMemoryLength,
                  final PIC16EmuUserI user
                  ) {
    // each location has its own variable
    // special function registers  = static locations
    // general sram = static locations
    // shared registers = dynamic locations
    programMemory_ = new PIC16OpCodeI[programMemoryLength];
    // Passed as the bank count, so data memory has 32 * 128 = 4096 slots.
    final int MAX_BANK_SIZE = 0x20;
    workMemory_ = createWorkingMemory(size, MAX_BANK_SIZE);
    meAsProcessorInterface_ = new CPU(workMemory_, programMemory_);
  }

  /**
   * Maps a bank and address to a compact SRAM index: core registers return their address negated,
   * the shared block returns -(address + bank * 20), bank 0 SRAM returns the address itself, and
   * other banks return 16 + bank * 80 + address; for example bank 2, address 0x30 gives 16 + 160 +
   * 48 = 224.
   */
  private final int getDataLocation(final int registerBank, final int registerAddress) {
    // Makes the registers at 0x70 to 0x7F point to the 1st block.
    // Also takes out the special function registers and
    // make sram follow the 1st general sram block
    if (registerAddress < FIXED_REGISTER_COUNT) {
      return -registerAddress;
    }
    if (registerAddress >= SHARED_SRAM_BLOCK_START_INDEX) {
      return -(registerAddress + registerBank * BANK_SPECIFIC_REGISTER_COUNT);
    }
    if (registerBank == 0) {
      return registerAddress;
    }
    else {
      return
              BANK_SHARED_SRAM_SIZE +
              registerBank * BANK_GENERAL_SRAM_SIZE + registerAddress;
    }
  }

  /**
   * Fills slots with no backing storage: writes are ignored and reads give 0.
   */
  private static final RegisterI NOT_CONNECTED_BYTE = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
    }

    public int getValue(CPU parent, boolean isIndirect) {
      return 0;
    }
  };

  // ??? both should return value from FSR register other way is not natural
  private static final RegisterI INDF_0_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        if (!isIndirect) {
          parent.writeTotalMemoryValue(parent.currentFSR_[0], newValue, true);
        }
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return isIndirect ? 0 : parent.readTotalMemoryValue(parent.currentFSR_[0], true);
      }
    };

  /**
   * Same as INDF0 but follows FSR1.
   */
  private static final RegisterI INDF_1_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        if (!isIndirect) {
          parent.writeTotalMemoryValue(parent.currentFSR_[1], newValue, true);
        }
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return isIndirect ? 0 : parent.readTotalMemoryValue(parent.currentFSR_[1], true);
      }
    };

  private static final RegisterI PCL_REG = new RegisterI() {
    // Replaces only the low byte of the PC and keeps bits 8-15; for PC 0x1234 and value 0x56 the
    // PC becomes 0x1256.
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        parent.currentPC_ = (parent.currentPC_ & 0xFF00) | newValue;
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return parent.currentPC_ & 0xFF;
      }
    };

  /**
   * The whole STATUS value, including V, N and I, is read and written as one int.
   */
  private static final RegisterI STATUS_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        parent.currentSR_ = newValue;
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return parent.currentSR_;
      }
    };

  /**
   * Low byte of a 16-bit FSR: with FSR 0x1234, writing 0x56 gives 0x1256 and reading gives 0x34.
   */
  private static final RegisterI createFSRLow(final int fsrNumber) {
    return new RegisterI() {
      public void setValue(int newValue, CPU parent, boolean isIndirect) {
          parent.currentFSR_[fsrNumber] = (parent.currentFSR_[fsrNumber]
                                           & 0xFF00) | newValue;
        }

        public int getValue(CPU parent, boolean isIndirect) {
          return parent.currentFSR_[fsrNumber] & 0xFF;
        }
    };
  }

  /**
   * High byte of a 16-bit FSR: with FSR 0x1234, writing 0x78 gives 0x7834 and reading gives 0x12.
   */
  private static final RegisterI createFSRHigh(final int fsrNumber) {
    return new RegisterI() {
      public void setValue(int newValue, CPU parent, boolean isIndirect) {
          parent.currentFSR_[fsrNumber] = (parent.currentFSR_[fsrNumber]
                                           & 0xFF) | (newValue << 8);
        }

        public int getValue(CPU parent, boolean isIndirect) {
          final int value = parent.currentFSR_[fsrNumber];
          return (value >> 8) & 0xFF;
        }
    };
  }

  /**
   * Both FSRs have a low and a high accessor that share the CPU's currentFSR_ array, so writes
   * through either one land in the same 16-bit value.
   */
  private static final RegisterI FSR_0_LOW_REG = createFSRLow(0);
  private static final RegisterI FSR_0_HIGH_REG = createFSRHigh(0);
  private static final RegisterI FSR_1_LOW_REG = createFSRLow(1);
  private static final RegisterI FSR_1_HIGH_REG = createFSRHigh(1);

  /**
   * Backing storage for one SRAM byte; values are stored unmasked by callers, and only the low 8
   * bits are returned.
   */
  private static final class MemoryByte implements RegisterI {
    private short currentValue_ = 0;

    public MemoryByte() {
      super();
    }

    public void setValue(int newValue, CPU parent, boolean isIndirectWrite) {
      // Storing 0x1FF reads back as 0xFF; a negative int such as -2 reads back as 0xFE.
      currentValue_ = (short) newValue;
    }

    public int getValue(CPU parent, boolean isIndirect) {
      return currentValue_ & 0xFF;
    }
  };

  /**
   * Builds the data memory. Core registers repeat in every bank, 0x0C-0x1F are stubs, and SRAM
   * bytes are handed out in address order until totalSramSize runs out. The shared block of each
   * bank above 0 reuses bank 0's objects. Example: with 256 bytes, bank 0 takes 96, bank 1 and
   * bank 2 take 80 each, and the general SRAM of later banks is stubbed.
   */
  private final static RegisterI[] createWorkingMemory(final int totalSramSize,
                                                      final int bankCount) {
    final RegisterI[] wm = new RegisterI[bankCount*BANK_SIZE];
    int sramToMake = totalSramSize;
    // Must run before the loop, because every bank copies its core slots from indices 0-11 (for
    // bank 0 that copy is a no-op).
    setupBaseRegisters(wm);

    for (int bank=0; bank< bankCount; ++bank) {
      final int bankStartAddress = (BANK_SIZE*bank);
      for (int i=0; i< FIXED_REGISTER_COUNT; ++i) {
        wm[i+bankStartAddress] = wm[i];
      }
      for (int i=FIXED_REGISTER_COUNT; i< SRAM_BLOCK_START_INDEX; ++i) {
        wm[i+bankStartAddress] = NOT_CONNECTED_BYTE; // not connected at the moment
      }

      // shared block of banks above 0 maps onto bank 0
      for (int i=SRAM_BLOCK_START_INDEX; i< BANK_SIZE; ++i) {
        // Slots 0x70-0x7F above bank 0 point at the same MemoryByte objects as bank 0, so a write
        // in any bank shows up in all of them.
        if (i >= SHARED_SRAM_BLOCK_START_INDEX && bank != 0) {
          wm[i+bankStartAddress] = wm[i];
        }
        else {
          // The budget falls below zero once it runs out; from then on every slot gets the stub.
          wm[i+bankStartAddress] = (sramToMake > 0) ? new MemoryByte() : NOT_CONNECTED_BYTE;
          --sramToMake;
        }
      }
    }
    return wm;
  }

  /**
   * Writes go through doSetBSR so the bank start offset used by banked access is updated at the
   * same moment.
   */
  private static final RegisterI BSR_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        parent.doSetBSR(newValue);
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return parent.currentBSR_;
      }
    };

  /**
   * Slot 9 exposes W, so getRegister(9) and getW read the same field.
   */
  private static final RegisterI W_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        parent.currentWReg_ = newValue;
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return parent.currentWReg_;
      }
    };

  private static final RegisterI PCLATH_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        parent.currentPCLATH_ = newValue;
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return parent.currentPCLATH_;
      }
    };

  private static final RegisterI INTCON_REG = new RegisterI() {
    public void setValue(int newValue, CPU parent, boolean isIndirect) {
        parent.currentIntCon_ = newValue;
      }

      public int getValue(CPU parent, boolean isIndirect) {
        return parent.currentIntCon_;
      }
    };

  /**
   * Slot order fixes the core register addresses: 0 INDF0, 1 INDF1, 2 PCL, 3 STATUS, 4-5 FSR0
   * low/high, 6-7 FSR1 low/high, 8 BSR, 9 W, 10 PCLATH, 11 INTCON, exactly FIXED_REGISTER_COUNT
   * slots.
   */
  private static final void setupBaseRegisters(final RegisterI[] workMemory) {
    // INDF
    int locationCount = 0;
    workMemory[locationCount++] = INDF_0_REG;
    workMemory[locationCount++] = INDF_1_REG;
    // PCL,
    workMemory[locationCount++] = PCL_REG;
    // SR
    workMemory[locationCount++] = STATUS_REG;
    // FSR0, FSR1
    workMemory[locationCount++] = FSR_0_LOW_REG;
    workMemory[locationCount++] = FSR_0_HIGH_REG;
    workMemory[locationCount++] = FSR_1_LOW_REG;
    workMemory[locationCount++] = FSR_1_HIGH_REG;
    // BSR
    workMemory[locationCount++] = BSR_REG;
    workMemory[locationCount++] = W_REG;
    workMemory[locationCount++] = PCLATH_REG;
    workMemory[locationCount++] = INTCON_REG;
  }

  /**
   * Sets the word index of the next opcode fetched by execute.
   */
  public void setPC(final int pc) {
    meAsProcessorInterface_.setPC(pc);
  }

  /**
   * execute
   * Executes PIC instructions from the current PC for a number of cycles.
   * @param cycleCount int - Cycle count.
   */
  public void execute(final int cycleCount) {
    meAsProcessorInterface_.execute(cycleCount);
  }

  /**
   * Pairs bytes little-endian into 14-bit instruction words; start and length are in bytes and are
   * halved, so an odd length drops the last byte.
   */
  public void loadProgramBytes(final short[] bytes, final int start, final int length) {
    Debug.println("Load program bytes:", start, "  ", length);
    final int[] words = new int[length/2];
    for (int i=0; i< words.length; ++i) {
      final short byte1 = bytes[2*i];
      final short byte2 = bytes[2*i + 1];
      // Bytes 0x34 then 0x12 give word 0x1234; each short is expected to hold 0..255, since a
      // negative short would sign-extend into the high bits.
      words[i] = (byte2 << 8) | byte1;
    }
    loadProgramWords(words, start / 2, length / 2);
  }

  /**
   * Decodes each word with StandardPIC16OpCodes and stores the result at consecutive program
   * indices starting at location, overwriting what was there.
   */
  public void loadProgramWords(final int[] words, int location, final int length) {
    int index = 0;
    Debug.println("Load program words:", location, "  ", length);
    while (index < length) {
      final int opcodeNumber = words[index++];
      final PIC16OpCodeI abstractOpcode;
        abstractOpcode = StandardPIC16OpCodes.decodeSingleWordOpcodeOrNull(opcodeNumber);
      programMemory_[location++] = abstractOpcode;
    }
  }

  /**
   * Fills every program slot with the same NOP instance, so execution of an unloaded area just
   * advances the PC.
   */
  public final void clearProgramMemory() {
    final PIC16OpCodeI op = StandardPIC16OpCodes.NOP;
    for (int i = programMemory_.length - 1; i >= 0; --i) {
      programMemory_[i] = op;
    }
  }

  /**
   * Holds all processor state; opcode objects call its public methods during execute, and the
   * RegisterI slots read and write its private fields.
   */
  private static final class CPU implements PIC16CPUAccessI {
    private int currentPC_ = 0;
    private int currentBSR_ = 0;
    /**
     * BSR * 128, added to every banked register address in getRegisterAccess.
     */
    private int currentBankStart_ = 0;
    private int currentPCLATH_ = 0;
    /**
     * Two 16-bit pointers; every update below masks with 0xFFFF, so they wrap from 0xFFFF to 0.
     */
    private int[] currentFSR_ = new int[2];
    private int currentWReg_;
    private int currentIntCon_;
    private int currentSR_ = 0;
    private final PIC16OpCodeI[] programMemory_;

    private final int portStart_ = 0x20;
    private final RegisterI[] workMemory_;
    private final int workMemorySize_;
    /**
     * Cycles beyond the first added by the current instruction; execute charges them and resets
     * the count to 0.
     */
    private int extraCycles_=0;
    private int currentOption_= 0;

    public CPU(final RegisterI[] workMemory, final PIC16OpCodeI[] programMemory) {
      super();
      workMemory_ = workMemory;
      workMemorySize_ = workMemory.length;
      programMemory_ = programMemory;
    }

    private final void addExtraCycle() {
      ++extraCycles_;
    }

    /**
     * Example: BSR 2 gives a bank start of 256, so register 0x25 maps to slot 293.
     */
    private final void doSetBSR(final int newBSR) {
      currentBSR_ = newBSR;
      currentBankStart_ = newBSR*BANK_SIZE;
    }

    /**
     * Circular 16-entry stack: the 17th push wraps around and overwrites the oldest entry.
     */
    private final void pushPCToStack() {
      stack_[stackPointer_] = currentPC_;
      final int nextStack = stackPointer_+1;
      stackPointer_ = nextStack == STACK_SIZE ? 0 : nextStack;
    }

    /**
     * Pops wrap from index 0 to 15, mirroring pushPCToStack.
     */
    private final void popPCFromStack() {
      final int nextStack = stackPointer_-1;
      stackPointer_ = nextStack < 0 ? STACK_SIZE-1 : nextStack;
      currentPC_ = stack_[stackPointer_];

    }

    /**
     * statusBit is a bit number (0-7), not a mask.
     */
    public boolean isStatusSet(int statusBit) {
      if ((1 << statusBit & currentSR_) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    public int getSR() {
      return currentSR_;
    }

    public void setSR(int value) {
      currentSR_ = value;
    }

    public int getPC() {
      return currentPC_;
    }

    public void setPC(int pc) {
      currentPC_ = pc;
    }

    public boolean isCarrySet() {
      if ((currentSR_ & C_MASK) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    public boolean isOverflowSet() {
      if ((currentSR_ & V_MASK) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    public boolean isNegativeSet() {
      if ((currentSR_ & N_MASK) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    public boolean isZeroSet() {
      if ((currentSR_ & Z_MASK) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    public boolean isIntSet() {
      if ((currentSR_ & I_MASK) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    /**
     * Clearing also trims currentSR_ to 8 bits; setting leaves higher bits as they are.
     */
    private void setSR(final int mask, final boolean v) {
      if (v) {
        currentSR_ |= mask;
      }
      else {
        currentSR_ = (currentSR_ & ~mask) & 0xFF;
      }
    }

    public void setCarry(boolean v) {
      setSR(C_MASK, v);
    }

    public void setOverflow(boolean v) {
      setSR(V_MASK, v);
    }

    public void setNegative(boolean v) {
      setSR(N_MASK, v);
    }

    public void setZero(boolean v) {
      setSR(Z_MASK, v);
    }

    public void setZeroCarry(boolean zero, boolean carry) {
      setSR(Z_MASK, zero);
      setSR(C_MASK, carry);
    }

    /**
     * Runs opcodes until the cycle budget is used up. A two-cycle instruction charges 2, so the
     * loop can end with cyclesLeft at -1, and the overshoot is not carried into the next call.
     */
    public void execute(final int cycleCount) {
      int cyclesLeft = cycleCount;
      while (cyclesLeft > 0) {
        Debug.println("PC:", currentPC_);
        final PIC16OpCodeI current = programMemory_[currentPC_];
        Debug.println("Opcode:",current.getDetails());
        // The PC moves past the opcode before it runs, so skips, relative branches and calls work
        // from the address of the next instruction.
        ++currentPC_;
        current.execute(this);
        // ops that branch or skip add extra cycles
        if (extraCycles_ == 0) {
          --cyclesLeft;
        }
        else {
          cyclesLeft -= (1+ extraCycles_);
          extraCycles_ = 0;
        }
      }
    }

    /**
     * There is no range check; a register plus bank start at or past 4096 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final RegisterI getRegisterAccess(final int register) {
      return workMemory_[register+currentBankStart_];
    }

    public int getRegister(final int register) {
      return getRegisterAccess(register).getValue(this, false);
    }

    public void setRegister(final int register, final int value) {
      getRegisterAccess(register).setValue(value, this, false);
    }

    public void adjustPC(final int offset) {
      currentPC_ += offset;
    }

    /**
     * Stores the 8-bit difference without changing any flag; 3 - 5 stores 0xFE.
     */
    public void subtractFromRegister(final int register,
                                 final int value) {
      final int registerValue = getRegister(register);
      final int result = registerValue-value;
      setRegister(register, result & 0xFF);
    }

    /**
     * Subtracts value and the carry as borrow, sets C from bit 7 of the borrow expression, and
     * sets N from the 8-bit result.
     */
    public void subtractFromRegisterWithCarry(final int register,
                                          final int value) {
      final RegisterI r = getRegisterAccess(register);
      final int registerValue = r.getValue(this, false);
      int result = registerValue-value - (isCarrySet() ? 1 : 0);
      // Example: 0x10 - 0x20 with C clear gives -16; the expression has bit 7 set, so C becomes
      // set and 0xF0 is stored.
      setCarry (
              ( (  ((~registerValue)&value) | (value&result) | (result&~registerValue)) & BIT_7 )
              != 0  );
      result = result & 0xFF;
      // Z is only cleared here and never set, so after a chain of these subtractions Z stays set
      // only if it was set before and every step gave 0.
      if (result != 0) {
        setZero(false);
      }
      setNegative ( (result & BIT_7) != 0);
      updateSign();
      r.setValue(result, this, false);
    }

    /**
     * Example: 200 + 100 = 300 sets C, stores 44 and clears Z; N follows bit 7 of 44, which is
     * clear.
     */
    public void addToRegister(final int register, final int value) {
      final int registerValue = getRegister(register);
      int result = registerValue+value;
      setCarry(result > 255);
      result = result & 0xFF;
      setZero(result == 0);
      setNegative ( (result & BIT_7) != 0);
      setRegister(register, result);
      updateSign();
    }


    public void addToRegisterWithCarry(final int register, final int value) {
      final int registerValue = getRegister(register);
      int result = registerValue+value+ (isCarrySet() ? 1 : 0);
      setCarry(result > 255);
      result = result & 0xFF;
      setZero(result == 0);
      setNegative ( (result & BIT_7) != 0);
      setRegister(register, result & 0xFF);
      updateSign();
    }

    /**
     * AND and OR clear V, and take Z and N from the 8-bit result.
     */
    public void andRegister(final int register, final int value) {
      final int registerValue = getRegister(register);
      int result = registerValue&value;
      result = result & 0xFF;
      setRegister(register, result);
      setOverflow(false);
      setZero(result == 0);
      setNegative ( (result & BIT_7) != 0);
      updateSign();
    }

    private final void updateSign() {
      final boolean overFlow = isOverflowSet();
      final boolean negative = isNegativeSet();
    }

    public void orRegister(final int register, final int value) {
      final int registerValue = getRegister(register);
      int result = registerValue|value;
      result = result & 0xFF;
      setRegister(register, result);
      setOverflow(false);
      setZero(result == 0);
      setNegative ( (result & BIT_7) != 0);
      updateSign();
    }

    /**
     * Takes a bit number; for example 2 sets Z.
     */
    public void setStatusBit(final int bit) {
      currentSR_ |= 1 << bit;
    }

    public void clearStatusBit(final int bit) {
      currentSR_ = (currentSR_ & ~(1 << bit)) & 0xFF;
    }

    /**
     * Z is tested on the value as passed, before any slot masks it.
     */
    public void setRegister(final int register, final int value, final boolean updateZ) {
      getRegisterAccess(register).setValue(value, this, false);
      if (updateZ) {
        setZero(value == 0);
      }
    }

    public void setBank(final int bankNumber) {
      doSetBSR(bankNumber);
    }

    public boolean isDigitalCarrySet() {
      if ((currentSR_ & DC_MASK) != 0) {
        return true;
      }
      else {
        return false;
      }
    }

    public int getW() {
      return currentWReg_;
    }

    public void setW(int value) {
      currentWReg_ = value;
    }

    /**
     * Stores value unmasked, unlike doSetWReg.
     */
    public void setW(int value, boolean updateZero) {
      currentWReg_ = value;
      if (updateZero) {
        setZero(value==0);
      }
    }

    public void setDigitalCarry(boolean carry) {
      Thread.dumpStack();
    }

    /**
     * Stores the raw difference, which a MemoryByte reads back masked (5 - 7 stores -2 and reads
     * 0xFE); C is set only for a strictly positive difference, so 5 - 5 sets Z and clears C.
     */
    public void subWFromRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)-currentWReg_;
      r.setValue(result, this, false);
      setZeroCarry(result==0, result > 0);
     }

    /**
     * W receives the difference masked to 8 bits; flags follow the same rules as the register
     * form.
     */
    public void subWFromRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)-currentWReg_;
      doSetWReg(result);
      setZeroCarry(result==0, result > 0);
     }

    /**
     * Subtracts one more when C is set, treating it as a borrow: 5 - 3 with C set gives 1.
     */
    public void subWFromRegisterWithBorrowStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false) - currentWReg_ - (isCarrySet() ? 1 : 0);
      r.setValue(result, this, false);
      setZeroCarry(result==0, result > 0);
    }

    public void subWFromRegisterWithBorrowStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false) - currentWReg_ - (isCarrySet() ? 1 : 0);
      doSetWReg(result);
      setZeroCarry(result==0, result > 0);
    }


    /**
     * Z uses the low byte and C marks a sum above 0xFF: 0xF0 + 0x20 = 0x110 sets C, clears Z, and
     * the register reads back 0x10.
     */
    public void addWToRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)+currentWReg_;
      r.setValue(result, this, false);
      setZeroCarry((result & 0xFF)==0, result > 0xFF);
    }

    public void addWToRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)+currentWReg_;
      doSetWReg(result);
      setZeroCarry((result & 0xFF)==0, result > 0xFF);
    }

    public void addWToRegisterWithCarryStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)+currentWReg_ + (isCarrySet() ? 1 : 0);
      r.setValue(result, this, false);
      setZeroCarry((result & 0xFF)==0, result > 0xFF);
    }

    /**
     * Every W update from an operation result goes through this mask, so W always holds 0..255
     * after it.
     */
    private final void doSetWReg(final int result) {
      currentWReg_ = result & 0xFF;
    }

    public void addWToRegisterWithCarryStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)+currentWReg_ + (isCarrySet() ? 1 : 0);
      doSetWReg(result);
      setZeroCarry((result & 0xFF)==0, result > 0xFF);
    }

    /**
     * Z is tested before masking, so 1 - 1 sets Z while 0 - 1 = -1 clears it and W becomes 0xFF.
     */
    public void decRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)-1);
      setZero(result == 0);
      doSetWReg(result);
    }


    public void decRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)-1);
      setZero(result == 0);
      r.setValue(result, this, false);
    }

    /**
     * Z is tested on the low byte, so 0xFF + 1 = 0x100 sets Z and W becomes 0.
     */
    public void incRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)+1);
      setZero((result & 0xFF) == 0);
      doSetWReg(result);
    }

     public void incRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)+1);
      setZero((result & 0xFF) == 0);
      r.setValue(result, this, false);
    }

    /**
     * On a zero result the extra PC increment skips the following instruction and adds one cycle.
     */
    public void decRegisterStoreWSkipIfZero(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)-1);
      final boolean isZero = result == 0;
      setZero(isZero);
      doSetWReg(result);
      if (isZero) { ++currentPC_; addExtraCycle();}
    }

    public void decRegisterStoreRegisterSkipIfZero(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)-1);
      final boolean isZero = result == 0;
      setZero(isZero);
      r.setValue(result, this, false);
      if (isZero) { ++currentPC_; addExtraCycle();}
    }

    public void incRegisterStoreWSkipIfZero(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false)+1);
      final boolean isZero = (result & 0xFF) == 0;
      setZero(isZero);
      doSetWReg(result);
      if (isZero) { ++currentPC_; addExtraCycle();}
    }

    public void incRegisterStoreRegisterSkipIfZero(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false) + 1);
      final boolean isZero = (result & 0xFF) == 0;
      setZero(isZero);
      r.setValue(result, this, false);
      if (isZero) { ++currentPC_; addExtraCycle();}
    }

    /**
     * XOR with 0xFF inverts the byte: 0x0F becomes 0xF0, and 0xFF gives 0 with Z set.
     */
    public void compRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (0xFF^r.getValue(this, false)) & 0xFF;
      setZero(result == 0);
      doSetWReg(result);
    }

    public void compRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (0xFF^r.getValue(this, false)) & 0xFF;
      setZero(result == 0);
      r.setValue(result, this, false);
    }

    public void swapRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = swapNibble(r.getValue(this, false));
      setZero(result == 0);
      doSetWReg(result);
    }

    public void swapRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = swapNibble(r.getValue(this, false));
      setZero(result == 0);
      r.setValue(result, this, false);
    }

    /**
     * Exchanges the two nibbles: 0x3C becomes 0xC3.
     */
    private static final int swapNibble(final int value) {
      return ((value & 0xF0) >> 4) | ((value & 0x0F) << 4);
    }

    /**
     * Rotates through carry: bit 0 goes to C and the old C goes to bit 7; 0x01 with C set gives
     * 0x80 and leaves C set.
     */
    private final int rotateRight(final int value) {
      final boolean nextCarry = (value & 0x01) != 0;
      final boolean oldCarry = isCarrySet();
      setCarry(nextCarry);
      final int result = (value) >> 1;
      return oldCarry ? result | BIT_7 : result;
    }

    /**
     * Rotates through carry: bit 7 goes to C and the old C goes to bit 0; 0x80 with C clear gives
     * 0x00 and sets C.
     */
    private final int rotateLeft(final int value) {
      final boolean nextCarry = (value & BIT_7) != 0;
      final boolean oldCarry = isCarrySet();
      setCarry(nextCarry);
      final int result = (value << 1) & 0xFF;
      return oldCarry ? result | 0x01 : result;
    }

    public void rotateLeftRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = rotateLeft(r.getValue(this, false));
      doSetWReg(result);
    }


    public void rotateLeftRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = rotateLeft(r.getValue(this, false));
      r.setValue(result, this, false);
    }

    public void rotateRightRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = rotateRight(r.getValue(this, false));
      doSetWReg(result);
    }

    public void rotateRightRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = rotateRight(r.getValue(this, false));
      r.setValue(result, this, false);
    }

    /**
     * OR, XOR and AND with W update only Z, tested on the unmasked result.
     */
    public void orRegisterWithWStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)|currentWReg_;
      setZero(result == 0);
      doSetWReg(result);
    }

    public void orRegisterWithWStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)|currentWReg_;
      setZero(result == 0);
      r.setValue(result, this, false);
    }

    public void xorRegisterWithWStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)^currentWReg_;
      setZero(result == 0);
      doSetWReg(result);
    }

    public void xorRegisterWithWStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)^currentWReg_;
      setZero(result == 0);
      r.setValue(result, this, false);
    }

    public void andRegisterWithWStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)&currentWReg_;
      setZero(result == 0);
      doSetWReg(result);
    }

    public void andRegisterWithWStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)&currentWReg_;
      setZero(result == 0);
      setCarry(result > 0xFF);
      r.setValue(result, this, false);
    }

    /**
     * C marks a sum above 0xFF; W gets the low byte, so 0x90 + 0x90 stores 0x20 and sets C.
     */
    public void addRegisterWithWStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)+currentWReg_;
      setZero(result == 0);
      setCarry(result > 0xFF);
      doSetWReg(result);
    }

    public void addRegisterWithWStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false)+currentWReg_;
      setZero(result == 0);
      setCarry(result > 0xFF);
      r.setValue(result, this, false);
    }

    public void moveRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false);
      setZero(result == 0);
      doSetWReg(result);
    }

    /**
     * Only Z is updated; the register keeps its value and no write reaches its slot.
     */
    public void moveRegisterStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false);
      setZero(result == 0);
    }

    /**
     * Only sets Z from W; registerAddress is not read.
     */
    public void moveWStoreW(int registerAddress) {
      final int result = currentWReg_;
      setZero(result == 0);
    }

    /**
     * Copies W into the register without touching any flag.
     */
    public void moveWStoreRegister(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = currentWReg_;
      r.setValue(result, this, false);
    }

    /**
     * bit is a bit number 0-7; for example bit 4 of 0x05 gives 0x15.
     */
    public void bitSet(int registerAddress, int bit) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = r.getValue(this, false) | (1<<bit);
      r.setValue(result, this, false);
    }

    public void bitClear(int registerAddress, int bit) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = (r.getValue(this, false) & ~(1<<bit)) & 0xFF;
      r.setValue(result, this, false);
    }

    /**
     * Skips the next instruction, at one extra cycle, when the tested bit is 0; bitTestSkipSet
     * does the same when it is 1.
     */
    public void bitTestSkipClear(int registerAddress, int bit) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int test = r.getValue(this, false) & (1<<bit);
      if (test == 0 ){
        ++currentPC_;
        addExtraCycle();
      }
    }

    public void bitTestSkipSet(int registerAddress, int bit) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int test = r.getValue(this, false) & (1<<bit);
      if (test != 0) {
        ++currentPC_;
         addExtraCycle();
      }
    }

    public void doNOP() {
    }

    /**
     * Pops the address that callAddress or doCallWOffset pushed, which already points past the
     * call.
     */
    public void doReturn() {
      popPCFromStack();
      addExtraCycle(); // two cycles seem like a lot for this
    }



    /**
     * W is loaded with k8 as given, without the 8-bit mask.
     */
    public void returnLiteralToW(int k8) {
      currentWReg_ = k8;
      popPCFromStack();
      addExtraCycle(); // two cycles seem like a lot for this
    }

    /**
     * Pushes the address of the next instruction, then forms the target from PCLATH bits 2-4
     * shifted left by 8, ORed with k12.
     */
    public void callAddress(int k12) {
      pushPCToStack();
      // Example: PCLATH 0x18 and k12 0x123 give (0x18 & 0x1C) << 8 = 0x1800, then 0x1800 | 0x123 =
      // 0x1923.
      currentPC_ = ((currentPCLATH_ & ((1 << 3) + (1 << 4) + (1 << 2))) << 8) | k12;
      addExtraCycle(); // two cycles seem like a lot for this
    }

    /**
     * Same target rule as callAddress, with nothing pushed.
     */
    public void gotoAddress(int k12) {
      addExtraCycle(); // goto takes 2 cycles
      currentPC_ = ((currentPCLATH_ & ((1 << 3) + (1 << 4) + (1 << 2))) << 8) | k12;
    }

    public void moveLiteralToW(int k8) {
      doSetWReg(k8);
    }

    /**
     * The offset is added to the address of the next instruction as given; for a backward branch
     * the caller must pass a negative int.
     */
    public void relativeBranch(int k8) {
      currentPC_ += k8;
      addExtraCycle();
    }

    /**
     * Stored unmasked; only callAddress, gotoAddress and doCallWOffset read it.
     */
    public void moveLiteralToPCLATH(int k8) {
      currentPCLATH_ = k8;
    }

    /**
     * Arithmetic shift right that keeps bit 7 and moves bit 0 into C: 0x81 gives 0xC0 with C set.
     */
    private final int asr(final int value) {
      final boolean nextCarry = (value & 0x01) != 0;
      setCarry(nextCarry);
       return (value >> 1) | (value & BIT_7);
    }

    /**
     * Logical shift right: 0x81 gives 0x40 with C set.
     */
    private final int lsr(final int value) {
      final boolean nextCarry = (value & 0x01) != 0;
      setCarry(nextCarry);
       return (value >> 1);
    }

    /**
     * Logical shift left masked to 8 bits: 0x81 gives 0x02 with C set.
     */
    private final int lsl(final int value) {
      final boolean nextCarry = (value & BIT_7) != 0;
      setCarry(nextCarry);
       return ((value << 1) & 0xFF);
    }

    /**
     * Only this shift form updates Z; the other shift and rotate forms leave Z as it is.
     */
    public void asrRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = asr(r.getValue(this, false));
      setZero(result == 0);
      doSetWReg(result);
    }

    public void asrRegisterStoreRegister(int registerAddress) {
     final RegisterI r = getRegisterAccess(registerAddress);
      final int result = asr(r.getValue(this, false));
      r.setValue(result, this, false);
    }

    public void lsrRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = lsr(r.getValue(this, false));
      doSetWReg(result);
    }

    public void lsrRegisterStoreRegister(int registerAddress) {
     final RegisterI r = getRegisterAccess(registerAddress);
      final int result = lsr(r.getValue(this, false));
      r.setValue(result, this, false);
    }






    public void lslRegisterStoreW(int registerAddress) {
      final RegisterI r = getRegisterAccess(registerAddress);
      final int result = lsl(r.getValue(this, false));
      doSetWReg(result);
    }

    public void lslRegisterStoreRegister(int registerAddress) {
     final RegisterI r = getRegisterAccess(registerAddress);
      final int result = lsl(r.getValue(this, false));
      r.setValue(result, this, false);
    }




    /**
     * The literal logic operations mask to 8 bits and update only Z.
     */
    public void iorLiteralWithW(int k8) {
      final int result = (currentWReg_ | k8) & 0xFF;
      setZero(result == 0);
      doSetWReg(result);
    }

    public void xorLiteralWithW(int k8) {
      final int result = (currentWReg_ ^ k8) & 0xFF;
      setZero(result == 0);
      doSetWReg(result);
    }

    public void andLiteralWithW(int k8) {
      final int result = (currentWReg_ & k8) & 0xFF;
      setZero(result == 0);
      doSetWReg(result);
    }

    /**
     * Computes W - k8: with W 3 and k8 5 the result is -2, so Z and C clear and W becomes 0xFE; C
     * is set only when W > k8.
     */
    public void subLiteralWithW(int k8) {
      final int result = currentWReg_ - k8;
      setZeroCarry(result == 0, result > 0);
      doSetWReg(result & 0xFF);
    }

    /**
     * Example: W 0xF0 plus 0x20 sets C, clears Z and leaves W 0x10.
     */
    public void addLiteralWithW(int k8) {
      final int result = currentWReg_ + k8;
      setZeroCarry((result & 0xFF) == 0, result > 0xFF);
      doSetWReg(result & 0xFF);
    }

    /**
     * Pops the return address and sets GIE in INTCON.
     */
    public void doReturnFromInteruppt() {
      popPCFromStack();
      currentIntCon_ |= GIE_BIT_MASK;
      Thread.dumpStack();
    }

    public void doClearWatchdog() {
    }

    /**
     * The target is PCLATH shifted left 8 ORed with W: PCLATH 0x02 and W 0x10 give 0x0210; the
     * return address is pushed first.
     */
    public void doCallWOffset() {
      pushPCToStack();
      final int address = (currentPCLATH_ << 8) | currentWReg_;
      currentPC_ = address;
      addExtraCycle(); // two cycles seem like a lot for this
    }

    public void doSleep() {
      Thread.dumpStack();
    }

    public void doReset() {
      Thread.dumpStack();
    }

    /**
     * Kept only in currentOption_; no data memory slot reads or writes it.
     */
    public void doLoadOptionRegWithW() {
	currentOption_ = currentWReg_;
    }

    /**
     * Increments the FSR first (0xFFFF wraps to 0), then reads that flat, unbanked address; the
     * read passes isIndirect true, so an FSR pointing at an INDF slot yields 0.
     */
    public void readIndirectToWPreInc(int indfNumber) {
      final int address = (currentFSR_[indfNumber] = (currentFSR_[indfNumber] +1)
                     & 0xFFFF);

      final int value = readTotalMemoryValue(address, true);
      doSetWReg(value);
    }

    public void readIndirectToWPreDec(int indfNumber) {
      final int address = (currentFSR_[indfNumber] =
                           (currentFSR_[indfNumber] - 1)
                     & 0xFFFF);

      final int value = readTotalMemoryValue(address, true);
      doSetWReg(value);
    }


    /**
     * Reads at the current FSR, then increments it; the PostDec form decrements it instead.
     */
    public void readIndirectToWPostInc(int indfNumber) {
      final int address = currentFSR_[indfNumber];

      final int value = readTotalMemoryValue(address, true);
      currentFSR_[indfNumber] = (currentFSR_[indfNumber] + 1) & 0xFFFF;
      doSetWReg(value);
    }

    public void readIndirectToWPostDec(int indfNumber) {
      final int address = currentFSR_[indfNumber];

      final int value = readTotalMemoryValue(address, true);
      currentFSR_[indfNumber] = (currentFSR_[indfNumber] - 1) & 0xFFFF;
      doSetWReg(value);
    }

    /**
     * Writes go through the same flat address and isIndirect rules as the indirect reads; this
     * form moves the FSR before the write.
     */
    public void writeWToIndirectPreInc(int indfNumber) {
      final int address = (currentFSR_[indfNumber] = (currentFSR_[indfNumber] + 1) & 0xFFFF);

      writeTotalMemoryValue(address, currentWReg_, true);
    }

    public void writeWToIndirectPreDec(int indfNumber) {
      final int address = (currentFSR_[indfNumber] = (currentFSR_[indfNumber] - 1) & 0xFFFF);

      writeTotalMemoryValue(address, currentWReg_, true);
    }

    /**
     * Writes at the current FSR, then moves it.
     */
    public void writeWToIndirectPostInc(int indfNumber) {
      final int address = (currentFSR_[indfNumber]);
      writeTotalMemoryValue(address, currentWReg_, true);
      currentFSR_[indfNumber] = (currentFSR_[indfNumber] + 1) & 0xFFFF;
    }

    public void writeWToIndirectPostDec(int indfNumber) {
      final int address = currentFSR_[indfNumber];
      writeTotalMemoryValue(address, currentWReg_, true);
      currentFSR_[indfNumber] = (currentFSR_[indfNumber] - 1) & 0xFFFF;
    }

    /**
     * k8 is added as given and the sum is masked to 16 bits, so a negative k8 moves the pointer
     * back.
     */
    public void addLitteralToFSRn(int indfNumber, int k8) {
      currentFSR_[indfNumber] = (currentFSR_[indfNumber] + k8) & 0xFFFF;
    }

    /**
     * Reads FSR plus regLow as a flat address; addresses at or past 4096 log a message and give 0.
     */
    public void readIndirectToW(int indfNumber, int regLow) {
      int address = currentFSR_[indfNumber];

      // Addition binds tighter than &, so the sum is masked: FSR 0xFFF0 plus 0x20 gives 0x0010.
      address = (address + regLow & 0xFFFF);
      final int value;
      if (address < workMemorySize_){
        value = workMemory_[address].getValue(this, true);
      }
      else {
        Debug.println("REading pc not implemented yet");
        value = 0;
      }
      doSetWReg(value);
    }

    /**
     * Flat access that ignores the BSR; reads at or past the array length return 0 after a log
     * line.
     */
    private final int readTotalMemoryValue(final int address, boolean indirectRead) {
      if (address < workMemorySize_)  {
        final RegisterI r = workMemory_[address];
        return r.getValue(this, indirectRead);
      }
      else {
        Debug.println("REading pc not implemented yet");
        return 0;
      }
    }

    /**
     * Writes at or past the array length are dropped with a log line.
     */
    private final void writeTotalMemoryValue(final int address, final int value, final boolean indirect) {
      if (address < workMemorySize_){
        final RegisterI r = workMemory_[address];
        r.setValue(value, this, indirect);
      }
      else {
        Debug.println("Writing pc not implemented yet");
      }
    }

    /**
     * Same address rule as readIndirectToW, with W written to the target.
     */
    public void writeWToindirect(int indfNumber, int regLow) {
      int address = currentFSR_[indfNumber];

      address = (address + regLow & 0xFFFF);
      writeTotalMemoryValue(address, currentWReg_, true);
    }


    /**
     * Adds W to the address of the next instruction and wraps once past the end: with 2048 words,
     * PC 2040 and W 20 give 2060, which becomes 12.
     */
    public void doBranchWOffset() {
      final int wReg = currentWReg_;
      int newPC = currentPC_ + wReg;
      if (newPC >= programMemory_.length) {
        newPC -= programMemory_.length;
      }
      currentPC_ = newPC;
    }


    public void doClearWatchDog() {
      Thread.dumpStack();
    }

    /**
     * Same effect as setBank and as writing the BSR slot.
     */
    public void setBankNumber(int bankNumber) {
      doSetBSR(bankNumber);
    }

    public void setTrisToW(int portNumber) {
      Thread.dumpStack();
    }

    /**
     * Return stack used by pushPCToStack and popPCFromStack; stackPointer_ is the next free index.
     */
    private final int[] stack_ = new int[STACK_SIZE];
    private int stackPointer_ = 0;
    private static final int STACK_SIZE = 16;
  }

  /**
   * Logs 255 with bit 4 cleared (239) and 5 with bit 4 set (21), the same mask steps bitClear and
   * bitSet use.
   */
  public static final void main(String[] args) {
    final int value = 255;
    final int value2 = 5;
    final int bit = 4;
    final int resultClear = (value) & ~(1 << bit);
    final int resultSet = value2 | (1 << bit);
    Debug.println("Test 1:", resultClear);
    Debug.println("Test 2:", resultSet);
  }
}
