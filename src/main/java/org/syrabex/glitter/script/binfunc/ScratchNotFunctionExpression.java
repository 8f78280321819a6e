/*
 * Wraps another app expression so that its compiled value is the base's blueprint item passed
 * through getNotted. ScratchFunctionExpression builds this wrapper when it is notted. Compiling
 * first compiles the base and then wraps it in a private compiled class that applies the not at
 * each evaluation. Notting this wrapper again returns the stored base, so a double not never
 * stacks two wrappers.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

/**
 * Expression that is just the logical not of another expression.
 */
public final class ScratchNotFunctionExpression extends
	AbstractGeneralExpression implements AppExpressionI
{
	/**
	 * Constructor.
	 * 
	 * @param baseExpression Base expression.
	 */
	public ScratchNotFunctionExpression(AppExpressionI baseExpression)
	{
		// The base is held uncompiled until createAppExpressionFinal is called.
		baseExpression_ = baseExpression;
	}

	/**
	 * Expression version contained in this.
	 */
	private final AppExpressionI baseExpression_;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledAppStatementI convertToCompiledScratchStatement()
		throws ParsingException
	{
		// A logical not produces a value only, so it is rejected as a statement.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
		throws ParsingException
	{
		// A ParsingException from compiling the base propagates unchanged, and then no CompiledNot
		// is created.
		CompiledAppExpressionI baseCompiled = baseExpression_
			.createAppExpressionFinal();

		return new CompiledNot(baseCompiled);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AppExpressionI getNotted(GSExecutionEnvironmentI environment)
		throws ParsingException
	{
		// For a base that is a ScratchFunctionExpression, this returns that same object.
		return baseExpression_;
	}

	/**
	 * Notted compiled expression.
	 */
	private static final class CompiledNot implements CompiledAppExpressionI
	{
		/** Base compiled expression */
		private final CompiledAppExpressionI baseCompiled_;

		/**
		 * Constructor.
		 * 
		 * @param baseCompiled Base compiled expression.
		 */
		public CompiledNot(CompiledAppExpressionI baseCompiled)
		{
			baseCompiled_ = baseCompiled;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public BPItemI calculateBlueprintValue(
			ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
			throws AlgorithmHaltedException
		{
			// The not is applied to the base item on each evaluation; a halted base evaluation
			// skips getNotted.
			return baseCompiled_.calculateBlueprintValue(environment, callback)
				.getNotted();
		}
	}
}
