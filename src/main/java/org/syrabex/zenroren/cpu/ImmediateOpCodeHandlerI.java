/*
 * Builds an opcode that takes one immediate value argument block, given the availability index;
 * getID identifies the handler.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.index.AvailabilityIndex;

public interface ImmediateOpCodeHandlerI
{
    public String getID();
    public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueArgument, AvailabilityIndex availability);
}
