package org.syrabex.zenroren.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * This is a list of all the token implementations that this language will need.
 * The lexer will use these classes to instantiate tokens.
 */
public final class ZenrorenTable implements ZenrorenUser {

	/**
	 * Token for a floating point literal. All state is final and set once by the constructor, so
	 * an instance can be shared freely after the lexer creates it. Exactly one of the is...
	 * queries, isDOUBLE, answers true.
	 */
	public static final class DOUBLETokenImpl_1 implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		private final double value_;

		/**
		 * The argument order is value, then line, then character. The two position ints are easy
		 * to swap by mistake, and nothing here checks their range.
		 */
		public DOUBLETokenImpl_1(double value, int lineNumber, int characterNumber) {
			this.value_ = value;
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() {
			return lineNumber_;
		}

		@Override
		public final int getCharacterNumber() {
			return characterNumber_;
		}

		/**
		 * Never returns an empty array, always null, because a single literal has no elements.
		 * Callers walking array elements must check for null before iterating.
		 */
		@Override
		public final BaseToken[] getArrayElements() {
			return null;
		}

		/**
		 * The int and long views of a DOUBLE token always return 0, whatever the value. They do
		 * not truncate, so 2.9 gives 0, not 2. Callers that need the number must use
		 * getDoubleValue.
		 */
		@Override
		public final int getIntValue() {
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0;
		}

		/**
		 * String.valueOf(double) gives Java's own formatting, not the source spelling. 100 becomes
		 * "100.0", 10000000 becomes "1.0E7", and an input written as 1.50 comes back as "1.5".
		 */
		@Override
		public final String getStringValue() {
			return String.valueOf(value_);
		}

		/**
		 * The test is strictly greater than zero. 0.0, -0.0, negatives and NaN all read as false;
		 * only positive values, including tiny ones like 1e-300, read as true.
		 */
		@Override
		public final boolean getBooleanValue() {
			return value_ > 0.0;
		}

		@Override
		public final double getDoubleValue() {
			return value_;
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
		public final boolean isROOT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isHEX_VALUE() {
			return false;
		}

		@Override
		public final boolean isCPU_AVR5_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOCAL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isDOT_DATA() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isGROUP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFUNCTION_KEYWORD() {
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
		public final boolean isQUESTION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY() {
			return false;
		}

		@Override
		public final boolean isCPU_6502_KEYWORD() {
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
		public final boolean isORG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isCOLON_SYMBOL() {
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
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isIN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() {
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
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_SHORT() {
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
		public final boolean isIF_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_BYTE() {
			return false;
		}

		@Override
		public final boolean isCPU_PIC16_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSUB_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isEXTERN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDESIGN_KEYWORD() {
			return false;
		}

		/**
		 * The only kind query in this class that answers true. When a new is... method is added to
		 * ZenrorenToken, every token class here must return false for it except the one class that
		 * owns that kind.
		 */
		@Override
		public final boolean isDOUBLE() {
			return true;
		}

		@Override
		public final boolean isFOR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDEFINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINLINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isADJUST_KEYWORD() {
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
		public final boolean isSTRUCT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isHASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isREG_POOL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBINARY_VALUE() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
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
		public final boolean isDOT_INT() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBORROW_KEYWORD() {
			return false;
		}

		/**
		 * The text holds only the kind and position, not the value. A token at line 3, character 7
		 * prints as "DOUBLE line 3  7", with two spaces before the character number.
		 */
		@Override
		public final String toString() {
			return "DOUBLE line "+lineNumber_+"  " + characterNumber_;
		}
	}

	/**
	 * Token for an integer literal held as a long. Unlike the other two token kinds here, it
	 * answers true to two kind queries and gives a real value through every numeric getter.
	 */
	public static final class LONG_INTTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		private final long value_;

		public LONG_INTTokenImpl(long value, int lineNumber, int characterNumber) {
			this.value_ = value;
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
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
			return null;
		}

		/**
		 * The narrowing to int is left to AustenUtil.longToInt rather than a plain cast, so any
		 * range handling lives there and not in this token.
		 */
		@Override
		public final int getIntValue() {
			return AustenUtil.longToInt(value_);
		}

		@Override
		public final long getLongValue() {
			return value_;
		}

		@Override
		public final String getStringValue() {
			return String.valueOf(value_);
		}

		/**
		 * Same rule as the DOUBLE token: only values strictly above zero are true, so 0 and every
		 * negative long read as false.
		 */
		@Override
		public final boolean getBooleanValue() {
			return value_ > 0;
		}

		/**
		 * Widening the long to double is exact only up to 2^53 in magnitude. Above that it rounds,
		 * e.g. 9007199254740993 becomes 9007199254740992.0.
		 */
		@Override
		public final double getDoubleValue() {
			return value_;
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
		public final boolean isROOT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isHEX_VALUE() {
			return false;
		}

		@Override
		public final boolean isCPU_AVR5_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOCAL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isDOT_DATA() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isGROUP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFUNCTION_KEYWORD() {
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
		public final boolean isLONG_INT() {
			return true;
		}

		@Override
		public final boolean isID() {
			return false;
		}

		@Override
		public final boolean isELSE_KEYWORD() {
			return false;
		}

		/**
		 * Both isLONG_INT and isINTEGER answer true here, so a caller that accepts INTEGER tokens
		 * also accepts this one. Adding a separate int token class must not reorder checks that
		 * rely on isINTEGER to catch long literals.
		 */
		@Override
		public final boolean isINTEGER() {
			return true;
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
		public final boolean isCPU_6502_KEYWORD() {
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
		public final boolean isORG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isCOLON_SYMBOL() {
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
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isIN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() {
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
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_SHORT() {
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
		public final boolean isIF_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_BYTE() {
			return false;
		}

		@Override
		public final boolean isCPU_PIC16_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSUB_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isEXTERN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDESIGN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isFOR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDEFINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINLINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isADJUST_KEYWORD() {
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
		public final boolean isSTRUCT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isHASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isREG_POOL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBINARY_VALUE() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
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
		public final boolean isDOT_INT() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBORROW_KEYWORD() {
			return false;
		}

		/**
		 * Prints the position only, as "LONG_INT line 12  4" for line 12, character 4, with two
		 * spaces; the numeric value is not included.
		 */
		@Override
		public final String toString() {
			return "LONG_INT line "+lineNumber_+"  " + characterNumber_;
		}
	}

	/**
	 * Token for a hex literal kept as raw text. Only isHEX_VALUE answers true; the value is never
	 * parsed inside this class.
	 */
	public static final class HEX_VALUETokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;
		private final String value_;

		/**
		 * Takes the value first, then line and character, matching the other token constructors so
		 * the lexer can build each kind the same way.
		 */
		public HEX_VALUETokenImpl(String value, int lineNumber, int characterNumber) {
			this.value_ = value;
			this.lineNumber_ = lineNumber;
			this.characterNumber_ = characterNumber;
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
			return null;
		}

		/**
		 * A HEX_VALUE token carries its text only. The int, long, double and boolean views all
		 * return 0 or false regardless of that text, so any numeric meaning has to be derived from
		 * getStringValue.
		 */
		@Override
		public final int getIntValue() {
			return 0;
		}

		@Override
		public final long getLongValue() {
			return 0;
		}

		/**
		 * Returns the stored string exactly as passed to the constructor, with no trimming or
		 * conversion. A null passed in comes back as null.
		 */
		@Override
		public final String getStringValue() {
			return value_;
		}

		@Override
		public final boolean getBooleanValue() {
			return false;
		}

		@Override
		public final double getDoubleValue() {
			return 0.0;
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
		public final boolean isROOT_KEYWORD() {
			return false;
		}

		/**
		 * The single true kind query for this class; all others, including isINTEGER and
		 * isLONG_INT, stay false, so hex tokens are not taken as integers.
		 */
		@Override
		public final boolean isHEX_VALUE() {
			return true;
		}

		@Override
		public final boolean isCPU_AVR5_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isLOCAL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isDOT_DATA() {
			return false;
		}

		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isGROUP_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isFUNCTION_KEYWORD() {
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
		public final boolean isQUESTION_MARK_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isLEFT_CURLY() {
			return false;
		}

		@Override
		public final boolean isCPU_6502_KEYWORD() {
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
		public final boolean isORG_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_CURLY() {
			return false;
		}

		@Override
		public final boolean isLEFT_SQUARE() {
			return false;
		}

		@Override
		public final boolean isCOLON_SYMBOL() {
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
		public final boolean isDOUBLE_PLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isIN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isRIGHT_ROUND() {
			return false;
		}

		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() {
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
		public final boolean isBREAK_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isON_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isPLUS_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_SHORT() {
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
		public final boolean isIF_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isOPERATION_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDOT_BYTE() {
			return false;
		}

		@Override
		public final boolean isCPU_PIC16_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isSUB_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isASSIGNMENT() {
			return false;
		}

		@Override
		public final boolean isEXTERN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDESIGN_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isDOUBLE() {
			return false;
		}

		@Override
		public final boolean isFOR_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isWHILE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isAMPERSAND_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isDEFINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isINLINE_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isADJUST_KEYWORD() {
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
		public final boolean isSTRUCT_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isCOLON() {
			return false;
		}

		@Override
		public final boolean isHASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isREG_POOL_KEYWORD() {
			return false;
		}

		@Override
		public final boolean isBINARY_VALUE() {
			return false;
		}

		@Override
		public final boolean isUNTIL_KEYWORD() {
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
		public final boolean isDOT_INT() {
			return false;
		}

		@Override
		public final boolean isSLASH_SYMBOL() {
			return false;
		}

		@Override
		public final boolean isBORROW_KEYWORD() {
			return false;
		}

		/**
		 * Prints the position only, e.g. "HEX_VALUE line 5  0", and leaves out the stored text.
		 */
		@Override
		public final String toString() {
			return "HEX_VALUE line "+lineNumber_+"  " + characterNumber_;
		}
	}


}
