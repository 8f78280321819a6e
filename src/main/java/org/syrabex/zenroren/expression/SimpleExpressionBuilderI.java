package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;

/**
 * Used as a place to plug in the appropriate runtime expression
 * builder.
 * 
 *
 */
public interface SimpleExpressionBuilderI {

	/**
	 * GeneralValueArrayBuilder calls this on every access it builds, not just once.
	 */
	public JBGeneralExpressionI buildGeneralExpressionX(BuildEnvironmentI environment);	

}
