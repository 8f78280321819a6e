package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the concrete token classes. Each nested class is static and final, so it is created
 * without an enclosing GJavaTable instance and cannot be subclassed to change its kind or text.
 */
public final class GJavaTable implements GJavaUser
{
  /**
   * Token for an opening square bracket. Its kind and text are fixed by the class, so two
   * instances differ only in line and character.
   */
  static public final class LEFT_SQUARETokenImpl
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * Line and character are stored as given, with no range check, so zero or negative values are
     * kept and reported unchanged. Both fields are final, so a token's position never changes
     * after it is built.
     */
    public LEFT_SQUARETokenImpl(int line, int character)
    {
      lineNumber_ = line;
      characterNumber_ = character;
    }
    
    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * Returns null rather than an empty array. Code that walks the array elements of an arbitrary
     * token must check for null before looping or indexing.
     */
    public final BaseToken[] getArrayElements() { return null; }
    /**
     * The numeric, boolean and double getters return fixed neutral values instead of throwing. A 0
     * here cannot be told apart from a real zero literal, so callers must test the kind before
     * reading a value.
     */
    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0l; }

    /**
     * The text is fixed: every instance reports "[" whatever position it was built with.
     */
    public final String getStringValue() { return "["; }
    
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0; }

    public final String toString()
    {
      return "LEFT_SQUARE line "+lineNumber_+"  "+characterNumber_;
    }

//  begin GJavaToken interface members
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isWEAK_KEYWORD() { return false; }
    public final boolean isCLONED_KEYWORD() { return false; }
    public final boolean isRIGHT_SQUARE() { return false; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isUNKNOWN_KEYWORD() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isFLAG_KEYWORD() { return false; }
    public final boolean isFAIL_KEYWORD() { return false; }
    public final boolean isFOUND_KEYWORD() { return false; }
    public final boolean isLIST_KEYWORD() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isSLOPPY_KEYWORD() { return false; }
    /**
     * This is the only kind test in this class that answers true. When GJavaToken gains a new
     * kind, every token class needs the new method, and it should answer true only in the class
     * for that kind. Otherwise a token could match two kinds or none.
     */
    public final boolean isLEFT_SQUARE() { return true; }
    public final boolean isSTRONG_KEYWORD() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isKEY_KEYWORD() { return false; }
    public final boolean isACTION_KEYWORD() { return false; }
    public final boolean isGOTO_KEYWORD() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isTHEN_KEYWORD() { return false; }
    public final boolean isCLIENT_KEYWORD() { return false; }
    public final boolean isSERVER_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isNET_KEYWORD() { return false; }
    public final boolean isLOUDNESS_KEYWORD() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isAPP_KEYWORD() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isERROR_VARIABLE() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isTRACK_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDELETE_KEYWORD() { return false; }
    public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isLOST_KEYWORD() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isHALT_KEYWORD() { return false; }
    public final boolean isYIELD_KEYWORD() { return false; }
    public final boolean isBROADCAST_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isTIMER_KEYWORD() { return false; }
    public final boolean isBLOCK_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isPUBLIC_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isBACKDROP_KEYWORD() { return false; }
    public final boolean isSTART_KEYWORD() { return false; }
    public final boolean isPAUSE_KEYWORD() { return false; }
    public final boolean isLET_KEYWORD() { return false; }
    public final boolean isFOREVER_KEYWORD() { return false; }
    public final boolean isEXSPACE_KEYWORD() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isCLICKED_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isMESSAGE_KEYWORD() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
//  end GJavaToken
 

  }


  /**
   * Token for a closing square bracket. It mirrors the left bracket class in every getter except
   * its text, its kind test and its toString prefix.
   */
  static public final class RIGHT_SQUARETokenImpl
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;

    public RIGHT_SQUARETokenImpl(int line, int character)
    {
      lineNumber_ = line;
      characterNumber_ = character;
    }
    
    public final int getLineNumber() { return lineNumber_; }
    public final int getCharacterNumber() { return characterNumber_; }
    /**
     * As with the left bracket, this is null rather than an empty array, so callers need the same
     * null check.
     */
    public final BaseToken[] getArrayElements() { return null; }
    public final int getIntValue() { return 0; }
    public final long getLongValue() { return 0l; }

    /**
     * The text is fixed: every instance reports "]" whatever position it was built with.
     */
    public final String getStringValue() { return "]"; }
    
    public final boolean getBooleanValue() { return false; }
    public final double getDoubleValue() { return 0.0; }

    public final String toString()
    {
      return "RIGHT_SQUARE line "+lineNumber_+"  "+characterNumber_;
    }

//  begin GJavaToken interface members
    public final boolean isNEW_KEYWORD() { return false; }
    public final boolean isRIGHT_TRIANGLE() { return false; }
    public final boolean isOP_ASSIGN_SYMBOL() { return false; }
    public final boolean isWEAK_KEYWORD() { return false; }
    public final boolean isCLONED_KEYWORD() { return false; }
    /**
     * Same rule as the left bracket class: only isRIGHT_SQUARE answers true here, so each token
     * satisfies exactly one kind test.
     */
    public final boolean isRIGHT_SQUARE() { return true; }
    public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_ROUND() { return false; }
    public final boolean isDOLLAR_SYMBOL() { return false; }
    public final boolean isUNKNOWN_KEYWORD() { return false; }
    public final boolean isLONG_INT() { return false; }
    public final boolean isID() { return false; }
    public final boolean isELSE_KEYWORD() { return false; }
    public final boolean isINTEGER() { return false; }
    public final boolean isFLAG_KEYWORD() { return false; }
    public final boolean isFAIL_KEYWORD() { return false; }
    public final boolean isFOUND_KEYWORD() { return false; }
    public final boolean isLIST_KEYWORD() { return false; }
    public final boolean isQUESTION_MARK_SYMBOL() { return false; }
    public final boolean isLEFT_CURLY() { return false; }
    public final boolean isVAR_KEYWORD() { return false; }
    public final boolean isIMPORT_KEYWORD() { return false; }
    public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
    public final boolean isRIGHT_CURLY() { return false; }
    public final boolean isSLOPPY_KEYWORD() { return false; }
    public final boolean isLEFT_SQUARE() { return false; }
    public final boolean isSTRONG_KEYWORD() { return false; }
    public final boolean isBOOLEAN() { return false; }
    public final boolean isOR_SYMBOL() { return false; }
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isKEY_KEYWORD() { return false; }
    public final boolean isACTION_KEYWORD() { return false; }
    public final boolean isGOTO_KEYWORD() { return false; }
    public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
    public final boolean isTHEN_KEYWORD() { return false; }
    public final boolean isCLIENT_KEYWORD() { return false; }
    public final boolean isSERVER_KEYWORD() { return false; }
    public final boolean isRIGHT_ROUND() { return false; }
    public final boolean isNET_KEYWORD() { return false; }
    public final boolean isLOUDNESS_KEYWORD() { return false; }
    public final boolean isMINUS_SYMBOL() { return false; }
    public final boolean isSEMI_COLON_SYMBOL() { return false; }
    public final boolean isAPP_KEYWORD() { return false; }
    public final boolean isBREAK_KEYWORD() { return false; }
    public final boolean isERROR_VARIABLE() { return false; }
    public final boolean isON_KEYWORD() { return false; }
    public final boolean isTRACK_KEYWORD() { return false; }
    public final boolean isPLUS_SYMBOL() { return false; }
    public final boolean isDELETE_KEYWORD() { return false; }
    public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
    public final boolean isREPEAT_KEYWORD() { return false; }
    public final boolean isCHAR() { return false; }
    public final boolean isLOST_KEYWORD() { return false; }
    public final boolean isIF_KEYWORD() { return false; }
    public final boolean isOPERATION_SYMBOL() { return false; }
    public final boolean isHALT_KEYWORD() { return false; }
    public final boolean isYIELD_KEYWORD() { return false; }
    public final boolean isBROADCAST_KEYWORD() { return false; }
    public final boolean isASSIGNMENT() { return false; }
    public final boolean isTIMER_KEYWORD() { return false; }
    public final boolean isBLOCK_KEYWORD() { return false; }
    public final boolean isDOUBLE() { return false; }
    public final boolean isWHILE_KEYWORD() { return false; }
    public final boolean isPUBLIC_KEYWORD() { return false; }
    public final boolean isAMPERSAND_SYMBOL() { return false; }
    public final boolean isTRIPPLE_DOT() { return false; }
    public final boolean isCOMMA_SYMBOL() { return false; }
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
    public final boolean isDO_KEYWORD() { return false; }
    public final boolean isCOLON() { return false; }
    public final boolean isBACKDROP_KEYWORD() { return false; }
    public final boolean isSTART_KEYWORD() { return false; }
    public final boolean isPAUSE_KEYWORD() { return false; }
    public final boolean isLET_KEYWORD() { return false; }
    public final boolean isFOREVER_KEYWORD() { return false; }
    public final boolean isEXSPACE_KEYWORD() { return false; }
    public final boolean isUNTIL_KEYWORD() { return false; }
    public final boolean isCLICKED_KEYWORD() { return false; }
    public final boolean isSTRING() { return false; }
    public final boolean isSTAR_SYMBOL() { return false; }
    public final boolean isLEFT_TRIANGLE() { return false; }
    public final boolean isAT_SYMBOL() { return false; }
    public final boolean isFULL_STOP_SYMBOL() { return false; }
    public final boolean isMESSAGE_KEYWORD() { return false; }
    public final boolean isSLASH_SYMBOL() { return false; }
//  end GJavaToken
 

  }


}
