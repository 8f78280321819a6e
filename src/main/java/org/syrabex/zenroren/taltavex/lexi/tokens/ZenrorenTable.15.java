package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final nested class per token kind and value. Each class fixes its kind, text and
 * values in code and keeps only the source position as state.
 */
public final class ZenrorenTable implements ZenrorenUser {

    /**
     * The boolean literal token whose value is always true. Its false counterpart is
     * BOOLEANTokenImpl_1, and the two differ only in getBooleanValue.
     */
    public static final class BOOLEANTokenImpl
        implements ZenrorenToken {

        /**
         * The position is set once in the constructor and never changes, so a token can be shared
         * after creation without its position moving.
         */
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * The line and character numbers are stored as given, with no range check. Zero or
         * negative values pass through unchanged into getLineNumber and toString.
         */
        public BOOLEANTokenImpl ( int lineNumber, int characterNumber ) {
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
         * Returns null, not an empty array, so a caller that walks elements of any token from this
         * table must check for null first.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        /**
         * The narrowing cast can never lose bits here, because getLongValue is always 0. A
         * subclass-free change that returns a larger long would silently truncate above
         * Integer.MAX_VALUE.
         */
        public final int getIntValue() {
            return (int) getLongValue();
        }
        /**
         * A boolean literal has no numeric form, so the long, int and double values are all zero
         * regardless of whether the literal is true or false.
         */
        public final long getLongValue() {
            return 0;
        }
        /**
         * The text is derived from the fixed boolean through String.valueOf, so it is "true" here
         * and "false" in BOOLEANTokenImpl_1. If getBooleanValue changes, this text changes with
         * it.
         */
        public final String getStringValue() {
            return String.valueOf(getBooleanValue());
        }
        public final boolean getBooleanValue() {
            return true;
        }
        public final double getDoubleValue() {
            return 0.0;
        }
        /**
         * The format puts two spaces between the line and the character number. For example, line
         * 3, character 7 gives "BOOLEAN line 3  7". Code that parses this text depends on that
         * spacing.
         */
        public final String toString() {
            return "BOOLEAN" + " line " + getLineNumber() + "  " + getCharacterNumber();
        }
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isROOT_KEYWORD() { return false; }
        public final boolean isHEX_VALUE() { return false; }
        public final boolean isCPU_AVR5_KEYWORD() { return false; }
        public final boolean isLOCAL_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isDOT_DATA() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isGROUP_KEYWORD() { return false; }
        public final boolean isFUNCTION_KEYWORD() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isCPU_6502_KEYWORD() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isORG_KEYWORD() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isCOLON_SYMBOL() { return false; }
        /**
         * This is the only predicate in this class that answers true. Every class in this table
         * keeps exactly one true predicate, so dispatch on the is* methods finds one kind per
         * token. A new kind added to ZenrorenToken needs a false predicate in every class and a
         * true one in its own.
         */
        public final boolean isBOOLEAN() { return true; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isIN_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDOT_SHORT() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isDOT_BYTE() { return false; }
        public final boolean isCPU_PIC16_KEYWORD() { return false; }
        public final boolean isSUB_KEYWORD() { return false; }
        public final boolean isAT_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isEXTERN_KEYWORD() { return false; }
        public final boolean isDESIGN_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isFOR_KEYWORD() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isDEFINE_KEYWORD() { return false; }
        public final boolean isINLINE_KEYWORD() { return false; }
        public final boolean isADJUST_KEYWORD() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isSTRUCT_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isHASH_SYMBOL() { return false; }
        public final boolean isREG_POOL_KEYWORD() { return false; }
        public final boolean isBINARY_VALUE() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isDOT_INT() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }
        public final boolean isBORROW_KEYWORD() { return false; }
    }

    /**
     * The boolean literal token whose value is always false. Apart from that value it mirrors
     * BOOLEANTokenImpl, including its toString label and its is* answers.
     */
    public static final class BOOLEANTokenImpl_1
        implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;
        public BOOLEANTokenImpl_1 ( int lineNumber, int characterNumber ) {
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
            return (int) getLongValue();
        }
        public final long getLongValue() {
            return 0;
        }
        public final String getStringValue() {
            return String.valueOf(getBooleanValue());
        }
        /**
         * This fixed false is the single difference from BOOLEANTokenImpl and drives
         * getStringValue.
         */
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0;
        }
        /**
         * This text is identical to the one in BOOLEANTokenImpl, so toString cannot tell a true
         * token from a false one. Only getBooleanValue and getStringValue reveal which literal was
         * read.
         */
        public final String toString() {
            return "BOOLEAN" + " line " + getLineNumber() + "  " + getCharacterNumber();
        }
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isROOT_KEYWORD() { return false; }
        public final boolean isHEX_VALUE() { return false; }
        public final boolean isCPU_AVR5_KEYWORD() { return false; }
        public final boolean isLOCAL_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isDOT_DATA() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isGROUP_KEYWORD() { return false; }
        public final boolean isFUNCTION_KEYWORD() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isCPU_6502_KEYWORD() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isORG_KEYWORD() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isCOLON_SYMBOL() { return false; }
        /**
         * Both boolean classes answer true here, so the is* predicates classify the token as
         * BOOLEAN without saying which value it holds.
         */
        public final boolean isBOOLEAN() { return true; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isIN_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDOT_SHORT() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isDOT_BYTE() { return false; }
        public final boolean isCPU_PIC16_KEYWORD() { return false; }
        public final boolean isSUB_KEYWORD() { return false; }
        public final boolean isAT_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isEXTERN_KEYWORD() { return false; }
        public final boolean isDESIGN_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isFOR_KEYWORD() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isDEFINE_KEYWORD() { return false; }
        public final boolean isINLINE_KEYWORD() { return false; }
        public final boolean isADJUST_KEYWORD() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isSTRUCT_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isHASH_SYMBOL() { return false; }
        public final boolean isREG_POOL_KEYWORD() { return false; }
        public final boolean isBINARY_VALUE() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isDOT_INT() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }
        public final boolean isBORROW_KEYWORD() { return false; }
    }

    /**
     * The token for the keyword "sub". It carries no numeric or boolean payload, so those getters
     * return zero or false.
     */
    public static final class SUB_KEYWORDTokenImpl
        implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;
        public SUB_KEYWORDTokenImpl ( int lineNumber, int characterNumber ) {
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
            return (int) getLongValue();
        }
        public final long getLongValue() {
            return 0;
        }
        /**
         * The keyword text is a constant and does not come from the source input, so it is always
         * the lower-case "sub".
         */
        public final String getStringValue() {
            return "sub";
        }
        /**
         * A keyword has no truth value, so this returns false. That makes it indistinguishable by
         * value from BOOLEANTokenImpl_1; only isBOOLEAN separates them.
         */
        public final boolean getBooleanValue() {
            return false;
        }
        public final double getDoubleValue() {
            return 0.0;
        }
        public final String toString() {
            // The label is fixed text and does not include the keyword itself, so the output is
            // "SUB_KEYWORD line 1  1" rather than anything containing "sub".
            return "SUB_KEYWORD" + " line " + getLineNumber() + "  " + getCharacterNumber();
        }
        public final boolean isNEW_KEYWORD() { return false; }
        public final boolean isRIGHT_TRIANGLE() { return false; }
        public final boolean isOP_ASSIGN_SYMBOL() { return false; }
        public final boolean isROOT_KEYWORD() { return false; }
        public final boolean isHEX_VALUE() { return false; }
        public final boolean isCPU_AVR5_KEYWORD() { return false; }
        public final boolean isLOCAL_KEYWORD() { return false; }
        public final boolean isRIGHT_SQUARE() { return false; }
        public final boolean isDOT_DATA() { return false; }
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
        public final boolean isGROUP_KEYWORD() { return false; }
        public final boolean isFUNCTION_KEYWORD() { return false; }
        public final boolean isLEFT_ROUND() { return false; }
        public final boolean isDOLLAR_SYMBOL() { return false; }
        public final boolean isLONG_INT() { return false; }
        public final boolean isID() { return false; }
        public final boolean isELSE_KEYWORD() { return false; }
        public final boolean isINTEGER() { return false; }
        public final boolean isQUESTION_MARK_SYMBOL() { return false; }
        public final boolean isLEFT_CURLY() { return false; }
        public final boolean isCPU_6502_KEYWORD() { return false; }
        public final boolean isVAR_KEYWORD() { return false; }
        public final boolean isIMPORT_KEYWORD() { return false; }
        public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
        public final boolean isORG_KEYWORD() { return false; }
        public final boolean isRIGHT_CURLY() { return false; }
        public final boolean isLEFT_SQUARE() { return false; }
        public final boolean isCOLON_SYMBOL() { return false; }
        public final boolean isBOOLEAN() { return false; }
        public final boolean isOR_SYMBOL() { return false; }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
        public final boolean isIN_KEYWORD() { return false; }
        public final boolean isRIGHT_ROUND() { return false; }
        public final boolean isDOUBLE_MINUS_SYMBOL() { return false; }
        public final boolean isMINUS_SYMBOL() { return false; }
        public final boolean isSEMI_COLON_SYMBOL() { return false; }
        public final boolean isBREAK_KEYWORD() { return false; }
        public final boolean isON_KEYWORD() { return false; }
        public final boolean isPLUS_SYMBOL() { return false; }
        public final boolean isDOT_SHORT() { return false; }
        public final boolean isREPEAT_KEYWORD() { return false; }
        public final boolean isCHAR() { return false; }
        public final boolean isIF_KEYWORD() { return false; }
        public final boolean isOPERATION_SYMBOL() { return false; }
        public final boolean isDOT_BYTE() { return false; }
        public final boolean isCPU_PIC16_KEYWORD() { return false; }
        /**
         * This is the only true predicate for this class, matching the "SUB_KEYWORD" label in
         * toString and the "sub" text.
         */
        public final boolean isSUB_KEYWORD() { return true; }
        public final boolean isAT_KEYWORD() { return false; }
        public final boolean isASSIGNMENT() { return false; }
        public final boolean isEXTERN_KEYWORD() { return false; }
        public final boolean isDESIGN_KEYWORD() { return false; }
        public final boolean isDOUBLE() { return false; }
        public final boolean isFOR_KEYWORD() { return false; }
        public final boolean isWHILE_KEYWORD() { return false; }
        public final boolean isAMPERSAND_SYMBOL() { return false; }
        public final boolean isDEFINE_KEYWORD() { return false; }
        public final boolean isINLINE_KEYWORD() { return false; }
        public final boolean isADJUST_KEYWORD() { return false; }
        public final boolean isTRIPPLE_DOT() { return false; }
        public final boolean isCOMMA_SYMBOL() { return false; }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
        public final boolean isDO_KEYWORD() { return false; }
        public final boolean isSTRUCT_KEYWORD() { return false; }
        public final boolean isCOLON() { return false; }
        public final boolean isHASH_SYMBOL() { return false; }
        public final boolean isREG_POOL_KEYWORD() { return false; }
        public final boolean isBINARY_VALUE() { return false; }
        public final boolean isUNTIL_KEYWORD() { return false; }
        public final boolean isSTRING() { return false; }
        public final boolean isSTAR_SYMBOL() { return false; }
        public final boolean isLEFT_TRIANGLE() { return false; }
        public final boolean isAT_SYMBOL() { return false; }
        public final boolean isFULL_STOP_SYMBOL() { return false; }
        public final boolean isDOT_INT() { return false; }
        public final boolean isSLASH_SYMBOL() { return false; }
        public final boolean isBORROW_KEYWORD() { return false; }
    }
}
