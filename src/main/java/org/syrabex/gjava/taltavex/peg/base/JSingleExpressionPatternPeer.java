/*
 * Holds one expression slot for a standalone expression root.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JSingleExpressionPatternPeer {
	void end();
	JExpressionPeer.Indirect getJExpressionForExpression();
}
