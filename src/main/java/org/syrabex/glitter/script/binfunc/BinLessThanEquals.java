/*
 * Compiles the "<=" operator. buildApp enforces the supply rule unless the environment is sloppy.
 * It then picks the strict handler for two strictly numeric types, or the general handler
 * otherwise. Each handler later creates a BPGeneralLessThanEquals item from the two compiled
 * operands. buildMacro builds a MacroBinaryCompare with LESS_THAN_EQUALS, and both paths set a
 * boolean result on the target.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.blueprint.library.BPGeneralLessThanEquals;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public class BinLessThanEquals extends AbstractBinary
{
	/**
	 * Shared singleton. The private constructor prevents other instances.
	 */
	public static final BinLessThanEquals INSTANCE = new BinLessThanEquals();

	/**
	 * Creates the item with true as the third argument. It is used only when both sides are
	 * strictly numeric.
	 */
	private static final FunctionHandler BP_LESS_THAN_EQUALS_STRICTLY_DOUBLES = new FunctionHandler()
	{
		public BPItemI createItem(BPItemI... params)
		{
			BPItemI left = params[0];
			BPItemI right = params[1];
			return new BPGeneralLessThanEquals(left, right, true);
		}
	};
	/**
	 * Creates the item with false. It is used for all other pairs, including sloppy-mode pairs
	 * with unrelated types.
	 */
	private static final FunctionHandler BP_LESS_THAN_EQUALS_GENERAL = new FunctionHandler()
	{
		public BPItemI createItem(BPItemI... params)
		{
			BPItemI left = params[0];
			BPItemI right = params[1];
			return new BPGeneralLessThanEquals(left, right, false);
		}
	};
	
	private BinLessThanEquals()
	{
	}
	@Override
	/**
	 * By definition, the less than equals operator always needs to 
	 * use run-time data to check values. 
	 */
	public void queryExecutionSpace(GSExecutionSpaceStateUser stateUser)
	{
		stateUser.setIsGeneral();
	}
	public String getFunctionName()
	{
		// Same symbol used in the invalid-types compile error.
		return "<=";
	}
	@Override
	protected void buildApp(ExpressionTargetI target, AppExpressionI left, GTypeI leftType, AppExpressionI right, GTypeI rightType, ErrorOutput err, GSExecutionEnvironmentI gsEnv)
			throws ParsingException
	{
		// Unless sloppy, one type must be able to supply the other.
		if (	(!gsEnv.isSloppy()) &&
			(
				(!leftType.isCanSupply(rightType)) &&
				(!rightType.isCanSupply(leftType))
			)
		)
		{			
			// Only non-sloppy compilation reaches this throw, and only when supply fails both
			// ways.
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
		else if ((leftType.isStrictlyNumberType()) && (rightType.isStrictlyNumberType()))
		{
			// Example: two strictly numeric operand types that pass the supply check compile to
			// the strict handler.
			target.setAppSpace(
				new ScratchFunctionExpression(
					BP_LESS_THAN_EQUALS_STRICTLY_DOUBLES, 
					true, 
					left.createAppExpressionFinal(), 
					right.createAppExpressionFinal()),
				StandardGTypes.BOOLEAN_TYPE,
				err
			);
		}
		else
		{
			// Left and right keep their order into the handler's params[0] and params[1], which
			// fixes the direction of the comparison.
			target.setAppSpace(
				new ScratchFunctionExpression(
					BP_LESS_THAN_EQUALS_GENERAL, 
					true, 
					left.createAppExpressionFinal(), 
					right.createAppExpressionFinal()),
				StandardGTypes.BOOLEAN_TYPE,
				err
			);
		}
	}

	/**
	 * Sets the flag to true when left supplies right, and to false when only right supplies left.
	 * Sloppy mode and numeric strictness play no part here.
	 */
	@Override
	protected void buildMacro(ExpressionTargetI target,
			MacroExpressionI macroSiteLeft,
			GTypeI leftType,
			ErrorTarget errCaptureLeft,
			MacroExpressionI macroSiteRight, 
			GTypeI rightType, 
			ErrorTarget errCaptureRight, 
			ErrorOutput err, 
			GSExecutionEnvironmentI gsEnv) throws ParsingException
	{
		if (leftType.isCanSupply(rightType))
		{
			target.setMacroSpace(
				new MacroBinaryCompare(
					macroSiteLeft, errCaptureLeft, 
					macroSiteRight, errCaptureRight, 
					true, // same number space.
					MacroBinaryCompare.Operation.LESS_THAN_EQUALS 
				),
				StandardGTypes.BOOLEAN_TYPE,
				err
			);
		}
		else if (rightType.isCanSupply(leftType))
		{
			target.setMacroSpace(
				new MacroBinaryCompare(
					macroSiteLeft, errCaptureLeft, 
					macroSiteRight, errCaptureRight, 
					false, // different number space.
					MacroBinaryCompare.Operation.LESS_THAN_EQUALS
				),
				StandardGTypes.BOOLEAN_TYPE,
				err
			);
		}
		else
		{
			// Reached when neither supply direction holds. Sloppy mode does not excuse it on this
			// path.
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
	}
}
