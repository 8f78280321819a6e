/*
 * Takes a block parameter's default-value expression through an expression slot.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface BlockParameterDefPatternPeer {
	JExpressionPeer.Indirect getJExpressionForDefaultValue();
	void end();
}
