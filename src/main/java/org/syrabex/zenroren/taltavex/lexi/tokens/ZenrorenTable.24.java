package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Holds one token class for each token kind. Each class fixes its own text and its answers to
 * every predicate, and keeps only the position it was created with. Every token kind the
 * ZenrorenToken interface declares needs a predicate in every class here. It answers false
 * everywhere except in that kind's own class.
 */
public final class ZenrorenTable implements ZenrorenUser {


	/**
	 * Token for "=". Its only state is the line and character position, and both are final. equals
	 * and hashCode are not overridden, so two tokens at the same position are still different
	 * objects and compare unequal.
	 */
	public final static class ASSIGNMENTTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;

		/**
		 * Positions are stored as given, with no range check. Whatever numbering the caller uses,
		 * starting at zero or at one, passes through unchanged to getLineNumber,
		 * getCharacterNumber and toString.
		 */
		public ASSIGNMENTTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() { return lineNumber_; } // Override
		@Override
		public final int getCharacterNumber() { return characterNumber_; } // Override

		/**
		 * Returns null, not an empty array. A caller that iterates the result must test for null
		 * first, because this token carries no elements.
		 */
		@Override
		public final BaseToken[] getArrayElements() { return null; } // Override
		/**
		 * The numeric and boolean getters mean nothing for this token and return zero or false.
		 * Only getStringValue carries the token's text.
		 */
		@Override
		public final int getIntValue() { return 0; } // Override
		@Override
		public final long getLongValue() { return (long) 0; } // Override
		@Override
		public final String getStringValue() { return "="; } // Override
		@Override
		public final boolean getBooleanValue() { return false; } // Override
		@Override
		public final double getDoubleValue() { return (double) 0; } // Override
		/**
		 * For example, a token at line 3, character 7 prints as "ASSIGNMENT line 3  7". There are
		 * two spaces before the character number, and anything that reads this output depends on
		 * that layout.
		 */
		@Override
		public final String toString() { return "ASSIGNMENT line " + lineNumber_ + "  " + characterNumber_; } // Override

		/**
		 * The predicates below all answer false except isASSIGNMENT. A new predicate added to the
		 * interface has to be added here too, or this class no longer compiles.
		 */
		@Override
		public final boolean isNEW_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_TRIANGLE() { return false; } // Override
		/**
		 * Stays false even though this token is an assignment. A plain "=" never matches the
		 * op-assign or messy-assign checks, so those three stay distinct kinds.
		 */
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isROOT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isHEX_VALUE() { return false; } // Override
		@Override
		public final boolean isCPU_AVR5_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLOCAL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_SQUARE() { return false; } // Override
		@Override
		public final boolean isDOT_DATA() { return false; } // Override
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isGROUP_KEYWORD() { return false; } // Override
		@Override
		public final boolean isFUNCTION_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLEFT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOLLAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLONG_INT() { return false; } // Override
		@Override
		public final boolean isID() { return false; } // Override
		@Override
		public final boolean isELSE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINTEGER() { return false; } // Override
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_CURLY() { return false; } // Override
		@Override
		public final boolean isCPU_6502_KEYWORD() { return false; } // Override
		@Override
		public final boolean isVAR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isIMPORT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isORG_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_CURLY() { return false; } // Override
		@Override
		public final boolean isLEFT_SQUARE() { return false; } // Override
		@Override
		public final boolean isCOLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBOOLEAN() { return false; } // Override
		@Override
		public final boolean isOR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isIN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isMINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isSEMI_COLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBREAK_KEYWORD() { return false; } // Override
		@Override
		public final boolean isON_KEYWORD() { return false; } // Override
		@Override
		public final boolean isPLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_SHORT() { return false; } // Override
		@Override
		public final boolean isREPEAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCHAR() { return false; } // Override
		@Override
		public final boolean isIF_KEYWORD() { return false; } // Override
		@Override
		public final boolean isOPERATION_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_BYTE() { return false; } // Override
		@Override
		public final boolean isCPU_PIC16_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSUB_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAT_KEYWORD() { return false; } // Override
		/**
		 * The only predicate that answers true for this class.
		 */
		@Override
		public final boolean isASSIGNMENT() { return true; } // Override
		@Override
		public final boolean isEXTERN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDESIGN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDOUBLE() { return false; } // Override
		@Override
		public final boolean isFOR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isWHILE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAMPERSAND_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDEFINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINLINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isADJUST_KEYWORD() { return false; } // Override
		@Override
		public final boolean isTRIPPLE_DOT() { return false; } // Override
		@Override
		public final boolean isCOMMA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDO_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRUCT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCOLON() { return false; } // Override
		@Override
		public final boolean isHASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isREG_POOL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isBINARY_VALUE() { return false; } // Override
		@Override
		public final boolean isUNTIL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRING() { return false; } // Override
		@Override
		public final boolean isSTAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isAT_SYMBOL() { return false; } // Override
		@Override
		public final boolean isFULL_STOP_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_INT() { return false; } // Override
		@Override
		public final boolean isSLASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBORROW_KEYWORD() { return false; } // Override
    }

	/**
	 * Token for "?". It has the same layout and position rules as the assignment token above, and
	 * only one of its predicates answers true.
	 */
	public final static class QUESTION_MARK_SYMBOLTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;

		public QUESTION_MARK_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() { return lineNumber_; } // Override
		@Override
		public final int getCharacterNumber() { return characterNumber_; } // Override

		/**
		 * Null rather than an empty array, as with the other tokens in this table.
		 */
		@Override
		public final BaseToken[] getArrayElements() { return null; } // Override
		@Override
		public final int getIntValue() { return 0; } // Override
		@Override
		public final long getLongValue() { return (long) 0; } // Override
		/**
		 * The text of the token, "?". The other value getters return zero or false.
		 */
		@Override
		public final String getStringValue() { return "?"; } // Override
		@Override
		public final boolean getBooleanValue() { return false; } // Override
		@Override
		public final double getDoubleValue() { return (double) 0; } // Override
		/**
		 * For example, line 12, character 4 prints as "QUESTION_MARK_SYMBOL line 12  4", with two
		 * spaces before the character number.
		 */
		@Override
		public final String toString() { return "QUESTION_MARK_SYMBOL line " + lineNumber_ + "  " + characterNumber_; } // Override

		@Override
		public final boolean isNEW_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isROOT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isHEX_VALUE() { return false; } // Override
		@Override
		public final boolean isCPU_AVR5_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLOCAL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_SQUARE() { return false; } // Override
		@Override
		public final boolean isDOT_DATA() { return false; } // Override
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isGROUP_KEYWORD() { return false; } // Override
		@Override
		public final boolean isFUNCTION_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLEFT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOLLAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLONG_INT() { return false; } // Override
		@Override
		public final boolean isID() { return false; } // Override
		@Override
		public final boolean isELSE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINTEGER() { return false; } // Override
		/**
		 * The only predicate that answers true for this class.
		 */
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() { return true; } // Override
		@Override
		public final boolean isLEFT_CURLY() { return false; } // Override
		@Override
		public final boolean isCPU_6502_KEYWORD() { return false; } // Override
		@Override
		public final boolean isVAR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isIMPORT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isORG_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_CURLY() { return false; } // Override
		@Override
		public final boolean isLEFT_SQUARE() { return false; } // Override
		@Override
		public final boolean isCOLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBOOLEAN() { return false; } // Override
		@Override
		public final boolean isOR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isIN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isMINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isSEMI_COLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBREAK_KEYWORD() { return false; } // Override
		@Override
		public final boolean isON_KEYWORD() { return false; } // Override
		@Override
		public final boolean isPLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_SHORT() { return false; } // Override
		@Override
		public final boolean isREPEAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCHAR() { return false; } // Override
		@Override
		public final boolean isIF_KEYWORD() { return false; } // Override
		/**
		 * Unlike plus, "?" is not counted as an operation symbol. It can be reached only through
		 * isQUESTION_MARK_SYMBOL.
		 */
		@Override
		public final boolean isOPERATION_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_BYTE() { return false; } // Override
		@Override
		public final boolean isCPU_PIC16_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSUB_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isASSIGNMENT() { return false; } // Override
		@Override
		public final boolean isEXTERN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDESIGN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDOUBLE() { return false; } // Override
		@Override
		public final boolean isFOR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isWHILE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAMPERSAND_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDEFINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINLINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isADJUST_KEYWORD() { return false; } // Override
		@Override
		public final boolean isTRIPPLE_DOT() { return false; } // Override
		@Override
		public final boolean isCOMMA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDO_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRUCT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCOLON() { return false; } // Override
		@Override
		public final boolean isHASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isREG_POOL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isBINARY_VALUE() { return false; } // Override
		@Override
		public final boolean isUNTIL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRING() { return false; } // Override
		@Override
		public final boolean isSTAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isAT_SYMBOL() { return false; } // Override
		@Override
		public final boolean isFULL_STOP_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_INT() { return false; } // Override
		@Override
		public final boolean isSLASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBORROW_KEYWORD() { return false; } // Override
    }

	/**
	 * Token for "+". Unlike the other two tokens here, it answers true to two predicates:
	 * isPLUS_SYMBOL and isOPERATION_SYMBOL.
	 */
	public final static class PLUS_SYMBOLTokenImpl implements ZenrorenToken {
		private final int lineNumber_;
		private final int characterNumber_;

		public PLUS_SYMBOLTokenImpl(final int lineNumber, final int characterNumber) {
			lineNumber_ = lineNumber;
			characterNumber_ = characterNumber;
		}

		@Override
		public final int getLineNumber() { return lineNumber_; } // Override
		@Override
		public final int getCharacterNumber() { return characterNumber_; } // Override

		/**
		 * Null rather than an empty array; callers must test for it before iterating.
		 */
		@Override
		public final BaseToken[] getArrayElements() { return null; } // Override
		@Override
		public final int getIntValue() { return 0; } // Override
		@Override
		public final long getLongValue() { return (long) 0; } // Override
		/**
		 * The text of the token, "+". The numeric getters return zero no matter where the token
		 * stands.
		 */
		@Override
		public final String getStringValue() { return "+"; } // Override
		@Override
		public final boolean getBooleanValue() { return false; } // Override
		@Override
		public final double getDoubleValue() { return (double) 0; } // Override
		/**
		 * For example, line 1, character 0 prints as "PLUS_SYMBOL line 1  0", with two spaces
		 * before the character number.
		 */
		@Override
		public final String toString() { return "PLUS_SYMBOL line " + lineNumber_ + "  " + characterNumber_; } // Override

		@Override
		public final boolean isNEW_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isOP_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isROOT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isHEX_VALUE() { return false; } // Override
		@Override
		public final boolean isCPU_AVR5_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLOCAL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_SQUARE() { return false; } // Override
		@Override
		public final boolean isDOT_DATA() { return false; } // Override
		@Override
		public final boolean isEXCLAMATION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isGROUP_KEYWORD() { return false; } // Override
		@Override
		public final boolean isFUNCTION_KEYWORD() { return false; } // Override
		@Override
		public final boolean isLEFT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOLLAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLONG_INT() { return false; } // Override
		@Override
		public final boolean isID() { return false; } // Override
		@Override
		public final boolean isELSE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINTEGER() { return false; } // Override
		@Override
		public final boolean isQUESTION_MARK_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_CURLY() { return false; } // Override
		@Override
		public final boolean isCPU_6502_KEYWORD() { return false; } // Override
		@Override
		public final boolean isVAR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isIMPORT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isMESSY_ASSIGN_SYMBOL() { return false; } // Override
		@Override
		public final boolean isORG_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_CURLY() { return false; } // Override
		@Override
		public final boolean isLEFT_SQUARE() { return false; } // Override
		@Override
		public final boolean isCOLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBOOLEAN() { return false; } // Override
		@Override
		public final boolean isOR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOUBLE_PLUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isIN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isRIGHT_ROUND() { return false; } // Override
		@Override
		public final boolean isDOUBLE_MINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isMINUS_SYMBOL() { return false; } // Override
		@Override
		public final boolean isSEMI_COLON_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBREAK_KEYWORD() { return false; } // Override
		@Override
		public final boolean isON_KEYWORD() { return false; } // Override
		/**
		 * This is one of two predicates that answer true here; isOPERATION_SYMBOL is the other.
		 */
		@Override
		public final boolean isPLUS_SYMBOL() { return true; } // Override
		@Override
		public final boolean isDOT_SHORT() { return false; } // Override
		@Override
		public final boolean isREPEAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCHAR() { return false; } // Override
		@Override
		public final boolean isIF_KEYWORD() { return false; } // Override
		/**
		 * This makes "+" match both the specific check and the general operation check. Code that
		 * tests the predicates in turn handles a plus under whichever of the two it tests first,
		 * so reordering those tests changes which branch a "+" takes. Turning this off would hide
		 * plus from every caller that asks only for operation symbols.
		 */
		@Override
		public final boolean isOPERATION_SYMBOL() { return true; } // Override
		@Override
		public final boolean isDOT_BYTE() { return false; } // Override
		@Override
		public final boolean isCPU_PIC16_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSUB_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isASSIGNMENT() { return false; } // Override
		@Override
		public final boolean isEXTERN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDESIGN_KEYWORD() { return false; } // Override
		@Override
		public final boolean isDOUBLE() { return false; } // Override
		@Override
		public final boolean isFOR_KEYWORD() { return false; } // Override
		@Override
		public final boolean isWHILE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isAMPERSAND_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDEFINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isINLINE_KEYWORD() { return false; } // Override
		@Override
		public final boolean isADJUST_KEYWORD() { return false; } // Override
		@Override
		public final boolean isTRIPPLE_DOT() { return false; } // Override
		@Override
		public final boolean isCOMMA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDO_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRUCT_KEYWORD() { return false; } // Override
		@Override
		public final boolean isCOLON() { return false; } // Override
		@Override
		public final boolean isHASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isREG_POOL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isBINARY_VALUE() { return false; } // Override
		@Override
		public final boolean isUNTIL_KEYWORD() { return false; } // Override
		@Override
		public final boolean isSTRING() { return false; } // Override
		@Override
		public final boolean isSTAR_SYMBOL() { return false; } // Override
		@Override
		public final boolean isLEFT_TRIANGLE() { return false; } // Override
		@Override
		public final boolean isAT_SYMBOL() { return false; } // Override
		@Override
		public final boolean isFULL_STOP_SYMBOL() { return false; } // Override
		@Override
		public final boolean isDOT_INT() { return false; } // Override
		@Override
		public final boolean isSLASH_SYMBOL() { return false; } // Override
		@Override
		public final boolean isBORROW_KEYWORD() { return false; } // Override
    }
}
