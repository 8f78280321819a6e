package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one final class per fixed-text token. Each instance stores only where the token was found,
 * and every other answer is a constant. Because the classes have no mutable state, a token never
 * changes once it is built.
 */
public final class ZenrorenTable implements ZenrorenUser {

	/**
	 * Token for the VAR_KEYWORD kind spelled "var". The position is fixed at construction. The
	 * kind, text and value never vary between instances.
	 */
	public final static class VAR_KEYWORDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Takes the position as given, with no range checks. Zero or negative numbers are stored
		 * as they are.
		 */
		public VAR_KEYWORDTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		public final int    getLineNumber() { return lineNumber_; }
		public final int    getCharacterNumber() { return characterNumber_; }
		/**
		 * Returns null, not an empty array. Callers that read elements from any token here must
		 * check for null first.
		 */
		public final BaseToken[] getArrayElements() { return null; }
		/**
		 * These numeric and boolean answers are fixed placeholders, not parsed data. A 0 or false
		 * here cannot be told apart from a real zero or false literal, so callers must check the
		 * token kind before trusting them.
		 */
		public final int    getIntValue()    { return 0; }
		public final long   getLongValue()	{ return 0L; }
		/**
		 * A keyword token has no value of its own, so its spelling is returned as the string
		 * value.
		 */
		public final String getStringValue() { return "var"; }
		public final boolean getBooleanValue()	{ return false; }
		/**
		 * The int literal 0 widens to 0.0.
		 */
		public final double getDoubleValue() { return 0; }
	
		/**
		 * Two spaces separate the line and the character number. For example, line 12, character 5
		 * gives "VAR_KEYWORD line 12  5". Anything that parses this text relies on that exact
		 * layout.
		 */
		public final String toString()
		{
			return "VAR_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}
		/**
		 * Each class answers true to exactly one of these kind checks and false to all the rest. A
		 * token's kind is read from which check is true. If a class returned true from two checks,
		 * code testing them in different orders would disagree.
		 */
		public final boolean isNEW_KEYWORD()	{ return false; }
		public final boolean isRIGHT_TRIANGLE()	{ return false; }
		public final boolean isOP_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isROOT_KEYWORD()	{ return false; }
		public final boolean isHEX_VALUE()	{ return false; }
		public final boolean isCPU_AVR5_KEYWORD()	{ return false; }
		public final boolean isLOCAL_KEYWORD()	{ return false; }
		public final boolean isRIGHT_SQUARE()	{ return false; }
		public final boolean isDOT_DATA()	{ return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL()	{ return false; }
		public final boolean isGROUP_KEYWORD()	{ return false; }
		public final boolean isFUNCTION_KEYWORD()	{ return false; }
		public final boolean isLEFT_ROUND()	{ return false; }
		public final boolean isDOLLAR_SYMBOL()	{ return false; }

		public final boolean isLONG_INT()	{ return false; }
		public final boolean isID()	{ return false; }
		public final boolean isELSE_KEYWORD()	{ return false; }
		public final boolean isINTEGER()	{ return false; }

		public final boolean isQUESTION_MARK_SYMBOL()	{ return false; }
		public final boolean isLEFT_CURLY()	{ return false; }
		public final boolean isCPU_6502_KEYWORD()	{ return false; }
		/**
		 * This is the single true answer for this class.
		 */
		public final boolean isVAR_KEYWORD()	{ return true; }
		public final boolean isIMPORT_KEYWORD()	{ return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isORG_KEYWORD()	{ return false; }
		public final boolean isRIGHT_CURLY()	{ return false; }
		public final boolean isLEFT_SQUARE()	{ return false; }
		public final boolean isCOLON_SYMBOL()	{ return false; }
		public final boolean isBOOLEAN()	{ return false; }

		public final boolean isOR_SYMBOL()	{ return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL()	{ return false; }
		public final boolean isIN_KEYWORD()	{ return false; }
		public final boolean isRIGHT_ROUND()	{ return false; }
		public final boolean isDOUBLE_MINUS_SYMBOL()	{ return false; }
		public final boolean isMINUS_SYMBOL()	{ return false; }
		public final boolean isSEMI_COLON_SYMBOL()	{ return false; }
		public final boolean isBREAK_KEYWORD()	{ return false; }
		public final boolean isON_KEYWORD()	{ return false; }

		public final boolean isPLUS_SYMBOL()	{ return false; }
		public final boolean isDOT_SHORT()	{ return false; }
		public final boolean isREPEAT_KEYWORD()	{ return false; }
		public final boolean isCHAR()	{ return false; }

		public final boolean isIF_KEYWORD()	{ return false; }
		public final boolean isOPERATION_SYMBOL()	{ return false; }
		public final boolean isDOT_BYTE()	{ return false; }
		public final boolean isCPU_PIC16_KEYWORD() { return false; }
		public final boolean isSUB_KEYWORD() { return false; }
		public final boolean isAT_KEYWORD() {return false; }
		public final boolean isASSIGNMENT() {return false; }
		public final boolean isEXTERN_KEYWORD() {return false; }
		public final boolean isDESIGN_KEYWORD() {return false; }
		public final boolean isDOUBLE() {return false; }
		public final boolean isFOR_KEYWORD() {return false; }
		public final boolean isWHILE_KEYWORD() {return false; }
		public final boolean isAMPERSAND_SYMBOL() {return false; }
		public final boolean isDEFINE_KEYWORD() {return false; }
		public final boolean isINLINE_KEYWORD() {return false; }
		public final boolean isADJUST_KEYWORD() {return false; }
		public final boolean isTRIPPLE_DOT() {return false; }
		public final boolean isCOMMA_SYMBOL() {return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false; }
		public final boolean isDO_KEYWORD() {return false; }
		public final boolean isSTRUCT_KEYWORD() { return false; }

		/**
		 * isCOLON and isCOLON_SYMBOL are separate checks. Both are false here, so setting one does
		 * not imply the other.
		 */
		public final boolean isCOLON() { return false; }

		public final boolean isHASH_SYMBOL() { return false; }
		public final boolean isREG_POOL_KEYWORD() { return false; }
		public final boolean isBINARY_VALUE() { return false; }

		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isDOT_INT() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }
		public final boolean isBORROW_KEYWORD() { return false; }
	}
	/**
	 * This is a second class for the VAR_KEYWORD kind. It differs from VAR_KEYWORDTokenImpl only
	 * in getStringValue, which returns "let" instead of "var". Anything that keys on isVAR_KEYWORD
	 * or toString treats both spellings alike. Only getStringValue tells them apart.
	 */
	public final static class VAR_KEYWORDTokenImpl_1 implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;

		public VAR_KEYWORDTokenImpl_1(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		public final int    getLineNumber() { return lineNumber_; }
		public final int    getCharacterNumber() { return characterNumber_; }
		public final BaseToken[] getArrayElements() { return null; }
		public final int    getIntValue()    { return 0; }
		public final long   getLongValue()	{ return 0L; }
		/**
		 * This text is the only thing that separates this class from VAR_KEYWORDTokenImpl.
		 * Changing it to "var" would make the two classes indistinguishable.
		 */
		public final String getStringValue() { return "let"; }
		public final boolean getBooleanValue()	{ return false; }
		public final double getDoubleValue() { return 0; }
	
		/**
		 * This output is identical to VAR_KEYWORDTokenImpl's for the same position. It never shows
		 * whether the source said "var" or "let".
		 */
		public final String toString()
		{
			return "VAR_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}
		public final boolean isNEW_KEYWORD()	{ return false; }
		public final boolean isRIGHT_TRIANGLE()	{ return false; }
		public final boolean isOP_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isROOT_KEYWORD()	{ return false; }
		public final boolean isHEX_VALUE()	{ return false; }
		public final boolean isCPU_AVR5_KEYWORD()	{ return false; }
		public final boolean isLOCAL_KEYWORD()	{ return false; }
		public final boolean isRIGHT_SQUARE()	{ return false; }
		public final boolean isDOT_DATA()	{ return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL()	{ return false; }
		public final boolean isGROUP_KEYWORD()	{ return false; }
		public final boolean isFUNCTION_KEYWORD()	{ return false; }
		public final boolean isLEFT_ROUND()	{ return false; }
		public final boolean isDOLLAR_SYMBOL()	{ return false; }

		public final boolean isLONG_INT()	{ return false; }
		public final boolean isID()	{ return false; }
		public final boolean isELSE_KEYWORD()	{ return false; }
		public final boolean isINTEGER()	{ return false; }

		public final boolean isQUESTION_MARK_SYMBOL()	{ return false; }
		public final boolean isLEFT_CURLY()	{ return false; }
		public final boolean isCPU_6502_KEYWORD()	{ return false; }
		/**
		 * This is the single true answer here as well, so a "let" token is taken as a VAR_KEYWORD
		 * everywhere a kind check is used.
		 */
		public final boolean isVAR_KEYWORD()	{ return true; }
		public final boolean isIMPORT_KEYWORD()	{ return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isORG_KEYWORD()	{ return false; }
		public final boolean isRIGHT_CURLY()	{ return false; }
		public final boolean isLEFT_SQUARE()	{ return false; }
		public final boolean isCOLON_SYMBOL()	{ return false; }
		public final boolean isBOOLEAN()	{ return false; }

		public final boolean isOR_SYMBOL()	{ return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL()	{ return false; }
		public final boolean isIN_KEYWORD()	{ return false; }
		public final boolean isRIGHT_ROUND()	{ return false; }
		public final boolean isDOUBLE_MINUS_SYMBOL()	{ return false; }
		public final boolean isMINUS_SYMBOL()	{ return false; }
		public final boolean isSEMI_COLON_SYMBOL()	{ return false; }
		public final boolean isBREAK_KEYWORD()	{ return false; }
		public final boolean isON_KEYWORD()	{ return false; }

		public final boolean isPLUS_SYMBOL()	{ return false; }
		public final boolean isDOT_SHORT()	{ return false; }
		public final boolean isREPEAT_KEYWORD()	{ return false; }
		public final boolean isCHAR()	{ return false; }

		public final boolean isIF_KEYWORD()	{ return false; }
		public final boolean isOPERATION_SYMBOL()	{ return false; }
		public final boolean isDOT_BYTE()	{ return false; }
		public final boolean isCPU_PIC16_KEYWORD() { return false; }
		public final boolean isSUB_KEYWORD() { return false; }
		public final boolean isAT_KEYWORD() {return false; }
		public final boolean isASSIGNMENT() {return false; }
		public final boolean isEXTERN_KEYWORD() {return false; }
		public final boolean isDESIGN_KEYWORD() {return false; }
		public final boolean isDOUBLE() {return false; }
		public final boolean isFOR_KEYWORD() {return false; }
		public final boolean isWHILE_KEYWORD() {return false; }
		public final boolean isAMPERSAND_SYMBOL() {return false; }
		public final boolean isDEFINE_KEYWORD() {return false; }
		public final boolean isINLINE_KEYWORD() {return false; }
		public final boolean isADJUST_KEYWORD() {return false; }
		public final boolean isTRIPPLE_DOT() {return false; }
		public final boolean isCOMMA_SYMBOL() {return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false; }
		public final boolean isDO_KEYWORD() {return false; }
		public final boolean isSTRUCT_KEYWORD() { return false; }

		public final boolean isCOLON() { return false; }

		public final boolean isHASH_SYMBOL() { return false; }
		public final boolean isREG_POOL_KEYWORD() { return false; }
		public final boolean isBINARY_VALUE() { return false; }

		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isDOT_INT() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }
		public final boolean isBORROW_KEYWORD() { return false; }
	}
	/**
	 * Token for NEW_KEYWORD. It has the same layout as the VAR_KEYWORD classes, with only the
	 * string value, the toString label and the single true kind check changed. A new fixed-text
	 * kind added here has to follow the same pattern, with one true check and false for every
	 * other.
	 */
	public final static class NEW_KEYWORDTokenImpl implements ZenrorenToken
	{
		private final int lineNumber_;
		private final int characterNumber_;

		public NEW_KEYWORDTokenImpl(int lineNumber, int characterNumber)
		{
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		public final int    getLineNumber() { return lineNumber_; }
		public final int    getCharacterNumber() { return characterNumber_; }
		/**
		 * Returns null here as in the other token classes, so a null check is needed for every
		 * fixed-text token.
		 */
		public final BaseToken[] getArrayElements() { return null; }
		public final int    getIntValue()    { return 0; }
		public final long   getLongValue()	{ return 0L; }
		/**
		 * The returned spelling is "new". It is also the token's string value, since the keyword
		 * has no other payload.
		 */
		public final String getStringValue() { return "new"; }
		public final boolean getBooleanValue()	{ return false; }
		public final double getDoubleValue() { return 0; }
	
		public final String toString()
		{
			// For example, line 3, character 1 gives "NEW_KEYWORD line 3  1".
			return "NEW_KEYWORD line "+lineNumber_+"  "+characterNumber_;
		}
		/**
		 * This is the only kind check that returns true for this class. The VAR_KEYWORD check
		 * stays false, so the two kinds never overlap.
		 */
		public final boolean isNEW_KEYWORD()	{ return true; }
		public final boolean isRIGHT_TRIANGLE()	{ return false; }
		public final boolean isOP_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isROOT_KEYWORD()	{ return false; }
		public final boolean isHEX_VALUE()	{ return false; }
		public final boolean isCPU_AVR5_KEYWORD()	{ return false; }
		public final boolean isLOCAL_KEYWORD()	{ return false; }
		public final boolean isRIGHT_SQUARE()	{ return false; }
		public final boolean isDOT_DATA()	{ return false; }
		public final boolean isEXCLAMATION_MARK_SYMBOL()	{ return false; }
		public final boolean isGROUP_KEYWORD()	{ return false; }
		public final boolean isFUNCTION_KEYWORD()	{ return false; }
		public final boolean isLEFT_ROUND()	{ return false; }
		public final boolean isDOLLAR_SYMBOL()	{ return false; }

		public final boolean isLONG_INT()	{ return false; }
		public final boolean isID()	{ return false; }
		public final boolean isELSE_KEYWORD()	{ return false; }
		public final boolean isINTEGER()	{ return false; }

		public final boolean isQUESTION_MARK_SYMBOL()	{ return false; }
		public final boolean isLEFT_CURLY()	{ return false; }
		public final boolean isCPU_6502_KEYWORD()	{ return false; }
		public final boolean isVAR_KEYWORD()	{ return false; }
		public final boolean isIMPORT_KEYWORD()	{ return false; }
		public final boolean isMESSY_ASSIGN_SYMBOL()	{ return false; }
		public final boolean isORG_KEYWORD()	{ return false; }
		public final boolean isRIGHT_CURLY()	{ return false; }
		public final boolean isLEFT_SQUARE()	{ return false; }
		public final boolean isCOLON_SYMBOL()	{ return false; }
		public final boolean isBOOLEAN()	{ return false; }

		public final boolean isOR_SYMBOL()	{ return false; }
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()	{ return false; }
		public final boolean isDOUBLE_PLUS_SYMBOL()	{ return false; }
		public final boolean isIN_KEYWORD()	{ return false; }
		public final boolean isRIGHT_ROUND()	{ return false; }
		public final boolean isDOUBLE_MINUS_SYMBOL()	{ return false; }
		public final boolean isMINUS_SYMBOL()	{ return false; }
		public final boolean isSEMI_COLON_SYMBOL()	{ return false; }
		public final boolean isBREAK_KEYWORD()	{ return false; }
		public final boolean isON_KEYWORD()	{ return false; }

		public final boolean isPLUS_SYMBOL()	{ return false; }
		public final boolean isDOT_SHORT()	{ return false; }
		public final boolean isREPEAT_KEYWORD()	{ return false; }
		public final boolean isCHAR()	{ return false; }

		public final boolean isIF_KEYWORD()	{ return false; }
		public final boolean isOPERATION_SYMBOL()	{ return false; }
		public final boolean isDOT_BYTE()	{ return false; }
		public final boolean isCPU_PIC16_KEYWORD() { return false; }
		public final boolean isSUB_KEYWORD() { return false; }
		public final boolean isAT_KEYWORD() {return false; }
		public final boolean isASSIGNMENT() {return false; }
		public final boolean isEXTERN_KEYWORD() {return false; }
		public final boolean isDESIGN_KEYWORD() {return false; }
		public final boolean isDOUBLE() {return false; }
		public final boolean isFOR_KEYWORD() {return false; }
		public final boolean isWHILE_KEYWORD() {return false; }
		public final boolean isAMPERSAND_SYMBOL() {return false; }
		public final boolean isDEFINE_KEYWORD() {return false; }
		public final boolean isINLINE_KEYWORD() {return false; }
		public final boolean isADJUST_KEYWORD() {return false; }
		public final boolean isTRIPPLE_DOT() {return false; }
		public final boolean isCOMMA_SYMBOL() {return false; }
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {return false; }
		public final boolean isDO_KEYWORD() {return false; }
		public final boolean isSTRUCT_KEYWORD() { return false; }

		public final boolean isCOLON() { return false; }

		public final boolean isHASH_SYMBOL() { return false; }
		public final boolean isREG_POOL_KEYWORD() { return false; }
		public final boolean isBINARY_VALUE() { return false; }

		public final boolean isUNTIL_KEYWORD() { return false; }
		public final boolean isSTRING() { return false; }
		public final boolean isSTAR_SYMBOL() { return false; }
		public final boolean isLEFT_TRIANGLE() { return false; }
		public final boolean isAT_SYMBOL() { return false; }
		public final boolean isFULL_STOP_SYMBOL() { return false; }
		public final boolean isDOT_INT() { return false; }
		public final boolean isSLASH_SYMBOL() { return false; }
		public final boolean isBORROW_KEYWORD() { return false; }
	}
}
