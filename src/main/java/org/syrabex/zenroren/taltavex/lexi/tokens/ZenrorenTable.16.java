package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per fixed-text token kind. Each class answers true from exactly
 * one is* predicate, the one matching its own kind, and false from all the others. A predicate
 * added to ZenrorenToken without a default must be added to every class here. It returns false
 * everywhere except in the class it names, or the classes stop compiling.
 */
public final class ZenrorenTable implements ZenrorenUser 
{
  /**
   * Token for the ">" lexeme. It carries only its source position. The text is fixed, so no value
   * is stored.
   */
  public static final class RIGHT_TRIANGLETokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
  
    /**
     * The position is stored as given, with no range check. Zero, negative or out-of-order
     * positions are kept unchanged and show up as-is in toString and the getters.
     */
    public RIGHT_TRIANGLETokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    /**
     * This returns null, not an empty array. Callers that walk the elements must test for null
     * first, or they will throw a NullPointerException on this token.
     */
    public final BaseToken[] getArrayElements() {return null;}
    /**
     * The numeric and boolean getters return the type defaults (0, 0L, false, 0.0). These cannot
     * be told apart from a real zero or false value on another token kind. Callers should check
     * the kind with an is* predicate before reading a value.
     */
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    /**
     * The text is a constant, so every instance returns the same ">" whatever the position. Two
     * instances differ only in line and character number.
     */
    public final String getStringValue() {return ">";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    /**
     * The output is the kind name, the word "line", the line number, two spaces, then the
     * character number, with no label on the second number. Example: line 3, character 7 gives
     * "RIGHT_TRIANGLE line 3  7". Anything that parses this text depends on that exact spacing.
     */
    public final String toString() {return "RIGHT_TRIANGLE line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    /**
     * This is the only predicate in this class that returns true. isLEFT_TRIANGLE below stays
     * false, so "<" and ">" remain distinct kinds.
     */
    public final boolean isRIGHT_TRIANGLE() {return true;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // RIGHT_TRIANGLETokenImpl
  /**
   * Token for the "#" lexeme. It has the same shape and position handling as
   * RIGHT_TRIANGLETokenImpl. Only the text, the toString prefix and the one true predicate differ.
   */
  public static final class HASH_SYMBOLTokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
  
    public HASH_SYMBOLTokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    /**
     * This is a fixed text, the same for every instance. It returns the lexeme itself, not a value
     * parsed from source.
     */
    public final String getStringValue() {return "#";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    /**
     * Same format as the other classes. Example: line 12, character 1 gives "HASH_SYMBOL line 12
     * 1".
     */
    public final String toString() {return "HASH_SYMBOL line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    public final boolean isCOLON_SYMBOL() {return false;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    public final boolean isCOLON() {return false;}
    /**
     * This is the single true predicate for this class. Every other is* method here returns false,
     * including DOLLAR_SYMBOL and AT_SYMBOL.
     */
    public final boolean isHASH_SYMBOL() {return true;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // HASH_SYMBOLTokenImpl
  /**
   * Token for the ":" lexeme. It is separate from whatever kind isCOLON reports. This class
   * answers only to isCOLON_SYMBOL.
   */
  public static final class COLON_SYMBOLTokenImpl implements ZenrorenToken 
  {
  
    private final int lineNumber_;
    private final int characterNumber_;
  
    public COLON_SYMBOLTokenImpl(int lineNumber,int characterNumber) 
    {
      super();
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
  
    public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}/* Nothing to return */
    public final long getLongValue() {return 0L;}/* Nothing to return */
    /**
     * The same ":" text is returned for every instance. getStringValue alone cannot tell this
     * token from another kind that shares the text. Use isCOLON_SYMBOL to identify it.
     */
    public final String getStringValue() {return ":";}
    public final boolean getBooleanValue() {return false;}/* Nothing to return */
    public final double getDoubleValue() {return 0.0;}/* Nothing to return */
    /**
     * Example: line 4, character 20 gives "COLON_SYMBOL line 4  20".
     */
    public final String toString() {return "COLON_SYMBOL line " + this.lineNumber_ + "  " + this.characterNumber_;}/* good only for simple tokens */
  
    public final boolean isNEW_KEYWORD() {return false;}
    public final boolean isRIGHT_TRIANGLE() {return false;}
    public final boolean isOP_ASSIGN_SYMBOL() {return false;}
    public final boolean isROOT_KEYWORD() {return false;}
    public final boolean isHEX_VALUE() {return false;}
    public final boolean isCPU_AVR5_KEYWORD() {return false;}
    public final boolean isLOCAL_KEYWORD() {return false;}
    public final boolean isRIGHT_SQUARE() {return false;}
    public final boolean isDOT_DATA() {return false;}
    public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public final boolean isGROUP_KEYWORD() {return false;}
    public final boolean isFUNCTION_KEYWORD() {return false;}
    public final boolean isLEFT_ROUND() {return false;}
    public final boolean isDOLLAR_SYMBOL() {return false;}
    public final boolean isLONG_INT() {return false;}
    public final boolean isID() {return false;}
    public final boolean isELSE_KEYWORD() {return false;}
    public final boolean isINTEGER() {return false;}
    public final boolean isQUESTION_MARK_SYMBOL() {return false;}
    public final boolean isLEFT_CURLY() {return false;}
    public final boolean isCPU_6502_KEYWORD() {return false;}
    public final boolean isVAR_KEYWORD() {return false;}
    public final boolean isIMPORT_KEYWORD() {return false;}
    public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public final boolean isORG_KEYWORD() {return false;}
    public final boolean isRIGHT_CURLY() {return false;}
    public final boolean isLEFT_SQUARE() {return false;}
    /**
     * This is the only predicate in this class that returns true. A change that also made isCOLON
     * true would give one token two kinds. That breaks the rule that exactly one predicate holds
     * per class.
     */
    public final boolean isCOLON_SYMBOL() {return true;}
    public final boolean isBOOLEAN() {return false;}
    public final boolean isOR_SYMBOL() {return false;}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public final boolean isIN_KEYWORD() {return false;}
    public final boolean isRIGHT_ROUND() {return false;}
    public final boolean isDOUBLE_MINUS_SYMBOL() {return false;}
    public final boolean isMINUS_SYMBOL() {return false;}
    public final boolean isSEMI_COLON_SYMBOL() {return false;}
    public final boolean isBREAK_KEYWORD() {return false;}
    public final boolean isON_KEYWORD() {return false;}
    public final boolean isPLUS_SYMBOL() {return false;}
    public final boolean isDOT_SHORT() {return false;}
    public final boolean isREPEAT_KEYWORD() {return false;}
    public final boolean isCHAR() {return false;}
    public final boolean isIF_KEYWORD() {return false;}
    public final boolean isOPERATION_SYMBOL() {return false;}
    public final boolean isDOT_BYTE() {return false;}
    public final boolean isCPU_PIC16_KEYWORD() {return false;}
    public final boolean isSUB_KEYWORD() {return false;}
    public final boolean isAT_KEYWORD() {return false;}
    public final boolean isASSIGNMENT() {return false;}
    public final boolean isEXTERN_KEYWORD() {return false;}
    public final boolean isDESIGN_KEYWORD() {return false;}
    public final boolean isDOUBLE() {return false;}
    public final boolean isFOR_KEYWORD() {return false;}
    public final boolean isWHILE_KEYWORD() {return false;}
    public final boolean isAMPERSAND_SYMBOL() {return false;}
    public final boolean isDEFINE_KEYWORD() {return false;}
    public final boolean isINLINE_KEYWORD() {return false;}
    public final boolean isADJUST_KEYWORD() {return false;}
    public final boolean isTRIPPLE_DOT() {return false;}
    public final boolean isCOMMA_SYMBOL() {return false;}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public final boolean isDO_KEYWORD() {return false;}
    public final boolean isSTRUCT_KEYWORD() {return false;}
    /**
     * This stays false for a COLON_SYMBOL token even though both names refer to a colon. Code that
     * checks only isCOLON will not match tokens built from this class.
     */
    public final boolean isCOLON() {return false;}
    public final boolean isHASH_SYMBOL() {return false;}
    public final boolean isREG_POOL_KEYWORD() {return false;}
    public final boolean isBINARY_VALUE() {return false;}
    public final boolean isUNTIL_KEYWORD() {return false;}
    public final boolean isSTRING() {return false;}
    public final boolean isSTAR_SYMBOL() {return false;}
    public final boolean isLEFT_TRIANGLE() {return false;}
    public final boolean isAT_SYMBOL() {return false;}
    public final boolean isFULL_STOP_SYMBOL() {return false;}
    public final boolean isDOT_INT() {return false;}
    public final boolean isSLASH_SYMBOL() {return false;}
    public final boolean isBORROW_KEYWORD() {return false;}
  } // COLON_SYMBOLTokenImpl
} // ZenrorenTable
