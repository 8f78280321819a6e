/*
 * Builds an opcode with no arguments from the build environment alone.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.BuildEnvironmentI;

public interface ImpliedOpCodeHandlerI
{
    public String getID();
    public void doBuild(BuildEnvironmentI environment);
}
