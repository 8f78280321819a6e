/*
 * Blueprint of a variable that exposes its name and can describe itself to a BPVariableTargetI.
 */
package org.syrabex.glitter.blueprint;

public interface BPVariableI {
	void instruct(BPVariableTargetI target);
	String getVariableName();
}
