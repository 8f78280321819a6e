package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

public final class GJavaTable implements GJavaUser {
  /**
   * Immutable token for the YIELD_KEYWORD kind. Line and character are fixed at construction;
   * every other accessor returns a constant. A kind added to GJavaToken needs a matching
   * false-returning method here unless the interface supplies a default.
   */
  public static final class YIELD_KEYWORDTokenImpl_2 implements GJavaToken {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Both positions are stored as given, with no range check, so zero or negative values pass
     * through unchanged to the getters and toString.
     */
    public YIELD_KEYWORDTokenImpl_2(final int lineNumber, final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Returns null, not an empty array, so callers must null-check before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * All numeric and boolean getters return zero or false here, so a value of 0 cannot tell a
     * keyword apart from a literal zero; check the kind with an isXXX method first.
     */
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0L;
    }

    /**
     * The string value is "defer" while the kind and toString label say YIELD_KEYWORD, so code
     * that needs the kind should test isYIELD_KEYWORD instead of comparing this text.
     */
    public final String getStringValue() {
      return "defer";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }

    public final String toString() {
      return "YIELD_KEYWORD line "+lineNumber_+"  "+characterNumber_;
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

    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isUNKNOWN_KEYWORD() {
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

    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    public final boolean isLIST_KEYWORD() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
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

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isSTRONG_KEYWORD() {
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

    public final boolean isKEY_KEYWORD() {
      return false;
    }

    public final boolean isACTION_KEYWORD() {
      return false;
    }

    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isNET_KEYWORD() {
      return false;
    }

    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isAPP_KEYWORD() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isERROR_VARIABLE() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isLOST_KEYWORD() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    public final boolean isHALT_KEYWORD() {
      return false;
    }

    /**
     * The only predicate in this class that returns true; the class name and this method must stay
     * in step or dispatch on token kind goes to the wrong branch.
     */
    public final boolean isYIELD_KEYWORD() {
      return true;
    }

    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    public final boolean isBLOCK_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL() {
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

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    public final boolean isSTART_KEYWORD() {
      return false;
    }

    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    public final boolean isLET_KEYWORD() {
      return false;
    }

    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    public final boolean isCLICKED_KEYWORD() {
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

    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }

  /**
   * Immutable token for the BLOCK_KEYWORD kind, with the same shape as the YIELD_KEYWORD class:
   * fixed position, constant values and exactly one true predicate.
   */
  public static final class BLOCK_KEYWORDTokenImpl implements GJavaToken {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Positions are stored unchecked, as in the YIELD_KEYWORD constructor.
     */
    public BLOCK_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }

    public final int getLineNumber() {
      return lineNumber_;
    }

    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Null rather than an empty array; callers must null-check.
     */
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
     * Here the string value "block" matches the lowercase form of the kind name, unlike the
     * YIELD_KEYWORD class, so text comparison is not a uniform way to identify kinds across this
     * table.
     */
    public final String getStringValue() {
      return "block";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0.0;
    }

    public final String toString() {
      return "BLOCK_KEYWORD line "+lineNumber_+"  "+characterNumber_;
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

    public final boolean isWEAK_KEYWORD() {
      return false;
    }

    public final boolean isCLONED_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_SQUARE() {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_ROUND() {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL() {
      return false;
    }

    public final boolean isUNKNOWN_KEYWORD() {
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

    public final boolean isFLAG_KEYWORD() {
      return false;
    }

    public final boolean isFAIL_KEYWORD() {
      return false;
    }

    public final boolean isFOUND_KEYWORD() {
      return false;
    }

    public final boolean isLIST_KEYWORD() {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL() {
      return false;
    }

    public final boolean isLEFT_CURLY() {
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

    public final boolean isRIGHT_CURLY() {
      return false;
    }

    public final boolean isSLOPPY_KEYWORD() {
      return false;
    }

    public final boolean isLEFT_SQUARE() {
      return false;
    }

    public final boolean isSTRONG_KEYWORD() {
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

    public final boolean isKEY_KEYWORD() {
      return false;
    }

    public final boolean isACTION_KEYWORD() {
      return false;
    }

    public final boolean isGOTO_KEYWORD() {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL() {
      return false;
    }

    public final boolean isTHEN_KEYWORD() {
      return false;
    }

    public final boolean isCLIENT_KEYWORD() {
      return false;
    }

    public final boolean isSERVER_KEYWORD() {
      return false;
    }

    public final boolean isRIGHT_ROUND() {
      return false;
    }

    public final boolean isNET_KEYWORD() {
      return false;
    }

    public final boolean isLOUDNESS_KEYWORD() {
      return false;
    }

    public final boolean isMINUS_SYMBOL() {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL() {
      return false;
    }

    public final boolean isAPP_KEYWORD() {
      return false;
    }

    public final boolean isBREAK_KEYWORD() {
      return false;
    }

    public final boolean isERROR_VARIABLE() {
      return false;
    }

    public final boolean isON_KEYWORD() {
      return false;
    }

    public final boolean isTRACK_KEYWORD() {
      return false;
    }

    public final boolean isPLUS_SYMBOL() {
      return false;
    }

    public final boolean isDELETE_KEYWORD() {
      return false;
    }

    public final boolean isCONSTRUCTOR_KEYWORD() {
      return false;
    }

    public final boolean isREPEAT_KEYWORD() {
      return false;
    }

    public final boolean isCHAR() {
      return false;
    }

    public final boolean isLOST_KEYWORD() {
      return false;
    }

    public final boolean isIF_KEYWORD() {
      return false;
    }

    public final boolean isOPERATION_SYMBOL() {
      return false;
    }

    public final boolean isHALT_KEYWORD() {
      return false;
    }

    public final boolean isYIELD_KEYWORD() {
      return false;
    }

    public final boolean isBROADCAST_KEYWORD() {
      return false;
    }

    public final boolean isASSIGNMENT() {
      return false;
    }

    public final boolean isTIMER_KEYWORD() {
      return false;
    }

    /**
     * The only true predicate in this class; keep it aligned with the class name.
     */
    public final boolean isBLOCK_KEYWORD() {
      return true;
    }

    public final boolean isDOUBLE() {
      return false;
    }

    public final boolean isWHILE_KEYWORD() {
      return false;
    }

    public final boolean isPUBLIC_KEYWORD() {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL() {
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

    public final boolean isCOLON() {
      return false;
    }

    public final boolean isBACKDROP_KEYWORD() {
      return false;
    }

    public final boolean isSTART_KEYWORD() {
      return false;
    }

    public final boolean isPAUSE_KEYWORD() {
      return false;
    }

    public final boolean isLET_KEYWORD() {
      return false;
    }

    public final boolean isFOREVER_KEYWORD() {
      return false;
    }

    public final boolean isEXSPACE_KEYWORD() {
      return false;
    }

    public final boolean isUNTIL_KEYWORD() {
      return false;
    }

    public final boolean isCLICKED_KEYWORD() {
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

    public final boolean isMESSAGE_KEYWORD() {
      return false;
    }

    public final boolean isSLASH_SYMBOL() {
      return false;
    }
  }
}
