package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * The token classes are static nested classes, so each can be built with just a line and a
 * character number, without an instance of ZenrorenTable.
 */
public final class ZenrorenTable
        implements ZenrorenUser {

    /**
     * This is an immutable token of kind DOT_SHORT whose text is always ".word". Both fields are
     * final and nothing else holds state, so one instance gives the same answers for its whole
     * life and can be passed around freely.
     */
    public static final class DOT_SHORTTokenImpl_1
            implements ZenrorenToken {

        /**
         * Final fields make each token fixed at construction, so the position cannot drift after
         * the token is made.
         */
        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Both positions are stored exactly as given. No range check is made, so zero or negative
         * numbers come back unchanged from the getters and from toString().
         */
        public DOT_SHORTTokenImpl_1(final int lineNumber, final int characterNumber) {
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
            // This returns null, not an empty array, so a caller that loops over the elements must
            // test for null first or it will throw.
            return null;
        }

        public final int getIntValue() {
            // The value getters here all return fixed zeros, false or null, because this token
            // carries only its directive text. A 0 from getIntValue() is not a parsed number and
            // must not be taken as one.
            return 0;
        }

        public final long getLongValue() {
            return (long) 0;
        }

        public final String getStringValue() {
            // The kind is DOT_SHORT but the text is ".word". Code that branches on isDOT_SHORT()
            // treats this token like any other DOT_SHORT token. Only this string shows which
            // directive was written in the source.
            return ".word";
        }

        public final boolean getBooleanValue() {
            // This false is a fixed answer for a text-only token, not a parsed value.
            return false;
        }

        public final double getDoubleValue() {
            return (double) 0.0;
        }


        public final String toString() {
            // This prints the kind, not the text, so ".word" never appears here. Line 3 and
            // character 7 give "DOT_SHORT line 3  7", with two spaces before the character number;
            // anything that splits this output must allow for that gap.
            return "DOT_SHORT line " + lineNumber_ + "  " + characterNumber_;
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
            // This is the only predicate in this class that returns true. Every other is-method
            // answers false, so a chain of kind tests settles on exactly one kind for this token.
            return true;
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

    }

    /**
     * This is an immutable token of kind DOT_INT whose text is always ".int". It shares its kind
     * and its toString() label with DOT_INTTokenImpl_1 and differs only in getStringValue().
     */
    public static final class DOT_INTTokenImpl
            implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The positions are kept unchanged with no range check, so whatever the caller passes is
         * what getLineNumber() and getCharacterNumber() return.
         */
        public DOT_INTTokenImpl(final int lineNumber, final int characterNumber) {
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
            // This is null rather than an empty array, the same as in the other token classes, so
            // callers must check before walking the elements.
            return null;
        }

        public final int getIntValue() {
            // As in the other classes, this 0 is a fixed answer for a text-only token, not a value
            // read from the source.
            return 0;
        }

        public final long getLongValue() {
            return (long) 0;
        }

        public final String getStringValue() {
            // The text is ".int", while DOT_INTTokenImpl_1 reports the same DOT_INT kind with
            // ".quad". Changing either string changes what callers see for that spelling only, not
            // the kind.
            return ".int";
        }

        public final boolean getBooleanValue() {
            // There is no boolean value behind this token, so false is a fixed answer and not a
            // reading of the source text.
            return false;
        }

        public final double getDoubleValue() {
            return (double) 0.0;
        }


        public final String toString() {
            return "DOT_INT line " + lineNumber_ + "  " + characterNumber_;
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
            // This is the only predicate here that returns true. DOT_INTTokenImpl_1 answers true
            // to the same test, so the kind alone does not fix the spelling.
            return true;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

    }

    /**
     * This is an immutable token of kind DOT_INT whose text is always ".quad". Kind tests and
     * toString() match DOT_INTTokenImpl, so only getStringValue() reveals which directive was
     * read.
     */
    public static final class DOT_INTTokenImpl_1
            implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The positions are kept unchanged with no range check, the same as in the other token
         * classes here.
         */
        public DOT_INTTokenImpl_1(final int lineNumber, final int characterNumber) {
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
            // This is null, not an empty array; a caller that loops over the elements must guard
            // against it.
            return null;
        }

        public final int getIntValue() {
            // This is a fixed 0 like the other value getters; ".quad" carries no number of its own
            // here.
            return 0;
        }

        public final long getLongValue() {
            return (long) 0;
        }

        public final String getStringValue() {
            // This class and DOT_INTTokenImpl both answer true to isDOT_INT() and both print
            // "DOT_INT" from toString(). This string, ".quad" here and ".int" there, is the only
            // member that tells the two apart, so a caller that needs the width must read it
            // rather than the kind test.
            return ".quad";
        }

        public final boolean getBooleanValue() {
            // This false is a fixed answer, since the token carries no boolean of its own.
            return false;
        }

        public final double getDoubleValue() {
            return (double) 0.0;
        }


        public final String toString() {
            // This label is identical to the one in DOT_INTTokenImpl, so a printed token does not
            // show whether ".int" or ".quad" was read. For example, line 4 and character 9 give
            // "DOT_INT line 4  9" for both classes.
            return "DOT_INT line " + lineNumber_ + "  " + characterNumber_;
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
            // This is the only predicate here that returns true, and it is the same one
            // DOT_INTTokenImpl answers true to. Callers that test kinds cannot separate ".quad"
            // from ".int" this way.
            return true;
        }

        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        public final boolean isBORROW_KEYWORD() {
            return false;
        }

    }

}
