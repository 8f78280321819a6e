/*
 * Holds a compiled floating-point constant and its optional source mark for macro and blueprint
 * evaluation. Macro evaluation either builds a new runtime value or fills the caller's target, and
 * both carry the mark. Blueprint evaluation wraps the value in a new DoubleExp item. It implements
 * only the general and macro expression interfaces, and finalizing it as a macro expression
 * returns this object.
 */
package org.syrabex.glitter.script.primitive;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledGeneralExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class CompiledDoublePrimitive extends AbstractGeneralExpression implements
		CompiledGeneralExpressionI,
		MacroExpressionI
{
	private final double value_;
	/**
	 * May be null; it is passed unchanged to every runtime value made from this constant.
	 */
	private final CompileObjectMark parseMarkOrNull_;
	
	public CompiledDoublePrimitive(final double value, final CompileObjectMark parseMarkOrNull) {
		value_ = value;
		parseMarkOrNull_ = parseMarkOrNull;
	}

	@Override
	public GRuntimeValue calculateMacroValue(final GRuntimeEnvironmentI environment) {
		return new GRuntimeValue().setAsDouble(value_, parseMarkOrNull_);
	}

	@Override
	public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
		// Writes into the caller's target rather than allocating, unlike calculateMacroValue.
		target.setAsDouble(value_, parseMarkOrNull_);
	}
	
	@Override
	public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		// Creates a new item on each call, unlike the shared boolean items.
		return new BPItemI.DoubleExp(value_);
	}
	
	@Override
	public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
		return this;
	}
}
