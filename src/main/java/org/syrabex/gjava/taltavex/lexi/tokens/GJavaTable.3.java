package org.syrabex.gjava.taltavex.lexi.tokens;

/**
 * This suppresses every compiler warning for this class and all of its nested token classes.
 */
@SuppressWarnings( "all" )
public final class GJavaTable implements GJavaUser
{      
  /**
   * This is a token of kind APP_KEYWORD that carries only a source position. All of its values are
   * constants.
   */
  public static final class APP_KEYWORDTokenImpl
    implements GJavaToken
  {
    /**
     * The position is stored as given, with no range check. Zero or negative values are kept and
     * reported unchanged by getLineNumber, getCharacterNumber and toString.
     */
    public APP_KEYWORDTokenImpl ( final int lineNumber, final int characterNumber )
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    @Override
    public final int getLineNumber ( )
    {
      return lineNumber_;
    }
    @Override
    public final int getCharacterNumber ( )
    {
      return characterNumber_;
    }
    /**
     * This returns null rather than an empty array, so a caller that walks the elements of an
     * arbitrary token must check for null first.
     */
    @Override
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements ( )
    {
      return null;
    }
    /**
     * The numeric and boolean accessors return fixed defaults (0, 0L, false, 0.0). These cannot be
     * told apart from a real zero or false value, so check the token kind before reading a value.
     */
    @Override
    public final int getIntValue ( )
    {
      return 0;
    }
    @Override
    public final long getLongValue ( )
    {
      return 0L;
    }
    /**
     * Every instance of this class returns this same text, whatever its position. It is the only
     * accessor whose result differs from APP_KEYWORDTokenImpl_1.
     */
    @Override
    public final java.lang.String getStringValue ( )
    {
      return "scratch";
    }
    @Override
    public final boolean getBooleanValue ( )
    {
      return false;
    }
    @Override
    public final double getDoubleValue ( )
    {
      return 0.0;
    }
    @Override
    public final java.lang.String toString ( )
    {
      return "APP_KEYWORD" +
        " line " + lineNumber_ + "  " + characterNumber_;
    }
    /**
     * Every kind test except isAPP_KEYWORD returns false, so exactly one test holds for an
     * instance. Any test added to GJavaToken has to be implemented in both classes of this table.
     */
    @Override
    public final boolean isNEW_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isWEAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLONED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isUNKNOWN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLONG_INT ( )
    {
      return false;
    }
    @Override
    public final boolean isID ( )
    {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isINTEGER ( )
    {
      return false;
    }
    @Override
    public final boolean isFLAG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFAIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOUND_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLIST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isVAR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isSLOPPY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRONG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBOOLEAN ( )
    {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isKEY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isACTION_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isGOTO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTHEN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLIENT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSERVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isNET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLOUDNESS_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL ( )
    {
      return false;
    }
    /**
     * This is the only kind test that holds for this class.
     */
    @Override
    public final boolean isAPP_KEYWORD ( )
    {
      return true;
    }
    @Override
    public final boolean isBREAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isERROR_VARIABLE ( )
    {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isTRACK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDELETE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCONSTRUCTOR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCHAR ( )
    {
      return false;
    }
    @Override
    public final boolean isLOST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isHALT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isYIELD_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBROADCAST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT ( )
    {
      return false;
    }
    @Override
    public final boolean isTIMER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBLOCK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE ( )
    {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPUBLIC_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT ( )
    {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCOLON ( )
    {
      return false;
    }
    @Override
    public final boolean isBACKDROP_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTART_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPAUSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOREVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isEXSPACE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLICKED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRING ( )
    {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSAGE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL ( )
    {
      return false;
    }
    /**
     * Both fields are final and set only in the constructor, so a token's position never changes
     * after it is created.
     */
    private final int      lineNumber_;
    private final int      characterNumber_;
  }
  /**
   * A second token class of the same kind. isAPP_KEYWORD is true here too, and toString prints the
   * same "APP_KEYWORD" prefix. Only getStringValue ("app" here, "scratch" in APP_KEYWORDTokenImpl)
   * or the runtime class tells the two apart, so code that must treat them differently cannot rely
   * on the kind tests or on toString.
   */
  public static final class APP_KEYWORDTokenImpl_1
    implements GJavaToken
  {
    /**
     * The position is stored unchecked, as in APP_KEYWORDTokenImpl.
     */
    public APP_KEYWORDTokenImpl_1 ( final int lineNumber, final int characterNumber )
    {
      lineNumber_ = lineNumber;
      characterNumber_ = characterNumber;
    }
    @Override
    public final int getLineNumber ( )
    {
      return lineNumber_;
    }
    @Override
    public final int getCharacterNumber ( )
    {
      return characterNumber_;
    }
    @Override
    public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements ( )
    {
      return null;
    }
    @Override
    public final int getIntValue ( )
    {
      return 0;
    }
    @Override
    public final long getLongValue ( )
    {
      return 0L;
    }
    /**
     * Every instance returns this same text. It is the only accessor whose result differs from
     * APP_KEYWORDTokenImpl.
     */
    @Override
    public final java.lang.String getStringValue ( )
    {
      return "app";
    }
    @Override
    public final boolean getBooleanValue ( )
    {
      return false;
    }
    @Override
    public final double getDoubleValue ( )
    {
      return 0.0;
    }
    /**
     * This produces the same output as APP_KEYWORDTokenImpl.toString for the same position. Keep
     * the two in step if code compares printed tokens.
     */
    @Override
    public final java.lang.String toString ( )
    {
      return "APP_KEYWORD" +
        " line " + lineNumber_ + "  " + characterNumber_;
    }
    @Override
    public final boolean isNEW_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isOP_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isWEAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLONED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isEXCLAMATION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isDOLLAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isUNKNOWN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLONG_INT ( )
    {
      return false;
    }
    @Override
    public final boolean isID ( )
    {
      return false;
    }
    @Override
    public final boolean isELSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isINTEGER ( )
    {
      return false;
    }
    @Override
    public final boolean isFLAG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFAIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOUND_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLIST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isQUESTION_MARK_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isVAR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIMPORT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSY_ASSIGN_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_CURLY ( )
    {
      return false;
    }
    @Override
    public final boolean isSLOPPY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_SQUARE ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRONG_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBOOLEAN ( )
    {
      return false;
    }
    @Override
    public final boolean isOR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isKEY_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isACTION_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isGOTO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE_PLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTHEN_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLIENT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSERVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isRIGHT_ROUND ( )
    {
      return false;
    }
    @Override
    public final boolean isNET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLOUDNESS_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isMINUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isSEMI_COLON_SYMBOL ( )
    {
      return false;
    }
    /**
     * This is the only kind test that holds here, the same as in APP_KEYWORDTokenImpl.
     */
    @Override
    public final boolean isAPP_KEYWORD ( )
    {
      return true;
    }
    @Override
    public final boolean isBREAK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isERROR_VARIABLE ( )
    {
      return false;
    }
    @Override
    public final boolean isON_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isTRACK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPLUS_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDELETE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCONSTRUCTOR_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isREPEAT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCHAR ( )
    {
      return false;
    }
    @Override
    public final boolean isLOST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isIF_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isOPERATION_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isHALT_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isYIELD_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBROADCAST_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isASSIGNMENT ( )
    {
      return false;
    }
    @Override
    public final boolean isTIMER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isBLOCK_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isDOUBLE ( )
    {
      return false;
    }
    @Override
    public final boolean isWHILE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPUBLIC_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isAMPERSAND_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTRIPPLE_DOT ( )
    {
      return false;
    }
    @Override
    public final boolean isCOMMA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isDO_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCOLON ( )
    {
      return false;
    }
    @Override
    public final boolean isBACKDROP_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTART_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isPAUSE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isLET_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isFOREVER_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isEXSPACE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isUNTIL_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isCLICKED_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSTRING ( )
    {
      return false;
    }
    @Override
    public final boolean isSTAR_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isLEFT_TRIANGLE ( )
    {
      return false;
    }
    @Override
    public final boolean isAT_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isFULL_STOP_SYMBOL ( )
    {
      return false;
    }
    @Override
    public final boolean isMESSAGE_KEYWORD ( )
    {
      return false;
    }
    @Override
    public final boolean isSLASH_SYMBOL ( )
    {
      return false;
    }
    private final int      lineNumber_;
    private final int      characterNumber_;
  }
}
