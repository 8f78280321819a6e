package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Design peer: gives a design-element factory for its contents, closed by end().
 */
public interface DesignPatternPeer {

	public abstract void end();

	public abstract DesignElementPeer.Indirect getDesignElementForElement();

}
