package org.syrabex.glitter.script.lang.statement;

import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;

/**
 * Receives the compiled form of a statement, either in macro space,
 * in app space, or no statement at all.
 */
public interface StatementTargetI {

	public void setMacroSpace(CompiledMacroStatementI target);

	public void setAppSpace(CompiledAppStatementI target);

	/**
	 * Signals that there is no compiled statement in either space.
	 */
	public void setNoStatement();

}
