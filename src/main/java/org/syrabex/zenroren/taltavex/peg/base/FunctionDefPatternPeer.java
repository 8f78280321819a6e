package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Function-definition peer: adds named parameters, gives a statement factory for the body, closed
 * by end().
 */
public interface FunctionDefPatternPeer {

	public abstract void end();

	public abstract JStatementPeer.Indirect getJStatementForStatement();

	public abstract FunctionParameterDefPatternPeer addFunctionParameterDefForParameter(String name, int start, int end);

}
