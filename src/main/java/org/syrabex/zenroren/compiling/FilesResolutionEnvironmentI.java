/*
 * Shared services for resolving files. It hands out new indexes for variable spaces, records,
 * functions and scopes, and gives the next availability index and the global environment. It looks
 * up functions by name, with a variant that also takes CPU details, and starts inline compiling of
 * code in a named assembly language for a user callback.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.RecordIndex;
import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;

public interface FilesResolutionEnvironmentI
{
	VariableSpaceIndex allocateVariableSpaceIndex();
	RecordIndex allocateRecordIndex(ScopeIndex parentScope);
	FunctionIndex allocateFunctionIndex(ScopeIndex parentScope);
	/**
	 * A scope index hangs under a variable space, while record and function indexes hang under a
	 * scope.
	 */
	ScopeIndex allocateScopeIndex(VariableSpaceIndex parentSpace);
	GlobalEnvironment getGlobalEnvironment();
	AvailabilityIndex getNextAvailabilityIndex();

	JFunctionI getFunction(String name) throws ParsingException;

	JFunctionI getFunctionCPUFallback(String name, CPUDetailsI cpuDetails) throws ParsingException;

	void createInlineCompiling(String assemblyLanguage, String inlineCode, int parameterCount, JInlineUserI user);
}
