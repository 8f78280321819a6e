package org.syrabex.glitter.script;

import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;

/**
 * A destination that is filled from a source expression given in either app or macro form.
 */
public interface GSValueDestinationI {
	/**
	 * @param value Expression whose value is being read (the inverse of a normal
	 *                 Glitter variable)
	 */
	void buildPassWithScratchValue(ExpressionTargetI value, AppExpressionI sourceExpression);
	
	/**
	 * @param value Expression whose value is being read (the inverse of a normal
	 *                 Glitter variable)
	 */
	void buildPassWithMacroValue(ExpressionTargetI value, MacroExpressionI sourceExpression);
}
