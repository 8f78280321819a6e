package org.syrabex.glitter.script;

import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;

/**
 * Builds a read or a write of this endpoint into the given expression target.
 */
public interface GSExpressionEndpointI {
	/**
	 * @param value Expression that is being read or written (depending on "isWrite" parameter)
	 * 
	 * @param isWrite If true, the expression is being written.
	 *                If false, this is just a read Expression
	 */
	void buildPass(ExpressionTargetI value, boolean isWrite, GSExecutionEnvironmentI environment);
}
