/*
 * The callback DFAEngine calls for each accepted token, chosen by operation index.
 */
package org.syrabex.taltavex.runtime;

/** What the lexer does when a token ends in an accepting transition. */
public interface StateOperation {
	public void doOperation(OperationEnvironment environment);
}
