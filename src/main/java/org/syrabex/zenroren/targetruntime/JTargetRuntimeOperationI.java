/*
 * Operations built ahead of time and run later through requestOperation. When run, an operation
 * evaluates any expressions against the memory and CPU passed in at that moment and hands the
 * result to the JRuntimeOperationUserI. The mark given at creation is passed along unchanged, so
 * the receiver can tie output back to its source.
 */
package org.syrabex.zenroren.targetruntime;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.CompileObjectMark;

public interface JTargetRuntimeOperationI
{
	void requestOperation(JRuntimeOperationUserI operationEvaluator, MemoryAccess8Bit memAccessBank, CPU6502 cpu);

	static JTargetRuntimeOperationI createSimplePrint(final String printVal, final CompileObjectMark mark)
	{
		return new JTargetRuntimeOperationI() {

			@Override
			public void requestOperation(JRuntimeOperationUserI operationEvaluator, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {		
				operationEvaluator.doPrint(printVal, mark);
			}			
		};

	}

	/**
	 * The time expression is evaluated on each request, not at creation, so a register or memory
	 * peek gives its current value.
	 */
	static JTargetRuntimeOperationI createQueueLogging(final JTargetRuntimeIntExpressionI timeExpression, final CompileObjectMark mark)
	{
		return new JTargetRuntimeOperationI() {

			@Override
			public void requestOperation(JRuntimeOperationUserI operationEvaluator, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {
				int time = timeExpression.getValue(memAccessBank, cpu);
				operationEvaluator.doQueueLogging(time, mark);
			}					

		};
	}

	/**
	 * Fragments are appended in array order into one string, and doPrint is called once. An empty
	 * array prints an empty string. The array is captured by reference, so later changes to its
	 * elements change what is printed.
	 */
	static JTargetRuntimeOperationI createPrint(final JTargetRuntimeStringExpressionI[] expressions, final CompileObjectMark mark)
	{
		return new JTargetRuntimeOperationI() {

			@Override
			public void requestOperation(JRuntimeOperationUserI operationEvaluator, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {
				SimpleStringBuffer sb = new SimpleStringBuffer();
				for (JTargetRuntimeStringExpressionI e : expressions)
				{	
					e.appendString(sb, memAccessBank, cpu);
				}
				operationEvaluator.doPrint(sb.toString(), mark);
			}					

		};
	}


	/**
	 * The start and end addresses are passed through as given, with no ordering or range check
	 * here.
	 */
	static JTargetRuntimeOperationI createMemoryDump(final int startAddress, final int endAddress, final String infoString, final CompileObjectMark mark)
	{
		return new JTargetRuntimeOperationI() {

			@Override
			public void requestOperation(JRuntimeOperationUserI operationEvaluator, MemoryAccess8Bit memAccessBank, CPU6502 cpu) {				
				operationEvaluator.doMemoryDump(startAddress, endAddress, infoString, memAccessBank, mark);
			}
		};
	}
}
