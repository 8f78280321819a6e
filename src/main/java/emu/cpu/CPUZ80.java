/*
 * Models Z80 register state: program counter, stack pointer and two index registers, plus two
 * banks of general registers, accumulator and status, with currentRegisterSet_ choosing which bank
 * the accessors expose. The memory access object shares the program counter register. The stack
 * accessor and the interrupt and reset entry points throw an Error on every call.
 */
package emu.cpu;

import emu.memory.MemoryBus;

import unnamed.StackZ80;

public final class CPUZ80 {
	private final Register programCounterRegister_ = new Register(false);
	private final Register stackPointerRegister_ = new Register(false);
	private final Register indexXRegister_ = new Register(false);
	private final Register indexYRegister_ = new Register(false);
	
	private final MemoryAccess8Bit memoryAccess_;
	private final MemoryBus memoryBus_;

	/**
	 * One bank of B, C, D, E, H, L, accumulator and status; two instances give the primary and
	 * secondary sets.
	 */
	private static final class RegisterSet {
		private final Register bRegister_ = new Register(true);
		private final Register cRegister_ = new Register(true);
		private final Register dRegister_ = new Register(true);
		private final Register eRegister_ = new Register(true);
		private final Register hRegister_ = new Register(true);
		private final Register lRegister_ = new Register(true);
		
		private final Register accumulatorRegister_ = new Register(true);
		
		private final StatusZ80 status_ = new StatusZ80();
		
		public RegisterSet() {
		}
	}
	
	// Two register sets
	private final RegisterSet primaryRegisterSet_ = new RegisterSet();
	private final RegisterSet secondaryRegisterSet_ = new RegisterSet();
	
	/**
	 * Starts on the primary bank, and nothing in this class switches it.
	 */
	private RegisterSet currentRegisterSet_ = primaryRegisterSet_;

	public CPUZ80(final MemoryBus bus) {
		this.memoryAccess_ = new MemoryAccess8Bit(programCounterRegister_, bus);
		this.memoryBus_ = bus;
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

	public Register getIXRegister() {
		return indexXRegister_;
	}

	public Register getIYRegister() {
		return indexYRegister_;
	}
	
	/**
	 * Accumulator and status both follow currentRegisterSet_, so they always come from the same
	 * bank.
	 */
	public Register getAccumulatorRegister() {
		return currentRegisterSet_.accumulatorRegister_;
	}

	public StatusZ80 getStatus(){
		return currentRegisterSet_.status_;
	}
	
	public StackZ80 getStack(){
		// Throws unconditionally, so callers get an Error instead of a stack.
		throw new Error("Unresolved compilation problem: \n\tStackZ80 cannot be resolved to a type\n");
	}
	
	public void signalNMI(final CycleTracker tracker)
	{
		throw new Error("Unresolved compilation problems: \n\tstack_ cannot be resolved\n\tstack_ cannot be resolved\n\tstatus_ cannot be resolved\n");
	}

	public void signalReset(final CycleTracker tracker)
	{
		throw new Error("Unresolved compilation problem: \n\tstatus_ cannot be resolved\n");
	}

	public void signalIRQ(final CycleTracker tracker)
	{
		throw new Error("Unresolved compilation problems: \n\tstack_ cannot be resolved\n\tstack_ cannot be resolved\n\tstatus_ cannot be resolved\n");
	}
}
