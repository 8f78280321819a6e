package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

// Nested token implementations, one per symbol, each recording a line and
// character position and answering the token type and value queries.
public final class ZenrorenTable implements org.syrabex.zenroren.taltavex.lexi.tokens.ZenrorenUser  {

/**
 * Token for the at sign. Once built it cannot change, because both position fields are final and
 * no method assigns them. An instance can therefore be kept or shared after lexing.
 */
public final static class AT_SYMBOLTokenImpl implements ZenrorenToken {
    
  /**
   * Read back by getLineNumber, getCharacterNumber and toString, and set only in the constructor.
   */
  private final int lineNumber_;
  private final int characterNumber_;

  
  /**
   * Stores the position as given, with no range check. Zero or negative values pass through
   * unchanged to the getters and to toString.
   */
  public AT_SYMBOLTokenImpl(int lineNumber, int characterNumber){

    lineNumber_ = lineNumber;
    characterNumber_ = characterNumber;
  }

  /**
   * This token carries no value of its own. The boolean, double, int and long getters answer a
   * fixed false or zero, which cannot be told apart from a real zero literal, so callers should
   * test the token type before reading a value.
   */
  @Override
  public final boolean getBooleanValue(){
    return false;
  }
  
  @Override
  public  final double getDoubleValue(){
    return 0.0;
  }
  

  @Override
  public  final int getIntValue(){
    return 0;
  }

  /**
   * The int literal 0 widens to 0L, so this agrees with getIntValue.
   */
  @Override
  public final long getLongValue(){
    return 0;
  }
  
  /**
   * The string value is the symbol text itself, one character long.
   */
  @Override
  public final String getStringValue(){
    return "@";
  }
  
  @Override
  public final String toString(){
    
    // Example: a token at line 3, character 7 prints as "AT_SYMBOL line 3  7". There are two
    // spaces before the character number, and that number has no label of its own.
    String str = "AT_SYMBOL" + " line " + lineNumber_ + "  " + characterNumber_;
    return str;
  }
  
  @Override
  public final int getLineNumber(){
    return lineNumber_;
  }
  

  /**
   * Answers null rather than an empty array, so a caller that iterates the elements must test for
   * null first.
   */
  @Override
  public final BaseToken[] getArrayElements(){
    return null;
  }
  

  @Override
  public final int getCharacterNumber(){
    return characterNumber_;
  }

  /**
   * This is the only type query in this class that answers true, so an AT_SYMBOL token passes
   * exactly one type test.
   */
  @Override
  public final boolean isAT_SYMBOL() {
    return true;
  }
  /**
   * Every remaining type query answers false. A query added to ZenrorenToken needs a matching
   * method here too, or this class stops compiling.
   */
  @Override
  public final boolean isAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isADJUST_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAMPERSAND_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isASSIGNMENT() {
    return false;
  }
  @Override
  public final boolean isBOOLEAN() {
    return false;
  }
  @Override
  public final boolean isBORROW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBREAK_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCHAR() {
    return false;
  }
  @Override
  public final boolean isCOLON() {
    return false;
  }
  @Override
  public final boolean isCOLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCOMMA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCPU_6502_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_AVR5_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_PIC16_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDEFINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDESIGN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDO_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDOLLAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOT_BYTE() {
    return false;
  }
  @Override
  public final boolean isDOT_DATA() {
    return false;
  }
  @Override
  public final boolean isDOT_INT() {
    return false;
  }
  @Override
  public final boolean isDOT_SHORT() {
    return false;
  }
  @Override
  public final boolean isDOUBLE() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_MINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_PLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isELSE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isEXCLAMATION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isEXTERN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFOR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFULL_STOP_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isFUNCTION_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isGROUP_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isHASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isHEX_VALUE() {
    return false;
  }
  @Override
  public final boolean isID() {
    return false;
  }
  @Override
  public final boolean isIF_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIMPORT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINLINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINTEGER() {
    return false;
  }
  @Override
  public final boolean isLEFT_CURLY() {
    return false;
  }
  @Override
  public final boolean isLEFT_ROUND() {
    return false;
  }
  @Override
  public final boolean isLEFT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isLEFT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isLOCAL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isLONG_INT() {
    return false;
  }
  @Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMESSY_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isNEW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isON_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isOP_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOPERATION_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isORG_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isPLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isQUESTION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isREG_POOL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isREPEAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isRIGHT_CURLY() {
    return false;
  }
  @Override
  public final boolean isRIGHT_ROUND() {
    return false;
  }
  @Override
  public final boolean isRIGHT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isRIGHT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isROOT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSEMI_COLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSLASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTRING() {
    return false;
  }
  @Override
  public final boolean isSTRUCT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSUB_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isTRIPPLE_DOT() {
    return false;
  }
  @Override
  public final boolean isUNTIL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isVAR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isWHILE_KEYWORD() {
    return false;
  }
  /**
   * BINARY_VALUE sits last here, out of alphabetical order. Calls go through the interface by
   * method name, so the order of these methods has no effect on behaviour.
   */
  @Override
  public final boolean isBINARY_VALUE() {
    return false;
  }
}



/**
 * Token for the full stop. It has the same shape as AT_SYMBOLTokenImpl: a fixed position, no
 * carried value, and exactly one type query that answers true.
 */
public final static class FULL_STOP_SYMBOLTokenImpl implements ZenrorenToken {
    
  private final int lineNumber_;
  private final int characterNumber_;

  
  /**
   * Like the other constructors in this table, this stores the position unchecked.
   */
  public FULL_STOP_SYMBOLTokenImpl(int lineNumber, int characterNumber){

    lineNumber_ = lineNumber;
    characterNumber_ = characterNumber;
  }

  @Override
  public final boolean getBooleanValue(){
    return false;
  }
  
  @Override
  public  final double getDoubleValue(){
    return 0.0;
  }
  

  @Override
  public  final int getIntValue(){
    return 0;
  }

  @Override
  public final long getLongValue(){
    return 0;
  }
  
  @Override
  public final String getStringValue(){
    return "void";
  }
  
  @Override
  public final String toString(){
    
    // Example: a token at line 12, character 1 prints as "FULL_STOP_SYMBOL line 12  1", with the
    // same two-space gap as the other tokens.
    String str = "FULL_STOP_SYMBOL" + " line " + lineNumber_ + "  " + characterNumber_;
    return str;
  }
  
  @Override
  public final int getLineNumber(){
    return lineNumber_;
  }
  

  /**
   * Null here as well, not an empty array, so the same null test applies before iterating.
   */
  @Override
  public final BaseToken[] getArrayElements(){
    return null;
  }
  

  @Override
  public final int getCharacterNumber(){
    return characterNumber_;
  }

  /**
   * This is the only true type query for this class. isAT_SYMBOL and isAT_KEYWORD below are
   * separate queries, and both answer false here.
   */
  @Override
  public final boolean isFULL_STOP_SYMBOL() {
    return true;
  }
  /**
   * The false answers start here and follow a different order from AT_SYMBOLTokenImpl. That is
   * harmless, since only the method set has to match the interface.
   */
  @Override
  public final boolean isAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAT_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isADJUST_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAMPERSAND_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isASSIGNMENT() {
    return false;
  }
  @Override
  public final boolean isBOOLEAN() {
    return false;
  }
  @Override
  public final boolean isBORROW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBREAK_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCHAR() {
    return false;
  }
  @Override
  public final boolean isCOLON() {
    return false;
  }
  @Override
  public final boolean isCOLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCOMMA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCPU_6502_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_AVR5_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_PIC16_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDEFINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDESIGN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDO_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDOLLAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOT_BYTE() {
    return false;
  }
  @Override
  public final boolean isDOT_DATA() {
    return false;
  }
  @Override
  public final boolean isDOT_INT() {
    return false;
  }
  @Override
  public final boolean isDOT_SHORT() {
    return false;
  }
  @Override
  public final boolean isDOUBLE() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_MINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_PLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isELSE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isEXCLAMATION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isEXTERN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFOR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFUNCTION_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isGROUP_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isHASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isHEX_VALUE() {
    return false;
  }
  @Override
  public final boolean isID() {
    return false;
  }
  @Override
  public final boolean isIF_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIMPORT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINLINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINTEGER() {
    return false;
  }
  @Override
  public final boolean isLEFT_CURLY() {
    return false;
  }
  @Override
  public final boolean isLEFT_ROUND() {
    return false;
  }
  @Override
  public final boolean isLEFT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isLEFT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isLOCAL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isLONG_INT() {
    return false;
  }
  @Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMESSY_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isNEW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isON_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isOP_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOPERATION_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isORG_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isPLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isQUESTION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isREG_POOL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isREPEAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isRIGHT_CURLY() {
    return false;
  }
  @Override
  public final boolean isRIGHT_ROUND() {
    return false;
  }
  @Override
  public final boolean isRIGHT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isRIGHT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isROOT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSEMI_COLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSLASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTRING() {
    return false;
  }
  @Override
  public final boolean isSTRUCT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSUB_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isTRIPPLE_DOT() {
    return false;
  }
  @Override
  public final boolean isUNTIL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isVAR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isWHILE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBINARY_VALUE() {
    return false;
  }
}



/**
 * Token for the opening curly brace. It has the same shape as the other token classes in this
 * table: a fixed position, zero or false values, and a single true type query.
 */
public final static class LEFT_CURLYTokenImpl implements ZenrorenToken {
    
  private final int lineNumber_;
  private final int characterNumber_;

  
  /**
   * The position is stored unchecked, so a caller that needs valid positions must check them
   * before constructing.
   */
  public LEFT_CURLYTokenImpl(int lineNumber, int characterNumber){

    lineNumber_ = lineNumber;
    characterNumber_ = characterNumber;
  }

  @Override
  public final boolean getBooleanValue(){
    return false;
  }
  
  @Override
  public  final double getDoubleValue(){
    return 0.0;
  }
  

  @Override
  public  final int getIntValue(){
    return 0;
  }

  @Override
  public final long getLongValue(){
    return 0;
  }
  
  @Override
  public final String getStringValue(){
    // The string value is the brace character itself.
    return "{";
  }
  
  @Override
  public final String toString(){
    
    // Example: a token at line 5, character 0 prints as "LEFT_CURLY line 5  0".
    String str = "LEFT_CURLY" + " line " + lineNumber_ + "  " + characterNumber_;
    return str;
  }
  
  @Override
  public final int getLineNumber(){
    return lineNumber_;
  }

  /**
   * Null rather than an empty array, matching the other token classes in this table.
   */
  @Override
  public final BaseToken[] getArrayElements(){
    return null;
  }
  

  @Override
  public final int getCharacterNumber(){
    return characterNumber_;
  }

  /**
   * This is the only true type query here. A LEFT_CURLY token answers false to isRIGHT_CURLY,
   * isLEFT_ROUND, isLEFT_SQUARE, isLEFT_TRIANGLE and every other bracket query, so code that
   * matches brackets must test each kind by name.
   */
  @Override
  public final boolean isLEFT_CURLY() {
    return true;
  }
  /**
   * All the remaining type queries answer false. Each token class lists them in its own order, so
   * adding or removing a query means editing every class in this table.
   */
  @Override
  public final boolean isADJUST_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAMPERSAND_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isASSIGNMENT() {
    return false;
  }
  @Override
  public final boolean isAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isAT_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isBOOLEAN() {
    return false;
  }
  @Override
  public final boolean isBORROW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBREAK_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCHAR() {
    return false;
  }
  @Override
  public final boolean isCOLON() {
    return false;
  }
  @Override
  public final boolean isCOLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCOMMA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isCPU_6502_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_AVR5_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isCPU_PIC16_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDEFINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDESIGN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDO_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isDOLLAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOT_BYTE() {
    return false;
  }
  @Override
  public final boolean isDOT_DATA() {
    return false;
  }
  @Override
  public final boolean isDOT_INT() {
    return false;
  }
  @Override
  public final boolean isDOT_SHORT() {
    return false;
  }
  @Override
  public final boolean isDOUBLE() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_MINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isDOUBLE_PLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isELSE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isEXCLAMATION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isEXTERN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFOR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isFULL_STOP_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isFUNCTION_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isGROUP_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isHASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isHEX_VALUE() {
    return false;
  }
  @Override
  public final boolean isID() {
    return false;
  }
  @Override
  public final boolean isIF_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIMPORT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isIN_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINLINE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isINTEGER() {
    return false;
  }
  @Override
  public final boolean isLEFT_ROUND() {
    return false;
  }
  @Override
  public final boolean isLEFT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isLEFT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isLOCAL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isLONG_INT() {
    return false;
  }
  @Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMESSY_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isMINUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isNEW_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isON_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isOP_ASSIGN_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOPERATION_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isOR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isORG_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isPLUS_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isQUESTION_MARK_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isREG_POOL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isREPEAT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isRIGHT_CURLY() {
    return false;
  }
  @Override
  public final boolean isRIGHT_ROUND() {
    return false;
  }
  @Override
  public final boolean isRIGHT_SQUARE() {
    return false;
  }
  @Override
  public final boolean isRIGHT_TRIANGLE() {
    return false;
  }
  @Override
  public final boolean isROOT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSEMI_COLON_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSLASH_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTAR_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isSTRING() {
    return false;
  }
  @Override
  public final boolean isSTRUCT_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isSUB_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
    return false;
  }
  @Override
  public final boolean isTRIPPLE_DOT() {
    return false;
  }
  @Override
  public final boolean isUNTIL_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isVAR_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isWHILE_KEYWORD() {
    return false;
  }
  @Override
  public final boolean isBINARY_VALUE() {
    return false;
  }
}


}
