package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.lang.expression.AbstractMacroExpression;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Wrapper macro comparison between two items that can be done using
 * GRuntimeValue comparison operators.
 * 
 */
public final class MacroBinaryCompare extends AbstractMacroExpression implements
	MacroExpressionI
{
	/** Macro expression for left handed side */
	private final MacroExpressionI leftResult_;

	/** Macro expression for right handed side */
	private final MacroExpressionI rightResult_;

	/** Biased towards right or left side? */
	private final boolean rightBias_;

	/** Comparison operator to use */
	private final Operation operation_;

	/** Error target incase of right side calculate error */
	private final ErrorTarget rightError_;

	/** Error target incase of left side calculate error */
	private final ErrorTarget leftError_;

	/**
	 * Comparison operation that actually performs the work.
	 */
	public static enum Operation
	{
		/**
		 * With right bias, each operation asks the right value and inverts the relation instead of
		 * asking the left. For example, 2 < 3 becomes 3.isGreaterThan(2). The right operand's
		 * number kind then decides mixed int/double comparisons, while the answer stays that of
		 * left-op-right.
		 */
		EQUALS
		{
			@Override
			public boolean compare(GRuntimeValue leftValue,
				GRuntimeValue rightValue, boolean rightBias)
			{
				// Equality is symmetric, so right bias only swaps which value's isEquals is used.
				return rightBias ? rightValue.isEquals(leftValue) : leftValue
					.isEquals(rightValue);
			}
		},
		NOT_EQUALS
		{
			@Override
			public boolean compare(GRuntimeValue leftValue,
				GRuntimeValue rightValue, boolean rightBias)
			{
				return rightBias ? !rightValue.isEquals(leftValue)
					: !leftValue.isEquals(rightValue);
			}
		},
		LESS_THAN
		{
			@Override
			public boolean compare(GRuntimeValue leftValue,
				GRuntimeValue rightValue, boolean rightBias)
			{
				// The mirror of LESS_THAN is GREATER_THAN, not GREATER_THAN_EQUALS. Swapping the
				// operands must keep strictness, or equal values would compare wrongly.
				return rightBias ? rightValue.isGreaterThan(leftValue) : leftValue
					.isLessThan(rightValue);
			}
		},
		GREATER_THAN
		{
			@Override
			public boolean compare(GRuntimeValue leftValue,
				GRuntimeValue rightValue, boolean rightBias)
			{
				return rightBias ? rightValue.isLessThan(leftValue) : leftValue
					.isGreaterThan(rightValue);
			}
		},
		LESS_THAN_EQUALS
		{
			@Override
			public boolean compare(GRuntimeValue leftValue,
				GRuntimeValue rightValue, boolean rightBias)
			{
				// The non-strict mirror keeps equality: a <= b is asked as b >= a.
				return rightBias ? rightValue.isGreaterThanEquals(leftValue)
					: leftValue.isLessThanEquals(rightValue);
			}
		},
		GREATER_THAN_EQUALS
		{
			@Override
			public boolean compare(GRuntimeValue leftValue,
				GRuntimeValue rightValue, boolean rightBias)
			{
				return rightBias ? rightValue.isLessThanEquals(leftValue)
					: leftValue.isGreaterThanEquals(rightValue);
			}
		};

		/**
		 * Perform the appropriate comparison.
		 * 
		 * @param leftValue Left-handed entity.
		 * @param rightValue Right-handed entity.
		 * @param rightBias Is mixed numbers biased towards the right item? Set
		 * false for left.
		 * @return true if we match comparison, otherwise false.
		 */
		public abstract boolean compare(GRuntimeValue leftValue,
			GRuntimeValue rightValue, boolean rightBias);
	}

	/**
	 * Constructor.
	 * 
	 * @param leftResult Left-handed result.
	 * @param leftError Left-handed error target.
	 * @param rightResult Right-handed result.
	 * @param rightError Right-handed error target.
	 * @param rightBias Sign that mixed number types means we should use notion of
	 * the right item? Pass false to bias towards left.
	 * @param operation Comparison operation to perform.
	 */
	public MacroBinaryCompare(MacroExpressionI leftResult,
		ErrorTarget leftError, MacroExpressionI rightResult,
		ErrorTarget rightError, boolean rightBias, Operation operation)
	{
		leftResult_ = leftResult;
		leftError_ = leftError;
		rightResult_ = rightResult;
		rightError_ = rightError;
		rightBias_ = rightBias;
		operation_ = operation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledMacroStatementI convertToMacroStatement()
		throws ParsingException
	{
		// A comparison yields a value only, so it can never stand alone as a macro statement.
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CompiledMacroExpressionI createMacroExpressionFinal()
	{
		// The nested tries report a failure against the side that caused it: the left error target
		// for the left operand and the right target for the right. The left operand is compiled
		// first, and if it fails the right operand is never compiled.
		try
		{
			CompiledMacroExpressionI leftCompiled = leftResult_
				.createMacroExpressionFinal();

			try
			{
				CompiledMacroExpressionI rightCompiled = rightResult_
					.createMacroExpressionFinal();

				// The left operand's error target supplies the parse mark that tags the boolean
				// result produced by calculateMacroValueInto.
				return new Compiled(leftCompiled, rightCompiled, rightBias_,
					operation_, leftError_.createParseMark());
			}
			catch (ParsingException eRight)
			{
				eRight.updateError(rightError_);
				// Compile errors are recorded on the exception and NOP is returned instead of
				// rethrowing, so compilation carries on past this expression.
				return CompiledMacroExpressionI.NOP;
			}
		}
		catch (ParsingException eLeft)
		{
			eLeft.updateError(leftError_);
			return CompiledMacroExpressionI.NOP;
		}
	}

	/**
	 * Final compiled version.
	 */
	private static final class Compiled implements
		CompiledMacroExpressionI
	{
		/** Macro expression for left handed side */
		private final CompiledMacroExpressionI leftResult_;

		/** Macro expression for right handed side */
		private final CompiledMacroExpressionI rightResult_;

		/** Biased towards right or left side? */
		private final boolean rightBias_;

		/** Comparison operator to use */
		private final Operation operation_;

		/** For marking operation */
		private final CompileObjectMark opParseMark_;

		/**
		 * Constructor.
		 * 
		 * @param leftResult Left-handed result.
		 * @param rightResult Right-handed result.
		 * @param rightBias Is number types biased towards right side or left?
		 * @param operation Operation to perform.
		 * @param opParseMark Compile object mark for operation.
		 */
		private Compiled(CompiledMacroExpressionI leftResult,
			CompiledMacroExpressionI rightResult, boolean rightBias,
			Operation operation, CompileObjectMark opParseMark)
		{
			leftResult_ = leftResult;
			rightResult_ = rightResult;
			rightBias_ = rightBias;
			operation_ = operation;
			opParseMark_ = opParseMark;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment)
		{
			GRuntimeValue leftValue = leftResult_.calculateMacroValue(environment);
			GRuntimeValue rightValue = rightResult_.calculateMacroValue(environment);

			// This path builds a plain boolean value and does not attach the operation's parse
			// mark. Only calculateMacroValueInto attaches it.
			return GRuntimeValue.fromBoolean(operation_.compare(leftValue,
				rightValue, rightBias_));
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment,
			GRuntimeValue target)
		{
			GRuntimeValue leftValue = leftResult_.calculateMacroValue(environment);
			GRuntimeValue rightValue = rightResult_.calculateMacroValue(environment);

			// Both operands are evaluated, left first, before the comparison runs. There is no
			// short-circuit.
			target.setAsBoolean(operation_.compare(leftValue, rightValue, rightBias_),
				opParseMark_);
		}
	}
}
