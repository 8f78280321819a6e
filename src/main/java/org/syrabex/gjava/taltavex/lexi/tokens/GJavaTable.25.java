package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final token class per keyword. Each token is immutable and carries only the source
 * position where it was made; every other answer is a constant.
 */
public final class GJavaTable implements GJavaUser {

    /**
     * Token for the keyword "server". Instances are immutable because the two position fields are
     * final and every other method returns a constant, so one instance can be shared freely once
     * built.
     */
    public static final class SERVER_KEYWORDTokenImpl implements GJavaToken {

        public final int getLineNumber() {
            return lineNumber_;
        }
        private final int lineNumber_;
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        private final int characterNumber_;

        /**
         * The position is fixed at construction and never changes. No range check is made, so zero
         * or negative values are stored as given.
         */
        public SERVER_KEYWORDTokenImpl(
              int lineNumber
            , int characterNumber
        ){
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final BaseToken[] getArrayElements() {
            // A keyword has no sub-tokens, and callers get null rather than an empty array. Code
            // that loops over the result must check for null first.
            return null;
        }

        /**
         * The numeric and boolean getters carry no value for a keyword, so they always return zero
         * or false. These results look the same as a real literal zero or false, so the kind must
         * be checked with the is methods, not with these values.
         */
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        public final String getStringValue() {
            // The text is a fixed constant and is not read from the input. Every instance reports
            // "server" whatever position it was built with.
            return "server";
        }
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0;
        }
        public final String toString() {
            return "SERVER_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
         * Answers true even though this is a keyword token, so any check that accepts an
         * identifier also accepts "server" here. isID and isSERVER_KEYWORD are the only two tests
         * on this class that answer true.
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

        /**
         * This is the one kind-specific test that answers true. Every other keyword and symbol
         * test here is a constant false, so the kind can be told from which test other than isID
         * returns true.
         */
        public final boolean isSERVER_KEYWORD() {
            return true;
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
    }

    /**
     * Token for the keyword "found". It follows the same layout as the server token; only its
     * text, its name in toString and the kind test that answers true differ.
     */
    public static final class FOUND_KEYWORDTokenImpl implements GJavaToken {

        public final int getLineNumber() {
            return lineNumber_;
        }
        private final int lineNumber_;
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        private final int characterNumber_;

        /**
         * The position is stored once and never changes. Values are kept as passed, with no range
         * check.
         */
        public FOUND_KEYWORDTokenImpl(
              int lineNumber
            , int characterNumber
        ){
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        /**
         * Returns null, not an empty array, since a keyword has no elements.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * A keyword carries no numeric or boolean value, so these getters always return zero or
         * false. Check the kind with the is methods before trusting them.
         */
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * The text is a fixed constant, so every instance reports "found" whatever position it was
         * built with.
         */
        public final String getStringValue() {
            return "found";
        }
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0;
        }
        public final String toString() {
            return "FOUND_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
         * As with the server token, the keyword "found" also answers true to isID, so identifier
         * checks accept it as well as checks for isFOUND_KEYWORD.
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

        /**
         * This is the only kind-specific test that answers true on this class. All other keyword
         * and symbol tests return a constant false.
         */
        public final boolean isFOUND_KEYWORD() {
            return true;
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
    }

}
