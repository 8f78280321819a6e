package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the token classes as static nested classes, so a token can be built without a GJavaTable
 * instance. Every shown token class has the same shape and differs only in its text, its toString
 * name and which type tests answer true.
 */
public final class GJavaTable implements GJavaUser {

  // Lexical tokens
  public static final class BACKDROP_KEYWORDTokenImpl implements GJavaToken {
    
    /**
     * Positions are stored exactly as given, with no range check, so zero or negative values pass
     * through unchanged. Both fields are final, so a token's position never changes after
     * construction.
     */
    public BACKDROP_KEYWORDTokenImpl(
        int lineNumber, int characterNumber) {
      lineNumber_  = lineNumber;
      characterNumber_ = characterNumber;
    }
      
    public final int getLineNumber() {
      return lineNumber_;
    }
    
    public final int getCharacterNumber() {
      return characterNumber_;
    }

    /**
     * Returns null rather than an empty array. A keyword carries no elements, so callers must
     * check for null before iterating.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }

    /**
     * The int, long, double and boolean getters all return fixed zero or false values. A keyword
     * has no numeric value, so a 0 here looks the same as a literal 0. Decide on the kind with the
     * type tests, not the value.
     */
    public final int getIntValue() {
      return 0;
    }

    public final long getLongValue() {
      return 0;
    }
      
    /**
     * The text is fixed and not read from the source input. Every instance returns the same string
     * whatever its position.
     */
    public final String getStringValue() {
      return "backdrop";
    }

    public final boolean getBooleanValue() {
      return false;
    }

    public final double getDoubleValue() {
      return 0;
    }
  
    public final String toString() {
      return "BACKDROP_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
    
    /**
     * Keyword tokens also answer true here. A parser rule that accepts any token passing isID()
     * will therefore accept the word "backdrop" where an identifier is expected. Turning this to
     * false narrows what such rules match.
     */
    public final boolean isID() {
      return true;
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
    
    /**
     * This and isID() are the only type tests in this class that answer true; every other is...()
     * returns false. A token can therefore be matched either as this keyword or as an identifier.
     */
    public final boolean isBACKDROP_KEYWORD() {
      return true;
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

   
    private final int lineNumber_;
    private final int characterNumber_;
  
  }
  
  /**
   * Token for the word "key". Apart from its text, its toString name and the fact that
   * isKEY_KEYWORD() answers true, it behaves the same as the backdrop token.
   */
  public static final class KEY_KEYWORDTokenImpl implements GJavaToken {
      
    /**
     * The positions are stored unchecked and are final, as in the backdrop token.
     */
    public KEY_KEYWORDTokenImpl(
        int lineNumber, int characterNumber) {
      lineNumber_  = lineNumber;
      characterNumber_ = characterNumber;
    }
        
    public final int getLineNumber() {
      return lineNumber_;
    }
        
    public final int getCharacterNumber() {
      return characterNumber_;
    }
  
    /**
     * Null, not an empty array. Callers must check before iterating, as with the backdrop token.
     */
    public final BaseToken[] getArrayElements() {
      return null;
    }
  
    /**
     * The value getters return constant zero or false for this keyword. Only getStringValue()
     * carries anything.
     */
    public final int getIntValue() {
      return 0;
    }
  
    public final long getLongValue() {
      return 0;
    }
        
    /**
     * Constant text, identical for every instance.
     */
    public final String getStringValue() {
      return "key";
    }
  
    public final boolean getBooleanValue() {
      return false;
    }
  
    public final double getDoubleValue() {
      return 0;
    }
    
    public final String toString() {
      return "KEY_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
    
    /**
     * Same as the backdrop token: "key" also passes isID(). Keep this in step with the other
     * keyword tokens so that all keywords are treated alike in identifier position.
     */
    public final boolean isID() {
      return true;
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
    
    /**
     * This and isID() are the only type tests in this class that answer true. Every other is...()
     * returns false.
     */
    public final boolean isKEY_KEYWORD() {
      return true;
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
  
   
    private final int lineNumber_;
    private final int characterNumber_;
  
  }

  }
