/*
 * Callback that receives the effects of runtime operations: printed text, a logging time to queue,
 * and a memory range to dump, each tagged with its source mark.
 */
package org.syrabex.zenroren.targetruntime;

import emu.cpu.MemoryAccess8Bit;

import org.syrabex.solar.language.CompileObjectMark;

public interface JRuntimeOperationUserI
{
	void doPrint(String printVal, CompileObjectMark mark);
	void doQueueLogging(int time, CompileObjectMark mark);
	void doMemoryDump(int startAddress, int endAddress, String info, MemoryAccess8Bit memory, CompileObjectMark mark);
}
