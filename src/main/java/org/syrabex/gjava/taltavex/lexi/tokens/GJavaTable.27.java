package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one immutable token class per token kind. Each class answers true for its own kind test
 * and false for the others, except that isID() is also true in both classes shown.
 */
public final class GJavaTable implements GJavaUser {

	/**
	 * Token for the text "then". Position is the only per-instance state; the text and every kind
	 * flag are fixed for the class, so two instances differ only in line and character number.
	 */
	public static final class THEN_KEYWORDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Stores both positions exactly as passed, with no range check, so a zero or negative
		 * value is kept and printed as is.
		 */
		public THEN_KEYWORDTokenImpl(final int lineNumber,
				final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {return lineNumber_;}

		@Override
		public final int getCharacterNumber() {return characterNumber_;}

		/**
		 * Returns null rather than an empty array, so a caller reading array elements from this
		 * token must test for null first.
		 */
		@Override
		public final BaseToken getArrayElements()[] {return null;}
		/**
		 * The numeric and boolean getters carry no parsed value; 0, 0L, false and 0.0d here are
		 * fixed defaults and must not be read as a literal taken from the source.
		 */
		@Override
		public final int getIntValue() {return 0;}
		@Override
		public final long getLongValue() {return 0L;}
		/**
		 * Always the fixed keyword text, whatever position the token was built with.
		 */
		@Override
		public final String getStringValue() {return "then";}
		@Override
		public final boolean getBooleanValue() {return false;}
		@Override
		public final double getDoubleValue() {return 0.0d;}

		@Override
		public final String toString() {
			return "THEN_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}

		/**
		 * Every kind test declared by GJavaToken has to be answered here, so adding a kind to that
		 * interface means adding a method to each token class.
		 */
		@Override
		public final boolean isNEW_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_TRIANGLE() {return false;}
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isWEAK_KEYWORD() {return false;}
		@Override
		public final boolean isCLONED_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_SQUARE() {return false;}
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_ROUND() {return false;}
		@Override
		public final boolean isDOLLAR_SYMBOL() {return false;}
		@Override
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		@Override
		public final boolean isLONG_INT() {return false;}
		/**
		 * True here as well as in isTHEN_KEYWORD(), so this token passes both an identifier test
		 * and its keyword test; changing it to false changes which checks accept the word "then".
		 */
		@Override
		public final boolean isID() {return true;}
		@Override
		public final boolean isELSE_KEYWORD() {return false;}
		@Override
		public final boolean isINTEGER() {return false;}
		@Override
		public final boolean isFLAG_KEYWORD() {return false;}
		@Override
		public final boolean isFAIL_KEYWORD() {return false;}
		@Override
		public final boolean isFOUND_KEYWORD() {return false;}
		@Override
		public final boolean isLIST_KEYWORD() {return false;}
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_CURLY() {return false;}
		@Override
		public final boolean isVAR_KEYWORD() {return false;}
		@Override
		public final boolean isIMPORT_KEYWORD() {return false;}
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isRIGHT_CURLY() {return false;}
		@Override
		public final boolean isSLOPPY_KEYWORD() {return false;}
		@Override
		public final boolean isLEFT_SQUARE() {return false;}
		@Override
		public final boolean isSTRONG_KEYWORD() {return false;}
		@Override
		public final boolean isBOOLEAN() {return false;}
		@Override
		public final boolean isOR_SYMBOL() {return false;}
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isKEY_KEYWORD() {return false;}
		@Override
		public final boolean isACTION_KEYWORD() {return false;}
		@Override
		public final boolean isGOTO_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		/**
		 * The one keyword flag that is true for this class; every other kind test in it returns
		 * false.
		 */
		@Override
		public final boolean isTHEN_KEYWORD() {return true;}
		@Override
		public final boolean isCLIENT_KEYWORD() {return false;}
		@Override
		public final boolean isSERVER_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_ROUND() {return false;}
		@Override
		public final boolean isNET_KEYWORD() {return false;}
		@Override
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		@Override
		public final boolean isMINUS_SYMBOL() {return false;}
		@Override
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		@Override
		public final boolean isAPP_KEYWORD() {return false;}
		@Override
		public final boolean isBREAK_KEYWORD() {return false;}
		@Override
		public final boolean isERROR_VARIABLE() {return false;}
		@Override
		public final boolean isON_KEYWORD() {return false;}
		@Override
		public final boolean isTRACK_KEYWORD() {return false;}
		@Override
		public final boolean isPLUS_SYMBOL() {return false;}
		@Override
		public final boolean isDELETE_KEYWORD() {return false;}
		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		@Override
		public final boolean isREPEAT_KEYWORD() {return false;}
		@Override
		public final boolean isCHAR() {return false;}
		@Override
		public final boolean isLOST_KEYWORD() {return false;}
		@Override
		public final boolean isIF_KEYWORD() {return false;}
		@Override
		public final boolean isOPERATION_SYMBOL() {return false;}
		@Override
		public final boolean isHALT_KEYWORD() {return false;}
		@Override
		public final boolean isYIELD_KEYWORD() {return false;}
		@Override
		public final boolean isBROADCAST_KEYWORD() {return false;}
		@Override
		public final boolean isASSIGNMENT() {return false;}
		@Override
		public final boolean isTIMER_KEYWORD() {return false;}
		@Override
		public final boolean isBLOCK_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE() {return false;}
		@Override
		public final boolean isWHILE_KEYWORD() {return false;}
		@Override
		public final boolean isPUBLIC_KEYWORD() {return false;}
		@Override
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		@Override
		public final boolean isTRIPPLE_DOT() {return false;}
		@Override
		public final boolean isCOMMA_SYMBOL() {return false;}
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isDO_KEYWORD() {return false;}
		@Override
		public final boolean isCOLON() {return false;}
		@Override
		public final boolean isBACKDROP_KEYWORD() {return false;}
		@Override
		public final boolean isSTART_KEYWORD() {return false;}
		@Override
		public final boolean isPAUSE_KEYWORD() {return false;}
		@Override
		public final boolean isLET_KEYWORD() {return false;}
		@Override
		public final boolean isFOREVER_KEYWORD() {return false;}
		@Override
		public final boolean isEXSPACE_KEYWORD() {return false;}
		@Override
		public final boolean isUNTIL_KEYWORD() {return false;}
		@Override
		public final boolean isCLICKED_KEYWORD() {return false;}
		@Override
		public final boolean isSTRING() {return false;}
		@Override
		public final boolean isSTAR_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_TRIANGLE() {return false;}
		@Override
		public final boolean isAT_SYMBOL() {return false;}
		@Override
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		@Override
		public final boolean isMESSAGE_KEYWORD() {return false;}
		@Override
		public final boolean isSLASH_SYMBOL() {return false;}
	}

	/**
	 * Token for the text "track", built the same way as the THEN token: fixed text and flags, with
	 * only the position varying between instances.
	 */
	public static final class TRACK_KEYWORDTokenImpl implements GJavaToken {
		private final int lineNumber_;
		private final int characterNumber_;

		public TRACK_KEYWORDTokenImpl(final int lineNumber,
				final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {return lineNumber_;}

		@Override
		public final int getCharacterNumber() {return characterNumber_;}

		/**
		 * Null, not an empty array, just as for the THEN token.
		 */
		@Override
		public final BaseToken getArrayElements()[] {return null;}
		@Override
		public final int getIntValue() {return 0;}
		@Override
		public final long getLongValue() {return 0L;}
		/**
		 * Always "track", whatever position the token was built with.
		 */
		@Override
		public final String getStringValue() {return "track";}
		@Override
		public final boolean getBooleanValue() {return false;}
		@Override
		public final double getDoubleValue() {return 0.0d;}

		@Override
		public final String toString() {
			return "TRACK_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}

		@Override
		public final boolean isNEW_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_TRIANGLE() {return false;}
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isWEAK_KEYWORD() {return false;}
		@Override
		public final boolean isCLONED_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_SQUARE() {return false;}
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_ROUND() {return false;}
		@Override
		public final boolean isDOLLAR_SYMBOL() {return false;}
		@Override
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		@Override
		public final boolean isLONG_INT() {return false;}
		/**
		 * True for this keyword as well, so "track" satisfies an identifier test as well as
		 * isTRACK_KEYWORD().
		 */
		@Override
		public final boolean isID() {return true;}
		@Override
		public final boolean isELSE_KEYWORD() {return false;}
		@Override
		public final boolean isINTEGER() {return false;}
		@Override
		public final boolean isFLAG_KEYWORD() {return false;}
		@Override
		public final boolean isFAIL_KEYWORD() {return false;}
		@Override
		public final boolean isFOUND_KEYWORD() {return false;}
		@Override
		public final boolean isLIST_KEYWORD() {return false;}
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_CURLY() {return false;}
		@Override
		public final boolean isVAR_KEYWORD() {return false;}
		@Override
		public final boolean isIMPORT_KEYWORD() {return false;}
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		@Override
		public final boolean isRIGHT_CURLY() {return false;}
		@Override
		public final boolean isSLOPPY_KEYWORD() {return false;}
		@Override
		public final boolean isLEFT_SQUARE() {return false;}
		@Override
		public final boolean isSTRONG_KEYWORD() {return false;}
		@Override
		public final boolean isBOOLEAN() {return false;}
		@Override
		public final boolean isOR_SYMBOL() {return false;}
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isKEY_KEYWORD() {return false;}
		@Override
		public final boolean isACTION_KEYWORD() {return false;}
		@Override
		public final boolean isGOTO_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		@Override
		public final boolean isTHEN_KEYWORD() {return false;}
		@Override
		public final boolean isCLIENT_KEYWORD() {return false;}
		@Override
		public final boolean isSERVER_KEYWORD() {return false;}
		@Override
		public final boolean isRIGHT_ROUND() {return false;}
		@Override
		public final boolean isNET_KEYWORD() {return false;}
		@Override
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		@Override
		public final boolean isMINUS_SYMBOL() {return false;}
		@Override
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		@Override
		public final boolean isAPP_KEYWORD() {return false;}
		@Override
		public final boolean isBREAK_KEYWORD() {return false;}
		@Override
		public final boolean isERROR_VARIABLE() {return false;}
		@Override
		public final boolean isON_KEYWORD() {return false;}
		/**
		 * The only keyword flag set for this class.
		 */
		@Override
		public final boolean isTRACK_KEYWORD() {return true;}
		@Override
		public final boolean isPLUS_SYMBOL() {return false;}
		@Override
		public final boolean isDELETE_KEYWORD() {return false;}
		@Override
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		@Override
		public final boolean isREPEAT_KEYWORD() {return false;}
		@Override
		public final boolean isCHAR() {return false;}
		@Override
		public final boolean isLOST_KEYWORD() {return false;}
		@Override
		public final boolean isIF_KEYWORD() {return false;}
		@Override
		public final boolean isOPERATION_SYMBOL() {return false;}
		@Override
		public final boolean isHALT_KEYWORD() {return false;}
		@Override
		public final boolean isYIELD_KEYWORD() {return false;}
		@Override
		public final boolean isBROADCAST_KEYWORD() {return false;}
		@Override
		public final boolean isASSIGNMENT() {return false;}
		@Override
		public final boolean isTIMER_KEYWORD() {return false;}
		@Override
		public final boolean isBLOCK_KEYWORD() {return false;}
		@Override
		public final boolean isDOUBLE() {return false;}
		@Override
		public final boolean isWHILE_KEYWORD() {return false;}
		@Override
		public final boolean isPUBLIC_KEYWORD() {return false;}
		@Override
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		@Override
		public final boolean isTRIPPLE_DOT() {return false;}
		@Override
		public final boolean isCOMMA_SYMBOL() {return false;}
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		@Override
		public final boolean isDO_KEYWORD() {return false;}
		@Override
		public final boolean isCOLON() {return false;}
		@Override
		public final boolean isBACKDROP_KEYWORD() {return false;}
		@Override
		public final boolean isSTART_KEYWORD() {return false;}
		@Override
		public final boolean isPAUSE_KEYWORD() {return false;}
		@Override
		public final boolean isLET_KEYWORD() {return false;}
		@Override
		public final boolean isFOREVER_KEYWORD() {return false;}
		@Override
		public final boolean isEXSPACE_KEYWORD() {return false;}
		@Override
		public final boolean isUNTIL_KEYWORD() {return false;}
		@Override
		public final boolean isCLICKED_KEYWORD() {return false;}
		@Override
		public final boolean isSTRING() {return false;}
		@Override
		public final boolean isSTAR_SYMBOL() {return false;}
		@Override
		public final boolean isLEFT_TRIANGLE() {return false;}
		@Override
		public final boolean isAT_SYMBOL() {return false;}
		@Override
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		@Override
		public final boolean isMESSAGE_KEYWORD() {return false;}
		@Override
		public final boolean isSLASH_SYMBOL() {return false;}
	}

}
