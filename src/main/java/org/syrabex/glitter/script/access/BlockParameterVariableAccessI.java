/*
 * Marker interface with no members, so implementers have nothing to provide.
 */
package org.syrabex.glitter.script.access;

public interface BlockParameterVariableAccessI{ 
	
}
