package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested final token class per kind, each built from a line and a character position.
 */
public final class GJavaTable implements GJavaUser {


    /**
     * Immutable token for the ERROR_VARIABLE kind. Only the position differs between instances;
     * everything else is constant. Every predicate of GJavaToken is written out here, so a kind
     * added to that interface needs a method in each of these classes.
     */
    public static final class ERROR_VARIABLETokenImpl implements GJavaToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The position is stored exactly as passed, with no range check, so zero or negative
         * values come back unchanged from the getters and from toString.
         */
        public ERROR_VARIABLETokenImpl(int lineNumber, int charNumber){
            lineNumber_ = lineNumber;
            characterNumber_ = charNumber;
        }

        public final int getLineNumber(){
            return lineNumber_;
        }

        public final int getCharacterNumber(){
            return characterNumber_;
        }

        /**
         * Returns null rather than an empty array, so callers must check for null before reading
         * elements from a token that is not an array.
         */
        public final BaseToken[] getArrayElements(){
            return null;
        }

        /**
         * The numeric getters return zero and getBooleanValue returns false. This token carries no
         * value, so a zero here cannot be told apart from a literal zero without checking the kind
         * first.
         */
        public final int getIntValue(){
            return 0;
        }

        public final long getLongValue(){
            return 0L;
        }

        /**
         * The text is fixed for the kind and does not come from the scanned input, so every
         * ERROR_VARIABLE token reports "errorVar" wherever it occurred.
         */
        public final String getStringValue(){
            return "errorVar";
        }

        public final boolean getBooleanValue(){
            return false;
        }

        public final double getDoubleValue(){
            return 0D;
        }

        public final String toString(){
            return "ERROR_VARIABLE" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_TRIANGLE(){
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isWEAK_KEYWORD(){
            return false;
        }

        public final boolean isCLONED_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_SQUARE(){
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_ROUND(){
            return false;
        }

        public final boolean isDOLLAR_SYMBOL(){
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD(){
            return false;
        }

        public final boolean isLONG_INT(){
            return false;
        }

        /**
         * Unlike the broadcast keyword token, this token never counts as an identifier, so an
         * identifier check alone will not accept it.
         */
        public final boolean isID(){
            return false;
        }

        public final boolean isELSE_KEYWORD(){
            return false;
        }

        public final boolean isINTEGER(){
            return false;
        }

        public final boolean isFLAG_KEYWORD(){
            return false;
        }

        public final boolean isFAIL_KEYWORD(){
            return false;
        }

        public final boolean isFOUND_KEYWORD(){
            return false;
        }

        public final boolean isLIST_KEYWORD(){
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_CURLY(){
            return false;
        }

        public final boolean isVAR_KEYWORD(){
            return false;
        }

        public final boolean isIMPORT_KEYWORD(){
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isRIGHT_CURLY(){
            return false;
        }

        public final boolean isSLOPPY_KEYWORD(){
            return false;
        }

        public final boolean isLEFT_SQUARE(){
            return false;
        }

        public final boolean isSTRONG_KEYWORD(){
            return false;
        }

        public final boolean isBOOLEAN(){
            return false;
        }

        public final boolean isOR_SYMBOL(){
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isKEY_KEYWORD(){
            return false;
        }

        public final boolean isACTION_KEYWORD(){
            return false;
        }

        public final boolean isGOTO_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL(){
            return false;
        }

        public final boolean isTHEN_KEYWORD(){
            return false;
        }

        public final boolean isCLIENT_KEYWORD(){
            return false;
        }

        public final boolean isSERVER_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_ROUND(){
            return false;
        }

        public final boolean isNET_KEYWORD(){
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD(){
            return false;
        }

        public final boolean isMINUS_SYMBOL(){
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL(){
            return false;
        }

        public final boolean isAPP_KEYWORD(){
            return false;
        }

        public final boolean isBREAK_KEYWORD(){
            return false;
        }

        /**
         * This is the only predicate that answers true for this class, so exactly one kind test
         * matches an ERROR_VARIABLE token.
         */
        public final boolean isERROR_VARIABLE(){
            return true;
        }

        public final boolean isON_KEYWORD(){
            return false;
        }

        public final boolean isTRACK_KEYWORD(){
            return false;
        }

        public final boolean isPLUS_SYMBOL(){
            return false;
        }

        public final boolean isDELETE_KEYWORD(){
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD(){
            return false;
        }

        public final boolean isREPEAT_KEYWORD(){
            return false;
        }

        public final boolean isCHAR(){
            return false;
        }

        public final boolean isLOST_KEYWORD(){
            return false;
        }

        public final boolean isIF_KEYWORD(){
            return false;
        }

        public final boolean isOPERATION_SYMBOL(){
            return false;
        }

        public final boolean isHALT_KEYWORD(){
            return false;
        }

        public final boolean isYIELD_KEYWORD(){
            return false;
        }

        public final boolean isBROADCAST_KEYWORD(){
            return false;
        }

        public final boolean isASSIGNMENT(){
            return false;
        }

        public final boolean isTIMER_KEYWORD(){
            return false;
        }

        public final boolean isBLOCK_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE(){
            return false;
        }

        public final boolean isWHILE_KEYWORD(){
            return false;
        }

        public final boolean isPUBLIC_KEYWORD(){
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL(){
            return false;
        }

        public final boolean isTRIPPLE_DOT(){
            return false;
        }

        public final boolean isCOMMA_SYMBOL(){
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isDO_KEYWORD(){
            return false;
        }

        public final boolean isCOLON(){
            return false;
        }

        public final boolean isBACKDROP_KEYWORD(){
            return false;
        }

        public final boolean isSTART_KEYWORD(){
            return false;
        }

        public final boolean isPAUSE_KEYWORD(){
            return false;
        }

        public final boolean isLET_KEYWORD(){
            return false;
        }

        public final boolean isFOREVER_KEYWORD(){
            return false;
        }

        public final boolean isEXSPACE_KEYWORD(){
            return false;
        }

        public final boolean isUNTIL_KEYWORD(){
            return false;
        }

        public final boolean isCLICKED_KEYWORD(){
            return false;
        }

        public final boolean isSTRING(){
            return false;
        }

        public final boolean isSTAR_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_TRIANGLE(){
            return false;
        }

        public final boolean isAT_SYMBOL(){
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL(){
            return false;
        }

        public final boolean isMESSAGE_KEYWORD(){
            return false;
        }

        public final boolean isSLASH_SYMBOL(){
            return false;
        }

    }


    /**
     * Immutable token for the broadcast keyword. It differs from ERROR_VARIABLE only in its text,
     * its name in toString, and in answering true to both isBROADCAST_KEYWORD and isID.
     */
    public static final class BROADCAST_KEYWORDTokenImpl implements GJavaToken {

        private final int lineNumber_;
        private final int characterNumber_;

        /**
         * The position is kept as given without checking. Both fields are final, so a token's
         * position cannot change after construction.
         */
        public BROADCAST_KEYWORDTokenImpl(int lineNumber, int charNumber){
            lineNumber_ = lineNumber;
            characterNumber_ = charNumber;
        }

        public final int getLineNumber(){
            return lineNumber_;
        }

        public final int getCharacterNumber(){
            return characterNumber_;
        }

        /**
         * As with ERROR_VARIABLE, this is null, not an empty array.
         */
        public final BaseToken[] getArrayElements(){
            return null;
        }

        /**
         * No value is carried, so the int, long and double getters all give zero regardless of
         * position.
         */
        public final int getIntValue(){
            return 0;
        }

        public final long getLongValue(){
            return 0L;
        }

        /**
         * Fixed keyword text, the same for every occurrence. Since isID is also true, code reading
         * an identifier's name from this token gets "broadcast".
         */
        public final String getStringValue(){
            return "broadcast";
        }

        public final boolean getBooleanValue(){
            return false;
        }

        public final double getDoubleValue(){
            return 0D;
        }

        public final String toString(){
            return "BROADCAST_KEYWORD" + " line " + lineNumber_ + "  " + characterNumber_;
        }

        public final boolean isNEW_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_TRIANGLE(){
            return false;
        }

        public final boolean isOP_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isWEAK_KEYWORD(){
            return false;
        }

        public final boolean isCLONED_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_SQUARE(){
            return false;
        }

        public final boolean isEXCLAMATION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_ROUND(){
            return false;
        }

        public final boolean isDOLLAR_SYMBOL(){
            return false;
        }

        public final boolean isUNKNOWN_KEYWORD(){
            return false;
        }

        public final boolean isLONG_INT(){
            return false;
        }

        // This keyword also counts as an identifier
        public final boolean isID(){
            return true;
        }

        public final boolean isELSE_KEYWORD(){
            return false;
        }

        public final boolean isINTEGER(){
            return false;
        }

        public final boolean isFLAG_KEYWORD(){
            return false;
        }

        public final boolean isFAIL_KEYWORD(){
            return false;
        }

        public final boolean isFOUND_KEYWORD(){
            return false;
        }

        public final boolean isLIST_KEYWORD(){
            return false;
        }

        public final boolean isQUESTION_MARK_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_CURLY(){
            return false;
        }

        public final boolean isVAR_KEYWORD(){
            return false;
        }

        public final boolean isIMPORT_KEYWORD(){
            return false;
        }

        public final boolean isMESSY_ASSIGN_SYMBOL(){
            return false;
        }

        public final boolean isRIGHT_CURLY(){
            return false;
        }

        public final boolean isSLOPPY_KEYWORD(){
            return false;
        }

        public final boolean isLEFT_SQUARE(){
            return false;
        }

        public final boolean isSTRONG_KEYWORD(){
            return false;
        }

        public final boolean isBOOLEAN(){
            return false;
        }

        public final boolean isOR_SYMBOL(){
            return false;
        }

        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isKEY_KEYWORD(){
            return false;
        }

        public final boolean isACTION_KEYWORD(){
            return false;
        }

        public final boolean isGOTO_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE_PLUS_SYMBOL(){
            return false;
        }

        public final boolean isTHEN_KEYWORD(){
            return false;
        }

        public final boolean isCLIENT_KEYWORD(){
            return false;
        }

        public final boolean isSERVER_KEYWORD(){
            return false;
        }

        public final boolean isRIGHT_ROUND(){
            return false;
        }

        public final boolean isNET_KEYWORD(){
            return false;
        }

        public final boolean isLOUDNESS_KEYWORD(){
            return false;
        }

        public final boolean isMINUS_SYMBOL(){
            return false;
        }

        public final boolean isSEMI_COLON_SYMBOL(){
            return false;
        }

        public final boolean isAPP_KEYWORD(){
            return false;
        }

        public final boolean isBREAK_KEYWORD(){
            return false;
        }

        public final boolean isERROR_VARIABLE(){
            return false;
        }

        public final boolean isON_KEYWORD(){
            return false;
        }

        public final boolean isTRACK_KEYWORD(){
            return false;
        }

        public final boolean isPLUS_SYMBOL(){
            return false;
        }

        public final boolean isDELETE_KEYWORD(){
            return false;
        }

        public final boolean isCONSTRUCTOR_KEYWORD(){
            return false;
        }

        public final boolean isREPEAT_KEYWORD(){
            return false;
        }

        public final boolean isCHAR(){
            return false;
        }

        public final boolean isLOST_KEYWORD(){
            return false;
        }

        public final boolean isIF_KEYWORD(){
            return false;
        }

        public final boolean isOPERATION_SYMBOL(){
            return false;
        }

        public final boolean isHALT_KEYWORD(){
            return false;
        }

        public final boolean isYIELD_KEYWORD(){
            return false;
        }

        /**
         * With isID, this is the second predicate that answers true here. Code that checks isID
         * before isBROADCAST_KEYWORD will treat this keyword as an identifier, so the order of
         * such checks decides which reading wins.
         */
        public final boolean isBROADCAST_KEYWORD(){
            return true;
        }

        public final boolean isASSIGNMENT(){
            return false;
        }

        public final boolean isTIMER_KEYWORD(){
            return false;
        }

        public final boolean isBLOCK_KEYWORD(){
            return false;
        }

        public final boolean isDOUBLE(){
            return false;
        }

        public final boolean isWHILE_KEYWORD(){
            return false;
        }

        public final boolean isPUBLIC_KEYWORD(){
            return false;
        }

        public final boolean isAMPERSAND_SYMBOL(){
            return false;
        }

        public final boolean isTRIPPLE_DOT(){
            return false;
        }

        public final boolean isCOMMA_SYMBOL(){
            return false;
        }

        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){
            return false;
        }

        public final boolean isDO_KEYWORD(){
            return false;
        }

        public final boolean isCOLON(){
            return false;
        }

        public final boolean isBACKDROP_KEYWORD(){
            return false;
        }

        public final boolean isSTART_KEYWORD(){
            return false;
        }

        public final boolean isPAUSE_KEYWORD(){
            return false;
        }

        public final boolean isLET_KEYWORD(){
            return false;
        }

        public final boolean isFOREVER_KEYWORD(){
            return false;
        }

        public final boolean isEXSPACE_KEYWORD(){
            return false;
        }

        public final boolean isUNTIL_KEYWORD(){
            return false;
        }

        public final boolean isCLICKED_KEYWORD(){
            return false;
        }

        public final boolean isSTRING(){
            return false;
        }

        public final boolean isSTAR_SYMBOL(){
            return false;
        }

        public final boolean isLEFT_TRIANGLE(){
            return false;
        }

        public final boolean isAT_SYMBOL(){
            return false;
        }

        public final boolean isFULL_STOP_SYMBOL(){
            return false;
        }

        public final boolean isMESSAGE_KEYWORD(){
            return false;
        }

        public final boolean isSLASH_SYMBOL(){
            return false;
        }

    }


}
