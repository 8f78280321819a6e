/*
 * Writes one disassembly line per instruction to a PrintWriter. Each line holds the stored address
 * as four hex digits, two spaces, the mnemonic, a space, then the operand in the notation for its
 * addressing mode. The caller must call setAddress before each output call, because every line is
 * prefixed with whatever address was last set. A stop-logging flag can be set through the
 * interface and read or cleared by the caller, but nothing in this class consults it when writing.
 */
package emu.general;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Simple PrintWriter wrapper for outputing op code disassembly
 */
public class SimpleOpCodeOutput implements OpCodeOutput {
   private final PrintWriter output_;   
   /**
    * Used both as the line prefix and as the base for relative branch targets. No output method
    * advances it.
    */
   private int address_;
   private boolean isStopLogging_;

   public SimpleOpCodeOutput(PrintWriter output) {
      output_ = output;
   }

   public SimpleOpCodeOutput(PrintStream output) {
      // Autoflush is enabled, so each println reaches the underlying stream immediately.
      this(new PrintWriter(output, true));
   }

   public void setAddress(int address) {
      address_ = address;
   }

   private final void outputCurrentAddress() {
      output16(address_);
      output_.print("  ");
   }

   private final void output16(int value) {
      OutputUtils.dumpHEX16(value, output_);
   }

   private final void output8(int value) {
      OutputUtils.dumpHEX8(value, output_);
   }

   private final void newLine() {
      output_.println();
   }

   private final void outputString(String s) {
      output_.print(s);
   }

   private final void space() {
      output_.print(' ');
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
      // Zero-page operands print as two hex digits and absolute ones as four, so the text
      // distinguishes "LDA (20,X)" from an absolute "LDA 2000".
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
      // The target is the stored address plus the raw offset. For example, address 0x1000 with
      // offset 0x10 prints "1010  (10)". The offset is added exactly as given, so the caller
      // decides whether it is signed and what base address applies.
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
      isStopLogging_ = true;
   }
   
   public void resetStopLogging() {
      isStopLogging_ = false;
   }
   
   public boolean isStopLogging() {
      return isStopLogging_;
   }
}
