package org.syrabex.gjava.taltavex.lexi.tokens;

/**
 * Holds one nested token class per token kind. Each is static, so it can be created without an
 * instance of the enclosing class.
 */
public final class GJavaTable implements GJavaUser
{
 
  /**
   * Token for a symbol that carries its own text. Every field is final and set once in the
   * constructor, so an instance never changes after it is built.
   */
  public static final class TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;
    private final String value_;

    /**
     * The line and character numbers are stored as given; nothing checks their range or whether
     * they start at zero or one.
     */
    public TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(final String value, final int lineNumber, final int characterNumber)
    {
      value_ = value;
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    public final int getLineNumber()
    {
      return lineNumber_;
    }

    public final int getCharacterNumber()
    {
      return characterNumber_;
    }

    /**
     * The answer is null, not an empty array, so callers that walk the elements must test for null
     * first.
     */
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
    {
      return null;
    }
    
    /**
     * The numeric and boolean getters give fixed defaults instead of failing. A zero or false here
     * says nothing about the source text, so callers should test the kind first.
     */
    public final int getIntValue()
    {
      return 0;
    }
    
    public final long getLongValue()
    {
      return 0;
    }
    
    /**
     * The text is handed back exactly as passed to the constructor, null included; it is not
     * checked or trimmed.
     */
    public final String getStringValue()
    {
      return value_;
    }
    
    public final boolean getBooleanValue()
    {
      return false;
    }
    
    public final double getDoubleValue()
    {
      return 0.0;
    }

    public final String toString()
    {
      return "TOP_LEVEL_OTHER_JAVA_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    /**
     * Exactly one of these kind tests answers true in each token class, here
     * isTOP_LEVEL_OTHER_JAVA_SYMBOL. A caller can therefore branch on the kind without an
     * instanceof check, but only while that rule holds in every class.
     */
    public final boolean isNEW_KEYWORD(){ return false; } public final boolean isRIGHT_TRIANGLE(){ return false; } public final boolean isOP_ASSIGN_SYMBOL(){ return false; } public final boolean isWEAK_KEYWORD(){ return false; } public final boolean isCLONED_KEYWORD(){ return false; } public final boolean isRIGHT_SQUARE(){ return false; } public final boolean isEXCLAMATION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_ROUND(){ return false; } public final boolean isDOLLAR_SYMBOL(){ return false; } public final boolean isUNKNOWN_KEYWORD(){ return false; } public final boolean isLONG_INT(){ return false; } public final boolean isID(){ return false; } public final boolean isELSE_KEYWORD(){ return false; } public final boolean isINTEGER(){ return false; } public final boolean isFLAG_KEYWORD(){ return false; } public final boolean isFAIL_KEYWORD(){ return false; } public final boolean isFOUND_KEYWORD(){ return false; } public final boolean isLIST_KEYWORD(){ return false; } public final boolean isQUESTION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_CURLY(){ return false; } public final boolean isVAR_KEYWORD(){ return false; } public final boolean isIMPORT_KEYWORD(){ return false; } public final boolean isMESSY_ASSIGN_SYMBOL(){ return false; } public final boolean isRIGHT_CURLY(){ return false; } public final boolean isSLOPPY_KEYWORD(){ return false; } public final boolean isLEFT_SQUARE(){ return false; } public final boolean isSTRONG_KEYWORD(){ return false; } public final boolean isBOOLEAN(){ return false; } public final boolean isOR_SYMBOL(){ return false; } public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return false; } public final boolean isKEY_KEYWORD(){ return false; } public final boolean isACTION_KEYWORD(){ return false; } public final boolean isGOTO_KEYWORD(){ return false; } public final boolean isDOUBLE_PLUS_SYMBOL(){ return false; } public final boolean isTHEN_KEYWORD(){ return false; } public final boolean isCLIENT_KEYWORD(){ return false; } public final boolean isSERVER_KEYWORD(){ return false; } public final boolean isRIGHT_ROUND(){ return false; } public final boolean isNET_KEYWORD(){ return false; } public final boolean isLOUDNESS_KEYWORD(){ return false; } public final boolean isMINUS_SYMBOL(){ return false; } public final boolean isSEMI_COLON_SYMBOL(){ return false; } public final boolean isAPP_KEYWORD(){ return false; } public final boolean isBREAK_KEYWORD(){ return false; } public final boolean isERROR_VARIABLE(){ return false; } public final boolean isON_KEYWORD(){ return false; } public final boolean isTRACK_KEYWORD(){ return false; } public final boolean isPLUS_SYMBOL(){ return false; } public final boolean isDELETE_KEYWORD(){ return false; } public final boolean isCONSTRUCTOR_KEYWORD(){ return false; } public final boolean isREPEAT_KEYWORD(){ return false; } public final boolean isCHAR(){ return false; } public final boolean isLOST_KEYWORD(){ return false; } public final boolean isIF_KEYWORD(){ return false; } public final boolean isOPERATION_SYMBOL(){ return false; } public final boolean isHALT_KEYWORD(){ return false; } public final boolean isYIELD_KEYWORD(){ return false; } public final boolean isBROADCAST_KEYWORD(){ return false; } public final boolean isASSIGNMENT(){ return false; } public final boolean isTIMER_KEYWORD(){ return false; } public final boolean isBLOCK_KEYWORD(){ return false; } public final boolean isDOUBLE(){ return false; } public final boolean isWHILE_KEYWORD(){ return false; } public final boolean isPUBLIC_KEYWORD(){ return false; } public final boolean isAMPERSAND_SYMBOL(){ return false; } public final boolean isTRIPPLE_DOT(){ return false; } public final boolean isCOMMA_SYMBOL(){ return false; } public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return true; } public final boolean isDO_KEYWORD(){ return false; } 

    public final boolean isCOLON(){ return false; } public final boolean isBACKDROP_KEYWORD(){ return false; } public final boolean isSTART_KEYWORD(){ return false; } public final boolean isPAUSE_KEYWORD(){ return false; } public final boolean isLET_KEYWORD(){ return false; } public final boolean isFOREVER_KEYWORD(){ return false; } public final boolean isEXSPACE_KEYWORD(){ return false; } public final boolean isUNTIL_KEYWORD(){ return false; } public final boolean isCLICKED_KEYWORD(){ return false; } public final boolean isSTRING(){ return false; } public final boolean isSTAR_SYMBOL(){ return false; } public final boolean isLEFT_TRIANGLE(){ return false; } public final boolean isAT_SYMBOL(){ return false; } public final boolean isFULL_STOP_SYMBOL(){ return false; } public final boolean isMESSAGE_KEYWORD(){ return false; } public final boolean isSLASH_SYMBOL(){ return false; } }

/**
 * Token for a symbol that needs no text of its own, only its position. Like the class above it
 * cannot change after construction.
 */
public final static class DOUBLE_PLUS_SYMBOLTokenImpl implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;

    /**
     * There is no value parameter; the position is all this token records.
     */
    public DOUBLE_PLUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber)
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
    public final int getLineNumber()
    {
      return lineNumber_;
    }

    public final int getCharacterNumber()
    {
      return characterNumber_;
    }

    /**
     * Null rather than an empty array; the same null check applies as for the other token class.
     */
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
    {
      return null;
    }
    
    public final int getIntValue()
    {
      return 0;
    }
    
    public final long getLongValue()
    {
      return 0;
    }
    
    /**
     * This token keeps no matched text, so it always answers the fixed string "void" whatever
     * characters were scanned.
     */
    public final String getStringValue()
    {
      return "void";
    }
    
    public final boolean getBooleanValue()
    {
      return false;
    }
    
    public final double getDoubleValue()
    {
      return 0.0;
    }

    /**
     * Same layout as the other token class: kind, "line", line number, two spaces, character
     * number.
     */
    public final String toString()
    {
      return "DOUBLE_PLUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
    }

    /**
     * As in the other token class, only the matching test answers true, here isDOUBLE_PLUS_SYMBOL.
     * Flipping any other entry would let one token match two kinds.
     */
    public final boolean isNEW_KEYWORD(){ return false; } public final boolean isRIGHT_TRIANGLE(){ return false; } public final boolean isOP_ASSIGN_SYMBOL(){ return false; } public final boolean isWEAK_KEYWORD(){ return false; } public final boolean isCLONED_KEYWORD(){ return false; } public final boolean isRIGHT_SQUARE(){ return false; } public final boolean isEXCLAMATION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_ROUND(){ return false; } public final boolean isDOLLAR_SYMBOL(){ return false; } public final boolean isUNKNOWN_KEYWORD(){ return false; } public final boolean isLONG_INT(){ return false; } public final boolean isID(){ return false; } public final boolean isELSE_KEYWORD(){ return false; } public final boolean isINTEGER(){ return false; } public final boolean isFLAG_KEYWORD(){ return false; } public final boolean isFAIL_KEYWORD(){ return false; } public final boolean isFOUND_KEYWORD(){ return false; } public final boolean isLIST_KEYWORD(){ return false; } public final boolean isQUESTION_MARK_SYMBOL(){ return false; } public final boolean isLEFT_CURLY(){ return false; } public final boolean isVAR_KEYWORD(){ return false; } public final boolean isIMPORT_KEYWORD(){ return false; } public final boolean isMESSY_ASSIGN_SYMBOL(){ return false; } public final boolean isRIGHT_CURLY(){ return false; } public final boolean isSLOPPY_KEYWORD(){ return false; } public final boolean isLEFT_SQUARE(){ return false; } public final boolean isSTRONG_KEYWORD(){ return false; } public final boolean isBOOLEAN(){ return false; } public final boolean isOR_SYMBOL(){ return false; } public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){ return false; } public final boolean isKEY_KEYWORD(){ return false; } public final boolean isACTION_KEYWORD(){ return false; } public final boolean isGOTO_KEYWORD(){ return false; } public final boolean isDOUBLE_PLUS_SYMBOL(){ return true; } public final boolean isTHEN_KEYWORD(){ return false; } public final boolean isCLIENT_KEYWORD(){ return false; } public final boolean isSERVER_KEYWORD(){ return false; } public final boolean isRIGHT_ROUND(){ return false; } public final boolean isNET_KEYWORD(){ return false; } public final boolean isLOUDNESS_KEYWORD(){ return false; } public final boolean isMINUS_SYMBOL(){ return false; } public final boolean isSEMI_COLON_SYMBOL(){ return false; } public final boolean isAPP_KEYWORD(){ return false; } public final boolean isBREAK_KEYWORD(){ return false; } public final boolean isERROR_VARIABLE(){ return false; } public final boolean isON_KEYWORD(){ return false; } public final boolean isTRACK_KEYWORD(){ return false; } public final boolean isPLUS_SYMBOL(){ return false; } public final boolean isDELETE_KEYWORD(){ return false; } public final boolean isCONSTRUCTOR_KEYWORD(){ return false; } public final boolean isREPEAT_KEYWORD(){ return false; } public final boolean isCHAR(){ return false; } public final boolean isLOST_KEYWORD(){ return false; } public final boolean isIF_KEYWORD(){ return false; } public final boolean isOPERATION_SYMBOL(){ return false; } public final boolean isHALT_KEYWORD(){ return false; } public final boolean isYIELD_KEYWORD(){ return false; } public final boolean isBROADCAST_KEYWORD(){ return false; } public final boolean isASSIGNMENT(){ return false; } public final boolean isTIMER_KEYWORD(){ return false; } public final boolean isBLOCK_KEYWORD(){ return false; } public final boolean isDOUBLE(){ return false; } public final boolean isWHILE_KEYWORD(){ return false; } public final boolean isPUBLIC_KEYWORD(){ return false; } public final boolean isAMPERSAND_SYMBOL(){ return false; } public final boolean isTRIPPLE_DOT(){ return false; } public final boolean isCOMMA_SYMBOL(){ return false; } public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){ return false; } public final boolean isDO_KEYWORD(){ return false; } 

    public final boolean isCOLON(){ return false; } public final boolean isBACKDROP_KEYWORD(){ return false; } public final boolean isSTART_KEYWORD(){ return false; } public final boolean isPAUSE_KEYWORD(){ return false; } public final boolean isLET_KEYWORD(){ return false; } public final boolean isFOREVER_KEYWORD(){ return false; } public final boolean isEXSPACE_KEYWORD(){ return false; } public final boolean isUNTIL_KEYWORD(){ return false; } public final boolean isCLICKED_KEYWORD(){ return false; } public final boolean isSTRING(){ return false; } public final boolean isSTAR_SYMBOL(){ return false; } public final boolean isLEFT_TRIANGLE(){ return false; } public final boolean isAT_SYMBOL(){ return false; } public final boolean isFULL_STOP_SYMBOL(){ return false; } public final boolean isMESSAGE_KEYWORD(){ return false; } public final boolean isSLASH_SYMBOL(){ return false; } }

}
