/*
 * Compiled string constant with an optional source mark, implementing only the general expression
 * interface. Macro evaluation builds or fills a runtime value holding the string and the mark.
 * Blueprint evaluation wraps the string in a new StringExp item on each call.
 */
package org.syrabex.glitter.script.primitive;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledGeneralExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class CompiledStringPrimitive implements CompiledGeneralExpressionI {
	private final String value_;
	/**
	 * May be null; it is passed unchanged to the runtime values.
	 */
	private final CompileObjectMark parseMarkOrNull_;
	
	public CompiledStringPrimitive(final String value, final CompileObjectMark parseMarkOrNull) {
		value_ = value;
		parseMarkOrNull_ = parseMarkOrNull;
	}

	@Override
	public GRuntimeValue calculateMacroValue(final GRuntimeEnvironmentI environment) {
		// Allocates a new runtime value on each call.
		return new GRuntimeValue().setAsString(value_, parseMarkOrNull_);
	}
	
	@Override
	public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		return new BPItemI.StringExp(value_);
	}
	
	@Override
	public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
		// Reuses the caller's target rather than allocating, unlike calculateMacroValue.
		target.setAsString(value_, parseMarkOrNull_);
	}
}
