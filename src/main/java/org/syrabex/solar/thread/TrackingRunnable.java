/*
 * Task body run with a TrackingAlgorithmCallback; it may stop by throwing
 * AlgorithmHaltedException.
 */
package org.syrabex.solar.thread;

import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.algorithm.TrackingAlgorithmCallback;

public interface TrackingRunnable
{
	public void run(TrackingAlgorithmCallback callback)
		throws AlgorithmHaltedException;
}
