/*
 * Implements the '==' operator as a singleton over AbstractBinary, producing a boolean in both
 * spaces. In app space it wraps both compiled operands in a ScratchFunctionExpression backed by
 * BPGeneralEquals. In macro space it builds a MacroBinaryCompare with the EQUALS operation.
 * Operands count as compatible when either type can supply the other.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.blueprint.library.BPGeneralEquals;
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

public class BinEquals extends AbstractBinary {

	public static final BinEquals INSTANCE = new BinEquals();

	/**
	 * Handler that turns the first two blueprint items into a BPGeneralEquals.
	 */
	private static final FunctionHandler BP_EQUALS = new FunctionHandler(){

		@Override
		public BPItemI createItem(BPItemI ... args) {
			final BPItemI left = args[0];
			final BPItemI right = args[1];
			
			return new BPGeneralEquals(left, right);
		}
	};
	
	private BinEquals() {
		/*//Nothing to do here
		 */
	}

	@Override
	public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
		spaceUser.setIsGeneral();
	}

	@Override
	public String getFunctionName() {
		return "==";
	}

	@Override
	protected void buildApp(ExpressionTargetI target, AppExpressionI leftResult, GTypeI leftType, AppExpressionI rightResult, GTypeI rightType, ErrorOutput functionError, GSExecutionEnvironmentI environment) throws ParsingException {
		
		// Outside sloppy mode the operand types must be compatible in at least one direction; in
		// sloppy mode any pair is compared.
		if(!environment.isSloppy() && !leftType.isCanSupply(rightType) && !rightType.isCanSupply(leftType)){
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
		target.setAppSpace(
				new ScratchFunctionExpression(BinEquals.BP_EQUALS, true, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
				StandardGTypes.BOOLEAN_TYPE,
				functionError
		);
	}

	@Override
	protected void buildMacro(ExpressionTargetI target, MacroExpressionI leftResult, GTypeI leftType, ErrorTarget leftError, MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightError, ErrorOutput functionError, GSExecutionEnvironmentI environment) throws ParsingException {
		
		// The boolean argument records which direction matched: true when the left type can supply
		// the right, false when only the right can supply the left. If both directions hold, the
		// left-supplies-right case wins. Unlike buildApp, sloppy mode does not relax this check.
		if(leftType.isCanSupply(rightType)){
			target.setMacroSpace(
					new MacroBinaryCompare(leftResult, leftError, rightResult, rightError, true, MacroBinaryCompare.Operation.EQUALS),
					StandardGTypes.BOOLEAN_TYPE,
					functionError
			);
		}
		else if(rightType.isCanSupply(leftType)){
			target.setMacroSpace(
					new MacroBinaryCompare(leftResult, leftError, rightResult, rightError, false, MacroBinaryCompare.Operation.EQUALS),
					StandardGTypes.BOOLEAN_TYPE,
					functionError
			);
		}
		else{
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
	}
	
}
