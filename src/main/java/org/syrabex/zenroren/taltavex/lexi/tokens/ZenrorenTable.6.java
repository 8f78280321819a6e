package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Each token implementation stores a line and character position and reports
 * its own kind through the kind-test methods.
 */
public final class ZenrorenTable implements ZenrorenUser
{
    
    /**
     * Token for the `.data` directive. Its text and kind are fixed; only the position varies
     * between instances. Of all the kind tests below, only isDOT_DATA answers true.
     */
    public static final class DOT_DATATokenImpl implements ZenrorenToken
    {
        /**
         * Both position fields are final, so a token never changes after construction and one
         * instance can be shared by any number of readers.
         */
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are stored exactly as given, with no range check. Zero or negative values pass
         * through unchanged to the getters and to toString.
         */
        public DOT_DATATokenImpl(int inLineNumber,int inCharacterNumber)
        {
            lineNumber_=inLineNumber;
            characterNumber_=inCharacterNumber;
        }
        public final int getLineNumber()
        {
            return(lineNumber_);
        }
        public final int getCharacterNumber()
        {
            return(characterNumber_);
        }
        public final BaseToken[] getArrayElements()
        {
            // This returns null rather than an empty array, so a caller walking array elements
            // must test for null before iterating.
            return(null);
        }
        /**
         * These four value getters return fixed defaults (0, 0, false, 0.0). They are not parsed
         * from the token text, so a zero here means only "no value for this kind".
         */
        public final int getIntValue()
        {
            return(0);
        }
        public final long getLongValue()
        {
            return(0);
        }
        public final String getStringValue()
        {
            // The leading dot is part of the text. The same string is returned for every instance,
            // whatever its position.
            return(".data");
        }
        public final boolean getBooleanValue()
        {
            return(false);
        }
        public final double getDoubleValue()
        {
            return(0.0);
        }
        public final String toString()
        {
            // The line number is labelled but the character number is not, and two spaces separate
            // them. For example, line 3, character 7 gives "DOT_DATA line 3  7".
            return("DOT_DATA line "+lineNumber_+"  "+characterNumber_);
        }
        /**
         * Every class here lists the kind tests in the same order. A kind added to ZenrorenToken
         * therefore needs a matching method in each class: true in its own class and false in all
         * the others.
         */
        public final boolean isNEW_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_TRIANGLE()
        {
            return(false);
        }
        public final boolean isOP_ASSIGN_SYMBOL()
        {
            return(false);
        }
        public final boolean isROOT_KEYWORD()
        {
            return(false);
        }
        public final boolean isHEX_VALUE()
        {
            return(false);
        }
        public final boolean isCPU_AVR5_KEYWORD()
        {
            return(false);
        }
        public final boolean isLOCAL_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_SQUARE()
        {
            return(false);
        }
        /**
         * This is the one kind test that answers true for this class. Code that dispatches on kind
         * relies on exactly one test being true.
         */
        public final boolean isDOT_DATA()
        {
            return(true);
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return(false);
        }
        public final boolean isGROUP_KEYWORD()
        {
            return(false);
        }
        public final boolean isFUNCTION_KEYWORD()
        {
            return(false);
        }
        public final boolean isLEFT_ROUND()
        {
            return(false);
        }
        public final boolean isDOLLAR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLONG_INT()
        {
            return(false);
        }
        public final boolean isID()
        {
            return(false);
        }
        public final boolean isELSE_KEYWORD()
        {
            return(false);
        }
        public final boolean isINTEGER()
        {
            return(false);
        }
        public final boolean isQUESTION_MARK_SYMBOL()
        {
            return(false);
        }
        public final boolean isLEFT_CURLY()
        {
            return(false);
        }
        public final boolean isCPU_6502_KEYWORD()
        {
            return(false);
        }
        public final boolean isVAR_KEYWORD()
        {
            return(false);
        }
        public final boolean isIMPORT_KEYWORD()
        {
            return(false);
        }
        public final boolean isMESSY_ASSIGN_SYMBOL()
        {
            return(false);
        }
        public final boolean isORG_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_CURLY()
        {
            return(false);
        }
        public final boolean isLEFT_SQUARE()
        {
            return(false);
        }
        public final boolean isCOLON_SYMBOL()
        {
            return(false);
        }
        public final boolean isBOOLEAN()
        {
            return(false);
        }
        public final boolean isOR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOUBLE_PLUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isIN_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_ROUND()
        {
            return(false);
        }
        public final boolean isDOUBLE_MINUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isMINUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isSEMI_COLON_SYMBOL()
        {
            return(false);
        }
        public final boolean isBREAK_KEYWORD()
        {
            return(false);
        }
        public final boolean isON_KEYWORD()
        {
            return(false);
        }
        public final boolean isPLUS_SYMBOL()
        {
            return(false);
        }
        /**
         * The DOT_SHORT, DOT_BYTE and DOT_INT tests stay false here. Only the data directive is
         * reported by this class.
         */
        public final boolean isDOT_SHORT()
        {
            return(false);
        }
        public final boolean isREPEAT_KEYWORD()
        {
            return(false);
        }
        public final boolean isCHAR()
        {
            return(false);
        }
        public final boolean isIF_KEYWORD()
        {
            return(false);
        }
        public final boolean isOPERATION_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_BYTE()
        {
            return(false);
        }
        public final boolean isCPU_PIC16_KEYWORD()
        {
            return(false);
        }
        public final boolean isSUB_KEYWORD()
        {
            return(false);
        }
        public final boolean isAT_KEYWORD()
        {
            return(false);
        }
        public final boolean isASSIGNMENT()
        {
            return(false);
        }
        public final boolean isEXTERN_KEYWORD()
        {
            return(false);
        }
        public final boolean isDESIGN_KEYWORD()
        {
            return(false);
        }
        public final boolean isDOUBLE()
        {
            return(false);
        }
        public final boolean isFOR_KEYWORD()
        {
            return(false);
        }
        public final boolean isWHILE_KEYWORD()
        {
            return(false);
        }
        public final boolean isAMPERSAND_SYMBOL()
        {
            return(false);
        }
        public final boolean isDEFINE_KEYWORD()
        {
            return(false);
        }
        public final boolean isINLINE_KEYWORD()
        {
            return(false);
        }
        public final boolean isADJUST_KEYWORD()
        {
            return(false);
        }
        public final boolean isTRIPPLE_DOT()
        {
            return(false);
        }
        public final boolean isCOMMA_SYMBOL()
        {
            return(false);
        }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return(false);
        }
        public final boolean isDO_KEYWORD()
        {
            return(false);
        }
        public final boolean isSTRUCT_KEYWORD()
        {
            return(false);
        }
        /**
         * COLON and COLON_SYMBOL are separate tests, and both are false for this token.
         */
        public final boolean isCOLON()
        {
            return(false);
        }
        public final boolean isHASH_SYMBOL()
        {
            return(false);
        }
        public final boolean isREG_POOL_KEYWORD()
        {
            return(false);
        }
        public final boolean isBINARY_VALUE()
        {
            return(false);
        }
        public final boolean isUNTIL_KEYWORD()
        {
            return(false);
        }
        public final boolean isSTRING()
        {
            return(false);
        }
        public final boolean isSTAR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLEFT_TRIANGLE()
        {
            return(false);
        }
        public final boolean isAT_SYMBOL()
        {
            return(false);
        }
        /**
         * This stays false even though the text starts with a dot. A caller must not treat a
         * directive as a full stop.
         */
        public final boolean isFULL_STOP_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_INT()
        {
            return(false);
        }
        public final boolean isSLASH_SYMBOL()
        {
            return(false);
        }
        public final boolean isBORROW_KEYWORD()
        {
            return(false);
        }
    }
    /**
     * Token for the `local` keyword. Its text and kind are fixed, and only isLOCAL_KEYWORD answers
     * true.
     */
    public static final class LOCAL_KEYWORDTokenImpl implements ZenrorenToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are taken as given, with no check, just as in the other token classes here.
         */
        public LOCAL_KEYWORDTokenImpl(int inLineNumber,int inCharacterNumber)
        {
            lineNumber_=inLineNumber;
            characterNumber_=inCharacterNumber;
        }
        public final int getLineNumber()
        {
            return(lineNumber_);
        }
        public final int getCharacterNumber()
        {
            return(characterNumber_);
        }
        public final BaseToken[] getArrayElements()
        {
            // Like the other kinds here, this returns null rather than an empty array.
            return(null);
        }
        public final int getIntValue()
        {
            return(0);
        }
        public final long getLongValue()
        {
            return(0);
        }
        public final String getStringValue()
        {
            // The keyword text is lower case and identical for every instance.
            return("local");
        }
        public final boolean getBooleanValue()
        {
            return(false);
        }
        public final double getDoubleValue()
        {
            return(0.0);
        }
        public final String toString()
        {
            // The format has two spaces before the unlabelled character number. For example, line
            // 12, character 4 gives "LOCAL_KEYWORD line 12  4".
            return("LOCAL_KEYWORD line "+lineNumber_+"  "+characterNumber_);
        }
        public final boolean isNEW_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_TRIANGLE()
        {
            return(false);
        }
        public final boolean isOP_ASSIGN_SYMBOL()
        {
            return(false);
        }
        public final boolean isROOT_KEYWORD()
        {
            return(false);
        }
        public final boolean isHEX_VALUE()
        {
            return(false);
        }
        public final boolean isCPU_AVR5_KEYWORD()
        {
            return(false);
        }
        /**
         * This is the single true kind test for this class.
         */
        public final boolean isLOCAL_KEYWORD()
        {
            return(true);
        }
        public final boolean isRIGHT_SQUARE()
        {
            return(false);
        }
        public final boolean isDOT_DATA()
        {
            return(false);
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return(false);
        }
        public final boolean isGROUP_KEYWORD()
        {
            return(false);
        }
        public final boolean isFUNCTION_KEYWORD()
        {
            return(false);
        }
        public final boolean isLEFT_ROUND()
        {
            return(false);
        }
        public final boolean isDOLLAR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLONG_INT()
        {
            return(false);
        }
        /**
         * The keyword is not also reported as an identifier. A caller that accepts any ID will not
         * accept this token.
         */
        public final boolean isID()
        {
            return(false);
        }
        public final boolean isELSE_KEYWORD()
        {
            return(false);
        }
        public final boolean isINTEGER()
        {
            return(false);
        }
        public final boolean isQUESTION_MARK_SYMBOL()
        {
            return(false);
        }
        public final boolean isLEFT_CURLY()
        {
            return(false);
        }
        public final boolean isCPU_6502_KEYWORD()
        {
            return(false);
        }
        public final boolean isVAR_KEYWORD()
        {
            return(false);
        }
        public final boolean isIMPORT_KEYWORD()
        {
            return(false);
        }
        public final boolean isMESSY_ASSIGN_SYMBOL()
        {
            return(false);
        }
        public final boolean isORG_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_CURLY()
        {
            return(false);
        }
        public final boolean isLEFT_SQUARE()
        {
            return(false);
        }
        public final boolean isCOLON_SYMBOL()
        {
            return(false);
        }
        public final boolean isBOOLEAN()
        {
            return(false);
        }
        public final boolean isOR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOUBLE_PLUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isIN_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_ROUND()
        {
            return(false);
        }
        public final boolean isDOUBLE_MINUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isMINUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isSEMI_COLON_SYMBOL()
        {
            return(false);
        }
        public final boolean isBREAK_KEYWORD()
        {
            return(false);
        }
        public final boolean isON_KEYWORD()
        {
            return(false);
        }
        public final boolean isPLUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_SHORT()
        {
            return(false);
        }
        public final boolean isREPEAT_KEYWORD()
        {
            return(false);
        }
        public final boolean isCHAR()
        {
            return(false);
        }
        public final boolean isIF_KEYWORD()
        {
            return(false);
        }
        public final boolean isOPERATION_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_BYTE()
        {
            return(false);
        }
        public final boolean isCPU_PIC16_KEYWORD()
        {
            return(false);
        }
        public final boolean isSUB_KEYWORD()
        {
            return(false);
        }
        public final boolean isAT_KEYWORD()
        {
            return(false);
        }
        public final boolean isASSIGNMENT()
        {
            return(false);
        }
        public final boolean isEXTERN_KEYWORD()
        {
            return(false);
        }
        public final boolean isDESIGN_KEYWORD()
        {
            return(false);
        }
        public final boolean isDOUBLE()
        {
            return(false);
        }
        public final boolean isFOR_KEYWORD()
        {
            return(false);
        }
        public final boolean isWHILE_KEYWORD()
        {
            return(false);
        }
        public final boolean isAMPERSAND_SYMBOL()
        {
            return(false);
        }
        public final boolean isDEFINE_KEYWORD()
        {
            return(false);
        }
        public final boolean isINLINE_KEYWORD()
        {
            return(false);
        }
        public final boolean isADJUST_KEYWORD()
        {
            return(false);
        }
        public final boolean isTRIPPLE_DOT()
        {
            return(false);
        }
        public final boolean isCOMMA_SYMBOL()
        {
            return(false);
        }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return(false);
        }
        public final boolean isDO_KEYWORD()
        {
            return(false);
        }
        public final boolean isSTRUCT_KEYWORD()
        {
            return(false);
        }
        public final boolean isCOLON()
        {
            return(false);
        }
        public final boolean isHASH_SYMBOL()
        {
            return(false);
        }
        public final boolean isREG_POOL_KEYWORD()
        {
            return(false);
        }
        public final boolean isBINARY_VALUE()
        {
            return(false);
        }
        public final boolean isUNTIL_KEYWORD()
        {
            return(false);
        }
        public final boolean isSTRING()
        {
            return(false);
        }
        public final boolean isSTAR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLEFT_TRIANGLE()
        {
            return(false);
        }
        public final boolean isAT_SYMBOL()
        {
            return(false);
        }
        public final boolean isFULL_STOP_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_INT()
        {
            return(false);
        }
        public final boolean isSLASH_SYMBOL()
        {
            return(false);
        }
        public final boolean isBORROW_KEYWORD()
        {
            return(false);
        }
    }
    /**
     * Token for the `else` keyword. Its text and kind are fixed, and only isELSE_KEYWORD answers
     * true.
     */
    public static final class ELSE_KEYWORDTokenImpl implements ZenrorenToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        /**
         * Positions are taken as given, with no check, matching the other token classes here.
         */
        public ELSE_KEYWORDTokenImpl(int inLineNumber,int inCharacterNumber)
        {
            lineNumber_=inLineNumber;
            characterNumber_=inCharacterNumber;
        }
        public final int getLineNumber()
        {
            return(lineNumber_);
        }
        public final int getCharacterNumber()
        {
            return(characterNumber_);
        }
        public final BaseToken[] getArrayElements()
        {
            // This returns null, not an empty array, as in every class shown.
            return(null);
        }
        public final int getIntValue()
        {
            return(0);
        }
        public final long getLongValue()
        {
            return(0);
        }
        public final String getStringValue()
        {
            // The keyword text is lower case and identical for every instance.
            return("else");
        }
        public final boolean getBooleanValue()
        {
            return(false);
        }
        public final double getDoubleValue()
        {
            return(0.0);
        }
        public final String toString()
        {
            // The format has two spaces before the unlabelled character number. For example, line
            // 5, character 1 gives "ELSE_KEYWORD line 5  1".
            return("ELSE_KEYWORD line "+lineNumber_+"  "+characterNumber_);
        }
        public final boolean isNEW_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_TRIANGLE()
        {
            return(false);
        }
        public final boolean isOP_ASSIGN_SYMBOL()
        {
            return(false);
        }
        public final boolean isROOT_KEYWORD()
        {
            return(false);
        }
        public final boolean isHEX_VALUE()
        {
            return(false);
        }
        public final boolean isCPU_AVR5_KEYWORD()
        {
            return(false);
        }
        public final boolean isLOCAL_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_SQUARE()
        {
            return(false);
        }
        public final boolean isDOT_DATA()
        {
            return(false);
        }
        public final boolean isEXCLAMATION_MARK_SYMBOL()
        {
            return(false);
        }
        public final boolean isGROUP_KEYWORD()
        {
            return(false);
        }
        public final boolean isFUNCTION_KEYWORD()
        {
            return(false);
        }
        public final boolean isLEFT_ROUND()
        {
            return(false);
        }
        public final boolean isDOLLAR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLONG_INT()
        {
            return(false);
        }
        /**
         * An `else` is not also reported as an identifier.
         */
        public final boolean isID()
        {
            return(false);
        }
        /**
         * This is the single true kind test for this class.
         */
        public final boolean isELSE_KEYWORD()
        {
            return(true);
        }
        public final boolean isINTEGER()
        {
            return(false);
        }
        public final boolean isQUESTION_MARK_SYMBOL()
        {
            return(false);
        }
        public final boolean isLEFT_CURLY()
        {
            return(false);
        }
        public final boolean isCPU_6502_KEYWORD()
        {
            return(false);
        }
        public final boolean isVAR_KEYWORD()
        {
            return(false);
        }
        public final boolean isIMPORT_KEYWORD()
        {
            return(false);
        }
        public final boolean isMESSY_ASSIGN_SYMBOL()
        {
            return(false);
        }
        public final boolean isORG_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_CURLY()
        {
            return(false);
        }
        public final boolean isLEFT_SQUARE()
        {
            return(false);
        }
        public final boolean isCOLON_SYMBOL()
        {
            return(false);
        }
        public final boolean isBOOLEAN()
        {
            return(false);
        }
        public final boolean isOR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOUBLE_PLUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isIN_KEYWORD()
        {
            return(false);
        }
        public final boolean isRIGHT_ROUND()
        {
            return(false);
        }
        public final boolean isDOUBLE_MINUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isMINUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isSEMI_COLON_SYMBOL()
        {
            return(false);
        }
        public final boolean isBREAK_KEYWORD()
        {
            return(false);
        }
        public final boolean isON_KEYWORD()
        {
            return(false);
        }
        public final boolean isPLUS_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_SHORT()
        {
            return(false);
        }
        public final boolean isREPEAT_KEYWORD()
        {
            return(false);
        }
        public final boolean isCHAR()
        {
            return(false);
        }
        /**
         * This stays false even though `if` and `else` are often handled together, so each must be
         * tested separately.
         */
        public final boolean isIF_KEYWORD()
        {
            return(false);
        }
        public final boolean isOPERATION_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_BYTE()
        {
            return(false);
        }
        public final boolean isCPU_PIC16_KEYWORD()
        {
            return(false);
        }
        public final boolean isSUB_KEYWORD()
        {
            return(false);
        }
        public final boolean isAT_KEYWORD()
        {
            return(false);
        }
        public final boolean isASSIGNMENT()
        {
            return(false);
        }
        public final boolean isEXTERN_KEYWORD()
        {
            return(false);
        }
        public final boolean isDESIGN_KEYWORD()
        {
            return(false);
        }
        public final boolean isDOUBLE()
        {
            return(false);
        }
        public final boolean isFOR_KEYWORD()
        {
            return(false);
        }
        public final boolean isWHILE_KEYWORD()
        {
            return(false);
        }
        public final boolean isAMPERSAND_SYMBOL()
        {
            return(false);
        }
        public final boolean isDEFINE_KEYWORD()
        {
            return(false);
        }
        public final boolean isINLINE_KEYWORD()
        {
            return(false);
        }
        public final boolean isADJUST_KEYWORD()
        {
            return(false);
        }
        public final boolean isTRIPPLE_DOT()
        {
            return(false);
        }
        public final boolean isCOMMA_SYMBOL()
        {
            return(false);
        }
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()
        {
            return(false);
        }
        public final boolean isDO_KEYWORD()
        {
            return(false);
        }
        public final boolean isSTRUCT_KEYWORD()
        {
            return(false);
        }
        public final boolean isCOLON()
        {
            return(false);
        }
        public final boolean isHASH_SYMBOL()
        {
            return(false);
        }
        public final boolean isREG_POOL_KEYWORD()
        {
            return(false);
        }
        public final boolean isBINARY_VALUE()
        {
            return(false);
        }
        public final boolean isUNTIL_KEYWORD()
        {
            return(false);
        }
        public final boolean isSTRING()
        {
            return(false);
        }
        public final boolean isSTAR_SYMBOL()
        {
            return(false);
        }
        public final boolean isLEFT_TRIANGLE()
        {
            return(false);
        }
        public final boolean isAT_SYMBOL()
        {
            return(false);
        }
        public final boolean isFULL_STOP_SYMBOL()
        {
            return(false);
        }
        public final boolean isDOT_INT()
        {
            return(false);
        }
        public final boolean isSLASH_SYMBOL()
        {
            return(false);
        }
        public final boolean isBORROW_KEYWORD()
        {
            return(false);
        }
    }
}
