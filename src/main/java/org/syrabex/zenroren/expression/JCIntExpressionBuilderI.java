package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;

/**
 * Used as a place to plug in the appropriate runtime expression
 * builder.
 * 
 *
 */
public interface JCIntExpressionBuilderI {

	/**
	 * Called with the environment current at build time; returns the runtime int expression.
	 */
	public JBIntExpressionI buildIntExpressionX(BuildEnvironmentI environment);

}
