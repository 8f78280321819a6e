package org.syrabex.glitter.internalrunner.process.util;

import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.process.StatementBuilder;

/**
 * This might help composite builders, similar to a builder, but takes a chain of previous statements and links it to the
 * given one
 * 
 *
 */
public class ProcessStatementList
{
	private StatementBuilder statement_;
	private ProcessStatementList previous_;
	// --------------------------------------------------------------------------------------------
	/**
	 * A statement list, if no previous to be precede this statement, give previous as null
	 * 
	 * @param statement
	 * @param previous
	 */
	public ProcessStatementList(final StatementBuilder statement, final ProcessStatementList previous)
	{
		statement_ = statement;
		previous_ = previous;
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Imprint the preceding statements with a containing statement object.
	 * 
	 * @param nextStatement
	 * @return
	 */
	public ProcessStatement formStatement(ProcessStatement nextStatement)
	{
		// The chain is built from the end backwards. This statement wraps nextStatement, then the
		// result is handed to previous_, so the first statement of the chain ends up outermost and
		// is the one returned. Recursion depth equals the chain length.
		ProcessStatement myBuild = statement_.formStatement(nextStatement);

		if (previous_ != null)
		{
			return(previous_.formStatement(myBuild));
		}
		else
		{
			return(myBuild);
		}
	}
	// --------------------------------------------------------------------------------------------
}
