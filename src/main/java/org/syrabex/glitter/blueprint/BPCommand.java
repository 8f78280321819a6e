/*
 * Single-method callback through which a command writes its instructions into a yielding
 * command-set target.
 */
package org.syrabex.glitter.blueprint;

public interface BPCommand
{

    public void instruct( BPYieldingCommandSetTargetI blockSetTarget );

}
