/*
 * Wraps one variable's type-specific strategy and forwards each read, write and print request to
 * it unchanged. Callers such as the ushort expression builder can then handle a variable without
 * knowing whether it is stored as a byte, ushort or boolean. The constructor keeps only the
 * strategy object.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.UShortExpressionGroup;
import org.syrabex.solar.language.CompileObjectMark;

public final class C64VariableMatchup
{
	/**
	 * The strategy that decides which statement or expression node kind each request produces for
	 * this variable.
	 */
	private final C64VariableSpecificsI variableSpecifics_;
	public C64VariableMatchup(
		final BPVariableI bpVar,
		final VariableIndex index,
		final C64VariableSpecificsI variableSpecifics)
	{
		variableSpecifics_ = variableSpecifics;
	}
	/**
	 * Appends a new statement through statementSource instead of returning one, so statements
	 * appear in call order.
	 */
	public void buildSetVariable(
		BPItemI value,
		C64StatementGroupSource statementSource,
		CompileObjectMark opParseMark,
		C64BuildEnvironment environment,
		C64LocalVariableEnvironment varEnvrionment)
	{
		variableSpecifics_.buildSetVariable(value, statementSource, opParseMark, environment, varEnvrionment);
	}
	public void buildGetByteValue(
		final ByteExpressionGroup target,
		final C64BuildEnvironment environment,
		final C64LocalVariableEnvironment varEnvrionment)
	{
		variableSpecifics_.buildGetByteValue(target, environment, varEnvrionment);
	}
	/**
	 * Called by the ushort expression builder for local variable reads.
	 */
	public void buildGetUShortValue(
		final UShortExpressionGroup target,
		final C64BuildEnvironment environment,
		final C64LocalVariableEnvironment varEnvrionment)
	{
		variableSpecifics_.buildGetUShortValue(target, environment, varEnvrionment);
	}
	public void buildGetBooleanValue(
		final BooleanExpressionGroup target,
		final C64BuildEnvironment environment,
		final C64LocalVariableEnvironment varEnvrionment)
	{
		variableSpecifics_.buildGetBooleanValue(target, environment, varEnvrionment);
	}
	public void buildPrintValue(
		C64StatementGroupSource statementSource,
		CompileObjectMark opParseMark,
		C64BuildEnvironment environment)
	{
		variableSpecifics_.buildPrintValue(statementSource, opParseMark, environment);
	}
}
