package org.syrabex.gjava.taltavex.peg.base;

public interface JFilePatternPeer {
	void end();
	JStatementPeer.Indirect getJStatementForStatements();
	void addJImportForImports(String arg0,String arg1,int arg2,int arg3);
}
