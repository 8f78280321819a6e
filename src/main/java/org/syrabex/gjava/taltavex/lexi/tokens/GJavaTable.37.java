package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * This class holds one nested token class per kind. Each class fixes its kind through constant
 * answers, so a token's kind can be read only from its is* methods or its string value.
 */
public final class GJavaTable implements GJavaUser {

	/**
	 * This token stands for an opening round bracket. Both fields are final and every other answer
	 * is a constant, so an instance never changes after construction and can be shared.
	 */
	public static final class LEFT_ROUNDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * The position is stored exactly as given, with no range check. Zero or negative numbers
		 * reach getLineNumber, getCharacterNumber and toString unchanged.
		 */
		public LEFT_ROUNDTokenImpl(int lineNumber, int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber() {
			return characterNumber_;
		}

		@Override
		public final BaseToken[] getArrayElements() {
			// This returns null, not an empty array. A caller that reads elements from any token
			// must check for null before taking the length or looping.
			return null;
		}

		@Override
		public final int getIntValue() {
			// A bracket has no number, so the int, long and double getters all return zero. A zero
			// here cannot tell a bracket from a literal 0, so test the kind before reading a
			// value.
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0L;
		}

		@Override
		public final String getStringValue() {
			// The string value is the bracket's own source text. Code that prints or rebuilds
			// source can use it without first testing the kind.
			return "(";
		}

		@Override
		public final boolean getBooleanValue() {
			// This false is a fixed answer for a bracket, not a parsed boolean literal. Check
			// isBOOLEAN before trusting it.
			return false;
		}

		@Override
		public final double getDoubleValue() {
			return 0D;
		}

		@Override
		public final String toString() {
			return "LEFT_ROUND line " + lineNumber_ + "  " + characterNumber_;
		}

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
		public final boolean isWEAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND() {
			// This is the only kind test in this class that returns true; every other is* method
			// returns false, so each token matches exactly one kind. A new kind added to
			// GJavaToken needs a false answer here and a true answer only in its own class.
			return true;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isUNKNOWN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLONG_INT() {
			return false;
		}

		@Override
		public final boolean isID() {
			return false;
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
		public final boolean isFLAG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD() {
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
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD() {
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
		public final boolean isKEY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isNET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD() {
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
		public final boolean isAPP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRACK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {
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
		public final boolean isLOST_KEYWORD() {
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
		public final boolean isHALT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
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
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD() {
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
		public final boolean isMESSAGE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}
	}

	/**
	 * This token stands for a closing round bracket. It is built like LEFT_ROUNDTokenImpl and
	 * differs only in its string value, its toString label, and which kind test returns true.
	 */
	public static final class RIGHT_ROUNDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * The position is stored without a check, as in the opening bracket's constructor.
		 */
		public RIGHT_ROUNDTokenImpl(int lineNumber, int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber() {
			return characterNumber_;
		}

		@Override
		public final BaseToken[] getArrayElements() {
			// This returns null as the opening bracket does, so the same null check applies.
			return null;
		}

		@Override
		public final int getIntValue() {
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0L;
		}

		@Override
		public final String getStringValue() {
			// This returns the closing bracket text, matching "(" in the opening token.
			return ")";
		}

		@Override
		public final boolean getBooleanValue() {
			return false;
		}

		@Override
		public final double getDoubleValue() {
			return 0D;
		}

		@Override
		public final String toString() {
			return "RIGHT_ROUND line " + lineNumber_ + "  " + characterNumber_;
		}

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
		public final boolean isWEAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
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
		public final boolean isUNKNOWN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLONG_INT() {
			return false;
		}

		@Override
		public final boolean isID() {
			return false;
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
		public final boolean isFLAG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD() {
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
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD() {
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
		public final boolean isKEY_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			// This is the only true answer in this class. It mirrors the single true in
			// LEFT_ROUNDTokenImpl, but for the closing bracket.
			return true;
		}

		@Override
		public final boolean isNET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD() {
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
		public final boolean isAPP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isTRACK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {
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
		public final boolean isLOST_KEYWORD() {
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
		public final boolean isHALT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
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
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD() {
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
		public final boolean isMESSAGE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}
	}

}
