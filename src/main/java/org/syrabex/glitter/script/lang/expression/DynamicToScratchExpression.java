/*
 * Wraps a dynamic expression so it can be evaluated as a compiled application expression that
 * yields a blueprint item. Evaluation hands a fresh Builder to the wrapped expression's
 * finaliseExpressionBP. Whichever Builder setter that expression calls stores the result,
 * converting macro-space runtime values and integer, string and boolean primitives into blueprint
 * items. The stored item is then returned.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.BPItemCreator;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class DynamicToScratchExpression extends AbstractNoMemberExpression implements AppExpressionI, CompiledAppExpressionI {

	private final DynamicExpressionI base_;
	private final CompileObjectMark parseMark_;

	public DynamicToScratchExpression(DynamicExpressionI base, CompileObjectMark parseMark) {
		super();

		base_ = base;
		parseMark_ = parseMark;
	}

	/**
	 * This object is already its own compiled form, so the same instance is returned as the final
	 * app expression.
	 */
	@Override
	public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
		return this;
	}

	@Override
	public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
		final Builder builder = new Builder(environment, parseMark_);
		base_.finaliseExpressionBP(builder, environment, callback);

		final BPItemI res = builder.bpResult_;
		// A null result means finaliseExpressionBP called none of the Builder setters, or passed
		// null to setAppSpace. In that case a stack trace is printed to standard error and null is
		// still returned to the caller.
		if (res == null) {
			Thread.dumpStack();
		}
		return res;
	}

	/**
	 * Each setter overwrites bpResult_, so if several are called the last one wins. A new Builder
	 * is made for every evaluation, so no result carries over from one call to the next.
	 */
	private static final class Builder implements DynamicExpressionTargetI {

		private final ExecuteBlueprintGeneralData environment_;
		private BPItemI bpResult_;
		private final CompileObjectMark parseMark_;

		public Builder(ExecuteBlueprintGeneralData environment, CompileObjectMark parseMark) {
			super();

			environment_ = environment;
			parseMark_ = parseMark;
		}

		@Override
		public void setAppSpace(BPItemI result, AlgorithmCallback callback) throws AlgorithmHaltedException {
			bpResult_ = result;
		}

		@Override
		public void setMacroSpace(GRuntimeValue result, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// Macro-space values are converted through BPItemCreator together with the
			// expression's parse mark, unlike the primitives, which are wrapped directly.
			bpResult_ = BPItemCreator.getValue(result, parseMark_);
		}

		@Override
		public void setIntegerPrimitive(long value,	AlgorithmCallback callback) throws AlgorithmHaltedException {
			bpResult_ = new BPItemI.IntExp(value);
		}

		@Override
		public void setStringPrimitive(String value, AlgorithmCallback callback) throws AlgorithmHaltedException {
			bpResult_ = new BPItemI.StringExp(value);
		}

		@Override
		public void setBooleanPrimitive(boolean value, AlgorithmCallback callback) throws AlgorithmHaltedException {
			bpResult_ = BPItemI.getBoolean(value);
		}
	}
}
