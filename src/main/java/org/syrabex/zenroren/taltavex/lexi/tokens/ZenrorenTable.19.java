package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per token kind. Each class implements every isXXXX query of
 * ZenrorenToken. It answers true for its own kind and for any group it belongs to, and false for
 * all others. Adding a kind to the interface therefore means adding a method to every class here.
 */
public final class ZenrorenTable implements ZenrorenUser {
  /**
   * Token for a string literal. Unlike the symbol tokens it stores its text, so it is the one
   * class here with a value field.
   */
  public static final class STRINGTokenImpl
          implements ZenrorenToken{
    
    // Fields .................................................................
    
    private final int lineNumber_;
    /**
     * Position fields are stored as given with no range check, and being final, a token's reported
     * place never changes after it is built.
     */
    private final int characterNumber_;
    private final String value_;
 
    // Constructor ============================================================
    public STRINGTokenImpl(String value, int lineNumber, int characterNumber) {
      // The value is kept exactly as passed, with no null check, and getStringValue hands back
      // this same reference.
      value_ = value;
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    // Public =================================================================
    
    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    /**
     * Returns null rather than an empty array for this non-array token, so a caller must test for
     * null before reading a length or looping.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }    
    
    /**
     * Value getters that do not fit this token's kind return a fixed default (0, 0L, false, 0.0)
     * rather than failing. A zero here cannot be told apart from a real zero, so check the kind
     * first with the isXXXX methods.
     */
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    /**
     * Returns the text given to the constructor, which is null if null was passed. This is the
     * only token of these three whose value varies per instance.
     */
    public final String getStringValue() {
      return value_;
    }

    /**
     * false here only means this is not a boolean token. It does not depend on the string's
     * content, so a string holding "true" still yields false.
     */
    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }
    
    /**
     * Gives the kind name and position with two spaces between them; for example, line 3,
     * character 7 prints "STRING line 3  7". The value itself is not included, so two strings at
     * the same place print the same.
     */
    public final String toString() {
      return "STRING line "+lineNumber_+"  "+characterNumber_;
    }
    
    // isXXXX .................................................................
    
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

    public final boolean isBINARY_VALUE() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    /**
     * The only isXXXX method of this class that returns true. STRING belongs to no wider group
     * such as OPERATION_SYMBOL.
     */
    public final boolean isSTRING() {
      return true;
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
   * Token for "!". It keeps only its position; its text is fixed, so no value is stored.
   */
  public static final class EXCLAMATION_MARK_SYMBOLTokenImpl
          implements ZenrorenToken{
    
    // Fields .................................................................
    
    private final int lineNumber_;
    private final int characterNumber_;
    
    // Constructor ============================================================
    
    public EXCLAMATION_MARK_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
      // Positions come straight from the caller and neither is checked, so a negative or zero
      // number passes through unchanged to getLineNumber, getCharacterNumber and toString.
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    // Public =================================================================
    
    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    public final BaseToken[] getArrayElements() {
      return null;
    }    
    
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    public final String getStringValue() {
      // Constant text, the same for every instance regardless of source position.
      return "!";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }
    
    /**
     * Same "KIND line L  C" layout as the other tokens; for example, "EXCLAMATION_MARK_SYMBOL line
     * 12  4".
     */
    public final String toString() {
      return "EXCLAMATION_MARK_SYMBOL line "+lineNumber_+"  "+characterNumber_;
    }
    
    // isXXXX .................................................................
    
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
      return true;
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

    /**
     * Unlike the ampersand token, the exclamation mark is not counted as an operation symbol, so a
     * check on isOPERATION_SYMBOL alone will not pick it up.
     */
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
  
  /**
   * Token for "&". Like the exclamation mark it stores only its position, but it also reports
   * itself as an operation symbol.
   */
  public static final class AMPERSAND_SYMBOLTokenImpl
          implements ZenrorenToken{
    
    // Fields .................................................................
    private final int lineNumber_;
    private final int characterNumber_;
    // Constructor ============================================================
    
    public AMPERSAND_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    // Public =================================================================
    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }
    
    public final BaseToken[] getArrayElements() {
      return null;
    }    
    
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    /**
     * Fixed "&" regardless of position. getIntValue and the other numeric getters still return 0,
     * not a character code.
     */
    public final String getStringValue() {
      return "&";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }
    
    public final String toString() {
      return "AMPERSAND_SYMBOL line "+lineNumber_+"  "+characterNumber_;
    }
    
    // isXXXX .................................................................
    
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

    /**
     * This returns true alongside isAMPERSAND_SYMBOL, so an ampersand token answers yes to two
     * kinds at once. Code that tests isOPERATION_SYMBOL before the specific check will send
     * ampersands down the operator path. Keep the two flags in step if the grouping changes.
     */
    public final boolean isOPERATION_SYMBOL() {
      return true;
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

    /**
     * Kept true together with isOPERATION_SYMBOL above; both describe this same token.
     */
    public final boolean isAMPERSAND_SYMBOL() {
      return true;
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
