/*
 * Wraps one statement slot in a node that also declares end().
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JFileStatmentBlockPatternPeer {
	void end();
	JStatementPeer.Indirect getJStatementForStatement();
}
