package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the fixed-text token kinds as nested classes. Each one keeps only its position and answers
 * every kind test in the shared token interface with a constant.
 */
public final class GJavaTable implements GJavaUser {
    /**
     * Token for the keyword "let". Instances are immutable once built, and the only per-instance
     * state is the source position.
     */
    public static final class LET_KEYWORDTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are stored exactly as given, with no range check, so zero or negative values
         * pass through unchanged into the getters and toString.
         */
        public LET_KEYWORDTokenImpl(int _lineNumber, int _characterNumber) { lineNumber_=_lineNumber; characterNumber_=_characterNumber; }

        @Override public final int getLineNumber() { return lineNumber_; }
        @Override public final int getCharacterNumber() { return characterNumber_; }
        /**
         * Returns null rather than an empty array, so any caller that walks array elements must
         * test for null before using the result.
         */
        @Override public final BaseToken[] getArrayElements() { return null; }
        /**
         * A keyword carries no numeric or boolean value. The getters from here down to
         * getDoubleValue return zero or false, which cannot be told apart from a real zero
         * literal. Test the token kind before reading these values.
         */
        @Override public final int getIntValue() { return 0; }
        @Override public final long getLongValue() { return 0L; }
        /**
         * The value is the keyword text itself, and it does not depend on what the lexer actually
         * read.
         */
        @Override public final String getStringValue() { return "let"; }
        @Override public final boolean getBooleanValue() { return false; }
        @Override public final double getDoubleValue() { return 0.0; }
        @Override public final String toString() { return "LET_KEYWORD line "+lineNumber_+"  "+characterNumber_; }

        /**
         * Exactly one of the kind tests below returns true in each token class, and that one names
         * the class's own kind. Code that branches on these tests depends on that rule. If a kind
         * is added to the token interface, every token class needs its own false method for it.
         */
        @Override public final boolean isNEW_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_TRIANGLE() { return false; }
        @Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isWEAK_KEYWORD() { return false; }
        @Override public final boolean isCLONED_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_SQUARE() { return false; }
        @Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_ROUND() { return false; }
        @Override public final boolean isDOLLAR_SYMBOL() { return false; }
        @Override public final boolean isUNKNOWN_KEYWORD() { return false; }
        @Override public final boolean isLONG_INT() { return false; }
        @Override public final boolean isID() { return false; }
        @Override public final boolean isELSE_KEYWORD() { return false; }
        @Override public final boolean isINTEGER() { return false; }
        @Override public final boolean isFLAG_KEYWORD() { return false; }
        @Override public final boolean isFAIL_KEYWORD() { return false; }
        @Override public final boolean isFOUND_KEYWORD() { return false; }
        @Override public final boolean isLIST_KEYWORD() { return false; }
        @Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_CURLY() { return false; }
        @Override public final boolean isVAR_KEYWORD() { return false; }
        @Override public final boolean isIMPORT_KEYWORD() { return false; }
        @Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isRIGHT_CURLY() { return false; }
        @Override public final boolean isSLOPPY_KEYWORD() { return false; }
        @Override public final boolean isLEFT_SQUARE() { return false; }
        @Override public final boolean isSTRONG_KEYWORD() { return false; }
        @Override public final boolean isBOOLEAN() { return false; }
        @Override public final boolean isOR_SYMBOL() { return false; }
        @Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isKEY_KEYWORD() { return false; }
        @Override public final boolean isACTION_KEYWORD() { return false; }
        @Override public final boolean isGOTO_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        @Override public final boolean isTHEN_KEYWORD() { return false; }
        @Override public final boolean isCLIENT_KEYWORD() { return false; }
        @Override public final boolean isSERVER_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_ROUND() { return false; }
        @Override public final boolean isNET_KEYWORD() { return false; }
        @Override public final boolean isLOUDNESS_KEYWORD() { return false; }
        @Override public final boolean isMINUS_SYMBOL() { return false; }
        @Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
        @Override public final boolean isAPP_KEYWORD() { return false; }
        @Override public final boolean isBREAK_KEYWORD() { return false; }
        @Override public final boolean isERROR_VARIABLE() { return false; }
        @Override public final boolean isON_KEYWORD() { return false; }
        @Override public final boolean isTRACK_KEYWORD() { return false; }
        @Override public final boolean isPLUS_SYMBOL() { return false; }
        @Override public final boolean isDELETE_KEYWORD() { return false; }
        @Override public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        @Override public final boolean isREPEAT_KEYWORD() { return false; }
        @Override public final boolean isCHAR() { return false; }
        @Override public final boolean isLOST_KEYWORD() { return false; }
        @Override public final boolean isIF_KEYWORD() { return false; }
        @Override public final boolean isOPERATION_SYMBOL() { return false; }
        @Override public final boolean isHALT_KEYWORD() { return false; }
        @Override public final boolean isYIELD_KEYWORD() { return false; }
        @Override public final boolean isBROADCAST_KEYWORD() { return false; }
        @Override public final boolean isASSIGNMENT() { return false; }
        @Override public final boolean isTIMER_KEYWORD() { return false; }
        @Override public final boolean isBLOCK_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE() { return false; }
        @Override public final boolean isWHILE_KEYWORD() { return false; }
        @Override public final boolean isPUBLIC_KEYWORD() { return false; }
        @Override public final boolean isAMPERSAND_SYMBOL() { return false; }
        @Override public final boolean isTRIPPLE_DOT() { return false; }
        @Override public final boolean isCOMMA_SYMBOL() { return false; }
        @Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isDO_KEYWORD() { return false; }
        @Override public final boolean isCOLON() { return false; }
        @Override public final boolean isBACKDROP_KEYWORD() { return false; }
        @Override public final boolean isSTART_KEYWORD() { return false; }
        @Override public final boolean isPAUSE_KEYWORD() { return false; }
        /**
         * This is the only kind test in this class that answers true.
         */
        @Override public final boolean isLET_KEYWORD() { return true; }
        @Override public final boolean isFOREVER_KEYWORD() { return false; }
        @Override public final boolean isEXSPACE_KEYWORD() { return false; }
        @Override public final boolean isUNTIL_KEYWORD() { return false; }
        @Override public final boolean isCLICKED_KEYWORD() { return false; }
        @Override public final boolean isSTRING() { return false; }
        @Override public final boolean isSTAR_SYMBOL() { return false; }
        @Override public final boolean isLEFT_TRIANGLE() { return false; }
        @Override public final boolean isAT_SYMBOL() { return false; }
        @Override public final boolean isFULL_STOP_SYMBOL() { return false; }
        @Override public final boolean isMESSAGE_KEYWORD() { return false; }
        @Override public final boolean isSLASH_SYMBOL() { return false; }
    }

    /**
     * Token for the keyword "var". It has the same shape and rules as the "let" token, and only
     * its text, its toString label and its one true kind test differ.
     */
    public static final class VAR_KEYWORDTokenImpl implements GJavaToken {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are stored as given, without validation, just as in the "let" token.
         */
        public VAR_KEYWORDTokenImpl(int _lineNumber, int _characterNumber) { lineNumber_=_lineNumber; characterNumber_=_characterNumber; }

        @Override public final int getLineNumber() { return lineNumber_; }
        @Override public final int getCharacterNumber() { return characterNumber_; }
        /**
         * As with the "let" token, callers must handle a null result here instead of an empty
         * array.
         */
        @Override public final BaseToken[] getArrayElements() { return null; }
        /**
         * No numeric or boolean value is attached, so the getters from here to getDoubleValue
         * return zero or false.
         */
        @Override public final int getIntValue() { return 0; }
        @Override public final long getLongValue() { return 0L; }
        /**
         * Fixed keyword text, independent of the characters that were matched.
         */
        @Override public final String getStringValue() { return "var"; }
        @Override public final boolean getBooleanValue() { return false; }
        @Override public final double getDoubleValue() { return 0.0; }
        @Override public final String toString() { return "VAR_KEYWORD line "+lineNumber_+"  "+characterNumber_; }

        @Override public final boolean isNEW_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_TRIANGLE() { return false; }
        @Override public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isWEAK_KEYWORD() { return false; }
        @Override public final boolean isCLONED_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_SQUARE() { return false; }
        @Override public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_ROUND() { return false; }
        @Override public final boolean isDOLLAR_SYMBOL() { return false; }
        @Override public final boolean isUNKNOWN_KEYWORD() { return false; }
        @Override public final boolean isLONG_INT() { return false; }
        @Override public final boolean isID() { return false; }
        @Override public final boolean isELSE_KEYWORD() { return false; }
        @Override public final boolean isINTEGER() { return false; }
        @Override public final boolean isFLAG_KEYWORD() { return false; }
        @Override public final boolean isFAIL_KEYWORD() { return false; }
        @Override public final boolean isFOUND_KEYWORD() { return false; }
        @Override public final boolean isLIST_KEYWORD() { return false; }
        @Override public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        @Override public final boolean isLEFT_CURLY() { return false; }
        /**
         * This is the only kind test in this class that answers true. Every other test, including
         * isLET_KEYWORD, is false, so the two keyword tokens are never confused.
         */
        @Override public final boolean isVAR_KEYWORD() { return true; }
        @Override public final boolean isIMPORT_KEYWORD() { return false; }
        @Override public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        @Override public final boolean isRIGHT_CURLY() { return false; }
        @Override public final boolean isSLOPPY_KEYWORD() { return false; }
        @Override public final boolean isLEFT_SQUARE() { return false; }
        @Override public final boolean isSTRONG_KEYWORD() { return false; }
        @Override public final boolean isBOOLEAN() { return false; }
        @Override public final boolean isOR_SYMBOL() { return false; }
        @Override public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isKEY_KEYWORD() { return false; }
        @Override public final boolean isACTION_KEYWORD() { return false; }
        @Override public final boolean isGOTO_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        @Override public final boolean isTHEN_KEYWORD() { return false; }
        @Override public final boolean isCLIENT_KEYWORD() { return false; }
        @Override public final boolean isSERVER_KEYWORD() { return false; }
        @Override public final boolean isRIGHT_ROUND() { return false; }
        @Override public final boolean isNET_KEYWORD() { return false; }
        @Override public final boolean isLOUDNESS_KEYWORD() { return false; }
        @Override public final boolean isMINUS_SYMBOL() { return false; }
        @Override public final boolean isSEMI_COLON_SYMBOL() { return false; }
        @Override public final boolean isAPP_KEYWORD() { return false; }
        @Override public final boolean isBREAK_KEYWORD() { return false; }
        @Override public final boolean isERROR_VARIABLE() { return false; }
        @Override public final boolean isON_KEYWORD() { return false; }
        @Override public final boolean isTRACK_KEYWORD() { return false; }
        @Override public final boolean isPLUS_SYMBOL() { return false; }
        @Override public final boolean isDELETE_KEYWORD() { return false; }
        @Override public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        @Override public final boolean isREPEAT_KEYWORD() { return false; }
        @Override public final boolean isCHAR() { return false; }
        @Override public final boolean isLOST_KEYWORD() { return false; }
        @Override public final boolean isIF_KEYWORD() { return false; }
        @Override public final boolean isOPERATION_SYMBOL() { return false; }
        @Override public final boolean isHALT_KEYWORD() { return false; }
        @Override public final boolean isYIELD_KEYWORD() { return false; }
        @Override public final boolean isBROADCAST_KEYWORD() { return false; }
        @Override public final boolean isASSIGNMENT() { return false; }
        @Override public final boolean isTIMER_KEYWORD() { return false; }
        @Override public final boolean isBLOCK_KEYWORD() { return false; }
        @Override public final boolean isDOUBLE() { return false; }
        @Override public final boolean isWHILE_KEYWORD() { return false; }
        @Override public final boolean isPUBLIC_KEYWORD() { return false; }
        @Override public final boolean isAMPERSAND_SYMBOL() { return false; }
        @Override public final boolean isTRIPPLE_DOT() { return false; }
        @Override public final boolean isCOMMA_SYMBOL() { return false; }
        @Override public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        @Override public final boolean isDO_KEYWORD() { return false; }
        @Override public final boolean isCOLON() { return false; }
        @Override public final boolean isBACKDROP_KEYWORD() { return false; }
        @Override public final boolean isSTART_KEYWORD() { return false; }
        @Override public final boolean isPAUSE_KEYWORD() { return false; }
        @Override public final boolean isLET_KEYWORD() { return false; }
        @Override public final boolean isFOREVER_KEYWORD() { return false; }
        @Override public final boolean isEXSPACE_KEYWORD() { return false; }
        @Override public final boolean isUNTIL_KEYWORD() { return false; }
        @Override public final boolean isCLICKED_KEYWORD() { return false; }
        @Override public final boolean isSTRING() { return false; }
        @Override public final boolean isSTAR_SYMBOL() { return false; }
        @Override public final boolean isLEFT_TRIANGLE() { return false; }
        @Override public final boolean isAT_SYMBOL() { return false; }
        @Override public final boolean isFULL_STOP_SYMBOL() { return false; }
        @Override public final boolean isMESSAGE_KEYWORD() { return false; }
        @Override public final boolean isSLASH_SYMBOL() { return false; }
    }
}
