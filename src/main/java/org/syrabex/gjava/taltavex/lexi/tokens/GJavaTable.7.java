package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * This holds one nested token class per token type. Each class answers the full set of type
 * predicates with constants and stores only a line and character position. The class is final and
 * its members are static nested classes, so no instance of the table is needed to build a token.
 */
@SuppressWarnings("all") public final class GJavaTable implements GJavaUser {

  /**
   * This is a token for the three-character "..." symbol. It holds only a source position and
   * otherwise answers every query with a constant. Both fields are final and set once in the
   * constructor, so an instance cannot change after it is built.
   */
  public static final class TRIPPLE_DOTTokenImpl   implements GJavaToken   {

    //==============================================================================
    //==============================================================================
    // Attributes
    //==============================================================================
    //==============================================================================
    
    private final int lineNumber_;
    
    /**
     * Together with the line number, this is the only per-instance state. Every other answer this
     * token gives is a constant.
     */
    private final int characterNumber_;
    
    //==============================================================================
    //==============================================================================
    // Token properties
    //==============================================================================
    //==============================================================================

    public final int getLineNumber() { return this.lineNumber_; }
    
    /**
     * This returns the value passed to the constructor unchanged. Whether it counts from zero or
     * one is set by whoever creates the token.
     */
    public final int getCharacterNumber() { return this.characterNumber_; }
    
    /**
     * This returns null, not an empty array. Any caller that walks array elements must check for
     * null before reading a length or looping.
     */
    public final BaseToken[] getArrayElements() { return null; }
    
    /**
     * This token carries no number. The int, long, double and boolean getters all return their
     * zero or false defaults. A zero here is indistinguishable from a real zero, so callers must
     * test the token type before trusting these values.
     */
    public final int getIntValue() { return 0; }
    
    public final long getLongValue() { return 0; }
    
    /**
     * The text is a fixed constant and does not come from the scanned input. Every TRIPPLE_DOT
     * instance reports the same three characters, and only the position differs between instances.
     */
    public final String getStringValue() { return "..."; }
    
    public final boolean getBooleanValue() { return false; }
    
    public final double getDoubleValue() { return 0.0D; }
    
    public final String toString() { return "TRIPPLE_DOT line "+lineNumber_+"  "+characterNumber_; }

    //==============================================================================
    //==============================================================================
    // Token types
    //==============================================================================
    //==============================================================================
    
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
    
    /**
     * This returns false here, so a TRIPPLE_DOT is never accepted where an identifier is tested
     * for. That differs from PAUSE_KEYWORD, whose isID returns true.
     */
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
    
    /**
     * This is the only predicate in this class that returns true. Exactly one type test matches a
     * TRIPPLE_DOT token.
     */
    public final boolean isTRIPPLE_DOT() { return true; }
    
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

    //==============================================================================
    //==============================================================================
    // Constructor
    //==============================================================================
    //==============================================================================
    
    public TRIPPLE_DOTTokenImpl( int lineNumber, int characterNumber ) {
      // The position is stored as given, with no range check. Negative or zero values are kept
      // unchanged and show up again in getLineNumber, getCharacterNumber and toString.
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
  } //TRIPPLE_DOTTokenImpl()
  
  //==================================================================================
  //==================================================================================
  //==================================================================================
  //==================================================================================
  
  public static final class PAUSE_KEYWORDTokenImpl   implements GJavaToken   {

    //==============================================================================
    //==============================================================================
    // Attributes
    //==============================================================================
    //==============================================================================
    
    private final int lineNumber_;
    
    private final int characterNumber_;
    
    //==============================================================================
    //==============================================================================
    // Token properties
    //==============================================================================
    //==============================================================================

    public final int getLineNumber() { return this.lineNumber_; }
    
    /**
     * This returns the constructor argument unchanged. Its counting base is decided by the code
     * that creates the token.
     */
    public final int getCharacterNumber() { return this.characterNumber_; }
    
    /**
     * This returns null, not an empty array, as in the TRIPPLE_DOT class. Callers must check for
     * null before iterating.
     */
    public final BaseToken[] getArrayElements() { return null; }
    
    /**
     * This token has no numeric value, so this and the long, double and boolean getters return
     * zero or false. Check the type predicates before reading them.
     */
    public final int getIntValue() { return 0; }
    
    public final long getLongValue() { return 0; }
    
    /**
     * The text is a fixed literal, so every PAUSE_KEYWORD instance returns the same lowercase
     * word, whatever the input looked like. When the token is used as an identifier through isID,
     * this is the name a caller will get.
     */
    public final String getStringValue() { return "pause"; }
    
    public final boolean getBooleanValue() { return false; }
    
    public final double getDoubleValue() { return 0.0D; }
    
    public final String toString() { return "PAUSE_KEYWORD line "+lineNumber_+"  "+characterNumber_; }

    //==============================================================================
    //==============================================================================
    // Token types
    //==============================================================================
    //==============================================================================
    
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
    
    /**
     * This is one of two predicates that return true for this class, the other being
     * isPAUSE_KEYWORD. A "pause" token therefore also passes as an identifier. Code that branches
     * on isID before checking for the keyword will take the identifier path, so the order of those
     * checks decides how "pause" is read.
     */
    public final boolean isID() { return true; }
    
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
    
    /**
     * This is the token's own type predicate. Unlike the TRIPPLE_DOT class, it is not the only
     * true answer here, because isID also returns true.
     */
    public final boolean isPAUSE_KEYWORD() { return true; }
    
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

    //==============================================================================
    //==============================================================================
    // Constructor
    //==============================================================================
    //==============================================================================
    
    public PAUSE_KEYWORDTokenImpl( int lineNumber, int characterNumber ) {
      // As in the TRIPPLE_DOT class, any int is accepted for either position and stored without a
      // check.
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    
  } //PAUSE_KEYWORDTokenImpl()
  
  //==================================================================================
  //==================================================================================
  //==================================================================================
  //==================================================================================
  
} //GJavaTable
