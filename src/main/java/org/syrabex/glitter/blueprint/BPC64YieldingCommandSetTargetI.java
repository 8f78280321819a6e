/*
 * Declares no methods of its own. NULL_TARGET is a shared empty instance for places that need this
 * type.
 */
package org.syrabex.glitter.blueprint;

public interface BPC64YieldingCommandSetTargetI
    {
    public static final BPC64YieldingCommandSetTargetI NULL_TARGET = new BPC64YieldingCommandSetTargetI()
        {
        };
    }
