/*
 * Holds what was built for one source file: the root block of statements plus the index and slot
 * count of its variable space. execute wraps the given byte store and project environment in a new
 * runtime environment, opens a child variable space under the globals, and runs the root block
 * once inside it.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.runtime.JProjectRuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JFileBuild
{
	private final ScopeIndex rootScopeIndex_;
	/**
	 * Slot count handed to createChild for the file's root variable space.
	 */
	private final int rootNumberOfVariables_;
	private final BlockStatement rootStatement_;
	private final VariableSpaceIndex rootSpaceIndex_;

	public JFileBuild(ScopeIndex rootScopeIndex,
			VariableSpaceIndex rootSpaceIndex,
			int rootNumberOfVariables,
			BlockStatement rootStatement)
	{
		rootScopeIndex_ = rootScopeIndex;
		rootSpaceIndex_ = rootSpaceIndex;
		rootNumberOfVariables_ = rootNumberOfVariables;
		rootStatement_ = rootStatement;
	}

	public void execute(ByteDataStore store, RuntimeVariableAccessI globalVariables,
			JProjectRuntimeEnvironment projectEnvironment)
	{
		RuntimeEnvironment environment = new RuntimeEnvironment(store, projectEnvironment);
		RuntimeVariableAccessI variables = globalVariables.createChild(rootSpaceIndex_, rootNumberOfVariables_);

		rootStatement_.execute(environment, variables);
	}
}
