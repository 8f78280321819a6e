package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Group-element peer: gives a design-element factory for its contents, closed by end().
 */
public interface GroupElementPatternPeer {

	public abstract void end();

	public abstract DesignElementPeer.Indirect getDesignElementForElement();

}
