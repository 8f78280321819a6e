/*
 * A task body that receives the callback as an argument and may end by throwing
 * AlgorithmHaltedException.
 */
package org.syrabex.solar.thread;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

/** A task for the thread pool; it polls the callback so it can be halted. */
public interface XRunnable {
	public void run(AlgorithmCallback callback) throws AlgorithmHaltedException;
}
