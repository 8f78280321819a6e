/*
 * Command-set target that accepts everything a yielding target does and can also add a continuous
 * block from an immediate command-set source, either alone or with an extra BPCommand argument.
 */
package org.syrabex.glitter.blueprint;

public interface BPCommandSetTargetI
    extends BPYieldingCommandSetTargetI
{

    //
    //--------------------------------------------------

    public void addContinousBlock( BPImmediateCommandSetSourceI source );

    /**
     * Same as the one-argument form but also hands over a BPCommand, passed in as ifNotResolved.
     */
    public void addContinousBlock( BPImmediateCommandSetSourceI source,
            BPCommand ifNotResolved );

}
