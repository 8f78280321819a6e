/*
 * Stores and fetches packrat results by token and rule; MatrixElementTable is the dense form.
 */
package org.syrabex.taltavex.runtime;

/** The memo of a packrat parse: one result a (token index, rule index), null when not yet tried. */
public interface ElementTableInterface {
	public PackratElement getResult(int tokenIndex, int ruleIndex);
	public void setResult(int tokenIndex, int ruleIndex, PackratElement element);
}
