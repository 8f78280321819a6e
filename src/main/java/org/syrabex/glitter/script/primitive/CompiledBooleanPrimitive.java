/*
 * The compiled form of a boolean constant, usable as both a macro and an app expression. The
 * constructor is private and getPrimitive chooses between TRUE and FALSE, so only those two
 * instances exist, and each finalize or conversion call can return this. Macro evaluation writes
 * the value into a runtime value with no parse mark. Blueprint evaluation returns the shared
 * boolean items from BPItemI. Using it as a macro or app statement throws a compile error.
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

public final class CompiledBooleanPrimitive extends AbstractGeneralExpression implements
		MacroExpressionI,
		AppExpressionI,
		CompiledGeneralExpressionI,
		CompiledMacroExpressionI,
        CompiledAppExpressionI
{
	private final boolean value_;
	public final static CompiledBooleanPrimitive TRUE = new CompiledBooleanPrimitive(true);
	public final static CompiledBooleanPrimitive FALSE = new CompiledBooleanPrimitive(false);
	
	/**
	 * For example, getPrimitive(false) returns FALSE without allocating anything.
	 */
	public final static CompiledBooleanPrimitive getPrimitive(final boolean v) {
		return v ? TRUE : FALSE;
	}
	
	private CompiledBooleanPrimitive(final boolean value) {
		value_ = value;
	}
	
	@Override
	public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
		// A constant cannot stand alone as a macro statement, and the error is thrown rather than
		// returned.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	@Override
	public GRuntimeValue calculateMacroValue(final GRuntimeEnvironmentI environment) {
		// The parse mark is null because the two shared instances carry no source location, unlike
		// the double, int and string primitives, which store one.
		return new GRuntimeValue().setAsBoolean(value_, null);
	}

	@Override
	public AppExpressionI convertToAppExpression(CompileObjectMark parseMark) {
		return this;
	}

	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
		// A constant used as an app statement throws the same error as in macro space.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	@Override
	public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
		// Fills the caller's target instead of allocating a new runtime value.
		target.setAsBoolean(value_, null);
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
	public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		// Returns the shared BPItemI constants rather than creating a new item on each call.
		return value_ ? BPItemI.TRUE_BOOLEAN : BPItemI.FALSE_BOOLEAN;
	}
}
