/*
 * Runtime statement that appends one fixed byte value through the environment each time it runs.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class SingleByteJStatement implements JBStatementI
{
	private final short byteValue_;

	public SingleByteJStatement(short byteValue)
	{
		byteValue_ = byteValue;
	}

	public SingleByteJStatement(int byteValue)
	{
		// The cast keeps the low 16 bits, so 70000 is stored as 4464.
		this((short)byteValue);
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
	{
		environment.addByte(byteValue_);
	}
}
