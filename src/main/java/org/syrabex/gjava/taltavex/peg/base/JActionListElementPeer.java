/*
 * Describes an action declaration opened by its keyword and action ID positions. Its peer accepts
 * signature elements, either parameters or text blocks, and a statement body.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class JActionListElementPeer {
	public interface Indirect {
		ActionDeclarationPatternPeer createActionDeclaration(int keywordLine,int keywordCharacter,String actionID,int actionIDLine,int actionIDCharacter);
	}
	public interface ActionDeclarationPatternPeer {
		void end();
		JStatementPeer.Indirect getJStatementForStatement();
		/**
		 * Parameters and text blocks here take the same arguments as the two create methods of
		 * ActionSignatureElementPeer.Indirect.
		 */
		ActionSignatureElementPeer.ParameterPatternPeer addOptionParameterOfActionSignatureElementForSignatureElement(String type,int typeLine,int typeCharacter,String name,int nameLine,int nameCharacter);
		void addOptionTextBlockOfActionSignatureElementForSignatureElement(String value,int valueLine,int valueCharacter);
	}
}
