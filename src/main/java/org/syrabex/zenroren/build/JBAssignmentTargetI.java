/*
 * Describes where an assignment writes, accepting either an expression to evaluate or a runtime
 * value that is already computed. NULL_TARGET ignores both forms. createFromGeneral adapts a
 * general expression by asking it for its value access and writing into that.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBAssignmentTargetI {
	
	public void setValueFrom(JBGeneralExpressionI valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables);
	
	public void setValueFrom(GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables);
	
	public static final JBAssignmentTargetI NULL_TARGET = new JBAssignmentTargetI() {
		@Override
		public void setValueFrom(JBGeneralExpressionI valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		}

		@Override
		public void setValueFrom(GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		}
	};
	
	public static JBAssignmentTargetI createFromGeneral(final JBGeneralExpressionI assignmentTarget) {
		return new JBAssignmentTargetI() {
			@Override
			public void setValueFrom(JBGeneralExpressionI valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				// The target is looked up before the source is evaluated, and the source then
				// writes directly into the target's value with no temporary in between.
				GRuntimeValue targetAccess = assignmentTarget.getValueAccess(environment, variables);
				valueSource.getValueInto(environment, variables, targetAccess);
			}
			
			@Override
			public void setValueFrom(GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				GRuntimeValue targetAccess = assignmentTarget.getValueAccess(environment, variables);
				// A value that is already computed is copied across with no parse mark.
				valueSource.copyTo(targetAccess, null);
			}
		};
	}
}
