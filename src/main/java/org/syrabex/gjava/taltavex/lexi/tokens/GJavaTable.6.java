package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final nested token class per keyword kind, each with hard-coded answers. A new
 * predicate on GJavaToken must be written into every class here unless the interface gives it a
 * default body, or this file stops compiling.
 */
public final class GJavaTable implements GJavaUser {
    
    /**
     * Token for the "list" keyword. Both fields are final and every other getter returns a
     * constant, so an instance never changes after construction.
     */
    public static final class LIST_KEYWORDTokenImpl implements GJavaToken {
       private final int lineNumber_;
       private final int characterNumber_;
       
       /**
        * Stores the position exactly as passed, with no range check. Zero or negative values are
        * kept and appear unchanged in toString.
        */
       public LIST_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
         * Returns null, not an empty array. A caller that loops over the result without a null
         * check throws NullPointerException.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        
        /**
         * Keyword tokens carry no number. This 0 does not mean the source held a zero, so test the
         * kind predicate before trusting a value getter.
         */
        public final int getIntValue() {
            return 0;
        }
        
        /**
         * Constant 0L for the same reason as getIntValue. It carries no meaning for a keyword.
         */
        public final long getLongValue() {
            return 0L;
        }
        
        
        /**
         * Always the fixed keyword text, not the scanned characters, so the result is the same for
         * every list token whatever its position.
         */
        public final String getStringValue() {
            return "list";
        }
        
        /**
         * false here is only the default for a non-boolean token. It is not a parsed literal.
         */
        public final boolean getBooleanValue() {
            return false;
        }
        
        
        /**
         * Constant 0.0. Read it only after the kind predicates show a numeric token, which this
         * never is.
         */
        public final double getDoubleValue() {
            return 0.0;
        }
        
        public final String toString() {
            return  "LIST_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
        
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        
        
        public final boolean isLEFT_ROUND() {
            return false;
        }
        
        
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        
        
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }
        
        public final boolean isLONG_INT() {
            return false;
        }
        
        /**
         * The list keyword is never an identifier. A parser that asks isID gets false here, so
         * "list" cannot be used as a name through this token, unlike "sloppy".
         */
        public final boolean isID() {
            return false;
        }
        
        public final boolean isELSE_KEYWORD() {
            return false;
        }
        
        public final boolean isINTEGER() {
            return false;
        }
        
        
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        
        
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        
        /**
         * This is the only predicate that returns true for this type, so exactly one kind test
         * matches a list token.
         */
        public final boolean isLIST_KEYWORD() {
            return true;
        }
        
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        
        public final boolean isLEFT_CURLY() {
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
        
        
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        
        
        public final boolean isSLOPPY_KEYWORD() {
            return false;
        }
        
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        
        public final boolean isSTRONG_KEYWORD() {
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
        
        
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        
        
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        
        
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        
        
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        
        
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        
        
        public final boolean isNET_KEYWORD() {
            return false;
        }
        
        
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        
        
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        
        
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        
        
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        
        
        public final boolean isON_KEYWORD() {
            return false;
        }
        
        
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        
        
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        
        public final boolean isCHAR() {
            return false;    
        }
        
        public final boolean isLOST_KEYWORD() {
          return false;
        }
        
        public final boolean isIF_KEYWORD() {
            return false;
        }
        
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        
        public final boolean isASSIGNMENT() {
            return false;
        }
        
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        
        public final boolean isBLOCK_KEYWORD() {
           return false;
        }
        
        public final boolean isDOUBLE() {
            return false;
        }
        
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        
        public final boolean isAMPERSAND_SYMBOL() {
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
        
        public final boolean isCOLON() {
            return false;
        }
        
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        
        public final boolean isLET_KEYWORD() {
            return false;
        }
        
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isUNTIL_KEYWORD() {
            return false;    
        }
        
        public final boolean isCLICKED_KEYWORD() {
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
        
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
        
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }
    
    
    /**
     * Token for the "sloppy" keyword. It has the same shape as the list token, but answers true to
     * both isID and isSLOPPY_KEYWORD.
     */
    public static final class SLOPPY_KEYWORDTokenImpl implements GJavaToken {
       private final int lineNumber_;
       private final int characterNumber_;
       
       /**
        * Position is stored unchecked, as in the list token.
        */
       public SLOPPY_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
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
         * Null, not an empty array, as for the list token. Callers must check before iterating.
         */
        public final BaseToken[] getArrayElements() {
            return null;
        }
        
        /**
         * Constant placeholder. A keyword has no integer value.
         */
        public final int getIntValue() {
            return 0;
        }
        
        public final long getLongValue() {
            return 0L;
        }
        
        
        /**
         * Fixed keyword text, independent of position.
         */
        public final String getStringValue() {
            return "sloppy";
        }
        
        public final boolean getBooleanValue() {
            return false;
        }
        
        
        public final double getDoubleValue() {
            return 0.0;
        }
        
        public final String toString() {
            return  "SLOPPY_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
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
        
        public final boolean isWEAK_KEYWORD() {
            return false;
        }
        
        public final boolean isCLONED_KEYWORD() {
            return false;
        }
        
        public final boolean isRIGHT_SQUARE() {
            return false;
        }
        
        public final boolean isEXCLAMATION_MARK_SYMBOL() {
            return false;
        }
        
        
        public final boolean isLEFT_ROUND() {
            return false;
        }
        
        
        public final boolean isDOLLAR_SYMBOL() {
            return false;
        }
        
        
        public final boolean isUNKNOWN_KEYWORD() {
            return false;
        }
        
        public final boolean isLONG_INT() {
            return false;
        }
        
        /**
         * Unlike the list token, this keyword also reports itself as an identifier. Any check on
         * isID accepts "sloppy" where a name is expected, and isSLOPPY_KEYWORD below is true too,
         * so two predicates hold at once for this type.
         */
        public final boolean isID() {
            return true;
        }
        
        public final boolean isELSE_KEYWORD() {
            return false;
        }
        
        public final boolean isINTEGER() {
            return false;
        }
        
        
        public final boolean isFLAG_KEYWORD() {
            return false;
        }
        
        
        public final boolean isFAIL_KEYWORD() {
            return false;
        }
        
        public final boolean isFOUND_KEYWORD() {
            return false;
        }
        
        public final boolean isLIST_KEYWORD() {
            return false;
        }
        
        public final boolean isQUESTION_MARK_SYMBOL() {
            return false;
        }
        
        public final boolean isLEFT_CURLY() {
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
        
        
        public final boolean isRIGHT_CURLY() {
            return false;
        }
        
        
        /**
         * Because isID is also true, a caller that tests isID before this predicate takes the
         * identifier branch for this token and never reaches the keyword branch.
         */
        public final boolean isSLOPPY_KEYWORD() {
            return true;
        }
        
        public final boolean isLEFT_SQUARE() {
            return false;
        }
        
        public final boolean isSTRONG_KEYWORD() {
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
        
        
        public final boolean isKEY_KEYWORD() {
            return false;
        }
        
        
        public final boolean isACTION_KEYWORD() {
            return false;
        }
        
        
        public final boolean isGOTO_KEYWORD() {
            return false;
        }
        
        
        public final boolean isDOUBLE_PLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isTHEN_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCLIENT_KEYWORD() {
            return false;
        }
        
        
        public final boolean isSERVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isRIGHT_ROUND() {
            return false;
        }
        
        
        public final boolean isNET_KEYWORD() {
            return false;
        }
        
        
        public final boolean isLOUDNESS_KEYWORD() {
            return false;
        }
        
        
        public final boolean isMINUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isSEMI_COLON_SYMBOL() {
            return false;
        }
        
        
        public final boolean isAPP_KEYWORD() {
            return false;
        }
        
        
        public final boolean isBREAK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isERROR_VARIABLE() {
            return false;
        }
        
        
        public final boolean isON_KEYWORD() {
            return false;
        }
        
        
        public final boolean isTRACK_KEYWORD() {
            return false;
        }
        
        
        public final boolean isPLUS_SYMBOL() {
            return false;
        }
        
        
        public final boolean isDELETE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isCONSTRUCTOR_KEYWORD() {
            return false;
        }
        
        
        public final boolean isREPEAT_KEYWORD() {
            return false;
        }
        
        public final boolean isCHAR() {
            return false;    
        }
        
        public final boolean isLOST_KEYWORD() {
          return false;
        }
        
        public final boolean isIF_KEYWORD() {
            return false;
        }
        
        public final boolean isOPERATION_SYMBOL() {
            return false;
        }
        
        public final boolean isHALT_KEYWORD() {
            return false;
        }
        
        public final boolean isYIELD_KEYWORD() {
            return false;
        }
        
        public final boolean isBROADCAST_KEYWORD() {
            return false;
        }
        
        public final boolean isASSIGNMENT() {
            return false;
        }
        
        public final boolean isTIMER_KEYWORD() {
            return false;
        }
        
        public final boolean isBLOCK_KEYWORD() {
           return false;
        }
        
        public final boolean isDOUBLE() {
            return false;
        }
        
        public final boolean isWHILE_KEYWORD() {
            return false;
        }
        
        public final boolean isPUBLIC_KEYWORD() {
            return false;
        }
        
        public final boolean isAMPERSAND_SYMBOL() {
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
        
        public final boolean isCOLON() {
            return false;
        }
        
        public final boolean isBACKDROP_KEYWORD() {
            return false;
        }
        public final boolean isSTART_KEYWORD() {
            return false;
        }
        
        public final boolean isPAUSE_KEYWORD() {
            return false;
        }
        
        public final boolean isLET_KEYWORD() {
            return false;
        }
        
        public final boolean isFOREVER_KEYWORD() {
            return false;
        }
        
        
        public final boolean isEXSPACE_KEYWORD() {
            return false;
        }
        
        
        public final boolean isUNTIL_KEYWORD() {
            return false;    
        }
        
        public final boolean isCLICKED_KEYWORD() {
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
        
        public final boolean isMESSAGE_KEYWORD() {
            return false;
        }
        
        public final boolean isSLASH_SYMBOL() {
            return false;
        }
    }
}
