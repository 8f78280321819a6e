/*
 * Runtime statement that passes one fixed int word, unchanged, to the environment's addLoHiWord
 * each time it runs.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class SingleLoHiJStatement implements JBStatementI
{
	private final int wordValue_;

	public SingleLoHiJStatement(int wordValue)
	{
		wordValue_ = wordValue;
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
	{
		environment.addLoHiWord(wordValue_);
	}
}
