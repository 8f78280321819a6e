package org.syrabex.gjava.taltavex.peg.base;

/**
 * A signature element is either a text block or a parameter. Text blocks are complete when
 * created. Parameters return a peer for their default value and descriptions.
 */
public final class ActionSignatureElementPeer {
	public interface Indirect {
		void createTextBlock(String arg0,int arg1,int arg2);
		/**
		 * Takes two strings, each followed by two ints, which is the same argument shape as the
		 * add method on JActionListElementPeer.ActionDeclarationPatternPeer.
		 */
		ParameterPatternPeer createParameter(String arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
	}
	public interface ParameterPatternPeer {
		void end();
		JExpressionPeer.Indirect getJExpressionForDefaultValue();
		void addParameterDescription(String arg0,int arg1,int arg2);
	}
}
