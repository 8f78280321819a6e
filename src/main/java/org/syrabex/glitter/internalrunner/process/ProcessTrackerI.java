/*
 * Polled to learn whether a tracked set of processes, such as a tracked scene setup, is still
 * running.
 */
package org.syrabex.glitter.internalrunner.process;

public interface ProcessTrackerI { 
	boolean isProcessesStillRunning();
}
