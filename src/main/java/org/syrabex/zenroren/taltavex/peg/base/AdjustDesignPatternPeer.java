/*
 * Adjust-design peer: gives a design-element factory for its children and is closed by end().
 */
package org.syrabex.zenroren.taltavex.peg.base;

public interface AdjustDesignPatternPeer {

	public abstract void end();

	public abstract DesignElementPeer.Indirect getDesignElementForElement();

}
