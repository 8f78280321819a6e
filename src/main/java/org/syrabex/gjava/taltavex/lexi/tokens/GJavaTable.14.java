package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * The token classes are static nested classes, so they are created without any enclosing
 * GJavaTable instance.
 */
public final class GJavaTable implements GJavaUser
{
    /**
     * Immutable token for the keyword spelled "yield". The position is fixed at construction and
     * every other answer is a constant, so an instance never changes after it is built.
     */
    public static final class YIELD_KEYWORDTokenImpl implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Positions are stored as given with no range check; zero or negative values pass straight
         * through to getLineNumber, getCharacterNumber and toString.
         */
        public YIELD_KEYWORDTokenImpl(final int lineNumber_, final int characterNumber_) {
            this.lineNumber_ = lineNumber_;
            this.characterNumber_ = characterNumber_;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * A keyword has no child tokens, and the result is null rather than an empty array, so a
         * caller that loops over it must test for null first.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Keywords carry no numeric value, so zero here cannot be told apart from a literal zero.
         * Test the token kind before reading any value getter; the same holds for getLongValue,
         * getBooleanValue and getDoubleValue.
         */
        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0L;
        }

        /**
         * Returns the source spelling "yield". The sibling class returns "cede" for the same kind,
         * so a caller that compares this string instead of calling isYIELD_KEYWORD will accept
         * only one of the two spellings.
         */
        public final String getStringValue() {
            return "yield";
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        public final String toString() {
            return "YIELD_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Each class answers every kind query itself. If a new kind is added to GJavaToken as an
         * abstract method, both classes need a matching method returning false, or they will not
         * compile.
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

        /**
         * The one kind query in this class that returns true; every other is method returns false,
         * so exactly one kind test succeeds for this token.
         */
        public final boolean isYIELD_KEYWORD() {
            return true;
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
     * Second token class for the same kind as YIELD_KEYWORDTokenImpl, differing only in the text
     * returned by getStringValue. Keep the kind queries of the two classes identical, or the two
     * spellings will parse differently.
     */
    public static final class YIELD_KEYWORDTokenImpl_1 implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Same rule as the first constructor: positions are stored unchecked.
         */
        public YIELD_KEYWORDTokenImpl_1(final int lineNumber_, final int characterNumber_) {
            this.lineNumber_ = lineNumber_;
            this.characterNumber_ = characterNumber_;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Null, not an empty array, as in the first class; callers must check before iterating.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0L;
        }

        /**
         * This is the only member that differs from YIELD_KEYWORDTokenImpl: the text "cede" is a
         * second spelling of the same token kind. Code that must know which spelling appeared in
         * the source has to read this value, because every kind query answers the same in both
         * classes.
         */
        public final String getStringValue() {
            return "cede";
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        public final String toString() {
            return "YIELD_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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

        /**
         * As in the first class, only this query returns true, so a parser that dispatches on
         * isYIELD_KEYWORD treats both spellings as the same token.
         */
        public final boolean isYIELD_KEYWORD() {
            return true;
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
