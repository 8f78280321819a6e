/*
 * Source that describes its immediate commands by calling methods on a given target.
 */
package org.syrabex.glitter.blueprint;

public interface BPImmediateCommandSetSourceI {
	void instruct(BPImmediateCommandSetTargetI immediateCommandsTarget);
}
