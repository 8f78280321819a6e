package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one token class per token kind. Each class answers true from exactly one isXXX predicate
 * and false from all the others, so callers can test a token's kind without instanceof or a shared
 * enum.
 */
public final class GJavaTable implements GJavaUser {

    /**
     * An immutable token for "{". Its position is fixed when it is built, and its value is the
     * same for every instance, so two left braces differ only in where they appear.
     */
    public static final class LEFT_CURLYTokenImpl implements GJavaToken {

        /**
         * Final fields set only in the constructor, so a token's position never changes after it
         * is created.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both numbers are stored as given, with no range check. Negative or zero positions pass
         * through unchanged to the getters and to toString.
         */
        public LEFT_CURLYTokenImpl(final int lineNumber,
                                   final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null rather than an empty array, because a brace has no elements. A caller that
         * iterates the result without a null check will throw NullPointerException.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * A brace has no numeric value. Zero here is a fixed default, not a parsed value, so a
         * caller that reads it without checking the token kind first will get 0 silently.
         */
        public final int getIntValue() {
            return (0);
        }

        public final long getLongValue() {
            return (0);
        }

        /**
         * The only meaningful value this token carries is its own text. The numeric and boolean
         * getters return fixed defaults, so they cannot tell this token apart from any other
         * valueless token.
         */
        public final String getStringValue() {
            return ("{");
        }

        public final boolean getBooleanValue() {
            return (false);
        }

        /**
         * The int literal 0 widens to 0.0. Like the other numeric getters, it carries no
         * information about the source text.
         */
        public final double getDoubleValue() {
            return (0);
        }

        public final String toString() {
            return "LEFT_CURLY" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Every predicate from here to the end of the class except isLEFT_CURLY returns false. A
         * predicate added to this class for a new token kind should also return false to keep the
         * one-true rule.
         */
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
        public final boolean isID() {
            return false;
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
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        /**
         * This is the only predicate in this class that returns true. Code that branches on
         * isLEFT_CURLY depends on no other predicate here ever returning true as well.
         */
        public final boolean isLEFT_CURLY() {
            return true;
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
    }

    /**
     * An immutable token for "}". It mirrors the left brace class in every way except its text,
     * its toString label and which predicate returns true.
     */
    public static final class RIGHT_CURLYTokenImpl implements GJavaToken {

        /**
         * Final, like the left brace's fields. The position cannot change after construction.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Stores the position as given. Nothing here checks that it lies after a matching left
         * brace, or checks it at all.
         */
        public RIGHT_CURLYTokenImpl(final int lineNumber,
                                    final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, not an empty array, the same as the left brace does. Callers must check
         * for null before looping.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Returns the same fixed zero as the left brace. It never reflects anything read from the
         * source.
         */
        public final int getIntValue() {
            return (0);
        }

        public final long getLongValue() {
            return (0);
        }

        /**
         * Returns the brace text itself. This is the one getter whose result differs from the left
         * brace's value getters.
         */
        public final String getStringValue() {
            return ("}");
        }

        public final boolean getBooleanValue() {
            return (false);
        }

        /**
         * The int literal widens to 0.0. This is a default, not a parsed number.
         */
        public final double getDoubleValue() {
            return (0);
        }

        public final String toString() {
            return "RIGHT_CURLY" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Every predicate from here on except isRIGHT_CURLY returns false. The two brace classes
         * list the same predicates, so a new kind needs a false answer in both.
         */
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
        public final boolean isID() {
            return false;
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
        public final boolean isSLASH_SYMBOL() {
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
        /**
         * This is the only predicate in this class that returns true. Code that branches on
         * isRIGHT_CURLY depends on isLEFT_CURLY and every other predicate here staying false.
         */
        public final boolean isRIGHT_CURLY() {
            return true;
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
    }

}
