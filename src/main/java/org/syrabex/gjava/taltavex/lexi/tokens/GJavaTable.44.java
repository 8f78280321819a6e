package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds the concrete token classes for this lexicon as static nested types. Each token answers
 * every kind query itself, so the parser can test a token's kind with a plain method call.
 */
public final class GJavaTable implements GJavaUser {

    /**
     * Token for an identifier. Only the text is meaningful. The numeric, boolean and array
     * accessors return fixed defaults and never read the text.
     */
    public static final class IDTokenImpl implements GJavaToken {

        private final int lineNumber_;

        private final int characterNumber_;

        private final String value_;

        /**
         * Arguments come as value, line, character. This order differs from the field declaration
         * order, so callers must pass the position numbers last. No check is made on any argument:
         * a null value or a negative position is stored as given.
         */
        public IDTokenImpl(final String value, final int lineNumber, final int characterNumber) {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, not an empty array. Callers that walk array elements must test for null
         * before reading the length.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Always 0, whatever the text is. An identifier such as "x12" does not yield 12 here.
         */
        @Override
        public final int getIntValue() {
            return 0;
        }

        /**
         * Always 0, for the same reason as the int accessor. The text is never parsed.
         */
        @Override
        public final long getLongValue() {
            return 0;
        }

        /**
         * Returns the exact reference given to the constructor. If the token was built with null,
         * this returns null.
         */
        @Override
        public final String getStringValue() {
            return value_;
        }

        /**
         * Always false. An identifier spelled "true" still gives false here.
         */
        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        /**
         * Always 0.0, regardless of the text.
         */
        @Override
        public final double getDoubleValue() {
            return 0D;
        }

        @Override
        public final String toString() {
            return ("ID" + " line " + lineNumber_ + "  " + characterNumber_);
        }

        /**
         * Every kind query below returns a constant. Only the identifier query answers true, so
         * exactly one kind holds for this class. Adding a kind to the interface means adding a
         * false answer here and in the other token classes.
         */
        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * The single true kind for this class. Parser checks for an identifier depend on this
         * answer.
         */
        @Override
        public final boolean isID() {
            return true;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }


        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCHAR() {
            return false;
        }

        @Override
        public final boolean isLOST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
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
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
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

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

    }

    /**
     * Token for a floating-point literal. The double is the primary value. The string and boolean
     * views are derived from it, while the int and long views are fixed at zero.
     */
    public static final class DOUBLETokenImpl implements GJavaToken {

        private final int lineNumber_;

        private final int characterNumber_;

        private final double value_;

        /**
         * Arguments come as value, line, character, matching the identifier token's constructor.
         * The double is stored as given, including NaN, infinities and negative zero.
         */
        public DOUBLETokenImpl(final double value, final int lineNumber, final int characterNumber) {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, not an empty array, like the identifier token. Callers must test for null
         * before use.
         */
        @Override
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Always 0. The double is not truncated or rounded, so 3.7 and 1e9 both give 0 here.
         */
        @Override
        public final int getIntValue() {
            return 0;
        }

        /**
         * Always 0L. The stored double is never converted.
         */
        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * Built fresh on each call by the standard double-to-text conversion, so it need not match
         * the source spelling. For example, 2.5 gives "2.5", 1e10 gives "1.0E10", and 5 gives
         * "5.0".
         */
        @Override
        public final String getStringValue() {
            return String.valueOf(value_);
        }

        /**
         * True only for strictly positive values. The values 0.0, -0.0, any negative number and
         * NaN all give false, because every comparison with NaN is false. Positive infinity gives
         * true.
         */
        @Override
        public final boolean getBooleanValue() {
            if (value_ > 0D) {
                return true;
            }
            return false;
        }

        /**
         * The exact stored double, with no rounding.
         */
        @Override
        public final double getDoubleValue() {

            return value_;
        }

        @Override
        public final String toString() {
            return ("DOUBLE" + " line " + lineNumber_ + "  " + characterNumber_);
        }

        /**
         * As with the identifier token, every kind query returns a constant and only the double
         * query is true. A new kind added to the interface needs a false answer here too.
         */
        @Override
        public final boolean isNEW_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isWEAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLONED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLONG_INT() {
            return false;
        }

        @Override
        public final boolean isID() {
            return false;
        }

        @Override
        public final boolean isELSE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINTEGER() {
            return false;
        }

        @Override
        public final boolean isFLAG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFAIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFOUND_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLIST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isVAR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isSTRONG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBOOLEAN() {
            return false;
        }

        @Override
        public final boolean isOR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isKEY_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isACTION_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isGOTO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTHEN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSERVER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isNET_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isMINUS_SYMBOL() {
            return false;
        }


        @Override
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isAPP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isERROR_VARIABLE() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isTRACK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDELETE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCHAR() {
            return false;
        }

        @Override
        public final boolean isLOST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isHALT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isYIELD_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isTIMER_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBLOCK_KEYWORD() {
            return false;
        }

        /**
         * The single true kind for this class. Parser checks for a floating-point literal depend
         * on this answer.
         */
        @Override
        public final boolean isDOUBLE() {
            return true;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        @Override
        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDO_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTART_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPAUSE_KEYWORD() {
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

        @Override
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCLICKED_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSTRING() {
            return false;
        }

        @Override
        public final boolean isSTAR_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_TRIANGLE() {
            return false;
        }

        @Override
        public final boolean isAT_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isFULL_STOP_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

    }

}
