package org.syrabex.gjava.taltavex.peg.base;

/**
 * Imports and action declarations are added through separate methods. An import carries two
 * strings and two ints.
 */
public interface JActionListPatternPeer {
	void end();
	JActionListElementPeer.ActionDeclarationPatternPeer addOptionActionDeclarationOfJActionListElementForElement(int arg0,int arg1,String arg2,int arg3,int arg4);
	void addJImportForImports(String arg0,String arg1,int arg2,int arg3);
}
