/*
 * Builds the same disassembly text as the PrintWriter variant but appends it to a
 * SimpleStringBuffer, so the caller can collect lines and read them back with toString. Each call
 * writes the address last passed to setAddress, the mnemonic and the mode-specific operand, then a
 * newline. resetBuffer clears the accumulated text for reuse. A stop-logging request only prints a
 * debug message and a stack trace; no flag is stored.
 */
package emu.general;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Simple StringBuffer wrapper for outputting OP Code
 */
public class StringBufferOpCodeOutput implements OpCodeOutput {
   private final SimpleStringBuffer buffer_;   
   private int address_;

   /**
    * The buffer is kept by reference, so text appended to it elsewhere interleaves with the
    * disassembly lines.
    */
   public StringBufferOpCodeOutput(SimpleStringBuffer buffer) {
      buffer_ = buffer;
   }

   public StringBufferOpCodeOutput() {
      this(new SimpleStringBuffer());
   }
   
   @Override
   public String toString() {
      return buffer_.toString();
   }

   /**
    * Without clearing between uses, toString returns every line written since construction.
    */
   public void resetBuffer() {
      buffer_.clear();
   }
   
   /**
    * This must be set before each output call, because the methods read it but never advance it.
    */
   public void setAddress(int address) {
      address_ = address;
   }

   private final void outputCurrentAddress() {
      output16(address_);
      buffer_.append("  ");
   }

   private final void output16(int value) {
      buffer_.appendHEXString16(value);
   }

   private final void output8(int value) {
      buffer_.appendHEXString8(value);
   }

   private final void newLine() {
      buffer_.newline();
   }

   private final void outputString(String s) {
      buffer_.append(s);
   }

   private final void space() {
      buffer_.space();
   }

   private final void outputInitial(String opcode) {
      outputCurrentAddress();
      outputString(opcode);
      space();
   }

   @Override
   public void outputPreIndirectX(String opCode, int zeroPage) {
      outputInitial(opCode);
      outputString("(");
      output8(zeroPage);
      outputString(",X)");
      newLine();
   }

   @Override
   public void outputPostIndirectY(String opCode, int zeroPage) {
      outputInitial(opCode);
      outputString("(");
      output8(zeroPage);
      outputString("),Y");
      newLine();
   }

   @Override
   public void outputAbsolute(String opCode, int address) {
      outputInitial(opCode);
      output16(address);
      newLine();
   }

   @Override
   public void outputAbsoluteX(String opCode, int address) {
      outputInitial(opCode);
      output16(address);
      outputString(",X");
      newLine();
   }

   @Override
   public void outputAbsoluteY(String opCode, int address) {
      outputInitial(opCode);
      output16(address);
      outputString(",Y");
      newLine();
   }

   @Override
   public void outputZeroPageX(String opCode, int address) {
      outputInitial(opCode);
      output8(address);
      outputString(",X");
      newLine();
   }

   @Override
   public void outputZeroPageY(String opCode, int address) {
      outputInitial(opCode);
      output8(address);
      outputString(",Y");
      newLine();
   }

   @Override
   public void outputRelative(String opCode, int offset) {
      outputInitial(opCode);
      // Relative targets are computed from the stored address. For example, address 0xC000 with
      // offset 0x05 reads "C005  (05)", followed by a newline.
      output16(offset + address_);
      outputString("  (");
      output8(offset);
      outputString(")");
      newLine();
   }

   @Override
   public void outputImmediate(String opCode, int value) {
      outputInitial(opCode);
      outputString("#");
      output8(value);
      newLine();
   }

   @Override
   public void outputZeroPage(String opCode, int address) {
      outputInitial(opCode);
      output8(address);
      newLine();
   }

   @Override
   public void outputAbsoluteIndirect(String opCode, int address) {
      outputInitial(opCode);
      outputString("(");
      output16(address);
      outputString(")");
      newLine();
   }

   @Override
   public void outputImplied(String opCode) {
      outputInitial(opCode);
      newLine();
   }
   
   @Override
   public void setStopLogging() {
      // No state changes here, so output carries on; the stack trace shows which caller asked to
      // stop.
      Debug.println("Debug requested to stop outputing");
      Thread.dumpStack();
   }
}
