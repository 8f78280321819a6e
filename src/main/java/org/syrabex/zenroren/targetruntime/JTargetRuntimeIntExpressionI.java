/*
 * Integer expressions that are read against the current 6502 CPU and memory each time getValue is
 * called, not when they are built. The constants read a register. The factories return a fixed
 * number or a peek at a memory location chosen at creation. JTargetRuntimeOperationI uses these to
 * compute values such as a logging time at the moment the operation runs.
 */
package org.syrabex.zenroren.targetruntime;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

public interface JTargetRuntimeIntExpressionI
{
	
	int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu);	
	JTargetRuntimeIntExpressionI X_REGISTER_VALUE = new JTargetRuntimeIntExpressionI()
	{
		@Override
		public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {
			return cpu.getXRegister().getValue();
		}
	};
	JTargetRuntimeIntExpressionI Y_REGISTER_VALUE = new JTargetRuntimeIntExpressionI()
	{
		@Override
		public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {
			return cpu.getYRegister().getValue();
		}
	};
	JTargetRuntimeIntExpressionI A_REGISTER_VALUE = new JTargetRuntimeIntExpressionI()
	{
		@Override
		public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {
			return cpu.getAccumulatorRegister().getValue();
		}
	};
	JTargetRuntimeIntExpressionI SR_REGISTER_VALUE = new JTargetRuntimeIntExpressionI()
	{
		@Override
		public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {
			return cpu.getStatus().getStatusRegisterValue(false);
		}
	};
	JTargetRuntimeIntExpressionI SP_REGISTER_VALUE = new JTargetRuntimeIntExpressionI()
	{
		@Override
		public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {
			return cpu.getStack().getRegister().getValue();
		}
	};


	/**
	 * The cast keeps only the low 32 bits of the long, so 0x100000005L yields 5.
	 */
	static JTargetRuntimeIntExpressionI createFixed(final long value)
	{
		return new JTargetRuntimeIntExpressionI()
		{
			@Override
			public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {
				return (int)value;
			}
		};
	}

	/**
	 * The location is fixed here, but memory is read on every getValue call, so the result
	 * reflects memory at that moment.
	 */
	static JTargetRuntimeIntExpressionI createPeekByte(final int location)
	{
		return new JTargetRuntimeIntExpressionI()
		{
			@Override
			public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {			
				return memAccess.readByteDirect(location);
			}
		};
	}	

	static JTargetRuntimeIntExpressionI createPeekShort(final int location)
	{
		return new JTargetRuntimeIntExpressionI()
		{
			@Override
			public int getValue(MemoryAccess8Bit memAccess, CPU6502 cpu) {			
				return memAccess.readLOHIWordDirect(location);
			}
		};
	}

}
