/*
 * Contract for script statements: resolutionPass runs first, then buildPass writes into a
 * statement target and buildPassRoot returns a root-level macro statement.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;

public interface GSStatementI {
	public void resolutionPass();
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment);
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel);
}
