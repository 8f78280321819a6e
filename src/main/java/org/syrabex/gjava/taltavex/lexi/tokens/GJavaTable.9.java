package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested token class per keyword kind. Each instance records only where its token began,
 * so these classes carry no lexer state.
 */
public final class GJavaTable implements GJavaUser
{

// Token for the "weak" keyword, which also counts as an identifier
public static final class WEAK_KEYWORDTokenImpl
implements GJavaToken
{
  /**
   * Both position fields are final, so a token's position cannot change after construction.
   */
  private final int lineNumber_;
  private final int characterNumber_;
  
  
  /**
   * Positions are stored exactly as given. Nothing checks their range, so zero or negative values
   * pass through unchanged.
   */
  public WEAK_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
  { 
    lineNumber_       = lineNumber;
    characterNumber_  = characterNumber;
  }
  
  @ Override
  public final int getLineNumber()
  { return lineNumber_;
  }
  
  @ Override
  public final int getCharacterNumber()
  { return characterNumber_;
  }
  
  /**
   * A keyword token has no elements, and this returns null rather than an empty array. Callers
   * must test for null before iterating.
   */
  @ Override
  public final BaseToken[] getArrayElements()
  { return null;
  }
  
  /**
   * The numeric and boolean getters have no meaning for a keyword. They return 0 or false, which
   * cannot be told apart from a real literal zero or false, so check the kind predicates before
   * reading them.
   */
  @ Override
  public final int getIntValue()
  { return 0;
  }
  
  @ Override
  public final long getLongValue()
  { return 0;
  }
  
  /**
   * This is a fixed value, not a copy of the source text. It is the name a caller gets when it
   * treats this token as an identifier.
   */
  @ Override
  public final String getStringValue()
  { return "weak";
  }
  
  @ Override
  public final boolean getBooleanValue()
  { return false;
  }
  
  @ Override
  public final double getDoubleValue()
  { return 0;
  }
  
  @ Override
  public final String toString()
  { return "WEAK_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
  }
  @ Override
  public final boolean isNEW_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isOP_ASSIGN_SYMBOL()
  { return false;
  }
  /**
   * This is the only keyword predicate that answers true for this class. Every other keyword and
   * symbol predicate answers false.
   */
  @ Override
  public final boolean isWEAK_KEYWORD()
  { return true;
  }
  @ Override
  public final boolean isCLONED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_SQUARE()
  { return false;
  }
  @ Override
  public final boolean isEXCLAMATION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isDOLLAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isUNKNOWN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLONG_INT()
  { return false;
  }
  /**
   * This also answers true, so two predicates hold at once for the same token. Code that tests
   * isID before isWEAK_KEYWORD takes "weak" as a plain name. Code that tests the keyword first
   * sees the keyword. The order of those checks decides which reading wins.
   */
  @ Override
  public final boolean isID()
  { return true;
  }
  @ Override
  public final boolean isELSE_KEYWORD()
  { return false;
  }
  /**
   * The literal predicates (integer, long, double, char, string, boolean) all answer false. The 0
   * and false values above therefore never describe a literal.
   */
  @ Override
  public final boolean isINTEGER()
  { return false;
  }
  @ Override
  public final boolean isFLAG_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFAIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOUND_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLIST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isQUESTION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isVAR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIMPORT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMESSY_ASSIGN_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isSLOPPY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLEFT_SQUARE()
  { return false;
  }
  @ Override
  public final boolean isSTRONG_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBOOLEAN()
  { return false;
  }
  @ Override
  public final boolean isOR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isKEY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isACTION_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isGOTO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE_PLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTHEN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLIENT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSERVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isNET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLOUDNESS_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMINUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isSEMI_COLON_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isAPP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBREAK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isERROR_VARIABLE()
  { return false;
  }
  @ Override
  public final boolean isON_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isTRACK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDELETE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCONSTRUCTOR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isREPEAT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCHAR()
  { return false;
  }
  @ Override
  public final boolean isLOST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIF_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isOPERATION_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isHALT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isYIELD_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBROADCAST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isASSIGNMENT()
  { return false;
  }
  @ Override
  public final boolean isTIMER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBLOCK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE()
  { return false;
  }
  @ Override
  public final boolean isWHILE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPUBLIC_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isAMPERSAND_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTRIPPLE_DOT()
  { return false;
  }
  @ Override
  public final boolean isCOMMA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCOLON()
  { return false;
  }
  @ Override
  public final boolean isBACKDROP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTART_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPAUSE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOREVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isEXSPACE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isUNTIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLICKED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTRING()
  { return false;
  }
  @ Override
  public final boolean isSTAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isAT_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isFULL_STOP_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isMESSAGE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSLASH_SYMBOL()
  { return false;
  }
 
}

// Token for the "strong" keyword, which also counts as an identifier
public static final class STRONG_KEYWORDTokenImpl
implements GJavaToken
{
  /**
   * Same position rules as the weak token: final, stored as given, no range check.
   */
  private final int lineNumber_;
  private final int characterNumber_;
  
  
  public STRONG_KEYWORDTokenImpl( final int lineNumber, final int characterNumber )
  { 
    lineNumber_       = lineNumber;
    characterNumber_  = characterNumber;
  }
  
  @ Override
  public final int getLineNumber()
  { return lineNumber_;
  }
  
  @ Override
  public final int getCharacterNumber()
  { return characterNumber_;
  }
  
  /**
   * Null, not an empty array, as for the weak token. Callers must check before iterating.
   */
  @ Override
  public final BaseToken[] getArrayElements()
  { return null;
  }
  
  /**
   * The numeric and boolean getters return 0 or false regardless of the source, so read the kind
   * predicates first.
   */
  @ Override
  public final int getIntValue()
  { return 0;
  }
  
  @ Override
  public final long getLongValue()
  { return 0;
  }
  
  /**
   * This is a fixed name, independent of the source text. It is what an identifier-expecting
   * caller receives.
   */
  @ Override
  public final String getStringValue()
  { return "strong";
  }
  
  @ Override
  public final boolean getBooleanValue()
  { return false;
  }
  
  @ Override
  public final double getDoubleValue()
  { return 0;
  }
  
  @ Override
  public final String toString()
  { return "STRONG_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
  }
  @ Override
  public final boolean isNEW_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isOP_ASSIGN_SYMBOL()
  { return false;
  }
  /**
   * This must stay false. The weak and strong tokens differ only in which of these two predicates
   * answers true, plus their fixed string value.
   */
  @ Override
  public final boolean isWEAK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLONED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_SQUARE()
  { return false;
  }
  @ Override
  public final boolean isEXCLAMATION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isDOLLAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isUNKNOWN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLONG_INT()
  { return false;
  }
  /**
   * As with the weak token, this keyword also answers true as an identifier. Which meaning applies
   * depends on whether a caller tests isID or isSTRONG_KEYWORD first.
   */
  @ Override
  public final boolean isID()
  { return true;
  }
  @ Override
  public final boolean isELSE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isINTEGER()
  { return false;
  }
  @ Override
  public final boolean isFLAG_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFAIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOUND_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLIST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isQUESTION_MARK_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isVAR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIMPORT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMESSY_ASSIGN_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_CURLY()
  { return false;
  }
  @ Override
  public final boolean isSLOPPY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLEFT_SQUARE()
  { return false;
  }
  /**
   * This is the only keyword predicate that answers true for this class. All the others, including
   * isWEAK_KEYWORD, answer false.
   */
  @ Override
  public final boolean isSTRONG_KEYWORD()
  { return true;
  }
  @ Override
  public final boolean isBOOLEAN()
  { return false;
  }
  @ Override
  public final boolean isOR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isKEY_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isACTION_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isGOTO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE_PLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTHEN_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLIENT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSERVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isRIGHT_ROUND()
  { return false;
  }
  @ Override
  public final boolean isNET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLOUDNESS_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isMINUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isSEMI_COLON_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isAPP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBREAK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isERROR_VARIABLE()
  { return false;
  }
  @ Override
  public final boolean isON_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isTRACK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPLUS_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDELETE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCONSTRUCTOR_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isREPEAT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCHAR()
  { return false;
  }
  @ Override
  public final boolean isLOST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isIF_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isOPERATION_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isHALT_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isYIELD_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBROADCAST_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isASSIGNMENT()
  { return false;
  }
  @ Override
  public final boolean isTIMER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isBLOCK_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isDOUBLE()
  { return false;
  }
  @ Override
  public final boolean isWHILE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPUBLIC_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isAMPERSAND_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTRIPPLE_DOT()
  { return false;
  }
  @ Override
  public final boolean isCOMMA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isDO_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCOLON()
  { return false;
  }
  @ Override
  public final boolean isBACKDROP_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTART_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isPAUSE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isLET_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isFOREVER_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isEXSPACE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isUNTIL_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isCLICKED_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSTRING()
  { return false;
  }
  @ Override
  public final boolean isSTAR_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isLEFT_TRIANGLE()
  { return false;
  }
  @ Override
  public final boolean isAT_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isFULL_STOP_SYMBOL()
  { return false;
  }
  @ Override
  public final boolean isMESSAGE_KEYWORD()
  { return false;
  }
  @ Override
  public final boolean isSLASH_SYMBOL()
  { return false;
  }
 
}

}
