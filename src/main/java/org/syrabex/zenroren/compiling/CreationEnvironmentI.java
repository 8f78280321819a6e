/*
 * Registers named variables, returning their index or throwing ParsingException, and creates
 * nested environments for sub-blocks.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.solar.exceptions.ParsingException;

public interface CreationEnvironmentI
{
	VariableIndex registerVariable(
			String name, JVariableI varibale)
	throws ParsingException;
	
	CreationEnvironmentI createSubBlockEnvironment();
}
