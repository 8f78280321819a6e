package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.PrecompiledMacroExpression;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * glitter binary expressions that accept numbers and return a number. Different
 * blueprints depending on if working with integer or floating point operations.
 * 
 */
public class BinSimpleNumber extends AbstractBinary
{
	/** Function that does the actual work */
	private final SimpleNumberBinaryHandlerI handler_;

	/** Name of glitter function */
	private final String glitterFunctionName_;

	/** Function do to work in blueprint */
	private final FunctionHandler bpFunctionHandler_;

	/**
	 * Constructor.
	 * 
	 * @param bpFunctionHandler The function of the blueprint.
	 * @param handler The function to do the import work.
	 * @param glitterFunctionName Name of normal function.
	 */
	public BinSimpleNumber(FunctionHandler bpFunctionHandler,
		SimpleNumberBinaryHandlerI handler, String glitterFunctionName)
	{
		bpFunctionHandler_ = bpFunctionHandler;
		handler_ = handler;
		glitterFunctionName_ = glitterFunctionName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser)
	{
		// Both buildApp and buildMacro are implemented below, so the execution space is left
		// general rather than fixed to app or macro.
		spaceUser.setIsGeneral();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getFunctionName()
	{
		return glitterFunctionName_;
	}

	/**
	 * Check the types of expressions are just as we expect. Not meant to be
	 * overridden.
	 * 
	 * @param leftType Expected appl type of left expression.
	 * @param rightType Expected appl type of right expression.
	 * @throws ParsingException
	 */
	private final void checkTypes(GTypeI leftType, GTypeI rightType)
		throws ParsingException
	{
		if (leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE)
			&& rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE))
			return;
		else
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void buildApp(ExpressionTargetI target,
		AppExpressionI leftResult, GTypeI leftType,
		AppExpressionI rightResult, GTypeI rightType, ErrorOutput functionError,
		GSExecutionEnvironmentI environment) throws ParsingException
	{
		// In the current setup we can for sure say this is definitely an app
		// level system
		if (leftType.isCanSupply(StandardGTypes.INT_TYPE)
			&& rightType.isCanSupply(StandardGTypes.INT_TYPE))
		{
			// The int test comes before the double test so that two int-capable operands keep an
			// INT result type. The blueprint handler is the same in both branches; only the
			// declared result type differs.
			target.setAppSpace(new ScratchFunctionExpression(bpFunctionHandler_,
				false, leftResult.createAppExpressionFinal(), rightResult
					.createAppExpressionFinal()), StandardGTypes.INT_TYPE,
				functionError);
		}
		else if (!environment.isSloppy()
			&& (!leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE) || !rightType
				.isCanSupply(StandardGTypes.DOUBLE_TYPE)))
		{
			// Only a sloppy environment lets operands that cannot supply DOUBLE through. They then
			// fall into the DOUBLE branch below.
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
		else
		{
			// Reached when at least one side is not int-capable, which includes unchecked operands
			// in a sloppy environment.
			target.setAppSpace(new ScratchFunctionExpression(bpFunctionHandler_,
				false, leftResult.createAppExpressionFinal(), rightResult
					.createAppExpressionFinal()), StandardGTypes.DOUBLE_TYPE,
				functionError);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void buildMacro(ExpressionTargetI target,
		MacroExpressionI leftResult, GTypeI leftType, ErrorTarget leftError,
		MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightError,
		ErrorOutput functionError, GSExecutionEnvironmentI environment)
		throws ParsingException
	{
		if (leftType.isCanSupply(StandardGTypes.INT_TYPE)
			&& rightType.isCanSupply(StandardGTypes.INT_TYPE))
		{
			// Unlike buildApp, the macro path ignores sloppiness and always rejects operands that
			// cannot supply DOUBLE. It also uses handler_ instead of the blueprint function
			// handler.
			target.setMacroSpace(new PrecompiledMacroExpression(new MacroBinary(
				leftResult.createMacroExpressionFinal(),
				rightResult.createMacroExpressionFinal(), handler_)),
				StandardGTypes.INT_TYPE, functionError);
		}
		else if (!leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE)
			|| !rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE))
		{
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
		else
		{
			target.setMacroSpace(new PrecompiledMacroExpression(new MacroBinary(
				leftResult.createMacroExpressionFinal(),
				rightResult.createMacroExpressionFinal(), handler_)),
				StandardGTypes.DOUBLE_TYPE, functionError);
		}
	}

	/**
	 * A compiled macro that performs a binary operation on two runtime values.
	 */
	private static final class MacroBinary implements
		CompiledMacroExpressionI
	{
		/** Macro for left result */
		private final CompiledMacroExpressionI left_;

		/** Macro for right result */
		private final CompiledMacroExpressionI right_;

		/** Handler to calculate the result */
		private final SimpleNumberBinaryHandlerI handler_;

		/**
		 * Constructor.
		 * 
		 * @param left Macro for left result.
		 * @param right Macro for right result.
		 * @param handler Handler for result calculation.
		 */
		public MacroBinary(CompiledMacroExpressionI left,
			CompiledMacroExpressionI right, SimpleNumberBinaryHandlerI handler)
		{
			left_ = left;
			right_ = right;
			handler_ = handler;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment)
		{
			// The left value is always evaluated before the right, so any side effects of the left
			// operand happen first.
			GRuntimeValue left = left_.calculateMacroValue(environment);
			GRuntimeValue right = right_.calculateMacroValue(environment);
			// A fresh value is allocated on every call. calculateMacroValueInto avoids this by
			// writing into the caller's target.
			GRuntimeValue result = new GRuntimeValue();

			handler_.doInto(left, right, result);

			return result;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment,
			GRuntimeValue target)
		{
			GRuntimeValue left = left_.calculateMacroValue(environment);
			GRuntimeValue right = right_.calculateMacroValue(environment);

			// The handler fills the caller's target directly, so whatever the target held before
			// is open to being overwritten.
			handler_.doInto(left, right, target);
		}
	}
}
