package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * The token classes are static nested classes, so they can be created without an instance of
 * GJavaTable, as new GJavaTable.CHARTokenImpl(...).
 */
public final class GJavaTable implements GJavaUser{

    /**
     * Token of kind CHAR. Of all the kind predicates, only isCHAR returns true, so a caller
     * testing kinds in any order finds exactly one match. All fields are final and set once in the
     * constructor, so an instance never changes after it is built.
     */
    public static final class CHARTokenImpl
         implements GJavaToken{
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * Arguments are stored exactly as given. A null or empty value is not checked, and zero or
         * negative line and character numbers are kept unchanged. getStringValue later returns
         * this same String reference.
         */
        public CHARTokenImpl(String value, int lineNumber,
        int characterNumber){
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        @Override
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        /**
         * This is the only predicate here that answers true. Every kind method declared by
         * GJavaToken must have a body in this class, so each kind added to that interface needs a
         * matching method returning false here.
         */
        @Override
        public final boolean isCHAR() {
            return true;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        /**
         * The typed value getters return fixed defaults (false, 0, 0.0, 0L) and never parse
         * value_. A CHAR token built with the text "7" still gives getIntValue() == 0. Its text is
         * only available through getStringValue.
         */
        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final int getIntValue() {
            return 0;
        }

        /**
         * The int literal 0 is widened, so this returns 0.0.
         */
        @Override
        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Returns whatever was passed to the constructor, which is null if null was passed.
         */
        @Override
        public final String getStringValue() {
            return value_;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        @Override
        public final String toString(){
            return "CHAR line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Returns null, not an empty array, so callers must check for null before iterating or
         * reading the length.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        @Override
        public final boolean isID() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
    }

    /**
     * Holds the same fields as CHARTokenImpl and gives the same answer from every method,
     * including the same toString text. Output therefore cannot tell the two apart, and only the
     * class itself (getClass or instanceof) can. Changing a result in one class and not the other
     * makes them answer differently for the same input.
     */
    public static final class CHARTokenImpl_1
         implements GJavaToken{
        private final int lineNumber_;
        private final int characterNumber_;

        private final String value_;

        /**
         * As in CHARTokenImpl, arguments are stored without any checks. A null value is later
         * returned as is by getStringValue, and out-of-range positions are kept.
         */
        public CHARTokenImpl_1(String value, int lineNumber,
        int characterNumber){
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        @Override
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        /**
         * As in CHARTokenImpl, this is the only kind predicate that answers true.
         */
        @Override
        public final boolean isCHAR() {
            return true;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        /**
         * The typed getters again return constants and ignore value_, so only getStringValue
         * reflects the token's text.
         */
        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final int getIntValue() {
            return 0;
        }

        @Override
        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Returns the exact reference given to the constructor, which may be null.
         */
        @Override
        public final String getStringValue() {
            return value_;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * Uses the same format as CHARTokenImpl, so a printed token does not show which of the two
         * classes produced it.
         */
        @Override
        public final String toString(){
            return "CHAR line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Returns null rather than an empty array, so callers must guard against null before using
         * the result.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        @Override
        public final boolean isID() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
    }
}
