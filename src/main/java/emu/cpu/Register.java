/*
 * Models one CPU register as a plain int that the caller treats as an 8-bit or a 16-bit value. The
 * 8-bit logic and shift operations pass the value and the flag accessors to Operations and store
 * what it returns, while add and subtract with carry are worked out here in binary or decimal
 * form. Flags are never held here; they are written through the flag-access arguments, which
 * Status6502 implements.
 */
package emu.cpu;

import emu.general.GeneralUtils;

public class Register {
  private int value_;

  /**
   * Entry n has only bit n set, so setBit and testBit index it by bit number 0 to 15; a larger
   * number throws ArrayIndexOutOfBoundsException.
   */
  private final int[] BIT_SET_TEST_MASKS = new int[] {
      0x00001,
      0x00002, 0x00004, 0x00008, 0x00010, 0x00020, 0x00040, 0x00080,
      0x00100, 0x00200, 0x00400, 0x00800, 0x01000, 0x02000, 0x04000, 0x08000,
  };

  /**
   * Entry n is the 16-bit complement of bit n, so clearBit also drops any bits above 15.
   */
  private final int[] BYTE_BIT_CLEAR_MASKS = new int[] {
      0xFFFE,
      0xFFFD, 0xFFFB, 0xFFF7, 0xFFEF, 0xFFDF, 0xFFBF, 0xFF7F, 
      0xFEFF, 0xFDFF, 0xFBFF, 0xF7FF, 0xEFFF, 0xDFFF, 0xBFFF, 0x7FFF,
  };
  
  private final boolean isByteSize_;
  
  public Register(boolean isByteSize) {
    isByteSize_ = isByteSize;
  }
  
  public void setValue(int value) {
    // An out-of-range value is only reported on standard output; it is still stored below.
    if (value < 0 || (isByteSize_ && value>255)) {
      System.out.println("ERRORRRR:"+value);
    }
    value_ = value;
  }
  
  /**
   * No range check is made; sign follows bit 7 and zero follows 0, so 0x80 sets sign and clears
   * zero.
   */
  public void setValue8Bit(int value, SignFlagAccess sign, ZeroFlagAccess zero) {
    value_ = value;
    sign.setSign(value > 0x7F);
    zero.setZero(value == 0);
  }
  
  public void setBit(int bit) {
    value_ |= BIT_SET_TEST_MASKS[bit];
  }

  public boolean testBit(int bit) {
    if ((value_ & BIT_SET_TEST_MASKS[bit]) != 0) {
      return true;
    }
    return false;
  }
  
  public void clearBit(int bit) {
    value_ &= BYTE_BIT_CLEAR_MASKS[bit];
  }
  
  public int getValue() {
    return value_;
  }
  
  public void increment16Bit() {
    value_++;
    if (value_ >= 65536) {
      value_ = 0;
    }
  }

  public void and8Bit(int operand, SignFlagAccess sign, ZeroFlagAccess zero) {
    value_ = Operations.and8BitLibrary(value_, operand, sign, zero);
  }
  
  public void asl8Bit(SignFlagAccess sign, ZeroFlagAccess zero, CarryFlagAccess carry) {
    value_ = Operations.asl8BitLibrary(value_, sign, zero, carry);
  }

  public void rol8Bit(SignFlagAccess sign, ZeroFlagAccess zero, CarryFlagAccess carry) {
    value_ = Operations.rol8BitLibrary(value_, sign, zero, carry);
  }

  public void lsr8Bit(SignFlagAccess sign, ZeroFlagAccess zero, CarryFlagAccess carry) {
    value_ = Operations.lsr8BitLibrary(value_, sign, zero, carry);
  }

  public void ror8Bit(SignFlagAccess sign, ZeroFlagAccess zero, CarryFlagAccess carry) {
    value_ = Operations.ror8BitLibrary(value_, sign, zero, carry);
  }
  
  public void or8Bit(int operand, SignFlagAccess sign, ZeroFlagAccess zero) {
    value_ = Operations.or8BitLibrary(value_, operand, sign, zero);
  }

  public void xor8Bit(int operand, SignFlagAccess sign, ZeroFlagAccess zero) {
    value_ = Operations.xor8BitLibrary(value_, operand, sign, zero);
  }
  
  /**
   * The loops fold any sum back into 0 to 0xFFFF, so 0xFFFF + 2 becomes 1 and 0 + (-1) becomes
   * 0xFFFF.
   */
  public void add16Bit(int additive) {
    int newValue = value_ + additive;
    while (newValue<0) {
      newValue+=0x10000;
    }
    while (newValue>0xFFFF) {
      newValue-=0x10000;
    }
    value_ = newValue;
  }
  
  public int getUpperByte() {
    return value_ >> 8;
  }

  public int getLowerByte() {
    return value_ & 0xFF;
  }
  
  public int getLowerNibble() {
    return (value_ & 0xF);
  }
  
  public int getUpperNibble() {
    return (value_ >> 4) & 0xF;
  }
  
  /**
   * The binary path also reads both operands as signed bytes for overflow, so 0x7F + 0x01 gives
   * signed 128, outside -128 to 127, and sets overflow.
   */
  public void addWithCarry8Bit(int additive, SignFlagAccess sign, OverflowFlagAccess overflow, ZeroFlagAccess zero, CarryFlagAccess carryFlag, boolean isDecimal) {
    int carry = carryFlag.isCarry() ? 1 : 0;
    int newValue = value_ + additive + carry;
    
    // Each nibble is one BCD digit: 0x19 + 0x05 with carry clear gives low 9+5=14, kept as 4 with
    // one into the high digit, so 0x24 with carry clear.
    if (isDecimal) {
      // Ripple add
      overflow.setOverflow(true);
      int valueDigitHigh = value_ >> 4;
      int valueDigitLow = value_ & 0xF;
      int additiveDigitHigh = additive >> 4;
      int additiveDigitLow = additive & 0xF;
      
      int resultLow = valueDigitLow + additiveDigitLow + carry;
      int resultHigh = valueDigitHigh + additiveDigitHigh;
      
      if (resultLow >= 10) {
        resultLow-=10;
        resultHigh+=1;
      }
      if (resultHigh >= 10) {
        carryFlag.setCarry(true);
        resultHigh -= 10;
      } else {
        carryFlag.setCarry(false);
      }
      
      sign.setSign(resultHigh > 9);
      
      value_ = (resultLow & 0xF) | ((resultHigh & 0xF) << 4);
    } else {
      int signedValue = GeneralUtils.toSignedByte(value_);
      int signedAdditive = GeneralUtils.toSignedByte(additive);
      int signedResult = signedValue + signedAdditive + carry;
      
      // A sum above 0xFF is brought back into one byte and sets carry, so 0xFF + 0x01 is stored as
      // 0 with carry set.
      if (newValue > 0xFF) {
        newValue -= 0x100;
        carryFlag.setCarry(true);
      } else {
        carryFlag.setCarry(false);
      }
      zero.setZero(newValue == 0);
      sign.setSign(newValue >= 0x80);
      overflow.setOverflow(signedResult < -128 || signedResult > 127);
      value_ = newValue;
    }
    // Zero comes from newValue, the binary result, in both modes.
    zero.setZero(newValue == 0);
  }


  /**
   * Carry means no borrow, so a clear carry subtracts one more; 0x00 - 0x01 with carry set gives
   * -1, wrapped to 0xFF with carry cleared.
   */
  public void subtractWithBorrow8Bit(int subtract, SignFlagAccess sign, OverflowFlagAccess overflow, ZeroFlagAccess zero, CarryFlagAccess carry, boolean isDecimal) {
    int borrow = carry.isCarry() ? 0 : 1;
    int newValue = value_ - subtract - borrow;
    
    // Digits borrow in turn: 0x20 - 0x05 with carry set gives low -5, adjusted to 5 with a borrow,
    // so high 2-0-1 = 1 and the result is 0x15 with carry set.
    if (isDecimal) {
      // Ripple borrow
      overflow.setOverflow(true);
      int valueDigitHigh = value_ >> 4;
      int valueDigitLow = value_ & 0xF;
      int subtractDigitHigh = subtract >> 4;
      int subtractDigitLow = subtract & 0xF;
      
      int resultLow = valueDigitLow - subtractDigitLow - borrow;
      int resultHigh = valueDigitHigh - subtractDigitHigh;
      
      if (resultLow < 0) {
        resultLow+=10;
        resultHigh-=1;
      }
      if (resultHigh < 0) {
        carry.setCarry(false);
        resultHigh += 10;
      } else {
        carry.setCarry(true);
      }
      
      sign.setSign(resultHigh > 9);
      
      value_ = (resultLow & 0xF) | ((resultHigh & 0xF) << 4);
    } else {
      int signedValue = GeneralUtils.toSignedByte(value_);
      int signedSubtract = GeneralUtils.toSignedByte(subtract);
      int signedResult = signedValue - signedSubtract - borrow;
      
      if (newValue < 0) {
        newValue += 0x100;
        carry.setCarry(false);
      } else {
        carry.setCarry(true);
      }
      
      overflow.setOverflow(signedResult < -128 || signedResult > 127);

      sign.setSign(newValue >= 0x80);
      value_ = newValue;
    }
    
    zero.setZero(newValue == 0);
    
  }
  
  /**
   * 44 is 0x2C, so bits 0, 1 and 8 test false; setting bit 8 gives 300 with upper byte 1, clearing
   * it returns 44, and clearing bit 2 gives 40.
   */
  public final static void main(String args[]) {
    Register r = new Register(false);
    r.setValue(44);
    
    System.out.println("Lower byte:"+r.getLowerByte());
    System.out.println("Upper byte:"+r.getUpperByte());
    
    System.out.println("Test bit 0:"+r.testBit(0));
    System.out.println("Test bit 1:"+r.testBit(1));
    System.out.println("Test bit 8:"+r.testBit(8));
    
    r.setBit(8);
    System.out.println("Upper byte:"+r.getUpperByte());
    System.out.println("Value:"+r.getValue());
    
    System.out.println("Test bit 8:"+r.testBit(8));
    r.clearBit(8);
    System.out.println("Upper byte:"+r.getUpperByte());
    System.out.println("Value:"+r.getValue());

    System.out.println("Test bit 8:"+r.testBit(8));
    r.clearBit(2);
    System.out.println("Upper byte:"+r.getUpperByte());
    System.out.println("Value:"+r.getValue());
    System.out.println("Test bit 8:"+r.testBit(8));
  }
}
