/*
 * Stands in for input the lexer could not turn into a real token. It holds no state, so every
 * instance behaves the same. Every value getter returns a fixed neutral result: null for array
 * elements, zero for each number and for the position, false for the boolean value, and the text
 * "error" for the string. Every token-kind predicate returns false. As a result, parser code that
 * asks which kind of token it holds never matches this one and falls through to its own error
 * handling.
 */
package org.syrabex.zenroren.taltavex.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

/**
* Error token of the Zenroren lexer.
*/
public final class ErrorToken  implements ZenrorenToken {

	@Override
	public final BaseToken[] getArrayElements() {
		// Callers that walk array elements must check for null, because there is no empty array to
		// iterate.
		return null;
	}

	@Override
	public final int getIntValue() {
		// Zero is also a valid integer, so callers cannot tell an error token from a real 0 by
		// this value; they must rely on the kind checks.
		return 0;
	}

	@Override
	public final long getLongValue() {
		return 0;
	}

	@Override
	public final String getStringValue() {
		// This is a fixed label, not the text that failed to lex, so it cannot be used to show the
		// offending input.
		return "error";
	}

	@Override
	public final boolean getBooleanValue() {
		return false;
	}

	@Override
	public final double getDoubleValue() {
		return 0;
	}

	@Override
	public final int getLineNumber() {
		return 0;
	}

	@Override
	public final int getCharacterNumber() {
		// The character position is likewise fixed at 0 and carries no location.
		return 0;
	}

	@Override
	public final boolean isID() {
		// The ID predicate and the bracket and symbol predicates that follow come from the
		// inherited token interfaces, not from ZenrorenToken's own list, but they are answered the
		// same way.
		return false;
	}

	@Override
	public final boolean isSTRING() {
		return false;
	}

	@Override
	public final boolean isINTEGER() {
		return false;
	}

	@Override
	public final boolean isLONG_INT() {
		return false;
	}

	@Override
	public final boolean isDOUBLE() {
		return false;
	}

	@Override
	public final boolean isCHAR() {
		return false;
	}

	@Override
	public final boolean isLEFT_CURLY() {
		return false;
	}

	@Override
	public final boolean isRIGHT_CURLY() {
		return false;
	}

	@Override
	public final boolean isLEFT_ROUND() {
		return false;
	}

	@Override
	public final boolean isRIGHT_ROUND() {
		return false;
	}

	@Override
	public final boolean isSEMI_COLON_SYMBOL() {
		return false;
	}

	/**
	 * Both colon predicates, this one and isCOLON_SYMBOL further down, report false, so neither
	 * way of testing for a colon can match.
	 */
	@Override
	public final boolean isCOLON() {
		return false;
	}

	@Override
	public final boolean isOR_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isMINUS_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isAT_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isDOLLAR_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isCOMMA_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isFULL_STOP_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isASSIGNMENT() {
		return false;
	}

	@Override
	public final boolean isQUESTION_MARK_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isEXCLAMATION_MARK_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isAMPERSAND_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isPLUS_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isSTAR_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isSLASH_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isOPERATION_SYMBOL() {
		return false;
	}

	/**
	 * The keyword predicates from here onward are the ones ZenrorenToken declares itself, and each
	 * of them answers false.
	 */
	@Override
	public final boolean isIMPORT_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isIF_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isELSE_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isREPEAT_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isWHILE_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isDO_KEYWORD() {
		return false;
	}

	/**
	 * Answers false here even though getBooleanValue also returns false, so a caller cannot read
	 * that false as a boolean literal.
	 */
	@Override
	public final boolean isBOOLEAN() {
		return false;
	}

	@Override
	public final boolean isLEFT_SQUARE() {
		return false;
	}

	@Override
	public final boolean isRIGHT_SQUARE() {
		return false;
	}

	@Override
	public final boolean isLEFT_TRIANGLE() {
		return false;
	}

	@Override
	public final boolean isRIGHT_TRIANGLE() {
		return false;
	}

	@Override
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isORG_KEYWORD() {
		return false;
	}

	/**
	 * None of the CPU-selection keywords match, so an error token can never switch the target
	 * processor.
	 */
	@Override
	public final boolean isCPU_6502_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isCPU_AVR5_KEYWORD() {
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
	public final boolean isFUNCTION_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isDEFINE_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isAT_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isINLINE_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isSTRUCT_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isROOT_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isCOLON_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isLOCAL_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isTRIPPLE_DOT() {
		return false;
	}

	@Override
	public final boolean isHASH_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isNEW_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isUNTIL_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isBREAK_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isGROUP_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isFOR_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isIN_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isON_KEYWORD() {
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
	public final boolean isADJUST_KEYWORD() {
		return false;
	}

	/**
	 * The data-directive predicates (byte, short, int and data) are all false, so no data width is
	 * implied.
	 */
	@Override
	public final boolean isDOT_BYTE() {
		return false;
	}

	@Override
	public final boolean isDOT_SHORT() {
		return false;
	}

	@Override
	public final boolean isDOT_INT() {
		return false;
	}

	/**
	 * The hex and binary literal predicates are false, just as INTEGER and LONG_INT are false
	 * above.
	 */
	@Override
	public final boolean isHEX_VALUE() {
		return false;
	}

	@Override
	public final boolean isBINARY_VALUE() {
		return false;
	}

	@Override
	public final boolean isDOT_DATA() {
		return false;
	}

	@Override
	public final boolean isBORROW_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isREG_POOL_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isVAR_KEYWORD() {
		return false;
	}

	@Override
	public final boolean isOP_ASSIGN_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isMESSY_ASSIGN_SYMBOL() {
		return false;
	}

	@Override
	public final boolean isDOUBLE_PLUS_SYMBOL() {
		return false;
	}

	/**
	 * This is the last predicate, and like every other one it returns false.
	 */
	@Override
	public final boolean isDOUBLE_MINUS_SYMBOL() {
		return false;
	}
}
