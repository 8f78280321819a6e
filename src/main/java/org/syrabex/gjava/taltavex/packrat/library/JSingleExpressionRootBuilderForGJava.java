/*
 * Supplies the root peer that receives one standalone expression.
 */
package org.syrabex.gjava.taltavex.packrat.library;

import org.syrabex.gjava.taltavex.peg.base.JSingleExpressionPatternPeer;

public interface JSingleExpressionRootBuilderForGJava {
	JSingleExpressionPatternPeer buildJSingleExpression();
}
