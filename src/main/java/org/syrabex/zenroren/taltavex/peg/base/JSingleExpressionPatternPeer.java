package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Peer holding one expression factory, closed by end().
 */
public interface JSingleExpressionPatternPeer {

	public abstract void end();

	public abstract JExpressionPeer.Indirect getJExpressionForExpression();

}
