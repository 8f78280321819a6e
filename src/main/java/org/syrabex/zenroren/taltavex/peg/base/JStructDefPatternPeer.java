package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Struct-definition peer: gives a struct-element factory for fields, closed by end().
 */
public interface JStructDefPatternPeer {

	public abstract void end();

	public abstract JStructElementPeer.Indirect getJStructElementForElement();

}
