/*
 * String fragments that are appended to a buffer each time a print operation runs, read from the
 * current CPU and memory state. The register constants for X, Y and A append a bracketed label
 * with the value in decimal and then in 8-bit hex. SR and SP use their own forms. The factories
 * append fixed text or a peeked memory value in plain decimal. createPrint in
 * JTargetRuntimeOperationI joins these fragments in order into a single printed line.
 */
package org.syrabex.zenroren.targetruntime;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

import org.syrabex.solar.general.SimpleStringBuffer;

public interface JTargetRuntimeStringExpressionI
{

	void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu);

	JTargetRuntimeStringExpressionI X_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {
			int value = cpu.getXRegister().getValue();
			// With X holding 10, this appends "[x=10/", then the 8-bit hex form from
			// appendHEXString8, then "]".
			appendTo.append("[x=").append(value).append('/').appendHEXString8(value).append("]");
		}
	};
	JTargetRuntimeStringExpressionI Y_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {	
			int value = cpu.getYRegister().getValue();
			appendTo.append("[y=").append(value).append('/').appendHEXString8(value).append("]");
		}
	};
	JTargetRuntimeStringExpressionI W_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {	
			assert(false);
		}
	};
	JTargetRuntimeStringExpressionI FSR0_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {	
			assert(false);
		}
	};
	JTargetRuntimeStringExpressionI FSR1_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {	
			assert(false);
		}
	};
	JTargetRuntimeStringExpressionI Z_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {	
			assert(false);
		}
	};
	JTargetRuntimeStringExpressionI A_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu)  {			
			int value = cpu.getAccumulatorRegister().getValue();
			appendTo.append("[a=").append(value).append('/').appendHEXString8(value).append("]");
		}
	};
	JTargetRuntimeStringExpressionI SR_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu)  {			
			// Unlike the integer variant, which reads the numeric status value, this shows the
			// status through getStatusRegisterCode.
			appendTo.append("[sr=").append(cpu.getStatus().getStatusRegisterCode()).append("]");
		}
	};
	JTargetRuntimeStringExpressionI SP_REGISTER_VALUE = new JTargetRuntimeStringExpressionI()
	{
		@Override
		public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu)  {			
			// The stack pointer is shown in decimal only, with no hex part.
			appendTo.append("[sp=").append(cpu.getStack().getRegister().getValue()).append("]");
		}
	};

	/**
	 * The text is appended as given on every call, with no label or brackets.
	 */
	static JTargetRuntimeStringExpressionI createFixed(final String str)
	{
		return new JTargetRuntimeStringExpressionI()
		{
			@Override
			public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu)
			{
				appendTo.append(str);
			}
		};
	}

	/**
	 * Appends the byte as a bare decimal number with no label or brackets, unlike the register
	 * constants. The memory is read at append time.
	 */
	static JTargetRuntimeStringExpressionI createPeekByte(final int location)
	{
		return new JTargetRuntimeStringExpressionI()
		{
			@Override
			public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {			
				int byteValue = memAccessBank.readByteDirect(location);
				appendTo.appendInt(byteValue);
			}
		};
	}	

	/**
	 * Same as createPeekByte, but reads a word starting at location through readLOHIWordDirect and
	 * appends it in decimal.
	 */
	static JTargetRuntimeStringExpressionI createPeekShort(final int location)
	{
		return new JTargetRuntimeStringExpressionI()
		{
			@Override
			public void appendString(SimpleStringBuffer appendTo, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {			
				int shortValue = memAccessBank.readLOHIWordDirect(location);
				appendTo.appendInt(shortValue);
			}
		};
	}
}
