/*
 * Base for two-argument operators. buildUsage resolves the left argument and, once it has arrived,
 * the right one, then hands both with their types to the subclass. When both arrive in macro
 * space, the subclass's buildMacro runs. If either arrives in app space, the other is converted to
 * app space and buildApp runs. ParsingExceptions thrown by a subclass are caught here and attached
 * to the function's error output.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public abstract class AbstractBinary implements GSFunctionI {

	/**
	 * Receives both operands already in app space; an implementation either sets a result on
	 * target or throws ParsingException.
	 */
	protected abstract void buildApp(ExpressionTargetI target, AppExpressionI leftResult, GTypeI leftType, AppExpressionI rightResult, GTypeI rightType, ErrorOutput functionError, GSExecutionEnvironmentI environment) throws ParsingException;
	/**
	 * Runs only when both operands arrived in macro space; each operand keeps its own error
	 * target, so a failure can be reported against the side that caused it.
	 */
	protected abstract void buildMacro(ExpressionTargetI target, MacroExpressionI leftResult, GTypeI leftType, ErrorTarget leftError, MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightError, ErrorOutput functionError, GSExecutionEnvironmentI environment) throws ParsingException;
		
	/**
	 * Accepts the pair only when each side can supply a double; otherwise throws the
	 * invalid-operand-types error carrying this operator's name.
	 */
	protected final void checkTypesForNumberOp(GTypeI leftType, GTypeI rightType) throws ParsingException{
		if(leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE) && rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE)){
			return;
		}
			
		throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
	}
	
	/**
	 * Accepts when either type can supply the other, so the order of the operands does not matter.
	 */
	protected final void checkTypesForEquality(GTypeI leftType, GTypeI rightType) throws ParsingException {
		if(leftType.isCanSupply(rightType) || rightType.isCanSupply(leftType)){
			return;
		}
		
		throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());		
	}
	
	@Override
	public void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
		// The right argument is requested inside the left argument's callbacks, so it is resolved
		// only after the left one has been delivered; each of the four left/right space
		// combinations ends in one build call.
		arguments.requestArgument("left", 0, new AbstractGeneralExpressionTarget() {

			@Override
			public void setMacroSpace(final MacroExpressionI leftResult, final GTypeI leftType, final ErrorTarget leftExpressionError) {
				arguments.requestArgument("right", 1, new AbstractGeneralExpressionTarget() {

					@Override
					public void setMacroSpace(MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightExpressionError) {
						try{
							buildMacro(target, leftResult, leftType, leftExpressionError, rightResult, rightType, rightExpressionError, functionError, environment);
						}
						catch(ParsingException e){
							e.updateError(functionError);
						}
					}

					@Override
					public void setAppSpace(AppExpressionI rightResult, GTypeI rightType, ErrorTarget rightExpressionError) {
						try{
							// Left arrived in macro space but right in app space, so the left
							// value is converted to app space using a parse mark from the left
							// operand's error target before buildApp runs.
							buildApp(target, leftResult.convertToAppExpression(leftExpressionError.createParseMark()), leftType, rightResult, rightType, functionError, environment);
						}
						catch(ParsingException e){
							e.updateError(functionError);
						}
					}
				}, useMacroVersionIfAvailable, environment);
			}

			@Override
			public void setAppSpace(final AppExpressionI leftResult, final GTypeI leftType, final ErrorTarget leftExpressionError) {
				arguments.requestArgument("right", 1, new AbstractGeneralExpressionTarget() {

					@Override
					public void setMacroSpace(MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightExpressionError) {
						try{
							// Mirror case: the right macro value is converted to app space using a
							// parse mark from the right operand's error target.
							buildApp(target, leftResult, leftType, rightResult.convertToAppExpression(rightExpressionError.createParseMark()), rightType, functionError, environment);
						}
						catch(ParsingException e){
							e.updateError(functionError);
						}
					}

					@Override
					public void setAppSpace(AppExpressionI rightResult, GTypeI rightType, ErrorTarget rightExpressionError) {
						try{
							buildApp(target, leftResult, leftType, rightResult, rightType, functionError, environment);
						}
						catch(ParsingException e){
							e.updateError(functionError);
						}
					}
				}, useMacroVersionIfAvailable, environment);
			}}, useMacroVersionIfAvailable, environment
		);
	}

	
}
