package org.syrabex.gjava.taltavex.lexi.tokens;

/**
 * The token classes are nested here as static final classes, so each can be built with new
 * GJavaTable.ACTION_KEYWORDTokenImpl(line, character) without a GJavaTable instance.
 */
public final class GJavaTable implements GJavaUser
{

    /**
     * This is a keyword token that carries only its source position. All of its values are
     * constants, and each isX method answers a fixed yes or no for its token type. The class is
     * final, so those answers cannot be overridden.
     */
    public static final class ACTION_KEYWORDTokenImpl implements GJavaToken
    {
        /**
         * The position fields are final and set once in the constructor, so a token's position
         * never changes after it is built.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both positions are stored exactly as passed, with no range check. Zero or negative
         * values are kept and later reported unchanged by the getters and toString.
         */
        public ACTION_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        // BaseToken method
        public final int getLineNumber()
        {
            return lineNumber_;
        }

        // BaseToken method
        public final int getCharacterNumber()
        {
            return characterNumber_;
        }

        // BaseToken method
        public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
        {
            // This returns null rather than an empty array. Code that walks the elements of an
            // arbitrary token must check for null before reading a length or looping.
            return null;
        }

        // BaseToken method
        public final int getIntValue()
        {
            // The fixed 0 here, and in the long, double and boolean getters below, carries no
            // information. A caller cannot tell this token from a literal zero by value alone and
            // must check the type flags first.
            return 0;
        }

        // BaseToken method
        public final long getLongValue()
        {
            return 0;
        }

        // BaseToken method
        public final java.lang.String getStringValue()
        {
            // The text is fixed and does not depend on the source. Every action token reports
            // "action", whatever position it was built with.
            return "action";
        }

        // BaseToken method
        public final boolean getBooleanValue()
        {
            return false;
        }

        // BaseToken method
        public final double getDoubleValue()
        {
            return 0;
        }

        public final java.lang.String toString()
        {
            return "ACTION_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        // Tokens  by type names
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

        /**
         * This returns true even though the class is a keyword token. An action token therefore
         * answers true to both isID and isACTION_KEYWORD, so any test that asks isID first accepts
         * the word wherever an identifier is allowed.
         */
        public final boolean isID()
        {
            return true;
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

        /**
         * This is one of exactly two flags that return true in this class, the other being isID.
         * Every other isX method returns false, so a new flag added to the token interface must
         * return false here unless the token is meant to match it.
         */
        public final boolean isACTION_KEYWORD()
        {
            return true;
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

    /**
     * This is a keyword token that carries only its source position and fixed values. It matches
     * no other token type, not even an identifier. The class is final, so the flags below cannot
     * be changed by a subclass.
     */
    public static final class DELETE_KEYWORDTokenImpl implements GJavaToken
    {
        /**
         * The position fields are final and set once in the constructor, so a delete token's
         * position never changes after it is built.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both positions are stored exactly as passed, with no range check. Zero or negative
         * values are kept unchanged.
         */
        public DELETE_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        // BaseToken method
        public final int getLineNumber()
        {
            return lineNumber_;
        }

        // BaseToken method
        public final int getCharacterNumber()
        {
            return characterNumber_;
        }

        // BaseToken method
        public final org.syrabex.taltavex.runtime.BaseToken[] getArrayElements()
        {
            // This returns null rather than an empty array, as in the action token. Callers must
            // check for null before iterating.
            return null;
        }

        // BaseToken method
        public final int getIntValue()
        {
            return 0;
        }

        // BaseToken method
        public final long getLongValue()
        {
            return 0;
        }

        // BaseToken method
        public final java.lang.String getStringValue()
        {
            return "void";
        }

        // BaseToken method
        public final boolean getBooleanValue()
        {
            return false;
        }

        // BaseToken method
        public final double getDoubleValue()
        {
            return 0;
        }

        public final java.lang.String toString()
        {
            return "DELETE_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        // Tokens  by type names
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

        /**
         * Unlike the action token, this returns false. A delete token can never pass an identifier
         * test and only matches through isDELETE_KEYWORD.
         */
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

        /**
         * This is the only flag in this class that returns true. Every other isX method returns
         * false, so type checks on this token can only succeed through this method.
         */
        public final boolean isDELETE_KEYWORD()
        {
            return true;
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
