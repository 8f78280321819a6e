/*
 * Holds the 6502 register file, status flags and stack, and performs interrupt, reset and BRK
 * entry on them. The memory access object is built on the same program counter Register, so
 * fetches through it move the CPU's own counter, and the stack is layered on that memory access.
 * Each entry routine charges its cycles to the given CycleTracker through the stack pushes and
 * vector reads.
 */
package emu.cpu;

import emu.memory.MemoryBus;

import org.syrabex.solar.general.SimpleLogger;

public final class CPU6502 {
	private final Register xRegister_ = new Register(true);
	private final Register yRegister_ = new Register(true);
	private final Register accumulatorRegister_ = new Register(true);
	
	private final Register programCounterRegister_ = new Register(false);
	
	private final Status6502 status_ = new Status6502();

	private final Stack6502 stack_;
	private final MemoryAccess8Bit memoryAccess_;
	private final MemoryBus memoryBus_;

	public CPU6502(final MemoryBus bus) {
		this.memoryAccess_ = new MemoryAccess8Bit(programCounterRegister_, bus);
		this.stack_ = new Stack6502(memoryAccess_);
		this.memoryBus_ = bus;
	}
	
	public String getCPUInfo(){
		return "CPU:(X = "+xRegister_.getLowerByte()+", Y="+yRegister_.getLowerByte()+", A="+accumulatorRegister_.getLowerByte()+", STATUS:"+status_.getStatusRegisterCode()+")";
	}
	
	public void dumpCPUInfo(){
		System.out.println(getCPUInfo());
		
	}
	
	public void dumpCPUInfo(final SimpleLogger logger){
		logger.log(getCPUInfo());
	}
	
	public Stack6502 getStack(){
		return stack_;
	}

	public MemoryBus getMemoryBus() {
		return memoryBus_;
	}
	
	public Register getProgramCounterRegister()
	{
		return programCounterRegister_;
	}
	
	public MemoryAccess8Bit getMemoryAccess(){
		return memoryAccess_;
	}

	public Register getXRegister() {
		return xRegister_;
	}

	public Register getYRegister() {
		return yRegister_;
	}
	
	public Register getAccumulatorRegister() {
		return accumulatorRegister_;
	}

	public Status6502 getStatus(){
		return status_;
	}
	
	public void signalNMI(final CycleTracker tracker)
	{
		// The counter is pushed before the status byte, so status ends up on top of the stack;
		// unlike IRQ and BRK, the interrupt flag is left unchanged here.
		stack_.pushWord(tracker, this.programCounterRegister_.getValue());
		stack_.pushByte(tracker, status_.getStatusRegisterValue(false));

		programCounterRegister_.setValue(memoryAccess_.readLOHIWord(tracker, 0xFFFA));
	}

	public void signalReset(final CycleTracker tracker)
	{
		this.status_.setInterrupt(true);

		// Reset pushes nothing; it only masks IRQs and loads the little-endian vector at 0xFFFC,
		// e.g. bytes 0x00 then 0x80 give 0x8000.
		final int address = memoryAccess_.readLOHIWord(tracker, 0xFFFC);
		programCounterRegister_.setValue(address);
	}

	public void signalIRQ(final CycleTracker tracker)
	{		
		// IRQ is only executed if the interrupt flag is not SET
		if( !this.status_.isInterrupt() ){
			this.stack_.pushWord(tracker, this.programCounterRegister_.getValue());
			this.stack_.pushByte(tracker, this.status_.getStatusRegisterValue(false));
			this.status_.setInterrupt(true);

			programCounterRegister_.setValue(memoryAccess_.readLOHIWord(tracker, 0xFFFE));
		}
	}

	public void signalBRK(final CycleTracker tracker)
	{		
		// BRK is executed regardless of the interrupt flag
		this.stack_.pushWord(tracker, this.programCounterRegister_.getValue());
		// The true argument marks this status byte as coming from BRK, which is the only
		// difference from IRQ in what gets pushed.
		this.stack_.pushByte(tracker, this.status_.getStatusRegisterValue(true));
		this.status_.setInterrupt(true);

		programCounterRegister_.setValue(memoryAccess_.readLOHIWord(tracker, 0xFFFE));
	}
}
