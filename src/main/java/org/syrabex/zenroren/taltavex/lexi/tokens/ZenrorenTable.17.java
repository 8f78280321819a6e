package org.syrabex.zenroren.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds nested token implementations, each reporting its own kind through
 * the is-methods and its position and value through the getters.
 */
public final class ZenrorenTable implements ZenrorenUser {

    /**
     * Token for OP_ASSIGN_SYMBOL. Instances are immutable because all three fields are final and
     * set once in the constructor. Of all the is-methods, only isOP_ASSIGN_SYMBOL answers true, so
     * a caller can tell the kind without instanceof. Adding a kind to ZenrorenToken means adding a
     * false-returning method here and in each sibling class.
     */
    public static final class OP_ASSIGN_SYMBOLTokenImpl implements ZenrorenToken {
        private final int lineNumber_;
        private final int characterNumber_;
        private final String value_;

        /**
         * The text comes first and the two ints follow, while the fields are declared as line,
         * character, text. Swapping the two int arguments still compiles and silently exchanges
         * line and column in toString and in the getters. A null value is kept as given and later
         * handed back by getStringValue.
         */
        public OP_ASSIGN_SYMBOLTokenImpl(final String value, final int lineNumber, final int characterNumber) {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        public final boolean isNEW_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_TRIANGLE() {
            return false;
        }

        /**
         * This is the one true answer in this class. It must stay in step with the kind name
         * written by toString, or a log would name one kind while the checks find another.
         */
        public final boolean isOP_ASSIGN_SYMBOL() {
            return true;
        }

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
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

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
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

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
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

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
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

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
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

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, not an empty array. A caller that loops over the result without checking
         * for null gets a NullPointerException.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * Zero here does not mean the source held a zero, because this token has no numeric value.
         * Check the kind before reading a number. The same holds for getLongValue and
         * getDoubleValue below.
         */
        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0;
        }

        /**
         * Returns the text handed to the constructor, unchanged. It is the only getter besides the
         * position pair that carries data from the source.
         */
        public final String getStringValue() {
            return value_;
        }

        /**
         * False here is a fixed default, not a value read from the source.
         */
        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Prints the kind, then the line, then the character, with two spaces before the
         * character. For example, a token built at line 12, character 5 prints "OP_ASSIGN_SYMBOL
         * line 12  5". The value is left out, so two tokens at one position with different text
         * print alike.
         */
        public final String toString() {
            return "OP_ASSIGN_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

    }

    /**
     * Token for MESSY_ASSIGN_SYMBOL. Unlike the other two token classes here, it carries no text
     * of its own, only a position, so it is built from the line and character numbers alone.
     */
    public static final class MESSY_ASSIGN_SYMBOLTokenImpl implements ZenrorenToken {
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Only the position is kept. Both numbers are stored as passed, with no range check, so a
         * zero or negative number comes back unchanged from the getters.
         */
        public MESSY_ASSIGN_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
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

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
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

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
            return false;
        }

        public final boolean isVAR_KEYWORD() {
            return false;
        }

        public final boolean isIMPORT_KEYWORD() {
            return false;
        }

        /**
         * This is the only kind this class answers true to. The other 78 checks are fixed at
         * false.
         */
        public final boolean isMESSY_ASSIGN_SYMBOL() {
            return true;
        }

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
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

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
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

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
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

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Returns null, as the other token classes do, so callers must test for null before use.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }

        /**
         * This is a fixed zero, not a parsed number. The long and double getters below behave the
         * same way.
         */
        public final int getIntValue() {
            return 0;
        }

        public final long getLongValue() {
            return 0;
        }

        /**
         * Every instance answers with the same literal "void", because the constructor takes no
         * text. Code that needs the characters actually matched cannot get them from this token,
         * and comparing the value cannot tell one messy-assign token from another.
         */
        public final String getStringValue() {
            return "void";
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        /**
         * Uses the same layout as the other token classes. For example, line 3, character 7 prints
         * "MESSY_ASSIGN_SYMBOL line 3  7".
         */
        public final String toString() {
            return "MESSY_ASSIGN_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

    }

    /**
     * Token for TOP_LEVEL_OTHER_JAVA_SYMBOL. It is built and read the same way as the
     * OP_ASSIGN_SYMBOL token: it keeps its own text and a position, and it answers true only to
     * isTOP_LEVEL_OTHER_JAVA_SYMBOL.
     */
    public static final class TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl implements ZenrorenToken {
        private final int lineNumber_;
        private final int characterNumber_;
        private final String value_;

        /**
         * Takes the text first, then the line and character. Passing the ints in the other order
         * compiles but exchanges line and column. A null text is stored and returned as null.
         */
        public TOP_LEVEL_OTHER_JAVA_SYMBOLTokenImpl(final String value, final int lineNumber, final int characterNumber) {
            value_ = value;
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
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

        public final boolean isROOT_KEYWORD() {
            return false;
        }

        public final boolean isHEX_VALUE() {
            return false;
        }

        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        public final boolean isDOT_DATA() {
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        public final boolean isFUNCTION_KEYWORD() {
            return false;
        }

        public final boolean isLEFT_ROUND() {
            return false;
        }

        public final boolean isDOLLAR_SYMBOL() {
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

        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        public final boolean isLEFT_CURLY() {
            return false;
        }

        public final boolean isCPU_6502_KEYWORD() {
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

        public final boolean isORG_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_CURLY() {
            return false;
        }

        public final boolean isLEFT_SQUARE() {
            return false;
        }

        public final boolean isCOLON_SYMBOL() {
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

        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        public final boolean isIN_KEYWORD() {
            return false;
        }

        public final boolean isRIGHT_ROUND() {
            return false;
        }

        public final boolean isDOUBLE_MINUS_SYMBOL() {
            return false;
        }

        public final boolean isMINUS_SYMBOL() {
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }

        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        public final boolean isON_KEYWORD() {
            return false;
        }

        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        public final boolean isDOT_SHORT() {
            return false;
        }

        public final boolean isREPEAT_KEYWORD() {
            return false;
        }

        public final boolean isCHAR() {
            return false;
        }

        public final boolean isIF_KEYWORD() {
            return false;
        }

        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        public final boolean isDOT_BYTE() {
            return false;
        }

        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        public final boolean isSUB_KEYWORD() {
            return false;
        }

        public final boolean isAT_KEYWORD() {
            return false;
        }

        public final boolean isASSIGNMENT() {
            return false;
        }

        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        public final boolean isDOUBLE() {
            return false;
        }

        public final boolean isFOR_KEYWORD() {
            return false;
        }

        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        public final boolean isADJUST_KEYWORD() {
            return false;
        }

        public final boolean isTRIPPLE_DOT() {
            return false;
        }

        public final boolean isCOMMA_SYMBOL() {
            return false;
        }

        /**
         * This is the single true answer in this class, matching the kind name in toString.
         */
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
            return true;
        }

        public final boolean isDO_KEYWORD() {
            return false;
        }

        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        public final boolean isCOLON() {
            return false;
        }

        public final boolean isHASH_SYMBOL() {
            return false;
        }

        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        public final boolean isBINARY_VALUE() {
            return false;
        }

        public final boolean isUNTIL_KEYWORD() {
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

        public final boolean isDOT_INT() {
            return false;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

        public final int getLineNumber() {
            return lineNumber_;
        }

        public final int getCharacterNumber() {
            return characterNumber_;
        }

        /**
         * Null, not an empty array. The token holds no elements.
         */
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
         * Returns the text exactly as it was given to the constructor. This is the only place the
         * matched symbol can be read back.
         */
        public final String getStringValue() {
            return value_;
        }

        public final boolean getBooleanValue() {
            return false;
        }

        public final double getDoubleValue() {
            return 0;
        }

        /**
         * The value is not included. Two tokens at the same line and character with different text
         * produce identical strings, so this output is not enough to tell them apart.
         */
        public final String toString() {
            return "TOP_LEVEL_OTHER_JAVA_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }

    }
}
