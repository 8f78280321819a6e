package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested, immutable token class per token kind, each implementing GJavaToken with its
 * kind predicates hard-wired.
 */
public final class GJavaTable
implements
    GJavaUser
{

    /**
     * Token for a semicolon. Its identity comes entirely from its class, and only the source
     * position varies between instances.
     */
    public static final class SEMI_COLON_SYMBOLTokenImpl
    implements
        GJavaToken
    {

        /**
         * Both position fields are final and have no setters, so a token's position is fixed at
         * construction. They are stored exactly as passed, with no check for negative or zero
         * values.
         */
        private final int lineNumber_;
        private final int characterNumber_;


        /**
         * Records only the source position. The symbol text is not a parameter, because this class
         * always stands for a semicolon.
         */
        public SEMI_COLON_SYMBOLTokenImpl(
            final int lineNumber,
            final int characterNumber
        ) {
            super();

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
         * Returns null rather than an empty array, because a semicolon carries no nested elements.
         * Callers that walk array elements must test for null before reading a length or
         * iterating.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * The numeric and boolean accessors below return fixed defaults (0, 0L, false, 0.0). They
         * carry no meaning for a punctuation token, so a 0 here cannot be told apart from a real
         * zero literal. Check the kind predicate before trusting these values.
         */
        @Override
        public final int getIntValue() {
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * This is the only accessor that carries content for this kind, and it always returns the
         * literal symbol text whatever the source position was.
         */
        @Override
        public final String getStringValue() {
            return ";";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0.0D;
        }

        @Override
        public final String toString() {

            return "SEMI_COLON_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Every kind predicate is spelled out with a constant answer. Adding, renaming or removing
         * a kind in GJavaToken means editing this list in every implementing class, or it will not
         * compile.
         */
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isWEAK_KEYWORD() { return false; }
        public final boolean isCLONED_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isUNKNOWN_KEYWORD() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isFLAG_KEYWORD() { return false; }
        public final boolean isFAIL_KEYWORD() { return false; }
        public final boolean isFOUND_KEYWORD() { return false; }
        public final boolean isLIST_KEYWORD() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isSLOPPY_KEYWORD() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isSTRONG_KEYWORD() { return false; }
        public final boolean isBOOLEAN() { return false; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isKEY_KEYWORD() { return false; }
        public final boolean isACTION_KEYWORD() { return false; }
        public final boolean isGOTO_KEYWORD() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isTHEN_KEYWORD() { return false; }
        public final boolean isCLIENT_KEYWORD() { return false; }
        public final boolean isSERVER_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isNET_KEYWORD() { return false; }
        public final boolean isLOUDNESS_KEYWORD() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        /**
         * This is the single predicate that answers true in this class. Every other kind predicate
         * returns false, so each instance reports exactly one kind.
         */
        public final boolean isSEMI_COLON_SYMBOL() { return true; }
        public final boolean isAPP_KEYWORD() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isERROR_VARIABLE() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isTRACK_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDELETE_KEYWORD() { return false; }
        public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isLOST_KEYWORD() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isHALT_KEYWORD() { return false; }
        public final boolean isYIELD_KEYWORD() { return false; }
        public final boolean isBROADCAST_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isTIMER_KEYWORD() { return false; }
        public final boolean isBLOCK_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isPUBLIC_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isBACKDROP_KEYWORD() { return false; }
        public final boolean isSTART_KEYWORD() { return false; }
        public final boolean isPAUSE_KEYWORD() { return false; }
        public final boolean isLET_KEYWORD() { return false; }
        public final boolean isFOREVER_KEYWORD() { return false; }
        public final boolean isEXSPACE_KEYWORD() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isCLICKED_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isMESSAGE_KEYWORD() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }

    } // end of final static class GJavaTable.SEMI_COLON_SYMBOLTokenImpl


    /**
     * Token for a colon, built the same way as the semicolon token. Only the string value, the
     * toString label and the one true predicate differ.
     */
    public static final class COLONTokenImpl
    implements
        GJavaToken
    {

        private final int lineNumber_;
        private final int characterNumber_;


        /**
         * Records only the source position. The colon text is fixed by the class, not passed in.
         */
        public COLONTokenImpl(
            final int lineNumber,
            final int characterNumber
        ) {
            super();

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
         * Returns null, as in the semicolon token, so any caller that reads array elements has to
         * handle null for this kind too.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        @Override
        public final int getIntValue() {
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0L;
        }

        /**
         * Always the literal colon text. The numeric and boolean accessors around it return the
         * same fixed defaults as the semicolon token.
         */
        @Override
        public final String getStringValue() {
            return ":";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0.0D;
        }

        @Override
        public final String toString() {

            return "COLON line " + lineNumber_ + "  " + characterNumber_;
        }

        /**
         * Same predicate list and same order as the semicolon token. Keep the two in step when
         * kinds change.
         */
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isWEAK_KEYWORD() { return false; }
        public final boolean isCLONED_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isUNKNOWN_KEYWORD() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isFLAG_KEYWORD() { return false; }
        public final boolean isFAIL_KEYWORD() { return false; }
        public final boolean isFOUND_KEYWORD() { return false; }
        public final boolean isLIST_KEYWORD() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isSLOPPY_KEYWORD() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isSTRONG_KEYWORD() { return false; }
        public final boolean isBOOLEAN() { return false; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isKEY_KEYWORD() { return false; }
        public final boolean isACTION_KEYWORD() { return false; }
        public final boolean isGOTO_KEYWORD() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isTHEN_KEYWORD() { return false; }
        public final boolean isCLIENT_KEYWORD() { return false; }
        public final boolean isSERVER_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isNET_KEYWORD() { return false; }
        public final boolean isLOUDNESS_KEYWORD() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isAPP_KEYWORD() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isERROR_VARIABLE() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isTRACK_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDELETE_KEYWORD() { return false; }
        public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isLOST_KEYWORD() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isHALT_KEYWORD() { return false; }
        public final boolean isYIELD_KEYWORD() { return false; }
        public final boolean isBROADCAST_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isTIMER_KEYWORD() { return false; }
        public final boolean isBLOCK_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isPUBLIC_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        /**
         * The one true predicate for this class. A token must never answer true to two kinds, so a
         * new kind added to GJavaToken needs a false predicate here and a true one only in its own
         * class.
         */
        public final boolean isCOLON() { return true; }
        public final boolean isBACKDROP_KEYWORD() { return false; }
        public final boolean isSTART_KEYWORD() { return false; }
        public final boolean isPAUSE_KEYWORD() { return false; }
        public final boolean isLET_KEYWORD() { return false; }
        public final boolean isFOREVER_KEYWORD() { return false; }
        public final boolean isEXSPACE_KEYWORD() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isCLICKED_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isMESSAGE_KEYWORD() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }

    } // end of final static class GJavaTable.COLONTokenImpl


} // end of final class GJavaTable
