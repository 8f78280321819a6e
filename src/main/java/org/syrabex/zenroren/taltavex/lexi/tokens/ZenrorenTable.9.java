package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

// Token implementation classes for keywords such as struct, for and do, each reporting
// its own kind and text.
public final class ZenrorenTable implements ZenrorenUser {

    /**
     * Token for the struct keyword at one source position. Both fields are final and there are no
     * setters, so an instance never changes after construction. It carries nothing beyond its
     * position, its kind and the fixed text "struct".
     */
    public static final class STRUCT_KEYWORDTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The position is stored as given with no range check. Zero or negative values pass
         * unchanged to getLineNumber, getCharacterNumber and toString.
         */
        public STRUCT_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return this.characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() {
            // Returns null rather than an empty array because a keyword has no elements. A caller
            // that iterates the result of any token without checking the kind first must check for
            // null.
            return null;
        }

        @Override
        public final int getIntValue() {
            // A keyword carries no numeric value, so this and the other value getters answer 0,
            // 0L, 0.0 or false. A caller cannot tell this 0 from a literal zero without first
            // checking the token kind.
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0;
        }

        @Override
        public final String getStringValue() {
            // The text is fixed and not read from the source. Every STRUCT token gives the same
            // string, and only the line and character numbers tell two of them apart.
            return "struct";
        }

        @Override
        public final boolean getBooleanValue() {
            // False is a placeholder, not a parsed boolean literal. isBOOLEAN answers false for
            // this class, and that is what marks the value as meaningless.
            return false;
        }

        @Override
        public final double getDoubleValue() {
            // Constant zero. isDOUBLE answers false here, so callers should not read this as a
            // literal.
            return 0d;
        }

        @Override
        public final String toString() {
            // Gives, for example, "STRUCT_KEYWORD line 12  5": the kind name, the line, then two
            // spaces and the character number, with no label on the second number.
            return "STRUCT_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
        }

        /**
         * The kind checks from here down cover every token kind the interface declares, each
         * answering false except isID and this class's own keyword. A new kind added to the
         * interface without a default needs a method here and in every other token class.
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
        public final boolean isROOT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isHEX_VALUE() {
            return false;
        }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isDOT_DATA() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFUNCTION_KEYWORD() {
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
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * Keyword tokens answer true here as well as to their own kind check. A grammar rule that
         * asks only for an identifier will therefore accept "struct" at this point, and only
         * isSTRUCT_KEYWORD tells the two apart. Rules that must reject keywords as names need to
         * test the keyword check too.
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
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isCPU_6502_KEYWORD() {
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
        public final boolean isORG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isCOLON_SYMBOL() {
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
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() {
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
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_SHORT() {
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
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_BYTE() {
            return false;
        }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSUB_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isFOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isADJUST_KEYWORD() {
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

        /**
         * This and isID are the only two kind checks in this class that answer true. Every other
         * check answers false, so a parser switching on the first true check must test the keyword
         * before isID.
         */
        @Override
        public final boolean isSTRUCT_KEYWORD() {
            return true;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isHASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBINARY_VALUE() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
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
        public final boolean isDOT_INT() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBORROW_KEYWORD() {
            return false;
        }
    }

    /**
     * Token for the for keyword at one source position. It holds only the position in final
     * fields, so it cannot change once built. Its kind and text are fixed by the class.
     */
    public static final class FOR_KEYWORDTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Stores the position unchecked. Whatever numbering the caller uses, whether starting from
         * zero or one, is carried through as is.
         */
        public FOR_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return this.characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() {
            // Null, not an empty array. Iterating the result without a null check throws for this
            // token.
            return null;
        }

        @Override
        public final int getIntValue() {
            // Constant 0. It is not a parsed value, so check the kind before trusting it.
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0;
        }

        @Override
        public final String getStringValue() {
            // A constant, so the text never reflects how the source spelled the word. Position is
            // the only thing that differs between two FOR tokens.
            return "for";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0d;
        }

        @Override
        public final String toString() {
            // Same layout as the other keyword classes: "FOR_KEYWORD line 3  0" for line 3,
            // character 0, with two spaces before the character number.
            return "FOR_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
        }

        /**
         * Same block of kind checks as the other keyword classes. Only isID and isFOR_KEYWORD
         * differ from false.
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
        public final boolean isROOT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isHEX_VALUE() {
            return false;
        }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isDOT_DATA() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFUNCTION_KEYWORD() {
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
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * As with the other keyword classes, this answers true, so "for" passes any check that
         * asks only for an identifier. Test isFOR_KEYWORD to tell the keyword from a plain name.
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
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isCPU_6502_KEYWORD() {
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
        public final boolean isORG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isCOLON_SYMBOL() {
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
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() {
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
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_SHORT() {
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
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_BYTE() {
            return false;
        }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSUB_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        /**
         * One of exactly two checks answering true in this class, the other being isID. The order
         * in which a caller tests them decides whether "for" is read as a keyword or a name.
         */
        @Override
        public final boolean isFOR_KEYWORD() {
            return true;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isADJUST_KEYWORD() {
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
        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isHASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBINARY_VALUE() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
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
        public final boolean isDOT_INT() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBORROW_KEYWORD() {
            return false;
        }
    }

    /**
     * Token for the do keyword at one source position. Like the other keyword classes, it keeps
     * only the position in final fields and answers every value getter with a constant.
     */
    public static final class DO_KEYWORDTokenImpl implements ZenrorenToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * Stores the position unchecked, exactly as passed in.
         */
        public DO_KEYWORDTokenImpl(int lineNumber, int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }

        @Override
        public final int getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public final int getCharacterNumber() {
            return this.characterNumber_;
        }

        @Override
        public final BaseToken[] getArrayElements() {
            // Null, not an empty array, as in the other keyword classes.
            return null;
        }

        @Override
        public final int getIntValue() {
            // Constant 0, like every other value getter on a keyword token.
            return 0;
        }

        @Override
        public final long getLongValue() {
            return 0;
        }

        @Override
        public final String getStringValue() {
            // A constant string, the same for every DO token whatever its position.
            return "do";
        }

        @Override
        public final boolean getBooleanValue() {
            return false;
        }

        @Override
        public final double getDoubleValue() {
            return 0d;
        }

        @Override
        public final String toString() {
            // Same layout: "DO_KEYWORD line 7  14", with the character number after two spaces and
            // no label.
            return "DO_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;
        }

        /**
         * Same block of kind checks as the other keyword classes. Only isID and isDO_KEYWORD
         * answer true.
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
        public final boolean isROOT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isHEX_VALUE() {
            return false;
        }

        @Override
        public final boolean isCPU_AVR5_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isLOCAL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isDOT_DATA() {
            return false;
        }

        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isGROUP_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isFUNCTION_KEYWORD() {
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
        public final boolean isLONG_INT() {
            return false;
        }

        /**
         * Answers true like the other keyword tokens, so "do" also satisfies an identifier-only
         * check. isDO_KEYWORD is what separates it from a user name.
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
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isLEFT_CURLY() {
            return false;
        }

        @Override
        public final boolean isCPU_6502_KEYWORD() {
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
        public final boolean isORG_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_CURLY() {
            return false;
        }

        @Override
        public final boolean isLEFT_SQUARE() {
            return false;
        }

        @Override
        public final boolean isCOLON_SYMBOL() {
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
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isIN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isRIGHT_ROUND() {
            return false;
        }

        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL() {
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
        public final boolean isBREAK_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isON_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isPLUS_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_SHORT() {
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
        public final boolean isIF_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDOT_BYTE() {
            return false;
        }

        @Override
        public final boolean isCPU_PIC16_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isSUB_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isASSIGNMENT() {
            return false;
        }

        @Override
        public final boolean isEXTERN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDESIGN_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isDOUBLE() {
            return false;
        }

        @Override
        public final boolean isFOR_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isWHILE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isAMPERSAND_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isDEFINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isINLINE_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isADJUST_KEYWORD() {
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

        /**
         * Together with isID, the only true answer in this class. A caller that tests isID first
         * will see a name and never reach this check.
         */
        @Override
        public final boolean isDO_KEYWORD() {
            return true;
        }

        @Override
        public final boolean isSTRUCT_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isCOLON() {
            return false;
        }

        @Override
        public final boolean isHASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isREG_POOL_KEYWORD() {
            return false;
        }

        @Override
        public final boolean isBINARY_VALUE() {
            return false;
        }

        @Override
        public final boolean isUNTIL_KEYWORD() {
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
        public final boolean isDOT_INT() {
            return false;
        }

        @Override
        public final boolean isSLASH_SYMBOL() {
            return false;
        }

        @Override
        public final boolean isBORROW_KEYWORD() {
            return false;
        }
    }

}
