/*
 * Runs the 6502 by cycle budget: each cyclesAvailable call adds a scaled number of cycles to a
 * balance, then fetches and performs opcodes until the balance is no longer positive. The runner
 * is itself the CycleTracker handed to opcodes and memory accesses, and each callback subtracts
 * one, so an instruction pays for its bytes as it runs and any overrun carries into the next call
 * as a negative balance. In cyclesAvailable, pending IRQ, NMI or reset requests are serviced
 * between instructions, and queued delayed tasks fire after given numbers of unscaled cycles.
 */
package emu.cpu;

import emu.general.OutputUtils;
import emu.general.SimpleOpCodeOutput;
import emu.memory.ByteAccess;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;

public class CPURunner implements CycleTracker, CycleUser {
	/**
	 * No-op default so the fetch loop can report to tracker_ without null checks.
	 */
	public static final Tracker6502 NULL_TRACKER = new Tracker6502() {
		@Override
		public void interruptOccured(final boolean nmi) {
		}

		@Override
		public void newInstruction(final OpCode opCode, final int address) {
		}
	};

	/**
	 * Cycle balance: raised by cycleAvailable and cyclesAvailable, lowered by one per tracker
	 * callback, and negative after an instruction overruns it.
	 */
	private int freeCycleCount_ = 0;
	private final OpCode[] opcodes_;
	private final MemoryAccess8Bit memoryAccess_;

	private final SimpleOpCodeOutput codeOutput_;

	/**
	 * dumpPause_ skips that many instructions before logging, pauseStackCount_ is a nesting count
	 * that suppresses logging while above zero, and dumpCount_ is how many instructions are still
	 * to be logged.
	 */
	private int dumpPause_ = 0;
	private int pauseStackCount_ = 0;
	private int dumpCount_ = 0;

	private final CPU6502 cpu_;

	// IR checking
	private boolean pollIRQ_ = false;
	private boolean pollNMI_ = false;
	private boolean pollReset_ = false;
	
	private SimpleAction preResetAction_ = null;
	
	private int turboScaleNumerator_ = 1;
	private int turboScaleDenominator_ = 1;
	// The scale last set through setTurboScale, which a turbo injection restores.
	private int setScaleNumerator_ = 1;
	private int setScaleDenominator_ = 1;
	
	private final SpecialCodeHandler[] specialCodeHandlers_;
	
	private Tracker6502 tracker_ = NULL_TRACKER;

	public CPURunner(final CPU6502 cpu, final OpCode[] opcodes,
			final MemoryAccess8Bit memoryAccess, final SpecialCodeHandler[] specialCodeHandlers) {
		this.opcodes_ = opcodes;
		this.cpu_ = cpu;
		this.memoryAccess_ = memoryAccess;
		this.specialCodeHandlers_ = specialCodeHandlers;

		this.codeOutput_ = new SimpleOpCodeOutput(System.out);
	}

	public CPURunner(final CPU6502 cpu, final OpCodeFactory6502 opcodeFactory, final 
			SpecialCodeHandler[] specialCodeHandlers, final SimpleLogger logger,
			final DebugOpcodeUserI debugUserOrNull) {
		// Takes the memory access from the CPU so the runner fetches through the same program
		// counter the CPU's interrupt routines set.
		this(cpu, opcodeFactory.getOpcodes(cpu, logger, debugUserOrNull), cpu.getMemoryAccess(), specialCodeHandlers);
	}
	
	public void setTracker(final Tracker6502 newTracker){
		tracker_ = newTracker;
	}
	
	private static interface Task {
		public void doTask(final CPURunner parent);
	}
	
	private static final class DelayedTask {
		private final Task task_;
		private final int cyclesToTask_;
		
		public DelayedTask(final Task task, final int cyclesToTask) {
			task_ = task;
			cyclesToTask_ = cyclesToTask;
		}
	}
	
	public void setTurboScale(final int numerator, final int denominator){
		turboScaleDenominator_ = denominator;
		turboScaleNumerator_ = numerator;
		setScaleDenominator_ = denominator;
		setScaleNumerator_ = numerator;
	}

	public void setPollIRQ() {
		pollIRQ_ = true;
	}

	public void setPollNMI() {
		pollNMI_ = true;
	}

	public void setPollReset(final SimpleAction preResetAction) {
		preResetAction_ = preResetAction;
		pollReset_ = true;
	}

	@Override
	public void triggerDump(final int instructionsToDump) {
		cpu_.dumpCPUInfo();
		dumpPause_ = 0;
		dumpCount_ = instructionsToDump;
		Debug.println("Trigger dump:", pauseStackCount_);
		// Clears the output's stop flag so a fresh dump is not ended by a stop left over from the
		// last one.
		codeOutput_.resetStopLogging();
	}

	@Override
	public void stopDump() {
		dumpCount_ = 0;
	}

	public void pauseDump() {
		pauseStackCount_++;
	}

	public void unpauseDump() {
		if (pauseStackCount_ > 0) {
			pauseStackCount_--;
		}
	}

	@Override
	public void processingCycle() {
		freeCycleCount_--;
	}

	@Override
	public void memoryAccessCycle() {
		freeCycleCount_--;
	}

	private final boolean isHasFreeCycles() {
		if (freeCycleCount_ > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void cycleAvailable() {
		Debug.println("Turbo scale doesn't work for single cycle yet");
		// Adds only the numerator, ignoring the denominator, and runs at most one instruction,
		// only if the balance is positive afterwards; pending interrupts are not checked on this
		// path.
		if (((freeCycleCount_ += turboScaleNumerator_) > 0)) {
			final int location = memoryAccess_.getCurrentAddress();

			int index;
			final MemoryAccess8Bit localMemoryAccess = memoryAccess_;
			final ByteAccess indexAccess = localMemoryAccess
					.readNextByteAccess(this);

			final int specialCode = indexAccess.getSpecialCode();
			// A non-negative special code sends the fetched byte to that handler, which returns
			// the opcode table index to use instead of the raw byte.
			if( specialCode >= 0 ){
				index = specialCodeHandlers_[specialCode].doAction(indexAccess.getByte(), localMemoryAccess, cpu_);
				
			}else{
				index = indexAccess.getByte();
			}
			final OpCode o = opcodes_[index];
			
			final int address = memoryAccess_.getCurrentAddress() - 1;

			if (dumpPause_ > 0) {
				dumpPause_--;
			} else {
				if (pauseStackCount_ == 0) {
					if (dumpCount_ > 0 && o != null) {
						codeOutput_.setAddress(address);
						o.log(memoryAccess_.getBaseBus(), address, codeOutput_);

						dumpCount_--;
						// A stop request from the output ends the dump at once, and reaching zero
						// either way prints the CPU state.
						if( codeOutput_.isStopLogging() ){
							dumpCount_ = 0;
						}
						if (dumpCount_ == 0) {
							cpu_.dumpCPUInfo();
						}
					}
				}

			}

			if (o == null) {
				Debug.println("Unimplemented instruction:" + OutputUtils.toHEXString16(location) + ":" + OutputUtils.toHEXString8(index));
			} else {
				o.perform(localMemoryAccess, this);
				tracker_.newInstruction(o, address);
			}
		}
	}

	/**
	 * Services at most one pending request per call, in the order IRQ, NMI, reset; the IRQ flag is
	 * cleared even when the CPU ignores it because its interrupt flag is set, so a masked IRQ is
	 * dropped rather than kept pending.
	 */
	private final boolean checkIRs() {
		if (pollIRQ_) {
			cpu_.signalIRQ(this);
			pollIRQ_ = false;
			tracker_.interruptOccured(false);
			return true;
		} else if (pollNMI_) {
			cpu_.signalNMI(this);
			pollNMI_ = false;
			tracker_.interruptOccured(true);
			return true;
		} else if (pollReset_) {
			// The pre-reset action runs before the reset vector is loaded, and reset is not
			// reported to the tracker.
			if( preResetAction_ != null ){
				preResetAction_.doAction();
			}
			cpu_.signalReset(this);
			pollReset_ = false;
			return true;
		}
		return false;
	}
	

	public void setTurboCyclesInjection(final int turboTimeInNormalCycles){
		final int currentNumerator = setScaleNumerator_;
		final int currentDemomenator = setScaleDenominator_;
		// Runs at ten times speed now and queues a restore of the scale last set, so a second
		// injection before the first restore does not keep the raised scale. The delay counts
		// unscaled cycles, e.g. 100 gives about 1000 CPU cycles.
		turboScaleNumerator_ = 10;
		turboScaleDenominator_ = 1;
		queueTurboAdjust(currentNumerator, currentDemomenator, turboTimeInNormalCycles);
	}
	
	public void queueTurboAdjust(final int newNumerator, final int newDenominator, final int queueCycles){
		enqueueTask(new Task() {
			@Override
			public void doTask(final CPURunner parent) {
				parent.setTurboScale(newNumerator, newDenominator);
			}
        }, queueCycles);
	}
	
	public void queueGeneralAction(final SimpleAction action, final int queueCycles){
		enqueueTask(new Task() {
			@Override
			public void doTask(final CPURunner parent) {
				action.doAction();
			}
        }, queueCycles);
	}
	
	/**
	 * Unscaled cycles left until the head of delayedTaskQueue_ fires; it only counts down while
	 * positive, so a task queued with a delay of zero or less never fires and holds back every
	 * task behind it.
	 */
	private int cyclesToNextTask_ = -1;
	
	private final void enqueueTask(final Task t, final int cyclesToAction){
		synchronized( delayedTaskQueue_ ){
			// Only a task entering an empty queue starts the countdown; each later task's delay
			// counts from when the one before it fires, e.g. queuing 100 then 50 fires them after
			// 100 and 150 cycles.
			if( delayedTaskQueue_.isEmpty() ){
				cyclesToNextTask_ = cyclesToAction;
			}
			delayedTaskQueue_.add(new DelayedTask(t, cyclesToAction));
		}
	}
	
	private final SimpleVector<DelayedTask> delayedTaskQueue_ = new SimpleVector<DelayedTask>();
	
	@Override
	public void cyclesAvailable(final int numberOfCycles) {
		// Counts raw cycles before turbo scaling; at most one task fires per call, and any
		// overshoot past zero is dropped when the next task's delay is loaded.
		if( cyclesToNextTask_ > 0 ){
			cyclesToNextTask_-=numberOfCycles;
			if( cyclesToNextTask_ <= 0 ){
				synchronized( delayedTaskQueue_ ){
					if( !delayedTaskQueue_.isEmpty() ){
						final DelayedTask next = delayedTaskQueue_.extractFirstElement();
						next.task_.doTask(this);
					}
					if( !delayedTaskQueue_.isEmpty() ){
						final DelayedTask next = delayedTaskQueue_.firstElement();
						cyclesToNextTask_ = next.cyclesToTask_;
					}
				}
			}
		}
		// Multiplication comes before the integer division, e.g. 3 cycles at scale 2/3 add 2,
		// while 1 cycle at 1/2 adds 0 and the remainder is lost.
		this.freeCycleCount_ += numberOfCycles * turboScaleNumerator_ / turboScaleDenominator_;
		final MemoryAccess8Bit localMemoryAccess = memoryAccess_;

		final OpCode[] opcodesLocal = opcodes_;
		while (isHasFreeCycles()) {
			if (!checkIRs()) {
				final int location = localMemoryAccess.getCurrentAddress() & 65535;

				int index;

				final ByteAccess indexAccess = localMemoryAccess
						.readNextByteAccess(this);

				final int specialCode = indexAccess.getSpecialCode();
				if( specialCode >= 0 ){
					index = specialCodeHandlers_[specialCode].doAction(indexAccess.getByte(), localMemoryAccess, cpu_);
					
				}else{
					index = indexAccess.getByte();
				}
				final OpCode o = opcodesLocal[index];

				if (dumpPause_ > 0) {
					dumpPause_--;
				} else {
					if (pauseStackCount_ == 0) {
						if (dumpCount_ > 0 && o != null) {
							final int address = memoryAccess_.getCurrentAddress() - 1;
							codeOutput_.setAddress(address);
							o.log(memoryAccess_.getBaseBus(), address, codeOutput_);

							dumpCount_--;
							if( codeOutput_.isStopLogging() ){
								dumpCount_ = 0;
							}
							if (dumpCount_ == 0) {
								cpu_.dumpCPUInfo();
							}
						}
					}

				}

				// An unimplemented opcode is skipped silently here; its fetch already cost a
				// cycle, so the loop still advances.
				if (o != null) {
					o.perform(localMemoryAccess, this);
				}
			}
		}
	}
}
