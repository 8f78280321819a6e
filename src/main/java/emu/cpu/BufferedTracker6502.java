/*
 * Keeps a record of executed instructions and serviced interrupts, fed through the Tracker6502
 * callbacks, in a fixed-size array of entries whose start and end indices wrap back to zero at the
 * buffer size.
 */
package emu.cpu;

public class BufferedTracker6502 implements Tracker6502 {
	/**
	 * Interrupt entries are two shared marker instances, told apart by identity, so recording an
	 * interrupt allocates nothing.
	 */
	private static final Element NMI_I = new Element() {
	};
	private static final Element IRQ_I = new Element() {
	};
	
	private final Element[] buffer_;
	private int start_;
	private int end_;
	
	private final int bufferSize_;

	public BufferedTracker6502(final int bufferSize) {
		bufferSize_ = bufferSize;
		buffer_ = new Element[bufferSize];
	}

	private void addElement(final Element e) {
		if( end_ >= bufferSize_ ){
			end_ = 0;
		}
		buffer_[end_] = e;
		if( end_ == start_ ){
			start_++;
			if( start_ >= bufferSize_ ){
				start_ = 0;
			}
		}
	}
	
	@Override
	public void interruptOccured(final boolean nmi) {
		addElement(nmi?NMI_I:IRQ_I);
	}

	@Override
	public void newInstruction(final OpCode opCode, final int address) {
		addElement(new InstructionElement(opCode, address));
	}

	private static final class InstructionElement implements Element {
		public InstructionElement(final OpCode opCode, int address) {
		}
	}
	
	private interface Element {
	}
}
