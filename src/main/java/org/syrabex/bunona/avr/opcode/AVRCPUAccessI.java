/*
 * Everything an opcode's execute needs from the simulated AVR core: status flags, general
 * registers 0 to 31, the program counter, SRAM and program memory, and I/O ports. The opcodes mask
 * byte values to 0xff before writing them, and they build 16-bit values such as Z (r31:r30) and
 * the stack pointer (I/O 0x3d and 0x3e) from two byte reads.
 */
package org.syrabex.bunona.avr.opcode;

public interface AVRCPUAccessI {
	public int getSR();
	public void setSR(final int sr);
	/**
	 * statusBit is a bit index into SR, 0 to 7; the opcodes use 6 for T, and branches take it from
	 * the low three opcode bits.
	 */
	public boolean isStatusSet(final int statusBit);

	public boolean isCarrySet();
	public boolean isHalfCarrySet();
	public boolean isOverflowSet();
	public boolean isNegativeSet();
	public boolean isTSet();
	public boolean isSSet();
	public boolean isZeroSet();
	public boolean isIntSet();

	public int getRegister(final int register);
	public void setRegister(final int register, final int value);
	/**
	 * These calls are expected to set the flags themselves: CP, CPC and CPI call a subtraction and
	 * then restore the register, so that only the flags remain.
	 */
	public void subtractFromRegister(final int register, final int valueToSubtract);
	public void subtractFromRegisterWithCarry(final int register, final int value);
	public void addToRegister(final int register, final int value);
	public void addToRegisterWithCarry(final int register, final int value);
	public void andRegister(final int register, final int value);
	public void orRegister(final int register, final int value);

	public int getPC();
	public void setPC(final int pc);

	public int readSRAMByte(final int location);
	/**
	 * A byte of program memory by byte address, as LPM reads it: the low byte of a word first.
	 */
	public int readProgramByte(final int location);
	public void setSRAMByte(final int location, final int value);

	public int readIO(final int port);
	public void setIO(final int port, final int value);

	public void setCarry(final boolean carry);
	public void setHalfCarry(final boolean halfCarry);
	public void setOverflow(final boolean overflow);
	public void setNegative(final boolean negative);
	public void setT(final boolean t);
	public void setS(final boolean s);
	public void setZero(final boolean zero);
	public void setInt(final boolean t);
	
	
	/**
	 * A word offset added to the PC, which callers treat as already past the current opcode. It is
	 * signed -2048 to 2047 for relative jumps and calls, -64 to 63 for branches, and 1 for CPSE's
	 * skip.
	 */
	public void adjustPC(final int relativeAdditionWithSpillover);
	public void setStatusBit(final int statusBit);
	public void clearStatusBit(final int statusBit);
	
	
}
