package org.syrabex.bunona.avr.opcode;

/*
 * Instruction and execution part.
 */
public interface AVROpCodeI {
	/**
	 * Operands are fixed when the opcode is built, so one instance can be executed many times.
	 */
	public abstract void execute(final AVRCPUAccessI cpu);
	/**
	 * Human-readable text for debug output.
	 */
	public String getDetails();
}
