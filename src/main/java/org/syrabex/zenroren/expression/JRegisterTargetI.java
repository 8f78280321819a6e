/*
 * Callback that learns which register form an expression addresses; GeneralValueArrayBuilder
 * passes a computed array-entry access through setIsCalculated.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBGeneralExpressionI;

public interface JRegisterTargetI {

	void setIsX();

	void setIsY();

	void setIsZ();

	void setIsW();

	void setIsFSR(int fsrNumber);

	void setIsFSRAdjusted(int fsrNumber, boolean increment, boolean before);

	void setIsStatusRegister();

	void setIsStackPointer();

	void setIsAccumulator();

	void setIsRegister(int index);

	void setIsCalculated(JBGeneralExpressionI expression);

}
