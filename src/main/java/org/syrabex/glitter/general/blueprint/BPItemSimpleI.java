/*
 * Minimal emitter: an expression that can only instruct a target.
 */
package org.syrabex.glitter.general.blueprint;

public interface BPItemSimpleI
	{
    void instructExpression(BPItemTargetI target);
	}
