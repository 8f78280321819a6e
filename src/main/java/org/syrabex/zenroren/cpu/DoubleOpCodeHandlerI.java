/*
 * Builds an opcode that takes two argument blocks, receiving the availability index alongside both
 * arguments; getID identifies the handler.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.index.AvailabilityIndex;

public interface DoubleOpCodeHandlerI
{
    public String getID();
    public void doBuild(BuildEnvironmentI environment, JExpressionBlock firstArgument, JExpressionBlock secondArgument, AvailabilityIndex availability);
}
