package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final token class per keyword. Each class implements the full GJavaToken kind-test
 * list, so changing that list touches every nested class.
 */
public final class GJavaTable implements GJavaUser
{
    /**
     * Token for the "net" keyword. Its only state is the source position, so instances are
     * immutable once built.
     */
    public static final class NET_KEYWORDTokenImpl implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        
        /**
         * The position is stored exactly as given. No range is enforced, so zero or negative
         * values pass through to the getters and to toString.
         */
        public NET_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_      = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        public final int getLineNumber() { return lineNumber_; }
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * Keyword tokens carry no elements and return null, not an empty array, so callers must
         * check for null before iterating.
         */
        public final BaseToken[] getArrayElements() {return null;}
        
        
        /**
         * The numeric and boolean getters return fixed zero or false values because a keyword
         * carries no literal. A zero here never means the source contained 0.
         */
        public final int getIntValue() { return 0; }
        public final long getLongValue() { return 0L; }
        /**
         * Always "net", whatever the spelling matched in the source, so reprinting the token
         * cannot reproduce different casing.
         */
        public final String getStringValue() { return "net"; }
        public final boolean getBooleanValue() { return false; }
        public final double getDoubleValue() { return 0.0d; }
        
        public final String toString() { return "NET_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
        
        /**
         * A "net" token also reports true from isID, so any check that accepts identifiers accepts
         * this keyword too, while isNET_KEYWORD still tells it apart. The "new" token below does
         * not do this.
         */
        public final boolean isID(){return true;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isSTRING(){return false;}
        
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        /**
         * This is the only kind test, apart from isID, that returns true for this class. Each
         * token class answers true for its own kind, and adding a kind to GJavaToken means adding
         * a matching method here and in every other token class.
         */
        public final boolean isNET_KEYWORD(){return true;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isOPERATION_SYMBOL(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isQUESTION_MARK_SYMBOL(){return false;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isPLUS_SYMBOL(){return false;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        public final boolean isNEW_KEYWORD(){return false;}
        
    };
    
    /**
     * Token for the "new" keyword. Like the "net" token, its only state is the source position,
     * set once in the constructor.
     */
    public static final class NEW_KEYWORDTokenImpl implements GJavaToken
    {
        private final int lineNumber_;
        private final int characterNumber_;
        
        /**
         * The position is stored exactly as given, with no range check.
         */
        public NEW_KEYWORDTokenImpl(int lineNumber, int characterNumber)
        {
            lineNumber_      = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        public final int getLineNumber() { return lineNumber_; }
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * Returns null rather than an empty array, so callers must check for null before
         * iterating.
         */
        public final BaseToken[] getArrayElements() {return null;}
        
        
        /**
         * These fixed zero or false values carry no meaning, and only the string value identifies
         * the keyword.
         */
        public final int getIntValue() { return 0; }
        public final long getLongValue() { return 0L; }
        /**
         * Always "new", independent of the matched source text.
         */
        public final String getStringValue() { return "new"; }
        public final boolean getBooleanValue() { return false; }
        public final double getDoubleValue() { return 0.0d; }
        
        public final String toString() { return "NEW_KEYWORD line "+lineNumber_+"  "+characterNumber_; }
        
        /**
         * Unlike the "net" token, this one reports false from isID, so a check that accepts only
         * identifiers rejects "new".
         */
        public final boolean isID(){return false;}
        public final boolean isLONG_INT(){return false;}
        public final boolean isINTEGER(){return false;}
        public final boolean isDOUBLE(){return false;}
        public final boolean isCHAR(){return false;}
        public final boolean isBOOLEAN(){return false;}
        public final boolean isSTRING(){return false;}
        
        public final boolean isSTRONG_KEYWORD(){return false;}
        public final boolean isWEAK_KEYWORD(){return false;}
        public final boolean isSLOPPY_KEYWORD(){return false;}
        public final boolean isVAR_KEYWORD(){return false;}
        public final boolean isKEY_KEYWORD(){return false;}
        public final boolean isACTION_KEYWORD(){return false;}
        public final boolean isLOUDNESS_KEYWORD(){return false;}
        public final boolean isIF_KEYWORD(){return false;}
        public final boolean isTHEN_KEYWORD(){return false;}
        public final boolean isELSE_KEYWORD(){return false;}
        public final boolean isGOTO_KEYWORD(){return false;}
        public final boolean isCLIENT_KEYWORD(){return false;}
        public final boolean isSERVER_KEYWORD(){return false;}
        public final boolean isNET_KEYWORD(){return false;}
        public final boolean isLIST_KEYWORD(){return false;}
        public final boolean isAPP_KEYWORD(){return false;}
        public final boolean isCLONED_KEYWORD(){return false;}
        public final boolean isUNKNOWN_KEYWORD(){return false;}
        public final boolean isBREAK_KEYWORD(){return false;}
        public final boolean isERROR_VARIABLE(){return false;}
        public final boolean isIMPORT_KEYWORD(){return false;}
        public final boolean isON_KEYWORD(){return false;}
        public final boolean isFLAG_KEYWORD(){return false;}
        public final boolean isTRACK_KEYWORD(){return false;}
        public final boolean isFOUND_KEYWORD(){return false;}
        public final boolean isDELETE_KEYWORD(){return false;}
        public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
        public final boolean isREPEAT_KEYWORD(){return false;}
        public final boolean isLOST_KEYWORD(){return false;}
        public final boolean isFAIL_KEYWORD(){return false;}
        public final boolean isHALT_KEYWORD(){return false;}
        public final boolean isYIELD_KEYWORD(){return false;}
        public final boolean isBROADCAST_KEYWORD(){return false;}
        public final boolean isLET_KEYWORD(){return false;}
        public final boolean isTIMER_KEYWORD(){return false;}
        public final boolean isBLOCK_KEYWORD(){return false;}
        public final boolean isFOREVER_KEYWORD(){return false;}
        public final boolean isWHILE_KEYWORD(){return false;}
        public final boolean isDO_KEYWORD(){return false;}
        public final boolean isUNTIL_KEYWORD(){return false;}
        public final boolean isMESSAGE_KEYWORD(){return false;}
        public final boolean isEXSPACE_KEYWORD(){return false;}
        public final boolean isCLICKED_KEYWORD(){return false;}
        public final boolean isPAUSE_KEYWORD(){return false;}
        public final boolean isBACKDROP_KEYWORD(){return false;}
        public final boolean isSTART_KEYWORD(){return false;}
        public final boolean isPUBLIC_KEYWORD(){return false;}
        
        public final boolean isDOLLAR_SYMBOL(){return false;}
        public final boolean isTRIPPLE_DOT(){return false;}
        public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
        public final boolean isSEMI_COLON_SYMBOL(){return false;}
        public final boolean isCOLON(){return false;}
        public final boolean isLEFT_CURLY(){return false;}
        public final boolean isRIGHT_CURLY(){return false;}
        public final boolean isASSIGNMENT(){return false;}
        public final boolean isRIGHT_ROUND(){return false;}
        public final boolean isLEFT_ROUND(){return false;}
        public final boolean isOP_ASSIGN_SYMBOL(){return false;}
        public final boolean isOPERATION_SYMBOL(){return false;}
        public final boolean isLEFT_TRIANGLE(){return false;}
        public final boolean isRIGHT_TRIANGLE(){return false;}
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
        public final boolean isQUESTION_MARK_SYMBOL(){return false;}
        public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
        public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
        public final boolean isCOMMA_SYMBOL(){return false;}
        public final boolean isSLASH_SYMBOL(){return false;}
        public final boolean isFULL_STOP_SYMBOL(){return false;}
        public final boolean isLEFT_SQUARE(){return false;}
        public final boolean isRIGHT_SQUARE(){return false;}
        public final boolean isAT_SYMBOL(){return false;}
        public final boolean isPLUS_SYMBOL(){return false;}
        public final boolean isMINUS_SYMBOL(){return false;}
        public final boolean isOR_SYMBOL(){return false;}
        public final boolean isAMPERSAND_SYMBOL(){return false;}
        public final boolean isSTAR_SYMBOL(){return false;}
        /**
         * This is the only kind test that returns true for this class. A kind added to GJavaToken
         * needs a false answer here as well.
         */
        public final boolean isNEW_KEYWORD(){return true;}
    };
}
