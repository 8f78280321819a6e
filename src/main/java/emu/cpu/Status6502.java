/*
 * Holds the 6502 status flags as separate booleans and implements the four flag-access interfaces,
 * so Register arithmetic can update them directly. The flags are packed into a status byte and
 * back, and can be rendered as an eight-letter code.
 */
package emu.cpu;

public class Status6502 implements OverflowFlagAccess, CarryFlagAccess, SignFlagAccess, ZeroFlagAccess {
  private boolean overflow_ = false;
  private boolean carry_ = false;
  private boolean sign_ = false;
  private boolean zero_ = false;
  private boolean decimal_ = false;
  private boolean interrupt_ = false;
  
  private boolean break_ = false;
  
  @Override
  public boolean isOverflow() {
    return overflow_;
  }

  @Override
  public void setOverflow(boolean v) {
    overflow_ = v;
  }

  @Override
  public boolean isCarry() {
    return carry_;
  }

  @Override
  public void setCarry(boolean c) {
    carry_ = c;
  }

  @Override
  public boolean isSign() {
    return sign_;
  }

  @Override
  public void setSign(boolean s) {
    sign_ = s;
  }

  @Override
  public boolean isZero() {
    return zero_;
  }

  @Override
  public void setZero(boolean z) {
    zero_ = z;
  }

  public boolean isDecimal() {
    return decimal_;
  }

  public void setDecimal(boolean d) {
    decimal_ = d;
  }

  public boolean isInterrupt() {
    return interrupt_;
  }

  public void setInterrupt(boolean i) {
    interrupt_ = i;
  }
  
  public void updateZeroAndSign(int value) {
    zero_ = (value==0);
    sign_ = (value > 0x7F);
  }
  
  /**
   * Bits 0x10 and 0x20 of the byte are ignored and break_ is always cleared.
   */
  public void setStatusRegisterValue(int value) {
    carry_     = (value &  0x01) != 0;
    zero_      = (value &  0x02) != 0;
    interrupt_ = (value &  0x04) != 0;
    decimal_   = (value &  0x08) != 0;
    overflow_ =  (value &  0x40) != 0;
    sign_     = (value &   0x80) != 0;
    break_ = false;
  }
  
  /**
   * Letters run from bit 7 on the left to bit 0 on the right, upper case when set, so only carry
   * and zero set gives "so-bdiZC".
   */
  public String getStatusRegisterCode() {
    char c[] = new char[8];
    c[7] = carry_ ? 'C' : 'c';
    c[6] = zero_ ? 'Z' : 'z';
    c[5] = interrupt_ ? 'I' : 'i';
    c[4] = decimal_ ? 'D' : 'd';
    c[3] = break_ ? 'B' : 'b';
    c[2] = '-';
    c[1] = overflow_ ? 'O' : 'o';
    c[0] = sign_ ? 'S' : 's';
    return new String(c);
  }
  
  /**
   * The break bit comes from isBreak, not break_, and 0x20 is always set, so with every flag clear
   * the result is 0x20.
   */
  public int getStatusRegisterValue(boolean isBreak) {
    int value = 0;
    if (carry_) value |=  0x01;
    if (zero_) value |=  0x02;
    if (interrupt_) value |=  0x04;
    if (decimal_) value |=  0x08;
    if (isBreak) value |=  0x10;
    value |= 0x20; // Always set
    if (overflow_) value |=  0x40;
    if (sign_) value |=   0x80;
    return value;
  }

  
}
