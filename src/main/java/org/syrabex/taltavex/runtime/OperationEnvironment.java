/*
 * The view of DFAEngine that a StateOperation gets while it handles one token. It offers the
 * token's text, length, starting line and character, and position-variable ranges inside the
 * token. It also has two controls, setBaseState and newLine, that take effect for the tokens after
 * it.
 */
package org.syrabex.taltavex.runtime;

/**
 * The lexer state an operation sees: the matched token's text and position, the position
 * variables the transitions marked, and the base state and line count it may change.
 */
public interface OperationEnvironment {
	public void setBaseState(int baseState);
	public void newLine();
	public String getTokenStringValue();
	/** The token text from low (inclusive) to high (exclusive), both offsets within the token. */
	public String getTokenStringValueRange(int low, int high);
	public int getTokenLength();
	public int getTokenLine();
	public int getTokenCharacter();
	/** The offset after the first character that marked the variable's low end, or 0 if none did. */
	public int getPositionVariableDefaultLow(int variable);
	/** The offset after the last character that marked the variable's high end, or the token length if none did. */
	public int getPositionVariableDefaultHigh(int variable);
}
