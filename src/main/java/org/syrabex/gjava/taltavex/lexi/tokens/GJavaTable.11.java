package org.syrabex.gjava.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final token class per token kind. Each class hard-codes its kind through its is-tests
 * and its fixed value getters, so the kind never depends on state.
 */
public final class GJavaTable implements GJavaUser {

	/**
	 * Token for the "message" keyword. Of all the is-tests it answers true only to
	 * isMESSAGE_KEYWORD, so unlike the timer token it is never taken as an identifier.
	 */
	public final static class MESSAGE_KEYWORDTokenImpl implements GJavaToken {

	    private final int lineNumber_;
	    private final int characterNumber_;

		/**
		 * Only the source position is stored. Both values are kept as given, with no range check,
		 * and never change afterwards.
		 */
		public MESSAGE_KEYWORDTokenImpl(int line_number, int character_number) {
	        this.lineNumber_ = line_number; this.characterNumber_ = character_number;
	    }

		public final int getLineNumber() {return this.lineNumber_;}
	    public final int getCharacterNumber() {return this.characterNumber_;}
	    /**
	     * Returns null rather than an empty array, so a caller that walks array elements must
	     * null-check before reading the length.
	     */
	    public final BaseToken[] getArrayElements() {return null;}

	    /**
	     * A keyword carries no numeric or boolean payload. Every typed getter returns its type's
	     * zero value, so a zero here cannot tell a keyword from a literal zero; check the kind
	     * with the is-tests first.
	     */
	    public final int getIntValue() {return 0;}
	    public final long getLongValue() {return 0L;}
	    /**
	     * The keyword text is fixed, not taken from the input, so every message token yields the
	     * same string whatever its position.
	     */
	    public final String getStringValue() {return "message";}
	    public final boolean getBooleanValue() {return false;}
	    public final double getDoubleValue() {return 0.0D;}

	    /**
	     * Two spaces separate the line from the character number. Anything that parses this text
	     * depends on that exact layout.
	     */
	    public final String toString() {return "MESSAGE_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;}

		public final boolean isNEW_KEYWORD() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		/**
		 * False here keeps "message" out of any place that asks only whether a token is an
		 * identifier.
		 */
		public final boolean isID() {return false;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isASSIGNMENT() {return false;}
		public final boolean isTIMER_KEYWORD() {return false;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isCOMMA_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return true;}
		public final boolean isSLASH_SYMBOL() {return false;}

	}

	/**
	 * Token for the "timer" keyword. Unlike the message token it answers true to two tests,
	 * isTIMER_KEYWORD and isID, so it can be matched either as that keyword or as a plain
	 * identifier.
	 */
	public final static class TIMER_KEYWORDTokenImpl implements GJavaToken {

	    private final int lineNumber_;
	    private final int characterNumber_;

		public TIMER_KEYWORDTokenImpl(int line_number, int character_number) {
	        this.lineNumber_ = line_number; this.characterNumber_ = character_number;
	    }

		public final int getLineNumber() {return this.lineNumber_;}
	    public final int getCharacterNumber() {return this.characterNumber_;}
	    /**
	     * As with the message token, this is null, not an empty array.
	     */
	    public final BaseToken[] getArrayElements() {return null;}

	    public final int getIntValue() {return 0;}
	    public final long getLongValue() {return 0L;}
	    /**
	     * Fixed keyword text. It is also what a caller reads when it treats this token as an
	     * identifier through isID, since the token stores no other name.
	     */
	    public final String getStringValue() {return "timer";}
	    public final boolean getBooleanValue() {return false;}
	    public final double getDoubleValue() {return 0.0D;}

	    public final String toString() {return "TIMER_KEYWORD line " + this.lineNumber_ + "  " + this.characterNumber_;}

		public final boolean isNEW_KEYWORD() {return false;}
		public final boolean isRIGHT_TRIANGLE() {return false;}
		public final boolean isOP_ASSIGN_SYMBOL() {return false;}
		public final boolean isWEAK_KEYWORD() {return false;}
		public final boolean isCLONED_KEYWORD() {return false;}
		public final boolean isRIGHT_SQUARE() {return false;}
		public final boolean isEXCLAMATION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_ROUND() {return false;}
		public final boolean isDOLLAR_SYMBOL() {return false;}
		public final boolean isUNKNOWN_KEYWORD() {return false;}
		public final boolean isLONG_INT() {return false;}
		/**
		 * True together with isTIMER_KEYWORD. A check on isID alone therefore accepts "timer" as a
		 * name, so a keyword check meant to take priority must come before it. Setting this to
		 * false would stop "timer" from being used wherever an identifier is expected.
		 */
		public final boolean isID() {return true;}
		public final boolean isELSE_KEYWORD() {return false;}
		public final boolean isINTEGER() {return false;}
		public final boolean isFLAG_KEYWORD() {return false;}
		public final boolean isFAIL_KEYWORD() {return false;}
		public final boolean isFOUND_KEYWORD() {return false;}
		public final boolean isLIST_KEYWORD() {return false;}
		public final boolean isQUESTION_MARK_SYMBOL() {return false;}
		public final boolean isLEFT_CURLY() {return false;}
		public final boolean isVAR_KEYWORD() {return false;}
		public final boolean isIMPORT_KEYWORD() {return false;}
		public final boolean isMESSY_ASSIGN_SYMBOL() {return false;}
		public final boolean isRIGHT_CURLY() {return false;}
		public final boolean isSLOPPY_KEYWORD() {return false;}
		public final boolean isLEFT_SQUARE() {return false;}
		public final boolean isSTRONG_KEYWORD() {return false;}
		public final boolean isBOOLEAN() {return false;}
		public final boolean isOR_SYMBOL() {return false;}
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isKEY_KEYWORD() {return false;}
		public final boolean isACTION_KEYWORD() {return false;}
		public final boolean isGOTO_KEYWORD() {return false;}
		public final boolean isDOUBLE_PLUS_SYMBOL() {return false;}
		public final boolean isTHEN_KEYWORD() {return false;}
		public final boolean isCLIENT_KEYWORD() {return false;}
		public final boolean isSERVER_KEYWORD() {return false;}
		public final boolean isRIGHT_ROUND() {return false;}
		public final boolean isNET_KEYWORD() {return false;}
		public final boolean isLOUDNESS_KEYWORD() {return false;}
		public final boolean isMINUS_SYMBOL() {return false;}
		public final boolean isSEMI_COLON_SYMBOL() {return false;}
		public final boolean isAPP_KEYWORD() {return false;}
		public final boolean isBREAK_KEYWORD() {return false;}
		public final boolean isERROR_VARIABLE() {return false;}
		public final boolean isON_KEYWORD() {return false;}
		public final boolean isTRACK_KEYWORD() {return false;}
		public final boolean isPLUS_SYMBOL() {return false;}
		public final boolean isDELETE_KEYWORD() {return false;}
		public final boolean isCONSTRUCTOR_KEYWORD() {return false;}
		public final boolean isREPEAT_KEYWORD() {return false;}
		public final boolean isCHAR() {return false;}
		public final boolean isLOST_KEYWORD() {return false;}
		public final boolean isIF_KEYWORD() {return false;}
		public final boolean isOPERATION_SYMBOL() {return false;}
		public final boolean isHALT_KEYWORD() {return false;}
		public final boolean isYIELD_KEYWORD() {return false;}
		public final boolean isBROADCAST_KEYWORD() {return false;}
		public final boolean isASSIGNMENT() {return false;}
		/**
		 * The only keyword test that is true for this class. Every other keyword and symbol test
		 * stays false, so the token matches no other keyword.
		 */
		public final boolean isTIMER_KEYWORD() {return true;}
		public final boolean isBLOCK_KEYWORD() {return false;}
		public final boolean isDOUBLE() {return false;}
		public final boolean isWHILE_KEYWORD() {return false;}
		public final boolean isPUBLIC_KEYWORD() {return false;}
		public final boolean isAMPERSAND_SYMBOL() {return false;}
		public final boolean isTRIPPLE_DOT() {return false;}
		public final boolean isCOMMA_SYMBOL() {return false;}
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false;}
		public final boolean isDO_KEYWORD() {return false;}
		public final boolean isCOLON() {return false;}
		public final boolean isBACKDROP_KEYWORD() {return false;}
		public final boolean isSTART_KEYWORD() {return false;}
		public final boolean isPAUSE_KEYWORD() {return false;}
		public final boolean isLET_KEYWORD() {return false;}
		public final boolean isFOREVER_KEYWORD() {return false;}
		public final boolean isEXSPACE_KEYWORD() {return false;}
		public final boolean isUNTIL_KEYWORD() {return false;}
		public final boolean isCLICKED_KEYWORD() {return false;}
		public final boolean isSTRING() {return false;}
		public final boolean isSTAR_SYMBOL() {return false;}
		public final boolean isLEFT_TRIANGLE() {return false;}
		public final boolean isAT_SYMBOL() {return false;}
		public final boolean isFULL_STOP_SYMBOL() {return false;}
		public final boolean isMESSAGE_KEYWORD() {return false;}
		public final boolean isSLASH_SYMBOL() {return false;}

	}

}
