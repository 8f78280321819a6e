/*
 * Builders that turn build-time inputs into string expressions that append text to a
 * SimpleStringBuffer, given emulated memory and a CPU6502. createGiven returns a pre-made runtime
 * expression unchanged. createFixed evaluates a string expression once in the caller's scope and
 * freezes the result. ERROR yields the fixed text "[ERROR]". DelayedValueToRuntimeString receives
 * its string later through GDelayedValueUser and appends it when asked, or a placeholder if it has
 * not arrived.
 */
package org.syrabex.zenroren.build;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeStringExpressionI;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBTargetRuntimeStringExpressionBuilderI {
	/**
	 * Ignores both arguments and builds a new fixed expression on each call.
	 */
	JBTargetRuntimeStringExpressionBuilderI ERROR = new JBTargetRuntimeStringExpressionBuilderI() {
		@Override
		public JTargetRuntimeStringExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
			return JTargetRuntimeStringExpressionI.createFixed("[ERROR]"); 
		}
	};
	
	
	/**
	 * Each constant wraps one pre-made runtime expression, so createRuntime returns that same
	 * instance for every environment and set of variables.
	 */
	public final static JBTargetRuntimeStringExpressionBuilderI X_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.X_REGISTER_VALUE),
			Y_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.Y_REGISTER_VALUE),
			W_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.W_REGISTER_VALUE),
			FSR0_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.FSR0_REGISTER_VALUE),
			FSR1_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.FSR1_REGISTER_VALUE),
			Z_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.Z_REGISTER_VALUE),
			A_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.A_REGISTER_VALUE),
			SR_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.SR_REGISTER_VALUE),
			SP_REGISTER_VALUE=createGiven(JTargetRuntimeStringExpressionI.SP_REGISTER_VALUE);
				

	public static JBTargetRuntimeStringExpressionBuilderI createGiven(final JTargetRuntimeStringExpressionI given) {
		return new JBTargetRuntimeStringExpressionBuilderI() {	
			@Override
			public JTargetRuntimeStringExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables) {
				return given;
			}
		};
	}
	public static JBTargetRuntimeStringExpressionBuilderI createFixed(final JBStringExpressionI baseExpression) {
		return new JBTargetRuntimeStringExpressionBuilderI() {
			@Override
			public JTargetRuntimeStringExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables) {
				// Evaluated once, when the runtime expression is created. Later changes to the
				// caller's variables are not reflected in the text.
				final String value = baseExpression.getStringValue(environment, callerVariables);
				return JTargetRuntimeStringExpressionI.createFixed(value);
			}
		};
	}
	
	
	public JTargetRuntimeStringExpressionI createRuntime(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables);
	final static class DelayedValueToRuntimeString implements GDelayedValueUser, JTargetRuntimeStringExpressionI {
		/**
		 * Stays null until valueAvailable runs, and also stays null if the delivered value yields
		 * a null string.
		 */
		private String resultValue_;
							
		// Part of GDelayedValueUser
		@Override
		public void valueAvailable(final GRuntimeValue value) {
			resultValue_ = value.getStringValue();
		}

		// Part of JTargetRuntimeStringExpressionI
		@Override
		public void appendString(final SimpleStringBuffer sb, MemoryAccess8Bit memoryAccess, CPU6502 cpu) {
			// A null result appends "[NOT AVAILABLE]" rather than the text "null", whether the
			// value never arrived or arrived as null.
			if(resultValue_==null) {
				sb.append("[NOT AVAILABLE]");
			} else {
				sb.append(resultValue_);
			}
		}
	}
}
