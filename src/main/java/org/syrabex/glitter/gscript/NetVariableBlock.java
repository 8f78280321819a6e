/*
 * Parser peer for a local variable declaration that supplies only a type block for the parser to
 * fill and offers no initial-value peer.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;
import org.syrabex.glitter.script.TypeBlock;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.solar.language.ErrorOutput;

public class NetVariableBlock implements JStatementPeer.LocalDeclarationPatternPeer {
	private final TypeBlock variableType_;
	private GTypeI foundType_;

	/**
	 * The name and environment are not stored; only the error output is kept, inside the type
	 * block, for reporting type errors.
	 */
	public NetVariableBlock(String name, ErrorOutput variableNameError, CompileEnvironmentI environment) {
		variableType_ = new TypeBlock(variableNameError);
	}

	
	@Override
	public void end() {

	}

	@Override
	public JTypePeer.Indirect getJTypeForType() {
		return variableType_;
	}

	@Override
	public JExpressionPeer.Indirect getJExpressionForInitialValue() {
		// Returns null rather than an expression peer, so no initializer is collected through this
		// block.
		return null;
	}
}
