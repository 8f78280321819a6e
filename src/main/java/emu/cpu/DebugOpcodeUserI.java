/*
 * Callbacks through which opcodes make debug requests: printing CPU state and memory ranges,
 * steering execution logging, general operations and halting.
 */
package emu.cpu;

public interface DebugOpcodeUserI {
	void outputCPUInfo(final String info);
	
	void startExecutionLogging();
	void queueExecutionLogging(final int instructions);
	void stopExecutionLogging();
	
	void pauseExecutionLogging();
	void unpauseExecutionLogging();
	
	void outputMemoryRange(final int address, final int length);
	
	void generalDebugOperation(final int op, final MemoryAccess8Bit memoryAccess);
	
	void requestHaltRunning();
	
}
