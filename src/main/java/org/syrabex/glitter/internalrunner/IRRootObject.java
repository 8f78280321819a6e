package org.syrabex.glitter.internalrunner;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

/**
 * Root object of the internal runner.
 */
public interface IRRootObject {

	/**
	 * Performs the primary timestep.
	 * 
	 * @throws AlgorithmHaltedException when algorithm halted
	 */
	void primaryTimestep(AlgorithmCallback schedulerCallback)
	throws AlgorithmHaltedException, ObjectBreakpointReachedException;

	/**
	 * Handles the green flag.
	 */
	void receiveGreenFlag();
	
	/**
	 * Handles stop all.
	 */
	void receiveStopAll();

}
