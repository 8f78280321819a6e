/*
 * Keeps the word as a plain int and passes it unchanged on every execution, so any narrowing or
 * layout is done by the environment's addHiLoWord.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

/**
 * Emits one fixed word through the environment's addHiLoWord.
 */
public class SingleHiLoJStatement implements JBStatementI
{
	private final int wordValue_;

	public SingleHiLoJStatement(int wordValue)
	{
		wordValue_ = wordValue;
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
	{
		environment.addHiLoWord(wordValue_);
	}
}
