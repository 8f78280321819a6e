/*
 * Reserves storage for a struct when the statement runs. It reads the environment's cursor
 * address, allocates the struct's byte size, and stores that starting address as an integer in the
 * given variable.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JBAllocateStructData implements JBStatementI {
	private final VariableIndex myVariableIndex_;
	private final int structByteSize_;
	
	public JBAllocateStructData(VariableIndex myVariableIndex, int structByteSize) {
		myVariableIndex_ = myVariableIndex;
		structByteSize_ = structByteSize;
	}

	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		// Read before allocateBytes, so the variable receives the address as it was before the
		// allocation; for example, a cursor of 100 gives 100 whatever the struct size.
		int location = environment.getCursorAddress();
		environment.allocateBytes(structByteSize_);
		
		variables.getVariable(myVariableIndex_).setAsInt(location, null);
	}

}
