/*
 * Exposes one field, selected by index, of a base expression's runtime object as a delayed integer
 * expression. Both the availability test and the request go through the field's delayed value, and
 * each call evaluates the base and selects the field afresh.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.general.JUtils;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeValue;

public final class GeneralMemberAddressAccessExpression implements JDelayedIntExpressionI {
	private final JBGeneralExpressionI base_;
	private final int memberIndex_;

	public GeneralMemberAddressAccessExpression(JBGeneralExpressionI base, int memberIndex) {
		base_ = base;
		memberIndex_ = memberIndex;
		if (base == null) {
			Thread.dumpStack();
		}
	}
	
	/**
	 * Copies the field into the target with copyToNoNotify and a null mark, unlike the typed copy
	 * that GeneralMemberAccessExpression performs.
	 */
	private final static void doGetValueInto(JBGeneralExpressionI base, int memberIndex, RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
		GRuntimeValue baseAccess = base.getValueAccess(environment, variables);
		baseAccess.getAsRuntimeObject().getField(memberIndex).copyToNoNotify(target, null);
	}

	@Override
	public void addRequest(JDelayedIntUserI user, RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		GRuntimeValue field = baseAccess.getAsRuntimeObject().getField(memberIndex_);
		JUtils.createDelayedBridge(field.getOrCreateAsDelayedValue(), user);
	}

	@Override
	public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue baseAccess = base_.getValueAccess(environment, variables);
		GRuntimeValue field = baseAccess.getAsRuntimeObject().getField(memberIndex_);
		GDelayedValue dv = field.getOrCreateAsDelayedValue();
		// Only the field's readiness is tested, not the base's, whereas
		// GeneralMemberAccessExpression.isValueAvailable tests the base first.
		return dv.isAvailable();
	}
}
