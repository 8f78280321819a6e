/*
 * Root receiver for a file: positioned imports plus a statements slot.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JFilePatternPeer {
	void end();
	JStatementPeer.Indirect getJStatementForStatements();
	void addJImportForImports(String namespace,String fileName,int fileNameLine,int fileNameCharacter);
}
