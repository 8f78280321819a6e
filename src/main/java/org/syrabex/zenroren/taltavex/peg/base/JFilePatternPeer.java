package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Top-level file peer: collects aliased imports and gives a statement factory, closed by end().
 */
public interface JFilePatternPeer {

	public abstract void end();

	public abstract JStatementPeer.Indirect getJStatementForStatements();

	public abstract void addJImportForImports(String nameImport, String aliasImport, int offset_alias_start, int offset_alias_end);

}
