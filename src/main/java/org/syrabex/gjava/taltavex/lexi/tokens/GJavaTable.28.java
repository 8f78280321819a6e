package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the token classes as static nested types; this class itself carries no state.
 */
public final class GJavaTable implements GJavaUser
{
  // Boolean literal token with the value true
  public static final class BOOLEANTokenImpl implements GJavaToken
  {
    /**
     * The boolean value is fixed by the class chosen, not passed in, so this one always reports
     * true. The position is stored as given, with no range check, so zero or negative values are
     * kept.
     */
    public BOOLEANTokenImpl(int __lineNumber,int __characterNumber)
    {
      lineNumber_=__lineNumber;
      characterNumber_=__characterNumber;
    }
    private final int lineNumber_;
    private final int characterNumber_;

    public final int getLineNumber(){return(lineNumber_);}
    public final int getCharacterNumber(){return(characterNumber_);}
    /**
     * Returns null rather than an empty array, so callers that walk elements must check for null
     * first.
     */
    public final BaseToken[] getArrayElements(){return(null);}
    /**
     * The numeric getters do not convert the boolean: they return 0 for true as well as for false,
     * so only getBooleanValue tells the two apart.
     */
    public final int getIntValue(){return(0);}
    public final long getLongValue(){return(0);}
    /**
     * String.valueOf(true) yields "true", so the text form matches getBooleanValue.
     */
    public final String getStringValue(){return(String.valueOf(true));}
    public final boolean getBooleanValue(){return(true);}
    public final double getDoubleValue(){return(0.0);}
    public final String toString(){return("BOOLEAN line "+lineNumber_+"  "+characterNumber_);}
// Boring constant return methods follow ...

    public final boolean isNEW_KEYWORD(){return(false);}
    public final boolean isRIGHT_TRIANGLE(){return(false);}
    public final boolean isOP_ASSIGN_SYMBOL(){return(false);}
    public final boolean isWEAK_KEYWORD(){return(false);}
    public final boolean isCLONED_KEYWORD(){return(false);}
    public final boolean isRIGHT_SQUARE(){return(false);}
    public final boolean isEXCLAMATION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_ROUND(){return(false);}
    public final boolean isDOLLAR_SYMBOL(){return(false);}
    public final boolean isUNKNOWN_KEYWORD(){return(false);}
    public final boolean isLONG_INT(){return(false);}
    public final boolean isID(){return(false);}
    public final boolean isELSE_KEYWORD(){return(false);}
    public final boolean isINTEGER(){return(false);}
    public final boolean isFLAG_KEYWORD(){return(false);}
    public final boolean isFAIL_KEYWORD(){return(false);}
    public final boolean isFOUND_KEYWORD(){return(false);}
    public final boolean isLIST_KEYWORD(){return(false);}
    public final boolean isQUESTION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_CURLY(){return(false);}
    public final boolean isVAR_KEYWORD(){return(false);}
    public final boolean isIMPORT_KEYWORD(){return(false);}
    public final boolean isMESSY_ASSIGN_SYMBOL(){return(false);}
    public final boolean isRIGHT_CURLY(){return(false);}
    public final boolean isSLOPPY_KEYWORD(){return(false);}
    public final boolean isLEFT_SQUARE(){return(false);}
    public final boolean isSTRONG_KEYWORD(){return(false);}
    /**
     * This is the only kind test that answers true here; every other one is false, so a BOOLEAN
     * check alone matches both the true and false classes. A new kind test added to GJavaToken
     * must be added here as well, returning false.
     */
    public final boolean isBOOLEAN(){return(true);}
    public final boolean isOR_SYMBOL(){return(false);}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isKEY_KEYWORD(){return(false);}
    public final boolean isACTION_KEYWORD(){return(false);}
    public final boolean isGOTO_KEYWORD(){return(false);}
    public final boolean isDOUBLE_PLUS_SYMBOL(){return(false);}
    public final boolean isTHEN_KEYWORD(){return(false);}
    public final boolean isCLIENT_KEYWORD(){return(false);}
    public final boolean isSERVER_KEYWORD(){return(false);}
    public final boolean isRIGHT_ROUND(){return(false);}
    public final boolean isNET_KEYWORD(){return(false);}
    public final boolean isLOUDNESS_KEYWORD(){return(false);}
    public final boolean isMINUS_SYMBOL(){return(false);}
    public final boolean isSEMI_COLON_SYMBOL(){return(false);}
    public final boolean isAPP_KEYWORD(){return(false);}
    public final boolean isBREAK_KEYWORD(){return(false);}
    public final boolean isERROR_VARIABLE(){return(false);}
    public final boolean isON_KEYWORD(){return(false);}
    public final boolean isTRACK_KEYWORD(){return(false);}
    public final boolean isPLUS_SYMBOL(){return(false);}
    public final boolean isDELETE_KEYWORD(){return(false);}
    public final boolean isCONSTRUCTOR_KEYWORD(){return(false);}
    public final boolean isREPEAT_KEYWORD(){return(false);}
    public final boolean isCHAR(){return(false);}
    public final boolean isLOST_KEYWORD(){return(false);}
    public final boolean isIF_KEYWORD(){return(false);}
    public final boolean isOPERATION_SYMBOL(){return(false);}
    public final boolean isHALT_KEYWORD(){return(false);}
    public final boolean isYIELD_KEYWORD(){return(false);}
    public final boolean isBROADCAST_KEYWORD(){return(false);}
    public final boolean isASSIGNMENT(){return(false);}
    public final boolean isTIMER_KEYWORD(){return(false);}
    public final boolean isBLOCK_KEYWORD(){return(false);}
    public final boolean isDOUBLE(){return(false);}
    public final boolean isWHILE_KEYWORD(){return(false);}
    public final boolean isPUBLIC_KEYWORD(){return(false);}
    public final boolean isAMPERSAND_SYMBOL(){return(false);}
    public final boolean isTRIPPLE_DOT(){return(false);}
    public final boolean isCOMMA_SYMBOL(){return(false);}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isDO_KEYWORD(){return(false);}
    public final boolean isCOLON(){return(false);}
    public final boolean isBACKDROP_KEYWORD(){return(false);}
    public final boolean isSTART_KEYWORD(){return(false);}
    public final boolean isPAUSE_KEYWORD(){return(false);}
    public final boolean isLET_KEYWORD(){return(false);}
    public final boolean isFOREVER_KEYWORD(){return(false);}
    public final boolean isEXSPACE_KEYWORD(){return(false);}
    public final boolean isUNTIL_KEYWORD(){return(false);}
    public final boolean isCLICKED_KEYWORD(){return(false);}
    public final boolean isSTRING(){return(false);}
    public final boolean isSTAR_SYMBOL(){return(false);}
    public final boolean isLEFT_TRIANGLE(){return(false);}
    public final boolean isAT_SYMBOL(){return(false);}
    public final boolean isFULL_STOP_SYMBOL(){return(false);}
    public final boolean isMESSAGE_KEYWORD(){return(false);}
    public final boolean isSLASH_SYMBOL(){return(false);}
  }
  // Boolean literal token with the value false
  public static final class BOOLEANTokenImpl_1 implements GJavaToken
  {
    /**
     * Same layout as the true class, but the value fixed by this class is false; the position is
     * stored unchecked.
     */
    public BOOLEANTokenImpl_1(int __lineNumber,int __characterNumber)
    {
      lineNumber_=__lineNumber;
      characterNumber_=__characterNumber;
    }
    private final int lineNumber_;
    private final int characterNumber_;

    public final int getLineNumber(){return(lineNumber_);}
    public final int getCharacterNumber(){return(characterNumber_);}
    /**
     * Null, not an empty array, as in the true class.
     */
    public final BaseToken[] getArrayElements(){return(null);}
    public final int getIntValue(){return(0);}
    public final long getLongValue(){return(0);}
    /**
     * String.valueOf(false) yields "false", keeping the text form in step with getBooleanValue.
     */
    public final String getStringValue(){return(String.valueOf(false));}
    public final boolean getBooleanValue(){return(false);}
    public final double getDoubleValue(){return(0.0);}
    /**
     * Same text as the true class, with no value in it; use getBooleanValue to tell the two apart.
     */
    public final String toString(){return("BOOLEAN line "+lineNumber_+"  "+characterNumber_);}
// Boring constant return methods follow ...

    public final boolean isNEW_KEYWORD(){return(false);}
    public final boolean isRIGHT_TRIANGLE(){return(false);}
    public final boolean isOP_ASSIGN_SYMBOL(){return(false);}
    public final boolean isWEAK_KEYWORD(){return(false);}
    public final boolean isCLONED_KEYWORD(){return(false);}
    public final boolean isRIGHT_SQUARE(){return(false);}
    public final boolean isEXCLAMATION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_ROUND(){return(false);}
    public final boolean isDOLLAR_SYMBOL(){return(false);}
    public final boolean isUNKNOWN_KEYWORD(){return(false);}
    public final boolean isLONG_INT(){return(false);}
    public final boolean isID(){return(false);}
    public final boolean isELSE_KEYWORD(){return(false);}
    public final boolean isINTEGER(){return(false);}
    public final boolean isFLAG_KEYWORD(){return(false);}
    public final boolean isFAIL_KEYWORD(){return(false);}
    public final boolean isFOUND_KEYWORD(){return(false);}
    public final boolean isLIST_KEYWORD(){return(false);}
    public final boolean isQUESTION_MARK_SYMBOL(){return(false);}
    public final boolean isLEFT_CURLY(){return(false);}
    public final boolean isVAR_KEYWORD(){return(false);}
    public final boolean isIMPORT_KEYWORD(){return(false);}
    public final boolean isMESSY_ASSIGN_SYMBOL(){return(false);}
    public final boolean isRIGHT_CURLY(){return(false);}
    public final boolean isSLOPPY_KEYWORD(){return(false);}
    public final boolean isLEFT_SQUARE(){return(false);}
    public final boolean isSTRONG_KEYWORD(){return(false);}
    /**
     * The only kind test that answers true here, shared with the true class; any new kind test in
     * GJavaToken must be added here too, returning false.
     */
    public final boolean isBOOLEAN(){return(true);}
    public final boolean isOR_SYMBOL(){return(false);}
    public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isKEY_KEYWORD(){return(false);}
    public final boolean isACTION_KEYWORD(){return(false);}
    public final boolean isGOTO_KEYWORD(){return(false);}
    public final boolean isDOUBLE_PLUS_SYMBOL(){return(false);}
    public final boolean isTHEN_KEYWORD(){return(false);}
    public final boolean isCLIENT_KEYWORD(){return(false);}
    public final boolean isSERVER_KEYWORD(){return(false);}
    public final boolean isRIGHT_ROUND(){return(false);}
    public final boolean isNET_KEYWORD(){return(false);}
    public final boolean isLOUDNESS_KEYWORD(){return(false);}
    public final boolean isMINUS_SYMBOL(){return(false);}
    public final boolean isSEMI_COLON_SYMBOL(){return(false);}
    public final boolean isAPP_KEYWORD(){return(false);}
    public final boolean isBREAK_KEYWORD(){return(false);}
    public final boolean isERROR_VARIABLE(){return(false);}
    public final boolean isON_KEYWORD(){return(false);}
    public final boolean isTRACK_KEYWORD(){return(false);}
    public final boolean isPLUS_SYMBOL(){return(false);}
    public final boolean isDELETE_KEYWORD(){return(false);}
    public final boolean isCONSTRUCTOR_KEYWORD(){return(false);}
    public final boolean isREPEAT_KEYWORD(){return(false);}
    public final boolean isCHAR(){return(false);}
    public final boolean isLOST_KEYWORD(){return(false);}
    public final boolean isIF_KEYWORD(){return(false);}
    public final boolean isOPERATION_SYMBOL(){return(false);}
    public final boolean isHALT_KEYWORD(){return(false);}
    public final boolean isYIELD_KEYWORD(){return(false);}
    public final boolean isBROADCAST_KEYWORD(){return(false);}
    public final boolean isASSIGNMENT(){return(false);}
    public final boolean isTIMER_KEYWORD(){return(false);}
    public final boolean isBLOCK_KEYWORD(){return(false);}
    public final boolean isDOUBLE(){return(false);}
    public final boolean isWHILE_KEYWORD(){return(false);}
    public final boolean isPUBLIC_KEYWORD(){return(false);}
    public final boolean isAMPERSAND_SYMBOL(){return(false);}
    public final boolean isTRIPPLE_DOT(){return(false);}
    public final boolean isCOMMA_SYMBOL(){return(false);}
    public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return(false);}
    public final boolean isDO_KEYWORD(){return(false);}
    public final boolean isCOLON(){return(false);}
    public final boolean isBACKDROP_KEYWORD(){return(false);}
    public final boolean isSTART_KEYWORD(){return(false);}
    public final boolean isPAUSE_KEYWORD(){return(false);}
    public final boolean isLET_KEYWORD(){return(false);}
    public final boolean isFOREVER_KEYWORD(){return(false);}
    public final boolean isEXSPACE_KEYWORD(){return(false);}
    public final boolean isUNTIL_KEYWORD(){return(false);}
    public final boolean isCLICKED_KEYWORD(){return(false);}
    public final boolean isSTRING(){return(false);}
    public final boolean isSTAR_SYMBOL(){return(false);}
    public final boolean isLEFT_TRIANGLE(){return(false);}
    public final boolean isAT_SYMBOL(){return(false);}
    public final boolean isFULL_STOP_SYMBOL(){return(false);}
    public final boolean isMESSAGE_KEYWORD(){return(false);}
    public final boolean isSLASH_SYMBOL(){return(false);}
  }
}
