package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested token class per token kind. Each instance fixes its kind by its class, so a
 * token never changes kind after it is built. Callers can test the kind with the is predicates
 * instead of instanceof or comparing strings.
 */
public final class ZenrorenTable implements ZenrorenUser {


  /******************************************************************
  *
  *
  * Lexicon & Grammar (non-terminals and terminals).
  *
  *
  ******************************************************************/

  /*
   *
   * KeyWord token types.
   *
   */

  public static final class FUNCTION_KEYWORDTokenImpl implements ZenrorenToken {

    /**
     * Line and character are stored exactly as passed in. Nothing checks their range, so zero or
     * negative values pass unchanged through to the getters and toString. Both fields are final,
     * so the position cannot change after construction.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    public FUNCTION_KEYWORDTokenImpl(final int lineNumber,final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * A keyword token has no elements, and this returns null rather than an empty array. Any
     * caller that walks the elements must check for null before reading length or iterating.
     */
    public final BaseToken[] getArrayElements() { return null; }

    /**
     * For a keyword, only getStringValue carries data. The numeric and boolean getters return
     * fixed defaults, so a 0, 0L, 0.0 or false here says nothing about the source text. It must
     * not be read as a parsed literal.
     */
    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0L; }
    /**
     * This text is a constant, not the characters read from the input. It matches the lexeme only
     * while this class is built solely for that exact word.
     */
    public final String getStringValue() { return "function"; }
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0d;  }


    /**
     * Two spaces separate the line from the character. A token built with (12, 5) prints
     * "FUNCTION_KEYWORD line 12  5". Anything that splits this text depends on that spacing.
     */
    public final String toString() {
      return "FUNCTION_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isROOT_KEYWORD() { return false; }
    public final boolean isHEX_VALUE() { return false; }
    public final boolean isCPU_AVR5_KEYWORD() { return false; }
    public final boolean isLOCAL_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isDOT_DATA() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isGROUP_KEYWORD() { return false; }
    /**
     * This is the only predicate in this class that returns true, so testing the predicates
     * identifies the kind uniquely. All three classes list the same predicates in the same order.
     * A kind added to one class has to be added to every class, returning true only in its own.
     */
    public final boolean isFUNCTION_KEYWORD() { return true; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isCPU_6502_KEYWORD() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isORG_KEYWORD() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isCOLON_SYMBOL() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isIN_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDOT_SHORT() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isDOT_BYTE() { return false; }
    public final boolean isCPU_PIC16_KEYWORD() { return false; }
    public final boolean isSUB_KEYWORD() { return false; }
    public final boolean isAT_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isEXTERN_KEYWORD() { return false; }
    public final boolean isDESIGN_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isFOR_KEYWORD() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isDEFINE_KEYWORD() { return false; }
    public final boolean isINLINE_KEYWORD() { return false; }
    public final boolean isADJUST_KEYWORD() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isSTRUCT_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isHASH_SYMBOL() { return false; }
    public final boolean isREG_POOL_KEYWORD() { return false; }
    public final boolean isBINARY_VALUE() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isDOT_INT() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
    public final boolean isBORROW_KEYWORD() { return false; }
  }


  /**
   * Same shape as the function keyword token. It differs only in the fixed text "design", the kind
   * name printed by toString, and which predicate returns true.
   */
  public static final class DESIGN_KEYWORDTokenImpl implements ZenrorenToken {

    private final int lineNumber_;
    private final int characterNumber_;

    public DESIGN_KEYWORDTokenImpl(final int lineNumber,final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * Null rather than an empty array, as in the other keyword tokens. Callers must check for null
     * before use.
     */
    public final BaseToken[] getArrayElements() { return null; }

    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0L; }
    /**
     * Constant keyword text, not the input characters. The numeric and boolean getters around it
     * return fixed defaults that carry no meaning.
     */
    public final String getStringValue() { return "design"; }
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0d;  }


    public final String toString() {
      // A token built with (3, 1) prints "DESIGN_KEYWORD line 3  1", with two spaces before the
      // character number.
      return "DESIGN_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isROOT_KEYWORD() { return false; }
    public final boolean isHEX_VALUE() { return false; }
    public final boolean isCPU_AVR5_KEYWORD() { return false; }
    public final boolean isLOCAL_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isDOT_DATA() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isGROUP_KEYWORD() { return false; }
    public final boolean isFUNCTION_KEYWORD() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isCPU_6502_KEYWORD() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isORG_KEYWORD() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isCOLON_SYMBOL() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isIN_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDOT_SHORT() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isDOT_BYTE() { return false; }
    public final boolean isCPU_PIC16_KEYWORD() { return false; }
    public final boolean isSUB_KEYWORD() { return false; }
    public final boolean isAT_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isEXTERN_KEYWORD() { return false; }
    /**
     * The only true predicate in this class. Any new kind needs its predicate here too, returning
     * false.
     */
    public final boolean isDESIGN_KEYWORD() { return true; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isFOR_KEYWORD() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isDEFINE_KEYWORD() { return false; }
    public final boolean isINLINE_KEYWORD() { return false; }
    public final boolean isADJUST_KEYWORD() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isSTRUCT_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isHASH_SYMBOL() { return false; }
    public final boolean isREG_POOL_KEYWORD() { return false; }
    public final boolean isBINARY_VALUE() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isDOT_INT() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
    public final boolean isBORROW_KEYWORD() { return false; }
  }


  /**
   * Same shape as the other two keyword tokens, with the fixed text "define". Its predicate set
   * must stay the same as theirs, with only isDEFINE_KEYWORD returning true.
   */
  public static final class DEFINE_KEYWORDTokenImpl implements ZenrorenToken {

    /**
     * Position is kept as given with no range check, and the fields are final, as in the other
     * token classes.
     */
    private final int lineNumber_;
    private final int characterNumber_;

    public DEFINE_KEYWORDTokenImpl(final int lineNumber,final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * Null, not an empty array. Callers must check for null before use.
     */
    public final BaseToken[] getArrayElements() { return null; }

    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0L; }
    /**
     * Constant text, so it equals the lexeme only if this class is created just for that word.
     */
    public final String getStringValue() { return "define"; }
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0d;  }


    public final String toString() {
      // A token built with (7, 20) prints "DEFINE_KEYWORD line 7  20".
      return "DEFINE_KEYWORD line "+lineNumber_+"  "+characterNumber_;
    }
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isROOT_KEYWORD() { return false; }
    public final boolean isHEX_VALUE() { return false; }
    public final boolean isCPU_AVR5_KEYWORD() { return false; }
    public final boolean isLOCAL_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isDOT_DATA() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isGROUP_KEYWORD() { return false; }
    public final boolean isFUNCTION_KEYWORD() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isCPU_6502_KEYWORD() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isORG_KEYWORD() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isCOLON_SYMBOL() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isIN_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDOT_SHORT() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isDOT_BYTE() { return false; }
    public final boolean isCPU_PIC16_KEYWORD() { return false; }
    public final boolean isSUB_KEYWORD() { return false; }
    public final boolean isAT_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isEXTERN_KEYWORD() { return false; }
    public final boolean isDESIGN_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isFOR_KEYWORD() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    /**
     * The only true predicate in this class. A kind test that relies on exactly one predicate
     * being true breaks if another one here also returns true.
     */
    public final boolean isDEFINE_KEYWORD() { return true; }
    public final boolean isINLINE_KEYWORD() { return false; }
    public final boolean isADJUST_KEYWORD() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isSTRUCT_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isHASH_SYMBOL() { return false; }
    public final boolean isREG_POOL_KEYWORD() { return false; }
    public final boolean isBINARY_VALUE() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isDOT_INT() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
    public final boolean isBORROW_KEYWORD() { return false; }
  }


}
