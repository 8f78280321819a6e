package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Function-parameter peer: gives a type factory for the parameter, closed by end().
 */
public interface FunctionParameterDefPatternPeer {

	public abstract void end();

	public abstract JTypePeer.Indirect getJTypeForType();

}
