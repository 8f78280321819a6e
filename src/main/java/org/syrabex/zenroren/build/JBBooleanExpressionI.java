/*
 * Models an expression that yields a boolean and can supply its logical negation. Two constant
 * instances stand for fixed true and false and are each other's negation, and getFixed chooses
 * between them. createDefaultNot wraps any other expression so that its value and any target it
 * writes are inverted, while availability passes through unchanged. The default getValueAccess
 * evaluates the boolean and wraps it in a new runtime value.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBBooleanExpressionI extends JBGeneralExpressionI {
	@Override
	public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables);
	
	public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables);

	/**
	 * For TRUE, FALSE and the wrapper built by createDefaultNot, negating twice gives back the
	 * starting object.
	 */
	public JBBooleanExpressionI getNotted();
	
	@Override
	public default GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		return new GRuntimeValue().setAsBoolean(getBooleanValue(environment, variables), null);
	}
	
	public static final JBBooleanExpressionI TRUE = new JBBooleanExpressionI() {
		public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) { return true; }
		
		public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) { return true; }
		
		public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
			// Uses the no-notify setter, whereas the default getValueAccess calls setAsBoolean
			// with a null mark.
			target.setAsBooleanNoNotify(true);
		}
		
		@Override
		public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) { return new GRuntimeValue().setAsBooleanNoNotify(true); }

		@Override
		public JBBooleanExpressionI getNotted() {
			return FALSE;
		}
	};

	public static final JBBooleanExpressionI FALSE = new JBBooleanExpressionI() {
		public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) { return true; }
		
		public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) { return false; }
		
		public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
			target.setAsBooleanNoNotify(false);
		}
		
		@Override
		public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) { return new GRuntimeValue().setAsBooleanNoNotify(false); }

		@Override
		public JBBooleanExpressionI getNotted() {
			return TRUE;
		}
	};

	public static JBBooleanExpressionI getFixed(boolean value) {
		return value ? TRUE : FALSE;
	}
	
	/**
	 * Negations do not nest: calling getNotted on the wrapper returns the original base rather
	 * than a second wrapper.
	 */
	public static JBBooleanExpressionI createDefaultNot(final JBBooleanExpressionI base) {
		return new JBBooleanExpressionI() {
			@Override
			public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
				base.getValueInto(environment, variables, target);
				// The base writes its own value first and the target is then flipped in place, so
				// afterwards the target holds the inverse.
				target.not();
			}

			@Override
			public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				return base.isValueAvailable(environment, variables);
			}
			
			@Override
			public JBBooleanExpressionI getNotted() {
				return base;
			}

			@Override
			public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				boolean result = base.getBooleanValue(environment, variables);
				return !result;
			}
		};
	}
}
