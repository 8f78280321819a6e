package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Container for one immutable token class per token kind. Each nested class answers true to
 * exactly one kind predicate, so a parser can test the kind with no instanceof checks.
 */
public final class GJavaTable implements GJavaUser {
	/**
	 * Token for the comma. It holds only its source position, because its text is fixed and it
	 * carries no literal value.
	 */
	public static final class COMMA_SYMBOLTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;
		/**
		 * Position is stored as given, with no range check. Callers decide the numbering base, and
		 * toString reports these values unchanged.
		 */
		public COMMA_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		public final boolean isASSIGNMENT() {return false;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isSLASH_SYMBOL() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isTIMER_KEYWORD() {return false;}
		public final boolean isID() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		/**
		 * This is the only predicate here that returns true. Adding a kind to GJavaToken means
		 * adding a method that returns false to every other token class, or this class stops
		 * compiling.
		 */
		public final boolean isCOMMA_SYMBOL() {return true;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isNEW_KEYWORD() {return false;}
		public final int getLineNumber() {return lineNumber_;}
		public final int getCharacterNumber() {return characterNumber_;}
		/**
		 * Returns null rather than an empty array, because a comma has no elements. Callers must
		 * null-check before iterating.
		 */
		public final BaseToken []getArrayElements() {return null;}
		/**
		 * The numeric and boolean getters return zero or false as placeholders. A caller must
		 * check the kind first, since a real literal of 0 looks the same as this default.
		 */
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * The text is a constant, not the matched source slice, so every comma token reports the
		 * same string.
		 */
		public final String getStringValue() {return ",";}
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0;}
		public final String toString() {return "COMMA_SYMBOL line "+lineNumber_+"  "+characterNumber_;}
	}
	/**
	 * Token for the plain "=" operator. It follows the same pattern as the comma token: fixed
	 * text, position only, and a single true predicate.
	 */
	public static final class ASSIGNMENTTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;
		public ASSIGNMENTTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		/**
		 * Only the plain assignment answers true here. MESSY_ASSIGN_SYMBOL and OP_ASSIGN_SYMBOL
		 * are separate kinds that stay false, so code that accepts every assignment form must test
		 * all three.
		 */
		public final boolean isASSIGNMENT() {return true;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isSLASH_SYMBOL() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isTIMER_KEYWORD() {return false;}
		public final boolean isID() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		public final boolean isCOMMA_SYMBOL() {return false;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isNEW_KEYWORD() {return false;}
		public final int getLineNumber() {return lineNumber_;}
		public final int getCharacterNumber() {return characterNumber_;}
		/**
		 * As with the comma, this returns null and not an empty array.
		 */
		public final BaseToken []getArrayElements() {return null;}
		public final int getIntValue() {return 0;}
		public final long getLongValue() {return 0L;}
		/**
		 * Always "=", whatever surrounding characters the scanner saw, because this class is only
		 * built for the plain assignment kind.
		 */
		public final String getStringValue() {return "=";}
		public final boolean getBooleanValue() {return false;}
		public final double getDoubleValue() {return 0.0;}
		/**
		 * Uses the same position format as the comma token, with "ASSIGNMENT" as the prefix.
		 */
		public final String toString() {return "ASSIGNMENT line "+lineNumber_+"  "+characterNumber_;}
	}
}
