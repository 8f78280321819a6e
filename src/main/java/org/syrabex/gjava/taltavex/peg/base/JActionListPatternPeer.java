/*
 * Collects an action list: imports given as a namespace and a positioned file name, and action
 * declarations that each return their own peer.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JActionListPatternPeer {
	void end();
	JActionListElementPeer.ActionDeclarationPatternPeer addOptionActionDeclarationOfJActionListElementForElement(int keywordLine,int keywordCharacter,String actionID,int actionIDLine,int actionIDCharacter);
	void addJImportForImports(String namespace,String fileName,int fileNameLine,int fileNameCharacter);
}
