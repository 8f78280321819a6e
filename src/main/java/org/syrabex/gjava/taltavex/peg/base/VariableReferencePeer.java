package org.syrabex.gjava.taltavex.peg.base;

/**
 * A direct reference is complete on creation. An indirect one returns a peer whose base is an
 * expression, so a reference can contain an arbitrary expression.
 */
public final class VariableReferencePeer {
	public interface Indirect {
		void createDirect(boolean arg0,String arg1,int arg2,int arg3);
		IndirectPatternPeer createIndirect(String arg0,int arg1,int arg2);
	}
	public interface IndirectPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForBase();
	}
}
