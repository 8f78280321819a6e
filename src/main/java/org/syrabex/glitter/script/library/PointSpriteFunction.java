/*
 * Compiles the pointSprite script function, whose single sprite argument at index 0 becomes a void
 * PointToSpriteCall. Both callbacks require SPRITE_TYPE with no string alternative. They differ
 * only in the conversion used: the macro path calls convertToSpriteAccessExpressionMacro and the
 * app path calls convertToSpriteAccessExpression. The resulting call is stored on myTarget, with
 * errors reported against the argument's error target.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

class PointSpriteFunction extends StandardGSFunctions.AbstractAppGSFunction {
	@Override
	public String getFunctionName() {
		return "pointSprite";
	}

	/**
	 * A field of the enclosing instance, read by both anonymous callbacks.
	 */
	final GTypeI RETURN_TYPE = StandardGTypes.VOID_TYPE;

	@Override
	public void buildUsage(final ExpressionTargetI myTarget, FunctionArgumentValueAccessI arguments,
			final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI
			environment) {
		arguments.requestArgument("sprite", 0, new AbstractGeneralExpressionTarget() {
			@Override
			public void setMacroSpace(MacroExpressionI result, GTypeI type, final ErrorTarget expressionError) {
				// Sprite
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.SPRITE_TYPE, type, expressionError,
						environment);
				try {
					// The conversion takes a parse mark from expressionError, so a failure is
					// attributed to the sprite argument.
					SpriteAccessExpressionI spriteExpression = result.convertToSpriteAccessExpressionMacro(expressionError
							.createParseMark());
					// The call and its type go to myTarget, and any problem in storing it is
					// reported on the argument's error target.
					myTarget.setAppSpace(new StandardGSFunctions.PointToSpriteCall(spriteExpression), RETURN_TYPE, expressionError);
				} catch (ParsingException e) {
					e.updateError(expressionError);
				}
			}

			@Override
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError)
			{
				// App-space arguments get the same sprite-only type check as macros.
				GlitterCompileErrors.checkInvalidTypes(StandardGTypes.SPRITE_TYPE, type, expressionError,
						environment);
				try {
					SpriteAccessExpressionI spriteExpression = result.convertToSpriteAccessExpression(expressionError
							.createParseMark());
					myTarget.setAppSpace(new StandardGSFunctions.PointToSpriteCall(spriteExpression), RETURN_TYPE, expressionError);
				} catch (ParsingException e) {
					// Failures update the argument's error target, and myTarget stays unset.
					e.updateError(expressionError);
				}
			}
		}, useMacroVersionIfAvailable, environment);
	}
}
