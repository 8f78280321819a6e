/*
 * A stateless token whose accessors all return fixed defaults. It gives null array elements, zero
 * for every numeric value and for both position values, the text "error" as its string value, and
 * false for every kind test. Any code that checks an ErrorToken for a token kind is therefore
 * refused, while code that prints its string value still gets readable text. All methods are final
 * and the class keeps no fields, so one instance behaves exactly like any other.
 */
package shell.simple.austen.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public final class ErrorToken implements SimpleToken {

	/**
	 * Returns null rather than an empty array, so callers that walk array elements must test for
	 * null first.
	 */
	@Override
	public final BaseToken[] getArrayElements() {
		return null;
	}

	@Override
	public final int getIntValue() {
		return 0;
	}

	@Override
	public final long getLongValue() {
		return 0;
	}

	@Override
	public final String getStringValue() {
		// "error" is the only value here that is not a zero, false or null default.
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

	/**
	 * The line and character positions are both 0, so anything reported from this token carries no
	 * real source location.
	 */
	@Override
	public final int getLineNumber() {
		return 0;
	}

	@Override
	public final int getCharacterNumber() {
		return 0;
	}

	/**
	 * Every kind test in this class returns false, including the four that SimpleToken adds.
	 */
	@Override
	public final boolean isID() {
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

	@Override
	public final boolean isIMPORT_KEYWORD() {
		return false;
	}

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

}
