package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Token implementations for the GJava grammar. Each token class reports its
 * position and text and answers the kind checks.
 */
public final class GJavaTable implements GJavaUser
{


  /**
   * Token for the keyword "if". It keeps only where it was found, since the text and kind are
   * fixed for this class. Both fields are final, so a token never changes after it is built.
   */
  @SuppressWarnings("unchecked")
  public static final class IF_KEYWORDTokenImpl 
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;
    
    /**
     * Positions are stored as given, with no range check. A zero or negative value comes back
     * unchanged from the getters.
     */
    public IF_KEYWORDTokenImpl(int lineNumber, int characterNumber) 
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
     * A keyword has no sub-elements, so this always returns null rather than an empty array.
     * Callers must check for null before they index or loop.
     */
    public final BaseToken[] getArrayElements() 
    {
      return null;
    }

    /**
     * A keyword carries no number. The numeric and boolean getters return zero or false as fixed
     * defaults, so a zero here does not mean a literal 0 was read.
     */
    public final int getIntValue()
    {
      return 0;
    }

    public final long getLongValue()
    {
      return (long) 0;
    }

    /**
     * Returns the fixed keyword text, not the characters read from the source. Two IF_KEYWORD
     * tokens always give the same string.
     */
    public final String getStringValue()
    {
      return "if";
    }

    public final boolean getBooleanValue()
    {
      return false;
    }

    public final double getDoubleValue()
    {
      return (double) 0;
    }
    
    public final String toString() 
    {
      return "IF_KEYWORD line " +  lineNumber_     + "  " + characterNumber_;
    }

    /**
     * Every kind check from here on is false, apart from isIF_KEYWORD. Any kind added to
     * GJavaToken needs a method in this class and in every other token class, each answering false
     * except in the class for that kind.
     */
    public final boolean isNEW_KEYWORD()
    {
      return false;
    }

    public final boolean isRIGHT_TRIANGLE()
    {
      return false;
    }

    public final boolean isOP_ASSIGN_SYMBOL()
    {
      return false;
    }

    public final boolean isWEAK_KEYWORD()
    {
      return false;
    }

    public final boolean isCLONED_KEYWORD()
    {
      return false;
    }

    public final boolean isRIGHT_SQUARE()
    {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL()
    {
      return false;
    }

    public final boolean isLEFT_ROUND()
    {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL()
    {
      return false;
    }

    public final boolean isUNKNOWN_KEYWORD()
    {
      return false;
    }

    public final boolean isLONG_INT()
    {
      return false;
    }

    public final boolean isID()
    {
      return false;
    }

    public final boolean isELSE_KEYWORD()
    {
      return false;
    }

    public final boolean isINTEGER()
    {
      return false;
    }

    public final boolean isFLAG_KEYWORD()
    {
      return false;
    }

    public final boolean isFAIL_KEYWORD()
    {
      return false;
    }

    public final boolean isFOUND_KEYWORD()
    {
      return false;
    }

    public final boolean isLIST_KEYWORD()
    {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL()
    {
      return false;
    }

    public final boolean isLEFT_CURLY()
    {
      return false;
    }

    public final boolean isVAR_KEYWORD()
    {
      return false;
    }

    public final boolean isIMPORT_KEYWORD()
    {
      return false;
    }

    public final boolean isMESSY_ASSIGN_SYMBOL()
    {
      return false;
    }

    public final boolean isRIGHT_CURLY()
    {
      return false;
    }

    public final boolean isSLOPPY_KEYWORD()
    {
      return false;
    }

    public final boolean isLEFT_SQUARE()
    {
      return false;
    }

    public final boolean isSTRONG_KEYWORD()
    {
      return false;
    }

    public final boolean isBOOLEAN()
    {
      return false;
    }

    public final boolean isOR_SYMBOL()
    {
      return false;
    }

    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    public final boolean isKEY_KEYWORD()
    {
      return false;
    }

    public final boolean isACTION_KEYWORD()
    {
      return false;
    }

    public final boolean isGOTO_KEYWORD()
    {
      return false;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL()
    {
      return false;
    }

    public final boolean isTHEN_KEYWORD()
    {
      return false;
    }

    public final boolean isCLIENT_KEYWORD()
    {
      return false;
    }

    public final boolean isSERVER_KEYWORD()
    {
      return false;
    }

    public final boolean isRIGHT_ROUND()
    {
      return false;
    }

    public final boolean isNET_KEYWORD()
    {
      return false;
    }

    public final boolean isLOUDNESS_KEYWORD()
    {
      return false;
    }

    public final boolean isMINUS_SYMBOL()
    {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL()
    {
      return false;
    }

    public final boolean isAPP_KEYWORD()
    {
      return false;
    }

    public final boolean isBREAK_KEYWORD()
    {
      return false;
    }

    public final boolean isERROR_VARIABLE()
    {
      return false;
    }

    public final boolean isON_KEYWORD()
    {
      return false;
    }

    public final boolean isTRACK_KEYWORD()
    {
      return false;
    }

    public final boolean isPLUS_SYMBOL()
    {
      return false;
    }

    public final boolean isDELETE_KEYWORD()
    {
      return false;
    }

    public final boolean isCONSTRUCTOR_KEYWORD()
    {
      return false;
    }

    public final boolean isREPEAT_KEYWORD()
    {
      return false;
    }

    public final boolean isCHAR()
    {
      return false;
    }

    public final boolean isLOST_KEYWORD()
    {
      return false;
    }

    /**
     * This is the only kind check here that answers true. Callers can rely on an instance of this
     * class matching exactly one is* method.
     */
    public final boolean isIF_KEYWORD()
    {
      return true;
    }

    public final boolean isOPERATION_SYMBOL()
    {
      return false;
    }

    public final boolean isHALT_KEYWORD()
    {
      return false;
    }

    public final boolean isYIELD_KEYWORD()
    {
      return false;
    }

    public final boolean isBROADCAST_KEYWORD()
    {
      return false;
    }

    public final boolean isASSIGNMENT()
    {
      return false;
    }

    public final boolean isTIMER_KEYWORD()
    {
      return false;
    }

    public final boolean isBLOCK_KEYWORD()
    {
      return false;
    }

    public final boolean isDOUBLE()
    {
      return false;
    }

    public final boolean isWHILE_KEYWORD()
    {
      return false;
    }

    public final boolean isPUBLIC_KEYWORD()
    {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL()
    {
      return false;
    }

    public final boolean isTRIPPLE_DOT()
    {
      return false;
    }

    public final boolean isCOMMA_SYMBOL()
    {
      return false;
    }

    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    public final boolean isDO_KEYWORD()
    {
      return false;
    }

    public final boolean isCOLON()
    {
      return false;
    }

    public final boolean isBACKDROP_KEYWORD()
    {
      return false;
    }

    public final boolean isSTART_KEYWORD()
    {
      return false;
    }

    public final boolean isPAUSE_KEYWORD()
    {
      return false;
    }

    public final boolean isLET_KEYWORD()
    {
      return false;
    }

    public final boolean isFOREVER_KEYWORD()
    {
      return false;
    }

    public final boolean isEXSPACE_KEYWORD()
    {
      return false;
    }

    public final boolean isUNTIL_KEYWORD()
    {
      return false;
    }

    public final boolean isCLICKED_KEYWORD()
    {
      return false;
    }

    public final boolean isSTRING()
    {
      return false;
    }

    public final boolean isSTAR_SYMBOL()
    {
      return false;
    }

    public final boolean isLEFT_TRIANGLE()
    {
      return false;
    }

    public final boolean isAT_SYMBOL()
    {
      return false;
    }

    public final boolean isFULL_STOP_SYMBOL()
    {
      return false;
    }

    public final boolean isMESSAGE_KEYWORD()
    {
      return false;
    }

    public final boolean isSLASH_SYMBOL()
    {
      return false;
    }


  }
  

/**
 * Token for the keyword "goto". Like the IF_KEYWORD class, it differs only in its fixed text, its
 * toString label and which kind check answers true.
 */
@SuppressWarnings("unchecked")
  public static final class GOTO_KEYWORDTokenImpl 
  implements GJavaToken
  {
    private final int lineNumber_;
    private final int characterNumber_;
    
    /**
     * Positions are stored unchecked and cannot change afterwards. getLineNumber and
     * getCharacterNumber return exactly these arguments.
     */
    public GOTO_KEYWORDTokenImpl(int lineNumber, int characterNumber) 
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
     * Always null rather than an empty array, because a keyword has no elements. Callers must
     * handle null.
     */
    public final BaseToken[] getArrayElements() 
    {
      return null;
    }

    /**
     * These are fixed defaults, not parsed values. A zero or false from any of these getters says
     * nothing about the source text.
     */
    public final int getIntValue()
    {
      return 0;
    }

    public final long getLongValue()
    {
      return (long) 0;
    }

    /**
     * Fixed keyword text, the same for every GOTO_KEYWORD token whatever its position.
     */
    public final String getStringValue()
    {
      return "goto";
    }

    public final boolean getBooleanValue()
    {
      return false;
    }

    public final double getDoubleValue()
    {
      return (double) 0;
    }
    
    public final String toString() 
    {
      return "GOTO_KEYWORD line " +  lineNumber_     + "  " + characterNumber_;
    }  

    /**
     * All kind checks here are false except isGOTO_KEYWORD. A new kind in GJavaToken needs a false
     * answer here as well.
     */
    public final boolean isNEW_KEYWORD()
    {
      return false;
    }

    public final boolean isRIGHT_TRIANGLE()
    {
      return false;
    }

    public final boolean isOP_ASSIGN_SYMBOL()
    {
      return false;
    }

    public final boolean isWEAK_KEYWORD()
    {
      return false;
    }

    public final boolean isCLONED_KEYWORD()
    {
      return false;
    }

    public final boolean isRIGHT_SQUARE()
    {
      return false;
    }

    public final boolean isEXCLAMATION_MARK_SYMBOL()
    {
      return false;
    }

    public final boolean isLEFT_ROUND()
    {
      return false;
    }

    public final boolean isDOLLAR_SYMBOL()
    {
      return false;
    }

    public final boolean isUNKNOWN_KEYWORD()
    {
      return false;
    }

    public final boolean isLONG_INT()
    {
      return false;
    }

    public final boolean isID()
    {
      return false;
    }

    public final boolean isELSE_KEYWORD()
    {
      return false;
    }

    public final boolean isINTEGER()
    {
      return false;
    }

    public final boolean isFLAG_KEYWORD()
    {
      return false;
    }

    public final boolean isFAIL_KEYWORD()
    {
      return false;
    }

    public final boolean isFOUND_KEYWORD()
    {
      return false;
    }

    public final boolean isLIST_KEYWORD()
    {
      return false;
    }

    public final boolean isQUESTION_MARK_SYMBOL()
    {
      return false;
    }

    public final boolean isLEFT_CURLY()
    {
      return false;
    }

    public final boolean isVAR_KEYWORD()
    {
      return false;
    }

    public final boolean isIMPORT_KEYWORD()
    {
      return false;
    }

    public final boolean isMESSY_ASSIGN_SYMBOL()
    {
      return false;
    }

    public final boolean isRIGHT_CURLY()
    {
      return false;
    }

    public final boolean isSLOPPY_KEYWORD()
    {
      return false;
    }

    public final boolean isLEFT_SQUARE()
    {
      return false;
    }

    public final boolean isSTRONG_KEYWORD()
    {
      return false;
    }

    public final boolean isBOOLEAN()
    {
      return false;
    }

    public final boolean isOR_SYMBOL()
    {
      return false;
    }

    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    public final boolean isKEY_KEYWORD()
    {
      return false;
    }

    public final boolean isACTION_KEYWORD()
    {
      return false;
    }

    /**
     * This is the only kind check here that answers true, so a GOTO_KEYWORD token never also
     * reports itself as another kind.
     */
    public final boolean isGOTO_KEYWORD()
    {
      return true;
    }

    public final boolean isDOUBLE_PLUS_SYMBOL()
    {
      return false;
    }

    public final boolean isTHEN_KEYWORD()
    {
      return false;
    }

    public final boolean isCLIENT_KEYWORD()
    {
      return false;
    }

    public final boolean isSERVER_KEYWORD()
    {
      return false;
    }

    public final boolean isRIGHT_ROUND()
    {
      return false;
    }

    public final boolean isNET_KEYWORD()
    {
      return false;
    }

    public final boolean isLOUDNESS_KEYWORD()
    {
      return false;
    }

    public final boolean isMINUS_SYMBOL()
    {
      return false;
    }

    public final boolean isSEMI_COLON_SYMBOL()
    {
      return false;
    }

    public final boolean isAPP_KEYWORD()
    {
      return false;
    }

    public final boolean isBREAK_KEYWORD()
    {
      return false;
    }

    public final boolean isERROR_VARIABLE()
    {
      return false;
    }

    public final boolean isON_KEYWORD()
    {
      return false;
    }

    public final boolean isTRACK_KEYWORD()
    {
      return false;
    }

    public final boolean isPLUS_SYMBOL()
    {
      return false;
    }

    public final boolean isDELETE_KEYWORD()
    {
      return false;
    }

    public final boolean isCONSTRUCTOR_KEYWORD()
    {
      return false;
    }

    public final boolean isREPEAT_KEYWORD()
    {
      return false;
    }

    public final boolean isCHAR()
    {
      return false;
    }

    public final boolean isLOST_KEYWORD()
    {
      return false;
    }

    public final boolean isIF_KEYWORD()
    {
      return false;
    }

    public final boolean isOPERATION_SYMBOL()
    {
      return false;
    }

    public final boolean isHALT_KEYWORD()
    {
      return false;
    }

    public final boolean isYIELD_KEYWORD()
    {
      return false;
    }

    public final boolean isBROADCAST_KEYWORD()
    {
      return false;
    }

    public final boolean isASSIGNMENT()
    {
      return false;
    }

    public final boolean isTIMER_KEYWORD()
    {
      return false;
    }

    public final boolean isBLOCK_KEYWORD()
    {
      return false;
    }

    public final boolean isDOUBLE()
    {
      return false;
    }

    public final boolean isWHILE_KEYWORD()
    {
      return false;
    }

    public final boolean isPUBLIC_KEYWORD()
    {
      return false;
    }

    public final boolean isAMPERSAND_SYMBOL()
    {
      return false;
    }

    public final boolean isTRIPPLE_DOT()
    {
      return false;
    }

    public final boolean isCOMMA_SYMBOL()
    {
      return false;
    }

    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
    {
      return false;
    }

    public final boolean isDO_KEYWORD()
    {
      return false;
    }

    public final boolean isCOLON()
    {
      return false;
    }

    public final boolean isBACKDROP_KEYWORD()
    {
      return false;
    }

    public final boolean isSTART_KEYWORD()
    {
      return false;
    }

    public final boolean isPAUSE_KEYWORD()
    {
      return false;
    }

    public final boolean isLET_KEYWORD()
    {
      return false;
    }

    public final boolean isFOREVER_KEYWORD()
    {
      return false;
    }

    public final boolean isEXSPACE_KEYWORD()
    {
      return false;
    }

    public final boolean isUNTIL_KEYWORD()
    {
      return false;
    }

    public final boolean isCLICKED_KEYWORD()
    {
      return false;
    }

    public final boolean isSTRING()
    {
      return false;
    }

    public final boolean isSTAR_SYMBOL()
    {
      return false;
    }

    public final boolean isLEFT_TRIANGLE()
    {
      return false;
    }

    public final boolean isAT_SYMBOL()
    {
      return false;
    }

    public final boolean isFULL_STOP_SYMBOL()
    {
      return false;
    }

    public final boolean isMESSAGE_KEYWORD()
    {
      return false;
    }

    public final boolean isSLASH_SYMBOL()
    {
      return false;
    }

  }

}
