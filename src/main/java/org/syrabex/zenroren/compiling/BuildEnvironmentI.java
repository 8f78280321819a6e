/*
 * Target of the build pass. Statements are added in order, and scopes are opened and closed by
 * index, with start and end statements attached to a scope. It also stores function bodies by
 * index, registers designs and hands out target runtime debug operation numbers.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.BlockStatement;
import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.solar.general.SimpleVector;

public interface BuildEnvironmentI
{
	void setFunction(FunctionIndex functionIndex, JBFunctionI function);
	
	void addStatement(JBStatementI statement);
	
	void addScopeEndStatement(JBStatementI statement,
			ScopeIndex scopeIndex);
	
	void addScopeStartStatement(JBStatementI statement,
			ScopeIndex scopeIndex);
	
	void endScope(ScopeIndex scopeIndex);
	
	void startScope(ScopeIndex scopeIndex, int numberOfVariables);
	
	/**
	 * Pair the returned value with getBlockBackToMark to collect the statements added since this
	 * point into one block.
	 */
	int mark();
	
	BlockStatement getBlockBackToMark(int index);

	void addStatements(SimpleVector<JBStatementI> statements);

	void registerDesign(DesignBlockCompiling design);

	int allocateTargetRuntimeDebugOperation();
}
