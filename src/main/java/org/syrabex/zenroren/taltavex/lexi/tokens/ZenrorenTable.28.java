package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final token class per kind. Each class answers true to exactly one of its kind
 * predicates and false to all the others.
 */
public final class ZenrorenTable implements ZenrorenUser {
  /**
   * BINARY_VALUE token. It keeps only the matched source text; every numeric getter returns a
   * fixed default, so callers must parse getStringValue themselves.
   */
  public static final class BINARY_VALUETokenImpl implements ZenrorenToken {
    private final int lineNumber_;
    private final int characterNumber_;
    private final String value_;
    
    /**
     * Values are stored exactly as given, with no null or range check. A null _value comes back
     * unchanged from getStringValue.
     */
    public BINARY_VALUETokenImpl(String _value, int _lineNumber, int _characterNumber) {
      value_=_value;
      lineNumber_=_lineNumber;
      characterNumber_=_characterNumber;
    }

    
    public final int getLineNumber() {
      return lineNumber_;
    }
    
    
    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    
    /**
     * Returns null rather than an empty array, so callers must null-check before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }
    
    
    /**
     * Always 0 whatever the text held, so this cannot tell one binary literal from another. Read
     * the value from getStringValue instead.
     */
    public final int getIntValue() {
      return 0;
    }
    
    
    /**
     * Always 0, for the same reason as getIntValue.
     */
    public final long getLongValue() {
      return 0;
    }
    
    
    public final String getStringValue() {
      return value_;
    }
    
    
    /**
     * Always false; this token carries no boolean value.
     */
    public final boolean getBooleanValue() {
      return false;
    }
    
    
    public final double getDoubleValue() {
      return 0.0;
    }
    
    
    /**
     * The token text is not included, and two spaces separate the line and character numbers. For
     * example, line 3, character 7 gives "BINARY_VALUE line 3  7".
     */
    public final String toString() {
      return "BINARY_VALUE line "+lineNumber_+"  "+characterNumber_;
    }
    
    
    /**
     * From here on, every kind predicate returns false except isBINARY_VALUE. A caller testing
     * kinds one by one therefore gets true exactly once for this token.
     */
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isHEX_VALUE() {
      return false;
    }
    
    
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    
    
    public final boolean isDOT_DATA() {
      return false;
    }
    
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    
    
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLEFT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLONG_INT() {
      return false;
    }
    
    
    public final boolean isID() {
      return false;
    }
    
    
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINTEGER() {
      return false;
    }
    
    
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_CURLY() {
      return false;
    }
    
    
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }
    
    
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isORG_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    
    
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    
    
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBOOLEAN() {
      return false;
    }
    
    
    public final boolean isOR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isIN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    
    
    public final boolean isON_KEYWORD() {
      return false;
    }
    
    
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_SHORT() {
      return false;
    }
    
    
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCHAR() {
      return false;
    }
    
    
    public final boolean isIF_KEYWORD() {
      return false;
    }
    
    
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_BYTE() {
      return false;
    }
    
    
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isASSIGNMENT() {
      return false;
    }
    
    
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDOUBLE() {
      return false;
    }
    
    
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    
    
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    
    
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDO_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCOLON() {
      return false;
    }
    
    
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    
    
    /**
     * The only predicate in this class that returns true.
     */
    public final boolean isBINARY_VALUE() {
      return true;
    }
    
    
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRING() {
      return false;
    }
    
    
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isAT_SYMBOL() {
      return false;
    }
    
    
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_INT() {
      return false;
    }
    
    
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
    
  }
  
  /**
   * HEX_VALUE token, with the same shape as the BINARY_VALUE class. It stores only the source
   * text, and its numeric getters return fixed defaults.
   */
  public static final class HEX_VALUETokenImpl_1 implements ZenrorenToken {
    private final int lineNumber_;
    private final int characterNumber_;
    private final String value_;
    
    /**
     * Values are stored exactly as given, with no null or range check.
     */
    public HEX_VALUETokenImpl_1(String _value, int _lineNumber, int _characterNumber) {
      value_=_value;
      lineNumber_=_lineNumber;
      characterNumber_=_characterNumber;
    }

    
    public final int getLineNumber() {
      return lineNumber_;
    }
    
    
    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    
    /**
     * Returns null rather than an empty array, so callers must null-check before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }
    
    
    /**
     * Always 0 regardless of the hex text. Parse getStringValue to get the number.
     */
    public final int getIntValue() {
      return 0;
    }
    
    
    /**
     * Always 0, for the same reason as getIntValue.
     */
    public final long getLongValue() {
      return 0;
    }
    
    
    public final String getStringValue() {
      return value_;
    }
    
    
    public final boolean getBooleanValue() {
      return false;
    }
    
    
    public final double getDoubleValue() {
      return 0.0;
    }
    
    
    /**
     * The token text is omitted, with two spaces before the character number. For example, line
     * 12, character 4 gives "HEX_VALUE line 12  4".
     */
    public final String toString() {
      return "HEX_VALUE line "+lineNumber_+"  "+characterNumber_;
    }
    
    
    public final boolean isNEW_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isROOT_KEYWORD() {
      return false;
    }
    
    
    /**
     * The only predicate in this class that returns true; all the others return false.
     */
    public final boolean isHEX_VALUE() {
      return true;
    }
    
    
    public final boolean isCPU_AVR5_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLOCAL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_SQUARE() {
      return false;
    }
    
    
    public final boolean isDOT_DATA() {
      return false;
    }
    
    
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isGROUP_KEYWORD() {
      return false;
    }
    
    
    public final boolean isFUNCTION_KEYWORD() {
      return false;
    }
    
    
    public final boolean isLEFT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLONG_INT() {
      return false;
    }
    
    
    public final boolean isID() {
      return false;
    }
    
    
    public final boolean isELSE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINTEGER() {
      return false;
    }
    
    
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_CURLY() {
      return false;
    }
    
    
    public final boolean isCPU_6502_KEYWORD() {
      return false;
    }
    
    
    public final boolean isVAR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }
    
    
    public final boolean isORG_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_CURLY() {
      return false;
    }
    
    
    public final boolean isLEFT_SQUARE() {
      return false;
    }
    
    
    public final boolean isCOLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBOOLEAN() {
      return false;
    }
    
    
    public final boolean isOR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isIN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isRIGHT_ROUND() {
      return false;
    }
    
    
    public final boolean isDOUBLE_MINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isMINUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBREAK_KEYWORD() {
      return false;
    }
    
    
    public final boolean isON_KEYWORD() {
      return false;
    }
    
    
    public final boolean isPLUS_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_SHORT() {
      return false;
    }
    
    
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCHAR() {
      return false;
    }
    
    
    public final boolean isIF_KEYWORD() {
      return false;
    }
    
    
    public final boolean isOPERATION_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_BYTE() {
      return false;
    }
    
    
    public final boolean isCPU_PIC16_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSUB_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isASSIGNMENT() {
      return false;
    }
    
    
    public final boolean isEXTERN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDESIGN_KEYWORD() {
      return false;
    }
    
    
    public final boolean isDOUBLE() {
      return false;
    }
    
    
    public final boolean isFOR_KEYWORD() {
      return false;
    }
    
    
    public final boolean isWHILE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDEFINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isINLINE_KEYWORD() {
      return false;
    }
    
    
    public final boolean isADJUST_KEYWORD() {
      return false;
    }
    
    
    public final boolean isTRIPPLE_DOT() {
      return false;
    }
    
    
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDO_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRUCT_KEYWORD() {
      return false;
    }
    
    
    public final boolean isCOLON() {
      return false;
    }
    
    
    public final boolean isHASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isREG_POOL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isBINARY_VALUE() {
      return false;
    }
    
    
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }
    
    
    public final boolean isSTRING() {
      return false;
    }
    
    
    public final boolean isSTAR_SYMBOL() {
      return false;
    }
    
    
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }
    
    
    public final boolean isAT_SYMBOL() {
      return false;
    }
    
    
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }
    
    
    public final boolean isDOT_INT() {
      return false;
    }
    
    
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
    
    
    public final boolean isBORROW_KEYWORD() {
      return false;
    }
    
  }
  
}
