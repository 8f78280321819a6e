package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Peer holding one type factory, closed by end().
 */
public interface LocalDefineStructDataPatternPeer {

	public abstract void end();

	public abstract JTypePeer.Indirect getJTypeForType();

}
