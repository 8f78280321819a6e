/*
 * Wraps another app expression so that its compiled value is the base's blueprint item passed
 * through getNegated. Compiling first compiles the base and then wraps that result in a private
 * compiled class that negates at each evaluation. Asking for the not of this wrapper returns the
 * base expression itself, and using the wrapper as a statement is rejected at compile time.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

/**
 * Expression that is just the negation of another expression.
 */
@Deprecated
public abstract class ScratchNegateFunctionExpression implements
	AppExpressionI
{
	/**
	 * Constructor.
	 * 
	 * @param baseExpression Base expression.
	 */
	private ScratchNegateFunctionExpression(AppExpressionI baseExpression)
	{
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
		// A negated value has no statement form, so it is rejected at compile time.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledAppExpressionI createAppExpressionFinal()
		throws ParsingException
	{
		// Any ParsingException from compiling the base is not caught and leaves this method before
		// a wrapper is built.
		CompiledAppExpressionI baseCompiled = baseExpression_
			.createAppExpressionFinal();

		return new CompiledNegate(baseCompiled);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AppExpressionI getNotted(GSExecutionEnvironmentI environment)
		throws ParsingException
	{
		// No new wrapper is made; the stored base is returned as it is.
		return baseExpression_;
	}

	/**
	 * Negated compiled expression.
	 */
	private static final class CompiledNegate implements
		CompiledAppExpressionI
	{
		/** Base compiled expression */
		private final CompiledAppExpressionI baseCompiled_;

		/**
		 * Constructor.
		 * 
		 * @param baseCompiled Base compiled expression.
		 */
		public CompiledNegate(CompiledAppExpressionI baseCompiled)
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
			// Negation is applied again on every evaluation; if the base halts, the exception
			// propagates before getNegated is called.
			return baseCompiled_.calculateBlueprintValue(environment, callback)
				.getNegated();
		}
	}
}
