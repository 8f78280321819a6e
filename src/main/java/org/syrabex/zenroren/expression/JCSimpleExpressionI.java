package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;

/**
 * Used as a place to plug in the appropriate runtime expression
 * builder.
 * 
 *
 */
public interface JCSimpleExpressionI {

	/**
	 * Takes the already built baseExpression as input, together with the environment.
	 */
	public JBGeneralExpressionI buildGeneralExpressionX(BuildEnvironmentI environment, JBGeneralExpressionI baseExpression);

}
