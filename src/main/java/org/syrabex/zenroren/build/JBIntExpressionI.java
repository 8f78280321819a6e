/*
 * Defines expressions that yield a 64-bit integer at run time. Default adapters wrap that integer
 * in a GRuntimeValue so general callers can use it. Optimisation works by callback: an expression
 * reports through queryOptimise whether it is a known constant or must be evaluated, and the
 * default reports that it must be evaluated. queryTwoValue chains two such queries through
 * TwoValueHandler, so the caller's TwoValueOptimiser gets the callback that matches which operands
 * are constant. createFromGeneral adapts a general expression to this interface, and
 * createDelayedVersion makes a delayed form that answers requests at once.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBIntExpressionI extends JBGeneralExpressionI {
	long getIntValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables);
	JBDoubleExpressionI toDoubleExpression();
	
	public interface Optimiser {
		JBIntExpressionI setIsDirectValue(long value);
		JBIntExpressionI setIsComplex();
	}
	/**
	 * The default always answers setIsComplex, so only implementations that override this method
	 * can be folded as constants. The result is whatever expression the optimiser builds.
	 */
	default JBIntExpressionI queryOptimise(final Optimiser user) {
		return user.setIsComplex();
	}
	public interface TwoValueOptimiser {
		JBIntExpressionI setIsFirstDirect(long first, JBIntExpressionI secondComplex);
		JBIntExpressionI setIsSecondDirect(JBIntExpressionI firstComplex, long second);
		JBIntExpressionI setIsBothDirect(long first, long second);
		JBIntExpressionI setIsBothComplex(JBIntExpressionI first, JBIntExpressionI second);
	}
	/**
	 * Acts as the optimiser for the first operand. Each of its answers starts a second query on
	 * second_, and that answer picks one of the four TwoValueOptimiser methods. For example, if
	 * first reports direct 3 and second reports direct 4, the handler calls setIsBothDirect(3, 4).
	 */
	public final static class TwoValueHandler implements Optimiser {
		final JBIntExpressionI first_;
		final JBIntExpressionI second_;
		final TwoValueOptimiser user_;
		/**
		 * Holds the expression built by whichever user callback ran, and stays null until one of
		 * the inner optimiser callbacks runs.
		 */
		JBIntExpressionI result_;
		
		private TwoValueHandler(final JBIntExpressionI first, final JBIntExpressionI second, final TwoValueOptimiser user) {
			first_ = first;
			second_ = second;
			user_ = user;
		}
		public final JBIntExpressionI getResult() {
			return result_;
		}
		@Override
		public JBIntExpressionI setIsDirectValue(final long firstValue) {
			// The first operand's constant is captured in the anonymous optimiser so it can be
			// paired with the second operand's answer.
			return second_.queryOptimise(new Optimiser() {
				@Override
				public JBIntExpressionI setIsDirectValue(final long secondValue) {
					return result_ = user_.setIsBothDirect(firstValue, secondValue);
				}
				@Override
				public JBIntExpressionI setIsComplex() {
					return result_ = user_.setIsFirstDirect(firstValue, second_);
				}						
			});
		}
		@Override
		public JBIntExpressionI setIsComplex() {
			return second_.queryOptimise(new Optimiser() {
				@Override
				public JBIntExpressionI setIsDirectValue(final long secondValue) {
					return result_ = user_.setIsSecondDirect(first_, secondValue);
				}
				@Override
				public JBIntExpressionI setIsComplex() {
					return result_ = user_.setIsBothComplex(first_, second_);
				}						
			});
		}				
	}		
	/**
	 * The returned expression is the one the user's chosen callback built, passed back up through
	 * both queryOptimise calls.
	 */
	static JBIntExpressionI queryTwoValue(final JBIntExpressionI first, final JBIntExpressionI second, final TwoValueOptimiser user) {
		final TwoValueHandler handler = new TwoValueHandler(first, second, user);
		return first.queryOptimise(handler);
	}
	
	@Override
	default GRuntimeValue getValueAccess(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
		// Allocates a new GRuntimeValue on every call, whereas getValueInto writes into a target
		// the caller supplies.
		return new GRuntimeValue().setAsInt(getIntValue(environment, variables), null);
	}
	@Override
	default void getValueInto(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables, final GRuntimeValue target) {
		target.setAsInt(getIntValue(environment, variables), null);
	}
	default JDelayedIntExpressionI toDelayed() {
		return createDelayedVersion(this);
	}	
	/**
	 * Every member forwards to base. Only getIntValue converts, by evaluating base as a general
	 * value and reading its integer through GRuntimeValue.getIntValue.
	 */
	static JBIntExpressionI createFromGeneral(final JBGeneralExpressionI base) {
		return new JBIntExpressionI() {
			@Override
			public boolean isValueAvailable(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
				return base.isValueAvailable(environment, variables);
			}
	
			@Override
			public long getIntValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				final GRuntimeValue access = base.getValueAccess(environment, variables);
				return access.getIntValue();
			}
			@Override
			public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
				return base.getValueAccess(environment, variables);
			}
			@Override
			public JBDoubleExpressionI toDoubleExpression() {
				// The double form is built from base directly, not from this wrapper.
				return JBDoubleExpressionI.createFromGeneral(base);
			}
			@Override
			public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
				base.getValueInto(environment, variables, target);
			}
		};
	}
	
	/**
	 * addRequest evaluates base immediately and passes the result to the user before it returns.
	 * isValueAvailable always reports true, so no request is kept for later.
	 */
	public static JDelayedIntExpressionI createDelayedVersion(final JBIntExpressionI base) {
		return new JDelayedIntExpressionI() {

			@Override
			public void addRequest(final JDelayedIntUserI user, final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
				user.intValueAvailable(base.getIntValue(environment, variables));
			}

			@Override
			public boolean isValueAvailable(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
				return true;
			}		
		};	
	}
}
