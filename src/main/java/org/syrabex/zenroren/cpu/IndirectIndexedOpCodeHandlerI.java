/*
 * Builds an opcode from a value argument block and an offset argument block, receiving the
 * availability index and the compile object mark as well; getID identifies the handler.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface IndirectIndexedOpCodeHandlerI
{
    public String getID();
    public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueArgument, JExpressionBlock offsetArgument, AvailabilityIndex availability, CompileObjectMark mark);
}
