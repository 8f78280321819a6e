/*
 * Marks general expressions that may be used where a delayed value is expected.
 * fromGeneralExpression adapts any general expression to that role by forwarding availability,
 * writing and value access to it unchanged.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBDelayedGeneralExpressionI extends JBGeneralExpressionI {
	
	public static JBDelayedGeneralExpressionI fromGeneralExpression(final JBGeneralExpressionI base) {
		return new JBDelayedGeneralExpressionI() {
			@Override
			public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				return base.isValueAvailable(environment, variables);
			}

			@Override
			public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
				base.getValueInto(environment, variables, target);
			}
			
			@Override
			public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				// The base's value access is returned as it is, so the adapter adds no copying of
				// its own.
				return base.getValueAccess(environment, variables);
			}
		};
	}
	
}
