/*
 * Represents one numbered general-purpose register, r0 to r31 as created by
 * CPUAVRSetup.createRegister, for the expression system. Its index answers both getRegisterCode
 * and the setIsRegister callback, which RegisterBuilder turns into a fixed register number, and
 * its name is also the name of the register's type.
 */
package org.syrabex.zenroren.cpu;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.expression.JRegisterI;
import org.syrabex.zenroren.expression.JRegisterTargetI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeStringExpressionI;
import org.syrabex.solar.general.SimpleStringBuffer;

class NamedRegister implements JRegisterI
{
	private final int index_;
	private final String registerName_;
	
	NamedRegister(int index, String registerName)
	{
		index_ = index;
		registerName_ = registerName;
	}
	
	/**
	 * Answers a register request by reporting the plain index, never an index-register callback.
	 */
	@Override
	public void getRegisterDetails(JRegisterTargetI target)
	{
		target.setIsRegister(index_);
	}
	
	@Override
	public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(final BuildEnvironmentI environment)
	{
		return JBTargetRuntimeStringExpressionBuilderI.createGiven(new JTargetRuntimeStringExpressionI()
		{
			@Override
			public void appendString(SimpleStringBuffer sb,
					MemoryAccess8Bit memoryAccess, CPU6502 cpu)
			{
				assert false;
			}
		});
	}

	@Override
	public String getTypeName()
	{
		return registerName_;
	}
	
	@Override
	public int getRegisterCode()
	{ 
		return index_;
	}
}
