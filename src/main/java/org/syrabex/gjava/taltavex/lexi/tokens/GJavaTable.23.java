package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/*
 * Nested token implementations, each fixed to one kind of token, which answer the
 * token-type queries and report their line and column position.
 */
public final class GJavaTable implements GJavaUser {

	/**
	 * Token for the word "public", fixed to one kind. Exactly two type queries answer true:
	 * isPUBLIC_KEYWORD and isID. All the others answer false. The only state is the position
	 * handed to the constructor, so instances never change after creation.
	 */
	public static final class PUBLIC_KEYWORDTokenImpl implements GJavaToken {
	
		private final int lineNumber_;
		private final int characterNumber_;
	
		/**
		 * The position is stored as given, without checks. Zero or negative numbers pass through
		 * unchanged to getLineNumber, getCharacterNumber and toString.
		 */
		public PUBLIC_KEYWORDTokenImpl(final int pLineNumber, final int pCharacterNumber){
			super();
			lineNumber_ = pLineNumber;
			characterNumber_  = pCharacterNumber;
		}
	
		public final int getLineNumber(){
			return lineNumber_;
		}
	
		public final int getCharacterNumber(){
			return characterNumber_;
		}
	
		/**
		 * This always returns null rather than an empty array, because the token holds no
		 * elements. Callers must test for null before reading a length or looping.
		 */
		public final BaseToken[] getArrayElements(){
			return null; 
		}
	
		/**
		 * The numeric and boolean getters all return a zero or false default. The token carries no
		 * value beyond its fixed text, so a 0 here cannot be told apart from a real zero.
		 */
		public final int getIntValue(){
			return 0; 
		}
	
		public final long getLongValue(){
			return 0; 
		}
	
		/**
		 * The text is a constant and does not come from the source that was read. Two tokens at
		 * different positions give equal strings.
		 */
		public final String getStringValue(){
			return "public"; 
		}
	
		public final boolean getBooleanValue(){
			return false; 
		}
	
		public final double getDoubleValue(){
			return 0; 
		}
	
		public final String toString(){
			return "PUBLIC_KEYWORD"+" line "+lineNumber_+" "+" "+characterNumber_; 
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
		 * This answers true as well as isPUBLIC_KEYWORD, so any check that accepts an identifier
		 * also accepts this token. A lexer that emits this class therefore lets "public" stand
		 * where an identifier is expected. Changing it to false would make those places reject the
		 * word.
		 */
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
			return true; 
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
	 * Token for the word "unknown", fixed to one kind. isUNKNOWN_KEYWORD is the only type query
	 * that answers true. Its fields and value getters follow the same pattern as the
	 * PUBLIC_KEYWORD token, with only the text differing.
	 */
	public static final class UNKNOWN_KEYWORDTokenImpl implements GJavaToken {
	
		private final int lineNumber_;
		private final int characterNumber_;
	
		/**
		 * The position is stored without checks, and the token has no other state.
		 */
		public UNKNOWN_KEYWORDTokenImpl(final int pLineNumber, final int pCharacterNumber){
			super();
			lineNumber_ = pLineNumber;
			characterNumber_  = pCharacterNumber;
		}
	
		public final int getLineNumber(){
			return lineNumber_;
		}
	
		public final int getCharacterNumber(){
			return characterNumber_;
		}
	
		/**
		 * This always returns null rather than an empty array. Callers must check for null before
		 * using the result.
		 */
		public final BaseToken[] getArrayElements(){
			return null; 
		}
	
		public final int getIntValue(){
			return 0; 
		}
	
		public final long getLongValue(){
			return 0; 
		}
	
		/**
		 * The text is a constant, so every token of this kind returns the same string whatever its
		 * position.
		 */
		public final String getStringValue(){
			return "unknown"; 
		}
	
		public final boolean getBooleanValue(){
			return false; 
		}
	
		public final double getDoubleValue(){
			return 0; 
		}
	
		public final String toString(){
			return "UNKNOWN_KEYWORD"+" line "+lineNumber_+" "+" "+characterNumber_; 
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
			return true; 
		}
	
		public final boolean isLONG_INT(){
			return false; 
		}
	
		/**
		 * Unlike the PUBLIC_KEYWORD token, this one does not count as an identifier. A check for
		 * an identifier rejects "unknown", and only isUNKNOWN_KEYWORD matches it.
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


}
