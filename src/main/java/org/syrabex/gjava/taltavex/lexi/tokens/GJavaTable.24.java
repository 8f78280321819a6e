package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/*
 * Holds two nested token implementations, one for the CLONED keyword and one
 * for the CLIENT keyword, each reporting its own kind through the token query
 * methods.
 */
public final class GJavaTable implements GJavaUser {
	
	/**
	 * Token for the CLIENT keyword. Both fields are final and set only in the constructor, so an
	 * instance never changes after creation.
	 */
	public static final class CLIENT_KEYWORDTokenImpl implements GJavaToken {

		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored as given, with no range check. Zero or negative values pass through
		 * unchanged to getLineNumber() and getCharacterNumber().
		 */
		public CLIENT_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
			this.lineNumber_      = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		public final int getLineNumber() { return lineNumber_; }
		public final int getCharacterNumber() { return characterNumber_; }
		/**
		 * Returns null rather than an empty array, so callers must check for null before indexing
		 * or taking the length.
		 */
		public final BaseToken [] getArrayElements() { return null; }
		public final boolean getBooleanValue() { return false; }
		/**
		 * A keyword carries no value, so the value getters answer fixed defaults: false, 0, 0.0
		 * and 0L.
		 */
		public final double getDoubleValue() { return 0; }
		public final int getIntValue() { return 0; }
		public final long getLongValue() { return 0L; }
		/**
		 * The text is always "client". Apart from the position, nothing from the scanned input is
		 * kept.
		 */
		public final String getStringValue() { return "client"; }

		public final String toString() {
			return "CLIENT_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		public final boolean isNEW_KEYWORD() { return false; }
		public final boolean isRIGHT_TRIANGLE() { return false; }
		public final boolean isDO_KEYWORD() { return false; }
		public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		public final boolean isWEAK_KEYWORD() { return false; }
		public final boolean isCLONED_KEYWORD() { return false; }
		public final boolean isRIGHT_SQUARE() { return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_ROUND() { return false; }
		public final boolean isDOLLAR_SYMBOL() { return false; }
		public final boolean isUNKNOWN_KEYWORD() { return false; }
		public final boolean isLONG_INT() { return false; }
		/**
		 * This keyword token also reports itself as an identifier. Code that tests isID() accepts
		 * it, as does code that tests isCLIENT_KEYWORD(). These two are the only queries that
		 * answer true here.
		 */
		public final boolean isID() { return true; }
		public final boolean isELSE_KEYWORD() { return false; }
		public final boolean isINTEGER() { return false; }
		public final boolean isFLAG_KEYWORD() { return false; }
		public final boolean isFAIL_KEYWORD() { return false; }
		public final boolean isFOUND_KEYWORD() { return false; }
		public final boolean isLIST_KEYWORD() { return false; }
		public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_CURLY() { return false; }
		public final boolean isVAR_KEYWORD() { return false; }
		public final boolean isIMPORT_KEYWORD() { return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		public final boolean isRIGHT_CURLY() { return false; }
		public final boolean isSLOPPY_KEYWORD() { return false; }
		public final boolean isLEFT_SQUARE() { return false; }
		public final boolean isSTRONG_KEYWORD() { return false; }
		public final boolean isBOOLEAN() { return false; }
		public final boolean isOR_SYMBOL() { return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isKEY_KEYWORD() { return false; }
		public final boolean isACTION_KEYWORD() { return false; }
		public final boolean isGOTO_KEYWORD() { return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		public final boolean isTHEN_KEYWORD() { return false; }
		/**
		 * This is the only keyword query that answers true in this class. isCLONED_KEYWORD() stays
		 * false, so the two token classes never match the same keyword test.
		 */
		public final boolean isCLIENT_KEYWORD() { return true; }
		public final boolean isSERVER_KEYWORD() { return false; }
		public final boolean isRIGHT_ROUND() { return false; }
		public final boolean isNET_KEYWORD() { return false; }
		public final boolean isLOUDNESS_KEYWORD() { return false; }
		public final boolean isMINUS_SYMBOL() { return false; }
		public final boolean isSEMI_COLON_SYMBOL() { return false; }
		public final boolean isAPP_KEYWORD() { return false; }
		public final boolean isBREAK_KEYWORD() { return false; }
		public final boolean isERROR_VARIABLE() { return false; }
		public final boolean isON_KEYWORD() { return false; }
		public final boolean isTRACK_KEYWORD() { return false; }
		public final boolean isPLUS_SYMBOL() { return false; }
		public final boolean isDELETE_KEYWORD() { return false; }
		public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
		public final boolean isREPEAT_KEYWORD() { return false; }
		public final boolean isCHAR() { return false; }
		public final boolean isLOST_KEYWORD() { return false; }
		public final boolean isIF_KEYWORD() { return false; }
		public final boolean isOPERATION_SYMBOL() { return false; }
		public final boolean isHALT_KEYWORD() { return false; }
		public final boolean isYIELD_KEYWORD() { return false; }
		public final boolean isBROADCAST_KEYWORD() { return false; }
		public final boolean isASSIGNMENT() { return false; }
		public final boolean isTIMER_KEYWORD() { return false; }
		public final boolean isBLOCK_KEYWORD() { return false; }
		public final boolean isDOUBLE() { return false; }
		public final boolean isWHILE_KEYWORD() { return false; }
		public final boolean isPUBLIC_KEYWORD() { return false; }
		public final boolean isAMPERSAND_SYMBOL() { return false; }
		public final boolean isTRIPPLE_DOT() { return false; }
		public final boolean isCOMMA_SYMBOL() { return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isCOLON() { return false; }
		public final boolean isBACKDROP_KEYWORD() { return false; }
		public final boolean isSTART_KEYWORD() { return false; }
		public final boolean isPAUSE_KEYWORD() { return false; }
		public final boolean isLET_KEYWORD() { return false; }
		public final boolean isFOREVER_KEYWORD() { return false; }
		public final boolean isEXSPACE_KEYWORD() { return false; }
		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isCLICKED_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isMESSAGE_KEYWORD() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }

	}
	
	/**
	 * Token for the CLONED keyword. It mirrors CLIENT_KEYWORDTokenImpl except for its text, its
	 * toString label and which keyword query answers true. When a query is added to one class, add
	 * it to the other as well.
	 */
	public static final class CLONED_KEYWORDTokenImpl implements GJavaToken {

		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored unchecked, as in the CLIENT token.
		 */
		public CLONED_KEYWORDTokenImpl(final int lineNumber, final int characterNumber) {
			this.lineNumber_      = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		public final int getLineNumber() { return lineNumber_; }
		public final int getCharacterNumber() { return characterNumber_; }
		/**
		 * Null, not an empty array, as in the CLIENT token.
		 */
		public final BaseToken [] getArrayElements() { return null; }
		public final boolean getBooleanValue() { return false; }
		/**
		 * Fixed defaults as in the CLIENT token: false, 0, 0.0 and 0L.
		 */
		public final double getDoubleValue() { return 0; }
		public final int getIntValue() { return 0; }
		public final long getLongValue() { return 0L; }
		/**
		 * The text is always "cloned", whatever the position.
		 */
		public final String getStringValue() { return "cloned"; }

		public final String toString() {
			return "CLONED_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		public final boolean isNEW_KEYWORD() { return false; }
		public final boolean isRIGHT_TRIANGLE() { return false; }
		public final boolean isDO_KEYWORD() { return false; }
		public final boolean isOP_ASSIGN_SYMBOL() { return false; }
		public final boolean isWEAK_KEYWORD() { return false; }
		/**
		 * This is the only keyword query that answers true in this class. isCLIENT_KEYWORD() stays
		 * false here, mirroring the CLIENT token.
		 */
		public final boolean isCLONED_KEYWORD() { return true; }
		public final boolean isRIGHT_SQUARE() { return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_ROUND() { return false; }
		public final boolean isDOLLAR_SYMBOL() { return false; }
		public final boolean isUNKNOWN_KEYWORD() { return false; }
		public final boolean isLONG_INT() { return false; }
		/**
		 * As with CLIENT, isID() and isCLONED_KEYWORD() are the only queries that answer true.
		 * Changing either one changes which checks this token passes.
		 */
		public final boolean isID() { return true; }
		public final boolean isELSE_KEYWORD() { return false; }
		public final boolean isINTEGER() { return false; }
		public final boolean isFLAG_KEYWORD() { return false; }
		public final boolean isFAIL_KEYWORD() { return false; }
		public final boolean isFOUND_KEYWORD() { return false; }
		public final boolean isLIST_KEYWORD() { return false; }
		public final boolean isQUESTION_MARK_SYMBOL() { return false; }
		public final boolean isLEFT_CURLY() { return false; }
		public final boolean isVAR_KEYWORD() { return false; }
		public final boolean isIMPORT_KEYWORD() { return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; }
		public final boolean isRIGHT_CURLY() { return false; }
		public final boolean isSLOPPY_KEYWORD() { return false; }
		public final boolean isLEFT_SQUARE() { return false; }
		public final boolean isSTRONG_KEYWORD() { return false; }
		public final boolean isBOOLEAN() { return false; }
		public final boolean isOR_SYMBOL() { return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isKEY_KEYWORD() { return false; }
		public final boolean isACTION_KEYWORD() { return false; }
		public final boolean isGOTO_KEYWORD() { return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; }
		public final boolean isTHEN_KEYWORD() { return false; }
		public final boolean isCLIENT_KEYWORD() { return false; }
		public final boolean isSERVER_KEYWORD() { return false; }
		public final boolean isRIGHT_ROUND() { return false; }
		public final boolean isNET_KEYWORD() { return false; }
		public final boolean isLOUDNESS_KEYWORD() { return false; }
		public final boolean isMINUS_SYMBOL() { return false; }
		public final boolean isSEMI_COLON_SYMBOL() { return false; }
		public final boolean isAPP_KEYWORD() { return false; }
		public final boolean isBREAK_KEYWORD() { return false; }
		public final boolean isERROR_VARIABLE() { return false; }
		public final boolean isON_KEYWORD() { return false; }
		public final boolean isTRACK_KEYWORD() { return false; }
		public final boolean isPLUS_SYMBOL() { return false; }
		public final boolean isDELETE_KEYWORD() { return false; }
		public final boolean isCONSTRUCTOR_KEYWORD() { return false; }
		public final boolean isREPEAT_KEYWORD() { return false; }
		public final boolean isCHAR() { return false; }
		public final boolean isLOST_KEYWORD() { return false; }
		public final boolean isIF_KEYWORD() { return false; }
		public final boolean isOPERATION_SYMBOL() { return false; }
		public final boolean isHALT_KEYWORD() { return false; }
		public final boolean isYIELD_KEYWORD() { return false; }
		public final boolean isBROADCAST_KEYWORD() { return false; }
		public final boolean isASSIGNMENT() { return false; }
		public final boolean isTIMER_KEYWORD() { return false; }
		public final boolean isBLOCK_KEYWORD() { return false; }
		public final boolean isDOUBLE() { return false; }
		public final boolean isWHILE_KEYWORD() { return false; }
		public final boolean isPUBLIC_KEYWORD() { return false; }
		public final boolean isAMPERSAND_SYMBOL() { return false; }
		public final boolean isTRIPPLE_DOT() { return false; }
		public final boolean isCOMMA_SYMBOL() { return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; }
		public final boolean isCOLON() { return false; }
		public final boolean isBACKDROP_KEYWORD() { return false; }
		public final boolean isSTART_KEYWORD() { return false; }
		public final boolean isPAUSE_KEYWORD() { return false; }
		public final boolean isLET_KEYWORD() { return false; }
		public final boolean isFOREVER_KEYWORD() { return false; }
		public final boolean isEXSPACE_KEYWORD() { return false; }
		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isCLICKED_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isMESSAGE_KEYWORD() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }

	}
}
