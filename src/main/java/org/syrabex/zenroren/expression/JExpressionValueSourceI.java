package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.types.JTypeI;

/**
 * Source of an assigned value, provided either as a direct or as a
 * delayed expression.
 * 
 *
 */
public interface JExpressionValueSourceI {
	/**
	 * Both create methods take the wanted value type, so the same source can give either a direct
	 * or a delayed expression.
	 */
	public JTypeI getDefaultValueType();
	public JBGeneralExpressionI createValueExpression(JTypeI valueType);
	public JBDelayedGeneralExpressionI createDelayedValueExpression(JTypeI valueType);
	
}
