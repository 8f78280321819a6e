/*
 * Reads one field, selected by index, from the runtime object that a base expression produces, and
 * offers that field through every expression view the class implements. Each accessor evaluates
 * the base again with the given environment and variables, takes the result as a runtime object
 * and selects the field, so nothing is cached between calls. getValueInto copies the field through
 * the required type, the typed getters read the field directly, and the delayed paths watch the
 * field's own delayed value.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.general.JUtils;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeValue;

public final class GeneralMemberAccessExpression implements
		JBGeneralExpressionI,
		JBStringExpressionI,
		JBDelayedGeneralExpressionI,
		JBIntExpressionI,
		JBDoubleExpressionI,
		JBBooleanExpressionI,
		JDelayedIntExpressionI {
	private final JBGeneralExpressionI base_;
	private final int memberIndex_;
	@SuppressWarnings("unused")
	private final String memberName_;
	/**
	 * This type's doCopyTo performs the copy in getValueInto; the boolean, int, double and string
	 * getters read the field without it.
	 */
	private final JTypeI requiredType_;
	
	public GeneralMemberAccessExpression(JBGeneralExpressionI base, int memberIndex, String memberName, JTypeI requiredType) {
		base_ = base;
		memberIndex_ = memberIndex;
		memberName_ = memberName;
		requiredType_ = requiredType;
		if (base == null) {
			Thread.dumpStack();
		}
	}
	
	@Override
	public String toString() {
		return "GEN_MEMBER:" + memberIndex_ + ":" + memberName_ + "(" + base_ + ")";
	}

	@Override
	public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		// Deep test: the member is available once the base value and the selected field are both available
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		// The base is tested first, then the field.
		GDelayedValue dv = baseAccess.getOrCreateAsDelayedValue();
		// Returning early means getAsRuntimeObject is only reached once the base reports itself
		// available.
		if (!dv.isAvailable()) {
			return false;
		}
		// For example, a base that is available but whose selected field is still pending gives
		// false.
		return baseAccess.getAsRuntimeObject().getField(memberIndex_).getOrCreateAsDelayedValue().isAvailable();
	}

	@Override
	public JBBooleanExpressionI getNotted() {
		// Negation wraps this expression instead of reading the field, so the field is still read
		// fresh each time the negated value is asked for.
		return JBBooleanExpressionI.createDefaultNot(this);
	}

	/**
	 * Static helper that receives every input as a parameter; it passes a null mark to doCopyTo,
	 * so this copy supplies no parse mark.
	 */
	private final static void doGetValueInto(JBGeneralExpressionI base, int memberIndex, RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target, JTypeI requiredType) {
		GRuntimeValue baseAccess = base.getValueAccess(environment, variables);
		GRuntimeValue field = baseAccess.getAsRuntimeObject().getField(memberIndex);
		requiredType.doCopyTo(field, target, null);
	}
	
	@Override
	public final void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
		// TODO: can we simply return our member as a variable?
		doGetValueInto(base_, memberIndex_, environment, variables, target, requiredType_);
	}

	@Override
	public boolean getBooleanValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		return baseAccess.getAsRuntimeObject().getField(memberIndex_).getBooleanValue();
	}

	@Override
	public long getIntValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		return baseAccess.getAsRuntimeObject().getField(memberIndex_).getIntValue();
	}

	@Override
	public double getDoubleValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		return baseAccess.getAsRuntimeObject().getField(memberIndex_).getDoubleValue();
	}

	@Override
	public String getStringValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		GRuntimeValue field = baseAccess.getAsRuntimeObject().getField(memberIndex_);
		return field.getStringValue();
	}
	@Override
	public JBDoubleExpressionI toDoubleExpression() {
		// Returns itself because getDoubleValue already reads the field as a double.
		return this;
	}
	
	@Override
	public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		// Returns whatever getField gives back, without wrapping it;
		// JBAssignmentTargetI.createFromGeneral writes into the value this method returns.
		return baseAccess.getAsRuntimeObject().getField(memberIndex_);
	}

	/**
	 * Hooks the user to the field's delayed value, not the base's.
	 */
	@Override
	public void addRequest(JDelayedIntUserI user, RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		// Both calls on the base run when the request is made, so the base must already hold an
		// object at the time addRequest is called.
		JUtils.createDelayedBridge(baseAccess.getAsRuntimeObject().getField(memberIndex_).getOrCreateAsDelayedValue(), user);
	}
}
