/*
 * The compiled form of an integer constant, stored as a 64-bit long with an optional source mark,
 * usable as both a macro and an app expression. It holds no changing state, so finalizing it as
 * either kind, and converting it to an app expression, all return the same object. Macro
 * evaluation writes the value and mark into a runtime value, and blueprint evaluation wraps the
 * value in a new IntExp. Using it as a macro or app statement throws a compile error.
 */
package org.syrabex.glitter.script.primitive;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledGeneralExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class CompiledIntPrimitive extends AbstractGeneralExpression implements
		MacroExpressionI,
		AppExpressionI,
		CompiledGeneralExpressionI,
		CompiledMacroExpressionI,
        CompiledAppExpressionI
{
	/**
	 * Held as a long, so any value from Long.MIN_VALUE to Long.MAX_VALUE is kept without
	 * truncation.
	 */
	private final long value_;
	/**
	 * May be null; it is passed as is to every runtime value made from this constant.
	 */
	private final CompileObjectMark parseMarkOrNull_;
	
	public CompiledIntPrimitive(final long value, final CompileObjectMark parseMarkOrNull) {
		value_ = value;
		parseMarkOrNull_ = parseMarkOrNull;
	}
	
	@Override
	public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	@Override
	public AppExpressionI convertToAppExpression(CompileObjectMark parseMark) {
		// The parse mark argument is ignored; the constant keeps the mark it was built with.
		return this;
	}

	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
		// A literal used as an app statement throws the same error as in macro space.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

    @Override
    public CompiledAppExpressionI createAppExpressionFinal() {
        return this;
    }

	@Override
	public CompiledMacroExpressionI createMacroExpressionFinal() {
		return this;
	}

	@Override
	public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
		// Builds a fresh runtime value on each call.
		return new GRuntimeValue().setAsInt(value_, parseMarkOrNull_);
	}

	@Override
	public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
		// Fills the caller's target instead of allocating.
		target.setAsInt(value_, parseMarkOrNull_);
	}
	
	@Override
	public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		return new BPItemI.IntExp(value_);
	}
}
