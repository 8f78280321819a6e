/*
 * Builds one app-space statement from a statement block. buildPass reports its result through a
 * StatementTargetI callback, and only an app-space result is kept. A macro-space result or no
 * statement at all reports macroSpaceError as a semantic error, and null is returned.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.language.ErrorOutput;

public final class AppStatementBuilder {

	public static final CompiledAppStatementI createAppStatementOrNull(GSStatementBlock statementsBlock,String macroSpaceError,ErrorOutput error,FileBuildEnvironmentI buildEnvironment) {
		AppStatementBuilder builder = new AppStatementBuilder();
		return builder.buildStatements(statementsBlock,macroSpaceError,error,buildEnvironment);
	}
	

	private CompiledAppStatementI builtStatement_;

	public AppStatementBuilder() {
	}

	public CompiledAppStatementI buildStatements(GSStatementBlock statementsBlockOrNull,final String macroSpaceError,final ErrorOutput error,FileBuildEnvironmentI buildEnvironment) {
		// The builder can be reused, so it resets here so that a block producing no app statement
		// returns null rather than the previous statement.
		this.builtStatement_ = null;
		if (statementsBlockOrNull==null) {
			return null;
		}
		statementsBlockOrNull.buildPass(new StatementTargetI() {

			@Override
			public void setMacroSpace(CompiledMacroStatementI statementResult) {
				error.generalSemanticError(macroSpaceError);
			}

			@Override
			public void setAppSpace(CompiledAppStatementI statementResult) {
				builtStatement_ = statementResult;
			}

			@Override
			public void setNoStatement() {
				error.generalSemanticError(macroSpaceError);
			}
			
		},buildEnvironment);
		// Null when no block was given or buildPass never reported an app-space statement.
		return this.builtStatement_;
	}
}
