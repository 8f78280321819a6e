package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested token class per keyword shown here. Each class is immutable and records only
 * where the token was found; its text and its kind are fixed by the class itself.
 */
public final class GJavaTable implements GJavaUser {

    /**
     * Token for the keyword "until". Exactly two kind checks answer true here: isUNTIL_KEYWORD and
     * isID. Every other is* method answers false.
     */
    public static final class UNTIL_KEYWORDTokenImpl implements GJavaToken {

        /**
         * Position is stored exactly as passed in, with no range check. Two tokens at the same
         * place are still separate objects and are not compared by value.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Any int is accepted, including zero or negative values. The caller decides what counting
         * base the positions use.
         */
        public UNTIL_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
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
         * A keyword has no elements, so this returns null rather than an empty array. Callers that
         * loop over the result must check for null first.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        /**
         * The numeric and boolean getters below return neutral defaults (0, 0L, false, 0.0D)
         * instead of throwing. A caller cannot tell a keyword from a literal zero or false by
         * these values alone, so it must test the token kind before reading a value.
         */
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * Always the fixed keyword spelling, whatever the source text was. Two "until" tokens at
         * different positions give equal strings here and differ only by position.
         */
        public final String getStringValue() {
            return "until";
        }

        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0D;
        }

        public final String toString() {
            return "UNTIL_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
         * This keyword also reports itself as an identifier. A parser that tests isID before
         * isUNTIL_KEYWORD will take "until" as a plain name, so the order of those checks decides
         * how the word is read.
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
        /**
         * The only keyword-specific check that answers true for this class. It is what sets this
         * token apart from other tokens that are also IDs.
         */
        public final boolean isUNTIL_KEYWORD() {
            return true;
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
     * Token for the keyword "do". It follows the same layout and defaults as
     * UNTIL_KEYWORDTokenImpl: fixed text, stored position, null elements and neutral values. The
     * only true answers are isDO_KEYWORD and isID.
     */
    public static final class DO_KEYWORDTokenImpl implements GJavaToken {

        private final int lineNumber_;
        private final int characterNumber_;

        public DO_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }
        public final int getCharacterNumber() {
            return characterNumber_;
        }
        public final BaseToken[] getArrayElements() {
            return null;
        }
        public final int getIntValue() {
            return 0;
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * Fixed spelling, independent of position. Compare kinds with isDO_KEYWORD rather than by
         * this string if other tokens might carry the same text.
         */
        public final String getStringValue() {
            return "do";
        }

        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0D;
        }

        public final String toString() {
            return "DO_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
         * As with "until", this keyword also counts as an identifier. Check isDO_KEYWORD before
         * isID where the keyword meaning has to win.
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
        /**
         * The single keyword-specific check that is true here. Adding a new token kind means
         * adding a matching is* method to every class in this table, each returning false except
         * in its own class.
         */
        public final boolean isDO_KEYWORD() {
            return true;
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
