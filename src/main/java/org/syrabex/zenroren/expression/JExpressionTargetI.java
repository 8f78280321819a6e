/*
 * Callback that receives a built runtime expression through the setter matching the kind of value
 * it produces. Most setters take the expression alone; others take extra type information such as
 * a component type, group type, record base or struct.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.compiling.JStructI;
import org.syrabex.zenroren.types.JGroupTypeI;
import org.syrabex.zenroren.types.JTypeI;

/**
 * The implementation of this method will set the correct part of
 * the entered final runtime expression based on the type that
 * the expression produces.
 * 
 *
 */
public interface JExpressionTargetI {
	public void setIsIntExpression(JBIntExpressionI value);
	public void setIsDoubleExpression(JBDoubleExpressionI value);
	public void setIsBooleanExpression(JBBooleanExpressionI value);
	public void setIsGeneralExpression(JBGeneralExpressionI value);
	public void setIsStringExpression(JBStringExpressionI value);
	/**
	 * The component type is passed along, so the receiver knows what kind of value each entry
	 * holds.
	 */
	public void setIsArray(JBGeneralExpressionI value, JTypeI componentType);
	/**
	 * This setter takes only a register description and no expression.
	 */
	public void setIsRegister(JRegisterI register);
	public void setIsGroupRefExpression(JGroupTypeI group, JBGeneralExpressionI value);
	public void setIsRecordRefExpression(JTypeI recordBase, JBGeneralExpressionI value);
	public void setIsGroupArrayRefExpression(JGroupTypeI component, JBGeneralExpressionI value);
	public void setIsRecordArrayRefExpression(JTypeI component, JBGeneralExpressionI value);
	public void setIsStructExpression(JStructI file, JBGeneralExpressionI value);
	/**
	 * The address is given as a delayed expression, unlike the direct expressions that the other
	 * setters take.
	 */
	public void setIsAddressExpression(JBDelayedGeneralExpressionI address);
}
