/*
 * Runtime statement that evaluates an address expression and makes the memory block at that
 * address the current output target, passing its own source mark along.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.CompileObjectMark;

public class SetOrgJStatement implements JBStatementI
{
	private final JBIntExpressionI address_;
	private final CompileObjectMark myParseMark_;

	public SetOrgJStatement(JBIntExpressionI address, CompileObjectMark myParseMark)
	{
		address_ = address;
		myParseMark_ = myParseMark;
	}

	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
	{
		long addressValue = address_.getIntValue(environment, variables);

		// The long result is cast to int, so only its low 32 bits are used.
		environment.setCurrentMemoryBlock((int)addressValue, myParseMark_);
	}
}
