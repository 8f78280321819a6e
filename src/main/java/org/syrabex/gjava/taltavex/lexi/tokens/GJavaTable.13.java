package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Each nested token class is static. Instances can be created without a GJavaTable object, and
 * they hold no reference back to one.
 */
public final class GJavaTable implements GJavaUser {
    
      /**
       * Token for the "repeat" keyword. Instances are immutable: the position is fixed at
       * construction and every other answer is a constant. Exactly one kind test,
       * isREPEAT_KEYWORD, answers true. So the token's kind is set only by which class was
       * instantiated, not by any stored field.
       */
      public static final class REPEAT_KEYWORDTokenImpl implements GJavaToken {
      
        /**
         * Both positions are stored exactly as given, with no range check. Zero or negative values
         * are kept and later reported unchanged by the getters and by toString.
         */
        public REPEAT_KEYWORDTokenImpl(
                int lineNumber,
                int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        /**
         * Final, so the reported line cannot change after the token is built. Sharing one instance
         * between readers therefore cannot alter its position.
         */
        final private int lineNumber_;
        
        public final int getLineNumber() { return lineNumber_; }
        
        final private int characterNumber_;
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * A keyword has no elements, and this returns null rather than an empty array. Callers
         * must check for null before reading a length or iterating.
         */
        public final BaseToken[] getArrayElements() { return(null); }
        
        /**
         * A keyword carries no numeric or boolean payload, so the value getters return zero or
         * false. A zero here cannot be told apart from a real zero literal. Callers should test
         * the token kind before reading a value.
         */
        public final int getIntValue() { return(0); }
        
        public final long getLongValue() { return(0); }
        
        /**
         * The text is a constant. It does not depend on the characters read from the source, so
         * two repeat tokens at different positions return equal strings.
         */
        public final String getStringValue() { return("repeat"); }
        
        public final boolean getBooleanValue() { return(false); }
        
        public final double getDoubleValue() { return(0); }
        
        public final String toString() { return("REPEAT_KEYWORD line " + lineNumber_ + "  " + characterNumber_); }
        
        public final boolean isNEW_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_TRIANGLE() { return(false); }
        
        public final boolean isOP_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isWEAK_KEYWORD() { return(false); }
        
        public final boolean isCLONED_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_SQUARE() { return(false); }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_ROUND() { return(false); }
        
        public final boolean isDOLLAR_SYMBOL() { return(false); }
        
        public final boolean isUNKNOWN_KEYWORD() { return(false); }
        
        public final boolean isLONG_INT() { return(false); }
        
        public final boolean isID() { return(false); }
        
        public final boolean isELSE_KEYWORD() { return(false); }
        
        public final boolean isINTEGER() { return(false); }
        
        public final boolean isFLAG_KEYWORD() { return(false); }
        
        public final boolean isFAIL_KEYWORD() { return(false); }
        
        public final boolean isFOUND_KEYWORD() { return(false); }
        
        public final boolean isLIST_KEYWORD() { return(false); }
        
        public final boolean isQUESTION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_CURLY() { return(false); }
        
        public final boolean isVAR_KEYWORD() { return(false); }
        
        public final boolean isIMPORT_KEYWORD() { return(false); }
        
        public final boolean isMESSY_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isRIGHT_CURLY() { return(false); }
        
        public final boolean isSLOPPY_KEYWORD() { return(false); }
        
        public final boolean isLEFT_SQUARE() { return(false); }
        
        public final boolean isSTRONG_KEYWORD() { return(false); }
        
        public final boolean isBOOLEAN() { return(false); }
        
        public final boolean isOR_SYMBOL() { return(false); }
        
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isKEY_KEYWORD() { return(false); }
        
        public final boolean isACTION_KEYWORD() { return(false); }
        
        public final boolean isGOTO_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE_PLUS_SYMBOL() { return(false); }
        
        public final boolean isTHEN_KEYWORD() { return(false); }
        
        public final boolean isCLIENT_KEYWORD() { return(false); }
        
        public final boolean isSERVER_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_ROUND() { return(false); }
        
        public final boolean isNET_KEYWORD() { return(false); }
        
        public final boolean isLOUDNESS_KEYWORD() { return(false); }
        
        public final boolean isMINUS_SYMBOL() { return(false); }
        
        public final boolean isSEMI_COLON_SYMBOL() { return(false); }
        
        public final boolean isAPP_KEYWORD() { return(false); }
        
        public final boolean isBREAK_KEYWORD() { return(false); }
        
        public final boolean isERROR_VARIABLE() { return(false); }
        
        public final boolean isON_KEYWORD() { return(false); }
        
        public final boolean isTRACK_KEYWORD() { return(false); }
        
        public final boolean isPLUS_SYMBOL() { return(false); }
        
        public final boolean isDELETE_KEYWORD() { return(false); }
        
        public final boolean isCONSTRUCTOR_KEYWORD() { return(false); }
        
        /**
         * This is the only kind test in this class that returns true. A parser branching on
         * isREPEAT_KEYWORD relies on every other test here staying false. Flipping a second one
         * would make this token match two grammar rules.
         */
        public final boolean isREPEAT_KEYWORD() { return(true); }
        
        public final boolean isCHAR() { return(false); }
        
        public final boolean isLOST_KEYWORD() { return(false); }
        
        public final boolean isIF_KEYWORD() { return(false); }
        
        public final boolean isOPERATION_SYMBOL() { return(false); }
        
        public final boolean isHALT_KEYWORD() { return(false); }
        
        public final boolean isYIELD_KEYWORD() { return(false); }
        
        public final boolean isBROADCAST_KEYWORD() { return(false); }
        
        public final boolean isASSIGNMENT() { return(false); }
        
        public final boolean isTIMER_KEYWORD() { return(false); }
        
        public final boolean isBLOCK_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE() { return(false); }
        
        public final boolean isWHILE_KEYWORD() { return(false); }
        
        public final boolean isPUBLIC_KEYWORD() { return(false); }
        
        public final boolean isAMPERSAND_SYMBOL() { return(false); }
        
        public final boolean isTRIPPLE_DOT() { return(false); }
        
        public final boolean isCOMMA_SYMBOL() { return(false); }
        
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isDO_KEYWORD() { return(false); }
        
        public final boolean isCOLON() { return(false); }
        
        public final boolean isBACKDROP_KEYWORD() { return(false); }
        
        public final boolean isSTART_KEYWORD() { return(false); }
        
        public final boolean isPAUSE_KEYWORD() { return(false); }
        
        public final boolean isLET_KEYWORD() { return(false); }
        
        public final boolean isFOREVER_KEYWORD() { return(false); }
        
        public final boolean isEXSPACE_KEYWORD() { return(false); }
        
        public final boolean isUNTIL_KEYWORD() { return(false); }
        
        public final boolean isCLICKED_KEYWORD() { return(false); }
        
        public final boolean isSTRING() { return(false); }
        
        public final boolean isSTAR_SYMBOL() { return(false); }
        
        public final boolean isLEFT_TRIANGLE() { return(false); }
        
        public final boolean isAT_SYMBOL() { return(false); }
        
        public final boolean isFULL_STOP_SYMBOL() { return(false); }
        
        public final boolean isMESSAGE_KEYWORD() { return(false); }
        
        public final boolean isSLASH_SYMBOL() { return(false); }
        
    }
    
      /**
       * Token for the "forever" keyword. It mirrors REPEAT_KEYWORDTokenImpl member for member. The
       * differences are the string value, the toString label, and which single kind test answers
       * true. Any change to one of these classes usually has to be repeated in the other.
       */
      public static final class FOREVER_KEYWORDTokenImpl implements GJavaToken {
      
        /**
         * Both positions are stored as given, without validation. Whatever convention the caller
         * uses for the first line or column is passed straight through.
         */
        public FOREVER_KEYWORDTokenImpl(
                int lineNumber,
                int characterNumber) {
            lineNumber_ = lineNumber;
            characterNumber_ = characterNumber;
        }
        
        final private int lineNumber_;
        
        public final int getLineNumber() { return lineNumber_; }
        
        final private int characterNumber_;
        
        public final int getCharacterNumber() { return characterNumber_; }
        
        /**
         * This returns null rather than an empty array, as in the repeat token. Callers must check
         * for null before iterating.
         */
        public final BaseToken[] getArrayElements() { return(null); }
        
        /**
         * There is no numeric payload, as with the other value getters in this class. Check the
         * kind first, because this zero is not a parsed number.
         */
        public final int getIntValue() { return(0); }
        
        public final long getLongValue() { return(0); }
        
        /**
         * The text is a constant. Every forever token returns "forever" whatever its position.
         */
        public final String getStringValue() { return("forever"); }
        
        public final boolean getBooleanValue() { return(false); }
        
        public final double getDoubleValue() { return(0); }
        
        public final String toString() { return("FOREVER_KEYWORD line " + lineNumber_ + "  " + characterNumber_); }
        
        public final boolean isNEW_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_TRIANGLE() { return(false); }
        
        public final boolean isOP_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isWEAK_KEYWORD() { return(false); }
        
        public final boolean isCLONED_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_SQUARE() { return(false); }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_ROUND() { return(false); }
        
        public final boolean isDOLLAR_SYMBOL() { return(false); }
        
        public final boolean isUNKNOWN_KEYWORD() { return(false); }
        
        public final boolean isLONG_INT() { return(false); }
        
        public final boolean isID() { return(false); }
        
        public final boolean isELSE_KEYWORD() { return(false); }
        
        public final boolean isINTEGER() { return(false); }
        
        public final boolean isFLAG_KEYWORD() { return(false); }
        
        public final boolean isFAIL_KEYWORD() { return(false); }
        
        public final boolean isFOUND_KEYWORD() { return(false); }
        
        public final boolean isLIST_KEYWORD() { return(false); }
        
        public final boolean isQUESTION_MARK_SYMBOL() { return(false); }
        
        public final boolean isLEFT_CURLY() { return(false); }
        
        public final boolean isVAR_KEYWORD() { return(false); }
        
        public final boolean isIMPORT_KEYWORD() { return(false); }
        
        public final boolean isMESSY_ASSIGN_SYMBOL() { return(false); }
        
        public final boolean isRIGHT_CURLY() { return(false); }
        
        public final boolean isSLOPPY_KEYWORD() { return(false); }
        
        public final boolean isLEFT_SQUARE() { return(false); }
        
        public final boolean isSTRONG_KEYWORD() { return(false); }
        
        public final boolean isBOOLEAN() { return(false); }
        
        public final boolean isOR_SYMBOL() { return(false); }
        
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isKEY_KEYWORD() { return(false); }
        
        public final boolean isACTION_KEYWORD() { return(false); }
        
        public final boolean isGOTO_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE_PLUS_SYMBOL() { return(false); }
        
        public final boolean isTHEN_KEYWORD() { return(false); }
        
        public final boolean isCLIENT_KEYWORD() { return(false); }
        
        public final boolean isSERVER_KEYWORD() { return(false); }
        
        public final boolean isRIGHT_ROUND() { return(false); }
        
        public final boolean isNET_KEYWORD() { return(false); }
        
        public final boolean isLOUDNESS_KEYWORD() { return(false); }
        
        public final boolean isMINUS_SYMBOL() { return(false); }
        
        public final boolean isSEMI_COLON_SYMBOL() { return(false); }
        
        public final boolean isAPP_KEYWORD() { return(false); }
        
        public final boolean isBREAK_KEYWORD() { return(false); }
        
        public final boolean isERROR_VARIABLE() { return(false); }
        
        public final boolean isON_KEYWORD() { return(false); }
        
        public final boolean isTRACK_KEYWORD() { return(false); }
        
        public final boolean isPLUS_SYMBOL() { return(false); }
        
        public final boolean isDELETE_KEYWORD() { return(false); }
        
        public final boolean isCONSTRUCTOR_KEYWORD() { return(false); }
        
        public final boolean isREPEAT_KEYWORD() { return(false); }
        
        public final boolean isCHAR() { return(false); }
        
        public final boolean isLOST_KEYWORD() { return(false); }
        
        public final boolean isIF_KEYWORD() { return(false); }
        
        public final boolean isOPERATION_SYMBOL() { return(false); }
        
        public final boolean isHALT_KEYWORD() { return(false); }
        
        public final boolean isYIELD_KEYWORD() { return(false); }
        
        public final boolean isBROADCAST_KEYWORD() { return(false); }
        
        public final boolean isASSIGNMENT() { return(false); }
        
        public final boolean isTIMER_KEYWORD() { return(false); }
        
        public final boolean isBLOCK_KEYWORD() { return(false); }
        
        public final boolean isDOUBLE() { return(false); }
        
        public final boolean isWHILE_KEYWORD() { return(false); }
        
        public final boolean isPUBLIC_KEYWORD() { return(false); }
        
        public final boolean isAMPERSAND_SYMBOL() { return(false); }
        
        public final boolean isTRIPPLE_DOT() { return(false); }
        
        public final boolean isCOMMA_SYMBOL() { return(false); }
        
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return(false); }
        
        public final boolean isDO_KEYWORD() { return(false); }
        
        public final boolean isCOLON() { return(false); }
        
        public final boolean isBACKDROP_KEYWORD() { return(false); }
        
        public final boolean isSTART_KEYWORD() { return(false); }
        
        public final boolean isPAUSE_KEYWORD() { return(false); }
        
        public final boolean isLET_KEYWORD() { return(false); }
        
        /**
         * This is the only kind test in this class that returns true. Keeping every other test
         * false lets callers treat the kind tests as mutually exclusive.
         */
        public final boolean isFOREVER_KEYWORD() { return(true); }
        
        public final boolean isEXSPACE_KEYWORD() { return(false); }
        
        public final boolean isUNTIL_KEYWORD() { return(false); }
        
        public final boolean isCLICKED_KEYWORD() { return(false); }
        
        public final boolean isSTRING() { return(false); }
        
        public final boolean isSTAR_SYMBOL() { return(false); }
        
        public final boolean isLEFT_TRIANGLE() { return(false); }
        
        public final boolean isAT_SYMBOL() { return(false); }
        
        public final boolean isFULL_STOP_SYMBOL() { return(false); }
        
        public final boolean isMESSAGE_KEYWORD() { return(false); }
        
        public final boolean isSLASH_SYMBOL() { return(false); }
        
    }
    
}
