package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

/**
 * Still produced by JBIntExpressionI.createDelayedVersion and toDelayed.
 */
@Deprecated
public interface JDelayedIntExpressionI {
	/**
	 * When this returns true, addRequest invokes the request straight away, as described below.
	 */
	boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables);
	
	/**
	 * Adds a request to be notified when value is available.
	 * If value is available when this method is called then the request is invoked straight away.
	 * @param request request to add.
	 * @param environment current runtime environment.
	 * @param variables current variables.
	 */
	void addRequest(JDelayedIntUserI request, RuntimeEnvironment environment, RuntimeVariableAccessI variables);

}
