/*
 * Gives an unknown block a single statement slot.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JUnknownBlockPatternPeer {
	void end();
	JStatementPeer.Indirect getJStatementForStatement();
}
