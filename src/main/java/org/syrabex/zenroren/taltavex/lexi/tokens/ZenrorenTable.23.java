package org.syrabex.zenroren.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

// Each nested token implementation class represents a single symbol token and reports its
// own position, text and kind.
public final class ZenrorenTable implements ZenrorenUser {

    /**
     * A comma symbol token. It holds only its position; its text, its zero values and its answers
     * to every kind query are fixed by the class.
     */
    public static final class COMMA_SYMBOLTokenImpl implements ZenrorenToken {

        /**
         * Both positions are final and set once by the constructor, so a token keeps the location
         * it was created with and can be shared without copying.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The numbers are stored exactly as passed, with no range check. Zero or negative values
         * are kept and come back unchanged from the getters and from toString.
         */
        public COMMA_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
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
         * Symbol tokens carry no elements and report null rather than an empty array. A caller
         * that walks the elements of an arbitrary token must test for null before reading a length
         * or iterating.
         */
        @Override
        public final BaseToken[] getArrayElements() { return null; }

        /**
         * The int, long, boolean and double getters on a symbol always answer zero or false. That
         * is not a parsed value, so a caller has to confirm the kind through an is... query before
         * trusting any of them.
         */
        @Override
        public final int getIntValue() { return 0; }

        @Override
        public final long getLongValue() { return 0; }

        /**
         * The text is fixed to the symbol itself and does not depend on position, so two comma
         * tokens always report equal strings and differ only in line and character numbers.
         */
        @Override
        public final String getStringValue() { return ","; }

        @Override
        public final boolean getBooleanValue() { return false; }

        @Override
        public final double getDoubleValue() { return 0; }

        /**
         * Worked example: a comma at line 3, character 7 prints as "COMMA_SYMBOL line 3  7", with
         * two spaces between the numbers. Anything that splits this text on single spaces will see
         * an empty field there.
         */
        @Override
        public final String toString() {
            return "COMMA_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        @Override
        public final boolean isAT_KEYWORD() { return false; }

        @Override
        public final boolean isLONG_INT() { return false; }

        @Override
        public final boolean isON_KEYWORD() { return false; }

        @Override
        public final boolean isSUB_KEYWORD() { return false; }

        @Override
        public final boolean isADJUST_KEYWORD() { return false; }

        @Override
        public final boolean isROOT_KEYWORD() { return false; }

        /**
         * Of all the kind queries on this class, only this one answers true, so a comma matches
         * exactly one kind.
         */
        @Override
        public final boolean isCOMMA_SYMBOL() { return true; }

        @Override
        public final boolean isLEFT_ROUND() { return false; }

        @Override
        public final boolean isASSIGNMENT() { return false; }

        @Override
        public final boolean isGROUP_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }

        @Override
        public final boolean isDOT_BYTE() { return false; }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isORG_KEYWORD() { return false; }

        @Override
        public final boolean isREPEAT_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE() { return false; }

        @Override
        public final boolean isRIGHT_ROUND() { return false; }

        @Override
        public final boolean isLEFT_SQUARE() { return false; }

        @Override
        public final boolean isHEX_VALUE() { return false; }

        @Override
        public final boolean isRIGHT_CURLY() { return false; }

        @Override
        public final boolean isRIGHT_SQUARE() { return false; }

        @Override
        public final boolean isBINARY_VALUE() { return false; }

        @Override
        public final boolean isHASH_SYMBOL() { return false; }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() { return false; }

        @Override
        public final boolean isID() { return false; }

        @Override
        public final boolean isUNTIL_KEYWORD() { return false; }

        @Override
        public final boolean isAT_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON() { return false; }

        @Override
        public final boolean isDESIGN_KEYWORD() { return false; }

        @Override
        public final boolean isINTEGER() { return false; }

        @Override
        public final boolean isBORROW_KEYWORD() { return false; }

        @Override
        public final boolean isIF_KEYWORD() { return false; }

        @Override
        public final boolean isSTRING() { return false; }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }

        @Override
        public final boolean isWHILE_KEYWORD() { return false; }

        @Override
        public final boolean isCHAR() { return false; }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() { return false; }

        @Override
        public final boolean isFUNCTION_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_CURLY() { return false; }

        @Override
        public final boolean isLOCAL_KEYWORD() { return false; }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isRIGHT_TRIANGLE() { return false; }

        @Override
        public final boolean isDO_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_SHORT() { return false; }

        @Override
        public final boolean isDEFINE_KEYWORD() { return false; }

        @Override
        public final boolean isOR_SYMBOL() { return false; }

        @Override
        public final boolean isVAR_KEYWORD() { return false; }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isELSE_KEYWORD() { return false; }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isBOOLEAN() { return false; }

        @Override
        public final boolean isREG_POOL_KEYWORD() { return false; }

        @Override
        public final boolean isEXTERN_KEYWORD() { return false; }

        @Override
        public final boolean isINLINE_KEYWORD() { return false; }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isNEW_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_TRIANGLE() { return false; }

        @Override
        public final boolean isTRIPPLE_DOT() { return false; }

        @Override
        public final boolean isSTRUCT_KEYWORD() { return false; }

        @Override
        public final boolean isIN_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_INT() { return false; }

        @Override
        public final boolean isDOT_DATA() { return false; }

        @Override
        public final boolean isCPU_6502_KEYWORD() { return false; }

        @Override
        public final boolean isSTAR_SYMBOL() { return false; }

        @Override
        public final boolean isOPERATION_SYMBOL() { return false; }

        @Override
        public final boolean isFOR_KEYWORD() { return false; }

        @Override
        public final boolean isDOLLAR_SYMBOL() { return false; }

        @Override
        public final boolean isBREAK_KEYWORD() { return false; }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isMINUS_SYMBOL() { return false; }

        @Override
        public final boolean isFULL_STOP_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON_SYMBOL() { return false; }

        @Override
        public final boolean isAMPERSAND_SYMBOL() { return false; }

        @Override
        public final boolean isSLASH_SYMBOL() { return false; }

        @Override
        public final boolean isPLUS_SYMBOL() { return false; }

        @Override
        public final boolean isIMPORT_KEYWORD() { return false; }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() { return false; }

    }

    /**
     * A dollar symbol token, built the same way as the comma token, with "$" as its text and only
     * isDOLLAR_SYMBOL answering true.
     */
    public static final class DOLLAR_SYMBOLTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        public DOLLAR_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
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

        @Override
        public final BaseToken[] getArrayElements() { return null; }

        @Override
        public final int getIntValue() { return 0; }

        @Override
        public final long getLongValue() { return 0; }

        @Override
        public final String getStringValue() { return "$"; }

        @Override
        public final boolean getBooleanValue() { return false; }

        @Override
        public final double getDoubleValue() { return 0; }

        @Override
        public final String toString() {
            return "DOLLAR_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        @Override
        public final boolean isAT_KEYWORD() { return false; }

        @Override
        public final boolean isLONG_INT() { return false; }

        @Override
        public final boolean isON_KEYWORD() { return false; }

        @Override
        public final boolean isSUB_KEYWORD() { return false; }

        @Override
        public final boolean isADJUST_KEYWORD() { return false; }

        @Override
        public final boolean isROOT_KEYWORD() { return false; }

        @Override
        public final boolean isCOMMA_SYMBOL() { return false; }

        @Override
        public final boolean isLEFT_ROUND() { return false; }

        @Override
        public final boolean isASSIGNMENT() { return false; }

        @Override
        public final boolean isGROUP_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }

        @Override
        public final boolean isDOT_BYTE() { return false; }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isORG_KEYWORD() { return false; }

        @Override
        public final boolean isREPEAT_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE() { return false; }

        @Override
        public final boolean isRIGHT_ROUND() { return false; }

        @Override
        public final boolean isLEFT_SQUARE() { return false; }

        @Override
        public final boolean isHEX_VALUE() { return false; }

        @Override
        public final boolean isRIGHT_CURLY() { return false; }

        @Override
        public final boolean isRIGHT_SQUARE() { return false; }

        @Override
        public final boolean isBINARY_VALUE() { return false; }

        @Override
        public final boolean isHASH_SYMBOL() { return false; }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() { return false; }

        @Override
        public final boolean isID() { return false; }

        @Override
        public final boolean isUNTIL_KEYWORD() { return false; }

        @Override
        public final boolean isAT_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON() { return false; }

        @Override
        public final boolean isDESIGN_KEYWORD() { return false; }

        @Override
        public final boolean isINTEGER() { return false; }

        @Override
        public final boolean isBORROW_KEYWORD() { return false; }

        @Override
        public final boolean isIF_KEYWORD() { return false; }

        @Override
        public final boolean isSTRING() { return false; }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }

        @Override
        public final boolean isWHILE_KEYWORD() { return false; }

        @Override
        public final boolean isCHAR() { return false; }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() { return false; }

        @Override
        public final boolean isFUNCTION_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_CURLY() { return false; }

        @Override
        public final boolean isLOCAL_KEYWORD() { return false; }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isRIGHT_TRIANGLE() { return false; }

        @Override
        public final boolean isDO_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_SHORT() { return false; }

        @Override
        public final boolean isDEFINE_KEYWORD() { return false; }

        @Override
        public final boolean isOR_SYMBOL() { return false; }

        @Override
        public final boolean isVAR_KEYWORD() { return false; }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isELSE_KEYWORD() { return false; }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isBOOLEAN() { return false; }

        @Override
        public final boolean isREG_POOL_KEYWORD() { return false; }

        @Override
        public final boolean isEXTERN_KEYWORD() { return false; }

        @Override
        public final boolean isINLINE_KEYWORD() { return false; }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isNEW_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_TRIANGLE() { return false; }

        @Override
        public final boolean isTRIPPLE_DOT() { return false; }

        @Override
        public final boolean isSTRUCT_KEYWORD() { return false; }

        @Override
        public final boolean isIN_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_INT() { return false; }

        @Override
        public final boolean isDOT_DATA() { return false; }

        @Override
        public final boolean isCPU_6502_KEYWORD() { return false; }

        @Override
        public final boolean isSTAR_SYMBOL() { return false; }

        @Override
        public final boolean isOPERATION_SYMBOL() { return false; }

        @Override
        public final boolean isFOR_KEYWORD() { return false; }

        /**
         * Only this query answers true on this class. Unlike the minus, the dollar is not also
         * reported as an operation symbol.
         */
        @Override
        public final boolean isDOLLAR_SYMBOL() { return true; }

        @Override
        public final boolean isBREAK_KEYWORD() { return false; }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isMINUS_SYMBOL() { return false; }

        @Override
        public final boolean isFULL_STOP_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON_SYMBOL() { return false; }

        @Override
        public final boolean isAMPERSAND_SYMBOL() { return false; }

        @Override
        public final boolean isSLASH_SYMBOL() { return false; }

        @Override
        public final boolean isPLUS_SYMBOL() { return false; }

        @Override
        public final boolean isIMPORT_KEYWORD() { return false; }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() { return false; }

    }

    /**
     * A minus symbol token. Unlike the comma and dollar tokens, it answers true to two kind
     * queries, isMINUS_SYMBOL and isOPERATION_SYMBOL.
     */
    public static final class MINUS_SYMBOLTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        public MINUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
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

        @Override
        public final BaseToken[] getArrayElements() { return null; }

        @Override
        public final int getIntValue() { return 0; }

        @Override
        public final long getLongValue() { return 0; }

        @Override
        public final String getStringValue() { return "-"; }

        @Override
        public final boolean getBooleanValue() { return false; }

        @Override
        public final double getDoubleValue() { return 0; }

        @Override
        public final String toString() {
            // The printed label names only MINUS_SYMBOL, even though the token also answers true
            // to isOPERATION_SYMBOL, so the text shows one of its two kinds.
            return "MINUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

        @Override
        public final boolean isAT_KEYWORD() { return false; }

        @Override
        public final boolean isLONG_INT() { return false; }

        @Override
        public final boolean isON_KEYWORD() { return false; }

        @Override
        public final boolean isSUB_KEYWORD() { return false; }

        @Override
        public final boolean isADJUST_KEYWORD() { return false; }

        @Override
        public final boolean isROOT_KEYWORD() { return false; }

        @Override
        public final boolean isCOMMA_SYMBOL() { return false; }

        @Override
        public final boolean isLEFT_ROUND() { return false; }

        @Override
        public final boolean isASSIGNMENT() { return false; }

        @Override
        public final boolean isGROUP_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }

        @Override
        public final boolean isDOT_BYTE() { return false; }

        @Override
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isORG_KEYWORD() { return false; }

        @Override
        public final boolean isREPEAT_KEYWORD() { return false; }

        @Override
        public final boolean isDOUBLE() { return false; }

        @Override
        public final boolean isRIGHT_ROUND() { return false; }

        @Override
        public final boolean isLEFT_SQUARE() { return false; }

        @Override
        public final boolean isHEX_VALUE() { return false; }

        @Override
        public final boolean isRIGHT_CURLY() { return false; }

        @Override
        public final boolean isRIGHT_SQUARE() { return false; }

        @Override
        public final boolean isBINARY_VALUE() { return false; }

        @Override
        public final boolean isHASH_SYMBOL() { return false; }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() { return false; }

        @Override
        public final boolean isID() { return false; }

        @Override
        public final boolean isUNTIL_KEYWORD() { return false; }

        @Override
        public final boolean isAT_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON() { return false; }

        @Override
        public final boolean isDESIGN_KEYWORD() { return false; }

        @Override
        public final boolean isINTEGER() { return false; }

        @Override
        public final boolean isBORROW_KEYWORD() { return false; }

        @Override
        public final boolean isIF_KEYWORD() { return false; }

        @Override
        public final boolean isSTRING() { return false; }

        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }

        @Override
        public final boolean isWHILE_KEYWORD() { return false; }

        @Override
        public final boolean isCHAR() { return false; }

        @Override
        public final boolean isSEMI_COLON_SYMBOL() { return false; }

        @Override
        public final boolean isFUNCTION_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_CURLY() { return false; }

        @Override
        public final boolean isLOCAL_KEYWORD() { return false; }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isRIGHT_TRIANGLE() { return false; }

        @Override
        public final boolean isDO_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_SHORT() { return false; }

        @Override
        public final boolean isDEFINE_KEYWORD() { return false; }

        @Override
        public final boolean isOR_SYMBOL() { return false; }

        @Override
        public final boolean isVAR_KEYWORD() { return false; }

        @Override
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }

        @Override
        public final boolean isELSE_KEYWORD() { return false; }

        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }

        @Override
        public final boolean isBOOLEAN() { return false; }

        @Override
        public final boolean isREG_POOL_KEYWORD() { return false; }

        @Override
        public final boolean isEXTERN_KEYWORD() { return false; }

        @Override
        public final boolean isINLINE_KEYWORD() { return false; }

        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        @Override
        public final boolean isNEW_KEYWORD() { return false; }

        @Override
        public final boolean isLEFT_TRIANGLE() { return false; }

        @Override
        public final boolean isTRIPPLE_DOT() { return false; }

        @Override
        public final boolean isSTRUCT_KEYWORD() { return false; }

        @Override
        public final boolean isIN_KEYWORD() { return false; }

        @Override
        public final boolean isDOT_INT() { return false; }

        @Override
        public final boolean isDOT_DATA() { return false; }

        @Override
        public final boolean isCPU_6502_KEYWORD() { return false; }

        @Override
        public final boolean isSTAR_SYMBOL() { return false; }

        /**
         * A minus token answers true here as well as to isMINUS_SYMBOL, so it is the one class
         * shown that belongs to two kinds at once. Code that tests isOPERATION_SYMBOL before
         * isMINUS_SYMBOL will send a minus down the operation path, so reordering those tests
         * changes which branch a minus reaches.
         */
        @Override
        public final boolean isOPERATION_SYMBOL() { return true; }

        @Override
        public final boolean isFOR_KEYWORD() { return false; }

        @Override
        public final boolean isDOLLAR_SYMBOL() { return false; }

        @Override
        public final boolean isBREAK_KEYWORD() { return false; }

        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }

        /**
         * This is the second true answer on this class, next to isOPERATION_SYMBOL. Any dispatch
         * that assumes exactly one is... query is true per token does not hold for a minus.
         */
        @Override
        public final boolean isMINUS_SYMBOL() { return true; }

        @Override
        public final boolean isFULL_STOP_SYMBOL() { return false; }

        @Override
        public final boolean isCOLON_SYMBOL() { return false; }

        @Override
        public final boolean isAMPERSAND_SYMBOL() { return false; }

        @Override
        public final boolean isSLASH_SYMBOL() { return false; }

        @Override
        public final boolean isPLUS_SYMBOL() { return false; }

        @Override
        public final boolean isIMPORT_KEYWORD() { return false; }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() { return false; }

    }
}
