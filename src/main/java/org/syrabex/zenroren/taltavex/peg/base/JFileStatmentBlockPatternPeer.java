package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Peer supplying one statement factory, closed by end().
 */
public interface JFileStatmentBlockPatternPeer {

	public abstract void end();

	public abstract JStatementPeer.Indirect getJStatementForStatement();

}
