/*
 * Callback that is given a built int expression as immediate or delayed, or told it failed.
 */
package org.syrabex.zenroren.build;

public interface JIntExpressionUserI
{
	void setIsAvailableImmediate(JBIntExpressionI expression);
	void setIsDelayed(JDelayedIntExpressionI expression);
	void setInError();
}
