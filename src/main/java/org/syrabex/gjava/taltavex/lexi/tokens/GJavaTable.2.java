package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.solar.general.SimpleVector;

/**
 * Collects tokens as the lexer reports them through the GJavaUser callbacks. Each callback builds
 * one token object and appends it, so the stored order is exactly the call order. Nothing is
 * merged or removed.
 */
public final class GJavaTable
		implements GJavaUser {

	/**
	 * Tokens are kept in arrival order. The same symbol reported twice at the same position gives
	 * two separate entries.
	 */
	private final SimpleVector<GJavaToken> tableStore_;

	/**
	 * Symbol callbacks carry only a position. The token's text comes from its class, not from the
	 * input.
	 */
	@Override
	public final void tokenSEMI_COLON_SYMBOL (int lineNumber, int characterNumber) {
		SEMI_COLON_SYMBOLTokenImpl token = new SEMI_COLON_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOLON (int lineNumber, int characterNumber) {
		COLONTokenImpl token = new COLONTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenOR_SYMBOL (int lineNumber, int characterNumber) {
		OR_SYMBOLTokenImpl token = new OR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenMINUS_SYMBOL (int lineNumber, int characterNumber) {
		MINUS_SYMBOLTokenImpl token = new MINUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCOMMA_SYMBOL (int lineNumber, int characterNumber) {
		COMMA_SYMBOLTokenImpl token = new COMMA_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenASSIGNMENT (int lineNumber, int characterNumber) {
		ASSIGNMENTTokenImpl token = new ASSIGNMENTTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenQUESTION_MARK_SYMBOL (int lineNumber, int characterNumber) {
		QUESTION_MARK_SYMBOLTokenImpl token = new QUESTION_MARK_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenPLUS_SYMBOL (int lineNumber, int characterNumber) {
		PLUS_SYMBOLTokenImpl token = new PLUS_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSTAR_SYMBOL (int lineNumber, int characterNumber) {
		STAR_SYMBOLTokenImpl token = new STAR_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenSLASH_SYMBOL (int lineNumber, int characterNumber) {
		SLASH_SYMBOLTokenImpl token = new SLASH_SYMBOLTokenImpl(lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * CHAR and CHAR_1 are distinct token kinds that both keep the matched text. The value is
	 * stored as passed, with no check here for null or empty strings.
	 */
	@Override
	public final void tokenCHAR (String value, int lineNumber, int characterNumber) {
		CHARTokenImpl token = new CHARTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenCHAR_1 (String value, int lineNumber, int characterNumber) {
		CHARTokenImpl_1 token = new CHARTokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenID (String value, int lineNumber, int characterNumber) {
		IDTokenImpl token = new IDTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * DOUBLE and DOUBLE_1 receive an already converted number, so any parse or range problem has
	 * to be settled before this call.
	 */
	@Override
	public final void tokenDOUBLE (double value, int lineNumber, int characterNumber) {
		DOUBLETokenImpl token = new DOUBLETokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	@Override
	public final void tokenDOUBLE_1 (double value, int lineNumber, int characterNumber) {
		DOUBLETokenImpl_1 token = new DOUBLETokenImpl_1(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * The literal arrives as a long, so anything wider than 64 bits must be dealt with by the
	 * caller before reaching here.
	 */
	@Override
	public final void tokenLONG_INT (long value, int lineNumber, int characterNumber) {
		LONG_INTTokenImpl token = new LONG_INTTokenImpl(value, lineNumber, characterNumber);
		tableStore_.addElement(token);
	}

	/**
	 * Payload-free token for the "import" keyword. Position is the only per-instance state, and
	 * every value getter returns a fixed filler.
	 */
	public static final class IMPORT_KEYWORDTokenImpl
			implements GJavaToken {

		private final int lineNumber_, characterNumber_;

		public IMPORT_KEYWORDTokenImpl (int lineNumber, int characterNumber) {
			lineNumber_      = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber () {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber () {
			return characterNumber_;
		}

		@Override
		public final BaseToken [ ] getArrayElements () {
			// Returns null rather than an empty array, so callers walking the elements must test
			// for null first.
			return null;
		}

		/**
		 * Keywords carry no number, and this zero cannot be told apart from a real zero literal.
		 * Check the token kind before trusting numeric getters.
		 */
		@Override
		public final int getIntValue () {
			return 0;
		}

		@Override
		public final long getLongValue () {
			return 0l;
		}

		@Override
		public final String getStringValue () {
			// Fixed keyword text. The spelling at the recorded position in the input is not kept.
			return "import";
		}

		@Override
		public final boolean getBooleanValue () {
			return false;
		}

		@Override
		public final double getDoubleValue () {
			return 0;
		}

		@Override
		public final String toString () {
			return "IMPORT_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		@Override
		public final boolean isNEW_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isWEAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND () {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isUNKNOWN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLONG_INT () {
			return false;
		}

		/**
		 * This answers true alongside isIMPORT_KEYWORD, so any test that accepts an identifier
		 * also accepts this token. ON_KEYWORDTokenImpl answers false here. Flipping either flag
		 * changes which token sequences match an ID.
		 */
		@Override
		public final boolean isID () {
			return true;
		}

		@Override
		public final boolean isELSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isINTEGER () {
			return false;
		}

		@Override
		public final boolean isFLAG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY () {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD () {
			return false;
		}

		/**
		 * This is one of the two kind flags that answer true for this class; the other is isID.
		 */
		@Override
		public final boolean isIMPORT_KEYWORD () {
			return true;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY () {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBOOLEAN () {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isKEY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND () {
			return false;
		}

		@Override
		public final boolean isNET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isAPP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE () {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isTRACK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCHAR () {
			return false;
		}

		@Override
		public final boolean isLOST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isHALT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT () {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE () {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT () {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCOLON () {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTRING () {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isMESSAGE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL () {
			return false;
		}

	}

	/**
	 * Payload-free token for the "on" keyword. It has the same layout as IMPORT_KEYWORDTokenImpl,
	 * but only isON_KEYWORD answers true.
	 */
	public static final class ON_KEYWORDTokenImpl
			implements GJavaToken {

		private final int lineNumber_, characterNumber_;

		public ON_KEYWORDTokenImpl (int lineNumber, int characterNumber) {
			lineNumber_      = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber () {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber () {
			return characterNumber_;
		}

		@Override
		public final BaseToken [ ] getArrayElements () {
			// Returns null, not an empty array, just as the import token does.
			return null;
		}

		@Override
		public final int getIntValue () {
			return 0;
		}

		@Override
		public final long getLongValue () {
			return 0l;
		}

		@Override
		public final String getStringValue () {
			// Fixed keyword text, independent of the input characters at this position.
			return "on";
		}

		@Override
		public final boolean getBooleanValue () {
			return false;
		}

		@Override
		public final double getDoubleValue () {
			return 0;
		}

		@Override
		public final String toString () {
			return "ON_KEYWORD line " + lineNumber_ + "  " + characterNumber_;
		}

		@Override
		public final boolean isNEW_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isOP_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isWEAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLONED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_ROUND () {
			return false;
		}

		@Override
		public final boolean isDOLLAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isUNKNOWN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLONG_INT () {
			return false;
		}

		/**
		 * Unlike IMPORT_KEYWORDTokenImpl, this token is not also reported as an identifier. A
		 * check that only asks isID rejects it.
		 */
		@Override
		public final boolean isID () {
			return false;
		}

		@Override
		public final boolean isELSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isINTEGER () {
			return false;
		}

		@Override
		public final boolean isFLAG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFAIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOUND_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLIST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isQUESTION_MARK_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY () {
			return false;
		}

		@Override
		public final boolean isVAR_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isIMPORT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY () {
			return false;
		}

		@Override
		public final boolean isSLOPPY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE () {
			return false;
		}

		@Override
		public final boolean isSTRONG_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBOOLEAN () {
			return false;
		}

		@Override
		public final boolean isOR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isKEY_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isACTION_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isGOTO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTHEN_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLIENT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSERVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND () {
			return false;
		}

		@Override
		public final boolean isNET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLOUDNESS_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isMINUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isSEMI_COLON_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isAPP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBREAK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isERROR_VARIABLE () {
			return false;
		}

		/**
		 * This is the sole kind flag that answers true for this class.
		 */
		@Override
		public final boolean isON_KEYWORD () {
			return true;
		}

		@Override
		public final boolean isTRACK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDELETE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCONSTRUCTOR_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isREPEAT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCHAR () {
			return false;
		}

		@Override
		public final boolean isLOST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isIF_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isHALT_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isYIELD_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBROADCAST_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT () {
			return false;
		}

		@Override
		public final boolean isTIMER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isBLOCK_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isDOUBLE () {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPUBLIC_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTRIPPLE_DOT () {
			return false;
		}

		@Override
		public final boolean isCOMMA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isDO_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCOLON () {
			return false;
		}

		@Override
		public final boolean isBACKDROP_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTART_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isPAUSE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isLET_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isFOREVER_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isEXSPACE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isCLICKED_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSTRING () {
			return false;
		}

		@Override
		public final boolean isSTAR_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isLEFT_TRIANGLE () {
			return false;
		}

		@Override
		public final boolean isAT_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isFULL_STOP_SYMBOL () {
			return false;
		}

		@Override
		public final boolean isMESSAGE_KEYWORD () {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL () {
			return false;
		}

	}

}
