/*
 * Encodes single-register AVR instructions: doBuild resolves the operand through
 * CPUAVRSetup.getRegister with fallback 0, then appends a statement that, when executed, packs
 * seven high opcode bits, the register number and four low bits into one 16-bit word.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

class SingleRegOpCodeHandler implements SingleOpCodeHandlerI
{
	private final String id_;
	public final int opCodeHighSeven_;
	public final int opCodeLowFour_;
	
	SingleRegOpCodeHandler(String id, int opCodeHighSeven, int opCodeLowFour )
	{
		id_ = id;
		opCodeHighSeven_ = opCodeHighSeven;
		opCodeLowFour_ = opCodeLowFour;
	}
	
	@Override
	public String getID()
	{
		return id_;
	}
	
	@Override
	public void doBuild(BuildEnvironmentI environment, JExpressionBlock primaryExpression, AvailabilityIndex callerAvailabilityIndex)
	{
		final JBGeneralExpressionI destinationRegisterExp = CPUAVRSetup.getRegister(environment, primaryExpression, 0);
		// The word is assembled inside the statement, not here, so a register given as a computed
		// expression is evaluated only at execution time.
		environment.addStatement(new JBStatementI()
		{
			@Override
			public void execute(RuntimeEnvironment environment,
					RuntimeVariableAccessI variables)
			{
				int destinationRegister = destinationRegisterExp.getValueAccess(environment, variables).getInt32Value();
				// Bits 9-15 hold opCodeHighSeven_, bits 4-8 the register and bits 0-3
				// opCodeLowFour_; push r5 gives (0x49<<9)|(5<<4)|0xF = 0x9200|0x50|0xF = 0x925F.
				int wordValue= (opCodeHighSeven_ << 9) | (destinationRegister << 4)| opCodeLowFour_;
				
				environment.addLoHiWord(wordValue);
			}
		});

	}
}
