/*
 * Wraps a function handler and an array of already compiled argument expressions as one app-level
 * expression that also serves as its own compiled form. At blueprint evaluation it evaluates each
 * argument in array order and hands the resulting items to the handler, whose returned item
 * becomes the value. Notting wraps it in a ScratchNotFunctionExpression, and instance method
 * access is passed on to the result type.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractNormalExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Handle all appl of user using app expressions. This should be valid for most
 * implementations.
 */
public final class ScratchFunctionExpression extends
	AbstractNormalExpression implements AppExpressionI, CompiledAppExpressionI
{
	/** Expressions for the arguments */
	private final CompiledAppExpressionI[] args_;

	/** Flag if we allow being notted? */
	private final boolean allowNot_;

	/** Handler to do the work of the call */
	private final FunctionHandler handler_;

	/**
	 * Constructor.
	 * 
	 * @param handler Function handler.
	 * @param allowNot Flag if we should allow being notted.
	 * @param args Array of arguments.
	 */
	public ScratchFunctionExpression(FunctionHandler handler, boolean allowNot,
		CompiledAppExpressionI... args)
	{
		// The varargs array is stored as passed, with no copy, so a caller that hands in an
		// existing array shares it with this expression.
		handler_ = handler;
		allowNot_ = allowNot;
		args_ = args;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AppExpressionI getNotted(GSExecutionEnvironmentI environment)
		throws ParsingException
	{
		// Might be notted if sloppy.
		if (!allowNot_ && !environment.isSloppy())
		{
			// Reached only when allowNot is false and the environment is strict; BinSimpleNumber
			// passes false, so in a strict environment notting its arithmetic result fails here.
			throw ParsingException.createInvalidUsage("Cannot be notted");
		}
		else
		{
			// The wrapper keeps this object as its base, so notting the wrapper again gives back
			// this same expression.
			return new ScratchNotFunctionExpression(this);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement()
		throws ParsingException
	{
		// A value-producing call has no statement form, so it is rejected at compile time.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
	{
		// The arguments were compiled before construction, so no further compilation is needed and
		// this object is its own final form.
		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public BPItemI calculateBlueprintValue(
		ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
		throws AlgorithmHaltedException
	{
		// Every call builds a new item array; with zero arguments the handler receives an empty
		// array.
		int numArgs = args_.length;

		// Actually handle arguments
		BPItemI[] argValues = new BPItemI[numArgs];

		// If any argument halts, the exception leaves this loop and the handler is never called;
		// for BinSimpleNumber the array is [left, right].
		for (int i = 0; i < numArgs; i++)
			argValues[i] = args_[i].calculateBlueprintValue(environment, callback);

		return handler_.createItem(argValues);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void useAsInstanceMethodAccess(
		ExpressionTargetI methodCallTarget, String functionName,
		FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
		boolean useMacroVersionIfAvailable, GTypeI expressionResultType,
		GSExecutionEnvironmentI environment) throws ParsingException
	{

		// This expression is passed as the receiver so the result type can build the method call
		// on top of it.
		expressionResultType.useAsInstanceMethodApp(this, methodCallTarget,
			functionName, arguments, functionError, useMacroVersionIfAvailable,
			environment);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void useAsInstanceVariableAccess(String variableName,
		ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment,
		ErrorOutput usageError, GTypeI expressionResultType,
		boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment)
		throws ParsingException
	{
		// Every call reaches the throw below, so no variable access is ever built for this
		// expression.
		Thread.dumpStack();
		Debug.finishMeMarker();
		throw ParsingException.createInvalidUsage("Expression no instance variables");
	}
}
