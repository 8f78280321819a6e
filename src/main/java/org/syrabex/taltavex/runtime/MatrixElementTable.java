/*
 * Keeps every (token, rule) result in a two-dimensional array sized up front, so memory grows as
 * tokens times rules and each look-up is direct.
 */
package org.syrabex.taltavex.runtime;

/** Element table held as a full token-by-rule matrix. */
public final class MatrixElementTable implements ElementTableInterface {
	private final PackratElement[][] table_;

	public MatrixElementTable(int numberOfTokens, int numberOfRules) {
		table_ = new PackratElement[numberOfTokens][numberOfRules];
	}

	@Override
	public PackratElement getResult(int tokenIndex, int ruleIndex) {
		return table_[tokenIndex][ruleIndex];
	}

	@Override
	public void setResult(int tokenIndex, int ruleIndex, PackratElement element) {
		table_[tokenIndex][ruleIndex] = element;
	}
}
