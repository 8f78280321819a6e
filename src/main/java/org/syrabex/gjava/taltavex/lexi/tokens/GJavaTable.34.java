package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per symbol. Each class records only where the token was found;
 * its value and kind are fixed.
 */
public final class GJavaTable implements GJavaUser {

    /**
     * Token for '!'. Both fields are final and set once in the constructor, so an instance can be
     * shared freely after creation.
     */
    public static final class EXCLAMATION_MARK_SYMBOLTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Stores the position exactly as given. No range or sign check is made on either number.
         */
        public EXCLAMATION_MARK_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }// constructor
        public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    /**
     * Returns null, not an empty array, so callers must check for null before iterating.
     */
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}
    /**
     * Casting 0.0 to long gives 0. A symbol carries no number, so every numeric getter returns
     * zero.
     */
    public final long getLongValue() {return (long) 0.0;}
    /**
     * The string value is the symbol text itself. It is the only value getter here that returns
     * something other than a zero or false default.
     */
    public final String getStringValue() {return "!";}
    public final boolean getBooleanValue() {return false;}
    public final double getDoubleValue() {return (double) 0.0;}
    public final String toString() {return "EXCLAMATION_MARK_SYMBOL line "+lineNumber_+"  "+characterNumber_;}
    /**
     * Every token class answers every kind query. A new kind added to GJavaToken needs a matching
     * method in each class here, or the class no longer compiles.
     */
    public boolean isNEW_KEYWORD() {return false;}
    public boolean isRIGHT_TRIANGLE() {return false;}
    public boolean isOP_ASSIGN_SYMBOL() {return false;}
    public boolean isWEAK_KEYWORD() {return false;}
    public boolean isCLONED_KEYWORD() {return false;}
    public boolean isRIGHT_SQUARE() {return false;}
    /**
     * This is the only kind query that answers true for '!'. Unlike '&', '!' does not count as an
     * operation symbol.
     */
    public boolean isEXCLAMATION_MARK_SYMBOL() {return true;}
    public boolean isLEFT_ROUND() {return false;}
    public boolean isDOLLAR_SYMBOL() {return false;}
    public boolean isUNKNOWN_KEYWORD() {return false;}
    public boolean isLONG_INT() {return false;}
    public boolean isID() {return false;}
    public boolean isELSE_KEYWORD() {return false;}
    public boolean isINTEGER() {return false;}
    public boolean isFLAG_KEYWORD() {return false;}
    public boolean isFAIL_KEYWORD() {return false;}
    public boolean isFOUND_KEYWORD() {return false;}
    public boolean isLIST_KEYWORD() {return false;}
    public boolean isQUESTION_MARK_SYMBOL() {return false;}
    public boolean isLEFT_CURLY() {return false;}
    public boolean isVAR_KEYWORD() {return false;}
    public boolean isIMPORT_KEYWORD() {return false;}
    public boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public boolean isRIGHT_CURLY() {return false;}
    public boolean isSLOPPY_KEYWORD() {return false;}
    public boolean isLEFT_SQUARE() {return false;}
    public boolean isSTRONG_KEYWORD() {return false;}
    public boolean isBOOLEAN() {return false;}
    public boolean isOR_SYMBOL() {return false;}
    public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isKEY_KEYWORD() {return false;}
    public boolean isACTION_KEYWORD() {return false;}
    public boolean isGOTO_KEYWORD() {return false;}
    public boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public boolean isTHEN_KEYWORD() {return false;}
    public boolean isCLIENT_KEYWORD() {return false;}
    public boolean isSERVER_KEYWORD() {return false;}
    public boolean isRIGHT_ROUND() {return false;}
    public boolean isNET_KEYWORD() {return false;}
    public boolean isLOUDNESS_KEYWORD() {return false;}
    public boolean isMINUS_SYMBOL() {return false;}
    public boolean isSEMI_COLON_SYMBOL() {return false;}
    public boolean isAPP_KEYWORD() {return false;}
    public boolean isBREAK_KEYWORD() {return false;}
    public boolean isERROR_VARIABLE() {return false;}
    public boolean isON_KEYWORD() {return false;}
    public boolean isTRACK_KEYWORD() {return false;}
    public boolean isPLUS_SYMBOL() {return false;}
    public boolean isDELETE_KEYWORD() {return false;}
    public boolean isCONSTRUCTOR_KEYWORD() {return false;}
    public boolean isREPEAT_KEYWORD() {return false;}
    public boolean isCHAR() {return false;}
    public boolean isLOST_KEYWORD() {return false;}
    public boolean isIF_KEYWORD() {return false;}
    public boolean isOPERATION_SYMBOL() {return false;}
    public boolean isHALT_KEYWORD() {return false;}
    public boolean isYIELD_KEYWORD() {return false;}
    public boolean isBROADCAST_KEYWORD() {return false;}
    public boolean isASSIGNMENT() {return false;}
    public boolean isTIMER_KEYWORD() {return false;}
    public boolean isBLOCK_KEYWORD() {return false;}
    public boolean isDOUBLE() {return false;}
    public boolean isWHILE_KEYWORD() {return false;}
    public boolean isPUBLIC_KEYWORD() {return false;}
    public boolean isAMPERSAND_SYMBOL() {return false;}
    public boolean isTRIPPLE_DOT() {return false;}
    public boolean isCOMMA_SYMBOL() {return false;}
    public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isDO_KEYWORD() {return false;}
    public boolean isCOLON() {return false;}
    public boolean isBACKDROP_KEYWORD() {return false;}
    public boolean isSTART_KEYWORD() {return false;}
    public boolean isPAUSE_KEYWORD() {return false;}
    public boolean isLET_KEYWORD() {return false;}
    public boolean isFOREVER_KEYWORD() {return false;}
    public boolean isEXSPACE_KEYWORD() {return false;}
    public boolean isUNTIL_KEYWORD() {return false;}
    public boolean isCLICKED_KEYWORD() {return false;}
    public boolean isSTRING() {return false;}
    public boolean isSTAR_SYMBOL() {return false;}
    public boolean isLEFT_TRIANGLE() {return false;}
    public boolean isAT_SYMBOL() {return false;}
    public boolean isFULL_STOP_SYMBOL() {return false;}
    public boolean isMESSAGE_KEYWORD() {return false;}
    public boolean isSLASH_SYMBOL() {return false;}
    }// token class '!'
    /**
     * Token for '&'. Both fields are final and set once in the constructor, so an instance can be
     * shared freely after creation.
     */
    public static final class AMPERSAND_SYMBOLTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Stores the position exactly as given. No range or sign check is made on either number.
         */
        public AMPERSAND_SYMBOLTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }// constructor
        public final int getLineNumber() {return lineNumber_;}
    public final int getCharacterNumber() {return characterNumber_;}
    /**
     * Returns null, not an empty array, so callers must check for null before iterating.
     */
    public final BaseToken[] getArrayElements() {return null;}
    public final int getIntValue() {return 0;}
    /**
     * Casting 0.0 to long gives 0. A symbol carries no number, so every numeric getter returns
     * zero.
     */
    public final long getLongValue() {return (long) 0.0;}
    /**
     * The string value is the symbol text itself. The numeric and boolean getters return only
     * defaults.
     */
    public final String getStringValue() {return "&";}
    public final boolean getBooleanValue() {return false;}
    public final double getDoubleValue() {return (double) 0.0;}
    public final String toString() {return "AMPERSAND_SYMBOL line "+lineNumber_+"  "+characterNumber_;}
    /**
     * Every token class answers every kind query. A new kind added to GJavaToken needs a matching
     * method in each class here, or the class no longer compiles.
     */
    public boolean isNEW_KEYWORD() {return false;}
    public boolean isRIGHT_TRIANGLE() {return false;}
    public boolean isOP_ASSIGN_SYMBOL() {return false;}
    public boolean isWEAK_KEYWORD() {return false;}
    public boolean isCLONED_KEYWORD() {return false;}
    public boolean isRIGHT_SQUARE() {return false;}
    public boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
    public boolean isLEFT_ROUND() {return false;}
    public boolean isDOLLAR_SYMBOL() {return false;}
    public boolean isUNKNOWN_KEYWORD() {return false;}
    public boolean isLONG_INT() {return false;}
    public boolean isID() {return false;}
    public boolean isELSE_KEYWORD() {return false;}
    public boolean isINTEGER() {return false;}
    public boolean isFLAG_KEYWORD() {return false;}
    public boolean isFAIL_KEYWORD() {return false;}
    public boolean isFOUND_KEYWORD() {return false;}
    public boolean isLIST_KEYWORD() {return false;}
    public boolean isQUESTION_MARK_SYMBOL() {return false;}
    public boolean isLEFT_CURLY() {return false;}
    public boolean isVAR_KEYWORD() {return false;}
    public boolean isIMPORT_KEYWORD() {return false;}
    public boolean isMESSY_ASSIGN_SYMBOL() {return false;}
    public boolean isRIGHT_CURLY() {return false;}
    public boolean isSLOPPY_KEYWORD() {return false;}
    public boolean isLEFT_SQUARE() {return false;}
    public boolean isSTRONG_KEYWORD() {return false;}
    public boolean isBOOLEAN() {return false;}
    public boolean isOR_SYMBOL() {return false;}
    public boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isKEY_KEYWORD() {return false;}
    public boolean isACTION_KEYWORD() {return false;}
    public boolean isGOTO_KEYWORD() {return false;}
    public boolean isDOUBLE_PLUS_SYMBOL() {return false;}
    public boolean isTHEN_KEYWORD() {return false;}
    public boolean isCLIENT_KEYWORD() {return false;}
    public boolean isSERVER_KEYWORD() {return false;}
    public boolean isRIGHT_ROUND() {return false;}
    public boolean isNET_KEYWORD() {return false;}
    public boolean isLOUDNESS_KEYWORD() {return false;}
    public boolean isMINUS_SYMBOL() {return false;}
    public boolean isSEMI_COLON_SYMBOL() {return false;}
    public boolean isAPP_KEYWORD() {return false;}
    public boolean isBREAK_KEYWORD() {return false;}
    public boolean isERROR_VARIABLE() {return false;}
    public boolean isON_KEYWORD() {return false;}
    public boolean isTRACK_KEYWORD() {return false;}
    public boolean isPLUS_SYMBOL() {return false;}
    public boolean isDELETE_KEYWORD() {return false;}
    public boolean isCONSTRUCTOR_KEYWORD() {return false;}
    public boolean isREPEAT_KEYWORD() {return false;}
    public boolean isCHAR() {return false;}
    public boolean isLOST_KEYWORD() {return false;}
    public boolean isIF_KEYWORD() {return false;}
    /**
     * Besides isAMPERSAND_SYMBOL, this token also answers true here, so a check for an operation
     * symbol accepts '&' too.
     */
    public boolean isOPERATION_SYMBOL() {return true;}
    public boolean isHALT_KEYWORD() {return false;}
    public boolean isYIELD_KEYWORD() {return false;}
    public boolean isBROADCAST_KEYWORD() {return false;}
    public boolean isASSIGNMENT() {return false;}
    public boolean isTIMER_KEYWORD() {return false;}
    public boolean isBLOCK_KEYWORD() {return false;}
    public boolean isDOUBLE() {return false;}
    public boolean isWHILE_KEYWORD() {return false;}
    public boolean isPUBLIC_KEYWORD() {return false;}
    /**
     * '&' is the one token in this table that answers true to two kind queries. The other is
     * isOPERATION_SYMBOL.
     */
    public boolean isAMPERSAND_SYMBOL() {return true;}
    public boolean isTRIPPLE_DOT() {return false;}
    public boolean isCOMMA_SYMBOL() {return false;}
    public boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
    public boolean isDO_KEYWORD() {return false;}
    public boolean isCOLON() {return false;}
    public boolean isBACKDROP_KEYWORD() {return false;}
    public boolean isSTART_KEYWORD() {return false;}
    public boolean isPAUSE_KEYWORD() {return false;}
    public boolean isLET_KEYWORD() {return false;}
    public boolean isFOREVER_KEYWORD() {return false;}
    public boolean isEXSPACE_KEYWORD() {return false;}
    public boolean isUNTIL_KEYWORD() {return false;}
    public boolean isCLICKED_KEYWORD() {return false;}
    public boolean isSTRING() {return false;}
    public boolean isSTAR_SYMBOL() {return false;}
    public boolean isLEFT_TRIANGLE() {return false;}
    public boolean isAT_SYMBOL() {return false;}
    public boolean isFULL_STOP_SYMBOL() {return false;}
    public boolean isMESSAGE_KEYWORD() {return false;}
    public boolean isSLASH_SYMBOL() {return false;}
    }// token class '&'
}// end of class GJavaTable
