package org.syrabex.gjava.taltavex.peg.base;

/**
 * An action declaration is the only variant of a list element.
 */
public final class JActionListElementPeer {
	public interface Indirect {
		ActionDeclarationPatternPeer createActionDeclaration(int arg0,int arg1,String arg2,int arg3,int arg4);
	}
	/**
	 * The two add methods mirror ActionSignatureElementPeer.Indirect, so text blocks and
	 * parameters can be added to one signature in any mix.
	 */
	public interface ActionDeclarationPatternPeer {
		void end();
		JStatementPeer.Indirect getJStatementForStatement();
		ActionSignatureElementPeer.ParameterPatternPeer addOptionParameterOfActionSignatureElementForSignatureElement(String arg0,int arg1,int arg2,String arg3,int arg4,int arg5);
		void addOptionTextBlockOfActionSignatureElementForSignatureElement(String arg0,int arg1,int arg2);
	}
}
