package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Each nested class is a fixed token kind whose answers never depend on input; only the position
 * differs between instances. Any kind test added to GJavaToken needs a matching method in every
 * class here, returning true only in the class for that kind.
 */
public final class GJavaTable implements GJavaUser
{
    /**
     * A question mark token: an immutable record of where it was read, with constant answers for
     * value and kind.
     */
    public static final class QUESTION_MARK_SYMBOLTokenImpl implements GJavaToken
    {
        /**
         * Positions are stored exactly as passed, with no range check, and never change after
         * construction.
         */
        private final int lineNumber_,characterNumber_;
        public QUESTION_MARK_SYMBOLTokenImpl(int lineNumber,int characterNumber){
            lineNumber_=lineNumber;
            characterNumber_=characterNumber;
        }
        public final int getLineNumber(){return lineNumber_;}
        public final int getCharacterNumber(){return characterNumber_;}
        /**
         * Returns null, not an empty array, so callers must test for null before reading elements
         * from a symbol token.
         */
        public final BaseToken[] getArrayElements(){return null;}
        /**
         * The numeric, boolean and double getters return neutral constants because a symbol holds
         * no literal value; a zero or false here is not a parsed value.
         */
        public final int getIntValue(){return 0 ;}
        public final long getLongValue(){return 0L;}
        /**
         * Always the fixed symbol text, whatever the source held at that position.
         */
        public final String getStringValue(){return "?";}
        public final boolean getBooleanValue(){return false;}
        public final double getDoubleValue(){return 0.0d;}
        public final String toString(){
            return "QUESTION_MARK_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }
        /**
         * This is the only kind test that returns true for this class, so a question mark matches
         * no wider category such as OPERATION_SYMBOL.
         */
        public final boolean isQUESTION_MARK_SYMBOL(){return true;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isNEW_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        public final boolean isNET_KEYWORD(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isSTRING(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isID(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        public final boolean isOPERATION_SYMBOL(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isPLUS_SYMBOL(){return false;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
    }//end of class QUESTION_MARK_SYMBOLTokenImpl
    /**
     * A plus token: immutable, holding only its position, with constant value and kind answers.
     */
    public static final class PLUS_SYMBOLTokenImpl implements GJavaToken
    {
        /**
         * Stored as given, with no validation, and fixed for the life of the token.
         */
        private final int lineNumber_,characterNumber_;
        public PLUS_SYMBOLTokenImpl(int lineNumber,int characterNumber){
            lineNumber_=lineNumber;
            characterNumber_=characterNumber;
        }
        public final int getLineNumber(){return lineNumber_;}
        public final int getCharacterNumber(){return characterNumber_;}
        /**
         * Null, not an empty array, as with the question mark token; a plus symbol carries no
         * elements.
         */
        public final BaseToken[] getArrayElements(){return null;}
        /**
         * Neutral constants; a plus symbol has no numeric or boolean value of its own.
         */
        public final int getIntValue(){return 0 ;}
        public final long getLongValue(){return 0L;}
        /**
         * Always "+", the fixed text of this symbol.
         */
        public final String getStringValue(){return "+";}
        public final boolean getBooleanValue(){return false;}
        public final double getDoubleValue(){return 0.0d;}
        public final String toString(){
            return "PLUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_;
        }
        /**
         * Only isPLUS_SYMBOL and isOPERATION_SYMBOL return true; every other kind test in this
         * class returns false.
         */
        public final boolean isPLUS_SYMBOL(){return true;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isNEW_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        public final boolean isNET_KEYWORD(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isSTRING(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isQUESTION_MARK_SYMBOL(){return false;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isID(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        /**
         * Plus answers true here as well as to isPLUS_SYMBOL, so it matches any check for an
         * operation symbol; the question mark token answers false to both.
         */
        public final boolean isOPERATION_SYMBOL(){return true;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
    }//end of class PLUS_SYMBOLTokenImpl
}
