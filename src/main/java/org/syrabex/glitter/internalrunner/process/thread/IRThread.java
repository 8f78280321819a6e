package org.syrabex.glitter.internalrunner.process.thread;

import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Represents the runnable element of a process.
 * 
 *
 */
public interface IRThread
{
	// --------------------------------------------------------------------------------------------
	/**
	 * Bump the thread's validity, this is used to make sure multiple threads from differetn collided moves
	 * cant be revived by a transform on the same cycle on different ticks.
	 * 
	 * 
	 */
	public abstract void bumpThreadValidty();
	// --------------------------------------------------------------------------------------------
	/**
	 * Perform the quantum loop performing the given number of quantum ticks, returning the result of operation.
	 * 
	 */
	public abstract IRThreadTimeStepResult quantumPass(final int quantumTicks, final ProcessControl processControl) throws ProcessException, AlgorithmHaltedException;
	// --------------------------------------------------------------------------------------------
	/**
	 * Pretty print the thread.
	 * 
	 * @param printer
	 */
	public abstract void prettyPrint(final PrettyPrinter printer);
	// --------------------------------------------------------------------------------------------
}
