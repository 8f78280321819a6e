/*
 * Declares one callback for each 6502 addressing mode. A disassembler hands each decoded mnemonic
 * and its operand to one of these methods, and the implementation decides how to format and store
 * the text.
 */
package emu.general;

/**
 * General output interface for output microprocessor code.
 */
public interface OpCodeOutput {
   public void outputPreIndirectX(String opCode, int zeroPage);
   public void outputPostIndirectY(String opCode, int zeroPage);
   
   public void outputAbsolute(String opCode, int address);
   public void outputAbsoluteX(String opCode, int address);
   public void outputAbsoluteY(String opCode, int address);
   
   /**
    * The offset is passed through unchanged. The shown implementations add it to their stored
    * address to print the branch target.
    */
   public void outputRelative(String opCode, int offset);
   
   public void outputImmediate(String opCode, int value);
   
   public void outputZeroPage(String opCode, int address);
   public void outputZeroPageX(String opCode, int address);
   public void outputZeroPageY(String opCode, int address);
   
   public void outputAbsoluteIndirect(String opCode, int address);
   public void outputImplied(String opCode);
   
   public void setStopLogging();
}
