package org.syrabex.glitter.internalrunner;

/**
 * Marker interface for a run environment.
 */
public interface IRRunEnvironmentI {
	
		
}
