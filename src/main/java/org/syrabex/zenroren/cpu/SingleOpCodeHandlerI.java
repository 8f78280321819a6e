/*
 * Declares a handler, identified by its `getID` string, that builds code into an expression block
 * at a given availability index.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.index.AvailabilityIndex;

public interface SingleOpCodeHandlerI {
	String getID();

	void doBuild(BuildEnvironmentI environment, JExpressionBlock expressionBlock, AvailabilityIndex availabilityIndex);
}
