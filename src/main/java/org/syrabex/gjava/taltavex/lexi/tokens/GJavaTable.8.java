package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one nested token class per kind. The classes are static, so a token can be created without
 * a GJavaTable instance and holds no reference to one.
 */
public final class GJavaTable implements GJavaUser {
    
    


/**
 * Token for the break keyword. The position is fixed at construction and every other answer is
 * constant, so an instance never changes after it is built.
 */
public static final class BREAK_KEYWORDTokenImpl implements GJavaToken{
		private final int lineNumber_;
		private final int characterNumber_;
		
		/**
		 * Neither number is range-checked, so zero or negative values are stored and reported
		 * unchanged.
		 */
		public BREAK_KEYWORDTokenImpl(int lineNumber, int characterNumber){
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		
		public final int getLineNumber(){return lineNumber_;}
		public final int getCharacterNumber(){return characterNumber_;}
		/**
		 * A keyword has no nested elements, so this returns null rather than an empty array. A
		 * caller that loops over the result must check for null first.
		 */
		public final BaseToken[] getArrayElements() {return null;}
		/**
		 * A keyword carries no literal, so the numeric and boolean getters give fixed defaults: 0,
		 * 0L, false and 0.0. Only getStringValue returns token data.
		 */
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * The keyword text is a constant, the same for every instance whatever its position.
		 */
		public final String getStringValue() {return "break";} 
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0D;}

		public final String toString(){
            return "BREAK_KEYWORD line " + lineNumber_ + "  "+ characterNumber_ ;
        }

		public final boolean isNEW_KEYWORD(){return false;}
		public final boolean isRIGHT_TRIANGLE(){return false;}
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		public final boolean isWEAK_KEYWORD(){return false;}
		public final boolean isCLONED_KEYWORD(){return false;}
		public final boolean isRIGHT_SQUARE(){return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_ROUND(){return false;}
		public final boolean isDOLLAR_SYMBOL(){return false;}
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		public final boolean isLONG_INT(){return false;}
		public final boolean isID(){return false;}
		public final boolean isELSE_KEYWORD(){return false;}
		public final boolean isINTEGER(){return false;}
		public final boolean isFLAG_KEYWORD(){return false;}
		public final boolean isFAIL_KEYWORD(){return false;}
		public final boolean isFOUND_KEYWORD(){return false;}
		public final boolean isLIST_KEYWORD(){return false;}
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_CURLY(){return false;}
		public final boolean isVAR_KEYWORD(){return false;}
		public final boolean isIMPORT_KEYWORD(){return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		public final boolean isRIGHT_CURLY(){return false;}
		public final boolean isSLOPPY_KEYWORD(){return false;}
		public final boolean isLEFT_SQUARE(){return false;}
		public final boolean isSTRONG_KEYWORD(){return false;}
		public final boolean isBOOLEAN(){return false;}
		public final boolean isOR_SYMBOL(){return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isKEY_KEYWORD(){return false;}
		public final boolean isACTION_KEYWORD(){return false;}
		public final boolean isGOTO_KEYWORD(){return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		public final boolean isTHEN_KEYWORD(){return false;}
		public final boolean isCLIENT_KEYWORD(){return false;}
		public final boolean isSERVER_KEYWORD(){return false;}
		public final boolean isRIGHT_ROUND(){return false;}
		public final boolean isNET_KEYWORD(){return false;}
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		public final boolean isMINUS_SYMBOL(){return false;}
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		public final boolean isAPP_KEYWORD(){return false;}
		/**
		 * This is the only type test in the class that answers true, so callers can branch on it
		 * alone. A kind added to GJavaToken needs a matching method here, returning false, or this
		 * class no longer compiles.
		 */
		public final boolean isBREAK_KEYWORD(){return true;}
		public final boolean isERROR_VARIABLE(){return false;}
		public final boolean isON_KEYWORD(){return false;}
		public final boolean isTRACK_KEYWORD(){return false;}
		public final boolean isPLUS_SYMBOL(){return false;}
		public final boolean isDELETE_KEYWORD(){return false;}
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		public final boolean isREPEAT_KEYWORD(){return false;}
		public final boolean isCHAR(){return false;}
		public final boolean isLOST_KEYWORD(){return false;}
		public final boolean isIF_KEYWORD(){return false;}
		public final boolean isOPERATION_SYMBOL(){return false;}
		public final boolean isHALT_KEYWORD(){return false;}
		public final boolean isYIELD_KEYWORD(){return false;}
		public final boolean isBROADCAST_KEYWORD(){return false;}
		public final boolean isASSIGNMENT(){return false;}
		public final boolean isTIMER_KEYWORD(){return false;}
		public final boolean isBLOCK_KEYWORD(){return false;}
		public final boolean isDOUBLE(){return false;}
		public final boolean isWHILE_KEYWORD(){return false;}
		public final boolean isPUBLIC_KEYWORD(){return false;}
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		public final boolean isTRIPPLE_DOT(){return false;}
		public final boolean isCOMMA_SYMBOL(){return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isDO_KEYWORD(){return false;}
		public final boolean isCOLON(){return false;}
		public final boolean isBACKDROP_KEYWORD(){return false;}
		public final boolean isSTART_KEYWORD(){return false;}
		public final boolean isPAUSE_KEYWORD(){return false;}
		public final boolean isLET_KEYWORD(){return false;}
		public final boolean isFOREVER_KEYWORD(){return false;}
		public final boolean isEXSPACE_KEYWORD(){return false;}
		public final boolean isUNTIL_KEYWORD(){return false;}
		public final boolean isCLICKED_KEYWORD(){return false;}
		public final boolean isSTRING(){return false;}
		public final boolean isSTAR_SYMBOL(){return false;}
		public final boolean isLEFT_TRIANGLE(){return false;}
		public final boolean isAT_SYMBOL(){return false;}
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		public final boolean isMESSAGE_KEYWORD(){return false;}
		public final boolean isSLASH_SYMBOL(){return false;}
	}

	/**
	 * Token for the halt keyword. The position is fixed at construction and every other answer is
	 * constant, so an instance never changes after it is built.
	 */
	public static final class HALT_KEYWORDTokenImpl implements GJavaToken{
		private final int lineNumber_;
		private final int characterNumber_;
		
		/**
		 * Neither number is range-checked, so zero or negative values are stored and reported
		 * unchanged.
		 */
		public HALT_KEYWORDTokenImpl(int lineNumber, int characterNumber){
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		
		public final int getLineNumber(){return lineNumber_;}
		public final int getCharacterNumber(){return characterNumber_;}
		/**
		 * A keyword has no nested elements, so this returns null rather than an empty array.
		 * Callers must check for null before looping.
		 */
		public final BaseToken[] getArrayElements() {return null;}
		/**
		 * A keyword carries no literal, so these getters give fixed defaults: 0, 0L, false and
		 * 0.0. Only getStringValue returns token data.
		 */
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * The keyword text is a constant, shared by every instance whatever its position.
		 */
		public final String getStringValue() {return "halt";} 
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0D;}

		public final String toString(){
            return "HALT_KEYWORD line " + lineNumber_ + "  "+ characterNumber_ ;
        }

		public final boolean isNEW_KEYWORD(){return false;}
		public final boolean isRIGHT_TRIANGLE(){return false;}
		public final boolean isOP_ASSIGN_SYMBOL(){return false;}
		public final boolean isWEAK_KEYWORD(){return false;}
		public final boolean isCLONED_KEYWORD(){return false;}
		public final boolean isRIGHT_SQUARE(){return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_ROUND(){return false;}
		public final boolean isDOLLAR_SYMBOL(){return false;}
		public final boolean isUNKNOWN_KEYWORD(){return false;}
		public final boolean isLONG_INT(){return false;}
		public final boolean isID(){return false;}
		public final boolean isELSE_KEYWORD(){return false;}
		public final boolean isINTEGER(){return false;}
		public final boolean isFLAG_KEYWORD(){return false;}
		public final boolean isFAIL_KEYWORD(){return false;}
		public final boolean isFOUND_KEYWORD(){return false;}
		public final boolean isLIST_KEYWORD(){return false;}
		public final boolean isQUESTION_MARK_SYMBOL(){return false;}
		public final boolean isLEFT_CURLY(){return false;}
		public final boolean isVAR_KEYWORD(){return false;}
		public final boolean isIMPORT_KEYWORD(){return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL(){return false;}
		public final boolean isRIGHT_CURLY(){return false;}
		public final boolean isSLOPPY_KEYWORD(){return false;}
		public final boolean isLEFT_SQUARE(){return false;}
		public final boolean isSTRONG_KEYWORD(){return false;}
		public final boolean isBOOLEAN(){return false;}
		public final boolean isOR_SYMBOL(){return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isKEY_KEYWORD(){return false;}
		public final boolean isACTION_KEYWORD(){return false;}
		public final boolean isGOTO_KEYWORD(){return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL(){return false;}
		public final boolean isTHEN_KEYWORD(){return false;}
		public final boolean isCLIENT_KEYWORD(){return false;}
		public final boolean isSERVER_KEYWORD(){return false;}
		public final boolean isRIGHT_ROUND(){return false;}
		public final boolean isNET_KEYWORD(){return false;}
		public final boolean isLOUDNESS_KEYWORD(){return false;}
		public final boolean isMINUS_SYMBOL(){return false;}
		public final boolean isSEMI_COLON_SYMBOL(){return false;}
		public final boolean isAPP_KEYWORD(){return false;}
		public final boolean isBREAK_KEYWORD(){return false;}
		public final boolean isERROR_VARIABLE(){return false;}
		public final boolean isON_KEYWORD(){return false;}
		public final boolean isTRACK_KEYWORD(){return false;}
		public final boolean isPLUS_SYMBOL(){return false;}
		public final boolean isDELETE_KEYWORD(){return false;}
		public final boolean isCONSTRUCTOR_KEYWORD(){return false;}
		public final boolean isREPEAT_KEYWORD(){return false;}
		public final boolean isCHAR(){return false;}
		public final boolean isLOST_KEYWORD(){return false;}
		public final boolean isIF_KEYWORD(){return false;}
		public final boolean isOPERATION_SYMBOL(){return false;}
		/**
		 * This is the only type test in the class that answers true. Any kind added to GJavaToken
		 * must also be added here, returning false, to keep the class compiling.
		 */
		public final boolean isHALT_KEYWORD(){return true;}
		public final boolean isYIELD_KEYWORD(){return false;}
		public final boolean isBROADCAST_KEYWORD(){return false;}
		public final boolean isASSIGNMENT(){return false;}
		public final boolean isTIMER_KEYWORD(){return false;}
		public final boolean isBLOCK_KEYWORD(){return false;}
		public final boolean isDOUBLE(){return false;}
		public final boolean isWHILE_KEYWORD(){return false;}
		public final boolean isPUBLIC_KEYWORD(){return false;}
		public final boolean isAMPERSAND_SYMBOL(){return false;}
		public final boolean isTRIPPLE_DOT(){return false;}
		public final boolean isCOMMA_SYMBOL(){return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL(){return false;}
		public final boolean isDO_KEYWORD(){return false;}
		public final boolean isCOLON(){return false;}
		public final boolean isBACKDROP_KEYWORD(){return false;}
		public final boolean isSTART_KEYWORD(){return false;}
		public final boolean isPAUSE_KEYWORD(){return false;}
		public final boolean isLET_KEYWORD(){return false;}
		public final boolean isFOREVER_KEYWORD(){return false;}
		public final boolean isEXSPACE_KEYWORD(){return false;}
		public final boolean isUNTIL_KEYWORD(){return false;}
		public final boolean isCLICKED_KEYWORD(){return false;}
		public final boolean isSTRING(){return false;}
		public final boolean isSTAR_SYMBOL(){return false;}
		public final boolean isLEFT_TRIANGLE(){return false;}
		public final boolean isAT_SYMBOL(){return false;}
		public final boolean isFULL_STOP_SYMBOL(){return false;}
		public final boolean isMESSAGE_KEYWORD(){return false;}
		public final boolean isSLASH_SYMBOL(){return false;}
	}

}
