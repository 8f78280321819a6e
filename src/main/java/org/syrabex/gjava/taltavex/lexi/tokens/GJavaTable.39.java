package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

public final class GJavaTable implements GJavaUser {

  /**
   * Token for the "|" symbol. It holds only its source position, and both fields are final, so a
   * token never changes after construction. Exactly two kind predicates return true, isOR_SYMBOL
   * and isOPERATION_SYMBOL; every other one returns false.
   */
  public static final class OR_SYMBOLTokenImpl implements GJavaToken {

    private final int lineNumber_;

    private final int characterNumber_;

    /**
     * This is the token's own kind test. A true result here is what tells a caller the token
     * stands for "|".
     */
    @Override
    public final boolean isOR_SYMBOL() {
      return true;
    }

    /**
     * The position is stored as given with no range check. Zero or negative values pass unchanged
     * to getLineNumber, getCharacterNumber and toString.
     */
    public OR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    @Override
    public final int getLineNumber() {
      return lineNumber_;
    }

    @Override
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * This token has no elements, and the method returns null rather than an empty array. Callers
     * must check for null before iterating.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * The numeric and boolean getters here always return 0 or false. These values carry no data
     * but look the same as a real 0 or false, so test the token kind before reading a value.
     */
    @Override
    public final int getIntValue() {
      return 0;
    }

    @Override
    public final long getLongValue() {
      return 0;
    }

    /**
     * The text is fixed at "|" and is not taken from the source, so every OR token returns the
     * same string wherever it was read.
     */
    @Override
    public final String getStringValue() {
      return "|";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    @Override
    public final String toString() {
      return "OR_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isUNKNOWN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLONG_INT() {
      return false;
    }

    @Override
    public final boolean isID() {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINTEGER() {
      return false;
    }

    @Override
    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLIST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isSTRONG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isKEY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isACTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isNET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    /**
     * This stays false so that no single kind test matches both "|" and "-". Only
     * isOPERATION_SYMBOL groups them.
     */
    @Override
    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isAPP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isERROR_VARIABLE() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCHAR() {
      return false;
    }

    @Override
    public final boolean isLOST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    /**
     * Besides its own kind, this token also reports the shared operation-symbol category, so a
     * caller that tests only isOPERATION_SYMBOL treats "|" and "-" alike. Making this false would
     * take "|" out of that group.
     */
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return true;
    }

    @Override
    public final boolean isHALT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isYIELD_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    @Override
    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBLOCK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTART_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLICKED_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRING() {
      return false;
    }

    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }

  /**
   * Token for the "-" symbol. It holds only its source position in final fields, so it never
   * changes after construction. Exactly two kind predicates return true, isMINUS_SYMBOL and
   * isOPERATION_SYMBOL; every other one returns false.
   */
  public static final class MINUS_SYMBOLTokenImpl implements GJavaToken {

    private final int lineNumber_;

    private final int characterNumber_;

    /**
     * This is the token's own kind test. A true result here is what tells a caller the token
     * stands for "-".
     */
    @Override
    public final boolean isMINUS_SYMBOL() {
      return true;
    }

    /**
     * There is no validation here, so any int, including zero or a negative number, is kept and
     * reported back as the position.
     */
    public MINUS_SYMBOLTokenImpl(final int lineNumber,
                                 final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    @Override
    public final int getLineNumber() {
      return lineNumber_;
    }

    @Override
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * There are no elements, so this returns null, not an empty array. Iterate only after a null
     * check.
     */
    @Override
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * The numeric and boolean getters in this class always return 0 or false as placeholders.
     * Check the kind first, because these values cannot be told apart from real zeros.
     */
    @Override
    public final int getIntValue() {
      return 0;
    }

    @Override
    public final long getLongValue() {
      return 0;
    }

    /**
     * The text is fixed at "-", so every minus token returns the same string whatever its
     * position.
     */
    @Override
    public final String getStringValue() {
      return "-";
    }

    @Override
    public final boolean getBooleanValue() {
      return false;
    }

    @Override
    public final double getDoubleValue() {
      return 0;
    }

    @Override
    public final String toString() {
      return "MINUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    @Override
    public final boolean isAMPERSAND_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isNEW_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isOP_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_ROUND() {
      return false;
    }

    @Override
    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isUNKNOWN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLONG_INT() {
      return false;
    }

    @Override
    public final boolean isID() {
      return false;
    }

    @Override
    public final boolean isELSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isINTEGER() {
      return false;
    }

    @Override
    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLIST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_CURLY() {
      return false;
    }

    @Override
    public final boolean isVAR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIMPORT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isRIGHT_CURLY() {
      return false;
    }

    @Override
    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLEFT_SQUARE() {
      return false;
    }

    @Override
    public final boolean isSTRONG_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBOOLEAN() {
      return false;
    }

    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isKEY_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isACTION_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isRIGHT_ROUND() {
      return false;
    }

    @Override
    public final boolean isNET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isAPP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isERROR_VARIABLE() {
      return false;
    }

    @Override
    public final boolean isON_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCHAR() {
      return false;
    }

    @Override
    public final boolean isLOST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isIF_KEYWORD() {
      return false;
    }

    /**
     * Like the OR token, the minus token answers true to the operation-symbol category as well as
     * to its own kind. These are the only two predicates in this class that return true.
     */
    @Override
    public final boolean isOPERATION_SYMBOL() {
      return true;
    }

    @Override
    public final boolean isHALT_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isYIELD_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isASSIGNMENT() {
      return false;
    }

    @Override
    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isBLOCK_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isDOUBLE() {
      return false;
    }

    @Override
    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    /**
     * This is the counterpart of isMINUS_SYMBOL being false on the OR token, which keeps the two
     * operator kinds mutually exclusive.
     */
    @Override
    public final boolean isOR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTRIPPLE_DOT() {
      return false;
    }

    @Override
    public final boolean isCOMMA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isDO_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCOLON() {
      return false;
    }

    @Override
    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTART_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isLET_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isCLICKED_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSTRING() {
      return false;
    }

    @Override
    public final boolean isSTAR_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isLEFT_TRIANGLE() {
      return false;
    }

    @Override
    public final boolean isAT_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isFULL_STOP_SYMBOL() {
      return false;
    }

    @Override
    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    @Override
    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }
}
