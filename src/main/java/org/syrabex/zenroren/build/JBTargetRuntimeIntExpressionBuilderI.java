/*
 * Builders that turn build-time inputs into integer expressions evaluated against emulated memory
 * and a CPU6502. createGiven returns a pre-made runtime expression unchanged. The createFixed
 * forms evaluate once, when createRuntime is called, and freeze the result as a constant. ERROR
 * yields the constant 0. DelayedValueToRuntimeInt links the two sides: it receives a value later
 * as a GDelayedValueUser, and getValue returns the last value it received.
 */
package org.syrabex.zenroren.build;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeIntExpressionI;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBTargetRuntimeIntExpressionBuilderI {
	public final static JBTargetRuntimeIntExpressionBuilderI ERROR = new JBTargetRuntimeIntExpressionBuilderI() {
		@Override
		public JTargetRuntimeIntExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
			return JTargetRuntimeIntExpressionI.createFixed(0L);
		}
	};
	
	/**
	 * Each constant wraps one pre-made runtime expression, so every createRuntime call on it
	 * returns that same instance whatever the environment or variables.
	 */
	public final static JBTargetRuntimeIntExpressionBuilderI X_REGISTER_VALUE=createGiven(JTargetRuntimeIntExpressionI.X_REGISTER_VALUE),
			Y_REGISTER_VALUE=createGiven(JTargetRuntimeIntExpressionI.Y_REGISTER_VALUE),
			A_REGISTER_VALUE=createGiven(JTargetRuntimeIntExpressionI.A_REGISTER_VALUE),
			SR_REGISTER_VALUE=createGiven(JTargetRuntimeIntExpressionI.SR_REGISTER_VALUE),
			SP_REGISTER_VALUE=createGiven(JTargetRuntimeIntExpressionI.SP_REGISTER_VALUE);
	
	public static JBTargetRuntimeIntExpressionBuilderI createGiven(final JTargetRuntimeIntExpressionI given) {
		return new JBTargetRuntimeIntExpressionBuilderI() {	
			@Override
			public JTargetRuntimeIntExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables) {
				return given;
			}
		};
	}
	public static JBTargetRuntimeIntExpressionBuilderI createFixed(final JBIntExpressionI baseExpression) {
		return new JBTargetRuntimeIntExpressionBuilderI() {
			@Override
			public JTargetRuntimeIntExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables) {
				// The base expression is evaluated with the caller's variables at createRuntime
				// time. Later changes to those variables do not reach the runtime value.
				final long value = baseExpression.getIntValue(environment, callerVariables);
				return JTargetRuntimeIntExpressionI.createFixed(value);
			}
		};
	}
	public static JBTargetRuntimeIntExpressionBuilderI createFixed(final int value) {
		return new JBTargetRuntimeIntExpressionBuilderI() {
			@Override
			public JTargetRuntimeIntExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables) {
				return JTargetRuntimeIntExpressionI.createFixed(value);
			}
		};
	}
	
	public JTargetRuntimeIntExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables);
	final static class DelayedValueToRuntimeInt implements GDelayedValueUser, JTargetRuntimeIntExpressionI {
		/**
		 * Until valueAvailable has been called, getValue returns -123.
		 */
		private long resultValue_ = -123;
							
		// Part of GDelayedValueUser
		@Override
		public void valueAvailable(final GRuntimeValue value) {
			resultValue_ = value.getIntValue();
		}

		// Part of JTargetRuntimeIntExpressionI
		@Override
		public int getValue(MemoryAccess8Bit memoryAccess, CPU6502 cpu) {
			// Narrowed from long to int, so a received 0x100000005 reads as 5.
			return (int)(resultValue_);
		}
	}
}
