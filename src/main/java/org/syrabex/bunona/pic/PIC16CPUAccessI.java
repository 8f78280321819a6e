/*
 * Declares the operations that a PIC16-style opcode object calls on the processor model through
 * PIC16OpCodeI.execute. These cover status-register and flag access, file registers and the W
 * register, bank selection and program-counter moves. There is also one method per instruction
 * variant for arithmetic, logic, rotate, bit, literal, indirect and control operations. Only
 * signatures are given, so the meaning of each int operand is fixed by the implementing class.
 */
package org.syrabex.bunona.pic;

public interface PIC16CPUAccessI
{

    public int getSR();
    public void setSR(int newValue);
    public boolean isStatusSet(int statusBit);
	public int getRegister(int register);
    public void setRegister(int register, int value);
    /**
     * setRegister and setW each have an overload with an extra boolean, and an implementation must
     * supply both forms of each.
     */
    public void setRegister(int register, int value, boolean updateStatus);
    public void subtractFromRegister(int register, int value);
    public void subtractFromRegisterWithCarry(int register, int value);
    public void addToRegister(int register, int value);
    public void addToRegisterWithCarry(int register, int value);
    public void andRegister(int register, int value);
    public void orRegister(int register, int value);
    /**
     * setBank and setBankNumber are separate methods with the same int parameter, so an
     * implementation must define both.
     */
    public void setBank(int bank);

    public int getPC();
    public void setPC(int newPC);

    /**
     * Unlike the AVR access interface, there is a digital-carry flag in place of half-carry and no
     * T or S accessors.
     */
    public boolean isCarrySet();
    public boolean isDigitalCarrySet();
    public boolean isOverflowSet();
    public boolean isNegativeSet();
    public boolean isZeroSet();
    public boolean isIntSet();
    
    public int getW();
    public void setW(int value);
    public void setW(int value, boolean updateL);

    public void setCarry(boolean v);
    public void setDigitalCarry(boolean v);
    public void setOverflow(boolean v);
    public void setNegative(boolean v);
    public void setZero(boolean v);

    public void adjustPC(int offset);
    public void setStatusBit(int statusBit);
    public void clearStatusBit(int statusBit);
    /**
     * Most register operations come in StoreW and StoreRegister pairs that take only the register
     * number, so the method chosen, not an argument, selects the destination.
     */
    public void subWFromRegisterStoreRegister(int register);
    public void subWFromRegisterStoreW(int register);
    public void subWFromRegisterWithBorrowStoreRegister(int register);
    public void subWFromRegisterWithBorrowStoreW(int register);
    public void addWToRegisterStoreRegister(int register);
    public void addWToRegisterStoreW(int register);
    public void addWToRegisterWithCarryStoreRegister(int register);
    public void addWToRegisterWithCarryStoreW(int register);
    public void decRegisterStoreW(int register);
    public void decRegisterStoreRegister(int register);
    public void incRegisterStoreW(int register);
    public void incRegisterStoreRegister(int register);
    public void decRegisterStoreWSkipIfZero(int register);
    public void decRegisterStoreRegisterSkipIfZero(int register);
    public void incRegisterStoreWSkipIfZero(int register);
    public void incRegisterStoreRegisterSkipIfZero(int register);
    public void compRegisterStoreW(int register);
    public void compRegisterStoreRegister(int register);
    public void swapRegisterStoreW(int register);
    public void swapRegisterStoreRegister(int register);
    public void rotateLeftRegisterStoreW(int register);
    public void rotateLeftRegisterStoreRegister(int register);
    public void rotateRightRegisterStoreW(int register);
    public void rotateRightRegisterStoreRegister(int register);
    public void orRegisterWithWStoreW(int register);
    public void orRegisterWithWStoreRegister(int register);
    public void xorRegisterWithWStoreW(int register);
    public void xorRegisterWithWStoreRegister(int register);
    public void andRegisterWithWStoreW(int register);
    public void andRegisterWithWStoreRegister(int register);
    public void addRegisterWithWStoreW(int register);
    public void addRegisterWithWStoreRegister(int register);
    public void moveRegisterStoreW(int register);
    public void moveRegisterStoreRegister(int register);
    public void moveWStoreW(int register);
    public void moveWStoreRegister(int register);
    /**
     * Bit operations take the register and the bit number as two separate ints.
     */
    public void bitSet(int register, int bit);
    public void bitClear(int register, int bit);
    public void bitTestSkipClear(int register, int bit);
    public void bitTestSkipSet(int register, int bit);
    
    public void doNOP();
    public void doReturn();
    public void callAddress(int address);
    public void gotoAddress(int address);
    public void moveLiteralToW(int literal);
    public void relativeBranch(int offset);
    
    public void returnLiteralToW(int literal);
    public void moveLiteralToPCLATH(int value);
    public void asrRegisterStoreW(int register);
    public void asrRegisterStoreRegister(int register);
    public void lsrRegisterStoreW(int register);
    public void lsrRegisterStoreRegister(int register);
    public void lslRegisterStoreW(int register);
    public void lslRegisterStoreRegister(int register);
    
    public void iorLiteralWithW(int literal);
    public void xorLiteralWithW(int literal);
    public void andLiteralWithW(int literal);
    public void subLiteralWithW(int literal);
    public void addLiteralWithW(int literal);
    
    public void doReturnFromInteruppt();
    public void doClearWatchdog();
    
    public void doCallWOffset();
    public void doSleep();
    public void doReset();
    public void doLoadOptionRegWithW();
    
    /**
     * The pre- and post-increment and decrement variants take only the fsr number; readIndirectToW
     * and writeWToindirect add an offset.
     */
    public void readIndirectToWPreInc(int fsr);
    public void readIndirectToWPreDec(int fsr);
    public void readIndirectToWPostInc(int fsr);
    public void readIndirectToWPostDec(int fsr);
    public void writeWToIndirectPreInc(int fsr);
    public void writeWToIndirectPreDec(int fsr);
    public void writeWToIndirectPostInc(int fsr);
    public void writeWToIndirectPostDec(int fsr);
    public void addLitteralToFSRn(int fsr, int literal);
    public void readIndirectToW(int fsr, int offset);
    public void writeWToindirect(int fsr, int offset);
    public void doBranchWOffset();
    /**
     * This name differs from doClearWatchdog only in letter case. Java treats them as two distinct
     * methods, so an implementation must provide both.
     */
    public void doClearWatchDog();
    
	public void setBankNumber(int bank);
	public void setTrisToW(int device);
}
